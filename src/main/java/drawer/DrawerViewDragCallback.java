/*
 * Drives dragging for one edge of a DrawerLayout. It decides which views may be captured, clamps
 * their horizontal position, turns each move into an open fraction and chooses where a released
 * drawer settles. Drag-state changes arrive in setCurrentPage. That method marks a drawer opened
 * or closed once it rests fully shown or hidden, and walks the listeners when the combined state
 * of the layout's two helpers changes. The constructor leaves dragHelper unset, so it must be
 * assigned before setCurrentPage, onViewReleased or onPageScrolled run.
 */
package drawer;

import ads.AdTypeResolver;
import ads.InterstitialManager;

import app.core.logging.DelegateHolder;

import app.wallpaper.util.WallpaperHelper;

import log.LoggerRegistry;

import Y.e_2;

import android.view.View;

import androidx.appcompat.widget.Z0_2;
import androidx.drawerlayout.widget.DrawerLayout;

import java.util.ArrayList;

public final class DrawerViewDragCallback extends WallpaperHelper {
    public e_2 dragHelper;
    /**
     * Edge this callback captures, checked through drawerLayout.a; onItemClick treats 3 and 5 as
     * each other's opposite.
     */
    public final int gravity;
    public final DrawerLayout drawerLayout;
    public final Z0_2 closeRunnable;

    public DrawerViewDragCallback(DrawerLayout drawerLayout, int i) {
        this.drawerLayout = drawerLayout;
        this.closeRunnable = new Z0_2(18, this);
        this.gravity = i;
    }

    @Override
    public final void setCurrentPage(int i) {
        View view = this.dragHelper.t;
        DrawerLayout drawerLayout = this.drawerLayout;
        int i2 = drawerLayout.g.a;
        int i3 = drawerLayout.h.a;
        // Combined state of both helpers: 1 if either is 1, else 2 if either is 2, else 0; for
        // example, states 2 and 0 give 2.
        i2 = (i2 == 1 || i3 == 1) ? 1 : (i2 == 2 || i3 == 2) ? 2 : 0;
        int i4 = 0;
        // Open and closed bookkeeping runs only when the new state is 0 and a view is captured; a
        // resting offset strictly between 0 and 1 changes nothing.
        if (view != null && i == 0) {
            float f = ((DrawerLayoutParams) view.getLayoutParams()).b;
            if (f == 0.0f) {
                DrawerLayoutParams drawerLayoutParams = (DrawerLayoutParams) view.getLayoutParams();
                // Bit 1 of d marks the drawer open, so the close path runs once per close;
                // assigning 0 clears the other bits as well.
                if ((drawerLayoutParams.d & 1) == 1) {
                    drawerLayoutParams.d = 0;
                    ArrayList arrayList = drawerLayout.t;
                    if (arrayList != null) {
                        for (i3 = arrayList.size() - 1; i3 >= 0; i3--) {
                            ((DrawerLayoutListener) drawerLayout.t.get(i3)).getClass();
                            // Drawer closed: release the ad for the current key and log it
                            boolean adsActive = AdTypeResolver.active;
                            // The current key's ad is released only in the pass for index 0, so
                            // nothing is released while no listener is registered.
                            if (adsActive && i3 == 0) {
                                String key = InterstitialManager.instance.currentKey();
                                InterstitialManager.get(key).destroy(key);
                                if (DelegateHolder.isLoggable()) {
                                    DelegateHolder[] delegates = LoggerRegistry.delegates;
                                    String message = null;
                                    for (DelegateHolder delegate : delegates) {
                                        if (message == null && DelegateHolder.isLoggable()) {
                                            message = "Secret - SettingHelper:: destroyBannerAd: ";
                                        }
                                        // Each logger gets one level-3 message, whose text is
                                        // fixed on the first pass.
                                        delegate.log(3, message, null);
                                    }
                                }
                            }
                        }
                    }
                    // The closed view goes to q with false and then to p; the root view gets a
                    // type-32 event only while the layout has window focus.
                    drawerLayout.q(view, false);
                    drawerLayout.p(view);
                    if (drawerLayout.hasWindowFocus()) {
                        View rootView = drawerLayout.getRootView();
                        if (rootView != null) {
                            rootView.sendAccessibilityEvent(32);
                        }
                    }
                }
            } else if (f == 1.0f) {
                DrawerLayoutParams drawerLayoutParams2 = (DrawerLayoutParams) view.getLayoutParams();
                if ((drawerLayoutParams2.d & 1) == 0) {
                    drawerLayoutParams2.d = 1;
                    ArrayList arrayList2 = drawerLayout.t;
                    if (arrayList2 != null) {
                        for (int size = arrayList2.size() - 1; size >= 0; size--) {
                            ((DrawerLayoutListener) drawerLayout.t.get(size)).getClass();
                        }
                    }
                    // Opening mirrors closing with true, but the type-32 event is sent from the
                    // layout itself rather than from its root view.
                    drawerLayout.q(view, true);
                    drawerLayout.p(view);
                    if (drawerLayout.hasWindowFocus()) {
                        drawerLayout.sendAccessibilityEvent(32);
                    }
                }
            }
        }
        // Listeners are walked only when the combined state differs from the one stored in
        // drawerLayout.k.
        if (i2 != drawerLayout.k) {
            drawerLayout.k = i2;
            ArrayList arrayList3 = drawerLayout.t;
            if (arrayList3 != null) {
                while (i4 < arrayList3.size()) {
                    ((DrawerLayoutListener) drawerLayout.t.get(i4)).getClass();
                    i4++;
                }
            }
        }
    }

    @Override
    public final void onViewMoved(View view, int i, int i2) {
        int width = view.getWidth();
        DrawerLayout drawerLayout = this.drawerLayout;
        // Open fraction. For a gravity-3 drawer of width 300, the left edge at -150 gives
        // (-150+300)/300 = 0.5. For the other side with a layout width of 1080, a left edge of 930
        // gives (1080-930)/300 = 0.5.
        float offset = (drawerLayout.a(3, view) ? (float) (i + width) : drawerLayout.getWidth() - i) / width;
        drawerLayout.o(view, offset);
        view.setVisibility(offset == 0.0f ? 4 : 0);
        drawerLayout.invalidate();
    }

    @Override
    public final void onViewReleased(View view, float f, float f2) {
        int width = view.getWidth();
        DrawerLayout drawerLayout = this.drawerLayout;
        float f3 = ((DrawerLayoutParams) view.getLayoutParams()).b;
        int width2;
        if (drawerLayout.a(3, view)) {
            // Settles open when the fling points inward, or at zero velocity when more than half
            // is shown: offset 0.6 opens and 0.5 closes. On the other side the open target is the
            // layout width minus the drawer width.
            width2 = (f > 0.0f || (f == 0.0f && f3 > 0.5f)) ? 0 : -width;
        } else {
            int width3 = drawerLayout.getWidth();
            if (f < 0.0f || (f == 0.0f && f3 > 0.5f)) {
                width3 -= width;
            }
            width2 = width3;
        }
        this.dragHelper.q(width2, view.getTop());
        drawerLayout.invalidate();
    }

    @Override
    public final boolean onTouchDown(int i, View view) {
        // Captures only views that pass DrawerLayout.l, match this callback's gravity and get 0
        // from drawerLayout.g.
        return DrawerLayout.l(view) && this.drawerLayout.a(this.gravity, view) && this.drawerLayout.g(view) == 0;
    }

    @Override
    public final int getItemWidth(int i, View view) {
        DrawerLayout drawerLayout = this.drawerLayout;
        if (drawerLayout.a(3, view)) {
            // With gravity 3 the left edge is clamped to [-width, 0], so for width 300, -400
            // becomes -300 and 50 becomes 0; the other side uses [layoutWidth-width, layoutWidth].
            return Math.max(-view.getWidth(), Math.min(i, 0));
        }
        int width = drawerLayout.getWidth();
        return Math.max(width - view.getWidth(), Math.min(i, width));
    }

    @Override
    public final int getItemHeight(int i, View view) {
        // Returning the current top locks the drag to horizontal motion.
        return view.getTop();
    }

    @Override
    public final int getScrollOffset(View view) {
        // Views failing DrawerLayout.l report a range of 0.
        if (DrawerLayout.l(view)) {
            return view.getWidth();
        }
        return 0;
    }

    @Override
    public final void onItemClick(int i, View view) {
        ((DrawerLayoutParams) view.getLayoutParams()).c = false;
        // Clears flag c on the touched view, then passes the drawer at the opposite gravity (5 for
        // 3, 3 for 5), if one exists, to drawerLayout.b.
        if (this.gravity == 3) {
            i = 5;
        } else {
            i = 3;
        }
        view = this.drawerLayout.d(i);
        if (view != null) {
            this.drawerLayout.b(view);
        }
    }

    @Override
    public final void onPageReset() {
        // Posts closeRunnable 160 ms later; each call posts it again.
        this.drawerLayout.postDelayed(this.closeRunnable, 160L);
    }

    @Override
    public final void onPageScrolled(int i, int i2) {
        DrawerLayout drawerLayout = this.drawerLayout;
        View d;
        // Bit 1 of i selects the gravity-3 drawer, otherwise the gravity-5 one; dragHelper.b
        // receives it only when drawerLayout.g returns 0 for it.
        if ((i & 1) == 1) {
            d = drawerLayout.d(3);
        } else {
            d = drawerLayout.d(5);
        }
        if (d != null && drawerLayout.g(d) == 0) {
            this.dragHelper.b(i2, d);
        }
    }
}
