package com.bumptech.glide

import A7.FolderType
import app.media.FolderData2
import app.action.TaskInvoker
import app.actions.ActionDispatcher
import com.brisafen.common.collect.CollectMediaDatabase_Impl
import B7.DaoWriteBlock
import app.data.SecretFolderRepository
import androidx.room.util.TableInfo.Column as ColumnSchema
import androidx.room.util.TableInfo.ForeignKey as ForeignKeySchema
import androidx.room.util.TableInfo.Index as IndexSchema
import androidx.room.util.TableInfo as TableSchema
import androidx.core.content.res.FontResourcesParserCompat.FontFamilyFilesResourceEntry as FontFamilyFilesEntry
import androidx.sqlite.SQLiteConnection
import androidx.core.graphics.TypefaceCompatUtil
import androidx.room.util.performBlocking
import N3.DataRequest
import N3.DataRequestBuilder
import androidx.core.provider.FontsContractCompat.FontInfo as FontEntry
import com.google.android.exoplayer2.util.Assertions
import com.google.android.exoplayer2.util.UriUtil
import S.ColumnCountBinding
import androidx.core.view.KeyEventDispatcher.Component as KeyEventDelegate
import android.os.FileUtils as StreamCompat
import kotlin.collections.AbstractMutableList as MutableListBase
import app.core.logging.DelegateHolder
import logging.LoggerRegistry
import a1.ResultData
import com.google.android.exoplayer2.metadata.MetadataInputBuffer as MetadataBuffer
import h7.CornerOutlineProvider
import h7.RoundOutlineProvider
import app.media.bridge.CollectManager
import kotlin.time.DurationUnit as DurationScale
import kotlin.time.toTimeUnit
import t5.StyleExtractor
import u3.MediaRepresentation
import u3.UriRange
import x0.EncryptedTopicItem
import x0.TopicItem
import x0.TopicsResult

import android.adservices.topics.GetTopicsResponse
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.res.Resources
import android.graphics.Typeface
import android.media.AudioManager
import android.os.Build
import android.text.TextUtils
import android.util.Log
import android.util.LongSparseArray
import android.util.SparseArray
import android.view.KeyEvent
import android.view.View
import android.view.ViewOutlineProvider
import android.view.Window

import com.google.android.exoplayer2.metadata.Metadata
import java.io.InputStream as t3_2
import com.google.android.gms.internal.measurement.w1_2
import com.google.android.gms.internal.play_billing.B_2
import com.google.android.gms.internal.play_billing.t_2
import com.brisafen.common.BaseApplication
import com.brisafen.common.media.data.FolderData
import com.brisafen.common.media.data.MediaData
import com.brisafen.common.media.database.FolderDatabase

import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.lang.ref.WeakReference
import java.lang.reflect.Field
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.nio.ByteBuffer
import java.util.ArrayDeque
import java.util.ArrayList
import java.util.HashMap
import java.util.Vector
import java.util.concurrent.ConcurrentHashMap
import java.util.logging.Level
import java.util.logging.Logger

import kotlin.math.max
import kotlin.math.min
import W3.LogTree
import Xa.LogTrees

abstract class DeviceCompatUtils {

    constructor() {
        ConcurrentHashMap<Any, Any>()
    }

    constructor(type: Int)

    abstract fun onFailure(error: Throwable)

    abstract fun onResult(result: ResultData)

    abstract fun createFromFontFamilyFiles(
        context: Context,
        entry: FontFamilyFilesEntry,
        resources: Resources,
        style: Int
    ): Typeface?

    abstract fun createFromFontEntries(context: Context, fonts: Array<FontEntry>, style: Int): Typeface?

    open fun createFromInputStream(context: Context, stream: InputStream): Typeface? {
        // A null file from getTempFile, or false from copyToFile, gives null. The temporary file is deleted
        // in every case, after Typeface.createFromFile has loaded it.
        val file = TypefaceCompatUtil.getTempFile(context) ?: return null
        try {
            if (!TypefaceCompatUtil.copyToFile(file, stream)) {
                return null
            }
            return Typeface.createFromFile(file.path)
        } catch (e: RuntimeException) {
            return null
        } finally {
            file.delete()
        }
    }

    /**
     * Works like createFromInputStream, but copies resource id into the temporary file instead of
     * a stream. Typeface.createFromFile reads the file during the call, so the finally block can
     * delete the file once the call returns. A failed copy or a RuntimeException gives null
     * instead of throwing.
     */
    open fun createFromResourcesFontFile(
        context: Context,
        resources: Resources,
        id: Int,
        path: String,
        style: Int
    ): Typeface? {
        val file = TypefaceCompatUtil.getTempFile(context) ?: return null
        try {
            if (!TypefaceCompatUtil.copyToFile(file, resources, id)) {
                return null
            }
            return Typeface.createFromFile(file.path)
        } catch (e: RuntimeException) {
            return null
        } finally {
            file.delete()
        }
    }

    /**
     * The buffer's data must be non-null, start at position 0 and be backed by an array at offset
     * 0, or checkArgument throws IllegalArgumentException. This lets decodeData read the backing
     * array straight from index 0. Buffers marked decode-only return null, and decodeData is never
     * called for them.
     */
    open fun decode(inputBuffer: MetadataBuffer): Metadata? {
        val data = inputBuffer.data!!
        Assertions.checkArgument(data.position() == 0 && data.hasArray() && data.arrayOffset() == 0)
        return if (inputBuffer.isDecodeOnly) null else decodeData(inputBuffer, data)
    }

    /**
     * Called only from decode, and only after the buffer has passed the position and backing-array
     * checks there.
     */
    abstract fun decodeData(inputBuffer: MetadataBuffer, data: ByteBuffer): Metadata?

    /**
     * Picks the font whose weight and italic style are closest to the requested style.
     */
    open fun findBestFont(fonts: Array<FontEntry>, style: Int): FontEntry? {
        StyleExtractor(7)
        // Bit 1 of style selects a target weight of 700 instead of 400, and bit 2 asks for italic.
        // For example, style 3 targets weight 700 italic and style 0 targets weight 400 upright.
        val weight = if ((style and 1) == 0) 400 else 700
        val italic = (style and 2) != 0
        var best: FontEntry? = null
        var bestScore = Int.MAX_VALUE
        for (font in fonts) {
            // The weight distance is doubled, and an italic mismatch adds only 1, so weight nearly
            // always decides. Example with style 1 (700, upright): a 700 italic font scores 0*2+1
            // = 1 and a 600 upright font scores 100*2+0 = 200, so the italic one wins.
            val score = Math.abs(font.weight - weight) * 2 + (if (font.isItalic == italic) 0 else 1)
            // The strict comparison keeps the earliest font when scores tie. An empty array leaves
            // best null.
            if (best == null || bestScore > score) {
                best = font
                bestScore = score
            }
        }
        return best
    }

    companion object {

        /**
         * Returns the text after the last dot, but only if that dot lies in the last path segment.
         * Examples: "a/b.txt" gives "txt", "file" gives "", "name." gives "". An empty input is
         * returned as it is.
         */
        @JvmStatic
        fun getFileExtension(filePath: String): String {
            if (TextUtils.isEmpty(filePath)){
                return filePath
            }

            val index = filePath.lastIndexOf(".")
            if (index == -1) {
                return ""
            }
            val substring = filePath.substring(index +1)

            // A separator at or after the last dot means the dot belongs to a directory name, so
            // "a.b/c" gives "" instead of "b/c".
            if (filePath.lastIndexOf(File.separator) >= index){
                return ""
            }

            return substring
        }

        /**
         * Returns everything after the last File.separator. With no separator, lastIndexOf gives
         * -1 and substring(0) returns the whole input, so "c.txt" stays "c.txt" and "a/b/c.txt"
         * gives "c.txt".
         */
        @JvmStatic
        fun getFileName(filePath: String): String {
            if (TextUtils.isEmpty(filePath)){
                return filePath
            }

            val index = filePath.lastIndexOf(File.separator)
            return filePath.substring(index+1)
        }

        /**
         * Strips the directory part and the last extension. Examples: "dir/file.tar.gz" gives
         * "file.tar", "a.b/c" gives "c" because the dot lies before the last separator, and
         * ".hidden" gives "" because its only dot is at index 0.
         */
        @JvmStatic
        fun getBaseName(filePath: String): String {
            if (TextUtils.isEmpty(filePath)){
                return filePath
            }

            val extensionStart = filePath.lastIndexOf(".")
            val fileNameStart = filePath.lastIndexOf(File.separator)

            // With no separator, the whole input is the file name, so only a dot can shorten it.
            if (fileNameStart == -1) {
                return if (extensionStart != -1) {
                    filePath.substring(0, extensionStart)
                } else {
                    filePath
                }
            }

            if (extensionStart== -1){
                return filePath.substring(fileNameStart+1)
            }else{
                // The extension is cut only when the dot comes after the last separator. Otherwise
                // the dot is part of a directory name and the whole last segment is kept.
                return if (fileNameStart<extensionStart){
                    filePath.substring(fileNameStart+1,extensionStart)
                }else{
                    filePath.substring(fileNameStart+1)
                }
            }
        }

        /**
         * Returns the text before the last separator. "/a/b" gives "/a", while "/a" gives ""
         * because the separator sits at index 0. A path with no separator also gives "".
         */
        @JvmStatic
        fun getParentPath(filePath: String): String {
            if (TextUtils.isEmpty(filePath)) {
                return filePath
            }

            val fileNameStart = filePath.lastIndexOf(File.separator)
            return if (fileNameStart == -1) {
                ""
            } else {
                filePath.substring(0, fileNameStart)
            }
        }

        /**
         * Returns the length in bytes only for an existing regular file. Empty or null paths,
         * missing paths and directories all give -1.
         */
        @JvmStatic
        fun getFileSize(filePath: String?): Long {
            if (TextUtils.isEmpty(filePath)){
                return -1
            }
            val file = File(filePath)
            if (file.exists() && file.isFile) {
                return file.length()
            }
            return -1
        }

        /**
         * create directories if missing
         */
        @JvmStatic
        fun createDirectories(dirFilePath: String?): Boolean {
            if(dirFilePath.isNullOrEmpty()) return false
            val dirFile = File(dirFilePath)
            // mkdirs creates any missing parents too and returns false if creation fails. When
            // something already exists at the path, the method returns true without checking that
            // it is a directory.
            if (!dirFile.exists()) {
                val mkDirs = dirFile.mkdirs()
                return mkDirs
            }

            return true
        }


        /**
         * Creates the parent directories and then an empty file, only when nothing exists at the
         * path yet. The result of createDirectories is not checked, so a missing parent shows up
         * as an IOException from createNewFile, which is logged and swallowed. A path whose parent
         * resolves to "" skips directory creation.
         */
        @JvmStatic
        fun createFileIfMissing(filePath: String) {
            if (TextUtils.isEmpty(filePath)){
                return
            }
            try {
                val fileDestination = File(filePath)
                if (!fileDestination.exists()) {
                    createDirectories(getParentPath(filePath))
                    File(filePath).createNewFile()
                }
            } catch (e: IOException) {
                Log.e("FileUtil", "initFile: e = $e")
            }
        }

        /**
         * Makes sure the directory that will hold filePath exists. It returns false when the path
         * has no parent part, for example "name" or "/name", both of which give "" from
         * getParentPath.
         */
        @JvmStatic
        fun ensureDirectoryExists(filePath: String): Boolean {
            val parentPath = getParentPath(filePath)
            if (TextUtils.isEmpty(parentPath)) {
                return false
            }
            val parentFile = File(parentPath)
            if (parentFile.exists() && parentFile.isDirectory) {
                return true
            }

            val isOk = parentFile.mkdirs()
            return isOk
        }

        /**
         * Splices insert in before the last dot, so "photo.jpg" with "_1" gives "photo_1.jpg" and
         * "archive.tar.gz" gives "archive.tar_1.gz". Without a dot, insert is appended: "README"
         * gives "README_1". Separators are not considered, because the input is a display name.
         */
        @JvmStatic
        fun insertBeforeExtension(displayName: String, insert: String): String {
            val dotIndex = displayName.lastIndexOf('.')
            return if (dotIndex != -1) {
                val namePart = displayName.substring(0, dotIndex)
                val extPart = displayName.substring(dotIndex)
                "$namePart$insert$extPart"
            } else {
                displayName + insert
            }
        }

        /**
         * Copies a file, creating the destination directory if needed.
         */
        @JvmStatic
        fun copyFile(sourceFilePath: String?, destinationFilePath: String?): Boolean {
            val fis: FileInputStream
            var fos: FileOutputStream? = null
            var fileDestination: File? = null
            var isOk: Boolean

            try {
                fis = FileInputStream(sourceFilePath)
            } catch (e: FileNotFoundException) {
                Log.e("SecretDataManager", "copyFile: e = $e")
                return false
            }

            // The source is opened first, so a missing source returns false before the destination
            // is looked at. An empty destination closes the already opened input stream before
            // returning false, so no stream is left open.
            fileDestination = if (TextUtils.isEmpty(destinationFilePath)) null else File(destinationFilePath)
            if (fileDestination == null) {
                try {
                    fis.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
                return false
            }

            // The boolean result is ignored, and a failure to create the parent shows up as an
            // exception when the output stream is opened.
            ensureDirectoryExists(fileDestination.absolutePath)

            isOk = false
            try {
                fos = FileOutputStream(fileDestination, false)
                // From API level Q, android.os.FileUtils.copy moves the bytes. Older levels fall
                // back to a manual loop with an 8 KiB buffer followed by a flush. The output
                // stream is opened with append set to false, so an existing destination is
                // overwritten.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    Log.d("SecretDataManager", "writeFileNoJudge: FileUtils.copy")
                    StreamCompat.copy(fis, fos)
                } else {
                    Log.d("SecretDataManager", "writeFileNoJudge: old")
                    val buffer = ByteArray(8 * 1024)
                    var len: Int
                    while (fis.read(buffer).also { len = it } != -1) {
                        fos.write(buffer, 0, len)
                    }
                    fos.flush()
                }
                // isOk turns true only after the whole copy has finished. Any exception during the
                // copy leaves it false, and the finally block still closes both streams.
                isOk = true
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                if (fos != null) {
                    try {
                        fos.close()
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }
                try {
                    fis.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
            return isOk
        }

        /**
         * Reads until end of stream into a chain of growing chunks, then joins them. The size of 0
         * makes the first chunk 128 bytes, because highestOneBit(0)*2 is 0, max(128, 0) is 128,
         * and min(DEFAULT_BUFFER_SIZE, 128) is 128. The total is capped at Int.MAX_VALUE - 8.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun readFully(input: t3_2): ByteArray {
            val size = 0
            val bufSize = DEFAULT_BUFFER_SIZE
            val buffers = ArrayDeque<ByteArray>(20)

            var totalRead = 0
            var nextBufferSize = Math.min(bufSize, max(128, Integer.highestOneBit(size) * 2))

            // Each pass fills one chunk completely unless the stream ends first. Every chunk is
            // added to the deque before reading, so joinChunks always receives at least one
            // buffer.
            while (totalRead < Int.MAX_VALUE - 8) {
                val length = min(nextBufferSize, Int.MAX_VALUE - 8 - totalRead)
                val buffer = ByteArray(length)
                buffers.add(buffer)

                var read = 0
                while (read < length) {
                    val n = input.read(buffer, read, length - read)
                    // End of stream. Example with 300 bytes: the 128-byte chunk fills, the next
                    // chunk of 512 gets 172 bytes and then -1, so joinChunks receives 300. Empty
                    // input gives a total of 0 and therefore an empty array.
                    if (n == -1) {
                        val json = joinChunks(buffers, totalRead)
                        return json
                    }
                    read += n
                    totalRead += n
                }

                // Calculate the next buffer size
                val nextSize = nextBufferSize.toLong() * if (nextBufferSize < 4096) 4 else 2
                // Chunks grow fourfold while they are below 4096 and double after that: 128, 512,
                // 2048, 8192, 16384, and so on. Computing in Long and clamping keeps the doubling
                // from wrapping past Int.MAX_VALUE.
                nextBufferSize = if (nextSize > Int.MAX_VALUE) {
                    Int.MAX_VALUE
                } else if (nextSize < Int.MIN_VALUE) {
                    Int.MIN_VALUE
                } else {
                    nextSize.toInt()
                }
            }

            // The cap has been reached. One more byte available means the data cannot fit in one
            // array, which is reported as OutOfMemoryError. Otherwise the capped buffers are
            // joined as they are.
            if (input.read() != -1) {
                throw OutOfMemoryError("input is too large to fit in a byte array")
            }

            val json = joinChunks(buffers, Int.MAX_VALUE - 8)
            return json
        }

        /**
         * Consumes the deque, removing each buffer it copies from. If the first chunk already has
         * exactly totalLength bytes it is returned with no copy, for example a 128-byte input read
         * into a 128-byte first chunk.
         */
        @JvmStatic
        fun joinChunks(buffers: ArrayDeque<ByteArray>, totalLength: Int): ByteArray {
            if (buffers.isEmpty()) {
                return ByteArray(0)
            }
            val firstBuffer = buffers.remove()
            if (firstBuffer.size == totalLength) {
                return firstBuffer
            }

            // copyOf keeps the first chunk's bytes and pads to totalLength. For totalLength
            // smaller than the chunk, offset turns negative and the loop is skipped, which is how
            // a total of 0 gives an empty array. Example: with 300 total and a 128 first chunk,
            // offset is 172, and the next chunk supplies its first 172 bytes at position 128.
            val result = firstBuffer.copyOf(totalLength)
            var offset = totalLength - firstBuffer.size

            while (offset > 0) {
                val buffer = buffers.remove()
                val length = min(offset, buffer.size)
                buffer.copyInto(result, totalLength - offset, 0, length)
                offset -= length
            }
            return result
        }

        /**
         * True only when other has exactly length elements and each this[offset + i] equals
         * other[i] under ==. offset + length must not pass the array's end, or indexing throws.
         * Example: [a, b, c].rangeEquals(1, 2, [b, c]) is true.
         */
        @JvmStatic
        fun <T> Array<T?>.rangeEquals(offset: Int, length: Int, other: List<T>): Boolean {
            if (length != other.size) return false

            for (index in 0 until length) {
                if (this[offset + index] != other[index]) return false
            }
            return true
        }

        /**
         * Nulls the slots in the half-open range fromIndex until toIndex. With fromIndex >=
         * toIndex, nothing changes.
         */
        @JvmStatic
        fun <T> Array<T?>.fill(fromIndex: Int, toIndex: Int) {
            for (index in fromIndex until toIndex) {
                this[index] = null
            }
        }

        /**
         * Renders length elements starting at offset as "[x, y]", with capacity sized at two
         * brackets plus about three characters per element.
         */
        @JvmStatic
        fun <T> Array<T?>.arrayToString(offset: Int, length: Int, thisCollection: MutableListBase<*>): String {
            val sb = StringBuilder(2 + length * 3)
            sb.append("[")
            for (i in 0 until length) {
                if (i > 0) {
                    sb.append(", ")
                }
                // An element that is the owning collection itself is printed as a marker instead
                // of via toString, which would otherwise recurse into this same method without
                // end.
                if (this[offset + i] === thisCollection) {
                    sb.append("(this Collection)")
                } else {
                    sb.append(this[offset + i])
                }
            }
            sb.append("]")
            return sb.toString()
        }

        /**
         * For each index below d(), the byte a(i) is written as itself if it is printable ASCII,
         * as a backslash escape for the named control and quote characters, or else as a
         * three-digit octal escape.
         */
        @JvmStatic
        fun t_2.escapeBytes(): String {
            val builder = StringBuilder(d())
            for (i in 0..<d()) {
                val b = a(i)
                when (b.toInt()) {
                    '\n'.code.toByte().toInt() -> builder.append("\\n")
                    '\r'.code.toByte().toInt() -> builder.append("\\r")
                    '\t'.code.toByte().toInt() -> builder.append("\\t")
                    11.toByte().toInt() -> builder.append("\\v")
                    7.toByte().toInt() -> builder.append("\\a")
                    8.toByte().toInt() -> builder.append("\\b")
                    12.toByte().toInt() -> builder.append("\\f")
                    '\''.code.toByte().toInt() -> builder.append("\\'")
                    '"'.code.toByte().toInt() -> builder.append("\\\"")
                    '\\'.code.toByte().toInt() -> builder.append("\\\\")
                    else ->
                        if (b >= 0x20 && b <= 0x7e) {
                            builder.append(b.toInt().toChar())
                        } else {
                            // Negative bytes also land here, because the printable check compares
                            // the signed value. Masking the unsigned shifts still yields the right
                            // octal digits: the byte 0x80 is -128, giving digits 2, 0, 0, so the
                            // output is "\200".
                            builder.append('\\')
                            builder.append((((b.toInt() ushr 6) and 0x3) + '0'.code).toChar())
                            builder.append((((b.toInt() ushr 3) and 0x7) + '0'.code).toChar())
                            builder.append(((b.toInt() and 0x7) + '0'.code).toChar())
                        }
                }
            }
            return builder.toString()
        }

        /**
         * Shifts codes 0 to 4 up by one, to 1 to 5. Every other input, including negative values,
         * maps to 0.
         */
        @JvmStatic
        fun mapCode(code: Int): Int {
            when (code) {
                0 -> return 1
                1 -> return 2
                2 -> return 3
                3 -> return 4
                4 -> return 5
            }
            return 0
        }

        /** Formats `template` by substituting the string forms of [args] for its `%s` placeholders. */
        @JvmStatic
        fun formatLenient(
            template: String,
            vararg args: Any?
        ): String {
            // Replace each argument in place by its string form.
            @Suppress("UNCHECKED_CAST")
            val args = args as Array<Any?>
            // The argument array is overwritten with strings before substitution, so each value is
            // converted exactly once even when it ends up in the trailing bracket list.
            for (i in args.indices) {
                val o = args[i]
                // Null becomes "null". A toString that throws becomes "<ClassName@hash threw
                // ExceptionClass>", and the exception is logged at WARNING level instead of
                // escaping to the caller.
                args[i] = if (o == null) {
                    "null"
                } else {
                    try {
                        o.toString()
                    } catch (e: Exception) {
                        // Default toString() behavior - see Object.toString()
                        val objectToString =
                            o.javaClass.name + '@' + Integer.toHexString(System.identityHashCode(o))
                        Logger.getLogger("com.google.common.base.Strings")
                            .log(
                                Level.WARNING, "Exception during lenientFormat for $objectToString", e
                            )
                        ("<"
                                + objectToString
                                + " threw "
                                + e.javaClass.name
                                + ">")
                    }
                }
            }

            // start substituting the arguments into the '%s' placeholders
            val builder = StringBuilder(template.length + 16 * args.size)
            var templateStart = 0
            var i = 0
            // Placeholders are filled left to right until either the arguments or the "%s"
            // occurrences run out. Example: ("%s + %s", 1) gives "1 + %s", and ("a", 1, 2) gives
            // "a [1, 2]" through the block below.
            while (i < args.size) {
                val placeholderStart = template.indexOf("%s", templateStart)
                if (placeholderStart == -1) {
                    break
                }
                builder.append(template, templateStart, placeholderStart)
                builder.append(args[i++])
                templateStart = placeholderStart + 2
            }
            builder.append(template, templateStart, template.length)

            // if we run out of placeholders, append the extra args in square braces
            if (i < args.size) {
                builder.append(" [")
                builder.append(args[i++])
                while (i < args.size) {
                    builder.append(", ")
                    builder.append(args[i++])
                }
                builder.append(']')
            }

            return builder.toString()
        }

        @JvmField
        var defaultIndex = -1
        /**
         * This flag, together with onMenuKeyEventMethod, caches a lookup done once by reflection
         * in dispatchKeyEvent. Once the flag is true, a null method means the lookup failed, and
         * it is never tried again.
         */
        @JvmField
        var onMenuKeyEventLookedUp = false
        @JvmField
        var onMenuKeyEventMethod: Method? = null
        /**
         * This flag, together with mOnKeyListenerField, caches the Dialog listener field found
         * through reflection. It follows the same rule: one attempt, and a null field after that
         * means it is unavailable.
         */
        @JvmField
        var onKeyListenerLookedUp = false
        @JvmField
        var mOnKeyListenerField: Field? = null
        @JvmField
        var fallbackField: Field? = null
        @JvmField
        var resourcesFieldLookedUp = false
        /**
         * flushThemedResourcesCache fills this class slot and unthemedEntriesField once each,
         * guarded by their LookedUp flags. A failed lookup leaves null, which makes every later
         * flush return early.
         */
        @JvmField
        var themedResourceCacheClass: Class<*>? = null
        @JvmField
        var themedCacheClassLookedUp = false
        @JvmField
        var unthemedEntriesField: Field? = null
        @JvmField
        var unthemedEntriesLookedUp = false
        @JvmField
        var themedResourceCacheField: Field? = null
        @JvmField
        var themedCacheFieldChecked = false

        /**
         * Builds the folder list from sourceMap plus the video and image maps, changing sourceMap
         * in place. Steps run in order: reset media lists, merge video and then image folders,
         * rebuild ".All" and the collected set, drop empty folders, and write the dropped folders
         * through the folder DAO. Database errors are not thrown. Each one posts true to
         * BaseApplication.failureState.
         */
        @JvmStatic
        fun mergeFolderData(
            sourceMap: HashMap<String, FolderData>,
            videoFolderSource: HashMap<String, FolderData2>?,
            imageFolderSource: HashMap<String, FolderData2>?
        ): ArrayList<FolderData> {
            var collectList: List<MediaData>? = null
            // The message is built only once, on the first tree, and then logged at priority 3 on
            // every planted tree. When LogTree is not loggable the whole loop is skipped.
            if (LogTree.isLoggable()) {
                var message: String? = null
                for (tree in LogTrees.trees) {
                    if (message == null) {
                        if (LogTree.isLoggable()) {
                            message = "MediaDataManagerTT:: mergeFolderListChanged: "
                        }
                    }
                    tree.log(3, message, null)
                }
            }
            // Every folder starts with no media, so after merging, a folder's list holds only what
            // the video and image maps supplied in this call. A folder absent from both ends up
            // null and is removed below unless it was created by the owner.
            sourceMap.forEach { (_, folderData) -> folderData.mediaList = null }
            mergeFolders(sourceMap, videoFolderSource)
            mergeFolders(sourceMap, imageFolderSource)
            val allFolderData = sourceMap[".All"]
            if (LogTree.isLoggable()) {
                var message: String? = null
                for (tree in LogTrees.trees) {
                    if (message == null) {
                        if (LogTree.isLoggable()) {
                            message = "MediaDataManagerTT:: dealAllFolderData: "
                        }
                    }
                    tree.log(3, message, null)
                }
            }
            // ".All" gets the concatenation of all other folders' lists, with no de-duplication.
            // B_2.K is applied to each list and then to the combined one. Without an ".All" entry,
            // collected marking, the posts and the ".All" update are all skipped.
            if (allFolderData != null) {
                val allMediaList = Vector<MediaData>()
                for (folderData in sourceMap.values) {
                    if (folderData != allFolderData) {
                        val mediaList = folderData.mediaList
                        if (mediaList != null) {
                            B_2.K(mediaList)
                            allMediaList.addAll(mediaList)
                        }
                    }
                }
                B_2.K(allMediaList)
                val collectRepository = CollectManager.collectStore
                // The collected media are read with a blocking call on the collect database. A
                // missing store or a failed query leaves collectList null.
                if (collectRepository != null) {
                    val queryResult = runCatching {
                        performBlocking(
                            collectRepository.dao.first as CollectMediaDatabase_Impl, true, false, ActionDispatcher(21)
                        ) as List<MediaData>?
                    }
                    collectList = queryResult.getOrNull()
                    if (queryResult.exceptionOrNull() != null) {
                        BaseApplication.failureState.postValue(true)
                    }
                }
                // Refresh the collected paths and mark collected media
                val collectedPaths = CollectManager.changedPaths
                // The shared changedPaths set is replaced only after a successful query. Otherwise
                // the paths from an earlier call still decide which media count as collected.
                if (collectList != null) {
                    collectedPaths.clear()
                    for (media in collectList) {
                        collectedPaths.add(media.resultAbsolutePath)
                    }
                }
                val collectMediaList = Vector<MediaData>()
                // Every media item in ".All" gets isCollect reset, true when its
                // resultAbsolutePath is in the set and false otherwise, so stale flags from
                // earlier merges are cleared.
                for (media in allMediaList) {
                    if (collectedPaths.contains(media.resultAbsolutePath)) {
                        media.isCollect = true
                        collectMediaList.add(media)
                        continue
                    }
                    media.isCollect = false
                }
                // The collect folder receives the new list and is posted to collectTask.
                // TaskInvoker(6, allMediaList) is posted through DelegateHolder before ".All"
                // itself is updated.
                CollectManager.collectFolder?.mediaList = collectMediaList
                CollectManager.collectTask.postValue(CollectManager.collectFolder)
                DelegateHolder.post(TaskInvoker(6, allMediaList))
                allFolderData.mediaList = allMediaList
            }

            // 过滤相册
            val emptyModeList = ArrayList<FolderData>()
            val emptyKeyList = ArrayList<String>()
            // Keys are gathered first and removed afterwards, because removing inside the keys
            // loop would break the iteration. A folder stays if it has at least one media item or
            // isCreateByOwner is set. This applies to ".All" as well, which is dropped when it
            // ends up empty.
            for (key in sourceMap.keys) {
                val folderData = sourceMap[key]
                if (folderData != null) {
                    val mediaList = folderData.mediaList
                    if (!mediaList.isNullOrEmpty() || folderData.isCreateByOwner) {
                        continue
                    }
                    emptyKeyList.add(key)
                    emptyModeList.add(folderData)
                }
            }
            for (key in emptyKeyList) {
                sourceMap.remove(key)
            }
            // The removed folders go to a blocking write through DaoWriteBlock with mode 1.
            // FolderDatabase.instance must already exist, or the !! throws instead of failing
            // softly.
            val folderRepository = FolderDatabase.instance!!.folderRepository.value as SecretFolderRepository
            val deleteResult = runCatching {
                val folderDao = folderRepository.dao
                performBlocking(
                    folderDao.database, false, true, DaoWriteBlock(folderDao, 1, emptyModeList)
                )
            }
            if (deleteResult.exceptionOrNull() != null) {
                BaseApplication.failureState.postValue(true)
            }
            // Returns a snapshot of the remaining folders in HashMap order, which is not insertion
            // order.
            return ArrayList(sourceMap.values)
        }


        /**
         * For each incoming folder, either adds a new FolderData under its folderId or appends the
         * incoming media to the existing entry. A null map does nothing. Example: after
         * mergeFolderData clears folder "A", merging video [m2] and then image [m3] leaves "A"
         * with [m2, m3].
         */
        @JvmStatic
        fun mergeFolders(
            sourceMap: HashMap<String, FolderData>,
            targetDataMap: HashMap<String, FolderData2>?
        ) {
            targetDataMap?.forEach { (_, singleFolderData) ->
                val folderData = sourceMap[singleFolderData.folderId]
                // A new folder shares the incoming Vector instead of copying it, is typed SHARE
                // only when its id is exactly "Share", and is also inserted into the folder
                // repository.
                if (folderData == null) {
                    val newFolder = FolderData(singleFolderData.folderId, singleFolderData.absolutePath)
                    newFolder.folderType = if (singleFolderData.folderId == "Share") FolderType.SHARE else FolderType.NORMAL
                    newFolder.mediaList = singleFolderData.mediaList
                    sourceMap[singleFolderData.folderId] = newFolder
                    (FolderDatabase.instance!!.folderRepository.value as SecretFolderRepository).insert(newFolder)
                    return@forEach
                }
                val compareMediaList1: Vector<MediaData>? = folderData.mediaList
                val compareMediaList2: Vector<MediaData>? = singleFolderData.mediaList
                // Both null stays null, so the folder can still count as empty. Otherwise the
                // result is a fresh Vector holding the existing items followed by the incoming
                // ones, leaving neither source list aliased.
                val allDataList: Vector<MediaData>? =
                    if (compareMediaList1 == null && compareMediaList2 == null) {
                        null
                    } else if (compareMediaList1 == null) {
                        Vector(compareMediaList2)
                    } else if (compareMediaList2 == null) {
                        Vector(compareMediaList1)
                    } else {
                        val vector = Vector<MediaData>(compareMediaList1)
                        vector.addAll(compareMediaList2)
                        vector
                    }
                folderData.mediaList = allDataList
            }
        }

        @JvmStatic
        fun readTableInfo(connection: SQLiteConnection, tableName: String): TableSchema {
            val columns: Map<String, ColumnSchema> =
                connection.prepare("PRAGMA table_info(`$tableName`)").use { statement ->
                    if (!statement.step()) {
                        // step() has already moved to the first row, which is why the loop below
                        // is do-while. Checking step() first would skip that row.
                        return@use emptyMap<String, ColumnSchema>()
                    }
                    val nameIndex = CommonUtils.columnIndexOf(statement, "name")
                    val typeIndex = CommonUtils.columnIndexOf(statement, "type")
                    val notNullIndex = CommonUtils.columnIndexOf(statement, "notnull")
                    val pkIndex = CommonUtils.columnIndexOf(statement, "pk")
                    val defaultValueIndex = CommonUtils.columnIndexOf(statement, "dflt_value")
                    buildMap<String, ColumnSchema> {
                        do {
                            val name = statement.getText(nameIndex)
                            val type = statement.getText(typeIndex)
                            val notNull = statement.getLong(notNullIndex) != 0L
                            val primaryKeyPosition = statement.getLong(pkIndex).toInt()
                            val defaultValue =
                                if (statement.isNull(defaultValueIndex)) null else statement.getText(defaultValueIndex)
                            put(name, ColumnSchema(name, type, notNull, primaryKeyPosition, defaultValue, 2))
                        } while (statement.step())
                    }
                }
            val foreignKeys: Set<ForeignKeySchema> =
                connection.prepare("PRAGMA foreign_key_list(`$tableName`)").use { statement ->
                    val idIndex = CommonUtils.columnIndexOf(statement, "id")
                    val seqIndex = CommonUtils.columnIndexOf(statement, "seq")
                    val tableIndex = CommonUtils.columnIndexOf(statement, "table")
                    val onDeleteIndex = CommonUtils.columnIndexOf(statement, "on_delete")
                    val onUpdateIndex = CommonUtils.columnIndexOf(statement, "on_update")
                    // readForeignKeys walks the whole result first, so reset() rewinds the
                    // statement before the rows are stepped again to build the entries.
                    val mappings = CommonUtils.readForeignKeys(statement)
                    statement.reset()
                    buildSet<ForeignKeySchema> {
                        while (statement.step()) {
                            // Only the first row of each foreign key starts a new entry
                            if (statement.getLong(seqIndex) != 0L) {
                                continue
                            }
                            val id = statement.getLong(idIndex).toInt()
                            val fromColumns = ArrayList<String>()
                            val toColumns = ArrayList<String>()
                            // A key made of several columns has one row per column. The rows with
                            // seq 0 start each key, and the column pairs are gathered here from
                            // the mappings whose startVersion equals the key's id, in their listed
                            // order.
                            for (mapping in mappings.filter { it.startVersion == id }) {
                                fromColumns.add(mapping.from)
                                toColumns.add(mapping.to)
                            }
                            add(
                                ForeignKeySchema(
                                    statement.getText(tableIndex),
                                    statement.getText(onDeleteIndex),
                                    statement.getText(onUpdateIndex),
                                    fromColumns,
                                    toColumns
                                )
                            )
                        }
                    }
                }
            val indices: Set<IndexSchema>? =
                connection.prepare("PRAGMA index_list(`$tableName`)").use { statement ->
                    val nameIndex = CommonUtils.columnIndexOf(statement, "name")
                    val originIndex = CommonUtils.columnIndexOf(statement, "origin")
                    val uniqueIndex = CommonUtils.columnIndexOf(statement, "unique")
                    if (nameIndex == -1 || originIndex == -1 || uniqueIndex == -1) {
                        return@use null
                    }
                    buildSet<IndexSchema> {
                        while (statement.step()) {
                            // Only indices created by CREATE INDEX are read
                            if ("c" != statement.getText(originIndex)) {
                                continue
                            }
                            // If any single index cannot be read, the whole index set becomes
                            // null, not a partial set.
                            val index = CommonUtils.readIndexInfo(
                                connection,
                                statement.getText(nameIndex),
                                statement.getLong(uniqueIndex) == 1L
                            ) ?: return@use null
                            add(index)
                        }
                    }
                }
            return TableSchema(tableName, columns, foreignKeys, indices)
        }

        /**
         * Clamps the request into 0 to the maximum that AudioManager reports for stream 3, then
         * sets it with flags 4. Example: with a maximum of 15, a request of 20 sets 15 and a
         * request of -3 sets 0. Exceptions from setStreamVolume are printed and swallowed.
         */
        @JvmStatic
        fun setVolume(activity: Activity, volume: Int) {
            val value = Math.min(
                Math.max(volume, 0),
                (activity.getSystemService("audio") as AudioManager).getStreamMaxVolume(3)
            )
            Log.d("VolumeAdjustUtil", "setVolume value: $value")
            try {
                (activity.getSystemService("audio") as AudioManager).setStreamVolume(3, value, 4)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        @JvmStatic
        fun durationFromInt(value: Int, unit: DurationScale): Long {
            val rawValue: Long
            // For units up to seconds, an Int value can always be handled in nanoseconds, so the
            // range check in durationFromLong is skipped. The value from w1_2.f is shifted left,
            // which leaves the low bit 0.
            if (unit <= DurationScale.SECONDS) {
                rawValue = w1_2.f(value.toLong(), unit, DurationScale.NANOSECONDS) shl 1
            } else {
                rawValue = durationFromLong(value.toLong(), unit)
            }
            return rawValue
        }

        @JvmStatic
        fun durationFromLong(value: Long, unit: DurationScale): Long {
            val maxInUnit = w1_2.f(4611686018426999999L, DurationScale.NANOSECONDS, unit)
            // Values within plus or minus maxInUnit, expressed in this unit, take the nanosecond
            // form with low bit 0. Larger magnitudes are converted to milliseconds, where
            // TimeUnit.convert saturates at the Long limits, and then clamped and encoded by
            // durationOfMillis.
            if (-maxInUnit <= value && value <= maxInUnit) {
                return w1_2.f(value, unit, DurationScale.NANOSECONDS) shl 1
            }
            return durationOfMillis(
                CommonUtils.clampMillis(DurationScale.MILLISECONDS.toTimeUnit().convert(value, unit.toTimeUnit()))
            )
        }

        /** Encodes milliseconds shifted left by one, with the low bit marking millisecond precision. */
        @JvmStatic
        fun durationOfMillis(millis: Long): Long {
            // Example: 5 ms becomes (5 shl 1) + 1 = 11. The set low bit tells this form apart from
            // the nanosecond form in durationFromInt and durationFromLong, whose low bit is 0.
            return (millis shl 1) + 1L
        }

        /**
         * Radii are given in dp and converted to pixels. If all three are null the view is left
         * unchanged. Otherwise the outline provider is replaced and clipping is turned on.
         */
        @JvmStatic
        fun View.clipToRoundOutline(cornerRadius: Int?, firstCornerRadius: Int?, secondCornerRadius: Int?) {
            if (cornerRadius == null && firstCornerRadius == null && secondCornerRadius == null) {
                return
            }
            val viewContext = context ?: return
            // A non-null cornerRadius wins and rounds through RoundOutlineProvider, ignoring the
            // other two. Otherwise CornerOutlineProvider gets the two converted radii, either of
            // which may be null, and null for its last two arguments.
            val provider: ViewOutlineProvider = if (cornerRadius != null) {
                RoundOutlineProvider(CommonUtils.dpToPx(viewContext, cornerRadius.toFloat()).toFloat())
            } else {
                val first = firstCornerRadius?.let { CommonUtils.dpToPx(viewContext, it.toFloat()).toFloat() }
                val second = secondCornerRadius?.let { CommonUtils.dpToPx(viewContext, it.toFloat()).toFloat() }
                CornerOutlineProvider(first, second, null, null)
            }
            outlineProvider = provider
            clipToOutline = true
        }

        @JvmStatic
        fun buildDataRequest(
            representation: MediaRepresentation,
            baseUrl: String,
            rangedUri: UriRange,
            flags: Int
        ): DataRequest {
            val builder = DataRequestBuilder()
            // The URI comes from resolving the range's reference against baseUrl, and position and
            // length are copied from the range.
            builder.uri = UriUtil.resolveToUri(baseUrl, rangedUri.referenceUri)
            builder.position = rangedUri.start
            builder.length = rangedUri.length
            // Without a representation cache key, the key is built from the first entry of
            // representation.baseUrls, not from baseUrl. An empty baseUrls list then throws.
            val cacheKey = representation.getCacheKey()
            builder.key = cacheKey
                ?: UriUtil.resolveToUri(representation.baseUrls[0].url, rangedUri.referenceUri).toString()
            builder.flags = flags
            // Throws IllegalStateException if resolution produced no URI. The request is then
            // built with a null body and the builder's method and headers.
            Assertions.checkStateNotNull(builder.uri, "The uri must be set.")
            return DataRequest(
                builder.uri,
                builder.httpMethod,
                null,
                builder.httpRequestHeaders,
                builder.position,
                builder.length,
                builder.key,
                builder.flags
            )
        }

        /**
         * Copies each plain topic and each encrypted topic field by field, in response order, into
         * the app's own result type, so callers need no android.adservices types.
         */
        @JvmStatic
        fun convertTopicsResponse(response: GetTopicsResponse): TopicsResult {
            val topics = ArrayList<TopicItem>()
            for (topic in response.topics) {
                topics.add(TopicItem(topic.taxonomyVersion, topic.modelVersion, topic.topicId))
            }
            val encryptedTopics = ArrayList<EncryptedTopicItem>()
            for (encryptedTopic in response.encryptedTopics) {
                encryptedTopics.add(
                    EncryptedTopicItem(
                        encryptedTopic.keyIdentifier,
                        encryptedTopic.encryptedTopic,
                        encryptedTopic.encapsulatedKey
                    )
                )
            }
            return TopicsResult(topics, encryptedTopics)
        }

        /**
         * Deletes depth-first, children before their directory. A missing path counts as success.
         * Something that is neither a file nor a directory returns false.
         */
        @JvmStatic
        fun deleteFileTree(file: File): Boolean {
            if (!file.exists()) {
                return true
            }
            if (file.isFile) {
                return file.delete()
            }
            if (!file.isDirectory) {
                return false
            }
            // Results for the children are ignored. A child that could not be deleted still makes
            // the directory's own delete fail, so false still surfaces. A null listFiles result is
            // treated as empty.
            for (child in file.listFiles().orEmpty()) {
                deleteFileTree(child)
            }
            return file.delete()
        }

        @JvmStatic
        fun deletePath(path: String?): Boolean {
            // A null or empty path counts as nothing to delete and returns true.
            if (path != null && path.length != 0) {
                return deleteFileTree(File(path))
            }
            return true
        }

        /**
         * Only has an effect below API 28, and always returns false on newer levels. It keeps
         * per-view state in a tag: the last event seen, held weakly, and a map from key code to a
         * weakly held view.
         */
        @JvmStatic
        fun preDispatchUnhandledKey(view: View, event: KeyEvent): Boolean {
            var handled = false
            if (Build.VERSION.SDK_INT < 28) {
                var tracker = view.getTag(2131363048) as ColumnCountBinding?
                var reference: WeakReference<View>? = null
                // The tracker is created lazily with all fields null and stored on the view, so
                // later calls for the same view reuse it.
                if (tracker == null) {
                    tracker = ColumnCountBinding()
                    tracker.viewsWithListeners = null
                    tracker.capturedKeys = null
                    tracker.lastKeyEvent = null
                    view.setTag(2131363048, tracker)
                }
                val lastEvent = tracker.lastKeyEvent
                // The same KeyEvent object passed again returns false, so one event is routed only
                // once even when several dispatch paths reach this method.
                if (lastEvent == null || lastEvent.get() !== event) {
                    tracker.lastKeyEvent = WeakReference(event)
                    var capturedKeys: SparseArray<WeakReference<View>>? = tracker.capturedKeys
                    if (capturedKeys == null) {
                        capturedKeys = SparseArray()
                        tracker.capturedKeys = capturedKeys
                    }
                    // For action 1, the captured view for the key code is taken out of the map, so
                    // events after it no longer find an entry. Other actions only look the entry
                    // up.
                    if (event.action == 1) {
                        val index = capturedKeys.indexOfKey(event.keyCode)
                        if (index >= 0) {
                            reference = capturedKeys.valueAt(index)
                            capturedKeys.removeAt(index)
                        }
                    }
                    if (reference == null) {
                        reference = capturedKeys.get(event.keyCode)
                    }
                    // Any captured reference marks the event as handled, even when the view has
                    // been collected or detached.
                    if (reference != null) {
                        val target = reference.get()
                        if (target != null && target.isAttachedToWindow) {
                            val listeners = target.getTag(2131363049) as ArrayList<*>?
                            if (listeners != null) {
                                val last = listeners.size - 1
                                if (last >= 0) {
                                    // Registered listener entries cannot be dispatched to here
                                    listeners[last]!!
                                    throw ClassCastException()
                                }
                            }
                        }
                        handled = true
                    }
                }
            }
            return handled
        }

        /**
         * Below API 28, mirrors the dispatch of Activity and Dialog while adding the unhandled-key
         * capture step. On API 28 and later it simply defers to delegate.superDispatchKeyEvent. A
         * null delegate returns false.
         */
        @JvmStatic
        fun dispatchKeyEvent(
            delegate: KeyEventDelegate?,
            view: View?,
            callback: Window.Callback?,
            event: KeyEvent
        ): Boolean {
            var handled = true
            var menuHandled = false
            if (delegate == null) {
                return false
            }
            if (Build.VERSION.SDK_INT >= 28) {
                return delegate.superDispatchKeyEvent(event)
            }
            // For an Activity, onUserInteraction runs first. Then, when window feature 8 is
            // present and the key code is 82 with an action bar, an onMenuKeyEvent found by
            // reflection may consume the event.
            if (callback is Activity) {
                callback.onUserInteraction()
                val window = callback.window
                if (window.hasFeature(8)) {
                    val actionBar = callback.actionBar
                    if (event.keyCode == 82 && actionBar != null) {
                        // The lookup is tried only once per process. Afterwards it is never
                        // retried, even if it failed.
                        if (!onMenuKeyEventLookedUp) {
                            try {
                                onMenuKeyEventMethod =
                                    actionBar.javaClass.getMethod("onMenuKeyEvent", KeyEvent::class.java)
                            } catch (e: NoSuchMethodException) {
                            }
                            onMenuKeyEventLookedUp = true
                        }
                        val method = onMenuKeyEventMethod
                        if (method != null) {
                            try {
                                val result = method.invoke(actionBar, event)
                                if (result != null) {
                                    menuHandled = result as Boolean
                                }
                            } catch (e: IllegalAccessException) {
                            } catch (e: InvocationTargetException) {
                            }
                        }
                        // A true result from the reflected call ends dispatch with true. A null
                        // result, or an access or invocation error, leaves menuHandled false, and
                        // normal dispatch continues.
                        if (menuHandled) {
                            return handled
                        }
                    }
                }
                // The window gets the event first, then preDispatchUnhandledKey. Only if both
                // decline does KeyEvent.dispatch call the callback's own key methods, and its
                // result becomes the return value. In every other case the method returns true.
                if (!window.superDispatchKeyEvent(event)) {
                    val decorView = window.decorView
                    if (!preDispatchUnhandledKey(decorView, event)) {
                        handled = event.dispatch(callback, decorView?.keyDispatcherState, callback)
                    }
                }
                return handled
            }
            if (callback is Dialog) {
                // The private mOnKeyListener field of Dialog is looked up once. On failure, the
                // listener is treated as absent.
                if (!onKeyListenerLookedUp) {
                    try {
                        val field = Dialog::class.java.getDeclaredField("mOnKeyListener")
                        mOnKeyListenerField = field
                        field.isAccessible = true
                    } catch (e: NoSuchFieldException) {
                    }
                    onKeyListenerLookedUp = true
                }
                val field = mOnKeyListenerField
                val listener: DialogInterface.OnKeyListener? = if (field != null) {
                    try {
                        field.get(callback) as DialogInterface.OnKeyListener?
                    } catch (e: IllegalAccessException) {
                        null
                    }
                } else {
                    null
                }
                // A listener that consumes the key returns true without the window seeing the
                // event. Otherwise the same window, capture and callback chain as for an Activity
                // runs.
                if (listener == null || !listener.onKey(callback, event.keyCode, event)) {
                    val window = callback.window
                    if (!window.superDispatchKeyEvent(event)) {
                        val decorView = window.decorView
                        if (!preDispatchUnhandledKey(decorView, event)) {
                            handled = event.dispatch(callback, decorView?.keyDispatcherState, callback)
                        }
                    }
                }
                return handled
            }
            // For any other callback type, the captured-key check on view comes first, with a null
            // view skipping it, and then the delegate's own dispatch.
            return (view != null && preDispatchUnhandledKey(view, event)) || delegate.superDispatchKeyEvent(event)
        }

        /**
         * Clears the unthemed entries map of a ThemedResourceCache instance, found through
         * reflection. The class and the field are each looked up only once. If either lookup
         * fails, the failure is logged once, and every later call returns without clearing
         * anything.
         */
        @JvmStatic
        fun flushThemedResourcesCache(cache: Any?) {
            if (!themedCacheClassLookedUp) {
                try {
                    themedResourceCacheClass = Class.forName("android.content.res.ThemedResourceCache")
                } catch (e: ClassNotFoundException) {
                    Log.e("ResourcesFlusher", "Could not find ThemedResourceCache class", e)
                }
                themedCacheClassLookedUp = true
            }
            val cacheClass = themedResourceCacheClass ?: return
            if (!unthemedEntriesLookedUp) {
                try {
                    val field = cacheClass.getDeclaredField("mUnthemedEntries")
                    unthemedEntriesField = field
                    field.isAccessible = true
                } catch (e: NoSuchFieldException) {
                    Log.e("ResourcesFlusher", "Could not retrieve ThemedResourceCache#mUnthemedEntries field", e)
                }
                unthemedEntriesLookedUp = true
            }
            val field = unthemedEntriesField ?: return
            // A field that cannot be read is logged and treated as null, so nothing is cleared. A
            // null map is skipped by the safe call below.
            val entries: LongSparseArray<*>? = try {
                field.get(cache) as LongSparseArray<*>?
            } catch (e: IllegalAccessException) {
                Log.e("ResourcesFlusher", "Could not retrieve value from ThemedResourceCache#mUnthemedEntries", e)
                null
            }
            entries?.clear()
        }
    }
}
