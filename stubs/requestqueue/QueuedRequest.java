/*
 * Stand-in for an internal of Play services (a queued service request), which the decompiled app names under this readable name and which no served
 * library has under it: DispatchTask's branch for it compiles against this.
 */
package requestqueue;

public class QueuedRequest {
    public Object state;
}
