/*
 * Turns an observed change into a refresh of folder data and then calls onChange so the caller can
 * redraw. The type given at construction chooses which owner class is expected and how it is
 * updated. The owner is cast without a check, so it must be a FolderInfo for types 0 and 1 and a
 * SharedFolderSource for any other type.
 */
package app.media.folder2

import androidx.lifecycle.Observer
import app.folder.FolderInfo
import app.folder3.SharedFolderSource
import app.media.bridge.CollectManager
import app.media.folder.FolderManager
import app.media4.RuleConfig

class FolderDataObserver(
    val owner: Any,

    val onChange: () -> Unit,

    val type: Int
) : Observer<Any> {
    override fun onChanged(value: Any) {
        when (this.type) {
            0 -> {
                (this.owner as FolderInfo).reload()
                this.onChange.invoke()
            }
            1 -> {
                val folderInfo = this.owner as FolderInfo
                val folder =
                    FolderManager.getFolder(folderInfo.folderId as String)
                folderInfo.folderData = folder
                if (folder != null) {
                    val resultSortType = folder.getResultSortType(
                        RuleConfig.ruleType
                    )
                    val resultSortDirect =
                        folder.getResultSortDirect(RuleConfig.ruleDirect)
                    // folderData is stored even when the lookup returns null, but onChange fires
                    // only for a found folder whose resolved sort differs; e.g. stored direction 0
                    // against a resolved direction 1 updates both fields and notifies once.
                    if (folderInfo.sortType != resultSortType || folderInfo.sortDirection != resultSortDirect) {
                        folderInfo.sortType = resultSortType
                        folderInfo.sortDirection = resultSortDirect
                        this.onChange.invoke()
                    }
                }
            }
            else -> {
                (this.owner as SharedFolderSource).folderData = CollectManager.collectFolder
                this.onChange.invoke()
            }
        }
    }
}
