/*
 * Computes an elevation-based overlay tint for a color. The constructor reads an on/off switch and
 * the overlay, surface and background colors from the context through MediaHelper.resolveBoolean
 * and d_2.s, and also stores the display density. blendOverlay changes only colors whose opaque
 * form equals the background color. It mixes in the overlay by an amount that grows with
 * elevation, may then composite a faint surface color on top, and keeps the input's alpha.
 */
package overlay;

import app.task.MediaHelper;

import android.content.Context;
import android.graphics.Color;

import com.bumptech.glide.d_2;

import graphics.ColorUtils;

public final class OverlayColorCalculator {
    /**
     * Rounds to 5, used as the alpha (out of 255) given to the surface color before compositing.
     */
    public static final int ELEVATION_OFFSET =
            (int) Math.round(5.1000000000000005);

    public final float density;
    public final int backgroundColor;
    public final int surfaceColor;
    public final int overlayColor;
    public final boolean overlayEnabled;

    public OverlayColorCalculator(Context context) {
        overlayEnabled = MediaHelper.resolveBoolean(context,
                2130969125, false);
        overlayColor = d_2.s(context,
                2130969124, 0);
        surfaceColor = d_2.s(context,
                2130969123, 0);
        backgroundColor = d_2.s(context,
                2130968927, 0);
        density = context.getResources().getDisplayMetrics().density;
    }

    public int blendOverlay(float elevation, int color) {
        // The input is returned unchanged when the switch is off or when its fully opaque form
        // differs from backgroundColor.
        if (!overlayEnabled || ColorUtils.withAlpha(color, 255) != backgroundColor) {
            return color;
        }

        float overlayAlphaFraction;
        // A density or elevation of zero or less gives a zero fraction, which also skips the
        // surface step below.
        if (density <= 0 || elevation <= 0) {
            overlayAlphaFraction = 0;
        } else {
            // Example: elevation 8 and density 2 give log1p(4) ≈ 1.609, times 4.5 ≈ 7.24, plus 2 ≈
            // 9.24 percent, so a fraction of about 0.092. The cap at 1 applies only to very large
            // elevations.
            float y = (float) Math.log1p((double) (elevation / density)) * 4.5f;
            float alphaPercent = y + 2f;
            overlayAlphaFraction = Math.min(alphaPercent / 100, 1f);
        }

        int originalAlpha = Color.alpha(color);
        int blendedColor =
                d_2.A(
                        overlayAlphaFraction,
                        ColorUtils.withAlpha(color, 255),
                        overlayColor);
        // A surfaceColor of 0 also skips compositing.
        if (overlayAlphaFraction > 0 && surfaceColor != 0) {
            blendedColor =
                    ColorUtils.compositeColors(
                            ColorUtils.withAlpha(surfaceColor, ELEVATION_OFFSET), blendedColor);
        }
        // The blend works on opaque colors, so the input's original alpha is put back at the end.
        return ColorUtils.withAlpha(blendedColor, originalAlpha);
    }
}
