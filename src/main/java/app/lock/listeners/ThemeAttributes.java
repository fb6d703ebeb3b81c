/*
 * Holds one public static array of sixteen int constants that other code reads directly.
 */
package app.lock.listeners;

public abstract class ThemeAttributes {

   public static final int[] _aStyleable = new int[]{2130968645, 2130968647, 2130968648, 2130969153, 2130969154, 2130969364, 2130969365, 2130969366, 2130969367, 2130969501, 2130969680, 2130969681, 2130969758, 2130969759, 2130969772, 2130970146};

}
