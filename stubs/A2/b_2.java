// Stand-in for a ListenerSet event of the player (an ExoPlayer internal (exoplayer-core 2.19)), which the decompiled RemoveBgTask names under this obfuscated name and which
// the served library does not expose under it: that task's library branch compiles against it;
// nothing in the app creates one.
package A2;

public class b_2 {
    public final int a;
    public final Object b;

    public b_2(int a, Object b) {
        this.a = a;
        this.b = b;
    }
}
