// ContinuationImpl is internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.bumptech.glide

import ads.InterstitialManager
import ads.preview.PostAdTask
import app.ads.FlagStore
import app.ads.NoAdsDialog
import app.actions.ActionDispatcher
import app.common.AppUtils
import androidx.sqlite.SQLiteStatement
import app.format.MediaFileChecker
import app.media.FolderType
import mediainfo.MediaFileInfo
import app.media3.MediaDataManager
import app.media4.RuleConfig
import app.media.actions.AdConfigSupplier
import config.RemoteConfig
import logger.LoggerRegistry
import com.google.android.gms.ads.AdError as a_2
import com.brisafen.common.BaseApplication
import com.brisafen.common.advert.nativepage.NativeScreenActivity
import com.google.android.gms.ads.internal.client.zzm
import com.google.android.gms.internal.ads.Dl
import com.google.android.gms.internal.ads.Pd
import com.google.android.gms.internal.ads.W7_2
import com.google.android.gms.internal.ads.mr
import com.google.android.gms.internal.play_billing.B_2
import androidx.datastore.preferences.protobuf.InvalidProtocolBufferException
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.RectF
import android.media.MediaMetadataRetriever
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.os.Looper
import android.os.Parcelable
import android.os.SystemClock
import android.text.TextUtils
import android.util.Pair
import android.util.Size
import android.util.SizeF
import android.webkit.MimeTypeMap
import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.io.Serializable
import java.nio.file.Files
import java.nio.file.attribute.BasicFileAttributes
import java.security.MessageDigest
import java.util.UUID
import java.util.logging.Level
import java.util.logging.Logger
import java.util.regex.Pattern
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.math.roundToInt
import kotlin.random.Random

/**
 * Bundles unrelated static helpers in a companion object with a small abstract contract that
 * subclasses fill in. The helpers scan a configured folder into a MediaDataManager, launch a
 * native full-screen ad screen when interval and InterstitialManager checks allow it, build
 * Bundles and AdErrors, map ad query-info types to codes, hash files, find SQLiteStatement column
 * indexes, and do min, max, clamp and precondition checks. The companion holds four nullable
 * fields, and of these only d is read here: it must be assigned before w and y return anything
 * other than false or the caller's default. Subclasses implement r and s, and may override c,
 * which b calls after casting its listeners.
 */
abstract class c_2 {
    companion object {
        @JvmField
        var a_4: Function1<Any?, Any?>? = null
        @JvmField
        var b: Function1<Any?, Any?>? = null
        @JvmField
        var c: Function0<Any?>? = null
        /**
         * Shared RemoteConfig read by w and y; while it is null, w returns false and y returns its
         * default.
         */
        @JvmField
        var d: RemoteConfig? = null

        /**
         * Lists the folder at RuleConfig.ruleName and adds each file whose kind matches targetType
         * (2 for video, 1 for anything else) to folderCacheHelper under "Share". Nothing happens
         * when the path is null or cannot be listed.
         */
        @JvmStatic
        fun A(targetType: Int, folderCacheHelper: MediaDataManager) {
            val rootPath = RuleConfig.ruleName
            if (rootPath != null) {
                val typeFlags = FolderType.NORMAL
                val rootFolder = File(rootPath)
                // listFiles returns null when the path is not a readable directory, so that case
                // skips the scan entirely.
                val files = rootFolder.listFiles()
                if (files != null) {
                    // Builds the message once, only when a tree is loggable
                    if (LoggerRegistry.instance.isLoggable()) {
                        var message: String? = null
                        for (tree in LoggerRegistry.trees) {
                            if (message == null && tree.isLoggable()) {
                                message = "ShareScanHelperTT:: startScan: list.size: ${files.size}"
                            }
                            tree.log(3, message, null)
                        }
                    }
                    for (file in files) {
                        // Folder marker files are skipped before the type check, so they never
                        // reach the cache.
                        if (file.name == ".nomedia") continue
                        
                        // Any file that MediaFileChecker does not report as video counts as kind
                        // 1. For example, targetType 1 picks up images and every other non-video
                        // file.
                        val fileType = if (MediaFileChecker.isVideoFile(file.absolutePath)) 2 else 1
                        if (fileType == targetType) {
                             // Logic to get attributes and add to folderCacheHelper
                             try {
                                val modifiedTime = file.lastModified()
                                // Creation time is read through java.nio file attributes only on
                                // API 26 and above; older devices reuse the last-modified time.
                                val createdTime = if (Build.VERSION.SDK_INT >= 26) {
                                    Files.readAttributes(file.toPath(), BasicFileAttributes::class.java).creationTime().toMillis()
                                } else {
                                    modifiedTime
                                }
                                val filePath = file.absolutePath
                                val fileName = file.name
                                var mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(file.absolutePath))
                                if (mimeType == null) {
                                    mimeType = if (fileType == 2) "video/*" else "image/*"
                                }
                                val size = file.length()
                                var duration: Long = 0
                                if (fileType == 2) {
                                    // Only videos are opened with a retriever. It is always
                                    // released in finally, and if extraction fails, duration stays
                                    // 0.
                                    val retriever = MediaMetadataRetriever()
                                    try {
                                        retriever.setDataSource(filePath)
                                        val d = retriever.extractMetadata(9)
                                        // The metadata string read under key 9 is parsed as a
                                        // Long; a null result leaves duration at 0.
                                        d?.let { duration = d.toLong() }
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                    } finally {
                                        retriever.release()
                                    }
                                }
                                // Each entry is keyed by "Share" with path, modified time and
                                // size, and the full MediaFileInfo comes from the trailing lambda.
                                folderCacheHelper.addEntry("Share", null, filePath, modifiedTime, size) {
                                    MediaFileInfo(filePath, fileName, fileType, createdTime, duration, modifiedTime, size, mimeType)
                                }
                             } catch (e: Exception) {
                                 e.printStackTrace()
                             }
                        }
                    }
                }
            }
        }

        /**
         * Returns true only when it starts NativeScreenActivity. It returns false when ads are
         * removed, when less than minInterval ms have passed since
         * InterstitialManager.lastLoadTime, or when no ad can be shown (which also starts a
         * preload).
         */
        @JvmStatic
        fun B(activity: Activity, nativeAdId: String, minInterval: Long, fromTag: String?, action: (() -> Any?)?): Boolean {
            var isPreLoading = InterstitialManager.enabled
            if (InterstitialManager.isAdsRemoved()) {
                return false
            }

            val currentTime = SystemClock.elapsedRealtime()
            // Uses elapsedRealtime, so the interval is measured on a clock that wall-clock changes
            // do not affect; lastLoadTime must come from the same clock.
            val timeSinceLastLoad = currentTime - InterstitialManager.lastLoadTime

            if (timeSinceLastLoad >= minInterval) {
                if (InterstitialManager.canShowAd(nativeAdId)) {
                    val intent = Intent(activity, NativeScreenActivity::class.java)
                    val oldAction = NativeScreenActivity.pendingAction
                    intent.putExtra("ad_id_key", nativeAdId)
                    intent.putExtra("from_tag", fromTag)
                    activity.startActivity(intent)
                    // The callback is stored in a static slot on NativeScreenActivity after the
                    // launch intent is sent, so the new screen can read it later.
                    NativeScreenActivity.pendingAction = action
                    return true
                } else {
                    // When enough time has passed but no ad is ready, a load is requested for next
                    // time and false is returned.
                    InterstitialManager.preloadAd(nativeAdId)
                }
            }

            return false
        }

        /**
         * Keeps the progression's bounds and direction but replaces the step size. For example,
         * (10 downTo 1).C(3) gets step -3, while (1..10).C(3) gets step 3.
         */
        @JvmStatic
        fun IntProgression.C(step: Int): IntProgression {
            require(step > 0) { "Step must be positive, was: $step." }
            return IntProgression.fromClosedRange(
                rangeStart = first,
                rangeEnd = last,
                step = if (this.step > 0) step else -step
            )
        }

        /**
         * Reads points as x,y pairs and returns their bounding box, with each coordinate rounded
         * to one decimal. For example, [1.04, 2.0, 3.06, -1.0] gives left 1.0, top -1.0, right
         * 3.1, bottom 2.0.
         */
        @JvmStatic
        fun D(points: FloatArray): RectF {
            val rect = RectF(Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY, Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY)
            // Starting at 1 and stepping by 2 reads pairs (i-1, i), so a trailing unpaired value
            // in an odd-length array is ignored.
            var i = 1
            while (i < points.size) {
                try {
                    val xCoord = points[i - 1]
                    val xRounded = (xCoord * 10).roundToInt() / 10.0f

                    val yCoord = points[i]
                    val yRounded = (yCoord * 10).roundToInt() / 10.0f

                    rect.left = kotlin.math.min(xRounded, rect.left)
                    rect.top = kotlin.math.min(yRounded, rect.top)
                    rect.right = kotlin.math.max(xRounded, rect.right)
                    rect.bottom = kotlin.math.max(yRounded, rect.bottom)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                i += 2
            }
            // sort swaps inverted edges. With no pairs, the infinite starting values come back as
            // left -inf, right +inf and the same for top and bottom.
            rect.sort()
            return rect
        }

        /**
         * Returns the half-open range this until endExclusive. Int.MIN_VALUE gives EMPTY because
         * endExclusive - 1 would wrap around to MAX_VALUE.
         */
        @JvmStatic
        fun Int.E(endExclusive: Int): IntRange {
            return if (endExclusive > Int.MIN_VALUE) this..(endExclusive - 1) else IntRange.EMPTY
        }

        /**
         * Works like a lenient formatter with the fixed template "expected a non-null reference".
         * Because the template has no "%s", every argument goes into a trailing list, e.g. F(1,
         * null) gives "expected a non-null reference [1, null]".
         */
        @JvmStatic
        fun F(vararg args: Any?): String {
            @Suppress("UNCHECKED_CAST")
            val argsArray = args as Array<Any?>
            var i = 0
            while (i < argsArray.size) {
                val arg = argsArray[i]
                // Each argument is first turned into a string in place. Null becomes "null", and a
                // toString that throws is logged and replaced by "<Class@hash threw
                // ExceptionClass>".
                argsArray[i] = if (arg == null) {
                    "null"
                } else {
                    try {
                        arg.toString()
                    } catch (e: Exception) {
                        val className = arg.javaClass.name
                        val hashCode = Integer.toHexString(System.identityHashCode(arg))
                        val objectName = className + "@" + hashCode
                        val logger = Logger.getLogger("com.google.common.base.Strings")
                        val exceptionClass = e.javaClass.name
                        val level = Level.WARNING
                        val errorString = "<" + objectName + " threw " + exceptionClass + ">"
                        logger.logp(level, "com.google.common.base.Strings", "lenientToString", "Exception during lenientFormat for $objectName", e)
                        errorString
                    }
                }
                i++
            }
            // The capacity allows about 16 characters per argument plus the 29-character template.
            val sb = StringBuilder(argsArray.size * 16 + 29)
            var pos = 0
            var argIndex = 0
            var placeholderStart: Int
            while (argIndex < argsArray.size) {
                placeholderStart = "expected a non-null reference".indexOf("%s", pos)
                if (placeholderStart == -1) {
                    break
                }
                sb.append("expected a non-null reference", pos, placeholderStart)
                sb.append(argsArray[argIndex])
                pos = placeholderStart + 2
                argIndex++
            }
            // Appends what remains of the template from pos to its full length of 29 characters.
            sb.append("expected a non-null reference", pos, 29)
            // Arguments that no placeholder used are listed in brackets, separated by commas.
            if (argIndex < argsArray.size) {
                sb.append(" [")
                sb.append(argsArray[argIndex])
                var i_3 = argIndex + 1
                while (i_3 < argsArray.size) {
                    sb.append(", ")
                    sb.append(argsArray[i_3])
                    i_3++
                }
                sb.append(']')
            }
            return sb.toString()
        }

        /**
         * Returns "unspecified" for null or empty input, the digit for "requester_type_0" through
         * "requester_type_8" (e.g. "requester_type_3" gives "3"), and any other string unchanged.
         */
        @JvmStatic
        fun G(requesterType: String?): String? {
            return if (TextUtils.isEmpty(requesterType)) {
                "unspecified"
            } else when (requesterType) {
                "requester_type_0" -> "0"
                "requester_type_1" -> "1"
                "requester_type_2" -> "2"
                "requester_type_3" -> "3"
                "requester_type_4" -> "4"
                "requester_type_5" -> "5"
                "requester_type_6" -> "6"
                "requester_type_7" -> "7"
                "requester_type_8" -> "8"
                else -> requesterType
            }
        }

        /**
         * Returns "unspecified" only when queryInfo or its bundle c is null. If the bundle exists
         * but has no "query_info_type", getString yields null.
         */
        @JvmStatic
        fun H(queryInfo: zzm?): String? {
            var type: String? = "unspecified"
            if (queryInfo != null) {
                val baseBundle = queryInfo.c
                if (baseBundle != null) {
                    type = baseBundle.getString("query_info_type")
                }
            }
            return type
        }

        /**
         * Reads "query_info_type" from the AdMob adapter sub-bundle, or from rtbExtras itself when
         * that sub-bundle is missing. Empty or unknown values give 2, "requester_type_0" gives 1,
         * and types 1 to 8 give their number plus 2 (e.g. "requester_type_4" gives 6).
         */
        @JvmStatic
        fun I(rtbExtras: Bundle): Int {
            val bundle = rtbExtras.getBundle("com.google.ads.mediation.admob.AdMobAdapter") ?: rtbExtras
            val queryInfoType = bundle.getString("query_info_type")
            if (TextUtils.isEmpty(queryInfoType)) return 2
            when (queryInfoType) {
                "requester_type_0" -> return 1
                "requester_type_1" -> return 3
                "requester_type_2" -> return 4
                "requester_type_3" -> return 5
                "requester_type_4" -> return 6
                "requester_type_5" -> return 7
                "requester_type_6" -> return 8
                "requester_type_7" -> return 9
                "requester_type_8" -> return 10
                else -> return 2
            }
        }

        /**
         * Runs a PostAdTask on the Pd.a executor only when the flag W7_2.n7 reads true. The cast
         * to Boolean throws if the reader returns anything else.
         */
        @JvmStatic
        fun J(dl: Dl?, label: String?, vararg params: Pair<*, *>) {
            if (FlagStore.instance.flagReader.read(W7_2.n7) as Boolean) {
                Pd.a.execute(PostAdTask(dl, label, params, 25))
            }
        }

        /**
         * Returns 2 when adRequest.s is set, no matter what else it holds. Otherwise it returns 1
         * when neither d.s nor d.x is present, 5 when both are, 3 for only d.s and 4 for only d.x.
         */
        @JvmStatic
        fun K(adRequest: mr): Int {
            if (adRequest.s) {
                return 2
            }
            val adRequestInfo = adRequest.d
            val adNode = adRequestInfo.s
            val queryInfo = adRequestInfo.x
            if (adNode == null && queryInfo == null) {
                return 1
            }
            if (adNode != null && queryInfo != null) {
                return 5
            }
            return if (adNode != null) 3 else 4
        }

        /**
         * Returns the lowercase hex MD5 of the file's contents, read in 1024-byte chunks. It
         * returns "" for anything that is not a regular file and for any exception during reading.
         */
        @JvmStatic
        fun a(file: File): String {
            if (file.isFile) {
                var md5sum = ""
                val digest: MessageDigest
                val buf = ByteArray(1024)
                var input: BufferedInputStream? = null

                try {
                    digest = MessageDigest.getInstance("MD5")
                    input = BufferedInputStream(FileInputStream(file))
                    var len: Int
                    while (input.read(buf, 0, buf.size).also { len = it } != -1) {
                        digest.update(buf, 0, len)
                    }

                    val md5 = null
                    if (TextUtils.isEmpty(md5)) {
                        input.close()
                        val md5Bytes = digest.digest()

                        if (md5Bytes != null && md5Bytes.size > 0) {
                            val HEX_DIGITS = charArrayOf('0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f')
                            val result = CharArray(md5Bytes.size * 2)
                            var i = 0
                            for (b in md5Bytes) {
                                // Each byte gives two hex digits, high nibble first. For example,
                                // byte -85 (0xAB) gives 'a' from (x ushr 4) and 15 = 10 and 'b'
                                // from x and 15 = 11.
                                result[i++] = HEX_DIGITS[b.toInt() ushr 4 and 15]
                                result[i++] = HEX_DIGITS[b.toInt() and 15]
                            }
                            md5sum = String(result)
                        }

                        return md5sum
                    }
                    throw NullPointerException()
                } catch (e: Exception) {
                    // The stream is closed quietly on failure, so a close error cannot replace the
                    // "" result.
                    runCatching { input?.close() }
                    return ""
                }
            } else {
                return ""
            }
        }

        @JvmStatic
        fun d(): Bundle {
            return Bundle(0)
        }

        /**
         * Builds a Bundle from key/value pairs, choosing the typed put from each value's runtime
         * type. Types the Bundle cannot hold throw IllegalArgumentException naming the key.
         */
        @JvmStatic
        fun e(vararg pairs: kotlin.Pair<String, Any?>): Bundle {
            val bundle = Bundle(pairs.size)
            for (pair in pairs) {
                val key = pair.first
                val value = pair.second
                // A null value is stored as a null String, so the key is present and reads back as
                // null.
                if (value == null) {
                    bundle.putString(key, null as String?)
                } else if (value is Boolean) {
                    bundle.putBoolean(key, value as Boolean)
                } else if (value is Byte) {
                    bundle.putByte(key, (value as Byte).toByte())
                } else if (value is Char) {
                    bundle.putChar(key, (value as Char).toChar())
                } else if (value is Double) {
                    bundle.putDouble(key, (value as Double).toDouble())
                } else if (value is Float) {
                    bundle.putFloat(key, (value as Float).toFloat())
                } else if (value is Int) {
                    bundle.putInt(key, (value as Int).toInt())
                } else if (value is Long) {
                    bundle.putLong(key, (value as Long).toLong())
                } else if (value is Short) {
                    bundle.putShort(key, (value as Short).toShort())
                } else if (value is Bundle) {
                    bundle.putBundle(key, value as Bundle)
                } else if (value is CharSequence) {
                    // String values land here as CharSequence, since String implements it and is
                    // tested before Parcelable.
                    bundle.putCharSequence(key, value as CharSequence)
                } else if (value is Parcelable) {
                    bundle.putParcelable(key, value as Parcelable)
                } else if (value is BooleanArray) {
                    bundle.putBooleanArray(key, value as BooleanArray)
                } else if (value is ByteArray) {
                    bundle.putByteArray(key, value as ByteArray)
                } else if (value is CharArray) {
                    bundle.putCharArray(key, value as CharArray)
                } else if (value is DoubleArray) {
                    bundle.putDoubleArray(key, value as DoubleArray)
                } else if (value is FloatArray) {
                    bundle.putFloatArray(key, value as FloatArray)
                } else if (value is IntArray) {
                    bundle.putIntArray(key, value as IntArray)
                } else if (value is LongArray) {
                    bundle.putLongArray(key, value as LongArray)
                } else if (value is ShortArray) {
                    bundle.putShortArray(key, value as ShortArray)
                } else if (value is Array<*>) {
                    val value_ = value as Array<*>

                    // Object arrays are dispatched by their component type. For example,
                    // Array<String> becomes a string array, and an array of a Serializable element
                    // type is stored whole as Serializable.
                    val componentType = value_.javaClass.componentType
                    if (Parcelable::class.java.isAssignableFrom(componentType)) {
                        bundle.putParcelableArray(key, value_ as Array<Parcelable?>)
                    } else if (String::class.java.isAssignableFrom(componentType)) {
                        bundle.putStringArray(key, value_ as Array<String?>)
                    } else if (CharSequence::class.java.isAssignableFrom(componentType)) {
                        bundle.putCharSequenceArray(key, value_ as Array<CharSequence?>)
                    } else {
                        if (!Serializable::class.java.isAssignableFrom(componentType)) {
                            val canonicalName = componentType.canonicalName
                            throw IllegalArgumentException("Illegal value array type " + canonicalName + " for key \"" + key + "\"")
                        }

                        bundle.putSerializable(key, value_ as Serializable)
                    }
                } else {
                    // Serializable is tested before IBinder, Size and SizeF, so a value that is
                    // both is stored as Serializable.
                    if (value is Serializable) {
                        bundle.putSerializable(key, value as Serializable)
                    } else if (value is IBinder) {
                        bundle.putBinder(key, value as IBinder)
                    } else if (value is Size) {
                        bundle.putSize(key, value as Size)
                    } else {
                        if (value !is SizeF) {
                            val canonicalName = value.javaClass.canonicalName
                            throw IllegalArgumentException("Illegal value type " + canonicalName + " for key \"" + key + "\"")
                        }

                        bundle.putSizeF(key, value as SizeF)
                    }
                }
            }

            return bundle
        }

        /**
         * Throws IllegalArgumentException with message when b is false; it returns normally
         * otherwise.
         */
        @JvmStatic
        fun f(message: String?, b: Boolean) {
            if (!b) {
                throw IllegalArgumentException(message)
            }
        }

        /**
         * Rejects negative x with an IllegalArgumentException that has no message; zero passes.
         */
        @JvmStatic
        fun g(x: Int) {
            if (x < 0) {
                throw IllegalArgumentException()
            }
        }

        /**
         * Throws NullPointerException with message when object is null.
         */
        @JvmStatic
        fun h(`object`: Any?, message: String?) {
            if (`object` == null) {
                throw NullPointerException(message)
            }
        }

        /**
         * Returns the larger value. Because a NaN comparison is false, a NaN a is returned as is
         * and a NaN b is ignored.
         */
        @JvmStatic
        fun i(a: Float, b: Float): Float {
            return if (a < b) b else a
        }

        @JvmStatic
        fun j(a: Long, b: Long): Long {
            return if (a < b) b else a
        }

        /**
         * Returns the smaller value. As with i, a NaN a comes back unchanged and a NaN b is
         * ignored.
         */
        @JvmStatic
        fun k(a: Float, b: Float): Float {
            return if (a > b) b else a
        }

        @JvmStatic
        fun l(a: Long, b: Long): Long {
            return if (a > b) b else a
        }

        /**
         * Clamps value into [-4611686018427387903, 4611686018427387903]. For example,
         * Long.MAX_VALUE becomes 4611686018427387903 and 5 stays 5.
         */
        @JvmStatic
        fun m(value: Long): Long {
            return if (value < -4611686018427387903L) {
                -4611686018427387903L
            } else {
                if (value > 4611686018427387903L) 4611686018427387903L else value
            }
        }

        /**
         * Finds a column index by trying the exact name, then the name in backticks. On API 25 and
         * below it also accepts a qualified name, e.g. key "id" matches "t.id" or "`t.id`". It
         * returns -1 when nothing matches.
         */
        @JvmStatic
        fun SQLiteStatement.n(key: String): Int {
            var index = o(key)
            if (index >= 0) {
                return index
            }
            index = o("`$key`")
            if (index >= 0) {
                return index
            }

            if (Build.VERSION.SDK_INT <= 25 && key.isNotEmpty()) {
                val columnCount = getColumnCount()
                val keySuffix = ".$key"
                val keySuffixBacktick = ".$key`"
                for (idx in 0 until columnCount) {
                    val columnName = getColumnName(idx)
                    // The length test requires at least one prefix character before ".key", so a
                    // column named ".id" does not count as a match for "id".
                    if (columnName.length >= key.length + 2 && (columnName.endsWith(
                            keySuffix
                        ) || columnName[0] == '`' && columnName.endsWith(keySuffixBacktick))
                    ) {
                        return idx
                    }
                }
            }
            return -1
        }

        /**
         * Linear scan for an exact, case-sensitive column name; it returns the first match or -1.
         */
        @JvmStatic
        fun SQLiteStatement.o(name: String): Int {
            val columnCount = getColumnCount()
            for (idx in 0 until columnCount) {
                if (name == getColumnName(idx)) {
                    return idx
                }
            }
            return -1
        }

        /**
         * Builds an AdError in the mediation adapter's domain; q below differs only in the domain
         * string.
         */
        @JvmStatic
        fun p(errorCode: Int, errorMessage: String?): a_2 {
            return a_2(errorCode, errorMessage, "com.google.ads.mediation.mintegral", null)
        }

        @JvmStatic
        fun q(errorCode: Int, errorMessage: String?): a_2 {
            return a_2(errorCode, errorMessage, "com.mbridge.msdk", null)
        }

        /**
         * Null-safe equality: true for the same reference or two nulls, otherwise the result of
         * equals.
         */
        @JvmStatic
        fun t(a: Any?, b: Any?): Boolean {
            return a === b || a != null && a == b
        }

        /**
         * Concatenates the current millis with a random Int, parses that as a Long and prints it
         * in base 36. If the digits overflow a Long or include a negative sign, the exception is
         * reported through B_2.d and a UUID without dashes is returned.
         */
        @JvmStatic
        fun u(): String {
            try {
                val time = java.lang.Long.toString(
                    java.lang.Long.parseLong(
                        "" + System.currentTimeMillis() + Random.nextInt()
                    ), 36
                )
                return time
            } catch (e: Throwable) {
                B_2.d(e)
                return Pattern.compile("-").matcher(UUID.randomUUID().toString()).replaceAll("")
            }
        }

        /**
         * Returns the remote "ad_value_threshold" when it is not <= 0. Otherwise it returns a
         * per-country default: 0.006 for ID, PH and MX, the listed values for named countries, and
         * 0.012 for any other code.
         */
        @JvmStatic
        fun v(application: BaseApplication): Double {
            var threshold = 0.006
            val countryCode = AppUtils.getCountryCode(application)
            when (countryCode) {
                "US" -> threshold = 0.069
                "DE" -> threshold = 0.030
                "IT" -> threshold = 0.024
                "BR", "TR", "FR" -> threshold = 0.012
                "ID", "PH", "MX" -> {
                }
                "IN" -> threshold = 0.002
                "AR" -> threshold = 0.003
                else -> {
                    // 其他国家
                    threshold = 0.012
                }
            }
            val remoteThreshold = RemoteConfig.getInstance()
                .getDouble("ad_value_threshold")
            // Written as !(x <= 0.0), so a NaN remote value is also returned as is.
            if (!(remoteThreshold <= 0.0)) {
                return remoteThreshold
            }
            return threshold
        }

        @JvmStatic
        fun w(key: String): Boolean {
            LoggerRegistry.instance.logDebug { "isFeatureEnabled.key: $key" }
            // Logs the key and then reads the flag from d. A null d gives false.
            return d?.getBoolean(key) ?: false
        }

        /**
         * Same lookup as n, but a miss throws and lists every column name instead of returning -1.
         */
        @JvmStatic
        fun x(stmt: SQLiteStatement, name: String): Int {
            val index = stmt.n(name)
            if (index >= 0) return index
            val availableColumns = (0 until stmt.getColumnCount()).map { stmt.getColumnName(it) }
            throw IllegalArgumentException("Column '$name' does not exist. Available columns: [${availableColumns.joinToString()}]")
        }

        @JvmStatic
        fun y(key: String, defaultValue: Long): Long {
            var value = d?.getLong(key)
            // A stored value of 0 counts as unset, so both 0 and a null d return defaultValue.
            if (value != null && value == 0L) value = null
            return value ?: defaultValue
        }

        /**
         * Returns the intercepted continuation when this is a ContinuationImpl, and this itself
         * otherwise.
         */
        @JvmStatic
        fun Continuation<*>.z(): Continuation<*> =
            (this as? ContinuationImpl)?.intercepted() ?: this
    }

    /**
     * Casts both listeners to l_2 and delegates to c. A listener that is not an l_2 throws
     * ClassCastException before c runs.
     */
    open fun b(
        context: Context,
        looper: Looper,
        dialog: NoAdsDialog,
        owner: Any?,
        connectionCallbacks: com.google.android.gms.common.api.g,
        connectionFailedListener: com.google.android.gms.common.api.h_2
    ): com.google.android.gms.common.api.c_2 {
        return c(
            context,
            looper,
            dialog,
            owner,
            connectionCallbacks as com.google.android.gms.common.api.internal.l_2,
            connectionFailedListener as com.google.android.gms.common.api.internal.l_2
        )
    }

    /**
     * Default implementation that always throws UnsupportedOperationException; subclasses must
     * override it for b to return a client.
     */
    open fun c(
        context: Context,
        looper: Looper,
        dialog: NoAdsDialog,
        owner: Any?,
        connectionCallbacks: com.google.android.gms.common.api.internal.l_2,
        connectionFailedListener: com.google.android.gms.common.api.internal.l_2
    ): com.google.android.gms.common.api.c_2 {
        throw UnsupportedOperationException("buildClient must be implemented")
    }

    /**
     * Subclasses turn bytes into a String from index and size and may throw
     * InvalidProtocolBufferException.
     */
    @Throws(InvalidProtocolBufferException::class)
    abstract fun r(index: Int, size: Int, bytes: ByteArray?): String?

    abstract fun s(bytes: ByteArray?, offset: Int, length: Int, text: String?): Int
}
