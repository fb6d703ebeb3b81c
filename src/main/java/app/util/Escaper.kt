package app.util

import android.app.Activity
import android.content.Intent
import androidx.core.content.FileProvider
import toast.ToastUtils
import java.io.File

/**
 * App-wide state that screens hand to each other, and file sharing.
 */
object Escaper {
    /** The last finish flag that ActionDispatcher kind 9 received. */
    var finished: Boolean = false

    /** The home screen's current action handler (HomeCallback or HomeActionHandler). */
    var callback: ((Any?) -> Any?)? = null

    /** True while the UninstallDialog is on screen. */
    var dialogShowing: Boolean = false

    /** Told 3 when the vault's hide switch is turned off. */
    var hideListener: ((Int) -> Unit)? = null

    /** Told 3 when the settings switch is turned off. */
    var escaperCallback: ((Int) -> Unit)? = null

    /**
     * Shares the file at path through the app's FileProvider (authority) with a chooser titled
     * title; failMessage is toasted when the file can't be shared.
     */
    fun share(path: String?, activity: Activity, mimeType: String?, authority: String, title: String?, failMessage: String?) {
        try {
            val uri = FileProvider.getUriForFile(activity, authority, File(path!!))
            val intent = Intent(Intent.ACTION_SEND)
                .setType(mimeType)
                .putExtra(Intent.EXTRA_STREAM, uri)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            activity.startActivity(Intent.createChooser(intent, title))
        } catch (e: Exception) {
            e.printStackTrace()
            ToastUtils.show(failMessage)
        }
    }
}
