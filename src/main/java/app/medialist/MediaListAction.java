/*
 * Enumerates the nine actions MoreMenuClickListener sends to the media list callback.
 */
package app.medialist;

public enum MediaListAction {
    SELECT,
    SORT,
    COLUMNS,
    RENAME,
    SLIDE_SHOW,
    PIN_FOLDER,
    CLEAR_COVER,
    RESTORE_ALL,
    CLEAR_ALL
}
