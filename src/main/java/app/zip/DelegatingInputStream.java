/*
 * Abstract InputStream that forwards reads, close and release to a BaseDecryptingStream, giving
 * subclasses such as InflatingInputStream a place to transform data between that stream and the
 * caller.
 */
package app.zip;

import java.io.IOException;
import java.io.InputStream;
import java.io.PushbackInputStream;

public abstract class DelegatingInputStream extends InputStream {

    public final BaseDecryptingStream decryptingStream;

    public final byte[] singleByte = new byte[1];

    public DelegatingInputStream(BaseDecryptingStream baseDecryptingStream) {
        this.decryptingStream = baseDecryptingStream;
    }

    @Override
    public void close() throws IOException {
        this.decryptingStream.close();
    }

    @Override
    public int read() throws IOException {
        // Masking with 0xff keeps a 0xFF byte at 255 instead of -1, which would read as end of
        // stream.
        return read(this.singleByte) == -1 ? -1 : this.singleByte[0] & 0xff;
    }

    @Override
    public int read(byte[] buffer) throws IOException {
        return read(buffer, 0, buffer.length);
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        return this.decryptingStream.read(buffer, offset, length);
    }

    /**
     * Subclasses free their own resources first and then call this, so the decrypting stream's
     * hook also runs.
     */
    public void release(PushbackInputStream pushbackInputStream) throws IOException {
        this.decryptingStream.release(pushbackInputStream);
    }

    // Nothing is buffered here, so there is nothing to push back.
    public void pushBackRemaining(PushbackInputStream pushbackInputStream) throws IOException {
    }
}
