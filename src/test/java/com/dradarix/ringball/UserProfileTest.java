/*
 * Robolectric tests of how the local profile reaches the users collection in Firestore and the
 * users_counter field in global/param. Before each test the counter is set to 41, so a later value
 * of 42 means a new user was counted and 41 means none was. Tests seed preferences and documents
 * with LeaderBoardTest.me and put, trigger the app code, drain the main looper, and then read the
 * stored documents back with doc.
 */
package com.dradarix.ringball;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.EditText;
import android.widget.Spinner;

import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.SetOptions;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Collections;
import java.util.UUID;

@RunWith(RobolectricTestRunner.class)
public class UserProfileTest {

    /**
     * The full random UUID keeps this test's user ids apart from the others in the shared store.
     */
    private final String p = UUID.randomUUID().toString();
    private final Context ctx = RuntimeEnvironment.getApplication();

    /**
     * Calls getResult without waiting. This works only if the Task has already completed, as it
     * has after idle; otherwise getResult throws IllegalStateException.
     */
    private static DocumentSnapshot doc(String collection, String id) {
        return FirebaseFirestore.getInstance().collection(collection).document(id).get().getResult();
    }

    private static long counter() {
        // Firestore returns whole numbers as Long, so the value is read through Number.
        return ((Number) doc("global", "param").get("users_counter")).longValue();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Before
    public void serverHasCounter() {
        // merge resets only users_counter and keeps any other fields of global/param.
        FirebaseFirestore.getInstance().collection("global").document("param")
                .set(Collections.singletonMap("users_counter", 41), SetOptions.merge());
    }

    @Test
    public void newInstallCreatesDocumentAndCountsUser() {
        // Robolectric starts each test with empty preferences, so starting the main screen must
        // create a user. Its document needs the preference name and country, record 0, ban false
        // and a rec_time, and the counter must go from 41 to 42.
        Robolectric.buildActivity(ActivityMain.class).setup();
        idle();
        SharedPreferences u = ctx.getSharedPreferences("PREF_USER", 0);
        DocumentSnapshot d = doc("users", u.getString("USER_ID", ""));
        assertEquals(u.getString("USER_NAME", null), d.get("name"));
        assertEquals(u.getString("USER_COUNTRY", null), d.get("country"));
        assertEquals(0, ((Number) d.get("record")).intValue());
        assertEquals(false, d.get("ban"));
        assertNotNull(d.getTimestamp("rec_time"));
        assertEquals(42, counter());
    }

    @Test
    public void existingProfilePushesOrCreatesItsDocument() {
        // The stored document differs from the local profile. Creating UserProfile must overwrite
        // the name, country and record with the local values, and the counter must stay at 41
        // because no new user was counted.
        LeaderBoardTest.me(p, "Neo", "DE", 40);
        LeaderBoardTest.put(p, "Old", "FR", 3, false, 1);
        new UserProfile(ctx);
        idle();
        DocumentSnapshot d = doc("users", p);
        assertEquals("Neo", d.get("name"));
        assertEquals("DE", d.get("country"));
        assertEquals(40, ((Number) d.get("record")).intValue());
        assertEquals(41, counter());

        LeaderBoardTest.me(p + "x", "Neo", "DE", 40);
        UserProfile user = new UserProfile(ctx);
        // An update of a missing document fails and writes nothing.
        user.uploadRecord();
        assertFalse(doc("users", p + "x").exists());
        // Once queued work runs, the missing document exists with record 40, and the new user is
        // counted (41 to 42).
        idle();
        assertEquals(40, ((Number) doc("users", p + "x").get("record")).intValue());
        assertEquals(42, counter());
    }

    @Test
    public void gameBeatingTheRecordUploadsRecordAndTime() {
        LeaderBoardTest.me(p, "Neo", "DE", 10);
        LeaderBoardTest.put(p, "Neo", "DE", 10, false, 1);
        ActivityController<ActivityPlayZone> c = Robolectric.buildActivity(ActivityPlayZone.class).setup();
        // Points go from 0 to 25 against a record of 10. Pausing with isGameOver set must upload
        // 25 and a rec_time later than the seeded 1 ms. The static flag is reset in finally so
        // later tests are not affected.
        c.get().updatePoints(0, 25, false);
        idle();
        ActivityMain.isGameOver = true;
        try {
            c.pause();
            idle();
        } finally {
            ActivityMain.isGameOver = false;
        }
        DocumentSnapshot d = doc("users", p);
        assertEquals(25, ((Number) d.get("record")).intValue());
        assertTrue(d.getTimestamp("rec_time").toDate().getTime() > 1);
    }

    @Test
    public void userEditSavesOnlyWithAName() {
        LeaderBoardTest.me(p, "Neo", "DE", 40);
        LeaderBoardTest.put(p, "Neo", "DE", 40, false, 1);
        ActivityUserEdit a = Robolectric.buildActivity(ActivityUserEdit.class).setup().get();
        idle();
        EditText name = a.findViewById(R.id.editText1_name);
        Spinner country = a.findViewById(R.id.spinner_user_country);
        assertEquals("Neo", name.getText().toString());
        assertEquals("DE", a.countryList.countryCodeList.get(country.getSelectedItemPosition()));

        // With an empty name, OK must do nothing: the screen stays open, and the country remains
        // DE in both preferences and the document, although JP is selected.
        name.setText("");
        country.setSelection(a.countryList.countryCodeList.indexOf("JP"));
        a.findViewById(R.id.button_edit_ok).performClick();
        idle();
        assertFalse(a.isFinishing());
        assertEquals("DE", ctx.getSharedPreferences("PREF_USER", 0).getString("USER_COUNTRY", ""));
        assertEquals("DE", doc("users", p).get("country"));

        // With a name, OK saves the name and the still-selected JP to preferences and to the
        // document, then finishes the screen.
        name.setText("Trinity");
        a.findViewById(R.id.button_edit_ok).performClick();
        idle();
        assertTrue(a.isFinishing());
        SharedPreferences u = ctx.getSharedPreferences("PREF_USER", 0);
        assertEquals("Trinity", u.getString("USER_NAME", ""));
        assertEquals("JP", u.getString("USER_COUNTRY", ""));
        assertEquals("Trinity", doc("users", p).get("name"));
        assertEquals("JP", doc("users", p).get("country"));
    }
}
