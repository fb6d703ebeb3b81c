/*
 * Stand-in for the PLAY response of ExoPlayer's RTSP module (exoplayer-rtsp, not a dependency
 * here): its range and the RTP-Info of each track.
 */
package response

import com.google.common.collect.ImmutableList

class PlayResponse(@JvmField val timing: Any?, @JvmField val trackTimings: ImmutableList<*>)
