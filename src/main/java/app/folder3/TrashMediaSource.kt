/*
 * Provides the trash view for WallpaperHelper. It takes the trash folder from FolderSettings,
 * resolves its sort and observes FolderSettings.persister through a ChangeObserver until
 * onRelease. Sort changes are written to the trash folder, TrashSortConfig and preferences. They
 * are posted to persister only when they differ, which also notifies this source's own observer.
 * loadMedia runs a MediaOperationTask on FolderSettings.executor, and onMediaListChanged hands the
 * list to processMedia.
 */
package app.folder3

import android.content.Context
import app.core.base.BaseActivity
import app.core.logging.LoggerRegistry
import app.core.prefs.StorageUtil
import app.core.logging.DelegateHolder
import app.dispatch.TaskRunnable
import app.dispatch2.ChangeObserver
import app.home.album.BackgroundTaskDispatcher
import app.media.folder.MediaOperationTask
import app.media4.RuleConfig
import app.sort.TrashSortConfig
import app.media.folder.FolderManager as FolderSettings
import app.wallpaper.util.WallpaperHelper
import com.brisafen.common.media.data.FolderData
import com.brisafen.common.media.data.MediaData
import java.util.AbstractList
import app.core.util.BiggerReader

public class TrashMediaSource(public val onChange: () -> Unit) : WallpaperHelper() {

    public var sortRule: Int = 3
    public var sortDirect: Int = -1
    public var folderData: FolderData? = null
    public val trashObserver = ChangeObserver(16, this)

    /**
     * The steps run in this order: onChange is invoked before any folder is read, then the trash
     * folder and its sort are read with 3 and -1 as fallbacks, then the task is posted, and only
     * then is the observer registered.
     */
    init {
        onChange.invoke()

        this.folderData = FolderSettings.trashFolder
        this.sortRule = this.folderData?.getResultSortType() ?: 3
        this.sortDirect = this.folderData?.getResultSortDirect() ?: -1

        if (BiggerReader.hasLoggers()) {
            var message: String? = null
            for (logger in LoggerRegistry.loggers) {
                if (message == null && BiggerReader.hasLoggers()) {
                    message = "MediaListTT:: init: folderData: $folderData"
                }
                logger.logMessage(3, message, null)
            }
        }

        BiggerReader.post(TaskRunnable(25, this))

        FolderSettings.persister.observeForever(trashObserver)
    }

    override fun onRelease() {
        FolderSettings.persister.removeObserver(trashObserver)
    }

    override fun isScrolling(): Boolean {
        return false
    }

    override fun isPlaying(): Boolean {
        return false
    }

    override fun isLoading(): Boolean {
        return false
    }

    override fun isWallpaperSet(): Boolean {
        val folderData = this.folderData
        return folderData != null && folderData.isOwnerRule
    }

    override fun isSelected(): Boolean {
        return false
    }

    override fun shouldShowItem(
        sortRule: Int,
        sortDirect: Int,
        force: Boolean,
        isOwnerRule: Boolean
    ): Boolean {
        // With no folderData nothing is written, not even to FolderSettings.trashFolder or the
        // prefs.
        val folderData = this.folderData ?: return false

        // Every call writes the trash folder, TrashSortConfig and all three preferences. Example:
        // old 3/-1 and new 2/-1 makes equals false, so persister is posted, and the trashObserver
        // registered in init receives it.
        val currentFolder = FolderSettings.trashFolder

        if(currentFolder != null) {
            currentFolder.isOwnerRule = isOwnerRule

            val oldRule = currentFolder.sortRule
            val oldDirect = currentFolder.sortDirect

            val equals = ( oldRule == sortRule && oldDirect == sortDirect )

            currentFolder.sortRule = sortRule
            currentFolder.sortDirect = sortDirect

            TrashSortConfig.sortRule = sortRule
            TrashSortConfig.sortDirect = sortDirect

            StorageUtil.putPref(sortRule, "trash_rule_type_tag")
            StorageUtil.putPref(sortDirect, "trash_rule_direct_tag")
            StorageUtil.putPref(isOwnerRule, "trash_is_owner_rule")

            if(!equals) FolderSettings.persister.postValue(currentFolder)

        }

        if(!isOwnerRule) RuleConfig.setRuleTags(sortRule, sortDirect)

        val resultSortType: Int = folderData.getResultSortType()
        val resultSortDirect: Int = folderData.getResultSortDirect()

        // As in SharedFolderSource, a detected change caches the requested values, and a resolved
        // type of 6 returns true on every call.
        if (force || this.sortRule != resultSortType || resultSortType == 6 || this.sortDirect != resultSortDirect) {
            this.sortRule = sortRule
            this.sortDirect = sortDirect
            return true
        }

        return false

    }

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
        return context.getString(2131952538)
    }

    override fun getItemCount(): Int {
        return this.folderData?.mediaList?.size ?: 0
    }

    /**
     * The list is cast unchecked and passed to processMedia with both callback slots null and a
     * BackgroundTaskDispatcher built with 2.
     */
    override fun onMediaListChanged(activity: BaseActivity, data: AbstractList<*>) {
        val mediaDataList = data as AbstractList<MediaData>
        FolderSettings.processMedia(activity, mediaDataList, null, null, BackgroundTaskDispatcher(2))
    }

    override fun loadMedia(activity: BaseActivity, list: ArrayList<*>?) {
        val mediaDataList = list as ArrayList<MediaData>
        // The task is built with the same dispatcher value 2, cast to a Boolean callback, and runs
        // on FolderSettings.executor rather than the calling thread.
        FolderSettings.executor.execute(MediaOperationTask(
                mediaDataList,
                BackgroundTaskDispatcher(2) as (Boolean) -> Unit,
                activity,
                2
            )
        )
    }

}
