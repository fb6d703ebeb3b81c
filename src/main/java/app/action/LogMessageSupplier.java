/*
 * Builds a debug log message only when invoke is called, and kind chooses both the text and the
 * type of target. Kind 0 reads border sizes from a CollageBorderPanel and kind 1 prints a
 * RecommendItem. Kind 2 and the default read the playing state from a VideoViewHolder or a
 * VideoPlayerController player, and kind 3 prints an error string. A target of the wrong type for
 * its kind throws ClassCastException.
 */
package app.action;

import com.google.android.exoplayer2.Player;
import app.action2.VideoViewHolder;
import app.gallery.player.VideoPlayerController;
import functions.Function0;
import recommend.RecommendItem;

public final class LogMessageSupplier implements Function0 {
	public final int kind;
	public final Object target;
	public final int value;

	/**
	 * Both constructors store the same three fields and differ only in argument order.
	 */
	public LogMessageSupplier(int progress, Object target, int kind) {
		this.kind = kind;
		this.value = progress;
		this.target = target;
	}

	public LogMessageSupplier(Object target, int i, int kind) {
		this.kind = kind;
		this.target = target;
		this.value = i;
	}

	@Override
	public Object invoke() {
		String message;

		Boolean isPlaying;
		switch (this.kind) {
			case 0:
				CollageBorderPanel borderState = (CollageBorderPanel) this.target;
				message = "refreshSize: borderSize: " + borderState.borderSize + ", progressOut: " + this.value + ", curMaxBorderSize: " + borderState.curMaxBorderSize;
				break;
			case 1:
				message = "ExoViewTT:: setVideoInfo: recommendItem: " + (RecommendItem) this.target + ", position: " + this.value;
				break;
			case 2:

				Player player = ((VideoViewHolder) this.target).player;
				// isPlaying stays null when no player is attached, and it then prints as "null".
				isPlaying = player != null ? player.isPlaying() : null;

				message = "onPlaybackStateChanged: " + this.value + ", isPlaying: " + isPlaying;
				break;
			case 3:
				message = "onError: errorCode: " + this.value + ", errString: " + (CharSequence) this.target;
				break;
			default:
				Player controllerPlayer = ((VideoPlayerController) this.target).player;
				isPlaying = controllerPlayer != null ? controllerPlayer.isPlaying() : null;

				message = "onPlaybackStateChanged: " + this.value + ", isPlaying: " + isPlaying;
				break;
		}

		return message;
	}
}
