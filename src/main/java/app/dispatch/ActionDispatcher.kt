/*
 * Routes many unrelated callback interfaces through one object. The constructor stores an integer
 * kind and an untyped target. Each overridden method casts the target and, where one interface
 * method serves several behaviours, switches on kind to choose one. Kind and target are fixed at
 * construction and are the only shared state, so a caller must pair each kind with a target of the
 * type its branch casts to; a mismatch shows up only when the method runs, as a
 * ClassCastException. Alongside the callbacks there are direct helpers for a gzip JSON POST,
 * committing input-method content, deriving vsync timing and dismissing a dialog.
 */
package app.dispatch

import analytics.AnalyticsDispatcher
import analytics.EventSnapshot
import android.app.AlertDialog
import android.content.ClipData
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.Base64
import android.util.Log
import android.util.SparseArray
import android.view.Display
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import appcheck.TokenService
import com.google.android.datatransport.runtime.firebase.transport.ClientMetrics.Builder as ReportBuilder
import com.google.firebase.components.ComponentContainer
import callbacks.RowCallback
import com.google.android.gms.common.internal.Preconditions
import com.applovin.impl.v4
import com.google.android.exoplayer2.metadata.Metadata
import com.google.firebase.crashlytics.CrashlyticsRegistrar
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy
import com.google.firebase.crashlytics.internal.CrashlyticsRemoteConfigListener
import com.google.firebase.crashlytics.internal.RemoteConfigDeferredProxy
import com.google.firebase.encoders.EncodingException
import com.brisafen.lock.EmailChooseActivity
import compat.PlatformContentBuilder
import com.google.firebase.components.ComponentFactory
import content.ContentInfoBuilder
import content.LegacyContentInfoBuilder
import content.ViewReceiver
import diagnostics.Logging
import dialogs.DialogController
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.exoplayer2.extractor.BinarySearchSeeker
import com.google.android.exoplayer2.extractor.FlacStreamMetadata
import function.MapFunction
import app.gallery.player.GalleryPagerAdapter
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider
import androidx.core.view.inputmethod.InputContentInfoCompat as InputContentSource
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.URL
import java.net.UnknownHostException
import java.util.concurrent.atomic.AtomicReference
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream
import listeners.TokenListener
import app.core.logging.DelegateHolder
import logging.LoggerRegistry
import mapping.MappedValue
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped.Reason as DropReason
import com.google.android.datatransport.runtime.firebase.transport.ClientMetrics as MetricsReport
import persistence.EventStore
import com.google.android.exoplayer2.PlaybackException
import player.PlayerCallbacks
import player.PlayerController
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.MediaMetadata
import app.priority.PriorityMapping
import com.google.android.datatransport.cct.internal.LogResponse as ResponseReader
import provider.TokenProvider
import sync.TransactionBlock
import token.TokenManager
import com.google.android.exoplayer2.Tracks
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.exoplayer2.ui.StyledPlayerControlView
import upload.MetricsUploader
import upload.WorkInitializer
import com.google.android.exoplayer2.util.FlagSet
import com.google.android.exoplayer2.util.ListenerSet
import com.google.android.exoplayer2.util.Util
import video.FrameReleaseHelper
import com.google.android.exoplayer2.video.VideoSize
import app.action2.PreviewPagerAdapter
import wrappers.ContentInfoWrapper
import app.core.firebase.AndroidUtils
import events.EventLogger
import log.LogTree
import logging.LogForest
import firebase.FirebaseHolder
import tracking.EventTracker

/**
 * kind selects the branch inside the multi-branch overrides, and target is the object every branch
 * casts and acts on. Several overrides ignore kind entirely and always cast target to one type, so
 * only the method called decides how target is read.
 */
@Suppress("INVISIBLE_REFERENCE")
class ActionDispatcher(
    val kind: Int,
    val target: Any?,
) : StyledPlayerControlView.OnFullScreenModeChangedListener,
    ActivityResultCallback<Any?>,
    TransactionBlock,
    ListenerSet.IterationFinishedEvent<Player.Listener>,
    ListenerSet.Event<Player.Listener>,
    BinarySearchSeeker.SeekTimestampConverter,
    SynchronizationGuard.CriticalSection<Any?>,
    Deferred.DeferredHandler<Any?>,
    MapFunction,
    com.applovin.impl.sdk.c_2.b_2,
    ComponentFactory<Any?> {

    /**
     * Fixes kind at 16 and makes the dispatcher the target; the player argument is accepted but
     * not kept. Since no switch names 16, the kind-switched methods would take their else
     * branches.
     */
    constructor(dispatcher: AnalyticsDispatcher, player: PlayerController) : this(
        16,
        dispatcher
    )

    /**
     * Ignores kind; target must be a CrashlyticsRegistrar, and whatever its method builds from the
     * container is returned as the component.
     */
    override fun create(container: ComponentContainer): Any? {
        return (this.target as CrashlyticsRegistrar).a(container)
    }

    /**
     * Ignores kind and passes target, cast as shown, together with the incoming state to a static
     * helper.
     */
    override fun a(state: com.applovin.impl.sdk.c_2.a_2) {
        com.applovin.impl.sdk.d_2.b(this.target as com.applovin.impl.sdk.d_2?, state)
    }

    /**
     * Kind 21 returns the input itself after a cast to MappedValue, so a null input yields null.
     * Every other kind hands target and the input to a static helper and returns its result.
     */
    override fun apply(obj: Any?): Any? {
        return when (kind) {
            21 -> obj as MappedValue?
            else -> com.applovin.impl.sdk.ad.b_2.z(
                this.target as com.applovin.impl.sdk.ad.e_2?,
                obj as v4?
            )
        }
    }

    override fun invoke(listener: Player.Listener, flags: FlagSet) {
        if (listener != null) {
            throw ClassCastException()
        }
        // Each raw flag value in the set is used both as the lookup key into the dispatcher's
        // snapshots and as the key in the new array.
        val snapshots = (this.target as AnalyticsDispatcher).eventSnapshots as SparseArray<*>
        val flagArray = flags
        val snapshotsByEvent = SparseArray<EventSnapshot>(flagArray.size())
        for (i in 0 until flagArray.size()) {
            val eventFlag = flags.get(i)
            // A flag with no stored snapshot gives null here, and the non-null cast then throws.
            val snapshot = snapshots.get(eventFlag) as EventSnapshot
            snapshotsByEvent.append(eventFlag, snapshot)
        }
        // The collected snapshots are never delivered; this path always fails.
        throw NullPointerException()
    }

    /**
     * Kind 3 handles the account-picker result. Any other kind only casts the result to Boolean,
     * so a non-Boolean result throws and nothing else happens.
     */
    override fun onActivityResult(result: Any?) {
        when (kind) {
            3 -> {
                val activityResult = result as ActivityResult
                // -1 is the platform's RESULT_OK; a cancelled or failed pick does nothing at all,
                // not even logging.
                if (activityResult.resultCode == -1) {
                    val emailChooseActivity = this.target as EmailChooseActivity
                    val intent = activityResult.data
                    // A result without an intent leaves the name null, which later skips the
                    // success tracking and the hand-off to the activity.
                    val stringExtra: String? = if (intent != null) {
                        intent.getStringExtra("authAccount")
                    } else {
                        null
                    }
                    // The message is built at most once, on the first tree, and reused for the
                    // rest, so each tree receives the same text at priority 3.
                    if (LogTree.isEnabled()) {
                        val trees = LogForest.trees
                        var message: String? = null
                        for (tree in trees) {
                            if (message == null) {
                                if (LogTree.isEnabled()) {
                                    message = "initListener: accountName: $stringExtra"
                                }
                            }
                            tree.log(3, message, null)
                        }
                    }
                    // Only a non-empty name is tracked, sent to analytics when that instance
                    // exists, and passed to the activity; an empty string is treated like null.
                    if (stringExtra != null && stringExtra.length > 0) {
                        EventTracker.trackEvent(null, "email_set_click_auto_success")
                        val analytics = FirebaseHolder.analytics
                        if (analytics != null) {
                            analytics.logEvent("email_set_click_auto_success", null)
                        }
                        emailChooseActivity.onEmailEntered(stringExtra)
                    }
                }
            }
            else -> result as Boolean
        }
    }

    /**
     * isFullScreen is ignored; the orientation is toggled from the activity's current state.
     * Landscape logs the portrait event and requests 1; otherwise the landscape event is logged
     * and 0 is requested, the platform's portrait and landscape orientation constants.
     */
    override fun onFullScreenModeChanged(isFullScreen: Boolean) {
        when (kind) {
            1 -> {
                val screen = this.target as PreviewPagerAdapter
                val landscape = screen.activity.isLandscape
                var orientation = 0
                if (landscape) {
                    EventTracker.logEvent("gallery_click_screen_portrait", null, LogForest.root)
                    val analytics = FirebaseHolder.analytics
                    if (analytics != null) {
                        analytics.logEvent("gallery_click_screen_portrait", null)
                    }
                    orientation = 1
                } else {
                    EventTracker.logEvent("gallery_click_screen_landscape", null, LogForest.root)
                    val analytics = FirebaseHolder.analytics
                    if (analytics != null) {
                        analytics.logEvent("gallery_click_screen_landscape", null)
                    }
                }
                screen.activity.setRequestedOrientation(orientation)
            }
            else -> {
                // Every kind other than 1 treats the target as a GalleryPagerAdapter.
                val screen = this.target as GalleryPagerAdapter
                val landscape = screen.activity.isLandscape
                var orientation = 0
                if (landscape) {
                    EventTracker.logEvent("gallery_click_screen_portrait", null, LogForest.root)
                    val analytics = FirebaseHolder.analytics
                    if (analytics != null) {
                        analytics.logEvent("gallery_click_screen_portrait", null)
                    }
                    orientation = 1
                } else {
                    EventTracker.logEvent("gallery_click_screen_landscape", null, LogForest.root)
                    val analytics = FirebaseHolder.analytics
                    if (analytics != null) {
                        analytics.logEvent("gallery_click_screen_landscape", null)
                    }
                }
                screen.activity.setRequestedOrientation(orientation)
            }
        }
    }

    /**
     * Converts a time in microseconds to a sample index, multiplying before dividing so fractions
     * of a second are kept. At 44100 Hz, 2,000,000 µs gives 88,200; the result is clamped to
     * 0..totalSamples-1, so a negative time maps to 0.
     */
    override fun timeUsToTargetTime(timeUs: Long): Long {
        val info = this.target as FlacStreamMetadata
        return Util.constrainValue(timeUs * info.sampleRate / 1000000L, 0L, info.totalSamples - 1L)
    }

    /**
     * Transaction bodies chosen by kind: 4 clears dropped-event counts, 5 reads them into a
     * report, 6 purges expired events, and any other kind reschedules contexts that still hold
     * events. Each branch marks success only after its last statement and ends the transaction in
     * finally, so an exception rolls the work back.
     */
    override fun execute(): Any? {
        val source = this.target
        when (kind) {
            4 -> {
                val store = (source as MetricsUploader).eventStore as EventStore
                val database = store.getDatabase()
                database.beginTransaction()
                try {
                    // Clearing the dropped counts and stamping the upload time share one
                    // transaction, so neither is kept without the other; the clock value is
                    // concatenated into the SQL as a number.
                    database.compileStatement("DELETE FROM log_event_dropped").execute()
                    database.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + store.clock.now())
                        .execute()
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
                return null
            }
            5 -> {
                val store = source as EventStore
                // Starts an empty report shape; the row callback receives the store, the
                // per-source map and this builder, and withCursor's result is what gets returned.
                val builder = ReportBuilder(2, false)
                builder.timeWindow = null
                builder.entries = ArrayList<Any?>()
                builder.summary = null
                builder.namespace = ""
                val droppedBySource = HashMap<Any?, Any?>()
                val database = store.getDatabase()
                database.beginTransaction()
                try {
                    val report = EventStore.withCursor(
                        database.rawQuery(
                            "SELECT log_source, reason, events_dropped_count FROM log_event_dropped",
                            arrayOf<String>()
                        ), RowCallback(store, droppedBySource, builder, 3)
                    ) as MetricsReport?
                    database.setTransactionSuccessful()
                    // Returning inside try still runs finally, which ends the transaction after it
                    // was marked successful.
                    return report
                } finally {
                    database.endTransaction()
                }
            }
            6 -> {
                val store = source as EventStore
                // Anything stored before now minus the maximum age is expired; for example, now
                // 1,000,000 with a max age of 600,000 gives a cutoff of 400,000.
                val cutoff = store.clock.now() - store.config.maxAgeMillis
                val database = store.getDatabase()
                database.beginTransaction()
                try {
                    val args = arrayOf(cutoff.toString())
                    val cursor = database.rawQuery(
                        "SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name",
                        args
                    )
                    try {
                        // Drops are recorded per transport as MESSAGE_TOO_OLD before the same rows
                        // are deleted, so the counts and the deletion commit or roll back
                        // together.
                        while (cursor.moveToNext()) {
                            val count = cursor.getInt(0)
                            val transportName = cursor.getString(1)
                            store.recordDropped(count, DropReason.MESSAGE_TOO_OLD, transportName)
                        }
                    } finally {
                        cursor.close()
                    }
                    // Uses the same cutoff argument as the count query and returns the number of
                    // deleted rows as the result.
                    val deleted = database.delete("events", "timestamp_ms < ?", args)
                    database.setTransactionSuccessful()
                    return deleted
                } finally {
                    database.endTransaction()
                }
            }
            else -> {
                // Contexts are read inside the transaction but scheduled only after it has ended,
                // so scheduling never runs while the database transaction is open.
                val initializer = source as WorkInitializer
                val database = (initializer.store as EventStore).getDatabase()
                database.beginTransaction()
                val contexts = try {
                    // Joining with events keeps only contexts that have at least one stored event,
                    // and distinct removes the repeats the join produces.
                    val cursor = database.rawQuery(
                        "SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id",
                        arrayOf<String>()
                    )
                    val list = try {
                        val found = ArrayList<Any?>()
                        while (cursor.moveToNext()) {
                            val builder = TransportContext.builder()
                            builder.setBackendName(cursor.getString(1))
                            builder.setPriority(PriorityMapping.valueToPriority(cursor.getInt(2)))
                            val extras = cursor.getString(3)
                            // Extras are stored as Base64 text and decoded with flag 0, the
                            // default mode; a null column gives null extras.
                            builder.setExtras(if (extras == null) null else Base64.decode(extras, 0))
                            found.add(builder.build())
                        }
                        found
                    } finally {
                        cursor.close()
                    }
                    database.setTransactionSuccessful()
                    list
                } finally {
                    database.endTransaction()
                }
                for (context in contexts) {
                    initializer.scheduler.schedule(context as TransportContext, 1, false)
                }
                return null
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(listener: Player.Listener) {
        when (kind) {
            9 -> listener.onMediaMetadataChanged(target as MediaMetadata)
            10 -> listener.onTracksChanged(target as Tracks)
            11 -> listener.onCues(target as List<com.google.android.exoplayer2.text.Cue>)
            12 -> listener.onMediaMetadataChanged((target as PlayerCallbacks).player.metadata)
            13 -> listener.onMetadata(target as Metadata)
            14 -> listener.onPlayerError(target as PlaybackException)
            else -> listener.onVideoSizeChanged(target as VideoSize)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun handle(provider: Provider<Any?>) {
        when (kind) {
            22 -> {
                val tokenProvider = this.target as TokenProvider
                val service = provider.get() as TokenService?
                (tokenProvider.serviceRef as AtomicReference<Any?>).set(service)
                val listener = TokenListener(10)
                val manager = service as TokenManager
                manager.tokenListeners.add(listener)
                val scheduler = manager.refreshScheduler
                // count is the total of token and state listeners after the new one was added, so
                // it is at least 1, and the scheduler's listener count always ends equal to it.
                val size = manager.tokenListeners.size
                val count = manager.stateListeners.size + size
                if (scheduler.listenerCount == 0 && count > 0) {
                    scheduler.listenerCount = count
                }
                scheduler.listenerCount = count
                val cached = manager.cachedToken
                if (cached != null) {
                    // expiresAt is an absolute time in milliseconds: when the token was received
                    // plus its lifetime.
                    val expiresAt = cached.receivedAtMillis + cached.expiresInMillis
                    // Only a token valid for more than five more minutes is checked.
                    if (expiresAt - System.currentTimeMillis() > 300000L) {
                        val current = manager.cachedToken
                        // These checks throw if the cached token is gone or its string is null or
                        // empty.
                        Preconditions.checkNotNull(current)
                        Preconditions.checkNotEmpty(current.token as String?)
                    }
                }
            }
            28 -> (this.target as CrashlyticsNativeComponentDeferredProxy).b(
                provider
            )
            else -> (this.target as CrashlyticsRemoteConfigListener).a(
                provider
            )
        }
    }

    @Throws(IOException::class)
    fun send(input: Any?): HttpResponse {
        val request = input as HttpRequest
        val backend = this.target as TransportBackend
        val url = request.url
        val tag = Logging.getTag("CctTransportBackend")
        if (Log.isLoggable(tag, 4)) {
            Log.i(tag, String.format("Making request to: %s", url))
        }
        val httpURLConnection = request.url.openConnection() as HttpURLConnection
        // The connect timeout is fixed at 30 seconds while the read timeout comes from the
        // backend; redirects are not followed, so the caller sees the Location itself.
        httpURLConnection.setConnectTimeout(30000)
        httpURLConnection.setReadTimeout(backend.readTimeout)
        httpURLConnection.setDoOutput(true)
        httpURLConnection.setInstanceFollowRedirects(false)
        httpURLConnection.setRequestMethod("POST")
        httpURLConnection.setRequestProperty("User-Agent", "datatransport/3.3.0 android/")
        httpURLConnection.setRequestProperty("Content-Encoding", "gzip")
        httpURLConnection.setRequestProperty("Content-Type", "application/json")
        httpURLConnection.setRequestProperty("Accept-Encoding", "gzip")
        val apiKey = request.apiKey
        if (apiKey != null) {
            httpURLConnection.setRequestProperty("X-Goog-Api-Key", apiKey)
        }
        // Only opening and writing are guarded; a failure while reading the response propagates as
        // IOException. The two connection exceptions are subclasses of IOException, so their
        // handlers must come before the generic one to return 500.
        try {
            httpURLConnection.getOutputStream().use { outputStream ->
                GZIPOutputStream(outputStream).use { gzipOutputStream ->
                    val encoder = backend.dataEncoder
                    val body = request.body
                    val bufferedWriter = BufferedWriter(
                        OutputStreamWriter(
                            gzipOutputStream
                        )
                    )
                    encoder.encode(body, bufferedWriter)
                    // Flushing pushes the buffered text into the gzip stream before use closes it;
                    // the close writes the gzip trailer and then closes the connection stream.
                    bufferedWriter.flush()
                }
            }
        } catch (e: ConnectException) {
            Logging.error(
                "CctTransportBackend",
                "Couldn't open connection, returning with 500",
                e
            )
            return HttpResponse(500, null, 0L)
        } catch (e: UnknownHostException) {
            Logging.error(
                "CctTransportBackend",
                "Couldn't open connection, returning with 500",
                e
            )
            return HttpResponse(500, null, 0L)
        } catch (e: EncodingException) {
            Logging.error(
                "CctTransportBackend",
                "Couldn't encode request, returning with 400",
                e
            )
            return HttpResponse(400, null, 0L)
        } catch (e: IOException) {
            Logging.error(
                "CctTransportBackend",
                "Couldn't encode request, returning with 400",
                e
            )
            return HttpResponse(400, null, 0L)
        }
        val responseCode = httpURLConnection.getResponseCode()
        val statusTag = Logging.getTag("CctTransportBackend")
        if (Log.isLoggable(statusTag, 4)) {
            Log.i(statusTag, String.format("Status Code: %d", responseCode))
        }
        Logging.debug(
            "CctTransportBackend",
            "Content-Type: %s",
            httpURLConnection.getHeaderField("Content-Type")
        )
        Logging.debug(
            "CctTransportBackend",
            "Content-Encoding: %s",
            httpURLConnection.getHeaderField("Content-Encoding")
        )
        // Redirect codes skip the body and return the Location header as a URL with a zero wait
        // time.
        if (responseCode != 302 && responseCode != 301 && responseCode != 307) {
            if (responseCode != 200) {
                return HttpResponse(responseCode, null, 0L)
            }
            val inputStream = httpURLConnection.getInputStream()
            return inputStream.use { rawStream ->
                val responseStream: InputStream = if ("gzip" == httpURLConnection.getHeaderField("Content-Encoding")) {
                    GZIPInputStream(rawStream)
                } else {
                    rawStream
                }
                responseStream.use { stream ->
                    val nextRequestMillis =
                        ResponseReader.fromJson(BufferedReader(InputStreamReader(stream))).nextRequestWaitMillis
                    HttpResponse(responseCode, null, nextRequestMillis)
                }
            }
        }
        val location = httpURLConnection.getHeaderField("Location")
        return HttpResponse(responseCode, URL(location), 0L)
    }

    /**
     * Turns content committed by an input method into a payload for the edit text held in target
     * and reports whether it was taken. On API 25+ with bit 0x1 set, read permission is requested
     * first and the unwrapped info goes into a copy of the extras, leaving the caller's bundle
     * untouched. A failed request returns false.
     */
    fun onCommitContent(
        wrapper: ContentInfoWrapper,
        flags: Int,
        opts: Bundle?
    ): Boolean {
        val sdkInt = Build.VERSION.SDK_INT
        var committed = false
        var extras = opts
        if (sdkInt >= 25 && (flags and 1) != 0) {
            try {
                (wrapper.content as InputContentSource).requestPermission()
            } catch (e: Exception) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e)
                return committed
            }
            val info = (wrapper.content as InputContentSource).unwrap() as Parcelable?
            extras = if (extras == null) {
                Bundle()
            } else {
                Bundle(extras)
            }
            extras.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", info)
        }
        val source = wrapper.content as InputContentSource
        val clipData = ClipData(
            source.getDescription(),
            ClipData.Item(source.getContentUri())
        )
        val builder: ContentInfoBuilder
        // API 31 and later build through the platform-backed builder; older versions fill the
        // legacy builder's fields directly, with the same source value 2 in both.
        if (sdkInt >= 31) {
            builder = PlatformContentBuilder(clipData, 2)
        } else {
            val legacyBuilder = LegacyContentInfoBuilder()
            builder = legacyBuilder
            legacyBuilder.clip = clipData
            legacyBuilder.source = 2
        }
        builder.setLinkUri(source.getLinkUri())
        builder.setExtras(extras)
        val payload = builder.build()
        // A null remainder counts as committed; if anything is handed back, false is returned.
        if (ViewReceiver.receiveContent(this.target as androidx.appcompat.widget.AppCompatEditText?, payload) == null) {
            committed = true
        }
        return committed
    }

    /**
     * Derives vsync timing from the display's refresh rate. At 60 Hz the period is 1e9/60
     * truncated to 16,666,666 ns, and the offset is 80% of that, 13,333,332 ns.
     */
    fun onDisplayChanged(display: Display?) {
        val helper = this.target as FrameReleaseHelper
        if (display != null) {
            helper.vsyncDurationNs = (1E09 / display.getRefreshRate()).toLong()
            helper.vsyncOffsetNs = helper.vsyncDurationNs * 80L / 100L
        } else {
            Log.w("VideoFrameReleaseHelper", "Unable to query display refresh rate")
            // Refresh rate unknown: both durations are marked as unset.
            helper.vsyncDurationNs = -9223372036854775807L
            helper.vsyncOffsetNs = -9223372036854775807L
        }
    }

    /**
     * Acts only on state 7 and only while the dialog is showing, so a repeated 7 or an already
     * hidden dialog leaves it alone.
     */
    fun onDialogClick(state: Int) {
        val controller = this.target as DialogController
        if (state == 7) {
            if ((controller.dialog as AlertDialog).isShowing()) {
                controller.dismiss()
            }
        }
    }
}
