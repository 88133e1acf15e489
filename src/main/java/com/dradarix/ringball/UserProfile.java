/*
 * Keeps the local player's id, name, country and best score in shared preferences and mirrors them
 * to a Firestore users document keyed by that id. If a saved profile exists, construction loads it
 * and fetches the document asynchronously. When the fetch completes, the document's fields are
 * updated, or the document is created if it is missing. Otherwise construction makes a new
 * profile, saves it and creates the remote document straight away. Creating a document also raises
 * a shared users counter, and every write is started without waiting for or checking its result.
 */
package com.dradarix.ringball;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.SetOptions;
import com.google.firebase.firestore.FieldValue;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

final class UserProfile {
    String userName;
    int record;
    String country;
    SharedPreferences prefs;
    String userId;

    private final String prefName = "PREF_USER";
    private Context context;

    UserProfile(Context context) {
        this.context=context;
        prefs = context.getSharedPreferences(prefName, Context.MODE_PRIVATE);
        // A saved profile is detected by its preferences file on disk; see hasLocalProfile.
        if (hasLocalProfile()) {
            userId = prefs.getString("USER_ID", "00000000-????");
            userName = prefs.getString("USER_NAME", "???");
            country = prefs.getString("USER_COUNTRY", "???");
            record = localRecord();

            final DocumentReference docRef = FirebaseFirestore.getInstance().collection("users").document(userId);
            // The listener runs after the constructor returns, so callers see the local values
            // while the remote sync is still pending.
            docRef.get().addOnCompleteListener(new com.google.android.gms.tasks.OnCompleteListener<DocumentSnapshot>() {
                @Override
                public final void onComplete(com.google.android.gms.tasks.Task<DocumentSnapshot> task) {
                    // A failed fetch or a null result leaves the remote document untouched.
                    if (task.isSuccessful()) {
                        final DocumentSnapshot doc = task.getResult();
                        if (doc == null) {
                            return;
                        } else {
                            // An existing document gets per-field updates, because Firestore
                            // update fails on a missing document. A missing one is created with
                            // set and counted as a new user.
                            if (doc.exists()) {
                                uploadRecord();
                                uploadName();
                                uploadCountry();
                            } else {
                                uploadNewUser();
                                incrementUsersCounter();
                            }
                        }
                    }
                }
            });
        } else {
            String u_id = UUID.randomUUID().toString();
            // In debug mode the first eight characters of the id are overwritten with zeros, which
            // is the prefix RankingAdapter tests for.
            if (ActivityMain.debugEnabled) {
                u_id = u_id.replaceAll("^.{8}", "00000000");
            }
            userId = u_id;
            userName = "Player " + ScreenUtils.padNumber((int) ScreenUtils.randomFromInterval(1f, 99999f), 5);
            country = context.getResources().getConfiguration().locale.getCountry();
            record = 0;

            SharedPreferences.Editor editor = prefs.edit();
            editor.putString("USER_ID", userId);
            editor.putString("USER_NAME", userName);
            editor.putString("USER_COUNTRY", country);
            // apply writes in the background. The fields already hold these values, so the uploads
            // below don't depend on the write finishing.
            editor.apply();

            uploadNewUser();
            incrementUsersCounter();
        }
    }

    static void incrementUsersCounter() {
        FirebaseFirestore db = FirebaseFirestore.getInstance();
        DocumentReference ref = db.collection("global").document("param");
        // FieldValue.increment is applied on the server, so concurrent increments from many
        // devices are not lost. update requires the global/param document to exist.
        ref.update("users_counter", FieldValue.increment(1));
    }

    private int localRecord() {
        SharedPreferences prefApp = context.getSharedPreferences("PREF_APP", Context.MODE_PRIVATE);
        return prefApp.getInt("RECORD", 0);
    }

    final boolean hasLocalProfile() {
        // getSharedPreferences returns an object even when nothing was saved, so the check looks
        // for the backing XML file under the app data directory instead.
        String path = context.getFilesDir().getParent() + "/shared_prefs/" + prefName + ".xml";
        File file = new File(path);
        return file.exists();
    }

    final void uploadNewUser() {
        FirebaseFirestore firestore = FirebaseFirestore.getInstance();
        CollectionReference collection = firestore.collection("users");
        DocumentReference document = collection.document(userId);
        Map<String, Object> profile = new HashMap<>();
        profile.put("name", userName);
        profile.put("country", country);
        // The record is read from PREF_APP rather than from the record field. A new profile
        // therefore uploads the stored best score even though its field starts at 0.
        profile.put("record", localRecord());
        profile.put("ban", false);
        profile.put("rec_time", FieldValue.serverTimestamp());
        // merge keeps any other fields already on the document and overwrites only these five. The
        // server fills in rec_time.
        document.set(profile, SetOptions.merge());
    }

    final void uploadRecord() {
        FirebaseFirestore db = FirebaseFirestore.getInstance();
        CollectionReference col = db.collection("users");
        DocumentReference myDoc = col.document(userId);
        // This sends the record field as loaded at construction, not a fresh read of PREF_APP.
        myDoc.update("record", record);
    }

    final void uploadName() {
        FirebaseFirestore db = FirebaseFirestore.getInstance();
        CollectionReference col = db.collection("users");
        DocumentReference myDoc = col.document(userId);
        myDoc.update("name", userName);
    }

    final void uploadCountry() {
        FirebaseFirestore db = FirebaseFirestore.getInstance();
        CollectionReference col = db.collection("users");
        DocumentReference myDoc = col.document(userId);
        myDoc.update("country", country);
    }
}
