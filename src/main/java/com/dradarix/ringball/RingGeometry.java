/*
 * Derives the on-screen geometry of a ring and its rack from sizes given in percent of the ring
 * diameter, plus gate and slot angles in degrees. The constructor stores the inputs and reads
 * tick, masses, rack radius and an offset coefficient from resources. It then converts percent
 * rectangles to pixels through xFromPercent and yFromPercent, and finally computes the gate arc
 * limits and the slot offsets. Results sit in package-visible fields for other code to read.
 * computeArcBounds and computeOffsets read the current field values each time they run.
 */
package com.dradarix.ringball;

import android.content.Context;
import android.graphics.RectF;
import android.util.TypedValue;

final class RingGeometry {
    final RectF ringBounds = new RectF(), rackBounds = new RectF();
    float ringOffset, ringWidth, innerEdge, radius, scaleFactor;
    boolean clockwise;
    float centerAngle1, angleA, arcSpanScale, angleB;
    float arcStart1, arcEnd1, arcStart2, arcEnd2, arcStart3, arcEnd3, arcStart4, arcEnd4, gateWidthA;
    float gateWidthB, centerAngle3;
    double xA, yA, xB, yB, slot1X, slot1Y, slot1Angle, xC, yC, xD, yD, xE, yE, xB2, yB2, xC2, yC2, xF, yF, slot2X, slot2Y, slot2Angle;
    private float ringDiameter, screenHeight;
    float ringMassMove, ringMassRest;
    double rackRadius;
    private Context context;
    double rackOffsetCoef;
    float tickCount;

    RingGeometry(Context context, float screenHeight, float ringDiameter, float ringOffset, float ringWidth, float angleA, float angleB, float gateWidthA, float gateWidthB, float slot1Angle, float slot2Angle) {
        this.context=context;
        this.ringOffset=ringOffset;
        this.ringWidth = ringWidth;

        // Gate angles are stored mirrored as 360 minus the input. computeArcBounds mirrors them
        // again, so the arc limits end up around the original angle.
        this.angleA =360-angleA;
        this.angleB =360-angleB;
        this.gateWidthA=gateWidthA;
        this.gateWidthB=gateWidthB;
        this.slot1Angle=slot1Angle;
        this.slot2Angle=slot2Angle;

        this.screenHeight=screenHeight;
        this.ringDiameter=ringDiameter;

        tickCount=this.context.getResources().getInteger(R.integer.tick);
        ringMassMove=this.context.getResources().getInteger(R.integer.ring_mass_move);
        ringMassRest=this.context.getResources().getInteger(R.integer.ring_mass_rest);
        rackRadius= this.context.getResources().getInteger(R.integer.ring_rack_radius);

        TypedValue value = new TypedValue();
        // The coefficient is read through TypedValue and getFloat so that it keeps its fractional
        // part.
        this.context.getResources().getValue(R.integer.rack_offset_coef, value, true);
        rackOffsetCoef = value.getFloat();

        // Values are in percent units, not pixels. Example: ringOffset 10, ringWidth 5 gives
        // innerEdge 40 and radius 35.
        innerEdge = 50- ringOffset;
        radius = innerEdge - ringWidth;

        // rackBounds spans the whole area inside ringOffset. Example: ringDiameter 1000,
        // screenHeight 2000 and ringOffset 10 give left 100, top 600, right 900 and bottom 1400.
        rackBounds.set(
                (float) xFromPercent(-50+ringOffset),
                (float) yFromPercent(50- ringOffset),
                (float) xFromPercent(50- ringOffset),
                (float) yFromPercent(-50+ringOffset)
        );
        // ringBounds is rackBounds inset by ringWidth on every side. With the numbers above and
        // ringWidth 5 it is 150, 650, 850, 1350.
        ringBounds.set(
                (float) xFromPercent(-50+ringOffset+ringWidth),
                (float) yFromPercent(50- ringOffset -ringWidth),
                (float) xFromPercent(50- ringOffset -ringWidth),
                (float) yFromPercent(-50+ringOffset +ringWidth)
        );
        // Both helpers need the angles and radius set above, so they run last.
        computeArcBounds();
        computeOffsets();
    }

    /**
     * Slot positions lie on a circle of radius percent units around the ring centre and use the
     * slot angles unmirrored. Example: radius 35 and slot1Angle 0 give slot1X 35 and slot1Y 0.
     */
    final void computeOffsets() {
        // Uses radius in percent units. The slot angles are in degrees.
        slot1X = radius * Math.cos(Math.toRadians(slot1Angle));
        slot1Y = radius * Math.sin(Math.toRadians(slot1Angle));
        slot2X = radius * Math.cos(Math.toRadians(slot2Angle));
        slot2Y = radius * Math.sin(Math.toRadians(slot2Angle));
    }

    final void computeArcBounds() {
        // Each gate spans its centre angle plus or minus half its width. The limits are mirrored
        // as 360 minus the angle, normalized to -180..180 and truncated to whole degrees.
        // Mirroring swaps their order, so each start ends up above its end unless the range wraps.
        arcStart1 = centerAngle1 - (gateWidthA/2);
        arcEnd1 = centerAngle1 + (gateWidthA/2);
        arcStart1 = (360 - arcStart1);
        arcEnd1 = (360 - arcEnd1);
        arcStart1 = (int) normalizeAngle(arcStart1);
        arcEnd1 = (int) normalizeAngle(arcEnd1);

        // angleA already holds 360 minus the input, so this yields the input angle plus or minus
        // half the width. Example: input 30 and gateWidthA 10 give stored 330, then arcStart2 35
        // and arcEnd2 25.
        arcStart2 = angleA  - (gateWidthA/2);
        arcEnd2 = angleA + (gateWidthA/2);
        arcStart2 = (360-arcStart2);
        arcEnd2 = (360-arcEnd2);
        arcStart2 = (int) normalizeAngle(arcStart2);
        arcEnd2 = (int) normalizeAngle(arcEnd2);

        arcStart3 = centerAngle3 - (gateWidthB/2);
        arcEnd3 = centerAngle3 +(gateWidthB/2);
        arcStart3 = 360-arcStart3;
        arcEnd3 = 360-arcEnd3;
        arcStart3 = (int) normalizeAngle(arcStart3);
        arcEnd3 = (int) normalizeAngle(arcEnd3);

        arcStart4 = angleB - (gateWidthB/2);
        arcEnd4 = angleB +(gateWidthB/2);
        arcStart4 = 360-arcStart4;
        arcEnd4 = 360-arcEnd4;
        arcStart4 = (int) normalizeAngle(arcStart4);
        arcEnd4 = (int) normalizeAngle(arcEnd4);
    }

    // 角度を -180〜180 の範囲に収める
    private static double normalizeAngle(double angle) {
        // Java's % keeps the sign of the dividend, so a negative remainder is lifted by 360 before
        // shifting back. Example: -190 gives -10, then 350, then 170. 190 gives -170.
        angle = (angle + 180) % 360;
        if (angle < 0) angle += 360;
        angle -= 180;
        return angle;
    }

    private double xFromPercent(double percent) {
        // Percent -50 to 50 maps to x from 0 to ringDiameter, with percent 0 at the ring centre.
        return (ringDiameter/2) + ((ringDiameter * percent)/100);
    }

    private double yFromPercent(double percent) {
        // y is centred on half the screen height and inverted, so a positive percent moves up. The
        // scale is ringDiameter, not the screen height.
        return (screenHeight/2)  - ((ringDiameter * percent)/100);
    }
}
