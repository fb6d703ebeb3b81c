/*
 * Handles the one-argument callbacks of the secret folder page, with the body chosen by type. Type
 * 0 applies a picked GridSize, type 1 reloads the folder list, type 2 opens a folder in
 * MediaListActivity, and any other type cleans a typed name and starts a new secret folder. Every
 * body works through owner, using its view model, activity and RecyclerView binding. Only the last
 * body returns a useful value, a Boolean; the others return Unit.
 */
package app.secret.folder

import android.content.Intent
import androidx.recyclerview.widget.GridLayoutManager
import app.core.logging.DelegateHolder
import app.log.LogMessageSupplier
import app.core.prefs.StorageUtil
import app.core.registry.LoggerRegistry
import app.core.toast.ToastUtils
import app.media.FolderType
import app.media.folder.FolderManager
import app.media4.GridSize
import app.secret.listeners.SecretPageMode
import secretstate.SecretStorage
import com.brisafen.common.media.data.FolderData
import com.brisafen.secret.ui.folder.medialist.MediaListActivity
import java.io.File
import java.util.regex.Pattern
import pageswitch.SecretImportController
import app.core.event.EventLogger

/**
 * Single-argument callback of the secret folder page; [type] selects the body.
 */
class FolderCallback(
    val owner: SecretFolderPresenter,
    val type: Int
) : Function1<Any?, Any?> {

    /**
     * The cast of arg in each branch must match type, or a ClassCastException is thrown. The
     * presenter creates types 0, 1, 2 and 3.
     */
    override fun invoke(arg: Any?): Any? {
        return when (type) {
            0 -> {
                val columns = arg as GridSize
                if (DelegateHolder.hasLoggers()) {
                    LoggerRegistry.loggers.forEach { logger ->
                        logger.log(
                            3,
                            "FolderLayoutHelperTT:: showSortDialog: showColumns: $columns",
                            null
                        )
                    }
                }
                val viewModel = owner.getViewModel()
                // The count is saved under "secret_folder_columns" and stored on the view model
                // before the layout manager is built, so the new GridLayoutManager reads the
                // chosen span. For example, picking 4 columns gives a 4-span grid at once.
                StorageUtil.putPref(
                    columns.columns,
                    "secret_folder_columns"
                )
                viewModel.showColumns = columns
                val layoutManager = GridLayoutManager(
                    owner.activity, owner.getViewModel().showColumns.columns
                )
                owner.binding.recyclerView.setLayoutManager(layoutManager)
                Unit
            }

            1 -> {
                // arg is ignored. The presenter hands this type to FunctionObserver for
                // folderListData.
                owner.reloadFolderList()
                Unit
            }

            2 -> {
                val folder = arg as FolderData?
                owner.stateCallback.invoke(SecretPageMode.NORMAL)
                if (folder != null) {
                    val folderType = folder.folderType
                    if (folderType != null) {
                        val folderId = folder.folderId
                        val activity = owner.activity
                        val typeId = folderType.folderName
                        DelegateHolder.logLazy(
                            LogMessageSupplier(folderId, typeId, 5)
                        )
                        val intent = Intent(
                            activity,
                            MediaListActivity::class.java
                        )
                        // folder_id is added only when it is present, while folder_type always
                        // carries the type's folderName.
                        if (folderId != null) {
                            intent.putExtra("folder_id", folderId)
                        }
                        intent.putExtra(
                            "folder_type",
                            typeId
                        )
                        activity.startActivity(intent)
                    }
                }
                Unit
            }

            else -> {
                // Type 3 from the presenter's create dialog ends up here, so arg must be the
                // entered String.
                val name = arg as String
                if (DelegateHolder.hasLoggers()) {
                    LoggerRegistry.loggers.forEach { logger ->
                        logger.log(
                            3,
                            "showCreateDialog: folderName: $name",
                            null
                        )
                    }
                }
                // Strip characters that are not allowed in folder names.
                val raw = Pattern.compile("[/\\\\:*?\"<>|]")
                    .matcher(
                        name.trim()
                    )
                    .replaceAll("")
                // created stays false when the cleaned name is empty or an existing folder is
                // found. Example: "  My:Pics? " trims to "My:Pics?" and cleans to "MyPics".
                var created = false
                if (raw.length != 0) {
                    DelegateHolder.logLazy(
                        LogMessageSupplier(name, raw, 3)
                    )
                    if (name.length > 0) {
                        owner.getViewModel()
                        val folderName = FolderManager.getFolder(raw)
                        val activity = owner.activity
                        // A non-null result for the cleaned name shows a string-resource toast and
                        // creates nothing.
                        if (folderName != null) {
                            ToastUtils.show(
                                activity.getString(2131952026)
                            )
                        } else {
                            // The activity's lazyHolder value must be a SecretImportController, or
                            // the cast throws.
                            val controller = activity.lazyHolder.value as SecretImportController
                            owner.getViewModel()
                            // The path joins SecretStorage.path, File.separator and the cleaned
                            // name, for example base + "/" + "MyPics".
                            val path = EventLogger.concat(
                                SecretStorage.path,
                                File.separator,
                                raw
                            )
                            val folderData = FolderData(raw, path)
                            folderData.folderType = FolderType.SECRET
                            // The FolderData is marked SECRET and passed on with an empty
                            // completion lambda. created becomes true right after selectMedia
                            // returns.
                            controller.selectMedia(folderData) {}
                            created = true
                        }
                    }
                }
                created
            }
        }
    }
}
