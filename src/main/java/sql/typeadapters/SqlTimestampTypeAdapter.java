/*
 * Handles java.sql.Timestamp for Gson by delegating to the java.util.Date adapter that the factory
 * obtains from Gson.
 */
package sql.typeadapters;

import java.io.IOException;
import java.sql.Timestamp;
import java.util.Date;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

public final class SqlTimestampTypeAdapter extends TypeAdapter<Timestamp> {
    public static final SqlTimestampTypeAdapterFactory factory = new SqlTimestampTypeAdapterFactory();

    public final TypeAdapter<Date> delegate;

    public SqlTimestampTypeAdapter(TypeAdapter<Date> delegate) {
        this.delegate = delegate;
    }

    @Override public Timestamp read(final JsonReader in) throws IOException {
        // Use the injected Date adapter
        Date date = delegate.read(in);
        // A null from the delegate stays null; otherwise its millisecond time becomes the
        // Timestamp.
        return date != null ? new Timestamp(date.getTime()) : null;
    }

    @Override public void write(final JsonWriter out, final Timestamp value) throws IOException {
        // A Timestamp is a Date, so it goes straight to the delegate.
        delegate.write(out, value);
    }
}
