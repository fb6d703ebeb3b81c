package app.media.io

/** Takes length bytes of data from offset and says how many it used. */
interface BufferProcessor {
    fun process(offset: Int, length: Int, data: ByteArray): Int
}
