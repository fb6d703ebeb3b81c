/*
 * Builds a debug line on invoke from four values captured at construction, for example
 * "checkVipState: isShow: true, hour: 1, minute: 5, second: 9".
 */
package app.core.ui;

public final class VipStateLogger implements ga.a_2 {
    public final boolean isShow;
    public final long hour;
    public final long minute;
    public final long second;

    @Override
    public final Object invoke() {
        return "checkVipState: isShow: " + isShow + ", hour: " + hour + ", minute: " + minute
                + ", second: " + second;
    }

    public VipStateLogger(boolean isShow, long hour, long minute, long second) {
        this.isShow = isShow;
        this.hour = hour;
        this.minute = minute;
        this.second = second;
    }
}
