// Stand-in for the auth client library's base of safe-parcelled classes.
package com.google.android.gms.common.internal.a;

import android.os.Parcelable;

public abstract class a_2 implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }
}
