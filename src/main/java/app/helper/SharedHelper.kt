/*
 * Acts as one object behind several callback roles: profile-installer result and diagnostic
 * logging, a settings factory, a list-preference summary provider, a flag-value supplier and a
 * cache loader. The companion also offers two static utilities, one that deletes emoji spans
 * around the cursor and one that launches an ad overlay. The companion holds ten shared instances,
 * one per kind. get returns a flag value whose source depends on kind, and the other members
 * ignore kind. Each database initializer checks its static singleton field, then checks it again
 * under a lock on this instance before building. initCache registers a listener under a lock on
 * CacheRegistry, then notifies the observer held by AppSslHelper.
 */
package app.helper

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.media.MediaCodecInfo
import android.media.MediaCodecList
import android.os.Bundle
import android.text.Editable
import android.text.Selection
import android.text.TextUtils
import android.util.Log
import androidx.preference.ListPreference
import androidx.preference.Preference
import callback.DbCallback
import config.AdsConfig
import app.cache.CacheEntry
import app.cache.CacheRegistry
import app.core.logging.DelegateHolder
import core.Client
import android.view.inputmethod.InputConnection as TextInputConnection
import ads.AdUtils
import app.loading.CacheEntryListener
import app.loading.CacheLoader
import app.logging.LoggerRegistry
import app.observer.CacheInitObserver
import androidx.profileinstaller.ProfileInstaller
import androidx.profileinstaller.ProfileInstaller.DiagnosticsCallback as ProfileCallback
import app.settings.MutableSettings
import app.settings.Settings
import app.settings.SettingsFactory
import app.task.AppSslHelper
import app.wallpaper.util.WallpaperHelper
import com.brinelin.image.filter.database.WatchFilterRMDatabase
import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel
import com.google.android.gms.internal.ads.Al
import com.google.android.gms.internal.ads.S7_2
import com.google.android.gms.internal.ads.W7_2
import com.google.android.gms.internal.measurement.A3_2
import com.google.android.gms.internal.measurement.H3_2
import com.google.android.gms.internal.measurement.J3_2
import com.google.android.gms.internal.measurement.U2_2
import com.google.android.gms.internal.measurement.W2_2
import com.google.android.gms.internal.measurement.X2_2
import com.google.android.gms.internal.measurement.Y2_2
import com.google.android.gms.internal.measurement.Z2_2
import com.google.android.gms.internal.measurement.y3_2
import com.google.android.gms.internal.measurement.z3_2
import com.google.android.gms.internal.play_billing.B_2
import com.brisafen.albumhelper.CoreApplication
import com.brisafen.secret.data.db.SecretFolderDatabase
import java.io.File
import java.io.Serializable

/**
 * One instance serves several callback interfaces; only get depends on kind, and every
 * other method behaves the same for every kind.
 */
open class SharedHelper(
    val kind: Int
) : CacheLoader,
    SettingsFactory,
    ProfileCallback,
    java.util.function.Supplier<Any?>,
    Preference.SummaryProvider<Preference> {

    companion object {
        /**
         * One shared instance per kind from 0 to 9. Kind 9, and any kind outside 0..8, falls
         * through to the last branch of get.
         */
        val kindZero = SharedHelper(0)
        val kindOne = SharedHelper(1)
        val kindTwo = SharedHelper(2)
        val kindThree = SharedHelper(3)
        val kindFour = SharedHelper(4)
        val kindFive = SharedHelper(5)
        val kindSix = SharedHelper(6)
        val kindSeven = SharedHelper(7)
        val kindEight = SharedHelper(8)
        val kindNine = SharedHelper(9)

        var instance: SharedHelper? = null

        /**
         * Deletes the whole emoji span range that meets the window of beforeLength before and
         * afterLength after a collapsed cursor, and returns true only when it deleted. It returns
         * false for a null editable, negative lengths, a missing or non-collapsed selection, a
         * broken surrogate pair in the window, or a window with no EmojiSpan.
         */
        fun deleteEmojiAround(
            connection: TextInputConnection,
            editable: Editable?,
            beforeLength: Int,
            afterLength: Int,
            inCodePoints: Boolean
        ): Boolean {
            var endIndex = -1
            if (editable == null) {
                return false
            }
            if (beforeLength < 0 || afterLength < 0) {
                return false
            }

            // Start and end must be equal, so only a bare cursor is handled and a highlighted
            // range returns false.
            var startIndex = Selection.getSelectionStart(editable)
            var selectionEnd = Selection.getSelectionEnd(editable)
            if (startIndex == -1 || selectionEnd == -1 || startIndex != selectionEnd) {
                return false
            }

            if (inCodePoints) {
                // Walk over whole code points; a broken surrogate pair yields -1
                val length = editable.length
                var beforeCount = kotlin.math.max(beforeLength, 0)
                var foundSurrogate = false
                if (startIndex >= 0 && length >= startIndex && beforeCount >= 0) {
                    while (true) {
                        if (beforeCount == 0) {
                            break
                        }
                        // Trace for "a😀" with the cursor at 3 and beforeLength 1: index 2 is a low
                        // surrogate, so the count is kept and the flag is set. Index 1 is a high
                        // surrogate, so the count drops to 0 and startIndex ends at 1, covering
                        // the whole emoji.
                        startIndex--
                        if (startIndex < 0) {
                            // Running out of text before the count is used up stops at 0 instead
                            // of failing, unless a low surrogate is still waiting for its high
                            // half.
                            startIndex = if (foundSurrogate) -1 else 0
                            break
                        }
                        val previousChar = editable[startIndex]
                        if (foundSurrogate) {
                            if (!Character.isHighSurrogate(previousChar)) {
                                startIndex = -1
                                break
                            }
                            beforeCount--
                            foundSurrogate = false
                        } else if (!Character.isSurrogate(previousChar)) {
                            beforeCount--
                        } else if (Character.isHighSurrogate(previousChar)) {
                            startIndex = -1
                            break
                        } else {
                            foundSurrogate = true
                        }
                    }
                } else {
                    startIndex = -1
                }

                val lengthAfter = editable.length
                var afterCount = kotlin.math.max(afterLength, 0)
                foundSurrogate = false
                // The forward walk mirrors the backward one: a high surrogate sets the flag, and
                // the next char must be a low surrogate before the count drops.
                if (selectionEnd >= 0 && lengthAfter >= selectionEnd && afterCount >= 0) {
                    while (true) {
                        if (afterCount == 0) {
                            endIndex = selectionEnd
                            break
                        }
                        if (selectionEnd >= lengthAfter) {
                            // At the end of the text the window is clamped to the length, but a
                            // high surrogate still waiting for its low half makes it -1.
                            endIndex = if (foundSurrogate) -1 else lengthAfter
                            break
                        }
                        val currentChar = editable[selectionEnd]
                        if (foundSurrogate) {
                            if (!Character.isLowSurrogate(currentChar)) {
                                endIndex = -1
                                break
                            }
                            afterCount--
                            selectionEnd++
                            foundSurrogate = false
                        } else if (!Character.isSurrogate(currentChar)) {
                            afterCount--
                            selectionEnd++
                        } else if (Character.isLowSurrogate(currentChar)) {
                            endIndex = -1
                            break
                        } else {
                            selectionEnd++
                            foundSurrogate = true
                        }
                    }
                } else {
                    endIndex = -1
                }
            } else {
                // In char mode the window is only clamped to the text, e.g. cursor 5 with
                // beforeLength 10 and afterLength 2 in a text of length 6 gives 0..6.
                startIndex = kotlin.math.max(startIndex - beforeLength, 0)
                endIndex = kotlin.math.min(selectionEnd + afterLength, editable.length)
            }

            if (startIndex == -1 || endIndex == -1) {
                return false
            }

            val emojiSpans = editable.getSpans<androidx.emoji2.text.EmojiSpan>(
                startIndex,
                endIndex,
                androidx.emoji2.text.EmojiSpan::class.java
            ) ?: return false

            if (emojiSpans.size <= 0) {
                return false
            }

            // The range grows to cover every span that meets the window, so an emoji only partly
            // inside is removed whole. For example, window 4..5 with a span at 3..7 deletes 3..7.
            var spanStart = startIndex
            var spanEnd = endIndex
            for (span in emojiSpans) {
                spanStart = kotlin.math.min(editable.getSpanStart(span), spanStart)
                spanEnd = kotlin.math.max(editable.getSpanEnd(span), spanEnd)
            }
            spanStart = kotlin.math.max(spanStart, 0)
            spanEnd = kotlin.math.min(spanEnd, editable.length)
            // The batch edit groups the deletion into one edit for the input connection.
            connection.beginBatchEdit()
            editable.delete(spanStart, spanEnd)
            connection.endBatchEdit()
            return true
        }

        /**
         * Either handles the event in place and opens a link through LinkLauncher, or starts
         * AdActivity with the overlay info packed into the intent.
         */
        fun openAdOverlay(
            context: Context,
            overlayInfo: AdOverlayInfoParcel,
            shouldCallOnOverlayOpened: Boolean,
            impressionJson: Al
        ) {
            val eventType = overlayInfo.k

            // When k is 4 and c is null no overlay activity is started. onAdClicked on b and G on
            // u are called when those fields are set, then the link is opened and the method
            // returns.
            if (eventType == 4 && overlayInfo.c == null) {
                val clickListener = overlayInfo.b
                if (clickListener != null) {
                    clickListener.onAdClicked()
                }
                val overlayResult = overlayInfo.u
                if (overlayResult != null) {
                    overlayResult.G()
                }

                val activityContext = overlayInfo.d.I1()
                val overlayUrl = overlayInfo.a
                // The activity from d is used only when a is present, a.j is true and that
                // activity is non-null. Otherwise the context passed in is used.
                val launchContext = if (
                    overlayUrl != null &&
                    overlayUrl.j &&
                    activityContext != null
                ) {
                    activityContext
                } else {
                    context
                }

                val analytics = Client.shared.utils
                val parcelExtra = overlayInfo.i
                val openIntentUrl = if (overlayUrl != null) overlayUrl.i else null
                val siteUrl = overlayInfo.q

                LinkLauncher.openOverlayIntent(
                    launchContext,
                    overlayUrl,
                    parcelExtra,
                    openIntentUrl,
                    impressionJson,
                    siteUrl
                )
                return
            }

            val launchIntent = Intent()
            launchIntent.setClassName(context, "com.google.android.gms.ads.AdActivity")
            launchIntent.putExtra(
                "com.google.android.gms.ads.internal.overlay.useClientJar",
                overlayInfo.m.d
            )
            launchIntent.putExtra("shouldCallOnOverlayOpened", shouldCallOnOverlayOpened)

            // The overlay info travels inside a one-entry Bundle that is stored as an extra under
            // the same key it uses inside the bundle.
            val bundle = Bundle(1)
            bundle.putParcelable("com.google.android.gms.ads.inernal.overlay.AdOverlayInfo", overlayInfo)
            launchIntent.putExtra("com.google.android.gms.ads.inernal.overlay.AdOverlayInfo", bundle)

            if (context !is Activity) {
                launchIntent.addFlags(0x10000000)
            }

            // A flag from AdsConfig picks the launch path. The tracked launch also receives
            // impressionJson and q, while the plain launch gets only the context and intent.
            val overlayFlag: S7_2 = W7_2.Vd
            if ((AdsConfig.instance.flags.a(overlayFlag) as Boolean)) {
                val launcher = Client.shared.utils
                AdUtils.launchTracked(context, launchIntent, impressionJson, overlayInfo.q)
            } else {
                val launcher = Client.shared.utils
                AdUtils.launch(context, launchIntent)
            }
        }
    }

    /**
     * Codes 6, 7 and 8 are failures and are logged as errors together with the throwable. For
     * those codes, throwable must be a Throwable or null, because any other object fails the
     * cast. Unlisted codes, including 9, log an empty message at debug level.
     */
    override fun onResultReceived(resultCode: Int, throwable: Any?) {
        val message: String = when (resultCode) {
            1    -> "RESULT_INSTALL_SUCCESS"
            2    -> "RESULT_ALREADY_INSTALLED"
            3    -> "RESULT_UNSUPPORTED_ART_VERSION"
            4    -> "RESULT_NOT_WRITABLE"
            5    -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6    -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7    -> "RESULT_IO_EXCEPTION"
            8    -> "RESULT_PARSE_EXCEPTION"
            10   -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11   -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
            else -> ""
        }
        if (resultCode == 6 || resultCode == 7 || resultCode == 8) {
            Log.e(
                "ProfileInstaller",
                message,
                throwable as Throwable?
            )
        } else {
            Log.d("ProfileInstaller", message)
        }
    }

    /**
     * The requested bitrate is doubled before configuring, e.g. 2000 becomes 4000. Values above
     * Int.MAX_VALUE / 2 wrap to negative in the Int multiply.
     */
    override fun createSettings(newVideoBitrate: Int): Settings {
        return MutableSettings().apply {
            configure(Integer.valueOf(newVideoBitrate * 2))
        }
    }

    /**
     * Throws ClassCastException unless the preference is a ListPreference. When entry is null or
     * empty, as before any value is chosen, it returns the string resource instead of the entry
     * label.
     */
    override fun provideSummary(preference: Preference): CharSequence? {
        val listPreference = preference as ListPreference
        return if (TextUtils.isEmpty(listPreference.entry)) {
            listPreference.context.getString(2131952315)
        } else {
            listPreference.entry
        }
    }

    /**
     * Every diagnostic is logged at debug level whatever its code, and unknown codes log an empty
     * message.
     */
    override fun onDiagnosticReceived(code: Int, data: Any?) {
        val message: String = when (code) {
            ProfileInstaller.DIAGNOSTIC_CURRENT_PROFILE_EXISTS -> "DIAGNOSTIC_CURRENT_PROFILE_EXISTS"
            ProfileInstaller.DIAGNOSTIC_CURRENT_PROFILE_DOES_NOT_EXIST -> "DIAGNOSTIC_CURRENT_PROFILE_DOES_NOT_EXIST"
            ProfileInstaller.DIAGNOSTIC_REF_PROFILE_EXISTS -> "DIAGNOSTIC_REF_PROFILE_EXISTS"
            ProfileInstaller.DIAGNOSTIC_REF_PROFILE_DOES_NOT_EXIST -> "DIAGNOSTIC_REF_PROFILE_DOES_NOT_EXIST"
            ProfileInstaller.DIAGNOSTIC_PROFILE_IS_COMPRESSED -> "DIAGNOSTIC_PROFILE_IS_COMPRESSED"
            else -> ""
        }
        Log.d("ProfileInstaller", message)
    }

    // These five served ExoPlayer's MediaCodecUtil.MediaCodecListCompat, which is private to it.
    fun isSecurePlaybackSupported(
        feature: String?,
        mimeType: String?,
        info: MediaCodecInfo.CodecCapabilities?
    ): Boolean {
        // Reports support only for the exact pair of the secure-playback feature and video/avc.
        // The capabilities argument is not consulted.
        return "secure-playback" == feature && "video/avc" == mimeType
    }

    /**
     * Returns false for every feature, so no optional codec feature is reported as supported.
     */
    fun isFeatureSupported(
        feature: String?,
        info: MediaCodecInfo.CodecCapabilities?
    ): Boolean = false

    /**
     * getCodecCount and getCodecInfoAt pass straight through to the platform MediaCodecList. Valid
     * indexes run from 0 to getCodecCount() minus 1.
     */
    fun getCodecCount(): Int = MediaCodecList.getCodecCount()

    fun getCodecInfoAt(index: Int): MediaCodecInfo = MediaCodecList.getCodecInfoAt(index)

    /**
     * The platform throws NameNotFoundException when no package with that name is installed. The
     * method is open so a subclass can supply signatures another way.
     */
    @Throws(PackageManager.NameNotFoundException::class)
    open fun getPackageSignatures(manager: PackageManager, packageName: String): Array<Signature> {
        return manager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures
    }

    /**
     * The first null check skips the lock once the database exists. The second stops a thread that
     * waited on the lock from building a second database. allowMainThreadQueries lets callers
     * query it from the UI thread.
     */
    fun initWatchFilterDatabase(application: CoreApplication) {
        if (WatchFilterRMDatabase.instance == null) {
            synchronized(this) {
                if (WatchFilterRMDatabase.instance == null) {
                    val context = application.applicationContext
                    val builder = WallpaperHelper.buildDatabase(
                        context,
                        WatchFilterRMDatabase::class.java,
                        "watch_filter_rm_db"
                    )
                    builder.addCallback(DbCallback(11))
                    builder.allowMainThreadQueries()
                    WatchFilterRMDatabase.instance = builder.build() as WatchFilterRMDatabase
                }
            }
        }
    }

    /**
     * A null storagePath leaves the instance null without building anything, so a later call with
     * a path can still initialize it. For example, "/data/x" becomes "/data/x/secret_folder_db" on
     * a system whose separator is "/".
     */
    fun initSecretFolderDatabase(storagePath: String?, application: CoreApplication) {
        if (SecretFolderDatabase.instance == null) {
            synchronized(this) {
                if (SecretFolderDatabase.instance == null && storagePath != null) {
                    val dbPath = "$storagePath${File.separator}secret_folder_db"

                    // The message is built at most once, on the first pass of the loop, and each
                    // registered logger then receives it at level 3. An empty logger list means it
                    // is never built.
                    if (DelegateHolder.hasLoggers()) {
                        var logMsg: String? = null
                        for (logger in LoggerRegistry.loggers) {
                            if (logMsg == null) {
                                if (DelegateHolder.hasLoggers()) {
                                    logMsg = "init: storagePath: $dbPath"
                                }
                            }
                            logger.logMessage(3, logMsg, null)
                        }
                    }

                    val context = application.applicationContext
                    val builder = WallpaperHelper.buildDatabase(
                        context,
                        SecretFolderDatabase::class.java,
                        dbPath
                    )
                    builder.addCallback(DbCallback(4))
                    builder.allowMainThreadQueries()
                    SecretFolderDatabase.instance = builder.build() as SecretFolderDatabase
                }
            }
        }
    }

    /**
     * Keeps one CacheEntry per key from cl(), creating and storing it on the first call. Every
     * call adds adsCacheEntryListener to that entry, even if it is already there or null. The lock
     * on the CacheRegistry class makes concurrent calls with the same key share one entry.
     */
    fun initCache(
        context: Context,
        readerParams: com.bykv.vk.openvk.IlO.IlO.IlO.EO.a_2?,
        adsCacheEntryListener: CacheEntryListener?
    ) {
        val cache = CacheRegistry.entries

        synchronized(CacheRegistry::class.java) {
            if (readerParams != null) {
                var streamCacheEntry = cache.get(readerParams.cl()) as CacheEntry?
                if (streamCacheEntry == null) {
                    streamCacheEntry = CacheEntry(context, readerParams)
                    cache.put(readerParams.cl(), streamCacheEntry)
                    readerParams.vCE()
                    readerParams.cl()
                }

                streamCacheEntry.addListener(adsCacheEntryListener)
                readerParams.vCE()
                readerParams.cl()
            }
        }

        // The observer is notified after the lock is released, and also when readerParams is null.
        val observer = AppSslHelper.observer
        if (observer != null) {
            (observer as CacheInitObserver).onCacheInitialized()
        }
    }

    /**
     * Always reports false, whatever the codec.
     */
    fun secureDecodersExplicit(): Boolean = false

    /**
     * Returns a boxed value whose type depends on kind: Int for 0, 4 and 5, String for 1, Long for
     * 2, and Boolean for 3, 6, 7, 8 and every other kind. Callers must cast to match their kind.
     */
    override fun get(): Any? {
        when (kind) {
            0 -> {
                val flagRegistry = FlagRegistry.entries
                U2_2.b.get()
                // Long.toInt keeps the low 32 bits, so a stored value beyond the Int range wraps,
                // e.g. 4294967297 becomes 1.
                return (W2_2.p.b() as Long).toInt()
            }
            1 -> {
                val flagRegistry2 = FlagRegistry.entries
                U2_2.b.get()
                return W2_2.D.b() as String
            }
            2 -> {
                val flagRegistry3 = FlagRegistry.entries
                U2_2.b.get()
                return W2_2.Z.b() as Long
            }
            3 -> {
                val flagRegistry4 = FlagRegistry.entries
                U2_2.b.get()
                return W2_2.c.b() as Boolean
            }
            4 -> {
                val flagRegistry5 = FlagRegistry.entries
                U2_2.b.get()
                return (W2_2.i0.b() as Long).toInt()
            }
            5 -> {
                val flagRegistry6 = FlagRegistry.entries
                // Unlike kinds 0 to 4, this branch reads its holder through a cast rather than
                // calling get before it reads the value.
                val flagHolder = X2_2.b.a.a as Y2_2
                return (Z2_2.a.b() as Long).toInt()
            }
            6 -> {
                val flagRegistry7 = FlagRegistry.entries
                H3_2.b.get()
                return J3_2.f.b() as Boolean
            }
            7 -> {
                val flagRegistry8 = FlagRegistry.entries
                H3_2.b.get()
                return J3_2.b.b() as Boolean
            }
            8 -> {
                val flagRegistry9 = FlagRegistry.entries
                H3_2.b.get()
                return J3_2.d.b() as Boolean
            }
            else -> {
                // Kind 9, and any kind outside 0..8, lands here and reads a Boolean from A3_2.
                val flagRegistry10 = y3_2.b.a.a as z3_2
                return A3_2.a.b() as Boolean
            }
        }
    }
}
