package app.security;

import androidx.room.RoomDatabase;

/**
 * The security_question DAO that SecurityQuestionDatabase_Impl builds; its queries and writes run
 * on connections of database.
 */
public final class SecurityQuestionDao {
    public final RoomDatabase database;

    public SecurityQuestionDao(RoomDatabase database) {
        this.database = database;
    }
}
