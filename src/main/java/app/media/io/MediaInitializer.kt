package app.media.io

import android.media.MediaExtractor
import android.media.MediaMetadataRetriever

/** Points a retriever or an extractor at one kind of video data (Glide's video decoder step). */
interface MediaInitializer {
    fun initializeRetriever(retriever: MediaMetadataRetriever, data: Any?)

    fun initializeExtractor(extractor: MediaExtractor, data: Any?)
}
