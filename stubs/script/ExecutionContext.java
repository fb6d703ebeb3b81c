// Stand-in for the execution context of the script interpreter inside the measurement SDK of Google
// Analytics for Firebase (play-services-measurement internals, not served here): the evaluator in use.
package script;

public class ExecutionContext {
    public Object evaluator;
}
