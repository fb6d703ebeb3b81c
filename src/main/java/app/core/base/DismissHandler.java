/*
 * Runs a follow-up step on a BaseActivity when a dialog is dismissed, chosen by the type fixed at
 * construction. Types 0, 3, 4 and 5, and any unknown type, reapply the activity's stored colors.
 * Type 1 marks the activity as no longer shown in LowMemoryChecker's map. Type 2 sets the status
 * bar font to suit the current theme.
 */
package app.core.base;

import app.media.action.LowMemoryChecker;

import android.content.DialogInterface;

import com.brisafen.common.advert.nativepage.NativeScreenActivity;
import com.brisafen.common.view.VipBarView;
import com.brisafen.home.ui.activity.SettingActivity;

import fragments.DisplayUtils;
import kotlin.jvm.functions.Function0;

public final class DismissHandler implements DialogInterface.OnDismissListener {
    public final int type;
    public final BaseActivity activity;

    public DismissHandler(BaseActivity baseActivity, int type) {
        this.type = type;
        this.activity = baseActivity;
    }

    /** Type 1: the low-memory dialog, whose dismissal lets it show again. */
    public DismissHandler(BaseActivity baseActivity) {
        this(baseActivity, 1);
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        BaseActivity baseActivity = this.activity;
        switch (this.type) {
            case 0:
                baseActivity.applyStoredColors();
                break;
            case 1:
                // The key is the activity's simple class name, so every instance of one activity
                // class shares a single entry. Storing FALSE keeps the key present rather than
                // removing it.
                LowMemoryChecker.shownByActivity.put(baseActivity.getClass().getSimpleName(), Boolean.FALSE);
                break;
            case 2:
                int i = VipBarView.DEFAULT_INDEX;
                DisplayUtils displayUtils = DisplayUtils.with(baseActivity);
                // Dark font is chosen on a light theme and light font on a dark theme. The setting
                // is made on the same DisplayUtils instance before init() is called.
                displayUtils.setStatusBarDarkFont(!baseActivity.isDarkTheme());
                displayUtils.init();
                break;
            case 3:
                Function0 function0 = NativeScreenActivity.pendingAction;
                baseActivity.applyStoredColors();
                break;
            case 4:
                baseActivity.applyStoredColors();
                break;
            case 5:
                int i2 = SettingActivity.DEFAULT_STYLE;
                baseActivity.applyStoredColors();
                break;
            default:
                baseActivity.applyStoredColors();
                break;
        }
    }
}
