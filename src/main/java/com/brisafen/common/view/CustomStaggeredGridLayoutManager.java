package com.brisafen.common.view;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public final class CustomStaggeredGridLayoutManager extends StaggeredGridLayoutManager {
    // When set, both scroll directions report no movement.
    public boolean scrollLocked;

    /**
     * Any exception from g1 is printed and replaced by 0, so it never reaches the caller. A locked
     * manager also returns 0.
     */
    @Override
    public final int t0(int delta, RecyclerView.Recycler recycler, RecyclerView.State state) {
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

    /**
     * Same body as t0. Both a locked call and a failing call return 0.
     */
    @Override
    public final int v0(int delta, RecyclerView.Recycler recycler, RecyclerView.State state) {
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
}
