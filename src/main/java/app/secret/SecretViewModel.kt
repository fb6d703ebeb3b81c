/*
 * Holds the secret folder's media for a screen and serves it per tab, first filtered and then
 * sorted into HomeItemBean rows, caching both stages. Two FolderChangeObserver instances
 * registered in init keep that state current. A folder emission replaces the folder and clears
 * every cache, while a grid-rule emission clears only the sorted caches when the sort settings
 * change; both post to dataChanged. getSortedMediaList builds on getMediaList, so clearing an
 * unsorted cache without its sorted cache would leave stale rows.
 */
package app.secret

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.core.logging.DelegateHolder
import app.core.prefs.StorageUtil
import app.media.folder.FolderManager
import app.media4.RuleConfig
import app.media4.GridSize
import com.google.android.gms.internal.measurement.a2_2
import com.brisafen.common.media.data.FolderData
import com.brisafen.common.media.data.MediaData
import home.HomeItemBean

class SecretViewModel : ViewModel() {
    // The folder, unfiltered album list and sort type under the field names AlbumListLogMessage reads
    @JvmField
    var allFolderData: FolderData? = null
    @JvmField
    var homeAllList: ArrayList<MediaData>? = null
    @JvmField
    var curSortType = 0
    /**
     * folder, albumCache and sortType are delegated to the three fields above, so writing either
     * name changes the same storage.
     */
    var folder: FolderData? by this::allFolderData
    var albumCache: ArrayList<MediaData>? by this::homeAllList
    var imageCache: ArrayList<MediaData>? = null
    var videoCache: ArrayList<MediaData>? = null
    var sortedAlbumCache: ArrayList<HomeItemBean>? = null
    var sortedImageCache: ArrayList<HomeItemBean>? = null
    var sortedVideoCache: ArrayList<HomeItemBean>? = null
    val dataChanged = MutableLiveData<List<MediaData>>()
    /**
     * Both observers are created before the init block that registers them; declared after it,
     * they would still be null at registration.
     */
    private val folderObserver = FolderChangeObserver(this, 0)
    private val gridObserver = FolderChangeObserver(this, 1)
    var sortType: Int by this::curSortType
    var sortDirection: Int
    var useBaseDate: Boolean
    var showColumns: GridSize

    init {
        useBaseDate = StorageUtil.getPref(true, "secret_is_base_date")
        // Defaults before any folder is read are sort type 3 and direction -1; a folder emission
        // replaces both.
        sortType = 3
        sortDirection = -1
        // The stored column count maps 2 and 4 directly; any other value, such as 5, falls back to
        // three columns.
        showColumns = when (StorageUtil.getPref(3, "secret_show_columns").toInt()) {
            2 -> GridSize.NUM_2
            4 -> GridSize.NUM_4
            else -> GridSize.NUM_3 // default to 3 columns if not recognized
        }
        folder = FolderManager.getSecretAllFolder()
        if (DelegateHolder.logger.isLoggable()) {
            var message: String? = null
            for (logger in DelegateHolder.loggers) {
                if (message == null && logger.isLoggable()) {
                    message = "SecretAllViewModelTT:: init: allFolderData: $folder"
                }
                logger.log(3, message, null)
            }
        }
        // observeForever has no lifecycle owner, so these registrations last until onCleared
        // removes them; LiveData also delivers an already-held value right away, which can run an
        // observer during init.
        FolderManager.persister.observeForever(folderObserver)
        RuleConfig.defaultGrid.observeForever(gridObserver)
    }

    override fun onCleared() {
        FolderManager.persister.removeObserver(folderObserver)
        RuleConfig.defaultGrid.removeObserver(gridObserver)
        super.onCleared()
    }

    /**
     * An empty cached list counts as missing, so an empty result is rebuilt from the folder on
     * every call; with no folder, the source list passed on is null.
     */
    fun getMediaList(mediaType: MediaTab): ArrayList<MediaData>? {
        return when (mediaType.ordinal) {
            0 -> {
                var cachedList = albumCache
                DelegateHolder.logger.logDebug(AlbumListLogMessage(this, 2))
                if (cachedList == null || cachedList.isEmpty()) {
                    DelegateHolder.logger.logDebug(AlbumListLogMessage(this, 3))
                    cachedList = a2_2.f(folder?.mediaList, mediaType)
                    if (DelegateHolder.logger.isLoggable()) {
                        var message: String? = null
                        for (logger in DelegateHolder.loggers) {
                            if (message == null && logger.isLoggable()) {
                                message = "SecretAllViewModelTT:: getAlbumList: list: $cachedList"
                            }
                            logger.log(3, message, null)
                        }
                    }
                    albumCache = cachedList
                }
                DelegateHolder.logger.logDebug(AlbumListLogMessage(this, 4))
                cachedList
            }
            1 -> {
                var cachedList = imageCache
                if (cachedList == null || cachedList.isEmpty()) {
                    cachedList = a2_2.f(folder?.mediaList, mediaType)
                    imageCache = cachedList
                }
                cachedList
            }
            2 -> {
                var cachedList = videoCache
                if (cachedList == null || cachedList.isEmpty()) {
                    cachedList = a2_2.f(folder?.mediaList, mediaType)
                    videoCache = cachedList
                }
                cachedList
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * Builds each tab's rows from getMediaList with the current sortType, sortDirection and
     * useBaseDate; cached rows are kept until FolderChangeObserver clears them, so changing these
     * fields directly does not re-sort.
     */
    fun getSortedMediaList(mediaType: MediaTab): ArrayList<HomeItemBean> {
        return when (mediaType.ordinal) {
            0 -> {
                var cachedList = sortedAlbumCache
                DelegateHolder.logger.logDebug(AlbumListLogMessage(this, 0))
                if (cachedList == null || cachedList.isEmpty()) {
                    val mediaList = getMediaList(mediaType)
                    cachedList = a2_2.B(sortType, sortDirection, mediaList, useBaseDate)
                    sortedAlbumCache = cachedList
                }
                DelegateHolder.logger.logDebug(AlbumListLogMessage(this, 1))
                cachedList
            }
            1 -> {
                var cachedList = sortedImageCache
                if (cachedList == null || cachedList.isEmpty()) {
                    val mediaList = getMediaList(mediaType)
                    cachedList = a2_2.B(sortType, sortDirection, mediaList, useBaseDate)
                    sortedImageCache = cachedList
                }
                cachedList
            }
            2 -> {
                var cachedList = sortedVideoCache
                if (cachedList == null || cachedList.isEmpty()) {
                    val mediaList = getMediaList(mediaType)
                    cachedList = a2_2.B(sortType, sortDirection, mediaList, useBaseDate)
                    sortedVideoCache = cachedList
                }
                cachedList
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
