/*
 * Routes a tap on one row of the gallery menu sheet to a MediaListMenuAction. The listener is
 * built with the row position. On click it hands the matching action to the sheet's menuCallback,
 * cast to MenuActionHandler, and then calls C1_2.p with the sheet. Positions 0 to 8 map to fixed
 * actions in an order different from the enum's, and every other position toggles the pin.
 */
package app.folder.medialist;

import android.view.View;

import com.google.android.gms.internal.measurement.C1_2;

public final class MediaListMenuClickListener2 implements View.OnClickListener {

    /**
     * Row position, not an enum ordinal: 2 maps to RENAME, 3 to SLIDE_SHOW and 4 to COLUMNS.
     */
    public final int index;

    public final GalleryMenuSheet view;

    public MediaListMenuClickListener2(GalleryMenuSheet galleryMenuSheet, int i) {
        this.index = i;
        this.view = galleryMenuSheet;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(android.view.View view) {
        GalleryMenuSheet sheet = this.view;
        switch (this.index) {
            case 0:
                ((MenuActionHandler) sheet.menuCallback).invoke(MediaListMenuAction.SELECT);
                C1_2.p(sheet);
                break;
            case 1:
                ((MenuActionHandler) sheet.menuCallback).invoke(MediaListMenuAction.SORT);
                C1_2.p(sheet);
                break;
            case 2:
                ((MenuActionHandler) sheet.menuCallback).invoke(MediaListMenuAction.RENAME);
                C1_2.p(sheet);
                break;
            case 3:
                ((MenuActionHandler) sheet.menuCallback).invoke(MediaListMenuAction.SLIDE_SHOW);
                C1_2.p(sheet);
                break;
            case 4:
                ((MenuActionHandler) sheet.menuCallback).invoke(MediaListMenuAction.COLUMNS);
                C1_2.p(sheet);
                break;
            case 5:
                ((MenuActionHandler) sheet.menuCallback).invoke(MediaListMenuAction.CLEAR_COVER);
                C1_2.p(sheet);
                break;
            case 6:
                ((MenuActionHandler) sheet.menuCallback).invoke(MediaListMenuAction.DELETE_FOLDER);
                C1_2.p(sheet);
                break;
            case 7:
                ((MenuActionHandler) sheet.menuCallback).invoke(MediaListMenuAction.RESTORE_ALL);
                C1_2.p(sheet);
                break;
            case 8:
                ((MenuActionHandler) sheet.menuCallback).invoke(MediaListMenuAction.CLEAR_ALL);
                C1_2.p(sheet);
                break;
            // Pin toggling: the flag flips and the sheet updates its pin state before the callback
            // runs. Instead of C1_2.p, a task built with the sheet is posted on rootView after 300
            // ms.
            default:
                sheet.pinned ^= true;
                sheet.updatePinState();
                ((MenuActionHandler) sheet.menuCallback).invoke(MediaListMenuAction.PIN_FOLDER);
                sheet.rootView.postDelayed(new com.applovin.impl.communicator.b_2(17, sheet), 300L);
                break;
        }
    }
}
