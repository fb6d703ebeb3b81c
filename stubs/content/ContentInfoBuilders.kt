// Stand-ins for the two builder implementations inside androidx.core's ContentInfoCompat.Builder (private
// there), built on its public builder, and for the view call that hands the content over.
package content

import android.content.ClipData
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.view.ContentInfoCompat
import androidx.core.view.ViewCompat

interface ContentInfoBuilder {
    fun setLinkUri(linkUri: Uri?)

    fun setExtras(extras: Bundle?)

    fun build(): ContentInfoCompat
}

/** The builder for releases before API 31: clip and source are set as fields. */
class LegacyContentInfoBuilder : ContentInfoBuilder {
    var clip: ClipData? = null
    var source: Int = 0
    private var linkUri: Uri? = null
    private var extras: Bundle? = null

    override fun setLinkUri(linkUri: Uri?) {
        this.linkUri = linkUri
    }

    override fun setExtras(extras: Bundle?) {
        this.extras = extras
    }

    override fun build(): ContentInfoCompat =
        ContentInfoCompat.Builder(clip!!, source).setLinkUri(linkUri).setExtras(extras).build()
}

object ViewReceiver {
    /** Hands payload to view; the part the view did not take is returned. */
    @JvmStatic
    fun receiveContent(view: View?, payload: ContentInfoCompat): ContentInfoCompat? =
        ViewCompat.performReceiveContent(view!!, payload)
}
