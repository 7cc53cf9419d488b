/*
 * Draws a gray full ring and a green arc over it before the TextView draws its text, so the text
 * sits on top; setProgress stores the sweep and invalidate schedules a redraw.
 */
package com.mimevo.cleaner.phonecooler;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Memory gauge: a ring with the progress arc on it, in degrees of 360, and its text in the middle.
 */
public class ProgressWheel extends TextView
{
	private final Paint rimPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final RectF bounds = new RectF();
	private int progress = 0;

	public ProgressWheel(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		setGravity(Gravity.CENTER);
		rimPaint.setStyle(Paint.Style.STROKE);
		// 12 dp converted to pixels; on a display density of 2 the stroke is 24 px wide.
		rimPaint.setStrokeWidth(12 * getResources().getDisplayMetrics().density);
		rimPaint.setColor(Color.LTGRAY);
		// set copies the rim's style and stroke width, so only the colour set next differs.
		barPaint.set(rimPaint);
		barPaint.setColor(Color.rgb(0x2E, 0x7D, 0x32));
	}

	public void setProgress(int progress)
	{
		this.progress = progress;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas)
	{
		float inset = rimPaint.getStrokeWidth();
		bounds.set(inset, inset, getWidth() - inset, getHeight() - inset);
		canvas.drawArc(bounds, 0, 360, false, rimPaint);
		// Starts at -90, the top, and sweeps clockwise by progress degrees: 90 fills the upper
		// right quarter, 360 the whole ring.
		canvas.drawArc(bounds, -90, progress, false, barPaint);
		super.onDraw(canvas);
	}
}
