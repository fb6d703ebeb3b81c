package ads;

import coroutines.SuspendLambda;
import functions.BiCallback;
import scope.CoroutineScope;
import app.coroutine.Continuation2;
import runtime.Unit;
import mobileads.AdsRegistry;
import mobileads.ClientSingletons;
import mobileads.ContextWarmer;
import mobileads.InitListener;
import mobileads.InitRunnable;
import mobileads.MobileAdsSettingManager;
import app.ads.NoAdsDialog;
import mobileads.ServiceFactory;
import mobileads.SettingsService;
import com.google.android.gms.internal.ads.S7_2;
import com.google.android.gms.internal.ads.W7_2;
import com.google.android.gms.internal.ads.Wa_2;
import com.google.android.gms.internal.ads.x8_2;
import com.google.android.gms.internal.play_billing.B_2;
import adsutil.Logger;
import adsutil.ThreadPools;
import android.os.RemoteException;
import com.brisafen.common.BaseApplication;

/**
 * Registers an AdMobInitializer with MobileAdsSettingManager and starts SDK initialization unless
 * it is running or already done.
 */
public final class AdsInitCoroutine extends SuspendLambda implements BiCallback {
    public final BaseApplication application;

    public AdsInitCoroutine(BaseApplication application, Continuation2 continuation) {
        super(2, continuation);
        boolean wasEnabled = InterstitialManager.enabled;
        this.application = application;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation) {
        BaseApplication application = this.application;
        boolean wasEnabled = InterstitialManager.enabled;
        return new AdsInitCoroutine(application, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call builds a fresh instance through create and runs its body to the end
        // synchronously. The body never suspends, so the result is always Unit.
        AdsInitCoroutine adsInitCoroutine = (AdsInitCoroutine) create((CoroutineScope) obj, (Continuation2) obj2);
        Unit unit = Unit.INSTANCE;
        adsInitCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        BaseApplication application = this.application;
        boolean wasEnabled = InterstitialManager.enabled;
        AdMobInitializer adMobInitializer = new AdMobInitializer();
        MobileAdsSettingManager instance = MobileAdsSettingManager.getInstance();
        Object synchronizedLock;
        synchronizedLock = instance.lock;
        // Breaking out of this block skips all service setup. That happens when another caller is
        // initializing or initialization has finished.
        registration: {
            synchronized (synchronizedLock) {
                // Initialization is already in progress, so the callback is queued and no second
                // initialization starts.
                if (instance.initializing) {
                    instance.pending.add(adMobInitializer);
                    break registration;
                }
                // Initialization is already done, so queued callbacks are flushed and this one is
                // called directly instead of being queued.
                if (instance.initialized) {
                    instance.flushPending();
                    adMobInitializer.onInitComplete();
                    break registration;
                }
                // The flag and the enqueue share one lock hold, so a concurrent caller sees
                // initializing and only queues.
                instance.initializing = true;
                instance.pending.add(adMobInitializer);
            }
            synchronized (instance.settingsLock) {
                try {
                    // The settings service is created once and reused on later runs.
                    if (instance.service == null) {
                        NoAdsDialog noAdsDialog = AdsRegistry.instance.settings;
                        ServiceFactory serviceFactory = new ServiceFactory(noAdsDialog, application);
                        instance.service = (SettingsService) serviceFactory.createService(application, false);
                    }
                    instance.service.setListener(new InitListener(instance));
                    instance.service.setEventListener(new Wa_2());
                    instance.appSettings.getClass();
                    instance.appSettings.getClass();
                } catch (RemoteException e) {
                    Logger.error("MobileAdsSettingManager initialization failed", e);
                }
                W7_2.a(application);
                // picks the thread on which the SDK finishes initializing
                threadChoice: {
                    if ((Boolean) x8_2.a.t()) {
                        S7_2 flag = W7_2.Xb;
                        if ((Boolean) ClientSingletons.instance.flags.a(flag)) {
                            Logger.info("Initializing on bg thread");
                            ThreadPools.bgExecutor.execute(new InitRunnable(instance, 1));
                            break threadChoice;
                        }
                    }
                    if ((Boolean) x8_2.b.t()) {
                        S7_2 flag = W7_2.Xb;
                        if ((Boolean) ClientSingletons.instance.flags.a(flag)) {
                            ThreadPools.callingExecutor.execute(new InitRunnable(instance, 0));
                        } else {
                            Logger.info("Initializing on calling thread");
                            instance.initializeNow();
                        }
                    } else {
                        Logger.info("Initializing on calling thread");
                        instance.initializeNow();
                    }
                }
                new ContextWarmer(application);
                new ContextWarmer(application);
                new ContextWarmer(application);
            }
        }
        return Unit.INSTANCE;
    }
}
