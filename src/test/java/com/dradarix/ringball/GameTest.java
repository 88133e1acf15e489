/*
 * Robolectric tests that drive GameThread in two ways: through the play activity's surface
 * callbacks, letting its own thread run in real time, or by building a GameThread on the activity
 * and calling update by hand, one tick per call. Debug preferences place a single ball so that a
 * point, a lost life ending the game, and a wall bounce each happen within a few ticks. Other
 * tests force the level timer to run out and round-trip a saved game through PREF_GAME. Static
 * state on GameThread and ActivityMain is reset before each test.
 */
package com.dradarix.ringball;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSurfaceView;

import java.util.Map;

/** The game loop and the rules it rests on. */
@RunWith(RobolectricTestRunner.class)
public class GameTest {

    private ActivityController<ActivityPlayZone> controller;
    private ActivityPlayZone zone;

    private static SharedPreferences prefs(String name) {
        return RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    @Before
    public void reset() {
        ActivityMain.paused = false;
        GameThread.release();
    }

    private void start() {
        // setup takes the activity through create, start and resume.
        controller = Robolectric.buildActivity(ActivityPlayZone.class).setup();
        zone = controller.get();
    }

    /** What the window does with the surface: Robolectric's holder has no canvas, so nothing is drawn. */
    private void surface(boolean created) {
        // Every callback registered on the view's fake holder is called, the activity's included;
        // idling the main looper then runs what they posted.
        ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf((MySurfaceView) zone.findViewById(R.id.mySurfaceView)).getFakeSurfaceHolder();
        for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
            if (created) {
                callback.surfaceCreated(holder);
            } else {
                callback.surfaceDestroyed(holder);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A game with debug ball 1 at (x, y) heading inc degrees, and no level balls. */
    private GameThread debugGame(int color, float x, float y, float inc) {
        // Levels are off so no ball spawns; LIVES_B 1 lets one colour B ball through the wrong
        // gate end the game, and POINTS 5 gives a base to compare against.
        prefs("PREF_DEBUG").edit().putBoolean("USE", true).putBoolean("LEVEL_IS_ON", false).putBoolean("ENABLE_1", true)
                .putFloat("X_1", x).putFloat("Y_1", y).putFloat("INC_1", inc).putFloat("VEL_1", 3).putFloat("RADIUS_1", 4)
                .putInt("BALL_COLOR_1", color).putInt("LIVES_B", 1).putInt("POINTS", 5).commit();
        start();
        // This GameThread is never started; tests step it with update.
        return new GameThread(((MySurfaceView) zone.findViewById(R.id.mySurfaceView)).getHolder(), zone);
    }

    private static BallState runToRing(GameThread game) {
        BallState ball = game.balls.get(0);
        // Stops on the first tick the ball reaches the wall; 40 ticks bound the wait if it never
        // does.
        for (int i = 0; i < 40 && ball.contact == 0; i++) {
            game.update();
        }
        return ball;
    }

    @Test
    public void gameRunsOnTheSurfaceAndIsSavedWhenLeft() throws Exception {
        start();
        surface(true);
        // holding the right half turns the ring clockwise: gate A's angle falls from 90
        zone.findViewById(R.id.cLayout_bottom).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, zone.screenWidth - 1, 10, 0));
        // Real time for the activity's game thread to run some ticks before the surface is
        // destroyed and the game saved.
        Thread.sleep(600);
        surface(false);

        SharedPreferences game = prefs("PREF_GAME");
        assertTrue(game.getInt("PLAY_TIME", 0) > 0);
        assertTrue(game.getFloat("ANGLE_GATE_A", 90) < 90);
        assertTrue(game.getInt("BALLS_NUM", 0) > 0);
        // The saved ball has moved off the centre and has grown past radius 1.
        assertTrue(Math.hypot(game.getFloat("BALL_X0", 0), game.getFloat("BALL_Y0", 0)) > 0);
        assertTrue(game.getFloat("BALL_RADIUS_NEW0", 0) > 1);
        assertFalse(ActivityMain.isGameOver);
        // the start screen's preview of the game in progress
        assertEquals(game.getFloat("ANGLE_GATE_A", 0), ((MyApplication) zone.getApplication()).angleGateA, 0.001);
    }

    @Test
    public void ballThroughItsOwnGateScores() {
        // Colour A heading 90 from (0, 30) meets the ring at the top, where gate A starts.
        GameThread game = debugGame(0, 0, 30, 90);
        BallState ball = runToRing(game);
        assertEquals(1, ball.result);
        // One point over the 5 set in debugGame; A keeps its default 2 lives.
        assertEquals(6, game.points);
        assertEquals("6", ((TextView) zone.findViewById(R.id.textView_points)).getText().toString());
        assertEquals(2, game.livesA);
        // it flies on through the gate for time_result_animation, then is gone
        for (int i = 0; i < 30; i++) {
            // 30 more ticks must outlast time_result_animation for the ball to be removed.
            game.update();
        }
        assertTrue(game.balls.isEmpty());
    }

    @Test
    public void ballThroughTheOtherGateCostsALifeAndTheLastOneEndsTheGame() {
        GameThread game = debugGame(1, 0, 30, 90);
        // Set so the test can see update clear it when the game-over pause ends.
        game.running = true;
        int games = game.gameCount;
        BallState ball = runToRing(game);
        assertEquals(2, ball.result);
        // The only B life is lost, so settle starts the game over; points stay at 5.
        assertEquals(0, game.livesB);
        assertEquals(5, game.points);
        assertTrue(ActivityMain.isGameOver);
        assertEquals(games + 1, game.gameCount);
        assertEquals(View.VISIBLE, zone.findViewById(R.id.imageView_skull).getVisibility());
        // Steps through the game-over pause until update stops the loop; 100 ticks bound it.
        for (int i = 0; i < 100 && game.running; i++) {
            game.update();
        }
        assertTrue(game.finished);
        // Runs whatever the activity posted to the main looper before the banner view is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, zone.findViewById(R.id.cLayout_splash).getVisibility());
        // the points beat the record 0, so leaving saves them as the record
        controller.pause();
        assertEquals(5, prefs("PREF_APP").getInt("RECORD", 0));
        assertTrue(prefs("PREF_APP").getBoolean("IS_GAME_OVER", false));
    }

    @Test
    public void wallBouncesTheBallBackAndBrakesIt() {
        // Colour A heading 0 from (30, 0) meets the ring at angle 0, away from both gates, so it
        // bounces.
        GameThread game = debugGame(0, 30, 0, 0);
        BallState ball = runToRing(game);
        assertEquals(0, ball.result);
        // The reflected heading is within 1 degree of 180; atan2 can give 180 or -180, hence the
        // abs.
        assertEquals(180, Math.abs(ball.angleDeg), 1);
        assertTrue(ball.speed < ball.startSpeed);
        assertEquals(5, game.points);
        double dist = Math.hypot(ball.x, ball.y);
        // One more tick moves the ball back toward the centre and leaves it on the field.
        game.update();
        assertTrue(Math.hypot(ball.x, ball.y) < dist);
        assertEquals(1, game.balls.size());
    }

    @Test
    public void levelsAdvanceAndWrapToLastStartLevel() {
        start();
        GameThread game = new GameThread(((MySurfaceView) zone.findViewById(R.id.mySurfaceView)).getHolder(), zone);
        LevelSpawner spawner = game.levelSpawner;
        int tick = zone.getResources().getInteger(R.integer.tick);
        int shots = LevelSpawner.levelCount;
        // With levelTimeTicks at levelTime * 1000 / tick, the pre-increment in update pushes the
        // product to at least levelTime * 1000, so this update ends the level.
        spawner.levelTimeTicks = spawner.levelTime * 1000 / tick;
        game.update();
        assertEquals(1, spawner.levelNumber);
        assertEquals(shots + 1, LevelSpawner.levelCount);
        assertEquals(0, spawner.levelTimeTicks);

        int last = ScreenUtils.getLevelsCount(zone) - 1;
        // From the last level the next change wraps to last_start_level.
        spawner.levelNumber = last;
        spawner.levelTimeTicks = spawner.levelTime * 1000 / tick;
        game.update();
        int wrap = zone.getResources().getInteger(R.integer.last_start_level);
        assertEquals(wrap, spawner.levelNumber);
        String[] level = zone.getResources().getStringArray(zone.getResources().getIdentifier("Level_" + wrap, "array", zone.getPackageName()));
        // loadLevel took levelTimeMin from the first entry of that level's array, and the newly
        // drawn level time lies in its range.
        assertEquals(Integer.parseInt(level[0]), spawner.levelTimeMin);
        assertTrue(spawner.levelTime >= spawner.levelTimeMin && spawner.levelTime <= spawner.levelTimeMax);
    }

    @Test
    public void gameInProgressIsRestoredAndSavedAgain() {
        // The game is marked as not over, so the saved PREF_GAME is read rather than cleared.
        prefs("PREF_APP").edit().putBoolean("IS_GAME_OVER", false).commit();
        SharedPreferences.Editor saved = prefs("PREF_GAME").edit().putInt("PLAY_TIME", 5000).putFloat("ANGLE_GATE_A", 45)
                .putFloat("ANGLE_GATE_B", 225).putFloat("SLOT1_ANGLE", 10).putFloat("SLOT2_ANGLE", 190).putInt("LEVEL_CURRENT", 3)
                .putInt("BALL_INTERVAL", 2).putInt("LEVEL_TIME", 30).putInt("TICK_BALL_INTERVAL", 7).putInt("TICK_LEVEL_TIME", 99)
                .putInt("LEVEL_COUNT", 4).putInt("LIVES_A", 1).putInt("LIVES_B", 3).putInt("POINTS", 12).putInt("BALLS_NUM", 1)
                .putInt("BALL_ID0", 5).putInt("BALL_COLOR0", 0).putInt("BALL_TYPE0", 0).putInt("BALL_STATUS0", 1)
                .putInt("BALL_CONTACT0", 0).putBoolean("BALL_IS_TRACK_ON0", true).putInt("BALL_RESULT0", 0)
                .putFloat("BALL_RADIUS0", 5).putFloat("BALL_RADIUS_NEW0", 3).putFloat("BALL_X0", 10).putFloat("BALL_Y0", -5)
                .putFloat("BALL_INC0", 30).putFloat("BALL_VEL0", 0.5f).putFloat("BALL_VEL_START0", 0.6f);
        saved.commit();
        Map<String, ?> before = prefs("PREF_GAME").getAll();
        // Paused, the activity's thread draws but never updates, so the game saved on leaving
        // should equal the one loaded.
        ActivityMain.paused = true;
        start();
        surface(true);
        assertEquals("12", ((TextView) zone.findViewById(R.id.textView_points)).getText().toString());
        assertEquals("1", ((TextView) zone.findViewById(R.id.textView_liveA)).getText().toString());
        surface(false);
        // Every key written above must come back with the same value.
        for (Map.Entry<String, ?> entry : before.entrySet()) {
            assertEquals(entry.getKey(), entry.getValue(), prefs("PREF_GAME").getAll().get(entry.getKey()));
        }
    }
}
