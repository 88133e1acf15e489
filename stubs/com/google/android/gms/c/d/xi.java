// Stand-in for the protobuf runtime's byte string.
package com.google.android.gms.c.d;

final class xi {
    final byte[] a;

    xi(byte[] a) {
        this.a = a;
    }
}
