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

/**
 * Draws a circular progress ring: a gradient arc from 12 o'clock for the percent, then a
 * translucent arc for the remainder.
 */
public class CircleProgress extends View {

    private static final String KEY_PERCENT = "percent";
    private static final String KEY_SUPERSTATE = "superstate";
    /**
     * Gives the layout preview a visible quarter ring.
     */
    private static final int EDIT_PERCENT = 25;

    /**
     * Expected in 0..100; there is no clamping, so values outside that range draw arcs past a full
     * turn.
     */
    private int percent;
    private int circleColor = 0x33FFFFFF;
    private int arcColor = 0xFFFFFF00;
    private Paint circlePaint;

    public CircleProgress(final Context context) {
        super(context);

        init();
    }

    public CircleProgress(final Context context, final AttributeSet attrs) {
        super(context, attrs);

        init();
    }

    public CircleProgress(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init();
    }

    private void init() {
        circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        circlePaint.setStyle(Paint.Style.STROKE);

        if (isInEditMode()) {
            this.percent = EDIT_PERCENT;
        }
    }

    @Override
    protected void onDraw(final Canvas canvas) {

        super.onDraw(canvas);
        drawWholeCircle(canvas);
    }

    private void drawWholeCircle(final Canvas canvas) {

        // The ring is fitted into the largest square that fits inside the view.
        final int smallestSide = Math.min(getWidth(), getHeight());

        final float stripeWidth = getResources().getDimensionPixelSize(R.dimen.progress_arc_width);

        circlePaint.setStrokeWidth(stripeWidth);
        circlePaint.setColor(arcColor);

        // Translating canvas (so circle becomes concentric)
        final int dx = (getWidth() - smallestSide) / 2;
        // Centres that square. Example: a 300x200 view gives dx 50 and dy 0.
        final int dy = (getHeight() - smallestSide) / 2;
        canvas.translate(dx, dy);

        // Gradient
        circlePaint.setShader(new LinearGradient(0, 0, 0, smallestSide, getResources().getColor(R.color
                .fit_player_progress_circle_gradient1), getResources().getColor(R.color
                .fit_player_progress_circle_gradient2), Shader.TileMode.MIRROR));

        // Drawing an arc (custom color)
        final int percentAngle = percent * 360 / 100;
        // The stroke is centred on the path, so the oval is inset by half its width to keep the
        // ring inside the square. Example: side 200, stroke 10 gives an oval from 5 to 195.
        final float halfStripeWidth = stripeWidth / 2f;
        canvas.drawArc(new RectF(halfStripeWidth,
                halfStripeWidth,
                smallestSide - halfStripeWidth,
                smallestSide - halfStripeWidth),
                -90, //Start position
                percentAngle, // Sweep angle
                false,
                circlePaint);

        // Drawing an arc (semi-transparent)
        // Switches from the gradient arc paint to the flat translucent colour for the
        // remaining part of the ring.
        circlePaint.setColor(circleColor);
        circlePaint.setShader(null);
        canvas.drawArc(new RectF(
                halfStripeWidth,
                halfStripeWidth,
                smallestSide - halfStripeWidth,
                smallestSide - halfStripeWidth),
                -90 + percentAngle, //Start where the previous arc ended
                360 - percentAngle, // Sweep angle
                false,
                circlePaint);
    }

    /**
     * The value is not checked; see the range note on the field.
     */
    public void setPercent(final int percent) {
        this.percent = percent;
        invalidate(); // Force a redraw.
    }

    public void setCircleColor(final int color) {
        this.circleColor = color;
        invalidate(); // Force a redraw
    }

    public void setArcColor(final int color) {
        this.arcColor = color;
        invalidate(); // Force a redraw
    }

    // These two methods just allow us to save the state of the View
    @Override
    protected Parcelable onSaveInstanceState() {
        // Only percent is saved; circle and arc colours fall back to their defaults after restore.
        Bundle bundle = new Bundle();
        bundle.putParcelable(KEY_SUPERSTATE, super.onSaveInstanceState());
        bundle.putInt(KEY_PERCENT, percent);
        return bundle;
    }

    // These two methods just allow us to save the state of the View
    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        // Anything other than a Bundle is passed to the superclass unchanged.
        if (state instanceof Bundle) {
            Bundle bundle = (Bundle) state;
            percent = bundle.getInt(KEY_PERCENT, 0);
            state = bundle.getParcelable(KEY_SUPERSTATE);
        }
        super.onRestoreInstanceState(state);
    }

    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Let's make the view fit the available space
        final int parentWidth = View.MeasureSpec.getSize(widthMeasureSpec);
        final int parentHeight = View.MeasureSpec.getSize(heightMeasureSpec);
        // The measure spec mode is ignored; the view always takes the smaller of the two offered
        // sizes as a square.
        final int shortestSize = Math.min(parentWidth, parentHeight);

        // We ask this view to be a square
        setMeasuredDimension(shortestSize, shortestSize);
    }
}
