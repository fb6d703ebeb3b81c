// Stand-in for a playlist timeline (an ExoPlayer internal (exoplayer-core 2.19)), which the decompiled RemoveBgTask names under this obfuscated name and which
// the served library does not expose under it: that task's library branch compiles against it;
// nothing in the app creates one.
package N2;

public class o0_2 extends z0_2 {
    public z0_2[] h = new z0_2[0];
}
