/*
 * Rebuilds Google Play services and FIDO objects from an Android Parcel, and the integer given at
 * construction decides which of twenty-nine classes comes back. For most types createFromParcel
 * gets an end position from the object header through ParcelReader, then loops over field records
 * until it reaches that position. Each record starts with an int header whose low 16 bits pick the
 * field, the matching ParcelReader method reads the payload, and ids it does not know are skipped.
 * After the loop the end position is checked and the collected values go to the target's
 * constructor. Two types instead read a bare string and look up an enum constant, and one passes
 * the parcel to its own constructor; newArray returns an array of whichever class the same type
 * selects.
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

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.internal.GoogleSignInOptionsExtensionParcelable;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.data.BitmapTeleporter;
import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.common.images.WebImage;
import com.google.android.gms.common.internal.AuthAccountRequest;
import com.google.android.gms.common.internal.BinderWrapper;
import com.google.android.gms.common.internal.ClientIdentity;
import com.google.android.gms.common.internal.GetServiceRequest;
import com.google.android.gms.common.internal.ResolveAccountRequest;
import com.google.android.gms.common.internal.ResolveAccountResponse;
import com.google.android.gms.common.internal.SignInButtonConfig;
import com.google.android.gms.common.internal.zzb;
import com.google.android.gms.common.internal.zzr;
import com.google.android.gms.common.server.FavaDiagnosticsEntity;
import com.google.android.gms.common.server.converter.StringToIntConverter;
import com.google.android.gms.common.server.converter.zaa;
import com.google.android.gms.common.server.response.FastJsonResponse$Field;
import com.google.android.gms.common.server.response.SafeParcelResponse;
import com.google.android.gms.common.server.response.zak;
import com.google.android.gms.common.server.response.zal;
import com.google.android.gms.common.server.response.zam;
import com.google.android.gms.common.stats.WakeLockEvent;
import com.google.android.gms.common.zzk;
import com.google.android.gms.fido.common.Transport;
import com.google.android.gms.fido.fido2.api.common.Attachment;
import com.google.android.gms.fido.fido2.api.common.TokenBinding;

import java.util.ArrayList;
import java.util.HashMap;

import p2.TransportNotSupportedException;
import app.fido.AttachmentNotSupportedException;
import parcel.ParcelReader;

/**
 * Implements the raw Parcelable.Creator, so both methods return Object and callers cast to the
 * class the type selects; a separate instance is needed for each target class, each holding its
 * own type value.
 */
public final class TypedParcelCreator implements Parcelable.Creator {
    /**
     * Selects the target class in both methods: 0 to 28 each name one class, and any other value,
     * negative ones included, falls to the default branch that builds a TokenBinding. Being final,
     * it ties an instance to one class for its whole life.
     */
    public final int type;

    /**
     * Stores the selector without a range check; an out-of-range type raises no error here but
     * selects TokenBinding in both methods.
     */
    public TypedParcelCreator(int type) {
        this.type = type;
    } 

    /**
     * Reads one object from the parcel's current position and leaves the position after it. In the
     * field loops a repeated id keeps its last value, an id that never appears leaves its local at
     * the initial value, and unknown ids are skipped, so a parcel carrying extra fields still
     * reads. The id is the low 16 bits of the header: the (char) cast and the 65535 mask used in
     * different branches give the same number, e.g. a header of 0x00100003 selects field 3.
     */
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Shared by the branches that store a version in the parcel (id 1 for several types, id
        // 1000 for Status and DataHolder). Every branch returns, so one call only writes it for
        // one type, and its starting 0 stands when the version field is absent.
        int versionCode = 0;
        // Each case below ends in a return or a throw, so no branch runs on into the next.
        switch (this.type) {
            case 0:
                // The returned int is the absolute parcel position where this object's fields end;
                // the loop reads records while the position is still below it.
                int end0 = ParcelReader.validateObjectHeader(parcel);
                int extensionVersion = 0;
                int extensionType = 0;
                Bundle bundle = null;
                while (parcel.dataPosition() < end0) {
                    int header = parcel.readInt();
                    // Only the low 16 bits choose the branch, but the full header is still passed
                    // to each ParcelReader call, which needs it to read the payload.
                    int field = (char) header;
                    if (field == 1) {
                        extensionVersion = ParcelReader.readInt(header, parcel);
                    } else if (field == 2) {
                        extensionType = ParcelReader.readInt(header, parcel);
                    } else if (field != 3) {
                        ParcelReader.skipUnknownField(header, parcel);
                    } else {
                        bundle = ParcelReader.createBundle(header, parcel);
                    }
                }
                // Given the same end position after the loop, which stops once the position is at
                // or beyond end; a last payload that runs past end leaves the position beyond it,
                // and this call receives end to compare against.
                ParcelReader.ensureAtEnd(end0, parcel);
                // An absent id 3 passes a null Bundle, and absent ids 1 and 2 pass 0.
                return new GoogleSignInOptionsExtensionParcelable(extensionVersion, extensionType, bundle);
            // Twelve fields with ids 1 to 12: an int version, strings for most ids, a Uri at 6, a
            // long at 8 and a Scope list at 10.
            case 1:
                int end1 = ParcelReader.validateObjectHeader(parcel);
                int accountVersion = 0;
                String accountId = null;
                String idToken = null;
                String email = null;
                String displayName = null;
                Uri photoUrl = null;
                String serverAuthCode = null;
                long expirationTime = 0;
                String obfuscatedId = null;
                // A raw ArrayList whose elements come from Scope.CREATOR; it stays null when id 10
                // is absent.
                ArrayList grantedScopes = null;
                String givenName = null;
                String familyName = null;
                while (parcel.dataPosition() < end1) {
                    int header = parcel.readInt();
                    // Fields may come in any order; the switch drops each into its local, and the
                    // constructor call below sets the argument order whatever the parcel order
                    // was.
                    switch ((char) header) {
                        case 1:
                            accountVersion = ParcelReader.readInt(header, parcel);
                            break;
                        case 2:
                            accountId = ParcelReader.createString(header, parcel);
                            break;
                        case 3:
                            idToken = ParcelReader.createString(header, parcel);
                            break;
                        case 4:
                            email = ParcelReader.createString(header, parcel);
                            break;
                        case 5:
                            displayName = ParcelReader.createString(header, parcel);
                            break;
                        case 6:
                            // Nested objects are read through their class's CREATOR, and these
                            // calls take (parcel, header, creator), the reverse of the (header,
                            // parcel) order of the scalar readers.
                            photoUrl = (Uri) ParcelReader.createParcelable(parcel, header, Uri.CREATOR);
                            break;
                        case 7:
                            serverAuthCode = ParcelReader.createString(header, parcel);
                            break;
                        case 8:
                            // Read as a 64-bit long; it stays 0 when id 8 is absent.
                            expirationTime = ParcelReader.readLong(header, parcel);
                            break;
                        case 9:
                            obfuscatedId = ParcelReader.createString(header, parcel);
                            break;
                        case 10:
                            // Same list reader as in the options branch below, so both types carry
                            // scopes in the same form.
                            grantedScopes = ParcelReader.createTypedList(parcel, header, Scope.CREATOR);
                            break;
                        case 11:
                            givenName = ParcelReader.createString(header, parcel);
                            break;
                        case 12:
                            familyName = ParcelReader.createString(header, parcel);
                            break;
                        default:
                            ParcelReader.skipUnknownField(header, parcel);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(end1, parcel);
                // The twelve values go to the constructor in id order, from the version at 1 to
                // the family name at 12.
                return new GoogleSignInAccount(accountVersion, accountId, idToken, email, displayName, photoUrl, serverAuthCode, expirationTime, obfuscatedId, grantedScopes, givenName, familyName);
            // Nine ids: version, Scope list, Account, three flags at 4 to 6, two strings at 7 and
            // 8, and an extension list at 9.
            case 2:
                int end2 = ParcelReader.validateObjectHeader(parcel);
                int optionsVersion = 0;
                ArrayList requestedScopes = null;
                Account account = null;
                String serverClientId = null;
                String hostedDomain = null;
                ArrayList extensions = null;
                // Each flag starts false and stays so when its id is absent.
                boolean serverAuthCodeRequested = false;
                boolean forceCodeForRefreshToken = false;
                boolean idTokenRequested = false;
                while (parcel.dataPosition() < end2) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            optionsVersion = ParcelReader.readInt(header, parcel);
                            break;
                        case 2:
                            requestedScopes = ParcelReader.createTypedList(parcel, header, Scope.CREATOR);
                            break;
                        case 3:
                            account = (Account) ParcelReader.createParcelable(parcel, header, Account.CREATOR);
                            break;
                        case 4:
                            // Id 4 is the id-token flag even though its local is declared after
                            // the other two flags; the constructor takes the three flags in 4, 5,
                            // 6 order.
                            idTokenRequested = ParcelReader.readBoolean(header, parcel);
                            break;
                        case 5:
                            serverAuthCodeRequested = ParcelReader.readBoolean(header, parcel);
                            break;
                        case 6:
                            forceCodeForRefreshToken = ParcelReader.readBoolean(header, parcel);
                            break;
                        case 7:
                            serverClientId = ParcelReader.createString(header, parcel);
                            break;
                        case 8:
                            hostedDomain = ParcelReader.createString(header, parcel);
                            break;
                        case 9:
                            // Each element is read through
                            // GoogleSignInOptionsExtensionParcelable.CREATOR, which gives objects
                            // of the same class that type 0 builds.
                            extensions = ParcelReader.createTypedList(parcel, header, GoogleSignInOptionsExtensionParcelable.CREATOR);
                            break;
                        default:
                            ParcelReader.skipUnknownField(header, parcel);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(end2, parcel);
                // extensions are keyed by their type
                HashMap extensionsByType = new HashMap();
                // With no id 9 the map stays empty rather than null, so the constructor always
                // gets a map.
                if (extensions != null) {
                    for (GoogleSignInOptionsExtensionParcelable extension : (ArrayList<GoogleSignInOptionsExtensionParcelable>) extensions) {
                        // Two extensions with the same getType() value leave only the later one;
                        // e.g. types [1, 1, 2] give a map of two entries holding the second type-1
                        // extension.
                        extensionsByType.put(extension.getType(), extension);
                    }
                }
                // The map takes the list's place as the last argument; the ids run 1, 2, 3, 4, 5,
                // 6, 7, 8 and then the map.
                return new GoogleSignInOptions(optionsVersion, requestedScopes, account, idTokenRequested, serverAuthCodeRequested, forceCodeForRefreshToken, serverClientId, hostedDomain, extensionsByType);
            case 3:
                int end3 = ParcelReader.validateObjectHeader(parcel);
                String scopeUri = null;
                int scopeVersion = 0;
                while (parcel.dataPosition() < end3) {
                    int header = parcel.readInt();
                    int field = (char) header;
                    // Id 1 is the int version and id 2 the URI string; the locals are declared in
                    // the opposite order, but only the ids decide what goes where.
                    if (field == 1) {
                        scopeVersion = ParcelReader.readInt(header, parcel);
                    } else if (field == 2) {
                        scopeUri = ParcelReader.createString(header, parcel);
                    } else {
                        ParcelReader.skipUnknownField(header, parcel);
                    }
                }
                ParcelReader.ensureAtEnd(end3, parcel);
                // With no id 2 the Scope gets a null string.
                return new Scope(scopeVersion, scopeUri);
            case 4:
                int end4 = ParcelReader.validateObjectHeader(parcel);
                int statusCode = 0;
                String statusMessage = null;
                PendingIntent pendingIntent = null;
                while (parcel.dataPosition() < end4) {
                    int header = parcel.readInt();
                    int field = (char) header;
                    // Status spreads its fields over ids 1, 2, 3 and 1000.
                    if (field == 1) {
                        statusCode = ParcelReader.readInt(header, parcel);
                    } else if (field == 2) {
                        statusMessage = ParcelReader.createString(header, parcel);
                    } else if (field != 3) {
                        // Id 1000 lies outside the 1 to 3 run and carries the version, which goes
                        // into the shared versionCode rather than a local.
                        if (field != 1000) {
                            ParcelReader.skipUnknownField(header, parcel);
                        } else {
                            versionCode = ParcelReader.readInt(header, parcel);
                        }
                    } else {
                        pendingIntent = (PendingIntent) ParcelReader.createParcelable(parcel, header, PendingIntent.CREATOR);
                    }
                }
                ParcelReader.ensureAtEnd(end4, parcel);
                // The version comes first in the constructor although it has the highest id.
                return new Status(versionCode, statusCode, pendingIntent, statusMessage);
            case 5:
                int end5 = ParcelReader.validateObjectHeader(parcel);
                int bitmapType = 0;
                ParcelFileDescriptor parcelFileDescriptor = null;
                while (parcel.dataPosition() < end5) {
                    int header = parcel.readInt();
                    // Masking with 65535 keeps the same low 16 bits the (char) cast keeps in other
                    // branches.
                    int field = 65535 & header;
                    if (field == 1) {
                        // In this layout the version is id 1, not 1000.
                        versionCode = ParcelReader.readInt(header, parcel);
                    } else if (field == 2) {
                        // The file descriptor is read as a nested Parcelable through
                        // ParcelFileDescriptor.CREATOR; it stays null when id 2 is absent.
                        parcelFileDescriptor = (ParcelFileDescriptor) ParcelReader.createParcelable(parcel, header, ParcelFileDescriptor.CREATOR);
                    } else if (field != 3) {
                        ParcelReader.skipUnknownField(header, parcel);
                    } else {
                        bitmapType = ParcelReader.readInt(header, parcel);
                    }
                }
                ParcelReader.ensureAtEnd(end5, parcel);
                // The int from id 3 goes last, after the descriptor.
                return new BitmapTeleporter(versionCode, parcelFileDescriptor, bitmapType);
            case 6:
                int end6 = ParcelReader.validateObjectHeader(parcel);
                Bundle metadata = null;
                CursorWindow[] cursorWindows = null;
                String[] columns = null;
                int holderStatusCode = 0;
                while (parcel.dataPosition() < end6) {
                    int header = parcel.readInt();
                    int field = (char) header;
                    if (field == 1) {
                        // readSize gives the payload length in bytes, and the position right after
                        // it is where the string array starts.
                        int size = ParcelReader.readSize(header, parcel);
                        int dataPosition = parcel.dataPosition();
                        // A zero length gives null columns rather than an empty array.
                        if (size != 0) {
                            columns = parcel.createStringArray();
                            // Jumping to start plus size, rather than keeping wherever
                            // createStringArray stopped, keeps the parcel in step with the
                            // declared length even if the array's own encoding used fewer bytes.
                            parcel.setDataPosition(dataPosition + size);
                        } else {
                            columns = null;
                        }
                    } else if (field == 2) {
                        // Each window comes from CursorWindow.CREATOR; the array stays null when
                        // id 2 is absent.
                        cursorWindows = (CursorWindow[]) ParcelReader.createTypedArray(parcel, header, CursorWindow.CREATOR);
                    } else if (field == 3) {
                        holderStatusCode = ParcelReader.readInt(header, parcel);
                    } else if (field != 4) {
                        // As with Status, id 1000 holds the version and goes into the shared
                        // versionCode.
                        if (field != 1000) {
                            ParcelReader.skipUnknownField(header, parcel);
                        } else {
                            versionCode = ParcelReader.readInt(header, parcel);
                        }
                    } else {
                        metadata = ParcelReader.createBundle(header, parcel);
                    }
                }
                ParcelReader.ensureAtEnd(end6, parcel);
                // The constructor gets the raw values; the index structures below are filled in
                // after it returns.
                DataHolder dataHolder = new DataHolder(versionCode, columns, cursorWindows, holderStatusCode, metadata);
                // index the column names and record the first row of each window
                dataHolder.d = new Bundle();
                // Each entry of c is mapped to its position, e.g. {"name", "age"} gives name→0 and
                // age→1; a repeated name keeps the later index.
                for (int column = 0; column < dataHolder.c.length; column++) {
                    dataHolder.d.putInt(dataHolder.c[column], column);
                }
                // h gets one slot per entry of e, the CursorWindow array.
                dataHolder.h = new int[dataHolder.e.length];
                int windowIndex = 0;
                int rowOffset = 0;
                // The loop ends only through the return once windowIndex passes the last window,
                // so zero windows return at once with an empty h.
                while (true) {
                    CursorWindow[] windows = dataHolder.e;
                    if (windowIndex >= windows.length) {
                        return dataHolder;
                    }
                    // Each slot gets the running total before its own window is added, so h[0] is
                    // always 0.
                    dataHolder.h[windowIndex] = rowOffset;
                    // The added amount cancels the old total, so rowOffset becomes this window's
                    // getStartPosition() + getNumRows(). Example: windows starting at 0 with 10
                    // rows and at 10 with 5 rows give h = [0, 10] and end at 15; if the second
                    // started at 8 instead, h is still [0, 10] but rowOffset ends at 13.
                    rowOffset += windows[windowIndex].getNumRows() - (rowOffset - windows[windowIndex].getStartPosition());
                    windowIndex++;
                }
            case 7:
                int end7 = ParcelReader.validateObjectHeader(parcel);
                Uri imageUrl = null;
                int imageWidth = 0;
                int imageHeight = 0;
                while (parcel.dataPosition() < end7) {
                    int header = parcel.readInt();
                    int field = (char) header;
                    if (field == 1) {
                        // Version at id 1, then the Uri at 2 and two ints at 3 and 4.
                        versionCode = ParcelReader.readInt(header, parcel);
                    } else if (field == 2) {
                        imageUrl = (Uri) ParcelReader.createParcelable(parcel, header, Uri.CREATOR);
                    } else if (field == 3) {
                        imageWidth = ParcelReader.readInt(header, parcel);
                    } else if (field != 4) {
                        ParcelReader.skipUnknownField(header, parcel);
                    } else {
                        imageHeight = ParcelReader.readInt(header, parcel);
                    }
                }
                ParcelReader.ensureAtEnd(end7, parcel);
                // An absent width or height is passed as 0.
                return new WebImage(versionCode, imageUrl, imageWidth, imageHeight);
            case 8:
                int end8 = ParcelReader.validateObjectHeader(parcel);
                Account requestAccount = null;
                // Integer objects rather than ints, so an absent id 4 or 5 leaves null rather than
                // 0.
                Integer oauthPolicy = null;
                Integer policyAction = null;
                Scope[] requestScopes = null;
                IBinder accountAccessor = null;
                int requestVersion = 0;
                while (parcel.dataPosition() < end8) {
                    int header = parcel.readInt();
                    // Same low-16-bit id as the (char) cast elsewhere.
                    int field = 65535 & header;
                    if (field == 1) {
                        requestVersion = ParcelReader.readInt(header, parcel);
                    } else if (field == 2) {
                        // Kept as a raw IBinder and passed on unchanged.
                        accountAccessor = ParcelReader.readIBinder(header, parcel);
                    } else if (field == 3) {
                        // A typed array of Scope objects built through Scope.CREATOR.
                        requestScopes = (Scope[]) ParcelReader.createTypedArray(parcel, header, Scope.CREATOR);
                    } else if (field == 4) {
                        oauthPolicy = ParcelReader.readIntegerObject(header, parcel);
                    } else if (field == 5) {
                        policyAction = ParcelReader.readIntegerObject(header, parcel);
                    } else if (field != 6) {
                        ParcelReader.skipUnknownField(header, parcel);
                    } else {
                        // Id 6 is the Account, which the constructor takes last.
                        requestAccount = (Account) ParcelReader.createParcelable(parcel, header, Account.CREATOR);
                    }
                }
                ParcelReader.ensureAtEnd(end8, parcel);
                // Arguments follow the ids 1 to 6 in order.
                return new AuthAccountRequest(requestVersion, accountAccessor, requestScopes, oauthPolicy, policyAction, requestAccount);
            case 9:
                int end9 = ParcelReader.validateObjectHeader(parcel);
                int clientUid = 0;
                String clientPackage = null;
                while (parcel.dataPosition() < end9) {
                    int header = parcel.readInt();
                    int field = (char) header;
                    if (field == 1) {
                        // Id 1 is an int and id 2 a string; anything else is skipped.
                        clientUid = ParcelReader.readInt(header, parcel);
                    } else if (field == 2) {
                        clientPackage = ParcelReader.createString(header, parcel);
                    } else {
                        ParcelReader.skipUnknownField(header, parcel);
                    }
                }
                ParcelReader.ensureAtEnd(end9, parcel);
                // An absent package string is passed as null.
                return new ClientIdentity(clientUid, clientPackage);
            case 10:
                int end10 = ParcelReader.validateObjectHeader(parcel);
                GoogleSignInAccount signInAccountHint = null;
                Account resolveAccount = null;
                int sessionId = 0;
                int resolveVersion = 0;
                while (parcel.dataPosition() < end10) {
                    int header = parcel.readInt();
                    // Same low-16-bit id as the (char) cast elsewhere.
                    int field = 65535 & header;
                    if (field == 1) {
                        resolveVersion = ParcelReader.readInt(header, parcel);
                    } else if (field == 2) {
                        resolveAccount = (Account) ParcelReader.createParcelable(parcel, header, Account.CREATOR);
                    } else if (field == 3) {
                        sessionId = ParcelReader.readInt(header, parcel);
                    } else if (field != 4) {
                        ParcelReader.skipUnknownField(header, parcel);
                    } else {
                        // The nested account is read through GoogleSignInAccount.CREATOR; it stays
                        // null when id 4 is absent.
                        signInAccountHint = (GoogleSignInAccount) ParcelReader.createParcelable(parcel, header, GoogleSignInAccount.CREATOR);
                    }
                }
                ParcelReader.ensureAtEnd(end10, parcel);
                // The four values go in id order.
                return new ResolveAccountRequest(resolveVersion, resolveAccount, sessionId, signInAccountHint);
            case 11:
                int end11 = ParcelReader.validateObjectHeader(parcel);
                ConnectionResult connectionResult = null;
                IBinder responseAccessor = null;
                int responseVersion = 0;
                boolean saveDefaultAccount = false;
                boolean fromCrossClientAuth = false;
                while (parcel.dataPosition() < end11) {
                    int header = parcel.readInt();
                    int field = (char) header;
                    if (field == 1) {
                        responseVersion = ParcelReader.readInt(header, parcel);
                    } else if (field == 2) {
                        // Kept as a raw IBinder.
                        responseAccessor = ParcelReader.readIBinder(header, parcel);
                    } else if (field == 3) {
                        // The nested result is read through ConnectionResult.CREATOR, whose class
                        // type 24 builds here.
                        connectionResult = (ConnectionResult) ParcelReader.createParcelable(parcel, header, ConnectionResult.CREATOR);
                    } else if (field == 4) {
                        saveDefaultAccount = ParcelReader.readBoolean(header, parcel);
                    } else if (field != 5) {
                        ParcelReader.skipUnknownField(header, parcel);
                    } else {
                        // Id 5 is the second flag; both flags start false.
                        fromCrossClientAuth = ParcelReader.readBoolean(header, parcel);
                    }
                }
                ParcelReader.ensureAtEnd(end11, parcel);
                // The five values go in id order.
                return new ResolveAccountResponse(responseVersion, responseAccessor, connectionResult, saveDefaultAccount, fromCrossClientAuth);
            case 12:
                int end12 = ParcelReader.validateObjectHeader(parcel);
                int buttonSize = 0;
                int colorScheme = 0;
                Scope[] buttonScopes = null;
                while (parcel.dataPosition() < end12) {
                    int header = parcel.readInt();
                    int field = (char) header;
                    if (field == 1) {
                        // Version at id 1, written to the shared versionCode.
                        versionCode = ParcelReader.readInt(header, parcel);
                    } else if (field == 2) {
                        buttonSize = ParcelReader.readInt(header, parcel);
                    } else if (field == 3) {
                        colorScheme = ParcelReader.readInt(header, parcel);
                    } else if (field != 4) {
                        ParcelReader.skipUnknownField(header, parcel);
                    } else {
                        // Id 4 holds a typed Scope array.
                        buttonScopes = (Scope[]) ParcelReader.createTypedArray(parcel, header, Scope.CREATOR);
                    }
                }
                ParcelReader.ensureAtEnd(end12, parcel);
                // Absent ints pass 0 and an absent array passes null.
                return new SignInButtonConfig(versionCode, buttonSize, colorScheme, buttonScopes);
            case 13:
                // No header loop here: BinderWrapper's constructor gets the parcel and reads from
                // its current position, so the layout is wholly up to that constructor.
                return new BinderWrapper(parcel);
            case 14:
                int end14 = ParcelReader.validateObjectHeader(parcel);
                Feature[] features = null;
                Bundle extras = null;
                while (parcel.dataPosition() < end14) {
                    int header = parcel.readInt();
                    int field = (char) header;
                    if (field == 1) {
                        // Id 1 is a Bundle and id 2 a Feature array; the constructor takes them in
                        // that order.
                        extras = ParcelReader.createBundle(header, parcel);
                    } else if (field == 2) {
                        features = (Feature[]) ParcelReader.createTypedArray(parcel, header, Feature.CREATOR);
                    } else {
                        ParcelReader.skipUnknownField(header, parcel);
                    }
                }
                ParcelReader.ensureAtEnd(end14, parcel);
                // Either argument is null when its id is absent.
                return new zzb(extras, features);
            case 15:
                int end15 = ParcelReader.validateObjectHeader(parcel);
                Bundle extraArgs = null;
                String callingPackage = null;
                Feature[] defaultFeatures = null;
                Feature[] apiFeatures = null;
                IBinder serviceAccessor = null;
                Scope[] serviceScopes = null;
                Account clientAccount = null;
                boolean requestingTelemetry = false;
                int serviceId = 0;
                int clientLibraryVersion = 0;
                int serviceVersion = 0;
                while (parcel.dataPosition() < end15) {
                    int header = parcel.readInt();
                    // The switch uses the same low 16 bits as the other branches.
                    switch ((char) header) {
                        case 1:
                            serviceVersion = ParcelReader.readInt(header, parcel);
                            break;
                        case 2:
                            serviceId = ParcelReader.readInt(header, parcel);
                            break;
                        case 3:
                            clientLibraryVersion = ParcelReader.readInt(header, parcel);
                            break;
                        case 4:
                            callingPackage = ParcelReader.createString(header, parcel);
                            break;
                        case 5:
                            serviceAccessor = ParcelReader.readIBinder(header, parcel);
                            break;
                        case 6:
                            serviceScopes = (Scope[]) ParcelReader.createTypedArray(parcel, header, Scope.CREATOR);
                            break;
                        case 7:
                            extraArgs = ParcelReader.createBundle(header, parcel);
                            break;
                        case 8:
                            clientAccount = (Account) ParcelReader.createParcelable(parcel, header, Account.CREATOR);
                            break;
                        // Id 9 shares the default label, so a field 9 is read past and dropped
                        // like any unknown id; the labels after default still match normally,
                        // since their order in the source does not change which one is chosen.
                        case 9:
                        default:
                            ParcelReader.skipUnknownField(header, parcel);
                            break;
                        case 10:
                            defaultFeatures = (Feature[]) ParcelReader.createTypedArray(parcel, header, Feature.CREATOR);
                            break;
                        case 11:
                            apiFeatures = (Feature[]) ParcelReader.createTypedArray(parcel, header, Feature.CREATOR);
                            break;
                        case 12:
                            requestingTelemetry = ParcelReader.readBoolean(header, parcel);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(end15, parcel);
                // Eleven values go to the constructor in id order, and id 9 has no slot.
                return new GetServiceRequest(serviceVersion, serviceId, clientLibraryVersion, callingPackage, serviceAccessor, serviceScopes, extraArgs, clientAccount, defaultFeatures, apiFeatures, requestingTelemetry);
            case 16:
                int end16 = ParcelReader.validateObjectHeader(parcel);
                int storedValue = 0;
                while (parcel.dataPosition() < end16) {
                    int header = parcel.readInt();
                    // Only id 1 is kept; every other id is skipped, and if id 1 appears twice the
                    // later value wins.
                    if ((65535 & header) != 1) {
                        ParcelReader.skipUnknownField(header, parcel);
                    } else {
                        storedValue = ParcelReader.readInt(header, parcel);
                    }
                }
                ParcelReader.ensureAtEnd(end16, parcel);
                // An absent id 1 passes 0.
                return new zzr(storedValue);
            case 17:
                int end17 = ParcelReader.validateObjectHeader(parcel);
                StringToIntConverter stringToIntConverter = null;
                while (parcel.dataPosition() < end17) {
                    int header = parcel.readInt();
                    int field = (char) header;
                    if (field == 1) {
                        // Version at id 1, written to the shared versionCode.
                        versionCode = ParcelReader.readInt(header, parcel);
                    } else if (field != 2) {
                        ParcelReader.skipUnknownField(header, parcel);
                    } else {
                        // The nested converter is read through StringToIntConverter.CREATOR.
                        stringToIntConverter = (StringToIntConverter) ParcelReader.createParcelable(parcel, header, StringToIntConverter.CREATOR);
                    }
                }
                ParcelReader.ensureAtEnd(end17, parcel);
                // Either the converter or the version may be missing, passing null or 0.
                return new zaa(versionCode, stringToIntConverter);
            case 18:
                int end18 = ParcelReader.validateObjectHeader(parcel);
                String key = null;
                FastJsonResponse$Field jsonField = null;
                while (parcel.dataPosition() < end18) {
                    int header = parcel.readInt();
                    int field = (char) header;
                    if (field == 1) {
                        // Version at id 1.
                        versionCode = ParcelReader.readInt(header, parcel);
                    } else if (field == 2) {
                        key = ParcelReader.createString(header, parcel);
                    } else if (field != 3) {
                        ParcelReader.skipUnknownField(header, parcel);
                    } else {
                        // The nested entry is read through FastJsonResponse$Field.CREATOR.
                        jsonField = (FastJsonResponse$Field) ParcelReader.createParcelable(parcel, header, FastJsonResponse$Field.CREATOR);
                    }
                }
                ParcelReader.ensureAtEnd(end18, parcel);
                // The constructor takes version, key string, then the nested entry, in id order.
                return new zam(versionCode, key, jsonField);
            case 19:
                int end19 = ParcelReader.validateObjectHeader(parcel);
                String rootClassName = null;
                ArrayList classEntries = null;
                while (parcel.dataPosition() < end19) {
                    int header = parcel.readInt();
                    int field = (char) header;
                    if (field == 1) {
                        // Version at id 1.
                        versionCode = ParcelReader.readInt(header, parcel);
                    } else if (field == 2) {
                        // Elements come from zal.CREATOR; with this branch and the next, a zak
                        // holds a list of zal, and each zal a list of zam.
                        classEntries = ParcelReader.createTypedList(parcel, header, zal.CREATOR);
                    } else if (field != 3) {
                        ParcelReader.skipUnknownField(header, parcel);
                    } else {
                        rootClassName = ParcelReader.createString(header, parcel);
                    }
                }
                ParcelReader.ensureAtEnd(end19, parcel);
                // The string from id 3 goes before the list from id 2.
                return new zak(versionCode, rootClassName, classEntries);
            case 20:
                int end20 = ParcelReader.validateObjectHeader(parcel);
                String entryClassName = null;
                ArrayList fieldEntries = null;
                while (parcel.dataPosition() < end20) {
                    int header = parcel.readInt();
                    int field = (char) header;
                    if (field == 1) {
                        // Version at id 1.
                        versionCode = ParcelReader.readInt(header, parcel);
                    } else if (field == 2) {
                        entryClassName = ParcelReader.createString(header, parcel);
                    } else if (field != 3) {
                        ParcelReader.skipUnknownField(header, parcel);
                    } else {
                        // Elements come from zam.CREATOR, whose class type 18 builds here.
                        fieldEntries = ParcelReader.createTypedList(parcel, header, zam.CREATOR);
                    }
                }
                ParcelReader.ensureAtEnd(end20, parcel);
                // The three values go in id order.
                return new zal(versionCode, entryClassName, fieldEntries);
            case 21:
                int end21 = ParcelReader.validateObjectHeader(parcel);
                Parcel dataParcel = null;
                zak mapping = null;
                while (parcel.dataPosition() < end21) {
                    int header = parcel.readInt();
                    int field = (char) header;
                    if (field == 1) {
                        versionCode = ParcelReader.readInt(header, parcel);
                    } else if (field == 2) {
                        // readSize gives the byte length of the nested data that follows.
                        int size = ParcelReader.readSize(header, parcel);
                        int dataPosition = parcel.dataPosition();
                        if (size != 0) {
                            // Parcel.obtain gives a fresh Parcel, and appendFrom copies size raw
                            // bytes starting at dataPosition into it, so the response gets its own
                            // parcel holding those bytes.
                            dataParcel = Parcel.obtain();
                            dataParcel.appendFrom(parcel, dataPosition, size);
                            // Moving the outer parcel to start plus size puts it after the copied
                            // bytes, so the next header is read from the right place.
                            parcel.setDataPosition(dataPosition + size);
                        } else {
                            // A zero length gives no nested parcel at all.
                            dataParcel = null;
                        }
                    } else if (field != 3) {
                        ParcelReader.skipUnknownField(header, parcel);
                    } else {
                        // The nested mapping is read through zak.CREATOR, whose class type 19
                        // builds here.
                        mapping = (zak) ParcelReader.createParcelable(parcel, header, zak.CREATOR);
                    }
                }
                ParcelReader.ensureAtEnd(end21, parcel);
                // The constructor gets the version, the copied parcel and the mapping.
                return new SafeParcelResponse(versionCode, dataParcel, mapping);
            case 22:
                int end22 = ParcelReader.validateObjectHeader(parcel);
                int diagnosticsValue = 0;
                String diagnosticsTag = null;
                while (parcel.dataPosition() < end22) {
                    int header = parcel.readInt();
                    int field = (char) header;
                    if (field == 1) {
                        // Version at id 1.
                        versionCode = ParcelReader.readInt(header, parcel);
                    } else if (field == 2) {
                        diagnosticsTag = ParcelReader.createString(header, parcel);
                    } else if (field != 3) {
                        ParcelReader.skipUnknownField(header, parcel);
                    } else {
                        // Id 3 is an int, id 2 a string; the constructor takes the int first.
                        diagnosticsValue = ParcelReader.readInt(header, parcel);
                    }
                }
                ParcelReader.ensureAtEnd(end22, parcel);
                // An absent id 2 passes null and an absent id 3 passes 0.
                return new FavaDiagnosticsEntity(versionCode, diagnosticsValue, diagnosticsTag);
            case 23:
                int end23 = ParcelReader.validateObjectHeader(parcel);
                int wakeLockType = 0;
                int eventType = 0;
                long timeMillis = 0;
                long elapsedRealtime = 0;
                long timeout = 0;
                boolean acquiredWithTimeout = false;
                String eventKey = null;
                ArrayList<String> callingPackages = null;
                String secondaryWakeLockName = null;
                String hostPackage = null;
                String codePackage = null;
                String wakeLockName = null;
                float beginPowerPercentage = 0.0f;
                int deviceState = 0;
                while (parcel.dataPosition() < end23) {
                    int header = parcel.readInt();
                    // Ids 3, 7 and 9 have no case and fall to the default skip, as does any id
                    // above 18.
                    switch ((char) header) {
                        case 1:
                            versionCode = ParcelReader.readInt(header, parcel);
                            break;
                        case 2:
                            timeMillis = ParcelReader.readLong(header, parcel);
                            break;
                        case 4:
                            wakeLockName = ParcelReader.createString(header, parcel);
                            break;
                        case 5:
                            wakeLockType = ParcelReader.readInt(header, parcel);
                            break;
                        case 6:
                            // Same length-then-jump pattern as the DataHolder columns: the list is
                            // read with createStringArrayList and the position is then forced to
                            // start plus size.
                            int size = ParcelReader.readSize(header, parcel);
                            int dataPosition = parcel.dataPosition();
                            if (size != 0) {
                                callingPackages = parcel.createStringArrayList();
                                parcel.setDataPosition(dataPosition + size);
                                break;
                            } else {
                                // A zero length gives null rather than an empty list.
                                callingPackages = null;
                                break;
                            }
                        case 8:
                            elapsedRealtime = ParcelReader.readLong(header, parcel);
                            break;
                        case 10:
                            secondaryWakeLockName = ParcelReader.createString(header, parcel);
                            break;
                        case 11:
                            eventType = ParcelReader.readInt(header, parcel);
                            break;
                        case 12:
                            eventKey = ParcelReader.createString(header, parcel);
                            break;
                        case 13:
                            hostPackage = ParcelReader.createString(header, parcel);
                            break;
                        case 14:
                            deviceState = ParcelReader.readInt(header, parcel);
                            break;
                        case 15:
                            // Id 15 has no ParcelReader reader here: ensureSize is given the
                            // expected 4-byte width, then the float is read straight from the
                            // parcel.
                            ParcelReader.ensureSize(parcel, header, 4);
                            beginPowerPercentage = parcel.readFloat();
                            break;
                        case 16:
                            timeout = ParcelReader.readLong(header, parcel);
                            break;
                        case 17:
                            codePackage = ParcelReader.createString(header, parcel);
                            break;
                        case 18:
                            acquiredWithTimeout = ParcelReader.readBoolean(header, parcel);
                            break;
                        default:
                            ParcelReader.skipUnknownField(header, parcel);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(end23, parcel);
                // Fifteen values go to the constructor in an order unrelated to the ids, e.g.
                // eventType (id 11) third and deviceState (id 14) ninth.
                return new WakeLockEvent(versionCode, timeMillis, eventType, wakeLockName, wakeLockType, callingPackages, eventKey, elapsedRealtime, deviceState, secondaryWakeLockName, hostPackage, beginPowerPercentage, timeout, codePackage, acquiredWithTimeout);
            case 24:
                int end24 = ParcelReader.validateObjectHeader(parcel);
                int errorCode = 0;
                PendingIntent resolution = null;
                String errorMessage = null;
                while (parcel.dataPosition() < end24) {
                    int header = parcel.readInt();
                    int field = (char) header;
                    if (field == 1) {
                        // Version at id 1.
                        versionCode = ParcelReader.readInt(header, parcel);
                    } else if (field == 2) {
                        errorCode = ParcelReader.readInt(header, parcel);
                    } else if (field == 3) {
                        // Id 3 is read through PendingIntent.CREATOR and stays null when absent.
                        resolution = (PendingIntent) ParcelReader.createParcelable(parcel, header, PendingIntent.CREATOR);
                    } else if (field != 4) {
                        ParcelReader.skipUnknownField(header, parcel);
                    } else {
                        errorMessage = ParcelReader.createString(header, parcel);
                    }
                }
                ParcelReader.ensureAtEnd(end24, parcel);
                // The constructor order matches the ids 1 to 4.
                return new ConnectionResult(versionCode, errorCode, resolution, errorMessage);
            case 25:
                int end25 = ParcelReader.validateObjectHeader(parcel);
                String featureName = null;
                int featureVersion = 0;
                // Starts at -1, not 0, so a parcel without id 3 gives -1, which differs from a
                // written 0.
                long featureLongVersion = -1;
                while (parcel.dataPosition() < end25) {
                    int header = parcel.readInt();
                    int field = (char) header;
                    if (field == 1) {
                        featureName = ParcelReader.createString(header, parcel);
                    } else if (field == 2) {
                        featureVersion = ParcelReader.readInt(header, parcel);
                    } else if (field != 3) {
                        ParcelReader.skipUnknownField(header, parcel);
                    } else {
                        // Id 3 is read as a 64-bit long.
                        featureLongVersion = ParcelReader.readLong(header, parcel);
                    }
                }
                ParcelReader.ensureAtEnd(end25, parcel);
                // The name at id 1 goes first, then the int and the long.
                return new Feature(featureName, featureVersion, featureLongVersion);
            case 26:
                int end26 = ParcelReader.validateObjectHeader(parcel);
                String queryPackage = null;
                IBinder certificateBinder = null;
                boolean allowTestKeys = false;
                boolean ignoreTestKeysOverride = false;
                while (parcel.dataPosition() < end26) {
                    int header = parcel.readInt();
                    int field = (char) header;
                    if (field == 1) {
                        queryPackage = ParcelReader.createString(header, parcel);
                    } else if (field == 2) {
                        // Kept as a raw IBinder.
                        certificateBinder = ParcelReader.readIBinder(header, parcel);
                    } else if (field == 3) {
                        allowTestKeys = ParcelReader.readBoolean(header, parcel);
                    } else if (field != 4) {
                        ParcelReader.skipUnknownField(header, parcel);
                    } else {
                        // Both flags start false and stay so when their ids are absent.
                        ignoreTestKeysOverride = ParcelReader.readBoolean(header, parcel);
                    }
                }
                ParcelReader.ensureAtEnd(end26, parcel);
                // The four values go in id order.
                return new zzk(queryPackage, certificateBinder, allowTestKeys, ignoreTestKeysOverride);
            case 27:
                // Not header-framed: the value is one string at the current position, read with no
                // object header or end check.
                String transportName = parcel.readString();
                try {
                    // A linear scan compares the string with each constant's b field and returns
                    // the first equal constant, so two constants with the same b would always
                    // resolve to the earlier one.
                    for (Transport transport : Transport.values()) {
                        if (transportName.equals(transport.b)) {
                            return transport;
                        }
                    }
                    // A string that matches no constant, e.g. "abc", gives the message "Transport
                    // abc not supported".
                    throw new TransportNotSupportedException(String.format("Transport %s not supported", transportName));
                } catch (TransportNotSupportedException e) {
                    throw new RuntimeException(e);
                }
            case 28:
                // Same single-string layout as the Transport branch.
                String attachmentName = parcel.readString();
                try {
                    // Same first-match scan as the Transport branch, again against each constant's
                    // b field.
                    Attachment[] attachments = Attachment.values();
                    for (Attachment attachment : attachments) {
                        if (attachmentName.equals(attachment.b)) {
                            return attachment;
                        }
                    }
                    // Here the exception is built from the bare string, with no formatted message.
                    throw new AttachmentNotSupportedException(attachmentName);
                } catch (AttachmentNotSupportedException e) {
                    throw new RuntimeException(e);
                }
            default:
                // Reached by any type outside 0 to 28; this branch builds a TokenBinding.
                int endTokenBinding = ParcelReader.validateObjectHeader(parcel);
                String tokenId = null;
                String tokenStatus = null;
                while (parcel.dataPosition() < endTokenBinding) {
                    int header = parcel.readInt();
                    int field = (char) header;
                    // Id 2 is the status string and id 3 the id string; id 1 and any others are
                    // skipped.
                    if (field == 2) {
                        tokenStatus = ParcelReader.createString(header, parcel);
                    } else if (field != 3) {
                        ParcelReader.skipUnknownField(header, parcel);
                    } else {
                        tokenId = ParcelReader.createString(header, parcel);
                    }
                }
                ParcelReader.ensureAtEnd(endTokenBinding, parcel);
                // The constructor takes the status before the id, the reverse of the order the
                // locals are declared in.
                return new TokenBinding(tokenStatus, tokenId);
        }
    }

    /**
     * Returns a null-filled array of i slots of the class createFromParcel builds for the same
     * type, so an array made through this creator holds the element class a caller expects; the
     * two switches have to be kept in step. A negative i throws NegativeArraySizeException and 0
     * gives an empty array.
     */
    @Override
    public final Object[] newArray(int i) {
        switch (this.type) {
            case 0:
                return new GoogleSignInOptionsExtensionParcelable[i];
            case 1:
                return new GoogleSignInAccount[i];
            case 2:
                return new GoogleSignInOptions[i];
            case 3:
                return new Scope[i];
            case 4:
                return new Status[i];
            case 5:
                return new BitmapTeleporter[i];
            case 6:
                return new DataHolder[i];
            case 7:
                return new WebImage[i];
            case 8:
                return new AuthAccountRequest[i];
            case 9:
                return new ClientIdentity[i];
            case 10:
                return new ResolveAccountRequest[i];
            case 11:
                return new ResolveAccountResponse[i];
            case 12:
                return new SignInButtonConfig[i];
            case 13:
                return new BinderWrapper[i];
            case 14:
                return new zzb[i];
            case 15:
                return new GetServiceRequest[i];
            case 16:
                return new zzr[i];
            case 17:
                return new zaa[i];
            case 18:
                return new zam[i];
            case 19:
                return new zak[i];
            case 20:
                return new zal[i];
            case 21:
                return new SafeParcelResponse[i];
            case 22:
                return new FavaDiagnosticsEntity[i];
            case 23:
                return new WakeLockEvent[i];
            case 24:
                return new ConnectionResult[i];
            case 25:
                return new Feature[i];
            case 26:
                return new zzk[i];
            case 27:
                return new Transport[i];
            case 28:
                return new Attachment[i];
            // Any type outside 0 to 28, matching the TokenBinding default in createFromParcel.
            default:
                return new TokenBinding[i];
        }
    }
}
