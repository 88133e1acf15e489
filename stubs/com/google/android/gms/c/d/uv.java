// Stand-in for an auth client library internal: the transport's account lookup answer (the accounts in a.a).
package com.google.android.gms.c.d;

final class uv {
    final vn<ux> a = new vn<>();

    uv(ux account) {
        a.a.add(account);
    }
}
