/*
 * Holds the media list screen's state across configuration changes: the selected folder, a cached
 * unsorted list of its media and a cached sorted list. onFolderChanged clears both caches and
 * publishes the folder's media through folderLiveData. The next getMediaItems call then rebuilds
 * the lists from the folder and sorts them by the folder's sort type and direction. The column
 * count and the base-date flag are read from preferences once, at construction.
 */
package app.folder.medialist;

import events.EventLogger;
import app.folder.FolderInfo;
import app.media.FolderType;
import app.media4.GridSize;
import app.core.logging.DelegateHolder;
import app.core.prefs.StorageUtil;
import app.secret.FolderListLogMessage;
import app.secret.MediaTab;
import app.collage.log.ViewLogSupplier;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.android.gms.internal.measurement.a2_2;
import com.brisafen.common.media.data.FolderData;
import com.brisafen.common.media.data.MediaData;

import java.util.ArrayList;
import java.util.Vector;
import logregistry.LoggerRegistry;

public final class MediaListViewModel extends ViewModel {
    public GridSize columnCount;
    public ArrayList mediaList;
    public final MutableLiveData folderLiveData;
    /**
     * Cache of the sorted result; when it is null or empty, getMediaItems recomputes.
     */
    public ArrayList filteredList;
    public boolean isBaseDate;
    public FolderInfo folderHolder;

    public final FolderData getFolder() {
        FolderInfo folderHolder = this.folderHolder;

        return folderHolder != null ? folderHolder.getData() : null;
    }

    /**
     * A non-empty sorted list is returned as is. Otherwise the unsorted list is rebuilt from the
     * folder only if it is null or empty, and is then sorted and cached. An empty result fails the
     * first check, so every call on an empty folder repeats the work.
     */
    public final ArrayList getMediaItems() {

        if (this.filteredList != null && !this.filteredList.isEmpty()) {
            return this.filteredList;
        }

        if (this.mediaList == null || this.mediaList.isEmpty()) {
            FolderInfo folderHolder = this.folderHolder;
            Vector<MediaData> mediaList = null;

            if (folderHolder != null) {
                FolderData folderData = folderHolder.getData();
                if (folderData != null) {
                    mediaList = folderData.getMediaList();
                }
            }

            this.mediaList = a2_2.f(mediaList, MediaTab.ALBUMS);
        }

        FolderInfo folderHolder = this.folderHolder;
        // Without a folder, sort type 3 and direction -1 are used.
        int sortType = folderHolder != null ? folderHolder.getSortType() : 3;
        int sortDirection = folderHolder != null ? folderHolder.getSortDirection() : -1;
        ViewLogSupplier supplier = new ViewLogSupplier(sortType, sortDirection, 3, this);
        DelegateHolder.logDebug(supplier);

        ArrayList sorted = a2_2.B(sortType, sortDirection, this.mediaList, isBaseDate);

        this.filteredList = sorted;
        return sorted;
    }

    public final void onFolderChanged() {
        FolderData folder = getFolder();
        // The message is built at most once and shared by every holder.
        if (DelegateHolder.hasLoggers()) {
            DelegateHolder[] loggerHolders = LoggerRegistry.holders;
            String lazyMessage = null;

            for (DelegateHolder holder : loggerHolders) {
                if (lazyMessage == null) {
                    if (DelegateHolder.hasLoggers()) {
                        lazyMessage = EventLogger.concat("MediaListTT:: onFolderListListener: allFolderData: ", folder);
                    }
                }
                holder.logMessage(3, lazyMessage, null);
            }
        }

        MutableLiveData mData = this.folderLiveData;
        // Both caches are cleared so the next getMediaItems reads the new folder's media.
        if (folder != null) {
            this.mediaList = null;
            this.filteredList = null;
            DelegateHolder.logDebug(new FolderListLogMessage(folder, 1));
            // LiveData.setValue must run on the main thread, so this method has to be called
            // there.
            mData.setValue(folder.getMediaList());
        } else {
            mData.setValue(null);
        }
    }

    public MediaListViewModel() {
        this.folderLiveData = new MutableLiveData();
        StorageUtil rootDir = StorageUtil.INSTANCE;
        this.isBaseDate = (Boolean) StorageUtil.getPref(Boolean.TRUE, "media_list_is_base_date");
        int columnNum = (Integer) StorageUtil.getPref(2, "show_media_list_columns");
        // Stored 2 and 4 map to their sizes; any other value, such as 3 or 5, gives NUM_3.
        this.columnCount = columnNum == 2 ? GridSize.NUM_2 : (columnNum == 4 ? GridSize.NUM_4 : GridSize.NUM_3);
        FolderType folderType = FolderType.NORMAL;
    }
}
