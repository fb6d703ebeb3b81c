/*
 * Enumerates twelve image actions, including edit, zoom and direction values.
 */
package app.collage3;

public enum ImageAction {
    SWAP,
    REPLACE,
    DELETE,
    ADD,
    VERTICAL,
    HORIZON,
    ZOOM_IN,
    ZOOM_OUT,
    LEFT,
    RIGHT,
    TOP,
    BOTTOM
}
