/*
 * Handles a collage margin seek bar, with kind choosing which FilterItem value it drives: 0 drives
 * the outer margin shown in secondText, 1 the inner margin in firstText, and any other kind the
 * corner radius in thirdText. On a user drag it clears the owner's isActive flag and shows the
 * percentage. It then scales progress by the matching owner maximum and passes the item to the
 * owner's callback. Releasing the thumb logs an analytics event for the same kind.
 */
package app.action;

import app.collage.databinding.SeekBarPanelBinding;
import app.collage3.FilterItem;
import app.core.firebase.AndroidUtils;
import com.google.firebase.analytics.FirebaseAnalytics;
import logging.LoggerRegistry;

import android.widget.SeekBar;
import android.widget.TextView;

import java.util.Arrays;
import events.EventLogger;

public final class MarginSeekListener implements SeekBar.OnSeekBarChangeListener {
	public final int kind;
	public final CollageProgressHolder owner;

	public MarginSeekListener(int kind, CollageProgressHolder function) {
		this.kind = kind;
		this.owner = function;
	}

	private void onSeekChangedOne(SeekBar seekBar) {
	}

	private void onSeekChangedTwo(SeekBar seekBar) {
	}

	private void onSeekChangedThree(SeekBar seekBar) {
	}


	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {
		switch (this.kind) {
			case 0:
				// Only changes made by the user take effect; progress set from code is ignored and
				// does not trigger the callback.
				if (b) {
					this.owner.isActive = false;
					SeekBarPanelBinding outBinding = this.owner.binding;
					TextView outView = null;
					if (outBinding != null) {
						outView = outBinding.secondText;
					}

					if (outView != null) {
						// Shows the raw progress as a percentage, so 35 becomes "35%"; a missing
						// binding or view skips only the label.
						outView.setText(String.format("%d%%", Arrays.copyOf(new Object[]{progress}, 1)));
					}

					FilterItem outItem = this.owner.currentProgress;
					if (outItem != null) {
						// Progress is a percentage of maxProgressFirst, so progress 50 with a
						// maximum of 40 gives 20.0. With no current item nothing is stored or
						// called back.
						outItem.outerMargin = (float) progress * 1.0F / (float) 100 * (float) this.owner.maxProgressFirst;
						this.owner.callback.invoke(outItem);
					}
				}
				return;
			case 1:
				if (b) {
					this.owner.isActive = false;
					SeekBarPanelBinding inBinding = this.owner.binding;
					TextView inView = null;
					if (inBinding != null) {
						inView = inBinding.firstText;
					}

					if (inView != null) {
						inView.setText(String.format("%d%%", Arrays.copyOf(new Object[]{progress}, 1)));
					}

					FilterItem inItem = this.owner.currentProgress;
					if (inItem != null) {
						inItem.innerMargin = (float) progress * 1.0F / (float) 100 * (float) this.owner.maxProgressSecond;
						this.owner.callback.invoke(inItem);
					}
				}
				return;
			default:
				if (b) {
					this.owner.isActive = false;
					SeekBarPanelBinding radiusBinding = this.owner.binding;
					TextView radiusView = null;
					if (radiusBinding != null) {
						radiusView = radiusBinding.thirdText;
					}

					if (radiusView != null) {
						radiusView.setText(String.format("%d%%", Arrays.copyOf(new Object[]{progress}, 1)));
					}

					FilterItem radiusItem = this.owner.currentProgress;
					if (radiusItem != null) {
						radiusItem.cornerRadius = (float) progress * 1.0F / (float) 100 * (float) this.owner.maxProgressThird;
						this.owner.callback.invoke(radiusItem);
					}
				}
				return;
		}
	}


	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
		switch (this.kind) {
			case 0:
			case 1:
				return;


			default:
				return;
		}
	}


	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
		switch (this.kind) {
			case 0:
				// Each release logs to the app's event logger and, when the analytics instance
				// exists, to Firebase under the same event name.
				String event = "collage_margin_out_margin_up";
				EventLogger.logEvent(event, null, LoggerRegistry.INSTANCE);
				FirebaseAnalytics firebaseAnalytics = AndroidUtils.analytics;
				if (firebaseAnalytics != null) {
					firebaseAnalytics.logEvent("collage_margin_out_margin_up", null);
				}


				return;
			case 1:
				event = "collage_margin_in_margin_up";
				EventLogger.logEvent(event, null, LoggerRegistry.INSTANCE);
				firebaseAnalytics = AndroidUtils.analytics;
				if (firebaseAnalytics != null) {
					firebaseAnalytics.logEvent("collage_margin_in_margin_up", null);
				}

				return;


			default:
				event = "collage_margin_radius_up";
				EventLogger.logEvent(event, null, LoggerRegistry.INSTANCE);
				firebaseAnalytics = AndroidUtils.analytics;
				if (firebaseAnalytics != null) {
					firebaseAnalytics.logEvent("collage_margin_radius_up", null);
				}


				return;
		}
	}


}
