/*
 * Maps playback times to byte positions and back using a table indexed by whole percent of
 * duration, where each entry is a position on a 0–256 scale of dataSize. Interpolation between
 * neighbouring entries fills in points between whole percents. Without a table, every seek goes to
 * the first frame and every position reads as time 0.
 */
package media.seek;

import extractor.SeekTarget;
import extractor.SeekTargetPair;
import util.events.BuildInfo;
import util.events.Preconditions;

/* seek table implementation */
public final class SeekTable implements PositionSeeker {

  public final long dataSize;

  public final long[] seekEntries;
  public final long dataStart;
  public final long dataEnd;
  public final int firstFrameOffset;
  public final long durationUs;

  public SeekTable(
      long dataStart,
      int firstFrameOffset,
      long durationUs,
      long dataSize,
      long[] seekEntries) {

    this.dataStart = dataStart;
    this.firstFrameOffset = firstFrameOffset;
    this.durationUs = durationUs;
    this.seekEntries = seekEntries;
    this.dataSize = dataSize;
    // A dataSize of -1 means the size is unknown, so the end is also -1.
    dataEnd = dataSize != -1L ? dataStart + dataSize : -1L;
  }

  @Override
  public boolean isSeekable() {
    return seekEntries != null;
  }

  @Override
  public long getDataEnd() {
    return dataEnd;
  }

  @Override
  public long getDurationUs() {
    return durationUs;
  }

  @Override
  public SeekTargetPair getSeekPoints(long timeUs) {

    if (!isSeekable()) {
      // Without a table, seeking goes to the first frame at time 0.
      SeekTarget startPoint = new SeekTarget(0, dataStart + firstFrameOffset);
      return new SeekTargetPair(startPoint, startPoint);
    }

    long clampedTimeUs = BuildInfo.clamp(timeUs, 0, durationUs);
    double percentage = (clampedTimeUs * 100.0) / durationUs;
    double thisPosition;
    if (percentage <= 0) {
      thisPosition = 0;
    } else if (percentage >= 100) {
      // 256 is the end of the position scale.
      thisPosition = 256;
    } else {
      // Worked example: durationUs 1,000,000 and timeUs 250,500 give percentage 25.05, so previous
      // is 25; with entries 64 and 68 at 25 and 26, thisPosition is 64 + 0.05 × 4 = 64.2.
      int previous = (int) percentage;
      long[] seekTable = seekEntries;
      Preconditions.checkNotNull(seekTable);
      double nextPosition = seekTable[previous];
      double nextPositionThisPosition;
      // Index 99 has no following entry, so the end of the scale, 256, is used.
      if (previous == 99) {
        nextPositionThisPosition = 256;
      } else {
        nextPositionThisPosition = seekTable[previous + 1];
      }
      // Linearly interpolate between the two surrounding positions.
      thisPosition =
          nextPosition + (percentage - previous) * (nextPositionThisPosition - nextPosition);
    }

    double positionProportion = thisPosition / 256;

    // With dataSize 10,000, proportion 0.2508 gives round(2507.8) = 2508; the clamp keeps the
    // result at or after the first frame and inside the data.
    long seekPosition =
        BuildInfo.clamp(
            Math.round(positionProportion * dataSize), firstFrameOffset, dataSize - 1);
    // Both points are the same, so the seek lands on this single estimated position.
    SeekTarget seekPoint = new SeekTarget(clampedTimeUs, dataStart + seekPosition);
    return new SeekTargetPair(seekPoint, seekPoint);
  }

  @Override
  public long getTimeUs(long position) {

    // Positions at or before the first frame map to time 0.
    if (!isSeekable() || (position - dataStart) <= firstFrameOffset) {
      return 0;
    }

    long positionOffset = position - dataStart;
    // Rescales the offset onto the 0–256 scale, e.g. offset 2508 of 10,000 gives 64.2.
    double positionProportion = (positionOffset * 256.0) / dataSize;
    long[] seekEntries = this.seekEntries;
    Preconditions.checkNotNull(seekEntries);

    // Calculate the interval of the percentage values that positionProportion is within.
    int nextSeekTableIndex =
        BuildInfo.binarySearch(seekEntries, (long) positionProportion, true);

    // Calculate the corresponding interval of time values that the points above correspond to.
    long scaledTimeAtPreviousIndex = nextSeekTableIndex * durationUs / 100L;
    // If the search yields index 25 with durationUs 1,000,000, the interval is 250,000 to 260,000.
    long scaledTimeAtNextIndex = durationUs * (nextSeekTableIndex + 1) / 100L;

    // Calculate a linear interpolation between the scaled times of the two time values that the
    // current point is within.
    long startScaledPosition = seekEntries[nextSeekTableIndex];
    long endScaledPosition =
        nextSeekTableIndex == 99 ? 256 : seekEntries[nextSeekTableIndex + 1];

    // Equal neighbouring entries would divide by zero, so the fraction falls back to 0.
    double positionFraction =
        startScaledPosition == endScaledPosition
            ? 0
            : (positionProportion - startScaledPosition) / (endScaledPosition - startScaledPosition);
    // Continuing the example, fraction (64.2 − 64) / 4 = 0.05 adds 500, giving 250,500 and
    // matching the forward mapping.
    return scaledTimeAtPreviousIndex
        + Math.round(positionFraction
            * (scaledTimeAtNextIndex - scaledTimeAtPreviousIndex));
  }

}
