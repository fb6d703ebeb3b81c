/*
 * Enumerates three screen modes: normal, search and edit.
 */
package app.medialist;

public enum ViewMode {
    NORMAL,
    SEARCH,
    EDIT
}
