/*
 * Routes clicks on passcode dialog buttons. Each listener holds a fixed action index. On click it
 * sends a digit to PasscodeDialog.onDigitPressed, hands the dialog to C1_2.p, or deletes the last
 * entry in the dialog's digits list and redraws its dots.
 */
package app.listener;

import kotlin.collections.CollectionsKt;
import android.view.View;
import com.google.android.gms.internal.measurement.C1_2;

public final class ClickDispatcher implements View.OnClickListener {

	/**
	 * The action index is fixed at construction: 0 to 7 send digits 2 to 9, 8 sends 0, 10 sends 1,
	 * 9 calls C1_2.p, and any other value deletes.
	 */
	public final int action;
	public final PasscodeDialog dialog;

	public ClickDispatcher(PasscodeDialog passcodeDialogFragment, int i) {
		this.action = i;
		this.dialog = passcodeDialogFragment;
	}

	@Override // android.view.View.OnClickListener
	public final void onClick(View view) {
		switch (this.action) {
			case 0:
                this.dialog.onDigitPressed(2);
				return;
			case 1:
                this.dialog.onDigitPressed(3);
				return;
			case 2:
                this.dialog.onDigitPressed(4);
				return;
			case 3:
                this.dialog.onDigitPressed(5);
				return;
			case 4:
                this.dialog.onDigitPressed(6);
				return;
			case 5:
                this.dialog.onDigitPressed(7);
				return;
			case 6:
                this.dialog.onDigitPressed(8);
				return;
			case 7:
                this.dialog.onDigitPressed(9);
				return;
			case 8:
                this.dialog.onDigitPressed(0);
				return;
			case 9:
                C1_2.p(this.dialog);
				return;
			case 10:
                this.dialog.onDigitPressed(1);
				return;
			// Any other action removes the last entered digit. The dots are redrawn only when
			// something had been entered, so an empty delete does nothing.
			default:
				PasscodeDialog dialog = this.dialog;
                if (dialog.digits.size() > 0) {
                    CollectionsKt.removeLast(dialog.digits);
					dialog.updateDots();
				}
		}
	}
}
