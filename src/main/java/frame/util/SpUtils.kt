package frame.util

import android.content.SharedPreferences

/** One named preferences file; ConvertHelper.getSpUtils keeps one instance per name. */
class SpUtils {
    var preferences: SharedPreferences? = null

    companion object {
        @JvmField
        val instances = HashMap<String, SpUtils>()
    }
}
