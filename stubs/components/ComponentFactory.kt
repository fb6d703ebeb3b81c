/*
 * Stand-in for a factory of the internal Dagger component of the User Messaging Platform (UMP, not
 * served here; consent needs no form), the one MediaPreviewController's application graph builds
 * with kind 5. The UMP stand-in never builds this graph, so nothing is asked of it.
 */
package components

import ads.preview.ListenerBinder

class ComponentFactory(
    @JvmField val context: Any?,
    @JvmField val dependencies: Any?,
    @JvmField val holder: Any?,
    @JvmField val kind: Int
) : ListenerBinder {
    override fun get(): Any? =
        throw UnsupportedOperationException("The User Messaging Platform's internal component is not served")
}
