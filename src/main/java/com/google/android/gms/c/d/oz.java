/*
 * Updates the first ux from a uv lookup. It sets e on one provider entry to the stored string c
 * and copies the stored d and e into k and l. It then reports the stored ve and that ux to the sb.
 * A null or empty user list, and any incoming error, go to the tn.
 */
package com.google.android.gms.c.d;

import android.text.TextUtils;

import java.util.List;

final class oz implements to {

    final tn a;
    final String b;
    final String c;
    final Boolean d;
    final com.google.firebase.auth.as e;
    final sb f;
    final ve g;

    oz(tn request, String providerId, String newEmail, Boolean emailVerified, com.google.firebase.auth.as credential, sb callback, ve token) {
        this.a = request;
        this.b = providerId;
        this.c = newEmail;
        this.d = emailVerified;
        this.e = credential;
        this.f = callback;
        this.g = token;
    }

    @Override
    public final void a(Object o) {
        List<ux> users = ((uv) o).a.a;
        if(users != null && !users.isEmpty()) {
            ux firstUser = users.get(0);
            vn providerUserInfoArray = firstUser.f;
            List<vl> providerUserInfos = providerUserInfoArray != null ? providerUserInfoArray.a : null;
            if(providerUserInfos != null && !providerUserInfos.isEmpty()) {
                int i = 0;
                //with a provider id, only the matching entry is updated
                if(!TextUtils.isEmpty(this.b)) {
                    for(; i < providerUserInfos.size() && !providerUserInfos.get(i).d.equals(this.b); i++) {
                    }
                    if(i < providerUserInfos.size()) {
                        providerUserInfos.get(i).e = this.c;
                    }
                } else {
                    // An empty b updates entry 0, which exists because the list was checked as
                    // non-empty above.
                    providerUserInfos.get(i).e = this.c;
                }
            }

            // k and l are set even when the provider list is null or empty.
            firstUser.k = this.d;
            firstUser.l = this.e;
            this.f.a(this.g, firstUser);
        } else {
            this.a.a("No users.");
        }
    }

    @Override
    public final void a(String error) {
        this.a.a(error);
    }
}
