/*
 * Tracks selection state by integer position, including whether a position may be selected.
 */
package app.selection;

public interface Selectable {
    boolean isSelected(int position);
    void clearSelection();
    void setSelected(int position, boolean selected);
    boolean isSelectable(int position);
}
