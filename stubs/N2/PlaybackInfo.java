// Stand-in for the player's playback info (an ExoPlayer internal (exoplayer-core 2.19)), which the decompiled RemoveBgTask names under this obfuscated name and which
// the served library does not expose under it: that task's library branch compiles against it;
// nothing in the app creates one.
package N2;

public class PlaybackInfo {
    public z0_2 a;
    public e0_2.PeriodId b;
    public long s;
}
