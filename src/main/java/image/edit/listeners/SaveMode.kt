package image.edit.listeners

/** How the edited image is saved: as a new gallery file, or over the original. */
enum class SaveMode { SAVE_NEW, SAVE_REPLACE }
