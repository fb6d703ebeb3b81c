package app.media3

import com.brinelin.image.filter.database.WatchFilterDao

/** The watch-filter repository a WatchFilterRMDatabase builds lazily around its DAO. */
class WatchFilterHolder(val dao: WatchFilterDao)
