// Stand-in for a class of the Pangle SDK (com.pangle.global:pag-sdk, not served here): only the
// members the app names.
package com.bytedance.sdk.component.MY.IlO;

import java.io.Closeable;

/** An HTTP response: tV is isSuccessful, EO the code, Cc the message, vCE the body. */
public interface bWL extends Closeable {
    boolean tV();

    int EO();

    String Cc();

    ea vCE();
}
