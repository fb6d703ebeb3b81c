/*
 * Writes one entity as a full row with INSERT OR REPLACE, with the constructor's kind choosing the
 * entity class, table and column list. Kinds 0, 4 and 5 write FolderData to folder_data, 1 writes
 * HistorySearch, and 2, 3, 6, 7 and 8 write MediaData to media_data. Kind 9 writes
 * SecurityQuestion, 10 WatchFilterRM, 11 WatchLayoutRM, 12 AppInfo, and any other value
 * ConvertRecord to convert_record. createQuery gives the SQL, bind fills its placeholders in
 * column order, and insertAll hands a list to the inherited insert, which uses both.
 */
package app.actions;

import com.brinelin.image.filter.database.WatchFilterRM;
import com.brisafen.common.firebase.app.AppInfo;
import com.brisafen.common.firebase.convert.ConvertRecord;
import com.brisafen.common.media.data.FolderData;
import com.brisafen.common.media.data.MediaData;
import com.brisafen.home.ui.recommend.search.database.HistorySearch;
import com.brisafen.user.bean.SecurityQuestion;
import com.callevex.collage.data.bean.WatchLayoutRM;

import androidx.sqlite.SQLiteStatement;
import app.core.firebase.AndroidUtils;

public final class EntityInsertionBinder extends androidx.room.EntityInsertAdapter<Object> {
  // Selects the entity type and the table it is written to.
  public final int kind;
  
  @Override
  public final void bind(SQLiteStatement stmt, Object value) {
    // Placeholders are 1-based, so index 1 is always the first column named in the query. Nullable
    // strings go through bindNull because bindText takes a non-null String. A ClassCastException
    // follows if the entity is not the class this kind expects.
    switch (this.kind) {
      case 0: {
        // folder_data has nine placeholders: folderId, absolutePath and coverImage as text,
        // sortRule and sortDirect as integers, and four flags as 0 or 1.
        final FolderData _folderData = (FolderData) value;
        if (_folderData.getFolderId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindText(1, _folderData.getFolderId());
        }
        if (_folderData.getAbsolutePath() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindText(2, _folderData.getAbsolutePath());
        }
        // SQLite has no boolean type, so true is stored as 1 and false as 0, and code that reads
        // the column must compare against those values.
        final int _tmp = _folderData.isOwnerRule() ? 1 : 0;
        stmt.bindLong(3, _tmp);
        // sortRule and sortDirect go straight to bindLong, so whatever integers they hold are
        // stored as they are; no range is checked here.
        stmt.bindLong(4, _folderData.getSortRule());
        stmt.bindLong(5, _folderData.getSortDirect());
        final int _tmp_1 = _folderData.isBaseDate() ? 1 : 0;
        stmt.bindLong(6, _tmp_1);
        // A missing cover image is stored as NULL, not as an empty string, so readers must handle
        // NULL for column 7.
        if (_folderData.getCoverImage() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindText(7, _folderData.getCoverImage());
        }
        // For example, a pinned folder that was not created by its owner binds 1 at index 8 and 0
        // at index 9.
        final int _tmp_2 = _folderData.isSetTop() ? 1 : 0;
        stmt.bindLong(8, _tmp_2);
        final int _tmp_3 = _folderData.isCreateByOwner() ? 1 : 0;
        stmt.bindLong(9, _tmp_3);
        break;
      }
      case 1: {
        // history_search takes two columns: the search text, or NULL when it is absent, and
        // updateTime.
        final HistorySearch _historySearch = (HistorySearch) value;
        if (_historySearch.getText() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindText(1, _historySearch.getText());
        }
        // updateTime is bound as a plain integer, so the stored value is exactly what the getter
        // returns, with no unit conversion.
        stmt.bindLong(2, _historySearch.getUpdateTime());
        break;
      }
      case 2: {
        // media_data has fifteen placeholders: path to fileName as text at 1 to 4, then type,
        // createTime, duration, modifyTime and size as integers at 5 to 9. mimeType is text at 10,
        // isCollect is 0 or 1 at 11, and the three restore fields and parentName are text at 12 to
        // 15.
        final MediaData _mediaData = (MediaData) value;
        if (_mediaData.getPath() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindText(1, _mediaData.getPath());
        }
        if (_mediaData.getAbsolutePath() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindText(2, _mediaData.getAbsolutePath());
        }
        if (_mediaData.getRelativePath() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindText(3, _mediaData.getRelativePath());
        }
        if (_mediaData.getFileName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindText(4, _mediaData.getFileName());
        }
        // Whether each numeric getter returns int or long, bindLong receives the same value, so no
        // conversion step is needed.
        stmt.bindLong(5, _mediaData.getType());
        stmt.bindLong(6, _mediaData.getCreateTime());
        stmt.bindLong(7, _mediaData.getDuration());
        stmt.bindLong(8, _mediaData.getModifyTime());
        stmt.bindLong(9, _mediaData.getSize());
        if (_mediaData.getMimeType() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindText(10, _mediaData.getMimeType());
        }
        // For example, a MediaData with isCollect true binds 1 at index 11, the isCollect column.
        final int _tmp_4 = _mediaData.isCollect() ? 1 : 0;
        stmt.bindLong(11, _tmp_4);
        // The restore fields and parentName may each be null on their own, and each null one
        // stores NULL in its column.
        if (_mediaData.getRestoreDirName() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindText(12, _mediaData.getRestoreDirName());
        }
        if (_mediaData.getRestoreFileName() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindText(13, _mediaData.getRestoreFileName());
        }
        if (_mediaData.getRestorePath() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindText(14, _mediaData.getRestorePath());
        }
        if (_mediaData.getParentName() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindText(15, _mediaData.getParentName());
        }
        break;
      }
      case 3: {
        // Same fifteen-column binding as kind 2, because createQuery returns the identical
        // media_data statement for kinds 2, 3, 6, 7 and 8.
        final MediaData _mediaData_1 = (MediaData) value;
        if (_mediaData_1.getPath() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindText(1, _mediaData_1.getPath());
        }
        if (_mediaData_1.getAbsolutePath() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindText(2, _mediaData_1.getAbsolutePath());
        }
        if (_mediaData_1.getRelativePath() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindText(3, _mediaData_1.getRelativePath());
        }
        if (_mediaData_1.getFileName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindText(4, _mediaData_1.getFileName());
        }
        stmt.bindLong(5, _mediaData_1.getType());
        stmt.bindLong(6, _mediaData_1.getCreateTime());
        stmt.bindLong(7, _mediaData_1.getDuration());
        stmt.bindLong(8, _mediaData_1.getModifyTime());
        stmt.bindLong(9, _mediaData_1.getSize());
        if (_mediaData_1.getMimeType() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindText(10, _mediaData_1.getMimeType());
        }
        final int _tmp_5 = _mediaData_1.isCollect() ? 1 : 0;
        stmt.bindLong(11, _tmp_5);
        if (_mediaData_1.getRestoreDirName() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindText(12, _mediaData_1.getRestoreDirName());
        }
        if (_mediaData_1.getRestoreFileName() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindText(13, _mediaData_1.getRestoreFileName());
        }
        if (_mediaData_1.getRestorePath() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindText(14, _mediaData_1.getRestorePath());
        }
        if (_mediaData_1.getParentName() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindText(15, _mediaData_1.getParentName());
        }
        break;
      }
      case 4: {
        // Same nine-column folder_data binding as kind 0, matching the statement createQuery
        // returns for kinds 4 and 5.
        final FolderData _folderData_1 = (FolderData) value;
        if (_folderData_1.getFolderId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindText(1, _folderData_1.getFolderId());
        }
        if (_folderData_1.getAbsolutePath() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindText(2, _folderData_1.getAbsolutePath());
        }
        final int _tmp_6 = _folderData_1.isOwnerRule() ? 1 : 0;
        stmt.bindLong(3, _tmp_6);
        stmt.bindLong(4, _folderData_1.getSortRule());
        stmt.bindLong(5, _folderData_1.getSortDirect());
        final int _tmp_7 = _folderData_1.isBaseDate() ? 1 : 0;
        stmt.bindLong(6, _tmp_7);
        if (_folderData_1.getCoverImage() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindText(7, _folderData_1.getCoverImage());
        }
        final int _tmp_8 = _folderData_1.isSetTop() ? 1 : 0;
        stmt.bindLong(8, _tmp_8);
        final int _tmp_9 = _folderData_1.isCreateByOwner() ? 1 : 0;
        stmt.bindLong(9, _tmp_9);
        break;
      }
      case 5: {
        final FolderData _folderData_2 = (FolderData) value;
        if (_folderData_2.getFolderId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindText(1, _folderData_2.getFolderId());
        }
        if (_folderData_2.getAbsolutePath() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindText(2, _folderData_2.getAbsolutePath());
        }
        final int _tmp_10 = _folderData_2.isOwnerRule() ? 1 : 0;
        stmt.bindLong(3, _tmp_10);
        stmt.bindLong(4, _folderData_2.getSortRule());
        stmt.bindLong(5, _folderData_2.getSortDirect());
        final int _tmp_11 = _folderData_2.isBaseDate() ? 1 : 0;
        stmt.bindLong(6, _tmp_11);
        if (_folderData_2.getCoverImage() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindText(7, _folderData_2.getCoverImage());
        }
        final int _tmp_12 = _folderData_2.isSetTop() ? 1 : 0;
        stmt.bindLong(8, _tmp_12);
        final int _tmp_13 = _folderData_2.isCreateByOwner() ? 1 : 0;
        stmt.bindLong(9, _tmp_13);
        break;
      }
      case 6: {
        // Another copy of the media_data binding; any change to its column list must be made in
        // all five media_data cases and in createQuery.
        final MediaData _mediaData_2 = (MediaData) value;
        if (_mediaData_2.getPath() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindText(1, _mediaData_2.getPath());
        }
        if (_mediaData_2.getAbsolutePath() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindText(2, _mediaData_2.getAbsolutePath());
        }
        if (_mediaData_2.getRelativePath() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindText(3, _mediaData_2.getRelativePath());
        }
        if (_mediaData_2.getFileName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindText(4, _mediaData_2.getFileName());
        }
        stmt.bindLong(5, _mediaData_2.getType());
        stmt.bindLong(6, _mediaData_2.getCreateTime());
        stmt.bindLong(7, _mediaData_2.getDuration());
        stmt.bindLong(8, _mediaData_2.getModifyTime());
        stmt.bindLong(9, _mediaData_2.getSize());
        if (_mediaData_2.getMimeType() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindText(10, _mediaData_2.getMimeType());
        }
        final int _tmp_14 = _mediaData_2.isCollect() ? 1 : 0;
        stmt.bindLong(11, _tmp_14);
        if (_mediaData_2.getRestoreDirName() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindText(12, _mediaData_2.getRestoreDirName());
        }
        if (_mediaData_2.getRestoreFileName() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindText(13, _mediaData_2.getRestoreFileName());
        }
        if (_mediaData_2.getRestorePath() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindText(14, _mediaData_2.getRestorePath());
        }
        if (_mediaData_2.getParentName() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindText(15, _mediaData_2.getParentName());
        }
        break;
      }
      case 7: {
        final MediaData _mediaData_3 = (MediaData) value;
        if (_mediaData_3.getPath() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindText(1, _mediaData_3.getPath());
        }
        if (_mediaData_3.getAbsolutePath() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindText(2, _mediaData_3.getAbsolutePath());
        }
        if (_mediaData_3.getRelativePath() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindText(3, _mediaData_3.getRelativePath());
        }
        if (_mediaData_3.getFileName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindText(4, _mediaData_3.getFileName());
        }
        stmt.bindLong(5, _mediaData_3.getType());
        stmt.bindLong(6, _mediaData_3.getCreateTime());
        stmt.bindLong(7, _mediaData_3.getDuration());
        stmt.bindLong(8, _mediaData_3.getModifyTime());
        stmt.bindLong(9, _mediaData_3.getSize());
        if (_mediaData_3.getMimeType() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindText(10, _mediaData_3.getMimeType());
        }
        final int _tmp_15 = _mediaData_3.isCollect() ? 1 : 0;
        stmt.bindLong(11, _tmp_15);
        if (_mediaData_3.getRestoreDirName() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindText(12, _mediaData_3.getRestoreDirName());
        }
        if (_mediaData_3.getRestoreFileName() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindText(13, _mediaData_3.getRestoreFileName());
        }
        if (_mediaData_3.getRestorePath() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindText(14, _mediaData_3.getRestorePath());
        }
        if (_mediaData_3.getParentName() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindText(15, _mediaData_3.getParentName());
        }
        break;
      }
      case 8: {
        // Last of the media_data kinds; its indices 1 to 15 have to line up with the column order
        // in the case 8 query.
        final MediaData _mediaData_4 = (MediaData) value;
        if (_mediaData_4.getPath() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindText(1, _mediaData_4.getPath());
        }
        if (_mediaData_4.getAbsolutePath() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindText(2, _mediaData_4.getAbsolutePath());
        }
        if (_mediaData_4.getRelativePath() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindText(3, _mediaData_4.getRelativePath());
        }
        if (_mediaData_4.getFileName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindText(4, _mediaData_4.getFileName());
        }
        stmt.bindLong(5, _mediaData_4.getType());
        stmt.bindLong(6, _mediaData_4.getCreateTime());
        stmt.bindLong(7, _mediaData_4.getDuration());
        stmt.bindLong(8, _mediaData_4.getModifyTime());
        stmt.bindLong(9, _mediaData_4.getSize());
        if (_mediaData_4.getMimeType() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindText(10, _mediaData_4.getMimeType());
        }
        final int _tmp_16 = _mediaData_4.isCollect() ? 1 : 0;
        stmt.bindLong(11, _tmp_16);
        if (_mediaData_4.getRestoreDirName() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindText(12, _mediaData_4.getRestoreDirName());
        }
        if (_mediaData_4.getRestoreFileName() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindText(13, _mediaData_4.getRestoreFileName());
        }
        if (_mediaData_4.getRestorePath() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindText(14, _mediaData_4.getRestorePath());
        }
        if (_mediaData_4.getParentName() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindText(15, _mediaData_4.getParentName());
        }
        break;
      }
      case 9: {
        // security_question takes type, input and tip, all as text with NULL for a missing value.
        // type is also the column EntityDeletionBinder matches when it deletes these rows.
        final SecurityQuestion _securityQuestion = (SecurityQuestion) value;
        if (_securityQuestion.getType() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindText(1, _securityQuestion.getType());
        }
        if (_securityQuestion.getInput() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindText(2, _securityQuestion.getInput());
        }
        if (_securityQuestion.getTip() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindText(3, _securityQuestion.getTip());
        }
        break;
      }
      case 10: {
        // watch_filter_rm and watch_layout_rm share one two-column shape: an id string at index 1
        // and the watch flag as 1 or 0 at index 2.
        final WatchFilterRM _watchFilterRM = (WatchFilterRM) value;
        if (_watchFilterRM.getFilterId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindText(1, _watchFilterRM.getFilterId());
        }
        final int _tmp_17 = _watchFilterRM.isWatch() ? 1 : 0;
        stmt.bindLong(2, _tmp_17);
        break;
      }
      case 11: {
        final WatchLayoutRM _watchLayoutRM = (WatchLayoutRM) value;
        if (_watchLayoutRM.getLayoutId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindText(1, _watchLayoutRM.getLayoutId());
        }
        final int _tmp_18 = _watchLayoutRM.isWatch() ? 1 : 0;
        stmt.bindLong(2, _tmp_18);
        break;
      }
      case 12: {
        // app_info has eight placeholders: id as text, versionCode and record1 to record3 as
        // integers, and record4 to record6 as text.
        final AppInfo _appInfo = (AppInfo) value;
        if (_appInfo.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindText(1, _appInfo.getId());
        }
        stmt.bindLong(2, _appInfo.getVersionCode());
        stmt.bindLong(3, _appInfo.getRecord1());
        stmt.bindLong(4, _appInfo.getRecord2());
        stmt.bindLong(5, _appInfo.getRecord3());
        // record4 to record6 are the only nullable app_info values after the id; each null one is
        // stored as NULL at indices 6 to 8.
        if (_appInfo.getRecord4() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindText(6, _appInfo.getRecord4());
        }
        if (_appInfo.getRecord5() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindText(7, _appInfo.getRecord5());
        }
        if (_appInfo.getRecord6() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindText(8, _appInfo.getRecord6());
        }
        break;
      }
      // Reached for kind 13 and for any value outside 0 to 12, negatives included, so an
      // unexpected kind is treated as a ConvertRecord and the cast fails for any other entity.
      default: {
        final ConvertRecord _convertRecord = (ConvertRecord) value;
        if (_convertRecord.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindText(1, _convertRecord.getId());
        }
        // convert1 to convert6 are bound as integers at indices 2 to 7, after the id at index 1.
        stmt.bindLong(2, _convertRecord.getConvert1());
        stmt.bindLong(3, _convertRecord.getConvert2());
        stmt.bindLong(4, _convertRecord.getConvert3());
        stmt.bindLong(5, _convertRecord.getConvert4());
        stmt.bindLong(6, _convertRecord.getConvert5());
        stmt.bindLong(7, _convertRecord.getConvert6());
        break;
      }
    }
  }

  @Override
  public final String createQuery() {
    // Each branch returns a constant string, and its case numbers must match those in bind so the
    // placeholders and the bound values agree.
    switch (this.kind) {
      case 0: {
        // In SQLite, OR REPLACE makes a key conflict remove the existing row before the new one is
        // inserted, so every column is taken from the entity, not only the changed ones.
        return "INSERT OR REPLACE INTO `folder_data` (`folderId`,`absolutePath`,`isOwnerRule`,`sortRule`,`sortDirect`,`isBaseDate`,`coverImage`,`isSetTop`,`isCreateByOwner`) VALUES (?,?,?,?,?,?,?,?,?)";
      }
      case 1: {
        return "INSERT OR REPLACE INTO `history_search` (`text`,`updateTime`) VALUES (?,?)";
      }
      case 2: {
        // Fifteen columns and fifteen placeholders; their count and order must match indices 1 to
        // 15 in bind.
        return "INSERT OR REPLACE INTO `media_data` (`path`,`absolutePath`,`relativePath`,`fileName`,`type`,`createTime`,`duration`,`modifyTime`,`size`,`mimeType`,`isCollect`,`restoreDirName`,`restoreFileName`,`restorePath`,`parentName`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }
      case 3: {
        return "INSERT OR REPLACE INTO `media_data` (`path`,`absolutePath`,`relativePath`,`fileName`,`type`,`createTime`,`duration`,`modifyTime`,`size`,`mimeType`,`isCollect`,`restoreDirName`,`restoreFileName`,`restorePath`,`parentName`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }
      case 4: {
        return "INSERT OR REPLACE INTO `folder_data` (`folderId`,`absolutePath`,`isOwnerRule`,`sortRule`,`sortDirect`,`isBaseDate`,`coverImage`,`isSetTop`,`isCreateByOwner`) VALUES (?,?,?,?,?,?,?,?,?)";
      }
      case 5: {
        return "INSERT OR REPLACE INTO `folder_data` (`folderId`,`absolutePath`,`isOwnerRule`,`sortRule`,`sortDirect`,`isBaseDate`,`coverImage`,`isSetTop`,`isCreateByOwner`) VALUES (?,?,?,?,?,?,?,?,?)";
      }
      case 6: {
        return "INSERT OR REPLACE INTO `media_data` (`path`,`absolutePath`,`relativePath`,`fileName`,`type`,`createTime`,`duration`,`modifyTime`,`size`,`mimeType`,`isCollect`,`restoreDirName`,`restoreFileName`,`restorePath`,`parentName`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }
      case 7: {
        return "INSERT OR REPLACE INTO `media_data` (`path`,`absolutePath`,`relativePath`,`fileName`,`type`,`createTime`,`duration`,`modifyTime`,`size`,`mimeType`,`isCollect`,`restoreDirName`,`restoreFileName`,`restorePath`,`parentName`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }
      case 8: {
        return "INSERT OR REPLACE INTO `media_data` (`path`,`absolutePath`,`relativePath`,`fileName`,`type`,`createTime`,`duration`,`modifyTime`,`size`,`mimeType`,`isCollect`,`restoreDirName`,`restoreFileName`,`restorePath`,`parentName`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }
      case 9: {
        return "INSERT OR REPLACE INTO `security_question` (`type`,`input`,`tip`) VALUES (?,?,?)";
      }
      case 10: {
        return "INSERT OR REPLACE INTO `watch_filter_rm` (`filterId`,`isWatch`) VALUES (?,?)";
      }
      case 11: {
        return "INSERT OR REPLACE INTO `watch_layout_rm` (`layoutId`,`isWatch`) VALUES (?,?)";
      }
      case 12: {
        return "INSERT OR REPLACE INTO `app_info` (`id`,`versionCode`,`record1`,`record2`,`record3`,`record4`,`record5`,`record6`) VALUES (?,?,?,?,?,?,?,?)";
      }
      // This default matches bind's default, so both treat any unlisted kind as convert_record.
      default: {
        return "INSERT OR REPLACE INTO `convert_record` (`id`,`convert1`,`convert2`,`convert3`,`convert4`,`convert5`,`convert6`) VALUES (?,?,?,?,?,?,?)";
      }
    }
  }
  /**
   * The kind is stored once, so one instance always writes to the same table with the same column
   * list.
   */
  public EntityInsertionBinder(int kind) {
    super();
    this.kind = kind;
  }

  /** Inserts every entity of the list with one prepared statement (Room's insert of an Iterable). */
  public final void insertAll(androidx.sqlite.SQLiteConnection connection, Iterable<?> entities) {
    // Passes the list on unchanged to the inherited insert, which uses createQuery and bind for
    // the entities.
    insert(connection, entities);
  }
}
