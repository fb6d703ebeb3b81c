// Stand-in for a callable of ExoPlayer's util package (exoplayer-common 2.19), which the decompiled RemoveBgTask names under this obfuscated name and which
// the served library does not expose under it: that task's library branch compiles against it;
// nothing in the app creates one.
package O3;

public class t_2 {
    public Object d() {
        return null;
    }
}
