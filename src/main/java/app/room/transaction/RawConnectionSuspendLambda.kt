/*
 * Adapts a block over a SupportDatabase into a suspend function over a RawConnectionAccessor. It
 * casts the accessor to its implementation and passes that raw connection to the block.
 */
package app.room.transaction

import coroutines.RawConnectionAccessor
import coroutines.RawConnectionAccessorImpl
import sqlite.SupportDatabase

class RawConnectionSuspendLambda(
    val block: (SupportDatabase) -> Any?
) : suspend (RawConnectionAccessor) -> Any? {

    override suspend fun invoke(scope: RawConnectionAccessor): Any? {
        val raw = scope as RawConnectionAccessorImpl
        return block(raw.rawConnection)
    }

}
