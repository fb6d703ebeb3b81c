package app.download

import javax.net.ssl.HostnameVerifier
import javax.net.ssl.SSLSession
import okhttp3.internal.tls.OkHostnameVerifier

/**
 * The download client's host check: the certificate must name the host, checked by OkHttp's verifier,
 * which is Android's default one (the JVM's default refuses every host).
 */
class HostnameVerifierImpl : HostnameVerifier {
    override fun verify(hostname: String?, session: SSLSession?): Boolean =
        hostname != null && session != null && OkHostnameVerifier.verify(hostname, session)
}
