/*
 * Stand-in for androidx DataStore's internal InitializerApi (the update scope of data-store
 * initializers), which the decompiled ConvertHelper.invokeEach names under this name and which
 * the served library keeps internal. Nothing in the app calls invokeEach.
 */
package store

interface UpdateScope<T> {
    suspend fun update(transform: suspend (T) -> Any?)
}
