/*
 * Builds a log message only when the logger asks for it: type 0 reports a folder-name cleanup, and
 * any other type reports the remaining wait time and the referenced value, both read at that
 * moment.
 */
package app.album.listener

import android.os.SystemClock
import app.core.dialog.RatingDialog
import kotlin.jvm.internal.Ref

class FolderLogSupplier(
    private val label: String,
    private val valueRef: Ref.ObjectRef<*>,
    private val type: Int
) : () -> Any? {
    override fun invoke(): Any? {
        return when (type) {
            0 -> "showCreateDialog: folderName: $label, newFolderName: ${valueRef.element}"
            else -> "setScoreDisable: from: $label, needWaitTime: " +
                    "${(RatingDialog.lastShownTime - SystemClock.elapsedRealtime())}ms" +
                    ", map: ${valueRef.element}"
        }
    }
}
