package app.recreate;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;

/**
 * ActivityRecreator's LifecycleCheckCallbacks for one activity being relaunched (package-private in
 * androidx.core, so it is made and fed by reflection): it queues the old activity's stop when the
 * relaunch skips it.
 */
public final class RecreateCallback implements Application.ActivityLifecycleCallbacks {
    private static final String NAME = "androidx.core.app.ActivityRecreator$LifecycleCheckCallbacks";
    private final Application.ActivityLifecycleCallbacks checks;

    public RecreateCallback(Activity activity) throws ReflectiveOperationException {
        Constructor<?> constructor = Class.forName(NAME).getDeclaredConstructor(Activity.class);
        constructor.setAccessible(true);
        checks = (Application.ActivityLifecycleCallbacks) constructor.newInstance(activity);
    }

    /** The token of the activity whose relaunch is under way. */
    public void setCurrentlyRecreatingToken(Object token) throws ReflectiveOperationException {
        Field field = Class.forName(NAME).getDeclaredField("currentlyRecreatingToken");
        field.setAccessible(true);
        field.set(checks, token);
    }

    @Override public void onActivityCreated(Activity activity, Bundle savedInstanceState) { checks.onActivityCreated(activity, savedInstanceState); }
    @Override public void onActivityStarted(Activity activity) { checks.onActivityStarted(activity); }
    @Override public void onActivityResumed(Activity activity) { checks.onActivityResumed(activity); }
    @Override public void onActivityPaused(Activity activity) { checks.onActivityPaused(activity); }
    @Override public void onActivityStopped(Activity activity) { checks.onActivityStopped(activity); }
    @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) { checks.onActivitySaveInstanceState(activity, outState); }
    @Override public void onActivityDestroyed(Activity activity) { checks.onActivityDestroyed(activity); }
}
