/*
 * Coroutine body that starts Mobile Ads with the application as context and an AdMobInitializer to
 * receive completion. create copies it onto a new continuation, invoke builds that copy and runs
 * invokeSuspend at once, and invokeSuspend makes the initialize call; it has no suspension point,
 * so it finishes in a single step and returns Unit.
 */
package ads;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.internal.play_billing.B_2;
import com.brisafen.common.BaseApplication;

/**
 * Starts Mobile Ads initialization with an AdMobInitializer as its completion callback.
 */
public final class AdsInitCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BaseApplication application;

    public AdsInitCoroutine(BaseApplication application, Continuation continuation) {
        // Arity 2 matches the (scope, continuation) pair that invoke receives.
        super(2, continuation);
        boolean wasEnabled = InterstitialManager.enabled;
        this.application = application;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        BaseApplication application = this.application;
        boolean wasEnabled = InterstitialManager.enabled;
        return new AdsInitCoroutine(application, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        AdsInitCoroutine adsInitCoroutine = (AdsInitCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        adsInitCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the resumed result holds a failure, before any work is done.
        kotlin.ResultKt.throwOnFailure(obj);
        BaseApplication application = this.application;
        boolean wasEnabled = InterstitialManager.enabled;
        AdMobInitializer adMobInitializer = new AdMobInitializer();
        MobileAds.initialize(application, adMobInitializer);
        return Unit.INSTANCE;
    }
}
