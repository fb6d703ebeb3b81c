// Stand-in for a class of the Pangle SDK (com.pangle.global:pag-sdk, not served here): only the
// members the app names.
package com.bytedance.sdk.component.MY.IlO;

import java.io.Closeable;
import java.io.InputStream;

/** An HTTP response body: IlO is its content length, EO its byte stream. */
public interface ea extends Closeable {
    long IlO();

    InputStream EO();
}
