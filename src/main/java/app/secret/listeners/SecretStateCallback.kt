/*
 * Applies values from presenters and popups to the secret activity, with the type choosing how the
 * untyped value is cast and used. Types 0, 1, 4 and 5 pass the value to the current adapter. Type
 * 2 refreshes the more-menu red dot. Type 3 and any unlisted type switch the search controller to
 * the given page mode. Type 5 also acts on the chosen more-menu index. A value of the wrong type
 * throws ClassCastException.
 */
package app.secret.listeners

import android.content.Intent
import app.core.firebase.AndroidUtils
import app.core.logging.DelegateHolder
import app.core.logging.LoggerRegistry
import app.log.LogMessageSupplier
import app.media.FolderType
import app.media.actions.AdConfigSupplier
import app.media.folder.FolderManager
import app.refresh.RefreshNotifier
import com.brisafen.secret.ui.SecretActivity
import com.brisafen.secret.ui.folder.medialist.MediaListActivity
import pageswitch.SecretImportController
import app.core.event.EventLogger

class SecretStateCallback(private val activity: SecretActivity, private val type: Int) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (type) {
            0 -> {
                val state = value as SecretPageMode
                activity.currentAdapter().G(state)
            }
            1 -> {
                val count = value as Int
                activity.currentAdapter().e(count)
                // A count of exactly 1 also resets the search mode; any other count only updates
                // the adapter.
                if (count == 1) {
                    activity.searchController?.resetMode()
                }
            }
            2 -> {
                // The value must be a Boolean or the cast throws; updateMoreRedDot takes no
                // argument.
                val isShow = value as Boolean
                activity.updateMoreRedDot()
            }
            3 -> {
                val pageMode = value as SecretPageMode
                // NORMAL resets the search controller, and any other mode, such as EDIT, is set
                // directly.
                if (pageMode == SecretPageMode.NORMAL) {
                    activity.searchController?.resetMode()
                } else {
                    activity.searchController?.setMode(pageMode)
                }
            }
            4 -> {
                // Leaving search hands on null: the full list comes back
                val title = value as String?
                activity.currentAdapter().H(title)
            }
            5 -> {
                val index = value as Int
                activity.currentAdapter().f(index)
                // Only indices 1, 2, 3 and 7 act here; every index still reaches the presenter's f
                // first.
                when (index) {
                    1 -> {
                        EventLogger.logEvent("secret_more_select", null, LoggerRegistry)
                        AndroidUtils.analytics?.let { it.logEvent("secret_more_select", null) }
                        // Select enters EDIT mode, the same result as type 3 with EDIT.
                        activity.searchController?.setMode(SecretPageMode.EDIT)
                    }
                    2 -> {
                        EventLogger.logEvent("secret_more_import", null, LoggerRegistry)
                        AndroidUtils.analytics?.let { it.logEvent("secret_more_import", null) }
                        (activity.lazyHolder.value as SecretImportController).startImport(null, AdConfigSupplier(12))
                    }
                    3 -> {
                        EventLogger.logEvent("secret_more_setting", null, LoggerRegistry)
                        AndroidUtils.analytics?.let { it.logEvent("secret_more_setting", null) }
                        // Shows the settings panel that the settings clicks close with
                        // setShown(false).
                        activity.secretController?.setShown(true)
                    }
                    7 -> {
                        EventLogger.logEvent("secret_more_trash", null, LoggerRegistry)
                        AndroidUtils.analytics?.let { it.logEvent("secret_more_trash", null) }
                        // A refresh is notified with false before the trash list opens.
                        RefreshNotifier.notifyRefresh(false)
                        val type = FolderType.SECRET_TRASH
                        // The trash folder is looked up by its folder name; if the map has no
                        // entry, nothing opens.
                        val data = FolderManager.folderMap[type.folderName]
                        if (data != null) {
                            val id = data.folderId
                            val tag = type.folderName
                            DelegateHolder.logDebug(LogMessageSupplier(id, tag, 5))
                            val intent = Intent(activity, MediaListActivity::class.java)
                            // folder_id is added only when it is non-null, while folder_type is
                            // always set.
                            id?.let { f -> intent.putExtra("folder_id", f) }
                            intent.putExtra("folder_type", tag)
                            activity.startActivity(intent)
                        }
                    }
                }
            }
            else -> {
                // This is the same mode handling as type 3; callbacks of type 6, built by
                // SecretActionFactory, land here.
                val pageMode = value as SecretPageMode
                if (pageMode == SecretPageMode.NORMAL) {
                    activity.searchController?.resetMode()
                } else {
                    activity.searchController?.setMode(pageMode)
                }
            }
        }
    }
}
