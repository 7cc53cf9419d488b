package com.mimevo.cleaner.phonecooler;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Memory gauge: a ring with the progress arc on it, in degrees of 360, and a text in the middle.
 */
public class ProgressWheel extends View
{
	private final Paint rimPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final RectF bounds = new RectF();
	private int progress = 0;
	private String text = "";

	public ProgressWheel(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		float density = getResources().getDisplayMetrics().density;
		rimPaint.setStyle(Paint.Style.STROKE);
		rimPaint.setStrokeWidth(12 * density);
		rimPaint.setColor(Color.LTGRAY);
		barPaint.set(rimPaint);
		barPaint.setColor(Color.rgb(0x2E, 0x7D, 0x32));
		textPaint.setColor(Color.DKGRAY);
		textPaint.setTextSize(28 * density);
		textPaint.setTextAlign(Paint.Align.CENTER);
	}

	public void setProgress(int progress)
	{
		this.progress = progress;
		invalidate();
	}

	public void setText(String text)
	{
		this.text = text;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas)
	{
		super.onDraw(canvas);
		float inset = rimPaint.getStrokeWidth();
		float size = Math.min(getWidth(), getHeight());
		bounds.set(inset, inset, size - inset, size - inset);
		canvas.drawArc(bounds, 0, 360, false, rimPaint);
		canvas.drawArc(bounds, -90, progress, false, barPaint);
		canvas.drawText(text, bounds.centerX(),
				bounds.centerY() - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
	}
}
