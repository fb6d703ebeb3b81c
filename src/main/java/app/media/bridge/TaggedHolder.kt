/*
 * Keeps three untyped slots (first, second, third) whose contents are fixed by whichever
 * constructor ran, and every method casts those slots to the types its job needs. The jobs shown
 * include: DAO access to three databases; ExoPlayer extractor probing and a section reader that
 * emits metadata samples; little-endian byte reads; creation timestamps kept in SharedPreferences
 * with a restore check; rate-limited telemetry; lifecycle event posting; ConstraintLayout
 * measuring; building a work request; and a linked-value toString. Calling a method on an instance
 * built by a non-matching constructor fails with a cast or null error, so each method must be
 * paired with its constructor. Within one instance, the methods of a role read and rewrite the
 * same slots. For example, probeExtractor caches the chosen extractor in second, and later calls
 * then skip sniffing.
 */
package app.media.bridge

import ads.preview.ComponentDefaults
import ads.preview.ConfigHolder
import ads.preview.ConsentStore
import ads.preview.ContextProvider
import ads.preview.ListenerBinder
import ads.preview.ServiceLocator
import android.app.Application
import android.content.ClipDescription
import android.content.ContentUris
import android.content.Context
import android.content.SharedPreferences
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.SystemClock
import android.provider.MediaStore
import android.util.Log
import android.view.Choreographer
import androidx.biometric.BiometricPrompt
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry as v_2
import androidx.work.OverwritingInputMerger
import app.actions.ActionDispatcher
import app.actions.ActionDispatcher2
import app.actions.EntityDeletionBinder
import app.actions.EntityInsertionBinder
import app.core.firebase.AndroidUtils
import app.core.logging.DelegateHolder
import app.data.MediaCallbackTask
import app.data.MediaPickerView
import app.helper.AppSession
import app.media.task.MediaEntry
import app.media.task.MediaPathFilter
import app.media3.MediaDataManager
import app.task3.LabelHolder
import app.wallpaper.util.WallpaperHelper
import com.bumptech.glide.util.ByteBufferUtil
import androidx.collection.ArrayMap
import com.bumptech.glide.load.ImageHeaderParser
import com.google.android.exoplayer2.source.UnrecognizedInputFormatException
import com.google.android.gms.common.internal.TelemetryLogging
import com.google.android.gms.common.internal.TelemetryLoggingClient
import com.google.android.gms.common.internal.TelemetryLoggingOptions
import com.google.android.gms.common.internal.MethodInvocation
import com.google.android.gms.common.internal.TelemetryData
import com.bumptech.glide.load.ImageHeaderParserUtils
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool
import com.brisafen.common.collect.CollectMediaDatabase_Impl
import com.brisafen.common.media.data.MediaData
import com.brisafen.home.trash.TrashOldMediaDatabase_Impl
import com.brisafen.secret.data.db.SecretDataDatabase_Impl
import com.google.android.exoplayer2.extractor.DefaultExtractorInput
import com.google.android.exoplayer2.extractor.Extractor
import com.google.android.exoplayer2.extractor.ExtractorOutput
import com.google.android.exoplayer2.extractor.ExtractorsFactory
import com.google.android.exoplayer2.extractor.TrackOutput
import net.lingala.zip4j.util.Zip4jUtil
import com.google.android.exoplayer2.util.FileTypes
import extractor.StringFormatter
import com.google.android.exoplayer2.Format
import androidx.constraintlayout.core.widgets.ConstraintWidget
import androidx.constraintlayout.core.widgets.ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT
import androidx.constraintlayout.core.widgets.ConstraintWidgetContainer
import androidx.constraintlayout.core.widgets.analyzer.BasicMeasure
import helpers.TextJoiner
import home.HomeViewModel
import org.jsoup.nodes.Element
import org.jsoup.nodes.Node
import org.jsoup.select.Evaluator
import org.jsoup.select.NodeVisitor
import host.AppHolder
import image.RatingDialogBinding
import listeners.FailureCallback
import com.airbnb.lottie.model.content.Mask
import androidx.core.content.ContextCompat
import net.lingala.zip4j.exception.ZipException
import spec.JobSpec
import trash.TrashBatchTask
import app.dao.MediaDao
import com.google.android.exoplayer2.extractor.ts.SectionPayloadReader
import com.google.android.exoplayer2.extractor.ts.TsPayloadReader
import com.google.android.exoplayer2.upstream.DataReader
import com.google.android.exoplayer2.util.ParsableByteArray
import com.google.android.exoplayer2.util.TimestampAdjuster
import values.ValueNode
import work.JobConstraints
import work.JobData
import work.JobRequest
import work.UriTriggerSet
import java.io.EOFException
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.nio.Buffer
import java.nio.ByteBuffer
import java.util.AbstractList
import java.util.Arrays
import java.util.UUID
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicLong
import text.EventLogger
import util.events.Preconditions

/**
 * Implements several unrelated interfaces at once; each overridden method only works on instances
 * whose slots were filled by the constructor of its role.
 */
class TaggedHolder : RatingDialogBinding, ListenerBinder, HomeViewModel, MediaPickerView, NodeVisitor, SectionPayloadReader, MediaDao {

    // Selects which of the merged roles this instance serves; set by each constructor.
    @JvmField
    var kind: Int = 0

    /**
     * First slot, typed by kind: a database for the DAO kinds, SharedPreferences for kind 15, a
     * UUID for kind 7, the extractor factory for kind 19, or a Format for the section reader.
     */
    @JvmField
    var first: Any? = null

    /**
     * Third slot: for example the 8-byte scratch buffer (kind 3), the timestamp map (15), the
     * last-log time (8), the pending lifecycle runnable (13), or the input opened by
     * probeExtractor.
     */
    @JvmField
    var third: Any? = null

    /**
     * Second slot: for example the 4-byte buffer (3), the Context (15), the telemetry client (8),
     * the Handler (13), the JobSpec (7), or the extractor chosen by probing.
     */
    @JvmField
    var second: Any? = null

    /**
     * Kind 3 gets scratch buffers and kind 5 gets nothing; every other kind gets a
     * MediaDataManager in first and a single-thread executor in third.
     */
    constructor(kind: Int) {
        when (kind) {
            3 -> {
                first = ByteArray(2)
                // readInt fills second and readLongLe fills third, so these buffers are reused on
                // every call instead of being allocated each time.
                second = ByteArray(4)
                third = ByteArray(8)
            }
            5 -> Unit
            else -> {
                first = MediaDataManager(2, false)
                val service = Executors.newSingleThreadExecutor()
                third = service
            }
        }
        this.kind = kind
    }

    /**
     * Kind 19 holds the factory that probeExtractor asks for candidates; second and third stay
     * null until the first probe.
     */
    constructor(registry: ExtractorsFactory) {
        kind = 19
        first = registry
    }

    constructor(frameSource: DelegateHolder) {
        kind = 16
        first = frameSource
        // Choreographer.getInstance needs the calling thread to have a Looper, so this constructor
        // must run on such a thread.
        second = Choreographer.getInstance()
        third = androidx.databinding.h_2(1, this)
    }

    /**
     * Kind 15 stores each key's first-seen time on disk and mirrors it in the map in third, keyed
     * by the caller's key.
     */
    constructor(context: Context) {
        kind = 15
        third = ArrayMap<String, Long>(0)
        second = context
        // Mode 0 is Context.MODE_PRIVATE.
        first = context.getSharedPreferences("com.google.android.gms.appid", 0)
        // Android backup does not restore the no-backup directory, so a restored install has
        // preferences but no marker file.
        val dir = ContextCompat.getNoBackupFilesDir(context)
        val marker = File(dir, "com.google.android.gms.appid-no-backup")
        if (!marker.exists()) {
            try {
                // createNewFile returns true only for the call that created the file, so the
                // restore check runs once. On a fresh install the preferences are empty and
                // nothing is cleared.
                if (marker.createNewFile()) {
                    // Reads under the same instance lock that rememberTimestamp and clearAll take.
                    val empty = synchronized(this) { (first as SharedPreferences).all.isEmpty() }
                    if (!empty) {
                        Log.i("FirebaseInstanceId", "App restored, clearing state")
                        clearAll()
                    }
                }
            } catch (error: IOException) {
                // Level 3 is Log.DEBUG. The failure is only logged; since the marker still doesn't
                // exist, the next construction tries again.
                if (Log.isLoggable("FirebaseInstanceId", 3)) {
                    val message = error.message.toString()
                    Log.d("FirebaseInstanceId", if (message.length != 0) "Error creating file in no backup dir: ".plus(message) else "Error creating file in no backup dir: ")
                }
            }
        }
    }

    constructor(context: Context, session: AppSession) {
        kind = 8
        // -1 means nothing has been logged yet; logMethodInvocation treats that as permission to
        // log.
        third = AtomicLong(-1L)
        val options = TelemetryLoggingOptions.builder().setApi("measurement:api").build()
        second = TelemetryLogging.getClient(context, options)
        first = session
    }

    constructor(callback: BiometricPrompt.AuthenticationCallback) {
        kind = 12
        // Kind 12 only keeps the callback in third.
        third = callback
    }

    constructor(owner: LifecycleOwner) {
        kind = 13
        // The registry in first tracks the owner's state, and the Handler binds to the calling
        // thread's Looper, which postLatestRunnable uses.
        first = v_2(owner)
        second = Handler()
    }

    /**
     * Each database constructor stores the database in first, an insertion binder in second and a
     * deletion binder in third, with different numeric arguments per database.
     */
    constructor(database: CollectMediaDatabase_Impl) {
        kind = 0
        first = database
        second = EntityInsertionBinder(6)
        third = EntityDeletionBinder(5)
    }

    constructor(database: TrashOldMediaDatabase_Impl) {
        kind = 18
        first = database
        second = EntityInsertionBinder(8)
        third = EntityDeletionBinder(7)
    }

    /**
     * Kind 9 selects the secret-database branch in loadAll, insertAll and insert; deleteAll and
     * delete use this database whatever kind is.
     */
    constructor(database: SecretDataDatabase_Impl) {
        kind = 9
        first = database
        second = EntityInsertionBinder(2)
        third = EntityDeletionBinder(1)
    }

    /**
     * Kind 7 starts a work request: a fresh UUID, a JobSpec made from that id and the worker class
     * name, and a tag set seeded with the class name.
     */
    constructor(workerClass: Class<*>) {
        kind = 7
        first = UUID.randomUUID()
        third = HashSet<String>()
        second = JobSpec((first as UUID).toString(), workerClass.name)
        val name = workerClass.name
        (third as HashSet<String>).add(name)
        (second as JobSpec).inputMergerClassName = OverwritingInputMerger::class.java.name
    }

    /**
     * Used by roles without a dedicated constructor, such as the image header reader (ByteBuffer,
     * parser list, ArrayPool), the jsoup collector (root Element, result list, Evaluator), the
     * content-info holder (content Uri, ClipDescription, link Uri) and the provider factory read
     * by get.
     */
    constructor(first: Any?, second: Any?, third: Any?, kind: Int) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
    }

    constructor(name: String, kind: Int) {
        // Kind 21 starts a name and a value chain for toString. Any other kind builds a Format
        // with name as its sample MIME type, which init and consume use.
        when (kind) {
            21 -> {
                second = ValueNode()
                // toString starts printing at second's next node, so this empty head node is never
                // printed.
                third = second
                first = name
            }
            else -> {
                val builder = Format.Builder()
                builder.setSampleMimeType(name)
                first = builder.build()
            }
        }
        this.kind = kind
    }

    /**
     * Kind 17 builds, for each mask, a path animation in first and an opacity animation in second
     * at the same index, so both lists match masks (kept in third) in length and order.
     */
    constructor(masks: List<*>) {
        kind = 17
        third = masks
        first = ArrayList<Any?>(masks.size)
        second = ArrayList<Any?>(masks.size)
        for (index in 0 until masks.size) {
            (first as ArrayList<Any?>).add((masks[index] as Mask).maskPath.createAnimation())
            val opacity = (masks[index] as Mask).opacity
            (second as ArrayList<Any?>).add(opacity.createAnimation())
        }
    }

    /**
     * Kind 20: first collects widgets from collectBarrierWidgets, second is one Measure reused by
     * every measureChild call, and third is the root laid out by applyLayoutBounds.
     */
    constructor(container: ConstraintWidgetContainer) {
        kind = 20
        first = ArrayList<Any?>()
        second = BasicMeasure.Measure()
        third = container
    }

    /**
     * Runs the runnable from the previous call directly, then queues the new one at the front of
     * the handler queue, so it is handled before messages already waiting.
     */
    fun postLatestRunnable(event: Lifecycle.Event) {
        val previous = third as androidx.fragment.app.h_2?
        if (previous != null) previous.run()
        val runnable = androidx.fragment.app.h_2(first as v_2, event)
        third = runnable
        (second as Handler).postAtFrontOfQueue(runnable)
    }

    /**
     * Reads exactly four bytes into the shared buffer and decodes them little-endian; a short
     * stream makes readFully throw ZipException.
     */
    @Throws(IOException::class)
    fun readInt(stream: InputStream?): Int {
        val buffer = second as ByteArray
        readFully(stream, buffer, 4)
        return readIntLe(0, buffer)
    }

    /**
     * Decodes up to eight bytes at offset as a little-endian long. When fewer remain, the scratch
     * buffer is zeroed first, so missing high bytes count as 0: bytes [0x01, 0x02] at offset 0
     * give 0x0201 = 513.
     */
    fun readLongLe(offset: Int, bytes: ByteArray): Long {
        val remaining = bytes.size - offset
        val buffer = third as ByteArray
        if (remaining < 8) {
            Arrays.fill(buffer, 0.toByte())
        }
        System.arraycopy(bytes, offset, buffer, 0, if (remaining < 8) remaining else 8)
        var value = 0L
        // Walks from the most significant byte (index 7) down, shifting left 8 bits per step; the
        // 0xFF mask stops negative bytes from sign-extending.
        for (index in 7 downTo 0) {
            value = (value shl 8) or (buffer[index].toLong() and 0xFFL)
        }
        return value
    }

    /**
     * The first call for a key stores the current time on disk and in the map. Later calls reload
     * the stored value instead, and a missing or non-numeric value becomes 0.
     */
    @Synchronized
    fun rememberTimestamp(key: String) {
        var currentTimeMillis = System.currentTimeMillis()
        val storeKey = buildCreateKey(key)
        val preferences = first as SharedPreferences
        if (!preferences.contains(storeKey)) {
            val editor = preferences.edit()
            editor.putString(buildCreateKey(key), currentTimeMillis.toString())
            // commit writes synchronously, so the time is on disk before the map is updated.
            editor.commit()
        } else {
            val string = preferences.getString(buildCreateKey(key), null)
            if (string != null) {
                try {
                    currentTimeMillis = string.toLong()
                } catch (error: NumberFormatException) {
                    currentTimeMillis = 0L
                }
            } else {
                currentTimeMillis = 0L
            }
        }
        (third as ArrayMap<String, Long>).put(key, currentTimeMillis)
    }

    /**
     * Clears the minimums so they can't raise the new width and height, sets the size, then
     * restores the minimums with negatives clamped to 0. Finally it lays out the root in third at
     * the given optimization level.
     */
    fun applyLayoutBounds(container: ConstraintWidgetContainer, optimizationLevel: Int, width: Int, height: Int) {
        val minWidth = container.minWidth
        val minHeight = container.minHeight
        container.minWidth = 0
        container.minHeight = 0
        container.setWidth(width)
        container.setHeight(height)
        if (minWidth < 0) container.minWidth = 0 else container.minWidth = minWidth
        if (minHeight < 0) container.minHeight = 0 else container.minHeight = minHeight
        val root = third as ConstraintWidgetContainer
        root.optimizationLevel = optimizationLevel
        root.layout()
    }

    /**
     * Refills first with the direct children whose horizontal (index 0) or vertical (index 1)
     * behaviour is MATCH_CONSTRAINT, then marks the container's graph for rebuilding.
     */
    fun collectBarrierWidgets(container: ConstraintWidgetContainer) {
        val widgets = first as ArrayList<Any?>
        widgets.clear()
        val size = container.children.size
        for (index in 0 until size) {
            val widget = container.children.get(index) as ConstraintWidget
            val behaviors = widget.mListDimensionBehaviors
            if (behaviors[0] == MATCH_CONSTRAINT || behaviors[1] == MATCH_CONSTRAINT) widgets.add(widget)
        }
        container.invalidateGraph()
    }

    /**
     * Builds a new LabelHolder on every call from the application in first and fresh values read
     * from the providers in second and third, plus the shared component from ComponentDefaults.
     */
    override fun get(): LabelHolder {
        val application = (first as AppHolder).application as Application
        val config = (second as ContextProvider).get() as ConfigHolder
        val consent = (third as ContextProvider).get() as ConsentStore
        val component = ComponentDefaults.component
        ServiceLocator.checkNotNull(component)
        return LabelHolder(application, config, consent, component)
    }

    // Only logs when no time is recorded yet or the recorded one is over 30 minutes old.
    @Synchronized
    fun logMethodInvocation(startTime: Long, statusCode: Int, latency: Int, endTime: Long) {
        // elapsedRealtime counts from boot and ignores wall-clock changes. Example: with third at
        // 1,000,000, a call at 2,700,000 is skipped and one at 2,900,000 logs.
        val elapsedRealtime = SystemClock.elapsedRealtime()
        val lastRecorded = third as AtomicLong
        if (lastRecorded.get() == -1L || elapsedRealtime - lastRecorded.get() > 1800000L) {
            val client = second as TelemetryLoggingClient
            val list = Arrays.asList(MethodInvocation(36301, statusCode, 0, startTime, endTime, null, null, 0, latency))
            // This method only reads third and never updates it; FailureCallback receives this
            // instance and the call's time.
            client.log(TelemetryData(0, list)).addOnFailureListener(FailureCallback(this, elapsedRealtime, 2))
        }
    }

    /**
     * Runs the load query in a transaction whose flags (true, false) differ from the write
     * methods' (false, true): the secret database for kind 9, the trash database for any other
     * kind.
     */
    override fun loadAll(): List<Any?> {
        return when (kind) {
            9 -> {
                val query = ActionDispatcher(12)
                WallpaperHelper.performTransaction(first as SecretDataDatabase_Impl, true, false, query) as List<Any?>
            }
            else -> {
                val query = ActionDispatcher(26)
                WallpaperHelper.performTransaction(first as TrashOldMediaDatabase_Impl, true, false, query) as List<Any?>
            }
        }
    }

    /**
     * Writes the whole list in one transaction, so all entries are stored together: the secret
     * database for kind 9, the trash database otherwise.
     */
    override fun insertAll(list: List<*>) {
        when (kind) {
            9 -> {
                val task = ActionDispatcher2(this, 8, list)
                WallpaperHelper.performTransaction(first as SecretDataDatabase_Impl, false, true, task)
            }
            else -> {
                val task = TrashBatchTask(this, list, 1)
                WallpaperHelper.performTransaction(first as TrashOldMediaDatabase_Impl, false, true, task)
            }
        }
    }

    /**
     * Stores one entry in a write transaction, choosing the database by kind as insertAll does.
     */
    override fun insert(data: MediaData) {
        when (kind) {
            9 -> {
                val task = MediaCallbackTask(this, data, 0)
                WallpaperHelper.performTransaction(first as SecretDataDatabase_Impl, false, true, task)
            }
            else -> {
                val task = ActionDispatcher2(this, 21, data)
                WallpaperHelper.performTransaction(first as TrashOldMediaDatabase_Impl, false, true, task)
            }
        }
    }

    /**
     * Must run before consume: it stores the timestamp adjuster, allocates a track id, opens the
     * track and announces the Format from first.
     */
    override fun init(timeBase: TimestampAdjuster, output: ExtractorOutput, idGenerator: TsPayloadReader.TrackIdGenerator) {
        second = timeBase
        // generateNewId must come before trackId is read, because trackId returns the id just
        // generated.
        idGenerator.generateNewId()
        val sink = output.track(idGenerator.trackId, 5)
        third = sink
        sink.format(first as Format)
    }

    /**
     * Emits each section as one sample at the adjuster's last adjusted time. The data is dropped
     * until both the time and the offset are set.
     */
    override fun consume(data: ParsableByteArray) {
        Preconditions.checkNotNull(second as TimestampAdjuster)
        val timeBase = second as TimestampAdjuster
        val sampleTime = timeBase.lastAdjustedTimestampUs
        val offset = (second as TimestampAdjuster).timestampOffsetUs
        // -9223372036854775807 is ExoPlayer's unset-time value (Long.MIN_VALUE + 1).
        if (sampleTime != -9223372036854775807L && offset != -9223372036854775807L) {
            val format = first as Format
            // When the adjuster's offset changes, the Format is rebuilt and re-announced before
            // the sample, so first always holds the last format sent.
            if (offset != format.subsampleOffsetUs) {
                val builder = format.buildUpon()
                builder.setSubsampleOffsetUs(offset)
                val updated = builder.build()
                first = updated
                (third as TrackOutput).format(updated)
            }
            // All remaining bytes form one sample; offset 0 in sampleMetadata means the sample
            // ends at the last byte written.
            val size = data.bytesLeft()
            (third as TrackOutput).sampleData(data, size)
            (third as TrackOutput).sampleMetadata(sampleTime, 1, size, 0, null)
        }
    }

    /**
     * Adds each visited Element that the Evaluator in third matches against the root in first.
     * Other nodes are ignored and tail does nothing, so results keep pre-order visit order.
     */
    override fun head(token: Node, index: Int) {
        if (token is Element) {
            val node = token
            if ((third as Evaluator).matches(first as Element, node)) (second as ArrayList<Any?>).add(node)
        }
    }

    /**
     * Content-info role: content Uri in first, description in second, link Uri in third.
     * getInputContentInfo returns null and both permission methods do nothing.
     */
    override fun getContentUri(): Uri {
        return first as Uri
    }

    override fun getDescription(): ClipDescription {
        return second as ClipDescription
    }

    /**
     * Deletes the list in one write transaction, always on the secret database whatever kind is.
     */
    fun deleteAll(list: AbstractList<*>) {
        val task = ActionDispatcher2(this, 9, list)
        WallpaperHelper.performTransaction(first as SecretDataDatabase_Impl, false, true, task)
    }

    /**
     * Asks each parser in turn and returns the first orientation other than -1. It returns -1 when
     * none answer or the rewound buffer is null.
     */
    @Throws(IOException::class)
    override fun getOrientation(): Int {
        val buffer = ByteBufferUtil.rewind(first as ByteBuffer)
        val pool = third as ArrayPool
        if (buffer != null) {
            val parsers = second as ArrayList<ImageHeaderParser>
            val size = parsers.size
            for (index in 0 until size) {
                val parser = parsers[index]
                // The finally block resets the position even when a parser throws, so every parser
                // reads from the start. The Buffer cast calls Buffer.position(int), which exists
                // on every Java runtime.
                val orientation = try { parser.getOrientation(buffer, pool) } finally { (buffer as Buffer).position(0) }
                if (orientation != -1) return orientation
            }
        }
        return -1
    }

    override fun requestPermission() {
    }

    override fun getLinkUri(): Uri {
        return third as Uri
    }

    fun delete(data: MediaData) {
        val task = MediaCallbackTask(this, data, 1)
        WallpaperHelper.performTransaction(first as SecretDataDatabase_Impl, false, true, task)
    }

    override fun getInputContentInfo(): Any? {
        return null
    }

    /**
     * Rewinds the shared buffer and decodes it as a stream; options may be null, and BitmapFactory
     * returns null when it can't decode.
     */
    override fun decodeBitmap(options: BitmapFactory.Options?): Bitmap? {
        val buffer = ByteBufferUtil.rewind(first as ByteBuffer)
        return BitmapFactory.decodeStream(ByteBufferUtil.toStream(buffer), null, options)
    }

    override fun tail(token: Node, index: Int) {
    }

    /**
     * Removes the list from the trash database in one write transaction; TrashBatchTask gets 0
     * here and 1 in insertAll.
     */
    override fun removeAll(list: List<*>) {
        val task = TrashBatchTask(this, list, 0)
        WallpaperHelper.performTransaction(first as TrashOldMediaDatabase_Impl, false, true, task)
    }

    /**
     * Returns a request holding the current id, spec and tags. It then readies this builder for
     * another build with a new UUID and a copy of the spec under that id, leaving the returned
     * spec unchanged.
     */
    fun buildWorkSpec(): JobRequest {
        val id = first as UUID
        val spec = second as JobSpec
        val tags = third as HashSet<String>
        val request = JobRequest()
        request.id = id
        request.spec = spec
        request.tags = tags
        val constraints = spec.constraints
        // && binds tighter than ||, so content-URI triggers count only from API 24. Charging, idle
        // and battery-not-low count on every level.
        val hasUnsupported = if (Build.VERSION.SDK_INT >= 24 && constraints.contentUriTriggers.triggers.size > 0 || constraints.requiresBatteryNotLow || constraints.requiresCharging || constraints.requiresDeviceIdle) 1 else 0
        // Throws for an expedited spec with any constraint other than network or storage, before
        // any state changes.
        if ((second as JobSpec).expedited && hasUnsupported != 0) throw IllegalArgumentException("Expedited jobs only support network and storage constraints")
        first = UUID.randomUUID()
        val source = second as JobSpec
        // Each default set here is overwritten by the field copies below.
        val copy = JobSpec()
        copy.state = 1
        copy.input = JobData.EMPTY
        copy.output = copy.input
        copy.constraints = JobConstraints.NONE
        copy.backoffPolicy = 1
        copy.backoffDelayDuration = 30000L
        copy.scheduleRequestedAt = -1L
        copy.outOfQuotaPolicy = 1
        copy.id = source.id
        copy.workerClassName = source.workerClassName
        copy.state = source.state
        copy.inputMergerClassName = source.inputMergerClassName
        copy.input = JobData(source.input)
        copy.output = JobData(source.output)
        copy.initialDelay = source.initialDelay
        copy.intervalDuration = source.intervalDuration
        copy.flexDuration = source.flexDuration
        val sourceConstraints = source.constraints
        // The constraint fields are copied one by one; contentUriTriggers ends up as the same
        // object the source holds.
        val constraintsCopy = JobConstraints(0)
        constraintsCopy.networkType = 1
        constraintsCopy.triggerContentUpdateDelay = -1L
        constraintsCopy.triggerMaxContentDelay = -1L
        constraintsCopy.contentUriTriggers = UriTriggerSet()
        constraintsCopy.requiresCharging = sourceConstraints.requiresCharging
        constraintsCopy.requiresDeviceIdle = sourceConstraints.requiresDeviceIdle
        constraintsCopy.networkType = sourceConstraints.networkType
        constraintsCopy.requiresBatteryNotLow = sourceConstraints.requiresBatteryNotLow
        constraintsCopy.requiresStorageNotLow = sourceConstraints.requiresStorageNotLow
        constraintsCopy.contentUriTriggers = sourceConstraints.contentUriTriggers
        copy.constraints = constraintsCopy
        copy.runAttemptCount = source.runAttemptCount
        copy.backoffPolicy = source.backoffPolicy
        copy.backoffDelayDuration = source.backoffDelayDuration
        copy.periodStartTime = source.periodStartTime
        copy.minimumRetentionDuration = source.minimumRetentionDuration
        copy.scheduleRequestedAt = source.scheduleRequestedAt
        copy.expedited = source.expedited
        copy.outOfQuotaPolicy = source.outOfQuotaPolicy
        second = copy
        // The id is set after all copying, so the copy carries the new UUID instead of the
        // source's id.
        copy.id = (first as UUID).toString()
        return request
    }

    override fun releasePermission() {
    }

    // The secret media store (MediaPickerView) under the names its callers use: the kind 9 methods.
    override fun getItems(): List<*> = loadAll()

    override fun setItems(list: List<*>) = insertAll(list)

    override fun onMediaSelected(mediaData: MediaData) = insert(mediaData)

    override fun setAlbums(abstractList: AbstractList<*>) = deleteAll(abstractList)

    override fun onMediaDeselected(mediaData: MediaData) = delete(mediaData)

    /**
     * Kind 21 prints name{v1, v2} from the nodes after the head. An array is wrapped in a
     * one-element array for deepToString and the outer brackets are cut, so "Pos" with 3 and
     * int[]{1, 2} gives Pos{3, [1, 2]}.
     */
    override fun toString(): String {
        return when (kind) {
            21 -> {
                val builder = StringBuilder(32)
                builder.append(first as String?)
                builder.append('{')
                var node = (second as ValueNode).next as ValueNode?
                var separator = ""
                while (node != null) {
                    val value = node.value
                    builder.append(separator)
                    if (value != null && value.javaClass.isArray) {
                        val text = Arrays.deepToString(arrayOf<Any?>(value))
                        builder.append(text, 1, text.length - 1)
                    } else {
                        builder.append(value)
                    }
                    node = node.next as ValueNode?
                    separator = ", "
                }
                builder.append('}').toString()
            }
            else -> super.toString()
        }
    }

    /**
     * Clears the map and the preferences file under the instance lock; commit makes the wipe
     * synchronous.
     */
    @Synchronized
    fun clearAll() {
        (third as ArrayMap<String, Long>).clear()
        (first as SharedPreferences).edit().clear().commit()
    }

    /**
     * Returns the read position of the input from the latest probeExtractor call, or -1 before any
     * probe.
     */
    fun getContentLength(): Long {
        val input = third as DefaultExtractorInput?
        return if (input != null) input.position else -1L
    }

    /**
     * Every call opens a new input at position. Only the first call that has no cached extractor
     * chooses one and calls init; later calls just replace the input and return.
     */
    @Throws(IOException::class)
    fun probeExtractor(reader: DataReader, uri: Uri, headers: Map<String, List<String>>, position: Long, length: Long, output: ExtractorOutput) {
        val input = DefaultExtractorInput(reader, position, length)
        third = input
        if (second != null) return
        // The factory orders the candidates by the Content-Type header's file type, then the URI's,
        // then its default order.
        val extractors = (first as ExtractorsFactory).createExtractors(uri, headers)
        // A single candidate is taken without sniffing.
        if (extractors.size == 1) {
            second = extractors[0]
        } else {
            for (index in extractors.indices) {
                val candidate = extractors[index]
                var consistent = false
                try {
                    // A successful sniff picks the candidate and rewinds the peek position, so
                    // reading starts at position.
                    if (candidate.sniff(input)) {
                        second = candidate
                        input.resetPeekPosition()
                        break
                    }
                    // Sniffing only peeks, so after a failed or truncated sniff the read position
                    // must still equal position; checkState enforces that.
                    consistent = second != null || input.position == position
                } catch (error: EOFException) {
                    consistent = second != null || input.position == position
                } catch (error: Throwable) {
                    var state = false
                    if (second != null || input.position == position) state = true
                    Preconditions.checkState(state)
                    input.resetPeekPosition()
                    throw error
                }
                Preconditions.checkState(consistent)
                // Rewinding after each failed candidate lets the next one sniff from the same
                // start.
                input.resetPeekPosition()
            }
            // If every candidate fails, the message lists their simple class names; two failed
            // candidates named A and B give "A, B".
            if (second == null) {
                val builder = StringBuilder()
                for (index in extractors.indices) {
                    builder.append(extractors[index].javaClass.simpleName)
                    if (index < extractors.size - 1) builder.append(", ")
                }
                val names = builder.toString()
                val message = TextJoiner.join(TextJoiner.capacityFor(58, names), "None of the available extractors (", names, ") could read the stream.")
                throw UnrecognizedInputFormatException(message, uri)
            }
        }
        (second as Extractor).init(output)
    }

    /**
     * Fills the shared Measure with the widget's behaviours and current size, lets the measurer
     * compute, and copies size and baseline back. Returns whether the measurer asked for a solver
     * pass.
     */
    fun measureChild(strategy: Int, measurer: BasicMeasure.Measurer, widget: ConstraintWidget): Boolean {
        val behaviors = widget.mListDimensionBehaviors
        val horizontal = behaviors[0]
        val request = second as BasicMeasure.Measure
        request.horizontalBehavior = horizontal
        request.verticalBehavior = behaviors[1]
        request.horizontalDimension = widget.getWidth()
        request.verticalDimension = widget.getHeight()
        request.measuredNeedsSolverPass = false
        request.measureStrategy = strategy
        val horizontalMatch = if (request.horizontalBehavior == MATCH_CONSTRAINT) 1 else 0
        val verticalMatch = if (request.verticalBehavior == MATCH_CONSTRAINT) 1 else 0
        // A MATCH_CONSTRAINT side with a positive ratio and resolved default 4 is measured as
        // FIXED at its current size.
        val horizontalRatio = if (horizontalMatch != 0 && widget.dimensionRatio > 0.0f) 1 else 0
        val verticalRatio = if (verticalMatch != 0 && widget.dimensionRatio > 0.0f) 1 else 0
        val matchModes = widget.mResolvedMatchConstraintDefault
        if (horizontalRatio != 0 && matchModes[0] == 4) request.horizontalBehavior = ConstraintWidget.DimensionBehaviour.FIXED
        if (verticalRatio != 0 && matchModes[1] == 4) request.verticalBehavior = ConstraintWidget.DimensionBehaviour.FIXED
        measurer.measure(widget, request)
        widget.setWidth(request.measuredWidth)
        widget.setHeight(request.measuredHeight)
        widget.setHasBaseline(request.measuredHasBaseline)
        widget.setBaselineDistance(request.measuredBaseline)
        // Reset to 0 so the shared request doesn't carry this strategy into the next call.
        request.measureStrategy = 0
        return request.measuredNeedsSolverPass
    }

    /**
     * Rewinds the shared buffer and lets the parser list identify the image type.
     */
    @Throws(IOException::class)
    override fun getImageType(): ImageHeaderParser.ImageType {
        val buffer = ByteBufferUtil.rewind(first as ByteBuffer)
        return ImageHeaderParserUtils.getType(second as ArrayList<ImageHeaderParser>, buffer)
    }

    /**
     * Handles the current row before moveToNext, so the cursor must already be on its first row;
     * reading stops when moveToNext returns false.
     */
    fun readMediaRows(cursor: Cursor) {
        do {
            val path = cursor.getString(0)
            // Columns 1 and 3 are scaled by 1000: a stored 5 becomes 5000.
            val dateTaken = cursor.getLong(1) * 1000L
            var title = cursor.getString(2)
            if (title == null) {
                title = ""
            }
            val dateModified = cursor.getLong(3) * 1000L
            val mimeType = cursor.getString(4)
            val bucketName = cursor.getString(5)
            val size = cursor.getLong(6)
            val sdkInt = Build.VERSION.SDK_INT
            val uri: String?
            if (sdkInt >= 30) {
                val mediaId = cursor.getLong(7)
                if (mediaId != -1L) {
                    uri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, mediaId).toString()
                } else {
                    uri = null
                }
            } else {
                uri = path
            }
            val relativePath: String?
            if (sdkInt >= 30) {
                // Column 8 is read only from API 30; older cursors need only columns 0 to 6 here.
                relativePath = cursor.getString(8)
            } else {
                relativePath = null
            }
            // Rows with a null or empty URI, or a path that MediaPathFilter rejects, are skipped.
            // path and bucketName must be non-null for the rows kept, or !! throws.
            if (uri != null && uri.length != 0) {
                if (MediaPathFilter.isAccepted(path!!)) {
                    val entry = MediaEntry(uri, path, relativePath, title, dateTaken, dateModified, size, mimeType, bucketName!!)
                    entry.readSize(cursor)
                    (first as MediaDataManager).addEntry(bucketName, relativePath, uri, dateModified, size, entry)
                }
            }
        } while (cursor.moveToNext())
    }

    companion object {
        @JvmField
        var instance: TaggedHolder? = null

        @JvmStatic
        @Throws(IOException::class)
        fun readFully(stream: InputStream?, buffer: ByteArray?, length: Int) {
            if (Zip4jUtil.readFully(stream, buffer, 0, length) != length) throw ZipException("Could not fill buffer")
        }

        @JvmStatic
        fun readIntLe(offset: Int, bytes: ByteArray?): Int {
            val low = bytes!![offset].toInt() and 0xFF or ((bytes[offset + 1].toInt() and 0xFF) shl 8)
            val byte2 = bytes[offset + 2].toInt() and 0xFF
            return ((((bytes[offset + 3].toInt() and 0xFF) shl 8) or byte2) shl 16) or low
        }

        @JvmStatic
        fun readShortLe(offset: Int, bytes: ByteArray?): Int {
            val low = bytes!![offset].toInt() and 0xFF
            return ((bytes[offset + 1].toInt() and 0xFF) shl 8) or low
        }

        @JvmStatic
        fun buildCreateKey(key: String?): String {
            val length = key.toString().length
            return StringFormatter.join(StringBuilder(length + 6), key, "|S|cre")
        }

        @JvmStatic
        fun buildTripleKey(prefix: String?, middle: String?, suffix: String): String {
            val length = prefix.toString().length
            val length1 = middle.toString().length
            val length2 = suffix.length
            val builder = StringBuilder(StringFormatter.totalLength(length, 4, length1, length2))
            EventLogger.appendAll(builder, prefix, "|T|", middle, "|")
            return builder.append(suffix).toString()
        }
    }
}
