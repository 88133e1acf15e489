/*
 * Robolectric tests for the two debug screens. One walks every page of the debug activity's
 * spinner, checking each log text and the buttons that open the play and settings screens; one
 * checks the button that clears a saved game. Two check the settings screen: how its check boxes
 * enable their controls, and how its values are saved to PREF_DEBUG and shown again in a new
 * activity. Preferences are written before an activity is built, so it reads them when created.
 */
package com.dradarix.ringball;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.firebase.firestore.FirebaseFirestore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class DebugTest {
    /**
     * The test application, whose preferences the activities under test also use.
     */
    private final Context ctx = RuntimeEnvironment.getApplication();

    private SharedPreferences prefs(String name) {
        return ctx.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /**
     * A new spinner selection only takes effect once the main looper runs its queued listener, so
     * the looper is idled before the log is read.
     */
    private String show(ActivityDebug a, int position) {
        ((Spinner) a.findViewById(R.id.spinner)).setSelection(position);
        shadowOf(Looper.getMainLooper()).idle();
        return a.logView.getText().toString();
    }

    /**
     * Counts newline characters: the -1 limit keeps trailing empty parts, so a text ending in its
     * second newline splits into three parts and gives 2.
     */
    private static int lines(String s) {
        return s.split("\n", -1).length - 1;
    }

    @Test
    public void debugScreenListsLevelsAndSources() {
        // Written before the activity is built, so the count it reads can be checked after page 1.
        prefs("PREF_APP").edit().putInt("GAME_COUNT", 7).apply();
        Map<String, Object> player = new HashMap<>();
        player.put("name", "P");
        player.put("record", 5L);
        // A player document is stored first so the pages that read users have someone to list.
        FirebaseFirestore.getInstance().collection("users").document("p1").set(player);
        ActivityDebug a = Robolectric.buildActivity(ActivityDebug.class).setup().get();
        String log = a.logView.getText().toString();
        int levels = ScreenUtils.getLevelsCount(ctx);
        assertTrue(levels > 0);
        // Page 0, shown on start, must list every Level_n array and contain no ERROR line.
        for (int i = 0; i < levels; i++) assertTrue(log.contains("Level_" + i + ":"));
        assertFalse(log.contains("ERROR"));

        assertTrue(show(a, 1).contains("com.dradarix.ringball 3.310"));
        assertEquals(7, a.gameCount);
        assertTrue(show(a, 2).contains("densityDpi: " + ctx.getResources().getDisplayMetrics().densityDpi));
        assertTrue(show(a, 3).contains("tick = " + ctx.getResources().getInteger(R.integer.tick)));
        log = show(a, 4);
        assertTrue(log.contains("Auth uid: "));
        assertFalse(log.contains("No such document"));
        // one header line, then eight lines per player
        int players = lines(show(a, 5)) - 3;
        // At least one player's block must be listed, and only whole blocks.
        assertTrue(players >= 8 && players % 8 == 0);
        // The country page has exactly one newline per country.
        assertEquals(new CountryList(ctx).countryNameList.size(), lines(show(a, 6)));
        log = show(a, 7);
        for (String p : new String[] {"PREF_APP", "PREF_USER", "PREF_DEBUG", "PREF_GAME"}) {
            assertTrue(p, log.contains(p));
        }

        // Each click records the intent it starts; getNextStartedActivity reads it back and
        // removes it.
        a.findViewById(R.id.button111).performClick();
        assertEquals(ActivityPlayZone.class.getName(),
                shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        a.findViewById(R.id.button444).performClick();
        assertEquals(ActivityDebugSettings.class.getName(),
                shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void clearButtonOnlyWhileGameSaved() {
        View button = Robolectric.buildActivity(ActivityDebug.class).setup().get()
                .findViewById(R.id.button_clearPrefGame);
        // With no saved game there is nothing to clear.
        assertFalse(button.isEnabled());

        // A saved game, IS_GAME_OVER false and the static flag false together enable the button;
        // the static flag is set here because it keeps whatever earlier code left in it.
        prefs("PREF_GAME").edit().putInt("POINTS", 12).putInt("LIVES", 1).apply();
        prefs("PREF_APP").edit().putBoolean("IS_GAME_OVER", false).apply();
        ActivityMain.isGameOver = false;
        button = Robolectric.buildActivity(ActivityDebug.class).setup().get()
                .findViewById(R.id.button_clearPrefGame);
        assertTrue(button.isEnabled());
        // Clearing empties PREF_GAME, marks the game over both in PREF_APP and in ActivityMain,
        // and disables the button.
        button.performClick();
        assertTrue(prefs("PREF_GAME").getAll().isEmpty());
        assertTrue(prefs("PREF_APP").getBoolean("IS_GAME_OVER", false));
        assertTrue(ActivityMain.isGameOver);
        assertFalse(button.isEnabled());
    }

    private static void check(ActivityDebugSettings a, int id, boolean on) {
        ((CheckBox) a.findViewById(id)).setChecked(on);
    }

    private static void enabled(ActivityDebugSettings a, boolean on, int... ids) {
        // The resource entry name labels a failed assertion with the control that was wrong.
        for (int id : ids) assertEquals(a.getResources().getResourceEntryName(id), on, a.findViewById(id).isEnabled());
    }

    @Test
    public void settingsBoxesEnableTheirControls() {
        ActivityDebugSettings a = Robolectric.buildActivity(ActivityDebugSettings.class).setup().get();
        View settings = a.findViewById(R.id.cLayout_settings);
        // The settings block stays hidden until USE is checked.
        assertEquals(View.INVISIBLE, settings.getVisibility());
        check(a, R.id.checkBox_useDebugSettings, true);
        assertEquals(View.VISIBLE, settings.getVisibility());

        int[] ball1 = {R.id.editText, R.id.editText2, R.id.checkBox_track1, R.id.spinner_ball1,
                R.id.spinner1_type, R.id.checkBox_new1};
        int[] pos1 = {R.id.editText3, R.id.editText4, R.id.editText5};
        enabled(a, false, ball1);
        enabled(a, false, pos1);
        // checkBox1 enables all of ball 1's controls; checkBox_new1 then disables only its
        // position fields.
        check(a, R.id.checkBox1, true);
        enabled(a, true, ball1);
        enabled(a, true, pos1);
        check(a, R.id.checkBox_new1, true);
        enabled(a, false, pos1);
        check(a, R.id.checkBox1, false);
        enabled(a, false, ball1);
        // Re-enabling ball 1 while NEW is still checked leaves the position fields off, so their
        // state follows both boxes.
        check(a, R.id.checkBox1, true);
        enabled(a, false, pos1);
        check(a, R.id.checkBox_new1, false);
        enabled(a, true, pos1);

        // Ball 2's array holds its position fields too, so they turn on with checkBox2 and off
        // again with its NEW box.
        int[] ball2 = {R.id.editText100, R.id.editText102, R.id.checkBox_track2, R.id.spinner_ball2,
                R.id.spinner2_type, R.id.checkBox_new2, R.id.editText103, R.id.editText104, R.id.editText105};
        enabled(a, false, ball2);
        check(a, R.id.checkBox2, true);
        enabled(a, true, ball2);
        check(a, R.id.checkBox_new2, true);
        enabled(a, false, R.id.editText103, R.id.editText104, R.id.editText105);

        enabled(a, true, R.id.spinner_level, R.id.checkBox_onlyOneLevel);
        // Turning levels off disables the level choice and the one-level box.
        check(a, R.id.checkBox_isLevelOn, false);
        enabled(a, false, R.id.spinner_level, R.id.checkBox_onlyOneLevel);

        // The pause box writes ActivityMain.paused at once, which GameThread.run tests before each
        // update.
        check(a, R.id.checkBox_pause, true);
        assertTrue(ActivityMain.paused);
        check(a, R.id.checkBox_pause, false);
        assertFalse(ActivityMain.paused);
    }

    private static void type(ActivityDebugSettings a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    @Test
    public void startSavesAndLeavingKeepsSettings() {
        ActivityController<ActivityDebugSettings> c = Robolectric.buildActivity(ActivityDebugSettings.class).setup();
        ActivityDebugSettings a = c.get();
        check(a, R.id.checkBox_useDebugSettings, true);
        check(a, R.id.checkBox1, true);
        type(a, R.id.editText3, "-12.5");
        type(a, R.id.editText1_livesA, "5");
        type(a, R.id.editText_points, "123");
        ((Spinner) a.findViewById(R.id.spinner1_type)).setSelection(6);
        // button3 saves every field to PREF_DEBUG and starts the play screen.
        a.findViewById(R.id.button3).performClick();
        SharedPreferences p = prefs("PREF_DEBUG");
        assertTrue(p.getBoolean("USE", false));
        assertTrue(p.getBoolean("ENABLE_1", false));
        assertEquals(-12.5f, p.getFloat("X_1", 0), 0);
        assertEquals(5, p.getInt("LIVES_A", 0));
        assertEquals(123, p.getInt("POINTS", 0));
        assertEquals(6, p.getInt("BALL_TYPE_1", 0));
        // Pins the number of saved keys, so adding or dropping a setting changes this count.
        assertEquals(37, p.getAll().size());
        assertEquals(ActivityPlayZone.class.getName(),
                shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        type(a, R.id.editText15, "9");
        // With points empty the start button neither starts the game nor saves: LIVES_B keeps its
        // earlier 2 instead of the 9 typed.
        type(a, R.id.editText_points, "");
        a.findViewById(R.id.button3).performClick();
        assertNull(shadowOf(a).getNextStartedActivity());
        assertEquals(2, p.getInt("LIVES_B", 0));
        type(a, R.id.editText_points, "1");
        // Leaving the screen saves the fields without the start button, so the 9 typed above is
        // stored now.
        c.pause().stop().destroy();
        assertEquals(9, p.getInt("LIVES_B", 0));

        // A new activity shows the saved values, the open settings block and enabled ball 1
        // controls.
        a = Robolectric.buildActivity(ActivityDebugSettings.class).setup().get();
        assertEquals("9", ((TextView) a.findViewById(R.id.editText15)).getText().toString());
        assertEquals("-12.5", ((TextView) a.findViewById(R.id.editText3)).getText().toString());
        assertEquals(6, ((Spinner) a.findViewById(R.id.spinner1_type)).getSelectedItemPosition());
        assertEquals(View.VISIBLE, a.findViewById(R.id.cLayout_settings).getVisibility());
        enabled(a, true, R.id.editText, R.id.editText3);
    }
}
