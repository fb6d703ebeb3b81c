/*
 * Builds the drawables behind a Material card view and keeps them in step: a shaped background, a
 * shaped foreground and, for clickable cards, a layer of ripple, overlay and checked icon. The
 * constructor reads the corner size and motion settings, and setShapeAppearance pushes one shape
 * to every shaped drawable so their outlines match. updateForeground, updateBackground,
 * updateContentPadding and updateLayerInsets recompute insets from elevation, corner treatment and
 * compat padding. They wrap or rewrap drawables in inset drawables. getForegroundLayer creates the
 * ripple and the layer lazily, so icon swaps and layer insets only reach the layer once it exists.
 */
package app.cardview;

import com.google.android.material.motion.MotionUtils;

import androidx.core.graphics.drawable.DrawableCompat;

import com.google.android.material.R;

import app.removebg.handlers.AnimatorUpdateDispatcher;

import com.google.android.material.shape.CutCornerTreatment;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.RoundedCornerTreatment;
import com.google.android.material.shape.CornerTreatment;
import com.google.android.material.shape.ShapeAppearanceModel;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import com.google.android.material.animation.AnimationUtils;
import com.google.android.material.card.MaterialCardView;

import java.util.WeakHashMap;

public final class MaterialCardHelper {
    /**
     * Used for rounded corners: the 45° point of a quarter circle of radius r sits (1 - cos 45°) ×
     * r ≈ 0.293 × r in from each edge, so r = 10 gives about 2.93 px.
     */
    public static final double COS_45_DEGREES = Math.cos(Math.toRadians(45.0));
    public static final ColorDrawable TRANSPARENT_COLOR = (Build.VERSION.SDK_INT <= 28) ? new ColorDrawable() : null;

    /**
     * When true, updateBackground leaves the card's background alone and only rewraps the
     * foreground.
     */
    public boolean backgroundInternalSet = false;

    public final MaterialCardView card;
    public final MaterialShapeDrawable backgroundDrawable;

    public ColorStateList backgroundColor;
    public ShapeAppearanceModel shapeAppearance;
    public final MaterialShapeDrawable foregroundDrawable;
    public Drawable foregroundLayer;
    public ColorStateList rippleColor;
    public ColorStateList strokeColor;
    public Drawable contentDrawable;
    public LayerDrawable layerDrawable;
    public int foregroundInset;
    /**
     * Base padding; updateContentPadding adds the corner inset, minus any shadow inset, to each
     * side of it.
     */
    public final Rect bounds = new Rect();

    public boolean checkable;
    public final int checkedDurationIn;
    public final int checkedDurationOut;
    /**
     * Checked icon progress from 0 (hidden) to 1 (shown). setChecked starts its animation here and
     * scales the duration by the distance left.
     */
    public float checkedProgress = 0f;

    /**
     * insetOffset, insetPadding and gravity place the checked icon layer inside the card;
     * updateLayerInsets reads them.
     */
    public int insetOffset;
    public int insetPadding;
    public int gravity;

    public ValueAnimator checkAnimator;
    public final TimeInterpolator checkInterpolator;
    public RippleDrawable rippleDrawable;
    public MaterialShapeDrawable rippleMask;

    public MaterialCardHelper(MaterialCardView card, AttributeSet attrs) {
        this.card = card;

        backgroundDrawable = new MaterialShapeDrawable(card.getContext(), attrs, 2130969569, 2132018283);
        backgroundDrawable.initializeElevationOverlay(card.getContext());
        backgroundDrawable.setShadowColor(android.graphics.Color.DKGRAY);
        // Starts from the style's shape, so only the corner sizes set below override it.
        ShapeAppearanceModel.Builder shapeAppearanceModelBuilder = backgroundDrawable.getShapeAppearanceModel().toBuilder();

        TypedArray attributes =
                card.getContext()
                        .obtainStyledAttributes(attrs, R.styleable.CardView, 2130969569, 2132017455);

        // Same absolute size for all four corners
        if (attributes.hasValue(3)) {
            // A value of 12 gives four 12 px corners of whatever treatment the style set. Without
            // the attribute the style's corner sizes stay.
            float cornerRadius = attributes.getDimension(3, 0);
            shapeAppearanceModelBuilder.setTopLeftCornerSize(cornerRadius);
            shapeAppearanceModelBuilder.setTopRightCornerSize(cornerRadius);
            shapeAppearanceModelBuilder.setBottomRightCornerSize(cornerRadius);
            shapeAppearanceModelBuilder.setBottomLeftCornerSize(cornerRadius);
        }

        // Assigned before setShapeAppearance so it receives the same shape. rippleMask is still
        // null at this point and gets the shape when getForegroundLayer creates it.
        foregroundDrawable = new MaterialShapeDrawable();
        setShapeAppearance(shapeAppearanceModelBuilder.build());

        // The interpolator and both check durations come from the theme, falling back to linear
        // and 300 ms.
        checkInterpolator = MotionUtils.resolveThemeInterpolator(card.getContext(), 2130969647, AnimationUtils.LINEAR_INTERPOLATOR);

        checkedDurationIn = MotionUtils.resolveThemeDuration(card.getContext(), 2130969637, 300);

        checkedDurationOut = MotionUtils.resolveThemeDuration(card.getContext(), 2130969636, 300);

        // Recycled only after the last read from attributes.
        attributes.recycle();
    }

    /**
     * Measures how far a corner's curve intrudes inward. It gives (1 - cos 45°) × size for rounded
     * corners, half the size for cut corners, and 0 for any other treatment. For size 8: rounded
     * gives about 2.34, cut gives 4.
     */
    public static float getCornerInsetFactor(CornerTreatment corner, float arcLength) {
        if (corner instanceof RoundedCornerTreatment) {
            return (float) ((1 - COS_45_DEGREES) * arcLength);
        } else if (corner instanceof CutCornerTreatment) {
            return arcLength / 2;
        }
        return 0;
    }

    /**
     * Largest intrusion of the four corners. It uses the sizes the background drawable has
     * resolved rather than the raw model values.
     */
    public final float getMaxCornerInset() {
        CornerTreatment topLeftCorner = shapeAppearance.getTopLeftCorner();
        MaterialShapeDrawable backgroundDrawable = this.backgroundDrawable;
        return Math.max(
                Math.max(
                        getCornerInsetFactor(topLeftCorner, backgroundDrawable.getTopLeftCornerResolvedSize()),
                        getCornerInsetFactor(
                                shapeAppearance.getTopRightCorner(), backgroundDrawable.getTopRightCornerResolvedSize())),
                Math.max(
                        getCornerInsetFactor(
                                shapeAppearance.getBottomRightCorner(), backgroundDrawable.getBottomRightCornerResolvedSize()),
                        getCornerInsetFactor(
                                shapeAppearance.getBottomLeftCorner(), backgroundDrawable.getBottomLeftCornerResolvedSize())));
    }

    /**
     * Built once and cached, so later changes to rippleColor do not rebuild it. setCheckedIcon
     * swaps the checked layer by id instead.
     */
    public final LayerDrawable getForegroundLayer() {
        if (rippleDrawable == null) {
            int[] rippleStates = LibraryAccess.pressedStateSet();
            // The mask shares the card's shape so the ripple is clipped to its outline.
            // setShapeAppearance keeps it in sync afterwards.
            rippleMask = new MaterialShapeDrawable(shapeAppearance);
            rippleDrawable = new RippleDrawable(rippleColor, null, rippleMask);
        }

        if (layerDrawable == null) {
            Drawable[] layers = new Drawable[]{rippleDrawable, foregroundDrawable, contentDrawable};
            layerDrawable = new LayerDrawable(layers);
            // Index 2 holds contentDrawable, the checked icon. This id lets setCheckedIcon replace
            // it, and updateLayerInsets positions layer 2.
            layerDrawable.setId(2, R.id.mtrl_card_checked_layer_id);
        }
        return layerDrawable;
    }

    /**
     * With compat padding, content is inset horizontally by the maximum elevation and vertically
     * by 1.5× it. Each side also gets the corner inset when shouldAddCornerPadding holds, and both
     * values are rounded up. For elevation 4 and corner inset 2.34: vertical ceil(8.34) = 9,
     * horizontal ceil(6.34) = 7. Without compat padding every inset is 0.
     */
    public final CardInsetDrawable wrapWithInsets(Drawable content) {
        int marginHorizontal;
        int marginVertical;
        if (card.getUseCompatPadding()) {
            float maxShadowSize = card.getMaxCardElevation();
            float cornerInset = shouldAddCornerPadding() ? getMaxCornerInset() : 0;

            float verticalOffset = maxShadowSize * 1.5f;
            marginVertical = (int) Math.ceil(verticalOffset + cornerInset);
            marginHorizontal = (int) Math.ceil(maxShadowSize + cornerInset);
        } else {
            marginHorizontal = 0;
            marginVertical = 0;
        }
        return new CardInsetDrawable(content, marginHorizontal, marginVertical, marginHorizontal,
                marginVertical);
    }

    /**
     * Positions the checked icon layer inside a width × height area and does nothing until
     * getForegroundLayer has created the layer. Its margins are twice those of wrapWithInsets,
     * covering both sides.
     */
    public final void updateLayerInsets(int width, int height) {
        if (layerDrawable != null) {
            int marginHorizontal;
            int marginVertical;

            if (card.getUseCompatPadding()) {
                float maxShadowSize = card.getMaxCardElevation();
                float cornerInset = shouldAddCornerPadding() ? getMaxCornerInset() : 0;

                float verticalOffset = maxShadowSize * 1.5f;
                marginVertical = (int) Math.ceil((verticalOffset + cornerInset) * 2);
                marginHorizontal = (int) Math.ceil((maxShadowSize + cornerInset) * 2);
            } else {
                marginHorizontal = 0;
                marginVertical = 0;
            }

            // With END gravity the large inset goes on the left, so the layer sits insetOffset
            // from the end edge; otherwise the reverse. For width 200, offset 16, padding 24 and
            // no margin: left 160, right 16, leaving a 24 px wide slot.
            int left;
            if ((gravity & Gravity.END) == Gravity.END) {
                left = width - insetOffset - insetPadding - marginHorizontal;
            } else {
                left = insetOffset;
            }

            // The vertical pair follows the same rule, using BOTTOM gravity and the height.
            int right;
            if ((gravity & Gravity.BOTTOM) == Gravity.BOTTOM) {
                right = insetOffset;
            } else {
                right = height - insetOffset - insetPadding - marginVertical;
            }

            int top;
            if ((gravity & Gravity.END) == Gravity.END) {
                top = insetOffset;
            } else {
                top = width - insetOffset - insetPadding - marginHorizontal;
            }

            int bottom;
            if ((gravity & Gravity.BOTTOM) == Gravity.BOTTOM) {
                bottom = height - insetOffset - insetPadding - marginVertical;
            } else {
                bottom = insetOffset;
            }

            WeakHashMap viewCompatMap = LibraryAccess.transitionNameMap();
            // In right-to-left layouts the left and right insets swap, mirroring the layer.
            if (card.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
                int temp = top;
                top = left;
                left = temp;
            }

            // setLayerInset takes left, top, right and bottom. So top receives bottom, right
            // receives top and bottom receives right: the horizontal pair comes from the END test
            // and the vertical pair from the BOTTOM test.
            layerDrawable.setLayerInset(2, left, bottom, top, right);
        }
    }

    /**
     * Does nothing without a checked icon. An animated change cancels any running animator and
     * scales the duration by the progress still to cover. Checking from 0.4 with 300 ms takes 0.6
     * × 300 = 180 ms, and checking again at 1 takes 0 ms. Without animation the alpha jumps to 255
     * or 0 and checkedProgress is set at once.
     */
    public final void setChecked(boolean checked, boolean animate) {
        if (contentDrawable != null) {
            float from = checkedProgress;
            float to = checked ? 1f : 0f;
            final float totalAnimationProgress = checked ? 1f - from : from;
            if (animate) {
                if (checkAnimator != null) {
                    checkAnimator.cancel();
                    checkAnimator = null;
                }
                checkAnimator = ValueAnimator.ofFloat(from, to);
                checkAnimator.addUpdateListener(new AnimatorUpdateDispatcher(6, this));
                checkAnimator.setInterpolator(checkInterpolator);
                checkAnimator.setDuration(
                        (long) ((checked ? checkedDurationIn : checkedDurationOut) * totalAnimationProgress));
                checkAnimator.start();
            } else {
                contentDrawable.setAlpha(checked ? 255 : 0);
                checkedProgress = to;
            }
        }
    }

    public final void setCheckedIcon(Drawable checkedIcon) {
        if (checkedIcon != null) {
            // mutate() gives the icon its own state, so the tint below does not change other users
            // of the same drawable.
            contentDrawable = checkedIcon.mutate();

            DrawableCompat.setTintList(contentDrawable, strokeColor);

            // Reapplies the card's current checked state without animation, so the new icon starts
            // fully shown or hidden.
            boolean wasChecked = card.isChecked();
            setChecked(wasChecked, false);
        } else {
            contentDrawable = TRANSPARENT_COLOR;
        }

        // Only an existing layer needs the swap; a layer built later takes contentDrawable
        // directly.
        if (layerDrawable != null) {
            layerDrawable.setDrawableByLayerId(R.id.mtrl_card_checked_layer_id, contentDrawable);
        }
    }

    public final void setShapeAppearance(ShapeAppearanceModel shapeAppearance) {
        this.shapeAppearance = shapeAppearance;
        backgroundDrawable.setShapeAppearanceModel(shapeAppearance);
        // Bitmap shadow drawing is on only for shapes that are not plain rounded rectangles.
        backgroundDrawable.setShadowBitmapDrawingEnable(!backgroundDrawable.isRoundRect());

        if (foregroundDrawable != null) {
            foregroundDrawable.setShapeAppearanceModel(shapeAppearance);
        }

        if (rippleMask != null) {
            rippleMask.setShapeAppearanceModel(shapeAppearance);
        }
    }

    /**
     * True only when overlap prevention and compat padding are both on and the shape is a plain
     * rounded rectangle.
     */
    public final boolean shouldAddCornerPadding() {
        return card.getPreventCornerOverlap() && backgroundDrawable.isRoundRect() && card.getUseCompatPadding();
    }

    /**
     * The card's own clickable flag wins. Otherwise the topmost ancestor reached by the loop below
     * decides.
     */
    public final boolean isCardClickable() {
        View current = card;
        if (current.isClickable()) {
            return true;
        }
        // Card is not clickable: walk up through the parents whose state it duplicates and use
        // the clickability of the topmost one as the foreground trigger.
        while (current.isDuplicateParentStateEnabled() && current.getParent() instanceof View) {
            current = (View) current.getParent();
        }
        return current.isClickable();
    }

    public final void updateForeground() {
        // Clickable cards get the ripple layer; other cards get the plain shaped foreground.
        Drawable newFg = isCardClickable()
                ? getForegroundLayer()
                : foregroundDrawable;

        // Skips the work when the chosen drawable is unchanged. An existing inset wrapper is
        // reused by swapping its inner drawable.
        if (foregroundLayer != newFg) {
            if (card.getForeground() instanceof InsetDrawable) {
                ((InsetDrawable) card.getForeground()).setDrawable(newFg);
            } else {
                card.setForeground(wrapWithInsets(newFg));
            }
        }

        foregroundLayer = newFg;
    }

    public final void updateContentPadding() {
        // The corner inset applies when overlap prevention is on and either the shape is not a
        // rounded rectangle or shouldAddCornerPadding holds. The shadow inset, (1 - cos 45°) ×
        // radius, is subtracted only when overlap prevention and compat padding are both on. With
        // a cut corner of size 8 and no compat padding, each side gains 4. With equal corner and
        // shadow insets of 2.93, they cancel to 0.
        float cornerInset = (card.getPreventCornerOverlap() && !backgroundDrawable.isRoundRect()) || shouldAddCornerPadding() ? getMaxCornerInset() : 0;
        final float shadowInset = !card.getPreventCornerOverlap() || !card.getUseCompatPadding()
                ? 0 : (float) ((1 - COS_45_DEGREES) * LibraryAccess.cardViewRadius(card));
        LibraryAccess.contentPadding(card).set(
                bounds.left + (int) (cornerInset - (float) shadowInset),
                bounds.top + (int) (cornerInset - (float) shadowInset),
                bounds.right + (int) (cornerInset - (float) shadowInset),
                bounds.bottom + (int) (cornerInset - (float) shadowInset));

        Object impl = LibraryAccess.cardViewDelegate(card);
        androidx.cardview.widget.CardView cardView = LibraryAccess.delegateCardView(impl);
        // Without compat padding the delegate reports no shadow padding.
        if (!cardView.getUseCompatPadding()) {
            LibraryAccess.setShadowPadding(impl, 0, 0, 0, 0);
            return;
        }
        Drawable cardViewDelegate = LibraryAccess.delegateBackground(impl);
        float maxShadowSize = LibraryAccess.roundRectPadding(cardViewDelegate);
        float radius = LibraryAccess.roundRectRadius(cardViewDelegate);
        // Rounded up to whole pixels and applied symmetrically: hInset to left and right, vInset
        // to top and bottom.
        int vInset = (int) Math.ceil(LibraryAccess.verticalShadowPadding(maxShadowSize, radius, cardView.getPreventCornerOverlap()));
        int hInset = (int) Math.ceil(LibraryAccess.horizontalShadowPadding(maxShadowSize, radius, cardView.getPreventCornerOverlap()));
        LibraryAccess.setShadowPadding(impl, hInset, vInset, hInset, vInset);
    }

    public final void updateBackground() {
        // Skipped once the background has been set internally.
        if (!backgroundInternalSet) {
            LibraryAccess.setBackgroundInternal(card, wrapWithInsets(backgroundDrawable));
        }
        // The foreground is rewrapped on every call, so new insets take effect even when
        // foregroundLayer is unchanged.
        card.setForeground(wrapWithInsets(foregroundLayer));
    }
}
