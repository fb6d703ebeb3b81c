// Stand-in for ExoPlayer's spherical surface view (an ExoPlayer internal (exoplayer-core 2.19)), which the decompiled RemoveBgTask names under this obfuscated name and which
// the served library does not expose under it: that task's library branch compiles against it;
// nothing in the app creates one.
package Q3;

import android.graphics.SurfaceTexture;
import android.view.Surface;
import java.util.concurrent.CopyOnWriteArrayList;

public class l_2 {
    public SurfaceTexture g;
    public Surface h;
    public final CopyOnWriteArrayList<Object> a = new CopyOnWriteArrayList<>();
}
