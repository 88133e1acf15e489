/*
 * Takes a uv lookup result and passes its first ux to ql.sendUpdate, along with the stored sb, ve,
 * vv and tn. Both a null or empty user list and an incoming error are reported to the tn, not the
 * sb.
 */
package com.google.android.gms.c.d;

import java.util.List;

final class ox implements to {

    final ql e;
    final tn a;
    final sb b;
    final ve c;
    final vv d;

    ox(ql owner, tn request, sb callback, ve token, vv profileRequest) {
        this.e = owner;
        this.a = request;
        this.b = callback;
        this.c = token;
        this.d = profileRequest;
    }

    @Override
    public final void a(Object o) {
        List<ux> users = ((uv) o).a.a;
        // Only index 0 is used; any further users in the list are ignored.
        if(users != null && !users.isEmpty()) {
            ql.sendUpdate(this.e, this.b, this.c, users.get(0), this.d, this.a);
        } else {
            this.a.a("No users");
        }
    }

    @Override
    public final void a(String error) {
        this.a.a(error);
    }
}
