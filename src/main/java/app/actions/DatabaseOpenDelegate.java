/*
 * Supplies Room's schema callbacks for several single-table databases from one class, with the
 * integer versionId choosing the branch each callback takes: fourteen branches (0 to 12 plus a
 * default) covering eight table layouts. A constructor fixes the schema version and identity
 * hashes passed to RoomOpenDelegate and stores versionId together with the owning database.
 * createAllTables builds the chosen table and writes its identity hash into room_master_table,
 * dropAllTables removes that table, onValidateSchema compares the expected TableInfo with what the
 * connection holds, and onOpen casts the stored database to the implementation class for that
 * branch. Both fields are final, so one delegate serves one database for its whole life.
 */
package app.actions;

import androidx.sqlite.SQLite;

import androidx.room.util.TableInfo;
import androidx.room.util.DBUtil;

import com.brinelin.image.filter.database.WatchFilterRMDatabase_Impl;
import com.brisafen.common.collect.CollectMediaDatabase_Impl;
import com.brisafen.common.firebase.app.AppInfoDatabase_Impl;
import com.brisafen.common.firebase.convert.ConvertRecordDatabase_Impl;
import com.brisafen.common.media.database.FolderDatabase_Impl;
import com.brisafen.home.trash.TrashMediaDatabase_Impl;
import com.brisafen.home.trash.TrashOldMediaDatabase_Impl;
import com.brisafen.home.ui.recommend.search.database.HistorySearchDatabase_Impl;
import com.brisafen.secret.data.db.SecretDataDatabase_Impl;
import com.brisafen.secret.data.db.SecretFolderDatabase_Impl;
import com.brisafen.secret.data.db.SecretOldDataDatabase_Impl;
import com.brisafen.secret.data.db.SecretOldFolderDatabase_Impl;
import com.brisafen.user.database.SecurityQuestionDatabase_Impl;
import com.callevex.collage.data.database.WatchLayoutRMDatabase_Impl;

import java.util.HashMap;
import java.util.HashSet;

import androidx.room.RoomOpenDelegate;
import androidx.room.RoomOpenDelegate.ValidationResult;
import androidx.sqlite.SQLiteConnection;
import app.text.StringFormatter;
import androidx.room.RoomDatabase;
import app.dispatch3.SqlHelper;

/**
 * Schema delegate shared by several databases; versionId selects which database's tables are handled.
 */
public final class DatabaseOpenDelegate extends RoomOpenDelegate {

    /**
     * Selects the branch in every switch below. Values 0 to 12 have their own cases. Any other
     * value, such as the 13 set by the ConvertRecordDatabase_Impl constructor, falls to the
     * convert_record default.
     */
    public final int versionId;
    /**
     * Kept as the base type and used only in onOpen, where it is cast to the implementation class
     * tied to versionId. A database whose class does not match that branch makes the cast throw
     * ClassCastException.
     */
    public final RoomDatabase database;

    /**
     * Fixes versionId at 10, so the watch_filter_rm branch runs and the cast in onOpen matches the
     * class of the argument.
     */
    public DatabaseOpenDelegate(WatchFilterRMDatabase_Impl database) {
        // Passes schema version 1, then the identity hash, then the legacy hash. The identity hash
        // is the same string that case 10 of createAllTables writes into room_master_table, and
        // the two have to change together.
        super(1, "4c454da67cb8acea07293147e4756806", "2b7f151032dba2aa1a4ac4ce7e60abd3");
        this.versionId = 10;
        this.database = database;
    }

    /**
     * Fixes versionId at 12. Validation then goes through validateAppInfo, and onOpen casts to
     * AppInfoDatabase_Impl.
     */
    public DatabaseOpenDelegate(AppInfoDatabase_Impl database) {
        // This identity hash is the one case 12 inserts into room_master_table.
        super(1, "9cd58e3b43eeef0e8d9587a1d7ae0b71", "fad8bb59c0a596e94fc88443d18dd51a");
        this.versionId = 12;
        this.database = database;
    }

    /**
     * versionId 13 has no case of its own in any switch, so every callback for this database takes
     * the default branch, which handles convert_record.
     */
    public DatabaseOpenDelegate(ConvertRecordDatabase_Impl database) {
        // This identity hash equals the one the default branch of createAllTables writes.
        super(1, "f5dc79f8880ba9cc4163955ac151d8dd", "a6a71d3ddf88907ec809c802e1738317");
        this.versionId = 13;
        this.database = database;
    }

    /**
     * Fixes versionId at 1, the history_search branch. That branch's createAllTables case writes
     * this same identity hash.
     */
    public DatabaseOpenDelegate(HistorySearchDatabase_Impl database) {
        super(1, "7429265256bc910816d24644e0219235", "d017d854ad2ccfe8dc429ffa6641cd62");
        this.versionId = 1;
        this.database = database;
    }

    /**
     * Uses schema version 5 with the media_data identity hash, which the byte and boolean
     * overloads also use. versionId 4 selects the media_data table and the
     * SecretOldDataDatabase_Impl cast.
     */
    public DatabaseOpenDelegate(SecretOldDataDatabase_Impl database) {
        super(5, "de8b37277abc336b73ee2d3a7e905734", "d074e06a0c937b7a09fce0a77430ccea");
        this.versionId = 4;
        this.database = database;
    }

    /**
     * Fixes versionId at 9, the security_question branch. The hash below is the one case 9 writes.
     */
    public DatabaseOpenDelegate(SecurityQuestionDatabase_Impl database) {
        super(1, "48cf654b9c0cca36f826b2bdecebdf32", "093af2980e2762c4c35fb364cac9ac50");
        this.versionId = 9;
        this.database = database;
    }

    /**
     * Fixes versionId at 11, the watch_layout_rm branch. The hash below is the one case 11 writes.
     */
    public DatabaseOpenDelegate(WatchLayoutRMDatabase_Impl database) {
        super(1, "ea5db29dc164bb3845e2766973b20981", "73157c5ba05fb59810b6861ef7647669");
        this.versionId = 11;
        this.database = database;
    }

    /**
     * The caller picks versionId. The hash given to super is the one cases 0, 3 and 5
     * (folder_data) write, so pairing this constructor with any other value leaves the stored hash
     * different from the delegate's. The database must also match the onOpen cast for that value:
     * versionId 3, for example, needs a SecretFolderDatabase_Impl.
     */
    public DatabaseOpenDelegate(RoomDatabase database, int versionId) {
        super(1, "46f0f042fc020736592d3c2156765827", "6693f665213785e7664f2dc3492ecac7");
        this.versionId = versionId;
        this.database = database;
    }

    // The byte parameter only distinguishes this overload.
    public DatabaseOpenDelegate(RoomDatabase database, int versionId, byte marker) {
        // Uses the same identity hashes as the boolean overload and the SecretOldDataDatabase_Impl
        // constructor, which are the hashes the media_data branches (2, 4, 6, 7, 8) write. Only
        // the schema version differs: 4 here, against 1 and 5.
        super(4, "de8b37277abc336b73ee2d3a7e905734", "d074e06a0c937b7a09fce0a77430ccea");
        this.versionId = versionId;
        this.database = database;
    }

    // The boolean parameter only distinguishes this overload.
    public DatabaseOpenDelegate(RoomDatabase database, int versionId, boolean marker) {
        // Uses schema version 1 with the media_data identity hash. The written hash equals this
        // one only when versionId is one of the media_data branches 2, 4, 6, 7 or 8.
        super(1, "de8b37277abc336b73ee2d3a7e905734", "d074e06a0c937b7a09fce0a77430ccea");
        this.versionId = versionId;
        this.database = database;
    }

    /**
     * Builds the expected app_info layout and compares it with the table read from the connection.
     * On a match it returns a valid result with no message; otherwise it returns an invalid result
     * carrying both layouts. onValidateSchema hands versionId 12 to this method.
     */
    private final ValidationResult validateAppInfo(SQLiteConnection db) {

        // Capacity 8 equals the app_info column count (id, versionCode, record1 to record6). It
        // only sizes the map and does not cap it.
        HashMap<String, TableInfo.Column> columns = new HashMap<>(8);
        // Column arguments are name, declared type, notNull, primary key position, default value
        // and creation source. Position 1 makes id the first and only key column, matching PRIMARY
        // KEY(`id`) in createAllTables.
        columns.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        // Position 0 keeps the column out of the key. notNull true mirrors the NOT NULL in the
        // CREATE statement; if they disagree, equals fails.
        columns.put("versionCode", new TableInfo.Column("versionCode", "INTEGER", true, 0, null, 1));
        columns.put("record1", new TableInfo.Column("record1", "INTEGER", true, 0, null, 1));
        columns.put("record2", new TableInfo.Column("record2", "INTEGER", true, 0, null, 1));
        columns.put("record3", new TableInfo.Column("record3", "INTEGER", true, 0, null, 1));
        // record4, record5 and record6 are declared TEXT NOT NULL in case 12, so notNull is true
        // here as well. Changing one side without the other makes validation fail for every
        // existing table.
        columns.put("record4", new TableInfo.Column("record4", "TEXT", true, 0, null, 1));
        columns.put("record5", new TableInfo.Column("record5", "TEXT", true, 0, null, 1));

        // record6 is passed to putAndCreateSet instead of put, and the returned set becomes the
        // third TableInfo argument.
        final HashSet set = StringFormatter.putAndCreateSet(columns, "record6", new TableInfo.Column("record6", "TEXT", true, 0, null, 1), 0);
        // Passed as the indices set. The app_info CREATE statement declares no index, so the
        // expected set is empty.
        final HashSet emptySet = new HashSet<>(0);

        // TableInfo takes the name, columns, foreign keys and indices in that order, which places
        // the set from putAndCreateSet in the foreign-key slot.
        TableInfo expected = new TableInfo("app_info", columns, set, emptySet);
        // Reads the live layout of app_info through the same connection the migration runs on.
        TableInfo found = TableInfo.read(db, "app_info");

        // Equality compares the table name, the columns and the foreign-key and index sets, so one
        // differing column flag is enough to produce the invalid result.
        if (!expected.equals(found)) {
            // The message joins a fixed label with the expected and found layouts, so both appear
            // side by side when the schema has drifted.
            return new ValidationResult(false, StringFormatter.concat("app_info(com.brisafen.common.firebase.app.AppInfo).\n Expected:\n", expected, "\n Found:\n", found));
        } else {
            return new ValidationResult(true, null);
        }
    }

    // Creates the selected database's table and records its identity hash.
    @Override
    public final void createAllTables(SQLiteConnection db) {
        int index = versionId;
        // Each branch runs three statements in a fixed order: create the data table, create
        // room_master_table, then write the identity hash. The hash is therefore recorded only
        // after the table it describes exists.
        switch (index) {
            case 0:
                // IF NOT EXISTS lets a rerun succeed when the table is already there. It also
                // leaves an existing folder_data with other columns untouched; onValidateSchema is
                // what catches that mismatch.
                SqlHelper.execSql(db, "CREATE TABLE IF NOT EXISTS `folder_data` (`folderId` TEXT NOT NULL, `absolutePath` TEXT, `isOwnerRule` INTEGER NOT NULL, `sortRule` INTEGER NOT NULL, `sortDirect` INTEGER NOT NULL, `isBaseDate` INTEGER NOT NULL, `coverImage` TEXT, `isSetTop` INTEGER NOT NULL, `isCreateByOwner` INTEGER NOT NULL, PRIMARY KEY(`folderId`))");
                // Every branch issues this same statement. id is the INTEGER PRIMARY KEY, so only
                // one row per id can exist.
                SqlHelper.execSql(db, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE with the fixed id 42 overwrites any earlier hash instead of
                // adding a second row, so repeated calls leave one stored hash.
                SqlHelper.execSql(db, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '46f0f042fc020736592d3c2156765827')");
                // Without this break, control would fall into case 1, create history_search as
                // well and overwrite the stored hash with that branch's value.
                break;

            case 1:
                // history_search is keyed by text, so each search string has at most one row;
                // updateTime is required.
                SqlHelper.execSql(db, "CREATE TABLE IF NOT EXISTS `history_search` (`text` TEXT NOT NULL, `updateTime` INTEGER NOT NULL, PRIMARY KEY(`text`))");
                SqlHelper.execSql(db, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Equals the identity hash passed by the HistorySearchDatabase_Impl constructor.
                SqlHelper.execSql(db, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '7429265256bc910816d24644e0219235')");
                break;

            case 2:
                // media_data is keyed by path. The TEXT columns without NOT NULL here
                // (absolutePath, relativePath, mimeType, the three restore columns, parentName)
                // are the ones onValidateSchema marks with notNull false.
                SqlHelper.execSql(db, "CREATE TABLE IF NOT EXISTS `media_data` (`path` TEXT NOT NULL, `absolutePath` TEXT, `relativePath` TEXT, `fileName` TEXT NOT NULL, `type` INTEGER NOT NULL, `createTime` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `modifyTime` INTEGER NOT NULL, `size` INTEGER NOT NULL, `mimeType` TEXT, `isCollect` INTEGER NOT NULL, `restoreDirName` TEXT, `restoreFileName` TEXT, `restorePath` TEXT, `parentName` TEXT, PRIMARY KEY(`path`))");
                SqlHelper.execSql(db, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Branches 2, 4, 6, 7 and 8 all write this hash, so every media_data database
                // records the same identity.
                SqlHelper.execSql(db, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'de8b37277abc336b73ee2d3a7e905734')");
                break;

            case 3:
                // Branches 0, 3 and 5 run identical SQL. They differ only in which database class
                // onOpen casts to.
                SqlHelper.execSql(db, "CREATE TABLE IF NOT EXISTS `folder_data` (`folderId` TEXT NOT NULL, `absolutePath` TEXT, `isOwnerRule` INTEGER NOT NULL, `sortRule` INTEGER NOT NULL, `sortDirect` INTEGER NOT NULL, `isBaseDate` INTEGER NOT NULL, `coverImage` TEXT, `isSetTop` INTEGER NOT NULL, `isCreateByOwner` INTEGER NOT NULL, PRIMARY KEY(`folderId`))");
                SqlHelper.execSql(db, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                SqlHelper.execSql(db, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '46f0f042fc020736592d3c2156765827')");
                break;

            case 4:
                // Runs the same statements as case 2. The SecretOldDataDatabase_Impl constructor
                // leads here with versionId 4.
                SqlHelper.execSql(db, "CREATE TABLE IF NOT EXISTS `media_data` (`path` TEXT NOT NULL, `absolutePath` TEXT, `relativePath` TEXT, `fileName` TEXT NOT NULL, `type` INTEGER NOT NULL, `createTime` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `modifyTime` INTEGER NOT NULL, `size` INTEGER NOT NULL, `mimeType` TEXT, `isCollect` INTEGER NOT NULL, `restoreDirName` TEXT, `restoreFileName` TEXT, `restorePath` TEXT, `parentName` TEXT, PRIMARY KEY(`path`))");
                SqlHelper.execSql(db, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                SqlHelper.execSql(db, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'de8b37277abc336b73ee2d3a7e905734')");
                break;

            case 5:
                // Third folder_data branch, identical to cases 0 and 3.
                SqlHelper.execSql(db, "CREATE TABLE IF NOT EXISTS `folder_data` (`folderId` TEXT NOT NULL, `absolutePath` TEXT, `isOwnerRule` INTEGER NOT NULL, `sortRule` INTEGER NOT NULL, `sortDirect` INTEGER NOT NULL, `isBaseDate` INTEGER NOT NULL, `coverImage` TEXT, `isSetTop` INTEGER NOT NULL, `isCreateByOwner` INTEGER NOT NULL, PRIMARY KEY(`folderId`))");
                SqlHelper.execSql(db, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                SqlHelper.execSql(db, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '46f0f042fc020736592d3c2156765827')");
                break;

            case 6:
                // Cases 6, 7 and 8 repeat case 2 unchanged. Any edit to the media_data layout has
                // to be made in all five media_data branches and in their validation cases.
                SqlHelper.execSql(db, "CREATE TABLE IF NOT EXISTS `media_data` (`path` TEXT NOT NULL, `absolutePath` TEXT, `relativePath` TEXT, `fileName` TEXT NOT NULL, `type` INTEGER NOT NULL, `createTime` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `modifyTime` INTEGER NOT NULL, `size` INTEGER NOT NULL, `mimeType` TEXT, `isCollect` INTEGER NOT NULL, `restoreDirName` TEXT, `restoreFileName` TEXT, `restorePath` TEXT, `parentName` TEXT, PRIMARY KEY(`path`))");
                SqlHelper.execSql(db, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                SqlHelper.execSql(db, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'de8b37277abc336b73ee2d3a7e905734')");
                break;

            case 7:
                SqlHelper.execSql(db, "CREATE TABLE IF NOT EXISTS `media_data` (`path` TEXT NOT NULL, `absolutePath` TEXT, `relativePath` TEXT, `fileName` TEXT NOT NULL, `type` INTEGER NOT NULL, `createTime` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `modifyTime` INTEGER NOT NULL, `size` INTEGER NOT NULL, `mimeType` TEXT, `isCollect` INTEGER NOT NULL, `restoreDirName` TEXT, `restoreFileName` TEXT, `restorePath` TEXT, `parentName` TEXT, PRIMARY KEY(`path`))");
                SqlHelper.execSql(db, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                SqlHelper.execSql(db, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'de8b37277abc336b73ee2d3a7e905734')");
                break;

            case 8:
                SqlHelper.execSql(db, "CREATE TABLE IF NOT EXISTS `media_data` (`path` TEXT NOT NULL, `absolutePath` TEXT, `relativePath` TEXT, `fileName` TEXT NOT NULL, `type` INTEGER NOT NULL, `createTime` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `modifyTime` INTEGER NOT NULL, `size` INTEGER NOT NULL, `mimeType` TEXT, `isCollect` INTEGER NOT NULL, `restoreDirName` TEXT, `restoreFileName` TEXT, `restorePath` TEXT, `parentName` TEXT, PRIMARY KEY(`path`))");
                SqlHelper.execSql(db, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                SqlHelper.execSql(db, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'de8b37277abc336b73ee2d3a7e905734')");
                break;

            case 9:
                // security_question is keyed by a TEXT type column; input and tip may be NULL.
                SqlHelper.execSql(db, "CREATE TABLE IF NOT EXISTS `security_question` (`type` TEXT NOT NULL, `input` TEXT, `tip` TEXT, PRIMARY KEY(`type`))");
                SqlHelper.execSql(db, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                SqlHelper.execSql(db, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '48cf654b9c0cca36f826b2bdecebdf32')");
                break;

            case 10:
                // watch_filter_rm holds one row per filterId with a required isWatch integer.
                SqlHelper.execSql(db, "CREATE TABLE IF NOT EXISTS `watch_filter_rm` (`filterId` TEXT NOT NULL, `isWatch` INTEGER NOT NULL, PRIMARY KEY(`filterId`))");
                SqlHelper.execSql(db, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                SqlHelper.execSql(db, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '4c454da67cb8acea07293147e4756806')");
                break;

            case 11:
                // Same two-column shape as watch_filter_rm, keyed by layoutId instead.
                SqlHelper.execSql(db, "CREATE TABLE IF NOT EXISTS `watch_layout_rm` (`layoutId` TEXT NOT NULL, `isWatch` INTEGER NOT NULL, PRIMARY KEY(`layoutId`))");
                SqlHelper.execSql(db, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                SqlHelper.execSql(db, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ea5db29dc164bb3845e2766973b20981')");
                break;

            case 12:
                // All eight app_info columns are NOT NULL, which validateAppInfo mirrors with
                // notNull true on each.
                SqlHelper.execSql(db, "CREATE TABLE IF NOT EXISTS `app_info` (`id` TEXT NOT NULL, `versionCode` INTEGER NOT NULL, `record1` INTEGER NOT NULL, `record2` INTEGER NOT NULL, `record3` INTEGER NOT NULL, `record4` TEXT NOT NULL, `record5` TEXT NOT NULL, `record6` TEXT NOT NULL, PRIMARY KEY(`id`))");
                SqlHelper.execSql(db, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                SqlHelper.execSql(db, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '9cd58e3b43eeef0e8d9587a1d7ae0b71')");
                break;

            // Reached by versionId 13 from the ConvertRecordDatabase_Impl constructor, and also by
            // any value outside 0 to 12, such as -1 or 14. Those values therefore build
            // convert_record too.
            default:
                // convert_record has a TEXT id key plus six required integer columns, matching the
                // seven entries the default validation branch builds.
                SqlHelper.execSql(db, "CREATE TABLE IF NOT EXISTS `convert_record` (`id` TEXT NOT NULL, `convert1` INTEGER NOT NULL, `convert2` INTEGER NOT NULL, `convert3` INTEGER NOT NULL, `convert4` INTEGER NOT NULL, `convert5` INTEGER NOT NULL, `convert6` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                SqlHelper.execSql(db, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Equals the identity hash passed by the ConvertRecordDatabase_Impl constructor.
                SqlHelper.execSql(db, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f5dc79f8880ba9cc4163955ac151d8dd')");
                break;
        }
    }

    // Drops the selected database's table.
    @Override
    public final void dropAllTables(SQLiteConnection db) {
        int index = versionId;
        // Only the branch's data table is dropped. room_master_table and its hash row stay, and
        // the next createAllTables replaces that row.
        switch (index) {
            case 0:
                // IF EXISTS makes the drop a no-op when the table was never created.
                SqlHelper.execSql(db, "DROP TABLE IF EXISTS `folder_data`");
                break;

            case 1:
                SqlHelper.execSql(db, "DROP TABLE IF EXISTS `history_search`");
                break;

            case 2:
                // Branches 2, 4, 6, 7 and 8 all drop the same media_data table.
                SqlHelper.execSql(db, "DROP TABLE IF EXISTS `media_data`");
                break;

            case 3:
                SqlHelper.execSql(db, "DROP TABLE IF EXISTS `folder_data`");
                break;

            case 4:
                SqlHelper.execSql(db, "DROP TABLE IF EXISTS `media_data`");
                break;

            case 5:
                SqlHelper.execSql(db, "DROP TABLE IF EXISTS `folder_data`");
                break;

            case 6:
                SqlHelper.execSql(db, "DROP TABLE IF EXISTS `media_data`");
                break;

            case 7:
                SqlHelper.execSql(db, "DROP TABLE IF EXISTS `media_data`");
                break;

            case 8:
                SqlHelper.execSql(db, "DROP TABLE IF EXISTS `media_data`");
                break;

            case 9:
                // Drops only security_question, the single table branch 9 creates.
                SqlHelper.execSql(db, "DROP TABLE IF EXISTS `security_question`");
                break;

            case 10:
                SqlHelper.execSql(db, "DROP TABLE IF EXISTS `watch_filter_rm`");
                break;

            case 11:
                SqlHelper.execSql(db, "DROP TABLE IF EXISTS `watch_layout_rm`");
                break;

            case 12:
                SqlHelper.execSql(db, "DROP TABLE IF EXISTS `app_info`");
                break;

            // Any versionId outside 0 to 12, including 13, drops convert_record.
            default:
                SqlHelper.execSql(db, "DROP TABLE IF EXISTS `convert_record`");
                break;
        }
    }

    // Nothing to do for any database.
    @Override
    public final void onCreate(SQLiteConnection db) {
    }

    // Hands the opened connection to the owning database.
    @Override
    public final void onOpen(SQLiteConnection db) {
        int index = versionId;
        // The cast chosen here must match the runtime class of database. versionId 0 expects
        // FolderDatabase_Impl, 2 expects SecretDataDatabase_Impl, and so on; a wrong pairing
        // throws ClassCastException when the database opens.
        switch (index) {
            case 0:
                ((FolderDatabase_Impl) database).o(db);
                break;

            case 1:
                ((HistorySearchDatabase_Impl) database).o(db);
                break;

            // SecretDataDatabase_Impl shares the media_data layout with branches 4, 6, 7 and 8 but
            // has its own cast here.
            case 2:
                ((SecretDataDatabase_Impl) database).o(db);
                break;

            // Together with FolderDatabase_Impl and SecretOldFolderDatabase_Impl, this is one of
            // three classes over the folder_data layout.
            case 3:
                ((SecretFolderDatabase_Impl) database).o(db);
                break;

            case 4:
                ((SecretOldDataDatabase_Impl) database).o(db);
                break;

            case 5:
                ((SecretOldFolderDatabase_Impl) database).o(db);
                break;

            case 6:
                ((CollectMediaDatabase_Impl) database).o(db);
                break;

            case 7:
                ((TrashMediaDatabase_Impl) database).o(db);
                break;

            case 8:
                ((TrashOldMediaDatabase_Impl) database).o(db);
                break;

            case 9:
                ((SecurityQuestionDatabase_Impl) database).o(db);
                break;

            case 10:
                ((WatchFilterRMDatabase_Impl) database).o(db);
                break;

            case 11:
                ((WatchLayoutRMDatabase_Impl) database).o(db);
                break;

            case 12:
                ((AppInfoDatabase_Impl) database).o(db);
                break;

            // The default casts to ConvertRecordDatabase_Impl. A stray versionId paired with
            // another database class fails here, even though createAllTables and validation would
            // have run the convert_record branch.
            default:
                ((ConvertRecordDatabase_Impl) database).o(db);
                break;
        }
    }

    // Nothing to do for any database.
    @Override
    public final void onPostMigrate(SQLiteConnection db) {
    }

    // Every database runs the same cleanup step.
    @Override
    public final void onPreMigrate(SQLiteConnection db) {
        int index = versionId;
        // Every labelled case falls through to default, so all versionId values, listed or not,
        // take the same single path; the labels change nothing.
        switch (index) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            default:
                // Runs before migrations and removes the FTS sync triggers present on the
                // connection.
                DBUtil.dropFtsSyncTriggers(db);
                break;
        }
    }

    // Compares the expected table layout with the one found in the database.
    @Override
    public final ValidationResult onValidateSchema(SQLiteConnection db) {
        int index = versionId;
        // Each branch builds the expected TableInfo and reads the actual one under the same table
        // name. When they differ it returns an invalid result with both layouts in the message.
        switch (index) {
            case 0:
                // Capacity 9 equals the folder_data column count.
                HashMap<String, TableInfo.Column> dictionary0 = new HashMap<>(9);
                // folderId is the TEXT key at position 1, matching PRIMARY KEY(`folderId`).
                dictionary0.put("folderId", new TableInfo.Column("folderId", "TEXT", true, 1, null, 1));
                // notNull false because absolutePath is declared TEXT without NOT NULL; coverImage
                // follows the same rule below.
                dictionary0.put("absolutePath", new TableInfo.Column("absolutePath", "TEXT", false, 0, null, 1));
                dictionary0.put("isOwnerRule", new TableInfo.Column("isOwnerRule", "INTEGER", true, 0, null, 1));
                dictionary0.put("sortRule", new TableInfo.Column("sortRule", "INTEGER", true, 0, null, 1));
                dictionary0.put("sortDirect", new TableInfo.Column("sortDirect", "INTEGER", true, 0, null, 1));
                dictionary0.put("isBaseDate", new TableInfo.Column("isBaseDate", "INTEGER", true, 0, null, 1));
                dictionary0.put("coverImage", new TableInfo.Column("coverImage", "TEXT", false, 0, null, 1));
                dictionary0.put("isSetTop", new TableInfo.Column("isSetTop", "INTEGER", true, 0, null, 1));
                // The last column is handed to putAndCreateSet rather than put, and the set it
                // returns becomes the third TableInfo argument.
                HashSet set00 = StringFormatter.putAndCreateSet(dictionary0, "isCreateByOwner", new TableInfo.Column("isCreateByOwner", "INTEGER", true, 0, null, 1), 0);
                // folder_data declares no index, so the expected index set is empty.
                HashSet set0 = new HashSet<>(0);
                // The name has to be the exact table name createAllTables uses, or equals fails.
                TableInfo data0 = new TableInfo("folder_data", dictionary0, set00, set0);
                TableInfo found0 = TableInfo.read(db, "folder_data");
                // The label names the table and its entity class, then the expected and found
                // layouts follow.
                return !data0.equals(found0) ? new ValidationResult(false, StringFormatter.concat("folder_data(com.brisafen.common.media.data.FolderData).\n Expected:\n", data0, "\n Found:\n", found0)) : new ValidationResult(true, null);

            case 1:
                // Capacity 2 covers both history_search columns, although put is called only once.
                HashMap<String, TableInfo.Column> dictionary1 = new HashMap<>(2);
                // text is the TEXT primary key at position 1.
                dictionary1.put("text", new TableInfo.Column("text", "TEXT", true, 1, null, 1));
                // updateTime, the only other column, goes to putAndCreateSet instead of put.
                HashSet set01 = StringFormatter.putAndCreateSet(dictionary1, "updateTime", new TableInfo.Column("updateTime", "INTEGER", true, 0, null, 1), 0);
                HashSet set1 = new HashSet<>(0);
                TableInfo data1 = new TableInfo("history_search", dictionary1, set01, set1);
                TableInfo found1 = TableInfo.read(db, "history_search");
                // Returns invalid when the two layouts differ, valid with no message otherwise.
                return !data1.equals(found1) ? new ValidationResult(false, StringFormatter.concat("history_search(com.brisafen.home.ui.recommend.search.database.HistorySearch).\n Expected:\n", data1, "\n Found:\n", found1)) : new ValidationResult(true, null);

            case 2:
                // Capacity 15 equals the media_data column count.
                HashMap<String, TableInfo.Column> dictionary2 = new HashMap<>(15);
                // path is the TEXT key at position 1, matching PRIMARY KEY(`path`).
                dictionary2.put("path", new TableInfo.Column("path", "TEXT", true, 1, null, 1));
                dictionary2.put("absolutePath", new TableInfo.Column("absolutePath", "TEXT", false, 0, null, 1));
                dictionary2.put("relativePath", new TableInfo.Column("relativePath", "TEXT", false, 0, null, 1));
                // fileName is one of only two TEXT columns declared NOT NULL, alongside path.
                dictionary2.put("fileName", new TableInfo.Column("fileName", "TEXT", true, 0, null, 1));
                dictionary2.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, 1));
                dictionary2.put("createTime", new TableInfo.Column("createTime", "INTEGER", true, 0, null, 1));
                dictionary2.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, null, 1));
                dictionary2.put("modifyTime", new TableInfo.Column("modifyTime", "INTEGER", true, 0, null, 1));
                dictionary2.put("size", new TableInfo.Column("size", "INTEGER", true, 0, null, 1));
                dictionary2.put("mimeType", new TableInfo.Column("mimeType", "TEXT", false, 0, null, 1));
                dictionary2.put("isCollect", new TableInfo.Column("isCollect", "INTEGER", true, 0, null, 1));
                dictionary2.put("restoreDirName", new TableInfo.Column("restoreDirName", "TEXT", false, 0, null, 1));
                dictionary2.put("restoreFileName", new TableInfo.Column("restoreFileName", "TEXT", false, 0, null, 1));
                dictionary2.put("restorePath", new TableInfo.Column("restorePath", "TEXT", false, 0, null, 1));
                // parentName is nullable here, unlike the last columns passed in the folder_data
                // and app_info branches.
                HashSet set02 = StringFormatter.putAndCreateSet(dictionary2, "parentName", new TableInfo.Column("parentName", "TEXT", false, 0, null, 1), 0);
                HashSet set2 = new HashSet<>(0);
                TableInfo data2 = new TableInfo("media_data", dictionary2, set02, set2);
                TableInfo found2 = TableInfo.read(db, "media_data");
                // The same label text is used by all five media_data branches.
                return !data2.equals(found2) ? new ValidationResult(false, StringFormatter.concat("media_data(com.brisafen.common.media.data.MediaData).\n Expected:\n", data2, "\n Found:\n", found2)) : new ValidationResult(true, null);

            // Identical to case 0; only the onOpen cast differs for this versionId.
            case 3:
                HashMap<String, TableInfo.Column> dictionary3 = new HashMap<>(9);
                dictionary3.put("folderId", new TableInfo.Column("folderId", "TEXT", true, 1, null, 1));
                dictionary3.put("absolutePath", new TableInfo.Column("absolutePath", "TEXT", false, 0, null, 1));
                dictionary3.put("isOwnerRule", new TableInfo.Column("isOwnerRule", "INTEGER", true, 0, null, 1));
                dictionary3.put("sortRule", new TableInfo.Column("sortRule", "INTEGER", true, 0, null, 1));
                dictionary3.put("sortDirect", new TableInfo.Column("sortDirect", "INTEGER", true, 0, null, 1));
                dictionary3.put("isBaseDate", new TableInfo.Column("isBaseDate", "INTEGER", true, 0, null, 1));
                dictionary3.put("coverImage", new TableInfo.Column("coverImage", "TEXT", false, 0, null, 1));
                dictionary3.put("isSetTop", new TableInfo.Column("isSetTop", "INTEGER", true, 0, null, 1));
                HashSet set03 = StringFormatter.putAndCreateSet(dictionary3, "isCreateByOwner", new TableInfo.Column("isCreateByOwner", "INTEGER", true, 0, null, 1), 0);
                HashSet set3 = new HashSet<>(0);
                TableInfo data3 = new TableInfo("folder_data", dictionary3, set03, set3);
                TableInfo found3 = TableInfo.read(db, "folder_data");
                return !data3.equals(found3) ? new ValidationResult(false, StringFormatter.concat("folder_data(com.brisafen.common.media.data.FolderData).\n Expected:\n", data3, "\n Found:\n", found3)) : new ValidationResult(true, null);

            // Same layout as case 2, reached through the SecretOldDataDatabase_Impl constructor.
            case 4:
                HashMap<String, TableInfo.Column> dictionary4 = new HashMap<>(15);
                dictionary4.put("path", new TableInfo.Column("path", "TEXT", true, 1, null, 1));
                dictionary4.put("absolutePath", new TableInfo.Column("absolutePath", "TEXT", false, 0, null, 1));
                dictionary4.put("relativePath", new TableInfo.Column("relativePath", "TEXT", false, 0, null, 1));
                dictionary4.put("fileName", new TableInfo.Column("fileName", "TEXT", true, 0, null, 1));
                dictionary4.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, 1));
                dictionary4.put("createTime", new TableInfo.Column("createTime", "INTEGER", true, 0, null, 1));
                dictionary4.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, null, 1));
                dictionary4.put("modifyTime", new TableInfo.Column("modifyTime", "INTEGER", true, 0, null, 1));
                dictionary4.put("size", new TableInfo.Column("size", "INTEGER", true, 0, null, 1));
                dictionary4.put("mimeType", new TableInfo.Column("mimeType", "TEXT", false, 0, null, 1));
                dictionary4.put("isCollect", new TableInfo.Column("isCollect", "INTEGER", true, 0, null, 1));
                dictionary4.put("restoreDirName", new TableInfo.Column("restoreDirName", "TEXT", false, 0, null, 1));
                dictionary4.put("restoreFileName", new TableInfo.Column("restoreFileName", "TEXT", false, 0, null, 1));
                dictionary4.put("restorePath", new TableInfo.Column("restorePath", "TEXT", false, 0, null, 1));
                HashSet set04 = StringFormatter.putAndCreateSet(dictionary4, "parentName", new TableInfo.Column("parentName", "TEXT", false, 0, null, 1), 0);
                HashSet set4 = new HashSet<>(0);
                TableInfo data4 = new TableInfo("media_data", dictionary4, set04, set4);
                TableInfo found4 = TableInfo.read(db, "media_data");
                return !data4.equals(found4) ? new ValidationResult(false, StringFormatter.concat("media_data(com.brisafen.common.media.data.MediaData).\n Expected:\n", data4, "\n Found:\n", found4)) : new ValidationResult(true, null);

            // Third folder_data validation, identical to cases 0 and 3.
            case 5:
                HashMap<String, TableInfo.Column> dictionary5 = new HashMap<>(9);
                dictionary5.put("folderId", new TableInfo.Column("folderId", "TEXT", true, 1, null, 1));
                dictionary5.put("absolutePath", new TableInfo.Column("absolutePath", "TEXT", false, 0, null, 1));
                dictionary5.put("isOwnerRule", new TableInfo.Column("isOwnerRule", "INTEGER", true, 0, null, 1));
                dictionary5.put("sortRule", new TableInfo.Column("sortRule", "INTEGER", true, 0, null, 1));
                dictionary5.put("sortDirect", new TableInfo.Column("sortDirect", "INTEGER", true, 0, null, 1));
                dictionary5.put("isBaseDate", new TableInfo.Column("isBaseDate", "INTEGER", true, 0, null, 1));
                dictionary5.put("coverImage", new TableInfo.Column("coverImage", "TEXT", false, 0, null, 1));
                dictionary5.put("isSetTop", new TableInfo.Column("isSetTop", "INTEGER", true, 0, null, 1));
                HashSet set05 = StringFormatter.putAndCreateSet(dictionary5, "isCreateByOwner", new TableInfo.Column("isCreateByOwner", "INTEGER", true, 0, null, 1), 0);
                HashSet set5 = new HashSet<>(0);
                TableInfo data5 = new TableInfo("folder_data", dictionary5, set05, set5);
                TableInfo found5 = TableInfo.read(db, "folder_data");
                return !data5.equals(found5) ? new ValidationResult(false, StringFormatter.concat("folder_data(com.brisafen.common.media.data.FolderData).\n Expected:\n", data5, "\n Found:\n", found5)) : new ValidationResult(true, null);

            // Cases 6, 7 and 8 validate the same fifteen columns as case 2.
            case 6:
                HashMap<String, TableInfo.Column> dictionary6 = new HashMap<>(15);
                dictionary6.put("path", new TableInfo.Column("path", "TEXT", true, 1, null, 1));
                dictionary6.put("absolutePath", new TableInfo.Column("absolutePath", "TEXT", false, 0, null, 1));
                dictionary6.put("relativePath", new TableInfo.Column("relativePath", "TEXT", false, 0, null, 1));
                dictionary6.put("fileName", new TableInfo.Column("fileName", "TEXT", true, 0, null, 1));
                dictionary6.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, 1));
                dictionary6.put("createTime", new TableInfo.Column("createTime", "INTEGER", true, 0, null, 1));
                dictionary6.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, null, 1));
                dictionary6.put("modifyTime", new TableInfo.Column("modifyTime", "INTEGER", true, 0, null, 1));
                dictionary6.put("size", new TableInfo.Column("size", "INTEGER", true, 0, null, 1));
                dictionary6.put("mimeType", new TableInfo.Column("mimeType", "TEXT", false, 0, null, 1));
                dictionary6.put("isCollect", new TableInfo.Column("isCollect", "INTEGER", true, 0, null, 1));
                dictionary6.put("restoreDirName", new TableInfo.Column("restoreDirName", "TEXT", false, 0, null, 1));
                dictionary6.put("restoreFileName", new TableInfo.Column("restoreFileName", "TEXT", false, 0, null, 1));
                dictionary6.put("restorePath", new TableInfo.Column("restorePath", "TEXT", false, 0, null, 1));
                HashSet set06 = StringFormatter.putAndCreateSet(dictionary6, "parentName", new TableInfo.Column("parentName", "TEXT", false, 0, null, 1), 0);
                HashSet set6 = new HashSet<>(0);
                TableInfo data6 = new TableInfo("media_data", dictionary6, set06, set6);
                TableInfo found6 = TableInfo.read(db, "media_data");
                return !data6.equals(found6) ? new ValidationResult(false, StringFormatter.concat("media_data(com.brisafen.common.media.data.MediaData).\n Expected:\n", data6, "\n Found:\n", found6)) : new ValidationResult(true, null);

            case 7:
                HashMap<String, TableInfo.Column> dictionary7 = new HashMap<>(15);
                dictionary7.put("path", new TableInfo.Column("path", "TEXT", true, 1, null, 1));
                dictionary7.put("absolutePath", new TableInfo.Column("absolutePath", "TEXT", false, 0, null, 1));
                dictionary7.put("relativePath", new TableInfo.Column("relativePath", "TEXT", false, 0, null, 1));
                dictionary7.put("fileName", new TableInfo.Column("fileName", "TEXT", true, 0, null, 1));
                dictionary7.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, 1));
                dictionary7.put("createTime", new TableInfo.Column("createTime", "INTEGER", true, 0, null, 1));
                dictionary7.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, null, 1));
                dictionary7.put("modifyTime", new TableInfo.Column("modifyTime", "INTEGER", true, 0, null, 1));
                dictionary7.put("size", new TableInfo.Column("size", "INTEGER", true, 0, null, 1));
                dictionary7.put("mimeType", new TableInfo.Column("mimeType", "TEXT", false, 0, null, 1));
                dictionary7.put("isCollect", new TableInfo.Column("isCollect", "INTEGER", true, 0, null, 1));
                dictionary7.put("restoreDirName", new TableInfo.Column("restoreDirName", "TEXT", false, 0, null, 1));
                dictionary7.put("restoreFileName", new TableInfo.Column("restoreFileName", "TEXT", false, 0, null, 1));
                dictionary7.put("restorePath", new TableInfo.Column("restorePath", "TEXT", false, 0, null, 1));
                HashSet set07 = StringFormatter.putAndCreateSet(dictionary7, "parentName", new TableInfo.Column("parentName", "TEXT", false, 0, null, 1), 0);
                HashSet set7 = new HashSet<>(0);
                TableInfo data7 = new TableInfo("media_data", dictionary7, set07, set7);
                TableInfo found7 = TableInfo.read(db, "media_data");
                return !data7.equals(found7) ? new ValidationResult(false, StringFormatter.concat("media_data(com.brisafen.common.media.data.MediaData).\n Expected:\n", data7, "\n Found:\n", found7)) : new ValidationResult(true, null);

            case 8:
                HashMap<String, TableInfo.Column> dictionary8 = new HashMap<>(15);
                dictionary8.put("path", new TableInfo.Column("path", "TEXT", true, 1, null, 1));
                dictionary8.put("absolutePath", new TableInfo.Column("absolutePath", "TEXT", false, 0, null, 1));
                dictionary8.put("relativePath", new TableInfo.Column("relativePath", "TEXT", false, 0, null, 1));
                dictionary8.put("fileName", new TableInfo.Column("fileName", "TEXT", true, 0, null, 1));
                dictionary8.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, 1));
                dictionary8.put("createTime", new TableInfo.Column("createTime", "INTEGER", true, 0, null, 1));
                dictionary8.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, null, 1));
                dictionary8.put("modifyTime", new TableInfo.Column("modifyTime", "INTEGER", true, 0, null, 1));
                dictionary8.put("size", new TableInfo.Column("size", "INTEGER", true, 0, null, 1));
                dictionary8.put("mimeType", new TableInfo.Column("mimeType", "TEXT", false, 0, null, 1));
                dictionary8.put("isCollect", new TableInfo.Column("isCollect", "INTEGER", true, 0, null, 1));
                dictionary8.put("restoreDirName", new TableInfo.Column("restoreDirName", "TEXT", false, 0, null, 1));
                dictionary8.put("restoreFileName", new TableInfo.Column("restoreFileName", "TEXT", false, 0, null, 1));
                dictionary8.put("restorePath", new TableInfo.Column("restorePath", "TEXT", false, 0, null, 1));
                HashSet set08 = StringFormatter.putAndCreateSet(dictionary8, "parentName", new TableInfo.Column("parentName", "TEXT", false, 0, null, 1), 0);
                HashSet set8 = new HashSet<>(0);
                TableInfo data8 = new TableInfo("media_data", dictionary8, set08, set8);
                TableInfo found8 = TableInfo.read(db, "media_data");
                return !data8.equals(found8) ? new ValidationResult(false, StringFormatter.concat("media_data(com.brisafen.common.media.data.MediaData).\n Expected:\n", data8, "\n Found:\n", found8)) : new ValidationResult(true, null);

            case 9:
                // Capacity 3 equals the security_question column count.
                HashMap<String, TableInfo.Column> dictionary9 = new HashMap<>(3);
                // Here type is a TEXT key, unlike the INTEGER type column in media_data.
                dictionary9.put("type", new TableInfo.Column("type", "TEXT", true, 1, null, 1));
                // input and tip are nullable, matching the CREATE statement in case 9.
                dictionary9.put("input", new TableInfo.Column("input", "TEXT", false, 0, null, 1));
                HashSet set09 = StringFormatter.putAndCreateSet(dictionary9, "tip", new TableInfo.Column("tip", "TEXT", false, 0, null, 1), 0);
                HashSet set9 = new HashSet<>(0);
                TableInfo data9 = new TableInfo("security_question", dictionary9, set09, set9);
                TableInfo found9 = TableInfo.read(db, "security_question");
                return !data9.equals(found9) ? new ValidationResult(false, StringFormatter.concat("security_question(com.brisafen.user.bean.SecurityQuestion).\n Expected:\n", data9, "\n Found:\n", found9)) : new ValidationResult(true, null);

            case 10:
                // Capacity 2 covers filterId and isWatch.
                HashMap<String, TableInfo.Column> dictionary10 = new HashMap<>(2);
                // filterId is the TEXT key at position 1.
                dictionary10.put("filterId", new TableInfo.Column("filterId", "TEXT", true, 1, null, 1));
                HashSet set010 = StringFormatter.putAndCreateSet(dictionary10, "isWatch", new TableInfo.Column("isWatch", "INTEGER", true, 0, null, 1), 0);
                HashSet set10 = new HashSet<>(0);
                TableInfo data10 = new TableInfo("watch_filter_rm", dictionary10, set010, set10);
                TableInfo found10 = TableInfo.read(db, "watch_filter_rm");
                return !data10.equals(found10) ? new ValidationResult(false, StringFormatter.concat("watch_filter_rm(com.brinelin.image.filter.database.WatchFilterRM).\n Expected:\n", data10, "\n Found:\n", found10)) : new ValidationResult(true, null);

            case 11:
                // Capacity 2 covers layoutId and isWatch.
                HashMap<String, TableInfo.Column> dictionary11 = new HashMap<>(2);
                // layoutId is the TEXT key at position 1.
                dictionary11.put("layoutId", new TableInfo.Column("layoutId", "TEXT", true, 1, null, 1));
                HashSet set011 = StringFormatter.putAndCreateSet(dictionary11, "isWatch", new TableInfo.Column("isWatch", "INTEGER", true, 0, null, 1), 0);
                HashSet set11 = new HashSet<>(0);
                TableInfo data11 = new TableInfo("watch_layout_rm", dictionary11, set011, set11);
                TableInfo found11 = TableInfo.read(db, "watch_layout_rm");
                return !data11.equals(found11) ? new ValidationResult(false, StringFormatter.concat("watch_layout_rm(com.callevex.collage.data.bean.WatchLayoutRM).\n Expected:\n", data11, "\n Found:\n", found11)) : new ValidationResult(true, null);

            case 12:
                // app_info validation lives in its own method but follows the same
                // expected-versus-found pattern.
                return this.validateAppInfo(db);

            default:
                // Capacity 7 equals the convert_record column count: id plus convert1 to convert6.
                HashMap<String, TableInfo.Column> dictionary12 = new HashMap<>(7);
                // id is the TEXT key at position 1.
                dictionary12.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                dictionary12.put("convert1", new TableInfo.Column("convert1", "INTEGER", true, 0, null, 1));
                dictionary12.put("convert2", new TableInfo.Column("convert2", "INTEGER", true, 0, null, 1));
                dictionary12.put("convert3", new TableInfo.Column("convert3", "INTEGER", true, 0, null, 1));
                dictionary12.put("convert4", new TableInfo.Column("convert4", "INTEGER", true, 0, null, 1));
                dictionary12.put("convert5", new TableInfo.Column("convert5", "INTEGER", true, 0, null, 1));
                // convert6 is required like the other five integer columns.
                HashSet set012 = StringFormatter.putAndCreateSet(dictionary12, "convert6", new TableInfo.Column("convert6", "INTEGER", true, 0, null, 1), 0);
                HashSet set12 = new HashSet<>(0);
                TableInfo data12 = new TableInfo("convert_record", dictionary12, set012, set12);
                TableInfo found12 = TableInfo.read(db, "convert_record");
                // Reached by versionId 13 and by any value outside 0 to 12.
                return !data12.equals(found12) ? new ValidationResult(false, StringFormatter.concat("convert_record(com.brisafen.common.firebase.convert.ConvertRecord).\n Expected:\n", data12, "\n Found:\n", found12)) : new ValidationResult(true, null);
        }
    }
}
