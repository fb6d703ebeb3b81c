package app.media.actions

import com.brisafen.common.media.data.MediaData
import recommend.RecommendItem
import util.events.ItemList

/** The media of the preview item at [index], or null past the list or for an item without media. */
fun ItemList.getMedia(index: Int): MediaData? = (items?.getOrNull(index) as RecommendItem?)?.media
