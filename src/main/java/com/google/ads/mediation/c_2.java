/*
 * Receives the result of an interstitial load. A failure is forwarded to the ur in e. On success,
 * the ad is stored on the adapter, an AdEventListener wrapped in t_2 is passed to W2 on the ad's c
 * field, and then ur.o is called.
 */
package com.google.ads.mediation;

import R3.l_2;

import X3.L_2;
import X3.t_2;

import android.os.RemoteException;

import b4.h_2;

import com.google.android.gms.internal.ads.qa_2;
import com.google.android.gms.internal.ads.ur;

import mediation.MediationAdapter;

import app.ads2.AdEventListener;

public final class c_2 extends T3.a_2 {
    public final AbstractAdViewAdapter d;
    public final MediationAdapter e;

    public c_2(AbstractAdViewAdapter abstractAdViewAdapter, MediationAdapter listener) {
        this.d = abstractAdViewAdapter;
        this.e = listener;
    }

    @Override
    public final void d(l_2 loadAdError) {
        ((ur)this.e).l(loadAdError);
    }

    @Override
    public final void f(Object interstitialAd) {
        com.google.android.gms.ads.interstitial.InterstitialAd ad = (com.google.android.gms.ads.interstitial.InterstitialAd)interstitialAd;
        // The ad is stored on the adapter before the qa_2 cast below, so mInterstitialAd is set
        // even if that cast throws.
        this.d.mInterstitialAd = ad;
        AdEventListener sdkInterstitialAdAdListenerAdapter = new AdEventListener(this.d, this.e);
        // Assumes the loaded ad is a qa_2; any other InterstitialAd throws ClassCastException.
        qa_2 interstitial = (qa_2) ad;
        interstitial.getClass();
        // A RemoteException from W2 is caught and passed to h_2.k, so ur.o still runs; a null
        // holder skips registration, but ur.o is still called.
        try {
            L_2 callbackHolder = interstitial.c;
            if (callbackHolder != null) {
                callbackHolder.W2(new t_2(sdkInterstitialAdAdListenerAdapter));
            }
        } catch (RemoteException exception) {
            h_2.k("#007 Could not call remote method.", exception);
        }

        ((ur)this.e).o();
    }
}
