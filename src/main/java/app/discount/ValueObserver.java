/*
 * Observer for VipDiscountDialog that acts by kind. Kind 0 expects a Boolean and reloads discount
 * prices; any other kind expects a Long and refreshes the countdown.
 */
package app.discount;

import androidx.lifecycle.Observer;

public final class ValueObserver implements Observer {
    public final int kind;
    public final VipDiscountDialog owner;

    public ValueObserver(VipDiscountDialog owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object value) {
        switch (this.kind) {
            case 0:
                ((Boolean) value).booleanValue();
                // The unboxing above throws if the value is null or not a Boolean, before the
                // prices reload.
                this.owner.loadDiscountPrices();
                return;
            default:
                ((Long) value).longValue();
                this.owner.updateCountdown();
                return;
        }
    }
}
