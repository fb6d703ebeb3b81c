/*
 * Stand-in for the private implementation interface of androidx.core's InputContentInfoCompat
 * (InputContentInfoCompatImpl, not public in androidx.core): the content of a keyboard commit.
 */
package image

import android.content.ClipDescription
import android.net.Uri

interface RatingDialogBinding {
    fun getContentUri(): Uri

    fun getDescription(): ClipDescription

    fun getLinkUri(): Uri?

    fun getInputContentInfo(): Any?

    fun requestPermission()

    fun releasePermission()
}
