/*
 * Holds a media folder's id, path and a mutable media list, which may be null.
 */
package app.media;

import com.brisafen.common.media.data.MediaData;

import java.util.Vector;

public final class FolderData2 {

  public FolderData2(String folderId, String absolutePath) {
    this.folderId = folderId;
    this.absolutePath = absolutePath;
  }

  public final String folderId;
  public final String absolutePath;
  public Vector<MediaData> mediaList;

  @Override
  public String toString() {
    // A null list prints its size as "null", not 0.
    Integer mediaListSize = mediaList != null ? mediaList.size() : null;

    return "FolderData(" +
            "absolutePath=" + absolutePath +
            ", folderId='" + folderId +
            "', mediaList.size: " + mediaListSize;
  }
}
