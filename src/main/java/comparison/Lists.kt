package comparison

/** The names the app's copies of ExoPlayer code give Guava's immutable list. */
typealias TrackList = com.google.common.collect.ImmutableList<*>

typealias SampleList = com.google.common.collect.ImmutableList<*>
