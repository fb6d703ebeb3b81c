package app.codec;

import java.io.IOException;

/**
 * Fluent writer in which each call returns a writer, so name and value calls chain.
 */
public interface JsonWriter2 {
    JsonWriter2 name2(String name) throws IOException;

    JsonWriter2 value(boolean value) throws IOException;
}
