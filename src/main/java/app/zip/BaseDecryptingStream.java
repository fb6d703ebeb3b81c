/*
 * Abstract InputStream for one zip entry: every read goes through a.a_2.G on the source, and when
 * bytes arrive the range is handed to the decryptor's i method. The decryptor comes from the
 * subclass's createDecryptor, which the constructor calls after source is set. That method may
 * therefore use readFully on the source, but it cannot rely on subclass fields unless they are
 * assigned before super. When copyBuffer exists, it keeps the bytes as they were before
 * decryptor.i runs.
 */
package app.zip;

import java.io.IOException;
import java.io.InputStream;
import java.io.PushbackInputStream;

public abstract class BaseDecryptingStream extends InputStream {
    public byte[] copyBuffer;
    public final Aa.b_2 decryptor;
    public final Ea.j_2 source;

    public final Fa.g fileHeader;

    public final byte[] singleByte = new byte[1];

    public BaseDecryptingStream(Ea.j_2 zipSource, Fa.g fileHeader, char[] password, int bufferSize) throws IOException {
        this.source = zipSource;
        this.decryptor = createDecryptor(fileHeader, password);
        this.fileHeader = fileHeader;
        // copyBuffer is created only when this check passes; otherwise it stays null and read
        // skips the copy. InflatingInputStream.pushBackRemaining reads from it.
        if (v.e_2.a(a.a_2.p(fileHeader), 2)) {
            this.copyBuffer = new byte[bufferSize];
        }
    }

    public abstract Aa.b_2 createDecryptor(Fa.g fileHeader, char[] password) throws IOException;

    @Override
    public final void close() throws IOException {
        this.source.close();
    }

    /**
     * Reads straight from the source's InputStream field a, so bytes taken here never pass through
     * the decryptor.
     */
    public final void readFully(byte[] buffer) throws IOException {
        InputStream in = this.source.a;
        int read = in.read(buffer);
        if (read == -1) {
            throw new IOException("Cannot read fully into byte buffer");
        }
        if (read != buffer.length) {
            int remaining = buffer.length - read;
            int chunk = 0;
            // Retry a limited number of times until the buffer is full.
            for (int attempt = 0; read < buffer.length && chunk != -1 && attempt < 15; attempt++) {
                // A zero-length read still uses up an attempt, and -1 ends the loop early; a
                // 12-byte buffer that gets 5 bytes and then 7 is complete after the first retry.
                chunk = in.read(buffer, read, remaining);
                if (chunk > 0) {
                    read += chunk;
                    remaining -= chunk;
                }
            }
            if (read != buffer.length) {
                throw new IOException("Cannot read fully into byte buffer");
            }
        }
    }

    /**
     * Empty hook; DelegatingInputStream forwards release here after any subclass clean-up.
     */
    public void release(PushbackInputStream pushbackInputStream) throws IOException {
    }

    @Override
    public int read() throws IOException {
        // Byte.toUnsignedInt turns a 0xFF byte into 255, so it is not mistaken for the -1
        // end-of-stream value.
        return read(this.singleByte) == -1 ? -1 : Byte.toUnsignedInt(this.singleByte[0]);
    }

    @Override
    public int read(byte[] buffer) throws IOException {
        return read(buffer, 0, buffer.length);
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        int readLength = a.a_2.G(this.source, buffer, offset, length);
        if (readLength > 0) {
            byte[] copy = this.copyBuffer;
            if (copy != null) {
                System.arraycopy(buffer, 0, copy, 0, readLength);
            }
            this.decryptor.i(offset, readLength, buffer);
        }
        return readLength;
    }
}
