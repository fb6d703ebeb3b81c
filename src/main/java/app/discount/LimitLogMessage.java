/*
 * Deferred log message. The three values are captured at construction, and invoke builds the text
 * only when called, reading DrawerLayoutParams.isFirstDayFirstOpen at that moment rather than at
 * construction.
 */
package app.discount;

import function.Producer;
import app.media.action.DrawerLayoutParams;

public final class LimitLogMessage implements Producer {
    public final int dayRecord;
    public final long difDay;
    public final long todayMillis;

    public LimitLogMessage(int dayRecord, long difDay, long todayMillis) {
        this.dayRecord = dayRecord;
        this.difDay = difDay;
        this.todayMillis = todayMillis;
    }

    @Override
    public final Object invoke() {
        boolean isFirstDayFirstOpen = DrawerLayoutParams.isFirstDayFirstOpen;
        // isCheckRestart is printed as a fixed true, not read from any state.
        return "triggerLimitTime: dayRecord: " + this.dayRecord + ", isCheckRestart: true, isFirstDayFirstOpen: " + isFirstDayFirstOpen + ", difDay: " + this.difDay + ", todayMillis: " + this.todayMillis;
    }
}
