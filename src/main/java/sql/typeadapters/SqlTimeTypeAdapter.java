/*
 * Reads and writes java.sql.Time as strings in the "hh:mm:ss a" pattern for Gson, with JSON null
 * mapped to null both ways. The factory returns an adapter only for the exact raw type
 * java.sql.Time. Each adapter owns one SimpleDateFormat, which is not thread-safe, so parse and
 * format run under the adapter's lock.
 */
package sql.typeadapters;

import com.google.gson.JsonSyntaxException;

import java.io.IOException;
import java.sql.Time;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

public final class SqlTimeTypeAdapter extends TypeAdapter<Time> {
    public static final TypeAdapterFactory factory = new TypeAdapterFactory() {
        @Override public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
            return typeToken.getRawType() == Time.class ? (TypeAdapter<T>) new SqlTimeTypeAdapter() : null;
        }
    };

    /**
     * hh is the 1–12 hour and a the AM/PM marker, so 2:05:09 in the afternoon is written "02:05:09
     * PM" in an English locale.
     */
    public final SimpleDateFormat format = new SimpleDateFormat("hh:mm:ss a");

    private SqlTimeTypeAdapter() {
    }

    @Override public Time read(final JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        final String s = in.nextString();
        synchronized (this) {
            final TimeZone originalTimeZone = format.getTimeZone();
            try {
                // The pattern has no date fields, so the parsed value falls on SimpleDateFormat's
                // default day and only its time of day is meaningful.
                final Date date = format.parse(s);
                return new Time(date.getTime());
            } catch (final ParseException e) {
                throw new JsonSyntaxException("Failed parsing '" + s + "' as SQL Time; at path " + in.getPreviousPath(), e);
            } finally {
                // The format's time zone is restored whether parsing succeeds or fails.
                format.setTimeZone(originalTimeZone);
            }
        }
    }

    @Override public void write(final JsonWriter out, final Time value) throws IOException {
        if (value == null) {
            out.nullValue();
            return;
        }
        final String timeFormatAsString;
        synchronized (this) {
            timeFormatAsString = format.format(value);
        }
        out.value(timeFormatAsString);
    }
}
