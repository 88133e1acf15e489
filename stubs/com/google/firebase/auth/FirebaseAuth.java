// Stand-in for Firebase Authentication: a plain sign-in service that gives each process one
// anonymous user with a fresh id.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public class FirebaseAuth {

    private static final FirebaseAuth instance = new FirebaseAuth();

    private FirebaseUser currentUser;

    public static FirebaseAuth getInstance() {
        return instance;
    }

    /**
     * Completes at once with an empty result, unlike Firebase, whose result carries the user.
     */
    public Task<AuthResult> signInAnonymously() {
        if (currentUser == null) {
            currentUser = new FirebaseUser(UUID.randomUUID().toString());
        }
        return Tasks.forResult(new AuthResult());
    }

    public String getUid() {
        return currentUser == null ? null : currentUser.getUid();
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }
}
