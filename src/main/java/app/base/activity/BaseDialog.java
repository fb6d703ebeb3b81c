package app.base.activity;

import android.content.Context;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * The base of the app's bottom sheets. Each subclass sets its own content and expands the sheet in
 * onStart.
 */
public class BaseDialog extends BottomSheetDialog {

    public BaseDialog(Context context) {
        super(context);
    }
}
