// Stand-in for a pending request of Firebase Messaging's internal client (package-private in
// firebase-messaging): the task source the request's answer completes.
package messaging;

import com.google.android.gms.tasks.TaskCompletionSource;

public class PendingRequest {
    public final TaskCompletionSource<Object> taskSource = new TaskCompletionSource<>();
}
