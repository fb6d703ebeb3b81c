/*
 * Enumerates the border kinds that CollageBorder stores in its type field.
 */
package app.collage3;

public enum BorderType {
    NOTHING,
    SELECT,
    COLOR
}
