/*
 * A Function0 whose behaviour depends on which constructor set its type. Type 0 builds a log line
 * listing three version codes and an update link, and returns it as a String. Type 1 formats three
 * long values into the text fields of a VipDiscountDialog's binding, then returns Unit.
 */
package app.core.base;

import com.google.android.gms.internal.measurement.C1_2;
import com.google.android.gms.internal.measurement.a2_2;

import app.binding.DetailItemBinding;
import app.discount.VipDiscountDialog;
import app.discount.VipTimer;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class ResumeUpdater implements Function0 {
    public final int type;
    public final long firstValue;
    public final long secondValue;
    public final long thirdValue;
    /**
     * Holds the update link String for type 0 and the VipDiscountDialog for type 1. invoke casts
     * it according to type.
     */
    public final Object subject;

    public ResumeUpdater(long lastVersionCode, long forceVersionCode, long nowVersion, String updateVersionLink) {
        this.type = 0;
        this.firstValue = lastVersionCode;
        this.secondValue = forceVersionCode;
        this.thirdValue = nowVersion;
        this.subject = updateVersionLink;
    }

    public ResumeUpdater(VipDiscountDialog vipDiscountDialog, long firstValue, long secondValue, long thirdValue) {
        this.type = 1;
        this.subject = vipDiscountDialog;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.thirdValue = thirdValue;
    }

    @Override // functions.Function0
    public final Object invoke() {
        switch (this.type) {
            case 0:
                // For example, values 5, 3 and 6 with link "x" give "onResume: lastVersionCode: 5,
                // forceVersionCode: 3, nowVersion: 6, updateVersionLink: x".
                return "onResume: lastVersionCode: " + this.firstValue + ", forceVersionCode: " + this.secondValue + ", nowVersion: " + this.thirdValue + ", updateVersionLink: " + ((String) this.subject);
            default:
                // The timer flag is read once, before the texts are updated. C1_2.p is called with
                // the dialog only if the timer was not running at that read.
                boolean timerRunning = VipTimer.running;
                VipDiscountDialog vipDiscountDialog = (VipDiscountDialog) this.subject;
                // Each long is formatted by a2_2.j. The first, second and third values go to the
                // status, time and detail texts in that order.
                vipDiscountDialog.binding.statusText.setText(a2_2.j(this.firstValue));
                DetailItemBinding detailItemBinding = vipDiscountDialog.binding;
                detailItemBinding.timeText.setText(a2_2.j(this.secondValue));
                detailItemBinding.detailText.setText(a2_2.j(this.thirdValue));
                if (!timerRunning) {
                    C1_2.p(vipDiscountDialog);
                }
                return Unit.INSTANCE;
        }
    }
}
