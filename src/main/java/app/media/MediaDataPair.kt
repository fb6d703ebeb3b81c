/*
 * Holds two media items together: the current one and the last one.
 */
package app.media

import com.brisafen.common.media.data.MediaData

class MediaDataPair(
    val curMediaData: MediaData,
    val lastMediaData: MediaData
)
