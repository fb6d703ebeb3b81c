/*
 * Stand-ins for internals of ExoPlayer's RTSP module (exoplayer-rtsp: not a dependency here, and its
 * session, track and loader classes are package-private): only the state that the app's copy of
 * the RTSP client's DESCRIBE and PLAY handling reads and writes. Nothing plays RTSP here.
 */
package rtsp

import android.net.Uri
import android.os.Handler
import android.os.Looper
import com.google.android.exoplayer2.ParserException
import com.google.common.collect.ImmutableList

/** A server response: its parsed body. */
class DataFetcherResult(@JvmField val payload: Any?)

/** A session description: its session attributes and media descriptions. */
class SessionDescription(@JvmField val attributes: Map<String, String>, @JvmField val mediaDescriptions: ImmutableList<*>)

/** The RTP payload mapping of a media description. */
class RtpMapping(@JvmField val encoding: String)

/** One media description of a session. */
class MediaTrack(@JvmField val mapping: RtpMapping)

/** A playable track: its media description and the session URI. */
class TrackInfo(@JvmField val track: MediaTrack, @JvmField val uri: Uri)

/** An NPT range of the session, in milliseconds. */
class TimeRange(@JvmField val startMs: Long, @JvmField val endMs: Long) {
    companion object {
        @JvmField
        val DEFAULT = TimeRange(0L, -9223372036854775807L)

        /** Parses "npt=start-end" with times in seconds; an open end stays unset. */
        @JvmStatic
        @Throws(ParserException::class)
        fun parse(range: String): TimeRange {
            val match = Regex("npt=([.\\d]+)-([.\\d]*)").matchEntire(range)
                ?: throw ParserException.createForMalformedManifest(range, null)
            val start = (match.groupValues[1].toDouble() * 1000).toLong()
            val end = match.groupValues[2].let { if (it.isEmpty()) -9223372036854775807L else (it.toDouble() * 1000).toLong() }
            return TimeRange(start, end)
        }
    }
}

/** A PLAY response: its range and the RTP-Info of each track. */
class TrackUpdate(@JvmField val uri: Uri, @JvmField val rtpTimestamp: Long, @JvmField val sequenceNumber: Int)

/** The listeners of the client: the session's and the playback's, both reporting to one period. */
class SessionListener(@JvmField val period: Any?) {
    fun onError(message: String, cause: Throwable?) {
    }
}

/** The RTSP client: its state, URI and listeners. */
class TrackController(@JvmField val uri: Uri, @JvmField val sessionListener: SessionListener, @JvmField val playbackListener: SessionListener) {
    @JvmField var state = 0
    @JvmField var described = false
    @JvmField var keepAlive: SessionTimeout? = null
    @JvmField var seekTargetUs = -9223372036854775807L
}

/** The keep-alive of a session: posted once on its handler. */
class SessionTimeout(@JvmField val controller: TrackController) : Runnable {
    @JvmField var started = false
    @JvmField val handler = Handler(Looper.getMainLooper())

    override fun run() {
    }
}

/** The timeline of a session. */
class RtspSession {
    @JvmField var durationUs = -9223372036854775807L
    @JvmField var seekable = false
    @JvmField var live = true
    @JvmField var placeholder = true

    fun refresh() {
    }
}

/** A holder of the session timeline. */
class SessionHolder(@JvmField val payload: Any?)

/** The output of one RTP track. */
class TrackOutputState {
    @JvmField var locked = false
    @JvmField var firstTimestamp = -9223372036854775807L
    @JvmField var firstSequence = -1
}

/** The sample source of one track. */
class SampleTrack {
    @JvmField val output = TrackOutputState()
    @JvmField var positionUs = 0L
    @JvmField var timestamp = 0L
}

/** A track's loadable: its URI and samples. */
class TrackEntryRef(private val uri: Uri) {
    @JvmField val sampleTrack = SampleTrack()

    fun getUri(): Uri = uri
}

/** One track of the media period. */
class TrackEntry(@JvmField val state: TrackState, @JvmField val info: TrackInfo, @JvmField val index: Int, @JvmField val dataFactory: Any?) {
    @JvmField var released = false
    @JvmField val track = TrackEntryRef(info.uri)

    fun start() {
    }
}

/** The media period: its tracks and seek state. */
class TrackState(@JvmField val dataFactory: Any?, private val session: SessionHolder) {
    @JvmField val entries = ArrayList<Any?>()
    @JvmField var retried = false
    private val selected = ArrayList<Any?>()
    private var requestedSeek = -9223372036854775807L
    private var pendingSeek = -9223372036854775807L
    private var pendingPosition = -9223372036854775807L

    fun seekToUs(positionUs: Long) {
        requestedSeek = positionUs
        pendingSeek = positionUs
    }

    companion object {
        @JvmStatic fun sessionHolder(state: TrackState): SessionHolder = state.session
        @JvmStatic fun selectedTracks(state: TrackState): List<Any?> = state.selected
        @JvmStatic fun isSeekPending(state: TrackState): Boolean = state.pendingSeek != -9223372036854775807L
        @JvmStatic fun resetSeek(state: TrackState) {
            state.pendingSeek = -9223372036854775807L
            state.requestedSeek = -9223372036854775807L
        }
        @JvmStatic fun resumeLoading(state: TrackState) {
        }
        @JvmStatic fun updateLoading(state: TrackState) {
        }
        @JvmStatic fun requestedSeekUs(state: TrackState): Long = state.requestedSeek
        @JvmStatic fun pendingSeekUs(state: TrackState): Long = state.pendingSeek
        @JvmStatic fun pendingPositionUs(state: TrackState): Long = state.pendingPosition
    }
}
