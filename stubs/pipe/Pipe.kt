// Stand-in for the RTP data channel types of ExoPlayer's RTSP module (exoplayer-rtsp, not a dependency
// here): only the members the app's copy of the factory names. A node opens no socket here.
package pipe

import java.io.Closeable

interface Pipe

interface PipeFactory {
    fun createPipe(bufferSize: Int): Pipe
}

class PipeNode : Pipe, Closeable {
    val queue = ArrayList<Any>()
    var other: PipeNode? = null

    /** The local port; the first queued value, as no socket is bound here. */
    fun height(): Int = queue.firstOrNull() as Int? ?: 0

    override fun close() {
    }
}
