/*
 * Produces a refresh log line giving the time since startTime, the owner's edit or search state
 * and the size of dataList. Type 0 treats the owner as a SecretPresenter; any other value treats
 * it as a HomeController.
 */
package app.secret;

import app.functions.Function0;

import app.home.album.AlbumLoadState;

import app.home.album.HomeController;

import app.secret.SecretPresenter;

import app.text.StringFormatter;

import java.util.ArrayList;

public final class RefreshLogMessage implements Function0 {
   public final int type;
   public final long startTime;
   public final Object owner;
   public final ArrayList dataList;

   public RefreshLogMessage(long startTime, Object owner, ArrayList dataList, int type) {
      this.type = type;
      this.startTime = startTime;
      this.owner = owner;
      this.dataList = dataList;
   }

   @Override
   public final Object invoke() {
      long sortTime;
      switch(this.type) {
      case 0:
         // Elapsed time is measured when the message is built, so it includes any delay before
         // invoke runs. For example, a startTime of 1000 and a clock of 1250 give "sortTime:
         // 250ms".
         sortTime = System.currentTimeMillis() - this.startTime;
         AlbumLoadState pageMode = ((SecretPresenter)this.owner).getEditState();
         return StringFormatter.appendLast(this.dataList.size(), ", dataList: ",
               new StringBuilder("AllLayoutHelperTT:: refreshData: sortTime: ").append(sortTime)
               .append("ms, searchEditState: ").append(pageMode));
      default:
         sortTime = System.currentTimeMillis() - this.startTime;
         AlbumLoadState loadState = ((HomeController)this.owner).searchEditState;
         return StringFormatter.appendLast(this.dataList.size(), ", dataList: ",
               new StringBuilder("MediaDataManagerTT:: refreshData: sortTime: ").append(sortTime)
               .append("ms, searchEditState: ").append(loadState));
      }
   }
}
