/*
 * Stand-in for an internal of androidx DataStore (the migration step of DataMigrationInitializer),
 * which the decompiled ConvertHelper.invokeEach names under this name and which the served
 * library keeps internal. Nothing in the app calls invokeEach.
 */
package store

import androidx.datastore.core.DataMigration

/**
 * The data-store migration step of ConvertHelper.invokeEach: each migration that asks for it
 * migrates the data in turn, and its clean-up is queued for after the update.
 */
class ExitDialog(
    val migrations: List<*>,
    val cleanUps: MutableList<suspend () -> Unit>,
    val unused: Any?
) : suspend (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(data: Any?): Any? {
        var current = data
        for (migration in migrations as List<DataMigration<Any?>>) {
            if (migration.shouldMigrate(current)) {
                cleanUps.add { migration.cleanUp() }
                current = migration.migrate(current)
            }
        }
        return current
    }
}
