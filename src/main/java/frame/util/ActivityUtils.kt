package frame.util

import android.app.Activity
import java.util.LinkedList

/** The activities the app has seen, and the platform's ActivityThread to read them from otherwise. */
object ActivityUtils {
    object Registry {
        @JvmField
        val activities = LinkedList<Activity>()
    }

    /** The process's android.app.ActivityThread, or null where it can't be read. */
    @JvmStatic
    fun getActivityThread(): Any? = try {
        Class.forName("android.app.ActivityThread").getMethod("currentActivityThread").invoke(null)
    } catch (e: Exception) {
        null
    }
}
