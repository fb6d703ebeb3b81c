// Stand-in for the DASH manifest types of ExoPlayer (exoplayer-dash, not a dependency here) that the app's
// copy of DashUtil names: only the members it reads.
package u3

import android.net.Uri

/** A byte range of a URI, relative to a base URL. */
class UriRange(val referenceUri: String, val start: Long, val length: Long)

/** One base URL of a representation. */
class BaseUrl(val url: String)

/** One representation of a DASH adaptation set. */
open class MediaRepresentation(val baseUrls: List<BaseUrl>, private val cacheKey: String?) {
    fun getCacheKey(): String? = cacheKey
}
