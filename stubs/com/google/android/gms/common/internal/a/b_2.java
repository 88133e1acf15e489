// Stand-in for the auth client library's safe-parcel reader of what c writes.
package com.google.android.gms.common.internal.a;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class b_2 {
    // Reads a field's size; returns where its data ends.
    private static int d(Parcel in, int tag) {
        int size = (tag & 0xffff0000) != 0xffff0000 ? tag >>> 16 : in.readInt();
        return in.dataPosition() + size;
    }

    // Reads the object header; returns where the object ends.
    public static int a(Parcel in) {
        int tag = in.readInt();
        int end = d(in, tag);
        if ((tag & 0xffff) != 20293) {
            // Throws IllegalStateException, where the library's reader throws its own
            // ParseException.
            throw new IllegalStateException("Expected object header, got 0x" + Integer.toHexString(tag));
        }
        return end;
    }

    public static void b(Parcel in, int tag) {
        in.setDataPosition(d(in, tag));
    }

    public static String g(Parcel in, int tag) {
        int end = d(in, tag);
        String value = in.readString();
        in.setDataPosition(end);
        return value;
    }

    public static <T> T a(Parcel in, int tag, Parcelable.Creator<T> creator) {
        int end = d(in, tag);
        T value = creator.createFromParcel(in);
        in.setDataPosition(end);
        return value;
    }

    public static <T> ArrayList<T> c(Parcel in, int tag, Parcelable.Creator<T> creator) {
        int end = d(in, tag);
        // Reads Parcel's own list layout to match c, where the library reads a count and then
        // items each led by a size.
        ArrayList<T> value = in.createTypedArrayList(creator);
        in.setDataPosition(end);
        return value;
    }

    public static void k(Parcel in, int end) {
        if (in.dataPosition() != end) {
            throw new IllegalStateException("Overread allowed size end=" + end);
        }
    }
}
