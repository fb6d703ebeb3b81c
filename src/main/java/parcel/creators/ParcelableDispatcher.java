/*
 * Rebuilds Android Parcelable objects from a Parcel: each instance stands for one target type,
 * chosen by the integer kind, covering ExoPlayer metadata and offline classes, Google Play
 * services classes and Firebase's RemoteMessage. createFromParcel branches on kind in one of three
 * ways. Some branches hand the parcel to the type's own Parcel constructor. Some read raw ints or
 * longs directly. The rest walk a tagged-field layout: take an end position from w1_2.X, loop
 * reading an int header per field and dispatch on its id, pass end to w1_2.x, then call the type's
 * constructor. newArray uses the same kind-to-type mapping, and kind is the only state an instance
 * holds.
 */
package parcel.creators;

import android.accounts.Account;
import android.app.PendingIntent;
import android.database.CursorWindow;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

import com.google.android.exoplayer2.metadata.id3.TextInformationFrame;
import com.google.android.exoplayer2.metadata.id3.UrlLinkFrame;
import com.google.android.exoplayer2.metadata.mp4.MdtaMetadataEntry;
import com.google.android.exoplayer2.metadata.mp4.MotionPhotoMetadata;
import com.google.android.exoplayer2.metadata.mp4.SmtaMetadataEntry;
import com.google.android.exoplayer2.metadata.scte35.PrivateCommand;
import com.google.android.exoplayer2.metadata.scte35.SpliceInsertCommand;
import com.google.android.exoplayer2.metadata.scte35.SpliceNullCommand;
import com.google.android.exoplayer2.metadata.scte35.SpliceScheduleCommand;
import com.google.android.exoplayer2.metadata.scte35.TimeSignalCommand;
import com.google.android.exoplayer2.metadata.vorbis.VorbisComment;
import com.google.android.exoplayer2.offline.DownloadRequest;
import com.google.android.exoplayer2.offline.StreamKey;
import com.google.android.exoplayer2.scheduler.Requirements;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.internal.GoogleSignInOptionsExtensionParcelable;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.data.BitmapTeleporter;
import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.common.internal.ClientIdentity;
import com.google.android.gms.common.internal.MethodInvocation;
import com.google.android.gms.common.internal.TelemetryData;
import com.google.android.gms.common.internal.zat;
import com.google.android.gms.common.internal.zav;
import com.google.android.gms.common.zzo;
import com.google.android.gms.common.zzq;
import com.google.android.gms.common.zzs;
import com.google.android.gms.internal.measurement.w1_2;
import com.google.firebase.messaging.RemoteMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Because one class serves every type, the two switches below must stay in step. Adding, removing
 * or renumbering a kind means making the same change in both createFromParcel and newArray, or
 * arrays and objects will disagree in type.
 */
public final class ParcelableDispatcher implements Parcelable.Creator {

    /**
     * Set once by the constructor and final afterwards. Values 0 to 28 pick a specific type, and
     * every other value, negatives included, reaches the default branches.
     */
    public final int kind;

    public ParcelableDispatcher(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The branch is picked from kind alone. Nothing read from the parcel influences which type
        // is built.
        switch (kind) {
            case 0:
                // Kinds 0 to 4 pass the whole parcel to the type's own Parcel constructor, so the
                // byte layout for these is set by that library class.
                return new TextInformationFrame(parcel);
            case 1:
                return new UrlLinkFrame(parcel);
            case 2:
                return new MdtaMetadataEntry(parcel);
            case 3:
                return new MotionPhotoMetadata(parcel);
            case 4:
                return new SmtaMetadataEntry(parcel);
            case 5: {
                // The loop runs while dataPosition is below end. Each field starts with an int
                // header whose low 16 bits, taken by the char cast, are the field id. For example,
                // a header of 0x00080002 gives id 2.
                int end = w1_2.X(parcel);
                Bundle data = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    // Only id 2 is kept. Every other id, with its header, goes to w1_2.V. If id 2
                    // never appears, data stays null.
                    if (fieldId != 2) {
                        w1_2.V(header, parcel);
                    } else {
                        data = w1_2.j(header, parcel);
                    }
                }
                // Every tagged-field branch makes this call with end after its loop exits and
                // before building the result.
                w1_2.x(end, parcel);
                // The message is built with the no-argument constructor, and the bundle from id 2
                // is assigned to it afterwards.
                RemoteMessage message = new RemoteMessage();
                message.a = data;
                return message;
            }
            case 6:
                return new PrivateCommand(parcel);
            case 7:
                return new SpliceInsertCommand(parcel);
            case 8:
                // Nothing is read from the parcel for this kind, so the data position is left
                // where it was.
                return new SpliceNullCommand();
            case 9:
                return new SpliceScheduleCommand(parcel);
            case 10: {
                long secondTime;
                // Both longs are read raw with no header, in stream order, and passed in that
                // order. Swapping the two reads would swap the constructor arguments.
                long firstTime = parcel.readLong();
                secondTime = parcel.readLong();
                return new TimeSignalCommand(firstTime, secondTime);
            }
            case 11:
                // Kind 11 again relies on the type's own Parcel constructor.
                return new VorbisComment(parcel);
            case 12: {
                // Twelve ids are recognised. Each local starts at null or 0, so an id missing from
                // the parcel reaches the constructor as that default. An id seen twice keeps its
                // last value, because each case just reassigns.
                int end = w1_2.X(parcel);
                String stringField2 = null;
                String stringField3 = null;
                String stringField4 = null;
                String stringField5 = null;
                Uri photoUri = null;
                String stringField7 = null;
                String stringField9 = null;
                ArrayList scopes = null;
                String stringField11 = null;
                String stringField12 = null;
                long longField8 = 0;
                int intField1 = 0;

                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // The char cast yields an unsigned id from 0 to 65535. A header with the top
                    // bit set therefore never produces a negative case value.
                    switch ((char) header) {
                        case 1:
                            intField1 = w1_2.P(header, parcel);
                            break;
                        case 2:
                            stringField2 = w1_2.p(header, parcel);
                            break;
                        case 3:
                            stringField3 = w1_2.p(header, parcel);
                            break;
                        case 4:
                            stringField4 = w1_2.p(header, parcel);
                            break;
                        case 5:
                            stringField5 = w1_2.p(header, parcel);
                            break;
                        case 6:
                            // Nested Parcelables are read by passing the expected type's CREATOR
                            // to w1_2.o. The returned Object is then cast to that type.
                            photoUri = (Uri) w1_2.o(parcel, header, Uri.CREATOR);
                            break;
                        case 7:
                            stringField7 = w1_2.p(header, parcel);
                            break;
                        case 8:
                            // Id 8 is the only long field in this branch and is read through
                            // w1_2.Q, while the int id 1 uses w1_2.P.
                            longField8 = w1_2.Q(header, parcel);
                            break;
                        case 9:
                            stringField9 = w1_2.p(header, parcel);
                            break;
                        case 10:
                            // Id 10 is read as a list by passing Scope.CREATOR to w1_2.t, and the
                            // result is stored as an ArrayList.
                            scopes = w1_2.t(parcel, header, Scope.CREATOR);
                            break;
                        case 11:
                            stringField11 = w1_2.p(header, parcel);
                            break;
                        case 12:
                            stringField12 = w1_2.p(header, parcel);
                            break;
                        default:
                            w1_2.V(header, parcel);
                            break;
                    }
                }
                w1_2.x(end, parcel);
                // Arguments follow ids 1 to 12 in order, with the long from id 8 in eighth place.
                // Many arguments are Strings, so reordering them would still compile but silently
                // swap values.
                return new GoogleSignInAccount(intField1, stringField2, stringField3, stringField4, stringField5, photoUri, stringField7, longField8, stringField9, scopes, stringField11, stringField12);
            }
            case 13: {
                // Ten ids are recognised. The three booleans default to false and the account and
                // strings to null.
                int end = w1_2.X(parcel);
                ArrayList scopes = null;
                int intField1 = 0;
                List extensions = null;
                boolean boolField4 = false;
                boolean boolField5 = false;
                boolean boolField6 = false;
                String stringField7 = null;
                Account account = null;
                String stringField8 = null;
                String stringField10 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1: intField1 = w1_2.P(header, parcel); break;
                        case 2: scopes = w1_2.t(parcel, header, Scope.CREATOR); break;
                        case 3: account = (Account) w1_2.o(parcel, header, Account.CREATOR); break;
                        case 4: boolField4 = w1_2.M(header, parcel); break;
                        case 5: boolField5 = w1_2.M(header, parcel); break;
                        case 6: boolField6 = w1_2.M(header, parcel); break;
                        case 7: stringField7 = w1_2.p(header, parcel); break;
                        case 8: stringField8 = w1_2.p(header, parcel); break;
                        // Id 9 collects the extensions as a list through their CREATOR. The list
                        // is not passed on as is, but turned into the map below.
                        case 9: extensions = w1_2.t(parcel, header, GoogleSignInOptionsExtensionParcelable.CREATOR); break;
                        case 10: stringField10 = w1_2.p(header, parcel); break;
                        default: w1_2.V(header, parcel); break;
                    }
                }
                w1_2.x(end, parcel);
                Object optionsCreator = GoogleSignInOptions.CREATOR;
                HashMap extensionsByKey = new HashMap();
                // A null list gives an empty map rather than null, so the constructor is always
                // handed a map.
                if (extensions != null) {
                    for (Object item : extensions) {
                        GoogleSignInOptionsExtensionParcelable extension = (GoogleSignInOptionsExtensionParcelable) item;
                        // Entries are keyed by each extension's b value. Two extensions with equal
                        // keys leave only the later one, since HashMap.put replaces the earlier
                        // mapping.
                        Integer key = extension.b;
                        extensionsByKey.put(key, extension);
                    }
                }
                // Arguments follow ids 1 to 10 in order, with the map built from id 9 in the place
                // of the raw list.
                return new GoogleSignInOptions(intField1, scopes, account, boolField4, boolField5, boolField6, stringField7, stringField8, extensionsByKey, stringField10);
            }
            case 14:
                // Kinds 14 and 15 again defer entirely to the type's own Parcel constructor.
                return new DownloadRequest(parcel);
            case 15:
                return new StreamKey(parcel);
            case 16: {
                // Three ids are read: two ints and a bundle. Any that is absent stays 0 or null.
                int end = w1_2.X(parcel);
                int intField1 = 0;
                int intField2 = 0;
                Bundle bundle = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    switch (fieldId) {
                        case 1:
                            intField1 = w1_2.P(header, parcel);
                            break;
                        case 2:
                            intField2 = w1_2.P(header, parcel);
                            break;
                        case 3:
                            bundle = w1_2.j(header, parcel);
                            break;
                        default:
                            w1_2.V(header, parcel);
                            break;
                    }
                }
                w1_2.x(end, parcel);
                // Arguments follow ids 1, 2 and 3 in order.
                return new GoogleSignInOptionsExtensionParcelable(intField1, intField2, bundle);
            }
            case 17: {
                // This kind is encoded as one raw int with no header or end position around it.
                int requirements = parcel.readInt();
                return new Requirements(requirements);
            }
            case 18: {
                // Two ints, an optional PendingIntent read through its CREATOR, and a string.
                // Absent fields stay 0 or null.
                int end = w1_2.X(parcel);
                int intField1 = 0;
                int intField2 = 0;
                PendingIntent pendingIntent = null;
                String stringField4 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1: intField1 = w1_2.P(header, parcel); break;
                        case 2: intField2 = w1_2.P(header, parcel); break;
                        case 3: pendingIntent = (PendingIntent) w1_2.o(parcel, header, PendingIntent.CREATOR); break;
                        case 4: stringField4 = w1_2.p(header, parcel); break;
                        default: w1_2.V(header, parcel); break;
                    }
                }
                w1_2.x(end, parcel);
                // Arguments follow ids 1 to 4 in order.
                return new ConnectionResult(intField1, intField2, pendingIntent, stringField4);
            }
            case 19: {
                int end = w1_2.X(parcel);
                int intField2 = 0;
                // Unlike the other numeric defaults, id 3 starts at -1, so a parcel without it
                // builds the Feature with -1 rather than 0.
                long longField3 = -1;
                String stringField1 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    switch (fieldId) {
                        case 1: stringField1 = w1_2.p(header, parcel); break;
                        case 2: intField2 = w1_2.P(header, parcel); break;
                        case 3: longField3 = w1_2.Q(header, parcel); break;
                        default: w1_2.V(header, parcel); break;
                    }
                }
                w1_2.x(end, parcel);
                // Arguments are not in id order. The int from id 2 and the long from id 3 come
                // first, and the string from id 1 comes last.
                return new Feature(intField2, longField3, stringField1);
            }
            case 20: {
                int end = w1_2.X(parcel);
                boolean boolField2 = false;
                boolean boolField3 = false;
                boolean boolField5 = false;
                boolean boolField6 = false;
                String stringField1 = null;
                IBinder binder = null;
                // Ids 1 to 6 are read. Ids 2, 3, 5 and 6 are booleans via w1_2.M, and id 4 is an
                // IBinder via w1_2.O.
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1: stringField1 = w1_2.p(header, parcel); break;
                        case 2: boolField2 = w1_2.M(header, parcel); break;
                        case 3: boolField3 = w1_2.M(header, parcel); break;
                        case 4: binder = w1_2.O(header, parcel); break;
                        case 5: boolField5 = w1_2.M(header, parcel); break;
                        case 6: boolField6 = w1_2.M(header, parcel); break;
                        default: w1_2.V(header, parcel); break;
                    }
                }
                w1_2.x(end, parcel);
                // Arguments follow ids 1 to 6 in order, with the binder from id 4 in fourth place
                // between the boolean pairs.
                return new zzo(stringField1, boolField2, boolField3, binder, boolField5, boolField6);
            }
            case 21: {
                int end = w1_2.X(parcel);
                int intField4 = 0;
                int intField3 = 0;
                String stringField2 = null;
                boolean boolField1 = false;
                // Ids 1 to 4 are read here, in the same header-and-id manner as the branches
                // above.
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    switch (fieldId) {
                        case 1: boolField1 = w1_2.M(header, parcel); break;
                        case 2: stringField2 = w1_2.p(header, parcel); break;
                        case 3: intField3 = w1_2.P(header, parcel); break;
                        case 4: intField4 = w1_2.P(header, parcel); break;
                        default: w1_2.V(header, parcel); break;
                    }
                }
                w1_2.x(end, parcel);
                // Constructor order is ids 3, 4, 2, 1, the reverse of the field ids. The int from
                // id 3 comes first and the boolean from id 1 last, so edits must keep this
                // mapping.
                return new zzq(intField3, intField4, stringField2, boolField1);
            }
            case 22: {
                int end = w1_2.X(parcel);
                boolean boolField3 = false;
                String stringField1 = null;
                IBinder binder = null;
                boolean boolField4 = false;
                // Ids 1 to 4 are read: a string, an IBinder and two booleans.
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1: stringField1 = w1_2.p(header, parcel); break;
                        case 2: binder = w1_2.O(header, parcel); break;
                        case 3: boolField3 = w1_2.M(header, parcel); break;
                        case 4: boolField4 = w1_2.M(header, parcel); break;
                        default: w1_2.V(header, parcel); break;
                    }
                }
                w1_2.x(end, parcel);
                // Arguments follow ids 1 to 4 in order.
                return new zzs(stringField1, binder, boolField3, boolField4);
            }
            case 23: {
                int end = w1_2.X(parcel);
                int intField1 = 0;
                int intField3 = 0;
                ParcelFileDescriptor descriptor = null;
                // Ids 1 and 3 are ints, and id 2 is a ParcelFileDescriptor read through its
                // CREATOR.
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    switch (fieldId) {
                        case 1: intField1 = w1_2.P(header, parcel); break;
                        case 2: descriptor = (ParcelFileDescriptor) w1_2.o(parcel, header, ParcelFileDescriptor.CREATOR); break;
                        case 3: intField3 = w1_2.P(header, parcel); break;
                        default: w1_2.V(header, parcel); break;
                    }
                }
                w1_2.x(end, parcel);
                // Arguments follow ids 1, 2 and 3 in order.
                return new BitmapTeleporter(intField1, descriptor, intField3);
            }
            case 24: {
                int end = w1_2.X(parcel);
                // Id 1000 is accepted because the char cast allows ids up to 65535. When absent,
                // it defaults to 0 like the other ints.
                int intField1000 = 0;
                CursorWindow[] windows = null;
                int intField3 = 0;
                Bundle metadata = null;
                String[] columns = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    switch (fieldId) {
                        case 1: columns = w1_2.q(header, parcel); break;
                        // Id 2 passes CursorWindow.CREATOR to w1_2.s, and the result is cast to a
                        // CursorWindow array.
                        case 2: windows = (CursorWindow[]) w1_2.s(parcel, header, CursorWindow.CREATOR); break;
                        case 3: intField3 = w1_2.P(header, parcel); break;
                        case 4: metadata = w1_2.j(header, parcel); break;
                        case 1000: intField1000 = w1_2.P(header, parcel); break;
                        default: w1_2.V(header, parcel); break;
                    }
                }
                w1_2.x(end, parcel);
                // The constructor takes the int from id 1000 first, then ids 1 to 4 in order.
                DataHolder holder = new DataHolder(intField1000, columns, windows, intField3, metadata);
                // holder.c is replaced with a new Bundle that maps each string in holder.b to its
                // index. For example, {"id","name"} gives id to 0 and name to 1. A repeated string
                // keeps its last index, because putInt overwrites.
                holder.c = new Bundle();
                for (int column = 0; column < holder.b.length; column++) {
                    Bundle columnIndices = holder.c;
                    String columnName = holder.b[column];
                    columnIndices.putInt(columnName, column);
                }
                int windowIndex = 0;
                // One slot is allocated per element of holder.d, and the loop below fills every
                // slot in index order.
                holder.g = new int[holder.d.length];
                int rowOffset = 0;
                // Record the starting row of each window
                while (windowIndex < holder.d.length) {
                    holder.g[windowIndex] = rowOffset;
                    // Because startDelta is rowOffset minus the start position, the new rowOffset
                    // always equals this element's start position plus its row count. For example,
                    // elements starting at 0 with 10 rows and at 8 with 5 rows give slots 0 and
                    // 10, and the offset ends at 13, that is 10 + 5 - 2.
                    int startDelta = rowOffset - holder.d[windowIndex].getStartPosition();
                    rowOffset += holder.d[windowIndex].getNumRows() - startDelta;
                    windowIndex++;
                }
                return holder;
            }
            case 25: {
                int end = w1_2.X(parcel);
                String stringField2 = null;
                int intField1 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    // An if-chain stands in for a switch. Id 1 is read as an int, id 2 falls to
                    // the final else as a string, and any other id goes to w1_2.V.
                    if (fieldId == 1) {
                        intField1 = w1_2.P(header, parcel);
                    } else if (fieldId != 2) {
                        w1_2.V(header, parcel);
                    } else {
                        stringField2 = w1_2.p(header, parcel);
                    }
                }
                w1_2.x(end, parcel);
                // Arguments follow ids 1 and 2 in order. An absent string is passed as null.
                return new ClientIdentity(intField1, stringField2);
            }
            case 26: {
                int end = w1_2.X(parcel);
                int intField1 = 0;
                ArrayList invocations = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    // The same if-chain shape: id 1 is an int, id 2 is a list built through
                    // MethodInvocation.CREATOR, and anything else goes to w1_2.V.
                    if (fieldId == 1) {
                        intField1 = w1_2.P(header, parcel);
                    } else if (fieldId != 2) {
                        w1_2.V(header, parcel);
                    } else {
                        invocations = w1_2.t(parcel, header, MethodInvocation.CREATOR);
                    }
                }
                w1_2.x(end, parcel);
                // A parcel without id 2 yields TelemetryData with a null list rather than an empty
                // one.
                return new TelemetryData(intField1, invocations);
            }
            case 27: {
                int end = w1_2.X(parcel);
                int intField1 = 0;
                int intField2 = 0;
                int intField3 = 0;
                long longField4 = 0;
                long longField5 = 0;
                String stringField6 = null;
                String stringField7 = null;
                int intField8 = 0;
                // Id 9 defaults to -1, unlike the other ints here, which default to 0. A parcel
                // lacking it builds the MethodInvocation with -1 in the last argument.
                int intField9 = -1;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1: intField1 = w1_2.P(header, parcel); break;
                        case 2: intField2 = w1_2.P(header, parcel); break;
                        case 3: intField3 = w1_2.P(header, parcel); break;
                        case 4: longField4 = w1_2.Q(header, parcel); break;
                        case 5: longField5 = w1_2.Q(header, parcel); break;
                        case 6: stringField6 = w1_2.p(header, parcel); break;
                        case 7: stringField7 = w1_2.p(header, parcel); break;
                        case 8: intField8 = w1_2.P(header, parcel); break;
                        case 9: intField9 = w1_2.P(header, parcel); break;
                        default: w1_2.V(header, parcel); break;
                    }
                }
                w1_2.x(end, parcel);
                // Arguments follow ids 1 to 9 in order: three ints, two longs, two strings and two
                // ints.
                return new MethodInvocation(intField1, intField2, intField3, longField4, longField5, stringField6, stringField7, intField8, intField9);
            }
            case 28: {
                int end = w1_2.X(parcel);
                Account account = null;
                int intField3 = 0;
                int intField1 = 0;
                GoogleSignInAccount signInAccount = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    switch (fieldId) {
                        // Ids 1 and 3 are ints, id 2 is an Account and id 4 is a
                        // GoogleSignInAccount, both read through their CREATORs.
                        case 1: intField1 = w1_2.P(header, parcel); break;
                        case 2: account = (Account) w1_2.o(parcel, header, Account.CREATOR); break;
                        case 3: intField3 = w1_2.P(header, parcel); break;
                        case 4: signInAccount = (GoogleSignInAccount) w1_2.o(parcel, header, GoogleSignInAccount.CREATOR); break;
                        default: w1_2.V(header, parcel); break;
                    }
                }
                w1_2.x(end, parcel);
                // Arguments follow ids 1 to 4 in order.
                return new zat(intField1, account, intField3, signInAccount);
            }
            // Every kind other than 0 to 28 lands here and is decoded with this layout into a zav.
            // An unexpected kind does not raise an error at this point.
            default: {
                int end = w1_2.X(parcel);
                boolean boolField4 = false;
                boolean boolField5 = false;
                int intField1 = 0;
                IBinder binder = null;
                ConnectionResult connectionResult = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    switch (fieldId) {
                        // Ids 1 to 5 are read: an int, an IBinder, a nested ConnectionResult via
                        // its CREATOR, and two booleans.
                        case 1: intField1 = w1_2.P(header, parcel); break;
                        case 2: binder = w1_2.O(header, parcel); break;
                        case 3: connectionResult = (ConnectionResult) w1_2.o(parcel, header, ConnectionResult.CREATOR); break;
                        case 4: boolField4 = w1_2.M(header, parcel); break;
                        case 5: boolField5 = w1_2.M(header, parcel); break;
                        default: w1_2.V(header, parcel); break;
                    }
                }
                w1_2.x(end, parcel);
                // Arguments follow ids 1 to 5 in order.
                return new zav(intField1, binder, connectionResult, boolField4, boolField5);
            }
        }
    }

    @Override
    public final Object[] newArray(int size) {
        switch (kind) {
            case 0:
                return new TextInformationFrame[size];
            case 1:
                return new UrlLinkFrame[size];
            case 2:
                return new MdtaMetadataEntry[size];
            case 3:
                return new MotionPhotoMetadata[size];
            case 4:
                return new SmtaMetadataEntry[size];
            case 5:
                return new RemoteMessage[size];
            case 6:
                return new PrivateCommand[size];
            case 7:
                return new SpliceInsertCommand[size];
            case 8:
                return new SpliceNullCommand[size];
            case 9:
                return new SpliceScheduleCommand[size];
            case 10:
                return new TimeSignalCommand[size];
            case 11:
                return new VorbisComment[size];
            case 12:
                return new GoogleSignInAccount[size];
            case 13:
                return new GoogleSignInOptions[size];
            case 14:
                return new DownloadRequest[size];
            case 15:
                return new StreamKey[size];
            case 16:
                return new GoogleSignInOptionsExtensionParcelable[size];
            case 17:
                return new Requirements[size];
            case 18:
                return new ConnectionResult[size];
            case 19:
                return new Feature[size];
            case 20:
                return new zzo[size];
            case 21:
                return new zzq[size];
            case 22:
                return new zzs[size];
            case 23:
                return new BitmapTeleporter[size];
            case 24:
                return new DataHolder[size];
            case 25:
                return new ClientIdentity[size];
            case 26:
                return new TelemetryData[size];
            case 27:
                return new MethodInvocation[size];
            case 28:
                return new zat[size];
            default:
                // This matches the default branch of createFromParcel, so any out-of-range kind
                // gets zav arrays, consistent with the objects it decodes.
                return new zav[size];
        }
    }
}
