// Stand-in for the media-source event types of the ExoPlayer copy inside the Google Mobile Ads SDK
// (play-services-ads, not served here): only the members the app's copy of its dispatch lambda names.
package playback

/** The period a media event belongs to. */
open class PlaybackPeriod

/** The data of one media event. */
open class AdValue

/** Told a media event of one window. */
interface PlaybackListener {
    fun onPlaybackEvent(windowIndex: Int, period: PlaybackPeriod?, data: AdValue?)
}
