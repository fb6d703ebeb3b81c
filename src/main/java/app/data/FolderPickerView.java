/*
 * Contract for a folder list view: item list access plus selection and deselection callbacks.
 */
package app.data;

import com.brisafen.common.media.data.FolderData;

import java.util.List;

public interface FolderPickerView {
    void onFolderDeselected(FolderData folderData);

    void onFolderSelected(FolderData folderData);

    List getItems();

    void setItems(List list);
}
