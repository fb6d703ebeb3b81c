/*
 * Runs one home-screen UI step picked by type. Type 0 calls showProgress with null and false.
 * Types 1 and 2 each show a toast from a fixed string resource. Any other type shows a toast from
 * a third resource string.
 */
package app.core.ui;

import toast.ToastUtils;
import com.brisafen.home.ui.activity.HomeActivity;

public final class HomeRunnable implements Runnable {
    public final HomeActivity activity;
    public final int type;

    @Override
    public final void run() {
        HomeActivity host = activity;
        switch (type) {
            case 0:
                host.showProgress(null, false);
                break;
            case 1:
                ToastUtils.show(host.getResources().getString(2131952368));
                break;
            case 2:
                ToastUtils.show(host.getResources().getString(2131952374));
                break;
            default:
                ToastUtils.show(host.getResources().getString(2131952371));
        }
    }

    public HomeRunnable(HomeActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }
}
