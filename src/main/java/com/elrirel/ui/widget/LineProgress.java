/*
 * Draws a horizontal rounded bar: a background track, a fill proportional to percent, and an
 * outline, all with one reused Paint. Colors and corner radius are read from resources at
 * construction. Setters change the percent, colors or bar thickness and redraw. The percent
 * survives save and restore through a Bundle that wraps the parent's state.
 */
package com.elrirel.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;

import com.elrirel.R;

public class LineProgress extends View {



    /**
     * Percent shown in the layout editor preview, so the bar is visible there without data.
     */
    private static final int EDIT_PERCENT = 45;
    /**
     * Bar thickness in pixels; it sets the bottom edge of the drawn rectangles, not the view's
     * measured height.
     */
    private int lineWidth = 30;

    /**
     * Meant to be 0 to 100 but not clamped; 150 gives a fill rectangle 1.5 times the view's width.
     */
    private int percent;

    private static final float OUTLINE_STROKE = 2f;
    /**
     * Static, so each new instance's init overwrites the radius used by all instances.
     */
    private static float radius = 3;

    private int backColor;
    private int progressColor;
    private int outlineColor;

    private Paint paint;


    public LineProgress(Context context) {
        super(context);
        init();
    }


    public LineProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LineProgress(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }


    private void init(){
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setAntiAlias(true);

        if (this.isInEditMode()) {
            this.percent = EDIT_PERCENT;
        }

        backColor = getResources().getColor(R.color.music_progress_back);
        progressColor = getResources().getColor(R.color.music_progress_value);
        outlineColor = getResources().getColor(R.color.music_progress_outline);

        // getDimension returns the resource value in pixels.
        radius = getResources().getDimension(R.dimen.progress_line_radius);
    }



    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawLine(canvas);
    }

    private void drawLine(Canvas canvas) {
        // The stroke width only matters for the STROKE pass at the end; the two FILL passes ignore
        // it.
        paint.setStrokeWidth(OUTLINE_STROKE);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(backColor);
        // Order matters: track first, fill on top of it, then the outline last so it stays visible
        // over both.
        canvas.drawRoundRect(new RectF(0, 0, getWidth(), lineWidth), radius, radius, paint);

        paint.setColor(progressColor);
        // With a width of 200 px and percent 45, the fill ends at 200 * 45 / 100 = 90 px; float
        // division keeps fractional pixels.
        canvas.drawRoundRect(new RectF(0, 0, (getWidth() * percent / 100.0f), lineWidth), radius, radius, paint);

        paint.setColor(outlineColor);
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawRoundRect(new RectF(0, 0, getWidth(), lineWidth), radius, radius, paint);
    }

    public void setPercent(int percent) {
        this.percent = percent;
        invalidate();
    }

    public void setBackColor(int backColor) {
        this.backColor = backColor;
        invalidate();
    }

    public void setProgressColor(int progressColor) {
        this.progressColor = progressColor;
        invalidate();
    }

    public void setLineWidth(int lineWidth) {
        this.lineWidth = lineWidth;
        invalidate();
    }

    private static final String KEY_SUPERSTATE = "superstate";
    private static final String KEY_PERCENT = "percent";

    /**
     * The percent is stored beside the parent's state so restore can hand the parent exactly the
     * state it saved.
     */
    @Override
    protected Parcelable onSaveInstanceState() {
        Bundle state = new Bundle();
        state.putParcelable(KEY_SUPERSTATE, super.onSaveInstanceState());
        state.putInt(KEY_PERCENT, percent);
        return state;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        // Unwraps the Bundle written by onSaveInstanceState; any other state goes to the parent
        // unchanged, and a missing key restores 0.
        if (state instanceof Bundle) {
            Bundle bundle = (Bundle) state;
            percent = bundle.getInt(KEY_PERCENT, 0);
            state = bundle.getParcelable(KEY_SUPERSTATE);
        }
        super.onRestoreInstanceState(state);
    }
}
