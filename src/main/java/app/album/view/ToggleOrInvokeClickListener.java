/*
 * Click listener that either toggles the picker view's flag and reports the new value, or calls
 * the view's item callback, depending on its mode.
 */
package app.album.view;

import android.view.View;

import app.collage2.ViewCallback;

public final class ToggleOrInvokeClickListener implements View.OnClickListener {

	public final int mode;
	public final AlbumPickerView view;

	public ToggleOrInvokeClickListener(AlbumPickerView view, int mode) {
		this.mode = mode;
		this.view = view;
	}

	// Mode 0 flips the view's flag; any other mode invokes the item listener.
	@Override
	public void onClick(View v) {
		switch(mode) {
			// The assignment both flips the field and passes its new value to setChosen.
			case 0: view.setChosen(view.isAnimating = !view.isAnimating);
                break;
			// With no listener set, a click in this mode does nothing.
			default: ViewCallback listener = view.itemListener;
				if(listener != null) listener.invoke();
				break;
		}
	}
}
