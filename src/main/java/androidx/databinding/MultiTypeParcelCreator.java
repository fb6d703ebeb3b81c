/*
 * Rebuilds objects from a Parcel for 29 numbered kinds, and falls back to ParcelImpl for any other
 * number, and also makes typed arrays for the same kinds. The int given to the constructor fixes
 * the kind for the creator's whole life, and newArray and createFromParcel both switch on it with
 * matching case numbers. Case 0 reads one nested parcelable and wraps it. Every case from 1 to 28
 * follows the same path: it gets a block end from w1_2.X, loops reading an int header, picks a
 * field by the header's low 16 bits and stores the value in a local that starts at a default, then
 * passes the end to w1_2.x and builds the object from the locals. Nested values are read through
 * their own class's CREATOR, so one kind's block can carry objects of another kind.
 */
package androidx.databinding;

import android.app.PendingIntent;
import android.location.Location;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.versionedparcelable.ParcelImpl;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.ClientIdentity;
import com.google.android.gms.common.stats.WakeLockEvent;
import com.google.android.gms.internal.location.zzaa;
import com.google.android.gms.internal.location.zzba;
import com.google.android.gms.internal.location.zzbc;
import com.google.android.gms.internal.location.zzbe;
import com.google.android.gms.internal.location.zzj;
import com.google.android.gms.internal.location.zzl;
import com.google.android.gms.internal.measurement.w1_2;
import com.google.android.gms.location.ActivityRecognitionResult;
import com.google.android.gms.location.ActivityTransition;
import com.google.android.gms.location.ActivityTransitionEvent;
import com.google.android.gms.location.ActivityTransitionRequest;
import com.google.android.gms.location.ActivityTransitionResult;
import com.google.android.gms.location.DetectedActivity;
import com.google.android.gms.location.GeofencingRequest;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStates;
import com.google.android.gms.location.SleepClassifyEvent;
import com.google.android.gms.location.SleepSegmentEvent;
import com.google.android.gms.location.SleepSegmentRequest;
import com.google.android.gms.location.zzbj;
import com.google.android.gms.location.zzbo;
import com.google.android.gms.location.zzbq;
import com.google.android.gms.location.zzbx;
import com.google.android.gms.location.zzs;

import java.util.List;

import util.Checks;

// One creator shared by several parcelable types; type selects which one is read.
public final class MultiTypeParcelCreator implements Parcelable.Creator {
    /**
     * Selects the case used by both newArray and createFromParcel. Because it is final, a creator
     * never changes kind after construction. Values 0 to 28 pick a specific class, and every other
     * value, negatives included, reaches the ParcelImpl branch in both methods.
     */
    public final int type;

    /**
     * No range check is made here, so a number outside 0 to 28 is accepted and maps to ParcelImpl
     * in both methods, not to an error.
     */
    public MultiTypeParcelCreator(int type) {
        this.type = type;
    }

    /**
     * Returns an array whose element type is the class createFromParcel builds for the same type
     * number, so the two switches must stay in step whenever a case is added or renumbered. size
     * goes straight into the allocation: zero gives an empty array and a negative size throws
     * NegativeArraySizeException.
     */
    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        switch (this.type) {
            case 0:
                // ObservableParcelable is the wrapper that createFromParcel case 0 returns, not
                // the class of the nested value it holds.
                return new ObservableParcelable[size];
            case 1:
                return new WakeLockEvent[size];
            case 2:
                return new zzaa[size];
            case 3:
                return new zzba[size];
            case 4:
                return new zzbc[size];
            case 5:
                return new zzbe[size];
            case 6:
                return new zzj[size];
            case 7:
                return new zzl[size];
            case 8:
                return new GeofencingRequest[size];
            case 9:
                return new LocationAvailability[size];
            case 10:
                return new LocationRequest[size];
            case 11:
                return new LocationResult[size];
            case 12:
                return new zzbj[size];
            case 13:
                return new LocationSettingsRequest[size];
            case 14:
                return new LocationSettingsResult[size];
            case 15:
                return new LocationSettingsStates[size];
            case 16:
                return new zzbo[size];
            case 17:
                return new zzbq[size];
            case 18:
                return new SleepClassifyEvent[size];
            case 19:
                return new SleepSegmentEvent[size];
            case 20:
                return new SleepSegmentRequest[size];
            case 21:
                return new zzbx[size];
            case 22:
                return new ActivityRecognitionResult[size];
            case 23:
                return new ActivityTransition[size];
            case 24:
                return new ActivityTransitionEvent[size];
            case 25:
                return new ActivityTransitionRequest[size];
            case 26:
                return new ActivityTransitionResult[size];
            case 27:
                return new DetectedActivity[size];
            case 28:
                return new zzs[size];
            // Matches the default branch of createFromParcel, so an unknown type number still gets
            // an element type that fits the object built for it.
            default:
                return new ParcelImpl[size];
        }
    }

    /**
     * Each call reads one object starting at the parcel's current position. For cases 1 to 28 the
     * reading is bounded by the end value taken at the start, so whatever follows the block stays
     * for the caller to read next.
     */
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        switch (this.type) {
            case 0: {
                // The nested value's class comes from the parcel itself, not from this case, and
                // it is loaded with this class's class loader. The value is stored in the
                // wrapper's k field instead of being returned directly.
                Parcelable value = parcel.readParcelable(MultiTypeParcelCreator.class.getClassLoader());
                ObservableParcelable observable = new ObservableParcelable();
                observable.k = value;
                return observable;
            }
            case 1: {
                // end bounds the loop below: fields are consumed only while the parcel position is
                // short of it. Any field the parcel leaves out keeps the starting value set before
                // the loop, which here is zero, false or null.
                int end = w1_2.X(parcel);
                List stringListField6 = null;
                String stringField4 = null;
                String stringField12 = null;
                String stringField10 = null;
                String stringField13 = null;
                String stringField17 = null;
                long longField16 = 0;
                float floatField15 = 0.0f;
                long longField8 = 0;
                long longField2 = 0;
                int intField1 = 0;
                int intField11 = 0;
                int intField5 = 0;
                int intField14 = 0;
                boolean booleanField18 = false;
                // Each branch must move the parcel position forward, or this loop never ends.
                // Fields may arrive in any order, and a repeated field id overwrites the value
                // read earlier for it.
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Casting to char keeps only the low 16 bits of the header as the field id, so
                    // a header of 0x00080004 selects case 4. The full header is still passed on to
                    // the reading helper.
                    switch ((char) header) {
                        case 1:
                            intField1 = w1_2.P(header, parcel);
                            break;
                        case 2:
                            longField2 = w1_2.Q(header, parcel);
                            break;
                        case 4:
                            stringField4 = w1_2.p(header, parcel);
                            break;
                        case 5:
                            intField5 = w1_2.P(header, parcel);
                            break;
                        case 6:
                            // Id 6 is the only list in this kind and holds strings, read through
                            // w1_2.r instead of the element-CREATOR form used for object lists in
                            // other cases.
                            stringListField6 = w1_2.r(header, parcel);
                            break;
                        // These char literals are plain numbers: '\b' is 8, '\n' is 10, '\f' is 12
                        // and '\r' is 13. They match field ids 8, 10, 12 and 13.
                        case '\b':
                            longField8 = w1_2.Q(header, parcel);
                            break;
                        case '\n':
                            stringField10 = w1_2.p(header, parcel);
                            break;
                        case 11:
                            intField11 = w1_2.P(header, parcel);
                            break;
                        case '\f':
                            stringField12 = w1_2.p(header, parcel);
                            break;
                        case '\r':
                            stringField13 = w1_2.p(header, parcel);
                            break;
                        case 14:
                            intField14 = w1_2.P(header, parcel);
                            break;
                        case 15:
                            floatField15 = w1_2.N(header, parcel);
                            break;
                        case 16:
                            longField16 = w1_2.Q(header, parcel);
                            break;
                        case 17:
                            stringField17 = w1_2.p(header, parcel);
                            break;
                        case 18:
                            booleanField18 = w1_2.M(header, parcel);
                            break;
                        // Ids with no case here, such as 3, 7 and 9, and any unknown id, are
                        // passed to w1_2.V with their header. Their values are not stored in any
                        // local.
                        default:
                            w1_2.V(header, parcel);
                            break;
                    }
                }
                // Runs after the loop with the same end value, including when the block held no
                // fields at all.
                w1_2.x(end, parcel);
                // The argument order is set by the constructor, not by the field ids. Field 11 is
                // passed third and field 4 fourth, and field 8 comes after field 12. For example,
                // a block holding only field 11 with value 7 produces a call whose third argument
                // is 7 and whose other arguments are all defaults.
                return new WakeLockEvent(intField1, longField2, intField11, stringField4, intField5, stringListField6, stringField12, longField8, intField14, stringField10, stringField13, floatField15, longField16, stringField17, booleanField18);
            }
            case 2: {
                int end = w1_2.X(parcel);
                Status status = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Only field 1 is kept. It is a nested Status read through Status.CREATOR, and
                    // status stays null when the field is absent.
                    if ((char) header != 1) {
                        w1_2.V(header, parcel);
                    } else {
                        status = (Status) w1_2.o(parcel, header, Status.CREATOR);
                    }
                }
                w1_2.x(end, parcel);
                return new zzaa(status);
            }
            case 3: {
                int end = w1_2.X(parcel);
                LocationRequest locationRequest = null;
                // When field 5 is absent, the list starts as the static value zzba.l, not null, so
                // an object built without that field receives that same list reference.
                List clientIdentities = zzba.l;
                boolean booleanField7 = false;
                boolean booleanField8 = false;
                boolean booleanField9 = false;
                boolean booleanField11 = false;
                boolean booleanField12 = false;
                String stringField6 = null;
                String stringField10 = null;
                String stringField13 = null;
                // Field 14 defaults to Long.MAX_VALUE, not zero. The five booleans default to
                // false and the three strings to null.
                long longField14 = Long.MAX_VALUE;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        locationRequest = (LocationRequest) w1_2.o(parcel, header, LocationRequest.CREATOR);
                    } else if (fieldId != 5) {
                        switch (fieldId) {
                            case 6:
                                stringField6 = w1_2.p(header, parcel);
                                break;
                            case 7:
                                booleanField7 = w1_2.M(header, parcel);
                                break;
                            case 8:
                                booleanField8 = w1_2.M(header, parcel);
                                break;
                            case 9:
                                booleanField9 = w1_2.M(header, parcel);
                                break;
                            case 10:
                                stringField10 = w1_2.p(header, parcel);
                                break;
                            case 11:
                                booleanField11 = w1_2.M(header, parcel);
                                break;
                            case 12:
                                booleanField12 = w1_2.M(header, parcel);
                                break;
                            case 13:
                                stringField13 = w1_2.p(header, parcel);
                                break;
                            case 14:
                                longField14 = w1_2.Q(header, parcel);
                                break;
                            default:
                                w1_2.V(header, parcel);
                                break;
                        }
                    } else {
                        // Field 5 is a list of ClientIdentity objects, each built through
                        // ClientIdentity.CREATOR.
                        clientIdentities = w1_2.t(parcel, header, ClientIdentity.CREATOR);
                    }
                }
                w1_2.x(end, parcel);
                // The ClientIdentity list from field 5 is the second argument, placed right after
                // the nested request from field 1.
                return new zzba(locationRequest, clientIdentities, stringField6, booleanField7, booleanField8, booleanField9, stringField10, booleanField11, booleanField12, stringField13, longField14);
            }
            case 4: {
                int end = w1_2.X(parcel);
                // Field 1 defaults to 1, not 0. Every reference field starts null.
                int intField1 = 1;
                zzba zzbaField2 = null;
                IBinder binderField3 = null;
                PendingIntent pendingIntent = null;
                IBinder binderField5 = null;
                IBinder binderField6 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            intField1 = w1_2.P(header, parcel);
                            break;
                        case 2:
                            // Field 2 is a whole nested zzba read through its CREATOR. Ids 3, 5
                            // and 6 are binders and id 4 is a PendingIntent.
                            zzbaField2 = (zzba) w1_2.o(parcel, header, zzba.CREATOR);
                            break;
                        case 3:
                            binderField3 = w1_2.O(header, parcel);
                            break;
                        case 4:
                            pendingIntent = (PendingIntent) w1_2.o(parcel, header, PendingIntent.CREATOR);
                            break;
                        case 5:
                            binderField5 = w1_2.O(header, parcel);
                            break;
                        case 6:
                            binderField6 = w1_2.O(header, parcel);
                            break;
                        default:
                            w1_2.V(header, parcel);
                            break;
                    }
                }
                w1_2.x(end, parcel);
                return new zzbc(intField1, zzbaField2, binderField3, pendingIntent, binderField5, binderField6);
            }
            case 5: {
                int end = w1_2.X(parcel);
                String stringField1 = null;
                double doubleField4 = 0.0d;
                double doubleField5 = 0.0d;
                float floatField6 = 0.0f;
                long longField2 = 0;
                short shortField3 = 0;
                int intField7 = 0;
                int intField8 = 0;
                // Field 9 defaults to -1, unlike the other numeric fields, which start at zero.
                int intField9 = -1;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            stringField1 = w1_2.p(header, parcel);
                            break;
                        case 2:
                            longField2 = w1_2.Q(header, parcel);
                            break;
                        case 3:
                            // w1_2.d0 receives 4 here and 8 before each double below, matching the
                            // byte sizes read by readInt and readDouble. The int is then narrowed
                            // by the cast, so only its low 16 bits survive: a stored 70000 becomes
                            // 4464.
                            w1_2.d0(parcel, header, 4);
                            shortField3 = (short) parcel.readInt();
                            break;
                        case 4:
                            w1_2.d0(parcel, header, 8);
                            doubleField4 = parcel.readDouble();
                            break;
                        case 5:
                            w1_2.d0(parcel, header, 8);
                            doubleField5 = parcel.readDouble();
                            break;
                        case 6:
                            floatField6 = w1_2.N(header, parcel);
                            break;
                        case 7:
                            intField7 = w1_2.P(header, parcel);
                            break;
                        case 8:
                            intField8 = w1_2.P(header, parcel);
                            break;
                        // '\t' is 9, matching field id 9.
                        case '\t':
                            intField9 = w1_2.P(header, parcel);
                            break;
                        default:
                            w1_2.V(header, parcel);
                            break;
                    }
                }
                w1_2.x(end, parcel);
                // Field 7 is passed second and field 2 near the end, so the positions follow the
                // constructor signature and not the field ids.
                return new zzbe(stringField1, intField7, shortField3, doubleField4, doubleField5, floatField6, longField2, intField8, intField9);
            }
            case 6: {
                int end = w1_2.X(parcel);
                // Both defaults come from static values on zzj, not null, so an absent field 1 or
                // field 2 still hands the constructor those shared objects.
                zzs zzsField1 = zzj.e;
                List clientIdentities = zzj.d;
                String stringField3 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        zzsField1 = (zzs) w1_2.o(parcel, header, zzs.CREATOR);
                    } else if (fieldId != 2) {
                        if (fieldId != 3) {
                            w1_2.V(header, parcel);
                        } else {
                            stringField3 = w1_2.p(header, parcel);
                        }
                    } else {
                        clientIdentities = w1_2.t(parcel, header, ClientIdentity.CREATOR);
                    }
                }
                w1_2.x(end, parcel);
                return new zzj(zzsField1, clientIdentities, stringField3);
            }
            case 7: {
                int end = w1_2.X(parcel);
                zzj zzjField2 = null;
                IBinder binderField3 = null;
                IBinder binderField4 = null;
                // Field 1 defaults to 1 when absent. The nested object and both binders default to
                // null.
                int intField1 = 1;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        intField1 = w1_2.P(header, parcel);
                    } else if (fieldId == 2) {
                        // Field 2 is a nested zzj read through zzj.CREATOR.
                        zzjField2 = (zzj) w1_2.o(parcel, header, zzj.CREATOR);
                    } else if (fieldId == 3) {
                        binderField3 = w1_2.O(header, parcel);
                    } else if (fieldId != 4) {
                        w1_2.V(header, parcel);
                    } else {
                        binderField4 = w1_2.O(header, parcel);
                    }
                }
                w1_2.x(end, parcel);
                return new zzl(intField1, zzjField2, binderField3, binderField4);
            }
            case 8: {
                int end = w1_2.X(parcel);
                List zzbeList = null;
                // Field 3 starts as an empty string while field 4 starts null, so the constructor
                // sees different values for the two strings when they are absent.
                String stringField3 = "";
                int intField2 = 0;
                String stringField4 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        // Field 1 is a list of zzbe objects read through zzbe.CREATOR. The list is
                        // null when the field is absent.
                        zzbeList = w1_2.t(parcel, header, zzbe.CREATOR);
                    } else if (fieldId == 2) {
                        intField2 = w1_2.P(header, parcel);
                    } else if (fieldId == 3) {
                        stringField3 = w1_2.p(header, parcel);
                    } else if (fieldId != 4) {
                        w1_2.V(header, parcel);
                    } else {
                        stringField4 = w1_2.p(header, parcel);
                    }
                }
                w1_2.x(end, parcel);
                return new GeofencingRequest(zzbeList, intField2, stringField3, stringField4);
            }
            case 9: {
                int end = w1_2.X(parcel);
                zzbo[] zzboArray = null;
                long longField3 = 0;
                // Defaults apply when a field is absent: field 4 is 1000, fields 1 and 2 are 1,
                // and field 3 is zero.
                int intField4 = 1000;
                int intField1 = 1;
                int intField2 = 1;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    // Id 1 is handled by the outer else. The chain inside covers ids 2 to 5, with
                    // id 5 in its own final else.
                    if (fieldId != 1) {
                        if (fieldId == 2) {
                            intField2 = w1_2.P(header, parcel);
                        } else if (fieldId == 3) {
                            longField3 = w1_2.Q(header, parcel);
                        } else if (fieldId == 4) {
                            intField4 = w1_2.P(header, parcel);
                        } else if (fieldId != 5) {
                            w1_2.V(header, parcel);
                        } else {
                            // Field 5 arrives as an array, unlike the list fields elsewhere, and
                            // is cast to zzbo[] here.
                            zzboArray = (zzbo[]) w1_2.s(parcel, header, zzbo.CREATOR);
                        }
                    } else {
                        intField1 = w1_2.P(header, parcel);
                    }
                }
                w1_2.x(end, parcel);
                // Built with the no-argument constructor and then filled field by field: id 4 goes
                // to d, ids 1 to 3 go to a, b and c, and id 5 goes to e.
                LocationAvailability availability = new LocationAvailability();
                availability.d = intField4;
                availability.a = intField1;
                availability.b = intField2;
                availability.c = longField3;
                availability.e = zzboArray;
                return availability;
            }
            case 10: {
                int end = w1_2.X(parcel);
                // Absent fields keep these non-zero defaults: field 1 is 102, field 6 is
                // Integer.MAX_VALUE, field 3 is 600000, field 2 is 3600000 and field 5 is
                // Long.MAX_VALUE. Fields 4, 7, 8 and 9 start at zero or false.
                int intField1 = 102;
                int intField6 = Integer.MAX_VALUE;
                float floatField7 = 0.0f;
                long longField3 = 600000;
                long longField2 = 3600000;
                long longField8 = 0;
                long longField5 = Long.MAX_VALUE;
                boolean booleanField9 = false;
                boolean booleanField4 = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            intField1 = w1_2.P(header, parcel);
                            break;
                        case 2:
                            longField2 = w1_2.Q(header, parcel);
                            break;
                        case 3:
                            longField3 = w1_2.Q(header, parcel);
                            break;
                        case 4:
                            booleanField4 = w1_2.M(header, parcel);
                            break;
                        case 5:
                            longField5 = w1_2.Q(header, parcel);
                            break;
                        case 6:
                            intField6 = w1_2.P(header, parcel);
                            break;
                        case 7:
                            floatField7 = w1_2.N(header, parcel);
                            break;
                        case '\b':
                            longField8 = w1_2.Q(header, parcel);
                            break;
                        case '\t':
                            booleanField9 = w1_2.M(header, parcel);
                            break;
                        default:
                            w1_2.V(header, parcel);
                            break;
                    }
                }
                w1_2.x(end, parcel);
                // Each field id maps in order onto fields a to i, from id 1 to a through id 9 to
                // i, after the loop has finished.
                LocationRequest locationRequest = new LocationRequest();
                locationRequest.a = intField1;
                locationRequest.b = longField2;
                locationRequest.c = longField3;
                locationRequest.d = booleanField4;
                locationRequest.e = longField5;
                locationRequest.f = intField6;
                locationRequest.g = floatField7;
                locationRequest.h = longField8;
                locationRequest.i = booleanField9;
                return locationRequest;
            }
            case 11: {
                int end = w1_2.X(parcel);
                // With no field 1, the shared static list LocationResult.b is passed on, not null.
                // Otherwise each element is built by Location.CREATOR.
                List locations = LocationResult.b;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if ((char) header != 1) {
                        w1_2.V(header, parcel);
                    } else {
                        locations = w1_2.t(parcel, header, Location.CREATOR);
                    }
                }
                w1_2.x(end, parcel);
                return new LocationResult(locations);
            }
            case 12: {
                int end = w1_2.X(parcel);
                // All three strings start as the same empty string, so an absent field yields an
                // empty string, not null. Each read replaces only its own variable.
                String stringField5 = "";
                String stringField1 = stringField5;
                String stringField2 = stringField1;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        stringField1 = w1_2.p(header, parcel);
                    } else if (fieldId == 2) {
                        stringField2 = w1_2.p(header, parcel);
                    } else if (fieldId != 5) {
                        w1_2.V(header, parcel);
                    } else {
                        stringField5 = w1_2.p(header, parcel);
                    }
                }
                w1_2.x(end, parcel);
                // Field 5 is passed first, then fields 1 and 2. Ids 3 and 4 are not kept.
                return new zzbj(stringField5, stringField1, stringField2);
            }
            case 13: {
                int end = w1_2.X(parcel);
                List locationRequests = null;
                boolean booleanField2 = false;
                boolean booleanField3 = false;
                zzbj zzbjField5 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        // Field 1 is a list of LocationRequest objects built through
                        // LocationRequest.CREATOR, and it is null when absent. The nested object
                        // in field 5 comes through zzbj.CREATOR.
                        locationRequests = w1_2.t(parcel, header, LocationRequest.CREATOR);
                    } else if (fieldId == 2) {
                        booleanField2 = w1_2.M(header, parcel);
                    } else if (fieldId == 3) {
                        booleanField3 = w1_2.M(header, parcel);
                    } else if (fieldId != 5) {
                        w1_2.V(header, parcel);
                    } else {
                        zzbjField5 = (zzbj) w1_2.o(parcel, header, zzbj.CREATOR);
                    }
                }
                w1_2.x(end, parcel);
                return new LocationSettingsRequest(locationRequests, booleanField2, booleanField3, zzbjField5);
            }
            // Both fields are nested objects read through their own CREATORs, and each stays null
            // when absent.
            case 14: {
                int end = w1_2.X(parcel);
                Status status = null;
                LocationSettingsStates locationSettingsStates = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        status = (Status) w1_2.o(parcel, header, Status.CREATOR);
                    } else if (fieldId != 2) {
                        w1_2.V(header, parcel);
                    } else {
                        locationSettingsStates = (LocationSettingsStates) w1_2.o(parcel, header, LocationSettingsStates.CREATOR);
                    }
                }
                w1_2.x(end, parcel);
                return new LocationSettingsResult(status, locationSettingsStates);
            }
            case 15: {
                int end = w1_2.X(parcel);
                // The six booleans default to false and are passed to the constructor in field-id
                // order 1 to 6.
                boolean booleanField1 = false;
                boolean booleanField2 = false;
                boolean booleanField3 = false;
                boolean booleanField4 = false;
                boolean booleanField5 = false;
                boolean booleanField6 = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            booleanField1 = w1_2.M(header, parcel);
                            break;
                        case 2:
                            booleanField2 = w1_2.M(header, parcel);
                            break;
                        case 3:
                            booleanField3 = w1_2.M(header, parcel);
                            break;
                        case 4:
                            booleanField4 = w1_2.M(header, parcel);
                            break;
                        case 5:
                            booleanField5 = w1_2.M(header, parcel);
                            break;
                        case 6:
                            booleanField6 = w1_2.M(header, parcel);
                            break;
                        default:
                            w1_2.V(header, parcel);
                            break;
                    }
                }
                w1_2.x(end, parcel);
                return new LocationSettingsStates(booleanField1, booleanField2, booleanField3, booleanField4, booleanField5, booleanField6);
            }
            case 16: {
                int end = w1_2.X(parcel);
                // The two longs default to -1 and the two ints to 1. For example, a block with
                // only field 2 set to 3 builds zzbo(-1, 1, 3, -1).
                long longField3 = -1;
                long longField4 = -1;
                int intField1 = 1;
                int intField2 = 1;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        intField1 = w1_2.P(header, parcel);
                    } else if (fieldId == 2) {
                        intField2 = w1_2.P(header, parcel);
                    } else if (fieldId == 3) {
                        longField3 = w1_2.Q(header, parcel);
                    } else if (fieldId != 4) {
                        w1_2.V(header, parcel);
                    } else {
                        longField4 = w1_2.Q(header, parcel);
                    }
                }
                w1_2.x(end, parcel);
                // Field 3 is passed first and field 4 last, with the two ints between them.
                return new zzbo(longField3, intField1, intField2, longField4);
            }
            case 17: {
                int end = w1_2.X(parcel);
                // Field 3 defaults to an empty string, while the string list in field 1 and the
                // PendingIntent in field 2 default to null.
                String stringField3 = "";
                List stringListField1 = null;
                PendingIntent pendingIntent = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        stringListField1 = w1_2.r(header, parcel);
                    } else if (fieldId == 2) {
                        pendingIntent = (PendingIntent) w1_2.o(parcel, header, PendingIntent.CREATOR);
                    } else if (fieldId != 3) {
                        w1_2.V(header, parcel);
                    } else {
                        stringField3 = w1_2.p(header, parcel);
                    }
                }
                w1_2.x(end, parcel);
                return new zzbq(stringListField1, pendingIntent, stringField3);
            }
            case 18: {
                int end = w1_2.X(parcel);
                int intField1 = 0;
                int intField2 = 0;
                int intField3 = 0;
                int intField4 = 0;
                int intField5 = 0;
                int intField6 = 0;
                int intField7 = 0;
                int intField9 = 0;
                // Field 8 is the only boolean. All the ints, including field 9, default to zero.
                boolean booleanField8 = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            intField1 = w1_2.P(header, parcel);
                            break;
                        case 2:
                            intField2 = w1_2.P(header, parcel);
                            break;
                        case 3:
                            intField3 = w1_2.P(header, parcel);
                            break;
                        case 4:
                            intField4 = w1_2.P(header, parcel);
                            break;
                        case 5:
                            intField5 = w1_2.P(header, parcel);
                            break;
                        case 6:
                            intField6 = w1_2.P(header, parcel);
                            break;
                        case 7:
                            intField7 = w1_2.P(header, parcel);
                            break;
                        case '\b':
                            booleanField8 = w1_2.M(header, parcel);
                            break;
                        case '\t':
                            intField9 = w1_2.P(header, parcel);
                            break;
                        default:
                            w1_2.V(header, parcel);
                            break;
                    }
                }
                w1_2.x(end, parcel);
                // Field 9 is passed before field 8, so the last two arguments are swapped relative
                // to their ids.
                return new SleepClassifyEvent(intField1, intField2, intField3, intField4, intField5, intField6, intField7, intField9, booleanField8);
            }
            case 19: {
                int end = w1_2.X(parcel);
                long longField2 = 0;
                long longField1 = 0;
                int intField5 = 0;
                int intField4 = 0;
                int intField3 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        longField1 = w1_2.Q(header, parcel);
                    } else if (fieldId == 2) {
                        longField2 = w1_2.Q(header, parcel);
                    } else if (fieldId == 3) {
                        intField3 = w1_2.P(header, parcel);
                    } else if (fieldId == 4) {
                        intField4 = w1_2.P(header, parcel);
                    } else if (fieldId != 5) {
                        w1_2.V(header, parcel);
                    } else {
                        intField5 = w1_2.P(header, parcel);
                    }
                }
                w1_2.x(end, parcel);
                // Ints 3, 4 and 5 come first and then longs 1 and 2. For example, field 1 set to
                // 100 and field 3 set to 2 give SleepSegmentEvent(2, 0, 0, 100, 0).
                return new SleepSegmentEvent(intField3, intField4, intField5, longField1, longField2);
            }
            case 20: {
                int end = w1_2.X(parcel);
                List zzbxList = null;
                int intField2 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        zzbxList = w1_2.t(parcel, header, zzbx.CREATOR);
                    } else if (fieldId != 2) {
                        w1_2.V(header, parcel);
                    } else {
                        intField2 = w1_2.P(header, parcel);
                    }
                }
                w1_2.x(end, parcel);
                // The int from field 2 is passed before the list from field 1. The list, read
                // through zzbx.CREATOR, is null when absent.
                return new SleepSegmentRequest(intField2, zzbxList);
            }
            case 21: {
                int end = w1_2.X(parcel);
                // The four ints default to zero and are passed in field-id order.
                int intField1 = 0;
                int intField2 = 0;
                int intField3 = 0;
                int intField4 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        intField1 = w1_2.P(header, parcel);
                    } else if (fieldId == 2) {
                        intField2 = w1_2.P(header, parcel);
                    } else if (fieldId == 3) {
                        intField3 = w1_2.P(header, parcel);
                    } else if (fieldId != 4) {
                        w1_2.V(header, parcel);
                    } else {
                        intField4 = w1_2.P(header, parcel);
                    }
                }
                w1_2.x(end, parcel);
                return new zzbx(intField1, intField2, intField3, intField4);
            }
            case 22: {
                int end = w1_2.X(parcel);
                List detectedActivities = null;
                // This is never assigned inside this block, so it stays false and cannot relax the
                // time check below.
                boolean allowUnsetTimes = false;
                Bundle bundle = null;
                long longField2 = 0;
                long longField3 = 0;
                int intField4 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        detectedActivities = w1_2.t(parcel, header, DetectedActivity.CREATOR);
                    } else if (fieldId == 2) {
                        longField2 = w1_2.Q(header, parcel);
                    } else if (fieldId == 3) {
                        longField3 = w1_2.Q(header, parcel);
                    } else if (fieldId == 4) {
                        intField4 = w1_2.P(header, parcel);
                    } else if (fieldId != 5) {
                        w1_2.V(header, parcel);
                    } else {
                        // Field 5 is read as a Bundle through w1_2.j and stays null when absent.
                        bundle = w1_2.j(header, parcel);
                    }
                }
                w1_2.x(end, parcel);
                ActivityRecognitionResult result = new ActivityRecognitionResult();
                // A null list from an absent field 1, or an empty list, both make this condition
                // false.
                Checks.checkArgument("Must have at least 1 detected activity", detectedActivities != null && detectedActivities.size() > 0);
                // Because allowUnsetTimes is false, this condition is true only when both times
                // are above zero. For example, times 5 and 0 give false. The outcome on false
                // depends on Checks.checkArgument.
                Checks.checkArgument("Must set times", longField2 > 0L && longField3 > 0L ? true : allowUnsetTimes);
                // The result's fields are assigned only after both checks, in id order from a to
                // e.
                result.a = detectedActivities;
                result.b = longField2;
                result.c = longField3;
                result.d = intField4;
                result.e = bundle;
                return result;
            }
            case 23: {
                int end = w1_2.X(parcel);
                // Field 1 and field 2 default to zero and are passed in id order. Ids above 2 are
                // not kept.
                int intField1 = 0;
                int intField2 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        intField1 = w1_2.P(header, parcel);
                    } else if (fieldId != 2) {
                        w1_2.V(header, parcel);
                    } else {
                        intField2 = w1_2.P(header, parcel);
                    }
                }
                w1_2.x(end, parcel);
                return new ActivityTransition(intField1, intField2);
            }
            case 24: {
                int end = w1_2.X(parcel);
                int intField1 = 0;
                int intField2 = 0;
                // Field 3 is the only long, and it defaults to zero like the two ints.
                long longField3 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        intField1 = w1_2.P(header, parcel);
                    } else if (fieldId == 2) {
                        intField2 = w1_2.P(header, parcel);
                    } else if (fieldId != 3) {
                        w1_2.V(header, parcel);
                    } else {
                        longField3 = w1_2.Q(header, parcel);
                    }
                }
                w1_2.x(end, parcel);
                return new ActivityTransitionEvent(intField1, intField2, longField3);
            }
            case 25: {
                int end = w1_2.X(parcel);
                // All four fields default to null. The two lists use different element creators:
                // ActivityTransition for field 1 and ClientIdentity for field 3.
                List transitions = null;
                String stringField2 = null;
                List clientIdentities = null;
                String stringField4 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        transitions = w1_2.t(parcel, header, ActivityTransition.CREATOR);
                    } else if (fieldId == 2) {
                        stringField2 = w1_2.p(header, parcel);
                    } else if (fieldId == 3) {
                        clientIdentities = w1_2.t(parcel, header, ClientIdentity.CREATOR);
                    } else if (fieldId != 4) {
                        w1_2.V(header, parcel);
                    } else {
                        stringField4 = w1_2.p(header, parcel);
                    }
                }
                w1_2.x(end, parcel);
                return new ActivityTransitionRequest(transitions, stringField2, clientIdentities, stringField4);
            }
            case 26: {
                int end = w1_2.X(parcel);
                // The event list uses ActivityTransitionEvent.CREATOR, and the Bundle is read
                // through w1_2.j. Both stay null when absent.
                List transitionEvents = null;
                Bundle bundle = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        transitionEvents = w1_2.t(parcel, header, ActivityTransitionEvent.CREATOR);
                    } else if (fieldId != 2) {
                        w1_2.V(header, parcel);
                    } else {
                        bundle = w1_2.j(header, parcel);
                    }
                }
                w1_2.x(end, parcel);
                return new ActivityTransitionResult(transitionEvents, bundle);
            }
            case 27: {
                int end = w1_2.X(parcel);
                int intField1 = 0;
                int intField2 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        intField1 = w1_2.P(header, parcel);
                    } else if (fieldId != 2) {
                        w1_2.V(header, parcel);
                    } else {
                        intField2 = w1_2.P(header, parcel);
                    }
                }
                w1_2.x(end, parcel);
                // Built with the no-argument constructor. Field 1 goes to a and field 2 to b, both
                // zero when absent.
                DetectedActivity activity = new DetectedActivity();
                activity.a = intField1;
                activity.b = intField2;
                return activity;
            }
            case 28: {
                int end = w1_2.X(parcel);
                // Defaults: field 1 is true, field 2 is 50, field 4 is Long.MAX_VALUE and field 5
                // is Integer.MAX_VALUE. So an empty block builds zzs(true, 50, 0.0f,
                // Long.MAX_VALUE, Integer.MAX_VALUE).
                boolean booleanField1 = true;
                int intField5 = Integer.MAX_VALUE;
                long longField2 = 50;
                long longField4 = Long.MAX_VALUE;
                float floatField3 = 0.0f;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        booleanField1 = w1_2.M(header, parcel);
                    } else if (fieldId == 2) {
                        longField2 = w1_2.Q(header, parcel);
                    } else if (fieldId == 3) {
                        floatField3 = w1_2.N(header, parcel);
                    } else if (fieldId == 4) {
                        longField4 = w1_2.Q(header, parcel);
                    } else if (fieldId != 5) {
                        w1_2.V(header, parcel);
                    } else {
                        intField5 = w1_2.P(header, parcel);
                    }
                }
                w1_2.x(end, parcel);
                return new zzs(booleanField1, longField2, floatField3, longField4, intField5);
            }
            // Any type outside 0 to 28 hands the parcel directly to the ParcelImpl constructor,
            // with no header loop or end bound used here.
            default:
                return new ParcelImpl(parcel);
        }
    }
}
