/*
 * Chooses its behaviour by kind. Kind 1 writes a Map.Entry as two fields, key and value, inside
 * the object the caller has already opened. Kind 0 and every other kind throw an EncodingException
 * that names the object's canonical class name.
 */
package app.json.encoding;

import app.codec.ObjectEncoder;
import app.codec.ObjectEncoderContext;
import app.fields.MapEntryFields;

import com.google.firebase.encoders.EncodingException;

import java.io.IOException;
import java.util.Map;

public final class ValueEncoder implements ObjectEncoder {
    // 0: fallback that always fails, 1: writes a map entry as key and value fields
    public final int kind;
    public ValueEncoder(int kind) {
        this.kind = kind;
    }
    @Override
    public final void encode(Object obj, Object context) throws IOException {
        switch (kind) {
            case 0:
                throw new EncodingException(
                        "Couldn't find encoder for type " + obj.getClass().getCanonicalName());
            case 1:
                Map.Entry entry = (Map.Entry) obj;
                ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) context;
                Object key = entry.getKey();
                // Both fields go through add(FieldDescriptor, Object), so the key and the value
                // can be any type the context can encode, including nested maps.
                objectEncoderContext.add(MapEntryFields.KEY, key);
                objectEncoderContext.add(MapEntryFields.VALUE, entry.getValue());
                return;
            default:
                throw new EncodingException(
                        "Couldn't find encoder for type " + obj.getClass().getCanonicalName());
        }
    }
}
