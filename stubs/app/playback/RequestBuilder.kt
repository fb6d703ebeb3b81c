/*
 * Stand-in for the ListenerSet.Event lambdas of ExoPlayer's DefaultAnalyticsCollector (exoplayer-core 2.19):
 * 18 is onPlayerReleased, 19 onBandwidthEstimate. The decompiled DispatchTask names them under this name
 * and keeps only their number, not the event data they carry, so a listener is told nothing; nothing in
 * the app creates the tasks that send them.
 */
package app.playback

import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.util.ListenerSet

class RequestBuilder(val kind: Int) : ListenerSet.Event<AnalyticsListener> {
    override fun invoke(listener: AnalyticsListener) {}
}
