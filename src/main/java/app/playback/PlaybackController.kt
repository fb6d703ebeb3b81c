package app.playback

/** The analytics collector whose event lambdas the optimizer merged into DispatchTask (kinds 15, 16). */
typealias PlaybackController = com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector
