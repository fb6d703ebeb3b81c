/*
 * Menu actions the media list sheet can report to its handler.
 */
package app.folder.medialist;

public enum MediaListMenuAction {
    SELECT,
    SORT,
    COLUMNS,
    DELETE_FOLDER,
    RENAME,
    CLEAR_COVER,
    SLIDE_SHOW,
    PIN_FOLDER,
    RESTORE_ALL,
    CLEAR_ALL
}
