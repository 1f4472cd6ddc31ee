/*
 * Draws a ring whose gradient arc starts at the top and covers percent of the circle, while a
 * plain-coloured arc fills the rest. Each setter stores its value and calls invalidate so onDraw
 * repaints. onMeasure forces a square from the smaller spec size. percent survives save and
 * restore in a Bundle that wraps the superclass state.
 */
package com.elrirel.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;

import com.elrirel.R;

public class ProgramCompleteProgressView extends View {

	/**
	 * Applied in init only when isInEditMode is true, so the layout preview shows both parts of
	 * the ring.
	 */
	private static final int EDIT_PERCENT = 25;
	private static final String KEY_SUPERSTATE = "superstate";
	private static final String KEY_PERCENT = "percent";

	private Paint circlePaint;

	private int percent;
	private int circleColor = 0x88ffffff;
	private int arcColor = 0xffffff00;

	public ProgramCompleteProgressView(Context context) {
		super(context);
		init();

	}

	public ProgramCompleteProgressView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public ProgramCompleteProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init();
	}

	private void init() {
		circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		circlePaint.setStyle(Paint.Style.STROKE);
		if (isInEditMode()) {
			percent = EDIT_PERCENT;
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		drawWholeCircle(canvas);
	}

	private void drawWholeCircle(Canvas canvas) {
		// The smaller side keeps the ring inside a non-square view, and the translate below
		// centres that square.
		int size = Math.min(getWidth(), getHeight());
		float circleWidth = getResources().getDimensionPixelSize(R.dimen.program_complete_arc_width);
		circlePaint.setStrokeWidth(circleWidth);
		circlePaint.setColor(arcColor);


		canvas.translate((getWidth() - size) / 2, (getHeight() - size) / 2);

		// draw progress
		circlePaint.setShader(new LinearGradient(0, 0, 0, size,
				getResources().getColor(R.color.fit_player_progress_circle_gradient1),
				getResources().getColor(R.color.fit_player_progress_circle_gradient2),
				Shader.TileMode.MIRROR));
		// Integer maths truncates, e.g. percent 33 gives 11880 / 100 = 118 degrees, swept
		// clockwise from -90 (twelve o'clock).
		int angle = (percent * 360) / 100;
		// The rect is inset by half the stroke width because a stroke is centred on its path,
		// which keeps the ring within size by size.
		canvas.drawArc(new RectF(circleWidth / 2, circleWidth / 2, size-circleWidth / 2, size-circleWidth / 2), -90, angle, false, circlePaint);

		// draw non-progress part
		circlePaint.setColor(circleColor);
		// A set shader overrides the paint colour, so it is cleared here for circleColor to show
		// on the remainder.
		circlePaint.setShader(null);
		// Starts where the progress arc ended and sweeps what is left, e.g. 118 degrees of
		// progress leaves 242.
		canvas.drawArc(new RectF(circleWidth / 2, circleWidth / 2, size-circleWidth / 2, size-circleWidth / 2), angle - 90, 360 - angle, false, circlePaint);
	}

	public void setPercent(int percent) {
		this.percent = percent;
		invalidate();
	}

	public void setCircleColor(int color) {
		this.circleColor = color;
		invalidate();
	}

	public void setArcColor(int color) {
		this.arcColor = color;
		invalidate();
	}

	@Override
	protected Parcelable onSaveInstanceState() {
		Bundle bundle = new Bundle();
		bundle.putParcelable(KEY_SUPERSTATE, super.onSaveInstanceState());
		bundle.putInt(KEY_PERCENT, percent);
		return bundle;
	}

	@Override
	protected void onRestoreInstanceState(Parcelable state) {
		if (state instanceof Bundle) {
			Bundle bundle = (Bundle) state;
			// Falls back to 0 if the key is absent; a state that is not a Bundle goes to super
			// unchanged.
			percent = bundle.getInt(KEY_PERCENT, 0);
			state = bundle.getParcelable(KEY_SUPERSTATE);
		}
		super.onRestoreInstanceState(state);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);

		// The result of super.onMeasure is replaced by the smaller of the two spec sizes, giving a
		// square.
		int size = Math.min(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));
		setMeasuredDimension(size, size);
	}
}
