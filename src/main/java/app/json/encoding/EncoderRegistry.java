/*
 * Holds the encoder tables used for JSON output. The constructor fills builtInEncoders with the
 * shared String, Boolean and Date encoders, and register adds caller encoders to userEncoders. A
 * class sits in at most one of the two maps, because each insert into one map removes that class
 * from the other.
 */
package app.json.encoding;

import app.codec.ObjectEncoder;
import app.config.EncoderConfig;

import java.util.Date;
import java.util.HashMap;

public final class EncoderRegistry implements EncoderConfig {
    public static final ValueEncoder fallbackEncoder;
    public static final StringBooleanEncoder stringEncoder;
    public static final StringBooleanEncoder booleanEncoder;
    public static final DateEncoder dateEncoder;
    public final HashMap userEncoders;
    public final HashMap builtInEncoders;
    public final ValueEncoder defaultFallbackEncoder = fallbackEncoder;
    public boolean emitNulls = false;

    static {
        fallbackEncoder = new ValueEncoder(0);
        stringEncoder = new StringBooleanEncoder(0);
        booleanEncoder = new StringBooleanEncoder(1);
        dateEncoder = new DateEncoder();
    }

    public EncoderRegistry() {
        HashMap hashMap = new HashMap();
        this.userEncoders = new HashMap();
        this.builtInEncoders = hashMap;
        hashMap.put(String.class, stringEncoder);
        this.userEncoders.remove(String.class);
        this.builtInEncoders.put(Boolean.class, booleanEncoder);
        this.userEncoders.remove(Boolean.class);
        this.builtInEncoders.put(Date.class, dateEncoder);
        this.userEncoders.remove(Date.class);
    }

    @Override
    public final EncoderConfig register(Class cls, ObjectEncoder objEnc) {
        this.userEncoders.put(cls, objEnc);
        // Removing the class here lets a registered encoder replace a built-in one; for example,
        // registering Date.class drops dateEncoder for that registry.
        this.builtInEncoders.remove(cls);
        return this;
    }
}
