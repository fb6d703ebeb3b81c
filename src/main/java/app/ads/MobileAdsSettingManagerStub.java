/*
 * Receives binder transactions for the IMobileAdsSettingManager interface and turns each one into
 * a call on the abstract MobileAdsSettingManager methods that a subclass supplies. f4 switches on
 * transaction codes 1 to 18. For each code it reads any arguments from the request parcel, calls
 * V5_2.f on the request once those arguments are read, and invokes the matching method. It then
 * writes a no-exception header to the reply, followed by any return value. Binders passed for
 * callbacks and listeners are turned into local objects or proxies before the call.
 */
package app.ads;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.google.android.gms.ads.internal.client.zzfv;
import com.google.android.gms.internal.ads.U5_2;
import com.google.android.gms.internal.ads.V5_2;
import com.google.android.gms.internal.ads.Wa_2;
import com.google.android.gms.internal.ads.Ya;
import com.google.android.gms.internal.ads.ja_2;
import com.google.android.gms.internal.ads.ka_2;

import dynamic.ObjectWrapper;
import dynamic.ObjectWrapperInterface;

import java.util.List;

public abstract class MobileAdsSettingManagerStub extends U5_2 implements MobileAdsSettingManager {
    /**
     * The descriptor passed to U5_2 names the interface whose calls this stub serves.
     */
    public MobileAdsSettingManagerStub() {
        super("com.google.android.gms.ads.internal.client.IMobileAdsSettingManager");
    }

    @Override
    public final boolean f4(int i, Parcel parcel, Parcel parcel2) {
        // closedListener and initializationCallback stay null when codes 16 and 12 receive a null
        // binder, and that null is passed straight to the implementation.
        OnAdInspectorClosedListener closedListener = null;
        ka_2 initializationCallback = null;
        // Each case reads its values in the order the caller wrote them; reading them in another
        // order would misalign every later read from the same parcel.
        switch (i) {
            case 1:
                initialize();
                parcel2.writeNoException();
                break;
            case 2: {
                float readFloat = parcel.readFloat();
                V5_2.f(parcel);
                setAppVolume(readFloat);
                parcel2.writeNoException();
                break;
            }
            case 3: {
                String str = parcel.readString();
                V5_2.f(parcel);
                setAppId(str);
                parcel2.writeNoException();
                break;
            }
            case 4: {
                boolean muted = V5_2.a(parcel);
                V5_2.f(parcel);
                setAppMuted(muted);
                parcel2.writeNoException();
                break;
            }
            case 5: {
                // Code 5 reads the binder before the string, while code 6 reads the string first,
                // so the two cases cannot share one reading order.
                ObjectWrapperInterface wrapper = ObjectWrapper.asInterface(parcel.readStrongBinder());
                String str = parcel.readString();
                V5_2.f(parcel);
                openDebugMenu(wrapper, str);
                parcel2.writeNoException();
                break;
            }
            case 6: {
                String str = parcel.readString();
                ObjectWrapperInterface wrapper = ObjectWrapper.asInterface(parcel.readStrongBinder());
                V5_2.f(parcel);
                fetchAppSettings(wrapper, str);
                parcel2.writeNoException();
                break;
            }
            case 7: {
                float appVolume = getAppVolume();
                parcel2.writeNoException();
                parcel2.writeFloat(appVolume);
                break;
            }
            case 8: {
                // The boolean is sent as an int: 1 for muted and 0 otherwise.
                int muted = isAppMuted() ? 1 : 0;
                parcel2.writeNoException();
                ClassLoader classLoader = V5_2.a;
                parcel2.writeInt(muted);
                break;
            }
            case 9: {
                String version = getVersionString();
                parcel2.writeNoException();
                parcel2.writeString(version);
                break;
            }
            case 10: {
                String str = parcel.readString();
                V5_2.f(parcel);
                registerRtbAdapter(str);
                parcel2.writeNoException();
                break;
            }
            case 11: {
                Ya adapterCreator = Wa_2.g4(parcel.readStrongBinder());
                V5_2.f(parcel);
                setAdapterCreator(adapterCreator);
                parcel2.writeNoException();
                break;
            }
            case 12: {
                IBinder readStrongBinder = parcel.readStrongBinder();
                if (readStrongBinder != null) {
                    // A binder in this same process answers queryLocalInterface with its own ka_2
                    // object, which is used directly; any other binder is wrapped in a ja_2
                    // carrying the same descriptor.
                    IInterface queryLocalInterface = readStrongBinder.queryLocalInterface("com.google.android.gms.ads.internal.initialization.IInitializationCallback");
                    initializationCallback = queryLocalInterface instanceof ka_2 ? (ka_2) queryLocalInterface
                            : new ja_2(readStrongBinder,
                            "com.google.android.gms.ads.internal.initialization.IInitializationCallback", 2);
                }
                V5_2.f(parcel);
                setInitializationCallback(initializationCallback);
                parcel2.writeNoException();
                break;
            }
            case 13: {
                List statuses = getAdapterStatuses();
                parcel2.writeNoException();
                // Adapter statuses go out as a typed list after the header, so the caller reads
                // the header first and the list second.
                parcel2.writeTypedList(statuses);
                break;
            }
            case 14: {
                // zzfv is the same type that ParcelableCreator builds for tag 5.
                zzfv requestConfiguration = (zzfv) V5_2.b(parcel, zzfv.CREATOR);
                V5_2.f(parcel);
                setRequestConfiguration(requestConfiguration);
                parcel2.writeNoException();
                break;
            }
            case 15:
                disableMediationAdapterInitialization();
                parcel2.writeNoException();
                break;
            case 16: {
                IBinder readStrongBinder = parcel.readStrongBinder();
                if (readStrongBinder != null) {
                    // This is the same lookup as code 12: a local OnAdInspectorClosedListener is
                    // used as is, and any remote binder gets an OnAdInspectorClosedListenerProxy.
                    IInterface queryLocalInterface = readStrongBinder.queryLocalInterface("com.google.android.gms.ads.internal.client.IOnAdInspectorClosedListener");
                    closedListener = queryLocalInterface instanceof OnAdInspectorClosedListener ? (OnAdInspectorClosedListener) queryLocalInterface
                            : new OnAdInspectorClosedListenerProxy(readStrongBinder,
                            "com.google.android.gms.ads.internal.client.IOnAdInspectorClosedListener", 2);
                }
                V5_2.f(parcel);
                openAdInspector(closedListener);
                parcel2.writeNoException();
                break;
            }
            case 17: {
                boolean enabled = V5_2.a(parcel);
                V5_2.f(parcel);
                enableSameAppKey(enabled);
                parcel2.writeNoException();
                break;
            }
            case 18: {
                String str = parcel.readString();
                V5_2.f(parcel);
                setPlugin(str);
                parcel2.writeNoException();
                break;
            }
            // Codes outside 1 to 18 leave the reply untouched and return false; every handled code
            // breaks out to return true.
            default:
                return false;
        }
        return true;
    }
}
