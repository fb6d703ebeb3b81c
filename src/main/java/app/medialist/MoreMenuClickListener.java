/*
 * Handles taps on the rows of a GalleryMenuSheet, with the row chosen by the type given at
 * construction. Each type sends one MediaListAction to the sheet's callback, which must be a
 * MediaListCallbackHandler because of the cast, then passes the sheet to C1_2.p. The pin row
 * instead flips the sheet's pinned flag, refreshes its pin display, sends PIN_FOLDER, and posts a
 * runnable on the sheet's handler to run 300 ms later.
 */
package app.medialist;

import android.view.View;

import com.google.android.gms.internal.measurement.C1_2;

import app.folder.medialist.GalleryMenuSheet;
import app.task3.ActionRunnable;

public final class MoreMenuClickListener implements View.OnClickListener {
    public final GalleryMenuSheet menu;
    /**
     * 0 SELECT, 1 SORT, 2 RENAME, 3 SLIDE_SHOW, 4 COLUMNS, 5 CLEAR_COVER, 6 PIN_FOLDER, 7
     * RESTORE_ALL, and any other value CLEAR_ALL.
     */
    public final int type;

    public MoreMenuClickListener(GalleryMenuSheet galleryMenuSheet, int i) {
        this.type = i;
        this.menu = galleryMenuSheet;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                ((MediaListCallbackHandler) this.menu.callback).invoke(MediaListAction.SELECT);
                C1_2.p(this.menu);
                break;
            case 1:
                GalleryMenuSheet galleryMenuSheet2 = this.menu;
                ((MediaListCallbackHandler) galleryMenuSheet2.callback).invoke(MediaListAction.SORT);
                C1_2.p(galleryMenuSheet2);
                break;
            case 2:
                ((MediaListCallbackHandler) this.menu.callback).invoke(MediaListAction.RENAME);
                C1_2.p(this.menu);
                break;
            case 3:
                GalleryMenuSheet galleryMenuSheet3 = this.menu;
                ((MediaListCallbackHandler) galleryMenuSheet3.callback).invoke(MediaListAction.SLIDE_SHOW);
                C1_2.p(galleryMenuSheet3);
                break;
            case 4:
                GalleryMenuSheet galleryMenuSheet4 = this.menu;
                ((MediaListCallbackHandler) galleryMenuSheet4.callback).invoke(MediaListAction.COLUMNS);
                C1_2.p(galleryMenuSheet4);
                break;
            case 5:
                GalleryMenuSheet galleryMenuSheet5 = this.menu;
                ((MediaListCallbackHandler) galleryMenuSheet5.callback).invoke(MediaListAction.CLEAR_COVER);
                C1_2.p(galleryMenuSheet5);
                break;
            case 6:
                GalleryMenuSheet galleryMenuSheet6 = this.menu;
                // XOR with true toggles the flag, so false becomes true and true becomes false.
                galleryMenuSheet6.pinned ^= true;
                // Called after the flip, so it reads the new pinned value.
                galleryMenuSheet6.updatePinStatus();
                ((MediaListCallbackHandler) galleryMenuSheet6.callback).invoke(MediaListAction.PIN_FOLDER);
                // Unlike the other rows, this one does not call C1_2.p right away; the follow-up
                // runs on the sheet's handler after 300 ms.
                galleryMenuSheet6.handler.postDelayed(new ActionRunnable(6, galleryMenuSheet6), 300L);
                break;
            case 7:
                GalleryMenuSheet galleryMenuSheet7 = this.menu;
                ((MediaListCallbackHandler) galleryMenuSheet7.callback).invoke(MediaListAction.RESTORE_ALL);
                C1_2.p(galleryMenuSheet7);
                break;
            // Any type outside 0 to 7 sends CLEAR_ALL.
            default:
                GalleryMenuSheet galleryMenuSheet8 = this.menu;
                ((MediaListCallbackHandler) galleryMenuSheet8.callback).invoke(MediaListAction.CLEAR_ALL);
                C1_2.p(galleryMenuSheet8);
                break;
        }
    }
}
