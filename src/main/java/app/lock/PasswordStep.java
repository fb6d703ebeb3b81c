/*
 * Lists the four steps a password setting or verification flow can be in.
 */
package app.lock;

public enum PasswordStep {
    PASSWORD_SET,
    PASSWORD_SET_AGAIN,
    PASSWORD_VERIFY,
    PASSWORD_VERIFY_ORIGINAL;
}
