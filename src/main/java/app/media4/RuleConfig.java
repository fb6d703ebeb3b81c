package app.media4;

import app.actions.BindingIncludes;
import app.core.prefs.StorageUtil;

public abstract class RuleConfig {
    public static int ruleType = 3;
    public static int ruleDirect = -1;
    public final static BindingIncludes defaultGrid = new BindingIncludes(11);
    public static String ruleName;
    public static boolean ready;
    public static boolean loaded;
    public static boolean dirty;
    /**
     * Where media shared into the app is copied; set by MediaModule.init.
     */
    public static String storageDir;

    public RuleConfig() 
    {
        super();
    }

    /**
     * Sets both static tags first, then persists them under the keys "rule_type_tag" and
     * "rule_direct_tag".
     */
    public static void setRuleTags(int type, int direct) {
        ruleDirect = direct;
        ruleType = type;
        StorageUtil prefsName = StorageUtil.INSTANCE;
        StorageUtil.putPref(type, "rule_type_tag");
        StorageUtil.putPref(direct, "rule_direct_tag");
    }

    // lists group: whether the home folder page heads its list with the action row (HomeAdapter)
    public static boolean showActions;
}
