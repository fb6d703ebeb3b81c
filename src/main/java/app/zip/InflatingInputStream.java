/*
 * Decompresses the output of a BaseDecryptingStream with java.util.zip.Inflater: read feeds the
 * inflater from that stream in inputBuffer-sized chunks until it yields bytes, finishes or needs a
 * dictionary. pushBackRemaining returns input the inflater did not consume to a
 * PushbackInputStream, using the raw copy in the decrypting stream's copyBuffer. It must run
 * before release, because release ends the inflater and sets it to null.
 */
package app.zip;

import java.io.EOFException;
import java.io.IOException;
import java.io.PushbackInputStream;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

public final class InflatingInputStream extends DelegatingInputStream {

    public Inflater inflater;

    public byte[] inputBuffer;

    public int lastReadLength;

    public byte[] singleByteBuffer;

    public InflatingInputStream(BaseDecryptingStream baseDecryptingStream) {
        super(baseDecryptingStream);
    }

    @Override
    public final void close() throws IOException {
        Inflater inflater = this.inflater;
        if (inflater != null) {
            inflater.end();
        }
        super.close();
    }

    @Override
    public final void pushBackRemaining(PushbackInputStream pushbackInputStream) throws IOException {
        int remaining = this.inflater.getRemaining();
        if (remaining > 0) {
            // The unconsumed bytes are the tail of the last chunk read: with lastReadLength 4096
            // and 100 remaining, copyBuffer positions 3996 to 4095 are unread.
            pushbackInputStream.unread(this.decryptingStream.copyBuffer, this.lastReadLength - remaining, remaining);
        }
    }

    @Override
    public final void release(PushbackInputStream pushbackInputStream) throws IOException {
        Inflater inflater = this.inflater;
        if (inflater != null) {
            inflater.end();
            // Setting the field to null lets close skip a second end call on an inflater that was
            // already released.
            this.inflater = null;
        }
        super.release(pushbackInputStream);
    }

    @Override
    public final int read() throws IOException {
        int read;
        byte[] buffer = this.singleByteBuffer;
        if (read(buffer, 0, buffer.length) == -1) {
            read = -1;
        } else {
            read = this.singleByteBuffer[0] & 0xff;
        }
        return read;
    }

    @Override
    public final int read(byte[] buffer) throws IOException {
        return read(buffer, 0, buffer.length);
    }

    @Override
    public final int read(byte[] buffer, int offset, int length) throws IOException {
        while (true) {
            try {
                int inflate = this.inflater.inflate(buffer, offset, length);
                if (inflate != 0) {
                    return inflate;
                }
                // A finished or dictionary-needing inflater ends the stream with -1 instead of
                // reading more input.
                if (this.inflater.finished() || this.inflater.needsDictionary()) {
                    break;
                } else if (this.inflater.needsInput()) {
                    byte[] input = this.inputBuffer;
                    int inputLength = input.length;
                    int read = this.decryptingStream.read(input, 0, inputLength);
                    // Kept so that pushBackRemaining can find the unconsumed tail of this chunk.
                    this.lastReadLength = read;
                    if (read != -1) {
                        this.inflater.setInput(input, 0, read);
                    } else {
                        throw new EOFException("Unexpected end of input stream");
                    }
                }
            } catch (DataFormatException e) {
                // Corrupt compressed data reaches callers as an IOException.
                throw new IOException(e);
            }
        }
        return -1;
    }
}
