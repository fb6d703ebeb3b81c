/*
 * Runs one of many short jobs, picked by kind in run(), on whatever thread executes it, with the
 * untyped target and arg cast to the types that branch expects. The remove-background branches
 * work on RemoveBgActivity: kind 0 installs the result bitmap, kind 1 starts the endless scan
 * animator that RemoveBgLayoutAction cancels and re-posts, and kind 2 reports a saved file and
 * finishes the activity. The other kinds forward values to listeners, callbacks, futures,
 * preferences, surfaces and views, and four branches are moved into private helpers. Any kind not
 * matched falls into the last branch.
 */
package app.removebg.handlers

import N2.e0_2
import N2.n0_2
import N2.o0_2
import N2.y_2
import N2.z0_2
import N2.z_2
import O3.C_2
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.job.JobParameters
import android.content.Context
import android.content.SharedPreferences
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.SurfaceTexture
import android.graphics.Typeface
import android.os.Process
import android.os.StrictMode
import android.util.Log
import android.view.MotionEvent
import android.view.Surface
import android.view.View
import android.view.animation.LinearInterpolator
import android.webkit.WebView
import androidx.core.content.res.ResourcesCompat
import com.applovin.adview.AppLovinFullscreenActivity
import com.applovin.impl.h2_2
import com.applovin.sdk.AppLovinAd
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.gms.internal.measurement.a2_2
import com.google.android.gms.internal.play_billing.B_2
import com.google.android.gms.tasks.TaskCompletionSource
import com.brisafen.album.AlbumRepeatActivity
import com.brisafen.common.media.data.MediaData
import com.brisafen.common.recyclerview_fastscroll.views.FastScroller
import com.callevex.removebg.RemoveBgActivity
import com.callevex.removebg.RemoveSaveActivity
import com.callevex.removebg.ShadeImageView
import albumbinding.AlbumRepeatActivityBinding
import frame.view.ScreenScaleFrameLayout
import java.util.concurrent.Callable
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.math.max
import app.media4.FolderManager
import kotlinx.coroutines.CoroutineScope
import q3.x_2
import toast.ToastUtils
import app.core.logging.DelegateHolder
import logging.LoggerRegistry

/**
 * A target or arg whose type does not match what the branch for kind casts to throws
 * ClassCastException when run() executes, not at construction.
 */
class RemoveBgTask private constructor(val kind: Int, val target: Any?, val arg: Any?) :
    Runnable {

    constructor(arg: MediaData?, scope: CoroutineScope, activity: RemoveBgActivity) : this(2, activity, arg)
    constructor(arg: ShadeImageView, activity: RemoveBgActivity) : this(1, activity, arg)
    /**
     * Unlike the private constructor, this one takes target before kind.
     */
    constructor(target: Any?, kind: Int, arg: Any?) : this(kind, target, arg)

    private fun notifyStateChanged() {
        val m = target as r2.a_2
        // An empty synchronized block only waits until no other thread holds arg's monitor, then
        // goes on.
        synchronized(arg as Q2.d_2) {}
        val listener = m.b as N2.w_2
        val ignored = C_2.a_4
        val collector = listener.a.s
        // Reports through the collector with code 1013; notifyPlaybackChanged does the same with
        // 1020 and a different payload.
        collector.K(collector.G(((collector.e as X3.o_2).f as x_2)), 1013, O0.r_2(25))
    }

    private fun notifyPlaybackChanged() {
        val dispatcher = target as F8.b_2
        synchronized(arg as Q2.d_2) {}
        val listener = dispatcher.c as N2.w_2
        val ignored = C_2.a_4
        val collector = listener.a.s
        collector.K(collector.G(((collector.e as X3.o_2).f as x_2)), 1020, O2.b_2(2))
    }

    private fun provideValue() {
        val holder = target as Q5.m_2
        val provider = arg as e6.c_2
        val pending: e6.a_2

        // holder.b starts as the marker Q5.m_2.d, so only the first call passes this check and any
        // later call throws.
        if (holder.b != Q5.m_2.d) {
            throw IllegalStateException("provide() can be called only once.")
        }
        // The pending value is taken and cleared, and provider is stored, under the holder's lock;
        // pending.g is then called outside the lock.
        synchronized(holder) {
            pending = holder.a
            holder.a = null
            holder.b = provider
        }
        pending.g(provider)
    }

    private fun addValue() {
        val set = target as Q5.l_2
        val provider = arg as e6.c_2
        synchronized(set) {
            when {
                // While set.b is null, the provider itself is kept in set.a; once set.b exists,
                // the value from provider.get() is added straight away.
                set.b == null -> set.a.add(provider)
                else -> set.b.add(provider.get())
            }
        }
    }

    override fun run() {
        when (this.kind) {
            0 -> {
                val activity = target as RemoveBgActivity
                val bitmap = this.arg as Bitmap
                // The bitmap is stored on the activity before it is shown, and isProcessing is set
                // to true only after logging.
                activity.originalBitmap = bitmap
                activity.binding?.ivRemoveBg?.setImageBitmap(bitmap)

                if (DelegateHolder.isLoggable()) {
                    var message: String? = null
                    // The message is built once, on the first tree, and the same text is passed to
                    // every tree at priority 3, which is Log.DEBUG.
                    for (logger in LoggerRegistry.trees) {
                        if (message == null) {
                            if (DelegateHolder.isLoggable()) {
                                val data = RemoveBgActivity.pendingMedia
                                message = "RemoveBgTT:: getResultSuccess: "
                            }
                        }
                        logger.log(3, message, null)
                    }
                }
                activity.isProcessing = true
                return Unit

            }

            1 -> {
                val data = RemoveBgActivity.pendingMedia
                val height = (this.arg as ShadeImageView).height
                if (DelegateHolder.isLoggable()) {
                    var message: String? = null
                    for (logger in LoggerRegistry.trees) {
                        if (message == null) {
                            if (DelegateHolder.isLoggable()) {
                                val data1 = RemoveBgActivity.pendingMedia
                                message = "RemoveBgTT:: doAnim: height: $height"
                            }
                        }
                        logger.log(3, message, null)
                    }
                }
                // Runs from 0 to the ivShade height; for example, a height of 1000 gives 1000 *
                // 0.8 + 700 = 1500 ms per pass.
                val animator = ValueAnimator.ofInt(0, height)
                val activity = this.target as RemoveBgActivity
                activity.animator = animator
                animator.interpolator = LinearInterpolator()
                animator.duration = (height * 0.8f).toLong() + 700
                animator.addUpdateListener(AnimatorUpdateDispatcher(0, activity))
                animator.addListener(AnimatorListenerDispatcher(0, activity))
                // A repeat count of -1 with REVERSE makes it sweep down and back without end, so
                // it keeps running until activity.animator is cancelled, as RemoveBgLayoutAction
                // does.
                animator.repeatCount = -1
                animator.repeatMode = ValueAnimator.REVERSE
                animator.start()
                return Unit
            }

            2 -> {
                val media = arg as MediaData?
                val activity = this.target as RemoveBgActivity

                // A non-null media is recorded in the folder list, a toast is shown, and
                // RemoveSaveActivity's static sharedPath and shareState are set for that screen to
                // read; either way the activity then finishes.
                if (media != null) {
                    FolderManager.saveFolders(arrayListOf(media))
                    ToastUtils.show(activity.resources.getString(2131952422))
                    val options = RemoveSaveActivity.glideOptions
                    RemoveSaveActivity.sharedPath = media.path
                    RemoveSaveActivity.shareState.setValue(1)
                } else {
                    ToastUtils.show(activity.resources.getString(2131952421))
                }
                activity.finish()
                return Unit
            }

            3 -> {
                val guard = this.target as OnceCallback
                // The flag is set before the callback runs, so a second run with the same guard,
                // even one started from inside the callback, does nothing.
                if (!guard.invoked) {
                    guard.invoked = true
                    guard.callback.invoke(this.arg as String)
                }
                return Unit
            }

            4 -> {
                val callback = this.target as ResourcesCompat.FontCallback
                callback.onFontRetrieved(this.arg as Typeface)
                return Unit
            }

            5 -> {
                // Passing false to jobFinished tells JobScheduler not to reschedule the job.
                val ignored = JobInfoSchedulerService::class.java
                (this.target as JobInfoSchedulerService).jobFinished(this.arg as JobParameters, false)
                return Unit
            }

            6 -> {
                val scroller = this.target as FastScroller
                // While o is true, no slide is started; otherwise any running animator p is
                // cancelled so two animators never drive offsetX at once.
                if (!scroller.o) {
                    if (scroller.p != null) {
                        scroller.p!!.cancel()
                    }
                    scroller.p = ObjectAnimator.ofInt(
                        scroller,
                        "offsetX",
                        (this.arg as Resources).configuration.layoutDirection.let {
                            // The offset is the larger of g and d and is negated under
                            // right-to-left layout; for example, g 40 and d 24 give 40, or -40 in
                            // RTL.
                            if (it == View.LAYOUT_DIRECTION_RTL) {
                                -max(scroller.g.toDouble(), scroller.d.toDouble()).toInt()
                            } else {
                                max(scroller.g.toDouble(), scroller.d.toDouble()).toInt()
                            }
                        }
                    )
                    scroller.p?.interpolator = n0.a_2(0)
                    scroller.p?.duration = 200
                    scroller.p?.start()
                }
                if (scroller.B != null) {
                    val touched: Boolean = java.lang.Boolean.FALSE
                    val stateListener = scroller.B as d1.f_2
                    // touched is always FALSE here, so equals, and with it stateTarget.c, is false
                    // before K7.j_2.a is called.
                    val equals = touched == java.lang.Boolean.TRUE
                    val stateTarget = stateListener.b as K7.j_2
                    stateTarget.c = equals
                    K7.j_2.a(stateTarget)
                }
                return Unit
            }

            7 -> {
                val appCheck = this.target as M5.b_2
                val tag = M5.d_2.b.b
                val prefs = appCheck.c.a
                // The token type and the token are read from the same preferences, and parsing is
                // attempted only when both are present.
                val tokenType = (prefs.get() as SharedPreferences).getString("com.google.firebase.appcheck.TOKEN_TYPE", null)
                val token = (prefs.get() as SharedPreferences).getString("com.google.firebase.appcheck.APP_CHECK_TOKEN", null)

                var storedToken: M5.a_2? = null
                if (tokenType != null && token != null) {
                    try {
                        if (tokenType == null) {
                            throw NullPointerException("Name is null")
                        }
                        // Only the two known type names pass. Any other name throws
                        // IllegalArgumentException, which the catch below turns into a log entry
                        // and the removal of both stored keys, so the bad entry is dropped.
                        if (tokenType != "DEFAULT_APP_CHECK_TOKEN" && tokenType != "UNKNOWN_APP_CHECK_TOKEN") {
                            throw IllegalArgumentException("No enum constant com.google.firebase.appcheck.internal.StorageHelper.TokenType.$tokenType")
                        }
                        // DEFAULT maps to 1 and UNKNOWN to 2 before v.e_2.d; its result 0 or 1
                        // picks M5.a_2.b or M5.a_2.a to build the stored token.
                        when (v.e_2.d(if (tokenType == "DEFAULT_APP_CHECK_TOKEN") {
                            1
                        } else {
                            2
                        })) {
                            0 -> storedToken = M5.a_2.b(token)
                            1 -> storedToken = M5.a_2.a(token)
                            else -> Log.e(tag, "Reached unreachable section in #retrieveAppCheckToken()", null)
                        }
                    } catch (e: IllegalArgumentException) {
                        Log.e(
                            tag,
                            S2.v_2.w("Failed to parse TokenType of stored token  with type [", tokenType, "] with exception: ")
                                .append(e.message)
                                .toString(),
                            null
                        )
                        (prefs.get() as SharedPreferences).edit()
                            .remove("com.google.firebase.appcheck.APP_CHECK_TOKEN").remove("com.google.firebase.appcheck.TOKEN_TYPE")
                            .apply()
                    }
                }
                // appCheck.i is replaced only when a token was read, but the TaskCompletionSource
                // is completed with null on every path that reaches it, so waiters go on without a
                // token.
                if (storedToken != null) {
                    appCheck.i = storedToken
                }
                (this.arg as TaskCompletionSource<kotlin.Any?>).setResult(null)
                return Unit
            }

            8 -> {
                val player = this.target as z_2
                val update = arg as U3.c_2
                // player.I counts updates still owed. For example, I 3 and update.b 2 leave 1, so
                // only the J, K and L fields below are taken and the rest waits until the count
                // reaches 0.
                val pending = player.I - update.b
                player.I = pending
                if (update.d) {
                    player.J = update.c
                    player.K = true
                }
                if (update.g) {
                    player.L = update.e
                }
                if (pending == 0) {
                    val info = update.f as e0_2
                    val timeline: z0_2 = info.a

                    // Moving from a k0 timeline whose p() is false to a new one whose p() is true
                    // resets l0 to -1 and m0 to 0.
                    if (!player.k0.a.p() && timeline.p()) {
                        player.l0 = -1
                        player.m0 = 0
                    }
                    if (!timeline.p()) {
                        val timelines = (timeline as o0_2).h.toList()
                        // Each child timeline is copied into the matching holder in player.p, so
                        // the two lists must have the same size, and O3.a_2.l is given that check.
                        O3.a_2.l(timelines.size == player.p.size)
                        for (index in timelines.indices) {
                            val holder = player.p[index] as y_2
                            holder.b = timelines[index] as z0_2
                        }
                    }
                    // positionChanged ends true only when K was set by an update and info.b or
                    // info.d differs from k0's b or s; otherwise positionDiscontinuity keeps
                    // -9223372036854775807.
                    var positionChanged = true
                    var positionDiscontinuity = -9223372036854775807L
                    if (player.K) {
                        if (info.b == player.k0.b && info.d == player.k0.s) {
                            positionChanged = false
                        }
                        if (positionChanged) {
                            positionDiscontinuity =
                                if (!timeline.p() && !info.b.a()) {
                                    val periodId = info.b
                                    val position = info.d
                                    val uid = periodId.a
                                    val period = player.o
                                    timeline.g(uid, period)
                                    position + period.e
                                } else {
                                    info.d
                                }
                        }
                    } else {
                        positionChanged = false
                    }
                    // K is cleared before r0 so the next batch starts without a pending position
                    // flag.
                    player.K = false
                    player.r0(info, 1, player.L, false, positionChanged, player.J, positionDiscontinuity, -1)
                }
                return Unit
            }

            9 -> {
                val message = this.arg as n0_2
                try {
                    // Waits for any holder of the message's monitor before delivering.
                    synchronized(message) {}
                    try {
                        message.a.handleMessage(message.d, message.e)
                    } finally {
                        // message.b(true) runs in finally, so the message is marked even if
                        // handleMessage throws; an ExoPlaybackException is logged and rethrown
                        // wrapped in a RuntimeException.
                        message.b(true)
                    }
                    return Unit
                } catch (e: ExoPlaybackException) {
                    O3.a_2.r("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", e)
                    throw RuntimeException(e)
                }
            }

            10 -> {
                val result = (this.target as O3.t_2).d()
                (this.arg as N3.p_2).a(result)
                return Unit
            }

            11 -> {
                val provider = this.target as d1.f_2
                val listener = this.arg as J9.j_2
                (provider.b as x7.a_2).p().bringToFront()
                listener.a(provider)
                return Unit
            }

            12 -> {
                notifyStateChanged()
                return Unit
            }

            13 -> {
                val dispatcher = this.target as F8.b_2
                val ignored = C_2.a_4
                val player = (dispatcher.c as N2.w_2).a
                val videoSize = this.arg as P3.t_2
                // The size is stored in i0 first, then the event built from it is sent through
                // player.m with code 25.
                player.i0 = videoSize
                val event = A2.b_2(15, videoSize)
                player.m.c(25, event)
                return Unit
            }

            14 -> {
                notifyPlaybackChanged()
                return Unit
            }

            15 -> {
                ScreenScaleFrameLayout.applyScaleInfo(this.target as Context, this.arg as ScreenScaleFrameLayout)
                return Unit
            }

            16 -> {
                val view = this.target as Q3.l_2
                val oldTexture = view.g
                val oldSurface = view.h
                val texture = this.arg as SurfaceTexture
                // A new Surface wraps the incoming texture, and both replace g and h before any
                // listener is told.
                val surface = texture.let { Surface(texture) }
                view.g = texture
                view.h = surface
                // CopyOnWriteArrayList iterates over a snapshot, so listeners added or removed
                // during the loop do not change it.
                for (listener in view.a as CopyOnWriteArrayList<N2.w_2>) {
                    val player = listener.a
                    player.m0(surface)
                }
                // The old texture and surface are released only after every listener has switched
                // to the new surface, so none is left holding a released one.
                oldTexture?.release()
                oldSurface?.release()
                return Unit
            }

            17 -> {
                provideValue()
                return Unit
            }

            18 -> {
                addValue()
                return Unit
            }

            19 -> {
                val wrapper = this.target as R5.a_2
                // The priority and, when d is set, the StrictMode policy are applied to the
                // current thread before arg runs on it, and both stay in force on that thread
                // afterwards.
                Process.setThreadPriority(wrapper.c)
                wrapper.d.let {
                    if (it != null) {
                        StrictMode.setThreadPolicy(it)
                    }
                }
                (this.arg as Runnable).run()
                return Unit

            }

            20 -> {
                val callable = this.target as Callable<*>
                val future = (this.arg as d1.f_2).b as R5.h_2
                try {
                    // A result goes to future.j and any Exception goes to future.k; an Error is
                    // not caught and propagates.
                    future.j(callable.call())
                } catch (e: Exception) {
                    future.k(e)
                }
                return Unit
            }

            21 -> {
                val sharedValue = AlbumRepeatActivity.sharedValue
                val binding = this.arg as AlbumRepeatActivityBinding
                val height = binding.rvFolders.height
                (this.target as AlbumRepeatActivity).pendingCount = height
                // rvFolders is moved up by its full height, and that height is stored in
                // pendingCount; for example, a height of 600 gives translationY -600.
                binding.rvFolders.translationY = -height.toFloat()
                return
            }

            22 -> {
                val key = this.target as String
                val value = this.arg
                try {
                    val prefs = V7.a_2.h
                    // Nothing is written while V7.a_2.h is null, and any Throwable from the write
                    // goes to B_2.d instead of propagating.
                    if (prefs != null) {
                        a2_2.y(prefs, key, value, true)
                    }
                } catch (e: Throwable) {
                    B_2.d(e)
                }
                return Unit
            }

            23 -> {
                val observers = (this.target as B7.e_2).d as HashSet<*>
                // Every observer in the set receives arg, in no set order because the set is a
                // HashSet.
                for (observer in observers) {
                    (observer as androidx.lifecycle.Observer<Any?>).onChanged(this.arg)
                }
                return Unit

            }
            24 -> {
                val action = this.arg as Runnable
                val executor = this.target as androidx.appcompat.app.n_2
                try {
                    action.run()
                } finally {
                    // executor.b() runs in finally, so it happens even when the action throws.
                    executor.b()
                }
                return Unit
            }

            25 -> {
                // Kinds 25 and 26 hand the activity and their arg to appLovinFullscreen with tags
                // "c" and "a".
                val value = this.arg as Long?
                appLovinFullscreen("c", this.target as AppLovinFullscreenActivity, value)
                return
            }

            26 -> {
                appLovinFullscreen("a", this.target as AppLovinFullscreenActivity, this.arg as h2_2)
                return
            }

            // Kinds 27, 28 and every unmatched kind pass target and arg to the static methods a, t
            // and p of com.applovin.impl.adview.a_2.
            27 -> {
                com.applovin.impl.adview.a_2.a(this.target as com.applovin.impl.adview.a_2, this.arg as MotionEvent)
                return
            }

            28 -> {
                com.applovin.impl.adview.a_2.t(this.target as com.applovin.impl.adview.a_2, this.arg as WebView)
                return
            }

            else -> {
                com.applovin.impl.adview.a_2.p(this.target as com.applovin.impl.adview.a_2, this.arg as AppLovinAd)
                return
            }
        }
    }
}
