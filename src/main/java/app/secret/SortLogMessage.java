/*
 * Produces a log line with the sort-dialog settings sortType, sortDirect, isBaseDate and
 * isApplyOnly, in that order, where type chooses only the label prefix. The values are fixed at
 * construction, so the text shows the settings passed in, not later changes.
 */
package app.secret;

import app.functions.Function0;

import com.brisafen.secret.ui.folder.medialist.MediaListActivity;

public final class SortLogMessage implements Function0 {
   public final int type;
   public final int sortType;
   public final int sortDirect;
   public final boolean isBaseDate;
   public final boolean isApplyOnly;

   /**
    * Note the argument order: type comes third, between sortDirect and the two booleans, unlike
    * the field order.
    */
   public SortLogMessage(int sortType, int sortDirect, int type, boolean isBaseDate, boolean isApplyOnly) {
      this.type = type;
      this.sortType = sortType;
      this.sortDirect = sortDirect;
      this.isBaseDate = isBaseDate;
      this.isApplyOnly = isApplyOnly;
   }

   @Override
   public final Object invoke() {
      boolean isApplyOnly = this.isApplyOnly;
      boolean isBaseDate = this.isBaseDate;
      int sortDirect = this.sortDirect;
      int sortType = this.sortType;
      StringBuilder message;
      // For example, sortType 1, sortDirect 0, isBaseDate true and isApplyOnly false under type 2
      // give "MediaDataManagerTT:: showSortDialog: sortType: 1, sortDirect: 0, isBaseDate: true,
      // isApplyOnly: false".
      switch(this.type) {
      case 0:
         message = new StringBuilder("AllLayoutHelperTT:: showSortDialog: sortType: ");
         message.append(sortType);
         message.append(", sortDirect: ");
         message.append(sortDirect);
         message.append(", isBaseDate: ");
         message.append(isBaseDate);
         message.append(", isApplyOnly: ");
         message.append(isApplyOnly);
         return message.toString();
      case 1:
         boolean isRunning = MediaListActivity.finishOnResume;
         message = new StringBuilder("MediaListTT:: showSortDialog: sortType: ");
         message.append(sortType);
         message.append(", sortDirect: ");
         message.append(sortDirect);
         message.append(", isBaseDate: ");
         message.append(isBaseDate);
         message.append(", isApplyOnly: ");
         message.append(isApplyOnly);
         return message.toString();
      case 2:
         message = new StringBuilder("MediaDataManagerTT:: showSortDialog: sortType: ");
         message.append(sortType);
         message.append(", sortDirect: ");
         message.append(sortDirect);
         message.append(", isBaseDate: ");
         message.append(isBaseDate);
         message.append(", isApplyOnly: ");
         message.append(isApplyOnly);
         return message.toString();
      // Any type other than 0, 1 or 2 lands here and yields the same text as type 1.
      default:
         int instanceCount = com.brisafen.home.ui.medialist.MediaListActivity.instanceCount;
         message = new StringBuilder("MediaListTT:: showSortDialog: sortType: ");
         message.append(sortType);
         message.append(", sortDirect: ");
         message.append(sortDirect);
         message.append(", isBaseDate: ");
         message.append(isBaseDate);
         message.append(", isApplyOnly: ");
         message.append(isApplyOnly);
         return message.toString();
      }
   }
}
