package sql.typeadapters;

import com.google.gson.TypeAdapterFactory;

/**
 * <p>Type adapters for more specific types such as SQL types: {@link java.sql.Timestamp},
 * {@link java.sql.Date}, and {@link java.sql.Time}.
 *
 * <p>If java.sql types are not available, we simply ignore them rather than
 * depending on java.sql classes.
 */
public abstract class SqlTypeAdapters {
    /**
     * Decided once, at class initialization, by probing for java.sql.Date.
     */
    public static final boolean available;

    static {
        boolean delegate;
        try {
            Class.forName("java.sql.Date");
            delegate = true;
        } catch (ClassNotFoundException e) {
            delegate = false;
        }
        available = delegate;
    }

    public static TypeAdapterFactory dateFactory;

    public static TypeAdapterFactory timeFactory;

    public static SqlTimestampTypeAdapterFactory timestampFactory;

    static {
        // When java.sql is absent all three factories stay null, so callers must check available,
        // or check for null, before registering them.
        if (available) {
            dateFactory = SqlDateTypeAdapter.factory;
            timeFactory = SqlTimeTypeAdapter.factory;
            timestampFactory = SqlTimestampTypeAdapter.factory;
        } else {
            dateFactory = null;
            timeFactory = null;
            timestampFactory = null;
        }
    }
}
