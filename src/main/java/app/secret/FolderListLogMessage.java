/*
 * Produces a log line with the number of media items in a FolderData, where type picks only the
 * label prefix. The list is read when invoke runs. A null list gives a null size, while a null
 * folderData throws NullPointerException in each branch.
 */
package app.secret;

import app.functions.Function0;


import com.brisafen.common.media.data.FolderData;

import com.brisafen.common.media.data.MediaData;

import java.util.Vector;
import events.EventLogger;

public final class FolderListLogMessage implements Function0 {
   public final int type;
   public final FolderData folderData;

   public FolderListLogMessage(FolderData folderData, int type) {
      this.type = type;
      this.folderData = folderData;
   }

   @Override
   public final Object invoke() {
      Vector<MediaData> mediaList;
      // Type 0 uses the SecretAllViewModelTT label and type 2 the MediaDataManagerTT label; type 1
      // and every other value share the MediaListTT label.
      switch(this.type) {
      case 0:
         mediaList = this.folderData.getMediaList();
         return EventLogger.format("SecretAllViewModelTT:: onFolderListListener: allSize: ",
               mediaList != null ? Integer.valueOf(mediaList.size()) : null);
      case 1:
         mediaList = this.folderData.getMediaList();
         return EventLogger.format("MediaListTT:: onFolderListListener: allSize: ",
               mediaList != null ? Integer.valueOf(mediaList.size()) : null);
      case 2:
         mediaList = this.folderData.getMediaList();
         return EventLogger.format("MediaDataManagerTT:: onFolderListListener: allSize: ",
               mediaList != null ? Integer.valueOf(mediaList.size()) : null);
      default:
         mediaList = this.folderData.getMediaList();
         return EventLogger.format("MediaListTT:: onFolderListListener: allSize: ",
               mediaList != null ? Integer.valueOf(mediaList.size()) : null);
      }
   }
}
