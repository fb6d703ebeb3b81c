/*
 * Handles clicks on the settings screen, with one listener class serving many rows and choosing
 * what to do from an index read back through IntentHelper.readIndex. Most branches first record an
 * event through EventLogger with the LoggerRegistry delegate holder and through FirebaseAnalytics,
 * using event names decoded from the companion's shared short table, and then open a dialog, start
 * an activity or finish the screen. Each companion helper checks a level value from BundleHelper,
 * IntentHelper, SettingsHelper or ReflectionHelper before working, and returns null, false or 0,
 * or does nothing, when that check fails. The premium switch branch skips logging and works on the
 * activity's view binding instead.
 */
package app.core.ui

import app.helper.MultiTypeFactory
import app.core.firebase.AndroidUtils
import app.common.AppUtils
import app.core.base.DismissHandler
import app.lock.dialog.SecuritySettingsDialog
import app.base.activity.BaseActivity
import app.core.logging.DelegateHolder
import app.registry.LoggerRegistry
import app.core.dialog.PremiumDialog
import app.binding2.SettingsSwitchesBinding
import app.collage.dialog.OptionPickerDialog
import app.chat.ChatActionListener
import app.secret.folder.SecretActionRunner
import com.bumptech.glide.c_2
import com.google.android.gms.internal.measurement.C1_2
import com.google.firebase.analytics.FirebaseAnalytics
import com.brisafen.common.BaseApplication
import com.brisafen.common.feedback.FeedbackActivity
import com.brisafen.common.feedback.HelperActivity
import com.brisafen.common.web.WebActivity
import com.brisafen.home.ui.activity.AboutActivity
import com.brisafen.home.ui.activity.DeveloperActivity
import com.brisafen.home.ui.activity.SettingActivity
import android.app.Activity
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.SwitchCompat
import app.event.EventLogger

/**
 * The activity and index are exposed as JVM fields, but onClick reads neither directly: it passes
 * this listener to SettingsHelper.getActivity and IntentHelper.readIndex and uses what they
 * return.
 */
class SettingClickListener(
    @JvmField
    val activity: SettingActivity,
    @JvmField
    val index: Int
) : View.OnClickListener {

    /**
     * Every branch ends in an explicit return, so the work after a branch's logging is the last
     * thing a click does; an index outside 0 to 9 falls to the developer screen.
     */
    override fun onClick(view: View) {
        // The table may come back null, and every decode call below receives it as it is, so each
        // decode helper is handed a possibly null table.
        val encodedChars = encodedCharsOrNull()
        // Decoded once up front, 14 entries from offset 0, because branches 6 and 8 both log under
        // this same name instead of a name of their own.
        val commonEventName = IntentHelper.decodeA(encodedChars, 0, 14, 2956)
        val activity = SettingsHelper.getActivity(this)

        when (IntentHelper.readIndex(this)) {

            // Logs under the 15 entries at offset 302, then ends the settings screen;
            // finishActivity only does so when SettingsHelper.mode() is positive.
            0 -> {
                settingPlaceholder()
                val delegateHolder = loggerRegistry()
                val eventName = SettingsHelper.decodeD(encodedChars, 302, 15, 2159)
                logEvent(eventName, null, delegateHolder)
                val analytics = getAnalyticsInstance()
                if (analytics != null) {
                    logAnalytics(getAnalyticsClient(analytics), null, null, eventName, false)
                }
                finishActivity(activity)
                return
            }

            1 -> {
                settingPlaceholder()
                val bundle = Bundle()
                var modeLabel: String

                // feedbackIndex yields AndroidUtils.themeMode or 0, so 2 and 3 pick their own
                // labels and every other value, including 0, takes the 6 entries at offset 260.
                modeLabel = when (feedbackIndex()) {
                    2 -> IntentHelper.decodeA(encodedChars, 271, 4, 1191)
                    3 -> BundleHelper.decodeC(encodedChars, 266, 5, 1821)
                    else -> BundleHelper.decodeC(encodedChars, 260, 6, 2956)
                }

                // The label goes into the bundle under a decoded key, and that same bundle is sent
                // with both log calls that follow.
                BundleHelper.putString(bundle, BundleHelper.decodeC(encodedChars, 275, 12, 2628), modeLabel)

                val delegateHolder = loggerRegistry()
                val eventName = SettingsHelper.decodeD(encodedChars, 287, 15, 560)
                logEvent(eventName, bundle, delegateHolder)
                val analytics = getAnalyticsInstance()
                if (analytics != null) {
                    logAnalytics(getAnalyticsClient(analytics), bundle, null, eventName, false)
                }
                // The picker is built around a SortDialog made with the same activity and the
                // value 0.
                showDialog(OptionPickerDialog(activity, SortDialog(activity, 0)))
                return
            }

            2 -> {
                settingPlaceholder()
                val delegateHolder = loggerRegistry()
                val eventName = DialogHelper.decodeB(encodedChars, 241, 19, 2435)
                logEvent(eventName, null, delegateHolder)
                val analytics = getAnalyticsInstance()
                if (analytics != null) {
                    logAnalytics(getAnalyticsClient(analytics), null, null, eventName, false)
                }
                val securityDialog = SecuritySettingsDialog(activity)
                // The listener is attached before the dialog is passed to showDialog, so a dismiss
                // is caught even if it happens at once.
                DialogHelper.setOnDismissListener(securityDialog, ChatActionListener(activity, 1))
                showDialog(securityDialog)
                return
            }

            3 -> {
                settingPlaceholder()
                val delegateHolder = loggerRegistry()
                val eventName = DialogHelper.decodeB(encodedChars, 210, 19, 2278)
                logEvent(eventName, null, delegateHolder)
                val analytics = getAnalyticsInstance()
                if (analytics != null) {
                    logAnalytics(getAnalyticsClient(analytics), null, null, eventName, false)
                }
                // The feedback screen is started with one boolean extra set to false under a
                // decoded key.
                SettingsHelper.startActivity(
                    activity,
                    Intent(activity, FeedbackActivity::class.java).apply {
                        SettingsHelper.putExtra(this, DialogHelper.decodeB(encodedChars, 229, 12, 1950), false)
                    }
                )
                return
            }

            4 -> {
                settingPlaceholder()
                val delegateHolder = loggerRegistry()
                val eventName = IntentHelper.decodeA(encodedChars, 195, 15, 2881)
                logEvent(eventName, null, delegateHolder)
                val analytics = getAnalyticsInstance()
                if (analytics != null) {
                    logAnalytics(getAnalyticsClient(analytics), null, null, eventName, false)
                }
                helperPlaceholder()
                // Code 6 and flag false are forwarded unchanged, and only when
                // IntentHelper.level() is zero or below.
                startFeedback(6, activity, false)
                return
            }

            5 -> {
                // When the binding and the switch are both present and the switch is unchecked,
                // the premium dialog is offered and the branch stops; otherwise it falls through
                // and clears the switch.
                val binding = getSettingBinding(activity)
                if (binding != null) {
                    val switchCompat = getSwitchCompat(binding)
                    if (switchCompat != null && !SettingsHelper.isSwitchChecked(switchCompat)) {
                        showDialog(app.dialog2.PremiumDialog(activity, SecretActionRunner(16, activity)))
                        return
                    }
                }
                // The binding is fetched again here, so a missing binding or switch leaves the
                // switch untouched and the click does nothing.
                val currentBinding = getSettingBinding(activity)
                if (currentBinding != null) {
                    val currentSwitch = getSwitchCompat(currentBinding)
                    if (currentSwitch != null) {
                        SettingsHelper.setSwitchChecked(currentSwitch, false)
                    }
                }
                return
            }

            6 -> {
                settingPlaceholder()
                logEvent(commonEventName, null, loggerRegistry())
                val analytics = getAnalyticsInstance()
                if (analytics != null) {
                    logAnalytics(getAnalyticsClient(analytics), null, null, commonEventName, false)
                }
                BundleHelper.prepare(activity)
                // The dialog is stored on the activity before it is passed to showDialog, so the
                // activity keeps a handle to it while the DismissHandler with code 5 is attached.
                val loadingDialog = PremiumDialog(activity, IntentHelper.decodeA(encodedChars, 188, 7, 1396))
                activity.loadingDialog = loadingDialog
                DialogHelper.setOnDismissListener(loadingDialog, DismissHandler(activity, 5))
                showDialog(loadingDialog)
                return
            }

            7 -> {
                settingPlaceholder()
                val delegateHolder = loggerRegistry()
                val eventName = SettingsHelper.decodeD(encodedChars, 103, 20, 860)
                logEvent(eventName, null, delegateHolder)
                val analytics = getAnalyticsInstance()
                if (analytics != null) {
                    logAnalytics(getAnalyticsClient(analytics), null, null, eventName, false)
                }
                activityList()
                // Package, data URI and action are decoded from offsets 123, 142 and 162 with
                // lengths 19, 20 and 26.
                val packageName = IntentHelper.decodeA(encodedChars, 123, 19, 2284)
                val uriString = SettingsHelper.decodeD(encodedChars, 142, 20, 2720)
                val action = DialogHelper.decodeB(encodedChars, 162, 26, 2421)
                if (activity != null) {
                    try {
                        val intent = Intent(action)
                        IntentHelper.setDataUri(intent, BundleHelper.parseUri(uriString))
                        // The intent is tied to the package only when isPackageInstalled says so;
                        // if that target cannot handle it, the catch below retries with an intent
                        // that has no package.
                        if (isPackageInstalled(activity, packageName)) {
                            SettingsHelper.setPackage(intent, packageName)
                        }
                        BundleHelper.startActivity(activity, intent)
                    } catch (unused: ActivityNotFoundException) {
                        // Retry without restricting the intent to a package
                        try {
                            BundleHelper.startActivity(activity, Intent(action, BundleHelper.parseUri(uriString)))
                        } catch (ex: ActivityNotFoundException) {
                            SettingsHelper.printStackTrace(ex)
                        }
                    } catch (ex2: NullPointerException) {
                        SettingsHelper.printStackTrace(ex2)
                    }
                }
                return
            }

            8 -> {
                settingPlaceholder()
                logEvent(commonEventName, null, loggerRegistry())
                val analytics = getAnalyticsInstance()
                if (analytics != null) {
                    logAnalytics(getAnalyticsClient(analytics), null, null, commonEventName, false)
                }
                getApplication()
                if (activity != null) {
                    // The 57 entries at offset 38 give the page address, and WebActivity is
                    // started only when its length is not zero.
                    val pageUrl = SettingsHelper.decodeD(encodedChars, 38, 57, 3083)
                    if (DialogHelper.getLength(pageUrl) != 0) {
                        val intent = Intent(activity, WebActivity::class.java)
                        // A single pair of decoded key and page address becomes the extras bundle
                        // through toBundle.
                        BundleHelper.putExtras(intent, toBundle(arrayOf(Pair(DialogHelper.decodeB(encodedChars, 95, 8, 3069), pageUrl))))
                        BundleHelper.startActivity(activity, intent)
                    }
                }
                return
            }

            9 -> {
                settingPlaceholder()
                val delegateHolder = loggerRegistry()
                val eventName = BundleHelper.decodeC(encodedChars, 22, 16, 1617)
                logEvent(eventName, null, delegateHolder)
                val analytics = getAnalyticsInstance()
                if (analytics != null) {
                    logAnalytics(getAnalyticsClient(analytics), null, null, eventName, false)
                }
                SettingsHelper.startActivity(activity, Intent(activity, AboutActivity::class.java))
                return
            }

            else -> {
                // No event is logged here, unlike the numbered branches.
                settingPlaceholder()
                SettingsHelper.startActivity(activity, Intent(activity, DeveloperActivity::class.java))
                return
            }
        }
    }

    /**
     * The helpers take Any? and cast inside, so a wrong argument type throws ClassCastException
     * only once the helper's level check passes.
     */
    companion object {
        // Encoded string table; each string is read by offset, length and key
        private val encodedShorts = shortArrayOf(3041, 3043, 3070, 3049, 3027, 3055, 3040, 3045, 3055, 3047, 3027, 3066, 3045, 3068, 1418, 1416, 1439, 1410, 1437, 1410, 1439, 1426, 1596, 1598, 1571, 1588, 1550, 1586, 1597, 1592, 1586, 1594, 1550, 1584, 1587, 1598, 1572, 1573, 3171, 3199, 3199, 3195, 3192, 3121, 3108, 3108, 3192, 3170, 3199, 3182, 3192, 3109, 3180, 3172, 3172, 3180, 3175, 3182, 3109, 3176, 3172, 3174, 3108, 3197, 3170, 3182, 3196, 3108, 3174, 3172, 3193, 3170, 3192, 3110, 3195, 3172, 3175, 3170, 3176, 3186, 3108, 3195, 3193, 3170, 3197, 3178, 3176, 3186, 3156, 3195, 3172, 3175, 3170, 3176, 3186, 2961, 2964, 2963, 2966, 2978, 2966, 2968, 2948, 817, 819, 814, 825, 771, 831, 816, 821, 831, 823, 771, 815, 809, 830, 815, 831, 814, 821, 830, 825, 2191, 2179, 2177, 2242, 2189, 2178, 2184, 2206, 2179, 2181, 2184, 2242, 2202, 2185, 2178, 2184, 2181, 2178, 2187, 2760, 2772, 2772, 2768, 2771, 2714, 2703, 2703, 2772, 2770, 2702, 2757, 2757, 2703, 2770, 2796, 2785, 2807, 2762, 2791, 2324, 2331, 2321, 2311, 2330, 2332, 2321, 2395, 2332, 2331, 2305, 2320, 2331, 2305, 2395, 2324, 2326, 2305, 2332, 2330, 2331, 2395, 2339, 2364, 2352, 2338, 1287, 1297, 1280, 1280, 1309, 1306, 1299, 2860, 2862, 2867, 2852, 2846, 2850, 2861, 2856, 2850, 2858, 2846, 2857, 2852, 2861, 2865, 2187, 2185, 2196, 2179, 2233, 2181, 2186, 2191, 2181, 2189, 2233, 2176, 2179, 2179, 2178, 2180, 2183, 2181, 2189, 2039, 2029, 1985, 2040, 2028, 2033, 2035, 1985, 2038, 2043, 2034, 2030, 2542, 2540, 2545, 2534, 2524, 2528, 2543, 2538, 2528, 2536, 2524, 2543, 2530, 2541, 2532, 2550, 2530, 2532, 2534, 3039, 3061, 3071, 3064, 3049, 3041, 1873, 1908, 1914, 1909, 1897, 1251, 1222, 1237, 1228, 2599, 2609, 2615, 2608, 2603, 2601, 2587, 2612, 2597, 2614, 2597, 2601, 605, 607, 578, 597, 623, 595, 604, 601, 595, 603, 623, 605, 607, 596, 597, 2050, 2048, 2077, 2058, 2096, 2060, 2051, 2054, 2060, 2052, 2096, 2061, 2062, 2060, 2052)

        /**
         * The same table is returned on every call, and null only when BundleHelper.apiLevel() is
         * negative.
         */
        fun encodedCharsOrNull(): ShortArray? = if (BundleHelper.apiLevel() >= 0) encodedShorts else null

        /**
         * Analytics logging runs only when ReflectionHelper.sdk() is zero or below and
         * AndroidUtils.analytics is set.
         */
        fun getAnalyticsInstance(): FirebaseAnalytics? = if (ReflectionHelper.sdk() <= 0) AndroidUtils.analytics else null

        /**
         * The cast to BaseActivity happens only when SettingsHelper.mode() is positive, so with
         * mode() at 0 or below the screen stays open.
         */
        fun finishActivity(activity: Any?) {
            if (SettingsHelper.mode() > 0) {
                (activity as BaseActivity).finish()
            }
        }

        /**
         * This returns null when IntentHelper.level() is zero or positive. logAnalytics then casts
         * that null to a non-null FirebaseAnalytics, which throws.
         */
        fun getAnalyticsClient(analytics: Any?): FirebaseAnalytics? = if (IntentHelper.level() < 0) analytics as FirebaseAnalytics else null

        /**
         * The dialog is cast and handed to C1_2.q only when BundleHelper.apiLevel() is above zero.
         */
        fun showDialog(dialog: Any?) {
            if (BundleHelper.apiLevel() > 0) {
                C1_2.q(dialog as Dialog)
            }
        }

        fun activityList(): HashSet<*>? = if (SettingsHelper.mode() > 0) AppUtils.activities else null

        /**
         * The argument must be an array of String to value pairs; it is spread into c_2.e when
         * apiLevel() is zero or more.
         */
        fun toBundle(pairs: Any?): Bundle? = if (BundleHelper.apiLevel() >= 0) c_2.e(*(pairs as Array<Pair<String, Any?>>)) else null

        /**
         * Reads switchThird from the settings binding, or gives null when IntentHelper.level() is
         * positive.
         */
        fun getSwitchCompat(binding: Any?): SwitchCompat? = if (IntentHelper.level() <= 0) (binding as SettingsSwitchesBinding).switchThird else null

        fun getApplication(): BaseApplication? = if (BundleHelper.apiLevel() >= 0) BaseApplication.instance else null

        /**
         * params is cast to a nullable type, so null is accepted for it.
         */
        fun logEvent(eventName: Any?, params: Any?, delegateHolder: Any?) {
            // EventLogger is called only while ReflectionHelper.sdk() is negative, so with sdk()
            // at 0 the EventLogger path is skipped.
            if (ReflectionHelper.sdk() < 0) {
                EventLogger.logEvent(eventName as String?, params as Bundle?, delegateHolder as DelegateHolder?)
            }
        }

        /**
         * Any positive SettingsHelper.mode() passes AndroidUtils.themeMode through; otherwise the
         * answer is 0, which branch 1 maps to its default label.
         */
        fun feedbackIndex(): Int = if (SettingsHelper.mode() > 0) AndroidUtils.themeMode else 0

        /**
         * The event name is cast to a non-null String and the params may be null, as branches 0
         * and 2 pass.
         */
        fun logAnalytics(client: Any?, params: Any?, extra: Any?, eventName: Any?, flag: Boolean) {
            if (BundleHelper.apiLevel() > 0) {
                (client as FirebaseAnalytics).logEvent(eventName as String, params as Bundle?)
            }
        }

        /**
         * Reads the binding from the activity cast to SettingActivity only when apiLevel() is
         * positive.
         */
        fun getSettingBinding(activity: Any?): SettingsSwitchesBinding? = if (BundleHelper.apiLevel() > 0) (activity as SettingActivity).binding else null

        fun loggerRegistry(): DelegateHolder? = if (IntentHelper.level() < 0) LoggerRegistry.delegateHolder else null

        /**
         * With IntentHelper.level() at zero or more this answers false, so branch 7 never ties its
         * intent to a package.
         */
        fun isPackageInstalled(context: Any?, packageName: Any?): Boolean = if (IntentHelper.level() < 0) AppUtils.isPackageInstalled(context as Context, packageName as String) else false

        fun helperPlaceholder(): Int = if (IntentHelper.level() <= 0) 0 else 0

        /**
         * The activity is cast to Activity before forwarding, so any non-Activity argument throws
         * once level() is zero or below.
         */
        fun startFeedback(code: Int, activity: Any?, flag: Boolean) {
            if (IntentHelper.level() <= 0) {
                MultiTypeFactory.startFeedback(code, activity as Activity, flag)
            }
        }

        fun settingPlaceholder(): Int = if (ReflectionHelper.sdk() <= 0) SettingActivity.DEFAULT_STYLE else 0
    }
}
