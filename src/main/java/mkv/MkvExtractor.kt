package mkv

import android.util.SparseArray
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ParserException
import com.google.android.exoplayer2.extractor.ExtractorInput
import com.google.android.exoplayer2.extractor.ExtractorOutput
import com.google.android.exoplayer2.util.LongArray
import com.google.android.exoplayer2.util.ParsableByteArray
import com.google.android.exoplayer2.util.Util

/**
 * The state of a Matroska extraction that the element handlers of DelegateHolder (start, integer
 * and binary elements) read and write: the tracks, the cues, the seek entry and the block being read.
 */
class MkvExtractor(@JvmField val seekForCuesEnabled: Boolean) {
    @JvmField val tracks = SparseArray<MkvTrack>()
    @JvmField val varintReader = VarintReader()
    @JvmField val scratch = ParsableByteArray(4)
    @JvmField val seekEntryIdBytes = ParsableByteArray(4)
    @JvmField val blockAdditionalData = ParsableByteArray()
    lateinit var extractorOutput: ExtractorOutput
    lateinit var currentTrack: MkvTrack
    lateinit var cueTimesUs: LongArray
    lateinit var cueClusterPositions: LongArray
    @JvmField var segmentContentPosition = -1L
    @JvmField var segmentContentSize = -1L
    @JvmField var timecodeScale = C.TIME_UNSET
    @JvmField var durationUs = C.TIME_UNSET
    @JvmField var sentSeekMap = false
    @JvmField var seekEntryId = -1
    @JvmField var seekEntryPosition = -1L
    @JvmField var seekForCues = false
    @JvmField var cuesContentPosition = -1L
    @JvmField var clusterTimecodeUs = C.TIME_UNSET
    @JvmField var seenClusterPositionForCurrentCuePoint = false
    @JvmField var blockState = 0
    @JvmField var blockTimeUs = 0L
    @JvmField var blockDurationUs = 0L
    @JvmField var blockSampleIndex = 0
    @JvmField var blockSampleCount = 0
    @JvmField var blockSampleSizes = IntArray(1)
    @JvmField var blockTrackNumber = 0
    @JvmField var blockTrackNumberLength = 0
    @JvmField var blockFlags = 0
    @JvmField var blockAdditionalId = 0
    @JvmField var blockHasReferenceBlock = false

    fun assertInTrackEntry(id: Int) {
        if (!::currentTrack.isInitialized) throw ParserException.createForMalformedContainer("Element $id must be in a TrackEntry", null)
    }

    fun assertInCues(id: Int) {
        if (!::cueTimesUs.isInitialized || !::cueClusterPositions.isInitialized) {
            throw ParserException.createForMalformedContainer("Element $id must be in a Cues", null)
        }
    }

    fun scaleTimecodeToUs(unscaledTimecode: Long): Long {
        if (timecodeScale == C.TIME_UNSET) throw ParserException.createForMalformedContainer("Can't scale timecode prior to timecodeScale being set.", null)
        return Util.scaleLargeTimestamp(unscaledTimecode, timecodeScale, 1000)
    }

    /** Makes sure the scratch holds at least the first requiredLength bytes of the block. */
    fun readScratch(input: ExtractorInput, requiredLength: Int) {
        if (scratch.limit() >= requiredLength) return
        if (scratch.capacity() < requiredLength) scratch.ensureCapacity(maxOf(scratch.capacity() * 2, requiredLength))
        input.readFully(scratch.data, scratch.limit(), requiredLength - scratch.limit())
        scratch.setLimit(requiredLength)
    }

    /** Passes a sample of size bytes on to the track's output and returns its size. */
    fun writeSampleData(input: ExtractorInput, track: MkvTrack, size: Int): Int {
        var written = 0
        while (written < size) written += track.output!!.sampleData(input, size - written, false)
        return size
    }

    fun commitSampleToOutput(track: MkvTrack, timeUs: Long, flags: Int, size: Int, offset: Int) {
        track.output!!.sampleMetadata(timeUs, flags, size, offset, track.cryptoData)
    }

    /** Reads the EBML variable-length integers; lastLength is the byte length of the last one. */
    class VarintReader {
        private val bytes = ByteArray(8)
        var lastLength = 0
            private set

        fun readUnsignedVarint(input: ExtractorInput, allowEndOfInput: Boolean, removeLengthMask: Boolean, maximumAllowedLength: Int): Long {
            if (!input.readFully(bytes, 0, 1, allowEndOfInput)) return C.RESULT_END_OF_INPUT.toLong()
            val first = bytes[0].toInt() and 0xFF
            val length = (0 until 8).firstOrNull { first and (0x80 shr it) != 0 }?.plus(1)
                ?: throw IllegalStateException("No valid varint length mask found")
            lastLength = length
            if (length > maximumAllowedLength) return C.RESULT_MAX_LENGTH_EXCEEDED.toLong()
            if (length > 1) input.readFully(bytes, 1, length - 1)
            var value = (if (removeLengthMask) first and (0x80 shr (length - 1)).inv() else first).toLong()
            for (i in 1 until length) value = (value shl 8) or (bytes[i].toLong() and 0xFF)
            return value
        }
    }
}
