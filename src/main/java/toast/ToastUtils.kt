package toast

import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import android.widget.Toast
import com.brisafen.common.BaseApplication

/**
 * Shows short messages in the app's own toast view (layout toast_layout), from any thread.
 */
object ToastUtils {

    /** Created on first use. */
    @JvmField
    val toastManager: Lazy<ToastManager> = lazy { ToastManager() }

    @JvmStatic
    fun show(msg: String?) {
        Handler(Looper.getMainLooper()).post {
            val context = BaseApplication.instance ?: return@post
            val view = LayoutInflater.from(context).inflate(2131558786, null)
            view.findViewById<TextView>(2131363307)?.text = msg
            toastManager.value.show(view)
        }
    }

    /**
     * Keeps the last toast so that a new message replaces the one on screen instead of queueing
     * behind it. Call on the main thread.
     */
    class ToastManager {
        private var toast: Toast? = null

        @Suppress("DEPRECATION")
        fun show(view: View) {
            toast?.cancel()
            toast = Toast(view.context).apply {
                this.view = view
                duration = Toast.LENGTH_SHORT
                show()
            }
        }
    }
}
