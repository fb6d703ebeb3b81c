/*
 * Grid choices of 2, 3 and 4, each storing that number as columns.
 */
package app.media4;

public enum GridSize {
    NUM_2(2),
    NUM_3(3),
    NUM_4(4);
    
    public final int columns;

    private GridSize(int columns) {
        this.columns = columns;
    }
}
