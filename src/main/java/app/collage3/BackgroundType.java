/*
 * Enumerates the background kinds that CollageBackground stores in its type field.
 */
package app.collage3;

public enum BackgroundType {
    SELECT,
    CUSTOM,
    WHITE,
    COLORS,
    GRADIENT,
    MATERIAL
}
