// Stand-in for the auth client library's error mapping: an error code text ("CODE" or "CODE : detail") becomes a Status.
package com.google.firebase.auth.internal;

import com.google.android.gms.common.api.Status;

public final class i {
    // Codes as FirebaseAuth reports them (ERROR_OPERATION_NOT_ALLOWED, _USER_NOT_FOUND, _INVALID_USER_TOKEN, _INTERNAL_ERROR).
    public static Status a(String text) {
        String code = text == null ? "" : text.split(":", 2)[0].trim();
        switch (code) {
            case "OPERATION_NOT_ALLOWED":
                return new Status(17006, text);
            case "USER_NOT_FOUND":
                return new Status(17011, text);
            case "INVALID_ID_TOKEN":
                return new Status(17017, text);
            // Every other code lands here, where Firebase's mapping knows many more.
            default:
                return new Status(17499, text);
        }
    }
}
