// Stand-in for the App Check provider holder of Firebase's SDK (private there): the reference to the
// App Check service once it is available.
package provider

import java.util.concurrent.atomic.AtomicReference

class TokenProvider {
    val serviceRef = AtomicReference<Any?>()
}
