// Stand-in for the cache states of androidx.datastore (internal to datastore-core) that the app's copy of
// its state update names: not read yet, read with a version, read failed, or closed.
package store

sealed class StoreState(val version: Int)

class UninitializedState private constructor() : StoreState(-1) {
    companion object {
        @JvmField
        val INSTANCE = UninitializedState()
    }
}

class DataState(val value: Any?, version: Int) : StoreState(version)

class ReadFailedState(val error: Throwable, version: Int) : StoreState(version)

class FinalState(val error: Throwable) : StoreState(Int.MAX_VALUE)
