/*
 * Rebuilds FIDO2 and U2F API objects from an Android Parcel, with one creator instance serving
 * whichever type its kind number picks. In createFromParcel, most branches read a framed record:
 * ParcelReader.readHeader gives an end position, a loop reads an int header per field and
 * dispatches on its low 16 bits as the field id, and ParcelReader.checkEnd runs before the target
 * constructor is called. Six branches (1, 4, 13, 16, 24, 27) instead read one bare string or int
 * with no header and turn it into a value. Nested objects and typed lists are decoded by handing
 * another type's CREATOR to ParcelReader. newArray switches on the same kind to allocate an array,
 * and any kind outside 0 to 28 falls into the KeyHandle default branch of both methods.
 */
package app.fido;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.fido.common.Transport;
import com.google.android.gms.fido.fido2.api.common.AttestationConveyancePreference;
import com.google.android.gms.fido.fido2.api.common.AuthenticationExtensions;
import com.google.android.gms.fido.fido2.api.common.AuthenticationExtensionsClientOutputs;
import com.google.android.gms.fido.fido2.api.common.AuthenticatorAssertionResponse;
import com.google.android.gms.fido.fido2.api.common.AuthenticatorAttestationResponse;
import com.google.android.gms.fido.fido2.api.common.AuthenticatorErrorResponse;
import com.google.android.gms.fido.fido2.api.common.AuthenticatorSelectionCriteria;
import com.google.android.gms.fido.fido2.api.common.BrowserPublicKeyCredentialCreationOptions;
import com.google.android.gms.fido.fido2.api.common.BrowserPublicKeyCredentialRequestOptions;
import com.google.android.gms.fido.fido2.api.common.COSEAlgorithmIdentifier;
import com.google.android.gms.fido.fido2.api.common.ErrorCode;
import com.google.android.gms.fido.fido2.api.common.FidoAppIdExtension;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredential;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialCreationOptions;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialDescriptor;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialParameters;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialRequestOptions;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialRpEntity;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialType;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialUserEntity;
import com.google.android.gms.fido.fido2.api.common.TokenBinding;
import com.google.android.gms.fido.fido2.api.common.UserVerificationMethodExtension;
import com.google.android.gms.fido.fido2.api.common.UvmEntries;
import com.google.android.gms.fido.fido2.api.common.UvmEntry;
import com.google.android.gms.fido.fido2.api.common.zzad;
import com.google.android.gms.fido.fido2.api.common.zzl;
import com.google.android.gms.fido.fido2.api.common.zzm;
import com.google.android.gms.fido.u2f.api.common.ChannelIdValue;
import com.google.android.gms.fido.u2f.api.common.ErrorResponseData;
import com.google.android.gms.fido.u2f.api.common.KeyHandle;

import parcel.ParcelReader;

import java.util.ArrayList;

/**
 * Each instance is tied to one target for its whole life, because kind is final and both methods
 * branch only on it. For every kind whose branch calls a constructor, the case number in
 * createFromParcel and in newArray names the same class.
 */
public final class FidoParcelCreator implements Parcelable.Creator {

    // Selects which FIDO type this creator reads and allocates arrays for.
    public final int kind;

    /**
     * No range check is made. Any int is accepted, and a kind outside 0 to 28, negative ones
     * included, decodes and allocates as KeyHandle through the default branches.
     */
    public FidoParcelCreator(int kind_) {
        kind = kind_;
    }

    /**
     * Reads forward from the parcel's current position and returns a plain Object that the caller
     * must cast to the type picked by kind. In framed branches, fields may come in any order
     * because each is dispatched by id. A repeated id overwrites the earlier value, and an absent
     * id leaves its local at null, 0 or false, which is what the constructor then receives.
     */
    @Override
    public final Object createFromParcel(Parcel paramParcel) {
        // In every framed branch the constructor arguments follow ascending field id. For example,
        // branch 23 reads ids 2, 3 and 4 into str17, str15 and str16 and passes them in exactly
        // that order.
        switch(kind) {
            case 0:
                // The value returned here is used as the absolute end of the record: the loop
                // below runs while dataPosition is less than it.
                int readHeader = ParcelReader.readHeader(paramParcel);
                boolean bool = false;
                // The condition is tested before any header is read, so a record whose end equals
                // its start builds the extension with the default false and reads no field.
                while (paramParcel.dataPosition() < readHeader) {
                    // The full int header is read first. Its low 16 bits, header & 65535, are the
                    // field id; for example, header 0x00040001 gives id 1.
                    int header = paramParcel.readInt();
                    if ((header & 65535) != 1) {
                        // Every id except 1 goes to skipUnknownField together with its header, so
                        // the loop can go on to the next field.
                        ParcelReader.skipUnknownField(header, paramParcel);
                    } else {
                        bool = ParcelReader.readBoolean(header, paramParcel);
                    }
                }
                // Called once, after the loop, with the same end value readHeader returned, before
                // the object is built.
                ParcelReader.checkEnd(readHeader, paramParcel);
                return new UserVerificationMethodExtension(bool);            case 1:
                String str = paramParcel.readString();
                // The bare string, read with no field header, goes to zzad.a. A ParseException is
                // wrapped in RuntimeException because this overriding method declares no
                // exceptions.
                try {
                    return zzad.a(str);
                } catch (ParseException parseException) {
                    throw new RuntimeException(parseException);
                }
            case 2:
                ArrayList entryList;
                int readHeader2 = ParcelReader.readHeader(paramParcel);
                // Starts as null, so a record without id 1 yields UvmEntries built with null
                // rather than an empty list.
                entryList = null;
                while (paramParcel.dataPosition() < readHeader2) {
                    int header2 = paramParcel.readInt();
                    if ((header2 & 65535) != 1) {
                        ParcelReader.skipUnknownField(header2, paramParcel);
                    } else {
                        // Each list element is decoded with UvmEntry.CREATOR, which also makes
                        // this branch depend on branch 3's layout if that creator is an instance
                        // of this class.
                        entryList = ParcelReader.readTypedList(paramParcel, header2, UvmEntry.CREATOR);
                    }
                }
                ParcelReader.checkEnd(readHeader2, paramParcel);
                return new UvmEntries(entryList);            case 3:
                int readHeader3 = ParcelReader.readHeader(paramParcel);
                // All three values default to 0, and UvmEntry receives 0 for any of ids 1 to 3
                // that the record omits.
                short s1 = (short) 0;
                short s = (short) 0;
                int i = 0;
                while (paramParcel.dataPosition() < readHeader3) {
                    int header3 = paramParcel.readInt();
                    // Only the id is kept in header3shifted; the unmasked header3 is still what
                    // the reader calls receive.
                    int header3shifted = header3 & 65535;
                    if (header3shifted != 1) {
                        if (header3shifted != 2) {
                            if (header3shifted != 3) {
                                ParcelReader.skipUnknownField(header3, paramParcel);
                            } else {
                                // checkFieldSize is given 4, the width of the int read next. The
                                // int is then narrowed to short, which keeps its low 16 bits, so
                                // 70000 becomes 4464 and 40000 becomes -25536.
                                ParcelReader.checkFieldSize(paramParcel, header3, 4);
                                s = (short) paramParcel.readInt();
                            }
                        } else {
                            ParcelReader.checkFieldSize(paramParcel, header3, 4);
                            // Id 2 gets the same size check and short narrowing as id 3.
                            s1 = (short) paramParcel.readInt();
                        }
                    } else {
                        // Id 1 keeps full int width, unlike ids 2 and 3.
                        i = ParcelReader.readInt(header3, paramParcel);
                    }
                }
                ParcelReader.checkEnd(readHeader3, paramParcel);
                return new UvmEntry(i, s1, s);            case 4:
                String readString = paramParcel.readString();
                try {
                    // Linear scan over the enum constants, comparing the read string with each
                    // constant's b field. The first equal constant is returned, so a match ends
                    // the loop early.
                    for (AttestationConveyancePreference attestationConveyancePreference : AttestationConveyancePreference.values()) {
                        if (readString.equals(attestationConveyancePreference.b)) {
                            return attestationConveyancePreference;
                        }
                    }
                    // Reaching this point means no constant matched. The exception is thrown and
                    // caught just below, so the caller sees a RuntimeException whose cause carries
                    // the unmatched string.
                    throw new UnsupportedAttestationException(readString);
                } catch (UnsupportedAttestationException unsupportedAttestationException) {
                    throw new RuntimeException(unsupportedAttestationException);
                }
            case 5:
                int readHeader5 = ParcelReader.readHeader(paramParcel);
                UvmEntries uvmEntries = null;
                while (paramParcel.dataPosition() < readHeader5) {
                    int header5 = paramParcel.readInt();
                    if ((header5 & 65535) != 1) {
                        ParcelReader.skipUnknownField(header5, paramParcel);
                    } else {
                        // Id 1 is a nested UvmEntries decoded through its CREATOR. Without it, the
                        // outputs object is built with null.
                        uvmEntries = (UvmEntries) ParcelReader.readParcelable(paramParcel, header5, UvmEntries.CREATOR);
                    }
                }
                ParcelReader.checkEnd(readHeader5, paramParcel);
                return new AuthenticationExtensionsClientOutputs(uvmEntries);            case 6:
                int readHeader6 = ParcelReader.readHeader(paramParcel);
                UserVerificationMethodExtension uvmExtension = null;
                zzm extensionData = null;
                FidoAppIdExtension fidoAppIdExtension = null;
                while (paramParcel.dataPosition() < readHeader6) {
                    int header6 = paramParcel.readInt();
                    int header6shifted = header6 & 65535;
                    // Ids 2, 3 and 4 map to the app id extension, the zzm value and the user
                    // verification method extension. Id 1 is not decoded here, so it reaches
                    // skipUnknownField like any other unknown id.
                    if (header6shifted != 2) {
                        if (header6shifted != 3) {
                            if (header6shifted != 4) {
                                ParcelReader.skipUnknownField(header6, paramParcel);
                            } else {
                                uvmExtension = (UserVerificationMethodExtension) ParcelReader.readParcelable(paramParcel, header6, UserVerificationMethodExtension.CREATOR);
                            }
                        } else {
                            extensionData = (zzm) ParcelReader.readParcelable(paramParcel, header6, zzm.CREATOR);
                        }
                    } else {
                        fidoAppIdExtension = (FidoAppIdExtension) ParcelReader.readParcelable(paramParcel, header6, FidoAppIdExtension.CREATOR);
                    }
                }
                ParcelReader.checkEnd(readHeader6, paramParcel);
                return new AuthenticationExtensions(fidoAppIdExtension, extensionData, uvmExtension);            case 7:
                int readHeader7 = ParcelReader.readHeader(paramParcel);
                byte[] bArr = null;
                byte[] bArr2 = null;
                byte[] bArr3 = null;
                byte[] bArr4 = null;
                byte[] bArr5 = null;
                // Five byte-array fields, ids 2 through 6, are passed to the constructor in id
                // order, and any missing one stays null.
                while (paramParcel.dataPosition() < readHeader7) {
                    int header7 = paramParcel.readInt();
                    int header7shifted = header7 & 65535;
                    if (header7shifted != 2) {
                        if (header7shifted != 3) {
                            if (header7shifted != 4) {
                                if (header7shifted != 5) {
                                    if (header7shifted != 6) {
                                        ParcelReader.skipUnknownField(header7, paramParcel);
                                    } else {
                                        bArr5 = ParcelReader.readByteArray(header7, paramParcel);
                                    }
                                } else {
                                    bArr4 = ParcelReader.readByteArray(header7, paramParcel);
                                }
                            } else {
                                bArr3 = ParcelReader.readByteArray(header7, paramParcel);
                            }
                        } else {
                            bArr2 = ParcelReader.readByteArray(header7, paramParcel);
                        }
                    } else {
                        bArr = ParcelReader.readByteArray(header7, paramParcel);
                    }
                }
                ParcelReader.checkEnd(readHeader7, paramParcel);
                return new AuthenticatorAssertionResponse(bArr, bArr2, bArr3, bArr4, bArr5);            case 8:
                int readHeader8 = ParcelReader.readHeader(paramParcel);
                byte[] bArr6 = null;
                byte[] bArr7 = null;
                byte[] bArr8 = null;
                // The locals are named out of order: id 2 lands in bArr6, id 3 in bArr8 and id 4
                // in bArr7. The constructor call lists bArr6, bArr8, bArr7, so its arguments still
                // run 2, 3, 4.
                while (paramParcel.dataPosition() < readHeader8) {
                    int header8 = paramParcel.readInt();
                    int header8shifted = header8 & 65535;
                    if (header8shifted != 2) {
                        if (header8shifted != 3) {
                            if (header8shifted != 4) {
                                ParcelReader.skipUnknownField(header8, paramParcel);
                            } else {
                                bArr7 = ParcelReader.readByteArray(header8, paramParcel);
                            }
                        } else {
                            bArr8 = ParcelReader.readByteArray(header8, paramParcel);
                        }
                    } else {
                        bArr6 = ParcelReader.readByteArray(header8, paramParcel);
                    }
                }
                ParcelReader.checkEnd(readHeader8, paramParcel);
                return new AuthenticatorAttestationResponse(bArr6, bArr8, bArr7);            case 9:
                int readHeader9 = ParcelReader.readHeader(paramParcel);
                String str2 = null;
                int i2 = 0;
                // i2 stays 0 when id 2 is absent, and str2 stays null when id 3 is absent.
                while (paramParcel.dataPosition() < readHeader9) {
                    int header9 = paramParcel.readInt();
                    int header9shifted = header9 & 65535;
                    if (header9shifted != 2) {
                        if (header9shifted != 3) {
                            ParcelReader.skipUnknownField(header9, paramParcel);
                        } else {
                            str2 = ParcelReader.readString(header9, paramParcel);
                        }
                    } else {
                        i2 = ParcelReader.readInt(header9, paramParcel);
                    }
                }
                ParcelReader.checkEnd(readHeader9, paramParcel);
                return new AuthenticatorErrorResponse(i2, str2);            case 10:
                int readHeader10 = ParcelReader.readHeader(paramParcel);
                String str3 = null;
                String str4 = null;
                // Boxed Boolean, so this field has three states: absent or size 0 gives null, and
                // otherwise true or false.
                Boolean flag = null;
                while (paramParcel.dataPosition() < readHeader10) {
                    int header10 = paramParcel.readInt();
                    int header10shifted = header10 & 65535;
                    if (header10shifted != 2) {
                        if (header10shifted != 3) {
                            if (header10shifted != 4) {
                                ParcelReader.skipUnknownField(header10, paramParcel);
                            } else {
                                str4 = ParcelReader.readString(header10, paramParcel);
                            }
                        } else {
                            // Id 3 reads its declared size first. Size 0 means an explicit null;
                            // any other size is checked against 4, and the int that follows is
                            // true when nonzero, so a stored 2 gives Boolean.TRUE and 0 gives
                            // Boolean.FALSE.
                            int readSize = ParcelReader.readSize(header10, paramParcel);
                            if (readSize != 0) {
                                ParcelReader.checkFixedSize(paramParcel, readSize, 4);
                                flag = Boolean.valueOf(paramParcel.readInt() != 0);
                            } else {
                                flag = null;
                            }
                        }
                    } else {
                        str3 = ParcelReader.readString(header10, paramParcel);
                    }
                }
                ParcelReader.checkEnd(readHeader10, paramParcel);
                return new AuthenticatorSelectionCriteria(str3, flag, str4);            case 11:
                int readHeader11 = ParcelReader.readHeader(paramParcel);
                Uri uri = null;
                PublicKeyCredentialCreationOptions publicKeyCredentialCreationOptions = null;
                // Id 2 is the nested creation options and id 3 a Uri decoded through Uri.CREATOR.
                // The constructor takes the options first and the Uri second, matching id order.
                while (paramParcel.dataPosition() < readHeader11) {
                    int header11 = paramParcel.readInt();
                    int header11shifted = header11 & 65535;
                    if (header11shifted != 2) {
                        if (header11shifted != 3) {
                            ParcelReader.skipUnknownField(header11, paramParcel);
                        } else {
                            uri = (Uri) ParcelReader.readParcelable(paramParcel, header11, Uri.CREATOR);
                        }
                    } else {
                        publicKeyCredentialCreationOptions = (PublicKeyCredentialCreationOptions) ParcelReader.readParcelable(paramParcel, header11, PublicKeyCredentialCreationOptions.CREATOR);
                    }
                }
                ParcelReader.checkEnd(readHeader11, paramParcel);
                return new BrowserPublicKeyCredentialCreationOptions(publicKeyCredentialCreationOptions, uri);            case 12:
                int readHeader12 = ParcelReader.readHeader(paramParcel);
                Uri uri2 = null;
                PublicKeyCredentialRequestOptions publicKeyCredentialRequestOptions = null;
                // Same layout as branch 11, except that id 2 holds request options, decoded
                // through PublicKeyCredentialRequestOptions.CREATOR.
                while (paramParcel.dataPosition() < readHeader12) {
                    int header12 = paramParcel.readInt();
                    int header12shifted = header12 & 65535;
                    if (header12shifted != 2) {
                        if (header12shifted != 3) {
                            ParcelReader.skipUnknownField(header12, paramParcel);
                        } else {
                            uri2 = (Uri) ParcelReader.readParcelable(paramParcel, header12, Uri.CREATOR);
                        }
                    } else {
                        publicKeyCredentialRequestOptions = (PublicKeyCredentialRequestOptions) ParcelReader.readParcelable(paramParcel, header12, PublicKeyCredentialRequestOptions.CREATOR);
                    }
                }
                ParcelReader.checkEnd(readHeader12, paramParcel);
                return new BrowserPublicKeyCredentialRequestOptions(publicKeyCredentialRequestOptions, uri2);            case 13:
                int readInt = paramParcel.readInt();
                try {
                    // The bare int, with no field header, goes to COSEAlgorithmIdentifier.a, and
                    // UnsupportedAlgorithmException is wrapped in RuntimeException.
                    return COSEAlgorithmIdentifier.a(readInt);
                } catch (UnsupportedAlgorithmException unsupportedAlgorithmException2) {
                    throw new RuntimeException(unsupportedAlgorithmException2);
                }
            case 14:
                int readHeader14 = ParcelReader.readHeader(paramParcel);
                byte[] bArr15 = null;
                byte[] bArr16 = null;
                byte[] bArr17 = null;
                // j is filled by readLong from id 1 and stays 0 when that id is absent. Ids 2 to 4
                // are byte arrays, and all four values go to zzl in id order.
                long j = 0;
                while (paramParcel.dataPosition() < readHeader14) {
                    int header14 = paramParcel.readInt();
                    int header14shifted = header14 & 65535;
                    if (header14shifted != 1) {
                        if (header14shifted != 2) {
                            if (header14shifted != 3) {
                                if (header14shifted != 4) {
                                    ParcelReader.skipUnknownField(header14, paramParcel);
                                } else {
                                    bArr17 = ParcelReader.readByteArray(header14, paramParcel);
                                }
                            } else {
                                bArr16 = ParcelReader.readByteArray(header14, paramParcel);
                            }
                        } else {
                            bArr15 = ParcelReader.readByteArray(header14, paramParcel);
                        }
                    } else {
                        j = ParcelReader.readLong(header14, paramParcel);
                    }
                }
                ParcelReader.checkEnd(readHeader14, paramParcel);
                return new zzl(j, bArr15, bArr16, bArr17);            case 15:
                int readHeader15 = ParcelReader.readHeader(paramParcel);
                ArrayList items = null;
                while (paramParcel.dataPosition() < readHeader15) {
                    int header15 = paramParcel.readInt();
                    if ((header15 & 65535) != 1) {
                        ParcelReader.skipUnknownField(header15, paramParcel);
                    } else {
                        // Id 1 is a typed list whose elements are decoded with zzl.CREATOR and
                        // then wrapped in zzm. A record without id 1 passes null.
                        items = ParcelReader.readTypedList(paramParcel, header15, zzl.CREATOR);
                    }
                }
                ParcelReader.checkEnd(readHeader15, paramParcel);
                return new zzm(items);            case 16:
                int readInt2 = paramParcel.readInt();
                try {
                    // Matches the bare int against each ErrorCode constant's b field. Unlike
                    // branches 4, 13 and 24, a miss ends in IllegalArgumentException wrapping
                    // UnknownErrorCodeException, which is still a RuntimeException subclass for
                    // callers catching broadly.
                    for (ErrorCode errorCode : ErrorCode.values()) {
                        if (readInt2 == errorCode.b) {
                            return errorCode;
                        }
                    }
                    throw new UnknownErrorCodeException(readInt2);
                } catch (UnknownErrorCodeException unknownErrorCodeException) {
                    throw new IllegalArgumentException(unknownErrorCodeException);
                }
            case 17:
                int readHeader17 = ParcelReader.readHeader(paramParcel);
                String str7 = null;
                while (paramParcel.dataPosition() < readHeader17) {
                    int header17 = paramParcel.readInt();
                    // Only id 2 is read, and the extension gets null if it is missing.
                    if ((header17 & 65535) != 2) {
                        ParcelReader.skipUnknownField(header17, paramParcel);
                    } else {
                        str7 = ParcelReader.readString(header17, paramParcel);
                    }
                }
                ParcelReader.checkEnd(readHeader17, paramParcel);
                return new FidoAppIdExtension(str7);            case 18:
                int readHeader18 = ParcelReader.readHeader(paramParcel);
                PublicKeyCredentialRpEntity publicKeyCredentialRpEntity = null;
                PublicKeyCredentialUserEntity publicKeyCredentialUserEntity = null;
                byte[] bArr18 = null;
                ArrayList arrayList = null;
                Double d = null;
                ArrayList arrayList2 = null;
                AuthenticatorSelectionCriteria authenticatorSelectionCriteria = null;
                Integer num = null;
                TokenBinding tokenBinding = null;
                String str8 = null;
                AuthenticationExtensions authenticationExtensions = null;
                // Eleven optional fields, ids 2 to 12, are handled by a switch instead of a nested
                // if chain. The default case takes every other id, including 1.
                while (paramParcel.dataPosition() < readHeader18) {
                    int header18 = paramParcel.readInt();
                    switch (header18 & 65535) {
                        case 2: {
                            publicKeyCredentialRpEntity = (PublicKeyCredentialRpEntity) ParcelReader.readParcelable(paramParcel, header18, PublicKeyCredentialRpEntity.CREATOR);
                            break;
                        }
                        case 3: {
                            publicKeyCredentialUserEntity = (PublicKeyCredentialUserEntity) ParcelReader.readParcelable(paramParcel, header18, PublicKeyCredentialUserEntity.CREATOR);
                            break;
                        }
                        case 4: {
                            bArr18 = ParcelReader.readByteArray(header18, paramParcel);
                            break;
                        }
                        case 5: {
                            // The element list for id 5 is decoded through
                            // PublicKeyCredentialParameters.CREATOR, and each element uses that
                            // type's own record layout.
                            arrayList = ParcelReader.readTypedList(paramParcel, header18, PublicKeyCredentialParameters.CREATOR);
                            break;
                        }
                        case 6: {
                            // d starts as null, so an absent id 6 reaches the constructor as null,
                            // not 0.0.
                            d = ParcelReader.readDouble(header18, paramParcel);
                            break;
                        }
                        case 7: {
                            // Id 7 is a list decoded through
                            // PublicKeyCredentialDescriptor.CREATOR, the same element creator that
                            // branch 22 uses for its id 5.
                            arrayList2 = ParcelReader.readTypedList(paramParcel, header18, PublicKeyCredentialDescriptor.CREATOR);
                            break;
                        }
                        case 8: {
                            authenticatorSelectionCriteria = (AuthenticatorSelectionCriteria) ParcelReader.readParcelable(paramParcel, header18, AuthenticatorSelectionCriteria.CREATOR);
                            break;
                        }
                        case 9: {
                            // readIntegerObject fills the boxed Integer for id 9, and the value
                            // stays null when that id is absent.
                            num = ParcelReader.readIntegerObject(header18, paramParcel);
                            break;
                        }
                        case 10: {
                            tokenBinding = (TokenBinding) ParcelReader.readParcelable(paramParcel, header18, TokenBinding.CREATOR);
                            break;
                        }
                        case 11: {
                            str8 = ParcelReader.readString(header18, paramParcel);
                            break;
                        }
                        case 12: {
                            authenticationExtensions = (AuthenticationExtensions) ParcelReader.readParcelable(paramParcel, header18, AuthenticationExtensions.CREATOR);
                            break;
                        }
                        default: {
                            ParcelReader.skipUnknownField(header18, paramParcel);
                            break;
                        }
                    }
                }
                ParcelReader.checkEnd(readHeader18, paramParcel);
                return new PublicKeyCredentialCreationOptions(publicKeyCredentialRpEntity, publicKeyCredentialUserEntity, bArr18, arrayList, d, arrayList2, authenticatorSelectionCriteria, num, tokenBinding, str8, authenticationExtensions);            case 19:
                int readHeader19 = ParcelReader.readHeader(paramParcel);
                String str9 = null;
                String str10 = null;
                byte[] bArr19 = null;
                AuthenticatorAttestationResponse authenticatorAttestationResponse = null;
                AuthenticatorAssertionResponse authenticatorAssertionResponse = null;
                AuthenticatorErrorResponse authenticatorErrorResponse = null;
                AuthenticationExtensionsClientOutputs authenticationExtensionsClientOutputs = null;
                // Ids 1 to 7. The attestation, assertion and error responses are separate fields;
                // each one present is decoded, and all three are passed with null for any that is
                // absent.
                while (paramParcel.dataPosition() < readHeader19) {
                    int header19 = paramParcel.readInt();
                    switch (header19 & 65535) {
                        case 1: {
                            str9 = ParcelReader.readString(header19, paramParcel);
                            break;
                        }
                        case 2: {
                            str10 = ParcelReader.readString(header19, paramParcel);
                            break;
                        }
                        case 3: {
                            bArr19 = ParcelReader.readByteArray(header19, paramParcel);
                            break;
                        }
                        case 4: {
                            authenticatorAttestationResponse = (AuthenticatorAttestationResponse) ParcelReader.readParcelable(paramParcel, header19, AuthenticatorAttestationResponse.CREATOR);
                            break;
                        }
                        case 5: {
                            authenticatorAssertionResponse = (AuthenticatorAssertionResponse) ParcelReader.readParcelable(paramParcel, header19, AuthenticatorAssertionResponse.CREATOR);
                            break;
                        }
                        case 6: {
                            authenticatorErrorResponse = (AuthenticatorErrorResponse) ParcelReader.readParcelable(paramParcel, header19, AuthenticatorErrorResponse.CREATOR);
                            break;
                        }
                        case 7: {
                            authenticationExtensionsClientOutputs = (AuthenticationExtensionsClientOutputs) ParcelReader.readParcelable(paramParcel, header19, AuthenticationExtensionsClientOutputs.CREATOR);
                            break;
                        }
                        default: {
                            ParcelReader.skipUnknownField(header19, paramParcel);
                            break;
                        }
                    }
                }
                ParcelReader.checkEnd(readHeader19, paramParcel);
                return new PublicKeyCredential(str9, str10, bArr19, authenticatorAttestationResponse, authenticatorAssertionResponse, authenticatorErrorResponse, authenticationExtensionsClientOutputs);            case 20:
                int readHeader20 = ParcelReader.readHeader(paramParcel);
                String str11 = null;
                byte[] bArr20 = null;
                ArrayList arrayList3 = null;
                while (paramParcel.dataPosition() < readHeader20) {
                    int header20 = paramParcel.readInt();
                    int header20shifted = header20 & 65535;
                    if (header20shifted != 2) {
                        if (header20shifted != 3) {
                            if (header20shifted != 4) {
                                ParcelReader.skipUnknownField(header20, paramParcel);
                            } else {
                                // Id 4 is a typed list decoded with Transport.CREATOR, id 2 a
                                // string and id 3 a byte array. A missing list reaches the
                                // constructor as null.
                                arrayList3 = ParcelReader.readTypedList(paramParcel, header20, Transport.CREATOR);
                            }
                        } else {
                            bArr20 = ParcelReader.readByteArray(header20, paramParcel);
                        }
                    } else {
                        str11 = ParcelReader.readString(header20, paramParcel);
                    }
                }
                ParcelReader.checkEnd(readHeader20, paramParcel);
                return new PublicKeyCredentialDescriptor(str11, bArr20, arrayList3);            case 21:
                int readHeader21 = ParcelReader.readHeader(paramParcel);
                String str12 = null;
                Integer num20 = null;
                while (paramParcel.dataPosition() < readHeader21) {
                    int header21 = paramParcel.readInt();
                    int header21shifted = header21 & 65535;
                    if (header21shifted != 2) {
                        if (header21shifted != 3) {
                            ParcelReader.skipUnknownField(header21, paramParcel);
                        } else {
                            // Id 3 is read as a nullable Integer, so the parameters are built with
                            // null when it is absent.
                            num20 = ParcelReader.readIntegerObject(header21, paramParcel);
                        }
                    } else {
                        str12 = ParcelReader.readString(header21, paramParcel);
                    }
                }
                ParcelReader.checkEnd(readHeader21, paramParcel);
                return new PublicKeyCredentialParameters(str12, num20);            case 22:
                int readHeader22 = ParcelReader.readHeader(paramParcel);
                byte[] bArr21 = null;
                Double d2 = null;
                String str13 = null;
                ArrayList arrayList4 = null;
                Integer num21 = null;
                TokenBinding tokenBinding2 = null;
                String str14 = null;
                AuthenticationExtensions authenticationExtensions2 = null;
                // Eight optional fields, ids 2 to 9, in the same switch style as branch 18. Id 5
                // is a descriptor list and id 9 nested extensions, both decoded through their
                // CREATORs.
                while (paramParcel.dataPosition() < readHeader22) {
                    int header22 = paramParcel.readInt();
                    switch (header22 & 65535) {
                        case 2: {
                            bArr21 = ParcelReader.readByteArray(header22, paramParcel);
                            break;
                        }
                        case 3: {
                            d2 = ParcelReader.readDouble(header22, paramParcel);
                            break;
                        }
                        case 4: {
                            str13 = ParcelReader.readString(header22, paramParcel);
                            break;
                        }
                        case 5: {
                            arrayList4 = ParcelReader.readTypedList(paramParcel, header22, PublicKeyCredentialDescriptor.CREATOR);
                            break;
                        }
                        case 6: {
                            num21 = ParcelReader.readIntegerObject(header22, paramParcel);
                            break;
                        }
                        case 7: {
                            tokenBinding2 = (TokenBinding) ParcelReader.readParcelable(paramParcel, header22, TokenBinding.CREATOR);
                            break;
                        }
                        case 8: {
                            str14 = ParcelReader.readString(header22, paramParcel);
                            break;
                        }
                        case 9: {
                            authenticationExtensions2 = (AuthenticationExtensions) ParcelReader.readParcelable(paramParcel, header22, AuthenticationExtensions.CREATOR);
                            break;
                        }
                        default: {
                            ParcelReader.skipUnknownField(header22, paramParcel);
                            break;
                        }
                    }
                }
                ParcelReader.checkEnd(readHeader22, paramParcel);
                return new PublicKeyCredentialRequestOptions(bArr21, d2, str13, arrayList4, num21, tokenBinding2, str14, authenticationExtensions2);            case 23:
                int readHeader23 = ParcelReader.readHeader(paramParcel);
                String str15 = null;
                String str16 = null;
                String str17 = null;
                while (paramParcel.dataPosition() < readHeader23) {
                    int header23 = paramParcel.readInt();
                    int header23shifted = header23 & 65535;
                    if (header23shifted != 2) {
                        if (header23shifted != 3) {
                            if (header23shifted != 4) {
                                ParcelReader.skipUnknownField(header23, paramParcel);
                            } else {
                                str16 = ParcelReader.readString(header23, paramParcel);
                            }
                        } else {
                            str15 = ParcelReader.readString(header23, paramParcel);
                        }
                    } else {
                        str17 = ParcelReader.readString(header23, paramParcel);
                    }
                }
                ParcelReader.checkEnd(readHeader23, paramParcel);
                return new PublicKeyCredentialRpEntity(str17, str15, str16);            case 24:
                String readString2 = paramParcel.readString();
                // The bare string goes to PublicKeyCredentialType.a, and
                // UnsupportedCredentialTypeException is wrapped in RuntimeException.
                try {
                    return PublicKeyCredentialType.a(readString2);
                } catch (UnsupportedCredentialTypeException unsupportedCredentialTypeException2) {
                    throw new RuntimeException(unsupportedCredentialTypeException2);
                }
            case 25:
                int readHeader25 = ParcelReader.readHeader(paramParcel);
                String str18 = null;
                String str19 = null;
                String str20 = null;
                byte[] bArr22 = null;
                // Id 2 is a byte array and ids 3 to 5 are strings. The constructor takes the byte
                // array first, then the strings, in id order.
                while (paramParcel.dataPosition() < readHeader25) {
                    int header25 = paramParcel.readInt();
                    int header25shifted = header25 & 65535;
                    if (header25shifted != 2) {
                        if (header25shifted != 3) {
                            if (header25shifted != 4) {
                                if (header25shifted != 5) {
                                    ParcelReader.skipUnknownField(header25, paramParcel);
                                } else {
                                    str20 = ParcelReader.readString(header25, paramParcel);
                                }
                            } else {
                                str19 = ParcelReader.readString(header25, paramParcel);
                            }
                        } else {
                            str18 = ParcelReader.readString(header25, paramParcel);
                        }
                    } else {
                        bArr22 = ParcelReader.readByteArray(header25, paramParcel);
                    }
                }
                ParcelReader.checkEnd(readHeader25, paramParcel);
                return new PublicKeyCredentialUserEntity(bArr22, str18, str19, str20);            case 26:
                int readHeader26 = ParcelReader.readHeader(paramParcel);
                // num26 is a primitive int despite its name, so an absent id 2 gives 0, not null.
                int num26 = 0;
                String str21 = null;
                String str22 = null;
                while (paramParcel.dataPosition() < readHeader26) {
                    int header26 = paramParcel.readInt();
                    int header26shifted = header26 & 65535;
                    if (header26shifted != 2) {
                        if (header26shifted != 3) {
                            if (header26shifted != 4) {
                                ParcelReader.skipUnknownField(header26, paramParcel);
                            } else {
                                str22 = ParcelReader.readString(header26, paramParcel);
                            }
                        } else {
                            str21 = ParcelReader.readString(header26, paramParcel);
                        }
                    } else {
                        num26 = ParcelReader.readInt(header26, paramParcel);
                    }
                }
                ParcelReader.checkEnd(readHeader26, paramParcel);
                // The constructor takes ids 2 to 4 in order. Branch 27 below passes a bare int to
                // the u2f ErrorCode.d with no try, so anything d throws reaches the caller
                // unwrapped.
                return new ChannelIdValue(num26, str21, str22);            case 27:
                return com.google.android.gms.fido.u2f.api.common.ErrorCode.d(paramParcel.readInt());            case 28:
                int readHeader28 = ParcelReader.readHeader(paramParcel);
                String str23 = null;
                // num28 from id 2 stays 0 and str23 from id 3 stays null when that field is
                // absent.
                int num28 = 0;
                while (paramParcel.dataPosition() < readHeader28) {
                    int header28 = paramParcel.readInt();
                    int header28shifted = header28 & 65535;
                    if (header28shifted != 2) {
                        if (header28shifted != 3) {
                            ParcelReader.skipUnknownField(header28, paramParcel);
                        } else {
                            str23 = ParcelReader.readString(header28, paramParcel);
                        }
                    } else {
                        num28 = ParcelReader.readInt(header28, paramParcel);
                    }
                }
                ParcelReader.checkEnd(readHeader28, paramParcel);
                return new ErrorResponseData(num28, str23);            default:
                int readHeader29 = ParcelReader.readHeader(paramParcel);
                // Every kind not matched above decodes here as KeyHandle, including negatives and
                // values above 28. Ids 1 to 4 are an int, a byte array, a string and a Transport
                // list, passed in id order.
                int i22 = 0;
                String str24 = null;
                byte[] bArr23 = null;
                ArrayList arrayList5 = null;
                while (paramParcel.dataPosition() < readHeader29) {
                    int header29 = paramParcel.readInt();
                    int header29shifted = header29 & 65535;
                    if (header29shifted != 1) {
                        if (header29shifted != 2) {
                            if (header29shifted != 3) {
                                if (header29shifted != 4) {
                                    ParcelReader.skipUnknownField(header29, paramParcel);
                                } else {
                                    arrayList5 = ParcelReader.readTypedList(paramParcel, header29, Transport.CREATOR);
                                }
                            } else {
                                str24 = ParcelReader.readString(header29, paramParcel);
                            }
                        } else {
                            bArr23 = ParcelReader.readByteArray(header29, paramParcel);
                        }
                    } else {
                        i22 = ParcelReader.readInt(header29, paramParcel);
                    }
                }
                ParcelReader.checkEnd(readHeader29, paramParcel);
                return new KeyHandle(i22, bArr23, str24, arrayList5);

        }
    }

    /**
     * Allocates an array whose element type corresponds to this kind. The length comes straight
     * from the caller, so 0 gives an empty array and a negative value raises
     * NegativeArraySizeException.
     */
    @Override
    public final Object[] newArray(int paramInt) {
        switch(kind) {
                        case 0:
                return new UserVerificationMethodExtension[paramInt];
                        case 1:
                return new zzad[paramInt];
                        case 2:
                return new UvmEntries[paramInt];
                        case 3:
                return new UvmEntry[paramInt];
                        case 4:
                return new AttestationConveyancePreference[paramInt];
                        case 5:
                return new AuthenticationExtensionsClientOutputs[paramInt];
                        case 6:
                return new AuthenticationExtensions[paramInt];
                        case 7:
                return new AuthenticatorAssertionResponse[paramInt];
                        case 8:
                return new AuthenticatorAttestationResponse[paramInt];
                        case 9:
                return new AuthenticatorErrorResponse[paramInt];
                        case 10:
                return new AuthenticatorSelectionCriteria[paramInt];
                        case 11:
                return new BrowserPublicKeyCredentialCreationOptions[paramInt];
                        case 12:
                return new BrowserPublicKeyCredentialRequestOptions[paramInt];
                        case 13:
                return new COSEAlgorithmIdentifier[paramInt];
                        case 14:
            return new zzl[paramInt];
                        case 15:
                // Fully qualified here, although it names the same zzm class imported at the top.
                return new com.google.android.gms.fido.fido2.api.common.zzm[paramInt];
                        case 16:
                return new ErrorCode[paramInt];
                        case 17:
                return new FidoAppIdExtension[paramInt];
                        case 18:
                return new PublicKeyCredentialCreationOptions[paramInt];
                        case 19:
                return new PublicKeyCredential[paramInt];
                        case 20:
                return new PublicKeyCredentialDescriptor[paramInt];
                        case 21:
                return new PublicKeyCredentialParameters[paramInt];
                        case 22:
                return new PublicKeyCredentialRequestOptions[paramInt];
                        case 23:
                return new PublicKeyCredentialRpEntity[paramInt];
                        case 24:
                return new PublicKeyCredentialType[paramInt];
                        case 25:
                return new PublicKeyCredentialUserEntity[paramInt];
                        case 26:
                return new ChannelIdValue[paramInt];
                        case 27:
                // Fully qualified because the fido2 ErrorCode import already owns the simple name
                // ErrorCode, which branch 16 uses.
                return new com.google.android.gms.fido.u2f.api.common.ErrorCode[paramInt];
                        case 28:
                return new ErrorResponseData[paramInt];

            // Matches createFromParcel's default branch: every kind outside 0 to 28 allocates
            // KeyHandle arrays.
            default:
                return new KeyHandle[paramInt];

        }
    }
}
