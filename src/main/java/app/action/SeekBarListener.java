/*
 * Handles seek bars for several panels, with kind choosing how progress is applied. Kind 0 scales
 * progress into a border size, shows it as a percentage and reports it through onSizeChanged. Kind
 * 1 forwards every change to the panel. Other kinds map progress into the selected filter's
 * intensity and tint the crop image. On release, kinds 0 and 1 log an analytics event, and other
 * kinds log nothing.
 */
package app.action;

import app.collage.databinding.SeekRecyclerBinding;
import app.core.firebase.AndroidUtils;
import app.core.logging.DelegateHolder;
import app.core.media.ImageBackgroundPanel;
import app.filter.ui.AdjustValues;
import app.filter.ui.FilterPanel;
import app.ui.binding.CropPanelBinding;
import com.google.firebase.analytics.FirebaseAnalytics;
import logging.LoggerRegistry;

import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import java.util.Arrays;
import events.EventLogger;

/**
 * One class serves several panels. Kind 0 expects CollageBorderPanel, kind 1 ImageBackgroundPanel, and
 * any other kind FilterPanel.
 */
public final class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
	public final int kind;


	public final Object target;

	public SeekBarListener(int kind, Object destination) {
		this.kind = kind;
		this.target = destination;
	}


	private void onSeekChanged(SeekBar seekBar) {
	}

	private void onSeekStarted(SeekBar seekBar) {
	}

	private void onSeekFinished(SeekBar seekBar) {
	}

	private void onSeekReset(SeekBar seekBar) {
	}


	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {
		switch (this.kind) {
			case 0:
				if (b) {
					CollageBorderPanel targetBorderInstance = (CollageBorderPanel) this.target;
					// The border size is progress percent of maxBorderSize, so 25 with a maximum
					// of 20 gives 5.0. It is stored before the label and the callback use it.
					targetBorderInstance.borderSize = ((float) progress * 1.0F / (float) 100) * targetBorderInstance.maxBorderSize;
					TextView titleViewFirst;
					SeekRecyclerBinding binding = targetBorderInstance.binding;
					if (binding != null) {
						titleViewFirst = binding.titleView;
						if (titleViewFirst != null) {
							String str = String.format("%d%%", Arrays.copyOf(new Object[]{Integer.valueOf(progress)}, 1));
							titleViewFirst.setText(str);
						}
					}

					Float borderSizeValue = targetBorderInstance.borderSize;

					targetBorderInstance.onSizeChanged.invoke(borderSizeValue);
				}
				return;
			// This kind does not check the user flag, so progress set from code also reaches the
			// panel.
			case 1:
				((ImageBackgroundPanel) this.target).updateProgress(progress);
				return;
			default:
				if (b) {
					FilterPanel mediaInstance = (FilterPanel) this.target;
					// With no selected filter, the change is ignored.
					AdjustValues adjustValues = mediaInstance.filterConfig.getSelectedFilter();
					if (adjustValues != null) {
						// Holds the filter's minimum value, which is passed as both the second and
						// the fourth interpolate argument, with progress scaled to 0..1.
						float maxValue = adjustValues.getMinValue();

						float progressFloat = EventLogger.interpolate(1.0F, maxValue, progress / 100.0F, maxValue);
						// Logging is skipped unless loggers are registered; the message is built
						// once, for the first logger, and sent at level 3 to each logger.
						if (DelegateHolder.hasLoggers()) {
							String message = null;

							DelegateHolder[] loggers = LoggerRegistry.loggers;
							int index = 0;

							for (int count = loggers.length; index < count; ++index) {
								DelegateHolder logger = loggers[index];
								if (message == null) {
									message = DelegateHolder.hasLoggers() ? ("onProgressChanged: progressFloat: " + progressFloat) : null;
								}

								logger.logMessage(3, message, null);
							}
						}

						// The interpolated value becomes the filter intensity and, when the crop
						// image view exists, its colour filter.
						mediaInstance.filterConfig.setIntensity(progressFloat);
						CropPanelBinding cropBinding = mediaInstance.activity.getBinding();
						if (cropBinding != null) {
							ImageView cropImage = cropBinding.cropImage;
							if (cropImage != null) {
								cropImage.setColorFilter(adjustValues.toColorFilter(progressFloat));
							}
						}
					}
				}
		}
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
		switch (this.kind) {
			case 0:
				return;
			default:
				return;
		}
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
		switch (this.kind) {
			case 0:
				// Kinds 0 and 1 log the event to the app's event logger and, when available, to
				// Firebase.
				String event = "collage_border_size_up";

				EventLogger.logEvent(event, null, LoggerRegistry.INSTANCE);
				FirebaseAnalytics firebaseAnalytics = AndroidUtils.analytics;
				if (firebaseAnalytics != null) {
					firebaseAnalytics.logEvent("collage_border_size_up", null);
				}


				return;
			case 1:
				event = "collage_background_image_blur_up";

				EventLogger.logEvent(event, null, LoggerRegistry.INSTANCE);
				firebaseAnalytics = AndroidUtils.analytics;
				if (firebaseAnalytics != null) {
					firebaseAnalytics.logEvent("collage_background_image_blur_up", null);
				}

				return;

			default:
				return;
		}
	}
}
