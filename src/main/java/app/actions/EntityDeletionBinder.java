/*
 * Deletes one row per call, with the constructor's kind choosing the table and key column. Kinds
 * 0, 3 and 4 take a FolderData and match folder_data on folderId. Kinds 1, 2, 5, 6 and 7 take a
 * MediaData and match media_data on path. Every other value takes a SecurityQuestion and matches
 * security_question on type. createQuery gives the one-placeholder SQL, bind fills that
 * placeholder from the entity, and delete runs both through the inherited handle.
 */
package app.actions;

import com.brisafen.common.media.data.FolderData;
import com.brisafen.common.media.data.MediaData;
import com.brisafen.user.bean.SecurityQuestion;

import androidx.sqlite.SQLiteStatement;
import androidx.room.EntityDeleteOrUpdateAdapter;

public final class EntityDeletionBinder extends EntityDeleteOrUpdateAdapter<Object> {
  // Selects the entity type and the table it is deleted from.
  public final int kind;
  
  @Override
  public final void bind(SQLiteStatement statement, Object entity) {
    // Each case casts the entity, so an entity of the wrong class for the kind throws
    // ClassCastException. A null key is bound as SQL NULL, and because `folderId = NULL` is never
    // true, such an entity deletes no row.
    switch (this.kind) {
      case 0: {
        final FolderData _folderData = (FolderData) entity;
        if (_folderData.getFolderId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, _folderData.getFolderId());
        }
        break;
      }
      case 1: {
        final MediaData _mediaData = (MediaData) entity;
        if (_mediaData.getPath() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, _mediaData.getPath());
        }
        break;
      }
      case 2: {
        final MediaData _mediaData_1 = (MediaData) entity;
        if (_mediaData_1.getPath() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, _mediaData_1.getPath());
        }
        break;
      }
      case 3: {
        final FolderData _folderData_1 = (FolderData) entity;
        if (_folderData_1.getFolderId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, _folderData_1.getFolderId());
        }
        break;
      }
      case 4: {
        final FolderData _folderData_2 = (FolderData) entity;
        if (_folderData_2.getFolderId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, _folderData_2.getFolderId());
        }
        break;
      }
      case 5: {
        final MediaData _mediaData_2 = (MediaData) entity;
        if (_mediaData_2.getPath() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, _mediaData_2.getPath());
        }
        break;
      }
      case 6: {
        final MediaData _mediaData_3 = (MediaData) entity;
        if (_mediaData_3.getPath() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, _mediaData_3.getPath());
        }
        break;
      }
      case 7: {
        final MediaData _mediaData_4 = (MediaData) entity;
        if (_mediaData_4.getPath() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, _mediaData_4.getPath());
        }
        break;
      }
      // Reached for kind 8 and for any value outside 0 to 7, negatives included, so an unexpected
      // kind is treated as a SecurityQuestion.
      default: {
        final SecurityQuestion _securityQuestion = (SecurityQuestion) entity;
        if (_securityQuestion.getType() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, _securityQuestion.getType());
        }
        break;
      }
    }
  }

  @Override
  public final String createQuery() {
    // Each case here must name the same table as the matching case in bind, whose single bound
    // value fills the one placeholder.
    switch (this.kind) {
      case 0: {
        return "DELETE FROM `folder_data` WHERE `folderId` = ?";
      }
      case 1: {
        return "DELETE FROM `media_data` WHERE `path` = ?";
      }
      case 2: {
        return "DELETE FROM `media_data` WHERE `path` = ?";
      }
      case 3: {
        return "DELETE FROM `folder_data` WHERE `folderId` = ?";
      }
      case 4: {
        return "DELETE FROM `folder_data` WHERE `folderId` = ?";
      }
      case 5: {
        return "DELETE FROM `media_data` WHERE `path` = ?";
      }
      case 6: {
        return "DELETE FROM `media_data` WHERE `path` = ?";
      }
      case 7: {
        return "DELETE FROM `media_data` WHERE `path` = ?";
      }
      default: {
        return "DELETE FROM `security_question` WHERE `type` = ?";
      }
    }
  }
  /**
   * The kind is stored once and cannot change, so one instance always deletes from the same table.
   */
  public EntityDeletionBinder(int kind) {
    super();
    this.kind = kind;
  }

  // The move/delete tasks' name for handle
  public final void delete(androidx.sqlite.SQLiteConnection connection, Object entity) {
    // handle prepares the statement from createQuery, fills it through bind and runs it; any
    // result it returns is dropped, since this method is void.
    handle(connection, entity);
  }
}
