package content

import android.content.ClipDescription
import android.net.Uri
import android.view.inputmethod.InputContentInfo

/**
 * Content that a keyboard commits: its URI, description and optional link, and the read permission
 * on it. Built from API 25 on the platform InputContentInfo.
 */
interface ContentSource {
    fun getContentUri(): Uri

    fun getDescription(): ClipDescription

    fun getLinkUri(): Uri?

    fun getInputContentInfo(): Any?

    fun requestPermission()

    fun releasePermission()

    companion object {
        operator fun invoke(content: Uri?, description: ClipDescription?, linkUri: Uri?): ContentSource =
            PlatformContent(InputContentInfo(content!!, description!!, linkUri))
    }

    class PlatformContent(val info: InputContentInfo) : ContentSource {
        override fun getContentUri(): Uri = info.contentUri

        override fun getDescription(): ClipDescription = info.description

        override fun getLinkUri(): Uri? = info.linkUri

        override fun getInputContentInfo(): Any? = info

        override fun requestPermission() = info.requestPermission()

        override fun releasePermission() = info.releasePermission()
    }
}
