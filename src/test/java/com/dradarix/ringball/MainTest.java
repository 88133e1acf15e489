/*
 * Robolectric tests of application start-up, the start screen, the play button's touch handling
 * and the rules screen. State passes between the application object and the activities through
 * MyApplication fields and the PREF_APP and PREF_GAME preferences. Tests therefore set those
 * before calling startMain, which builds ActivityMain and drains the main looper. Navigation is
 * never really launched: nextStarted reads the intent Robolectric recorded, and a test builds the
 * target activity from that intent by hand when the flow has to go on.
 */
package com.dradarix.ringball;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/** App start, start screen, play flow and rules screen. */
@RunWith(RobolectricTestRunner.class)
public class MainTest {

    /**
     * Robolectric has already run this application's onCreate before each test, so its fields hold
     * the start-up values.
     */
    private final MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();

    private SharedPreferences prefs(String name) {
        return app.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /**
     * Counts captured log lines under that tag whose message starts with DEVICE_NEW and mentions
     * type=Phone. If the count is unchanged after a second onCreate, no new event was logged.
     */
    private static long deviceNewEvents() {
        return ShadowLog.getLogsForTag("FlurryAgent").stream()
                .filter(log -> log.msg.startsWith("DEVICE_NEW") && log.msg.contains("type=Phone")).count();
    }

    private static ActivityController<ActivityMain> startMain() {
        ActivityController<ActivityMain> controller = Robolectric.buildActivity(ActivityMain.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    /**
     * Sends one touch at view-local coordinates through dispatchTouchEvent, so the view's touch
     * listener receives it as it would a real touch.
     */
    private static void touch(View v, int action, float x, float y) {
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    /**
     * Both events fall inside the button at (1, 1), so this counts as a full press.
     */
    private static void pressPlay(ActivityMain main) {
        touch(main.playButton, MotionEvent.ACTION_DOWN, 1, 1);
        touch(main.playButton, MotionEvent.ACTION_UP, 1, 1);
    }

    private static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Reads the fill color of the state drawable the selector currently shows, assuming it is a
     * GradientDrawable. Comparing these colors tells which selector a button is using.
     */
    private static int colorOf(Drawable selector) {
        return ((GradientDrawable) selector.getCurrent()).getColor().getDefaultColor();
    }

    @Test
    public void appStartLogsNewDeviceOnceAndRestoresSavedGate() {
        // The first start writes VERSION 3, sets the default gates at 90 and 270, and logs the new
        // device exactly once.
        assertEquals(3, prefs("PREF_APP").getInt("VERSION", -1));
        assertEquals(90f, app.angleGateA, 0);
        assertEquals(270f, app.angleGateB, 0);
        assertEquals(1, deviceNewEvents());

        // Gates and points saved in PREF_GAME must replace the defaults when onCreate runs again,
        // and the device event must not repeat.
        prefs("PREF_GAME").edit().putFloat("ANGLE_GATE_A", 33f).putFloat("ANGLE_GATE_B", 123f).putInt("POINTS", 7).commit();
        app.onCreate();

        assertEquals(33f, app.angleGateA, 0);
        assertEquals(123f, app.angleGateB, 0);
        assertEquals(7, app.points);
        assertEquals(1, deviceNewEvents());
    }

    @Test
    public void startScreenShowsFreshGameAndRemembersSound() {
        ActivityController<ActivityMain> controller = startMain();
        ActivityMain main = controller.get();

        TextView title = main.findViewById(R.id.textView_titleMain);
        assertEquals("RINGBALL", title.getText().toString());
        // Spans are collected over the first two characters. The test expects the first span in
        // color_a and the second in color_b.
        ForegroundColorSpan[] spans = ((Spanned) title.getText()).getSpans(0, 2, ForegroundColorSpan.class);
        assertEquals(main.getResources().getColor(R.color.color_a), spans[0].getForegroundColor());
        assertEquals(main.getResources().getColor(R.color.color_b), spans[1].getForegroundColor());
        assertEquals("0", ((TextView) main.findViewById(R.id.textView_pointsMain)).getText().toString());
        ViewRing ring = main.findViewById(R.id.viewRing);
        assertEquals(90f, ring.angleA, 0);
        assertEquals(270f, ring.angleB, 0);
        // A fresh game shows no record bar, and the debug button is hidden.
        assertEquals(View.INVISIBLE, main.findViewById(R.id.progressBar_recordMain).getVisibility());
        assertEquals(View.INVISIBLE, main.findViewById(R.id.button_debug).getVisibility());
        // Anonymous sign-in has completed: the leaderboard button shows.
        assertEquals(View.VISIBLE, main.findViewById(R.id.button_leaderBoard).getVisibility());

        View sound = main.findViewById(R.id.button_sound);
        // One click turns sound off, and the background must switch to the sound_off selector. The
        // selectors are compared by the color of their current state.
        sound.performClick();
        assertEquals(colorOf(main.getResources().getDrawable(R.drawable.sound_off_selector)), colorOf(sound.getBackground()));
        controller.pause().stop().destroy();

        // A new activity built after the old one is destroyed must still have sound off, so the
        // choice is stored outside the activity.
        main = startMain().get();
        assertFalse(main.soundEnabled);
        assertEquals(colorOf(main.getResources().getDrawable(R.drawable.sound_off_selector)),
                colorOf(main.findViewById(R.id.button_sound).getBackground()));
    }

    @Test
    public void startScreenShowsTheGameInProgress() {
        // A game in progress: IS_GAME_OVER is false, the record is 40, and the gates and points
        // are set directly on the application object.
        prefs("PREF_APP").edit().putBoolean("IS_GAME_OVER", false).putInt("RECORD", 40).commit();
        app.angleGateA = 45f;
        app.angleGateB = 200f;
        app.points = 10;

        ActivityMain main = startMain().get();

        ViewRing ring = main.findViewById(R.id.viewRing);
        assertEquals(45f, ring.angleA, 0);
        assertEquals(200f, ring.angleB, 0);
        // While a game runs, the label shows the record (40). The bar shows the current points, 10
        // out of a maximum equal to the record.
        assertEquals("40", ((TextView) main.findViewById(R.id.textView_pointsMain)).getText().toString());
        ProgressBar bar = main.findViewById(R.id.progressBar_recordMain);
        assertEquals(View.VISIBLE, bar.getVisibility());
        assertEquals(40, bar.getMax());
        assertEquals(10, bar.getProgress());
    }

    @Test
    public void firstPlayGoesThroughTheRulesAndLaterPlaysStartTheGame() {
        ActivityController<ActivityMain> mainController = startMain();
        ActivityMain main = mainController.get();

        // On the first play the rules open with CLICK_PLAY_BUTTON true, and OK there must start
        // the play zone and finish the rules.
        pressPlay(main);
        Intent toRules = nextStarted(main);
        assertEquals(ActivityRules.class.getName(), toRules.getComponent().getClassName());
        assertTrue(toRules.getBooleanExtra("CLICK_PLAY_BUTTON", false));

        ActivityController<ActivityRules> rules = Robolectric.buildActivity(ActivityRules.class, toRules).setup();
        rules.get().findViewById(R.id.button_rulesOK).performClick();
        assertEquals(ActivityPlayZone.class.getName(), nextStarted(rules.get()).getComponent().getClassName());
        assertTrue(rules.get().isFinishing());
        // Pausing the rules screen stores RULES_WAS_SHOWN. The start screen is then paused and
        // resumed, as when coming back to it, and the next press goes straight to the play zone.
        rules.pause();

        mainController.pause().resume();
        pressPlay(main);
        assertEquals(ActivityPlayZone.class.getName(), nextStarted(main).getComponent().getClassName());

        // Opened from the rules button, the extra is false. OK then starts nothing and only
        // finishes the screen.
        main.findViewById(R.id.button_Rules).performClick();
        Intent toRulesOnly = nextStarted(main);
        assertFalse(toRulesOnly.getBooleanExtra("CLICK_PLAY_BUTTON", true));
        Activity rulesOnly = Robolectric.buildActivity(ActivityRules.class, toRulesOnly).setup().get();
        rulesOnly.findViewById(R.id.button_rulesOK).performClick();
        assertNull(nextStarted(rulesOnly));
        assertTrue(rulesOnly.isFinishing());
    }

    @Test
    public void playReleasedOutsideTheButtonStartsNothing() {
        ActivityMain main = startMain().get();
        // Pressing must swap in playPressedDrawable. Moving to x = -5, left of the button, must
        // change the background to an Animatable one, and releasing there must start no activity.
        touch(main.playButton, MotionEvent.ACTION_DOWN, 1, 1);
        assertSame(main.playPressedDrawable, main.playButton.getBackground());

        touch(main.playButton, MotionEvent.ACTION_MOVE, -5, 1);
        assertTrue(main.playButton.getBackground() instanceof Animatable);
        touch(main.playButton, MotionEvent.ACTION_UP, -5, 1);
        assertNull(nextStarted(main));
    }

    @Test
    public void rulesScreenShowsFourPicturesAndVersionAndIsRemembered() {
        ActivityController<ActivityRules> controller = Robolectric.buildActivity(ActivityRules.class).setup();
        ActivityRules rules = controller.get();

        // The four pictures are counted among the siblings of the OK button, not in the whole view
        // tree.
        ViewGroup root = (ViewGroup) rules.findViewById(R.id.button_rulesOK).getParent();
        int pictures = 0;
        for (int i = 0; i < root.getChildCount(); i++) {
            if (root.getChildAt(i) instanceof ViewForRules1) pictures++;
        }
        assertEquals(4, pictures);
        // The version label includes a trailing space. RULES_WAS_SHOWN is still unset while the
        // screen is showing and must be written only when it pauses.
        assertEquals("v. 3.310 ", ((TextView) rules.findViewById(R.id.textView_version)).getText().toString());
        assertFalse(prefs("PREF_APP").getBoolean("RULES_WAS_SHOWN", false));

        controller.pause();
        assertTrue(prefs("PREF_APP").getBoolean("RULES_WAS_SHOWN", false));
    }
}
