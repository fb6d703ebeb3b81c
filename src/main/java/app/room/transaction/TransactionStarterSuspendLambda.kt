/*
 * Chooses whether block runs in a transaction and hands it to the connection pool.
 */
package app.room.transaction

import coroutines.ConnectionManager
import kotlinx.coroutines.CoroutineScope
import room.RoomDatabase
import sqlite.SupportDatabase

class TransactionStarterSuspendLambda(
    val block: (SupportDatabase) -> Any?,
    val database: RoomDatabase,
    val useTransaction: Boolean,
    val readOnly: Boolean,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        // A transaction is requested only when the database is not open or not initialized and
        // useTransaction is set; otherwise it is false.
        var transaction =
            if (!database.isOpen()
                || !database.isInitialized()
            ) {
                useTransaction
            } else {
                false
            }
        // readOnly also becomes the deferred flag, which selects DEFERRED mode and skips the
        // change-tracker steps.
        val controlledTransactionScope = TransactionSuspendLambda(block, database, transaction, readOnly)
        val connectionManager = database.connectionManager
        // A pool that is not a ConnectionManager makes this cast throw.
        return (connectionManager.connectionPool as ConnectionManager).useConnection(readOnly, controlledTransactionScope)
    }

}
