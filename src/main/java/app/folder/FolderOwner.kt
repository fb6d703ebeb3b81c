package app.folder

import app.actions.EntityDeletionBinder
import app.actions.EntityInsertionBinder

/** A folder store's row writers, which FolderOperationTask runs on a connection of its database. */
abstract class FolderOwner {
    @JvmField val insertionBinder = EntityInsertionBinder(5)
    @JvmField val deletionBinder = EntityDeletionBinder(4)
}
