/*
 * Holds the shared activity tracker and the set of activities it fills, along with small helpers:
 * country detection that tries the network and then the locale, a package-installed check used to
 * send store links to the Play Store app, an RTL check for the selected language, and opening
 * security settings. Most helpers catch their own failures and fall back instead of throwing.
 */
package app.common

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.view.View
import com.google.android.gms.internal.play_billing.B_2
import com.brisafen.common.BaseApplication
import language.LanguageManager
import java.util.Locale

object AppUtils {
    internal val activityTracker = ActivityTracker()
    /**
     * Activities are added on create or start and removed on destroy by activityTracker.
     */
    internal val activities = hashSetOf<Activity>()

    fun getCountryCode(context: BaseApplication?): String {
        // A null context gives the same "??" as an unusable code.
        if (context == null) return "??"
        try {
            val manager = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
            var countryCode = manager?.networkCountryIso
            // A null or empty network ISO falls back to the configured locale's country; if that
            // read fails, the empty value is kept.
            if (TextUtils.isEmpty(countryCode)) {
                try {
                    countryCode = context.resources.configuration.locale.country
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // Only two-letter codes are accepted, for example "us" becomes "US", while "" or "usa"
            // give "??".
            return if (countryCode != null && countryCode.length == 2) {
                countryCode.uppercase(Locale.US)
            } else {
                "??"
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Exceptions outside the inner fallback return "CN" rather than "??".
            return "CN"
        }
    }

    fun isPackageInstalled(context: Context, packageName: String): Boolean {
        return try {
            // API 33 added the PackageInfoFlags overload, and older levels use the int-flag form;
            // a missing package throws NameNotFoundException, which gives false.
            if (Build.VERSION.SDK_INT >= 33) {
                context.packageManager.getPackageInfo(
                    packageName, PackageManager.PackageInfoFlags.of(0)
                )
            } else {
                @Suppress("DEPRECATION")
                context.packageManager.getPackageInfo(packageName, 0)
            }
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    /**
     * The value is recomputed on every read from the currently selected language's locale.
     */
    val isRtlLayout
        get() = TextUtils.getLayoutDirectionFromLocale(LanguageManager.resolveSelectedLanguage().locale) == View.LAYOUT_DIRECTION_RTL

    fun openStoreLink(context: Context?, storeLink: String?) {
        if (context == null || storeLink.isNullOrEmpty()) return;

        try {
            val intent = Intent(Intent.ACTION_VIEW).setData(Uri.parse(storeLink));
            // The intent is pinned to the Play Store app only when it is installed, and otherwise
            // any handler may open the link.
            if (isPackageInstalled(context, "com.android.vending")) {
                intent.setPackage("com.android.vending")
            }
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // If the pinned app cannot handle the link, the intent is retried without a package,
            // and a second failure is only printed.
            try {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(storeLink))
                context.startActivity(intent)
            } catch (ex: ActivityNotFoundException) {
                ex.printStackTrace()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun openSecuritySettings(context: Context) {
        try {
            // API 30 and later open biometric enrolment and older levels open general settings;
            // NEW_TASK allows a non-activity context to start it.
            val action = if (Build.VERSION.SDK_INT >= 30) {
                Settings.ACTION_BIOMETRIC_ENROLL
            } else {
                Settings.ACTION_SETTINGS
            }

            context.startActivity(Intent(action).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        } catch (e: Throwable) {
            // Any failure, including Errors, is handed to B_2.d instead of propagating.
            B_2.d(e)
        }
    }
}
