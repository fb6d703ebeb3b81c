package mkv

import com.google.android.exoplayer2.extractor.TrackOutput

/** A Matroska TrackEntry as the element handlers of DelegateHolder fill it in. */
class MkvTrack {
    @JvmField var codecId: String? = null
    @JvmField var number = 0
    @JvmField var type = 0
    @JvmField var defaultSampleDurationNs = 0
    @JvmField var maxBlockAdditionId = 0
    @JvmField var blockAddIdType = 0
    @JvmField var hasContentEncryption = false
    @JvmField var sampleStrippedBytes: ByteArray? = null
    @JvmField var cryptoData: TrackOutput.CryptoData? = null
    @JvmField var codecPrivate: ByteArray? = null
    @JvmField var width = -1
    @JvmField var height = -1
    @JvmField var displayWidth = -1
    @JvmField var displayHeight = -1
    @JvmField var displayUnit = 0
    @JvmField var projectionType = -1
    @JvmField var projectionPoseYaw = 0f
    @JvmField var projectionPosePitch = 0f
    @JvmField var projectionPoseRoll = 0f
    @JvmField var projectionData: ByteArray? = null
    @JvmField var stereoMode = -1
    @JvmField var hasColorInfo = false
    @JvmField var colorSpace = -1
    @JvmField var colorTransfer = -1
    @JvmField var colorRange = -1
    @JvmField var maxContentLuminance = 1000
    @JvmField var maxFrameAverageLuminance = 200
    @JvmField var primaryRChromaticityX = -1f
    @JvmField var primaryRChromaticityY = -1f
    @JvmField var primaryGChromaticityX = -1f
    @JvmField var primaryGChromaticityY = -1f
    @JvmField var primaryBChromaticityX = -1f
    @JvmField var primaryBChromaticityY = -1f
    @JvmField var whitePointChromaticityX = -1f
    @JvmField var whitePointChromaticityY = -1f
    @JvmField var maxMasteringLuminance = -1f
    @JvmField var minMasteringLuminance = -1f
    @JvmField var dolbyVisionConfigBytes: ByteArray? = null
    @JvmField var channelCount = 1
    @JvmField var audioBitDepth = -1
    @JvmField var sampleRate = 8000
    @JvmField var codecDelayNs = 0L
    @JvmField var seekPreRollNs = 0L
    @JvmField var flagForced = false
    @JvmField var flagDefault = true
    @JvmField var language = "eng"
    @JvmField var output: TrackOutput? = null
}
