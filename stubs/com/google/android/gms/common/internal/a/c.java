// Stand-in for the auth client library's safe-parcel writer: each field is a tag (0xffff0000 | number), its size, its data.
package com.google.android.gms.common.internal.a;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public final class c {
    // Starts a field (or, with 20293, the object header); returns where its data begins.
    public static int a(Parcel out, int number) {
        out.writeInt(0xffff0000 | number);
        out.writeInt(0);
        return out.dataPosition();
    }

    // Closes what a(out, number) began by writing its size.
    public static void b(Parcel out, int start) {
        int end = out.dataPosition();
        out.setDataPosition(start - 4);
        out.writeInt(end - start);
        out.setDataPosition(end);
    }

    public static void a(Parcel out, int number, String value) {
        if (value != null) {
            int start = a(out, number);
            out.writeString(value);
            b(out, start);
        }
    }

    public static void a(Parcel out, int number, Parcelable value, int flags) {
        if (value != null) {
            int start = a(out, number);
            value.writeToParcel(out, flags);
            b(out, start);
        }
    }

    public static <T extends Parcelable> void b(Parcel out, int number, List<T> value) {
        if (value != null) {
            int start = a(out, number);
            // Uses Parcel's own list layout, where the library's writer writes a count and then
            // each item behind its own size.
            out.writeTypedList(value);
            b(out, start);
        }
    }
}
