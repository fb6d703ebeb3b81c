/*
 * Mutable pager position record with copy support and a step that advances the index.
 */
package app.ui.widget;

import app.state.StateOwner;

import app.media.AnalyticsEvent;

public final class PagerState {
    public boolean flagged;
    public Object owner;
    public boolean moved;
    public int index;
    public int offset;
    public int speed;
    public boolean paused;

    public PagerState() {
        this.moved = false;
        this.index = -1;
        this.offset = 0;
        this.flagged = false;
        this.speed = 1;
        this.paused = false;
    }

    public PagerState(PagerState pagerState) {
        this.moved = pagerState.moved;
        this.index = pagerState.index;
        this.offset = pagerState.offset;
        this.flagged = pagerState.flagged;
        this.speed = pagerState.speed;
        this.owner = (AnalyticsEvent) pagerState.owner;
        this.paused = pagerState.paused;
    }

    /**
     * Only owner is set here, so index, offset and speed stay 0 rather than the default
     * constructor's -1, 0 and 1.
     */
    public PagerState(StateOwner stateOwner) {
        this.owner = stateOwner;
    }

    public void advance(int i) {
        // moved latches true after any positive step and advance never clears it; for example,
        // index -1 with advance(2) gives 1 with moved true.
        this.moved = (i > 0) | this.moved;
        this.index += i;
    }
}
