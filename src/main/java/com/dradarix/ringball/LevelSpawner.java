package com.dradarix.ringball;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Random;

/**
 * Builds balls for one level. Every pick rolls a float in [0, 100) against running sums of weights
 * loaded from the "Level_<n>" string-array resource.
 */
final class LevelSpawner {

    private Context context;

    static int levelCount;

    private float radiusWeight3, radiusWeight4, radiusWeight5, radiusWeight6, radiusWeight7, radiusWeight8, typeWeight4, typeWeight5, typeWeight6;
    private float speedWeight1, speedWeight2, speedWeight3, speedWeight4, speedWeight5, speedWeight6;

    int levelNumber;
    int weightK, weightL;
    int tick;
    int levelTotal;
    private float colorWeightA, colorWeightB, colorWeightC;
    private float typeWeight0, typeWeight1, typeWeight2, typeWeight3;
    int ballNumMin, ballNumMax, levelTimeMax, levelTimeMin, levelTime;
    int lastStartLevel;
    int levelTimeTicks, ballIntervalTicks;
    int ballIntervalMax, ballIntervalMin, ballInterval;
    boolean useSetting,levelOnly;


    LevelSpawner(Context context, int levelNumber, int ballInterval, int levelTime, int ballIntervalTicks, int levelTimeTicks) {
        this.context=context;
        this.levelNumber=levelNumber;
        this.ballInterval=ballInterval;
        this.levelTime=levelTime;
        this.ballIntervalTicks=ballIntervalTicks;
        this.levelTimeTicks=levelTimeTicks;

        // Prefs and resources load before the level, and the level loads before randomizing,
        // because randomizeBallInterval and randomizeLevelTime read the min and max values that
        // loadLevel sets.
        loadPrefs();
        loadResources();
        loadLevel(this.levelNumber);

        // -1 in either argument asks for a fresh random value. Any other value is kept exactly as
        // passed.
        if (levelTime==-1) {
            randomizeLevelTime();
        }
        if (ballInterval==-1) {
            randomizeBallInterval();
        }
    }

    LevelSpawner(Context context, int levelNumber) {
        this.context=context;
        this.levelNumber=levelNumber;

        loadPrefs();
        loadResources();
        loadLevel(this.levelNumber);

        randomizeBallInterval();
        randomizeLevelTime();
    }
    
    /**
     * Returns 0, 1 or 2 for colour A, B or C. C takes whatever colorWeightA and colorWeightB leave.
     * Example: weights 30 and 50 give 30% A, 50% B, 20% C.
     */
    private int pickColor() {
        float rand;

        // ボールの種類を選ぶ
        rand = (float) (Math.random() * 100.0);
        if (rand < colorWeightA) { //ボールの種類
            return 0;
        } else if (rand < colorWeightA+colorWeightB) {
            return 1;
        } else {
            return 2;
        }
    }

    /**
     * Picks 1 to 6 from speedWeight1..6 and scales it by tick. A roll past the sum of all six falls
     * back to 3. Example: tick 2, roll in the fourth band, result 8.
     */
    private double pickSpeed() {
        int velocity = 0;
        float rand = (float) (Math.random() * 100.0);
        if (rand < speedWeight1) {
            velocity = 1;
        } else if (rand < speedWeight1 + speedWeight2) {
            velocity = 2;
        } else if (rand < speedWeight1 + speedWeight2 + speedWeight3) {
            velocity = 3;
        } else if (rand < speedWeight1 + speedWeight2 + speedWeight3 + speedWeight4) {
            velocity = 4;
        } else if (rand < speedWeight1 + speedWeight2 + speedWeight3 + speedWeight4 + speedWeight5) {
            velocity = 5;
        } else if (rand < speedWeight1 + speedWeight2 + speedWeight3 + speedWeight4 + speedWeight5 + speedWeight6) {
            velocity = 6;
        } else {
            velocity = 3;
        }
        return velocity * tick;
    }

    /**
     * Radius is 3 to 8 from radiusWeight3..8. A roll past their sum gives 3, the same as the first
     * band.
     */
    private float pickRadius() {
        int radius = 0;
        float rand = (float) (Math.random() * 100.0);
        if (rand < radiusWeight3) {
            radius = 3;
        } else if (rand < radiusWeight3 + radiusWeight4) {
            radius = 4;
        } else if (rand < radiusWeight3 + radiusWeight4 + radiusWeight5) {
            radius = 5;
        } else if (rand < radiusWeight3 + radiusWeight4 + radiusWeight5 + radiusWeight6) {
            radius = 6;
        } else if (rand < radiusWeight3 + radiusWeight4 + radiusWeight5 + radiusWeight6 + radiusWeight7) {
            radius = 7;
        } else if (rand < radiusWeight3 + radiusWeight4 + radiusWeight5 + radiusWeight6 + radiusWeight7 + radiusWeight8) {
            radius = 8;
        } else {
            radius = 3;
        }
        return radius;
    }

    /**
     * Types 0 to 5 come from typeWeight0..5. Type 6 takes whatever the earlier weights leave.
     */
    private int pickType() {
        int type = 0;
        float rand;

        // ボールの種類を選ぶ
            rand = (float) (Math.random() * 100.0);

        if (rand < typeWeight0) {
            type=0;
        } else if (rand < typeWeight0+typeWeight1) { //ボールの種類
            type=1;
        } else if (rand < typeWeight0+typeWeight1+typeWeight2) {
            type=2;
        } else if (rand < typeWeight0+typeWeight1+typeWeight2+typeWeight3) {
            type=3;
        }
        else if (rand < typeWeight0+typeWeight1+typeWeight2+typeWeight3+typeWeight4) {
            type=4;
        }
        else if (rand < typeWeight0+typeWeight1+typeWeight2+typeWeight3+typeWeight4+typeWeight5) {
            type=5;
        }
        else {
            type=6;
        }
        return type;
    }

    /**
     * Bumps the shared BallState.nextId on every call. Appends to the list passed in and returns
     * that same list.
     */
    final ArrayList<BallState> addBall(ArrayList<BallState> ballStatesArray) {
        int type,color;
        double velocity;
        float radius;

        BallState.nextId++;

        // ボールの種類を選ぶ
        color=pickColor();
        type=pickType();

        velocity = pickSpeed();

        radius = pickRadius();

        ballStatesArray.add(new BallState(context,color, type, 0,0.0,0.0,velocity,0.0,radius,false));

        return ballStatesArray;
    }

    /**
     * nextInt(max - min + 1) + min gives an inclusive range. Example: levelTimeMin 2, levelTimeMax 5
     * gives 2 to 5. levelTimeMax below levelTimeMin makes the bound zero or negative, and nextInt
     * throws.
     */
    final void randomizeLevelTime() {
        levelTime = new Random().nextInt(levelTimeMax - levelTimeMin + 1) + levelTimeMin;
    }

    /**
     * Empty list returns 0.
     */
    static int countBalls(ArrayList<BallState> ballStatesArray) {
        int count = 0;
        for (BallState ball : ballStatesArray) {
            // 種類4と5以外の球を数える
            if (ball.mode!=4 && ball.mode!=5) {
                count++;
            }

        }
        return count;
    }

    final void randomizeBallInterval() {
        ballInterval = new Random().nextInt(ballIntervalMax - ballIntervalMin + 1) + ballIntervalMin;
    }

    /**
     * Fixed layout: levelTimeMin, levelTimeMax, ballNumMin, ballNumMax, ballIntervalMin,
     * ballIntervalMax, then 22 weights. The array needs at least 28 entries, and each entry must
     * parse as a number. With no matching resource, id is 0 and every field keeps its previous
     * value.
     */
    final void loadLevel(int levelNumber) {
        String levelString = "Level_" + levelNumber;
        int id = context.getResources().getIdentifier(levelString, "array", context.getPackageName());
        if (id!=0) {
            String[] levelArray = context.getResources().getStringArray(id);

            levelTimeMin = Integer.valueOf(levelArray[0]);
            levelTimeMax = Integer.valueOf(levelArray[1]);
            ballNumMin = Integer.valueOf(levelArray[2]);
            ballNumMax = Integer.valueOf(levelArray[3]);
            ballIntervalMin = Integer.valueOf(levelArray[4]);
            ballIntervalMax = Integer.valueOf(levelArray[5]);
            radiusWeight3 = Float.valueOf(levelArray[6]);
            radiusWeight4 = Float.valueOf(levelArray[7]);
            radiusWeight5 = Float.valueOf(levelArray[8]);
            radiusWeight6 = Float.valueOf(levelArray[9]);
            radiusWeight7 = Float.valueOf(levelArray[10]);
            radiusWeight8 = Float.valueOf(levelArray[11]);
            speedWeight1 = Float.valueOf(levelArray[12]);
            speedWeight2 = Float.valueOf(levelArray[13]);
            speedWeight3 = Float.valueOf(levelArray[14]);
            speedWeight4 = Float.valueOf(levelArray[15]);
            speedWeight5 = Float.valueOf(levelArray[16]);
            speedWeight6 = Float.valueOf(levelArray[17]);
            colorWeightA = Float.valueOf(levelArray[18]);
            colorWeightB = Float.valueOf(levelArray[19]);
            colorWeightC = Float.valueOf(levelArray[20]);
            typeWeight0 = Float.valueOf(levelArray[21]);
            typeWeight1 = Float.valueOf(levelArray[22]);
            typeWeight2 = Float.valueOf(levelArray[23]);
            typeWeight3 = Float.valueOf(levelArray[24]);
            typeWeight4 = Float.valueOf(levelArray[25]);
            typeWeight5 = Float.valueOf(levelArray[26]);
            typeWeight6 = Float.valueOf(levelArray[27]);
        }


    }

    /**
     * Both flags default to false when PREF_DEBUG lacks them.
     */
    private void loadPrefs() {
        SharedPreferences prefDebug = context.getSharedPreferences("PREF_DEBUG", Context.MODE_PRIVATE);
        levelOnly = prefDebug.getBoolean("LEVEL_ONLY", false);
        useSetting = prefDebug.getBoolean("USE", false);
    }

    private void loadResources() {
        tick = context.getResources().getInteger(R.integer.tick);
        lastStartLevel = context.getResources().getInteger(R.integer.last_start_level);
        levelTotal = ScreenUtils.getLevelsCount(context);
    }
}
