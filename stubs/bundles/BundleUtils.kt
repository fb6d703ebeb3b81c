// Stands in for the app's bundle helper (not in any served library): a Bundle of one string pair.
package bundles

import android.os.Bundle

object BundleUtils {
    fun of(key: String, value: String): Bundle = Bundle().apply { putString(key, value) }
}
