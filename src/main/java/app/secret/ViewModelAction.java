/*
 * Action run for a SecretPresenter. Types 0 and 1 report AlbumLoadState.NORMAL through the
 * presenter's state listener and return Unit, while any other type returns the SecretViewModel
 * obtained from a ViewModelFactory built on the presenter's owner.
 */
package app.secret;

import app.functions.Function0;

import kotlin.Unit;

import app.home.album.AlbumLoadState;

import app.security.ViewModelFactory;

public final class ViewModelAction implements Function0 {
   public final int type;
   public final SecretPresenter presenter;

   public ViewModelAction(SecretPresenter presenter, int type) {
      this.type = type;
      this.presenter = presenter;
   }

   @Override
   public final Object invoke() {
      switch(this.type) {
      case 0:
         this.presenter.getStateListener().invoke(AlbumLoadState.NORMAL);
         return Unit.INSTANCE;
      case 1:
         this.presenter.getStateListener().invoke(AlbumLoadState.NORMAL);
         return Unit.INSTANCE;
      default:
         // Unlike the other branches, this one returns the view model instead of Unit.
         return (SecretViewModel)new ViewModelFactory(this.presenter.owner).get(SecretViewModel.class);
      }
   }
}
