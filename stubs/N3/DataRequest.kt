// ExoPlayer's DataSpec under the name the app's copy of DashUtil uses, and the field-by-field form of its
// constructor that the copy calls (the position is also the absolute stream position).
package N3

import android.net.Uri
import com.google.android.exoplayer2.upstream.DataSpec

typealias DataRequest = DataSpec

@Suppress("DEPRECATION")
fun DataRequest(
    uri: Uri?,
    httpMethod: Int,
    httpBody: ByteArray?,
    httpRequestHeaders: Map<String, String>,
    position: Long,
    length: Long,
    key: String?,
    flags: Int
): DataSpec = DataSpec(uri!!, httpMethod, httpBody, position, position, length, key, flags, httpRequestHeaders)
