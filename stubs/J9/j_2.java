// Stand-in for the popup listener of the recyclerview fast-scroll library that the app bundles under
// obfuscated names: RemoveBgTask's fast-scroller branches compile against it; nothing in the app
// creates one.
package J9;

public class j_2 {
    public void a(Object provider) {}
}
