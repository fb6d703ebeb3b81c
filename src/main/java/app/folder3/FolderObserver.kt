/*
 * Observes a LiveData for a FolderMediaSource, and k chooses what a change does: 0 reloads the
 * folder and always calls onChange, while any other value re-resolves the sort and calls onChange
 * only when it changed.
 */
package app.folder3

import androidx.lifecycle.Observer
import app.media4.FolderManager
import com.brisafen.common.media.data.FolderData

public class FolderObserver(private val have: FolderMediaSource, private val k : Int) : Observer<Any> {

    override fun onChanged(obj: Any) {
        // Unlike loadFolder, this path replaces folderData even with null, and in that case it
        // returns without calling onChange.
        if (k != 0) {
            val folder: FolderData? = FolderManager.folderMap[have.folderId] as FolderData?

            have.folderData = folder

            if (folder == null) return

            val ruleType: Int = folder.getResultSortType()
            val ruleDirection: Int = folder.getResultSortDirect()

            if (have.sortRule != ruleType || have.sortDirect != ruleDirection) {
                have.sortRule = ruleType
                have.sortDirect = ruleDirection
                have.onChange.invoke()
            }

        } else {
            have.loadFolder()
            have.onChange.invoke()
        }
    }

}
