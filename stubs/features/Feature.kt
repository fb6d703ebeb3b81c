// Stand-in for the feature registry of androidx.webkit's internals (androidx.webkit is not a dependency
// here): no WebView feature is registered, so the set is empty.
package features

open class FeatureBase

class Feature(val name: String, val isActive: Boolean, val isLegacy: Boolean) : FeatureBase() {
    companion object {
        @JvmField
        val allFeatures: Set<FeatureBase> = HashSet()
    }
}
