/*
 * Holds the state behind the media list: a folder source, a column count and a date flag read from
 * preferences, and two cached lists. getSortedList lazily builds an album grouping from the
 * current folder's media and then a sorted list from it, caching both. refreshData reads the
 * current folder and writes debug logs. When a folder exists it clears both caches and pushes the
 * folder's media list to dataChange; otherwise it pushes null.
 */
package app.medialist;

import app.secret.FolderListLogMessage;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.android.gms.internal.measurement.a2_2;
import com.brisafen.common.media.data.FolderData;
import com.brisafen.common.media.data.MediaData;

import java.util.ArrayList;
import java.util.Vector;

import app.home.album.MediaGroupType;
import app.media.FolderType;
import app.media4.GridSize;
import app.wallpaper.util.WallpaperHelper;
import app.core.prefs.StorageUtil;
import app.core.logging.DelegateHolder;
import events.EventLogger;
import app.logging.LoggerRegistry;

public final class MediaListViewModel extends ViewModel {
    /**
     * Set on each refreshData call to the current folder's media list, or null; setValue must be
     * called on the main thread.
     */
    public final MutableLiveData dataChange = new MutableLiveData();
    /**
     * May be null; reads here fall back to defaults such as 3 and -1 for the sort inputs.
     */
    public WallpaperHelper folderSource;
    /**
     * Cached album grouping; when null or empty it is rebuilt on the next getSortedList call.
     */
    public ArrayList albumList;
    public GridSize columns;
    /**
     * Cached sorted result that getSortedList returns while it is non-empty.
     */
    public ArrayList filteredList;
    public boolean isBaseDate;
    public FolderType mode;

    public MediaListViewModel() {
        StorageUtil prefsName = StorageUtil.INSTANCE;
        // Defaults to true when the preference has never been written.
        this.isBaseDate = (Boolean) StorageUtil.getPref(Boolean.TRUE, "media_list_is_base_date");
        GridSize gridSize = GridSize.NUM_2;
        // Stored value to grid size: 2 gives NUM_2, 4 gives NUM_4, and any other value, such as 3
        // or 5, gives NUM_3.
        int columnCount = (Integer) StorageUtil.getPref(2, "show_media_list_columns");
        if (columnCount != 2) {
            gridSize = GridSize.NUM_4;
            if (columnCount != 4) {
                gridSize = GridSize.NUM_3;
            }
        }

        this.columns = gridSize;
        // A new model starts in NORMAL mode; refreshData logs the full media list only in COLLECT
        // mode.
        this.mode = FolderType.NORMAL;
    }

    /**
     * Returns the cached sorted list when it is non-empty, otherwise rebuilds it, first rebuilding
     * the album list if that is also missing.
     */
    public final ArrayList getSortedList() {
        ArrayList filteredList = this.filteredList;
        // An empty cache counts as missing, so an empty result is recomputed on every call.
        if (filteredList == null || filteredList.isEmpty()) {
            ArrayList albumList = this.albumList;
            if (albumList == null || albumList.isEmpty()) {
                Vector<MediaData> mediaList = null;
                FolderData folderData = null;
                WallpaperHelper wallpaperHelper = this.folderSource;
                if (wallpaperHelper != null) {
                    folderData = wallpaperHelper.getCurrentFolder();
                }

                if (folderData != null) {
                    mediaList = folderData.getMediaList();
                }

                // With no folder source or no folder, a null media list is passed to the grouping.
                albumList = a2_2.f(mediaList, MediaGroupType.ALBUMS);
                this.albumList = albumList;
            }

            DelegateHolder.debug(new SortInfoSupplier(this, 1));
            WallpaperHelper wallpaperHelper = this.folderSource;
            // Without a folder source the sort inputs fall back to 3 and -1, the same defaults
            // SortInfoSupplier prints.
            int pageCount = wallpaperHelper != null ? wallpaperHelper.getPageCount() : 3;
            WallpaperHelper wallpaperHelper1 = this.folderSource;
            filteredList = a2_2.B(pageCount, wallpaperHelper1 != null ? wallpaperHelper1.getSelectedCount() : -1, albumList, this.isBaseDate);
            this.filteredList = filteredList;
        }

        return filteredList;
    }

    public final void refreshData() {
        WallpaperHelper wallpaperHelper = this.folderSource;
        FolderData folderData;
        if (wallpaperHelper != null) {
            folderData = wallpaperHelper.getCurrentFolder();
        } else {
            folderData = null;
        }

        if (this.mode == FolderType.COLLECT) {
            // The message is built once, for the first logger, and reused for the rest, so nothing
            // is formatted when no logger is registered.
            if (DelegateHolder.hasLoggers()) {
                String message = null;
                for (DelegateHolder logger : LoggerRegistry.loggers) {
                    if (message == null) {
                        if (DelegateHolder.hasLoggers()) {
                            message = "MediaListTT:: refreshData: "
                                    + String.valueOf(folderData != null ? folderData.getMediaList() : null);
                        }
                    }
                    logger.log(3, message, null);
                }
            }
        }

        if (DelegateHolder.hasLoggers()) {
            String message = null;
            for (DelegateHolder logger : LoggerRegistry.loggers) {
                if (message == null) {
                    if (DelegateHolder.hasLoggers()) {
                        message = EventLogger.formatLog("MediaListTT:: onFolderListListener: allFolderData: ", folderData);
                    }
                }
                logger.log(3, message, null);
            }
        }

        MutableLiveData dataChange = this.dataChange;
        // Both caches are cleared before the new value goes out, so the next getSortedList
        // rebuilds from this folder.
        if (folderData != null) {
            this.albumList = null;
            this.filteredList = null;
            DelegateHolder.debug(new FolderListLogMessage(folderData, 3));
            if (DelegateHolder.hasLoggers()) {
                String message = null;
                for (DelegateHolder logger : LoggerRegistry.loggers) {
                    if (message == null) {
                        if (DelegateHolder.hasLoggers()) {
                            message = "MediaListTT:: onFolderListListener: dataChangeListener.postValue";
                        }
                    }
                    logger.log(3, message, null);
                }
            }

            dataChange.setValue(folderData.getMediaList());
        } else {
            // Without a folder, observers get null and the cached lists are kept as they were.
            dataChange.setValue(null);
        }
    }
}
