// Stand-in for the auth client library's conversion of provider user infos (vi) to y.
package com.google.firebase.auth.internal;

import com.google.android.gms.c.d.vi;
import com.google.firebase.auth.y;

import java.util.ArrayList;
import java.util.List;

public final class q {
    public static List<y> a(List<vi> infos) {
        List<y> result = new ArrayList<>();
        if (infos != null) {
            for (vi info : infos) {
                result.add(new y(info.a, info.b));
            }
        }
        return result;
    }
}
