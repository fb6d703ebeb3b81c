/*
 * Holds the ".All" folder taken from FolderManager and derives per-group media lists from it on
 * demand, caching both the raw lists and the sorted HomeItemBean lists built from them.
 * loadMediaList fills a raw cache from the folder's mediaList, and getSortedMediaList builds on
 * that with the current sort type, direction and isBaseDate flag. refreshFolderData swaps in a
 * fresh folder, drops all six caches, adopts the folder's sort settings and posts its media list
 * through mediaListLiveData. Construction reads the date and column preferences, runs one refresh,
 * then attaches two observers that onCleared detaches.
 */
package app.home.album

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.core.logging.DelegateHolder
import app.core.logging.LoggerRegistry
import app.core.prefs.StorageUtil
import app.media.FolderType
import app.media4.FolderManager
import app.media4.GridSize
import app.media4.RuleConfig
import com.google.android.gms.internal.measurement.a2_2
import com.brisafen.common.media.data.FolderData
import com.brisafen.common.media.data.MediaData
import home.HomeItemBean
import java.util.ArrayList

class HomeViewModel : ViewModel() {

    /**
     * Set by refreshFolderData whenever the ".All" entry exists; if none was found, it stays null
     * and the loaders pass a null mediaList on.
     */
    var folderData: FolderData? = null
    val currentFolder: FolderData? get() = folderData
    // The unsorted caches under the names their clearers use; clearing one drops its sorted list too.
    var cachedMedia: ArrayList<Any>?
        get() = mediaListAll
        set(value) { mediaListAll = value; sortedListAll = null }
    var cachedPhotos: ArrayList<Any>?
        get() = mediaListOne
        set(value) { mediaListOne = value; sortedListOne = null }
    var cachedVideos: ArrayList<Any>?
        get() = mediaListTwo
        set(value) { mediaListTwo = value; sortedListTwo = null }
    /**
     * Raw per-group lists: All backs the fallback branch, One backs Image and Two backs Video.
     * Null or empty means not yet built.
     */
    private var mediaListAll: ArrayList<Any>? = null
    private var mediaListOne: ArrayList<Any>? = null
    private var mediaListTwo: ArrayList<Any>? = null
    /**
     * Each sorted list is built from the raw list of the same group, so it must be cleared
     * whenever that raw list is.
     */
    var sortedListAll: ArrayList<HomeItemBean>? = null
    var sortedListOne: ArrayList<HomeItemBean>? = null
    var sortedListTwo: ArrayList<HomeItemBean>? = null
    // The sorted caches under the names the home delete (ChatTaskAction kind 4) clears them by
    var cachedFolders by this::sortedListAll
    var cachedGroups by this::sortedListOne
    var cachedResults by this::sortedListTwo
    val mediaListLiveData: MutableLiveData<List<MediaData>?> = MutableLiveData()
    var isBaseDate = false
    /**
     * The defaults set in init are overwritten by the folder's own values whenever
     * refreshFolderData finds a folder.
     */
    var resultSortType = 0
    var resultSortDirect = 0
    /**
     * This has no initializer, so init must assign it before construction finishes.
     */
    var columnCount: GridSize
    /**
     * Both observers are added with observeForever, which takes no lifecycle owner, so they stay
     * attached until onCleared removes them.
     */
    private val handlerObserver = HomeObserver(this, 0)
    private val gridObserver = HomeObserver(this, 1)


    init {
        val tempNum = StorageUtil.rootDir
        isBaseDate = StorageUtil.getPref(true, "is_base_date") as Boolean
        resultSortType = 3
        resultSortDirect = -1
        // An unknown stored value falls back to three columns. For example, a stored 5 gives
        // GridSize.NUM_3, the same as the default.
        columnCount = when (StorageUtil.getPref(3, "show_columns") as Int) {
            2 -> GridSize.NUM_2
            3 -> GridSize.NUM_3
            4 -> GridSize.NUM_4
            else -> GridSize.NUM_3
        }
        // This runs after the sort defaults are set, so a found folder's sort settings replace
        // them, and the observers attach only afterwards.
        refreshFolderData()
        if (DelegateHolder.isLoggable()) {
            // The message is built once, when the first delegate is reached.
            var message: String? = null
            for (delegate in LoggerRegistry.delegates) {
                if (message == null && DelegateHolder.isLoggable()) {
                    message = "MediaDataManagerTT:: init: allFolderData: $folderData"
                }
                delegate.log(3, message, null)
            }
        }
        FolderManager.handler.observeForever(handlerObserver)
        RuleConfig.defaultGrid.observeForever(gridObserver)
    }

    /**
     * Returns the cached raw list for the group, building it from the current folder's mediaList
     * through a2_2.f when it is missing. An empty cached list also counts as missing, so a group
     * with no items is rebuilt on every call.
     */
    fun loadMediaList(mediaGroupType: MediaGroupType): ArrayList<Any> {
        return when (mediaGroupType) {
            MediaGroupType.Image -> {
                var data = mediaListOne
                if (data.isNullOrEmpty()) {
                    data = a2_2.f(folderData?.mediaList, mediaGroupType)
                    mediaListOne = data
                }
                data
            }
            MediaGroupType.Video -> {
                var data = mediaListTwo
                if (data.isNullOrEmpty()) {
                    data = a2_2.f(folderData?.mediaList, mediaGroupType)
                    mediaListTwo = data
                }
                data
            }
            else -> {
                var data = mediaListAll
                DelegateHolder.logDebug { "MediaDataManagerTT:: mediaListAll $mediaListAll" }
                if (data.isNullOrEmpty()) {
                    data = a2_2.f(folderData?.mediaList, mediaGroupType)
                    mediaListAll = data
                }
                DelegateHolder.logDebug { "MediaDataManagerTT:: loadMediaList $mediaListAll" }
                data
            }
        }
    }

    /**
     * Uses the same caching one level up. When the sorted list is missing, the raw list comes from
     * loadMediaList, which fills that cache too, and is passed to a2_2.B with the current sort
     * type, direction and isBaseDate. Changing those settings leaves an existing sorted list in
     * place, so the cache must be cleared first.
     */
    fun getSortedMediaList(mediaType: MediaGroupType): ArrayList<HomeItemBean> {
        return when (mediaType) {
            MediaGroupType.Image -> {
                var data = sortedListOne
                if (data.isNullOrEmpty()) {
                    data = a2_2.B(resultSortType, resultSortDirect, loadMediaList(mediaType), isBaseDate)
                    sortedListOne = data
                }
                data
            }
            MediaGroupType.Video -> {
                var data = sortedListTwo
                if (data.isNullOrEmpty()) {
                    data = a2_2.B(resultSortType, resultSortDirect, loadMediaList(mediaType), isBaseDate)
                    sortedListTwo = data
                }
                data
            }
            else -> {
                var data = sortedListAll
                DelegateHolder.logDebug { "MediaDataManagerTT:: sortedListAll $sortedListAll" }
                if (data.isNullOrEmpty()) {
                    data = a2_2.B(resultSortType, resultSortDirect, loadMediaList(mediaType), isBaseDate)
                    sortedListAll = data
                }
                DelegateHolder.logDebug { "MediaDataManagerTT:: getSortedMediaList $sortedListAll" }
                data
            }
        }
    }

    /**
     * When FolderManager has no ".All" entry, this only logs, and the previous folder and caches
     * are kept.
     */
    fun refreshFolderData() {
        val folders = FolderManager.folders
        val folderType = FolderType.NORMAL
        val folderData = folders[".All"] as FolderData?
        if (DelegateHolder.isLoggable()) {
            var message: String? = null
            for (delegate in LoggerRegistry.delegates) {
                if (message == null && DelegateHolder.isLoggable()) {
                    message = "MediaDataManagerTT:: onFolderListListener: allFolderData: $folderData"
                }
                delegate.log(3, message, null)
            }
        }
        // All six caches are dropped before the folder is swapped, so no list built from the old
        // folder survives.
        if (folderData != null) {
            mediaListAll = null
            mediaListOne = null
            mediaListTwo = null
            sortedListAll = null
            sortedListOne = null
            sortedListTwo = null
            this.folderData = folderData
            DelegateHolder.logDebug { "MediaDataManagerTT:: folderData: $folderData" }
            this.resultSortType = folderData.getResultSortType()
            this.resultSortDirect = folderData.getResultSortDirect()
            if (DelegateHolder.isLoggable()) {
                var message: String? = null
                for (delegate in LoggerRegistry.delegates) {
                    if (message == null && DelegateHolder.isLoggable()) {
                        message = "MediaDataManagerTT:: onFolderListListener: dataChangeListener.postValue"
                    }
                    delegate.log(3, message, null)
                }
            }
            // postValue lets this run off the main thread. If several posts land before the main
            // thread handles them, observers receive only the last one.
            mediaListLiveData.postValue(folderData.mediaList)
        }
    }

    /**
     * Removes the forever observers registered in init. Without this step they would keep this
     * ViewModel reachable after it is cleared.
     */
    override fun onCleared() {
        FolderManager.handler.removeObserver(handlerObserver)
        RuleConfig.defaultGrid.removeObserver(gridObserver)
        super.onCleared()
    }
}
