package app.gallery.player;

import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.google.android.exoplayer2.ui.StyledPlayerControlView;
import com.google.android.exoplayer2.ui.StyledPlayerView;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

// The optimizer inlined ExoPlayer UI code (DefaultTimeBar's scrubbing, StyledPlayerView's controller) into the
// player gesture callbacks; those members are private there, so they are reached by reflection.
public final class LibraryAccess {
    private LibraryAccess() {
    }

    /** A declared field of type, reached by reflection; app.cardview.LibraryAccess reads through it too. */
    public static Object get(Class<?> type, Object target, String name) {
        try {
            Field field = type.getDeclaredField(name);
            field.setAccessible(true);
            return field.get(target);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static Object call(Class<?> type, Object target, String name, Class<?>[] parameterTypes, Object... args) {
        try {
            Method method = type.getDeclaredMethod(name, parameterTypes);
            method.setAccessible(true);
            return method.invoke(target, args);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static StyledPlayerControlView controller(StyledPlayerView view) {
        return (StyledPlayerControlView) get(StyledPlayerView.class, view, "controller");
    }

    /** A DefaultTimeBar through its private scrubbing members; scrubbing is read when it is wrapped. */
    public static final class ScrubbingTimeBar {
        public final DefaultTimeBar bar;
        public final boolean scrubbing;

        public ScrubbingTimeBar(DefaultTimeBar bar) {
            this.bar = bar;
            this.scrubbing = (Boolean) get(DefaultTimeBar.class, bar, "scrubbing");
        }

        public long getScrubberPosition() {
            return (Long) call(DefaultTimeBar.class, bar, "getScrubberPosition", new Class<?>[0]);
        }

        public void startScrubbing(long position) {
            call(DefaultTimeBar.class, bar, "startScrubbing", new Class<?>[]{long.class}, position);
        }

        public void updateScrubbing(long position) {
            call(DefaultTimeBar.class, bar, "updateScrubbing", new Class<?>[]{long.class}, position);
        }

        public void update() {
            call(DefaultTimeBar.class, bar, "update", new Class<?>[0]);
        }

        public void stopScrubbing(boolean canceled) {
            call(DefaultTimeBar.class, bar, "stopScrubbing", new Class<?>[]{boolean.class}, canceled);
        }
    }
}
