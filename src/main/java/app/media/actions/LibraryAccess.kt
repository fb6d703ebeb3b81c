package app.media.actions

import android.graphics.SurfaceTexture
import android.view.Surface
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import com.google.android.exoplayer2.video.spherical.SphericalGLSurfaceView
import java.lang.reflect.Field
import java.util.concurrent.CopyOnWriteArrayList

// The optimizer inlined library code (ProcessLifecycleOwner's delayed pause, SphericalGLSurfaceView's
// surface release, AppLovin's fullscreen step) into DispatchTask; the fields it reads are private in those libraries, so they are
// reached by reflection under the names the merged code uses.
// The analytics collector's period queue, typed without its element type as the merged code reads it.
internal typealias TrackList = com.google.common.collect.ImmutableList<*>

private fun field(type: Class<*>, name: String): Field = type.getDeclaredField(name).apply { isAccessible = true }

internal val ProcessLifecycleOwner.a: Int get() = field(ProcessLifecycleOwner::class.java, "startedCounter").getInt(this)
internal val ProcessLifecycleOwner.b: Int get() = field(ProcessLifecycleOwner::class.java, "resumedCounter").getInt(this)
internal var ProcessLifecycleOwner.c: Boolean get() = field(ProcessLifecycleOwner::class.java, "pauseSent").getBoolean(this); set(v) = field(ProcessLifecycleOwner::class.java, "pauseSent").setBoolean(this, v)
internal var ProcessLifecycleOwner.d: Boolean get() = field(ProcessLifecycleOwner::class.java, "stopSent").getBoolean(this); set(v) = field(ProcessLifecycleOwner::class.java, "stopSent").setBoolean(this, v)
internal val ProcessLifecycleOwner.f: LifecycleRegistry get() = field(ProcessLifecycleOwner::class.java, "registry").get(this) as LifecycleRegistry

internal var SphericalGLSurfaceView.surface: Surface? get() = field(SphericalGLSurfaceView::class.java, "surface").get(this) as Surface?; set(v) = field(SphericalGLSurfaceView::class.java, "surface").set(this, v)
internal var SphericalGLSurfaceView.surfaceTexture: SurfaceTexture? get() = field(SphericalGLSurfaceView::class.java, "surfaceTexture").get(this) as SurfaceTexture?; set(v) = field(SphericalGLSurfaceView::class.java, "surfaceTexture").set(this, v)
internal val SphericalGLSurfaceView.players: CopyOnWriteArrayList<*> get() = field(SphericalGLSurfaceView::class.java, "videoSurfaceListeners").get(this) as CopyOnWriteArrayList<*>
// A surface listener is the player's own component listener: dropping its surface clears the player's video output.
internal val SphericalGLSurfaceView.VideoSurfaceListener.player: SphericalGLSurfaceView.VideoSurfaceListener get() = this
internal fun SphericalGLSurfaceView.VideoSurfaceListener.setVideoOutput(output: Surface?) { SphericalGLSurfaceView.VideoSurfaceListener::class.java.getMethod("onVideoSurfaceDestroyed", Surface::class.java).invoke(this, output) }

internal fun com.applovin.adview.AppLovinFullscreenActivity.b() { com.applovin.adview.AppLovinFullscreenActivity::class.java.getDeclaredMethod("b").apply { isAccessible = true }.invoke(this) }

// the scheduling lambda of datatransport's WorkInitializer runs under its private guard (the SQLite event store).
internal val com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer.eventStore: Any? get() = field(com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer::class.java, "guard").get(this)
// emoji2's font loader builds its typeface through TypefaceCompat's private implementation (sTypefaceCompatImpl), which TypefaceCompat.createFromFontInfo calls.
internal object TypefaceFactory { val impl get() = this; fun createTypeface(context: android.content.Context, fonts: Array<androidx.core.provider.FontsContractCompat.FontInfo>, style: Int): android.graphics.Typeface? = androidx.core.graphics.TypefaceCompat.createFromFontInfo(context, null, fonts, style) }

// DefaultAnalyticsCollector's bandwidth-sample and release lambdas (DispatchTask 15, 16) read its private
// period tracker and listener set and call its private/protected event-time and send members.
private fun collectorMethod(name: String, vararg types: Class<*>) = com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector::class.java.getDeclaredMethod(name, *types).apply { isAccessible = true }
internal val com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector.periodTracker: Any? get() = field(com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector::class.java, "mediaPeriodQueueTracker").get(this)
internal val com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector.eventDispatcher: Any? get() = field(com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector::class.java, "listeners").get(this)
internal fun com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector.eventTimeFor(periodId: Any?) = collectorMethod("generateEventTime", com.google.android.exoplayer2.source.MediaSource.MediaPeriodId::class.java).invoke(this, periodId) as com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime
internal fun com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector.currentEventTime() = collectorMethod("generateCurrentPlayerMediaPeriodEventTime").invoke(this) as com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime
internal fun com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector.sendEvent(eventTime: com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime, eventFlag: Int, event: com.google.android.exoplayer2.util.ListenerSet.Event<com.google.android.exoplayer2.analytics.AnalyticsListener>) { collectorMethod("sendEvent", com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime::class.java, Int::class.javaPrimitiveType!!, com.google.android.exoplayer2.util.ListenerSet.Event::class.java).invoke(this, eventTime, eventFlag, event) }
