/*
 * Handles the buttons of a column-count dialog, one handler per button chosen by type. Types 0 to
 * 2 store a grid size of 2, 3 or 4 in the dialog and refresh its selection. Type 3 passes the
 * dialog to C1_2.p. Any other type hands the stored size to the dialog's onGridSizeSelected
 * callback and then passes the dialog to C1_2.p.
 */
package app.core.dialog;

import android.view.View;

import com.google.android.gms.internal.measurement.C1_2;

import app.media4.GridSize;

public final class RatingSelectHandler implements View.OnClickListener {
    public final int type;
    public final ColumnCountDialog dialog;

    public RatingSelectHandler(ColumnCountDialog dialog, int type) {
        this.type = type;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                {
                    GridSize size = GridSize.NUM_2;
                    ColumnCountDialog columnDialog = this.dialog;
                    // The choice is only stored here and shown by refreshSelection; the callback
                    // does not see it until the default branch runs.
                    columnDialog.gridSize = size;
                    columnDialog.refreshSelection();
                    return;
                }
            case 1:
                {
                    GridSize size = GridSize.NUM_3;
                    ColumnCountDialog columnDialog = this.dialog;
                    columnDialog.gridSize = size;
                    columnDialog.refreshSelection();
                    return;
                }
            case 2:
                {
                    GridSize size = GridSize.NUM_4;
                    ColumnCountDialog columnDialog = this.dialog;
                    columnDialog.gridSize = size;
                    columnDialog.refreshSelection();
                    return;
                }
            case 3:
                C1_2.p(this.dialog);
                return;
            default:
                {
                    ColumnCountDialog columnDialog = this.dialog;
                    // Reports whatever gridSize holds at this moment, the last size stored by a
                    // size button if one was clicked.
                    columnDialog.onGridSizeSelected.invoke(columnDialog.gridSize);
                    // The callback runs before C1_2.p receives the dialog, so it sees the dialog
                    // in the state it had at the click.
                    C1_2.p(columnDialog);
                    return;
                }
        }
    }
}
