/*
 * Rebuilds thirteen parcelable types from a Parcel, choosing the type by the tag given at
 * construction, and makes typed arrays for the same types. Each branch of createFromParcel takes
 * an end position from w1_2.X and reads header ints while the parcel's dataPosition is below it.
 * It uses each header's low 16 bits as the field id, stores matching fields through typed w1_2
 * calls, and hands any other header to w1_2.V. After the loop it passes the end to w1_2.x and
 * calls the type's constructor. newArray switches on the same tag, so both methods always agree on
 * the type.
 */
package app.ads;

import android.location.Location;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.ads.internal.client.zzc;
import com.google.android.gms.ads.internal.client.zze;
import com.google.android.gms.ads.internal.client.zzeh;
import com.google.android.gms.ads.internal.client.zzfc;
import com.google.android.gms.ads.internal.client.zzft;
import com.google.android.gms.ads.internal.client.zzfv;
import com.google.android.gms.ads.internal.client.zzfx;
import com.google.android.gms.ads.internal.client.zzga;
import com.google.android.gms.ads.internal.client.zzm;
import com.google.android.gms.ads.internal.client.zzr;
import com.google.android.gms.ads.internal.client.zzt;
import com.google.android.gms.ads.internal.client.zzv;
import com.google.android.gms.ads.internal.client.zzx;
import com.google.android.gms.internal.measurement.w1_2;

import java.util.ArrayList;

// One creator for several safe parcelables; the tag picks the type. Local names follow the field ids.
public final class ParcelableCreator implements Parcelable.Creator {
    /**
     * Tags 0 to 11 each name one type; every other value, negative ones included, falls to the zzx
     * branch in both methods, so one instance serves exactly one type.
     */
    public final int tag;

    public ParcelableCreator(int i) {
        this.tag = i;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Fields missing from the parcel keep their starting value of null, 0 or false, and an id
        // that appears twice keeps the value read last.
        switch (tag) {
            case 0: {
                // w1_2.X is called once, before any header is read, so the loop bound stays fixed
                // for the whole branch.
                int end = w1_2.X(parcel);
                String field1 = null;
                String field2 = null;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    // The char cast keeps only the low 16 bits, so a header of 0x00040002 gives id
                    // 2 and a header of 0x00010001 gives id 1; the upper bits never pick a field.
                    char fieldId = (char) readInt;
                    // The chain tests id 1, then anything that is not 2, so id 2 is handled only
                    // in the last else; ids 0, 3 and higher go to w1_2.V.
                    if (fieldId == 1) {
                        field1 = w1_2.p(readInt, parcel);
                    } else if (fieldId != 2) {
                        w1_2.V(readInt, parcel);
                    } else {
                        field2 = w1_2.p(readInt, parcel);
                    }
                }
                // w1_2.x receives the same end value once the loop exits, and only after that is
                // the object built.
                w1_2.x(end, parcel);
                return new zzc(field1, field2);
            }
            case 1: {
                int end = w1_2.X(parcel);
                int field2 = 0;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    // Only id 2 carries a value here; id 1 and every other id go to w1_2.V, so a
                    // parcel holding just id 1 still yields a zzeh built with 0.
                    if (((char) readInt) != 2) {
                        w1_2.V(readInt, parcel);
                    } else {
                        field2 = w1_2.P(readInt, parcel);
                    }
                }
                w1_2.x(end, parcel);
                return new zzeh(field2);
            }
            case 2: {
                int end = w1_2.X(parcel);
                String field2 = null;
                String field3 = null;
                zze field4 = null;
                IBinder field5 = null;
                // field1 is declared last but is id 1; locals are named by id, not by declaration
                // order.
                int field1 = 0;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    // Ids 1 to 5 each fill one local; this switch behaves the same as the if
                    // chains in the smaller branches.
                    switch ((char) readInt) {
                        case 1:
                            field1 = w1_2.P(readInt, parcel);
                            break;
                        case 2:
                            field2 = w1_2.p(readInt, parcel);
                            break;
                        case 3:
                            field3 = w1_2.p(readInt, parcel);
                            break;
                        case 4:
                            // Id 4 holds another zze, read through zze.CREATOR and w1_2.o, so a
                            // zze can nest inside a zze; when absent it stays null.
                            field4 = (zze) w1_2.o(parcel, readInt, zze.CREATOR);
                            break;
                        case 5:
                            // Id 5 is kept as the IBinder it is read as, with no interface lookup.
                            field5 = w1_2.O(readInt, parcel);
                            break;
                        default:
                            w1_2.V(readInt, parcel);
                            break;
                    }
                }
                w1_2.x(end, parcel);
                // Constructor arguments follow ids 1 to 5 in order.
                return new zze(field1, field2, field3, field4, field5);
            }
            case 3: {
                int end = w1_2.X(parcel);
                int field1 = 0;
                int field2 = 0;
                String field3 = null;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    char fieldId = (char) readInt;
                    // Ids 1 and 2 are ints and id 3 is a String; because the last test is fieldId
                    // != 3, id 3 is read only in the final else.
                    if (fieldId == 1) {
                        field1 = w1_2.P(readInt, parcel);
                    } else if (fieldId == 2) {
                        field2 = w1_2.P(readInt, parcel);
                    } else if (fieldId != 3) {
                        w1_2.V(readInt, parcel);
                    } else {
                        field3 = w1_2.p(readInt, parcel);
                    }
                }
                w1_2.x(end, parcel);
                return new zzfc(field1, field2, field3);
            }
            case 4: {
                int end = w1_2.X(parcel);
                String field1 = null;
                int field2 = 0;
                zzm field3 = null;
                int field4 = 0;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    char fieldId = (char) readInt;
                    if (fieldId == 1) {
                        field1 = w1_2.p(readInt, parcel);
                    } else if (fieldId == 2) {
                        field2 = w1_2.P(readInt, parcel);
                    } else if (fieldId == 3) {
                        // Id 3 is a nested zzm, the type tag 8 builds, read through zzm.CREATOR.
                        field3 = (zzm) w1_2.o(parcel, readInt, zzm.CREATOR);
                    } else if (fieldId != 4) {
                        w1_2.V(readInt, parcel);
                    } else {
                        field4 = w1_2.P(readInt, parcel);
                    }
                }
                w1_2.x(end, parcel);
                // Arguments follow ids 1 to 4: String, int, zzm, int.
                return new zzft(field1, field2, field3, field4);
            }
            case 5: {
                int end = w1_2.X(parcel);
                int field1 = 0;
                int field2 = 0;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    char fieldId = (char) readInt;
                    if (fieldId == 1) {
                        field1 = w1_2.P(readInt, parcel);
                    } else if (fieldId != 2) {
                        w1_2.V(readInt, parcel);
                    } else {
                        field2 = w1_2.P(readInt, parcel);
                    }
                }
                w1_2.x(end, parcel);
                // zzfv is also the request configuration type that MobileAdsSettingManagerStub
                // reads for code 14.
                return new zzfv(field1, field2);
            }
            case 6: {
                int end = w1_2.X(parcel);
                String field15 = null;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    // Only id 15 is read; ids 1 to 14 and all others go to w1_2.V, so the String
                    // stays null unless id 15 appears.
                    if (((char) readInt) != 15) {
                        w1_2.V(readInt, parcel);
                    } else {
                        field15 = w1_2.p(readInt, parcel);
                    }
                }
                w1_2.x(end, parcel);
                return new zzfx(field15);
            }
            case 7: {
                int end = w1_2.X(parcel);
                boolean field2 = false;
                boolean field3 = false;
                boolean field4 = false;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    char fieldId = (char) readInt;
                    // This type has no id 1: ids 2, 3 and 4 are booleans, and a header with id 1
                    // goes to w1_2.V.
                    if (fieldId == 2) {
                        field2 = w1_2.M(readInt, parcel);
                    } else if (fieldId == 3) {
                        field3 = w1_2.M(readInt, parcel);
                    } else if (fieldId != 4) {
                        w1_2.V(readInt, parcel);
                    } else {
                        field4 = w1_2.M(readInt, parcel);
                    }
                }
                w1_2.x(end, parcel);
                // Arguments follow ids 2 to 4, each false when absent.
                return new zzga(field2, field3, field4);
            }
            case 8: {
                int end = w1_2.X(parcel);
                int field1 = 0;
                long field2 = 0;
                Bundle field3 = null;
                int field4 = 0;
                ArrayList field5 = null;
                boolean field6 = false;
                int field7 = 0;
                boolean field8 = false;
                String field9 = null;
                zzfx field10 = null;
                Location field11 = null;
                String field12 = null;
                Bundle field13 = null;
                Bundle field14 = null;
                ArrayList field15 = null;
                String field16 = null;
                String field17 = null;
                boolean field18 = false;
                zzc field19 = null;
                int field20 = 0;
                String field21 = null;
                ArrayList field22 = null;
                int field23 = 0;
                String field24 = null;
                int field25 = 0;
                long field26 = 0;
                long field27 = 0;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    // Each id from 1 to 27 fills the local of the same number, and the constructor
                    // receives them in that order; a new field needs a new case, a new local and a
                    // constructor argument in the matching position.
                    switch ((char) readInt) {
                        case 1:
                            field1 = w1_2.P(readInt, parcel);
                            break;
                        case 2:
                            // Ids 2, 26 and 27 are longs, ids 3, 13 and 14 are Bundles, and ids 5,
                            // 15 and 22 are ArrayLists; the rest are ints, booleans or Strings,
                            // apart from the nested values at 10, 11 and 19.
                            field2 = w1_2.Q(readInt, parcel);
                            break;
                        case 3:
                            field3 = w1_2.j(readInt, parcel);
                            break;
                        case 4:
                            field4 = w1_2.P(readInt, parcel);
                            break;
                        case 5:
                            field5 = w1_2.r(readInt, parcel);
                            break;
                        case 6:
                            field6 = w1_2.M(readInt, parcel);
                            break;
                        case 7:
                            field7 = w1_2.P(readInt, parcel);
                            break;
                        case 8:
                            field8 = w1_2.M(readInt, parcel);
                            break;
                        case 9:
                            field9 = w1_2.p(readInt, parcel);
                            break;
                        case 10:
                            // Id 10 nests a zzfx, the type tag 6 builds, and id 19 below nests a
                            // zzc, the type tag 0 builds; id 11 uses the platform
                            // Location.CREATOR.
                            field10 = (zzfx) w1_2.o(parcel, readInt, zzfx.CREATOR);
                            break;
                        case 11:
                            field11 = (Location) w1_2.o(parcel, readInt, Location.CREATOR);
                            break;
                        case 12:
                            field12 = w1_2.p(readInt, parcel);
                            break;
                        case 13:
                            field13 = w1_2.j(readInt, parcel);
                            break;
                        case 14:
                            field14 = w1_2.j(readInt, parcel);
                            break;
                        case 15:
                            field15 = w1_2.r(readInt, parcel);
                            break;
                        case 16:
                            field16 = w1_2.p(readInt, parcel);
                            break;
                        case 17:
                            field17 = w1_2.p(readInt, parcel);
                            break;
                        case 18:
                            field18 = w1_2.M(readInt, parcel);
                            break;
                        case 19:
                            field19 = (zzc) w1_2.o(parcel, readInt, zzc.CREATOR);
                            break;
                        case 20:
                            field20 = w1_2.P(readInt, parcel);
                            break;
                        case 21:
                            field21 = w1_2.p(readInt, parcel);
                            break;
                        case 22:
                            field22 = w1_2.r(readInt, parcel);
                            break;
                        case 23:
                            field23 = w1_2.P(readInt, parcel);
                            break;
                        case 24:
                            field24 = w1_2.p(readInt, parcel);
                            break;
                        case 25:
                            field25 = w1_2.P(readInt, parcel);
                            break;
                        case 26:
                            field26 = w1_2.Q(readInt, parcel);
                            break;
                        case 27:
                            field27 = w1_2.Q(readInt, parcel);
                            break;
                        default:
                            w1_2.V(readInt, parcel);
                            break;
                    }
                }
                w1_2.x(end, parcel);
                // Arguments run from field1 to field27 with no reordering, unlike tag 10.
                return new zzm(field1, field2, field3, field4, field5, field6, field7, field8, field9, field10, field11, field12, field13, field14, field15, field16, field17, field18, field19, field20, field21, field22, field23, field24, field25, field26, field27);
            }
            case 9: {
                // No id 1 is read here, so a header with id 1 goes to w1_2.V; ids 2 to 16 fill the
                // locals of the same number.
                int end = w1_2.X(parcel);
                String field2 = null;
                int field3 = 0;
                int field4 = 0;
                boolean field5 = false;
                int field6 = 0;
                int field7 = 0;
                zzr[] field8 = null;
                boolean field9 = false;
                boolean field10 = false;
                boolean field11 = false;
                boolean field12 = false;
                boolean field13 = false;
                boolean field14 = false;
                boolean field15 = false;
                boolean field16 = false;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    switch ((char) readInt) {
                        case 2:
                            field2 = w1_2.p(readInt, parcel);
                            break;
                        case 3:
                            field3 = w1_2.P(readInt, parcel);
                            break;
                        case 4:
                            field4 = w1_2.P(readInt, parcel);
                            break;
                        case 5:
                            field5 = w1_2.M(readInt, parcel);
                            break;
                        case 6:
                            field6 = w1_2.P(readInt, parcel);
                            break;
                        case 7:
                            field7 = w1_2.P(readInt, parcel);
                            break;
                        case 8:
                            // Id 8 is an array of zzr, the type this branch itself builds, read
                            // through zzr.CREATOR and w1_2.s; when absent the array stays null.
                            field8 = (zzr[]) w1_2.s(parcel, readInt, zzr.CREATOR);
                            break;
                        case 9:
                            field9 = w1_2.M(readInt, parcel);
                            break;
                        case 10:
                            field10 = w1_2.M(readInt, parcel);
                            break;
                        case 11:
                            field11 = w1_2.M(readInt, parcel);
                            break;
                        case 12:
                            field12 = w1_2.M(readInt, parcel);
                            break;
                        case 13:
                            field13 = w1_2.M(readInt, parcel);
                            break;
                        case 14:
                            field14 = w1_2.M(readInt, parcel);
                            break;
                        case 15:
                            field15 = w1_2.M(readInt, parcel);
                            break;
                        case 16:
                            field16 = w1_2.M(readInt, parcel);
                            break;
                        default:
                            w1_2.V(readInt, parcel);
                            break;
                    }
                }
                w1_2.x(end, parcel);
                // zzr is the same type that BannerAdCreationTask holds as its banner size.
                return new zzr(field2, field3, field4, field5, field6, field7, field8, field9, field10, field11, field12, field13, field14, field15, field16);
            }
            case 10: {
                int end = w1_2.X(parcel);
                // The locals are declared in a different order from their ids; the id tests alone
                // decide where each value goes.
                long field4 = 0;
                String field3 = null;
                int field1 = 0;
                int field2 = 0;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    char fieldId = (char) readInt;
                    if (fieldId == 1) {
                        field1 = w1_2.P(readInt, parcel);
                    } else if (fieldId == 2) {
                        field2 = w1_2.P(readInt, parcel);
                    } else if (fieldId == 3) {
                        field3 = w1_2.p(readInt, parcel);
                    } else if (fieldId != 4) {
                        w1_2.V(readInt, parcel);
                    } else {
                        field4 = w1_2.Q(readInt, parcel);
                    }
                }
                w1_2.x(end, parcel);
                // The constructor takes the long from id 4 second, before the ints from id 2 and
                // the String from id 3. For example, a parcel with 1=5, 2=7, 3="x" and 4=9 gives
                // new zzt(5, 9, 7, "x").
                return new zzt(field1, field4, field2, field3);
            }
            case 11: {
                int end = w1_2.X(parcel);
                // Id 2 is the only long in this type; id 1 is a String.
                long field2 = 0;
                String field1 = null;
                zze field3 = null;
                Bundle field4 = null;
                String field5 = null;
                String field6 = null;
                String field7 = null;
                String field8 = null;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    switch ((char) readInt) {
                        case 1:
                            field1 = w1_2.p(readInt, parcel);
                            break;
                        case 2:
                            field2 = w1_2.Q(readInt, parcel);
                            break;
                        case 3:
                            // Id 3 nests a zze, the type tag 2 builds, and id 4 below is a Bundle;
                            // ids 5 to 8 are Strings.
                            field3 = (zze) w1_2.o(parcel, readInt, zze.CREATOR);
                            break;
                        case 4:
                            field4 = w1_2.j(readInt, parcel);
                            break;
                        case 5:
                            field5 = w1_2.p(readInt, parcel);
                            break;
                        case 6:
                            field6 = w1_2.p(readInt, parcel);
                            break;
                        case 7:
                            field7 = w1_2.p(readInt, parcel);
                            break;
                        case 8:
                            field8 = w1_2.p(readInt, parcel);
                            break;
                        default:
                            w1_2.V(readInt, parcel);
                            break;
                    }
                }
                w1_2.x(end, parcel);
                // Arguments follow ids 1 to 8 in order.
                return new zzv(field1, field2, field3, field4, field5, field6, field7, field8);
            }
            // Any tag outside 0 to 11 lands here and builds zzx from id 2 alone; every other id
            // goes to w1_2.V.
            default: {
                int end = w1_2.X(parcel);
                int field2 = 0;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    if (((char) readInt) != 2) {
                        w1_2.V(readInt, parcel);
                    } else {
                        field2 = w1_2.P(readInt, parcel);
                    }
                }
                w1_2.x(end, parcel);
                // zzx receives the single int, which is 0 when id 2 is absent.
                return new zzx(field2);
            }
        }
    }

    @Override
    public final Object[] newArray(int i) {
        switch (tag) {
            case 0:
                return new zzc[i];
            case 1:
                return new zzeh[i];
            case 2:
                return new zze[i];
            case 3:
                return new zzfc[i];
            case 4:
                return new zzft[i];
            case 5:
                return new zzfv[i];
            case 6:
                return new zzfx[i];
            case 7:
                return new zzga[i];
            case 8:
                return new zzm[i];
            case 9:
                return new zzr[i];
            case 10:
                return new zzt[i];
            case 11:
                return new zzv[i];
            default:
                // As in createFromParcel, any tag outside 0 to 11 gives a zzx array.
                return new zzx[i];
        }
    }
}
