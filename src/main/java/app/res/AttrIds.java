package app.res;

/**
 * The array holds one entry, so index 0 is the only attribute.
 */
public abstract class AttrIds {

    // Styleable attribute resource ids
    public static final int[] attrs = new int[]{2130969939};
}
