/*
 * Produces the offline utilities object for a context and a Wa_2 value by the routes the
 * AdClientTask base offers. The fallback returns null. The remote route loads the
 * DynamiteOfflineUtilsCreatorImpl binder through DynamiteLoader and calls y2 on it. The client API
 * route calls createOfflineUtils with the context wrapped in an ObjectWrapper.
 */
package app.ads;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.ads.internal.util.client.zzr;
import com.google.android.gms.internal.ads.Vb;
import com.google.android.gms.internal.ads.Wa_2;
import com.google.android.gms.internal.ads.Wb;
import com.google.android.gms.internal.ads.Xb;

import dynamic.ObjectWrapper;
import dynamite.DynamiteLoader;

import java.util.Objects;

public final class OfflineUtilsCreatorLoader extends AdClientTask {
    public final Context context;

    public final Wa_2 adRequestFactory;

    public OfflineUtilsCreatorLoader(NoAdsDialog noAdsDialog, Context context, Wa_2 adRequestFactory) {
        this.context = context;
        this.adRequestFactory = adRequestFactory;
        // The dialog is only checked for null and is not kept, unlike in BannerAdCreationTask.
        Objects.requireNonNull(noAdsDialog);
    }

    @Override
    public final Object createFallback() {
        return null;
    }

    @Override
    public final Object createFromRemoteCreator() {
        ObjectWrapper objectWrapper = new ObjectWrapper(this.context);
        try {
            Xb creator;
            try {
                IBinder iBinder = (IBinder) DynamiteLoader.getInstance(this.context).instantiate("com.google.android.gms.ads.DynamiteOfflineUtilsCreatorImpl");
                int stubField = Wb.a;
                if (iBinder == null) {
                    creator = null;
                } else {
                    IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.ads.internal.offline.IOfflineUtilsCreator");
                    creator = queryLocalInterface instanceof Xb ? (Xb) queryLocalInterface
                            : new Vb(iBinder, "com.google.android.gms.ads.internal.offline.IOfflineUtilsCreator", 2);
                }
            } catch (Exception e) {
                // Any failure while loading the creator is reported as a load error.
                throw new zzr(e);
            }
            // A null binder leaves creator null, so this call throws NullPointerException, and a
            // local Xb that is not a Vb throws ClassCastException. Both land in the catch below
            // and give null, as do RemoteException and the zzr from the load step.
            return ((Vb) creator).y2(objectWrapper, this.adRequestFactory);
        } catch (zzr | RemoteException | NullPointerException | ClassCastException e) {
            return null;
        }
    }

    @Override
    public final Object createFromClientApi(ClientApi clientApi) {
        return clientApi.createOfflineUtils(new ObjectWrapper(this.context), this.adRequestFactory, 253830000);
    }
}
