/*
 * Publishes, through a shared LiveData, whether any of three static flags is set; callers set the
 * flags, then call updateConsent on the main thread.
 */
package app.consent;

import androidx.lifecycle.MutableLiveData;

public abstract class ConsentState {

    public static final MutableLiveData state = new MutableLiveData();

    public static boolean flagOne;
    public static boolean flagTwo;
    public static boolean flagThree;

    public static void updateConsent() {
        Boolean value = flagOne || flagTwo || flagThree;
        state.setValue(value);
    }

}
