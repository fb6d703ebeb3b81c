/*
 * Contract for a media list view: item and album lists plus callbacks for when media is selected
 * or deselected.
 */
package app.data;

import com.brisafen.common.media.data.MediaData;

import java.util.AbstractList;
import java.util.List;

public interface MediaPickerView {
    void onMediaDeselected(MediaData mediaData);

    void onMediaSelected(MediaData mediaData);

    void setAlbums(AbstractList abstractList);

    void setItems(List list);

    List getItems();
}
