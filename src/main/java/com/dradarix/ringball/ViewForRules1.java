/*
 * Draws a circular dial with two 30-degree ring segments, A and B, on opposite sides. The two
 * bands of ring between them are filled and stroked with sweep gradients that blend from one
 * segment's colour to the other. The constructor takes a slot from 0 to 3 from a static counter,
 * uses it to choose the segment angles and the centre colour, and precomputes angles and edge
 * points in percent units around the centre. onLayout stores the width in size, and onDraw turns
 * percent units into pixels through percentToX/percentToY, so drawing before layout collapses
 * everything onto the origin.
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
import android.view.View;

public class ViewForRules1 extends View {
	
	private RectF innerRect = new RectF();
    private RectF outerRect = new RectF();
    private Path sectorPath = new Path();
    private Path linePath = new Path();
    private Matrix matrixA = new Matrix();
    private Matrix matrixB = new Matrix();
    
    private Paint sectorPaint = new Paint();
    private Paint arcPaint = new Paint();
    private Paint edgePaintA = new Paint();
    private Paint edgePaintB = new Paint();
    private Paint fillPaintA = new Paint();
    private Paint fillPaintB = new Paint();
    private Paint labelPaint = new Paint();
    private Paint centerPaint = new Paint();
	
	/**
	 * Shared by all instances and wrapped back to 0 once it reaches 4, so consecutive views get
	 * slots 0,1,2,3,0,...; index keeps this view's slot.
	 */
	private static int instanceCounter;
    private int index;
	
	// 초기 설정이 필요한 값들.
    private int colorA;
    private int colorB;
    private Context context;
    /**
     * Both are read from resources as percent of size: the ring's outer edge sits 50 - ringOffset
     * from the centre and the ring is ringWidth thick.
     */
    private float ringWidth, ringOffset;
    
    
    // 루틴마다 자동으로 계산되어야 하는 값들.
    private int layoutLeft, layoutTop, layoutRight, layoutBottom;
    /**
     * View width in pixels, set in onLayout; percentToX and percentToY scale both axes by it.
     */
    private int size;
    /**
     * Segment edge angles in degrees, counterclockwise from the positive x axis with y up, in the
     * range -180 to 180.
     */
    private float startAngleA, endAngleA;
    private float startAngleB, endAngleB;
    
    private float centerAngleA, sweepWidthA;
    private float centerAngleB, sweepWidthB;
    
    /**
     * Edge endpoints of each segment in percent units relative to the centre, y up; onDraw maps
     * them to pixels.
     */
    private float innerStartX, innerStartY;
    private float outerStartX, outerStartY;
    private float innerEndX, innerEndY;
    private float outerEndX, outerEndY;
    private float innerStartXB, innerStartYB;
    private float outerStartXB, outerStartYB;
    private float innerEndXB, innerEndYB;
    private float outerEndXB, outerEndYB;
    /**
     * Rebuilt on every onDraw: the stroke shaders blend segment colour to segment colour, and the
     * fill shaders pass through black in between.
     */
    private Shader strokeShaderA;
    private Shader fillShaderA;
    private Shader strokeShaderB;
    private Shader fillShaderB;
	
	@SuppressWarnings("static-access")
	public ViewForRules1(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		this.context = context;
    	// Wrap before reading, so index is always 0 to 3 and the switch below always matches a
    	// case.
    	if ( this.instanceCounter >= 4 ) {
    		this.instanceCounter = 0;
    	}
    	this.index = this.instanceCounter;
		this.instanceCounter += 1;
    	this.colorA = this.context.getResources().getColor(R.color.color_a);
    	this.colorB = this.context.getResources().getColor(R.color.color_b);
    	
		TypedValue value = new TypedValue();
    	// The resolved value is read as a float, so the ring_offset and ring_width resources must
    	// hold float data.
    	this.context.getResources().getValue(R.integer.ring_offset, value, true);
    	this.ringOffset = value.getFloat();

    	this.context.getResources().getValue(R.integer.ring_width, value, true);
    	this.ringWidth = value.getFloat();
    	
    	// Slots 0 and 3 put A at 330 and B at 510 (150 after wrapping); slots 1 and 2 swap them.
    	// Slots 0 and 1 fill the centre with colour A, and slots 2 and 3 with colour B.
    	switch(this.index) {
    	case 0:
    		this.centerAngleA = 330.0f;
        	this.centerAngleB = 510.0f;
    		// Assigns the same object as fillPaintA, so the colour set on fillPaintA further down
    		// also applies to the centre.
    		this.centerPaint = this.fillPaintA;
    		break;
    	case 1:
    		this.centerAngleA = 510.0f;
        	this.centerAngleB = 330.0f;
    		this.centerPaint = this.fillPaintA;
    		break;
    	case 2:
    		this.centerAngleA = 510.0f;
        	this.centerAngleB = 330.0f;
    		this.centerPaint = this.fillPaintB;
    		break;
    	case 3:
    		this.centerAngleA = 330.0f;
        	this.centerAngleB = 510.0f;
    		this.centerPaint = this.fillPaintB;
    		break;
    	}
    	this.sweepWidthB = 30.0f;
    	this.sweepWidthA = 30.0f;
    	
    	// A ring part에 대한 값 계산
    	startAngleA = centerAngleA - sweepWidthA / 2.0f;
        endAngleA = centerAngleA + sweepWidthA / 2.0f;
        // 360 minus the angle flips the direction, and normalizeAngle folds the result into
        // -180..180. For slot 0, A spans 315..345, giving start 45 and end 15; B spans 495..525,
        // giving start -135 and end -165.
        startAngleA = (int) normalizeAngle(360.0f - startAngleA);
        endAngleA = (int) normalizeAngle(360.0f - endAngleA);

        // B ring part에 대한 값 계산
        startAngleB = centerAngleB - sweepWidthB / 2.0f;
        endAngleB = centerAngleB + sweepWidthB / 2.0f;
        startAngleB = (int) normalizeAngle(360.0f - startAngleB);
        endAngleB = (int) normalizeAngle(360.0f - endAngleB);
        
        // Radii in percent of size; for example, ringOffset 5 and ringWidth 10 give an outer
        // radius of 45 and an inner radius of 35.
        float outerRadius = 50.0f - this.ringOffset;
        float innerRadius = outerRadius - this.ringWidth;
        
        // A ring part의 끝점 좌표를 계산한다.
        innerStartX = (float) (innerRadius * Math.cos(Math.toRadians(startAngleA)));
        innerStartY = (float) (innerRadius * Math.sin(Math.toRadians(startAngleA)));
        innerEndX = (float) (innerRadius * Math.cos(Math.toRadians(endAngleA)));
        innerEndY = (float) (innerRadius * Math.sin(Math.toRadians(endAngleA)));
        outerStartX = (float) (outerRadius * Math.cos(Math.toRadians(startAngleA)));
        outerStartY = (float) (outerRadius * Math.sin(Math.toRadians(startAngleA)));
        outerEndX = (float) (outerRadius * Math.cos(Math.toRadians(endAngleA)));
        outerEndY = (float) (outerRadius * Math.sin(Math.toRadians(endAngleA)));
        
        // B ring part의 끝점 좌표를 계산한다.
        innerStartXB = (float) (innerRadius * Math.cos(Math.toRadians(startAngleB)));
        innerStartYB = (float) (innerRadius * Math.sin(Math.toRadians(startAngleB)));
        innerEndXB = (float) (innerRadius * Math.cos(Math.toRadians(endAngleB)));
        innerEndYB = (float) (innerRadius * Math.sin(Math.toRadians(endAngleB)));
        outerStartXB = (float) (outerRadius * Math.cos(Math.toRadians(startAngleB)));
        outerStartYB = (float) (outerRadius * Math.sin(Math.toRadians(startAngleB)));
        outerEndXB = (float) (outerRadius * Math.cos(Math.toRadians(endAngleB)));
        outerEndYB = (float) (outerRadius * Math.sin(Math.toRadians(endAngleB)));
        
        arcPaint.setColor(Color.BLACK);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(3);
        arcPaint.setAntiAlias(true);
        
        sectorPaint.setColor(Color.YELLOW);
        sectorPaint.setStyle(Paint.Style.FILL);
        sectorPaint.setStrokeWidth(3);
        sectorPaint.setAntiAlias(true);
        
        edgePaintA.setColor(this.colorA);
        edgePaintA.setStyle(Paint.Style.STROKE);
        edgePaintA.setStrokeWidth(3);
        edgePaintA.setAntiAlias(true);
        
        edgePaintB.setColor(this.colorB);
        edgePaintB.setStyle(Paint.Style.STROKE);
        edgePaintB.setStrokeWidth(3);
        edgePaintB.setAntiAlias(true);
        
        fillPaintA.setColor(this.colorA);
        fillPaintA.setStyle(Paint.Style.FILL);
        fillPaintA.setStrokeWidth(3);
        fillPaintA.setAntiAlias(true);
        
        fillPaintB.setColor(this.colorB);
        fillPaintB.setStyle(Paint.Style.FILL);
        fillPaintB.setStrokeWidth(3);
        fillPaintB.setAntiAlias(true);
        
        labelPaint.setColor(Color.GRAY);
        labelPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        labelPaint.setTextSize(20);
        labelPaint.setStrokeWidth(3);
        labelPaint.setAntiAlias(true);
	}
	
	/**
	 * Maps a percent offset from the centre to a pixel x: with size 400, 45 gives 200 + 180 = 380.
	 */
	private float percentToX(double percent) {
        return (float) (size / 2 + size * percent / 100f);
    }

    /**
     * Subtracts so that positive percents go up the screen: with size 400, 45 gives 200 - 180 =
     * 20.
     */
    private float percentToY(double percent) {
        return (float) (size / 2 - size * percent / 100f);
    }

	/**
	 * Turns a counterclockwise math angle into Canvas's clockwise degrees: 45 becomes 315, -135
	 * becomes 135, and 0 becomes 360 rather than 0.
	 */
	private static float toCanvasAngle(double chordAngle) {
        chordAngle %= 360.0;
        return (float) (360.0 - (chordAngle < 0.0 ? chordAngle + 360.0 : chordAngle));
    }

    /**
     * Folds any angle into [-180, 180): 190 becomes -170, and 45 stays 45.
     */
    private static double normalizeAngle(double angle) {
        angle = (angle + 180.0) % 360.0;
        return (angle < 0.0 ? angle + 360.0 : angle) - 180.0;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Stop positions are fractions of a full turn. With 30-degree segments, this one holds
        // colour A from 15/360 to 35/360 and reaches colour B between 145/360 and 165/360, which
        // spans the band from A's edge to B's edge before rotation.
        SweepGradient ringGradientA = new SweepGradient(percentToX(0), percentToY(0), new int[] {colorA, colorA, colorB, colorB}, new float[] {(sweepWidthA/2)/360, ((sweepWidthA/2)+20)/360, ((180-(sweepWidthB/2)-20)/360), (180-(sweepWidthB/2))/360});
        this.strokeShaderA = ringGradientA;
        SweepGradient ringGradientA2 = new SweepGradient(percentToX(0), percentToY(0), new int[] {colorA, Color.BLACK, Color.BLACK, colorB}, new float[] {(sweepWidthA/2)/360, ((sweepWidthA/2)+20)/360, ((180-(sweepWidthB/2)-20)/360), (180-(sweepWidthB/2))/360});
        this.fillShaderA = ringGradientA2;
        // Offset by 180 degrees from the A gradient (195/360 to 345/360), so the same rotation by
        // centerAngleA lines it up with the opposite band.
        SweepGradient ringGradientB = new SweepGradient(percentToX(0), percentToY(0), new int[] {colorB, colorB, colorA, colorA}, new float[] {((180+(sweepWidthB/2))/360), ((180+(sweepWidthB/2)+20)/360), ((360-(sweepWidthA/2)-20)/360), (360-(sweepWidthA/2))/360});
        this.strokeShaderB = ringGradientB;
        SweepGradient ringGradientB2 = new SweepGradient(percentToX(0), percentToY(0), new int[] {colorB, Color.BLACK, Color.BLACK, colorA}, new float[] {((180+(sweepWidthB/2))/360), ((180+(sweepWidthB/2)+20)/360), ((360-(sweepWidthA/2)-20)/360), (360-(sweepWidthA/2))/360});
        this.fillShaderB = ringGradientB2;
        if ( ActivityMain.debugEnabled ) {
        	canvas.drawText(String.valueOf(index), percentToX(-45), percentToY(45), this.labelPaint);
        }
        
        // The outer ring edge, centred on the view, with a half-size of 50 - ringOffset percent.
        outerRect.set(percentToX(-50.0f + ringOffset),
                percentToY(50.0f - ringOffset),
                percentToX(50.0f - ringOffset),
                percentToY(-50.0f + ringOffset));

        innerRect.set(percentToX(-50.0f + ringOffset + ringWidth),
                percentToY(50.0f - ringOffset -ringWidth),
                percentToX(50.0f - ringOffset - ringWidth),
                percentToY(-50.0f + ringOffset + ringWidth));
        
        // The fill outline for the band from B's start edge to A's end edge. For slot 0 the outer
        // arc begins at canvas 135 and sweeps -150 back to 345 (math 15, A's end). The line then
        // drops to the inner radius, and the inner arc retraces the same 150 degrees clockwise.
        sectorPath.addArc(outerRect,
        		toCanvasAngle(startAngleB),
                -1 * toCanvasAngle(startAngleB-endAngleA));
        sectorPath.lineTo(percentToX(innerEndX), percentToY(innerEndY));
        sectorPath.addArc(innerRect,
        		toCanvasAngle(endAngleA),
                toCanvasAngle(startAngleB-endAngleA));
        // Closes the outline at B's outer start point, so the band between the two segments is
        // covered.
        sectorPath.lineTo(percentToX(outerStartXB), percentToY(outerStartYB));
        
        // Rotation turns the gradient's first stop onto the band edge. For slot 0, 15 + 330 lands
        // on canvas 345 (A's end) and 165 + 330 lands on canvas 135 (B's start). Slot 1 rotates by
        // 510, so 15 lands on canvas 165 (its A end).
        matrixA.postRotate(centerAngleA, percentToX(0), percentToY(0));
        fillShaderA.setLocalMatrix(matrixA);
        sectorPaint.setShader(fillShaderA);
        canvas.drawPath(sectorPath, sectorPaint);
        // postRotate accumulates, and the path keeps its contours between calls, so both are
        // cleared before reuse in this draw and the next.
        sectorPath.reset();
        matrixA.reset();
        
        // Radial edge lines in each segment's own colour, bounding the band at A's end and B's
        // start.
        linePath.moveTo(percentToX(innerEndX), percentToY(innerEndY));
        linePath.lineTo(percentToX(outerEndX), percentToY(outerEndY));
        canvas.drawPath(linePath, edgePaintA);
        linePath.reset();
        
        linePath.moveTo(percentToX(innerStartXB), percentToY(innerStartYB));
        linePath.lineTo(percentToX(outerStartXB), percentToY(outerStartYB));
        canvas.drawPath(linePath, edgePaintB);
        linePath.reset();
        
        // The stroke gradient uses the same rotation as the fill, so the arc colours change over
        // the same angles as the band beneath.
        matrixA.postRotate(centerAngleA, percentToX(0), percentToY(0));
        strokeShaderA.setLocalMatrix(matrixA);
        arcPaint.setShader(strokeShaderA);
        
        // Passing false draws open arcs without radii to the centre, only the band's inner and
        // outer borders; both use the same start and sweep as the sector.
        canvas.drawArc(innerRect,
        		toCanvasAngle(endAngleA),
        		toCanvasAngle(startAngleB-endAngleA),
                false,
                arcPaint);
        
        canvas.drawArc(outerRect,
        		toCanvasAngle(endAngleA),
        		toCanvasAngle(startAngleB-endAngleA),
                false,
                arcPaint);
        // Reset before matrixB is built, since the next half rotates its own matrix from identity.
        matrixA.reset();
        
        // The mirror band, from A's start edge to B's end edge. For slot 0 the outer arc starts at
        // canvas 315 (math 45) and sweeps -150 to canvas 165 (math -165).
        sectorPath.addArc(outerRect,
        		toCanvasAngle(startAngleA),
                -1 * toCanvasAngle(startAngleA-endAngleB));
        sectorPath.lineTo(percentToX(innerEndXB), percentToY(innerEndYB));
        sectorPath.addArc(innerRect,
        		toCanvasAngle(endAngleB),
                toCanvasAngle(startAngleA-endAngleB));
        sectorPath.lineTo(percentToX(outerStartX), percentToY(outerStartY));
        
        // Rotates by centerAngleA, not centerAngleB: the B gradient's stops are already offset by
        // 180, so for slot 0, 195 + 330 lands on canvas 165 (B's end).
        matrixB.postRotate(centerAngleA, percentToX(0), percentToY(0));
        fillShaderB.setLocalMatrix(matrixB);
        sectorPaint.setShader(fillShaderB);
        canvas.drawPath(sectorPath, sectorPaint);
        sectorPath.reset();
        matrixB.reset();
        
        // Edge lines at B's end and A's start close off the second band.
        linePath.moveTo(percentToX(innerEndXB), percentToY(innerEndYB));
        linePath.lineTo(percentToX(outerEndXB), percentToY(outerEndYB));
        canvas.drawPath(linePath, edgePaintB);
        linePath.reset();
        
        linePath.moveTo(percentToX(innerStartX), percentToY(innerStartY));
        linePath.lineTo(percentToX(outerStartX), percentToY(outerStartY));
        canvas.drawPath(linePath, edgePaintA);
        linePath.reset();
        
        // Same rotation as the second band's fill, so the stroke blend matches it.
        matrixB.postRotate(centerAngleA, percentToX(0), percentToY(0));
        strokeShaderB.setLocalMatrix(matrixB);
        arcPaint.setShader(strokeShaderB);
        
        canvas.drawArc(innerRect,
        		toCanvasAngle(endAngleB),
        		toCanvasAngle(startAngleA-endAngleB),
                false,
                arcPaint);
        
        canvas.drawArc(outerRect,
        		toCanvasAngle(endAngleB),
        		toCanvasAngle(startAngleA-endAngleB),
                false,
                arcPaint);
        matrixB.reset();
        
        // An arrow at a fixed 30 degrees for every slot: a shaft from the centre out to 40
        // percent, with head strokes back to radius 30 at 25 and 35 degrees.
        double angle = Math.toRadians(30.0);
    	double lX = 40 * Math.cos(angle);
    	double lY = 40 * Math.sin(angle);
    	canvas.drawLine(percentToX(0), percentToY(0), percentToX(lX), percentToY(lY), labelPaint);
    	
    	double lAX1 = 30 * Math.cos(angle - Math.toRadians(5));
    	double lAY1 = 30 * Math.sin(angle - Math.toRadians(5));
    	double lAX2 = 30 * Math.cos(angle + Math.toRadians(5));
    	double lAY2 = 30 * Math.sin(angle + Math.toRadians(5));
    	canvas.drawLine(percentToX(lX), percentToY(lY), percentToX(lAX1), percentToY(lAY1), labelPaint);
    	canvas.drawLine(percentToX(lX), percentToY(lY), percentToX(lAX2), percentToY(lAY2), labelPaint);

    	
    	// Centre dot with a radius of 5 percent of size, in the colour the slot chose.
    	canvas.drawCircle(percentToX(0), percentToY(0), (float) (size * 5.0 / 100.0), this.centerPaint);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        layoutLeft = left;
        layoutTop = top;
        layoutRight = right;
        layoutBottom = bottom;

        // Only the width is kept, so the drawing assumes a square view; a taller view leaves the
        // extra height blank.
        size = right - left;
    }
}
