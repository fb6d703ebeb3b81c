package com.google.ads.mediation;

import U3.e_2;

import android.view.View;

import d4.B_2;

import java.util.HashMap;

/**
 * Throws as soon as the view has an entry in e_2.a; otherwise it returns without doing anything.
 */
public final class a_2 extends B_2 {
    public a_2() {
    }

    @Override
    public final void a(View view, HashMap hashMap) {
        // A view that is already registered cannot be tracked here
        if (e_2.a.get(view) != null) {
            throw new ClassCastException();
        }
    }
}
