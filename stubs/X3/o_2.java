// Stand-in for the analytics collector's media period queue (an ExoPlayer internal (exoplayer-core 2.19)), which the decompiled RemoveBgTask names under this obfuscated name and which
// the served library does not expose under it: that task's library branch compiles against it;
// nothing in the app creates one.
package X3;

public class o_2 {
    public Object f;
}
