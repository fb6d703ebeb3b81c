// Stand-in for a result consumer of ExoPlayer's util package (exoplayer-common 2.19), which the decompiled RemoveBgTask names under this obfuscated name and which
// the served library does not expose under it: that task's library branch compiles against it;
// nothing in the app creates one.
package N3;

public class p_2 {
    public void a(Object result) {}
}
