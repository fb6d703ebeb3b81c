/*
 * Holds one folder's data and its resolved sort settings, looked up by folderId, and reports their
 * state through the WallpaperHelper queries. Two FolderObserver instances keep it in sync. The one
 * with k 0 observes the folder list and reloads the folder, and the one with k 1 observes the
 * global rule and re-resolves the sort. Both call onChange when they act. Methods that change the
 * folder save it with FolderManager.insertFolder and post the folder list again, which wakes this
 * object's own folder observer. Callers must call onRelease to remove both observers.
 */
package app.folder3

import android.content.Context
import app.core.base.BaseActivity
import app.core.base.StateListener
import app.core.logging.LoggerRegistry
import app.core.logging.DelegateHolder
import app.coroutines.CoroutineLauncher
import app.executor.AppExecutors
import app.home.album.BackgroundTaskDispatcher
import app.media.FolderType
import app.media.action.GrantWriteAccess
import app.media.action.MediaActionFunction
import app.media4.FolderManager
import app.media4.RuleConfig
import app.media.folder.FolderManager as FolderSettings
import app.wallpaper.util.WallpaperHelper
import com.brisafen.common.media.data.FolderData
import com.brisafen.common.media.data.MediaData
import app.core.util.BiggerReader

public class FolderMediaSource : WallpaperHelper {

    public var folderId: String?
    public val onChange: () -> Unit
    public var folderData: FolderData? = null
    /**
     * The defaults 3 and -1 are the same fallbacks loadFolder uses when no folder can be resolved.
     */
    public var sortRule: Int = 3
    public var sortDirect: Int = -1
    public val folderObserver = FolderObserver(this, 0)
    public val ruleObserver = FolderObserver(this, 1)

    /**
     * onChange is invoked before loadFolder, so the first call sees the default sort and a null
     * folder. Only afterwards are the observers registered, and each of them calls onChange again
     * when it acts.
     */
    public constructor (id: String?, callback: () -> Unit): super () {
        this.folderId = id
        this.onChange = callback
        onChange.invoke()
        loadFolder()

        // The log message is built at most once and then passed to every registered logger at
        // level 3, and only when any logger exists.
        if (BiggerReader.hasLoggers()) {
            var message: String? = null
            for (logger in LoggerRegistry.loggers) {
                if (message == null && BiggerReader.hasLoggers()) {
                    message = "MediaListTT:: init: folderData: $folderData"
                }
                logger.logMessage(3, message, null)
            }
        }

        // Observer 0 reloads the folder on every folder-list change. Observer 1 re-checks the
        // resolved sort when the global rule changes. Both are removed in onRelease.
        FolderManager.handler.observeForever(folderObserver)
        RuleConfig.defaultGrid.observeForever(ruleObserver)
    }

    override fun onRelease() {
        FolderManager.handler.removeObserver(folderObserver)
        RuleConfig.defaultGrid.removeObserver(ruleObserver)
    }

    /**
     * Reports the folder's isSetTop flag, which onVisibilityChanged writes; it is false when no
     * folder is loaded.
     */
    override fun isScrolling(): Boolean {
        val folder: FolderData? = this.folderData
        return folder != null && folder.isSetTop
    }

    override fun isPlaying(): Boolean {
        return hasMedia()
    }

    override fun isLoading(): Boolean {
        return hasMedia()
    }

    override fun isLocked(): Boolean {
        return this.folderData?.coverImage != null
    }

    override fun isWallpaperSet(): Boolean {
        val folder: FolderData? = this.folderData
        if (folder == null) return false
        return folder.isOwnerRule
    }

    override fun isSelected(): Boolean {
        if(hasMedia()) {
            val folder: FolderData? = this.folderData
            // Returns true only when the folder has media and its type is not SHARE. A null folder
            // already fails hasMedia.
            if (folder?.folderType != FolderType.SHARE) return true

        }
        return false
    }

    /**
     * Posting the refreshed folder list reaches folderObserver, so this source reloads the folder
     * and fires onChange after the cover changes.
     */
    override fun onMediaSelected(item: MediaData?) {
        this.folderData?.let{
            it.coverImage = item?.path
            FolderManager.insertFolder(it)
            FolderManager.handler.postValue(FolderManager.getFolders())
        }
    }

    override fun onWallpaperApplied(activity: BaseActivity, applyTag: String?, context: Context) {
        this.folderData?.mediaList?.let{
            val action = MediaActionFunction(activity, it, applyTag, this)
            CoroutineLauncher.launch(AppExecutors.executor, null, GrantWriteAccess(it, activity, action, null), 3)
        }
    }

    override fun onVisibilityChanged(visible: Boolean) {
        this.folderData?.let{
            it.isSetTop = visible
            FolderManager.insertFolder(it)
            FolderManager.handler.postValue(FolderManager.getFolders())
        }
    }

    /**
     * With isOwnerRule the rule is stored on the folder; otherwise it becomes the global rule. The
     * folder is saved either way. The result is then compared with the cached sort. Example:
     * cached 3/-1, resolved 3/-1 and not forced returns false, while a resolved type of 6 returns
     * true on every call.
     */
    override fun shouldShowItem(sortRule: Int, sortDirect: Int, force: Boolean, isOwnerRule: Boolean): Boolean {
        val folderData = this.folderData ?: return false

        if(isOwnerRule) {
            folderData.isOwnerRule = true
            folderData.sortRule = sortRule
            folderData.sortDirect = sortDirect
        } else {
            folderData.isOwnerRule = false
            RuleConfig.setRuleTags(sortRule, sortDirect)
        }
        FolderManager.insertFolder(folderData)

        val resultSortType: Int = folderData.getResultSortType()
        val resultSortDirect: Int = folderData.getResultSortDirect()

        if (force || this.sortRule != resultSortType || resultSortType == 6 || this.sortDirect != resultSortDirect) {
            this.sortRule = resultSortType
            this.sortDirect = resultSortDirect
            return true
        }

        return false

    }

    /**
     * Returns the cached sort direction, and getSelectedCount returns the cached sort rule. Both
     * are set by loadFolder, shouldShowItem and the rule observer.
     */
    override fun getPageCount(): Int {
        return sortDirect
    }

    override fun getSelectedCount(): Int {
        return sortRule
    }

    override fun getCurrentFolder(): FolderData? {
        return this.folderData
    }

    override fun getTitle(context: Context): String? {
        return this.folderData?.folderId
    }

    override fun getItemCount(): Int {
        return this.folderData?.mediaList?.size ?: 0
    }

    public fun hasMedia(): Boolean {
        val folderData = this.folderData ?: return false
        return (folderData.mediaList?.size ?: 0) > 0
    }

    public fun loadFolder() {
        val folderData: FolderData? = FolderManager.folderMap[folderId] as FolderData?

        if (BiggerReader.hasLoggers()) {
            var message: String? = null
            for (logger in LoggerRegistry.loggers) {
                if (message == null && BiggerReader.hasLoggers()) {
                    message = "onFolderListListener: folder: $folderData"
                }
                logger.logMessage(3, message, null)
            }
        }

        // A folder that is gone keeps its data but loses its media
        if(folderData == null) this.folderData?.mediaList = null
        else this.folderData = folderData

        // When neither the lookup nor earlier state gives a folder, the sort falls back to 3 and
        // -1. A folder that is missing but was loaded before keeps its own resolved values.
        this.sortRule = this.folderData?.getResultSortType() ?: 3
        this.sortDirect = this.folderData?.getResultSortDirect() ?: -1
    }

    override fun loadMedia(activity: BaseActivity, list: ArrayList<*>?) {
        val mediaDataList = list as ArrayList<MediaData>
        val callback = StateListener(activity, 1)
        // The FolderCallback with k 0 receives the list and the activity so that it can show
        // deletion progress; the list is cast unchecked to MediaData.
        val listener = FolderCallback(mediaDataList, 0, activity)
        val backgroundCallback = BackgroundTaskDispatcher(5)
        FolderSettings.deleteMedia(activity, mediaDataList, callback, listener, backgroundCallback)
    }

}
