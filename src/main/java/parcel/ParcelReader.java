/*
 * Decodes objects written as a sized header followed by tagged fields. Calls go in this order:
 * readHeader gives the end position, then for each field the caller reads a header int and picks a
 * typed reader or skipUnknownField by its low 16 bits, and checkEnd runs last. Every reader
 * resolves the field size from the header first, so the position stays on field boundaries. The
 * variable-length readers jump to start + size afterwards, so a value that reads less than its
 * declared size still leaves the cursor on the next field.
 */
package parcel;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * Reads the tagged-field Parcel layout the creators in parcel/creators and app/fido use: an object
 * header (id 0x4F45 and its size) followed by fields, each an int whose low 16 bits are the field
 * id and high 16 bits the size (0xFFFF: the size follows as an int).
 */
public final class ParcelReader {
    /**
     * Every object header must carry this id in its low 16 bits; readHeader rejects any other.
     */
    private static final int OBJECT_HEADER = 0x4F45;

    private ParcelReader() {
    }

    public static int readSize(int header, Parcel parcel) {
        // A high half of 0xFFFF means the size follows as its own int, which this consumes;
        // otherwise the size is the high half. For example, 0x00080003 gives 8, while 0xFFFF0003
        // reads the next int. The mask after the shift removes the sign extension of >>.
        return (header & 0xFFFF0000) != 0xFFFF0000 ? (header >> 16) & 0xFFFF : parcel.readInt();
    }

    /** Reads the object header and returns the position where the object ends. */
    public static int readHeader(Parcel parcel) {
        int header = parcel.readInt();
        int size = readSize(header, parcel);
        // start is taken after the size is read, so end is counted from the first field and not
        // from the header.
        int start = parcel.dataPosition();
        if ((header & 0xFFFF) != OBJECT_HEADER) {
            throw new IllegalStateException("Expected object header. Got 0x" + Integer.toHexString(header));
        }
        int end = start + size;
        // end < start catches int overflow from a huge size, and end > dataSize catches a size
        // that runs past the data: start 100 with size 50 and dataSize 120 fails.
        if (end < start || end > parcel.dataSize()) {
            throw new IllegalStateException("Size read is invalid start=" + start + " end=" + end);
        }
        return end;
    }

    /**
     * Another name for readHeader, with the same checks and result.
     */
    public static int validateObjectHeader(Parcel parcel) {
        return readHeader(parcel);
    }

    /**
     * Any position other than end throws, whether short of it or past it, so reading too little
     * fails here as well.
     */
    public static void checkEnd(int end, Parcel parcel) {
        if (parcel.dataPosition() != end) {
            throw new IllegalStateException("Overread allowed size end=" + end);
        }
    }

    /**
     * Same check as checkEnd.
     */
    public static void ensureAtEnd(int end, Parcel parcel) {
        checkEnd(end, parcel);
    }

    public static void skipUnknownField(int header, Parcel parcel) {
        int size = readSize(header, parcel);
        // The body is passed over without being read; for an extended header the size int has
        // already been consumed, so the jump starts after it.
        parcel.setDataPosition(parcel.dataPosition() + size);
    }

    /**
     * parcel is not touched here; only the two sizes are compared.
     */
    public static void checkFixedSize(Parcel parcel, int size, int expected) {
        if (size != expected) {
            throw new IllegalStateException("Expected size " + expected + " got " + size + " (0x" + Integer.toHexString(size) + ")");
        }
    }

    public static void checkFieldSize(Parcel parcel, int header, int expected) {
        checkFixedSize(parcel, readSize(header, parcel), expected);
    }

    /**
     * Same as checkFieldSize, with the same argument order.
     */
    public static void ensureSize(Parcel parcel, int header, int expected) {
        checkFieldSize(parcel, header, expected);
    }

    public static boolean readBoolean(int header, Parcel parcel) {
        checkFieldSize(parcel, header, 4);
        // The field must declare exactly 4 bytes, and any non-zero int counts as true.
        return parcel.readInt() != 0;
    }

    public static int readInt(int header, Parcel parcel) {
        checkFieldSize(parcel, header, 4);
        return parcel.readInt();
    }

    public static Integer readIntegerObject(int header, Parcel parcel) {
        int size = readSize(header, parcel);
        // Size 0 marks an absent value and gives null; any other size must be exactly 4.
        if (size == 0) {
            return null;
        }
        checkFixedSize(parcel, size, 4);
        return parcel.readInt();
    }

    public static long readLong(int header, Parcel parcel) {
        // Long fields, like the double fields below, must declare exactly 8 bytes.
        checkFieldSize(parcel, header, 8);
        return parcel.readLong();
    }

    public static double readDouble(int header, Parcel parcel) {
        checkFieldSize(parcel, header, 8);
        return parcel.readDouble();
    }

    public static String readString(int header, Parcel parcel) {
        int size = readSize(header, parcel);
        int start = parcel.dataPosition();
        // start is recorded before this check, but a size-0 field has no body, so the position is
        // already correct.
        if (size == 0) {
            return null;
        }
        String value = parcel.readString();
        // The position is set from the declared size rather than from what readString consumed, so
        // the next header is read from the right place.
        parcel.setDataPosition(start + size);
        return value;
    }

    /**
     * Same as readString.
     */
    public static String createString(int header, Parcel parcel) {
        return readString(header, parcel);
    }

    public static byte[] readByteArray(int header, Parcel parcel) {
        int size = readSize(header, parcel);
        int start = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        // createByteArray reads its own length prefix, but the declared size still decides where
        // the next field begins.
        byte[] value = parcel.createByteArray();
        parcel.setDataPosition(start + size);
        return value;
    }

    public static Bundle createBundle(int header, Parcel parcel) {
        int size = readSize(header, parcel);
        int start = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        Bundle value = parcel.readBundle();
        parcel.setDataPosition(start + size);
        return value;
    }

    public static IBinder readIBinder(int header, Parcel parcel) {
        int size = readSize(header, parcel);
        int start = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        // A size-0 field gives null without reading a binder.
        IBinder value = parcel.readStrongBinder();
        parcel.setDataPosition(start + size);
        return value;
    }

    public static Object readParcelable(Parcel parcel, int header, Parcelable.Creator<?> creator) {
        int size = readSize(header, parcel);
        int start = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        // The creator reads the nested object from the current position; whatever it consumes, the
        // position then moves to start + size.
        Object value = creator.createFromParcel(parcel);
        parcel.setDataPosition(start + size);
        return value;
    }

    public static Object createParcelable(Parcel parcel, int header, Parcelable.Creator<?> creator) {
        return readParcelable(parcel, header, creator);
    }

    public static <T> ArrayList<T> readTypedList(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        int size = readSize(header, parcel);
        int start = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        // A size-0 field gives null, which is distinct from an empty list; an empty list still has
        // a body holding its count.
        ArrayList<T> value = parcel.createTypedArrayList(creator);
        parcel.setDataPosition(start + size);
        return value;
    }

    public static <T> ArrayList<T> createTypedList(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        return readTypedList(parcel, header, creator);
    }

    /**
     * Same pattern as readTypedList, but the result is the array from createTypedArray.
     */
    public static <T> T[] createTypedArray(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        int size = readSize(header, parcel);
        int start = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        T[] value = parcel.createTypedArray(creator);
        parcel.setDataPosition(start + size);
        return value;
    }
}
