/*
 * Declares two selection modes, with RANGE at ordinal 0 and PATH at ordinal 1.
 */
package app.selection;

public enum SelectionMode {
    RANGE,
    PATH
}
