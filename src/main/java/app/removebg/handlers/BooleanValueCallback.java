/*
 * Receives a WebView callback value and casts it to Boolean, then ignores it.
 */
package app.removebg.handlers;

import android.webkit.ValueCallback;

public final class BooleanValueCallback implements ValueCallback {
    @Override // android.webkit.ValueCallback
    public final void onReceiveValue(Object obj) {
        Boolean value = (Boolean) obj;
    }
}
