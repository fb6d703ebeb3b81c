package app.dispatch3

import java.io.InputStream
import java.io.OutputStream

object StreamCopier {
    /** Copies all of input to output through a buffer of bufferSize bytes; neither stream is closed. */
    @JvmStatic
    fun copy(input: InputStream, output: OutputStream, bufferSize: Int): Long = input.copyTo(output, bufferSize)
}
