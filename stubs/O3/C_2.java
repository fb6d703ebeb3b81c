// Stand-in for an ExoPlayer util holder (exoplayer-common 2.19), which the decompiled RemoveBgTask names under this obfuscated name and which
// the served library does not expose under it: that task's library branch compiles against it;
// nothing in the app creates one.
package O3;

public class C_2 {
    public static int a_4;
}
