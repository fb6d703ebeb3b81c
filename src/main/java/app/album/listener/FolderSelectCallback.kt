/*
 * Handles three kinds of callback from the folder picker, chosen by callbackType. Type 0 refreshes
 * the action button, and type 1 logs and re-runs the folder filter. Any other type treats its
 * argument as a typed folder name, cleans it, and adds it at the top of the view model's folder
 * list unless a folder with that id exists. It returns true only when a folder was added.
 */
package app.album.listener

import app.core.logging.DelegateHolder
import app.core.loggers.LoggerRegistry
import app.core.utils.ToastUtils
import com.brisafen.album.FolderSelectActivity
import com.brisafen.album.R
import com.brisafen.common.media.data.FolderData
import java.io.File
import java.util.regex.Pattern
import kotlin.jvm.internal.Ref
import app.core.logging.Logger

class FolderSelectCallback(private val activity: FolderSelectActivity, private val callbackType: Int) : Function1<Any?, Any?> {
    override fun invoke(param: Any?): Any? {
        return when (callbackType) {
            0 -> {
                activity.updateActionButton()
            }
            1 -> {
                if (Logger.isEnabled()) {
                    var message: String? = null
                    // The message is built once, on the first printer, and reused for the rest;
                    // with no printers it is never built.
                    for (printer in LoggerRegistry.printers) {
                        if (message == null && Logger.isEnabled()) {
                            message = "AlbumSelectedTT:: initListener: dataChangeListener.observe"
                        }
                        printer.log(3, message, null)
                    }
                }
                activity.filterFolders()
            }
            else -> {
                val folderName = param as String
                val trimmedName = folderName.trim()
                // Removes the characters / \ : * ? " < > | from the trimmed name, so "  a/b? "
                // becomes "ab".
                val cleanedName = Pattern.compile("[/\\\\:*?\"<>|]").matcher(trimmedName).replaceAll("")
                if (Logger.isEnabled()) {
                    var message: String? = null
                    for (printer in LoggerRegistry.printers) {
                        if (message == null && Logger.isEnabled()) {
                            message = "showCreateDialog: folderName: $cleanedName"
                        }
                        printer.log(3, message, null)
                    }
                }
                val newName = Ref.ObjectRef<String>()
                newName.element = cleanedName.trim()
                // A name that is empty after cleaning yields false and adds nothing.
                if (newName.element.isEmpty()) false else {
                    newName.element = newName.element.replace(File.separator, "")
                    // The supplier reads newName when the logger evaluates it, so it shows the
                    // separator-stripped value.
                    Logger.logLazy(FolderLogSupplier(cleanedName, newName, 0))
                    if (cleanedName.isNotEmpty()) {
                        val viewModel = activity.viewModelHolder
                        // Duplicates are found by comparing each folderId with the new name; a
                        // match shows a toast and returns false.
                        val existingFolder = viewModel.folderList?.find { it.folderId == newName.element }
                        if (existingFolder == null) {
                            val newFolder = FolderData(newName.element, null)
                            // The folder is inserted before filtering so the refreshed view
                            // contains it, and it is selected only after that. If folderList is
                            // null, nothing is added but filtering and selection still run.
                            viewModel.folderList?.add(0, newFolder)
                            activity.filterFolders()
                            activity.folderAdapter?.select(newFolder)
                            true
                        } else {
                            ToastUtils.show(activity.getString(R.string.folder_already_exists))
                            false
                        }
                    } else false
                }
            }
        }
    }
}
