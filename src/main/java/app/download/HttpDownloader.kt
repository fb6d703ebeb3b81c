/*
 * Holds one shared OkHttpClient and starts asynchronous downloads with it. The client is built
 * once, on first use of the object; a custom SSL socket factory is set only when AppSslHelper
 * supplies a trust manager, and a HostnameVerifierImpl is always set. download passes savePath to
 * e_2.A, then enqueues a GET request whose response goes to a CallbackWrapper holding the callback
 * and the save path.
 */
package app.download

import app.download.callback.DownloadCallback
import app.search2.CallbackWrapper
import app.task.AppSslHelper
import com.bumptech.glide.e_2
import okhttp3.OkHttpClient
import okhttp3.Request

object HttpDownloader {
    val client: OkHttpClient = run {
        val builder = OkHttpClient.Builder()
        AppSslHelper.trustManager()?.let { trustManager ->
            builder.sslSocketFactory(AppSslHelper.sslSocketFactory(), trustManager)
        }
        builder.hostnameVerifier(HostnameVerifierImpl())
        builder.build()
    }

    fun download(url: String, savePath: String, callback: DownloadCallback) {
        e_2.A(savePath)

        val request = Request.Builder()
            .url(url)
            .build()

        // enqueue returns at once; the wrapper is invoked later on an OkHttp dispatcher thread.
        client.newCall(request).enqueue(
            CallbackWrapper(callback, 14, savePath)
        )
    }
}
