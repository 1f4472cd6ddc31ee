/*
 * Compound widget that inflates three rating buttons into itself, draws a bar behind them from the
 * first button's centre to the last's, and reports a tap as a rating. A click marks only the
 * tapped button as full, maps its id to 1, 3 or 5 and passes that, with the workoutId given to
 * setOnRatedListener, to the Callback. With no listener set, the highlight still changes but
 * nothing is reported.
 */
package com.elrirel.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrirel.R;

import timber.log.Timber;

public class RateWorkoutView extends FrameLayout {
    private static final int RATING_INVALID = -1;
    private static final int RATING_TOO_EASY = 1;
    private static final int RATING_JUST_RIGHT = 3;
    private static final int RATING_TOO_HARD = 5;
    /**
     * Bar thickness in canvas pixels, centred on the buttons' vertical midline.
     */
    private static final int LINE_HEIGHT = 12;

    @BindView(R.id.rate_workout_too_easy)
    ImageButton tooEasyButton;

    @BindView(R.id.rate_workout_just_right)
    ImageButton justRightButton;

    @BindView(R.id.rate_workout_too_hard)
    ImageButton tooHardButton;

    private int workoutId;
    private Callback listener;
    private Paint paint;

    public RateWorkoutView(Context context) {
        super(context);
        init();
    }

    public RateWorkoutView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RateWorkoutView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public RateWorkoutView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        // defStyleRes is not passed on; this delegates to the three-argument constructor.
        this(context, attrs, defStyleAttr);
    }

    private void init() {
        // A ViewGroup skips onDraw by default, so this is needed for the bar to be painted.
        setWillNotDraw(false);
        // With attachToRoot true the inflated children are added to this view and root is this
        // view, so bind finds the ids among them.
        View root = LayoutInflater.from(getContext()).inflate(R.layout.widget_rate_workout, this, true);
        ButterKnife.bind(this, root);
        tooEasyButton.setOnClickListener(onWorkoutRateListener);
        justRightButton.setOnClickListener(onWorkoutRateListener);
        tooHardButton.setOnClickListener(onWorkoutRateListener);
        paint = new Paint();
        paint.setColor(getContext().getResources().getColor(R.color.rate_workout_unselected));
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    protected void onDraw(Canvas canvas) {

        // The y range is centred on half of tooEasyButton's height, e.g. a 48 px button gives 24 -
        // 6 = 18 to 24 + 6 = 30.
        canvas.drawRect(tooEasyButton.getX() + (tooEasyButton.getWidth() / 2), tooEasyButton.getHeight() / 2 - LINE_HEIGHT / 2,
  tooHardButton.getX() + (tooHardButton.getWidth() / 2), tooEasyButton.getHeight() / 2 + LINE_HEIGHT / 2, paint);
        // Children are drawn by dispatchDraw after onDraw, so the buttons sit on top of the bar.
        super.onDraw(canvas);
    }

    public void setOnRatedListener(int workoutId, Callback listener) {
        this.workoutId = workoutId;
        this.listener = listener;
    }

    View.OnClickListener onWorkoutRateListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The cast holds because init attaches this listener only to the three ImageButtons.
            ImageButton ratingButton = (ImageButton) v;

            // reset colors to not pressed for all of the view
            tooEasyButton.setImageResource(R.drawable.icon_rate_empty3x);
            justRightButton.setImageResource(R.drawable.icon_rate_empty3x);
            tooHardButton.setImageResource(R.drawable.icon_rate_empty3x);

            // highlight the pressed button
            ratingButton.setImageResource(R.drawable.icon_rate_full3x);

            // Checked after the highlight, so the tapped button turns full even when no rating is
            // reported.
            if (listener == null) {
                Timber.w("listener not set");
                return;
            }

            int rating;
            switch (ratingButton.getId()) {
                case R.id.rate_workout_too_easy:
                    rating = RATING_TOO_EASY;
                    break;
                case R.id.rate_workout_just_right:
                    rating = RATING_JUST_RIGHT;
                    break;
                case R.id.rate_workout_too_hard:
                    rating = RATING_TOO_HARD;
                    break;
                default:
                    // Only an id other than the three buttons reaches here; it is logged rather
                    // than reported.
                    rating = RATING_INVALID;
                    break;
            }

            if (rating != RATING_INVALID) {
                listener.onRated(workoutId, rating);
            } else {
                Timber.w("Invalid workout rating");
            }
        }
    };

    /**
     * Receives the id set in setOnRatedListener and a rating of 1, 3 or 5.
     */
    public interface Callback {
        void onRated(int workoutId, int rating);
    }

}
