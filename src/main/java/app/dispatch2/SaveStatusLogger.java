/*
 * Builds a save-status log line only when invoke is called. Kind 0 uses the RecommendTT prefix and
 * any other kind uses HomeActivityTT; both append the status and the shared
 * EditSaveActivity.pendingResult value as read at invoke time.
 */
package app.dispatch2;

import com.brinelin.image.save.EditSaveActivity;
import com.brisafen.gallery.GalleryActivity;
import com.brisafen.home.ui.recommend.preview.PreviewActivity;

import functions.Function0;

public final class  SaveStatusLogger implements Function0 {

	/**
	 * The status comes first and the kind second.
	 */
	public SaveStatusLogger(int status, int i) {
		this.kind = i;
		this.status = status;
	}

	public final int kind;
    public final int status;

    @Override
    public Object invoke() {
		switch (this.kind) {
			case 0:
				PreviewActivity.Companion state = PreviewActivity.Companion;
				String string = "RecommendTT:: saveStatusObserver: status: " + this.status + ", saveType: " + EditSaveActivity.pendingResult;
				return string;
			default:
				GalleryActivity.Companion enabled = GalleryActivity.Companion;
				return "HomeActivityTT:: saveStatusObserver: status: " + this.status + ", saveType: " + EditSaveActivity.pendingResult;
		}
    }
}
