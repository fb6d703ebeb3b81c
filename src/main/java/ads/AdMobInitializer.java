/*
 * Runs when Mobile Ads initialization finishes: under InterstitialManager.lock it turns
 * InterstitialManager.enabled on, writes a line to the registered loggers, and schedules a preload
 * on the main thread through MainThreadRunner. AdsInitCoroutine passes an instance of it to
 * MobileAds.initialize.
 */
package ads;

import app.core.logging.DelegateHolder;
import logging.LoggerRegistry;
import app.media.actions.AdConfigSupplier;
import app.scope.MainThreadRunner;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import kotlin.Unit;

/**
 * Completion callback given to MobileAds.initialize: marks the ads as initialised and loads the
 * units asked for before that.
 */
public final class AdMobInitializer implements OnInitializationCompleteListener {
    @Override
    public final void onInitializationComplete(InitializationStatus status) {
        boolean wasEnabled = InterstitialManager.enabled;
        // Taking InterstitialManager.lock means the flag changes only while no other holder of
        // that lock is inside its block.
        synchronized (InterstitialManager.lock) {
            InterstitialManager.enabled = true;
            LoggerRegistry.instance.getClass();
            if (DelegateHolder.hasLoggers()) {
                DelegateHolder[] loggers = LoggerRegistry.loggers;
                String msg = null;
                // The message is built once, at the first logger, and the same string then goes to
                // every logger at priority 3.
                for (DelegateHolder delegate : loggers) {
                    if (msg == null) {
                        delegate.getClass();
                        if (DelegateHolder.hasLoggers()) {
                            msg = "Admob:: init: MobileAds.initialize complete";
                        }
                    }
                    delegate.logMessage(3, msg, null);
                }
            }
            // The supplier, built with argument 20, is handed to MainThreadRunner so its invoke
            // happens on the main thread; the lambda returns Unit because the runner takes a
            // function with a result.
            AdConfigSupplier preload = new AdConfigSupplier(20);
            MainThreadRunner.INSTANCE.runOnMain(() -> {
                preload.invoke();
                return Unit.INSTANCE;
            });
        }
    }
}
