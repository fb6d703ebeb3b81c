/*
 * Writes Java values as JSON through android.util.JsonWriter. encodeValue picks a representation
 * by type in a fixed order and recurses into arrays, collections and maps. Map values go through
 * encodeField, which writes the name and applies the null rule. A value whose class has a
 * registered ObjectEncoder becomes a nested JSON object, and that encoder fills it by calling the
 * add overloads on this same writer.
 */
package app.json.encoding;

import app.codec.Encoder;
import app.codec.FieldDescriptor;
import app.codec.ObjectEncoder;
import app.codec.ObjectEncoderContext;
import app.codec.PrimitiveEncoder;
import app.codec.ValueContext;

import android.util.Base64;
import android.util.JsonWriter;

import com.google.firebase.encoders.EncodingException;

import java.io.IOException;
import java.io.Writer;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class JsonValueWriter implements ObjectEncoderContext, ValueContext {
    public final JsonWriter writer;
    /**
     * Lookup table keyed by exact class; a match makes the value a nested JSON object.
     */
    public final HashMap objectEncoders;
    /**
     * Lookup table keyed by exact class of encoders that write a bare value; it is checked only
     * after objectEncoders misses.
     */
    public final HashMap valueEncoders;
    /**
     * Used for any non-enum object that neither table matches.
     */
    public final ValueEncoder fallbackEncoder;
    /**
     * When true, encodeField drops null fields entirely instead of writing the name followed by
     * null.
     */
    public final boolean skipNulls;
    public final boolean active;

    public JsonValueWriter(
            Writer writer,
            HashMap objectEncoders,
            HashMap valueEncoders,
            ValueEncoder fallbackEncoder,
            boolean skipNulls) {
        this.active = true;
        this.writer = new JsonWriter(writer);
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
        this.skipNulls = skipNulls;
    }

    @Override
    public final ObjectEncoderContext add(FieldDescriptor fieldDescriptor, Object obj) throws IOException {
        encodeField(obj, fieldDescriptor.name);
        return this;
    }

    /**
     * Each primitive overload writes the name and the raw value directly, so it skips encodeField
     * and the skipNulls rule; a primitive can never be null.
     */
    @Override
    public final ObjectEncoderContext add(FieldDescriptor fieldDescriptor, boolean value) throws IOException {
        String name = fieldDescriptor.name;
        this.checkActive();
        JsonWriter jsonWriter = this.writer;
        jsonWriter.name(name);
        this.checkActive();
        jsonWriter.value(value);
        return this;
    }

    @Override
    public final ObjectEncoderContext add(FieldDescriptor fieldDescriptor, long value) throws IOException {
        String name = fieldDescriptor.name;
        this.checkActive();
        JsonWriter jsonWriter = this.writer;
        jsonWriter.name(name);
        this.checkActive();
        jsonWriter.value(value);
        return this;
    }

    @Override
    public final ObjectEncoderContext add(FieldDescriptor fieldDescriptor, int value) throws IOException {
        String name = fieldDescriptor.name;
        this.checkActive();
        JsonWriter jsonWriter = this.writer;
        jsonWriter.name(name);
        this.checkActive();
        jsonWriter.value(value);
        return this;
    }

    @Override
    public final ObjectEncoderContext add(FieldDescriptor fieldDescriptor, double value) throws IOException {
        String name = fieldDescriptor.name;
        this.checkActive();
        JsonWriter jsonWriter = this.writer;
        jsonWriter.name(name);
        this.checkActive();
        jsonWriter.value(value);
        return this;
    }

    @Override
    public final ValueContext value(String value) throws IOException {
        this.checkActive();
        this.writer.value(value);
        return this;
    }

    @Override
    public final ValueContext value(boolean value) throws IOException {
        this.checkActive();
        this.writer.value(value);
        return this;
    }

    /**
     * Type checks run in this order: null, Number, array, Collection, Map, objectEncoders,
     * valueEncoders, then enums. The order matters: an Integer is a Number and never reaches the
     * encoder tables, even if one is registered for it.
     */
    public final JsonValueWriter encodeValue(Object object) throws IOException {
        JsonWriter jsonWriter = this.writer;
        if (object == null) {
            jsonWriter.nullValue();
            return this;
        }
        if (object instanceof Number) {
            jsonWriter.value((Number) object);
            return this;
        }
        if (object.getClass().isArray()) {
            // A byte array is written as a single Base64 string rather than as a JSON array of
            // numbers.
            if (object instanceof byte[]) {
                byte[] bytes = (byte[]) object;
                this.checkActive();
                String encoded = Base64.encodeToString(bytes, 2);
                jsonWriter.value(encoded);
                return this;
            }
            // Primitive arrays are written element by element, while any other array recurses
            // through encodeValue, so nested arrays become nested JSON arrays.
            jsonWriter.beginArray();
            if (object instanceof int[]) {
                for (int item : (int[]) object) {
                    jsonWriter.value(item);
                }
            } else {
                int length;
                if (object instanceof long[]) {
                    long[] longs = (long[]) object;
                    length = longs.length;
                    int i = 0;
                    while (i < length) {
                        this.checkActive();
                        jsonWriter.value(longs[i]);
                        ++i;
                    }
                } else if (object instanceof double[]) {
                    for (double item : (double[]) object) {
                        jsonWriter.value(item);
                    }
                } else if (object instanceof boolean[]) {
                    for (boolean item : (boolean[]) object) {
                        jsonWriter.value(item);
                    }
                } else if (object instanceof Number[]) {
                    // Each element re-enters encodeValue, so a null entry becomes JSON null and
                    // every other entry takes the Number branch.
                    for (Number number : (Number[]) object) {
                        encodeValue(number);
                    }
                } else {
                    for (Object item : (Object[]) object) {
                        encodeValue(item);
                    }
                }
            }
            jsonWriter.endArray();
            return this;
        }
        if (object instanceof Collection) {
            jsonWriter.beginArray();
            for (Object next : (Collection) object) {
                encodeValue(next);
            }
            jsonWriter.endArray();
            return this;
        }
        if (object instanceof Map) {
            jsonWriter.beginObject();
            // Each entry goes through encodeField, so with skipNulls a null value drops its whole
            // key. A non-String key fails the cast, and the ClassCastException is rethrown as an
            // EncodingException that names the key and its class.
            for (Map.Entry entry : (Set<Map.Entry>) ((Map) object).entrySet()) {
                Object key = entry.getKey();
                try {
                    this.encodeField(entry.getValue(), (String) key);
                } catch (ClassCastException classCastException) {
                    throw new EncodingException(
                            String.format(
                                    "Only String keys are currently supported in maps, got %s of type %s instead.",
                                    key, key.getClass()),
                            classCastException);
                }
            }
            jsonWriter.endObject();
            return this;
        }
        // Lookup uses the exact runtime class, so a subclass of a registered type does not match
        // its parent's encoder.
        Encoder objectEncoder = (ObjectEncoder) this.objectEncoders.get(object.getClass());
        if (objectEncoder != null) {
            jsonWriter.beginObject();
            // The encoder emits its fields through this writer's add methods, between the
            // beginObject and endObject written here.
            objectEncoder.encode(object, this);
            jsonWriter.endObject();
            return this;
        }
        Encoder primitiveEncoder = (PrimitiveEncoder) this.valueEncoders.get(object.getClass());
        if (primitiveEncoder != null) {
            primitiveEncoder.encode(object, this);
            return this;
        }
        // Non-enum objects that match no table reach the fallback encoder, after an object has
        // already been opened.
        if (!(object instanceof Enum)) {
            jsonWriter.beginObject();
            this.fallbackEncoder.encode(object, this);
            // the fallback encoder is expected to throw
            throw null;
        }
        // Enums that implement IntEnum are written as their int value, and any other enum as its
        // constant name; for example, a constant RED is written as "RED".
        if (object instanceof IntEnum) {
            int value = ((IntEnum) object).getValue();
            this.checkActive();
            jsonWriter.value(value);
        } else {
            String jsonValue = ((Enum) object).name();
            this.checkActive();
            jsonWriter.value(jsonValue);
        }
        return this;
    }

    /**
     * With skipNulls on, a null value writes nothing, not even the name. With it off, the name is
     * followed by JSON null. A non-null value follows the same path in both cases: the name, then
     * encodeValue.
     */
    public final JsonValueWriter encodeField(Object value, String name) throws IOException {
        if (this.skipNulls) {
            if (value == null) {
                return this;
            }
            this.checkActive();
            this.writer.name(name);
            return this.encodeValue(value);
        }
        this.checkActive();
        this.writer.name(name);
        if (value == null) {
            this.writer.nullValue();
            return this;
        }
        return this.encodeValue(value);
    }

    /**
     * Called before writes and throws IllegalStateException when active is false.
     */
    public final void checkActive() {
        if (this.active) {
            return;
        }
        throw new IllegalStateException(
                "Parent context used since this context was created. Cannot use this context anymore.");
    }
}
