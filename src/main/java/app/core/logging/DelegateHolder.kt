/*
 * Holds one untyped delegate that each constructor or caller sets, and each method casts to the
 * one type it needs. The same class can therefore serve as a preferences holder, a log tree, a
 * task or latch listener, a billing result callback, an insets listener, a Retrofit callback, a
 * Matroska element handler or a download response handler. Which methods work depends only on what
 * delegate holds: a method whose cast does not match throws ClassCastException. Logging runs from
 * the companion's logDebug and logError through LoggerRegistry.loggers into each tree's
 * logMessage, then into the protected log hook. The Matroska handlers share state kept on the
 * MkvExtractor, such as blockState, currentTrack and the cue arrays, so they must be called in
 * element order: the start element first, then its integer or binary content.
 */
package app.core.logging

import app.core.dialog.ActionRunner
import adbridge.AdEventRelay
import app.ads.util.AdLogger
import adsignal.SignalData
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Typeface
import android.net.Uri
import android.os.RemoteException
import android.os.ResultReceiver
import android.util.Log
import android.view.View
import android.widget.ImageView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.core.content.ContextCompat
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.datastore.core.CorruptionException
import base.BaseActivity
import ads.monitor.ResultCallback
import com.android.billingclient.api.ProxyBillingActivityV2
import com.bytedance.sdk.component.MY.IlO.MY_2
import com.bytedance.sdk.component.MY.IlO.bWL
import com.bytedance.sdk.component.MY.IlO.ea
import com.google.android.exoplayer2.ParserException
import com.google.android.exoplayer2.extractor.ExtractorInput
import com.google.android.exoplayer2.extractor.SeekMap
import com.google.android.exoplayer2.extractor.TrackOutput
import com.google.android.exoplayer2.util.Assertions
import com.google.android.exoplayer2.util.LongArray
import com.google.android.exoplayer2.video.ColorInfo
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.gms.internal.ads.Rd
import com.google.android.gms.internal.ads.kj
import com.google.android.gms.internal.ads.oA
import com.google.android.gms.internal.ads.zzaqd
import com.google.android.gms.internal.measurement.C1_2
import com.google.android.gms.internal.play_billing.zze
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.dynamic.ObjectWrapper
import com.google.android.material.internal.CollapsingTextHelper
import com.brisafen.common.feedback.FeedbackActivity
import config.AppConfig
import app.dialogs.CountdownDialog
import download.FileDownloadTask
import feedbackui.FeedbackUiTask
import loggers.LoggerRegistry
import mkv.MkvExtractor
import mkv.MkvTrack
import sheet.EdgeToEdgeCallback
import sheet.SheetDialog
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.io.PrintWriter
import java.io.RandomAccessFile
import java.io.StringWriter
import java.util.Arrays
import java.util.LinkedHashMap
import java.util.Objects
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicInteger
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Generic delegate holder to host delegates in cases where multiple delegates need to be mixed.
 */
open class DelegateHolder : OnCompleteListener<Any?>,
    ActivityResultCallback<Any?>, OnApplyWindowInsetsListener, ResultCallback, Callback<Any?> {
    /**
     * The one object every method works through. It is public and mutable so that callers and the
     * dialog methods can replace it, and its runtime type must match the cast in whichever method
     * is called next.
     */
    @JvmField
    var delegate: Any? = null



    /**
     * Opens the private preferences file as the delegate, then uses a marker file in the no-backup
     * directory to tell a restored install from a normal start.
     */
    constructor(context: Context) {
        delegate = context.getSharedPreferences("com.google.android.gms.appid", Context.MODE_PRIVATE)

        val backupDir: File = ContextCompat.getNoBackupFilesDir(context)!!
        val noBackupFlagFile =
            File(backupDir, "com.google.android.gms.appid-no-backup")
        // The marker lives in the no-backup directory, which is not restored with app data. If it
        // is missing while the preferences still have entries, the preferences came back without
        // it.
        if (!noBackupFlagFile.exists()) {
            var ret: Boolean
            try {
                ret = noBackupFlagFile.createNewFile()
            } catch (e: IOException) {
                if (Log.isLoggable("FirebaseMessaging", Log.DEBUG)) {
                    Log.d("FirebaseMessaging", "Error creating file in no backup dir: " + e.message)
                }
                // A failed create counts the same as an existing marker, so the preferences are
                // kept.
                ret = false
            }
            // Preferences are cleared only when this call created the marker and the store already
            // holds entries. On a fresh install the store is empty, so nothing is cleared.
            if (ret && !isEmpty) {
                Log.i("FirebaseMessaging", "App restored, clearing state")
                clearPreferences()
            }
        }
    }

    /**
     * commit writes synchronously, so the clear is on disk before the constructor returns. It
     * locks this instance, as isEmpty does.
     */
    @Synchronized
    open fun clearPreferences() {
        (delegate as SharedPreferences).edit().clear().commit()
    }

    /**
     * Valid only while delegate is the SharedPreferences set by the Context constructor.
     */
    private val isEmpty: Boolean
        private get() {
            synchronized(this) { return (delegate as SharedPreferences).getAll().isEmpty() }
        }

    /**
     * Leaves delegate null. Only showProgressDialog and showErrorDialog accept a null delegate,
     * and the Activity-based onFailure does nothing with one.
     */
    constructor()

    /**
     * The handler stored here is what handleCorruption later invokes.
     */
    constructor(onCorruption: (CorruptionException) -> Any?) {
        delegate = onCorruption
    }

    constructor(target: Any?) {
        delegate = target
    }

    /**
     * Chooses the delegate by code: 4 gives an AtomicInteger starting at 0, and 28 gives an
     * access-ordered LinkedHashMap whose iteration runs from least to most recently accessed. Any
     * other value gives a ThreadLocal, the type logMessage expects for its pending tag.
     */
    constructor(i: Int) {
        delegate = when (i) {
            4 -> AtomicInteger(
                0
            )
            28 -> LinkedHashMap<Any, Any>(
                0,
                0.75f,
                /* accessOrder= */true
            )
            else -> ThreadLocal<Any>()
        }
    }

    /**
     * Builds the final text from the message and an optional throwable, then hands both to the
     * protected log hook with the tag read from the ThreadLocal delegate. The tag is removed
     * before the logger check, so a tag set for a call that is then dropped does not carry into
     * the next call on this thread.
     */
    open fun logMessage(priority: Int, message: String?, t: Throwable?) {
        @Suppress("UNCHECKED_CAST")
        val tl: ThreadLocal<String?> = delegate as ThreadLocal<String?>
        // A pending explicit tag is consumed by every log call.
        val tag = tl.get()
        if (tag != null) {
            tl.remove()
        }
        // With no registered loggers, no stack trace is rendered.
        if (!hasLoggers()) return
        val ss = message
        val finalMessage: String = when {
            // A null or empty message with no throwable is dropped. With a throwable present, the
            // stack trace alone becomes the text.
            ss.isNullOrEmpty() -> {
                if (t == null) {
                    return
                }
                // 256 is only the starting capacity; StringWriter grows as needed.
                val sw = StringWriter(256)
                val pw = PrintWriter(sw, false)
                t.printStackTrace(pw)
                pw.flush()
                sw.toString()
            }
            t != null -> {
                val sw = StringWriter(256)
                val pw = PrintWriter(sw, false)
                t.printStackTrace(pw)
                pw.flush()
                val stackTrace = sw.toString()
                // Example: message "x" with an exception gives "x", a newline, then the full stack
                // trace.
                ss.plus("\n" + stackTrace)
            }
            else -> ss
        }
        // Passes the throwable as well as the rendered text, so an override can use either one.
        log(priority, tag, finalMessage, t)
    }

    /** Logs through this tree; write and emit are the same call under the names some callers use. */
    fun log(priority: Int, message: String?, t: Throwable?) = logMessage(priority, message, t)
    fun write(priority: Int, message: String?, t: Throwable?) = logMessage(priority, message, t)
    fun emit(priority: Int, message: String?, t: Throwable?) = logMessage(priority, message, t)
    /**
     * These report whether any logger is registered globally, not anything about this instance.
     */
    fun isLoggable() = hasLoggers()
    fun isEnabled() = hasLoggers()

    /** Receives each prepared message; a plain holder prints nothing, the debug tree writes to Log. */
    protected open fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
    }

    companion object {
        @JvmStatic
        fun logDebug(message: () -> Any?) {
            if (hasLoggers()) {
                var text: String? = null
                for (logger in LoggerRegistry.loggers) {
                    // The message is built only once, for the first logger.
                    if (text == null && hasLoggers()) {
                        text = message() as String?
                    }
                    // 3 is Log.DEBUG. Each logger gets the same text with no throwable, so a null
                    // or empty text is dropped inside logMessage.
                    logger.logMessage(3, text, null)
                }
            }
        }

        @JvmStatic
        fun logError(message: () -> Any?) {
            if (hasLoggers()) {
                var text: String? = null
                for (logger in LoggerRegistry.loggers) {
                    if (text == null && hasLoggers()) {
                        text = message() as String?
                    }
                    logger.logMessage(6, text, null)
                }
            }
        }

        @JvmStatic
        fun hasLoggers() = LoggerRegistry.loggers.isNotEmpty()

        // The same check, and the same debug-level logDebug, under the names other callers use.
        fun isLoggable() = hasLoggers()
        fun isEnabled() = hasLoggers()
        fun isLogEnabled() = hasLoggers()
        fun isLoggingEnabled() = hasLoggers()
        @JvmStatic fun debug(message: () -> Any?) = logDebug(message)
        @JvmStatic fun logDeferred(message: () -> Any?) = logDebug(message)
        fun log(message: () -> Any?) = logDebug(message)
        fun logLazy(message: () -> Any?) = logDebug(message)
        fun debugLazy(message: () -> Any?) = logDebug(message)
        fun catFileDebug(message: () -> Any?) = logDebug(message)
        fun track(message: () -> Any?) = logDebug(message)
        fun submit(message: () -> Any?) = logDebug(message)
        fun postEvent(message: () -> Any?) = logDebug(message)
        fun post(message: () -> Any?) = logDebug(message)

        // The forest, for callers that reach it through this class.
        val trees get() = LoggerRegistry.trees
        val loggers get() = LoggerRegistry.loggers
        /**
         * logger, forest and registry return the LoggerRegistry object itself, while trees and
         * loggers return its collections.
         */
        val logger get() = LoggerRegistry
        val forest get() = LoggerRegistry
        val registry get() = LoggerRegistry
    }

    fun a(i: Int) {
    }

    /**
     * Forwards to the handler given to the lambda constructor and returns its result unchanged.
     * Any other delegate type fails the cast.
     */
    fun handleCorruption(exception: CorruptionException): Any? {
        @Suppress("UNCHECKED_CAST")
        return (delegate as (CorruptionException) -> Any?)(exception)
    }

    /**
     * Dismisses the dialog from an earlier call if it is still showing, then builds and shows a
     * new CountdownDialog. Its title depends on isExtracting, and its message depends on
     * isExtracting and, when not extracting, on isSuccess.
     */
    open fun showProgressDialog(activity: BaseActivity, isExtracting: Boolean, isSuccess: Boolean, onAction: () -> Unit) {
        // delegate must be null or a CountdownDialog here; a holder built around anything else
        // fails this cast.
        val shown = delegate as CountdownDialog?
        if (shown != null && shown.isShowing) {
            shown.dismiss()
        }
        val title: String = if (isExtracting) activity.resources.getString(2131951834) else activity.resources.getString(2131951836)
        val message: String = if (isExtracting) {
            activity.resources.getString(2131951833)
        }
        else {
            if (isSuccess) activity.resources.getString(2131951835) else activity.resources.getString(
                2131951837
            )
        }
        val countdownDialog = CountdownDialog(activity).apply {
            this.title = title
            this.message = message
            // Example: a success stays up for 3000 ms. Otherwise it is 200 ms when
            // AppConfig.delayDialogs is set, or 0.
            this.durationMillis = if (isSuccess) 3000L else if (AppConfig.delayDialogs) 200L else 0L
            // ActionRunner gets 0 here and 1 in showErrorDialog, and both wrap the same kind of
            // onAction.
            callback = ActionRunner(0, onAction)
        }
        // Stored so the next call to either dialog method can find and dismiss it.
        delegate = countdownDialog
        C1_2.q(countdownDialog)
    }


    /**
     * Follows the same dismiss, build, store and show order as showProgressDialog, but never uses
     * the 3000 ms success duration.
     */
    open fun showErrorDialog(activity: BaseActivity, isExtracting: Boolean, msg: String?, onAction: () -> Unit) {

        val shown = delegate as CountdownDialog?
        if (shown != null && shown.isShowing) {
            shown.dismiss()
        }
        val title: String = if (isExtracting) activity.resources.getString(2131951839) else activity.resources.getString(2131951841)
        // Example: a null msg while extracting picks the extracting default body. A msg such as
        // "Disk full" is shown as given, whatever isExtracting is.
        val bodyMessage: String = if (msg == null) if (isExtracting) {
            activity.resources.getString(2131951838)
        } else activity.resources.getString(2131951840) else msg
        val countdownDialog = CountdownDialog(activity).apply {
            this.title = title
            this.message = bodyMessage
            durationMillis = if (AppConfig.delayDialogs) 200L else 0L
            callback = ActionRunner(1, onAction)
        }
        delegate = countdownDialog
        C1_2.q(countdownDialog)
    }


    /** The billing activity keeps its result receiver in a private field (zzc in billing 7.1.1). */
    private val ProxyBillingActivityV2.v: ResultReceiver?
        get() = ProxyBillingActivityV2::class.java.getDeclaredField("zzc").also { it.isAccessible = true }.get(this) as ResultReceiver?

    override fun onActivityResult(o: Any?) {
        // The delegate must be the billing proxy activity. The response code is taken from the
        // result Intent and sent with its extras to the receiver found through reflection, and
        // then the activity finishes.
        val result = o as ActivityResult

        val trustedActivity = delegate as ProxyBillingActivityV2
        val data = result.data
        val responseCode: Int = zze.zzf(data, "ProxyBillingActivityV2").responseCode

        // The receiver is found by field name through reflection, so if the field is absent,
        // getDeclaredField throws NoSuchFieldException here.
        val resultReceiver: ResultReceiver? = trustedActivity.v
        // The send happens before the result checks, so the receiver gets the outcome whether or
        // not it succeeded. A null receiver skips the send.
        resultReceiver?.send(responseCode, data?.getExtras())

        val resultCode = result.resultCode
        // Either a non-OK activity result or a non-zero billing response code is enough to log.
        if (resultCode != Activity.RESULT_OK || responseCode != 0) {
            zze.zzl(
                "ProxyBillingActivityV2",
                "Alternative billing only dialog finished with resultCode "
                    + resultCode
                    + " and billing's responseCode: "
                    + responseCode)
        }
        // Always finish activity
        trustedActivity.finish()

    }

    /**
     * Needs a kj delegate and a SignalData argument; any other type fails one of the casts.
     */
    fun e(o: Any?) {
        (delegate as kj).g1(o as SignalData)
    }

    fun d(i: Int) {
    }

    /**
     * Reports a failure with the milliseconds elapsed since startTime. Example: a startTime 1500
     * ms ago gives 1500.
     */
    fun f(i: Int, startTime: Long, message: String?) {
        val elapsed = System.currentTimeMillis() - startTime
        (delegate as RequestTracker).listener.reportError(i, elapsed, null, null, message)
    }

    /**
     * Goes through the companion logger, so the line is dropped when no logger is registered.
     */
    override fun onSuccess() {
        logDebug { "onSuccess: " }
    }

    /**
     * Does nothing when the relay has no adListener set.
     */
    fun h(channel: Int, id: String?, name: String?, isScanning: Boolean) {
        val relay = delegate as AdEventRelay
        relay.adListener?.S()

    }

    /**
     * The success counterpart of f, and elapsed is computed the same way from
     * System.currentTimeMillis.
     */
    fun l(i: Int, startTime: Long) {
        val elapsed = System.currentTimeMillis() - startTime
        (delegate as RequestTracker).listener.reportSuccess(i, elapsed)
    }

    /**
     * Rebuilds the edge-to-edge callback from the latest insets each time they arrive. The old
     * callback is removed from the sheet behavior first, so only the newest stays registered. The
     * insets are returned unchanged, so views further down still receive them.
     */
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val dialog = delegate as SheetDialog
        val previousCallback = dialog.edgeToEdgeCallback
        // This is null the first time through, before any callback exists.
        if (previousCallback != null) {
            dialog.behavior.removeBottomSheetCallback(previousCallback)
        }
        val callback = EdgeToEdgeCallback(dialog.sheetContainer, insets)
        dialog.edgeToEdgeCallback = callback
        // The new callback is attached to the window before it is registered with the behavior.
        callback.attachWindow(dialog.window)
        // The behavior adds a callback only once.
        dialog.behavior.addBottomSheetCallback(dialog.edgeToEdgeCallback!!)
        return insets
    }

    /**
     * Wraps the throwable's message with 6 into an oA and passes it to f1 while holding the
     * delegate's monitor. This keeps it from running alongside other code that locks the same
     * object.
     */
    fun k(e: Throwable) {
        val callback = delegate as kj
        val message = e.message
        synchronized(callback) { callback.f1(oA(message, 6)) }
    }

    /**
     * Opens the store listing for the app when a task fails; the exception is not inspected.
     * delegate must be an Activity or null, and null does nothing.
     */
    override fun onFailure(e: Exception) {
        val mContext: Context? = delegate as Activity?
        if (mContext != null) {
            try {
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse("https://play.google.com/store/apps/details?id=com.example.videoapp")
                // Prefer the Play Store app when it is installed.
                val hasStore = try {
                    // getApplicationInfo throws NameNotFoundException when the package is missing,
                    // and the catch turns that into false.
                    mContext.packageManager.getApplicationInfo("com.android.vending", 0) != null
                } catch (t: Throwable) {
                    false
                }
                if (hasStore) {
                    // Pinning the package makes startActivity throw ActivityNotFoundException when
                    // that app cannot handle the intent, which falls through to the retry below.
                    intent.setPackage("com.android.vending")
                }
                mContext.startActivity(intent)
            } catch (ex: ActivityNotFoundException) {
                try {
                    // Retries the same URL without a package, so any handler of the link can open
                    // it. A second failure is printed and swallowed.
                    mContext.startActivity(
                        Intent(
                            Intent.ACTION_VIEW, Uri.parse(
                                "https://play.google.com/store/apps/details?id=com.example.videoapp"
                            )
                        )
                    )
                } catch (ex2: ActivityNotFoundException) {
                    ex2.printStackTrace()
                }
            } catch (ex: Exception) {
                // Any other exception from either launch is printed and swallowed, so this method
                // never throws.
                ex.printStackTrace()
            }
        }
    }

    fun n(i: Int, f: Float) {
    }

    /**
     * Counts down whether the task succeeded or failed. How many completions a waiting thread
     * needs is set by the latch's initial count.
     */
    override fun onComplete(task: Task<Any?>)
    {
        (delegate as CountDownLatch).countDown()
    }

    /**
     * Needs a CollapsingTextHelper delegate; a null typeface is passed on unchanged.
     */
    fun o(typeface: Typeface?) {
        val textHelper = delegate as CollapsingTextHelper
        textHelper.setCollapsedTypeface(typeface)
    }

    /**
     * Applies one unsigned integer element to the MkvExtractor in delegate. Version and encoding
     * checks throw ParserException for values they do not accept. Track fields are written to
     * currentTrack after assertInTrackEntry, and timing values go through scaleTimecodeToUs. Any
     * id not listed is ignored.
     */
    @Throws(ParserException::class)
    open fun parseIntegerElement(type: Int, value: Long) {
        val result = delegate as MkvExtractor
        when (type) {
            // Each of these content-encoding checks accepts a single value, and any other value
            // stops parsing.
            20529 ->
                if (value != 0L) {
                    throw ParserException.createForMalformedContainer(
                        "ContentEncodingOrder $value not supported", null
                    )
                }
            20530 ->
                if (value != 1L) {
                    throw ParserException.createForMalformedContainer(
                        "ContentEncodingScope $value not supported", null
                    )
                }
            // assertInTrackEntry runs before currentTrack is touched, so an element outside a
            // track entry is rejected without changing any track.
            131 -> {
                result.assertInTrackEntry(type)
                result.currentTrack.type = value.toInt()
            }
            136 -> {
                result.assertInTrackEntry(type)
                result.currentTrack.flagDefault = value == 1L
            }
            155 -> result.blockDurationUs = result.scaleTimecodeToUs(value)
            159 -> {
                result.assertInTrackEntry(type)
                result.currentTrack.channelCount = value.toInt()
            }
            176 -> {
                result.assertInTrackEntry(type)
                result.currentTrack.width = value.toInt()
            }
            179 -> {
                result.assertInCues(type)
                // Cue times are appended in file order, and cueClusterPositions gets a matching
                // entry per cue point at id 241.
                result.cueTimesUs.add(result.scaleTimecodeToUs(value))
            }
            186 -> {
                result.assertInTrackEntry(type)
                result.currentTrack.height = value.toInt()
            }
            215 -> {
                result.assertInTrackEntry(type)
                result.currentTrack.number = value.toInt()
            }
            231 -> result.clusterTimecodeUs = result.scaleTimecodeToUs(value)
            238 -> result.blockAdditionalId = value.toInt()
            241 ->
                // Only the first cluster position of a cue point is kept.
                if (!result.seenClusterPositionForCurrentCuePoint) {
                    // assertInCues runs only for the first position of a cue point, so a later
                    // duplicate is skipped without being checked.
                    result.assertInCues(type)
                    result.cueClusterPositions.add(value)
                    result.seenClusterPositionForCurrentCuePoint = true
                }
            // Only the presence of this element matters and its value is ignored.
            // parseStartElement clears the flag at id 160 for each block group.
            251 -> result.blockHasReferenceBlock = true
            16871 -> {
                result.assertInTrackEntry(type)
                result.currentTrack.blockAddIdType = value.toInt()
            }
            16980 ->
                if (value != 3L) {
                    throw ParserException.createForMalformedContainer(
                        "ContentCompAlgo $value not supported", null
                    )
                }
            // Accepts read versions 1 and 2. Example: 3 throws.
            17029 ->
                if (value < 1 || value > 2) {
                    throw ParserException.createForMalformedContainer(
                        "DocTypeReadVersion " + value + " not supported", null
                    )
                }
            17143 ->
                if (value != 1L) {
                    throw ParserException.createForMalformedContainer(
                        "EBMLReadVersion " + value + " not supported", null
                    )
                }
            18401 ->
                if (value != 5L) {
                    throw ParserException.createForMalformedContainer(
                        "ContentEncAlgo $value not supported", null
                    )
                }
            18408 ->
                if (value != 1L) {
                    throw ParserException.createForMalformedContainer(
                        "AESSettingsCipherMode " + value + " not supported", null
                    )
                }
            // The stored value is relative to the segment content, so adding
            // segmentContentPosition makes it absolute. Example: 100 with segment content at 40
            // gives 140.
            21420 -> result.seekEntryPosition = value + result.segmentContentPosition
            21432 -> {
                val mode = value.toInt()
                result.assertInTrackEntry(type)
                // Maps the file's codes to the track's own: 0 to 0, 1 to 2, 3 to 1 and 15 to 3.
                // Any other code keeps the -1 default set in parseStartElement.
                when (mode) {
                    0 -> result.currentTrack.stereoMode = 0
                    1 -> result.currentTrack.stereoMode = 2
                    3 -> result.currentTrack.stereoMode = 1
                    15 -> result.currentTrack.stereoMode = 3
                    else -> {}
                }
            }
            21680 -> {
                result.assertInTrackEntry(type)
                result.currentTrack.displayWidth = value.toInt()
            }
            21682 -> {
                result.assertInTrackEntry(type)
                result.currentTrack.displayUnit = value.toInt()
            }
            21690 -> {
                result.assertInTrackEntry(type)
                result.currentTrack.displayHeight = value.toInt()
            }
            21930 -> {
                result.assertInTrackEntry(type)
                result.currentTrack.flagForced = value == 1L
            }
            21998 -> {
                result.assertInTrackEntry(type)
                result.currentTrack.maxBlockAdditionId = value.toInt()
            }
            22186 -> {
                result.assertInTrackEntry(type)
                result.currentTrack.codecDelayNs = value
            }
            22203 -> {
                result.assertInTrackEntry(type)
                result.currentTrack.seekPreRollNs = value
            }
            25188 -> {
                result.assertInTrackEntry(type)
                result.currentTrack.audioBitDepth = value.toInt()
            }
            30321 -> {
                result.assertInTrackEntry(type)
                // Codes 0 to 3 are copied as they are; any other code keeps the -1 default.
                when (value.toInt()) {
                    0 -> result.currentTrack.projectionType = 0
                    1 -> result.currentTrack.projectionType = 1
                    2 -> result.currentTrack.projectionType = 2
                    3 -> result.currentTrack.projectionType = 3
                    else -> {}
                }
            }
            2352003 -> {
                result.assertInTrackEntry(type)
                result.currentTrack.defaultSampleDurationNs = value.toInt()
            }
            // Stored as read, with no conversion.
            2807729 -> result.timecodeScale = value
            21945 -> {
                result.assertInTrackEntry(type)
                // Swaps the two known codes, 1 becoming 2 and 2 becoming 1. Other codes keep the
                // -1 default.
                when (value.toInt()) {
                    1 -> result.currentTrack.colorRange = 2
                    2 -> result.currentTrack.colorRange = 1
                    else -> {}
                }
            }
            21946 -> {
                result.assertInTrackEntry(type)
                // Codes 1, 6 and 7 share one transfer value. Unknown codes give -1 and leave the
                // track's default in place.
                val colorTransfer =
                    when (value.toInt()) {
                        1, 6, 7 -> 3
                        16 -> 6
                        18 -> 7
                        else -> -1
                    }
                if (colorTransfer != -1) {
                    result.currentTrack.colorTransfer = colorTransfer
                }
            }
            21947 -> {
                result.assertInTrackEntry(type)
                // hasColorInfo is set even when the primaries code is unknown and colorSpace stays
                // -1.
                result.currentTrack.hasColorInfo = true
                val colorSpace = ColorInfo.isoColorPrimariesToColorSpace(value.toInt())
                if (colorSpace != -1) {
                    result.currentTrack.colorSpace = colorSpace
                }
            }
            21948 -> {
                result.assertInTrackEntry(type)
                // These two override the defaults of 1000 and 200 set when the track entry opened.
                result.currentTrack.maxContentLuminance = value.toInt()
            }
            21949 -> {
                result.assertInTrackEntry(type)
                result.currentTrack.maxFrameAverageLuminance = value.toInt()
            }
        }
    }

    /**
     * Handles binary elements. Ids 161 and 163 run a resumable state machine on blockState: 0
     * reads the track number, 1 reads the timecode, flags and lacing sizes, and 2 writes samples.
     * blockSampleIndex records how far writing got, so a repeated call continues without rereading
     * the header. Other ids copy or skip their payload into the current track or the seek state,
     * and an unhandled id throws.
     */
    @Throws(IOException::class)
    open fun parseBinaryElement(type: Int, contentSize: Int, input: ExtractorInput) {
        val result = delegate as MkvExtractor
        val tracks = result.tracks
        // Counts the header bytes held in scratch after the track number: 3 for timecode and
        // flags, 4 once the sample count is read, and more with each lacing-size byte.
        var headerSize = 4
        if (type == 161 || type == 163) {
            val scratch = result.scratch
            if (result.blockState == 0) {
                val varintReader = result.varintReader
                // Reads a varint of up to 8 bytes with its length marker removed. Its byte length
                // is kept so it can be subtracted from contentSize later.
                result.blockTrackNumber = varintReader.readUnsignedVarint(input, false, true, 8).toInt()
                result.blockTrackNumberLength = varintReader.lastLength
                result.blockDurationUs = -9223372036854775807L
                result.blockState = 1
                scratch.reset(0)
            }
            // A block for a track number not in the track list is skipped in full, and the state
            // resets for the next block.
            val track = tracks.get(result.blockTrackNumber) as MkvTrack?
            if (track == null) {
                input.skipFully(contentSize - result.blockTrackNumberLength)
                result.blockState = 0
                return
            }
            Objects.requireNonNull(track.output)
            if (result.blockState == 1) {
                // Read the relative timecode (2 bytes) and flags (1 byte).
                result.readScratch(input, 3)
                // Bits 1 and 2 of the flags byte give the lacing kind: 0 none, 1 runs of 255, 2
                // fixed size, 3 varint deltas. Example: flags 0x06 give 3.
                val lacing: Int = (scratch.data[2].toInt() and 0x06) shr 1
                if (lacing == 0) {
                    result.blockSampleCount = 1
                    // The size array is reused across blocks and only ever grows, so it can be
                    // longer than blockSampleCount.
                    var sizes = result.blockSampleSizes
                    if (sizes == null) {
                        sizes = IntArray(1)
                    } else if (sizes.size < 1) {
                        sizes = IntArray(Math.max(sizes.size * 2, 1))
                    }
                    result.blockSampleSizes = sizes
                    // The single sample fills what remains after the track number, timecode and
                    // flags. Example: contentSize 100 with a 1-byte track number gives 96.
                    sizes[0] = contentSize - result.blockTrackNumberLength - 3
                }
                else {
                    // Read the sample count (1 byte).
                    result.readScratch(input, 4)
                    // The byte stores the count minus one. Example: 0x03 means 4 samples.
                    val sampleCount = (scratch.data[3].toInt() and 0xFF) + 1
                    result.blockSampleCount = sampleCount
                    var sizes = result.blockSampleSizes
                    if (sizes == null) {
                        sizes = IntArray(sampleCount)
                    } else if (sizes.size < sampleCount) {
                        sizes = IntArray(Math.max(sizes.size * 2, sampleCount))
                    }
                    result.blockSampleSizes = sizes
                    if (lacing == 2) {
                        // Fixed-size lacing: all samples share the remaining size evenly.
                        val blockLacingSampleSize: Int = contentSize - result.blockTrackNumberLength - 4
                        // Integer division drops any remainder. Example: 4 samples in 99 bytes get
                        // 24 each.
                        Arrays.fill(sizes, 0, result.blockSampleCount, blockLacingSampleSize / result.blockSampleCount)
                    }
                    else if (lacing == 1) {
                        // Each size is a run of 255 bytes ended by a smaller byte.
                        var totalSamplesSize: Int = 0
                        // Only the first count minus one sizes are in the header; the last is
                        // whatever remains.
                        for (i in 0..<(result.blockSampleCount - 1)) {
                            result.blockSampleSizes[i] = 0
                            var byteValue : Int
                            do {
                                result.readScratch(input, ++headerSize)
                                byteValue = scratch.data[headerSize - 1].toInt() and 0xFF
                                // Example: bytes 255, 255, 10 give a size of 520.
                                result.blockSampleSizes[i] += byteValue
                            } while (byteValue == 255)
                            totalSamplesSize += result.blockSampleSizes[i]
                        }
                        // Example: contentSize 1000, a 1-byte track number, headerSize 7 and
                        // stored sizes totalling 600 leave 392 for the last sample.
                        result.blockSampleSizes[result.blockSampleCount - 1] =
                            contentSize - result.blockTrackNumberLength - headerSize - totalSamplesSize
                    }
                    else if (lacing == 3) {
                        // Sizes are varints; all but the first are signed deltas to the previous size.
                        var totalSamplesSize: Int = 0
                        for (i in 0..<(result.blockSampleCount - 1)) {
                            result.blockSampleSizes[i] = 0
                            // readPosition starts just past the varint's first byte, which holds
                            // the length marker.
                            var readPosition = headerSize + 1
                            result.readScratch(input, readPosition)
                            // A zero first byte has no marker bit, so its length cannot be found.
                            if (scratch.data[headerSize].toInt() == 0) {
                                throw ParserException.createForMalformedContainer("No valid varint length mask found", null)
                            }
                            var lengthMask = 0
                            var value: Long
                            while (true) {
                                if (lengthMask >= 8) {
                                    value = 0L
                                    headerSize = readPosition
                                    break
                                }
                                // The number of zero bits before the marker bit is the number of
                                // extra bytes that follow.
                                val mask = 1 shl (7 - lengthMask)
                                if ((scratch.data[headerSize].toInt() and mask) == 0) {
                                    lengthMask++
                                    continue
                                }
                                val end = readPosition + lengthMask
                                result.readScratch(input, end)
                                // Clears the marker bit, then appends the following bytes
                                // big-endian.
                                value = (scratch.data[headerSize].toInt() and 0xFF and mask.inv()).toLong()
                                while (readPosition < end) {
                                    value = (value shl 8) or (scratch.data[readPosition].toLong() and 0xFF)
                                    readPosition++
                                }
                                if (i > 0) {
                                    // Sizes after the first are signed deltas, centred by
                                    // subtracting 2^(7*(lengthMask+1)-1)-1. Example: the single
                                    // byte 0x81 gives 1 minus 63, which is -62.
                                    value -= (1L shl (lengthMask * 7 + 6)) - 1L
                                }
                                headerSize = end
                                break
                            }
                            if (value < Int.MIN_VALUE || value > Int.MAX_VALUE) {
                                throw ParserException.createForMalformedContainer(
                                    "EBML lacing sample size out of range.", null)
                            }
                            var intValue = value.toInt()
                            if (i != 0) {
                                // Example: a previous size of 100 and a delta of -62 give 38.
                                intValue += result.blockSampleSizes[i - 1]
                            }
                            result.blockSampleSizes[i] = intValue
                            totalSamplesSize += intValue
                        }
                        result.blockSampleSizes[result.blockSampleCount - 1] =
                            contentSize - result.blockTrackNumberLength - headerSize - totalSamplesSize
                    } else {
                        throw ParserException.createForMalformedContainer("Unexpected lacing value: $lacing", null)
                    }
                }
                // The relative timecode is signed 16-bit, because the high byte keeps its sign
                // through toInt. Example: 0xFF 0xFE gives -2.
                val timecode = (scratch.data[0].toInt() shl 8) or (scratch.data[1]
                    .toInt() and 0xFF)
                // Block times are offset from the cluster timecode set at id 231.
                result.blockTimeUs = result.scaleTimecodeToUs(timecode.toLong()) + result.clusterTimecodeUs
                // A flag of 1 marks a sync sample. Tracks of type 2 mark every block, simple
                // blocks (163) use the top flag bit, and block groups get 0 here.
                result.blockFlags = if (track.type == 2
                        || type == 163 && (scratch.data[2].toInt() and 0x80) == 128) 1 else 0
                result.blockState = 2
                result.blockSampleIndex = 0
            }
            if (type == 163) {
                while (result.blockSampleIndex < result.blockSampleCount) {
                    val size: Int = result.writeSampleData(input, track, result.blockSampleSizes[result.blockSampleIndex])
                    // Sample times step by the track's default duration, converted from ns to µs.
                    // Example: index 2 with 20,000,000 ns lands 40,000 µs after blockTimeUs.
                    val timeUs: Long = result.blockSampleIndex * track.defaultSampleDurationNs / 1000 + result.blockTimeUs
                    result.commitSampleToOutput(track, timeUs, result.blockFlags, size, 0)
                    result.blockSampleIndex++
                }
                // Resetting here readies the next block. Block groups leave blockState at 2, so id
                // 165 below can still read their additional data.
                result.blockState = 0
            } else {
                while (result.blockSampleIndex < result.blockSampleCount) {
                    // The size returned by writeSampleData replaces the header size in the array.
                    result.blockSampleSizes[result.blockSampleIndex] =
                        result.writeSampleData(input, track, result.blockSampleSizes[result.blockSampleIndex])
                    result.blockSampleIndex++
                }
            }
        } else if (type == 165) {
            if (result.blockState == 2) {
                val track = tracks.get(result.blockTrackNumber) as MkvTrack?
                if (result.blockAdditionalId == 4 && "V_VP9" == track!!.codecId) {
                    val additionalData = result.blockAdditionalData
                    additionalData.reset(contentSize)
                    input.readFully(additionalData.data, 0, contentSize, false)
                } else {
                    input.skipFully(contentSize)
                }
            }
        } else if (type == 16877) {
            result.assertInTrackEntry(type)
            val track = result.currentTrack
            val blockAddIdType = track.blockAddIdType
            // Only these two block-add id types have their bytes kept as the track's
            // dolbyVisionConfigBytes; other types are skipped.
            if (blockAddIdType != 1685485123 && blockAddIdType != 1685480259) {
                input.skipFully(contentSize)
            } else {
                val configBytes = ByteArray(contentSize)
                track.dolbyVisionConfigBytes = configBytes
                input.readFully(configBytes, 0, contentSize, false)
            }
        } else if (type == 16981) {
            result.assertInTrackEntry(type)
            val strippedBytes = ByteArray(contentSize)
            result.currentTrack.sampleStrippedBytes = strippedBytes
            input.readFully(strippedBytes, 0, contentSize, false)
        } else if (type == 18402) {
            val encryptionKey = ByteArray(contentSize)
            input.readFully(encryptionKey, 0, contentSize, false)
            result.assertInTrackEntry(type)
            // Stored as CryptoData with mode 1 and zero for both pattern block counts.
            result.currentTrack.cryptoData = TrackOutput.CryptoData(1, encryptionKey, 0, 0)
        } else if (type == 21419) {
            val seekIdBytes = result.seekEntryIdBytes
            // The id is right-aligned in a 4-byte buffer that was zeroed first, so a shorter id
            // reads as its unsigned value. Example: bytes 0x15 0x49 give 5449.
            Arrays.fill(seekIdBytes.data, 0.toByte())
            input.readFully(seekIdBytes.data, 4 - contentSize, contentSize, false)
            seekIdBytes.setPosition(0)
            result.seekEntryId = seekIdBytes.readUnsignedInt().toInt()
        } else if (type == 25506) {
            result.assertInTrackEntry(type)
            val codecPrivate = ByteArray(contentSize)
            result.currentTrack.codecPrivate = codecPrivate
            input.readFully(codecPrivate, 0, contentSize, false)
        } else if (type == 30322) {
            result.assertInTrackEntry(type)
            val projectionData = ByteArray(contentSize)
            result.currentTrack.projectionData = projectionData
            input.readFully(projectionData, 0, contentSize, false)
        }  else {
            // A binary id not in this list is a format error, not something to skip.
            throw ParserException.createForMalformedContainer("Unexpected id: $type", null)
        }
    }

    @Throws(ParserException::class)
    open fun parseStartElement(type: Int, contentPosition: Long, elementSize: Long) {
        val result = delegate as MkvExtractor
        Assertions.checkStateNotNull(result.extractorOutput)
        when (type) {
            160 -> result.blockHasReferenceBlock = false
            174 -> {
                // Each track entry starts from these defaults, with -1 for unset values. Later
                // elements overwrite only the fields the file declares.
                val track = MkvTrack()
                track.width = -1
                track.height = -1
                track.displayWidth = -1
                track.displayHeight = -1
                track.displayUnit = 0
                track.projectionType = -1
                track.projectionPoseYaw = 0.0f
                track.projectionPosePitch = 0.0f
                track.projectionPoseRoll = 0.0f
                track.projectionData = null
                track.stereoMode = -1
                track.hasColorInfo = false
                track.colorSpace = -1
                track.colorTransfer = -1
                track.colorRange = -1
                track.maxContentLuminance = 1000
                track.maxFrameAverageLuminance = 200
                track.primaryRChromaticityX = -1.0f
                track.primaryRChromaticityY = -1.0f
                track.primaryGChromaticityX = -1.0f
                track.primaryGChromaticityY = -1.0f
                track.primaryBChromaticityX = -1.0f
                track.primaryBChromaticityY = -1.0f
                track.whitePointChromaticityX = -1.0f
                track.whitePointChromaticityY = -1.0f
                track.maxMasteringLuminance = -1.0f
                track.minMasteringLuminance = -1.0f
                track.channelCount = 1
                track.audioBitDepth = -1
                track.sampleRate = 8000
                track.codecDelayNs = 0L
                track.seekPreRollNs = 0L
                track.flagDefault = true
                track.language = "eng"
                result.currentTrack = track
            }
            // Clearing the flag lets the next cue point keep its own first cluster position.
            187 -> result.seenClusterPositionForCurrentCuePoint = false
            19899 -> {
                // Both fields stay -1 until the id and position elements of this seek entry
                // arrive.
                result.seekEntryId = -1
                result.seekEntryPosition = -1L
            }
            20533 -> {
                result.assertInTrackEntry(type)
                result.currentTrack.hasContentEncryption = true
            }
            21968 -> {
                result.assertInTrackEntry(type)
                result.currentTrack.hasColorInfo = true
            }
            408125543 -> {
                val segmentPosition = result.segmentContentPosition
                // A second segment at another position is rejected, while reopening the same
                // segment at its recorded position is allowed.
                if (segmentPosition != -1L && segmentPosition != contentPosition) {
                    throw ParserException.createForMalformedContainer("Multiple Segment elements not supported", null)
                }
                result.segmentContentPosition = contentPosition
                result.segmentContentSize = elementSize
            }
            475249515 -> {
                // New arrays drop cues collected from any earlier cues element.
                result.cueTimesUs = LongArray()
                result.cueClusterPositions = LongArray()
            }
            // Runs only until a seek map has been sent. Seeking for cues does not set sentSeekMap,
            // so a later cluster checks again.
            524531317 -> if (!result.sentSeekMap) {
                // Seek to the cues if their position is known, else publish an unseekable map.
                if (result.seekForCuesEnabled && result.cuesContentPosition != -1L) {
                    result.seekForCues = true
                } else {
                    result.extractorOutput.seekMap(SeekMap.Unseekable(result.durationUs))
                    result.sentSeekMap = true
                }
            }
        }
    }

    /**
     * Passes the scale type, wrapped with ObjectWrapper, to the view's b. A RemoteException is
     * logged instead of thrown, and a null b or scale type does nothing.
     */
    open fun applyScaleType(scaleType: ImageView.ScaleType?) {
        val b = (delegate as NativeAdView).b
        if (b != null && scaleType != null) {
            try {
                b.H0(ObjectWrapper.wrap(scaleType))
            } catch (e: RemoteException) {
                AdLogger.error("Unable to call setMediaViewImageScaleType on delegate", e)
            }
        }
    }

    fun i(error: zzaqd) {
        (delegate as Rd).c(error)
    }

    /**
     * Reports a request failure to the task with code 30000 and the exception's message.
     */
    fun IlO(my: MY_2, e: IOException) {
        FileDownloadTask.notifyFailure(
            delegate as FileDownloadTask,
            30000,
            e.message
        )
    }

    /**
     * Writes a download response body into the task's file, starting at startOffset. A null
     * response reports 30002, a missing body stream reports 30003, any throwable reports 30001,
     * and an unsuccessful response reports its own code and text. Completion is reported from the
     * finally block.
     */
    fun IlO(my: MY_2, response: bWL?) {
        val task = delegate as FileDownloadTask
        if (response == null) {
            FileDownloadTask.notifyFailure(
                task,
                30002,
                "response is empty"
            )
            return
        }
        var body: ea? = null
        var inputStream: InputStream? = null

            try {
                // Stored on the task so the finally block can tell whether to check for
                // completion.
                task.successful = response.tV()
                if (!task.successful) {
                    FileDownloadTask.notifyFailure(
                        task,
                        response.EO(),
                        response.Cc()
                    )
                    return
                } else {
                    body = response.vCE()
                    if (task.successful && body != null) {
                        // totalLength counts from the start of the file. Example: resuming at 1000
                        // with a 4000-byte body gives 5000.
                        task.totalLength = body.IlO() + task.startOffset
                        inputStream = body.EO()
                    }
                    if (inputStream == null) {
                        FileDownloadTask.notifyFailure(
                            task,
                            30003,
                            "input_stream is empty"
                        )
                        return

                    } else {
                        // Buffer the body and flush it to the file when the buffer is full or the body ends.
                        var tmp = 0
                        // tmp is the fill level of the 8192-byte buffer, and l is the total read
                        // from this body.
                        val buf = ByteArray(2048 * 4)
                        var position: Long
                        var l = 0L
                        position = task.startOffset
                        var readLength = inputStream.read(buf, tmp, buf.size - tmp)
                        while (readLength != -1) {
                            tmp += readLength
                            l += readLength
                            // Each read asks for at most the free space, so the buffer fills
                            // exactly at multiples of its size. Example: a 10000-byte body flushes
                            // at 8192 and again at 10000.
                            val needFlush =
                                (l % buf.size) == 0L || l == task.totalLength - task.startOffset
                            task.progressListener.cl()
                            task.progressListener.zPa()
                            if (needFlush) {
                                // The lock keeps the seek and write together, so no other holder
                                // of writeLock can move the file pointer between them.
                                synchronized(task.writeLock) {
                                    //将缓存的字节数据写到文件
                                    val statsLog: RandomAccessFile =
                                        task.randomAccessFile
                                    task.progressListener.cl()
                                    statsLog.seek(position)
                                    statsLog.write(buf, 0, tmp)
                                    // Advancing position by the bytes written makes the next flush
                                    // continue where this one ended.
                                    position += tmp.toLong()
                                    tmp = 0 // reset
                                }
                            }
                            readLength = inputStream.read(buf, tmp, buf.size - tmp)
                        }
                        task.progressListener.zPa()
                    }
                }
            } catch (t: Throwable) {
                FileDownloadTask.notifyFailure(
                    task,
                    30001,
                    t.message
                )
            } finally {
                // Streams and response are closed before the completion check. Any throwable here
                // is swallowed, so this block reports no failure.
                try {
                    inputStream?.close()
                    body?.close()
                    response.close()
                    if (task.successful) {
                        // Completion is reported only when the file length equals totalLength
                        // exactly.
                        if (task.targetFile.length() == task.totalLength) {
                            FileDownloadTask.notifyComplete(task)
                        }
                    }
                } catch (t: Throwable) {
                }
            }

    }
    /* --------------- Callback   --------------- */

    override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
        // Posts FeedbackUiTask with 1 on the activity's UI thread. Retrofit calls onResponse for
        // any HTTP status, error statuses included.
        val feedbackActivity = delegate as FeedbackActivity
        feedbackActivity.runOnUiThread(FeedbackUiTask(feedbackActivity, 1))
    }

    override fun onFailure(call: Call<Any?>, t: Throwable) {
        t.toString()
        // A network or conversion failure posts the same task with 0.
        val feedbackActivity = delegate as FeedbackActivity
        feedbackActivity.runOnUiThread(FeedbackUiTask(feedbackActivity, 0))
    }
    /* --------------- Callback   --------------- */

}
