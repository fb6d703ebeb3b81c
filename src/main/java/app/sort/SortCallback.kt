package app.sort

import com.google.android.gms.internal.measurement.a2_2
import com.google.android.gms.internal.measurement.C
import app.core.logging.DelegateHolder
import app.core.prefs.StorageUtil
import app.home.HomePresenter
import app.home.album.HomeController
import app.media4.FolderManager
import app.media4.RuleConfig
import app.secret.SecretPresenter
import app.secret.SortLogMessage
import app.secret.folder.SecretFolderPresenter
import com.brisafen.common.media.data.FolderData
import com.brisafen.home.ui.medialist.MediaListActivity as HomeMediaListActivity
import com.brisafen.secret.ui.folder.medialist.MediaListActivity as SecretMediaListActivity

/**
 * What the sort dialog's OK does, chosen by kind: 1 the vault "All" list, 2 the vault folders,
 * 3 a vault folder's media, 4 the home media tabs, 5 the home folders, 6 a folder's media.
 * Arguments: sort type, direction, sort by base date, apply to this folder only.
 */
class SortCallback(val kind: Int, val host: Any) : (Int, Int, Boolean, Boolean) -> Unit {

    override fun invoke(sortType: Int, sortDirect: Int, isBaseDate: Boolean, isApplyOnly: Boolean) {
        when (kind) {
            1 -> {
                DelegateHolder.debug(SortLogMessage(sortType, sortDirect, 0, isBaseDate, isApplyOnly))
                val viewModel = (host as SecretPresenter).getViewModel()
                viewModel.useBaseDate = isBaseDate
                StorageUtil.putPref(isBaseDate, "secret_is_base_date")
                applyToFolder(viewModel.folder, sortType, sortDirect, isApplyOnly)
                viewModel.sortedAlbumCache = null
                viewModel.sortedImageCache = null
                viewModel.sortedVideoCache = null
                viewModel.dataChanged.postValue(viewModel.folder?.mediaList)
            }
            2 -> {
                val viewModel = (host as SecretFolderPresenter).getViewModel()
                viewModel.sortType = sortType
                viewModel.sortOrder = sortDirect
                val folders = viewModel.folderList ?: return
                a2_2.C(folders, sortType, sortDirect)
                viewModel.folderListData.postValue(folders)
            }
            3 -> {
                DelegateHolder.debug(SortLogMessage(sortType, sortDirect, 1, isBaseDate, isApplyOnly))
                val viewModel = (host as SecretMediaListActivity).viewModel
                viewModel.isBaseDate = isBaseDate
                StorageUtil.putPref(isBaseDate, "media_list_is_base_date")
                applyToFolder(viewModel.getFolder(), sortType, sortDirect, isApplyOnly)
                viewModel.folderHolder?.refreshFolderData()
                viewModel.onFolderChanged()
            }
            4 -> {
                DelegateHolder.debug(SortLogMessage(sortType, sortDirect, 2, isBaseDate, isApplyOnly))
                val viewModel = (host as HomeController).viewModel
                viewModel.isBaseDate = isBaseDate
                StorageUtil.putPref(isBaseDate, "is_base_date")
                applyToFolder(FolderManager.folders[".All"], sortType, sortDirect, isApplyOnly)
                viewModel.refreshFolderData()
            }
            5 -> {
                val presenter = host as HomePresenter
                presenter.getViewModel().sortFolderList(sortType, sortDirect, presenter.getViewModel().folderList, false)
                presenter.updateList()
            }
            else -> {
                DelegateHolder.debug(SortLogMessage(sortType, sortDirect, 1, isBaseDate, isApplyOnly))
                val viewModel = (host as HomeMediaListActivity).viewModel
                viewModel.isBaseDate = isBaseDate
                StorageUtil.putPref(isBaseDate, "media_list_is_base_date")
                viewModel.folderSource?.shouldShowItem(sortType, sortDirect, true, isApplyOnly)
                viewModel.filteredList = null
                viewModel.refreshData()
            }
        }
    }

    /**
     * A folder-only sort is stored on the folder; otherwise the folder follows the global rule,
     * which takes the new values. Observers of RuleConfig.defaultGrid re-sort.
     */
    private fun applyToFolder(folder: FolderData?, sortType: Int, sortDirect: Int, isApplyOnly: Boolean) {
        if (folder != null) {
            folder.isOwnerRule = isApplyOnly
            if (isApplyOnly) {
                folder.sortRule = sortType
                folder.sortDirect = sortDirect
            }
            FolderManager.insertFolder(folder)
        }
        if (!isApplyOnly) RuleConfig.setRuleTags(sortType, sortDirect)
        // The grids' observers take a Boolean (HomeObserver kind 1) and re-read the rule themselves
        RuleConfig.defaultGrid.postValue(true)
    }
}
