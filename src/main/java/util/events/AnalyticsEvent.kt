package util.events

import com.google.android.exoplayer2.util.ParsableByteArray

/** The section payload a transport-stream reader consumes. */
typealias AnalyticsEvent = ParsableByteArray
