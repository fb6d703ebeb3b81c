/*
 * Turns a tap on one row of a file action popup into a gallery action. Each listener is built with
 * the row's position. On click it dismisses the popup and then passes the matching ActionMenuItem
 * to the popup's listener, cast to GalleryActionHandler. Positions 0 to 6 map in order to LOCK
 * through SET_AS, and any other value, including a negative one, falls to PRINT.
 */
package app.actionmenu;

import android.view.View;

import app.gallery2.GalleryActionHandler;

import ui.popup.FileActionPopup;

public final class ActionMenuClickListener implements View.OnClickListener {

    /**
     * Row position fixed at construction. It alone picks the action in onClick, so it must follow
     * the popup's row order.
     */
    public final int index;

    public final FileActionPopup menuDialog;

    public ActionMenuClickListener(FileActionPopup menuDialog, int i) {
        this.index = i;
        this.menuDialog = menuDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Every case dismisses before invoking, so the popup is already closed when the handler
        // starts. The cast throws ClassCastException if the popup's listener is not a
        // GalleryActionHandler.
        switch (this.index) {
            case 0: {
                FileActionPopup menuDialog = this.menuDialog;
                menuDialog.dismiss();
                ((GalleryActionHandler) menuDialog.listener).invoke(ActionMenuItem.LOCK);
                break;
            }
            case 1: {
                FileActionPopup menuDialog = this.menuDialog;
                menuDialog.dismiss();
                ((GalleryActionHandler) menuDialog.listener).invoke(ActionMenuItem.OPEN_WITH);
                break;
            }
            case 2: {
                FileActionPopup menuDialog = this.menuDialog;
                menuDialog.dismiss();
                ((GalleryActionHandler) menuDialog.listener).invoke(ActionMenuItem.RENAME);
                break;
            }
            case 3: {
                FileActionPopup menuDialog = this.menuDialog;
                menuDialog.dismiss();
                ((GalleryActionHandler) menuDialog.listener).invoke(ActionMenuItem.MOVE);
                break;
            }
            case 4: {
                FileActionPopup menuDialog = this.menuDialog;
                menuDialog.dismiss();
                ((GalleryActionHandler) menuDialog.listener).invoke(ActionMenuItem.COPY);
                break;
            }
            case 5: {
                FileActionPopup menuDialog = this.menuDialog;
                menuDialog.dismiss();
                ((GalleryActionHandler) menuDialog.listener).invoke(ActionMenuItem.SET_COVER);
                break;
            }
            case 6: {
                FileActionPopup menuDialog = this.menuDialog;
                menuDialog.dismiss();
                ((GalleryActionHandler) menuDialog.listener).invoke(ActionMenuItem.SET_AS);
                break;
            }
            // Catches 7 and every other index, so a position beyond the list still triggers PRINT.
            default: {
                FileActionPopup menuDialog = this.menuDialog;
                menuDialog.dismiss();
                ((GalleryActionHandler) menuDialog.listener).invoke(ActionMenuItem.PRINT);
                break;
            }
        }
    }
}
