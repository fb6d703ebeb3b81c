// Stand-in for the fields of ExoPlayer's DataSpec.Builder (private there) that the app's copy of DashUtil
// sets one by one before building the DataSpec.
package N3

import android.net.Uri

class DataRequestBuilder {
    var uri: Uri? = null
    var httpMethod: Int = 1
    var httpRequestHeaders: Map<String, String> = emptyMap()
    var position: Long = 0
    var length: Long = -1
    var key: String? = null
    var flags: Int = 0
}
