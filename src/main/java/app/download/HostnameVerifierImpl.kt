package app.download

import javax.net.ssl.HostnameVerifier
import javax.net.ssl.SSLSession

/**
 * Accepts every host name; the clients pair it with TrustAllManager.
 */
class HostnameVerifierImpl : HostnameVerifier {
    override fun verify(hostname: String?, session: SSLSession?): Boolean = true
}
