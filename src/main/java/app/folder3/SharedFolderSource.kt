/*
 * Provides the collected-items view for WallpaperHelper, with fixed false states and a
 * resource-string title. Deleting items goes through CollectManager.deleteCollects. Sort changes
 * are written to CollectManager.collectFolder and to preferences, and they are posted to
 * collectTask only when the rule or direction actually differs. folderData must be set from
 * outside before shouldShowItem can do anything.
 */
package app.folder3

import android.content.Context
import app.core.base.BaseActivity
import app.core.prefs.StorageUtil
import app.media.bridge.CollectManager
import app.media4.RuleConfig
import app.wallpaper.util.WallpaperHelper
import com.google.android.gms.internal.measurement.w1_2
import com.brisafen.common.media.data.FolderData
import com.brisafen.common.media.data.MediaData

public class SharedFolderSource(): WallpaperHelper() {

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

    public var folderData: FolderData? = null
    public var sortRule: Int = 0
    public var sortDirect: Int = 0

    override fun loadMedia(activity: BaseActivity, list: ArrayList<*>?) {
        val mediaDataList = list as ArrayList<MediaData>
        CollectManager.deleteCollects(mediaDataList)
    }

    override fun shouldShowItem(sortRule: Int, sortDirect: Int, force: Boolean, isOwnerRule: Boolean): Boolean {
        // With no folderData nothing is written at all, not even to CollectManager.collectFolder
        // or the prefs.
        val folderData = this.folderData
        if(folderData == null) return false

        // The collect folder and all three preferences are written on every call, but collectTask
        // is posted only on a real change. Example: old 3/-1 and new 3/-1 gives equals true, so
        // nothing is posted.
        val currentFolder = CollectManager.collectFolder

        if(currentFolder != null) {
            currentFolder.isOwnerRule = isOwnerRule

            val oldRule = currentFolder.sortRule
            val oldDirect = currentFolder.sortDirect

            val equals = ( oldRule == sortRule && oldDirect == sortDirect )

            currentFolder.sortRule = sortRule
            currentFolder.sortDirect = sortDirect

            w1_2.c = sortRule
            w1_2.d = sortDirect

            StorageUtil.putPref(sortRule, "collect_rule_type_tag")
            StorageUtil.putPref(sortDirect, "collect_rule_direct_tag")
            StorageUtil.putPref(isOwnerRule, "collect_is_owner_rule")

            if(!equals) CollectManager.collectTask.postValue(currentFolder)

        }

        // The global rule changes only when the folder does not own its rule.
        if(!isOwnerRule) RuleConfig.setRuleTags(sortRule, sortDirect)

        val resultSortType: Int = folderData.getResultSortType()
        val resultSortDirect: Int = folderData.getResultSortDirect()

        // When a change is detected, the cache takes the requested rule and direction, not the
        // resolved values used for the comparison.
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
        return context.getString(2131951771)
    }

    override fun getItemCount(): Int {
        return this.folderData?.mediaList?.size ?: 0
    }

}
