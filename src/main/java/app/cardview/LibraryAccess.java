package app.cardview;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import androidx.cardview.widget.CardView;
import androidx.core.view.ViewCompat;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.ripple.RippleUtils;

import java.util.WeakHashMap;

import static app.gallery.player.LibraryAccess.call;
import static app.gallery.player.LibraryAccess.get;

// MaterialCardHelper is material's card view helper as the optimizer inlined it, with cardview's and core's
// code; the members it reads are private or package-private there, so they are reached by reflection.
public final class LibraryAccess {
    private LibraryAccess() {
    }

    public static int[] pressedStateSet() {
        return (int[]) get(RippleUtils.class, null, "PRESSED_STATE_SET");
    }

    public static WeakHashMap transitionNameMap() {
        return (WeakHashMap) get(ViewCompat.class, null, "sTransitionNameMap");
    }

    public static float cardViewRadius(MaterialCardView card) {
        return (Float) call(MaterialCardView.class, card, "getCardViewRadius", new Class<?>[0]);
    }

    public static void setBackgroundInternal(MaterialCardView card, Drawable drawable) {
        call(MaterialCardView.class, card, "setBackgroundInternal", new Class<?>[]{Drawable.class}, drawable);
    }

    public static Rect contentPadding(CardView card) {
        return (Rect) get(CardView.class, card, "mContentPadding");
    }

    /** The card's CardViewDelegate (package-private in cardview, so held as Object). */
    public static Object cardViewDelegate(CardView card) {
        return get(CardView.class, card, "mCardViewDelegate");
    }

    public static CardView delegateCardView(Object delegate) {
        return (CardView) call(delegate.getClass(), delegate, "getCardView", new Class<?>[0]);
    }

    public static Drawable delegateBackground(Object delegate) {
        return (Drawable) call(delegate.getClass(), delegate, "getCardBackground", new Class<?>[0]);
    }

    public static void setShadowPadding(Object delegate, int left, int top, int right, int bottom) {
        call(delegate.getClass(), delegate, "setShadowPadding", new Class<?>[]{int.class, int.class, int.class, int.class},
                left, top, right, bottom);
    }

    /** A RoundRectDrawable's shadow size (mPadding). */
    public static float roundRectPadding(Drawable drawable) {
        return (Float) get(drawable.getClass(), drawable, "mPadding");
    }

    public static float roundRectRadius(Drawable drawable) {
        return (Float) get(drawable.getClass(), drawable, "mRadius");
    }

    public static float horizontalShadowPadding(float maxShadowSize, float radius, boolean addPaddingForCorners) {
        return (Float) call(shadowDrawable(), null, "calculateHorizontalPadding",
                new Class<?>[]{float.class, float.class, boolean.class}, maxShadowSize, radius, addPaddingForCorners);
    }

    public static float verticalShadowPadding(float maxShadowSize, float radius, boolean addPaddingForCorners) {
        return (Float) call(shadowDrawable(), null, "calculateVerticalPadding",
                new Class<?>[]{float.class, float.class, boolean.class}, maxShadowSize, radius, addPaddingForCorners);
    }

    private static Class<?> shadowDrawable() {
        try {
            return Class.forName("androidx.cardview.widget.RoundRectDrawableWithShadow");
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
