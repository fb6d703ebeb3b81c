/*
 * Does the same click routing for a PasscodeView. The stored action index picks which digit goes
 * to onDigitPressed, and one index is reserved for deleting the last entered digit.
 */
package app.listener;

import kotlin.collections.CollectionsKt;
import android.view.View;

public final class ListClickListener implements View.OnClickListener {

	/**
	 * The mapping is 0 sends 1, 1 sends 0, 2 deletes, and 3 to 9 send 2 to 8. For example, action
	 * 5 calls onDigitPressed(4).
	 */
	public final int action;
	public final PasscodeView passcodeView;

	public ListClickListener(PasscodeView passcodeView, int i) {
		this.action = i;
		this.passcodeView = passcodeView;
	}

	@Override // android.view.View.OnClickListener
	public final void onClick(View view) {
		switch (this.action) {
			case 0:
                this.passcodeView.onDigitPressed(1);
				return;
			case 1:
                this.passcodeView.onDigitPressed(0);
				return;
			// Removes the last digit and redraws the dots only when at least one digit is present.
			case 2:
				PasscodeView passcodeView = this.passcodeView;
                if (passcodeView.digits.size() > 0) {
                    CollectionsKt.removeLast(passcodeView.digits);
					passcodeView.updateDots();
				}
				return;
			case 3:
                this.passcodeView.onDigitPressed(2);
				return;
			case 4:
                this.passcodeView.onDigitPressed(3);
				return;
			case 5:
                this.passcodeView.onDigitPressed(4);
				return;
			case 6:
                this.passcodeView.onDigitPressed(5);
				return;
			case 7:
                this.passcodeView.onDigitPressed(6);
				return;
			case 8:
                this.passcodeView.onDigitPressed(7);
				return;
			case 9:
                this.passcodeView.onDigitPressed(8);
				return;
			// Every index above 9, and every negative one, lands here, so an unexpected index
			// still enters 9.
			default:
                this.passcodeView.onDigitPressed(9);
		}
	}
}
