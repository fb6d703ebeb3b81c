// Stand-in for com.google.android.exoplayer2.Timeline (an ExoPlayer internal (exoplayer-core 2.19)), which the decompiled RemoveBgTask names under this obfuscated name and which
// the served library does not expose under it: that task's library branch compiles against it;
// nothing in the app creates one.
package N2;

public class z0_2 {
    public static class Period {
        public long e;
    }

    public boolean p() {
        return true;
    }

    public void g(Object uid, Period period) {}
}
