/*
 * Groups several small lazy-value and logging actions behind one invoke, chosen by kind. Kinds 0
 * and 1 build log text about FolderManager state, 2 and 3 create caches, and 4 builds an
 * OkHttpClient. Kind 5 and the default case send fixed debug messages to the registered logger
 * delegates, and kind 6 logs an analytics click event. The side-effect cases return k_2.a rather
 * than a built value.
 */
package app.media4;

import com.bumptech.glide.request.RequestOptions;
import app.text.StringFormatter;
import app.core.firebase.AndroidUtils;
import app.core.logging.DelegateHolder;
import app.download.HostnameVerifierImpl;
import app.media.FolderType;
import app.task.AppSslHelper;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.brisafen.common.media.data.FolderData;
import com.brisafen.common.media.data.MediaData;
import com.callevex.collage.save.CollageSaveActivity;
import ga.a_2;
import events.EventLogger;
import T9.k_2;

import android.util.LruCache;

import java.util.HashMap;
import java.util.Vector;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;
import logs.LoggerRegistry;

public final class MediaInitTask implements a_2 {
    public final int kind;

    public MediaInitTask(int kind) {
        this.kind = kind;
    }

    public final Object invoke() {
        switch (kind) {
            case 0:
                return StringFormatter.concat("MediaDataManagerTT:: hasAnyChanged: curChangedVideoUri: ", FolderManager.sessionId, ", curChangedPhotoUri: ", FolderManager.userToken);
            case 1: {
                HashMap folderDataMap = FolderManager.folders;
                int size = folderDataMap.size();
                FolderType normalType = FolderType.NORMAL;
                // ".All" is the key for the folder whose media list gives allSize. If that folder
                // or its list is missing, allSize prints as null: for example, 5 folders without
                // ".All" give "folderDataMap.size: 5, allSize: null".
                FolderData allFolder = (FolderData) folderDataMap.get(".All");
                Vector<MediaData> mediaList = allFolder == null ? null : allFolder.getMediaList();
                return "MediaDataManagerTT:: startScan: merge end ==> folderDataMap.size: " + size + ", allSize: " + (mediaList == null ? null : mediaList.size());
            }
            case 2:
                // Every invoke creates a new cache limited to 200 entries, so sharing one cache
                // means the caller must keep the first result.
                return new LruCache(200);
            case 3:
                return new LruCache(200);
            case 4:
                OkHttpClient.Builder builder = new OkHttpClient.Builder();
                X509TrustManager trustManager = AppSslHelper.trustManager();
                // The custom SSL socket factory is installed only when AppSslHelper yields a trust
                // manager; otherwise OkHttp's default TLS setup stays in place.
                if (trustManager != null) {
                    builder.sslSocketFactory(AppSslHelper.sslSocketFactory(), trustManager);
                }
                TimeUnit unit = TimeUnit.SECONDS;
                // Connect, read and write each time out after 30 seconds, and host names are
                // checked by HostnameVerifierImpl.
                return builder.connectTimeout(30L, unit).readTimeout(30L, unit).writeTimeout(30L, unit).hostnameVerifier(new HostnameVerifierImpl()).build();
            case 5: {
                RequestOptions collageLogger = CollageSaveActivity.imageOptions;
                LoggerRegistry.instance.getClass();
                // With no loggers registered, no message is built or sent.
                if (!DelegateHolder.hasLoggers()) {
                    return k_2.a;
                }
                DelegateHolder[] delegates = LoggerRegistry.loggers;
                String msg = null;
                for (DelegateHolder delegateHolder : delegates) {
                    // The message is made once, at the first delegate for which hasLoggers is
                    // true, and is then passed at priority 3 to each delegate in the loop.
                    if (msg == null) {
                        delegateHolder.getClass();
                        if (DelegateHolder.hasLoggers()) {
                            RequestOptions collageLogger3 = CollageSaveActivity.imageOptions;
                            msg = "CollageSaveTT:: showBannerAd: to show";
                        }
                    }
                    delegateHolder.logMessage(3, msg, null);
                }
                return k_2.a;
            }
            case 6:
                RequestOptions collageLogger1 = CollageSaveActivity.imageOptions;
                // Always recorded in EventLogger, and in Firebase only when the analytics instance
                // is set.
                EventLogger.log("collage_save_click_pic_close", null, LoggerRegistry.instance);
                FirebaseAnalytics firebaseAnalytics = AndroidUtils.analytics;
                if (firebaseAnalytics != null) {
                    firebaseAnalytics.logEvent("collage_save_click_pic_close", null);
                }
                return k_2.a;
            default: {
                LoggerRegistry.instance.getClass();
                if (!DelegateHolder.hasLoggers()) {
                    return k_2.a;
                }
                DelegateHolder[] delegates = LoggerRegistry.loggers;
                String msg = null;
                for (DelegateHolder delegateHolder : delegates) {
                    if (msg == null) {
                        delegateHolder.getClass();
                        if (DelegateHolder.hasLoggers()) {
                            msg = "dataUpdateListener: getInterstitialImport finish";
                        }
                    }
                    delegateHolder.logMessage(3, msg, null);
                }
                return k_2.a;
            }
        }
    }
}
