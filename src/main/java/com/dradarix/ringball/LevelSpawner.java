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

    static int shotCount;

    private float slotWeight1, slotWeight2, slotWeight3, slotWeight4, slotWeight5, slotWeight6, slotWeight9, slotWeight10, slotWeight11;
    private float kindWeight1, kindWeight2, kindWeight3, kindWeight4, kindWeight5, kindWeight6;

    int levelNumber;
    int weightK, weightL;
    int tick;
    int rackCount;
    private float weightLow, weightMid, weightHigh;
    private float speedWeight1, speedWeight2, speedWeight3, speedWeight4;
    int countA, countB, maxJ, minJ, randomJ;
    int lastStartLevel;
    int randomOffsetJ, randomOffsetI;
    int maxI, minI, randomI;
    boolean useSetting,levelOnly;


    LevelSpawner(Context context, int levelNumber, int randomI, int randomJ, int randomOffsetI, int randomOffsetJ) {
        this.context=context;
        this.levelNumber=levelNumber;
        this.randomI=randomI;
        this.randomJ=randomJ;
        this.randomOffsetI=randomOffsetI;
        this.randomOffsetJ=randomOffsetJ;

        // Prefs and resources load before the level, and the level loads before randomizing,
        // because randomizeI and randomizeJ read the min and max values that loadLevel sets.
        loadPrefs();
        loadResources();
        loadLevel(this.levelNumber);

        // -1 in either argument asks for a fresh random value. Any other value is kept exactly as
        // passed.
        if (randomJ==-1) {
            randomizeJ();
        }
        if (randomI==-1) {
            randomizeI();
        }
    }

    LevelSpawner(Context context, int levelNumber) {
        this.context=context;
        this.levelNumber=levelNumber;

        loadPrefs();
        loadResources();
        loadLevel(this.levelNumber);

        randomizeI();
        randomizeJ();
    }
    
    /**
     * Returns 0, 1 or 2. Kind 2 takes whatever weightLow and weightMid leave. Example: weights 30
     * and 50 give 30% kind 0, 50% kind 1, 20% kind 2.
     */
    private int pickKind() {
        float rand;

        // ボールの種類を選ぶ
        rand = (float) (Math.random() * 100.0);
        if (rand < weightLow) { //ボールの種類
            return 0;
        } else if (rand < weightLow+weightMid) {
            return 1;
        } else {
            return 2;
        }
    }

    /**
     * Picks 1 to 6 from kindWeight1..6 and scales it by tick. A roll past the sum of all six falls
     * back to 3. Example: tick 2, roll in the fourth band, result 8.
     */
    private double pickSpeed() {
        int velocity = 0;
        float rand = (float) (Math.random() * 100.0);
        if (rand < kindWeight1) {
            velocity = 1;
        } else if (rand < kindWeight1 + kindWeight2) {
            velocity = 2;
        } else if (rand < kindWeight1 + kindWeight2 + kindWeight3) {
            velocity = 3;
        } else if (rand < kindWeight1 + kindWeight2 + kindWeight3 + kindWeight4) {
            velocity = 4;
        } else if (rand < kindWeight1 + kindWeight2 + kindWeight3 + kindWeight4 + kindWeight5) {
            velocity = 5;
        } else if (rand < kindWeight1 + kindWeight2 + kindWeight3 + kindWeight4 + kindWeight5 + kindWeight6) {
            velocity = 6;
        } else {
            velocity = 3;
        }
        return velocity * tick;
    }

    /**
     * Power is 3 to 8 from slotWeight1..6. A roll past their sum gives 3, the same as the first
     * band.
     */
    private float pickPower() {
        int power = 0;
        float rand = (float) (Math.random() * 100.0);
        if (rand < slotWeight1) {
            power = 3;
        } else if (rand < slotWeight1 + slotWeight2) {
            power = 4;
        } else if (rand < slotWeight1 + slotWeight2 + slotWeight3) {
            power = 5;
        } else if (rand < slotWeight1 + slotWeight2 + slotWeight3 + slotWeight4) {
            power = 6;
        } else if (rand < slotWeight1 + slotWeight2 + slotWeight3 + slotWeight4 + slotWeight5) {
            power = 7;
        } else if (rand < slotWeight1 + slotWeight2 + slotWeight3 + slotWeight4 + slotWeight5 + slotWeight6) {
            power = 8;
        } else {
            power = 3;
        }
        return power;
    }

    /**
     * Type 0 to 3 comes from speedWeight1..4, and types 4 and 5 from slotWeight9 and slotWeight10.
     * Type 6 takes whatever the earlier weights leave.
     */
    private int pickType() {
        int type = 0;
        float rand;

        // ボールの種類を選ぶ
            rand = (float) (Math.random() * 100.0);

        if (rand < speedWeight1) {
            type=0;
        } else if (rand < speedWeight1+speedWeight2) { //ボールの種類
            type=1;
        } else if (rand < speedWeight1+speedWeight2+speedWeight3) {
            type=2;
        } else if (rand < speedWeight1+speedWeight2+speedWeight3+speedWeight4) {
            type=3;
        }
        else if (rand < speedWeight1+speedWeight2+speedWeight3+speedWeight4+slotWeight9) {
            type=4;
        }
        else if (rand < speedWeight1+speedWeight2+speedWeight3+speedWeight4+slotWeight9+slotWeight10) {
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
        int type,kind;
        double velocity;
        float power;

        BallState.nextId++;

        // ボールの種類を選ぶ
        kind=pickKind();
        type=pickType();

        velocity = pickSpeed();

        power = pickPower();

        ballStatesArray.add(new BallState(context,kind, type, 0,0.0,0.0,velocity,0.0,power,false));

        return ballStatesArray;
    }

    /**
     * nextInt(max - min + 1) + min gives an inclusive range. Example: minJ 2, maxJ 5 gives 2 to 5.
     * maxJ below minJ makes the bound zero or negative, and nextInt throws.
     */
    final void randomizeJ() {
        randomJ = new Random().nextInt(maxJ - minJ + 1) + minJ;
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

    final void randomizeI() {
        randomI = new Random().nextInt(maxI - minI + 1) + minI;
    }

    /**
     * Fixed layout: minJ, maxJ, countA, countB, minI, maxI, then 22 weights. The array needs at
     * least 28 entries, and each entry must parse as a number. With no matching resource, id is 0
     * and every field keeps its previous value.
     */
    final void loadLevel(int levelNumber) {
        String levelString = "Level_" + levelNumber;
        int id = context.getResources().getIdentifier(levelString, "array", context.getPackageName());
        if (id!=0) {
            String[] levelArray = context.getResources().getStringArray(id);

            minJ = Integer.valueOf(levelArray[0]);
            maxJ = Integer.valueOf(levelArray[1]);
            countA = Integer.valueOf(levelArray[2]);
            countB = Integer.valueOf(levelArray[3]);
            minI = Integer.valueOf(levelArray[4]);
            maxI = Integer.valueOf(levelArray[5]);
            slotWeight1 = Float.valueOf(levelArray[6]);
            slotWeight2 = Float.valueOf(levelArray[7]);
            slotWeight3 = Float.valueOf(levelArray[8]);
            slotWeight4 = Float.valueOf(levelArray[9]);
            slotWeight5 = Float.valueOf(levelArray[10]);
            slotWeight6 = Float.valueOf(levelArray[11]);
            kindWeight1 = Float.valueOf(levelArray[12]);
            kindWeight2 = Float.valueOf(levelArray[13]);
            kindWeight3 = Float.valueOf(levelArray[14]);
            kindWeight4 = Float.valueOf(levelArray[15]);
            kindWeight5 = Float.valueOf(levelArray[16]);
            kindWeight6 = Float.valueOf(levelArray[17]);
            weightLow = Float.valueOf(levelArray[18]);
            weightMid = Float.valueOf(levelArray[19]);
            weightHigh = Float.valueOf(levelArray[20]);
            speedWeight1 = Float.valueOf(levelArray[21]);
            speedWeight2 = Float.valueOf(levelArray[22]);
            speedWeight3 = Float.valueOf(levelArray[23]);
            speedWeight4 = Float.valueOf(levelArray[24]);
            slotWeight9 = Float.valueOf(levelArray[25]);
            slotWeight10 = Float.valueOf(levelArray[26]);
            slotWeight11 = Float.valueOf(levelArray[27]);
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
        rackCount = ScreenUtils.getLevelsCount(context);
    }
}
