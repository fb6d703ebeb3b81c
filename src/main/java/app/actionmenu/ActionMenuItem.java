/*
 * Gallery file actions, in the order of popup row positions 0 to 7.
 */
package app.actionmenu;

public enum ActionMenuItem {
    LOCK,
    OPEN_WITH,
    RENAME,
    MOVE,
    COPY,
    SET_COVER,
    SET_AS,
    PRINT
}
