/*
 * Stand-in for an internal of Play services (a request for a source), which the decompiled app names under this readable name and which no served
 * library has under it: DispatchTask's branch for it compiles against this.
 */
package requestqueue;

public class SourceRequest extends QueuedRequest {
    public final Object source;

    public SourceRequest(Object source) {
        this.source = source;
    }
}
