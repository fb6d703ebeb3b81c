// Stand-in for the vsync fields of ExoPlayer's VideoFrameReleaseHelper (private there) that the app's copy
// of its display listener sets; C.TIME_UNSET (Long.MIN_VALUE + 1) marks them unknown.
package video

class FrameReleaseHelper {
    var vsyncDurationNs: Long = -9223372036854775807L
    var vsyncOffsetNs: Long = -9223372036854775807L
}
