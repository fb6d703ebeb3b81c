/*
 * Warns once per activity class when free space on the data partition falls below a caller-given
 * number of megabytes. The shared map records the classes that have already seen the warning, so
 * later calls from them return false without measuring. A shown warning is a countdown dialog plus
 * one analytics event to each of two loggers.
 */
package app.media.action

import android.os.Environment
import android.os.StatFs
import app.core.base.BaseActivity
import app.core.base.DismissHandler
import app.core.firebase.AndroidUtils
import app.core.logging.LoggerRegistry
import app.dialogs.CountdownDialog
import com.google.android.gms.internal.measurement.C1_2
import app.core.analytics.EventLogger

object LowMemoryChecker {
    @JvmField
    val shownByActivity = HashMap<String, Boolean?>()

    fun checkLowMemory(activity: BaseActivity, sizeMB: Long): Boolean {
        val className = activity.javaClass.getSimpleName()

        // Show the low-memory dialog at most once per activity class
        if (this.shownByActivity[className] == true) {
            return false
        } else {
            // Check remain memory
            val sd = Environment.getDataDirectory()
            val sf = StatFs(sd.path)
            val blockSize = sf.blockSizeLong
            val remainSize = sf.availableBlocksLong * blockSize
            // Available blocks times block size gives bytes, then integer division by 1024 twice:
            // 3,221,225,472 bytes becomes 3072 MB, and any remainder is dropped.
            val remainSizeMB = remainSize / 1024L / 1024L
            if (LoggerRegistry.root.isEnabled()) {
                var message: String? = null
                for (tree in LoggerRegistry.trees) {
                    if (message == null && tree.isEnabled()) {
                        message = "checkSatisfyShow: size: $remainSizeMB"
                    }
                    tree.log(3, message, null)
                }
            }
            if (remainSizeMB < sizeMB) {
                // The flag is set only when the dialog is shown, so a class whose check passed is
                // measured again on its next call.
                this.shownByActivity[className] = true

                val dialog = CountdownDialog(activity)
                    .apply {
                        title = activity.getString(R.string.memory_is_low)
                        message = activity.getString(R.string.device_memory_low_sure)
                        isShowIcon = false
                        setOnDismissListener(DismissHandler(activity))
                        setCanceledOnTouchOutside(false)
                    }
                C1_2.q(dialog)

                EventLogger.logEvent(null, "memory_low_tips")
                val analytics = AndroidUtils.analytics
                if (analytics != null) {
                    analytics.logEvent("memory_low_tips", null)
                }

                return true
            }
            return false
        }
    }
}
