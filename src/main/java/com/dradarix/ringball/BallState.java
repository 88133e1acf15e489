package com.dradarix.ringball;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.TypedValue;

import java.util.ArrayList;
import java.util.Random;

/**
 * Mutable state of one ball: its direction, speed and velocity, its effect countdowns, and its
 * radius growth while it travels from the spawn zone to the ring.
 */
final class BallState {
    /**
     * The constructors copy nextId into id without advancing it.
     */
    static int nextId = 0;

    int spawnOrder;
    int spawnSlot;
    int spawnIndex;
    boolean settled;

    // ===== стартовые параметры =====
    int startColor;
    double startX, startY;
    ArrayList<double[]> history = new ArrayList<>();

    // ===== идентификация =====
    final int id;
    boolean trackOn = false;

    // ===== состояние =====
    int state;
    int mode;
    int color;

    // ===== динамика =====
    double x, y;
    double angleDeg;       // угол в градусах
    double speed;          // текущая скорость
    double startSpeed;     // начальная скорость

    // Векторная кинематика:
    double velocityX, velocityY;

    // Внутренние коэффициенты/параметры из ресурсов
    float ballBrakingCoef, ballAccelCoef;
    int tick;

    // ===== таймеры / типовые эффекты =====
    int typePlusLifeTime, type2ColorLifeTime, typeVirusLifeTime;
    int typePlusLifeTimeLeft, type2ColorLifeTimeLeft, typeVirusLifeTimeLeft;
    int optionTickCount;   // счётчик тиков для таймеров эффектов
    int ladyHitWallCount;

    // ===== геометрия =====
    float targetRadius;
    private float newBallRadiusStart;
    float newBallRadiusGrowth;
    float sizeCoef;

    int typeTransparentAnimStep;

    // ===== on the ring =====
    float radiusNew;       // current radius, grows up to targetRadius
    int contact;           // 1 while the ball touches the wall
    int result;            // 0 in play, 1 through its own gate, 2 through the other (3 once restored)

    int resultAnimTime = 0; // длительность анимации результата

    private Context context;

    // ===== конструкторы =====
    BallState(Context context, int state, int mode, int color, double x, double y, double percent,
              double angleDeg, float targetRadius, boolean trackOn) {
        this.context = context;
        this.state = state;
        this.mode  = mode;
        this.color = color;
        this.x = x;
        this.y = y;
        this.targetRadius = targetRadius;
        // The incoming percent is scaled, so 250 becomes 2.5, which is also the starting speed.
        // The restoring constructor below takes both values as already scaled.
        this.startSpeed = percent / 100.0;
        this.speed = this.startSpeed;
        this.angleDeg = angleDeg;
        this.trackOn = trackOn;

        id = nextId;

        // таймеры и параметры типов
        loadTimers();
        // Must run before the growth calculation, which reads newBallRadiusStart.
        loadTypeParams();
        radiusNew = newBallRadiusStart;

        // рост из зоны спавна
        updateBallRadiusGrowth();

        if (mode == 3 && state == 2) this.state = 0; // режим 3 не стартует в состоянии 2

        startColor = color;
        startX = this.x;
        startY = this.y;

        // Velocity comes from angleDeg and speed; x and y do not enter into it.
        computeVelocityX();
        computeVelocityY();
    }

    BallState(Context context, int id, int state, int mode, int color, double x, double y, double startSpeed,
              double angleDeg, float targetRadius, boolean trackOn, double speed,
              int typeTransparentAnimStep, float sizeCoef, int optionTickCount, int ladyHitWallCount) {
        this.context = context;
        this.state = state;
        this.mode  = mode;
        this.color = color;
        this.x = x;
        this.y = y;
        this.targetRadius = targetRadius;
        this.sizeCoef = sizeCoef;
        this.startSpeed = startSpeed;
        this.speed = speed;
        this.angleDeg = angleDeg;
        this.trackOn = trackOn;
        this.id = id;
        this.typeTransparentAnimStep = typeTransparentAnimStep;
        this.optionTickCount = optionTickCount;
        this.ladyHitWallCount = ladyHitWallCount;

        loadTimers();
        loadTypeParams();
        updateBallRadiusGrowth();

        startColor = color;
        startX  = this.x;
        startY  = this.y;

        computeVelocityX();
        computeVelocityY();
        // Each update post-increments optionTickCount, so the three calls see successive counts.
        // An expired two-color timer resets the count to 0 before the other two run.
        updateType2ColorLifeTime();
        updateTypePlusLifeTime();
        updateTypeVirusLifeTime();
    }

    // === рассчёты ===
    private void loadTimers() {
        // значения берём из ресурсов
        TypedValue tv = new TypedValue();
        context.getResources().getValue(R.integer.ball_braking_coef, tv, true);
        ballBrakingCoef = tv.getFloat();
        context.getResources().getValue(R.integer.ball_accel_coef, tv, true);
        ballAccelCoef = tv.getFloat();
        tick = context.getResources().getInteger(R.integer.tick);
    }

    private void updateBallRadiusGrowth() {
        // длина пути «от спавна до кольца» ~ внутренний радиус кольца
        double path = computeInnerRadius();
        // A speed of 0 makes the time infinite and the growth 0. Example: an inner radius of 35 at
        // speed 2.5 gives 14, and growing from 1 to a target of 5 with jitter 1.5 gives 4 / 14 ×
        // 1.5 ≈ 0.43. Jitter lies in [1.1, 2.0).
        double tSeconds = path / speed;
        float jitter = 1.1f + new Random().nextFloat() * 0.9f;
        newBallRadiusGrowth = (targetRadius - newBallRadiusStart) / (float)tSeconds * jitter;
    }

    private float computeInnerRadius() {
        // как в ViewRing.computeGeometry, только через prefs
        SharedPreferences prefs = context.getSharedPreferences("SET_FIGURE", Context.MODE_PRIVATE);
        TypedValue tv = new TypedValue();
        context.getResources().getValue(R.integer.ring_offset, tv, true);
        // Saved preferences override the resource defaults; an offset of 5 and a width of 10 give
        // an inner radius of 35.
        float ringOffset = prefs.getFloat("OFFSET", tv.getFloat());
        context.getResources().getValue(R.integer.ring_width, tv, true);
        float ringWidth = prefs.getFloat("THICKNESS", tv.getFloat());
        float outer = 50 - ringOffset;
        float inner = outer - ringWidth;
        return inner;
    }

    private void loadTypeParams() {
        TypedValue tv = new TypedValue();
        context.getResources().getValue(R.integer.new_ball_radius_start, tv, true);
        newBallRadiusStart = tv.getFloat();
        // Resource lifetimes are multiplied by 1000 so they share the unit of tick × optionTickCount
        // used in the countdowns.
        typePlusLifeTime = context.getResources().getInteger(R.integer.typePlus_lifeTime) * 1000;
        type2ColorLifeTime = context.getResources().getInteger(R.integer.type2Color_lifeTime) * 1000;
        typeVirusLifeTime = context.getResources().getInteger(R.integer.typeVirus_lifeTime) * 1000;
        resultAnimTime = context.getResources().getInteger(R.integer.time_result_animation);
    }

    // ===== кинематика =====
    final double angleDegrees() { return Math.toDegrees(Math.atan2(y, x)); }
    final void computeVelocityX() { velocityX = speed * Math.cos(Math.toRadians(angleDeg)); }
    final void computeVelocityY() { velocityY = speed * Math.sin(Math.toRadians(angleDeg)); }
    final double speedMagnitude() { return Math.sqrt(velocityX * velocityX + velocityY * velocityY); }

    // ===== жизненные циклы эффектов =====
    final void updateTypePlusLifeTime() {
        // The countdown uses the count before the increment: a lifetime of 5000, a tick of 20 and
        // 100 hits leave 3000.
        typePlusLifeTimeLeft = typePlusLifeTime - tick * optionTickCount++;
        if (typePlusLifeTimeLeft <= 0) mode = 0; // возвращаемся к mode 0
    }
    final void updateType2ColorLifeTime() {
        type2ColorLifeTimeLeft = type2ColorLifeTime - tick * optionTickCount++;
        if (type2ColorLifeTimeLeft <= 0) {
            // по истечении: состояния 2 и 0 → 1, прочие → 0
            state = state != 2 && state != 0 ? 0 : 1;
            optionTickCount = 0;
        }
    }
    final void updateTypeVirusLifeTime() {
        typeVirusLifeTimeLeft = typeVirusLifeTime - tick * optionTickCount++;
    }
}
