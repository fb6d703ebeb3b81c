package app.recreate;

import android.app.Activity;
import android.os.Handler;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * The reflective handles of androidx.core.app.ActivityRecreator, whose relaunch the optimizer inlined
 * into DispatchTask (kind 2): that class is package-private in androidx.core, so its static fields are
 * read here once, by reflection. A handle the platform lacks stays null.
 */
public final class ActivityRecreateHelper {
    public static final Class<?> activityThreadClass = (Class<?>) read("activityThreadClass");
    public static final Method recreateMethod = (Method) read("requestRelaunchActivityMethod");
    public static final Method primaryStopHook = (Method) read("performStopActivity3ParamsMethod");
    public static final Method fallbackStopHook = (Method) read("performStopActivity2ParamsMethod");
    public static final Handler handler = (Handler) read("mainHandler");
    /** An activity's token (Activity.mToken). */
    public static final ActivityField activityRecords = new ActivityField((Field) read("tokenField"));
    /** An activity's ActivityThread (Activity.mMainThread). */
    public static final ActivityField activityThreads = new ActivityField((Field) read("mainThreadField"));

    private static Object read(String name) {
        try {
            Field field = Class.forName("androidx.core.app.ActivityRecreator").getDeclaredField(name);
            field.setAccessible(true);
            return field.get(null);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    /** One field of an activity; null when the field is missing or unreadable. */
    public static final class ActivityField {
        private final Field field;

        ActivityField(Field field) {
            this.field = field;
        }

        public Object get(Activity activity) {
            try {
                return field == null ? null : field.get(activity);
            } catch (IllegalAccessException e) {
                return null;
            }
        }
    }
}
