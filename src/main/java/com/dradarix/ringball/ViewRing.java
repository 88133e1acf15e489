/*
 * Draws a ring in percent units of the view width: outer radius 50 − ringOffset, thickness
 * ringWidth, with two 30° gaps centered on angleA and angleB. Between the gaps it fills two bands
 * whose sweep gradients run from colorA through black to colorB, draws a separator line at each
 * gap edge, and strokes the band edges with a colorA-to-colorB gradient. computeGeometry turns
 * angleA and angleB into gap-edge angles and corner points; it runs in the constructor and must
 * run again after either angle changes, before the next draw. onLayout sets ringDiameter, which
 * pointX and pointY need, so nothing lines up before the first layout.
 */
package com.dradarix.ringball;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatImageView;

public class ViewRing extends AppCompatImageView {
    private Path arcPath, linePath;
    private RectF innerBounds, outerBounds;
    private Matrix matrixA, matrixB;
    private Paint gradientFillPaint, gradientStrokePaint, lineAPaint, lineBPaint, fillPaintA, fillPaintB, textPaint, activePaint;
    private float rotationA, rotationB, arcStartA, arcEndA, arcStartB, arcEndB, arcWidthA, arcWidthB, innerAX, innerAY, innerBX, innerBY, outerAX, outerAY, outerBX, outerBY,
            innerCX, innerCY, innerDX, innerDY, outerCX, outerCY, outerDX, outerDY;
    private Shader sweepShaderA, sweepShaderB, sweepShaderC, sweepShaderD;
    private float ringOffset, ringWidth;
    private int colorA, colorB;
    private int layoutLeft, layoutTop, layoutRight, layoutBottom, ringDiameter;
    /**
     * Gap centers in degrees, counterclockwise from the right; both start at 0 and are read only
     * by computeGeometry.
     */
    float angleA, angleB;
    private Context context;

    // Coordinates are given in percent of the diameter, relative to the view center.
    private float pointX(double percent) {
        // ringDiameter / 2 is integer division; with a diameter of 1000, pointX(10) is 600 and
        // pointY(10) is 400, because pointY flips the sign so positive percents go up.
        return (float)(ringDiameter / 2 + ringDiameter * percent / 100);
    }

    private float pointY(double percent) {
        return (float)(ringDiameter / 2 - ringDiameter * percent / 100);
    }

    private static float toCanvasAngle(double degrees) {
        // Java's % keeps the sign, so −30 becomes −30 and then 330; the flip below gives 30. An
        // input of 0 yields 360, which Canvas treats like 0.
        double angle = degrees % 360;

        if (angle < 0) {
            angle += 360;
        }

        // Angles on the unit circle are measured towards the right and counterclockwise, whereas in
        // the device coordinate system they are measured towards the right and clockwise.
        angle = 360 - angle;

        return (float)angle;
    }

    private static double normalizeAngle(double degrees) {
        // Maps any angle into [−180, 180), e.g. 195 becomes 15 and then −165, and −200 becomes
        // −20, then 340, then 160.
        double angle = (degrees + 180) % 360;
        if (angle < 0) {
            angle += 360;
        }
        angle -= 180;
        return angle;
    }

    public ViewRing(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.context = context;

        matrixA = new Matrix();
        matrixB = new Matrix();
        innerBounds = new RectF();
        outerBounds = new RectF();
        arcPath = new Path();
        linePath = new Path();
        gradientFillPaint = new Paint();
        gradientStrokePaint = new Paint();
        lineAPaint = new Paint();
        lineBPaint = new Paint();
        fillPaintA = new Paint();
        fillPaintB = new Paint();
        textPaint = new Paint();
        activePaint = new Paint();

        // Only the dark variants of the two colors are used in the ring.
        colorA = this.context.getResources().getColor(R.color.color_a_dark);
        colorB = this.context.getResources().getColor(R.color.color_b_dark);

        // The resource defaults are used here, whereas BallState reads the same offset and width
        // from the SET_FIGURE preferences first.
        TypedValue typedValue = new TypedValue();
        this.context.getResources().getValue(R.integer.ring_offset, typedValue, true);
        ringOffset = typedValue.getFloat();
        this.context.getResources().getValue(R.integer.ring_width, typedValue, true);
        ringWidth = typedValue.getFloat();

        // Runs with angleA and angleB still at 0.
        computeGeometry();

        gradientStrokePaint.setColor(Color.BLACK);
        gradientStrokePaint.setStyle(Paint.Style.STROKE);
        gradientStrokePaint.setStrokeWidth(3);
        gradientStrokePaint.setAntiAlias(true);

        gradientFillPaint.setColor(Color.YELLOW);
        gradientFillPaint.setStyle(Paint.Style.FILL);
        gradientFillPaint.setStrokeWidth(3);
        gradientFillPaint.setAntiAlias(true);

        lineAPaint.setColor(colorA);
        lineAPaint.setStyle(Paint.Style.STROKE);
        lineAPaint.setStrokeWidth(3);
        lineAPaint.setAntiAlias(true);

        lineBPaint.setColor(colorB);
        lineBPaint.setStyle(Paint.Style.STROKE);
        lineBPaint.setStrokeWidth(3);
        lineBPaint.setAntiAlias(true);

        fillPaintA.setColor(colorA);
        fillPaintA.setStyle(Paint.Style.FILL);
        fillPaintA.setStrokeWidth(3);
        fillPaintA.setAntiAlias(true);

        fillPaintB.setColor(colorB);
        fillPaintB.setStyle(Paint.Style.FILL);
        fillPaintB.setStrokeWidth(3);
        fillPaintB.setAntiAlias(true);

        textPaint.setColor(Color.GRAY);
        textPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        textPaint.setTextSize(20);
        textPaint.setStrokeWidth(3);
        textPaint.setAntiAlias(true);
    }

    final void computeGeometry() {
        // The double flip (360 − angle, then 360 − edge) cancels out: arcStartA ends up at angleA
        // + 15 and arcEndA at angleA − 15, normalized. For angleA 0 and angleB 180, A's edges are
        // 15 and −15 and B's are −165 and 165.
        rotationA = 360 - angleA;
        rotationB = 360 - angleB;

        activePaint = fillPaintA;
        arcWidthB = 30;
        arcWidthA = 30;

        arcStartA = rotationA - arcWidthA / 2;
        arcEndA = rotationA + arcWidthA / 2;
        // The int cast truncates toward zero, so 15.7 becomes 15 and −15.7 becomes −15.
        arcStartA = (int)normalizeAngle(360 - arcStartA);
        arcEndA = (int)normalizeAngle(360 - arcEndA);

        arcStartB = rotationB - arcWidthB / 2;
        arcEndB = rotationB + arcWidthB / 2;

        arcStartB = (int)normalizeAngle(360 - arcStartB);
        arcEndB = (int)normalizeAngle(360 - arcEndB);

        // Radii in percent of the diameter, the same formula BallState uses for the inner radius.
        float outerRadius = 50 - ringOffset;
        double innerRadius = outerRadius - ringWidth;

        // A and B are the inner and outer points on gap A's start and end edges, C and D the
        // points on gap B's; they are in percent and pass through pointX and pointY at draw time.
        innerAX = (float)(innerRadius * Math.cos(Math.toRadians(arcStartA)));
        innerAY = (float)(innerRadius * Math.sin(Math.toRadians(arcStartA)));
        outerAX = (float)(outerRadius * Math.cos(Math.toRadians(arcStartA)));
        outerAY = (float)(outerRadius * Math.sin(Math.toRadians(arcStartA)));
        innerBX = (float)(innerRadius * Math.cos(Math.toRadians(arcEndA)));
        innerBY = (float)(innerRadius * Math.sin(Math.toRadians(arcEndA)));
        outerBX = (float)(outerRadius * Math.cos(Math.toRadians(arcEndA)));
        outerBY = (float)(outerRadius * Math.sin(Math.toRadians(arcEndA)));

        innerCX = (float)(innerRadius * Math.cos(Math.toRadians(arcStartB)));
        innerCY = (float)(innerRadius * Math.sin(Math.toRadians(arcStartB)));
        innerDX = (float)(innerRadius * Math.cos(Math.toRadians(arcEndB)));
        innerDY = (float)(innerRadius * Math.sin(Math.toRadians(arcEndB)));
        outerCX = (float)(outerRadius * Math.cos(Math.toRadians(arcStartB)));
        outerCY = (float)(outerRadius * Math.sin(Math.toRadians(arcStartB)));
        outerDX = (float)(outerRadius * Math.cos(Math.toRadians(arcEndB)));
        outerDY = (float)(outerRadius * Math.sin(Math.toRadians(arcEndB)));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // gradients for the segment between arc A and arc B
        sweepShaderC = new SweepGradient(pointX(0), pointY(0), new int[] {colorA, colorA, colorB, colorB}, new float[] {
                arcWidthA/2/360, (arcWidthA/2+20)/360, (180-arcWidthB/2-20)/360, (180-arcWidthB/2)/360
        });

        // Stops are fractions of a full turn clockwise from three o'clock: with 30° gaps they fall
        // at 15°, 35°, 145° and 165°. Shader C holds colorA and then colorB, while shader A fades
        // through black.
        sweepShaderA = new SweepGradient(pointX(0), pointY(0), new int[] {colorA, Color.BLACK, Color.BLACK, colorB}, new float[] {
                arcWidthA/2/360, (arcWidthA/2+20)/360, (180-arcWidthB/2-20)/360, (180-arcWidthB/2)/360
        });

        // gradients for the segment between arc B and arc A
        sweepShaderD = new SweepGradient(pointX(0), pointY(0), new int[] {colorB, colorB, colorA, colorA}, new float[] {
                (arcWidthB/2+180)/360, (arcWidthB/2+180+20)/360, (360-arcWidthA/2-20)/360, (360-arcWidthA/2)/360
        });

        // Same layout shifted by 180°: 195°, 215°, 325° and 345°.
        sweepShaderB = new SweepGradient(pointX(0), pointY(0), new int[] {colorB, Color.BLACK, Color.BLACK, colorA}, new float[] {
                (arcWidthB/2+180)/360, (arcWidthB/2+180+20)/360, (360-arcWidthA/2-20)/360, (360-arcWidthA/2)/360
        });


        // With ringOffset 5 and a diameter of 1000, the outer box spans 50 to 950 on both axes;
        // the vertical center is also half the width, so the drawing fills a square at the top of
        // the view.
        outerBounds.set(
                pointX(-50 + ringOffset),
                pointY(50 - ringOffset),
                pointX(50 - ringOffset),
                pointY(-50 + ringOffset)
        );

        // Shrunk by ringWidth on every side.
        innerBounds.set(
                pointX(-50 + ringOffset + ringWidth),
                pointY(50 - ringOffset - ringWidth),
                pointX(50 - ringOffset - ringWidth),
                pointY(-50 + ringOffset + ringWidth)
        );

        // arc (clockwise from arcStartB to arcEndA) + line
        arcPath.addArc(outerBounds, toCanvasAngle(arcStartB), toCanvasAngle(arcStartB - arcEndA) * (-1));
        // For angleA 0 and angleB 180, the outer arc above starts at canvas 165° and sweeps −150°
        // to 15°, and the inner arc below starts at 15° and sweeps +150°.
        arcPath.lineTo(pointX(innerBX), pointY(innerBY));
        arcPath.addArc(innerBounds, toCanvasAngle(arcEndA), toCanvasAngle(arcStartB - arcEndA));
        arcPath.lineTo(pointX(outerCX), pointY(outerCY));

        matrixA.postRotate(rotationA, pointX(0), pointY(0)); // align the gradient with the ring rotation
        sweepShaderA.setLocalMatrix(matrixA);
        gradientFillPaint.setShader(sweepShaderA);

        canvas.drawPath(arcPath, gradientFillPaint);
        // Paths and matrices are reused fields; postRotate adds onto the current matrix and addArc
        // appends, so without these resets the rotations and contours would pile up from one draw
        // to the next.
        arcPath.reset();
        matrixA.reset();

        linePath.moveTo(pointX(innerBX), pointY(innerBY));
        linePath.lineTo(pointX(outerBX), pointY(outerBY));
        // Separator at gap A's end edge, from the inner to the outer radius.
        canvas.drawPath(linePath, lineAPaint);
        linePath.reset();

        linePath.moveTo(pointX(innerCX), pointY(innerCY));
        linePath.lineTo(pointX(outerCX), pointY(outerCY));
        canvas.drawPath(linePath, lineBPaint); // line B separator
        linePath.reset();

        matrixA.postRotate(rotationA, pointX(0), pointY(0)); // align the gradient with the ring rotation
        sweepShaderC.setLocalMatrix(matrixA);
        gradientStrokePaint.setShader(sweepShaderC);

        // Strokes only the edges of the band, not its side walls.
        canvas.drawArc(innerBounds, toCanvasAngle(arcEndA), toCanvasAngle(arcStartB - arcEndA), false, gradientStrokePaint);
        canvas.drawArc(outerBounds, toCanvasAngle(arcEndA), toCanvasAngle(arcStartB - arcEndA), false, gradientStrokePaint);

        matrixA.reset();

        // arc (clockwise from arcStartA to arcEndB) + line
        arcPath.addArc(outerBounds, toCanvasAngle(arcStartA), toCanvasAngle(arcStartA - arcEndB) * (-1));
        // Mirror of the first band: from gap A's start edge clockwise to gap B's end edge.
        arcPath.lineTo(pointX(innerDX), pointY(innerDY));
        arcPath.addArc(innerBounds, toCanvasAngle(arcEndB), toCanvasAngle(arcStartA - arcEndB));
        arcPath.lineTo(pointX(outerAX), pointY(outerAY));

        // Like matrixA, matrixB rotates by rotationA, so the stops of shaders B and D are laid out
        // from angleA, with B's side at 165° and 195°.
        matrixB.postRotate(rotationA, pointX(0), pointY(0));
        sweepShaderB.setLocalMatrix(matrixB);
        gradientFillPaint.setShader(sweepShaderB);

        canvas.drawPath(arcPath, gradientFillPaint);
        arcPath.reset();
        matrixB.reset();

        linePath.moveTo(pointX(innerDX), pointY(innerDY));
        linePath.lineTo(pointX(outerDX), pointY(outerDY));
        canvas.drawPath(linePath, lineBPaint);
        linePath.reset();

        linePath.moveTo(pointX(innerAX), pointY(innerAY));
        linePath.lineTo(pointX(outerAX), pointY(outerAY));
        // Separator at gap A's start edge; the other line above closes gap B's end edge.
        canvas.drawPath(linePath, lineAPaint);

        linePath.reset();

        matrixB.postRotate(rotationA, pointX(0), pointY(0)); // align the gradient with the ring rotation

        sweepShaderD.setLocalMatrix(matrixB);
        gradientStrokePaint.setShader(sweepShaderD);

        // For angleA 0 and angleB 180, each arc starts at canvas 195° and sweeps 150°.
        canvas.drawArc(innerBounds, toCanvasAngle(arcEndB), toCanvasAngle(arcStartA - arcEndB), false, gradientStrokePaint);
        canvas.drawArc(outerBounds, toCanvasAngle(arcEndB), toCanvasAngle(arcStartA - arcEndB), false, gradientStrokePaint);

        // Leaves matrixB at identity for the next frame.
        matrixB.reset();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

        layoutLeft = l;
        layoutTop = t;
        layoutRight = r;
        layoutBottom = b;

        // Only the width sets the diameter; the height is not read.
        ringDiameter = r - l;
    }
}
