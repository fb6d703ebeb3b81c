package app.collage.data

/** The watch-layout repository a WatchLayoutRMDatabase builds lazily around its DAO. */
class WatchLayoutRepository(val dao: WatchLayoutSource)
