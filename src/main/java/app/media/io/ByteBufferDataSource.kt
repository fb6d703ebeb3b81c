package app.media.io

import android.media.MediaDataSource
import java.nio.ByteBuffer

/** Video data held in memory, read by position. */
class ByteBufferDataSource(private val data: ByteBuffer) : MediaDataSource() {
    override fun readAt(position: Long, buffer: ByteArray, offset: Int, size: Int): Int {
        if (position >= data.limit()) return -1
        data.position(position.toInt())
        val count = minOf(size, data.remaining())
        data.get(buffer, offset, count)
        return count
    }

    override fun getSize(): Long = data.limit().toLong()

    override fun close() {}
}
