/*
 * States of the media list screen: normal, search and edit.
 */
package app.folder.medialist;

public enum MediaListMode {
    NORMAL,
    SEARCH,
    EDIT
}
