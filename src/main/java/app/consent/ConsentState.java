package app.consent;

import androidx.lifecycle.B_2;

public abstract class ConsentState {

    public static final B_2 state = new B_2();

    public static boolean flagOne;
    public static boolean flagTwo;
    public static boolean flagThree;

    public static void updateConsent() {
        // True if any flag is set; passed to state on every call.
        Boolean value = flagOne || flagTwo || flagThree;
        state.i(value);
    }

}
