/*
 * Gives one object many unrelated jobs, and the constructor used picks the job: Room preference
 * reads and writes, Glide load callbacks and bitmap encoding, moving files into a directory, RTSP
 * session setup and PLAY handling, action-mode callbacks, keyed lock release, failing pending API
 * results, and flow or task plumbing. All state sits in two untyped slots, holder and delegate,
 * and each method casts them to the types that one constructor stored. Calling a method on an
 * instance built for another job fails with ClassCastException. Some constructors also act at
 * once: one creates a directory, one subscribes to an event source and one creates a handler.
 */
package app.appinfo

import app.search2.CallbackWrapper
import android.app.Application
import android.content.Context
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Handler
import android.util.Pair
import android.view.ActionMode
import android.view.View
import android.view.Menu
import android.webkit.URLUtil
import androidx.appcompat.app.B_2
import androidx.appcompat.app.s_2
import androidx.work.impl.WorkDatabase_Impl
import host.AppHolder
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import card.OverlayLayout
import comparison.SampleList
import com.google.common.collect.ImmutableList
import androidx.collection.SimpleArrayMap
import com.bumptech.glide.load.data.DataFetcher
import com.google.android.exoplayer2.ParserException
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.Status
import com.google.android.gms.common.api.internal.BasePendingResult
import com.google.android.gms.internal.ads.GH
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.brisafen.common.firebase.app.AppInfoDatabase_Impl
import androidx.core.view.ViewCompat
import androidx.core.view.ViewGroupCompat
import app.actions.EntityInsertionBinder
import androidx.room.RoomSQLiteQuery
import androidx.room.RoomDatabase
import app.wallpaper.util.WallpaperHelper
import com.bumptech.glide.load.EncodeStrategy
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.ResourceEncoder
import com.bumptech.glide.load.engine.Resource
import engine.ResultHolder
import event.EventCallback
import event.EventSource
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.AbortFlowException
import flow.FlowSession
import kotlinx.coroutines.flow.Flow
import androidx.core.graphics.Insets
import java.io.File
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.HashSet
import java.util.WeakHashMap
import ads.preview.ListenerBinder
import com.bumptech.glide.load.model.ModelLoader
import lock.LockEntry
import log.LoggerRegistry
import com.google.android.exoplayer2.util.Util
import androidx.appcompat.view.menu.MenuWrapperICS
import androidx.core.internal.view.SupportMenu
import androidx.appcompat.view.ActionMode as ActionModeBase
import lock.LockPool
import ads.preview.AppConfig
import ads.preview.ConfigHolder
import ads.preview.ContextProvider
import provider.InstanceProvider
import com.bumptech.glide.load.resource.bitmap.BitmapEncoder
import com.bumptech.glide.load.resource.bitmap.BitmapResource
import response.PlayResponse
import result.ResultMessage
import result.ResultRunnable
import rtsp.DataFetcherResult
import rtsp.MediaTrack
import rtsp.RtspSession
import rtsp.SampleTrack
import rtsp.SessionDescription
import rtsp.SessionTimeout
import rtsp.TimeRange
import rtsp.TrackController
import rtsp.TrackEntry
import rtsp.TrackEntryRef
import rtsp.TrackInfo
import rtsp.TrackState
import rtsp.TrackUpdate
import scope.CoroutineScopeHolder
import source.FlowContinuation
import storage.ImageSaver
import target.ResultTarget
import task.ActionRunnable
import app.text.StringFormatter
import workdb.EntityInserter
import androidx.work.impl.model.Preference
import app.core.logging.DelegateHolder
import util.events.Preconditions

class AppInfoDao : ResourceEncoder<BitmapDrawable>, InstanceProvider, Continuation<Any?, Any?>, Flow<Any?>, DataFetcher.DataCallback<Any?> {
    // Selects which of the roles below this instance serves.
    val kind: Int
    /**
     * Mutable first slot; its runtime type depends on the constructor, and most methods cast it
     * without checking.
     */
    var holder: Any? = null
    /**
     * Second slot, fixed after construction; like holder, its type depends on the constructor.
     */
    val delegate: Any?

    constructor(kind: Int) {
        this.kind = kind
        // Kind 11 builds the two synchronized weak-keyed maps that failAll copies; any other kind
        // gets the plain map and lock pool that release works on.
        when (kind) {
            11 -> {
                // Weak keys let entries vanish once the key object is no longer referenced
                // elsewhere, and the synchronized wrapper is what failAll locks on while copying.
                holder = Collections.synchronizedMap(WeakHashMap<Any, Any>())
                delegate = Collections.synchronizedMap(WeakHashMap<Any, Any>())
            }
            else -> {
                holder = HashMap<Any, Any>()
                delegate = LockPool()
            }
        }
    }

    /**
     * File-moving role (kind 12): holder is the context and delegate the directory that moveFile
     * writes into.
     */
    constructor(context: Context, targetDirPath: String) {
        kind = 12
        holder = context
        delegate = targetDirPath
        if (Preconditions.isLoggable()) {
            val loggers = LoggerRegistry.loggers
            var message: String? = null
            for (logger in loggers) {
                // The message is built on the first logger only and then reused for every other
                // logger at level 3.
                if (message == null) {
                    if (Preconditions.isLoggable()) {
                        message = StringFormatter.concat("init: targetDirPath: ", delegate as String)
                    }
                }
                logger.log(3, message, null)
            }
        }
        // An empty path skips directory creation; for a non-empty one the result of mkdirs is not
        // checked.
        if (targetDirPath.length != 0) {
            val file = File(targetDirPath)
            if (!file.exists()) {
                file.mkdirs()
            }
        }
    }

    /**
     * Work-database role (kind 9), used by getLong and runInTransaction; the inserter is bound to
     * the same database.
     */
    constructor(database: WorkDatabase_Impl) {
        kind = 9
        holder = database
        delegate = EntityInserter(database, 1)
    }

    constructor(database: AppInfoDatabase_Impl) {
        kind = 0
        holder = database
        delegate = EntityInsertionBinder(12)
    }

    /**
     * Event role (kind 3): this instance subscribes to the source, keeps the callback and starts
     * with an empty set in holder.
     */
    constructor(pool: EventSource, callback: EventCallback) {
        kind = 3
        delegate = callback
        pool.subscribe(this)
        holder = HashSet<Any>()
    }

    /**
     * General constructor: the caller chooses kind and both slots, as the Glide callback,
     * action-mode, flow and continuation roles need.
     */
    constructor(holder: Any?, kind: Int, delegate: Any?) {
        this.kind = kind
        this.holder = holder
        this.delegate = delegate
    }

    constructor(delegate: Any?, holder: Any?, marker: Boolean, kind: Int) {
        this.kind = kind
        this.delegate = delegate
        this.holder = holder
    }

    /**
     * Insets role (kind 13); holder stays null because setInsets reads only the layout.
     */
    constructor(layout: OverlayLayout) {
        kind = 13
        delegate = layout
    }

    constructor(controller: TrackController) {
        kind = 15
        delegate = controller
        // The handler is bound to the looper of the thread that builds this object.
        holder = Util.createHandlerForCurrentLooper(null)
    }

    /**
     * Looks up one preference by key and returns its long value, or null when no row matches or
     * the stored column is SQL NULL.
     */
    fun getLong(key: String): Long? {
        val statement = RoomSQLiteQuery.acquire("SELECT long_value FROM Preference where `key`=?", 1)
        statement.bindString(1, key)
        val db: RoomDatabase = holder as WorkDatabase_Impl
        // Room rejects this call on the main thread, so callers must run it on a background
        // thread.
        db.assertNotMainThread()
        val cursor: Cursor = WallpaperHelper.queryCursor(db, statement)
        try {
            return if (cursor.moveToFirst() && !cursor.isNull(0)) cursor.getLong(0) else null
        } finally {
            cursor.close()
            statement.release()
        }
    }

    /**
     * Inserts the preference inside a transaction; if insert throws, setTransactionSuccessful is
     * skipped and endTransaction rolls the write back.
     */
    fun runInTransaction(record: Preference) {
        val db: RoomDatabase = holder as WorkDatabase_Impl
        db.assertNotMainThread()
        db.beginTransaction()
        try {
            (delegate as EntityInserter).insert(record)
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }

    /**
     * Forwards a failure only when the holder's current load is this exact LoadData instance, so
     * callbacks from an earlier, replaced load are dropped.
     */
    override fun onLoadFailed(e: Exception) {
        val resultHolder = delegate as ResultHolder
        val loadHolder = holder as ModelLoader.LoadData<*>
        val current = resultHolder.currentLoad
        if (current != null && current === loadHolder) {
            val target = delegate as ResultHolder
            val load = holder as ModelLoader.LoadData<*>
            val callback = target.callback
            val sourceKey = target.sourceKey
            val fetcher = load.fetcher
            callback.onFailed(sourceKey, e, fetcher, fetcher.dataSource)
        }
    }

    /**
     * Moves a file into the target directory under the given name and returns the new path, or
     * null when the move is judged failed or throws.
     */
    fun moveFile(file: File, targetFileName: String): String? {
        val separator = File.separator
        val targetPath = GH.j(StringBuilder(), delegate as String, separator, targetFileName)
        var result: String? = null
        val resolvedPath = ImageSaver.createFile(targetPath)
        val targetFile = File(resolvedPath)
        try {
            val renameTo = file.renameTo(targetFile)
            if (Preconditions.isLoggable()) {
                val loggers = LoggerRegistry.loggers
                var message: String? = null
                for (logger in loggers) {
                    if (message == null) {
                        if (Preconditions.isLoggable()) {
                            message = "moveTo: is rename: $renameTo"
                        }
                    }
                    logger.log(3, message, null)
                }
            }
            // Only this branch leaves result null: the rename failed, the first helper check on
            // both paths passed and the helper call on the source returned false. A failed rename
            // that misses either check still sets the time and returns the path.
            if (!renameTo && com.bumptech.glide.e_2.g(file.absolutePath, targetFile.absolutePath) &&
                !com.bumptech.glide.e_2.o(file.absolutePath)) {
                com.bumptech.glide.e_2.o(targetFile.absolutePath)
            } else {
                // The moved file's modification time is set to now.
                targetFile.setLastModified(System.currentTimeMillis())
                result = resolvedPath
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return result
    }

    /**
     * Accepts a file URL or a plain path, and returns null when neither resolves to an existing
     * file.
     */
    fun resolveFile(filePath: String): String? {
        val file: File?
        if (URLUtil.isFileUrl(filePath)) {
            val uri = Uri.parse(filePath)
            file = if (uri != null) {
                val path = uri.path
                if (path != null) File(path) else null
            } else {
                null
            }
        } else {
            file = File(filePath)
        }
        if (file != null && file.exists()) {
            val name = file.name
            // The file keeps its own name in the target directory.
            return moveFile(file, name)
        }
        return null
    }

    /**
     * Like onLoadFailed, ignores data from any load other than the current one.
     */
    override fun onDataReady(data: Any?) {
        val resultHolder = delegate as ResultHolder
        val loadHolder = holder as ModelLoader.LoadData<*>
        val current = resultHolder.currentLoad
        if (current != null && current === loadHolder) {
            val target = delegate as ResultHolder
            val load = holder as ModelLoader.LoadData<*>
            val policy = target.config.cachePolicy
            // Cacheable non-null data is stored and the job rescheduled so it passes through the
            // data cache first; null or uncacheable data is handed straight to the callback
            // together with the holder's original source key.
            if (data != null && policy.isDataCacheable(load.fetcher.dataSource)) {
                target.pendingData = data
                target.callback.reschedule(2)
            } else {
                val callback = target.callback
                val key = load.sourceKey
                val fetcher = load.fetcher
                callback.onReady(key, data, fetcher, fetcher.dataSource, target.sourceKey)
            }
        }
    }

    /**
     * Turns an SDP description into started track entries and sets the session's duration,
     * seekability and live flag.
     */
    fun handleSdp(response: DataFetcherResult) {
        var timing = TimeRange.DEFAULT
        val description = response.payload as SessionDescription
        val range = description.attributes.get("range") as String?
        val controller = delegate as TrackController
        if (range != null) {
            // A malformed range reports "SDP format error." and stops before any track is built;
            // with no range attribute the default timing is kept.
            try {
                timing = TimeRange.parse(range)
            } catch (e: ParserException) {
                controller.sessionListener.onError("SDP format error.", e)
                return
            }
        }
        val uri = controller.uri
        val builder = ImmutableList.builder<Any?>()
        var descriptionIndex = 0
        while (true) {
            val descriptions: SampleList = description.mediaDescriptions
            if (descriptionIndex >= descriptions.size) {
                break
            }
            val track = descriptions[descriptionIndex] as MediaTrack
            val encoding = track.mapping.encoding.uppercase()
            val supported: Int
            // The encoding is upper-cased first, so "h264" also matches; an SDP with H264 and opus
            // tracks yields only the H264 track.
            supported = when (encoding) {
                "MPEG4-GENERIC", "AC3", "H264" -> 1
                else -> 0
            }
            if (supported != 0) {
                builder.add(TrackInfo(track, uri))
            }
            descriptionIndex++
        }
        val tracks = builder.build()
        val empty = tracks.isEmpty()
        val listener = controller.sessionListener
        if (empty) {
            // When no description has a supported encoding, the error is reported and no entries
            // are created.
            listener.onError("No playable track.", null)
            return
        }
        var trackIndex = 0
        var state: TrackState
        while (true) {
            val size = tracks.size
            // The state is re-read before the bounds check, so after the loop it still holds the
            // listener's current period for the session update below.
            state = listener.period as TrackState
            if (trackIndex >= size) {
                break
            }
            val info = tracks[trackIndex] as TrackInfo
            // The index passed is the track's position in the filtered list, not in the original
            // SDP.
            val entry = TrackEntry(state, info, trackIndex, state.dataFactory)
            state.entries.add(entry)
            entry.start()
            trackIndex++
        }
        val sessionHolder = TrackState.sessionHolder(state)
        val startMs = timing.startMs
        val endMs = timing.endMs
        // Duration is the range length turned into microseconds: a range of 0 to 2500 ms gives
        // 2,500,000 µs.
        val durationUs = Util.msToUs(endMs - startMs)
        val session = sessionHolder.payload as RtspSession
        session.durationUs = durationUs
        // -9223372036854775807L marks an unset end time.
        session.seekable = !(endMs == -9223372036854775807L)
        session.live = endMs == -9223372036854775807L
        session.placeholder = false
        session.refresh()
        // Marks the controller as having processed a description.
        controller.described = true
    }

    override fun getEncodeStrategy(options: Options): EncodeStrategy {
        // Always TRANSFORMED, whatever the options.
        return EncodeStrategy.TRANSFORMED
    }

    /**
     * Passes the destroy event to the wrapped callback, then removes x from the decor view's
     * pending callbacks when w is set. It then fades v to transparent, clears u, asks A for fresh
     * insets and calls I.
     */
    fun onDestroyActionMode2(mode: ActionModeBase) {
        val wrapper = holder as CallbackWrapper
        val wrappedMode = wrapper.getWrapper(mode)
        (wrapper.callback as ActionMode.Callback).onDestroyActionMode(wrappedMode)
        val appDelegate = delegate as B_2
        if (appDelegate.w != null) {
            appDelegate.l.decorView.removeCallbacks(appDelegate.x)
        }
        if (appDelegate.v != null) {
            val previous = appDelegate.y
            // Any running animation on v is cancelled before the new fade starts, and the fade is
            // stored in y so a later call can cancel it in turn.
            previous?.cancel()
            val fade = ViewCompat.animate(appDelegate.v)
            fade.alpha(0.0f)
            appDelegate.y = fade
            fade.setListener(s_2(2, this))
        }
        appDelegate.u = null
        val group = appDelegate.A
        ViewCompat.requestApplyInsets(group)
        appDelegate.I()
    }

    /**
     * Handles a PLAY response: moves the controller from state 1 to 2, starts the keep-alive,
     * seeds the RTP start values for each matching track and then finishes or repeats a pending
     * seek.
     */
    fun updateTracks(response: PlayResponse) {
        val controller = delegate as TrackController
        // A PLAY response in any state other than 1 fails this check before anything changes.
        Preconditions.checkState(controller.state == 1)
        controller.state = 2
        // The keep-alive is created only once per controller and first fires after 30000 ms, which
        // is 30 seconds.
        if (controller.keepAlive == null) {
            val timeout = SessionTimeout(controller)
            controller.keepAlive = timeout
            if (!timeout.started) {
                timeout.started = true
                timeout.handler.postDelayed(timeout, 30000L)
            }
        }
        // Clears the seek target by setting it to the unset marker.
        controller.seekTargetUs = -9223372036854775807L
        val listener = controller.playbackListener
        val startUs = Util.msToUs((response.timing as TimeRange).startMs)
        val timings = response.trackTimings as ImmutableList<*>
        val paths = ArrayList<String?>(timings.size)
        var updateIndex = 0
        // Collects the URI path of every track listed in the response; a missing path fails the
        // null check.
        for (timingIndex in 0 until timings.size) {
            val path = (timings[timingIndex] as TrackUpdate).uri.path
            Preconditions.checkNotNull(path)
            paths.add(path)
        }
        var trackIndex = 0
        var state: TrackState
        while (true) {
            state = listener.period as TrackState
            if (trackIndex >= TrackState.selectedTracks(state).size) {
                break
            }
            // A selected track whose URI path is absent from the response makes the session
            // unseekable. If a seek was pending, it is marked retried, reset and loading restarts.
            if (!paths.contains((TrackState.selectedTracks(state)[trackIndex] as TrackEntryRef).getUri().path)) {
                val session = TrackState.sessionHolder(state).payload as RtspSession
                session.seekable = false
                session.refresh()
                if (TrackState.isSeekPending(state)) {
                    state.retried = true
                    TrackState.resetSeek(state)
                    TrackState.resumeLoading(state)
                    TrackState.updateLoading(state)
                }
            }
            trackIndex++
        }
        // Each update is matched to the first unreleased entry whose full URI equals the update's
        // URI, while the check above compares only paths.
        while (updateIndex < timings.size) {
            val update = timings[updateIndex] as TrackUpdate
            val updateUri: Uri = update.uri
            var entryIndex = 0
            var sampleTrack: SampleTrack?
            while (true) {
                val entries = state.entries
                if (entryIndex >= entries.size) {
                    sampleTrack = null
                    break
                }
                if (!(entries[entryIndex] as TrackEntry).released) {
                    val track = (entries[entryIndex] as TrackEntry).track
                    if (track.getUri() == updateUri) {
                        sampleTrack = track.sampleTrack
                        break
                    }
                }
                entryIndex++
            }
            if (sampleTrack != null) {
                val timestamp = update.rtpTimestamp
                // An unset RTP timestamp leaves the first timestamp alone, but the sequence number
                // is always applied; a locked output keeps both values.
                if (timestamp != -9223372036854775807L) {
                    val output = sampleTrack.output
                    if (!output.locked) {
                        sampleTrack.output.firstTimestamp = timestamp
                    }
                }
                val sequence = update.sequenceNumber
                val output = sampleTrack.output
                if (!output.locked) {
                    sampleTrack.output.firstSequence = sequence
                }
                // Only when the seek that was requested is the one pending does the track jump to
                // the response's start position.
                if (TrackState.isSeekPending(state) && TrackState.requestedSeekUs(state) == TrackState.pendingSeekUs(state)) {
                    sampleTrack.positionUs = startUs
                    sampleTrack.timestamp = timestamp
                }
            }
            updateIndex++
        }
        // When the requested and pending seek positions match, the seek is finished and loading
        // resumes. When they differ, seekToUs is issued again with requestedSeekUs.
        if (TrackState.isSeekPending(state)) {
            if (TrackState.requestedSeekUs(state) == TrackState.pendingSeekUs(state)) {
                TrackState.resetSeek(state)
                TrackState.resumeLoading(state)
            } else {
                val requestedUs = TrackState.requestedSeekUs(state)
                TrackState.resetSeek(state)
                state.seekToUs(requestedUs)
            }
        } else if (TrackState.pendingPositionUs(state) != -9223372036854775807L) {
            state.seekToUs(TrackState.pendingPositionUs(state))
            TrackState.updateLoading(state)
        }
    }

    /**
     * Wraps the drawable's bitmap in a BitmapResource backed by the pool in holder and returns
     * whether the bitmap encoder wrote it.
     */
    override fun encode(data: Resource<BitmapDrawable>, file: File, options: Options): Boolean {
        val bitmap: Bitmap = ((data as Resource<*>).get() as BitmapDrawable).bitmap
        val pool = holder as BitmapPool
        val resource = BitmapResource(bitmap, pool)
        return (delegate as BitmapEncoder).encode(resource, file, options)
    }

    /**
     * Requests fresh insets on A, then forwards the prepare event to the wrapped callback and
     * returns its answer.
     */
    fun onPrepareActionMode2(mode: ActionModeBase, menuBuilder: SupportMenu): Boolean {
        val group = (delegate as B_2).A
        ViewCompat.requestApplyInsets(group)
        val wrapper = holder as CallbackWrapper
        val wrappedMode = wrapper.getWrapper(mode)
        val menus = wrapper.menus as SimpleArrayMap<Any?, Any?>
        var menu: Menu? = menus.get(menuBuilder) as Menu?
        if (menu == null) {
            menu = MenuWrapperICS(wrapper.context as Context, menuBuilder)
            menus.put(menuBuilder, menu)
        }
        return (wrapper.callback as ActionMode.Callback).onPrepareActionMode(wrappedMode, menu)
    }

    /**
     * Code 0 posts an ActionRunnable carrying the message value; any other code posts a
     * ResultRunnable with that code. Both run on the handler's thread, not the caller's.
     */
    fun dispatchResult(message: ResultMessage) {
        val code = message.code
        val handler = delegate as Handler
        val target = holder as ResultTarget
        if (code == 0) {
            handler.post(ActionRunnable(target, 9, message.value))
        } else {
            handler.post(ResultRunnable(target, code, 0))
        }
    }

    /**
     * Drops one thread's interest in the lock for safeKey and unlocks it. When the last interested
     * thread leaves, the entry is removed from the map and returned to the pool; for example a
     * count of 2 becomes 1 and the entry stays, and the next release takes it to 0.
     */
    fun release(safeKey: String) {
        val entry: LockEntry
        synchronized(this) {
            val found = (holder as HashMap<String, Any>)[safeKey]
            // A key that was never acquired fails here with "Argument must not be null".
            com.bumptech.glide.util.Preconditions.checkNotNull(found, "Argument must not be null")
            entry = found as LockEntry
            val count = entry.interestedThreads
            if (count < 1) {
                throw IllegalStateException(
                    "Cannot release a lock that is not held, safeKey: $safeKey, interestedThreads: ${entry.interestedThreads}")
            }
            entry.interestedThreads = count - 1
            if (entry.interestedThreads == 0) {
                val removed = (holder as HashMap<String, LockEntry>).remove(safeKey)
                if (removed != entry) {
                    throw IllegalStateException(
                        "Removed the wrong lock, expected to remove: $entry, but actually removed: $removed, safeKey: $safeKey")
                }
                (delegate as LockPool).recycle(removed)
            }
        }
        // The unlock happens after leaving this object's monitor, so the map is not held while the
        // lock is released.
        entry.lock.unlock()
    }

    /**
     * Saves the raw insets in paddingRect, then applies them added side by side to the content
     * padding: a left inset of 10 with content padding 4 gives 14.
     */
    fun setInsets(left: Int, top: Int, right: Int, bottom: Int) {
        val layout = delegate as OverlayLayout
        layout.paddingRect.set(left, top, right, bottom)
        val padding: Rect = layout.contentPadding
        OverlayLayout.applyPadding(layout, left + padding.left, top + padding.top, right + padding.right, bottom + padding.bottom)
    }

    /**
     * Fails pending API results and task sources. With includeAll false, only entries whose
     * Boolean value is true are failed.
     */
    fun failAll(includeAll: Boolean, status: Status) {
        val listeners: HashMap<Any, Any>
        synchronized(holder as Map<*, *>) {
            // Each map is copied under its own lock and the copies are walked unlocked, so
            // callbacks fired by failing can change the originals without disturbing the loops.
            listeners = HashMap(holder as Map<Any, Any>)
        }
        val sources: HashMap<Any, Any>
        synchronized(delegate as Map<*, *>) {
            sources = HashMap(delegate as Map<Any, Any>)
        }
        for (entry in listeners.entries) {
            if (includeAll || entry.value as Boolean) {
                (entry.key as BasePendingResult<*>).forceFailureUnlessReady(status)
            }
        }
        for (entry in sources.entries) {
            if (!includeAll && !(entry.value as Boolean)) {
                continue
            }
            (entry.key as TaskCompletionSource<Any>).trySetException(ApiException(status))
        }
    }

    /**
     * Builds a new AppConfig on each call from the held application and the config the provider
     * returns.
     */
    override fun provideInstance(): AppConfig {
        val application = (holder as AppHolder).application as Application
        val config = (delegate as ContextProvider).provide() as ConfigHolder
        return AppConfig(application, config)
    }

    /**
     * Collects the source through a FlowSession bound to the scope in delegate.
     */
    override suspend fun collect(collector: FlowCollector<Any?>) {
        val source = holder as FlowContinuation
        val session = FlowSession(delegate as CoroutineScopeHolder, collector)
        try {
            source.collect(session)
        } catch (e: AbortFlowException) {
            // Only an abort raised by this same session is swallowed, so this collector stopping
            // early ends collection normally; aborts from other sessions still propagate.
            if (e.owner !== session) {
                throw e
            }
        }
    }

    /**
     * Removes the key pair from the source's pending keys while holding the source's lock, and
     * returns the task unchanged to the next step.
     */
    override fun then(task: Task<Any?>): Any? {
        val source = holder as FlowContinuation
        val key = delegate as Pair<*, *>
        synchronized(source) {
            (source.pendingKeys as SimpleArrayMap<Any?, Any?>).remove(key)
            return task
        }
    }

    override fun toString(): String {
        return when (kind) {
            // Kind 6 prints both Insets as lower and upper bounds; every other kind falls back to
            // the default text.
            6 -> "Bounds{lower=" + (holder as Insets) + " upper=" + (delegate as Insets) + "}"
            else -> super.toString()
        }
    }
}
