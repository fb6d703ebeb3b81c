// Stand-in for a playback info update of the player (an ExoPlayer internal (exoplayer-core 2.19)), which the decompiled RemoveBgTask names under this obfuscated name and which
// the served library does not expose under it: that task's library branch compiles against it;
// nothing in the app creates one.
package N2;

public class e0_2 {
    public static class PeriodId {
        public Object a;

        public boolean a() {
            return false;
        }
    }

    public z0_2 a;
    public PeriodId b;
    public long d;
}
