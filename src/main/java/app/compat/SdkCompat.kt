package app.compat

import android.os.Build
import java.util.Locale

/**
 * SDK level checks.
 */
object SdkCompat {

    /**
     * Android API level for Android 12 (S)
     */
    const val ANDROID_API_31_S = 31

    /**
     * Android API level for Android 11 (R)
     */
    const val ANDROID_API_30_R: Int = 30

    object Future {
        const val PRIVATE_API_MAX = 1_000_000
    }

    /**
     * Whether the device runs Android 12 (S) or newer. Preview builds report the SDK_INT of the
     * preceding release, so their CODENAME is compared as well.
     */
    @JvmStatic
    fun isAtLeastS(): Boolean {
        if (Build.VERSION.SDK_INT >= ANDROID_API_31_S) {
            return true
        }
        // CODENAME "REL" marks a final release. A preview passes when its codename sorts at or
        // after "S" ignoring case, so "S" or "T" pass and "R" fails.
        if (Build.VERSION.SDK_INT >= ANDROID_API_30_R && Build.VERSION.CODENAME != "REL" && Build.VERSION.CODENAME.uppercase(Locale.ROOT).compareTo("S".uppercase(Locale.ROOT)) >= 0) {
            return true
        }
        return false
    }

    // Every level is registered once the device runs API 30 or newer.
    init {
        val sdkVersion = Build.VERSION.SDK_INT
        val registry = SdkVersionRegistry

        if (sdkVersion >= ANDROID_API_30_R) {
            registry.register(ANDROID_API_30_R)
        }
        if (sdkVersion >= ANDROID_API_30_R) {
            registry.register(ANDROID_API_31_S)
        }
        if (sdkVersion >= ANDROID_API_30_R) {
            registry.register(33)
        }
        if (sdkVersion >= ANDROID_API_30_R) {
            registry.register(Future.PRIVATE_API_MAX)
        }
    }
}
