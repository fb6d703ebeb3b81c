/*
 * Collects many small deferred actions into one Runnable type: each instance stores an integer
 * kind and a payload, and run() picks one branch by kind, casts the payload to the type that
 * branch expects and acts on it. The two typed constructors fix kinds 11 and 15, the general
 * constructor accepts any kind, and every kind outside 0 to 28 reaches the last branch. Instances
 * share no state with each other; branches read and change fields on the payload or on static
 * helpers such as ActivityRecreateHelper. Kind and payload never change, so running one task twice
 * repeats the same action.
 */
package app.media.actions

import com.google.common.collect.Iterables as TrackRequest
import app.dispatch.ActionDispatcher
import app.removebg.handlers.SitePage
import app.removebg.handlers.AnimatorUpdateDispatcher
import app.removebg.handlers.RemoveBgWebController
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore as SqliteEventStore
import com.google.android.exoplayer2.Player.Listener as PlayerListener
import com.google.android.exoplayer2.video.spherical.SphericalGLSurfaceView.VideoSurfaceListener as PlayerHolder
import app.player.PlayerCallback
import com.google.android.exoplayer2.util.FlagSet as Bundle
import util.events.EventDispatcher
import util.events.EventListener as ListenerHolder
import util.events.TrackSelectionCallback
import app.ads.NoAdsDialog
import app.core.prefs.StorageUtil
import app.core.firebase.AndroidUtils
import app.delayed.DelayedTask
import app.dialogs.ConfirmDialog
import app.dialogs.CountdownDialog
import androidx.emoji2.text.MetadataRepo as EmojiMetadata
import app.action.TaskInvoker
import app.logging.LoggerRegistry
import app.playback.PlaybackController
import app.playback.RequestBuilder
import app.recreate.ActivityRecreateHelper
import app.recreate.RecreateCallback
import app.request.RequestHolder
import com.google.android.exoplayer2.video.spherical.SphericalGLSurfaceView as SurfaceHolderHolder
import android.os.Build.VERSION as TraceHelper
import app.media.actions.TypefaceFactory
import androidx.core.graphics.TypefaceCompatUtil
import app.wallpaper.util.WallpaperHelper
import app.view.AnimatedProgressView
import frame.view.TouchViewGroup
import app.offline.OfflineChecker
import app.binding.EditRowBindingBase
import app.task3.LabelHolder
import app.dialog2.UninstallDialog
import app.dialog2.PremiumDialog
import ui.popup.FileActionPopup
import ui.popup2.MorePopupWindow
import ads.preview.MediaPreviewController
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer as TaskHolder
import com.bumptech.glide.e_2
import com.google.android.gms.internal.measurement.C1_2
import com.google.android.gms.internal.measurement.w1_2
import com.google.android.gms.internal.play_billing.B_2
import com.brisafen.album.AlbumSelectedActivity
import com.brisafen.common.BaseApplication
import com.brisafen.home.ui.view.AnimProgressBar
import com.callevex.removebg.RemoveSaveActivity
import com.applovin.adview.AppLovinFullscreenActivity
import frame.activity.PermissionActivity
import android.animation.ValueAnimator
import android.app.Activity
import android.app.Application
import android.graphics.Typeface
import android.os.Build
import android.os.Handler
import android.os.Trace
import android.view.animation.DecelerateInterpolator
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import java.io.File
import java.nio.MappedByteBuffer
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CopyOnWriteArraySet
import events.EventLogger

/** Runnable whose action is chosen by [kind] and applied to [payload]. */
class DispatchTask : Runnable {
    /**
     * Fixes kind 11, so run() treats the payload as an EditRowBindingBase; only the binding is
     * stored as payload.
     */
    constructor(dialog: ConfirmDialog, binding: EditRowBindingBase)  {
        payload = binding
        kind = 11
    }

    /**
     * Fixes kind 15 with the holder as payload; only the holder is stored, and run() reads its
     * target when the task fires, not here.
     */
    constructor(holder: RequestHolder, code: Int, startTime: Long, endTime: Long)  {
        payload = holder
        kind = 15
    }

    /**
     * The caller must pair each kind with the payload type its branch casts to, because a mismatch
     * surfaces only as a ClassCastException inside run(), and any kind outside 0 to 28 is treated
     * as the final else branch.
     */
    constructor(
        kind: Int,
        payload: Any?
    ) {
        this.kind = kind
        this.payload = payload
    }

    /**
     * Chooses the single branch run() takes; it is set once at construction, so a task posted
     * repeatedly performs the same action each time.
     */
    val kind: Int
    /**
     * Target of the action, cast in run() to whatever the chosen branch needs; the task keeps it
     * referenced until the task itself is dropped, so a pending task keeps its activity, dialog or
     * view reachable.
     */
    val payload: Any?
    override fun run() {
        // Every branch returns directly, so each call performs exactly one action.
        when (kind) {
            0 -> {
                (payload as MediaPreviewController).refreshItems(true)
                return
            }

            1 -> {
                FileActionPopup.clearAnimationAndDismiss(payload as FileActionPopup)
                return
            }

            2 -> {
                val activity = payload as Activity
                // A finishing activity is left alone, so a recreate task that runs after finish()
                // does nothing.
                if (!activity.isFinishing) {
                    val sdk = Build.VERSION.SDK_INT
                    // From API 28 on, plain recreate() is the whole path; the reflective steps
                    // below run only on older releases.
                    if (sdk >= 28) {
                        ActivityRecreateHelper.activityThreadClass
                        activity.recreate()
                    } else {
                        // Below API 28, try a reflective relaunch first and fall back to recreate().
                        val threadClass = ActivityRecreateHelper.activityThreadClass
                        var legacyRelaunch = 0
                        // Only API 26 and 27 use the reflective relaunch method; other levels
                        // below 28 still register the callback and post both tasks, but around an
                        // ordinary recreate().
                        if (sdk == 26 || sdk == 27) {
                            legacyRelaunch = 1
                        }
                        val recreateMethod = ActivityRecreateHelper.recreateMethod
                        run relaunch@{
                            // The reflective path needs at least one stop hook and, on API 26 or
                            // 27, a non-null recreateMethod; otherwise the block is skipped and
                            // the recreate() at the end runs. Example: API 27 with recreateMethod
                            // null goes straight to the plain recreate.
                            if ((legacyRelaunch == 0 || recreateMethod != null) &&
                                (ActivityRecreateHelper.primaryStopHook != null
                                        || ActivityRecreateHelper.fallbackStopHook != null)
                            ) {
                                val token: Any
                                val thread: Any
                                val application: Application
                                val callback: RecreateCallback
                                try {
                                    // Both the record token and the thread must be known for this
                                    // activity; a missing entry leaves the block early and ends at
                                    // the plain recreate().
                                    token = ActivityRecreateHelper.activityRecords[activity]
                                        ?: return@relaunch
                                    thread = ActivityRecreateHelper.activityThreads[activity]
                                        ?: return@relaunch
                                    application = activity.application
                                    callback =
                                        RecreateCallback(
                                            activity
                                        )
                                    // The lifecycle callback is registered before any task is
                                    // posted or the relaunch starts, so it is in place for the
                                    // callbacks the relaunch triggers; a throw at any point up to
                                    // here abandons the reflective path.
                                    application.registerActivityLifecycleCallbacks(callback)
                                } catch (error: Throwable) {
                                    return@relaunch
                                }
                                val mainHandler: Handler = ActivityRecreateHelper.handler
                                try {
                                    // Posted to the helper's handler before the relaunch, so this
                                    // DelayedTask carrying the callback and token is queued ahead
                                    // of the second task posted in finally.
                                    mainHandler.post(
                                        DelayedTask(
                                            callback,
                                            2,
                                            token
                                        )
                                    )
                                    // Uses the same SDK test as legacyRelaunch, so whenever this
                                    // becomes 1, the guard above has already ensured
                                    // recreateMethod is non-null.
                                    var invokeRelaunch = 0
                                    if (sdk == 26 || sdk == 27) {
                                        invokeRelaunch = 1
                                    }
                                    try {
                                        if (invokeRelaunch != 0) {
                                            // The record token goes first, followed by a fixed
                                            // argument list; any throw from this call skips the
                                            // return below, posts the finally task, and then ends
                                            // at the plain recreate().
                                            recreateMethod.invoke(
                                                thread,
                                                *arrayOf<Any?>(
                                                    token,
                                                    null,
                                                    null,
                                                    0,
                                                    java.lang.Boolean.FALSE,
                                                    null,
                                                    null,
                                                    false,
                                                    false,
                                                )
                                            )
                                        } else {
                                            activity.recreate()
                                        }
                                    } finally {
                                        // Runs whether or not the relaunch threw, so the second
                                        // DelayedTask, carrying the application and the callback,
                                        // is queued after the first one on the same handler.
                                        mainHandler.post(
                                            DelayedTask(
                                                application,
                                                3,
                                                callback
                                            )
                                        )
                                    }
                                    // Success returns here; only a throw from the posts or the
                                    // relaunch reaches the empty catch and continues to the plain
                                    // recreate().
                                    return
                                } catch (error: Throwable) {
                                }
                            }
                        }
                        // Fallback for every case the reflective path did not complete: no hooks,
                        // no recreateMethod on API 26 or 27, no token or thread, or any throw
                        // inside it.
                        activity.recreate()
                    }
                }
                return
            }

            3 -> {
                (payload as OfflineChecker).checkOffline(false)
                return
            }

            4 -> {
                val companion =
                    RemoveSaveActivity.glideOptions
                (payload as TaskInvoker).invoke()
                return
            }

            5 -> {
                val controller = payload as SitePage
                val site = controller.site
                // Each of the three known sites logs its own event through EventLogger and,
                // when the Firebase instance exists, directly as well. Any other site logs nothing
                // but still loads.
                if (site == RemoveBgWebController.removeBgSite) {
                    EventLogger.logEvent(
                        "remove_bg_scan_1_choose_pic",
                        null,
                        LoggerRegistry.instance
                    )
                    // The EventLogger call comes first and analytics second, only when
                    // AndroidUtils.analytics is non-null, so a missing instance drops just the
                    // second log.
                    val firebase =
                        AndroidUtils.analytics
                    if (firebase != null) {
                        firebase.logEvent("remove_bg_scan_1_choose_pic", null)
                    }
                } else if (site == RemoveBgWebController.removalAiSite) {
                    EventLogger.logEvent(
                        "remove_bg_scan_2_choose_pic",
                        null,
                        LoggerRegistry.instance
                    )
                    val firebase =
                        AndroidUtils.analytics
                    if (firebase != null) {
                        firebase.logEvent("remove_bg_scan_2_choose_pic", null)
                    }
                } else if (site == RemoveBgWebController.slazzerSite) {
                    EventLogger.logEvent(
                        "remove_bg_scan_3_choose_pic",
                        null,
                        LoggerRegistry.instance
                    )
                    val firebase =
                        AndroidUtils.analytics
                    if (firebase != null) {
                        firebase.logEvent("remove_bg_scan_3_choose_pic", null)
                    }
                }
                // The URL is read from whichever site the controller holds, so the same loadUrl
                // call serves every site.
                val url = site.autoJs
                controller.webView.loadUrl(url)
                // The scanning flag is set only after loadUrl has been issued.
                controller.scanning = true
                return
            }

            6 -> {
                AnimProgressBar.onProgressComplete(payload as AnimProgressBar)
                return
            }

            7 -> {
                val holder = payload as LabelHolder
                // The animation starts from the label's current translationX, not from zero, so a
                // repeated run begins wherever the previous animation left the label.
                val translationX = (holder.label as TextView).translationX
                val previous = holder.animator as ValueAnimator?
                if (previous != null && previous.isRunning) {
                    // A running animator is cancelled before being replaced, so two animators
                    // never drive the same label at once; a stopped one is simply overwritten.
                    previous.cancel()
                }
                // The target lies 50 pixels to the left of the start; for example, translationX
                // 120 gives a swing between 120 and 70.
                val target: Float = (translationX - 50).toFloat()
                holder.animator = ValueAnimator.ofFloat(translationX, target)
                (holder.animator as ValueAnimator).interpolator = DecelerateInterpolator()
                (holder.animator as ValueAnimator).duration = 500
                (holder.animator as ValueAnimator).addUpdateListener(
                    AnimatorUpdateDispatcher(
                        1,
                        holder
                    )
                )
                (holder.animator as ValueAnimator).repeatCount = -1
                val reversing: ValueAnimator = holder.animator as ValueAnimator
                // Repeat mode 2 is ValueAnimator.REVERSE; combined with repeatCount -1 (INFINITE)
                // above, the label slides to the target over 500 ms and back again, with no end
                // until holder.animator is cancelled.
                reversing.repeatMode = 2
                val running: ValueAnimator = holder.animator as ValueAnimator
                running.start()
                return
            }

            8 -> {
                // The dispatcher built with kind 7 and the same holder runs through the event
                // store's runCriticalSection instead of being called directly.
                val holder = payload as TaskHolder
                val dispatcher =
                    ActionDispatcher(
                        7,
                        holder
                    )
                (holder.eventStore as SqliteEventStore).runCriticalSection(dispatcher)
                return
            }

            9 -> {
                val target =
                    PermissionActivity.pendingTarget
                (payload as PermissionActivity).checkPermission(true)
                return
            }

            10 -> {
                (payload as CountdownDialog).updateCountdown()
                return
            }

            11 -> {
                val binding = payload as EditRowBindingBase
                // Showing the keyboard and selecting all text share one try, so if showKeyboard
                // throws, the selection is skipped and the error goes to B_2.d instead of escaping
                // run().
                try {
                    WallpaperHelper.showKeyboard(binding.editView)
                    binding.editView.selectAll()
                } catch (error: Throwable) {
                    B_2.d(error)
                }
                return
            }

            12 -> {
                ConfirmDialog.onConfirm(payload as ConfirmDialog)
                return
            }

            13 -> {
                (payload as AnimatedProgressView).setAnimating(false)
                return
            }

            14 -> {
                (payload as PlayerCallback).onFinished()
                return
            }

            15 -> {
                val controller = (payload as RequestHolder).target
                val tracker = controller.periodTracker as NoAdsDialog
                // The event time comes from the last entry of the tracker's periods, or from null
                // when the list is empty; Iterables.getLast throws on an empty iterable, which is
                // why isEmpty is checked first.
                controller.sendEvent(
                    controller.eventTimeFor(if (!(tracker.periods as TrackList).isEmpty()) TrackRequest.getLast(
                        tracker.periods as TrackList
                    ) else null),
                    1006,
                    RequestBuilder(19)
                )
                return
            }

            16 -> {
                val controller = payload as PlaybackController
                // The event is sent first, while the listeners are still registered; after that
                // each listener is flagged released and the set is emptied.
                controller.sendEvent(controller.currentEventTime(), 1028, RequestBuilder(18))
                val dispatcher = controller.eventDispatcher as EventDispatcher
                val listeners = dispatcher.listeners as CopyOnWriteArraySet<ListenerHolder>
                // CopyOnWriteArraySet iterates over a snapshot, so a listener added during this
                // loop is not visited but is still removed by clear() below.
                for (holder in listeners) {
                    holder.released = true
                    // Only holders with pending set get a callback: their accumulated flags are
                    // built into one FlagSet and delivered together with the holder's own listener
                    // through finishedCallback.
                    if (holder.pending) {
                        val flags: Bundle =
                            holder.flags.build()
                        val listener: PlayerListener = holder.listener
                        val track = dispatcher.finishedCallback as TrackSelectionCallback
                        track.onSelectionChanged(listener, flags)
                    }
                }
                listeners.clear()
                // The dispatcher is flagged released only after every pending callback above has
                // run and the set is empty.
                dispatcher.released = true
                return
            }

            17 -> {
                val defaultValue = TouchViewGroup.DEFAULT_VALUE
                return
            }

            18 -> {
                val holder = payload as SurfaceHolderHolder
                val surface = holder.surface
                // Video output is cleared on every player only when a Surface exists, and before
                // either object is released, so no player is left pointing at a released surface.
                if (surface != null) {
                    for (playerHolder in holder.players as CopyOnWriteArrayList<PlayerHolder>) {
                        playerHolder.player.setVideoOutput(null)
                    }
                }
                // The SurfaceTexture is released before the Surface, each only if non-null;
                // because both fields are nulled at the end, running this a second time does
                // nothing.
                val surfaceTexture = holder.surfaceTexture
                if (surfaceTexture != null) {
                    surfaceTexture.release()
                }
                if (surface != null) {
                    surface.release()
                }
                holder.surfaceTexture = null
                holder.surface = null
                return
            }

            19 -> {
                MorePopupWindow.finishDismiss(payload as MorePopupWindow)
                return
            }

            20 -> {
                val activity = payload as AlbumSelectedActivity
                // Height stays 0 when the binding or rvFolders is missing, so pendingCount becomes
                // 0 and no view is moved.
                var height = 0
                val binding = activity.binding
                if (binding != null) {
                    val view = binding.rvFolders
                    if (view != null) {
                        height = view.height
                    }
                }
                // Stored before the list moves; for example, a 600 px folder list gives
                // pendingCount 600 and translationY -600, so the list sits one full height above
                // its laid-out position.
                activity.pendingCount = height
                val translateBinding = activity.binding
                if (translateBinding != null) {
                    val view = translateBinding.rvFolders
                    if (view != null) {
                        view.translationY = -height.toFloat()
                    }
                }
                val layoutBinding = activity.binding
                if (layoutBinding != null) {
                    val view = layoutBinding.rvFolders
                    if (view != null) {
                        // The layout manager is vertical (1 is RecyclerView.VERTICAL) and not
                        // reversed, and it is attached after the offset has been applied.
                        view.layoutManager =
                            LinearLayoutManager(activity, 1, false)
                    }
                }
                return
            }

            21 -> {
                val application = payload as BaseApplication
                // Each directory goes to e_2.o in its own try, so a failure on the log directory
                // still lets the path under the application's cacheDir be processed; errors go to
                // B_2.d and are not rethrown.
                try {
                    e_2.o(StorageUtil.logDir)
                } catch (error: Throwable) {
                    B_2.d(error)
                }
                try {
                    e_2.o(application.cacheDir.absolutePath + File.separator
                            + "image_manager_disk_cache")
                } catch (error: Throwable) {
                    B_2.d(error)
                }
                return
            }

            // invalidateOptionsMenu makes the activity rebuild its options menu the next time it
            // is prepared.
            22 ->  {
                (payload as androidx.activity.ComponentActivity).invalidateOptionsMenu()
                return
            }

            23 -> {
                val reporter: androidx.activity.i_2 = payload as androidx.activity.i_2
                // The runnable in b runs at most once per stored value, because b is cleared after
                // it returns; if it throws, b keeps the runnable.
                val pending: Runnable? = reporter.b
                if (pending != null) {
                    pending.run()
                    reporter.b = null
                }
                return
            }

            24 -> {
                androidx.activity.k_2.b(payload as androidx.activity.k_2)
                return
            }

            25 -> {
                val loader: androidx.emoji2.text.n_2 = payload as androidx.emoji2.text.n_2
                val lock = loader.d
                // The object in d is the lock for every read of h in this branch; if h is already
                // null when the task starts, nothing is loaded and b() is not called.
                synchronized( (lock)) {
                    if ((loader.h) == null) {
                        return
                    }
                }
                try {
                    // The fetched font must report resultCode 0; any other code throws, and the
                    // outer catch passes that error to h's F method and then calls b().
                    val fontInfo = loader.d()
                    val resultCode = fontInfo.resultCode
                    if (resultCode == 2) {
                        val obj = loader.d
                        synchronized((obj)) {
                        }
                    }
                    if (resultCode != 0) {
                        throw RuntimeException("fetchFonts result is not OK. (" + resultCode + ")")
                    }
                    var metadata: EmojiMetadata
                    try {
                        val level = TraceHelper.SDK_INT
                        // Two nested trace sections are opened, and each endSection sits in a
                        // finally, so they close in reverse order even when typeface creation,
                        // mapping or MetadataRepo.create throws.
                        Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface")
                        val context = loader.a
                        val fontInfos = arrayOf(fontInfo)
                        // The typeface is built from the single fetched font, and the same font
                        // file is memory-mapped by its uri; MetadataRepo.create needs both, so
                        // either one being null throws.
                        val typeface: Typeface? = TypefaceFactory.impl.createTypeface(context, fontInfos, 0)
                        val buffer: MappedByteBuffer? = TypefaceCompatUtil.mmap(loader.a, null, fontInfo.uri) as MappedByteBuffer?
                        if (buffer == null || typeface == null) {
                            throw RuntimeException("Unable to open file.")
                        }
                        try {
                            Trace.beginSection("EmojiCompat.MetadataRepo.create")
                            metadata = EmojiMetadata.create(
                                typeface,
                                buffer
                            )
                        } finally {
                            val innerLevel = TraceHelper.SDK_INT
                            Trace.endSection()
                        }
                    } finally {
                        val outerLevel = TraceHelper.SDK_INT
                        Trace.endSection()
                    }
                    val obj = loader.d
                    // h is read again under the lock at delivery time, so if it was cleared while
                    // loading ran, the metadata is dropped without a callback.
                    synchronized(obj) {
                        val callback = loader.h
                        if (callback != null) {
                            callback.G(metadata)
                        }
                    }
                    // b() runs on both the success and the failure path, outside the lock, after
                    // the callback has received its result.
                    loader.b()
                } catch (error: Throwable) {
                    val errorLock = loader.d
                    synchronized(errorLock) {
                        val callback = loader.h
                        if (callback != null) {
                            callback.F(error)
                        }
                    }
                    loader.b()
                }
                return
            }

            26 -> {
                val owner = payload as androidx.lifecycle.ProcessLifecycleOwner
                val resumedCount: Int = owner.b
                val registry = owner.f
                // Only when b is zero does this set c and send ON_PAUSE through the registry in f.
                if (resumedCount == 0) {
                    owner.c = true
                    registry.handleLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_PAUSE)
                }
                // ON_STOP needs a to be zero and c set; since c may have been set just above, a
                // pass with b and a both zero sends ON_PAUSE then ON_STOP in that order and leaves
                // d true, while a pass with b nonzero and c false sends nothing.
                if (owner.a == 0 && owner.c) {
                    registry.handleLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_STOP)
                    owner.d = true
                }
                return
            }

            27 -> {
                (payload as UninstallDialog).checkToOff()
                return
            }

            28 -> {
                val dialog: PremiumDialog =payload as PremiumDialog
                // The countdown is decremented before updateCountdown, so the update shows the
                // new value (5 becomes 4). Nothing here stops it from going below zero.
                dialog.countdown = dialog.countdown - 1
                dialog.updateCountdown()
                return
            }

            else -> {
                (payload as AppLovinFullscreenActivity).b()
                return
            }
        }
    }
}
