// Stand-in for a PlayerMessage (an ExoPlayer internal (exoplayer-core 2.19)), which the decompiled RemoveBgTask names under this obfuscated name and which
// the served library does not expose under it: that task's library branch compiles against it;
// nothing in the app creates one.
package N2;

import com.google.android.exoplayer2.ExoPlaybackException;

public class n0_2 {
    public interface Target {
        void handleMessage(int type, Object payload) throws ExoPlaybackException;
    }

    public Target a;
    public int d;
    public Object e;

    public void b(boolean processed) {}
}
