package mediafiles

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.content.FileProvider
import app.media.intent.ShareRequest
import java.io.File

/** Content URIs for the app's files, and sending them to other apps. */
object MediaFiles {
    /** The FileProvider URI of path under authority, or null when the provider can't serve it. */
    @JvmStatic
    fun uriForPath(context: Context, authority: String, path: String): Uri? =
        try {
            FileProvider.getUriForFile(context, authority, File(path))
        } catch (e: IllegalArgumentException) {
            null
        }

    /** Starts a chooser for request; onStarted runs once the chooser is up. */
    @JvmStatic
    fun share(context: Context, request: ShareRequest, onStarted: () -> Unit) {
        if (!request.ready) return
        val uris = request.uris ?: ArrayList()
        val intent = if (request.multiple || uris.size > 1) {
            Intent(Intent.ACTION_SEND_MULTIPLE).putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris)
        } else {
            Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_STREAM, uris.firstOrNull())
        }
        intent.type = request.mimeType
        intent.setPackage(request.shareTarget)
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        val chooser = Intent.createChooser(intent, request.shareLabel)
        if (context !is Activity) chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(chooser)
        onStarted()
    }
}
