// Stand-in for a ListenerSet event of the analytics collector (an ExoPlayer internal (exoplayer-core 2.19)), which the decompiled RemoveBgTask names under this obfuscated name and which
// the served library does not expose under it: that task's library branch compiles against it;
// nothing in the app creates one.
package O0;

public class r_2 {
    public final int a;

    public r_2(int a) {
        this.a = a;
    }
}
