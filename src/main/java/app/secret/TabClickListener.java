/*
 * Click listener for one tab button of an AnimatedView; type 0 selects albums, 1 photos, and any
 * other value videos. A click selects the tab and tells the view's tabListener only when the tab
 * differs from the current one and the view allows switching.
 */
package app.secret;

import android.view.View;

import app.action.ActionDispatcher;

import app.splash.AnimatedView;

public final class TabClickListener implements View.OnClickListener {
   public final int type;
   public final AnimatedView view;

   public TabClickListener(AnimatedView view, int type) {
      this.type = type;
      this.view = view;
   }

   @Override
   public final void onClick(View clicked) {
      switch(this.type) {
      case 0: {
         AnimatedView view = this.view;
         MediaTab current = (MediaTab)view.currentTab;
         MediaTab tab = MediaTab.ALBUMS;
         // canSwitch is asked only when the tab changes, and select runs before the listener is
         // invoked; clicking the current tab again does nothing. currentTab must be a MediaTab and
         // tabListener an ActionDispatcher, or the casts throw.
         if(current != tab && view.canSwitch()) {
            view.select(tab, true);
            ((ActionDispatcher)view.tabListener).invoke(tab);
         }
         break;
      }
      case 1: {
         AnimatedView view = this.view;
         MediaTab current = (MediaTab)view.currentTab;
         MediaTab tab = MediaTab.PHOTOS;
         if(current != tab && view.canSwitch()) {
            view.select(tab, true);
            ((ActionDispatcher)view.tabListener).invoke(tab);
         }
         break;
      }
      default: {
         AnimatedView view = this.view;
         MediaTab current = (MediaTab)view.currentTab;
         MediaTab tab = MediaTab.VIDEOS;
         if(current != tab && view.canSwitch()) {
            view.select(tab, true);
            ((ActionDispatcher)view.tabListener).invoke(tab);
         }
      }
      }

   }
}
