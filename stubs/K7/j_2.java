// Stand-in for the scroll state target of the recyclerview fast-scroll library that the app bundles under
// obfuscated names: RemoveBgTask's fast-scroller branches compile against it; nothing in the app
// creates one.
package K7;

public class j_2 {
    public boolean c;

    public static void a(j_2 target) {}
}
