// Stand-in for an internal service of the Google Mobile Ads SDK (play-services-ads, not served here)
// that starts its logging upload task: only the members the app names. No upload runs here.
package app.core.logging;

import android.content.Context;

public class LoggingService {
    public Context context;
    public Object settings;
    public Object options;
    public EventSink eventLogger;

    /** The upload task for these settings; here it does nothing when executed. */
    public static Task createTask(Context context, Object settings, boolean flag, Object options) {
        return () -> { };
    }

    public interface Task {
        void execute();
    }

    /** Records an SDK event code with its elapsed time and error. */
    public interface EventSink {
        void logEvent(int code, long elapsedMillis, Throwable error);
    }
}
