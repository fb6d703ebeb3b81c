/*
 * Groups unrelated callbacks behind one class whose integer type picks which flag value get()
 * returns. It offers shared instances for types 0 to 10, and a two-argument constructor always
 * yields type 19. The companion starts the secret-folder picker and the feedback screen and
 * creates a MediaCodec inside a trace section. The instance members answer the implemented
 * interfaces: createAdapter builds an ExoPlayer synchronous codec adapter, and createPipe returns
 * one of two linked nodes. The lifecycle methods start listeners at once, and several seek and
 * iteration methods return fixed values or throw. initDatabase creates the process-wide
 * SecretOldDataDatabase once, with migrations.
 */
package app.helper

import callback.DbCallback
import com.google.android.exoplayer2.mediacodec.SynchronousMediaCodecAdapter
import android.app.Activity
import android.content.Intent
import android.media.MediaCodec
import androidx.datastore.core.CorruptionException
import callbacks.ObjectCallback
import com.google.android.exoplayer2.mediacodec.MediaCodecAdapter as CodecAdapter
import com.google.android.exoplayer2.mediacodec.MediaCodecAdapter.Configuration as CodecAdapterConfig
import com.google.android.exoplayer2.mediacodec.MediaCodecAdapter.Factory as CodecAdapterFactory
import androidx.activity.result.ActivityResultLauncher
import com.bumptech.glide.manager.Lifecycle
import com.bumptech.glide.manager.LifecycleListener
import com.google.android.exoplayer2.upstream.UdpDataSource.UdpDataSourceException
import com.google.android.gms.internal.measurement.H3_2
import com.google.android.gms.internal.measurement.J3_2
import com.google.android.gms.internal.measurement.K3_2
import com.google.android.gms.internal.measurement.L3_2
import com.google.android.gms.internal.measurement.M3_2
import com.google.android.gms.internal.measurement.T3_2
import com.google.android.gms.internal.measurement.U2_2
import com.google.android.gms.internal.measurement.U3_2
import com.google.android.gms.internal.measurement.V3_2
import com.google.android.gms.internal.measurement.W2_2
import com.google.android.gms.internal.measurement.j3_2
import com.google.android.gms.internal.measurement.k3_2
import com.google.android.gms.internal.measurement.l3
import com.google.android.gms.internal.measurement.m3_2
import com.google.android.gms.internal.measurement.n3
import com.google.android.gms.internal.measurement.o3_2
import com.google.android.gms.internal.measurement.w1_2
import com.google.android.gms.internal.play_billing.B_2
import com.brisafen.albumhelper.CoreApplication
import com.brisafen.common.feedback.HelperActivity
import com.brisafen.secret.data.db.SecretOldDataDatabase
import com.brisafen.secret.ui.selected.SecretFolderSelectActivity
import migration.DbMigration
import com.google.android.exoplayer2.util.TraceUtil
import com.google.android.exoplayer2.extractor.ExtractorInput as ExtractorSource
import com.google.android.exoplayer2.extractor.SeekMap as SeekPositionMap
import com.google.android.exoplayer2.extractor.SeekMap.Unseekable as UnseekableMap
import pipe.Pipe
import pipe.PipeFactory
import pipe.PipeNode
import telemetry.TelemetryHolder
import app.wallpaper.util.WallpaperHelper
import java.io.IOException
import java.util.NoSuchElementException

/**
 * type is set once and read only by get(); no other member depends on it.
 */
class MultiTypeFactory(@JvmField val type: Int) :
    java.util.function.Supplier<Any?>,
    ObjectCallback,
    Lifecycle,
    CodecAdapterFactory,
    PipeFactory {

        /**
         * The host and state arguments are ignored. The result always has type 19, which get()
         * handles in its else branch.
         */
        // Both argument types were androidx.fragment internals (FragmentState is package-private).
        constructor(host: Any?, fragmentState: Any?) : this(19)

        companion object {
            // Each shared instance carries the type equal to its number.
            @JvmField
            val typeZero = MultiTypeFactory(0)
            @JvmField
            val typeOne = MultiTypeFactory(1)
            @JvmField
            val typeTwo = MultiTypeFactory(2)
            @JvmField
            val typeThree = MultiTypeFactory(3)
            @JvmField
            val typeFour = MultiTypeFactory(4)
            @JvmField
            val typeFive = MultiTypeFactory(5)
            @JvmField
            val typeSix = MultiTypeFactory(6)
            @JvmField
            val typeSeven = MultiTypeFactory(7)
            @JvmField
            val typeEight = MultiTypeFactory(8)
            @JvmField
            val typeNine = MultiTypeFactory(9)
            @JvmField
            val typeTen = MultiTypeFactory(10)

            @JvmStatic
            fun startSecretFolderSelectDefault(
                resultLauncher: ActivityResultLauncher<Intent>,
                activity: Activity,
                resultCode: Int,
                excludeTag: String?,
                titleText: String?,
                buttonText: String?,
            ) {
                startSecretFolderSelect(resultLauncher, activity, resultCode, excludeTag, titleText, buttonText, false, false)
            }

            @JvmStatic
            fun startSecretFolderSelect(
                resultLauncher: ActivityResultLauncher<Intent>,
                activity: Activity,
                resultCode: Int,
                excludeTag: String?,
                titleText: String?,
                buttonText: String?,
                showDelete: Boolean,
                hide: Boolean,
            ) {
                val intent = Intent(activity, SecretFolderSelectActivity::class.java)
                intent.putExtra("result_code_tag", resultCode)
                intent.putExtra("title_text_tag", titleText)
                if (excludeTag != null) intent.putExtra("exclude_tag", excludeTag)
                intent.putExtra("btn_text_tag", buttonText)
                intent.putExtra("hide_tag", hide)
                intent.putExtra("show_delete_tag", showDelete)
                resultLauncher.launch(intent)
            }

            @JvmStatic
            fun startFeedback(
                feedbackType: Int,
                originActivity: Activity,
                isFromFeedback: Boolean
            ) {
                var isFromScore = false
                // Bit 4 of the mask falls back to the default value.
                val isFromFeedback = if (feedbackType and 4 != 0) false else isFromFeedback
                val intent = Intent(originActivity, HelperActivity::class.java)
                intent.putExtra("is_from_score", isFromScore)
                intent.putExtra("is_from_feedback", isFromFeedback)
                originActivity.startActivity(intent)
            }

            @JvmStatic
            @Throws(IOException::class)
            fun createCodec(codecAdapterCreationData: CodecAdapterConfig): MediaCodec {
                val codecName = codecAdapterCreationData.codecInfo.name
                val traceSectionName: String = codecName.toString()
                val traceSectionName2 =
                    "createCodec:".let { if (traceSectionName.isNotEmpty()) it.plus(traceSectionName) else it }
                TraceUtil.beginSection(traceSectionName2)
                val mediaCodec: MediaCodec =
                    MediaCodec.createByCodecName(codecName)
                TraceUtil.endSection()
                return mediaCodec
            }
        }
    
        /**
         * Branches 0 to 9 touch FlagRegistry.flags and a holder before reading. The else branch
         * serves 10, 19 and any other type, and it skips FlagRegistry.flags. Return types are Long
         * for 0, String? for 1 and 2, Int for 3 and 7, and Boolean for the rest.
         */
        override fun get(): Any? {
            when (type) {
                0 -> {
                    FlagRegistry.flags
                    U2_2.b.get()
                    return W2_2.d0.b() as Long
                }
                1 -> {
                    FlagRegistry.flags
                    U2_2.b.get()
                    return W2_2.c0.b() as String?
                }
                2 -> {
                    FlagRegistry.flags
                    U2_2.b.get()
                    return W2_2.w0.b() as String?
                }
                3 -> {
                    FlagRegistry.flags
                    U2_2.b.get()
                    // toInt() keeps only the low 32 bits of the Long, and a null or non-Long value
                    // fails the cast.
                    return (W2_2.W.b() as Long).toInt()
                }
                4 -> {
                    FlagRegistry.flags
                    U2_2.b.get()
                    return W2_2.C.b() as Boolean
                }
                5 -> {
                    FlagRegistry.flags
                    m3_2.b.a.a as n3
                    return o3_2.c.b() as Boolean
                }
                6 -> {
                    FlagRegistry.flags
                    j3_2.b.a.a as k3_2
                    return l3.a.b() as Boolean
                }
                7 -> {
                    FlagRegistry.flags
                    U2_2.b.get()
                    return (W2_2.m0.b() as Long).toInt()
                }
                8 -> {
                    FlagRegistry.flags
                    H3_2.b.get()
                    return J3_2.e.b() as Boolean
                }
                9 -> {
                    FlagRegistry.flags
                    K3_2.b.a.a as L3_2
                    return M3_2.a.b() as Boolean
                }
                else -> {
                    T3_2.b.a.a as U3_2
                    return V3_2.a.b() as Boolean
                }
            }
        }

    @Throws(IOException::class)
    override fun createAdapter(configuration: CodecAdapterConfig): CodecAdapter {
        // The synchronous adapter's constructor is private to ExoPlayer: its public factory
        // creates, configures and starts the codec (releasing it on failure) and wraps it.
        return SynchronousMediaCodecAdapter.Factory().createAdapter(configuration)
    }

    /**
     * There is no recovery here. The original CorruptionException reaches the caller unchanged.
     * (DataStore's CorruptionHandler, which this served, is internal to the library.)
     */
    fun handleCorruption(exception: CorruptionException): Any {
        throw exception
    }

    @Throws(UdpDataSourceException::class)
    override fun createPipe(bufferSize: Int): Pipe {
        val source = PipeNode()
        val sink = PipeNode()
        try {
            var isSourceHeight = false
            source.queue.add(Integer.valueOf(0))
            val sourceHeight: Int = source.height()
            if (sourceHeight % 2 == 0) isSourceHeight = true
            sink.queue.add(Integer.valueOf(if (isSourceHeight) sourceHeight + 1 else sourceHeight - 1))
            // The node with the even value is returned and linked to its neighbour.
            if (isSourceHeight) {
                source.other = sink
                return source
            }
            sink.other = source
            return sink
        } catch (throwable: IOException) {
            // On an IOException both nodes go to w1_2.d before the same exception is rethrown.
            w1_2.d(source)
            w1_2.d(sink)
            throw throwable
        }
    }

    /**
     * config is ignored; the call only reads TelemetryHolder.shared.current() and drops the
     * result.
     */
    override fun call(config: Any?) {
        TelemetryHolder.shared.current()
    }

    // The Ogg seeker interface these three methods served is package-private in ExoPlayer.
    fun createSeekMap(): SeekPositionMap {
        // Every call returns a new unseekable map with the same fixed duration, so seeking is
        // never offered.
        return UnseekableMap(-9223372036854775807L)
    }

    /**
     * There is nothing to seek, so this does nothing.
     */
    fun startSeek(timeUs: Long) {}

    /**
     * The iteration is empty from the start, so getPosition and getLastPosition have no element to
     * report and always throw. (ExoPlayer's MediaChunkIterator, which these served, has members
     * this class never had.)
     */
    fun next(): Boolean {
        return false
    }

    fun getPosition(): Long {
        throw NoSuchElementException()
    }

    fun getLastPosition(): Long {
        throw NoSuchElementException()
    }

    /**
     * Calls onStart at once and keeps no reference, so the listener never gets onStop or onDestroy
     * from here, and removeListener has nothing to undo.
     */
    override fun addListener(listener: LifecycleListener) {
        listener.onStart()
    }

    override fun removeListener(listener: LifecycleListener) {}

    /**
     * Returns -1 for any input without reading from it.
     */
    fun getSeekTime(seekpoint: ExtractorSource): Long {
        return -1L
    }

    /**
     * Follows the same once-only pattern as LinkLauncher.initDatabase: check, lock on this object,
     * check again, build, then publish, so instance stays null if the build or the cast throws.
     */
    fun initDatabase(application: CoreApplication) {
        if (SecretOldDataDatabase.instance == null) {
            synchronized(this) {
                if (SecretOldDataDatabase.instance == null) {
                    val builder = WallpaperHelper.buildDatabase(
                        application.applicationContext,
                        SecretOldDataDatabase::class.java,
                        "media_db"
                    )
                    // The file name "media_db" and DbCallback(5) are fixed, and main-thread
                    // queries are allowed.
                    builder.addCallback(DbCallback(5))
                    builder.allowMainThreadQueries()
                    // The first two arguments of these migrations run 1 to 2, 2 to 3, 3 to 4 and 4
                    // to 5, each starting where the previous one ends, while the third argument
                    // rises from 7 to 10 in step.
                    builder.addMigrations(DbMigration(1, 2, 7))
                    builder.addMigrations(DbMigration(2, 3, 8))
                    builder.addMigrations(DbMigration(3, 4, 9))
                    builder.addMigrations(DbMigration(4, 5, 10))
                    val database = builder.build()
                    SecretOldDataDatabase.instance = database as SecretOldDataDatabase
                }
            }
        }
    }
}
