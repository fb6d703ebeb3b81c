/*
 * Provides one class that implements many unrelated library interfaces, with the constructor's
 * kind number choosing behavior where it matters. construct builds a deque or a map, and get
 * returns a configuration value whose type depends on the kind. The companion holds one shared
 * instance for each kind from 17 to 29, plus two entry points for sending media. One entry point
 * copies picked items into a folder on a background coroutine; the other turns items into content
 * URIs and hands a ShareRequest to MediaUtils. The remaining overrides give fixed answers: a boot
 * clock, a version choice, a pass-through SQLite factory, buffer-backed media sources and
 * extractor output calls that throw.
 */
package app.media.share

import android.content.Context
import android.media.MediaExtractor
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.SystemClock
import android.util.Log
import android.webkit.URLUtil
import androidx.core.content.FileProvider
import app.core.base.BaseActivity
import app.core.base.CoroutineLauncher
import com.google.android.gms.dynamite.DynamiteModule
import com.google.android.gms.dynamite.DynamiteModule.VersionPolicy.SelectionResult as ConfigResult
import com.google.android.gms.dynamite.DynamiteModule.VersionPolicy.IVersions as ValueProvider
import app.core.logging.LoggerRegistry
import com.bumptech.glide.util.pool.FactoryPools
import app.core.time.Clock
import app.core.time.TimeSource
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration as StoreConfiguration
import app.helper.FlagRegistry
import app.helper.FlagSource
import app.media.action.copyMediaCoroutine
import app.media.action.MediaUtils
import app.media.intent.ShareRequest
import app.media.io.BufferProcessor
import app.media.io.ByteBufferDataSource
import com.google.android.exoplayer2.upstream.LoaderErrorThrower
import com.google.android.exoplayer2.extractor.ExtractorOutput
import app.media.io.MediaInitializer
import com.google.android.exoplayer2.extractor.SeekMap
import com.google.android.exoplayer2.extractor.TrackOutput
import com.google.gson.internal.ObjectConstructor
import com.google.android.gms.internal.measurement.E3_2
import com.google.android.gms.internal.measurement.G3_2
import com.google.android.gms.internal.measurement.U2_2
import com.google.android.gms.internal.measurement.W2_2
import com.google.android.gms.internal.measurement.Z3_2
import com.google.android.gms.internal.measurement.a4_2
import com.google.android.gms.internal.measurement.b4_2
import com.google.android.gms.internal.measurement.g3_2
import com.google.android.gms.internal.measurement.h3_2
import com.google.android.gms.internal.measurement.i3
import com.brisafen.common.media.data.FolderData
import com.brisafen.common.media.data.MediaData
import java.io.File
import java.io.IOException
import java.nio.ByteBuffer
import java.util.ArrayDeque
import java.util.LinkedHashMap
import kotlinx.coroutines.launch

class MediaShareHelper(@JvmField val kind: Int) :
    ObjectConstructor<Any>,
    Clock,
    FactoryPools.Resetter<Any>,
    DynamiteModule.VersionPolicy,
    MediaInitializer,
    SupportSQLiteOpenHelper.Factory,
    BufferProcessor,
    LoaderErrorThrower,
    ExtractorOutput,
    TimeSource,
    FlagSource {

    companion object {
        @Volatile
        @JvmField
        var instance: MediaShareHelper? = null

        /**
         * Each constant wraps one kind value. Only get reads it, and the constant's name matches
         * the type get returns for that kind.
         */
        @JvmField
        val FIRST_BOOLEAN_FLAG = MediaShareHelper(17)

        @JvmField
        val SECOND_BOOLEAN_FLAG = MediaShareHelper(18)

        @JvmField
        val FIRST_INT_FLAG = MediaShareHelper(19)

        @JvmField
        val STRING_FLAG = MediaShareHelper(20)

        @JvmField
        val FIRST_LONG_FLAG = MediaShareHelper(21)

        @JvmField
        val SECOND_INT_FLAG = MediaShareHelper(22)

        @JvmField
        val SECOND_LONG_FLAG = MediaShareHelper(23)

        @JvmField
        val THIRD_LONG_FLAG = MediaShareHelper(24)

        @JvmField
        val FOURTH_LONG_FLAG = MediaShareHelper(25)

        @JvmField
        val FIFTH_LONG_FLAG = MediaShareHelper(26)

        @JvmField
        val SIXTH_LONG_FLAG = MediaShareHelper(27)

        @JvmField
        val SEVENTH_LONG_FLAG = MediaShareHelper(28)

        @JvmField
        val THIRD_INT_FLAG = MediaShareHelper(29)

        @JvmStatic
        fun sharePickedMedia(
            activity: BaseActivity,
            selectedItems: ArrayList<MediaData>?,
            folderData: FolderData?
        ) {
            // Logged before the null check, so a call with missing arguments still leaves a debug
            // entry.
            LoggerRegistry.logger.debug { MediaLogMessage(selectedItems, folderData, 2).invoke() }
            if (selectedItems == null || folderData == null) {
                return
            }
            // Returns at once. The copy runs on the shared launcher scope with an empty completion
            // callback, so the caller gets no result or error from here.
            CoroutineLauncher.scope.launch {
                copyMediaCoroutine(
                    activity,
                    selectedItems,
                    folderData
                ) {}
            }
        }

        @JvmStatic
        fun shareMediaList(
            activity: BaseActivity,
            selectedItems: ArrayList<MediaData>
        ) {
            if (selectedItems.isEmpty()) return
            // The request's context field carries the list of URIs gathered below. Items that
            // yield no URI are skipped rather than failing the share.
            val shareBuilder = ShareRequest(0)
            shareBuilder.`context` = ArrayList<Uri>()
            // A FileProvider authority built from the package name. If no provider declares it,
            // getUriForFile throws and the item is skipped.
            val authority = activity.packageName + ".fileProvider"
            selectedItems.forEach {
                val path = it.path
                val uri = when {
                    path.isNullOrEmpty() -> null

                    // Content URLs are passed through unchanged, since they already point at a
                    // provider.
                    URLUtil.isContentUrl(path) -> {
                        Uri.parse(path)
                    }

                    else -> {
                        val uriPath = if (URLUtil.isFileUrl(path)) {
                            Uri.parse(path).path
                        } else path

                        if (uriPath.isNullOrEmpty()) {
                            null
                        } else {
                            try {
                                FileProvider.getUriForFile(
                                    activity,
                                    authority,
                                    File(uriPath)
                                )
                            } catch (e: Exception) {

                                // Any failure, such as a path outside the provider's configured
                                // roots, drops only this item.
                                null
                            }
                        }
                    }
                }
                uri ?: return@forEach
                if (LoggerRegistry.logger.isLoggable()) {
                    var message: String? = null
                    for (tree in LoggerRegistry.loggers) {
                        if (message == null && tree.isLoggable()) {
                            message = "shareMedia: uri: $uri"
                        }
                        tree.log(Log.DEBUG, message, null)
                    }
                }
                shareBuilder.`context`?.add(uri)
            }
            shareBuilder.pendingMap = if (selectedItems.size > 1) "*/*" else selectedItems[0].mimeType
            shareBuilder.enabled = true
            shareBuilder.initialized = selectedItems.size > 1
            MediaUtils.shareFiles(activity, shareBuilder = shareBuilder) {}
        }
    }

    /**
     * Kind 2 yields an empty ArrayDeque. Every other kind, the flag kinds included, yields an
     * empty LinkedHashMap.
     */
    override fun construct(): Any {
        return when (kind) {
            2 -> ArrayDeque<Any>()
            else -> LinkedHashMap<Any, Any>()
        }
    }

    override fun now(): Long {
        // Milliseconds since boot, deep sleep included, so intervals measured with it are
        // unaffected by wall-clock changes.
        return SystemClock.elapsedRealtime()
    }

    override fun reset(item: Any) {
        (item as MutableList<*>).clear()
    }

    override fun selectModule(context: Context, moduleId: String, versions: ValueProvider): ConfigResult {
        val result = ConfigResult()
        result.localVersion = versions.zza(context, moduleId)
        // The remote query is told whether there is no local version, by passing true when the
        // local version is 0.
        result.remoteVersion = versions.zzb(context, moduleId, result.localVersion == 0)
        // 0 when neither version exists, -1 when the local one is at least as new, 1 otherwise
        result.selection = if (result.localVersion == 0 && result.remoteVersion == 0) {
            // For example, local 3 and remote 5 give 1, local 5 and remote 5 give -1, and local 0
            // and remote 0 give 0.
            0
        } else if (result.localVersion >= result.remoteVersion) {
            -1
        } else {
            1
        }
        return result
    }

    /**
     * The platform SQLite helper for the configuration's context, name, callback and backup choice.
     */
    override fun create(configuration: StoreConfiguration): SupportSQLiteOpenHelper {
        // A fresh framework factory is made on every call, so nothing is kept between calls.
        return FrameworkSQLiteOpenHelperFactory().create(configuration)
    }

    /**
     * Any extractor that reports tracks, a seek map or the end of tracks to this output fails with
     * UnsupportedOperationException.
     */
    override fun endTracks() {
        throw UnsupportedOperationException()
    }

    @Throws(IOException::class)
    override fun initializeExtractor(extractor: MediaExtractor, data: Any?) {
        // data must be a ByteBuffer. Null or any other type throws at the cast, before the
        // extractor is touched.
        val buffer = data as ByteBuffer
        extractor.setDataSource(ByteBufferDataSource(buffer))
    }

    override fun process(offset: Int, length: Int, data: ByteArray): Int {
        // Reports the whole requested length as handled without reading or changing data.
        return length
    }

    override fun initializeRetriever(retriever: MediaMetadataRetriever, data: Any?) {
        val buffer = data as ByteBuffer
        retriever.setDataSource(ByteBufferDataSource(buffer))
    }

    /**
     * Neither overload ever throws, so load errors are not raised through this object.
     */
    override fun maybeThrowError() {}

    override fun maybeThrowError(minRetryCount: Int) {}

    override fun seekMap(seekMap: SeekMap) {
        throw UnsupportedOperationException()
    }

    override fun track(id: Int, type: Int): TrackOutput {
        throw UnsupportedOperationException()
    }

    /**
     * In each branch the earlier expressions are evaluated only for their effects, and the last is
     * returned. It is a Boolean for 17 and 18, a String for 20, and a Long for 21 and for 23 to
     * 28. For 19, 22 and any other kind it is an Int narrowed from a Long. A type mismatch throws
     * ClassCastException.
     */
    override fun get(): Any {
        when (kind) {
            17 -> {
                g3_2.b.a.a as h3_2
                return i3.a.b() as Boolean
            }
            18 -> {
                FlagRegistry.flags
                Z3_2.b.a.a as a4_2
                return b4_2.a.b() as Boolean
            }
            19 -> {
                FlagRegistry.flags
                U2_2.b.get()
                // toInt keeps only the low 32 bits, so a Long above Int.MAX_VALUE wraps:
                // 4294967297 becomes 1.
                return (W2_2.l0.b() as Long).toInt()
            }
            20 -> {
                FlagRegistry.flags
                U2_2.b.get()
                return W2_2.u0.b() as String
            }
            21 -> {
                FlagRegistry.flags
                U2_2.b.get()
                return W2_2.A.b() as Long
            }
            22 -> {
                FlagRegistry.flags
                U2_2.b.get()
                return (W2_2.P.b() as Long).toInt()
            }
            23 -> {
                FlagRegistry.flags
                U2_2.b.get()
                return W2_2.I.b() as Long
            }
            24 -> {
                FlagRegistry.flags
                U2_2.b.get()
                return W2_2.E.b() as Long
            }
            25 -> {
                FlagRegistry.flags
                U2_2.b.get()
                return W2_2.F.b() as Long
            }
            26 -> {
                FlagRegistry.flags
                U2_2.b.get()
                return W2_2.p0.b() as Long
            }
            27 -> {
                FlagRegistry.flags
                U2_2.b.get()
                return W2_2.H.b() as Long
            }
            28 -> {
                FlagRegistry.flags
                E3_2.b.get()
                return G3_2.b.b() as Long
            }
            else -> {
                FlagRegistry.flags
                U2_2.b.get()
                return (W2_2.q.b() as Long).toInt()
            }
        }
    }
}
