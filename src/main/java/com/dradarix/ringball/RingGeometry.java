package com.dradarix.ringball;

import android.content.Context;
import android.graphics.RectF;
import android.util.TypedValue;

/**
 * Converts percentages of ringDiameter into pixel rectangles. All angles are in degrees.
 */
final class RingGeometry {
    final RectF ringBounds = new RectF(), rackBounds = new RectF();
    float ringPercent, ringWidth, innerEdge, radius, scaleFactor;
    boolean clockwise;
    float centerAngle1, centerAngle2, arcSpanScale, centerAngle4;
    float arcStart1, arcEnd1, arcStart2, arcEnd2, arcStart3, arcEnd3, arcStart4, arcEnd4, arcSpan;
    float bandWidth, centerAngle3;
    double xA, yA, xB, yB, dirX1, dirY1, angleRad1, xC, yC, xD, yD, xE, yE, xB2, yB2, xC2, yC2, xF, yF, dirX2, dirY2, angleRad2;
    private float ringDiameter, screenSize;
    float ringMassMove, ringMassRest;
    double rackRadius;
    private Context context;
    double rackOffsetCoef;
    float tickCount;

    RingGeometry(Context context, float screenSize, float ringDiameter, float ringPercent, float ringWidth, float centerAngle2, float centerAngle4, float ringScale, float bandWidth, float angleRad1, float angleRad2) {
        this.context=context;
        this.ringPercent=ringPercent;
        this.ringWidth = ringWidth;

        // Stored as 360 minus the given angle, and computeArcBounds mirrors again. Example: input
        // 30, span 20 gives start 40 and end 20.
        this.centerAngle2 =360-centerAngle2;
        this.centerAngle4 =360-centerAngle4;
        arcSpan=ringScale;
        this.bandWidth=bandWidth;
        this.angleRad1=angleRad1;
        this.angleRad2=angleRad2;

        this.screenSize=screenSize;
        this.ringDiameter=ringDiameter;

        tickCount=this.context.getResources().getInteger(R.integer.tick);
        ringMassMove=this.context.getResources().getInteger(R.integer.ring_mass_move);
        ringMassRest=this.context.getResources().getInteger(R.integer.ring_mass_rest);
        rackRadius= this.context.getResources().getInteger(R.integer.ring_rack_radius);

        TypedValue whatVariable = new TypedValue();
        this.context.getResources().getValue(R.integer.rack_offset_coef, whatVariable, true);
        rackOffsetCoef = whatVariable.getFloat();

        // Values are in percent units, not pixels. Example: ringPercent 10, ringWidth 5 gives
        // innerEdge 40 and radius 35.
        innerEdge = 50- ringPercent;
        radius = innerEdge - ringWidth;

        rackBounds.set(
                (float) xFromPercent(-50+ringPercent),
                (float) yFromPercent(50- ringPercent),
                (float) xFromPercent(50- ringPercent),
                (float) yFromPercent(-50+ringPercent)
        );
        // Inset by ringWidth on every side of rackBounds.
        ringBounds.set(
                (float) xFromPercent(-50+ringPercent+ringWidth),
                (float) yFromPercent(50- ringPercent -ringWidth),
                (float) xFromPercent(50- ringPercent -ringWidth),
                (float) yFromPercent(-50+ringPercent +ringWidth)
        );
        computeArcBounds();
        computeOffsets();
    }

    final void computeOffsets() {
        // Uses radius in percent units. angleRad1 and angleRad2 are treated as degrees, since both
        // pass through toRadians.
        dirX1 = radius * Math.cos(Math.toRadians(angleRad1));
        dirY1 = radius * Math.sin(Math.toRadians(angleRad1));
        dirX2 = radius * Math.cos(Math.toRadians(angleRad2));
        dirY2 = radius * Math.sin(Math.toRadians(angleRad2));
    }

    /**
     * Uses centerAngle1 and centerAngle3 as currently set. Each bound is mirrored (360 - a),
     * wrapped, then truncated toward zero by the int cast. Example: centre 0, span 20 gives start
     * 10 and end -10.
     */
    final void computeArcBounds() {
        arcStart1 = centerAngle1 - (arcSpan/2);
        arcEnd1 = centerAngle1 + (arcSpan/2);
        arcStart1 = (360 - arcStart1);
        arcEnd1 = (360 - arcEnd1);
        arcStart1 = (int) normalizeAngle(arcStart1);
        arcEnd1 = (int) normalizeAngle(arcEnd1);

        arcStart2 = centerAngle2  - (arcSpan/2);
        arcEnd2 = centerAngle2 + (arcSpan/2);
        arcStart2 = (360-arcStart2);
        arcEnd2 = (360-arcEnd2);
        arcStart2 = (int) normalizeAngle(arcStart2);
        arcEnd2 = (int) normalizeAngle(arcEnd2);

        arcStart3 = centerAngle3 - (bandWidth/2);
        arcEnd3 = centerAngle3 +(bandWidth/2);
        arcStart3 = 360-arcStart3;
        arcEnd3 = 360-arcEnd3;
        arcStart3 = (int) normalizeAngle(arcStart3);
        arcEnd3 = (int) normalizeAngle(arcEnd3);

        arcStart4 = centerAngle4 - (bandWidth/2);
        arcEnd4 = centerAngle4 +(bandWidth/2);
        arcStart4 = 360-arcStart4;
        arcEnd4 = 360-arcEnd4;
        arcStart4 = (int) normalizeAngle(arcStart4);
        arcEnd4 = (int) normalizeAngle(arcEnd4);
    }

    // 角度を -180〜180 の範囲に収める
    private static double normalizeAngle(double angle) {
        // Java % keeps the sign of the dividend, so negatives need the +360. The result lies in
        // [-180, 180): 180 maps to -180, and -190 maps to 170.
        angle = (angle + 180) % 360;
        if (angle < 0) angle += 360;
        angle -= 180;
        return angle;
    }

    /**
     * Percent 0 sits at the centre of the ring. Example: diameter 1000, percent 40 gives x 900.
     */
    private double xFromPercent(double percent) {
        return (ringDiameter/2) + ((ringDiameter * percent)/100);
    }

    private double yFromPercent(double percent) {
        // Subtracts because percent grows upward while screen y grows downward.
        return (screenSize/2)  - ((ringDiameter * percent)/100);
    }
}
