/*
 * Orders migrations by startVersion and then by endVersion, using subtraction. Comparing (1,3)
 * with (1,2) gives 1, so (1,2) sorts first. from and to take no part in the ordering.
 */
package app.room.transaction

public class SchemaMigration(public val startVersion: Int, public val endVersion: Int, public val from: String, public val to: String) : Comparable<SchemaMigration> {
    override public fun compareTo(other: SchemaMigration): Int {
        val startCompare = this.startVersion - other.startVersion
        return if (startCompare == 0) {
            this.endVersion - other.endVersion
        } else {
            startCompare
        }
    }
}
