/*
 * Hosts the game on a SurfaceView whose lifetime drives the game thread. surfaceCreated builds and
 * starts a GameThread. surfaceDestroyed stops the thread, then either clears PREF_GAME when the
 * game is over or saves the unfinished game's ring, spawner, lives, score and every ball under
 * indexed keys. In both cases it stores the game count and waits for the thread to end. The gate
 * angles and points saved here are what MyApplication reads back at the next start.
 */
package com.dradarix.ringball;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

public class MySurfaceView extends SurfaceView implements SurfaceHolder.Callback {

    private GameThread gameThread;

    private Context context;

    public MySurfaceView(Context context) {
        super(context);
        // Registering the callback is what makes the three surface methods below run. Both
        // constructors do it.
        getHolder().addCallback(this);
        this.context = context;
    }

    public MySurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getHolder().addCallback(this);
        this.context = context;
    }


    public void surfaceCreated(SurfaceHolder holder) {
        // A new thread is built on every surface creation, because a Java Thread cannot be started
        // twice.
        gameThread = new GameThread(getHolder(), context);
        // The flag is set before start, so it is already true when the thread begins.
        gameThread.running = true;
        gameThread.start();
    }

    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    public void surfaceDestroyed(SurfaceHolder surfaceholder) {

        // Clears the flag that is set to true in surfaceCreated before the thread is joined below.
        gameThread.running = false;

        GameThread.release();

        boolean retry = true;

        // Clearing removes every PREF_GAME key, including gate angles and points, so MyApplication
        // falls back to the resource angles and 0 points.
        if (ActivityMain.isGameOver) {
            // Очистка данных сохраненного состояния игры.

            SharedPreferences prefs = gameThread.context.getSharedPreferences("PREF_GAME", Context.MODE_PRIVATE);
            prefs.edit().clear().apply();

            ActivityMain.isGameOver = true;
        } else if (!gameThread.finished) {
            // Saving happens only when the game is not over and the thread has not set finished.
            SharedPreferences prefs = gameThread.context.getSharedPreferences("PREF_GAME", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();

            editor.putInt("PLAY_TIME", gameThread.playTime);

            // Сохранение углов ворот и слотов.

            editor.putFloat("ANGLE_GATE_A", 360 - gameThread.ring.angleA);
            // Angles are stored as 360 minus the ring angle. For example, angleA 90 is saved as
            // 270.
            editor.putFloat("ANGLE_GATE_B", 360 - gameThread.ring.angleB);

            editor.putFloat("SLOT1_ANGLE", (float) gameThread.ring.slot1Angle);
            editor.putFloat("SLOT2_ANGLE", (float) gameThread.ring.slot2Angle);

            // Сохранение данных генератора шаров.

            editor.putInt("LEVEL_CURRENT", gameThread.levelSpawner.levelNumber);
            editor.putInt("BALL_INTERVAL", gameThread.levelSpawner.ballInterval);
            editor.putInt("LEVEL_TIME", gameThread.levelSpawner.levelTime);
            editor.putInt("TICK_BALL_INTERVAL", gameThread.levelSpawner.ballIntervalTicks);
            editor.putInt("TICK_LEVEL_TIME", gameThread.levelSpawner.levelTimeTicks);
            editor.putInt("LEVEL_COUNT", LevelSpawner.levelCount);

            editor.putInt("LIVES_A", gameThread.livesA);
            editor.putInt("LIVES_B", gameThread.livesB);
            editor.putInt("POINTS", gameThread.points);

            // i builds indexed keys: the first ball goes to BALL_ID0, BALL_COLOR0 and so on.
            // BALLS_NUM tells a reader how many indexes to load.
            int i = 0;
            editor.putInt("BALLS_NUM", gameThread.balls.size());

            // Сохранение данных для всех шаров на поле.

            for (BallState ball : gameThread.balls) {
                editor.putInt("BALL_ID".concat(String.valueOf(i)), ball.id);
                editor.putInt("BALL_COLOR".concat(String.valueOf(i)), ball.color);
                editor.putInt("BALL_TYPE".concat(String.valueOf(i)), ball.mode);
                editor.putInt("BALL_STATUS".concat(String.valueOf(i)), ball.state);
                editor.putInt("BALL_CONTACT".concat(String.valueOf(i)), ball.contact);
                editor.putInt("BALL_OPTION_TICK_COUNT".concat(String.valueOf(i)), ball.optionTickCount);
                editor.putBoolean("BALL_IS_TRACK_ON".concat(String.valueOf(i)), ball.trackOn);

                // Результат 2 при сохранении заменяется на 3.

                int result = ball.result;

                if (result == 2) {
                    result = 3;
                }

                editor.putInt("BALL_RESULT".concat(String.valueOf(i)), result);
                editor.putFloat("BALL_RADIUS".concat(String.valueOf(i)), ball.targetRadius);
                editor.putFloat("BALL_RADIUS_NEW".concat(String.valueOf(i)), ball.radiusNew);
                editor.putFloat("BALL_X".concat(String.valueOf(i)), (float) ball.x);
                editor.putFloat("BALL_Y".concat(String.valueOf(i)), (float) ball.y);
                editor.putFloat("BALL_INC".concat(String.valueOf(i)), (float) ball.angleDeg);
                editor.putFloat("BALL_VEL".concat(String.valueOf(i)), (float) ball.speed);
                editor.putFloat("BALL_VEL_START".concat(String.valueOf(i)), (float) ball.startSpeed);

                i++;
            }

            // commit writes synchronously, unlike the apply calls elsewhere, so the whole saved
            // game is on disk before the method goes on.
            editor.commit();
        }

        // Update game count

        SharedPreferences prefs = gameThread.context.getSharedPreferences("PREF_APP", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        // The game count is written in every branch, whether the game was cleared, saved or
        // neither.
        editor.putInt("GAME_COUNT", gameThread.gameCount);
        editor.apply();

        // Ожидание завершения игрового потока.

        while (retry) {
            // The loop retries join after an InterruptedException and ignores it, so the method
            // returns only once the game thread has ended.
            try {
                gameThread.join();
                retry = false;
            } catch (InterruptedException e) {
            }
        }
    }
}
