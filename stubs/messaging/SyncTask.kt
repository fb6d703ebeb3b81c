/*
 * Stand-in for firebase-messaging's package-private com.google.firebase.messaging.SyncTask (the
 * token sync that waits for connectivity), which the decompiled ControlReceiver names here and which
 * the app can't reach in the real library. Nothing in the app creates one, so the receiver's
 * connectivity branch never runs.
 */
package messaging

import android.content.Context
import android.net.ConnectivityManager
import com.google.firebase.messaging.FirebaseMessaging

class SyncTask(@JvmField val context: Context) {
    fun isConnected(): Boolean {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        return cm?.activeNetworkInfo?.isConnected == true
    }

    /** The sync itself: asks Firebase for the current token. */
    fun run() {
        FirebaseMessaging.getInstance().token
    }
}
