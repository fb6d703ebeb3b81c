// Stand-ins for the request and response types of datatransport's CCT backend (package-private in
// transport-backend-cct) that the app's copy of its upload names, and the backend settings it reads.
package app.dispatch

import com.google.firebase.encoders.DataEncoder
import java.net.URL

class HttpRequest(val url: URL, val body: Any, val apiKey: String?)

class HttpResponse(val code: Int, val redirectUrl: URL?, val nextRequestMillis: Long)

/** The settings of the CCT backend that its upload reads: the read timeout and the request's JSON encoder. */
class TransportBackend(val readTimeout: Int, val dataEncoder: DataEncoder)
