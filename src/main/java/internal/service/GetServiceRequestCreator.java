/*
 * Reads twenty-one parcelable types through one creator and writes GetServiceRequest in the
 * tagged-field layout that reading branch 6 parses. The instance's type number picks both the
 * branch of createFromParcel and the array class of newArray, so the two switches must stay in
 * step, and any unlisted number such as 20 or -1 falls to the SafeParcelResponse branch. Nineteen
 * branches share one pattern: get an end position, loop while the parcel position is below it,
 * take a field id from each header, store known fields and hand other headers to w1_2.V, then call
 * w1_2.x with end before building the object. Fields absent from the parcel keep the defaults set
 * before the loop.
 */
package internal.service;

import android.accounts.Account;
import android.app.PendingIntent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.exoplayer2.source.hls.HlsTrackMetadataEntry;
import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.BinderWrapper;
import com.google.android.gms.common.internal.ConnectionTelemetryConfiguration;
import com.google.android.gms.common.internal.GetServiceRequest;
import com.google.android.gms.common.internal.RootTelemetryConfiguration;
import com.google.android.gms.common.internal.zax;
import com.google.android.gms.common.internal.zzal;
import com.google.android.gms.common.internal.zzk;
import com.google.android.gms.common.moduleinstall.ModuleAvailabilityResponse;
import com.google.android.gms.common.moduleinstall.ModuleInstallIntentResponse;
import com.google.android.gms.common.moduleinstall.ModuleInstallResponse;
import com.google.android.gms.common.moduleinstall.ModuleInstallStatusUpdate;
import com.google.android.gms.common.moduleinstall.internal.ApiFeatureRequest;
import com.google.android.gms.common.server.FavaDiagnosticsEntity;
import com.google.android.gms.common.server.converter.StringToIntConverter;
import com.google.android.gms.common.server.converter.zaa;
import com.google.android.gms.common.server.converter.zac;
import com.google.android.gms.common.server.response.FastJsonResponse$Field;
import com.google.android.gms.common.server.response.SafeParcelResponse;
import com.google.android.gms.common.server.response.zal;
import com.google.android.gms.common.server.response.zam;
import com.google.android.gms.common.server.response.zan;
import com.google.android.gms.internal.measurement.C1_2;
import com.google.android.gms.internal.measurement.w1_2;

import java.util.ArrayList;

/** Parcelable creator shared by several types; {@link #type} selects the type that is read or allocated. */
public final class GetServiceRequestCreator implements Parcelable.Creator {
    /**
     * Fixed at construction, so one instance only ever reads and allocates one type; the same
     * number is switched on by both createFromParcel and newArray.
     */
    public final int type;

    public GetServiceRequestCreator(int i) {
        this.type = i;
    }

    /**
     * Writes fields 1 to 8 and 10 to 15 and never id 9, which reading branch 6 also discards. The
     * value returned by the first C1_2 call is handed to the last one, so every field write must
     * sit between them. The flags argument i is forwarded only to the nested writes for ids 6, 8,
     * 10 and 11.
     */
    public static void writeGetServiceRequest(GetServiceRequest client, Parcel parcel, int i) {
        int start = C1_2.L(20293, parcel);
        int field1 = client.a;
        // Each int field is preceded by C1_2.P with its id and 4, matching the four bytes that
        // writeInt then emits; ids 1, 2, 3 and 13 follow this form.
        C1_2.P(parcel, 1, 4);
        parcel.writeInt(field1);
        C1_2.P(parcel, 2, 4);
        parcel.writeInt(client.b);
        C1_2.P(parcel, 3, 4);
        parcel.writeInt(client.c);
        C1_2.F(parcel, 4, client.d);
        C1_2.B(parcel, 5, client.e);
        C1_2.I(parcel, 6, client.f, i);
        C1_2.z(parcel, 7, client.g);
        C1_2.E(parcel, 8, client.h, i);
        C1_2.I(parcel, 10, client.i, i);
        C1_2.I(parcel, 11, client.j, i);
        // Booleans go out as the ints 1 or 0, so k set to true writes 1 for id 12, and m does the
        // same for id 14.
        boolean field12 = client.k;
        C1_2.P(parcel, 12, 4);
        parcel.writeInt(field12 ? 1 : 0);
        int field13 = client.l;
        C1_2.P(parcel, 13, 4);
        parcel.writeInt(field13);
        boolean field14 = client.m;
        C1_2.P(parcel, 14, 4);
        parcel.writeInt(field14 ? 1 : 0);
        C1_2.F(parcel, 15, client.n);
        // Write order fixes the byte layout, but the readers below match fields by id, so
        // reordering these writes would not change what branch 6 rebuilds.
        C1_2.O(start, parcel);
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The char cast in every loop keeps only the low 16 bits of the header as the field id, so
        // a header of 0x00100003 dispatches as id 3. Branches 3 and 7 instead pass the whole
        // parcel to a constructor.
        switch (this.type) {
            // Type 0 holds three ints at ids 1 to 3 and a Scope array at id 4, passed to zax in id
            // order; a missing array stays null.
            case 0: {
                // end bounds this record; the while condition compares dataPosition against it
                // after each field, so fields of a following record are not read here.
                int end = w1_2.X(parcel);
                Scope[] scopes = null;
                int field1 = 0;
                int field2 = 0;
                int field3 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            field1 = w1_2.P(header, parcel);
                            break;
                        case 2:
                            field2 = w1_2.P(header, parcel);
                            break;
                        case 3:
                            field3 = w1_2.P(header, parcel);
                            break;
                        case 4:
                            scopes = (Scope[]) w1_2.s(parcel, header, Scope.CREATOR);
                            break;
                        default:
                            // Headers with ids outside 1 to 4 go to w1_2.V instead of being
                            // stored, and the loop then reads the next header.
                            w1_2.V(header, parcel);
                            break;
                    }
                }
                // Runs once the loop has finished, with the same end, and before any object is
                // built.
                w1_2.x(end, parcel);
                return new zax(field1, field2, field3, scopes);
            }
            // Type 1 has ints at ids 1, 4 and 5 and booleans at ids 2 and 3.
            case 1: {
                int end = w1_2.X(parcel);
                int field1 = 0;
                int field4 = 0;
                int field5 = 0;
                boolean field2 = false;
                boolean field3 = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            field1 = w1_2.P(header, parcel);
                            break;
                        case 2:
                            field2 = w1_2.M(header, parcel);
                            break;
                        case 3:
                            field3 = w1_2.M(header, parcel);
                            break;
                        case 4:
                            field4 = w1_2.P(header, parcel);
                            break;
                        case 5:
                            field5 = w1_2.P(header, parcel);
                            break;
                        default:
                            w1_2.V(header, parcel);
                            break;
                    }
                }
                w1_2.x(end, parcel);
                // Constructor order differs from id order: id 1, then ids 4 and 5, then booleans 2
                // and 3. Putting these arguments in id order would silently swap an int into a
                // boolean slot and fail to compile, or swap two ints without error.
                return new RootTelemetryConfiguration(field1, field4, field5, field2, field3);
            }
            // Type 2 carries a single int at id 1; if no id 1 header appears before end, zzal is
            // built with 0.
            case 2: {
                int end = w1_2.X(parcel);
                int field1 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (((char) header) != 1) {
                        w1_2.V(header, parcel);
                    } else {
                        field1 = w1_2.P(header, parcel);
                    }
                }
                w1_2.x(end, parcel);
                return new zzal(field1);
            }
            case 3:
                // Type 3 hands the parcel straight to the BinderWrapper constructor, without the
                // end-bounded loop used by the tagged branches.
                return new BinderWrapper(parcel);
            // Type 4 has a Bundle at id 1, a Feature array at id 2, an int at id 3 and a nested
            // ConnectionTelemetryConfiguration at id 4.
            case 4: {
                int end = w1_2.X(parcel);
                Bundle bundle = null;
                ConnectionTelemetryConfiguration connectionTelemetryConfiguration = null;
                int field3 = 0;
                Feature[] features = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            bundle = w1_2.j(header, parcel);
                            break;
                        case 2:
                            features = (Feature[]) w1_2.s(parcel, header, Feature.CREATOR);
                            break;
                        case 3:
                            field3 = w1_2.P(header, parcel);
                            break;
                        case 4:
                            connectionTelemetryConfiguration = (ConnectionTelemetryConfiguration) w1_2.o(parcel, header, ConnectionTelemetryConfiguration.CREATOR);
                            break;
                        default:
                            w1_2.V(header, parcel);
                            break;
                    }
                }
                w1_2.x(end, parcel);
                // zzk is built with its no-argument constructor and filled field by field, so any
                // id that was absent leaves its field null or 0.
                zzk result = new zzk();
                result.a = bundle;
                result.b = features;
                result.c = field3;
                result.d = connectionTelemetryConfiguration;
                return result;
            }
            // Type 5 nests a RootTelemetryConfiguration at id 1, has booleans at ids 2 and 3, an
            // int at id 5, and int arrays at ids 4 and 6 read by w1_2.m that stay null when
            // missing.
            case 5: {
                int end = w1_2.X(parcel);
                RootTelemetryConfiguration rootTelemetryConfiguration = null;
                int[] field4 = null;
                int[] field6 = null;
                boolean field2 = false;
                boolean field3 = false;
                int field5 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            rootTelemetryConfiguration = (RootTelemetryConfiguration) w1_2.o(parcel, header, RootTelemetryConfiguration.CREATOR);
                            break;
                        case 2:
                            field2 = w1_2.M(header, parcel);
                            break;
                        case 3:
                            field3 = w1_2.M(header, parcel);
                            break;
                        case 4:
                            field4 = w1_2.m(header, parcel);
                            break;
                        case 5:
                            field5 = w1_2.P(header, parcel);
                            break;
                        case 6:
                            field6 = w1_2.m(header, parcel);
                            break;
                        default:
                            w1_2.V(header, parcel);
                            break;
                    }
                }
                w1_2.x(end, parcel);
                // Arguments run in id order, with the two arrays interleaved: id 4 array, id 5
                // int, id 6 array.
                return new ConnectionTelemetryConfiguration(rootTelemetryConfiguration, field2, field3, field4, field5, field6);
            }
            // Type 6 reads back exactly the ids that writeGetServiceRequest writes, 1 to 8 and 10
            // to 15.
            case 6: {
                int end = w1_2.X(parcel);
                // scopes and both feature arrays start from values taken from GetServiceRequest
                // and keep them when ids 6, 10 or 11 are missing, while bundle starts as a new
                // empty Bundle rather than null.
                Scope[] scopes = GetServiceRequest.o;
                Bundle bundle = new Bundle();
                Feature[] features10 = GetServiceRequest.p;
                // features11 takes the initial value before the loop, so a later read of id 10
                // does not change it; only an id 11 header does.
                Feature[] features11 = features10;
                String field4 = null;
                IBinder binder = null;
                Account account = null;
                String field15 = null;
                int field1 = 0;
                int field2 = 0;
                int field3 = 0;
                boolean field12 = false;
                int field13 = 0;
                boolean field14 = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            field1 = w1_2.P(header, parcel);
                            break;
                        case 2:
                            field2 = w1_2.P(header, parcel);
                            break;
                        case 3:
                            field3 = w1_2.P(header, parcel);
                            break;
                        case 4:
                            field4 = w1_2.p(header, parcel);
                            break;
                        case 5:
                            binder = w1_2.O(header, parcel);
                            break;
                        case 6:
                            scopes = (Scope[]) w1_2.s(parcel, header, Scope.CREATOR);
                            break;
                        case 7:
                            bundle = w1_2.j(header, parcel);
                            break;
                        // The char literals are field ids: '\b' is 8, '\t' is 9, '\n' is 10, '\f'
                        // is 12 and '\r' is 13.
                        case '\b':
                            account = (Account) w1_2.o(parcel, header, Account.CREATOR);
                            break;
                        // Id 9 shares the default branch, so it is never stored even if present;
                        // the writer never emits it.
                        case '\t':
                        default:
                            w1_2.V(header, parcel);
                            break;
                        case '\n':
                            features10 = (Feature[]) w1_2.s(parcel, header, Feature.CREATOR);
                            break;
                        case 11:
                            features11 = (Feature[]) w1_2.s(parcel, header, Feature.CREATOR);
                            break;
                        case '\f':
                            field12 = w1_2.M(header, parcel);
                            break;
                        case '\r':
                            field13 = w1_2.P(header, parcel);
                            break;
                        case 14:
                            field14 = w1_2.M(header, parcel);
                            break;
                        case 15:
                            field15 = w1_2.p(header, parcel);
                            break;
                    }
                }
                w1_2.x(end, parcel);
                // Arguments follow ids 1 to 15 with id 9 left out; the account from id 8 sits
                // between the bundle and the two feature arrays.
                GetServiceRequest getServiceRequest = new GetServiceRequest(field1, field2, field3, field4, binder, scopes, bundle, account, features10, features11, field12, field13, field14, field15);
                return getServiceRequest;
            }
            case 7:
                // Type 7 delegates entirely to the HlsTrackMetadataEntry parcel constructor, with
                // no header loop here.
                return new HlsTrackMetadataEntry(parcel);
            // Type 8 holds a boolean at id 1 and an int at id 2, defaulting to false and 0.
            case 8: {
                int end = w1_2.X(parcel);
                boolean field1 = false;
                int field2 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            field1 = w1_2.M(header, parcel);
                            break;
                        case 2:
                            field2 = w1_2.P(header, parcel);
                            break;
                        default:
                            w1_2.V(header, parcel);
                            break;
                    }
                }
                w1_2.x(end, parcel);
                return new ModuleAvailabilityResponse(field1, field2);
            }
            // Type 9 has one PendingIntent at id 1, passed as null when the header never appears.
            case 9: {
                int end = w1_2.X(parcel);
                PendingIntent pendingIntent = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // From here on the id is stored in a local before comparing, using the same
                    // low-16-bit rule as the switch branches above.
                    int id = (char) header;
                    if (id != 1) {
                        w1_2.V(header, parcel);
                    } else {
                        pendingIntent = (PendingIntent) w1_2.o(parcel, header, PendingIntent.CREATOR);
                    }
                }
                w1_2.x(end, parcel);
                return new ModuleInstallIntentResponse(pendingIntent);
            }
            // Type 10 has an int at id 1 and a boolean at id 2; the nested ifs act as a switch on
            // those two ids.
            case 10: {
                int end = w1_2.X(parcel);
                int field1 = 0;
                boolean field2 = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    int id = (char) header;
                    if (id != 1) {
                        if (id != 2) {
                            w1_2.V(header, parcel);
                        } else {
                            field2 = w1_2.M(header, parcel);
                        }
                    } else {
                        field1 = w1_2.P(header, parcel);
                    }
                }
                w1_2.x(end, parcel);
                return new ModuleInstallResponse(field1, field2);
            }
            case 11: {
                int end = w1_2.X(parcel);
                // Ids 3 and 4 use boxed Long, so a missing field reaches the constructor as null
                // rather than 0.
                Long field3 = null;
                Long field4 = null;
                int field1 = 0;
                int field2 = 0;
                int field5 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    int id = (char) header;
                    switch (id) {
                        case 1:
                            field1 = w1_2.P(header, parcel);
                            break;
                        case 2:
                            field2 = w1_2.P(header, parcel);
                            break;
                        case 3:
                            field3 = w1_2.R(header, parcel);
                            break;
                        case 4:
                            field4 = w1_2.R(header, parcel);
                            break;
                        case 5:
                            field5 = w1_2.P(header, parcel);
                            break;
                        default:
                            w1_2.V(header, parcel);
                            break;
                    }
                }
                w1_2.x(end, parcel);
                // Arguments follow id order 1 to 5, with the two nullable Long values in the
                // middle.
                ModuleInstallStatusUpdate moduleInstallStatusUpdate = new ModuleInstallStatusUpdate(field1, field2, field3, field4, field5);
                return moduleInstallStatusUpdate;
            }
            // Type 12 has a Feature list at id 1 read by w1_2.t, a boolean at id 2 and strings at
            // ids 3 and 4; the nested if chain tests ids 1 to 4 in turn.
            case 12: {
                int end = w1_2.X(parcel);
                ArrayList features = null;
                String field4 = null;
                boolean field2 = false;
                String field3 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    int id = (char) header;
                    if (id != 1) {
                        if (id != 2) {
                            if (id != 3) {
                                if (id != 4) {
                                    w1_2.V(header, parcel);
                                } else {
                                    field4 = w1_2.p(header, parcel);
                                }
                            } else {
                                field3 = w1_2.p(header, parcel);
                            }
                        } else {
                            field2 = w1_2.M(header, parcel);
                        }
                    } else {
                        features = w1_2.t(parcel, header, Feature.CREATOR);
                    }
                }
                w1_2.x(end, parcel);
                // Arguments follow id order; a missing list reaches ApiFeatureRequest as null, not
                // as an empty list.
                return new ApiFeatureRequest(features, field2, field3, field4);
            }
            // Type 13 has the same layout as type 16, an int, a string and an int at ids 1 to 3,
            // but builds FavaDiagnosticsEntity.
            case 13: {
                int end = w1_2.X(parcel);
                int field1 = 0;
                String field2 = null;
                int field3 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    int id = (char) header;
                    if (id != 1) {
                        if (id != 2) {
                            if (id != 3) {
                                w1_2.V(header, parcel);
                            } else {
                                field3 = w1_2.P(header, parcel);
                            }
                        } else {
                            field2 = w1_2.p(header, parcel);
                        }
                    } else {
                        field1 = w1_2.P(header, parcel);
                    }
                }
                w1_2.x(end, parcel);
                return new FavaDiagnosticsEntity(field1, field2, field3);
            }
            // Type 14 holds an int at id 1 and a nested StringToIntConverter at id 2, the class
            // that type 15 constructs.
            case 14: {
                int end = w1_2.X(parcel);
                StringToIntConverter stringToIntConverter = null;
                int field1 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    int id = (char) header;
                    if (id != 1) {
                        if (id != 2) {
                            w1_2.V(header, parcel);
                        } else {
                            stringToIntConverter = (StringToIntConverter) w1_2.o(parcel, header, StringToIntConverter.CREATOR);
                        }
                    } else {
                        field1 = w1_2.P(header, parcel);
                    }
                }
                w1_2.x(end, parcel);
                return new zaa(field1, stringToIntConverter);
            }
            // Type 15 holds an int at id 1 and, at id 2, a list of zac, the class that type 16
            // constructs.
            case 15: {
                int end = w1_2.X(parcel);
                ArrayList entries = null;
                int field1 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    int id = (char) header;
                    if (id != 1) {
                        if (id != 2) {
                            w1_2.V(header, parcel);
                        } else {
                            entries = w1_2.t(parcel, header, zac.CREATOR);
                        }
                    } else {
                        field1 = w1_2.P(header, parcel);
                    }
                }
                w1_2.x(end, parcel);
                return new StringToIntConverter(field1, entries);
            }
            // Type 16 repeats the int, string, int layout of type 13 and builds zac.
            case 16: {
                int end = w1_2.X(parcel);
                int field1 = 0;
                String field2 = null;
                int field3 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    int id = (char) header;
                    if (id != 1) {
                        if (id != 2) {
                            if (id != 3) {
                                w1_2.V(header, parcel);
                            } else {
                                field3 = w1_2.P(header, parcel);
                            }
                        } else {
                            field2 = w1_2.p(header, parcel);
                        }
                    } else {
                        field1 = w1_2.P(header, parcel);
                    }
                }
                w1_2.x(end, parcel);
                return new zac(field1, field2, field3);
            }
            // Type 17 holds an int at id 1, a string at id 2 and a nested FastJsonResponse$Field
            // at id 3, passed to zam in id order.
            case 17: {
                int end = w1_2.X(parcel);
                String field2 = null;
                int field1 = 0;
                FastJsonResponse$Field fastJsonResponse$Field = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    int id = (char) header;
                    if (id != 1) {
                        if (id != 2) {
                            if (id != 3) {
                                w1_2.V(header, parcel);
                            } else {
                                fastJsonResponse$Field = (FastJsonResponse$Field) w1_2.o(parcel, header, FastJsonResponse$Field.CREATOR);
                            }
                        } else {
                            field2 = w1_2.p(header, parcel);
                        }
                    } else {
                        field1 = w1_2.P(header, parcel);
                    }
                }
                w1_2.x(end, parcel);
                return new zam(field1, field2, fastJsonResponse$Field);
            }
            // Type 18 holds an int at id 1, a zal list at id 2 and a string at id 3.
            case 18: {
                int end = w1_2.X(parcel);
                ArrayList entries = null;
                int field1 = 0;
                String field3 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    int id = (char) header;
                    if (id != 1) {
                        if (id != 2) {
                            if (id != 3) {
                                w1_2.V(header, parcel);
                            } else {
                                field3 = w1_2.p(header, parcel);
                            }
                        } else {
                            entries = w1_2.t(parcel, header, zal.CREATOR);
                        }
                    } else {
                        field1 = w1_2.P(header, parcel);
                    }
                }
                w1_2.x(end, parcel);
                // The constructor takes id 1, then the string from id 3, then the list from id 2,
                // so its argument order is not id order.
                return new zan(field1, field3, entries);
            }
            // Type 19 holds an int at id 1, a string at id 2 and a zam list at id 3, passed to zal
            // in id order.
            case 19: {
                int end = w1_2.X(parcel);
                String field2 = null;
                int field1 = 0;
                ArrayList entries = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    int id = (char) header;
                    if (id != 1) {
                        if (id != 2) {
                            if (id != 3) {
                                w1_2.V(header, parcel);
                            } else {
                                entries = w1_2.t(parcel, header, zam.CREATOR);
                            }
                        } else {
                            field2 = w1_2.p(header, parcel);
                        }
                    } else {
                        field1 = w1_2.P(header, parcel);
                    }
                }
                w1_2.x(end, parcel);
                return new zal(field1, field2, entries);
            }
            // Every type outside 0 to 19 lands here and reads a SafeParcelResponse: an int at id
            // 1, raw parcel bytes at id 2 and a nested zan mapping at id 3.
            default: {
                int end = w1_2.X(parcel);
                Parcel data = null;
                zan mapping = null;
                int field1 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    int id = (char) header;
                    if (id != 1) {
                        if (id != 2) {
                            if (id != 3) {
                                w1_2.V(header, parcel);
                            } else {
                                mapping = (zan) w1_2.o(parcel, header, zan.CREATOR);
                            }
                        } else {
                            // Field 2 holds raw parcel bytes, copied into a separate Parcel.
                            int size = w1_2.S(header, parcel);
                            // The copy starts at the position reached after reading size, so
                            // position 40 with size 24 copies bytes 40 to 63.
                            int dataPosition = parcel.dataPosition();
                            // A zero size leaves data null and does not move the position.
                            if (size == 0) {
                                data = null;
                            } else {
                                Parcel copy = Parcel.obtain();
                                copy.appendFrom(parcel, dataPosition, size);
                                // Moves the source past the copied bytes so the next readInt sees
                                // the following header, 64 in the example above.
                                parcel.setDataPosition(dataPosition + size);
                                data = copy;
                            }
                        }
                    } else {
                        field1 = w1_2.P(header, parcel);
                    }
                }
                w1_2.x(end, parcel);
                // data is either null or a separate Parcel filled from the copied bytes, so later
                // reads of parcel do not move its position.
                return new SafeParcelResponse(field1, data, mapping);
            }
        }
    }

    /**
     * Array class per type number mirrors createFromParcel, so a new type needs a case in both
     * switches with the same number.
     */
    @Override
    public final Object[] newArray(int i) {
        // Size i is passed through unchecked, so a negative i throws NegativeArraySizeException,
        // and the default again covers every unlisted type with SafeParcelResponse.
        switch (this.type) {
            case 0:
                return new zax[i];
            case 1:
                return new RootTelemetryConfiguration[i];
            case 2:
                return new zzal[i];
            case 3:
                return new BinderWrapper[i];
            case 4:
                return new zzk[i];
            case 5:
                return new ConnectionTelemetryConfiguration[i];
            case 6:
                return new GetServiceRequest[i];
            case 7:
                return new HlsTrackMetadataEntry[i];
            case 8:
                return new ModuleAvailabilityResponse[i];
            case 9:
                return new ModuleInstallIntentResponse[i];
            case 10:
                return new ModuleInstallResponse[i];
            case 11:
                return new ModuleInstallStatusUpdate[i];
            case 12:
                return new ApiFeatureRequest[i];
            case 13:
                return new FavaDiagnosticsEntity[i];
            case 14:
                return new zaa[i];
            case 15:
                return new StringToIntConverter[i];
            case 16:
                return new zac[i];
            case 17:
                return new zam[i];
            case 18:
                return new zan[i];
            case 19:
                return new zal[i];
            default:
                return new SafeParcelResponse[i];
        }
    }
}
