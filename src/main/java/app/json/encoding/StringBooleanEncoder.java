/*
 * Writes a bare JSON value. Kind 0 casts the object to String; any other kind casts it to Boolean
 * and unboxes it.
 */
package app.json.encoding;

import app.codec.PrimitiveEncoder;
import app.codec.ValueContext;

import java.io.IOException;

public final class StringBooleanEncoder implements PrimitiveEncoder {
    // 0: String values, otherwise Boolean values
    public final int kind;
    public StringBooleanEncoder(int kind) {
        this.kind = kind;
    }
    @Override
    public final void encode(Object obj, Object context) throws IOException {
        switch (kind) {
            case 0:
                ((ValueContext) context).value((String) obj);
                return;
            default:
                ((ValueContext) context).value(((Boolean) obj).booleanValue());
                return;
        }
    }
}
