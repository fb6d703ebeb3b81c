/*
 * Runs block on one connection, either through transactor.withTransaction or directly on the raw
 * connection. Read-only runs use DEFERRED mode. Write runs use IMMEDIATE mode, and when the
 * transactor is not already inside a transaction, the change tracker is synced before the write
 * and refreshed after it. Nested calls therefore skip the tracker work.
 */
package app.room.transaction

import coroutines.RawConnectionAccessorImpl
import room.RoomDatabase
import room.TransactionMode
import room.Transactor
import sqlite.SupportDatabase

class TransactionSuspendLambda(
    val block: (SupportDatabase) -> Any?,
    val database: RoomDatabase,
    val inTransaction: Boolean,
    val deferred: Boolean,
) : suspend (Transactor) -> Any? {

    override suspend fun invoke(transactor: Transactor): Any? {
        val result: Any?

        if (inTransaction) {
            val mode = if (deferred)
                TransactionMode.DEFERRED else
                    TransactionMode.IMMEDIATE
            if (!deferred) {
                if (!transactor.isInTransaction()) {
                    // Bring the change tracker up to date before a write transaction starts.
                    val tracker = database.changeTracker
                    val trackerDatabase = tracker.database
                    // The tracker is synced only when its database is not open or uses write-ahead
                    // logging.
                    if (!trackerDatabase.isOpen() || trackerDatabase.isWriteAheadLogging()) {
                        tracker.observer.sync()
                    }
                }
            }
            val controlledTransactionScope = RawConnectionSuspendLambda(block)
            result = transactor.withTransaction(mode, controlledTransactionScope)
            // This is the same as !deferred, so the refresh follows only write transactions and
            // only once the transactor has left every transaction.
            if ((if (deferred) true else false).not()) {
                if (!transactor.isInTransaction()) {
                    val tracker = database.changeTracker
                    tracker.observer.refresh(tracker.refreshStarted, tracker.refreshFinished)
                }
            }
        } else {
            // Without a transaction, any Transactor other than RawConnectionAccessorImpl makes
            // this cast throw.
            val raw = transactor as RawConnectionAccessorImpl
            result = block(raw.rawConnection)
        }
        return result

    }

}
