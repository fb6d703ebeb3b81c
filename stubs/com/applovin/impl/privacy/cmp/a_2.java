// Stand-in for an AppLovin SDK internal (its consent-flow manager, com.applovin.impl.privacy.cmp.a in
// the served SDK, whose static accessor the SDK keeps to itself): the decompiled task branch that
// names it compiles against it; nothing in the app creates one. Consent needs no form.
package com.applovin.impl.privacy.cmp;

public class a_2 {
    /** Told when the consent flow has finished. */
    public interface a_3 {
    }

    /** Reports the consent form's outcome to the callback; no form is ever shown here. */
    public static void g(Object settings, a_3 callback, a_2 cmp, Object formError) {}
}
