/*
 * Reacts to a boolean verification result for a lock toggle, with the enabled flag set at
 * construction. A true result calls the helper's b method with the inverted flag. A false result
 * builds a CountdownDialog whose title and message come from string resources and whose listener
 * is a LockMenuAction. The dialog is stored in the helper's g field, so the next call can hand it
 * to C1_2.p before a new one is made.
 */
package lock;

import androidx.appcompat.widget.l1_2;

import app.dialogs.CountdownDialog;
import com.google.android.gms.internal.measurement.C1_2;
import com.brisafen.lock.LockActivity;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class LockToggleHandler implements Function1 {

    public final l1_2 owner;
    public final boolean enabled;

    public LockToggleHandler(l1_2 owner, boolean enabled) {
        this.owner = owner;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object verifyResult) {
        // Unboxing throws if the argument is null or not a Boolean.
        boolean booleanResult = (Boolean) verifyResult;
        l1_2 helper = owner;
        boolean lockClick = enabled;
        // A true result with enabled set to true, for example, calls helper.b(false).
        if (booleanResult) {
            helper.b(!lockClick);
        } else if (lockClick) {
            // replaces any open dialog with a new one built from string resources
            CountdownDialog bottomSheetDialog = (CountdownDialog) helper.g;

            if (bottomSheetDialog != null) {
                C1_2.p(bottomSheetDialog);
            }

            LockActivity lockActivity = (LockActivity) helper.a;
            CountdownDialog dialog2 = new CountdownDialog(lockActivity);
            dialog2.title = lockActivity.getString(2131951677);
            dialog2.message = lockActivity.getString(2131951676);
            // Kind 5 marks the listener for the enabled case; the disabled branch below uses kind
            // 0 with different resources.
            dialog2.listener = new LockMenuAction(helper, 5);

            // The reference is stored before C1_2.q runs, so the field already holds the new
            // dialog during that call.
            helper.g = dialog2;

            C1_2.q(dialog2);
        } else {
            CountdownDialog bottomSheetDialog3 = (CountdownDialog) helper.g;

            if (bottomSheetDialog3 != null) {
                C1_2.p(bottomSheetDialog3);
            }

            LockActivity lockActivity2 = (LockActivity) helper.a;
            CountdownDialog dialog4 = new CountdownDialog(lockActivity2);
            dialog4.title = lockActivity2.getString(2131951681);
            dialog4.message = lockActivity2.getString(2131951680);
            dialog4.listener = new LockMenuAction(helper, 0);

            helper.g = dialog4;

            C1_2.q(dialog4);
        }

        return Unit.INSTANCE;
    }
}
