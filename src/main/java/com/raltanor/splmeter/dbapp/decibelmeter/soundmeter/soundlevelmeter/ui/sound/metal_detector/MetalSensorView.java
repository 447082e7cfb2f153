/*
 * Draws a 270° arc gauge for the field strength, along with a needle. setValue clamps the new
 * value and asks for a redraw. Each onDraw moves the shown value part way toward the target and
 * schedules another frame at SPUtils.FRAME_RATE until the two match, so the animation runs only
 * while the value is changing.
 */
package com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.ui.sound.metal_detector;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.util.SPUtils;

/**
 * Draws the magnetic field strength as an arc gauge over 0 to SPUtils.getDisplayTypeMax(). The
 * shown value eases toward each new value, one step per frame.
 */
public class MetalSensorView extends View {

	/**
	 * Canvas angles run clockwise from the 3 o'clock position, so the arc starts at lower left,
	 * passes over the top and ends at lower right.
	 */
	private static final float START_ANGLE = 135f;
	private static final float SWEEP_ANGLE = 270f;

	private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint valuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint needlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final RectF arcRect = new RectF();

	private float targetValue;
	private float currentValue;

	public MetalSensorView(Context context) {
		super(context);
		init();
	}

	public MetalSensorView(Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public MetalSensorView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init();
	}

	private void init() {
		trackPaint.setStyle(Paint.Style.STROKE);
		trackPaint.setStrokeCap(Paint.Cap.ROUND);
		trackPaint.setColor(Color.parseColor("#4D4D4D"));
		valuePaint.setStyle(Paint.Style.STROKE);
		valuePaint.setStrokeCap(Paint.Cap.ROUND);
		valuePaint.setColor(Color.parseColor("#FFE400"));
		needlePaint.setStrokeCap(Paint.Cap.ROUND);
		needlePaint.setColor(Color.parseColor("#E4D342"));
	}

	/**
	 * Sets the strength to show. Values outside 0 to getDisplayTypeMax() are drawn at the ends.
	 */
	public void setValue(float value) {
		targetValue = Math.max(0f, Math.min(value, SPUtils.getDisplayTypeMax()));
		invalidate();
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		// The stroke is inset by its full width so that half of it on each side stays inside the
		// view. For w = 300 and h = 240, stroke is 20, size is 220 and the rect is 40, 10, 260,
		// 230.
		float stroke = Math.min(w, h) / 12f;
		trackPaint.setStrokeWidth(stroke);
		valuePaint.setStrokeWidth(stroke);
		needlePaint.setStrokeWidth(stroke / 3f);
		float size = Math.min(w, h) - stroke;
		float left = (w - size) / 2f;
		float top = (h - size) / 2f;
		arcRect.set(left, top, left + size, top + size);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		// Each frame covers part of the gap to the target: with a viscosity of 0.6, 40% of it.
		currentValue += (targetValue - currentValue) * (1f - (float) SPUtils.getViscosityCoefficient());
		if (Math.abs(targetValue - currentValue) < 0.05f) {
			// Snapping once the gap is under 0.05 ends the easing. Without it, the gap would only
			// shrink, and frames would be scheduled without end.
			currentValue = targetValue;
		}

		// The value maps linearly onto the sweep; if getDisplayTypeMax() returned 100, a value of
		// 50 would fill 135°.
		float sweep = currentValue * SWEEP_ANGLE / SPUtils.getDisplayTypeMax();
		canvas.drawArc(arcRect, START_ANGLE, SWEEP_ANGLE, false, trackPaint);
		canvas.drawArc(arcRect, START_ANGLE, sweep, false, valuePaint);

		double angle = Math.toRadians(START_ANGLE + sweep);
		// The needle reaches 75% of the arc radius and points at the arc's current end. cos and
		// sin use screen coordinates, where y grows downward, so the needle turns clockwise the
		// same way drawArc does.
		float radius = arcRect.width() / 2f * 0.75f;
		float cx = arcRect.centerX();
		float cy = arcRect.centerY();
		canvas.drawLine(cx, cy, cx + (float) (radius * Math.cos(angle)),
				cy + (float) (radius * Math.sin(angle)), needlePaint);

		if (currentValue != targetValue) {
			// A frame is scheduled again only while the value is still moving; setValue's
			// invalidate starts the animation once more.
			postInvalidateDelayed(1000 / SPUtils.FRAME_RATE);
		}
	}
}
