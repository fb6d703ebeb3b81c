/*
 * Collects static helpers that share a few mutable companion fields, plus an abstract base for
 * inserting rows. The focus-search helpers take a direction and rectangles and build on each
 * other: beamBeats relies on beamsOverlap and majorAxisDistance. Other helpers check arguments and
 * indexes, write or move images in MediaStore with one retry in a fallback folder, resolve theme
 * styles and easing interpolators, parse a FLAC seek table and format strings leniently.
 * initializeConfig must run before the delay fields hold remote values, and logAnalyticsEvent
 * reaches Firebase only after analytics is set. Subclasses supply the SQL text and the binding
 * step, while insertAll and insert prepare, bind, step and close the statement through
 * closeFinally.
 */
package app.core.firebase

import androidx.core.graphics.PathParser
import adsession.AdSessionState
import adslog.AdsLogger
import android.animation.TimeInterpolator
import android.app.UiModeManager
import android.content.ContentResolver
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.graphics.Rect
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Looper
import android.os.StrictMode
import android.provider.MediaStore
import android.text.TextUtils
import android.util.Log
import android.util.TypedValue
import android.view.animation.AnimationUtils
import android.view.animation.Interpolator
import android.webkit.URLUtil
import app.ads2.InitValueSupplier
import app.core.logging.LoggerRegistry
import app.media.PublicFolders
import app.wallpaper.util.WallpaperHelper
import com.bumptech.glide.c_2
import com.bumptech.glide.d_2
import com.bumptech.glide.e_2
import com.google.android.gms.internal.ads.mc
import com.google.android.gms.internal.measurement.C1_2
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.brisafen.common.media.data.MediaData
import dynamite.LoaderThread
import com.google.android.exoplayer2.extractor.FlacStreamMetadata
import androidx.core.view.animation.PathInterpolatorCompat
import app.core.logging.DelegateHolder
import com.google.android.exoplayer2.util.ParsableByteArray
import mediautil.MediaHolder
import config.ConfigGetHandler
import androidx.sqlite.SQLiteStatement
import androidx.sqlite.SQLiteConnection
import com.google.android.material.resources.MaterialAttributes
import com.google.android.gms.common.util.concurrent.NamedThreadFactory
import java.io.Closeable
import java.io.File
import java.io.FileInputStream
import java.io.InputStream
import java.io.OutputStream
import java.io.Serializable
import java.util.Arrays
import java.util.concurrent.Callable
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.logging.Level
import java.util.logging.Logger
import java.util.regex.Pattern
import org.json.JSONObject
import events.EventLogger
import util.events.ItemList
import logtree.LogTree

/**
 * Static helpers live in the companion. Subclasses provide the table name and bind each entity for
 * insertAll and insert.
 */
abstract class AndroidUtils {
    companion object {
        /**
         * Cache filled by getDynamiteClassLoader; while it stays null, every call repeats the
         * lookup, so a loader that was not available yet is read again on a later call.
         */
        @JvmField
        var dynamiteClassLoader: ClassLoader? = null

        /**
         * The thread whose context class loader fills dynamiteClassLoader; once set, it is reused
         * instead of scanning the thread groups again.
         */
        @JvmField
        var dynamiteLoaderThread: Thread? = null

        @JvmField
        var mediaHolder: MediaHolder? = null

        /**
         * Read by getDayNightThemeRes: 2 forces the first style, 3 forces the second, and any
         * other value, including this initial 1, follows the system night mode.
         */
        @JvmField
        var themeMode = 1

        @JvmField
        var initialized = false

        /**
         * These four delay settings keep their initial values until initializeConfig parses its
         * JSON. After that, a key absent from the JSON becomes 0 for the longs and NaN for the
         * doubles, because optLong and optDouble return those.
         */
        @JvmField
        var baseDelayMs = 1_000L

        @JvmField
        var delayFactor = 2.0

        @JvmField
        var maxDelayMs = 60_000L

        @JvmField
        var jitterRatio = 0.3

        @JvmField
        var analytics: FirebaseAnalytics? = null

        /** The same instance, under the names other callers read; set with [analytics] at start. */
        @JvmField
        var firebaseAnalytics: FirebaseAnalytics? = null

        /**
         * Only [analytics] is read by logAnalyticsEvent in this class; this field is not consulted
         * there.
         */
        @JvmField
        var analyticsInstance: FirebaseAnalytics? = null

        /** The preview data handed to the next PreviewActivity, which takes it and clears this. */
        @JvmField
        var logger: ItemList? = null

        /**
         * Parses one control point from the split cubic-bezier arguments. Float parsing ignores
         * surrounding spaces, so "0.4, 0" style lists work; a value outside 0..1 fails the require
         * with IllegalArgumentException, and a non-number throws NumberFormatException.
         */
        @JvmStatic
        fun parseEasingPoint(index: Int, ss: Array<String>): Float {
            val parseFloat = ss[index].toFloat()
            require(!(parseFloat < 0.0f || parseFloat > 1.0f)) { "Motion easing control point value must be between 0 and 1; instead got: $parseFloat" }
            return parseFloat
        }

        /**
         * Returns one of two style ids: the first for mode 2 and the second for mode 3. For any
         * other mode it asks UiModeManager and returns the first only when nightMode equals 2
         * (UiModeManager.MODE_NIGHT_YES), otherwise the second.
         */
        @JvmStatic
        fun getDayNightThemeRes(context: Context): Int {
            val mode = themeMode
            // 2132017164 is the dark style, 2132017166 the light one; mode 2 forces dark, mode 3 forces light.
            var task = 2132017164
            if (mode != 2) {
                if (mode != 3) {
                    val nightMode = (context.getSystemService("uimode") as UiModeManager).nightMode
                    // The message is built once, on the first tree, and the same text goes to
                    // every tree in LoggerRegistry at priority 3.
                    if (LogTree.isEnabled()) {
                        var message: String? = null
                        for (tree in LoggerRegistry.trees) {
                            if (message == null && LogTree.isEnabled()) {
                                message = "isSystemDark: currentMode: $nightMode"
                            }
                            tree.log(3, message, null)
                        }
                    }
                    if (nightMode == 2) {
                        return task
                    }
                }
                task = 2132017166
            }
            return task
        }

        /**
         * Loads the advert delay settings into the companion fields. It prefers the remote
         * advert_delay_info string and uses the built-in JSON below when c_2.d is null or the
         * lookup yields an empty string.
         */
        @JvmStatic
        fun initializeConfig() {
            runCatching {
                var configValue = "{\"baseDelayMs\":3000,\"factor\":3,\"maxDelayMs\":600000,\"jitterRatio\":0.2}"

                val remoteSettings = c_2.d
                val remoteValue: String?
                if (remoteSettings != null) {
                    // The activated cache is tried first, and listeners are called only when the
                    // value came from it. Otherwise the defaults cache is tried, and a miss there
                    // is logged and becomes an empty string, so the built-in JSON is used.
                    val handler = remoteSettings.getHandler
                    val activeCache = handler.activatedCache
                    var value: String? = ConfigGetHandler.getStringFromCache(activeCache, "advert_delay_info")
                    if (value != null) {
                        handler.callListeners("advert_delay_info", activeCache.getBlocking())
                    } else {
                        value = ConfigGetHandler.getStringFromCache(handler.defaultsCache, "advert_delay_info")
                        if (value == null) {
                            ConfigGetHandler.logMissingValue("advert_delay_info", "String")
                            value = ""
                        }
                    }
                    remoteValue = value
                } else {
                    remoteValue = null
                }

                if (remoteValue != null && remoteValue.length != 0) {
                    configValue = remoteValue
                }

                // A parse failure here, or one from the lookups above, is caught by runCatching
                // and only printed. In that case no field is changed and the submit below is
                // skipped.
                val jsonObject = JSONObject(configValue)

                // Example: with the built-in string the fields become 3000, 3.0, 600000 and 0.2.
                baseDelayMs = jsonObject.optLong("baseDelayMs")
                delayFactor = jsonObject.optDouble("factor")
                maxDelayMs = jsonObject.optLong("maxDelayMs")
                jitterRatio = jsonObject.optDouble("jitterRatio")

                // Uses the same single-message logging as getDayNightThemeRes.
                if (LogTree.isEnabled()) {
                    var message: String? = null
                    for (tree in LoggerRegistry.trees) {
                        if (message == null && LogTree.isEnabled()) {
                            message = "initConfig: configStr: $configValue"
                        }
                        tree.log(3, message, null)
                    }
                }
                // Reached only after all four fields have been assigned.
                DelegateHolder.submit(InitValueSupplier(2))
            }.onFailure {
                it.printStackTrace()
            }
        }

        /**
         * Copies a local file or content URI into MediaStore images under relativePath and returns
         * the new item's URI string. On API levels below 30 it does nothing and returns null.
         */
        @JvmStatic
        fun saveImageToGallery(
            context: Context,
            filePath: String,
            relativePath: String,
            fileName: String,
            mimeType: String?,
            retryWithFallback: Boolean
        ): String? {
            if (Build.VERSION.SDK_INT >= 30) {
                var stream: InputStream? = null
                try {
                    val contentResolver: ContentResolver = context.contentResolver
                    val values = ContentValues()
                    values.put("mime_type", mimeType)
                    val seconds = System.currentTimeMillis() / 1000
                    values.put("date_added", seconds)
                    values.put("date_modified", seconds)
                    values.put("_display_name", WallpaperHelper.resolveUniqueDisplayName(context, relativePath, fileName, 1, null))
                    values.put("relative_path", relativePath)
                    // The row is inserted as pending, and WallpaperHelper.finalizeMediaFile is
                    // called only after the copy completes without error.
                    values.put("is_pending", 1)
                    val uri = contentResolver.insert(MediaStore.Images.Media.getContentUri("external_primary"), values)
                        ?: return null
                    val outputStream: OutputStream? = contentResolver.openOutputStream(uri)
                    if (outputStream != null) {
                        try {
                            outputStream.use {
                                // filePath may be a content URL, read through the resolver, or a
                                // plain file path; both are copied in 8192-byte chunks.
                                if (URLUtil.isContentUrl(filePath)) {
                                    stream = contentResolver.openInputStream(Uri.parse(filePath))
                                    stream?.copyTo(outputStream, 8192)
                                } else {
                                    FileInputStream(File(filePath)).use { it.copyTo(outputStream, 8192) }
                                }
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            contentResolver.delete(uri, null, null)
                            return null
                        }
                        WallpaperHelper.finalizeMediaFile(context, uri)
                    }
                    return uri.toString()
                } catch (e: Exception) {
                    e.printStackTrace()
                    // The retry passes false, so at most one fallback attempt is made. Its result
                    // is returned.
                    if (retryWithFallback) {
                        // Retry once inside a fallback folder.
                        val folderName = e_2.w(relativePath)
                        // An empty result from e_2.w falls back to the fixed folder name
                        // AlbumHelper.
                        val fallbackFolder = if (folderName.length == 0) "AlbumHelper" else folderName
                        return saveImageToGallery(context, filePath, PublicFolders.joinPublicFolderPath(fallbackFolder, false), fileName, mimeType, false)
                    } else {
                        // Crashlytics records the error only when no retry is made, so a retry
                        // that also fails records its own exception once.
                        FirebaseCrashlytics.getInstance().recordException(e)
                    }
                    return null
                } finally {
                    // Only the content-URL input stream is closed here; the file stream is closed
                    // by its use block.
                    stream?.close()
                }
            }
            return null
        }

        /**
         * Tells whether dest lies in the search direction from source. The directions are the View
         * focus constants named in the error: 17 left, 33 up, 66 right, 130 down. Example for 17
         * with source left 100 and right 200: dest 0..50 passes (200 > 50 and 100 > 0), while dest
         * 150..250 fails because neither 200 > 250 nor 100 >= 250 holds.
         */
        @JvmStatic
        fun isCandidate(direction: Int, source: Rect, dest: Rect): Boolean {
            return when (direction) {
                17 -> (source.right > dest.right || source.left >= dest.right) && source.left > dest.left
                33 -> (source.bottom > dest.bottom || source.top >= dest.bottom) && source.top > dest.top
                66 -> (source.left < dest.left || source.right <= dest.left) && source.right < dest.right
                130 -> (source.top < dest.top || source.bottom <= dest.top) && source.bottom < dest.bottom
                else -> throw IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.")
            }
        }

        @JvmStatic
        fun isFunctionSyntax(value: String, functionName: String): Boolean {
            return value.startsWith("$functionName(") && value.endsWith(")")
        }

        @JvmStatic
        fun logAnalyticsEvent(eventKey: String, bundle: Bundle?) {
            EventLogger.logEvent(eventKey, bundle, LoggerRegistry.instance)

            // Events always go to EventLogger. They go to Firebase only when analytics has been set.
            val firebaseAnalytics = analytics
            if (firebaseAnalytics != null) {
                firebaseAnalytics.logEvent(eventKey, bundle)
            }
        }

        /**
         * Gap from source's leading edge to dest's near edge along the direction, clamped at 0
         * when they overlap. For 66, source.right 200 and dest.left 250 give 50, while dest.left
         * 180 gives 0.
         */
        @JvmStatic
        fun majorAxisDistance(direction: Int, source: Rect, dest: Rect): Int {
            val distance = when (direction) {
                17 -> source.left - dest.right
                33 -> source.top - dest.bottom
                66 -> dest.left - source.right
                130 -> dest.top - source.bottom
                else -> throw IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.")
            }
            return Math.max(0, distance)
        }

        /**
         * Distance between the centres on the axis perpendicular to the direction. Centres use
         * integer halving, so a height of 5 at top 0 gives a centre of 2.
         */
        @JvmStatic
        fun minorAxisDistance(direction: Int, source: Rect, dest: Rect): Int {
            return when (direction) {
                17, 66 -> Math.abs((source.height() / 2 + source.top) - (dest.height() / 2 + dest.top))
                33, 130 -> Math.abs((source.width() / 2 + source.left) - (dest.width() / 2 + dest.left))
                else -> throw IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.")
            }
        }

        /**
         * With core size 0, maximum 1 and an unbounded queue, at most one worker exists. It starts
         * when a task arrives, runs queued tasks one at a time in order, and ends after 30 idle
         * seconds.
         */
        @JvmStatic
        fun createIidExecutor(): ThreadPoolExecutor {
            return ThreadPoolExecutor(0, 1, 30L, TimeUnit.SECONDS, LinkedBlockingQueue(),
                NamedThreadFactory("firebase-iid-executor"))
        }

        /**
         * A session that was never started fails with the not-started message even if it is also
         * marked finished.
         */
        @JvmStatic
        fun checkStartedAndNotFinished(session: AdSessionState) {
            if (!session.isStarted) {
                throw IllegalStateException("AdSession is not started")
            }
            checkNotFinished(session)
        }

        @JvmStatic
        fun checkArgumentNotNull(value: Any?, message: String?) {
            if (value == null) {
                throw IllegalArgumentException(message)
            }
        }

        /**
         * TextUtils.isEmpty treats null and the zero-length string alike, so both throw.
         */
        @JvmStatic
        fun checkNotEmpty(value: String?, message: String?) {
            if (TextUtils.isEmpty(value)) {
                throw IllegalArgumentException(message)
            }
        }

        @JvmStatic
        fun checkNotFinished(session: AdSessionState) {
            if (session.isFinished) {
                throw IllegalStateException("AdSession is finished")
            }
        }

        /**
         * Decides whether rect1 is a better focus target than rect2 from source. It requires rect1
         * to be inside source's beam and rect2 to be outside it.
         */
        @JvmStatic
        fun beamBeats(direction: Int, source: Rect, rect1: Rect, rect2: Rect): Boolean {
            val rect1InBeam = beamsOverlap(direction, source, rect1)
            val rect2InBeam = beamsOverlap(direction, source, rect2)
            if (rect2InBeam || !rect1InBeam) {
                return false
            }
            // rect1 wins when rect2 does not lie fully in the search direction.
            when (direction) {
                17 -> if (source.left < rect2.right) return true
                33 -> if (source.top < rect2.bottom) return true
                66 -> if (source.right > rect2.left) return true
                130 -> if (source.bottom > rect2.top) return true
                else -> throw IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.")
            }
            // Past the checks above, rect2 lies entirely ahead. Left and right then always prefer
            // the in-beam rect1, while up and down compare distances.
            if (direction == 17 || direction == 66) {
                return true
            }
            // Example for 130 with source.bottom 100: rect1.top 120 gives a major distance of 20,
            // rect2.bottom 200 gives a far-edge distance of 100, and 20 < 100, so rect1 wins. The
            // max with 1 lets a rect1 at distance 0 win even when the far-edge distance is 0.
            val majorDistance = majorAxisDistance(direction, source, rect1)
            val farEdgeDistance = when (direction) {
                17 -> source.left - rect2.left
                33 -> source.top - rect2.top
                66 -> rect2.right - source.right
                130 -> rect2.bottom - source.bottom
                else -> throw IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.")
            }
            return majorDistance < Math.max(1, farEdgeDistance)
        }

        /**
         * Reads a FLAC SEEKTABLE block from data's current position, which must be at the block
         * header. The first byte, holding the last-block flag and type, is skipped, and the 24-bit
         * length follows it.
         */
        @JvmStatic
        fun readSeekTable(data: ParsableByteArray): FlacStreamMetadata.SeekTable {
            data.skipBytes(1)
            val length = data.readUnsignedInt24()
            val endPosition = data.position.toLong() + length
            // Each seek point takes 18 bytes: sample number, offset and a 2-byte sample count.
            val pointCount = length / 18
            // Example: a length of 54 gives 3 points; when the length is not divisible by 18, the
            // remainder is left for the final skip.
            var sampleNumbers = LongArray(pointCount)
            var offsets = LongArray(pointCount)
            for (i in 0 until pointCount) {
                val sampleNumber = data.readLong()
                // A sample number of all ones (-1 as a signed long) marks a placeholder point. The
                // arrays are cut to the points read so far, and the rest of the block is skipped.
                if (sampleNumber == -1L) {
                    sampleNumbers = Arrays.copyOf(sampleNumbers, i)
                    offsets = Arrays.copyOf(offsets, i)
                    break
                }
                sampleNumbers[i] = sampleNumber
                offsets[i] = data.readLong()
                data.skipBytes(2)
            }
            // Skips whatever is left so that data ends exactly at the block end, whether the loop
            // stopped early or the length had leftover bytes.
            data.skipBytes((endPosition - data.position).toInt())
            return FlacStreamMetadata.SeekTable(sampleNumbers, offsets)
        }

        /**
         * For horizontal directions it checks vertical overlap, and for vertical ones horizontal
         * overlap. Edges are inclusive, so rects that only touch count as overlapping.
         */
        @JvmStatic
        fun beamsOverlap(direction: Int, source: Rect, dest: Rect): Boolean {
            return when (direction) {
                17, 66 -> dest.bottom >= source.top && dest.top <= source.bottom
                33, 130 -> dest.right >= source.left && dest.left <= source.right
                else -> throw IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.")
            }
        }

        /**
         * An attribute that does not resolve, or resolves to another type, yields defaultValue.
         */
        @JvmStatic
        fun resolveInteger(context: Context, attr: Int, defaultValue: Int): Int {
            val value = MaterialAttributes.resolve(context, attr)
            // Type 16 is an integer attribute.
            return if (value != null && value.type == 16) value.data else defaultValue
        }

        /**
         * An unresolved attribute gives defaultInterpolator. A resolved value must be
         * TypedValue.TYPE_STRING (3), otherwise the method throws.
         */
        @JvmStatic
        fun resolveThemeInterpolator(context: Context, attr: Int, defaultInterpolator: Interpolator): TimeInterpolator {
            val typedValue = TypedValue()
            if (!context.theme.resolveAttribute(attr, typedValue, true)) {
                return defaultInterpolator
            }
            if (typedValue.type != 3) {
                throw IllegalArgumentException(
                    "Motion easing theme attribute must be an @interpolator resource for ?attr/motionEasing*Interpolator attributes or a string for ?attr/motionEasing* attributes."
                )
            }
            // A string that is neither cubic-bezier(...) nor path(...) is treated as an
            // interpolator resource and loaded by its resourceId.
            val string = (typedValue.string as CharSequence?).toString()
            if (!isFunctionSyntax(string, "cubic-bezier") && !isFunctionSyntax(string, "path")) {
                return AnimationUtils.loadInterpolator(context, typedValue.resourceId)
            }
            val interpolator: Interpolator
            if (isFunctionSyntax(string, "cubic-bezier")) {
                // substring(13, length - 1) strips "cubic-bezier(" (13 characters) and the closing
                // parenthesis, so "cubic-bezier(0.4, 0, 0.2, 1)" splits into four points.
                val points = Pattern.compile(",").split(string.substring(13, string.length - 1))
                if (points.size != 4) {
                    throw IllegalArgumentException(
                        "Motion easing theme attribute must have 4 control points if using bezier curve format; instead got: "
                                + points.size
                    )
                }
                interpolator = PathInterpolatorCompat.create(
                    parseEasingPoint(0, points),
                    parseEasingPoint(1, points),
                    parseEasingPoint(2, points),
                    parseEasingPoint(3, points)
                )
            } else {
                if (!isFunctionSyntax(string, "path")) {
                    throw IllegalArgumentException("Invalid motion easing type: $string")
                }
                // substring(5, length - 1) strips "path(" and the closing parenthesis, leaving the
                // path data for PathParser.
                interpolator = PathInterpolatorCompat.create(PathParser.createPathFromPathData(string.substring(5, string.length - 1)))
            }
            return interpolator
        }

        /**
         * Each byte becomes two lowercase hex digits. Formatter treats a negative Byte as
         * unsigned, so -1 gives "ff" and the bytes 10, -1 give "0aff".
         */
        @JvmStatic
        fun toHexString(bytes: ByteArray): String {
            val stringBuilder = StringBuilder(bytes.size * 2)
            for (i in bytes.indices) {
                stringBuilder.append(String.format("%02x", bytes[i]))
            }
            return stringBuilder.toString()
        }

        /**
         * Moves or renames an existing MediaStore item by updating only the fields that are not
         * null. On success it returns mediaData.path, the same string it parsed as the item's URI.
         */
        @JvmStatic
        fun updateMediaLocation(
            context: Context,
            mediaData: MediaData,
            relativePath: String?,
            displayName: String?,
            retryWithFallback: Boolean
        ): String? {
            try {
                val values = ContentValues()
                if (relativePath != null) {
                    values.put("relative_path", relativePath)
                }
                if (displayName != null) {
                    values.put("_display_name", displayName)
                }
                val resultAbsolutePath = mediaData.resultAbsolutePath
                val currentTimeMillis = System.currentTimeMillis()
                // A failure to set the file's modification time is recorded but does not stop the
                // update.
                try {
                    File(resultAbsolutePath).setLastModified(currentTimeMillis)
                } catch (e: Exception) {
                    e.printStackTrace()
                    FirebaseCrashlytics.getInstance().recordException(e)
                }
                val uri = Uri.parse(mediaData.path)
                context.contentResolver.update(uri, values, null, null)
                WallpaperHelper.finalizeMediaFile(context, uri)
                return mediaData.path
            } catch (e: SecurityException) {
                e.printStackTrace()
                if (relativePath != null && retryWithFallback) {
                    // Retry once inside a fallback folder.
                    val folderName = e_2.w(relativePath)
                    val fallbackFolder = if (folderName.length == 0) "AlbumHelper" else folderName
                    return updateMediaLocation(context, mediaData, PublicFolders.joinPublicFolderPath(fallbackFolder, false), displayName, false)
                } else {
                    FirebaseCrashlytics.getInstance().recordException(e)
                }
                return null
            } catch (e: Exception) {
                e.printStackTrace()
                FirebaseCrashlytics.getInstance().recordException(e)
                return null
            }
        }

        /**
         * With no pending cause, a close failure propagates. With a cause, a close failure is
         * attached to it as suppressed, so the original error stays the one the caller rethrows.
         */
        @JvmStatic
        fun closeFinally(closeable: AutoCloseable?, cause: Throwable?) {
            if (closeable != null) {
                if (cause == null) {
                    closeable.close()
                } else {
                    try {
                        closeable.close()
                    } catch (closeException: Throwable) {
                        cause.addSuppressed(closeException)
                    }
                }
            }
        }

        /**
         * Synchronized on the companion, so only one caller runs the lookup at a time. It finds or
         * creates a dynamiteLoader group under the main thread's group, finds or starts a
         * GmsDynamite thread in it, and returns that thread's context class loader, caching it
         * once it is not null.
         */
        @JvmStatic
        @Synchronized
        fun getDynamiteClassLoader(): ClassLoader? {
            if (dynamiteClassLoader == null) {
                var thread = dynamiteLoaderThread
                var loader: ClassLoader? = null
                if (thread == null) {
                    val threadGroup = Looper.getMainLooper().thread.threadGroup
                    if (threadGroup != null) {
                        // Locking Void::class.java makes the scan exclusive with any other code
                        // that locks the same class object, not only with this companion.
                        synchronized(Void::class.java) {
                            try {
                                val activeGroupCount = threadGroup.activeGroupCount()
                                val groups = arrayOfNulls<ThreadGroup>(activeGroupCount)
                                threadGroup.enumerate(groups)
                                var group: ThreadGroup? = null
                                for (i in 0 until activeGroupCount) {
                                    val candidate = groups[i]!!
                                    if ("dynamiteLoader" == candidate.name) {
                                        group = candidate
                                        break
                                    }
                                }
                                if (group == null) {
                                    group = ThreadGroup(threadGroup, "dynamiteLoader")
                                }
                                val activeCount = group.activeCount()
                                val threads = arrayOfNulls<Thread>(activeCount)
                                group.enumerate(threads)
                                for (i in 0 until activeCount) {
                                    val candidate = threads[i]!!
                                    if ("GmsDynamite" == candidate.name) {
                                        thread = candidate
                                        break
                                    }
                                }
                                // A newly started LoaderThread begins with a null context class
                                // loader, so a read right after the start gives null unless the
                                // thread has set one. The null is not cached, so later calls read
                                // it again.
                                if (thread == null) {
                                    val loaderThread = LoaderThread(group, "GmsDynamite")
                                    thread = loaderThread
                                    loaderThread.contextClassLoader = null
                                    loaderThread.start()
                                }
                            } catch (e: SecurityException) {
                                Log.w("DynamiteLoaderV2CL", "Failed to enumerate thread/threadgroup " + e.message)
                            }
                        }
                    }
                    dynamiteLoaderThread = thread
                }
                val lockThread = thread
                if (lockThread != null) {
                    // The loader is read while holding the thread's monitor.
                    synchronized(lockThread) {
                        try {
                            loader = dynamiteLoaderThread!!.contextClassLoader
                        } catch (e: SecurityException) {
                            Log.w("DynamiteLoaderV2CL", "Failed to get thread context classloader " + e.message)
                        }
                    }
                }
                dynamiteClassLoader = loader
            }
            return dynamiteClassLoader
        }

        /**
         * Runs callable with disk reads and writes permitted in this thread's StrictMode policy,
         * and restores the previous policy in finally even when callable throws. Any Throwable is
         * logged, handed to mc.a(context).c with the method label, and turned into null.
         */
        @JvmStatic
        fun runWithLaxStrictMode(context: Context, callable: Callable<*>): Any? {
            return try {
                val threadPolicy = StrictMode.getThreadPolicy()
                try {
                    StrictMode.setThreadPolicy(
                        StrictMode.ThreadPolicy.Builder(threadPolicy).permitDiskReads()
                            .permitDiskWrites().build()
                    )
                    callable.call()
                } finally {
                    StrictMode.setThreadPolicy(threadPolicy)
                }
            } catch (e: Throwable) {
                AdsLogger.error("Unexpected exception.", e)
                mc.a(context).c("StrictModeUtil.runWithLaxStrictMode", e)
                null
            }
        }

        /**
         * An IntArray is widened into a new LongArray, a LongArray is returned as the same
         * instance, and anything else, including null, gives null.
         */
        @JvmStatic
        fun toLongArray(serializable: Serializable?): LongArray? {
            if (serializable is IntArray) {
                val result = LongArray(serializable.size)
                for (i in serializable.indices) {
                    result[i] = serializable[i].toLong()
                }
                return result
            }
            if (serializable is LongArray) {
                return serializable
            }
            return null
        }

        @JvmStatic
        fun lenientFormat(template: String, vararg args: Any?): String {
            // The arguments are replaced in place by their string forms.
            @Suppress("UNCHECKED_CAST")
            val values = args as Array<Any?>
            for (i in values.indices) {
                val value = values[i]
                values[i] = if (value == null) {
                    "null"
                } else {
                    // A toString that throws is logged and replaced by a marker naming the class,
                    // the identity hash and the exception type, so one bad argument does not abort
                    // the formatting.
                    try {
                        value.toString()
                    } catch (e: Exception) {
                        val objectToString = value.javaClass.name + '@' + Integer.toHexString(System.identityHashCode(value))
                        Logger.getLogger("com.google.common.base.Strings").logp(
                            Level.WARNING, "com.google.common.base.Strings", "lenientToString",
                            "Exception during lenientFormat for $objectToString", e
                        )
                        "<$objectToString threw ${e.javaClass.name}>"
                    }
                }
            }
            // Each %s, from left to right, takes the next argument. Extra %s stay literal, and
            // extra arguments go in brackets. Examples: "x=%s" with 1, 2, 3 gives "x=1 [2, 3]",
            // and "a %s b %s" with 1 gives "a 1 b %s".
            val builder = StringBuilder(values.size * 16 + template.length)
            var templateStart = 0
            var i = 0
            while (i < values.size) {
                val placeholderStart = template.indexOf("%s", templateStart)
                if (placeholderStart == -1) {
                    break
                }
                builder.append(template, templateStart, placeholderStart)
                builder.append(values[i])
                templateStart = placeholderStart + 2
                i++
            }
            builder.append(template, templateStart, template.length)
            if (i < values.size) {
                builder.append(" [")
                builder.append(values[i])
                for (j in i + 1 until values.size) {
                    builder.append(", ")
                    builder.append(values[j])
                }
                builder.append(']')
            }
            return builder.toString()
        }

        /**
         * Only the upper bound is checked, and toIndex equal to size passes.
         */
        @JvmStatic
        fun checkToIndex(toIndex: Int, size: Int) {
            if (toIndex > size) {
                throw IndexOutOfBoundsException("toIndex ($toIndex) is greater than size ($size).")
            }
        }

        /**
         * Valid element indexes run from 0 until size. A negative index gets the
         * must-not-be-negative message, while a non-negative index with a negative size throws
         * IllegalArgumentException instead of IndexOutOfBoundsException.
         */
        @JvmStatic
        fun checkElementIndex(index: Int, size: Int) {
            if (index >= 0 && index < size) {
                return
            }
            val message: String
            if (index >= 0) {
                if (size < 0) {
                    throw IllegalArgumentException("negative size: $size")
                }
                message = WallpaperHelper.formatMessage("%s (%s) must be less than size (%s)", "index", index, size)
            } else {
                message = WallpaperHelper.formatMessage("%s (%s) must not be negative", "index", index)
            }
            throw IndexOutOfBoundsException(message)
        }

        /**
         * Unlike an element index, a position index may equal size: with size 3, index 3 passes
         * and 4 throws.
         */
        @JvmStatic
        fun checkPositionIndex(index: Int, size: Int) {
            if (index < 0 || index > size) {
                throw IndexOutOfBoundsException(badPositionIndex(index, size, "index"))
            }
        }

        /**
         * The message names the first bad value: an out-of-range start, then an out-of-range end.
         * Only when both lie in 0..size is the end-before-start message used, as with start 5, end
         * 3 and size 10.
         */
        @JvmStatic
        fun checkPositionIndexes(start: Int, end: Int, size: Int) {
            if (start < 0 || end < start || end > size) {
                val message = if (start >= 0 && start <= size) {
                    if (end >= 0 && end <= size) {
                        WallpaperHelper.formatMessage("end index (%s) must not be less than start index (%s)", end, start)
                    } else {
                        badPositionIndex(end, size, "end index")
                    }
                } else {
                    badPositionIndex(start, size, "start index")
                }
                throw IndexOutOfBoundsException(message)
            }
        }

        /**
         * A negative index is reported before size is checked, so a negative size throws
         * IllegalArgumentException only when the index is non-negative.
         */
        @JvmStatic
        fun badPositionIndex(index: Int, size: Int, desc: String): String {
            if (index < 0) {
                return WallpaperHelper.formatMessage("%s (%s) must not be negative", desc, index)
            }
            if (size < 0) {
                throw IllegalArgumentException("negative size: $size")
            }
            return WallpaperHelper.formatMessage("%s (%s) must not be greater than size (%s)", desc, index, size)
        }

        /**
         * Adding 0.5 before truncation rounds positive results to the nearest pixel: 10 dp at
         * density 2.625 is 26.25, plus 0.5 gives 26.75, which truncates to 26 px.
         */
        @JvmStatic
        fun dpToPx(context: Context, f1: Float): Int {
            return (f1 * context.resources.displayMetrics.density + 0.5f).toInt()
        }

        /**
         * Tries the exact name, then the backtick-quoted name, then, on API 25 and below only, a
         * scan for a column whose name carries a table prefix.
         */
        @JvmStatic
        fun getColumnIndexOrThrow(c: Cursor, name: String): Int {
            var columnIndex = c.getColumnIndex(name)
            if (columnIndex < 0) {
                columnIndex = c.getColumnIndex("`$name`")
                if (columnIndex < 0) {
                    columnIndex = -1
                    // Fall back to matching a column name that carries a table prefix.
                    if (Build.VERSION.SDK_INT <= 25 && name.length != 0) {
                        val columnNames = c.columnNames
                        val suffix = ".$name"
                        val quotedSuffix = ".$name`"
                        for (index in columnNames.indices) {
                            val columnName = columnNames[index]
                            // The length check requires at least one character before the dot: for
                            // the name "id", "t.id" and "`t.id`" match, but ".id" does not.
                            if (columnName.length >= name.length + 2
                                && (columnName.endsWith(suffix, false) || columnName[0] == '`' && columnName.endsWith(quotedSuffix, false))
                            ) {
                                columnIndex = index
                                break
                            }
                        }
                    }
                }
            }
            if (columnIndex >= 0) {
                return columnIndex
            }
            // Building the column list is guarded, so a cursor that cannot list its columns still
            // produces the missing-column error, with "unknown" as the list.
            val availableColumns = try {
                c.columnNames.joinToString()
            } catch (e: Exception) {
                Log.d("RoomCursorUtil", "Cannot collect column names for debug purposes", e)
                "unknown"
            }
            throw IllegalArgumentException("column '$name' does not exist. Available columns: $availableColumns")
        }

        /**
         * Looks up the image row whose _data equals path and returns its content URI. With no such
         * row, it inserts one for a file that exists and returns the new URI; it returns null when
         * the file is missing or the insert returns null.
         */
        @JvmStatic
        fun getImageContentUri(context: Context, path: String): Uri? {
            val contentResolver: ContentResolver = context.contentResolver
            val uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            val cursor = contentResolver.query(uri, arrayOf("_id"), "_data=? ", arrayOf(path), null)
            val result: Uri?
            if (cursor != null && cursor.moveToFirst()) {
                val id = cursor.getLong(cursor.getColumnIndexOrThrow("_id"))
                cursor.close()
                result = ContentUris.withAppendedId(uri, id)
            } else {
                cursor?.close()
                if (File(path).exists()) {
                    val values = ContentValues()
                    values.put("_data", path)
                    result = context.contentResolver.insert(uri, values)
                } else {
                    result = null
                }
            }
            return result
        }
    }

    /**
     * Whatever this returns is compiled by connection.prepare and run for every entity, so it must
     * be complete SQL whose parameters match what bindEntity binds.
     */
    abstract fun getTableName(): String

    /**
     * One prepared statement serves all elements, null elements are skipped, and the statement is
     * reset after each step. Reset keeps earlier bindings, so bindEntity has to bind every
     * parameter each time. A null iterable returns before anything is prepared.
     */
    fun insertAll(connection: SQLiteConnection, iterable: Iterable<*>?) {
        if (iterable == null) {
            return
        }
        val g0 = connection.prepare(getTableName())
        try {
            for (any in iterable) {
                if (any != null) {
                    bindEntity(g0, any)
                    g0.step()
                    g0.reset()
                }
            }
        } catch (e: Throwable) {
            try {
                throw e
            } finally {
                closeFinally(g0, e)
            }
        }
        // Reached only on success, so a close failure here propagates.
        closeFinally(g0, null)
    }

    /**
     * No reset is needed because the statement is closed after its single step.
     */
    fun insert(connection: SQLiteConnection, entity: Any?) {
        if (entity == null) {
            return
        }
        // A null entity does nothing. Otherwise one row is bound and stepped, and closeFinally gets the
        // failure or null as in insertAll.
        val g0 = connection.prepare(getTableName())
        try {
            bindEntity(g0, entity)
            g0.step()
        } catch (e: Throwable) {
            try {
                throw e
            } finally {
                closeFinally(g0, e)
            }
        }
        closeFinally(g0, null)
    }

    /**
     * Both callers pass the statement they just prepared and an entity that is not null.
     */
    abstract fun bindEntity(cursor: SQLiteStatement?, obj: Any?)

    abstract fun onStateChanged(state: Int)

    abstract fun setTypeface(tf: Typeface, typefaceChanged: Boolean)
}
