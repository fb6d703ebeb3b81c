package app.room.transaction

import coroutines.RawConnectionAccessor
import coroutines.RawConnectionAccessorImpl
import androidx.sqlite.SQLiteConnection

class RawConnectionSuspendLambda(
    val block: (SQLiteConnection) -> Any?
) : suspend (RawConnectionAccessor) -> Any? {

    /**
     * The cast throws unless the scope is a RawConnectionAccessorImpl.
     */
    override suspend fun invoke(scope: RawConnectionAccessor): Any? {
        val raw = scope as RawConnectionAccessorImpl
        return block(raw.rawConnection)
    }

}
