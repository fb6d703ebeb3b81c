/*
 * Lets the staggered grid's scrolling be switched off through a public flag, and turns any
 * exception thrown while scrolling into a printed stack trace. Both axis overrides send the same
 * delta, recycler and state to one reflective call into the superclass's own scroll routine. They
 * return the distance that routine reports as consumed, or 0 when locked or failing.
 */
package com.brisafen.common.view;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public final class CustomStaggeredGridLayoutManager extends StaggeredGridLayoutManager {
    // When set, both scroll directions report no movement.
    public boolean scrollLocked;

    @Override
    public final int scrollHorizontallyBy(int delta, RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (!this.scrollLocked) {
            try {
                // Both orientations use this one call because the superclass routine picks the
                // axis from its own orientation, not from which override called it.
                return g1(delta, recycler, state);
            } catch (Exception e) {
                e.printStackTrace();
                // Returning 0 tells RecyclerView that none of the delta was used, so a failed
                // scroll moves nothing instead of crashing the layout pass.
                return 0;
            }
        }
        return 0;
    }

    @Override
    public final int scrollVerticallyBy(int delta, RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (!this.scrollLocked) {
            try {
                return g1(delta, recycler, state);
            } catch (Exception e) {
                e.printStackTrace();
                return 0;
            }
        }
        return 0;
    }

    public CustomStaggeredGridLayoutManager(int spanCount, int orientation) {
        super(spanCount, orientation);
    }

    // G1 is StaggeredGridLayoutManager.scrollBy, which is package-private there, so it is reached by reflection.
    final int g1(int delta, RecyclerView.Recycler recycler, RecyclerView.State state) throws ReflectiveOperationException {
        // The method is looked up again on every scroll step. A missing method throws
        // NoSuchMethodException, which the callers catch.
        java.lang.reflect.Method m = StaggeredGridLayoutManager.class.getDeclaredMethod("scrollBy", int.class, RecyclerView.Recycler.class, RecyclerView.State.class);
        m.setAccessible(true);
        // Any exception thrown inside the scroll routine comes back wrapped in
        // InvocationTargetException, a ReflectiveOperationException, so the callers' catch covers
        // it. The boxed result is unboxed to the consumed distance.
        return (Integer) m.invoke(this, delta, recycler, state);
    }
}
