package shared;

/**
 * The companion object of a database class; HistorySearchDatabase (kind 5) locks on it while it
 * builds its instance.
 */
public final class DatabaseCompanion {
    public final int kind;

    public DatabaseCompanion(int kind) {
        this.kind = kind;
    }
}
