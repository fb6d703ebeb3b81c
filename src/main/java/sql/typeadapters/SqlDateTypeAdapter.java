/*
 * Reads and writes java.sql.Date as strings in the "MMM d, yyyy" pattern for Gson, with JSON null
 * mapped to null both ways. The factory returns an adapter only when the requested raw type is
 * exactly java.sql.Date, so subclasses get null and fall to other factories. Each adapter owns one
 * SimpleDateFormat, which is not thread-safe, so every parse and format holds the adapter's lock.
 */
package sql.typeadapters;

import com.google.gson.JsonSyntaxException;

import java.io.IOException;
import java.sql.Date;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.TimeZone;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

public final class SqlDateTypeAdapter extends TypeAdapter<Date> {
    public static final TypeAdapterFactory factory = new TypeAdapterFactory() {
        @Override public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
            return typeToken.getRawType() == Date.class ? (TypeAdapter<T>) new SqlDateTypeAdapter() : null;
        }
    };

    /**
     * Built with the default locale and time zone, so month names and where a day begins depend on
     * the device settings.
     */
    public final SimpleDateFormat format = new SimpleDateFormat("MMM d, yyyy");

    private SqlDateTypeAdapter() {
    }

    @Override public Date read(final JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        final String s = in.nextString();
        synchronized (this) {
            // The format's time zone is restored in finally, whether parsing succeeds or throws.
            TimeZone originalTimeZone = format.getTimeZone();
            try {
                java.util.Date date = format.parse(s);
                return new Date(date.getTime());
            } catch (final ParseException e) {
                // Unparseable text becomes Gson's JsonSyntaxException, naming the value and its
                // JSON path and keeping the ParseException as cause.
                throw new JsonSyntaxException("Failed parsing '" + s + "' as SQL Date; at path " + in.getPreviousPath(), e);
            } finally {
                format.setTimeZone(originalTimeZone);
            }
        }
    }

    @Override public void write(final JsonWriter out, final Date value) throws IOException {
        if (value == null) {
            out.nullValue();
            return;
        }
        final String dateFormatAsString;
        synchronized (this) {
            dateFormatAsString = format.format(value);
        }
        out.value(dateFormatAsString);
    }
}
