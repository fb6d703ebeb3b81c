// Stand-in for a frame callback that a library keeps private, under the obfuscated name the app's copy
// uses: it carries its role (kind) and owner, and a frame asks nothing of it here.
package androidx.databinding

import android.view.Choreographer

class h_2(val kind: Int, val owner: Any?) : Choreographer.FrameCallback {
    override fun doFrame(frameTimeNanos: Long) {
    }
}
