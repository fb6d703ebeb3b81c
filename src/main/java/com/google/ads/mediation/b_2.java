/*
 * Adapts ad callbacks to the ur held in field a. Each no-argument callback casts a to ur, passes
 * the #008 message to s_2.d, passes an "Adapter called ..." line to h_2.c, and then invokes one
 * method on ur's b field cast to db. The closed, loaded, app-event, opened and clicked paths map
 * to l, I1, w3, L1 and k. The error callback hands its l_2 straight to ur.k.
 */
package com.google.ads.mediation;

import R3.l_2;

import android.os.RemoteException;

import b4.h_2;

import com.google.android.gms.internal.ads.db;
import com.google.android.gms.internal.ads.ur;

import d4.n_2;

import internal.service.s_2;

public final class b_2 extends R3.c_2 implements S3.d_2, X3.a_2 {
    /**
     * Typed as n_2 but cast to ur on every use, so any other n_2 implementation throws
     * ClassCastException at the first callback.
     */
    public final n_2 a;

    public b_2(AbstractAdViewAdapter abstractAdViewAdapter, n_2 adListener) {
        this.a = adListener;
    }

    @Override
    public final void a() {
        ur listener = (ur)this.a;
        // getClass throws NullPointerException when a is null, which happens before any remote
        // call is made.
        listener.getClass();
        s_2.d("#008 Must be called on the main UI thread.");
        h_2.c("Adapter called onAdClosed.");

        // A RemoteException from the db call is caught and passed to h_2.k with the #007 message,
        // so the callback returns normally and the event is dropped; the other callbacks handle it
        // the same way.
        try {
            ((db)listener.b).l();
        } catch (RemoteException exception) {
            h_2.k("#007 Could not call remote method.", exception);
        }

    }

    @Override
    public final void b(l_2 ironSourceError) {
        ((ur)this.a).k(ironSourceError);
    }

    @Override
    public final void d() {
        ur listener = (ur)this.a;
        listener.getClass();
        s_2.d("#008 Must be called on the main UI thread.");
        h_2.c("Adapter called onAdLoaded.");

        try {
            ((db)listener.b).I1();
        } catch (RemoteException exception) {
            h_2.k("#007 Could not call remote method.", exception);
        }

    }

    @Override
    public final void e(String name, String info) {
        ur listener = (ur)this.a;
        listener.getClass();
        s_2.d("#008 Must be called on the main UI thread.");
        h_2.c("Adapter called onAppEvent.");

        try {
            ((db)listener.b).w3(name, info);
        } catch (RemoteException exception) {
            h_2.k("#007 Could not call remote method.", exception);
        }

    }

    @Override
    public final void i() {
        ur listener = (ur)this.a;
        listener.getClass();
        s_2.d("#008 Must be called on the main UI thread.");
        h_2.c("Adapter called onAdOpened.");

        try {
            ((db)listener.b).L1();
        } catch (RemoteException exception) {
            h_2.k("#007 Could not call remote method.", exception);
        }

    }

    @Override
    public final void onAdClicked() {
        ur listener = (ur)this.a;
        listener.getClass();
        s_2.d("#008 Must be called on the main UI thread.");
        h_2.c("Adapter called onAdClicked.");

        try {
            ((db)listener.b).k();
        } catch (RemoteException exception) {
            h_2.k("#007 Could not call remote method.", exception);
        }

    }
}
