/*
 * Builds a banner ad manager from one context, zzr size, ad unit id and Ya listener by three
 * routes the AdClientTask base can call: a FallbackAdManager after passing the context and
 * "banner" to NoAdsDialog.logNoAdsFallback, a createAdManager call on the creator kept in the
 * dialog's owner field, or a createBannerAdManager call on a ClientApi with the context wrapped in
 * an ObjectWrapper.
 */
package app.ads;

import android.content.Context;

import com.google.android.gms.ads.internal.client.zzr;
import com.google.android.gms.internal.ads.Ya;

import dynamic.ObjectWrapper;

import java.util.Objects;

public final class BannerAdCreationTask extends AdClientTask {
    public final NoAdsDialog clientFactory;
    public final String adUnitId;

    public final Ya adListener;

    public final zzr adSize;

    public final Context context;

    public BannerAdCreationTask(NoAdsDialog noAdsDialog, Context context, zzr adSize, String adUnitId, Ya adListener) {
        this.context = context;
        this.adSize = adSize;
        this.adUnitId = adUnitId;
        this.adListener = adListener;
        // A null dialog throws NullPointerException here, after the other four fields have already
        // been set.
        Objects.requireNonNull(noAdsDialog);
        this.clientFactory = noAdsDialog;
    }

    @Override
    public final Object createFallback() {
        NoAdsDialog.logNoAdsFallback(this.context, "banner");
        return new FallbackAdManager();
    }

    @Override
    public final Object createFromRemoteCreator() {
        AdManagerCreator adManagerCreator = (AdManagerCreator) this.clientFactory.owner;
        return adManagerCreator.createAdManager(this.context, this.adSize, this.adUnitId, this.adListener, 1);
    }

    @Override
    public final Object createFromClientApi(ClientApi clientApi) {
        return clientApi.createBannerAdManager(new ObjectWrapper(this.context), this.adSize, this.adUnitId, this.adListener, 253830000);
    }
}
