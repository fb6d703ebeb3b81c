/*
 * Produces debug log text about a SecretViewModel's album list, with the message kind chosen by
 * type. The view model's fields are read when invoke runs, not when the object is built, so the
 * text shows state at logging time. A null homeAllList, allFolderData or media list does not
 * throw; it becomes a null size, which StringBuilder prints as "null".
 */
package app.secret;

import app.functions.Function0;


import com.brisafen.common.media.data.FolderData;

import com.brisafen.common.media.data.MediaData;

import java.util.ArrayList;

import java.util.Vector;
import events.EventLogger;

public final class AlbumListLogMessage implements Function0 {
   public final int type;
   public final SecretViewModel viewModel;

   public AlbumListLogMessage(SecretViewModel viewModel, int type) {
      this.type = type;
      this.viewModel = viewModel;
   }

   @Override
   public final Object invoke() {
      // Types 0 and 2 report both sizes, with 0 also adding curSortType. Type 1 and the default
      // report only homeAllList's size, and type 3 prints the media list itself.
      switch(this.type) {
      case 0: {
         SecretViewModel viewModel = this.viewModel;
         int curSortType = viewModel.curSortType;
         ArrayList homeAllList = viewModel.homeAllList;
         Integer mediaSize = null;
         Integer listSize = homeAllList != null ? Integer.valueOf(homeAllList.size()) : null;
         FolderData allFolderData = viewModel.allFolderData;
         if(allFolderData != null) {
            Vector<MediaData> mediaList = allFolderData.getMediaList();
            if(mediaList != null) {
               mediaSize = mediaList.size();
            }
         }

         // For example, curSortType 2, a homeAllList of 5 items and a null allFolderData give
         // "SecretAllViewModelTT:: getSortAlbumList: curSortType: 2, homeAllList.size: 5,
         // allFolderData?.mediaList.size: null".
         StringBuilder message = new StringBuilder("SecretAllViewModelTT:: getSortAlbumList: curSortType: ");
         message.append(curSortType);
         message.append(", homeAllList.size: ");
         message.append(listSize);
         message.append(", allFolderData?.mediaList.size: ");
         message.append(mediaSize);
         return message.toString();
      }
      case 1: {
         ArrayList homeAllList = this.viewModel.homeAllList;
         return EventLogger.format("SecretAllViewModelTT:: getSortAlbumList: homeAllList.size: ",
               homeAllList != null ? Integer.valueOf(homeAllList.size()) : null);
      }
      case 2: {
         SecretViewModel viewModel = this.viewModel;
         ArrayList homeAllList = viewModel.homeAllList;
         Integer mediaSize = null;
         Integer listSize = homeAllList != null ? Integer.valueOf(homeAllList.size()) : null;
         FolderData allFolderData = viewModel.allFolderData;
         if(allFolderData != null) {
            Vector<MediaData> mediaList = allFolderData.getMediaList();
            if(mediaList != null) {
               mediaSize = mediaList.size();
            }
         }

         StringBuilder message = new StringBuilder("SecretAllViewModelTT:: getAlbumList: homeAllList.size: ");
         message.append(listSize);
         message.append(", allFolderData?.mediaList.size: ");
         message.append(mediaSize);
         return message.toString();
      }
      case 3: {
         FolderData allFolderData = this.viewModel.allFolderData;
         StringBuilder message = new StringBuilder("SecretAllViewModelTT:: getAlbumList: mediaList: ");
         // String.valueOf turns a null folder into "null". Otherwise Vector's toString lists every
         // element, so the text grows with the folder's size.
         message.append(String.valueOf(allFolderData != null ? allFolderData.getMediaList() : null));
         return message.toString();
      }
      // Any type outside 0 to 3 ends here and logs under the getAlbumList label.
      default: {
         ArrayList homeAllList = this.viewModel.homeAllList;
         return EventLogger.format("SecretAllViewModelTT:: getAlbumList: homeAllList.size: ",
               homeAllList != null ? Integer.valueOf(homeAllList.size()) : null);
      }
      }
   }
}
