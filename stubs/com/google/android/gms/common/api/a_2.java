// Stand-in for the auth client library's API descriptor: d marks an API's options, b_2 its client.
package com.google.android.gms.common.api;

public final class a_2<O extends a_2.d> {
    public interface d {
    }

    public interface b_2 {
    }
}
