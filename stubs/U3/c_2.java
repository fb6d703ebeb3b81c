// Stand-in for the player's playback info update (an ExoPlayer internal (exoplayer-core 2.19)), which the decompiled RemoveBgTask names under this obfuscated name and which
// the served library does not expose under it: that task's library branch compiles against it;
// nothing in the app creates one.
package U3;

public class c_2 {
    public int b;
    public boolean d;
    public int c;
    public boolean g;
    public int e;
    public Object f;
}
