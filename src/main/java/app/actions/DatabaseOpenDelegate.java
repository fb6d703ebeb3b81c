package app.actions;

import app.dispatch3.SqlHelper;
import app.room.transaction.TableColumn;
import app.room.transaction.TableSchema;
import app.wallpaper.util.WallpaperHelper;

import com.bumptech.glide.e_2;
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

import schema.SchemaCheckResult;
import sqlite.SupportDatabase;
import app.text.StringFormatter;
import z0.z_2;

/**
 * Schema delegate shared by several databases; versionId selects which database's tables are handled.
 */
public final class DatabaseOpenDelegate extends androidx.emoji2.text.f_2 {

    /**
     * Picks the branch in a(), c(), t(), v() and w(). Values 0 to 12 each have their own case. Any
     * other value, including the 13 set for ConvertRecordDatabase_Impl, takes the default branch
     * and so the convert_record table.
     */
    public final int versionId;
    /**
     * Only read in t(), where it is cast to the type that matches versionId.
     */
    public final z_2 database;

    public DatabaseOpenDelegate(WatchFilterRMDatabase_Impl database) {
        // 10 routes every switch to the watch_filter_rm branches; the first string is the hash a()
        // writes in case 10.
        super(1, "4c454da67cb8acea07293147e4756806", "2b50a55f90e9fdb84feac3cb8218faac");
        this.versionId = 10;
        this.database = database;
    }

    public DatabaseOpenDelegate(AppInfoDatabase_Impl database) {
        // 12 routes every switch to the app_info branches and to validateAppInfo; the first string
        // is the hash a() writes in case 12.
        super(1, "9cd58e3b43eeef0e8d9587a1d7ae0b71", "fad597b2e523d43fa96f83d9cb87aca2");
        this.versionId = 12;
        this.database = database;
    }

    public DatabaseOpenDelegate(ConvertRecordDatabase_Impl database) {
        // 13 has no case of its own, so every switch takes its default branch for convert_record.
        // The hash written there is the first string here.
        super(1, "f5dc79f8880ba9cc4163955ac151d8dd", "a6bff111da4b84490809f9bdc16e7bba");
        this.versionId = 13;
        this.database = database;
    }

    public DatabaseOpenDelegate(HistorySearchDatabase_Impl database) {
        // 1 routes every switch to history_search; the first string matches the hash written in
        // case 1.
        super(1, "7429265256bc910816d24644e0219235", "d0fab74cf535e73a6a224fe1de3b6b98");
        this.versionId = 1;
        this.database = database;
    }

    public DatabaseOpenDelegate(SecretOldDataDatabase_Impl database) {
        // 4 routes every switch to the media_data branches, and the first string matches the hash
        // written in case 4. The first super argument here is 5, while the byte overload passes 4
        // with the same strings.
        super(5, "de8b37277abc336b73ee2d3a7e905734", "d05bbde6e0d5cdab96b425b9375992f9");
        this.versionId = 4;
        this.database = database;
    }

    public DatabaseOpenDelegate(SecurityQuestionDatabase_Impl database) {
        // 9 routes every switch to security_question; the first string matches the hash written in
        // case 9.
        super(1, "48cf654b9c0cca36f826b2bdecebdf32", "096622bffeef0a0c626a3b70fca8d1da");
        this.versionId = 9;
        this.database = database;
    }

    public DatabaseOpenDelegate(WatchLayoutRMDatabase_Impl database) {
        // 11 routes every switch to watch_layout_rm; the first string matches the hash written in
        // case 11.
        super(1, "ea5db29dc164bb3845e2766973b20981", "732ae51cfb673b0c2a24ac5a3a655d8a");
        this.versionId = 11;
        this.database = database;
    }

    public DatabaseOpenDelegate(z_2 database, int versionId) {
        // Its first string is the hash that a() writes for the folder_data cases 0, 3 and 5, so
        // this constructor pairs with those ids.
        super(1, "46f0f042fc020736592d3c2156765827", "66d586286655c8feff7869b93ee32592");
        this.versionId = versionId;
        this.database = database;
    }

    // The byte parameter only distinguishes this overload.
    public DatabaseOpenDelegate(z_2 database, int versionId, byte marker) {
        // Shares both strings with the SecretOldDataDatabase_Impl constructor and the boolean
        // overload. Only the first super argument differs between the three: 5, 4 and 1.
        super(4, "de8b37277abc336b73ee2d3a7e905734", "d05bbde6e0d5cdab96b425b9375992f9");
        this.versionId = versionId;
        this.database = database;
    }

    // The boolean parameter only distinguishes this overload.
    public DatabaseOpenDelegate(z_2 database, int versionId, boolean marker) {
        // Same strings as the byte overload, with 1 as the first super argument instead of 4.
        super(1, "de8b37277abc336b73ee2d3a7e905734", "d05bbde6e0d5cdab96b425b9375992f9");
        this.versionId = versionId;
        this.database = database;
    }

    /**
     * Builds the expected app_info layout for case 12 of w(). It has id as the key plus seven NOT
     * NULL columns, matching the CREATE statement in a() case 12; a column changed there must
     * change here too.
     */
    private final SchemaCheckResult validateAppInfo(SupportDatabase db) {

        // Capacity 8 equals the column count: seven put calls plus record6 through
        // putAndCreateSet.
        HashMap<String, TableColumn> columns = new HashMap<>(8);
        columns.put("id", new TableColumn("id", true, 1, "TEXT", 1, null));
        columns.put("versionCode", new TableColumn("versionCode", true, 0, "INTEGER", 1, null));
        columns.put("record1", new TableColumn("record1", true, 0, "INTEGER", 1, null));
        columns.put("record2", new TableColumn("record2", true, 0, "INTEGER", 1, null));
        columns.put("record3", new TableColumn("record3", true, 0, "INTEGER", 1, null));
        columns.put("record4", new TableColumn("record4", true, 0, "TEXT", 1, null));
        columns.put("record5", new TableColumn("record5", true, 0, "TEXT", 1, null));

        // record6 is passed to putAndCreateSet instead of put, and the returned set becomes the
        // third TableSchema argument.
        final HashSet set = StringFormatter.putAndCreateSet(columns, "record6", new TableColumn("record6", true, 0, "TEXT", 1, null), 0);
        final HashSet emptySet = new HashSet<>(0);

        TableSchema expected = new TableSchema("app_info", columns, set, emptySet);
        // The found layout is looked up by the same table name that the CREATE statement in a()
        // uses.
        TableSchema found = e_2.H(db, "app_info");

        if (!expected.equals(found)) {
            // On mismatch the message carries the table name, the entity class name and both
            // layouts; a match yields true and a null message.
            return new SchemaCheckResult(false, StringFormatter.concat("app_info(com.brisafen.common.firebase.app.AppInfo).\n Expected:\n", expected, "\n Found:\n", found));
        } else {
            return new SchemaCheckResult(true, null);
        }
    }

    // Creates the selected database's table and records its identity hash.
    @Override
    public final void a(SupportDatabase db) {
        // Each branch creates the data table, then room_master_table, then writes the hash row. IF
        // NOT EXISTS lets the statements run again on a database that already has the tables.
        int index = versionId;
        switch (index) {
            case 0:
                // Cases 0, 3 and 5 run identical statements, as do cases 2, 4, 6, 7 and 8. A
                // column change has to be repeated in every copy here and in the matching w()
                // branch. Otherwise the layout check fails for the ids left behind.
                SqlHelper.execSql(db, "CREATE TABLE IF NOT EXISTS `folder_data` (`folderId` TEXT NOT NULL, `absolutePath` TEXT, `isOwnerRule` INTEGER NOT NULL, `sortRule` INTEGER NOT NULL, `sortDirect` INTEGER NOT NULL, `isBaseDate` INTEGER NOT NULL, `coverImage` TEXT, `isSetTop` INTEGER NOT NULL, `isCreateByOwner` INTEGER NOT NULL, PRIMARY KEY(`folderId`))");
                // room_master_table is created in every branch, after the data table and before
                // its row is written. On a fresh database the INSERT below would fail without it.
                SqlHelper.execSql(db, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE on the fixed id 42 overwrites the one row on every run instead
                // of adding rows. The hash written here must stay equal to the first string the
                // two-argument constructor passes to super. Cases 0, 3 and 5 all write that same
                // hash.
                SqlHelper.execSql(db, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '46f0f042fc020736592d3c2156765827')");
                break;

            case 1:
                SqlHelper.execSql(db, "CREATE TABLE IF NOT EXISTS `history_search` (`text` TEXT NOT NULL, `updateTime` INTEGER NOT NULL, PRIMARY KEY(`text`))");
                SqlHelper.execSql(db, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                SqlHelper.execSql(db, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '7429265256bc910816d24644e0219235')");
                break;

            case 2:
                SqlHelper.execSql(db, "CREATE TABLE IF NOT EXISTS `media_data` (`path` TEXT NOT NULL, `absolutePath` TEXT, `relativePath` TEXT, `fileName` TEXT NOT NULL, `type` INTEGER NOT NULL, `createTime` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `modifyTime` INTEGER NOT NULL, `size` INTEGER NOT NULL, `mimeType` TEXT, `isCollect` INTEGER NOT NULL, `restoreDirName` TEXT, `restoreFileName` TEXT, `restorePath` TEXT, `parentName` TEXT, PRIMARY KEY(`path`))");
                SqlHelper.execSql(db, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Cases 2, 4, 6, 7 and 8 all write this hash. It is the first string passed to
                // super by the byte and boolean overloads and by the SecretOldDataDatabase_Impl
                // constructor. The two-argument constructor carries a different one, so these ids
                // need one of those other constructors.
                SqlHelper.execSql(db, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'de8b37277abc336b73ee2d3a7e905734')");
                break;

            case 3:
                SqlHelper.execSql(db, "CREATE TABLE IF NOT EXISTS `folder_data` (`folderId` TEXT NOT NULL, `absolutePath` TEXT, `isOwnerRule` INTEGER NOT NULL, `sortRule` INTEGER NOT NULL, `sortDirect` INTEGER NOT NULL, `isBaseDate` INTEGER NOT NULL, `coverImage` TEXT, `isSetTop` INTEGER NOT NULL, `isCreateByOwner` INTEGER NOT NULL, PRIMARY KEY(`folderId`))");
                SqlHelper.execSql(db, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                SqlHelper.execSql(db, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '46f0f042fc020736592d3c2156765827')");
                break;

            case 4:
                SqlHelper.execSql(db, "CREATE TABLE IF NOT EXISTS `media_data` (`path` TEXT NOT NULL, `absolutePath` TEXT, `relativePath` TEXT, `fileName` TEXT NOT NULL, `type` INTEGER NOT NULL, `createTime` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `modifyTime` INTEGER NOT NULL, `size` INTEGER NOT NULL, `mimeType` TEXT, `isCollect` INTEGER NOT NULL, `restoreDirName` TEXT, `restoreFileName` TEXT, `restorePath` TEXT, `parentName` TEXT, PRIMARY KEY(`path`))");
                SqlHelper.execSql(db, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                SqlHelper.execSql(db, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'de8b37277abc336b73ee2d3a7e905734')");
                break;

            case 5:
                SqlHelper.execSql(db, "CREATE TABLE IF NOT EXISTS `folder_data` (`folderId` TEXT NOT NULL, `absolutePath` TEXT, `isOwnerRule` INTEGER NOT NULL, `sortRule` INTEGER NOT NULL, `sortDirect` INTEGER NOT NULL, `isBaseDate` INTEGER NOT NULL, `coverImage` TEXT, `isSetTop` INTEGER NOT NULL, `isCreateByOwner` INTEGER NOT NULL, PRIMARY KEY(`folderId`))");
                SqlHelper.execSql(db, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                SqlHelper.execSql(db, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '46f0f042fc020736592d3c2156765827')");
                break;

            case 6:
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
                SqlHelper.execSql(db, "CREATE TABLE IF NOT EXISTS `security_question` (`type` TEXT NOT NULL, `input` TEXT, `tip` TEXT, PRIMARY KEY(`type`))");
                SqlHelper.execSql(db, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                SqlHelper.execSql(db, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '48cf654b9c0cca36f826b2bdecebdf32')");
                break;

            case 10:
                SqlHelper.execSql(db, "CREATE TABLE IF NOT EXISTS `watch_filter_rm` (`filterId` TEXT NOT NULL, `isWatch` INTEGER NOT NULL, PRIMARY KEY(`filterId`))");
                SqlHelper.execSql(db, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                SqlHelper.execSql(db, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '4c454da67cb8acea07293147e4756806')");
                break;

            case 11:
                SqlHelper.execSql(db, "CREATE TABLE IF NOT EXISTS `watch_layout_rm` (`layoutId` TEXT NOT NULL, `isWatch` INTEGER NOT NULL, PRIMARY KEY(`layoutId`))");
                SqlHelper.execSql(db, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                SqlHelper.execSql(db, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ea5db29dc164bb3845e2766973b20981')");
                break;

            case 12:
                // Eight columns, all NOT NULL, with id as the key; validateAppInfo expects the
                // same eight, all with true flags.
                SqlHelper.execSql(db, "CREATE TABLE IF NOT EXISTS `app_info` (`id` TEXT NOT NULL, `versionCode` INTEGER NOT NULL, `record1` INTEGER NOT NULL, `record2` INTEGER NOT NULL, `record3` INTEGER NOT NULL, `record4` TEXT NOT NULL, `record5` TEXT NOT NULL, `record6` TEXT NOT NULL, PRIMARY KEY(`id`))");
                SqlHelper.execSql(db, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                SqlHelper.execSql(db, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '9cd58e3b43eeef0e8d9587a1d7ae0b71')");
                break;

            default:
                // Reached by the 13 from the ConvertRecordDatabase_Impl constructor and by any id
                // outside 0 to 12.
                SqlHelper.execSql(db, "CREATE TABLE IF NOT EXISTS `convert_record` (`id` TEXT NOT NULL, `convert1` INTEGER NOT NULL, `convert2` INTEGER NOT NULL, `convert3` INTEGER NOT NULL, `convert4` INTEGER NOT NULL, `convert5` INTEGER NOT NULL, `convert6` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                SqlHelper.execSql(db, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                SqlHelper.execSql(db, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f5dc79f8880ba9cc4163955ac151d8dd')");
                break;
        }
    }

    // Drops the selected database's table.
    @Override
    public final void c(SupportDatabase db) {
        // Only the data table is dropped. room_master_table and its row stay, and a() overwrites
        // the row when it runs again.
        int index = versionId;
        switch (index) {
            case 0:
                // IF EXISTS keeps this from failing when the table was never created.
                SqlHelper.execSql(db, "DROP TABLE IF EXISTS `folder_data`");
                break;

            case 1:
                SqlHelper.execSql(db, "DROP TABLE IF EXISTS `history_search`");
                break;

            case 2:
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

            default:
                SqlHelper.execSql(db, "DROP TABLE IF EXISTS `convert_record`");
                break;
        }
    }

    // Nothing to do for any database.
    @Override
    public final void s(SupportDatabase db) {
    }

    // Hands the opened connection to the owning database.
    @Override
    public final void t(SupportDatabase db) {
        // Each cast must match the runtime type of database, so versionId and the database
        // argument have to agree. A wrong pairing throws ClassCastException here, not earlier in
        // a() or w(). The typed constructors fix the pairing; the three generic ones leave it to
        // the caller.
        int index = versionId;
        switch (index) {
            case 0:
                ((FolderDatabase_Impl) database).o(db);
                break;

            case 1:
                ((HistorySearchDatabase_Impl) database).o(db);
                break;

            case 2:
                ((SecretDataDatabase_Impl) database).o(db);
                break;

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

            // The 13 from the ConvertRecordDatabase_Impl constructor lands here. Any other id
            // outside 0 to 12 also reaches this cast and throws unless database is a
            // ConvertRecordDatabase_Impl.
            default:
                ((ConvertRecordDatabase_Impl) database).o(db);
                break;
        }
    }

    // Nothing to do for any database.
    @Override
    public final void u(SupportDatabase db) {
    }

    // Every database runs the same cleanup step.
    @Override
    public final void v(SupportDatabase db) {
        // Every label falls through to the one call, so all versionId values behave alike,
        // including ones outside 0 to 12. Giving one id its own step needs a separate case ending
        // in break, placed ahead of this group.
        int index = versionId;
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
                WallpaperHelper.dropFtsTriggers(db);
                break;
        }
    }

    // Compares the expected table layout with the one found in the database.
    @Override
    public final SchemaCheckResult w(SupportDatabase db) {
        int index = versionId;
        switch (index) {
            case 0:
                // Capacity 9 equals the column count: eight put calls plus isCreateByOwner through
                // putAndCreateSet.
                HashMap<String, TableColumn> dictionary0 = new HashMap<>(9);
                // The boolean is true exactly for columns declared NOT NULL in a(), and the int is
                // 1 only for the PRIMARY KEY column. For example, folderId is (true, 1) for
                // `folderId` TEXT NOT NULL with PRIMARY KEY(`folderId`), and absolutePath is
                // (false, 0) for plain `absolutePath` TEXT.
                dictionary0.put("folderId", new TableColumn("folderId", true, 1, "TEXT", 1, null));
                dictionary0.put("absolutePath", new TableColumn("absolutePath", false, 0, "TEXT", 1, null));
                dictionary0.put("isOwnerRule", new TableColumn("isOwnerRule", true, 0, "INTEGER", 1, null));
                dictionary0.put("sortRule", new TableColumn("sortRule", true, 0, "INTEGER", 1, null));
                dictionary0.put("sortDirect", new TableColumn("sortDirect", true, 0, "INTEGER", 1, null));
                dictionary0.put("isBaseDate", new TableColumn("isBaseDate", true, 0, "INTEGER", 1, null));
                dictionary0.put("coverImage", new TableColumn("coverImage", false, 0, "TEXT", 1, null));
                dictionary0.put("isSetTop", new TableColumn("isSetTop", true, 0, "INTEGER", 1, null));
                // The last column is handed to putAndCreateSet rather than put, and the set it
                // returns becomes the third TableSchema argument.
                HashSet set00 = StringFormatter.putAndCreateSet(dictionary0, "isCreateByOwner", new TableColumn("isCreateByOwner", true, 0, "INTEGER", 1, null), 0);
                HashSet set0 = new HashSet<>(0);
                TableSchema data0 = new TableSchema("folder_data", dictionary0, set00, set0);
                // The found layout is read from db by table name, so the table created in a() must
                // use exactly this name.
                TableSchema found0 = e_2.H(db, "folder_data");
                // A mismatch returns false with the table name, the entity class name and both
                // layouts in the message; a match returns true with a null message.
                return !data0.equals(found0) ? new SchemaCheckResult(false, StringFormatter.concat("folder_data(com.brisafen.common.media.data.FolderData).\n Expected:\n", data0, "\n Found:\n", found0)) : new SchemaCheckResult(true, null);

            case 1:
                // Capacity 2: text as the key plus updateTime, both NOT NULL.
                HashMap<String, TableColumn> dictionary1 = new HashMap<>(2);
                dictionary1.put("text", new TableColumn("text", true, 1, "TEXT", 1, null));
                HashSet set01 = StringFormatter.putAndCreateSet(dictionary1, "updateTime", new TableColumn("updateTime", true, 0, "INTEGER", 1, null), 0);
                HashSet set1 = new HashSet<>(0);
                TableSchema data1 = new TableSchema("history_search", dictionary1, set01, set1);
                TableSchema found1 = e_2.H(db, "history_search");
                return !data1.equals(found1) ? new SchemaCheckResult(false, StringFormatter.concat("history_search(com.brisafen.home.ui.recommend.search.database.HistorySearch).\n Expected:\n", data1, "\n Found:\n", found1)) : new SchemaCheckResult(true, null);

            case 2:
                // Capacity 15 equals the column count. The false entries are the columns declared
                // without NOT NULL in a(): absolutePath, relativePath, mimeType, the three restore
                // columns and parentName.
                HashMap<String, TableColumn> dictionary2 = new HashMap<>(15);
                dictionary2.put("path", new TableColumn("path", true, 1, "TEXT", 1, null));
                dictionary2.put("absolutePath", new TableColumn("absolutePath", false, 0, "TEXT", 1, null));
                dictionary2.put("relativePath", new TableColumn("relativePath", false, 0, "TEXT", 1, null));
                dictionary2.put("fileName", new TableColumn("fileName", true, 0, "TEXT", 1, null));
                dictionary2.put("type", new TableColumn("type", true, 0, "INTEGER", 1, null));
                dictionary2.put("createTime", new TableColumn("createTime", true, 0, "INTEGER", 1, null));
                dictionary2.put("duration", new TableColumn("duration", true, 0, "INTEGER", 1, null));
                dictionary2.put("modifyTime", new TableColumn("modifyTime", true, 0, "INTEGER", 1, null));
                dictionary2.put("size", new TableColumn("size", true, 0, "INTEGER", 1, null));
                dictionary2.put("mimeType", new TableColumn("mimeType", false, 0, "TEXT", 1, null));
                dictionary2.put("isCollect", new TableColumn("isCollect", true, 0, "INTEGER", 1, null));
                dictionary2.put("restoreDirName", new TableColumn("restoreDirName", false, 0, "TEXT", 1, null));
                dictionary2.put("restoreFileName", new TableColumn("restoreFileName", false, 0, "TEXT", 1, null));
                dictionary2.put("restorePath", new TableColumn("restorePath", false, 0, "TEXT", 1, null));
                // parentName carries false, matching the plain `parentName` TEXT in the CREATE
                // statement.
                HashSet set02 = StringFormatter.putAndCreateSet(dictionary2, "parentName", new TableColumn("parentName", false, 0, "TEXT", 1, null), 0);
                HashSet set2 = new HashSet<>(0);
                TableSchema data2 = new TableSchema("media_data", dictionary2, set02, set2);
                TableSchema found2 = e_2.H(db, "media_data");
                return !data2.equals(found2) ? new SchemaCheckResult(false, StringFormatter.concat("media_data(com.brisafen.common.media.data.MediaData).\n Expected:\n", data2, "\n Found:\n", found2)) : new SchemaCheckResult(true, null);

            case 3:
                HashMap<String, TableColumn> dictionary3 = new HashMap<>(9);
                dictionary3.put("folderId", new TableColumn("folderId", true, 1, "TEXT", 1, null));
                dictionary3.put("absolutePath", new TableColumn("absolutePath", false, 0, "TEXT", 1, null));
                dictionary3.put("isOwnerRule", new TableColumn("isOwnerRule", true, 0, "INTEGER", 1, null));
                dictionary3.put("sortRule", new TableColumn("sortRule", true, 0, "INTEGER", 1, null));
                dictionary3.put("sortDirect", new TableColumn("sortDirect", true, 0, "INTEGER", 1, null));
                dictionary3.put("isBaseDate", new TableColumn("isBaseDate", true, 0, "INTEGER", 1, null));
                dictionary3.put("coverImage", new TableColumn("coverImage", false, 0, "TEXT", 1, null));
                dictionary3.put("isSetTop", new TableColumn("isSetTop", true, 0, "INTEGER", 1, null));
                HashSet set03 = StringFormatter.putAndCreateSet(dictionary3, "isCreateByOwner", new TableColumn("isCreateByOwner", true, 0, "INTEGER", 1, null), 0);
                HashSet set3 = new HashSet<>(0);
                TableSchema data3 = new TableSchema("folder_data", dictionary3, set03, set3);
                TableSchema found3 = e_2.H(db, "folder_data");
                return !data3.equals(found3) ? new SchemaCheckResult(false, StringFormatter.concat("folder_data(com.brisafen.common.media.data.FolderData).\n Expected:\n", data3, "\n Found:\n", found3)) : new SchemaCheckResult(true, null);

            case 4:
                HashMap<String, TableColumn> dictionary4 = new HashMap<>(15);
                dictionary4.put("path", new TableColumn("path", true, 1, "TEXT", 1, null));
                dictionary4.put("absolutePath", new TableColumn("absolutePath", false, 0, "TEXT", 1, null));
                dictionary4.put("relativePath", new TableColumn("relativePath", false, 0, "TEXT", 1, null));
                dictionary4.put("fileName", new TableColumn("fileName", true, 0, "TEXT", 1, null));
                dictionary4.put("type", new TableColumn("type", true, 0, "INTEGER", 1, null));
                dictionary4.put("createTime", new TableColumn("createTime", true, 0, "INTEGER", 1, null));
                dictionary4.put("duration", new TableColumn("duration", true, 0, "INTEGER", 1, null));
                dictionary4.put("modifyTime", new TableColumn("modifyTime", true, 0, "INTEGER", 1, null));
                dictionary4.put("size", new TableColumn("size", true, 0, "INTEGER", 1, null));
                dictionary4.put("mimeType", new TableColumn("mimeType", false, 0, "TEXT", 1, null));
                dictionary4.put("isCollect", new TableColumn("isCollect", true, 0, "INTEGER", 1, null));
                dictionary4.put("restoreDirName", new TableColumn("restoreDirName", false, 0, "TEXT", 1, null));
                dictionary4.put("restoreFileName", new TableColumn("restoreFileName", false, 0, "TEXT", 1, null));
                dictionary4.put("restorePath", new TableColumn("restorePath", false, 0, "TEXT", 1, null));
                HashSet set04 = StringFormatter.putAndCreateSet(dictionary4, "parentName", new TableColumn("parentName", false, 0, "TEXT", 1, null), 0);
                HashSet set4 = new HashSet<>(0);
                TableSchema data4 = new TableSchema("media_data", dictionary4, set04, set4);
                TableSchema found4 = e_2.H(db, "media_data");
                return !data4.equals(found4) ? new SchemaCheckResult(false, StringFormatter.concat("media_data(com.brisafen.common.media.data.MediaData).\n Expected:\n", data4, "\n Found:\n", found4)) : new SchemaCheckResult(true, null);

            case 5:
                HashMap<String, TableColumn> dictionary5 = new HashMap<>(9);
                dictionary5.put("folderId", new TableColumn("folderId", true, 1, "TEXT", 1, null));
                dictionary5.put("absolutePath", new TableColumn("absolutePath", false, 0, "TEXT", 1, null));
                dictionary5.put("isOwnerRule", new TableColumn("isOwnerRule", true, 0, "INTEGER", 1, null));
                dictionary5.put("sortRule", new TableColumn("sortRule", true, 0, "INTEGER", 1, null));
                dictionary5.put("sortDirect", new TableColumn("sortDirect", true, 0, "INTEGER", 1, null));
                dictionary5.put("isBaseDate", new TableColumn("isBaseDate", true, 0, "INTEGER", 1, null));
                dictionary5.put("coverImage", new TableColumn("coverImage", false, 0, "TEXT", 1, null));
                dictionary5.put("isSetTop", new TableColumn("isSetTop", true, 0, "INTEGER", 1, null));
                HashSet set05 = StringFormatter.putAndCreateSet(dictionary5, "isCreateByOwner", new TableColumn("isCreateByOwner", true, 0, "INTEGER", 1, null), 0);
                HashSet set5 = new HashSet<>(0);
                TableSchema data5 = new TableSchema("folder_data", dictionary5, set05, set5);
                TableSchema found5 = e_2.H(db, "folder_data");
                return !data5.equals(found5) ? new SchemaCheckResult(false, StringFormatter.concat("folder_data(com.brisafen.common.media.data.FolderData).\n Expected:\n", data5, "\n Found:\n", found5)) : new SchemaCheckResult(true, null);

            case 6:
                HashMap<String, TableColumn> dictionary6 = new HashMap<>(15);
                dictionary6.put("path", new TableColumn("path", true, 1, "TEXT", 1, null));
                dictionary6.put("absolutePath", new TableColumn("absolutePath", false, 0, "TEXT", 1, null));
                dictionary6.put("relativePath", new TableColumn("relativePath", false, 0, "TEXT", 1, null));
                dictionary6.put("fileName", new TableColumn("fileName", true, 0, "TEXT", 1, null));
                dictionary6.put("type", new TableColumn("type", true, 0, "INTEGER", 1, null));
                dictionary6.put("createTime", new TableColumn("createTime", true, 0, "INTEGER", 1, null));
                dictionary6.put("duration", new TableColumn("duration", true, 0, "INTEGER", 1, null));
                dictionary6.put("modifyTime", new TableColumn("modifyTime", true, 0, "INTEGER", 1, null));
                dictionary6.put("size", new TableColumn("size", true, 0, "INTEGER", 1, null));
                dictionary6.put("mimeType", new TableColumn("mimeType", false, 0, "TEXT", 1, null));
                dictionary6.put("isCollect", new TableColumn("isCollect", true, 0, "INTEGER", 1, null));
                dictionary6.put("restoreDirName", new TableColumn("restoreDirName", false, 0, "TEXT", 1, null));
                dictionary6.put("restoreFileName", new TableColumn("restoreFileName", false, 0, "TEXT", 1, null));
                dictionary6.put("restorePath", new TableColumn("restorePath", false, 0, "TEXT", 1, null));
                HashSet set06 = StringFormatter.putAndCreateSet(dictionary6, "parentName", new TableColumn("parentName", false, 0, "TEXT", 1, null), 0);
                HashSet set6 = new HashSet<>(0);
                TableSchema data6 = new TableSchema("media_data", dictionary6, set06, set6);
                TableSchema found6 = e_2.H(db, "media_data");
                return !data6.equals(found6) ? new SchemaCheckResult(false, StringFormatter.concat("media_data(com.brisafen.common.media.data.MediaData).\n Expected:\n", data6, "\n Found:\n", found6)) : new SchemaCheckResult(true, null);

            case 7:
                HashMap<String, TableColumn> dictionary7 = new HashMap<>(15);
                dictionary7.put("path", new TableColumn("path", true, 1, "TEXT", 1, null));
                dictionary7.put("absolutePath", new TableColumn("absolutePath", false, 0, "TEXT", 1, null));
                dictionary7.put("relativePath", new TableColumn("relativePath", false, 0, "TEXT", 1, null));
                dictionary7.put("fileName", new TableColumn("fileName", true, 0, "TEXT", 1, null));
                dictionary7.put("type", new TableColumn("type", true, 0, "INTEGER", 1, null));
                dictionary7.put("createTime", new TableColumn("createTime", true, 0, "INTEGER", 1, null));
                dictionary7.put("duration", new TableColumn("duration", true, 0, "INTEGER", 1, null));
                dictionary7.put("modifyTime", new TableColumn("modifyTime", true, 0, "INTEGER", 1, null));
                dictionary7.put("size", new TableColumn("size", true, 0, "INTEGER", 1, null));
                dictionary7.put("mimeType", new TableColumn("mimeType", false, 0, "TEXT", 1, null));
                dictionary7.put("isCollect", new TableColumn("isCollect", true, 0, "INTEGER", 1, null));
                dictionary7.put("restoreDirName", new TableColumn("restoreDirName", false, 0, "TEXT", 1, null));
                dictionary7.put("restoreFileName", new TableColumn("restoreFileName", false, 0, "TEXT", 1, null));
                dictionary7.put("restorePath", new TableColumn("restorePath", false, 0, "TEXT", 1, null));
                HashSet set07 = StringFormatter.putAndCreateSet(dictionary7, "parentName", new TableColumn("parentName", false, 0, "TEXT", 1, null), 0);
                HashSet set7 = new HashSet<>(0);
                TableSchema data7 = new TableSchema("media_data", dictionary7, set07, set7);
                TableSchema found7 = e_2.H(db, "media_data");
                return !data7.equals(found7) ? new SchemaCheckResult(false, StringFormatter.concat("media_data(com.brisafen.common.media.data.MediaData).\n Expected:\n", data7, "\n Found:\n", found7)) : new SchemaCheckResult(true, null);

            case 8:
                HashMap<String, TableColumn> dictionary8 = new HashMap<>(15);
                dictionary8.put("path", new TableColumn("path", true, 1, "TEXT", 1, null));
                dictionary8.put("absolutePath", new TableColumn("absolutePath", false, 0, "TEXT", 1, null));
                dictionary8.put("relativePath", new TableColumn("relativePath", false, 0, "TEXT", 1, null));
                dictionary8.put("fileName", new TableColumn("fileName", true, 0, "TEXT", 1, null));
                dictionary8.put("type", new TableColumn("type", true, 0, "INTEGER", 1, null));
                dictionary8.put("createTime", new TableColumn("createTime", true, 0, "INTEGER", 1, null));
                dictionary8.put("duration", new TableColumn("duration", true, 0, "INTEGER", 1, null));
                dictionary8.put("modifyTime", new TableColumn("modifyTime", true, 0, "INTEGER", 1, null));
                dictionary8.put("size", new TableColumn("size", true, 0, "INTEGER", 1, null));
                dictionary8.put("mimeType", new TableColumn("mimeType", false, 0, "TEXT", 1, null));
                dictionary8.put("isCollect", new TableColumn("isCollect", true, 0, "INTEGER", 1, null));
                dictionary8.put("restoreDirName", new TableColumn("restoreDirName", false, 0, "TEXT", 1, null));
                dictionary8.put("restoreFileName", new TableColumn("restoreFileName", false, 0, "TEXT", 1, null));
                dictionary8.put("restorePath", new TableColumn("restorePath", false, 0, "TEXT", 1, null));
                HashSet set08 = StringFormatter.putAndCreateSet(dictionary8, "parentName", new TableColumn("parentName", false, 0, "TEXT", 1, null), 0);
                HashSet set8 = new HashSet<>(0);
                TableSchema data8 = new TableSchema("media_data", dictionary8, set08, set8);
                TableSchema found8 = e_2.H(db, "media_data");
                return !data8.equals(found8) ? new SchemaCheckResult(false, StringFormatter.concat("media_data(com.brisafen.common.media.data.MediaData).\n Expected:\n", data8, "\n Found:\n", found8)) : new SchemaCheckResult(true, null);

            case 9:
                // Capacity 3. Only type is NOT NULL and it is the key, so input and tip carry
                // false.
                HashMap<String, TableColumn> dictionary9 = new HashMap<>(3);
                dictionary9.put("type", new TableColumn("type", true, 1, "TEXT", 1, null));
                dictionary9.put("input", new TableColumn("input", false, 0, "TEXT", 1, null));
                HashSet set09 = StringFormatter.putAndCreateSet(dictionary9, "tip", new TableColumn("tip", false, 0, "TEXT", 1, null), 0);
                HashSet set9 = new HashSet<>(0);
                TableSchema data9 = new TableSchema("security_question", dictionary9, set09, set9);
                TableSchema found9 = e_2.H(db, "security_question");
                return !data9.equals(found9) ? new SchemaCheckResult(false, StringFormatter.concat("security_question(com.brisafen.user.bean.SecurityQuestion).\n Expected:\n", data9, "\n Found:\n", found9)) : new SchemaCheckResult(true, null);

            case 10:
                // Capacity 2: filterId as the key plus isWatch, both NOT NULL, as in a() case 10.
                HashMap<String, TableColumn> dictionary10 = new HashMap<>(2);
                dictionary10.put("filterId", new TableColumn("filterId", true, 1, "TEXT", 1, null));
                HashSet set010 = StringFormatter.putAndCreateSet(dictionary10, "isWatch", new TableColumn("isWatch", true, 0, "INTEGER", 1, null), 0);
                HashSet set10 = new HashSet<>(0);
                TableSchema data10 = new TableSchema("watch_filter_rm", dictionary10, set010, set10);
                TableSchema found10 = e_2.H(db, "watch_filter_rm");
                return !data10.equals(found10) ? new SchemaCheckResult(false, StringFormatter.concat("watch_filter_rm(com.brinelin.image.filter.database.WatchFilterRM).\n Expected:\n", data10, "\n Found:\n", found10)) : new SchemaCheckResult(true, null);

            case 11:
                // Capacity 2: layoutId as the key plus isWatch, both NOT NULL, as in a() case 11.
                HashMap<String, TableColumn> dictionary11 = new HashMap<>(2);
                dictionary11.put("layoutId", new TableColumn("layoutId", true, 1, "TEXT", 1, null));
                HashSet set011 = StringFormatter.putAndCreateSet(dictionary11, "isWatch", new TableColumn("isWatch", true, 0, "INTEGER", 1, null), 0);
                HashSet set11 = new HashSet<>(0);
                TableSchema data11 = new TableSchema("watch_layout_rm", dictionary11, set011, set11);
                TableSchema found11 = e_2.H(db, "watch_layout_rm");
                return !data11.equals(found11) ? new SchemaCheckResult(false, StringFormatter.concat("watch_layout_rm(com.callevex.collage.data.bean.WatchLayoutRM).\n Expected:\n", data11, "\n Found:\n", found11)) : new SchemaCheckResult(true, null);

            case 12:
                // app_info is checked in a separate method, whose layout must follow the CREATE
                // statement in a() case 12.
                return this.validateAppInfo(db);

            default:
                // Capacity 7: id as the key plus convert1 to convert6, all NOT NULL as in the
                // default CREATE statement.
                HashMap<String, TableColumn> dictionary12 = new HashMap<>(7);
                dictionary12.put("id", new TableColumn("id", true, 1, "TEXT", 1, null));
                dictionary12.put("convert1", new TableColumn("convert1", true, 0, "INTEGER", 1, null));
                dictionary12.put("convert2", new TableColumn("convert2", true, 0, "INTEGER", 1, null));
                dictionary12.put("convert3", new TableColumn("convert3", true, 0, "INTEGER", 1, null));
                dictionary12.put("convert4", new TableColumn("convert4", true, 0, "INTEGER", 1, null));
                dictionary12.put("convert5", new TableColumn("convert5", true, 0, "INTEGER", 1, null));
                HashSet set012 = StringFormatter.putAndCreateSet(dictionary12, "convert6", new TableColumn("convert6", true, 0, "INTEGER", 1, null), 0);
                HashSet set12 = new HashSet<>(0);
                TableSchema data12 = new TableSchema("convert_record", dictionary12, set012, set12);
                TableSchema found12 = e_2.H(db, "convert_record");
                return !data12.equals(found12) ? new SchemaCheckResult(false, StringFormatter.concat("convert_record(com.brisafen.common.firebase.convert.ConvertRecord).\n Expected:\n", data12, "\n Found:\n", found12)) : new SchemaCheckResult(true, null);
        }
    }
}
