package app.trash

import app.dao.MediaDao

/** The trash media repository a TrashMediaDatabase builds lazily around its DAO. */
class MediaListener(val dao: MediaDao)
