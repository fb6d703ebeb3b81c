/*
 * Stand-in for an internal of Play services (the owner of a request source), which the decompiled app names under this readable name and which no served
 * library has under it: DispatchTask's branch for it compiles against this.
 */
package requests;

public class RequestOwner {
    public static class Source {
        public Object state;
    }

    public final Source source = new Source();
}
