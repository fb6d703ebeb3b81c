package app.view;

import com.bumptech.glide.manager.ConnectivityMonitor;

/**
 * Glide's pre-API-24 connectivity monitor keeps its listener in a package-private field, which the
 * merged DispatchTask reads; it is reached here by reflection.
 */
final class LibraryAccess {
    static ConnectivityMonitor.ConnectivityListener listener(Object monitor) {
        try {
            java.lang.reflect.Field field = monitor.getClass().getDeclaredField("listener");
            field.setAccessible(true);
            return (ConnectivityMonitor.ConnectivityListener) field.get(monitor);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
