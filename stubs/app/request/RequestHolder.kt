/*
 * Stand-in for ExoPlayer's BandwidthMeter.EventListener.EventDispatcher.HandlerAndListener (exoplayer-core
 * 2.19, package-private there), whose bandwidth-sample lambda the decompiled DispatchTask (kind 15) holds:
 * the listener it posts to, the analytics collector. Nothing in the app creates one.
 */
package app.request

import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector

class RequestHolder(val target: DefaultAnalyticsCollector)
