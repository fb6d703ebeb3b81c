package app.codec;

import java.io.IOException;

/**
 * Contract for writing an object using a caller-supplied context, possibly failing with
 * IOException.
 */
public interface Encoder {
    void encode(Object obj, Object context) throws IOException;
}
