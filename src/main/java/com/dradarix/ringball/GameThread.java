/*
 * Runs the game on its own thread: each pass of run takes the class lock, calls update for one
 * tick unless paused, draws onto the surface holder's canvas and sleeps out the rest of the tick.
 * update turns the ring from the static velocity the UI sets, advances the level timer in
 * LevelSpawner, spawns balls, moves each BallState and decides either a bounce off the wall or,
 * through settle, a point or a lost life. Points, lives and game over go back to the activity, and
 * gate angles and points to the application object. The constructor reads the whole starting state
 * from shared preferences.
 */
package com.dradarix.ringball;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.TypedValue;
import android.view.SurfaceHolder;

import java.util.ArrayList;
import java.util.Random;

/**
 * The game loop. Every tick it turns the ring, runs the level, spawns and moves the balls, settles
 * the ones that reach the ring and draws the field. Positions are in percent of the ring diameter
 * around the centre, y up; angles are in degrees.
 */
final class GameThread extends Thread {

    private static volatile float ringVelocity;  // turn asked by the touch halves, degrees per tick
    /**
     * Set from the UI; while true, draw outlines both spawn slots. Static and volatile like
     * ringVelocity, so the writer needs no reference to the running thread.
     */
    private static volatile boolean targetShown;

    /**
     * Volatile because another thread clears it to stop the loop; run reads it each pass and again
     * under the lock before update, and update clears it itself when the game-over pause runs out.
     */
    volatile boolean running;
    boolean finished;                   // the loop ended by itself after game over
    Context context;
    int playTime;                       // ms
    RingGeometry ring;
    LevelSpawner levelSpawner;
    /**
     * Lives per colour; settle adds or takes one, and reaching zero on either ends the game unless
     * endless is set.
     */
    int livesA, livesB, points;
    /**
     * Only touched by update and draw, both called from run on this thread; update walks it
     * backwards so removals skip no ball.
     */
    ArrayList<BallState> balls = new ArrayList<>();
    /**
     * Games finished so far, read from PREF_APP; settle increments it at game over and passes it
     * to the activity's log, and update passes it to the end banner.
     */
    int gameCount;

    private final SurfaceHolder holder;
    private final ActivityPlayZone zone;
    /**
     * tick is the loop period in ms and the unit of every tick counter; incDelta is the spread in
     * degrees for spawn and bounce headings; restartTime is the length of the game-over pause in
     * ms.
     */
    private final int tick, incDelta, restartTime;
    /**
     * All three come from PREF_DEBUG; endless and a false levelsOn are only possible while USE is
     * set, but info works without it.
     */
    private final boolean endless, levelsOn, info;
    private float ringSpeed;            // the turn with the ring's inertia
    private int overTime = -1;          // ms since game over, -1 while playing
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private final int colorA, colorB, colorFail;
    private final int[] colors;         // the balls' colours by state: A, B, C
    private final MyApplication app;

    /**
     * Read by update every tick; 0 means no touch, which switches the ring's inertia to
     * ringMassRest.
     */
    static void setRingVelocity(float velocity) {
        ringVelocity = velocity;
    }

    static void setTargetShown(boolean shown) {
        targetShown = shown;
    }

    /**
     * Stops the ring and waits for a step in progress, so the game can be saved once this returns.
     */
    static synchronized void release() {
        // Being static synchronized, this takes the same GameThread.class lock that run holds
        // around update, so it blocks until a running tick is done.
        ringVelocity = 0;
    }

    /**
     * With USE set in PREF_DEBUG the game starts from the debug settings; otherwise a game in
     * progress is restored from PREF_GAME, and after game over a new one starts from the resources.
     */
    GameThread(SurfaceHolder holder, Context context) {
        this.holder = holder;
        this.context = context;
        // The context must be the play activity and its application a MyApplication; both casts
        // fail otherwise.
        zone = (ActivityPlayZone) context;
        app = (MyApplication) context.getApplicationContext();
        Resources res = context.getResources();
        colorA = res.getColor(R.color.color_a_dark);
        colorB = res.getColor(R.color.color_b_dark);
        colorFail = res.getColor(R.color.color_result_fail);
        colors = new int[]{res.getColor(R.color.color_a), res.getColor(R.color.color_b), res.getColor(R.color.color_c)};
        tick = res.getInteger(R.integer.tick);
        incDelta = res.getInteger(R.integer.new_ball_inc_delta);
        restartTime = res.getInteger(R.integer.time_restart);
        gameCount = context.getSharedPreferences("PREF_APP", Context.MODE_PRIVATE).getInt("GAME_COUNT", 0);

        SharedPreferences debug = context.getSharedPreferences("PREF_DEBUG", Context.MODE_PRIVATE);
        boolean use = debug.getBoolean("USE", false);
        info = debug.getBoolean("INFO", false);
        endless = use && debug.getBoolean("ENDLESS", false);
        // Levels are always on in a normal game; with USE the LEVEL_IS_ON box decides, defaulting
        // to on.
        levelsOn = !use || debug.getBoolean("LEVEL_IS_ON", true);
        // From here every starting value, normal or debug, is read with the same keys from this
        // one file.
        SharedPreferences prefs = use ? debug : context.getSharedPreferences("PREF_GAME", Context.MODE_PRIVATE);
        // After game over the saved game is cleared and committed synchronously, so every read
        // below falls back to its default and a new game starts.
        if (!use && ActivityMain.isGameOver) {
            prefs.edit().clear().commit();
        }
        // Cleared here so the flag only marks a game that has ended and not yet been replaced.
        ActivityMain.isGameOver = false;

        // Each ring value falls back to its resource when its key is absent; the gate start angles
        // are kept as string resources and parsed.
        ring = new RingGeometry(context, res.getDisplayMetrics().heightPixels, ScreenUtils.getScreenWidth(),
                prefs.getFloat("RING_OFFSET", resFloat(R.integer.ring_offset)),
                prefs.getFloat("RING_THICKNESS", resFloat(R.integer.ring_width)),
                prefs.getFloat("ANGLE_GATE_A", Float.valueOf(res.getString(R.string.ring_start_angle_gate_A))),
                prefs.getFloat("ANGLE_GATE_B", Float.valueOf(res.getString(R.string.ring_start_angle_gate_B))),
                prefs.getFloat("WIDTH_GATE_A", resFloat(R.integer.gate_a_width)),
                prefs.getFloat("WIDTH_GATE_B", resFloat(R.integer.gate_b_width)),
                prefs.getFloat("SLOT1_ANGLE", resFloat(R.integer.slot1_angle)),
                prefs.getFloat("SLOT2_ANGLE", resFloat(R.integer.slot2_angle)));
        // A fresh game passes level 0, -1 for ball interval and level time and zero tick counters;
        // a restored one resumes its counters mid-level.
        levelSpawner = new LevelSpawner(context, prefs.getInt("LEVEL_CURRENT", 0), prefs.getInt("BALL_INTERVAL", -1),
                prefs.getInt("LEVEL_TIME", -1), prefs.getInt("TICK_BALL_INTERVAL", 0), prefs.getInt("TICK_LEVEL_TIME", 0));
        // levelCount is static, so it holds the count for whichever game was built last.
        LevelSpawner.levelCount = prefs.getInt("LEVEL_COUNT", 0);
        playTime = prefs.getInt("PLAY_TIME", 0);
        livesA = prefs.getInt("LIVES_A", 2);
        livesB = prefs.getInt("LIVES_B", 2);
        points = prefs.getInt("POINTS", 0);

        // Each saved ball is rebuilt from its indexed keys, BALL_X0, BALL_X1 and so on, up to
        // BALLS_NUM; with none saved the loop does nothing.
        for (int i = 0; i < prefs.getInt("BALLS_NUM", 0); i++) {
            BallState ball = new BallState(context, prefs.getInt("BALL_ID" + i, 0), prefs.getInt("BALL_STATUS" + i, 0),
                    prefs.getInt("BALL_TYPE" + i, 0), prefs.getInt("BALL_COLOR" + i, 0), prefs.getFloat("BALL_X" + i, 0),
                    prefs.getFloat("BALL_Y" + i, 0), prefs.getFloat("BALL_VEL_START" + i, 0), prefs.getFloat("BALL_INC" + i, 0),
                    prefs.getFloat("BALL_RADIUS" + i, 0), prefs.getBoolean("BALL_IS_TRACK_ON" + i, false),
                    prefs.getFloat("BALL_VEL" + i, 0), 0, 0, prefs.getInt("BALL_OPTION_TICK_COUNT" + i, 0), 0);
            // These fields are not constructor arguments, so they are set afterwards; a restored
            // ball keeps its growth, contact and result.
            ball.radiusNew = prefs.getFloat("BALL_RADIUS_NEW" + i, 0);
            ball.contact = prefs.getInt("BALL_CONTACT" + i, 0);
            ball.result = prefs.getInt("BALL_RESULT" + i, 0);
            balls.add(ball);
        }
        // Debug balls 1 and 2: VEL is in the level's speed steps, NEW lets the ball grow as a new one.
        for (int n = 1; use && n <= 2; n++) {
            if (prefs.getBoolean("ENABLE_" + n, false)) {
                // The static id counter is advanced before each debug ball is built.
                BallState.nextId++;
                // VEL_n times tick gives the speed per tick: VEL 3 with a 20 ms tick gives 60.
                BallState ball = new BallState(context, prefs.getInt("BALL_COLOR_" + n, 0), prefs.getInt("BALL_TYPE_" + n, 0), 0,
                        prefs.getFloat("X_" + n, 0), prefs.getFloat("Y_" + n, 0), prefs.getFloat("VEL_" + n, 0) * tick,
                        prefs.getFloat("INC_" + n, 0), prefs.getFloat("RADIUS_" + n, 0), prefs.getBoolean("TRACK_" + n, false));
                // Without NEW the ball starts at full size, so update's growth step has nothing
                // left to do.
                if (!prefs.getBoolean("NEW_" + n, false)) {
                    ball.radiusNew = ball.targetRadius;
                }
                balls.add(ball);
            }
        }

        // The loaded points and both lives are pushed to the activity before the first tick runs.
        zone.updatePoints(0, points, false);
        zone.updateLives(0, livesA, false, false);
        zone.updateLives(1, livesB, false, false);
        zone.updateButtons(true);
    }

    /**
     * Ring sizes are float values stored under R.integer ids, so they are read through a
     * TypedValue rather than getInteger.
     */
    private float resFloat(int id) {
        TypedValue value = new TypedValue();
        context.getResources().getValue(id, value, true);
        return value.getFloat();
    }

    @Override
    public void run() {
        while (running) {
            long start = System.currentTimeMillis();
            // The class lock makes release wait for this update; draw stays outside it, so a slow
            // canvas does not hold release up.
            synchronized (GameThread.class) {
                // A stop that arrived while waiting for the lock skips the tick; while paused the
                // field is still drawn, just not advanced.
                if (running && !ActivityMain.paused) {
                    update();
                }
            }
            // lockCanvas gives null when there is no surface, and then the frame is skipped.
            Canvas canvas = holder.lockCanvas();
            if (canvas != null) {
                draw(canvas);
                holder.unlockCanvasAndPost(canvas);
            }
            // Sleeps only the rest of the tick: with a 20 ms tick and 7 ms of work it sleeps 13,
            // and a late frame starts the next one at once.
            long wait = tick - (System.currentTimeMillis() - start);
            if (wait > 0) {
                try {
                    sleep(wait);
                } catch (InterruptedException e) {
                }
            }
        }
    }

    /**
     * One tick of the game.
     */
    final void update() {
        // overTime is -1 while playing; from game over it counts up one tick per call with the
        // field frozen, until restartTime, when the banner is shown and the loop told to stop.
        if (overTime >= 0) {
            overTime += tick;
            if (overTime >= restartTime) {
                zone.showEndGameBanner(gameCount, playTime);
                finished = true;
                running = false;
            }
            return;
        }
        // Play time only runs while playing, so the game-over pause is not counted.
        playTime += tick;

        // The ring follows the touch with ring_mass_move as its inertia, and stops with ring_mass_rest.
        ringSpeed += (ringVelocity - ringSpeed) / (ringVelocity != 0 ? ring.ringMassMove : ring.ringMassRest);
        // Each tick ringSpeed closes a fraction of the gap to the asked speed: with 2 asked and a
        // mass of 4 it goes 0, 0.5, 0.875. Adding 360 before % keeps a negative turn in range: 359
        // + 2 gives 1, and 1 - 2 gives 359.
        ring.angleA = (ring.angleA + ringSpeed + 360) % 360;
        ring.angleB = (ring.angleB + ringSpeed + 360) % 360;
        // The gate arc bounds are recomputed from the new angles before any ball is tested against
        // them.
        ring.computeArcBounds();

        // Level time and ball interval are in seconds; after the last level play goes on from
        // last_start_level, and LEVEL_ONLY keeps the same level.
        LevelSpawner spawner = levelSpawner;
        // The counter is pre-incremented, so with levelTime 30 s and a 20 ms tick the level ends
        // on the tick that brings it to 1500.
        if (++spawner.levelTimeTicks * tick >= spawner.levelTime * 1000) {
            spawner.levelTimeTicks = 0;
            LevelSpawner.levelCount++;
            // With LEVEL_ONLY in a debug game the level number stays and only its times are drawn
            // again.
            if (!(spawner.useSetting && spawner.levelOnly)) {
                // Past the last level, levelTotal - 1, play continues from lastStartLevel rather
                // than from 0.
                spawner.levelNumber = spawner.levelNumber + 1 < spawner.levelTotal ? spawner.levelNumber + 1 : spawner.lastStartLevel;
                spawner.loadLevel(spawner.levelNumber);
            }
            // A new level time and ball interval are drawn for every level, a repeated one
            // included.
            spawner.randomizeLevelTime();
            spawner.randomizeBallInterval();
            zone.playSound(7, 0, 0);
        }
        // A ball comes each interval while fewer than ballNumMax are on the field, at once below
        // ballNumMin.
        int count = LevelSpawner.countBalls(balls);
        // The interval counter only advances while levelsOn. Below ballNumMin a ball is added
        // every tick whatever the interval; otherwise one comes once the interval has run out and
        // there is room under ballNumMax. Either way the interval restarts.
        if (levelsOn && (++spawner.ballIntervalTicks * tick >= spawner.ballInterval * 1000 && count < spawner.ballNumMax
                || count < spawner.ballNumMin)) {
            spawner.ballIntervalTicks = 0;
            // The new ball is taken as the last element of the returned list.
            BallState ball = spawner.addBall(balls).get(balls.size() - 1);
            // A fresh Random per spawn picks slot 0 or 1 with equal odds; the heading is that
            // slot's angle plus up to incDelta either way.
            ball.spawnSlot = new Random().nextInt(2);
            ball.angleDeg = (ball.spawnSlot == 0 ? ring.slot1Angle : ring.slot2Angle) + ScreenUtils.randomFromInterval(-incDelta, incDelta);
            // Both velocity parts are recomputed from the new heading before the ball first moves.
            ball.computeVelocityX();
            ball.computeVelocityY();
            zone.playSound(6, 0, (float) ball.angleDeg);
        }

        // Backwards so remove(i) never shifts a ball not yet visited; the overTime test stops the
        // pass as soon as settle ends the game, leaving the remaining balls unmoved.
        for (int i = balls.size() - 1; i >= 0 && overTime < 0; i--) {
            BallState ball = balls.get(i);
            // dist and angle are taken before the move for the sounds of type changes, then taken
            // again after it.
            double dist = Math.hypot(ball.x, ball.y);
            float angle = (float) ball.angleDegrees();
            // Timed types run down their time here; mode 1 turning into mode 0 and a mode 2 state
            // change each get a sound.
            if (ball.mode == 1) {
                ball.updateTypePlusLifeTime();
                if (ball.mode == 0) {
                    zone.playSound(1, (float) dist, angle);
                }
            } else if (ball.mode == 2) {
                int state = ball.state;
                ball.updateType2ColorLifeTime();
                if (ball.state != state) {
                    zone.playSound(2, (float) dist, angle);
                }
            } else if (ball.mode == 6) {
                ball.updateTypeVirusLifeTime();
                // A mode 6 ball whose time runs out before it has a result is removed, and
                // continue skips the move for it.
                if (ball.typeVirusLifeTimeLeft <= 0 && ball.result == 0) {
                    balls.remove(i);
                    zone.playSound(9, (float) dist, angle);
                    continue;
                }
            }
            // After braking at the wall the ball speeds up again to its start speed.
            if (ball.speed < ball.startSpeed) {
                // Recovers geometrically up to startSpeed without overshooting: 0.3 with a
                // coefficient of 1.1 becomes 0.33.
                ball.speed = Math.min(ball.startSpeed, ball.speed * ball.ballAccelCoef);
                ball.computeVelocityX();
                ball.computeVelocityY();
            }
            // A new ball grows by a fixed step per tick until it reaches its target radius.
            if (ball.radiusNew < ball.targetRadius) {
                ball.radiusNew = Math.min(ball.targetRadius, ball.radiusNew + ball.newBallRadiusGrowth);
            }
            ball.x += ball.velocityX;
            ball.y += ball.velocityY;
            // Track points are appended every tick and never trimmed here.
            if (ball.trackOn) {
                ball.history.add(new double[]{ball.x, ball.y});
            }
            // The ring tests below use the position after the move.
            dist = Math.hypot(ball.x, ball.y);
            angle = (float) ball.angleDegrees();

            if (ball.result != 0) {
                // A ball that went through a gate flies on for time_result_animation, then is gone.
                ball.resultAnimTime -= tick;
                if (ball.resultAnimTime <= 0) {
                    balls.remove(i);
                }
            } else if (dist + ball.radiusNew < ring.radius) {
                ball.contact = 0;
            } else if (ball.contact == 0) {
                ball.contact = 1;
                // Gate A's opening runs from arcEnd2 to arcStart2 and gate B's from arcEnd4 to
                // arcStart4; any other angle is wall.
                boolean gateA = inArc(angle, ring.arcEnd2, ring.arcStart2);
                if (gateA || inArc(angle, ring.arcEnd4, ring.arcStart4)) {
                    settle(ball, gateA, (float) dist, angle);
                } else {
                    // The wall reflects the ball about the radius and brakes it; an unstable ball
                    // turns off by up to new_ball_inc_delta.
                    double nx = ball.x / dist, ny = ball.y / dist;
                    double dot = ball.velocityX * nx + ball.velocityY * ny;
                    ball.angleDeg = Math.toDegrees(Math.atan2(ball.velocityY - 2 * dot * ny, ball.velocityX - 2 * dot * nx));
                    if (ball.mode == 4) {
                        ball.angleDeg += ScreenUtils.randomFromInterval(-incDelta, incDelta);
                    }
                    // Speed drops by ballBrakingCoef here and climbs back through ballAccelCoef in
                    // later ticks.
                    ball.speed *= ball.ballBrakingCoef;
                    ball.computeVelocityX();
                    ball.computeVelocityY();
                    zone.playSound(ball.mode == 4 ? 5 : 8, (float) dist, angle);
                }
            }
        }

        // The start screen previews a game in progress from the application object.
        app.angleGateA = 360 - ring.angleA;
        // These fields are rewritten every tick, even when no ball has moved.
        app.angleGateB = 360 - ring.angleB;
        app.points = points;

        // Built each tick on this thread; DebugTextSetter does the setText on the UI thread.
        if (info) {
            zone.runOnUiThread(new DebugTextSetter(zone, "L " + spawner.levelNumber + " (" + LevelSpawner.levelCount + ")  "
                    + spawner.levelTimeTicks * tick / 1000 + "/" + spawner.levelTime + " s  balls " + count + "/" + balls.size()
                    + "  " + ScreenUtils.timeToMinSec(playTime)));
        }
    }

    /**
     * Is the angle within the arc from end to start, counterclockwise (the mirrored gate bounds).
     */
    private static boolean inArc(float angle, float end, float start) {
        // Both differences are brought into 0 to 360 before comparing, so an arc over 0 works: end
        // 350, start 10 gives a span of 20; angle 5 gives 15 and is in, angle 20 gives 30 and is
        // out.
        return ((angle - end) % 360 + 360) % 360 <= ((start - end) % 360 + 360) % 360;
    }

    /**
     * A ball of colour A scores through gate A and costs an A life through gate B, and B the other
     * way round; colour C scores through either gate.
     */
    private void settle(BallState ball, boolean gateA, float dist, float angle) {
        // Colour A (state 0) through gate A gives true == true and colour B (state 1) through gate
        // B gives false == false, so both score; state 2 always scores.
        if (ball.state == 2 || gateA == (ball.state == 0)) {
            ball.result = 1;
            points++;
            zone.updatePoints(ball.state, points, true);
            zone.playSound(3, dist, angle);
            // A plus ball gives a life of its colour while its time runs.
            if (ball.mode == 1 && ball.state != 2) {
                // Pre-increment, so the display gets the updated count.
                int lives = ball.state == 0 ? ++livesA : ++livesB;
                zone.updateLives(ball.state, lives, true, false);
                zone.playSound(0, dist, angle);
            }
        } else {
            ball.result = 2;
            // Lives may go below zero in an endless game, which never ends.
            int lives = ball.state == 0 ? --livesA : --livesB;
            // Setting overTime to 0 freezes play in update and stops the ball loop at once; the
            // restart follows restartTime later.
            if (lives <= 0 && !endless) {
                ActivityMain.isGameOver = true;
                gameCount++;
                overTime = 0;
                zone.updateButtons(false);
                zone.showSkull();
                zone.showRecordState();
                zone.playSound(10, 0, 0);
                zone.logGameOver(points, levelSpawner.levelNumber, LevelSpawner.levelCount, playTime, gameCount);
            }
            // The lost life is shown after the game-over work, so a final zero is shown too.
            zone.updateLives(ball.state, lives, true, true);
            zone.playSound(4, dist, angle);
        }
    }

    /**
     * Draws the ring walls between the gates, each half in the colour of the gate it runs to, the
     * slots when the target is shown, and the balls in their colours.
     */
    private void draw(Canvas canvas) {
        // One unit of field position is one percent of the canvas width around the canvas middle;
        // y is negated below because the field has y up and the canvas y down.
        float scale = canvas.getWidth() / 100f, cx = canvas.getWidth() / 2f, cy = canvas.getHeight() / 2f;
        canvas.drawColor(Color.BLACK);

        // The stroke is centred on the oval, spreading ringWidth / 2 to either side of r.
        float r = (ring.innerEdge - ring.ringWidth / 2) * scale;
        oval.set(cx - r, cy - r, cx + r, cy + r);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(ring.ringWidth * scale);
        // Each call draws the wall from the far edge of one gate to the near edge of the other, so
        // the gate openings stay black.
        drawWall(canvas, oval, ring.angleA + ring.gateWidthA / 2, ring.angleB - ring.gateWidthB / 2, colorA, colorB);
        drawWall(canvas, oval, ring.angleB + ring.gateWidthB / 2, ring.angleA - ring.gateWidthA / 2, colorB, colorA);

        if (targetShown) {
            paint.setStrokeWidth(scale / 2);
            paint.setColor(Color.WHITE);
            canvas.drawCircle(cx + (float) ring.slot1X * scale, cy - (float) ring.slot1Y * scale, 2 * scale, paint);
            canvas.drawCircle(cx + (float) ring.slot2X * scale, cy - (float) ring.slot2Y * scale, 2 * scale, paint);
        }

        paint.setStyle(Paint.Style.FILL);
        for (BallState ball : balls) {
            // setColor replaces the alpha as well, so a mode 3 ball's half alpha does not carry
            // over to the next ball; a result of 2 is drawn in the fail colour.
            paint.setColor(ball.result > 1 ? colorFail : colors[ball.state]);
            if (ball.mode == 3) {
                paint.setAlpha(128);
            }
            canvas.drawCircle(cx + (float) ball.x * scale, cy - (float) ball.y * scale, ball.radiusNew * scale, paint);
            // Track points use the ball's paint, so they share its colour and alpha.
            if (ball.trackOn) {
                for (double[] p : ball.history) {
                    canvas.drawPoint(cx + (float) p[0] * scale, cy - (float) p[1] * scale, paint);
                }
            }
        }
    }

    private void drawWall(Canvas canvas, RectF oval, float from, float to, int fromColor, int toColor) {
        // Brings the span into 0 to 360 and halves it: from 100 to 250 gives 75, so 100 to 175
        // takes fromColor and 175 to 250 toColor; equal ends give 0 and draw nothing.
        float half = ((to - from) % 360 + 360) % 360 / 2;
        paint.setColor(fromColor);
        canvas.drawArc(oval, from, half, false, paint);
        paint.setColor(toColor);
        canvas.drawArc(oval, from + half, half, false, paint);
    }
}
