package app.task

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import app.download.TrustAllManager
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.X509TrustManager

/**
 * TLS setup for the app's OkHttp clients: the platform trust store, through TrustAllManager. Also
 * holds the cache observer and the drawable lookup that the optimizer merged into this class.
 */
object AppSslHelper {
    /** Told when a cache entry has been set up; null until one registers. */
    @JvmField
    var observer: Any? = null

    private val manager: X509TrustManager by lazy { TrustAllManager() }

    @JvmStatic
    fun trustManager(): X509TrustManager? = manager

    @JvmStatic
    fun getTrustManager(): X509TrustManager? = trustManager()

    @JvmStatic
    fun sslSocketFactory(): SSLSocketFactory =
        SSLContext.getInstance("TLS").apply { init(null, arrayOf(manager), null) }.socketFactory

    @JvmStatic
    fun getSocketFactory(): SSLSocketFactory = sslSocketFactory()

    @JvmStatic
    fun getDrawable(context: Context, id: Int): Drawable? = ContextCompat.getDrawable(context, id)
}
