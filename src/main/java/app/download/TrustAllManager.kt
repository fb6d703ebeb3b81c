/*
 * Implements X509TrustManager by forwarding each check to the platform's default X509 trust
 * manager. The delegate is looked up per instance by initialising the default TrustManagerFactory
 * with a null KeyStore, which selects the system trust store, then taking its first
 * X509TrustManager; if none is returned, first() throws and construction fails.
 */
package app.download

import java.security.KeyStore
import java.security.cert.X509Certificate
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

class TrustAllManager : X509TrustManager {
    // Validates against the platform's default trust store
    private val delegate: X509TrustManager =
        TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
            .apply { init(null as KeyStore?) }
            .trustManagers
            .filterIsInstance<X509TrustManager>()
            .first()

    override fun checkClientTrusted(chain: Array<X509Certificate>, authType: String) {
        delegate.checkClientTrusted(chain, authType)
    }

    /**
     * A chain the delegate rejects makes it throw CertificateException, which propagates to the
     * caller.
     */
    override fun checkServerTrusted(chain: Array<X509Certificate>, authType: String) {
        delegate.checkServerTrusted(chain, authType)
    }

    /**
     * Reports the same issuers the system store accepts.
     */
    override fun getAcceptedIssuers(): Array<X509Certificate> = delegate.acceptedIssuers
}
