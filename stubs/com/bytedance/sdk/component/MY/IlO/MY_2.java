// Stand-in for a class of the Pangle SDK (com.pangle.global:pag-sdk, not served here): only the
// members the app names.
package com.bytedance.sdk.component.MY.IlO;

/** An HTTP call. */
public interface MY_2 {
}
