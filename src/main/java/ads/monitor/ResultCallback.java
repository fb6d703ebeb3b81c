/*
 * Callback contract that reports an operation's success, or its failure with the causing
 * exception.
 */
package ads.monitor;

public interface ResultCallback {

    void onSuccess();

    void onFailure(Exception e);
}
