package sql.typeadapters;

import java.sql.Timestamp;
import java.util.Date;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

public class SqlTimestampTypeAdapterFactory implements TypeAdapterFactory {
    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
        // Only the exact raw type matches. Subclasses of Timestamp fall through to other
        // factories.
        if (typeToken.getRawType() == Timestamp.class) {
            // Uses whatever adapter this Gson instance resolves for java.util.Date, including one
            // registered by the caller.
            TypeAdapter<Date> dateTypeAdapter = gson.getAdapter(Date.class);
            // Create our custom adapter for java.sql.Timestamp using the injected Date adapter
            return (TypeAdapter<T>) new SqlTimestampTypeAdapter(dateTypeAdapter);
        }
        return null; // Nope, this factory does not handle other types
    }
}
