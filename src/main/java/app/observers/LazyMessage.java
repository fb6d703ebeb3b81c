/*
 * Defers work until invoke(): most types turn the flag and value into a debug message string,
 * while types 3 and 5 act on an activity and return Unit. The type picks a switch branch, and that
 * branch casts value to the class it expects, so a mismatched pair fails with ClassCastException
 * only when invoked. The two three-argument constructors store the same fields and differ only in
 * parameter order.
 */
package app.observers;

import T9.k_2;
import kotlin.Unit;

import android.net.Uri;
import android.os.Looper;

import com.applovin.sdk.AppLovinPrivacySettings;
import com.mbridge.msdk.out.MBridgeSDKFactory;
import com.brisafen.common.media.data.MediaData;
import com.brisafen.home.ui.activity.HomeActivity;
import com.brisafen.secret.ui.folder.medialist.MediaListActivity;
import com.callevex.collage.view.CollagePreviewView;

import app.collage3.CollageLayout;
import app.collage3.FilterItem;
import app.core.ui.HomeIdleHandler;
import app.folder.medialist.MediaListTask;
import model.LockStatus;

import ga.a_2;

import java.util.ArrayList;

import recommend.RecommendBean;

public final class LazyMessage implements a_2 {
    public final int type;
    public final Object value;
    public final boolean flag;

    public LazyMessage(Object value, boolean flag, int type) {
        this.type = type;
        this.value = value;
        this.flag = flag;
    }

    public LazyMessage(boolean flag, Object value, int type) {
        this.type = type;
        this.flag = flag;
        this.value = value;
    }

    /**
     * Strings are concatenated here, not at construction, so a message that is never invoked costs
     * only this object.
     */
    @Override
    public final Object invoke() {
        int i = this.type;
        Unit unit2 = Unit.INSTANCE;
        Object obj = this.value;
        boolean z = this.flag;
        switch (i) {
            case 0:
                return "onChange: selfChange: " + z + ", uri: " + ((Uri) obj);
            case 1:
                FilterItem filterItem = CollagePreviewView.defaultFilter;
                return "CollageViewTT, setCollageLayout: collageLayout: " + ((CollageLayout) obj) + ", isRefreshLayout: " + z;
            case 2:
                return "switchToGesture: isVerifyPassword: " + z + ", passwordStatus: " + ((LockStatus) obj);
            case 3:
                boolean running = MediaListActivity.finishOnResume;
                MediaListActivity mediaListActivity = (MediaListActivity) obj;
                // Queues a MediaListTask built from the flag and the activity onto its UI thread
                // and returns without waiting for it.
                mediaListActivity.runOnUiThread(new MediaListTask(z, mediaListActivity));
                return unit2;
            case 4:
                MediaData mediaData = (MediaData) obj;
                return "TrashTT:: init: isExist: " + z + ", path: " + mediaData.getPath() + ", modifyTime: " + mediaData.getModifyTime();
            case 6:
                return "RecommendTT:: loadSearch: searchKey: " + obj + ", isRefresh: " + z;
            case 5:
                ArrayList arrayList = HomeActivity.pendingShareList;
                // Type 5 sets consent in both ad SDKs: MBridge status 1 with do-not-track off, and
                // AppLovin user consent on with do-not-sell on, using the HomeActivity as context.
                com.mbridge.msdk.MBridgeSDK mBridgeSDK = MBridgeSDKFactory.getMBridgeSDK();
                mBridgeSDK.setConsentStatus((HomeActivity) obj, 1);
                MBridgeSDKFactory.getMBridgeSDK().setDoNotTrackStatus(false);
                AppLovinPrivacySettings.setHasUserConsent(true, (HomeActivity) obj);
                AppLovinPrivacySettings.setDoNotSell(true, (HomeActivity) obj);
                if (!z) {
                    ((HomeActivity) obj).getClass();
                    // Only when flag is false; the handler is queued to run when the current
                    // thread's looper goes idle, so the calling thread must have a Looper.
                    Looper.myQueue().addIdleHandler(new HomeIdleHandler());
                }
                return unit2;
            // Any type other than 0 to 6 falls here and expects a RecommendBean.
            default:
                return "RecommendTT:: searchListener: isSuccess: " + z + ", data: " + ((RecommendBean) obj);
        }
    }

    // the recommend panel's loadSearch message (RecommendPanel.loadSearch), kept apart from
    // the other types as type 5 + kind
    public LazyMessage(int kind, Object value, boolean flag) {
        // Adds 5 to kind: kind 1 gives type 6, the loadSearch message, and kind 0 gives type 5.
        this(value, flag, 5 + kind);
    }
}
