/*
 * Stand-in for internals of the User Messaging Platform (the consent form loader and its timeout), which the decompiled app names under this readable name and which no served
 * library has under it: DispatchTask's branch for it compiles against this. No form is ever loaded here: consent needs no form.
 */
package consent

import java.util.concurrent.atomic.AtomicReference

interface ConsentFormLoadListener {
    fun onConsentFormLoadFailure(error: Any?)
}

class ConsentFormLoader {
    val loadListener = AtomicReference<ConsentFormLoadListener?>()
}

class ConsentFormController {
    fun handleTimeout() {}
}
