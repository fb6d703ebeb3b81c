/*
 * Stand-in for an internal of the Google Mobile Ads SDK (a loader release callback), which the decompiled app names under this readable name and which no served
 * library has under it: DispatchTask's branch for it compiles against this.
 */
package loader

interface LoaderReleaseListener {
    fun onLoaderReleased()
}
