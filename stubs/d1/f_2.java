// Stand-in for the state listener holder of the recyclerview fast-scroll library that the app bundles under
// obfuscated names: RemoveBgTask's fast-scroller branches compile against it; nothing in the app
// creates one.
package d1;

public class f_2 {
    public Object b;
}
