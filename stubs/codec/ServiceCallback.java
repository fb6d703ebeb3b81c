// Stand-in for ExoPlayer's decoder score provider (MediaCodecUtil.ScoreProvider, private in
// exoplayer-core): scores one codec.
package codec;

public interface ServiceCallback {
    int checkConsumable(Object codec);
}
