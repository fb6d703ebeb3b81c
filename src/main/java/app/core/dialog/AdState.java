/*
 * Enumerates ad states, from IDEA and LOADING to the two success outcomes and LOAD_FAIL.
 */
package app.core.dialog;

public enum AdState {
    IDEA,
    LOADING,
    SUCCESS_REWARD,
    SUCCESS_INT,
    LOAD_FAIL,
}
