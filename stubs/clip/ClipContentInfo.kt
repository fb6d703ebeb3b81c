// Stand-in for androidx.core's InputContentInfoCompat base implementation (private there), used below
// API 25: it only holds the content's URI, description and link; permissions need no call.
package clip

import android.content.ClipDescription
import android.net.Uri
import content.ContentSource

class ClipContentInfo(
    private val content: Uri?,
    private val description: ClipDescription?,
    private val linkUri: Uri?,
    val kind: Int
) : ContentSource {
    override fun getContentUri(): Uri = content!!

    override fun getDescription(): ClipDescription = description!!

    override fun getLinkUri(): Uri? = linkUri

    override fun getInputContentInfo(): Any? = null

    override fun requestPermission() {
    }

    override fun releasePermission() {
    }
}
