/*
 * Collects unrelated helpers behind one class. Its integer type picks which flag value get()
 * returns, and the companion holds a shared instance for each type from 0 to 9. The companion's
 * static methods open screens and links. launchAlbumSelect fills an album-picker intent, and
 * getCookieManager guards WebView cookie access. openOverlayIntent turns overlay data into an
 * intent and hands it to openIntent, which launches it and reports the outcome to an optional
 * callback and listener. The other members meet the implemented interfaces with fixed answers or
 * direct constructor calls, and initDatabase creates the process-wide SecretOldFolderDatabase
 * once.
 */
package app.helper

import callback.DbCallback
import ads.AdUtils
import ads.DebugLog
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.media.AudioManager
import android.net.Uri
import android.os.Bundle
import android.os.Process
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.webkit.CookieManager
import androidx.lifecycle.ViewModel as S_2
import androidx.lifecycle.ViewModelProvider
import com.airbnb.lottie.value.Keyframe
import com.bumptech.glide.manager.Lifecycle
import com.bumptech.glide.manager.RequestManagerRetriever.RequestManagerFactory
import com.google.android.gms.ads.internal.overlay.zzc
import com.google.android.gms.internal.ads.Al
import com.google.android.gms.internal.ads.N6_2
import com.google.android.gms.internal.ads.W7_2
import com.google.android.gms.internal.ads.ef
import com.google.android.gms.internal.ads.lf
import com.google.android.gms.internal.ads.nn
import com.google.android.gms.internal.measurement.B3_2
import com.google.android.gms.internal.measurement.C3_2
import com.google.android.gms.internal.measurement.D3_2
import com.google.android.gms.internal.measurement.H3_2
import com.google.android.gms.internal.measurement.J3_2
import com.google.android.gms.internal.measurement.U2_2
import com.google.android.gms.internal.measurement.W2_2
import com.google.android.gms.internal.measurement.d3_2
import com.google.android.gms.internal.measurement.e3_2
import com.google.android.gms.internal.measurement.f3_2
import com.google.android.gms.internal.measurement.j3_2
import com.google.android.gms.internal.measurement.k3_2
import com.google.android.gms.internal.measurement.l3
import com.google.android.gms.internal.play_billing.N0
import com.brisafen.album.AlbumSelectedActivity
import com.brisafen.albumhelper.CoreApplication
import com.brisafen.albumhelper.R
import com.brisafen.secret.data.db.SecretOldFolderDatabase
import compat.PlatformCompat
import config.AdsConfig
import core.Client
import app.core.logging.DelegateHolder
import diagnostics.Logger
import logging.LoggerRegistry
import mapping.ResultMapper
import model.SimpleViewModel
import overlay.LaunchCallback
import overlay.LaunchListener
import scope.TaskContext
import session.Session
import session.SessionConfig
import app.wallpaper.util.WallpaperHelper
import androidx.lifecycle.viewmodel.CreationExtras as ViewModelExtras
import core.LogTree
import logging.LogRegistry

/**
 * type is fixed at construction and read only by get(); every other member behaves the same for
 * all types.
 */
open class LinkLauncher(@JvmField val type: Int) :
    java.util.function.Supplier<Any?>, ResultMapper, RequestManagerFactory, PlatformCompat, ViewModelProvider.Factory {
    companion object {
        /**
         * Each shared instance below carries the type equal to its number, so typeFour.get()
         * always takes branch 4.
         */
        @JvmField
        val typeZero = LinkLauncher(0)
        @JvmField
        val typeOne = LinkLauncher(1)
        @JvmField
        val typeTwo = LinkLauncher(2)
        @JvmField
        val typeThree = LinkLauncher(3)
        @JvmField
        val typeFour = LinkLauncher(4)
        @JvmField
        val typeFive = LinkLauncher(5)
        @JvmField
        val typeSix = LinkLauncher(6)
        @JvmField
        val typeSeven = LinkLauncher(7)
        @JvmField
        val typeEight = LinkLauncher(8)
        @JvmField
        val typeNine = LinkLauncher(9)

        /**
         * Starts null, and nothing in this class assigns it, so readers must handle null.
         */
        @JvmField
        var instance: LinkLauncher? = null

        @JvmStatic
        fun createSession(context: TaskContext, config: SessionConfig?): Session {
            return Session(context, config)
        }

        @JvmStatic
        fun launchAlbumSelect(
            resultLauncher: androidx.activity.result.ActivityResultLauncher<Intent>,
            activity: Activity,
            resultCode: Int,
            isSingle: Boolean,
            showDelete: Boolean,
            chooseType: Int,
            defaultMask: Int,
        ) {
            // Bit 0x80 of the mask turns the enter animation on.
            var needAnim: Boolean =
                (((defaultMask and 0x80) != 0))
            // For defaultMask 0x81, 0x81 and 0x80 is 0x80, so needAnim is true; for 0x7F the
            // result is 0 and needAnim is false. The same value is sent as need_anim_tag.
            val intent = Intent(activity, AlbumSelectedActivity::class.java)
            intent.putExtra("result_code_tag", resultCode)
            intent.putExtra("choose_type_ag", chooseType)
            intent.putExtra("choose_is_single_tag", isSingle)
            intent.putExtra("need_anim_tag", needAnim)
            intent.putExtra("is_take_photo", true)
            intent.putExtra("show_delete_tag", showDelete)
            resultLauncher.launch(intent)
            // The transition is set only after launch() so it applies to the activity just
            // started; passing 0 as the exit animation gives the current activity none.
            if (needAnim) {
                activity.overridePendingTransition(R.anim.selected_enter_anim, 0)
            }
        }

        @JvmStatic
        fun getCookieManager(): CookieManager? {
            Client.shared.utils
            val myUid = Process.myUid()
            // Root and system processes get no cookie manager.
            val isSystemUid: Boolean = (myUid == 0 || myUid == 1000)
            if (isSystemUid) {
                return null
            }
            try {
                return CookieManager.getInstance()
            } catch (error: Throwable) {
                Logger.error("Failed to obtain CookieManager.", error)
                Client.shared.errorReporter.record("ApiLevelUtil.getCookieManager", error)
                return null
            }
        }

        @JvmStatic
        fun openIntent(
            context: Context,
            intent: Intent,
            callback: LaunchCallback?,
            listener: LaunchListener?,
            openAsUri: Boolean,
            al: Al?,
            tag: String?,
            options: Bundle?,
        ): Boolean {
            if (openAsUri) {
                val uri: Uri? = intent.getData()
                var intValue: Int
                // callback fires whenever launchUri returns without throwing, whatever code it
                // returns; listener always receives the code. Example: a returned 5 gives
                // onLaunchResult(5) and true, a returned 3 gives onLaunchResult(3) and false, and
                // ActivityNotFoundException gives onLaunchResult(6) and false.
                try {
                    intValue = Client.shared.utils.launchUri(context, uri, options)
                    callback?.onLaunch()
                } catch (e: ActivityNotFoundException) {
                    Logger.warn(e.message)
                    intValue = 6
                }
                listener?.onLaunchResult(intValue)
                // Result 5 marks a successful launch.
                return intValue == 5
            }
            try {
                val uri1: String = intent.toUri(0)
                // The builder capacity adds 21, the length of the prefix "Launching an intent: ",
                // to the URI length so the message fits without regrowing.
                DebugLog.verbose(
                    StringBuilder(uri1.length + 21).append("Launching an intent: ").append(uri1)
                        .toString(),
                )
                // The flag value is cast to Boolean, so a null or non-Boolean value throws rather
                // than falling back to the plain launch.
                val tracked: Boolean = AdsConfig.instance.flags.read(W7_2.Vd) as Boolean
                if (tracked) {
                    Client.shared.utils
                    AdUtils.launchTracked(
                        context,
                        intent,
                        al,
                        tag
                    )
                } else {
                    Client.shared.utils
                    AdUtils.launch(
                        context,
                        intent
                    )
                }
                // Success here means only that no ActivityNotFoundException was thrown; other
                // exceptions are not caught and skip both callback and listener.
                callback?.onLaunch()
                listener?.onLaunched(true)
                return true
            } catch (e2: ActivityNotFoundException) {
                Logger.warn(e2.message)
                listener?.onLaunched(false)
                return false
            }
        }

        @JvmStatic
        fun openOverlayIntent(
            context: Context,
            overlayData: zzc?,
            callback: LaunchCallback?,
            listener: LaunchListener?,
            al: Al?,
            tag: String?,
        ): Boolean {
            var parseInt = 0
            if (overlayData == null) {
                Logger.warn("No intent data for launcher overlay.")
                return false
            }
            // Runs before any field is read on every non-null call, including calls that later
            // return false for an empty URL.
            W7_2.a(context)
            val launchIntent: Intent? = overlayData.h
            if (launchIntent != null) {
                return openIntent(
                    context,
                    launchIntent,
                    callback,
                    listener,
                    overlayData.j,
                    al,
                    tag,
                    overlayData.k,
                )
            }
            val intent = Intent()
            val url = overlayData.b
            // Without a URL there is nothing to view, so the call returns false before openIntent,
            // and neither callback nor listener is told.
            if (TextUtils.isEmpty(url)) {
                Logger.warn("Open GMSG did not contain a URL.")
                return false
            }
            val mimeType = overlayData.c
            // Intent.setData clears any MIME type, so when one is given both are set together with
            // setDataAndType.
            if (!TextUtils.isEmpty(mimeType)) {
                intent.setDataAndType(Uri.parse(url), mimeType)
            } else {
                intent.data = Uri.parse(url)
            }
            intent.action = "android.intent.action.VIEW"
            val packageName = overlayData.d
            if (!TextUtils.isEmpty(packageName)) {
                intent.setPackage(packageName)
            }
            val componentName = overlayData.e
            if (!TextUtils.isEmpty(componentName)) {
                // limit = 2 splits at the first slash only. "pkg/pkg.Main" gives pkg and pkg.Main,
                // and "a/b/c" gives a and b/c. A value with no slash gives one part and makes the
                // call return false.
                val split: List<String> =
                    componentName.split("/".toRegex(), limit = 2)
                if (split.size < 2) {
                    Logger.warn("Could not parse component name from open GMSG: $componentName")
                    return false
                }
                intent.setClassName(split[0], split[1])
            }
            val flagsText = overlayData.f
            if (!TextUtils.isEmpty(flagsText)) {
                // The text must be a decimal Int. "12" adds flags 12, while "0x10" or "abc" is
                // logged, leaves parseInt at 0, and addFlags(0) then changes nothing.
                try {
                    parseInt = flagsText.toInt()
                } catch (e2: NumberFormatException) {
                    Logger.warn("Could not parse intent flags.")
                }
                intent.addFlags(parseInt)
            }
            val config = AdsConfig.instance
            // W4 is checked first and wins when both flags are true, so configureIntent runs only
            // when W4 is false and V4 is true. Both reads are cast to Boolean and throw on null or
            // another type.
            if (config.flags.read(W7_2.W4) as Boolean) {
                intent.addFlags(268435456)
                intent.putExtra("android.support.customtabs.extra.user_opt_out", true)
            } else if (config.flags.read(W7_2.V4) as Boolean) {
                Client.shared.utils
                AdUtils.configureIntent(context, intent)
            }
            return openIntent(
                context, intent,
                callback,
                listener,
                overlayData.j,
                al,
                tag,
                overlayData.k,
            )
        }
    }

    /**
     * No-op hook, and open like the other members here that return fixed values.
     */
    open fun onConfigure(context: Context?) {
    }

    // These six served Lottie's empty keyframes wrapper, whose interface is private to Lottie.
    fun isEmpty(): Boolean {
        return true
    }

    fun isEnabled(f: Float): Boolean {
        return false
    }

    /**
     * Each branch first touches FlagRegistry.flags and a second holder object, then reads one
     * value. It returns Long for 0, String? for 1 and 2, Int for 3, 4 and else, and Boolean for 5
     * to 8. The else branch serves 9 and any other type.
     */
    override fun get(): Any? {
        when (type) {
            0 -> {
                FlagRegistry.flags
                U2_2.b.get()
                // as Long rejects null and other types by throwing; the String? branches below
                // accept null.
                return W2_2.e0.b() as Long
            }
            1 -> {
                FlagRegistry.flags
                U2_2.b.get()
                return W2_2.Y.b() as String?
            }
            2 -> {
                FlagRegistry.flags
                U2_2.b.get()
                return W2_2.k.b() as String?
            }
            3 -> {
                FlagRegistry.flags
                U2_2.b.get()
                // toInt() keeps only the low 32 bits, so a stored 4294967297 becomes 1.
                return (W2_2.X.b() as Long).toInt()
            }
            4 -> {
                FlagRegistry.flags
                U2_2.b.get()
                return (W2_2.B.b() as Long).toInt()
            }
            5 -> {
                FlagRegistry.flags
                B3_2.b.a.a as C3_2
                return D3_2.a.b() as Boolean
            }
            6 -> {
                FlagRegistry.flags
                j3_2.b.a.a as k3_2
                return l3.b.b() as Boolean
            }
            7 -> {
                FlagRegistry.flags
                H3_2.b.get()
                return J3_2.a.b() as Boolean
            }
            8 -> {
                FlagRegistry.flags
                d3_2.b.a.a as e3_2
                return f3_2.b.b() as Boolean
            }
            else -> {
                FlagRegistry.flags
                U2_2.b.get()
                return (W2_2.n0.b() as Long).toInt()
            }
        }
    }

    /**
     * modelClass is ignored, and every call creates a new SimpleViewModel. The second form also
     * ignores its extras.
     */
    override fun <T : S_2> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return SimpleViewModel() as T
    }

    override fun <T : S_2> create(modelClass: Class<T>, extras: ViewModelExtras): T {
        return create(modelClass)
    }

    /**
     * Any argument that is not an N0, including null, fails the cast with an exception; otherwise
     * the result of its b() is returned.
     */
    override fun apply(e: Any?): Any? {
        return (e as N0).b()
    }

    /**
     * canStart and getAdapter always throw IllegalStateException, so nothing may call them on this
     * class.
     */
    fun canStart(f: Float): Boolean {
        throw IllegalStateException("not implemented")
    }

    /**
     * Fixed values for every type: default scale 1.0 and minimum scale 0.0.
     */
    fun getDefaultScale(): Float {
        return 1.0F
    }

    fun getMinScale(): Float {
        return 0.0F
    }

    fun getAdapter(): Keyframe<*> {
        throw IllegalStateException("not implemented")
    }

    /**
     * Always false, whatever context is passed.
     */
    open fun hasPermission(context: Context?): Boolean {
        return false
    }

    /**
     * Only builds the intent, and the caller must start it. The package name and UID extras tell
     * the settings screen which app to show.
     */
    open fun buildNotificationSettingsIntent(activity: Activity): Intent {
        val intent = Intent()
        intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
        intent.putExtra("app_package", activity.packageName)
        intent.putExtra("app_uid", activity.applicationInfo.uid)
        return intent
    }

    open fun shouldOverrideConfig(activity: Activity?, config: Configuration?): Boolean {
        return false
    }

    /**
     * Passes the four arguments unchanged and in order to a new lf; nothing here reads
     * isStretchAllowed or isFeedbackDisabled.
     */
    open fun createLayer(
        versionedParcel: ef,
        iconCompatParcelizer: N6_2,
        isStretchAllowed: Boolean,
        isFeedbackDisabled: nn,
    ): lf {
        return lf(versionedParcel, iconCompatParcelizer, isStretchAllowed, isFeedbackDisabled)
    }

    open fun onStopping(activity: Activity?) {
    }

    /**
     * Each call returns a new RequestManager built from the four arguments in order, with no
     * caching.
     */
    override fun build(
        bitmapPool: com.bumptech.glide.Glide,
        lifecycle: Lifecycle,
        iconCompatParcelizer: com.bumptech.glide.manager.RequestManagerTreeNode,
        renderer: Context,
    ): com.bumptech.glide.RequestManager {
        return com.bumptech.glide.RequestManager(bitmapPool, lifecycle, iconCompatParcelizer, renderer)
    }

    open fun getAudioMode(adjustableViewer: AudioManager?): Int {
        return 0
    }

    /**
     * Looks up the "phone" system service and reads its networkType; the non-null cast throws if
     * the service is null.
     */
    open fun getNetworkType2(context: Context): Int {
        return (context.getSystemService("phone") as TelephonyManager).networkType
    }

    /**
     * Ignores both arguments and always reports 3.
     */
    open fun getNetworkTypeOf(
        context: Context?,
        telephonyManager: TelephonyManager?,
    ): Int {
        return 3
    }

    /**
     * Creates the SecretOldFolderDatabase singleton on the first call and leaves it as is on later
     * calls. The check outside the lock keeps later calls cheap. The check inside stops a caller
     * that waited on this same object from building a second database after another finished.
     */
    open fun initDatabase(application: CoreApplication) {
        if (SecretOldFolderDatabase.instance == null) {
            synchronized(this) {
                if (SecretOldFolderDatabase.instance == null) {
                    // When logging is on, every registered tree gets log(3, message, null), and
                    // the fixed message is set once, on the first tree.
                    if (LogTree.isEnabled()) {
                        val trees = LogRegistry.trees
                        var message: String? = null
                        for (tree in trees) {
                            if (message == null) {
                                if (LogTree.isEnabled()) {
                                    message = "init: storagePath: secret_folder_db"
                                }
                            }
                            tree.log(3, message, null)
                        }
                    }
                    val builder = WallpaperHelper.buildDatabase(
                        application.applicationContext,
                        SecretOldFolderDatabase::class.java,
                        "secret_folder_db"
                    )
                    // The file name "secret_folder_db" and DbCallback(6) are fixed, and
                    // allowMainThreadQueries lets the database be queried from the main thread
                    // without Room's check failing.
                    builder.addCallback(DbCallback(6))
                    builder.allowMainThreadQueries()
                    val database = builder.build()
                    // Published last, so instance stays null if building or the cast throws, and a
                    // later call tries again.
                    SecretOldFolderDatabase.instance = database as SecretOldFolderDatabase
                }
            }
        }
    }
}
