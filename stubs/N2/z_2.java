// Stand-in for ExoPlayerImpl (an ExoPlayer internal (exoplayer-core 2.19)), which the decompiled RemoveBgTask names under this obfuscated name and which
// the served library does not expose under it: that task's library branch compiles against it;
// nothing in the app creates one.
package N2;

import android.view.Surface;
import java.util.ArrayList;

public class z_2 {
    public AnalyticsCollector s = new AnalyticsCollector();
    public Object i0;
    public ListenerSet m = new ListenerSet();
    public int I;
    public int J;
    public boolean K;
    public int L;
    public PlaybackInfo k0 = new PlaybackInfo();
    public int l0;
    public long m0;
    public ArrayList<Object> p = new ArrayList<>();
    public z0_2.Period o = new z0_2.Period();

    public void m0(Surface surface) {}

    public void r0(e0_2 info, int reason, int discontinuityReason, boolean seek, boolean positionChanged, int timelineReason, long discontinuityPosition, int mediaItemIndex) {}
}
