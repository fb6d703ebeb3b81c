// Stand-in for com.google.android.exoplayer2.video.VideoSize (an ExoPlayer internal (exoplayer-core 2.19)), which the decompiled RemoveBgTask names under this obfuscated name and which
// the served library does not expose under it: that task's library branch compiles against it;
// nothing in the app creates one.
package P3;

public class t_2 {
}
