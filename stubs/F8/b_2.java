// Stand-in for the analytics collector's video lambda (an ExoPlayer internal (exoplayer-core 2.19)), which the decompiled RemoveBgTask names under this obfuscated name and which
// the served library does not expose under it: that task's library branch compiles against it;
// nothing in the app creates one.
package F8;

public class b_2 {
    public Object c;
}
