package ads;

import app.core.logging.DelegateHolder;
import logging.LoggerRegistry;
import app.media.actions.AdConfigSupplier;
import util.TaskRunner;

/**
 * Completion callback given to MobileAdsSettingManager. It runs queued in the manager's pending
 * list, or directly when initialization already finished.
 */
public final class AdMobInitializer {
    public final void onInitComplete() {
        boolean wasEnabled = InterstitialManager.enabled;
        // The enabled flag is set and the AdConfigSupplier task is posted while
        // InterstitialManager.lock is held.
        synchronized (InterstitialManager.lock) {
            InterstitialManager.enabled = true;
            LoggerRegistry.instance.getClass();
            if (DelegateHolder.hasLoggers()) {
                DelegateHolder[] loggers = LoggerRegistry.loggers;
                String msg = null;
                for (DelegateHolder delegate : loggers) {
                    // The message is built once, by the first logger, and reused for the rest.
                    if (msg == null) {
                        delegate.getClass();
                        if (DelegateHolder.hasLoggers()) {
                            msg = "Admob:: init: MobileAds.initialize complete";
                        }
                    }
                    delegate.logMessage(3, msg, null);
                }
            }
            TaskRunner.runOnMain(new AdConfigSupplier(20));
        }
    }
}
