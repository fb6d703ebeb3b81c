/*
 * A grab-bag of static helpers grouped by concern: color arithmetic, reading SQLite index and
 * foreign-key metadata, attaching and detaching views, sampled and rotated bitmap decoding, ad ID
 * checks, argument-range checks that build index messages, vector path-string parsing, theme color
 * lookup, a config-backed host name, reflective trace checks and feature lookups. Most helpers
 * stand alone, but a few depend on each other: readIndexInfo closes its statement through
 * closeFinally, loadScaledBitmap hands its computed sample size to decodeSampledBitmap,
 * parsePathNodes trims its number buffers with copyFloatArray, and the position checks build their
 * text through validateIndexMessage. The only shared mutable state is the pair traceTagApp and
 * isTagEnabledMethod. isTraceEnabled fills that pair lazily on first use and reuses it afterwards.
 */
package com.bumptech.glide

import ads.AdError
import androidx.core.widget.k_2
import androidx.emoji2.text.FontRequestEmojiCompatConfig
import base.BaseActivity
import com.brinelin.image.ImageEditActivity
import com.brinelin.image.save.EditSaveActivity
import com.google.android.gms.internal.measurement.C1_2
import com.google.android.gms.internal.measurement.d_2
import com.google.android.gms.internal.measurement.f_2
import com.google.android.gms.internal.measurement.g
import com.google.android.gms.internal.measurement.h_2
import com.google.android.gms.internal.measurement.m_2
import com.google.android.gms.internal.measurement.n_2
import com.google.android.gms.internal.measurement.t_2
import com.google.android.gms.internal.measurement.w1_2
import com.brisafen.common.media.data.MediaData
import androidx.core.content.ContextCompat as ColorResolver
import config.ConfigGetHandler
import features.Feature
import features.FeatureBase
import fragments.ScreenInsets
import format.StringFormatter
import graphics.ColorUtils
import graphics.PathNode
import app.helper.SharedHelper
import app.wallpaper.util.WallpaperHelper
import logger.LoggerRegistry
import app.core.logging.DelegateHolder
import app.media.action.MediaUtils
import androidx.core.provider.FontRequest
import app.holder.DynamicHolder
import androidx.room.util.TableInfo.Index as IndexInfo
import app.room.transaction.SchemaMigration
import script.ExecutionContext
import app.media.intent.ShareRequest as ScreenStateMonitor
import sorting.KeyComparator
import androidx.sqlite.SQLiteStatement
import androidx.sqlite.SQLiteConnection
import com.google.android.material.resources.MaterialAttributes
import app.task.TaskExecutor
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ProviderInfo
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Path
import android.media.ExifInterface
import android.net.Uri
import android.os.Build
import android.os.Trace
import android.text.TextUtils
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import java.io.File
import java.io.FileInputStream
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.util.Arrays
import java.util.Collections
import java.util.concurrent.ExecutionException

abstract class CommonUtils : k_2 {

    companion object {

        /** 缓存的Trace#TRACE_TAG_APP值 */
        @JvmField
        var traceTagApp: Long = 0L

        /** 缓存的Trace#isTagEnabled(long)方法 */
        @JvmField
        var isTagEnabledMethod: Method? = null

        @JvmField
        var counter: Int = 0

        @JvmField
        var defaultText: String = ""

        const val defaultFlags = 0

        /**
         * 将颜色的alpha通道乘以给定比例，再与背景色合成。
         *
         * @param alpha 比例
         * @param backgroundColor 背景颜色
         * @param color 要修改的源颜色
         * @return 合成后的颜色
         */
        @JvmStatic
        fun withAlphaScale(alpha: Float, backgroundColor: Int, color: Int): Int {
            // The source alpha is scaled and rounded before compositing, e.g. alpha 200 with scale
            // 0.5 becomes 100, and the half-transparent color is then blended over
            // backgroundColor, so the result's alpha comes from the compositing step.
            return androidx.core.graphics.ColorUtils.compositeColors(
                androidx.core.graphics.ColorUtils.setAlphaComponent(color, Math.round(Color.alpha(color) * alpha)),
                backgroundColor,
            )
        }

        /** 从光标中读取外键列表 */
        @JvmStatic
        fun readForeignKeys(cursor: SQLiteStatement): List<SchemaMigration> {
            // The statement must already be prepared by the caller, and it is not closed here, so
            // the caller keeps ownership of it and must close it afterwards.
            val idIndex = DrawerLayoutListener.getColumnIndex(cursor, "id")
            val seqIndex = DrawerLayoutListener.getColumnIndex(cursor, "seq")
            val tableIndex = DrawerLayoutListener.getColumnIndex(cursor, "from")
            val onDeleteIndex = DrawerLayoutListener.getColumnIndex(cursor, "to")
            val result = WallpaperHelper.createList()
            // Each row read becomes one SchemaMigration built from the id, seq, from and to
            // columns in that order; a statement with no rows yields an empty list.
            while (cursor.step()) {
                result.add(
                    SchemaMigration(
                        cursor.getLong(idIndex).toInt(),
                        cursor.getLong(seqIndex).toInt(),
                        cursor.getText(tableIndex),
                        cursor.getText(onDeleteIndex),
                    ),
                )
            }
            return (WallpaperHelper.markUsed(result)).toList() as List<SchemaMigration>
        }

        /**
         * 从数据库中读取给定索引的详细信息。
         *
         * @param database 给定的数据库。
         * @param name 给定索引的名称。
         * @return 所创建的[IndexInfo]，如果缺少所需的列，则为null。
         */
        @JvmStatic
        fun readIndexInfo(database: SQLiteConnection, name: String, unique: Boolean): IndexInfo? {
            val cursor = database.prepare("PRAGMA index_xinfo(`$name`)")
            var failure: Throwable? = null
            try {
                val seqnoIndex = DrawerLayoutListener.getColumnIndex(cursor, "seqno")
                val cidIndex = DrawerLayoutListener.getColumnIndex(cursor, "cid")
                val nameIndex = DrawerLayoutListener.getColumnIndex(cursor, "name")
                val descIndex = DrawerLayoutListener.getColumnIndex(cursor, "desc")
                // If any of the four expected columns is absent, null is returned; the finally
                // block still runs and closes the statement, with no failure recorded.
                if (seqnoIndex == -1 || cidIndex == -1 || nameIndex == -1 || descIndex == -1) {
                    return null
                }
                // 按照序号分别收集列名和排序方式。
                val columnsMap = mutableMapOf<Int, String>()
                val ordersMap = mutableMapOf<Int, String>()
                while (cursor.step()) {
                    // Rows with a negative cid do not name a table column (SQLite uses them for
                    // the rowid or an expression), so only real columns enter the result.
                    if (cursor.getLong(cidIndex).toInt() >= 0) {
                        val seqno = cursor.getLong(seqnoIndex).toInt()
                        val columnName = cursor.getText(nameIndex)
                        // Any positive desc value is treated as descending and everything else as
                        // ascending.
                        val order = if (cursor.getLong(descIndex) > 0L) "DESC" else "ASC"
                        columnsMap[seqno] = columnName
                        ordersMap[seqno] = order
                    }
                }
                // Both maps are keyed by seqno and sorted by their keys, so columns and orders
                // line up position by position in index order even if rows arrive out of sequence.
                val columns = (columnsMap.entries.sortedWith(KeyComparator(11))
                        .map { (_, value) -> value }).toList()
                val orders = (ordersMap.entries.sortedWith(KeyComparator(12))
                        .map { (_, value) -> value }).toList()

                return IndexInfo(name, unique, columns, orders)
            } catch (e: Throwable) {
                // The failure is remembered before being rethrown so closeFinally can attach any
                // close error to it as suppressed instead of replacing it.
                failure = e
                throw e
            } finally {
                closeFinally(cursor, failure)
            }
        }

        @JvmStatic
        fun removeFromParent(view: View?) {
            // A null view or a view whose parent is not a ViewGroup (including a detached one) is
            // left alone.
            if (view == null) {
                return
            }
            val parent = view.parent
            if (parent is ViewGroup) {
                try {
                    parent.removeView(view)
                } catch (e: Exception) {
                    // Failures while removing are printed and swallowed, so callers never see an
                    // exception from this call.
                    e.printStackTrace()
                }
            }
        }

        /**
         * 根据比例解码大图
         *
         * @param sampleSize 缩放比例
         * @param path       图片文件路径
         * @return 缩放图
         */
        @JvmStatic
        fun decodeSampledBitmap(sampleSize: Int, path: String): Bitmap? {
            // ARGB_8888 is requested so each decoded pixel uses four bytes; inSampleSize is passed
            // through unchanged from the caller.
            return try {
                val option = BitmapFactory.Options()
                option.inPreferredConfig = Bitmap.Config.ARGB_8888
                option.inSampleSize = sampleSize
                val fileInputStream = FileInputStream(path)
                fileInputStream.use { BitmapFactory.decodeStream(it, null, option) }
            } catch (e: Exception) {
                // Ordinary failures such as a missing file or an unreadable stream end the attempt
                // and return null.
                Log.w("fuck", "scaleBitmapHard Exception.", e)
                null
            } catch (e: OutOfMemoryError) {
                Log.e("fuck", "scaleBitmapHard OutOfMemoryError.", e)
                // On running out of memory the decode is retried with twice the sample size, e.g.
                // 2 then 4 then 8, so each retry asks for an image with a quarter of the pixels of
                // the previous attempt.
                decodeSampledBitmap(sampleSize * 2, path)
            }
        }

        @JvmStatic
        fun postViewAction(view: View, activity: Activity) {
            // The runnable is queued on the view's message queue, so it runs on the UI thread
            // after the current pass rather than during this call.
            view.post(
                com.applovin.impl.sdk.nativeAd.e_2(
                    activity,
                    13,
                    view,
                ),
            )
        }

        @JvmStatic
        fun applyTopInsetPadding(activity: BaseActivity, topBar: ViewGroup) {
            val insets = ScreenInsets(activity)
            // The inset is added on top of the existing paddingTop, so each call adds it again;
            // calling this twice on the same bar doubles the extra space.
            val top = insets.top
            topBar.setPadding(
                topBar.paddingStart,
                topBar.paddingTop + top,
                topBar.paddingEnd,
                topBar.paddingBottom,
            )
        }

        @JvmStatic
        fun openMediaEditor(activity: Activity, mediaData: MediaData?) {
            // A null mediaData does nothing; images open the editor, and every other kind is
            // handed to another app through a share request.
            if (mediaData != null) {
                if (mediaData.isImage) {
                    // The enabled check runs before the loop so no message string is built at all
                    // when logging is off.
                    if (DelegateHolder.isEnabled()) {
                        // 消息只在需要时构建一次
                        var message: String? = null
                        for (tree in LoggerRegistry.trees) {
                            if (message == null && DelegateHolder.isEnabled()) {
                                message = "startActivity: mediaData: $mediaData"
                            }
                            // Priority 3 matches Log.DEBUG; the same message instance is passed to
                            // every registered tree.
                            tree.log(3, message, null)
                        }
                    }
                    // The edit screen reads its input from this static field, so it must be set
                    // before startActivity; the save screen's field is cleared first so it does
                    // not hold onto an earlier item.
                    EditSaveActivity.mediaData = null
                    ImageEditActivity.mediaData = mediaData
                    activity.startActivity(Intent(activity, ImageEditActivity::class.java))
                } else {
                    val shareData = ScreenStateMonitor(0)
                    shareData.context = ArrayList<Uri>()
                    // The authority is derived from the app's own package name plus
                    // ".fileProvider", so it must match the provider declared in the manifest.
                    val mediaUri = MediaUtils.getFileUri(
                        activity,
                        activity.packageName + ".fileProvider",
                        mediaData.path,
                    )
                    // If no URI can be produced the share still goes ahead, but with an empty URI
                    // list.
                    if (mediaUri != null) {
                        (shareData.context as ArrayList<Uri>?)?.add(mediaUri)
                    }
                    shareData.mimeType = mediaData.mimeType
                    // The share targets one fixed package, is not forced to the foreground and is
                    // not sent directly.
                    shareData.packageName = "com.camerasideas.trimmer"
                    shareData.foreground = false
                    shareData.direct = false
                    MediaUtils.shareFiles(
                        activity,
                        shareData,
                        DelegateHolder(activity as Any),
                    )
                }
            }
        }

        @JvmStatic
        fun validateAdIds(adUnitId: String?, placementId: String?): AdError? {
            // TextUtils.isEmpty treats null and "" alike; the ad unit ID is checked first, so when
            // both IDs are missing only the ad unit error (code 101) is returned.
            if (TextUtils.isEmpty(adUnitId)) {
                val error = DrawerLayoutListener.createError(
                    101,
                    "Missing or invalid ad Unit ID configured for this ad source instance in the AdMob or Ad Manager UI."
                )
                Log.e("d", error.toString())
                return error
            } else if (TextUtils.isEmpty(placementId)) {
                val error = DrawerLayoutListener.createError(
                    101,
                    "Missing or invalid Placement ID configured for this ad source instance in the AdMob or Ad Manager UI."
                )
                Log.e("d", error.toString())
                return error
            }
            return null
        }

        @JvmStatic
        fun validateBiddingSignal(adUnitId: String?, placementId: String?, bidSignal: String?): AdError? {
            // The ID checks come first, so a missing ID returns code 101 even when the bid signal
            // is missing too; code 103 is only reached once both IDs are present.
            val error = validateAdIds(adUnitId, placementId)
            if (error != null) {
                return error
            }

            if (TextUtils.isEmpty(bidSignal)) {
                val newError = DrawerLayoutListener.createError(
                    103,
                    "Missing or invalid Mintegral bidding signal in this ad request."
                )
                Log.w("d", newError.toString())
                return newError
            }
            return null
        }

        @JvmStatic
        fun zigZagDecode(value: Int): Int {
            // The low bit holds the sign and the remaining bits hold the magnitude: 4 decodes to
            // 2, 3 to -2, and 1 to -1.
            return (value ushr 1) xor -(value and 1)
        }

        /** 按顺序（或倒序）对数组元素执行reduce回调 */
        @JvmStatic
        fun reduceArray(array: d_2, context: ExecutionContext, args: ArrayList<n_2>, fromStart: Boolean): n_2? {
            // step starts at -1 for a right-to-left reduce and is switched to 1 below when
            // fromStart is set.
            var step = -1
            // Both w1_2 checks run on the raw argument list before any argument is evaluated.
            w1_2.e0("reduce", 1, args)
            w1_2.g0(2, "reduce", args)
            val callbackArg = args[0]
            val callback = (context.evaluator as t_2).c(context, callbackArg)
            // Only an h_2 result is accepted as the callback; anything else is rejected before any
            // element is visited.
            if (callback !is h_2) {
                throw IllegalArgumentException("Callback should be a method")
            }
            var accumulator: n_2?
            if (args.size == 2) {
                val initialArg = args[1]
                accumulator = (context.evaluator as t_2).c(context, initialArg)
                if (accumulator is f_2) {
                    throw IllegalArgumentException("Failed to parse initial value")
                }
            } else {
                if (array.p() == 0) {
                    throw IllegalStateException("Empty array with no initial value error")
                }
                accumulator = null
            }
            val size = array.p()
            // For p() = 3 going forward, index runs 0 to end 2 with step 1; going backward, index
            // starts at 2, end is 0 and step is -1.
            var index = if (fromStart) 0 else size - 1
            val end = if (fromStart) size - 1 else 0
            if (fromStart) {
                step = 1
            }
            // Without a seed, the element at the starting index becomes the accumulator and the
            // walk starts one step further in, e.g. forward over three elements the callback then
            // sees indexes 1 and 2 only.
            if (accumulator == null) {
                accumulator = array.q(index)
                index += step
            }
            // Multiplying by step lets one test serve both directions: backward from 2 to 0 gives
            // (0 - 2) * -1 = 2, so the loop continues until index passes end.
            while ((end - index) * step >= 0) {
                // Indexes for which s() is false are skipped and leave the accumulator unchanged.
                if (array.s(index)) {
                    val element = array.q(index)
                    // The callback receives the running accumulator, the element, its index as a g
                    // value and the array itself, and its return value replaces the accumulator.
                    accumulator = callback.c(
                        context,
                        Arrays.asList(accumulator, element, g(index.toDouble()), array),
                    )
                    if (accumulator is f_2) {
                        throw IllegalStateException("Reduce operation failed")
                    }
                }
                index += step
            }
            return accumulator
        }

        @JvmStatic
        fun zigZagDecodeLong(value: Long): Long {
            // The same zigzag decoding as zigZagDecode, over 64 bits: 5 decodes to -3 and 6 to 3.
            return (value ushr 1) xor -(value and 1)
        }

        /** 对数组每个元素调用回调，按结果收集元素；结果等于stopValue时停止 */
        @JvmStatic
        fun filterArray(
            array: d_2,
            context: ExecutionContext,
            callback: m_2,
            stopValue: Boolean?,
            keepValue: Boolean?,
        ): d_2 {
            val result = d_2()
            // Indexes come from the iterator returned by j(), and any index for which s() is false
            // is skipped without calling the callback.
            val iterator = array.j()
            while (iterator.hasNext()) {
                val index = iterator.next() as Int
                if (!array.s(index)) {
                    continue
                }
                val element = array.q(index)
                val value = callback.c(
                    context,
                    Arrays.asList(element, g(index.toDouble()), array),
                )
                // As soon as a callback result's k() equals stopValue, the walk stops and what has
                // been collected so far is returned.
                if (value.k().equals(stopValue)) {
                    break
                }
                // When keepValue is given, only results whose k() equals it are stored; with
                // keepValue null every result that did not stop the loop is stored.
                if (keepValue != null && !value.k().equals(keepValue)) {
                    continue
                }
                // The callback's result, not the original element, is written at the same index it
                // came from.
                result.r(index, value)
            }
            return result
        }

        @JvmStatic
        @Throws(IllegalAccessException::class, NoSuchMethodException::class, InvocationTargetException::class)
        fun invokeStaticMethod(
            clazz: Class<*>,
            methodName: String,
            vararg args: DynamicHolder,
        ): Any? {
            // Each DynamicHolder supplies a parameter type in primary and a value in secondary, so
            // the order of args fixes the signature that is searched for.
            val parameterTypes: Array<Class<*>?> = arrayOfNulls(args.size)
            val values: Array<Any?> = arrayOfNulls(args.size)
            for (i in args.indices) {
                parameterTypes[i] = args[i].primary as Class<*>?
                values[i] = args[i].secondary
            }
            // getDeclaredMethod looks only at methods declared on clazz itself, not inherited
            // ones, and the null receiver in invoke means only static methods can be called.
            val method = clazz.getDeclaredMethod(methodName, *parameterTypes)
            return method.invoke(null, *values)
        }

        @JvmStatic
        fun addViewIfDetached(viewGroup: ViewGroup, view: View?) {
            // The view is added only if it has no parent at all; a view that is already attached
            // anywhere, even to this group, is left where it is.
            if (view == null) {
                return
            }
            val parent = view.parent
            if (parent == null) {
                try {
                    viewGroup.addView(view)
                } catch (e: Exception) {
                    // Failures from addView are printed and swallowed.
                    e.printStackTrace()
                }
            }
        }

        @JvmStatic
        fun validateIndexMessage(index: Int, size: Int, desc: String): String {
            // Callers reach this only after a range check has failed, so the last branch can
            // assume index is greater than size, e.g. index 7, size 5, desc "end index" gives "end
            // index (7) must not be greater than size (5)".
            return if (index < 0) {
                val message = "%s (%s) must not be negative"
                DeviceCompatUtils.formatLenient(message, desc, index)
            } else if (size < 0) {
                val message = "negative size: "
                throw IllegalArgumentException(
                    StringFormatter.formatNumber(26, size, message),
                )
            } else {
                // index > size
                val message = "%s (%s) must not be greater than size (%s)"
                DeviceCompatUtils.formatLenient(message, desc, index, size)
            }
        }

        /** 判断两组路径节点能否互相变形（类型和参数个数一致） */
        @JvmStatic
        fun canMorph(nodesFrom: Array<PathNode>?, nodesTo: Array<PathNode>?): Boolean {
            // Two paths can morph only when both are non-null and match node by node in command
            // type and parameter count; the parameter values themselves may differ.
            if (nodesFrom != null && nodesTo != null) {
                if (nodesFrom.size != nodesTo.size) {
                    return false
                }
                for (i in nodesFrom.indices) {
                    val from = nodesFrom[i]
                    val to = nodesTo[i]
                    if (from.type != to.type || from.params.size != to.params.size) {
                        return false
                    }
                }
                return true
            }
            return false
        }

        @JvmStatic
        fun checkElementIndex(index: Int, size: Int) {
            // Valid element indexes run from 0 to size - 1, so index 5 with size 5 fails with
            // "index (5) must be less than size (5)".
            if (index >= 0 && index < size) {
                return
            }
            val message: String
            if (index >= 0) {
                // The size is only checked for being negative after the index has failed, so a
                // valid-looking index with a negative size throws IllegalArgumentException instead
                // of IndexOutOfBoundsException.
                if (size < 0) {
                    throw IllegalArgumentException(StringFormatter.formatNumber(26, size, "negative size: "))
                }
                message = DeviceCompatUtils.formatLenient("%s (%s) must be less than size (%s)", "index", index, size)
            } else {
                message = DeviceCompatUtils.formatLenient("%s (%s) must not be negative", "index", index)
            }
            throw IndexOutOfBoundsException(message)
        }

        @JvmStatic
        fun requireNonNull(value: Any?, message: String?) {
            if (value == null) {
                throw NullPointerException(message)
            }
        }

        @JvmStatic
        fun checkPositionIndex(index: Int, size: Int) {
            // Unlike checkElementIndex, index == size is allowed here, since a position may point
            // just past the last element.
            if (index < 0 || index > size) {
                throw IndexOutOfBoundsException(validateIndexMessage(index, size, "index"))
            }
        }

        @JvmStatic
        fun checkPositionIndexes(start: Int, end: Int, size: Int) {
            // start == end is allowed, giving an empty range; start 0, end 5, size 5 passes.
            if (start < 0 || end < start || end > size) {
                val message =
                    if (start >= 0 && start <= size) {
                        if (end >= 0 && end <= size) {
                            DeviceCompatUtils.formatLenient(
                                "end index (%s) must not be less than start index (%s)",
                                end,
                                start,
                            )
                        } else {
                            validateIndexMessage(end, size, "end index")
                        }
                    } else {
                        validateIndexMessage(start, size, "start index")
                    }
                throw IndexOutOfBoundsException(message)
            }
        }

        /** 根据图片的Exif方向信息旋转位图 */
        @JvmStatic
        fun rotateByExif(imagePath: String, bitmap: Bitmap): Bitmap {
            try {
                // A missing Orientation tag reads as -1 and falls to 0 degrees.
                val orientation = ExifInterface(imagePath).getAttributeInt("Orientation", -1)
                // Only the three pure rotation values are handled: 3 is 180, 6 is 90 and 8 is 270;
                // mirrored values and normal orientation leave the bitmap unrotated.
                val degrees = when (orientation) {
                    3 -> 180
                    6 -> 90
                    8 -> 270
                    else -> 0
                }
                if (degrees > 0) {
                    val width = bitmap.width
                    val height = bitmap.height
                    val matrix = Matrix()
                    matrix.preRotate(degrees.toFloat())
                    // A rotation by 90 or 270 produces a bitmap with width and height swapped;
                    // filtering is on, so the rotated pixels are smoothed.
                    return Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true)
                }
            } catch (e: Exception) {
                // Any failure reading the Exif data is printed, and the unrotated input bitmap is
                // returned.
                e.printStackTrace()
            }
            return bitmap
        }

        @JvmStatic
        fun checkState(message: String?, expression: Boolean) {
            if (!expression) {
                throw IllegalStateException(message)
            }
        }

        /** 关闭光标；若已有异常，则把关闭时的异常附加到其上 */
        @JvmStatic
        fun closeFinally(cursor: SQLiteStatement?, cause: Throwable?) {
            if (cursor != null) {
                // With no earlier failure, an exception from close propagates to the caller as it
                // is.
                if (cause == null) {
                    cursor.close()
                } else {
                    try {
                        cursor.close()
                    } catch (closeException: Throwable) {
                        // When a failure is already in flight, a close error is attached to it as
                        // suppressed, so the original exception stays the one that is thrown.
                        cause.addSuppressed(closeException)
                    }
                }
            }
        }

        @JvmStatic
        fun multiplyAlpha(color: Int, alpha: Int): Int {
            // alpha is read on a 0 to 255 scale and the product is divided with integer division,
            // e.g. color alpha 128 with alpha 128 gives 16384 / 255 = 64.
            return androidx.core.graphics.ColorUtils.setAlphaComponent(color, Color.alpha(color) * alpha / 255)
        }

        /** The index of the column called name in statement, or -1. */
        @JvmStatic
        fun columnIndexOf(statement: SQLiteStatement, name: String): Int = DrawerLayoutListener.getColumnIndex(statement, name)

        /** millis limited to the range a Duration can hold in milliseconds. */
        @JvmStatic
        fun clampMillis(millis: Long): Long = millis.coerceIn(-4611686018427387903L, 4611686018427387903L)

        @JvmStatic
        fun dpToPx(context: Context, dp: Float): Int {
            // A context with no resources yields 0.
            val resources = context.resources
            if (resources == null) {
                return 0
            }
            // 0.5 is added after scaling, and the result is truncated. With a factor of 3, 10
            // becomes 30.5 and then 30.
            return (TypedValue.applyDimension(1, dp, resources.displayMetrics) + 0.5f).toInt()
        }

        @JvmStatic
        fun copyFloatArray(src: FloatArray, count: Int): FloatArray {
            // A negative count is rejected before anything is allocated.
            if (count < 0) {
                throw IllegalArgumentException()
            }

            val length = src.size
            if (length < 0) {
                throw ArrayIndexOutOfBoundsException()
            }
            // The result always has exactly count elements: a shorter source is padded with zeros,
            // e.g. two values with count 4 give [a, b, 0, 0], and a longer source is cut off.
            val copyLength = Math.min(count, length)
            val result = FloatArray(count)
            System.arraycopy(src, 0, result, 0, copyLength)
            return result
        }

        @JvmStatic
        fun createEmojiConfig(context: Context): FontRequestEmojiCompatConfig? {
            // Both branches build a helper with the same argument; which class is used depends on
            // whether the device runs API 28 or later, and it is only used below to read package
            // signatures.
            val emojiCompatConfigFactory: SharedHelper =
                if (Build.VERSION.SDK_INT >= 28) {
                    androidx.emoji2.text.b_2(14)
                } else {
                    SharedHelper(14)
                }
            val pm = context.packageManager
            // This check runs before the query, since the lookup needs the package manager.
            DrawerLayoutListener.requirePresent(
                pm,
                "Package manager required to locate emoji font provider",
            )
            val queryIntent = Intent("androidx.content.action.LOAD_EMOJI_FONT")
            val resolveInfoList = pm.queryIntentContentProviders(queryIntent, 0)
            var providerInfo: ProviderInfo? = null
            for (resolveInfo in resolveInfoList) {
                val info = resolveInfo.providerInfo ?: continue
                val applicationInfo = info.applicationInfo
                // Flag bit 1 is ApplicationInfo.FLAG_SYSTEM, so only a provider from a
                // system-installed app is accepted, and the first such match wins; providers
                // without providerInfo are skipped.
                if (applicationInfo != null && (applicationInfo.flags and 1) == 1) {
                    providerInfo = info
                    break
                }
            }
            var createFontRequest: FontRequest? = null
            if (providerInfo != null) {
                try {
                    val authority = providerInfo.authority
                    val packageName = providerInfo.packageName
                    // All signatures of the provider's package are turned into byte arrays and
                    // grouped as one certificate set, wrapped in a single-element outer list for
                    // FontRequest.
                    val signatures = emojiCompatConfigFactory.getPackageSignatures(pm, packageName)
                    val certificates = ArrayList<ByteArray>()
                    for (signature in signatures) {
                        certificates.add(signature.toByteArray())
                    }
                    createFontRequest = FontRequest(
                        authority,
                        packageName,
                        "emojicompat-emoji-font",
                        Collections.singletonList<List<ByteArray>>(certificates),
                    )
                } catch (e: PackageManager.NameNotFoundException) {
                    // If the package disappears between the query and the signature lookup, the
                    // error is logged and no config is returned.
                    Log.wtf("emoji2.text.DefaultEmojiConfig", e)
                    createFontRequest = null
                }
            }
            // null means no usable system emoji font provider was found.
            if (createFontRequest != null) {
                return FontRequestEmojiCompatConfig(context, createFontRequest)
            }
            return null
        }

        @JvmStatic
        fun parsePathNodes(pathData: String): Array<PathNode> {
            val list = ArrayList<PathNode>()
            var start = 0
            // count starts at 1 because the first character is taken to be a command letter; each
            // pass scans forward to the next letter other than e or E, which belong to exponents.
            var count = 1
            while (count < pathData.length) {
                // 找到下一个命令字母（e/E属于数字的指数部分）
                while (count < pathData.length) {
                    val c = pathData[count]
                    if ((c in 'A'..'Z' || c in 'a'..'z') && c != 'e' && c != 'E') {
                        break
                    }
                    count++
                }

                // For "M1,2L3-4z" the passes cut out "M1,2" and then "L3-4"; the trailing "z" is
                // left for the check after the loop.
                val parsedChunk = pathData.substring(start, count).trim { it <= ' ' }
                if (parsedChunk.isNotEmpty()) {
                    val data =
                        if (parsedChunk[0] == 'z' || parsedChunk[0] == 'Z') {
                            FloatArray(0)
                        } else {
                            try {
                                // The chunk length is an upper bound on how many numbers it can
                                // hold, so the buffer cannot overflow; it is trimmed to valueCount
                                // afterwards.
                                val buffer = FloatArray(parsedChunk.length)
                                val parsedChunkLength = parsedChunk.length
                                var valueCount = 0
                                // Scanning starts at 1 to skip the command letter.
                                var startPosition = 1
                                while (startPosition < parsedChunkLength) {
                                    var isPrevExponent = false
                                    var hasDecimal = false
                                    var separatorEncountered = false
                                    var endWithNegOrDot = false
                                    var endPosition = startPosition
                                    while (endPosition < parsedChunk.length) {
                                        when (parsedChunk[endPosition]) {
                                            ' ',
                                            ',',
                                            -> {
                                                isPrevExponent = false
                                                separatorEncountered = true
                                            }
                                            'E', 'e' -> {
                                                isPrevExponent = true
                                            }
                                            '-' -> {
                                                // A minus sign starts a new number unless it opens
                                                // the current token or follows an exponent marker,
                                                // so "3-4" gives 3 and -4 while "1e-3" stays one
                                                // number.
                                                if (endPosition != startPosition && !isPrevExponent) {
                                                    separatorEncountered = true
                                                    endWithNegOrDot = true
                                                }
                                                isPrevExponent = false
                                            }
                                            '.' -> {
                                                // A second decimal point also starts a new number,
                                                // so ".5.5" reads as 0.5 and 0.5.
                                                if (!hasDecimal) {
                                                    hasDecimal = true
                                                } else {
                                                    separatorEncountered = true
                                                    endWithNegOrDot = true
                                                }
                                                isPrevExponent = false
                                            }
                                            else -> {
                                                isPrevExponent = false
                                            }
                                        }
                                        if (separatorEncountered) {
                                            break
                                        }
                                        endPosition++
                                    }

                                    // Two separators in a row leave an empty token, which is
                                    // skipped instead of being parsed.
                                    if (startPosition < endPosition) {
                                        buffer[valueCount] =
                                            parsedChunk.substring(startPosition, endPosition)
                                                .toFloat()
                                        ++valueCount
                                    }
                                    // A token ended by '-' or '.' restarts at that character so it
                                    // stays part of the next number; a space or comma is stepped
                                    // over.
                                    startPosition =
                                        if (endWithNegOrDot) {
                                            // 以'-'或'.'结束时，它属于下一个数字。
                                            endPosition
                                        } else {
                                            endPosition + 1
                                        }
                                }

                                copyFloatArray(buffer, valueCount)
                            } catch (e: NumberFormatException) {
                                // A malformed number is rethrown with the chunk that contained it.
                                throw RuntimeException("error in parsing \"$parsedChunk\"", e)
                            }
                        }

                    list.add(PathNode(parsedChunk[0], data))
                }
                start = count
                ++count
            }
            // A lone command letter at the very end, such as the final "z", is only reached here;
            // for "M1,2L3-4z" start is 8 and count is 9, so it becomes a node with no parameters.
            if (count - start == 1 && start < pathData.length) {
                list.add(PathNode(pathData[start], FloatArray(0)))
            }
            return list.toTypedArray()
        }

        @JvmStatic
        fun createPathFromString(pathData: String): Path {
            val path = Path()
            // The string is parsed before the try, so parse errors reach the caller unwrapped;
            // only failures while appending nodes to the path are wrapped with the full path
            // string.
            val nodes = parsePathNodes(pathData)
            try {
                PathNode.appendTo(nodes, path)
            } catch (e: RuntimeException) {
                throw RuntimeException("Error in parsing $pathData", e)
            }
            return path
        }

        @JvmStatic
        fun deepCopyPathNodes(pathNodes: Array<PathNode>): Array<PathNode> {
            // The returned array is new, and each entry is built through PathNode's one-argument
            // constructor from the node at the same index.
            return Array(pathNodes.size) { PathNode(pathNodes[it]) }
        }

        @JvmStatic
        fun resolveViewColor(attr: Int, view: View): Int {
            val context = view.context
            val typedValue =
                MaterialAttributes.resolveTypedValueOrThrow(
                    view.context,
                    attr,
                    view.javaClass.canonicalName,
                )
            // A nonzero resource ID means the attribute points at a color resource, which is
            // resolved against the view's context; otherwise the attribute holds the color inline
            // in data.
            val colorRes = typedValue.resourceId
            return if (colorRes != 0) {
                ColorResolver.getColor(context, colorRes)
            } else {
                typedValue.data
            }
        }

        @JvmStatic
        fun resolveContextColor(context: Context, attr: Int, default: Int): Int {
            // If the attribute cannot be resolved in this context, the given default is returned.
            return MaterialAttributes.resolve(context, attr)?.let {
                if (it.resourceId != 0) {
                    ColorResolver.getColor(context, it.resourceId)
                } else {
                    it.data
                }
            } ?: default
        }

        @JvmStatic
        @Throws(ExecutionException::class)
        fun getFutureUninterruptibly(future: TaskExecutor) {
            var interrupted = false
            try {
                // Calling this on a future that is not done is a usage error; it is meant only for
                // reading results that are already available, so it never waits for unfinished
                // work.
                if (!future.isDone) {
                    throw IllegalStateException(
                        DeviceCompatUtils.formatLenient(
                            "Future was expected to be done: %s",
                            future,
                        ),
                    )
                }
                // get() is retried after every interruption until it returns normally or throws
                // ExecutionException; its result is discarded.
                while (true) {
                    try {
                        future.get()
                        break
                    } catch (ignored: InterruptedException) {
                        interrupted = true // remember the interrupt
                    }
                }
            } finally {
                if (interrupted) {
                    // The interrupt flag is set again on the way out, so callers higher up still
                    // see that an interrupt happened.
                    Thread.currentThread().interrupt() // restore the interrupt
                }
            }
        }

        @JvmStatic
        fun getRecommendHost(): String {
            val remoteConfig = c_2.d
            val extra: String?
            if (remoteConfig != null) {
                val store = remoteConfig.getHandler
                val activeSource = store.activatedCache
                // The active cache is checked first; when it has a value, listeners are notified
                // with the key and the active source's blocking value.
                var value = ConfigGetHandler.getStringFromCache(activeSource, "recommend_host")
                if (value != null) {
                    store.callListeners("recommend_host", activeSource.getBlocking())
                } else {
                    // 远程值不存在时使用默认值
                    value = ConfigGetHandler.getStringFromCache(store.defaultsCache, "recommend_host")
                    // When neither cache has the key, the miss is logged and an empty string is
                    // used.
                    if (value == null) {
                        ConfigGetHandler.logMissingValue("recommend_host", "String")
                        value = ""
                    }
                }
                extra = value
            } else {
                extra = null
            }
            // A null or empty value, including the empty fallback above and the case with no
            // remote config, takes the fixed suffix instead, so the result always begins with
            // "pin".
            return "pin" + if (extra == null || extra.isEmpty()) "terest" else extra
        }

        @JvmStatic
        fun getRecommendDomain(): String {
            val host = getRecommendHost()
            // The host from getRecommendHost is placed between a fixed prefix and suffix.
            return "jp.$host.com"
        }

        /** 按目标像素数（9000000）计算采样率后解码图片 */
        @JvmStatic
        fun loadScaledBitmap(path: String?): Bitmap? {
            if (path != null) {
                val file = File(path)
                var width = -1
                var height = -1
                // Only the image bounds are decoded here, so no pixel memory is allocated; a
                // missing file, a directory or a failed read leaves both sizes at -1 and the
                // method returns null.
                if (file.exists() && !file.isDirectory) {
                    try {
                        val options = BitmapFactory.Options()
                        options.inJustDecodeBounds = true
                        FileInputStream(file).use { BitmapFactory.decodeStream(it, null, options) }
                        width = options.outWidth
                        height = options.outHeight
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                if (width > 0 && height > 0) {
                    // The scale is the ratio of the 9000000 target to the actual pixel count, e.g.
                    // 6000 x 4000 gives 9000000 / 24000000 = 0.375.
                    val scale = 9000000 * 1.0f / (width * height)
                    Log.d("BitmapUtilTT", "scale: $scale, targetSize: 9000000")
                    val realScale = DrawerLayoutListener.clampValue(scale, 1.0f)
                    // Inverting the scale and truncating gives the sample size: a scale of 0.375,
                    // if clampValue leaves it unchanged, gives 1 / 0.375 = 2.67 and then 2.
                    val inSampleSize = (1 / realScale).toInt()
                    val builder = StringBuilder("inSampleSize: ")
                    builder.append(inSampleSize)
                    builder.append(", scale: ")
                    builder.append(realScale)
                    builder.append(", inSampleSize: ")
                    StringFormatter.appendValues(inSampleSize, width, ", realWidth: ", ", realHeight: ", builder)
                    Log.d("BitmapUtilTT", builder.append(height).toString())
                    // The computed size goes to decodeSampledBitmap, which can double it again if
                    // memory runs out.
                    return decodeSampledBitmap(inSampleSize, path)
                }
            }
            return null
        }

        /**
         * 检测颜色是否是亮色
         */
        @JvmStatic
        fun isLightColor(color: Int): Boolean {
            // Only a color exactly equal to 0 is excluded, and alpha is otherwise ignored, so
            // 0x00FFFFFF is still judged as white and reported as light.
            if (color != Color.TRANSPARENT) {
                // One three-element array is kept in xyzCache and reused, so the conversion does
                // not allocate a new array on each call.
                val cache = ColorUtils.xyzCache
                var xyz = cache.get()
                if (xyz == null) {
                    xyz = DoubleArray(3)
                    cache.set(xyz)
                }
                val red = Color.red(color)
                val green = Color.green(color)
                val blue = Color.blue(color)
                if (xyz.size != 3) {
                    throw IllegalArgumentException("outXyz must have a length of 3.")
                }
                // 将sRGB分量线性化后转换为XYZ
                val sr = red / 255.0
                // Each channel is linearized with the sRGB transfer curve: values below 0.04045
                // are divided by 12.92, others are raised to the 2.4 power.
                val linearRed = if (sr < 0.04045) sr / 12.92 else Math.pow((sr + 0.055) / 1.055, 2.4)
                val sg = green / 255.0
                val linearGreen = if (sg < 0.04045) sg / 12.92 else Math.pow((sg + 0.055) / 1.055, 2.4)
                val sb = blue / 255.0
                val linearBlue = if (sb < 0.04045) sb / 12.92 else Math.pow((sb + 0.055) / 1.055, 2.4)
                xyz[0] = (0.1805 * linearBlue + (0.3576 * linearGreen + 0.4124 * linearRed)) * 100.0
                val y = (0.0722 * linearBlue + (0.7152 * linearGreen + 0.2126 * linearRed)) * 100.0
                xyz[1] = y
                xyz[2] = (linearBlue * 0.9505 + (linearGreen * 0.1192 + linearRed * 0.0193)) * 100.0
                // Y is relative luminance on a 0 to 100 scale, and colors above 50 count as light;
                // mid gray 128 linearizes to about 0.216, giving Y near 21.6, so it is dark, while
                // white gives 100.
                if (y / 100.0 > 0.5) {
                    return true
                }
            }
            return false
        }

        @JvmStatic
        fun isTraceEnabled(): Boolean {
            var result = false
            try {
                // When nothing has been cached yet, the public Trace.isEnabled() is used directly;
                // the reflective path below is reached only if that call is missing on the
                // platform or a method is already cached.
                if (isTagEnabledMethod == null) {
                    return Trace.isEnabled()
                }
            } catch (ignored: NoSuchMethodError) {
            } catch (ignored: NoClassDefFoundError) {
            }

            try {
                // 通过反射调用Trace#isTagEnabled，并缓存字段值和方法。
                if (isTagEnabledMethod == null) {
                    // The tag constant and the method are looked up once and kept in the companion
                    // fields, so later calls skip the reflective lookup.
                    traceTagApp = Trace::class.java.getField("TRACE_TAG_APP").getLong(null)
                    isTagEnabledMethod =
                        Trace::class.java.getMethod(
                            "isTagEnabled",
                            Long::class.javaPrimitiveType,
                        )
                }
                result = isTagEnabledMethod!!.invoke(null, traceTagApp) as Boolean
            } catch (exception: Exception) {
                // An exception thrown inside isTagEnabled is unwrapped and rethrown: a
                // RuntimeException as it is, anything else wrapped in a new one.
                if (exception is InvocationTargetException) {
                    val cause = exception.cause
                    if (cause is RuntimeException) {
                        throw cause
                    }
                    throw RuntimeException(cause)
                }
                // Any other reflective failure is logged at verbose level, and the method returns
                // false.
                Log.v("Trace", "Unable to call isTagEnabled via reflection", exception)
            }
            return result
        }

        @JvmStatic
        fun isFeatureEnabled(name: String): Boolean {
            // Every feature whose name matches is gathered, so several entries sharing one name
            // are all considered.
            val allFeatures = Collections.unmodifiableSet(Feature.allFeatures)
            val hasFeature = HashSet<FeatureBase>()
            for (feature in allFeatures) {
                if ((feature as Feature).name == name) {
                    hasFeature.add(feature)
                }
            }
            // A name with no match is treated as a programming error and throws instead of
            // returning false.
            if (hasFeature.isEmpty()) {
                throw RuntimeException("Unknown feature $name")
            }
            for (feature: FeatureBase in hasFeature) {
                val candidate = feature as Feature
                // One active or legacy match is enough to report the feature as enabled.
                if (candidate.isActive || candidate.isLegacy) {
                    return true
                }
            }
            return false
        }
    }
}
