package notification

import android.app.NotificationManager

/** Makes Google Play services this app's notification delegate, or stops it being one. */
object NotificationDelegateHelper {
    @JvmStatic
    fun setDelegate(manager: NotificationManager?) {
        manager?.notificationDelegate = "com.google.android.gms"
    }

    @JvmStatic
    fun removeDelegate(manager: NotificationManager?) {
        manager?.notificationDelegate = null
    }
}
