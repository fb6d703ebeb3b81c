/*
 * One Function1 that serves as three activity callbacks. Kind 0 updates the action state after a
 * folder choice, kind 1 refreshes folders after a data change, and any other kind handles a name
 * typed for a new folder. Kinds 0 and 1 return Unit and the create path returns a Boolean. The
 * create path trims the name, strips forbidden characters and rejects an empty or existing name.
 * It then builds a secret FolderData under SecretStorage.path, puts it first in the view model's
 * list, refreshes, selects it and updates actions.
 */
package secret.folder

import app.log.LogMessageSupplier
import app.core.logging.DelegateHolder
import app.media.FolderType
import app.media.folder.FolderManager
import com.brisafen.common.media.data.FolderData
import com.brisafen.secret.ui.selected.SecretFolderSelectActivity
import logs.LoggerRegistry
import secretstate.SecretStorage
import toast.ToastUtils
import app.text.StringFormatter
import java.io.File
import java.util.regex.Pattern
import strings.EventLogger

// kind picks which activity callback this instance stands for
class SecretFolderSelectCallback(val activity: SecretFolderSelectActivity, val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                val it = value as FolderData
                activity.updateActionState()
                return Unit
            }
            1 -> {
                value as List<*>
                if (DelegateHolder.hasLoggers()) {
                    var msg: String? = null
                    for (l in LoggerRegistry.loggers) {
                        if (msg == null) {
                            if (DelegateHolder.hasLoggers()) {
                                msg = "SecretFolderSelectTT:: initListener: dataChangeListener.observe"
                            }
                        }
                        l.logMessage(3, msg, null)
                    }
                }
                activity.refreshFolders()
                return Unit
            }
            else -> {
                val folderName = value as String
                var logMsg: String? = null
                if (DelegateHolder.hasLoggers()) {
                    for (l in LoggerRegistry.loggers) {
                        if (logMsg == null) {
                            if (DelegateHolder.hasLoggers()) {
                                logMsg = StringFormatter.concat("showCreateDialog: folderName: ", folderName)
                            }
                        }
                        l.logMessage(3, logMsg, null)
                    }
                }
                val trimmed = folderName.trim().toString()
                // drop characters that are not allowed in folder names
                val sanitized = Pattern.compile("[/\\\\:*?\"<>|]").matcher(trimmed).replaceAll("")
                // A name made only of stripped characters, such as "*?", ends empty and returns
                // false.
                if (sanitized.isEmpty()) return false

                DelegateHolder.logDebug(LogMessageSupplier(folderName, sanitized, 6))
                if (folderName.isNotEmpty()) {
                    val act = activity
                    val vm = act.viewModel
                    // The lookup uses the stripped name, so "a:b" is rejected when a folder "ab"
                    // exists; the user gets a toast and false.
                    if (FolderManager.getFolder(sanitized) != null) {
                        ToastUtils.show(act.getString(2131952026))
                        return false
                    }
                    // The path is the storage path, a separator and the stripped name; for "ab" it
                    // ends in "/ab" on Android.
                    val path = EventLogger.concat(SecretStorage.path, File.separator, sanitized)
                    val newFolder = FolderData(sanitized, path).also {
                        it.folderType = FolderType.SECRET
                    }
                    // Index 0 puts the new folder first; if folders is null, nothing is added but
                    // the refresh and selection still run.
                    vm.folders?.add(0, newFolder)
                    act.refreshFolders()
                    act.adapter?.select(newFolder)
                    act.updateActionState()
                    return true
                }
                return false
            }
        }
    }
}
