/*
 * DispatchTask is one Runnable that picks one of many unrelated jobs by the integer kind fixed at
 * construction, then casts payload to the type that job needs. Most constructors set kind and
 * payload together. The two-argument constructor accepts any kind, so a mismatched payload fails
 * only when run() casts it. The jobs include the page-reload timeout, app set ID expiry,
 * consent-form timeouts, request-queue dispatch, measurement upload setup and backgrounding,
 * ad-failure callbacks, forced wake-lock release and back-press handling. Outside run(),
 * refresh(), start() and release() treat payload as an ActivityTracker, and release() clears
 * payload so later calls skip their work.
 */
package app.removebg.handlers

import actions.PendingAction
import adloading.AdCompletionRelay
import adloading.AdFailureNotifier
import adloading.AdFailureRelay
import adlogging.AdLog
import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.os.Looper
import android.os.RemoteException
import android.text.TextUtils
import android.util.Log
import android.view.inputmethod.InputMethodManager
import android.webkit.WebView
import androidx.appcompat.widget.SearchView.SearchAutoComplete
import androidx.appcompat.widget.s0_2
import androidx.work.Worker
import appstate.SharedState
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.internal.ads.Vc
import com.google.android.gms.internal.ads.k6_2
import com.google.android.gms.internal.ads.s8_2
import com.google.android.gms.internal.consent_sdk.zzg
import com.google.android.gms.internal.measurement.a2_2
import com.google.android.gms.internal.play_billing.B_2
import com.google.android.ump.ConsentInformation
import connection.ConnectionEvent
import consent.ConsentFormController
import consent.ConsentFormLoadListener
import consent.ConsentFormLoader
import contentfetch.ContentFetcher
import hosts.HostHolder
import loader.LoaderReleaseListener
import logging.LoggerRegistry
import app.core.logging.DelegateHolder
import measurement.ActivityLifecycle
import measurement.BackgroundEvent
import measurement.ClientTask
import measurement.EngagementTask
import measurement.Flags
import measurement.MeasurementDatabase
import measurement.MeasurementHost
import measurement.ServiceCallTask
import measurement.ServiceConnectionHandler
import measurement.TriggerRegistration
import measurement.UploadController
import measurement.UploadCoordinator
import measurement.UploadHandler
import measurement.UploadPrefs
import measurement.UploadStateStore
import measurement.UploadTrigger
import measurement.UploadValidator
import toast.ToastUtils
import overlay.OverlayManager
import overlay.OverlayScreen
import requestqueue.QueuedRequest
import requestqueue.SourceRequest
import requests.RequestOwner
import setup.SetupOptions
import statemachine.StateController
import tracking.ActivityHook
import tracking.ActivityTracker
import tracking.TrackerRegistry
import wakelock.TimedWakeLock
import webholder.WebViewHolder
import java.util.ArrayDeque
import java.util.Collections
import logging.LogForest
import logtree.LogTree

class DispatchTask : Runnable {
    /**
     * The object the selected job acts on. Its expected type depends on kind, and it is a var
     * because release() sets it to null.
     */
    var payload: Any? = null
    /**
     * Selects the branch of run() and never changes after construction. Any value without its own
     * branch, including negative or unknown ones, falls through to the SearchAutoComplete case.
     */
    val kind: Int

    /**
     * Kind 2 with no payload, so run(), refresh(), start() and release() all find null and do
     * nothing.
     */
    constructor() {
        kind = 2
    }

    /**
     * The caller must pair the kind with a payload of the type that branch casts to, as
     * RemoveBgWebController does with kind 0 and itself.
     */
    constructor(type: Int, target: Any?) {
        kind = type
        payload = target
    }

    constructor(action: PendingAction) {
        kind = 25
        payload = action
    }

    /**
     * The WebView is read from the holder here, so run() destroys the view the holder had at
     * construction time, not whatever it holds later.
     */
    constructor(holder: WebViewHolder) {
        kind = 7
        payload = holder.webView
    }

    /**
     * When run, kind 14 builds and initializes all of the controller's upload components and then
     * starts uploads.
     */
    constructor(controller: UploadController, options: SetupOptions?) {
        kind = 14
        payload = controller
    }

    constructor(trigger: UploadTrigger, flag: Boolean) {
        kind = 10
        payload = trigger
    }

    constructor(handler: ServiceConnectionHandler) {
        kind = 11
        payload = handler
    }

    constructor(notifier: AdFailureNotifier) {
        kind = 17
        payload = notifier
    }

    constructor(relay: AdFailureRelay) {
        kind = 18
        payload = relay
    }

    /**
     * payload is still null at this point, so any non-null activity gets a new ActivityTracker and
     * a null activity leaves payload null.
     */
    constructor(activity: Activity?) {
        kind = 2
        if (activity is Activity && payload as ActivityTracker? == null) {
            payload = ActivityTracker(activity)
        }
    }

    /**
     * Each branch casts payload before doing any work, so a payload of the wrong type throws
     * before anything changes.
     */
    override fun run() {
        when (kind) {
            0 -> {
                val controller: RemoveBgWebController = payload as RemoveBgWebController
                // The message is built at most once, for the first tree, and is then logged by
                // every tree in the forest.
                if (LogTree.isEnabled()) {
                    var message: String? = null
                    for (tree in LogForest.trees) {
                        if (message == null && LogTree.isEnabled()) {
                            message = "RemoveBgTT:: reload: "
                        }
                        tree.log(3, message, null)
                    }
                }
                // Nothing came back in time: reload every site and wait again
                if (!controller.pageLoaded) {
                    a2_2.c()
                    ToastUtils.show(controller.activity.resources.getString(2131952399))
                    // Each page reloads its own site's URL and discards whatever state the page
                    // had reached.
                    for (page in controller.webViews) {
                        if (LogTree.isEnabled()) {
                            var message: String? = null
                            for (tree in LogForest.trees) {
                                if (message == null && LogTree.isEnabled()) {
                                    message = "RemoveBgTT:: reload: "
                                }
                                tree.log(3, message, null)
                            }
                        }
                        page.webView.loadUrl(page.site.url)
                    }
                    // This reposts the same task with a literal 45000 ms rather than the
                    // controller's TIMEOUT, so the check repeats until pageLoaded becomes true.
                    // After that, this branch stops rescheduling.
                    controller.handler.postDelayed(controller.timeoutTask, 45000L)
                }
            }

            1 -> {
                val state: SharedState = payload as SharedState
                val context: Context? = state.context as Context?
                val millis = SharedState.appSetPreferences(context!!).getLong("app_set_id_last_used_time", -1L)
                var expirationCheckTime = -1L
                if (millis != -1L) {
                    // Expiry is the stored time plus a fixed offset in milliseconds. For example,
                    // a stored 1000 gives 33696001000.
                    expirationCheckTime = millis + 33696000000L
                }
                // Without a stored last-used time the current app set ID is kept.
                val APP_SET_ID_SCOPE_NAME_ = "AppSet"
                if (expirationCheckTime != -1L) {
                    // Only a current time strictly after the expiry clears anything. A time
                    // exactly equal to it keeps the ID.
                    if (System.currentTimeMillis() > expirationCheckTime) {
                        // Clear the current app set ID and its last-used time.
                        // A failure is only logged, never retried.
                        val editor = SharedState.appSetPreferences(context).edit()
                        // commit() writes synchronously and returns false when the write fails.
                        if (!editor.remove("app_set_id").commit()) {
                            val packageName = context.packageName.toString()
                            Log.e(
                                APP_SET_ID_SCOPE_NAME_, if (packageName.length != 0) {
                                    "Failed to clear app set ID generated for App ".plus(
                                        packageName
                                    )
                                } else {
                                    // With an empty package name, the logged message is the bare
                                    // prefix.
                                    String("Failed to clear app set ID generated for App ".toCharArray())
                                }
                            )
                        }
                        // The last-used time is removed from the app_set_id_storage preferences in
                        // a separate commit, so one removal can succeed while the other fails.
                        if (!context.getSharedPreferences("app_set_id_storage", 0).edit()
                                .remove("app_set_id_last_used_time").commit()
                        ) {
                            val packageName = context.packageName.toString()
                            Log.e(
                                APP_SET_ID_SCOPE_NAME_,
                                if (packageName.length != 0) "Failed to clear app set ID last used time for App ".plus(
                                    packageName
                                )
                                else String("Failed to clear app set ID last used time for App ".toCharArray())
                            )
                        }
                    }
                }
            }

            2 -> {
                val tracker: ActivityTracker? = payload as ActivityTracker?
                if (tracker != null) {
                    val activity = tracker.activity
                    if (activity != null) {
                        ActivityHook(activity)
                        throw NullPointerException()
                    }
                }
            }

            3 -> {
                val formError =
                    zzg(
                        4,
                        "Web view timed out."
                    )

                // getAndSet(null) reads the stored listener and clears it in one call. A listener
                // already cleared by another path is not called, and a second run finds null.
                val listener = (payload as ConsentFormLoader).loadListener.getAndSet(null) as ConsentFormLoadListener?
                listener?.onConsentFormLoadFailure(formError.a())
            }

            4 -> {
                val controller = payload as ConsentFormController
                controller.handleTimeout()
            }

            5 -> {
                (payload as ConsentInformation.OnConsentInfoUpdateSuccessListener).onConsentInfoUpdateSuccess()
            }

            6 ->
                (payload as LoaderReleaseListener).onLoaderReleased()

            // After this the view must not be used. A second run of this task calls destroy() on
            // the same view again.
            7 ->
                (payload as WebView).destroy()

            8 -> {
                // The owner's source is wrapped in a new request, which is linked to the source's
                // shared state and appended to the back of its queue.
                val source = (payload as RequestOwner).source
                val request: QueuedRequest = SourceRequest(source)
                val state = source.state as SharedState
                request.state = state
                (state.queue as ArrayDeque<Any?>).add(request)
                // processNext() is called only when no request is current, so a request added
                // while another is running waits in the queue.
                if (state.current as QueuedRequest? == null) {
                    state.processNext()
                }
            }

            // Kind 9 runs the worker: WorkManager calls doWork() on the worker's executor and
            // completes its future with the result, or with the failure for any Throwable.
            9 -> {
                val worker = payload as Worker
                worker.startWork()
            }

            10 -> {
                // Does the same upload run that kind 14 performs at the end of its setup, reached
                // here through the trigger's controller.
                val trigger: UploadTrigger = payload as UploadTrigger
                (trigger.controller as UploadController).runUploads()
            }

            11 -> {
                // Simulates a disconnect of the measurement service. The component name is built
                // from the host's context.
                val client = (payload as ServiceConnectionHandler).client
                val context = (client.host as MeasurementHost).context
                client.onServiceDisconnected(ComponentName(context, "com.google.android.gms.measurement.AppMeasurementService"))
            }

            12 -> {
                val event = payload as ConnectionEvent
                val client = (event.handler as ServiceConnectionHandler).client
                // The client task is posted to the host's scheduler with argument 0 instead of
                // being run on this thread.
                val scheduler = (client.host as MeasurementHost).scheduler
                MeasurementHost.requireInitialized(scheduler)
                scheduler.post(ClientTask(client, 0))
            }

            13 -> {
                // Marks the app as backgrounded in settings and in the lifecycle, records
                // engagement, tells the measurement service, and may schedule a batch upload.
                // Every step expects the worker thread.
                val event: BackgroundEvent = payload as BackgroundEvent
                val lifecycle = event.owner.lifecycle as ActivityLifecycle
                lifecycle.assertOnWorker()
                val host = lifecycle.host as MeasurementHost
                val log = host.log
                MeasurementHost.requireInitialized(log)
                log.debug.log("Application going to the background")
                val settings = host.settings
                MeasurementHost.requirePresent(settings)
                settings.backgrounded.set(true)
                lifecycle.assertOnWorker()
                lifecycle.inBackground = true
                val config = host.config
                // When engagement tracking is enabled, the elapsed time is recorded and the
                // pending engagement task is cancelled so it does not run while backgrounded.
                if (!config.isEngagementDisabled()) {
                    val elapsed = event.elapsed
                    val engagement = lifecycle.engagement
                    engagement.record(elapsed, false, false)
                    (engagement.pendingTask as EngagementTask).cancel()
                }
                val backgroundLog = host.log
                MeasurementHost.requireInitialized(backgroundLog)
                backgroundLog.info.logValue(event.timestamp, "Application backgrounded at: timestamp_millis")
                val coordinator = host.coordinator
                MeasurementHost.requireActive(coordinator)
                coordinator.assertOnWorker()
                coordinator.assertInitialized()
                val coordinatorHost = coordinator.host as MeasurementHost
                val client = coordinatorHost.serviceClient()
                client.assertOnWorker()
                client.assertInitialized()
                // Older connected services are not notified
                var notifyService = true
                if (client.isConnected()) {
                    val utils = (client.host as MeasurementHost).utils
                    MeasurementHost.requirePresent(utils)
                    // Only a connected client reporting a version below 242600 clears
                    // notifyService. A client that is not connected still gets the call, queued
                    // through runWhenConnected.
                    if (utils.serviceVersion() < 242600) {
                        notifyService = false
                    }
                }
                if (notifyService) {
                    val connectedClient = coordinatorHost.serviceClient()
                    connectedClient.assertOnWorker()
                    connectedClient.assertInitialized()
                    // appInfo(true) comes from a fresh serviceClient() lookup and is sent in a
                    // ServiceCallTask with argument 2.
                    val appInfo = connectedClient.appInfo(true)
                    connectedClient.runWhenConnected(ServiceCallTask(connectedClient, appInfo, 2))
                }
                if (config.isEnabled(null, Flags.batchUploadOnBackground)) {
                    val utils = host.utils
                    MeasurementHost.requirePresent(utils)
                    val context = host.context
                    // A pending initial sync forces a 1000 ms latency. Otherwise the per-package
                    // uploadLatency flag is used, and that value is passed to schedule().
                    val latency: Long = if (utils.isInitialSyncPending(context.packageName, config.uploadSetting)) {
                        1000L
                    } else {
                        config.getLong(context.packageName, Flags.uploadLatency)
                    }
                    MeasurementHost.requireInitialized(backgroundLog)
                    backgroundLog.verbose.logValue(latency, "[sgtm] Scheduling batch upload with minimum latency in millis")
                    MeasurementHost.requireStarted(host.uploadScheduler)
                    host.uploadScheduler.schedule(latency)
                }
            }

            14 -> {
                val controller = payload as UploadController
                // Must run on the worker thread. Each component is created, initialized and stored
                // on the controller before the next, so later components can read earlier ones.
                controller.worker().assertOnWorker()
                controller.stateStore = UploadStateStore(controller)
                val database: MeasurementDatabase = MeasurementDatabase(controller)
                database.initialize()
                controller.database = database
                val config = controller.config()
                val flags = controller.flags
                // A null flag provider throws here, before the config holds it.
                Preconditions.checkNotNull(flags)
                config.flagProvider = flags
                val prefs: UploadPrefs = UploadPrefs(controller)
                prefs.initialize()
                controller.prefs = prefs
                val validator: UploadValidator = UploadValidator(controller)
                validator.initialize()
                controller.validator = validator
                val coordinator: UploadCoordinator = UploadCoordinator(controller, 1)
                coordinator.initialize()
                controller.coordinator = coordinator
                val uploadHandler: UploadHandler = UploadHandler(controller)
                uploadHandler.initialize()
                controller.uploadHandler = uploadHandler
                controller.trigger = UploadTrigger(controller)
                // A mismatch between initializedCount and expectedCount is only logged. Setup
                // continues and initialized is still set to true.
                if (controller.initializedCount != controller.expectedCount) {
                    val log = controller.log()
                    log.error.logValues(controller.initializedCount, controller.expectedCount, "Not all upload components initialized")
                }
                controller.initialized.set(true)
                controller.log().verbose.log("UploadController is now fully initialized")
                controller.worker().assertOnWorker()
                val preparedDatabase = controller.database
                UploadController.requireReady(preparedDatabase)
                // The database is prepared before stale-trigger cleanup and before the first
                // upload run.
                preparedDatabase.prepare()
                val triggerDatabase = controller.database
                UploadController.requireReady(triggerDatabase)
                triggerDatabase.assertOnWorker()
                triggerDatabase.assertInitialized()
                // Cleanup runs only when the database is available and the max-age flag is
                // nonzero. A value of 0 turns it off.
                if (triggerDatabase.isAvailable()) {
                    val maxAge = Flags.triggerUriMaxAge
                    if ((maxAge.get(null) as Long) != 0L) {
                        // Both values are bound as strings and the SQL casts the age to an
                        // integer. Because of abs(), rows too far from now in either direction go.
                        // For example, with now at 10000 and a max age of 3000, timestamps 6000
                        // and 14000 are deleted and 8000 is kept.
                        val sqlDatabase: SQLiteDatabase = triggerDatabase.writableDatabase()
                        val host = triggerDatabase.host as MeasurementHost
                        // Drop trigger URIs older than the configured maximum age
                        val delete: Int = sqlDatabase.delete(
                            "trigger_uris",
                            "abs(timestamp_millis - ?) > cast(? as integer)",
                            arrayOf(
                                System.currentTimeMillis().toString(),
                                maxAge.get(null).toString()
                            )
                        )
                        // Only a nonzero number of deleted rows is logged.
                        if (delete > 0) {
                            val log = host.log
                            MeasurementHost.requireInitialized(log)
                            log.verbose.logValue(
                                delete,
                                "Deleted stale trigger uris. rowsDeleted"
                            )
                        }
                    }
                }
                // initTime is written only while it is still 0, so later runs keep the first
                // recorded time.
                if (controller.prefs.initTime.get() == 0L) {
                    val initTime = controller.prefs.initTime
                    controller.clock()
                    initTime.set(System.currentTimeMillis())
                }
                controller.runUploads()
            }

            15 -> {
                val host = (payload as HostHolder).host as MeasurementHost
                MeasurementHost.requireStarted(host.uploadScheduler)
                // The upload is scheduled after the uploadDelay flag's value. The cast throws if
                // the flag does not hold a Long.
                host.uploadScheduler.schedule(Flags.uploadDelay.get(null) as Long)
            }

            16 -> {
                val host = payload as MeasurementHost
                val utils = host.utils
                MeasurementHost.requirePresent(utils)
                utils.assertOnWorker()
                // Only eligibility 1 registers. It first cancels the coordinator's pending
                // trigger, then runs a TriggerRegistration on a new, separate thread. Any other
                // value only logs a warning.
                if (utils.triggerEligibility() == 1L) {
                    val coordinator = host.coordinator
                    MeasurementHost.requireActive(coordinator)
                    coordinator.assertOnWorker()
                    coordinator.pendingTrigger?.cancel()
                    MeasurementHost.requireActive(coordinator)
                    val registration = TriggerRegistration(coordinator, 3)
                    Thread(registration).start()
                } else {
                    val log = host.log
                    MeasurementHost.requireInitialized(log)
                    log.warning.log("registerTrigger called but app not eligible")
                }
            }

            17 -> {
                val notifier = payload as AdFailureNotifier
                // The callback is read from the notifier's request. If it is null the call is
                // skipped, and a RemoteException is logged rather than thrown.
                val callback = notifier.request.callback
                if (callback != null) {
                    try {
                        callback.onFailedToLoad(1)
                    } catch (e: RemoteException) {
                        AdLog.warn(
                            "Could not notify onAdFailedToLoad event.",
                            e
                        )
                    }
                }
            }

            18 -> {
                val relay = payload as AdFailureRelay
                // Same handling as kind 17, but the callback is read directly from the relay.
                val callback = relay.callback
                if (callback != null) {
                    try {
                        callback.onFailedToLoad(1)
                    } catch (e: RemoteException) {
                        AdLog.warn(
                            "Could not notify onAdFailedToLoad event.",
                            e
                        )
                    }
                }
            }

            19 -> {
                val relay = payload as AdCompletionRelay
                // A RemoteException from the listener call is logged as a warning and the task
                // ends normally.
                val listener = relay.listener
                if (listener != null) {
                    try {
                        listener.g3(
                            Collections.emptyList()
                        )
                    } catch (e: RemoteException) {
                        AdLog.warn(
                            "Could not notify onComplete event.",
                            e
                        )
                    }
                }
            }

            20 -> {
                // A null payload is allowed here and does nothing. A remote failure is logged at
                // error level.
                val listener: Vc? = payload as Vc?
                if (listener != null) {
                    try {
                        listener.c(1)
                    } catch (e: RemoteException) {
                        AdLog.error(
                            "#007 Could not call remote method.",
                            e
                        )
                    }
                }
            }

            21 -> {
                val wakeLock: TimedWakeLock = payload as TimedWakeLock
                // Synchronizing on the wake lock's lock keeps other code that holds the same lock
                // from running between the held check and the releases.
                synchronized(wakeLock.lock) {
                    if (wakeLock.isHeld()) {
                        Log.e(
                            "WakeLock",
                            wakeLock.tag.toString().plus(" ** IS FORCE-RELEASED ON TIMEOUT **")
                        )
                        wakeLock.release()
                        // One release can leave the lock held, so count is set to 1 and
                        // releaseAll() is called to end the hold.
                        if (wakeLock.isHeld()) {
                            wakeLock.count = 1
                            wakeLock.releaseAll()
                        }
                    }
                }
            }

            22 -> {
                (payload as StateController).moveTo(0)
            }

            23 -> {
                val screen = payload as OverlayScreen
                // The activity finishes only when finishPending is set. Otherwise this run does
                // nothing.
                if (screen.finishPending) {
                    screen.activity.finish()
                }
            }

            24 -> {
                (payload as OverlayManager).close()
            }

            25 -> {
                Thread.currentThread()
                val action = payload as PendingAction
                action.perform()
            }

            26 -> {
                startContentFetch()
            }

            27 -> {
                // Back press can throw after instance state is saved or after the fragment host is
                // gone. Only those two exact messages are swallowed, and any other exception
                // propagates.
                try {
                    (payload as androidx.activity.ComponentActivity).onBackPressed()
                } catch (e: IllegalStateException) {
                    // Only the state-loss failure is ignored
                    if (
                        !TextUtils.equals(
                            e.message,
                            "Can not perform this action after onSaveInstanceState"
                        )
                    ) {
                        throw e
                    }
                } catch (e: NullPointerException) {
                    // Only the missing-host failure is ignored
                    if (
                        !TextUtils.equals(
                            e.message,
                            "Attempt to invoke virtual method 'android.os.Handler android.app.FragmentHostCallback.getHandler()' on a null object reference"
                        )
                    ) {
                        throw e
                    }
                }
            }

            28 -> {
                // The field is cleared first, and then the view's drawable state is recomputed.
                val view: s0_2 = payload as s0_2
                view.l = null
                view.drawableStateChanged()
            }

            else -> {
                // Every kind without its own branch lands here, so its payload must be a
                // SearchAutoComplete or the cast throws.
                val textView = payload as SearchAutoComplete
                if (textView.f) {
                    val imm =
                        textView.context.getSystemService("input_method") as InputMethodManager

                    imm.showSoftInput(textView, 0)
                    textView.f = false
                }
            }
        }
    }

    /**
     * Re-reads the tracker's state. An active, unsuspended tracker with a config is resumed when
     * B_2.p() is true and resumeOnRefresh is set, and is otherwise restarted unless its config
     * state is 4. A null payload does nothing.
     */
    fun refresh() {
        val tracker = payload as ActivityTracker?
        if (tracker != null) {
            tracker.refreshState()
            if (!tracker.suspended) {
                if (tracker.active &&
                    null != tracker.config
                ) {
                    if (B_2.p() &&
                        tracker.config.resumeOnRefresh
                    ) {
                        tracker.resume()
                    } else if (tracker.config.state != 4) {
                        tracker.restart()
                    }
                }
            }
        }
    }

    /**
     * Kind 26. The cast throws unless payload is a ContentFetcher. A disabled fetcher, content
     * that is fetched and up to date, or a false s8_2.b.t() skips all work.
     */
    private fun startContentFetch() {
        val fetcher = payload as ContentFetcher
        // Only one fetch task is created; it is started while fetching is enabled and not finished.
        if (fetcher.fetchEnabled &&
            (!fetcher.isFetched() || !fetcher.isUpToDate()) && s8_2.b.t() as Boolean
        ) {
            // The lock makes the null check and creation of fetchTask a single step, so concurrent
            // runs share one task. Nothing starts when there is no main looper.
            synchronized(fetcher.lock) {
                if (Looper.getMainLooper() != null) {
                    if (fetcher.fetchTask == null) {
                        fetcher.fetchTask = k6_2()
                    }
                    fetcher.fetchTask.a()
                    AdLog.info("start fetching content...")
                }
            }
        }
    }

    fun syncState() {
        val tracker: ActivityTracker? = payload as ActivityTracker?
        if (tracker == null || !tracker.active) {
            return
        }
    }

    /**
     * Re-reads the tracker's state. It resumes only when B_2.p() is true and the tracker is
     * active, not suspended and configured to resume on start. Every other case pauses it. A null
     * payload does nothing.
     */
    fun start() {
        val tracker: ActivityTracker? = payload as ActivityTracker?
        if (tracker != null) {
            tracker.refreshState()
            if (B_2.p()) {
                if (tracker.active && !tracker.suspended && tracker.config.resumeOnStart) {
                    tracker.resume()
                } else {
                    tracker.pause()
                }
            } else {
                tracker.pause()
            }
            syncState()
        }
    }

    /**
     * Drops the tracker from the shared registry when it has an activity, restarts a parent whose
     * config state is not 4, then marks the tracker inactive.
     */
    fun release() {
        val tracker: ActivityTracker? = payload as ActivityTracker?
        if (tracker != null) {
            if (tracker.activity != null) {
                // A null registry list skips the removal.
                val trackers = TrackerRegistry.instance.trackers as ArrayList<Any?>?
                trackers?.remove(tracker)
            }
            if (tracker.hasParent) {
                val parent: ActivityTracker? = tracker.parent
                if (parent != null) {
                    val config = parent.config
                    if (config.state != 4) {
                        parent.restart()
                    }
                }
            }
            // Once payload is cleared below, later refresh(), start() and release() calls on this
            // task find null and return without work.
            tracker.active = false
            // This task no longer refers to the tracker
            payload = null
        }
    }
}
