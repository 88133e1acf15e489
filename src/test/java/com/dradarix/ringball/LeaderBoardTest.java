/*
 * Robolectric tests of the leaderboard screen against the Firestore store that lives for the whole
 * test process. Each test seeds the local player with me, which writes the preferences the screen
 * reads on start, and seeds player documents with put, which merge-writes into the users
 * collection. It then builds the activity and drains the main looper with idle, so query callbacks
 * land before any assertion. ids reads the screen's userList, checks its ordering, and keeps only
 * this test's players by their random prefix, so leftovers from other tests never affect the
 * expected lists.
 */
package com.dradarix.ringball;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.Timestamp;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.SetOptions;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

@RunWith(RobolectricTestRunner.class)
public class LeaderBoardTest {

    // Test players get ids with a fresh prefix, since the store lives as long as the process.
    private final String p = UUID.randomUUID().toString().substring(0, 8);

    /**
     * Writes one users document with the fields the leaderboard reads; merge replaces only these
     * fields if the id already exists. time is in milliseconds since the epoch, and the tests use
     * tiny values only to order players with equal records. The returned Task is not awaited. The
     * method is static and package-visible because UserProfileTest reuses it.
     */
    static void put(String id, String name, String country, int record, boolean ban, long time) {
        Map<String, Object> doc = new HashMap<>();
        doc.put("name", name);
        doc.put("country", country);
        doc.put("record", record);
        doc.put("ban", ban);
        doc.put("rec_time", new Timestamp(new Date(time)));
        FirebaseFirestore.getInstance().collection("users").document(id).set(doc, SetOptions.merge());
    }

    /**
     * Stores id, name and country in PREF_USER and the best score in PREF_APP, as the screens read
     * them. commit writes synchronously, so the values are in place before the next activity is
     * built.
     */
    static void me(String id, String name, String country, int record) {
        Context c = RuntimeEnvironment.getApplication();
        c.getSharedPreferences("PREF_USER", 0).edit().putString("USER_ID", id)
                .putString("USER_NAME", name).putString("USER_COUNTRY", country).commit();
        c.getSharedPreferences("PREF_APP", 0).edit().putInt("RECORD", record).commit();
    }

    /**
     * Runs every task queued on the main looper, including work posted to the main thread by
     * Firestore listeners; until this runs, query results are not on screen.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The first entry always passes because last starts at Integer.MAX_VALUE. Each entry must then
     * have positive points no higher than the entry before it, which checks descending order and
     * that zero scores are left out. Matching ids lose their 8-character prefix, so p + "b" comes
     * back as "b".
     */
    private List<String> ids(ActivityLeaderBoard a) {
        List<String> ids = new ArrayList<>();
        int last = Integer.MAX_VALUE;
        for (RankEntry e : a.userList) {
            assertTrue(e.points > 0 && e.points <= last);
            last = e.points;
            if (e.userId.startsWith(p)) ids.add(e.userId.substring(8));
        }
        return ids;
    }

    /**
     * Returns the text color of the TextView, not its text.
     */
    private static int text(ActivityLeaderBoard a, int id) {
        return ((TextView) a.findViewById(id)).getCurrentTextColor();
    }

    @Test
    public void worldListScrollsGeoAndEdit() {
        me(p + "me", "Me", "FR", 40);
        // The local player at 40 with time 5. The banned player has the highest record and the
        // zero-record player has 0, so both must be missing from the list.
        put(p + "me", "Me", "FR", 40, false, 5);
        put(p + "ban", "Banned", "FR", 90, true, 1);
        put(p + "zero", "Zero", "FR", 0, false, 1);
        // Two players tie at 50. The one with time 2 ("b") must rank before the one with time 3
        // ("a"), so at an equal record the earlier time comes first.
        put(p + "a", "Late", "DE", 50, false, 3);
        put(p + "b", "Early", "FR", 50, false, 2);
        // Thirty fillers at 1 point with times 0 to 29 come after the local player in time order
        // (f10, f11, ...). The count is then 2 + 1 + 30 = 33 of this test's players.
        for (int i = 0; i < 30; i++) put(p + "f" + (10 + i), "F", "DE", 1, false, i);
        ActivityController<ActivityLeaderBoard> c = Robolectric.buildActivity(ActivityLeaderBoard.class).setup();
        ActivityLeaderBoard a = c.get();
        idle();
        List<String> ids = ids(a);
        assertEquals("[b, a, me, f10, f11]", ids.subList(0, 5).toString());
        assertEquals(33, ids.size());
        assertEquals("Me", ((TextView) a.findViewById(R.id.textView_userName)).getText().toString());
        assertEquals("40", ((TextView) a.findViewById(R.id.textView_userRecord)).getText().toString());

        RecyclerView list = a.findViewById(R.id.recyclerView);
        LinearLayoutManager lm = (LinearLayoutManager) list.getLayoutManager();
        // The bottom arrow must scroll to the last entry. idle lets the scroll run before the
        // layout manager is asked.
        a.findViewById(R.id.imageView_bottomList).performClick();
        idle();
        assertEquals(a.userList.size() - 1, lm.findLastVisibleItemPosition());
        // Tapping the header row must scroll to myPosition. That row has to be laid out, or
        // findViewHolderForAdapterPosition returns null, and its name must be drawn in color_a.
        a.findViewById(R.id.cLayout_user).performClick();
        idle();
        RecyclerView.ViewHolder mine = list.findViewHolderForAdapterPosition(a.myPosition);
        assertEquals(a.getResources().getColor(R.color.color_a),
                ((TextView) mine.itemView.findViewById(R.id.TextView_listName)).getCurrentTextColor());
        a.findViewById(R.id.imageView_topList).performClick();
        idle();
        assertEquals(0, lm.findFirstVisibleItemPosition());

        // Only the last of three quick toggles fills the list.
        for (int i = 0; i < 3; i++) a.findViewById(R.id.imageView_geoList).performClick();
        idle();
        // Three taps starting from the world list end on the country list. It keeps only FR
        // players who are not banned and have points, which leaves "b" and "me".
        assertEquals("[b, me]", ids(a).toString());
        // The world/country choice must outlive the activity: a new instance opens with isWorld
        // false and the same two entries.
        c.pause().stop().destroy();
        a = Robolectric.buildActivity(ActivityLeaderBoard.class).setup().get();
        idle();
        assertFalse(a.isWorld);
        assertEquals("[b, me]", ids(a).toString());

        // Robolectric records the edit screen's intent instead of launching it.
        a.findViewById(R.id.imageView_editUser).performClick();
        assertEquals(ActivityUserEdit.class.getName(),
                shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void bannedPlayerAndFailedQuery() {
        me(p + "me", "Me", "FR", 40);
        // The local player's own document is marked banned.
        put(p + "me", "Me", "FR", 40, true, 5);
        ActivityLeaderBoard a = Robolectric.buildActivity(ActivityLeaderBoard.class).setup().get();
        idle();
        // A banned local player is shown as XXX with a record of 0, with the name in
        // color_result_fail. Because that player is the only one this test seeded, the filtered
        // list is empty.
        assertEquals("XXX", ((TextView) a.findViewById(R.id.textView_userName)).getText().toString());
        assertEquals("0", ((TextView) a.findViewById(R.id.textView_userRecord)).getText().toString());
        assertEquals(a.getResources().getColor(R.color.color_result_fail), text(a, R.id.textView_userName));
        assertTrue(ids(a).isEmpty());

        // debugEnabled is set and the network disabled only around the click, so the query fails.
        // finally restores both because they are shared by later tests in the same process.
        ActivityMain.debugEnabled = true;
        FirebaseFirestore.getInstance().disableNetwork();
        try {
            a.findViewById(R.id.imageView_geoList).performClick();
            idle();
        } finally {
            FirebaseFirestore.getInstance().enableNetwork();
            ActivityMain.debugEnabled = false;
        }
        assertEquals("Error getting documents", ShadowToast.getTextOfLatestToast());
        // After the failure the screen must leave its loading state: the top arrow is enabled
        // again, the progress image is hidden and the list is empty.
        assertTrue(a.findViewById(R.id.imageView_topList).isEnabled());
        assertEquals(View.INVISIBLE, a.findViewById(R.id.imageView_progress).getVisibility());
        assertTrue(a.userList.isEmpty());
    }
}
