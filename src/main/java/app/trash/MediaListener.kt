package app.trash

import app.dao.MediaDao

/** The trash's media store as the folder code reaches it: [dao] holds the rows moved to the trash. */
class MediaListener(val dao: MediaDao)
