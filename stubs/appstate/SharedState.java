/*
 * Stand-in for an internal of Play services (app set ID storage and its request queue), which the decompiled app names under this readable name and which no served
 * library has under it: DispatchTask's branch for it compiles against this.
 */
package appstate;

import android.content.Context;
import android.content.SharedPreferences;
import java.util.ArrayDeque;

public class SharedState {
    public Object context;
    public final ArrayDeque<Object> queue = new ArrayDeque<>();
    public Object current;

    public static SharedPreferences appSetPreferences(Context context) {
        return context.getSharedPreferences("app_set_id_storage", 0);
    }

    /** Takes the next queued request as the current one. */
    public void processNext() {
        current = queue.poll();
    }
}
