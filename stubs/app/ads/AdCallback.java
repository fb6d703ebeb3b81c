// Stand-in for an internal class of the Google Mobile Ads SDK (play-services-ads, not served here):
// only the members the app names. An ad never fills.
package app.ads;

import android.os.RemoteException;

/** The listener of an HTML ad. */
public interface AdCallback {
    void onLoadError(Object error) throws RemoteException;

    void onLoadErrorCode(int code) throws RemoteException;

    void onResized() throws RemoteException;

    void onClicked() throws RemoteException;

    void onLeftApplication() throws RemoteException;
}
