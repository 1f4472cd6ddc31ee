/*
 * Draws a mirrored bar graph of integer samples: each bar rises from a line above the vertical
 * center and falls by the same height from a line below it, scaled between the data's minimum and
 * maximum. Bars are painted into an offscreen bitmap that is rebuilt only while requiresRedraw is
 * set, and each bar stands for two seconds, so setCurrentSeconds scrolls the graph. In the loading
 * state a short window of inactive-colored bars sweeps across a shared sine-shaped sample list. In
 * the animate state the center bar bounces, drawn live each frame, while the view reposts itself
 * as a Runnable until paused or stopped.
 */
package com.elrirel.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.elrirel.R;
import com.elrirel.ui.widget.font.BaseFontView;
import com.elrirel.ui.widget.font.MontserratView;
import com.elrirel.ui.widget.font.RalewayView;

import java.util.ArrayList;
import java.util.List;

public class Waveform extends View implements Runnable {
    private static final String TAG = "Waveform";

    /** Start size */
    private int layout_height = 0;
    private int layout_width = 0;

    /**
     * Stroke width of each bar in pixels; bars are vertical lines this thick, centered on their x.
     */
    private int barWidth = 60;
    private int barSpacing = 20;

    /**
     * Vertical gap between the upper and lower halves of the graph.
     */
    private int centerGap = 20;
    private int paddingTop = 0;
    private int paddingBottom = 0;
    private int paddingLeft = 0;
    private int paddingRight = 0;

    /**
     * Baseline the upper bars grow up from; bottomYStart is the one the lower bars grow down from.
     * Both are set by setupBounds.
     */
    private int topYStart = 0;
    private int bottomYStart = 0;
    private int barHeight = 0;
    private int numberOfBars = 0;
    /**
     * Index of the bar at the horizontal middle; when animating, the bars before it are
     * active-colored and it is drawn separately.
     */
    private int centerBar = 0;


    private int activeColor = Color.RED;
    private int inactiveColor = 0xFF333333;
    private int backgroundColor = 0x00FFFFFF;
    private int textColor = Color.GREEN;

    private final Paint activePaint = new Paint();
    private final Paint inactivePaint = new Paint();
    private final Paint backgroundPaint = new Paint();
    private final Paint textPaint = new Paint();
    private boolean showTime = false;
    private int timeSpacing = 10;

    private int textSize = 10;
    private int xStart = 0;
    private int centerXPos = 0;
    private float yTextCenter = 0;

    // animate state
    boolean isAnimate = false;
    private int bounceSpeedMils = 20;
    /**
     * Phase in radians of the bounce, growing by 0.25 on each unpaused animated frame.
     */
    private double progress;
    /**
     * Bounce height of the last running frame, drawn again while paused.
     */
    private int lastBounceHeight = 0;

    // loading state
    private int centerBarHeightBase;
    /**
     * Fraction of barHeight used as the bounce base, kept so setupBounds can rescale the base when
     * barHeight changes.
     */
    private double centerBarPercent;
    boolean showLoading = false;
    private int loadingSpeedMils = 100;
    private int loadingWidth = 5;
    /**
     * Right end of the visible loading window, as a bar index.
     */
    private int loadingPosition = 0;


    private int currentSeconds;
    private boolean pause;
    /**
     * Set whenever bars or data change; onDraw rebuilds the bitmap only while this is true and
     * otherwise just copies the cached one.
     */
    private boolean requiresRedraw = true;
    private Rect bounds;
    private Bitmap currentPicture = null;
    private Canvas currentCanvas = null;
    private int maxData;
    private int minData;
    private int delta;
    /**
     * The list passed in is kept, not copied, and zero padding is inserted into it.
     */
    private List<Integer> mixData;
    private String maxTime = "00:00:00";
    private String currentTime = "00:00:00";
    /**
     * Shared by every instance and filled once, by the first initLoadingList call.
     */
    private static final List<Integer> loadingDataList = new ArrayList<>();
    private static Typeface TYPE_FACE = null;

    public Waveform(Context context, AttributeSet attrs) {
        super(context, attrs);


        // Styleable attributes
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.Waveform);
        // Must come before setupPaints, which reads barWidth and the colors.
        parseAttributes(ta);

        // Setup paints, etc.
        setupPaints();
        // barHeight is still 0 here, so the bounce height set by this call stays 0 until the view
        // is laid out. Only the first instance fills the list; every instance sets it as its data
        // here.
        initLoadingList();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldW, int oldH) {
        super.onSizeChanged(w, h, oldW, oldH);
        this.layout_width = w;
        this.layout_height = h;
        // Recomputes the geometry for the new size, using the padding cached by onMeasure.
        setupBounds();
        invalidate();
    }

    @Override
    public void run() {
        // Loading needs a new bitmap on each tick to move the window; the bounce is drawn over the
        // cached bitmap, so a plain invalidate is enough for it.
        if(showLoading) {
            this.requiresRedraw = true;
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if(requiresRedraw) {
            //We will paint to a Bitmap, not the canvas directly.
            Bitmap.Config conf = Bitmap.Config.ARGB_8888;
            // A fresh ARGB_8888 bitmap of the full view size on each rebuild.
            currentPicture = Bitmap.createBitmap(layout_width, layout_height, conf);
            currentCanvas = new Canvas(currentPicture);

            paintBackground(currentCanvas);
            // Without data the bitmap holds only the background, nothing reaches the canvas and
            // requiresRedraw stays true.
            if(mixData == null) {
                return;
            }
            // the visible loading window is taken before the position advances
            int loadingEnd = loadingPosition;
            // Example: loadingWidth 5 and loadingPosition 7 draw bars 2 through 7, then the
            // position becomes 8.
            int loadingStart = loadingPosition - loadingWidth;
            if(loadingStart < 0) {
                loadingStart = 0;
            }
            loadingPosition++;
            // Restarts once the window has fully left the right edge: with 10 bars and width 5 the
            // position returns to 0 on reaching 15. It advances on every rebuild, loading or not.
            if(loadingPosition - loadingWidth >= numberOfBars) {
                loadingPosition = 0;
            }
            for(int i=0; i<numberOfBars; i++) {
                int data = 0;
                // Each bar covers two seconds: at currentSeconds 9 the offset is 4, so bar 0 shows
                // sample 4. Bars past the end of the data get 0.
                int index = i+(int)(currentSeconds/2.0);
                if(index < mixData.size()) {
                    data = mixData.get(index);
                }

                // Maps min..max to 0..barHeight: min 20, max 100 and data 60 give 0.5, so
                // barHeight 80 gives 40.
                double percent = (data - minData) / (delta*1.0);
                int thisHeight = (int) (barHeight * percent);

                // Zero samples, such as padding or bars past the data, are forced flat; with a
                // positive minimum their percent would be negative.
                if( data == 0) {
                    thisHeight = 0;
                }

                if(showLoading && (i > loadingEnd || i<loadingStart)) {
                    continue;
                }

                // The center bar is drawn on every frame by the bounce code instead.
                if(isAnimate && i == centerBar) {
                    continue;
                }

                Paint thisPaint = activePaint;
                if( i >= centerBar && isAnimate) {
                    thisPaint = inactivePaint;
                }
                if(showLoading) {
                    thisPaint = inactivePaint;
                }
                // xStart already includes half a bar width, so the first thick line's left edge
                // sits at paddingLeft.
                final int X = xStart + i * (barWidth + barSpacing);

                currentCanvas.drawLine(X, topYStart, X, topYStart-thisHeight, thisPaint);
                currentCanvas.drawLine(X, bottomYStart, X, bottomYStart+thisHeight, thisPaint);

                // The bar past the right padding is still drawn before the loop stops.
                if(X > layout_width - paddingRight) {
                    break;
                }
                if(index - 39 == i) {
                    Log.i("WaveData", "data: " + data + ", height: " + thisHeight );
                }
            }
            requiresRedraw = false;
        }
        // Using the same rect as source and destination copies the cached bitmap one to one.
        canvas.drawBitmap(currentPicture, bounds, bounds, null);

        if(this.isAnimate ) {
            if(isPause()) {
                canvas.drawLine(centerXPos, topYStart, centerXPos, topYStart-lastBounceHeight, activePaint);
                canvas.drawLine(centerXPos, bottomYStart, centerXPos, bottomYStart+lastBounceHeight, activePaint);
            } else {
                progress += 0.25;
                // abs(sin) repeats every pi radians, about 12.6 frames at 0.25 each, so with a 20
                // ms delay one bounce takes roughly 250 ms plus draw time.
                int height = (int) Math.abs(centerBarHeightBase * Math.sin(progress));
                lastBounceHeight = height;
                canvas.drawLine(centerXPos, topYStart, centerXPos, topYStart-height, activePaint);
                canvas.drawLine(centerXPos, bottomYStart, centerXPos, bottomYStart+height, activePaint);
            }
        }

        if(showTime) {
            String timeText = currentTime + "/" + maxTime;
            // Drawn to the right of the center bar; yTextCenter is a baseline already shifted so
            // the text is centered vertically.
            canvas.drawText(timeText, centerXPos+timeSpacing, yTextCenter, textPaint);
        }


        // Reposting from onDraw keeps the loop going; once neither loading nor animating unpaused
        // holds, no post is made and the loop ends with this frame.
        if(showLoading || (isAnimate && !pause)) {
            int delay = showLoading ? loadingSpeedMils : bounceSpeedMils;
            postDelayed(Waveform.this, delay);
        }
    }

    /**
     * Set the wave data to draw and leave the loading state.
     * The values are graphed on a scale between their minimum and maximum.
     * @param _mData wave data in a list.
     */
    public void setWaveInfo(List<Integer> _mData) {
        // showLoading is cleared only after the data call, so the zero padding there applies only
        // if the view was already out of the loading state.
        setLoadingWaveInfo(_mData);
        this.showLoading = false;
        invalidate();
    }

    public void setLoadingWaveInfo(List<Integer> _loadingData) {
        this.mixData = _loadingData;
        // maxData starts at 0, so all-negative data leave a maximum of 0. An empty list gives
        // minData Integer.MAX_VALUE and delta -2147483647, and percent still comes out about 0.5.
        maxData = 0;
        minData = Integer.MAX_VALUE;
        for(int data : mixData) {
            if(data > maxData) {
                maxData = data;
            }
            if(data < minData) {
                minData = data;
            }
        }
        int middleData = (int) ((maxData + minData)/2.0);
        delta = maxData - minData;
        double percent = (middleData - minData) / (delta*1.0);
        // middleData is halfway, so percent is about 0.5: barHeight 80 gives a bounce base of 40.
        // It uses barHeight as it is at the time of the call; setupBounds scales it again on resize.
        int  centerBarHeight = (int) (barHeight * percent);
        centerBarHeightBase = centerBarHeight;
        centerBarPercent = percent;
        // Prepends zeros so the first sample starts at the center bar: with centerBar 6 and
        // currentSeconds 0, six zeros put sample 0 under bar 6. At construction centerBar is 0, so
        // nothing is added.
        if(!showLoading && isAnimate) {
            int count = centerBar - (int) (currentSeconds/2.);
            for (int i = 0; i < count; i++) {
                mixData.add(0, 0);
            }
        }

        // Two seconds per sample, padding included: 90 entries give 180 seconds, 00:03:00.
        maxTime = toTimeString(mixData.size() * 2);
        // The padding count above used the previous value.
        currentSeconds = 0;
        requiresRedraw = true;
        invalidate();
    }

    public void setCurrentSeconds(int currentSeconds) {
        // The bar offset is currentSeconds / 2, so the graph moves and a rebuild is forced.
        this.currentSeconds = currentSeconds;
        currentTime = toTimeString(currentSeconds);
        requiresRedraw = true;
        invalidate();
    }

    public int getCurrentSeconds() {
        return currentSeconds;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Cached here because setupBounds, run from onSizeChanged after measuring, reads these
        // fields.
        this.paddingTop = getPaddingTop();
        this.paddingBottom = getPaddingBottom();
        this.paddingLeft = getPaddingLeft();
        this.paddingRight = getPaddingRight();
    }

    // indices into R.styleable.Waveform
    private void parseAttributes(TypedArray ta) {
        // getDimension returns pixels and the cast truncates; the defaults are the current field
        // values, also in pixels.
        barWidth = (int) ta.getDimension(4, barWidth);
        barSpacing = (int) ta.getDimension(3, barSpacing);
        centerGap = (int) ta.getDimension(6, centerGap);

        activeColor = ta.getColor(0, activeColor);
        inactiveColor  = ta.getColor(7, inactiveColor);

        backgroundColor = ta.getColor(2, backgroundColor);
        textColor = ta.getColor(12, textColor);
        showTime = ta.getBoolean(11, showTime);
        isAnimate = ta.getBoolean(1, isAnimate);
        bounceSpeedMils = ta.getInt(5, bounceSpeedMils);
        showLoading = ta.getBoolean(10, showLoading);
        loadingWidth = ta.getInt(9, loadingWidth);
        loadingSpeedMils = ta.getInt(8, loadingSpeedMils);
        textSize = (int)ta.getDimension(13, textSize);
        timeSpacing = (int) ta.getDimension(14, timeSpacing);
        // Must recycle
        ta.recycle();
    }

    private void setupBounds() {

        // Example: height 200 with padding 10 at top and bottom gives midY 100; centerGap 20 puts
        // the baselines at 90 and 110, and barHeight is 90 minus 10, so 80.
        int midY = (int) ((layout_height-paddingTop-paddingBottom)/2.0)+paddingTop;
        topYStart = midY-(int)(centerGap/2.0);
        bottomYStart = midY+(int)(centerGap/2.0);
        yTextCenter = (int) ((layout_height-paddingTop-paddingBottom)/2.0)+paddingTop;
        // This local rect only measures the sample text; the bounds field is set at the end.
        Rect bounds = new Rect();
        String str = "00:00:00/00:00:00";
        textPaint.getTextBounds(str, 0,str.length(),bounds);
        // exactCenterY of the text is negative, so subtracting it lowers the baseline until the
        // text's middle sits on the center line.
        yTextCenter -= bounds.exactCenterY();
        xStart = (int)(barWidth/2.0)+paddingLeft;
        barHeight = topYStart-paddingTop;
        centerBarHeightBase = (int) (barHeight * centerBarPercent);
        // Example: width 1000, barWidth 60, barSpacing 20 and no padding give xStart 30, (1000 -
        // 30) / 80 truncated to 12 bars, centerBar 6 and centerXPos 30 + 6 × 80 = 510.
        numberOfBars = (int) ((layout_width-xStart-paddingRight) / ((barSpacing+barWidth) *1.0));
        centerBar = (int) (numberOfBars/2.0);
        centerXPos = xStart + centerBar * (barSpacing + barWidth);
        this.bounds = new Rect(0, 0, this.layout_width, this.layout_height);
    }

    private void setupPaints() {
        // Active
        activePaint.setColor(activeColor);
        activePaint.setAntiAlias(true);
        activePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        // A stroke as wide as barWidth turns each drawLine into a bar.
        activePaint.setStrokeWidth(barWidth);


        // Inactive
        inactivePaint.setColor(inactiveColor);
        inactivePaint.setAntiAlias(true);
        inactivePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        inactivePaint.setStrokeWidth(barWidth);

        // Background
        backgroundPaint.setColor(backgroundColor);
        backgroundPaint.setStyle(Paint.Style.FILL);

        // Text
        textPaint.setColor(textColor);
        textPaint.setAntiAlias(true);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTextSize(textSize);
        // Loaded once and shared by all instances.
        if(TYPE_FACE == null) {
            TYPE_FACE = RalewayView.getTypeface(getContext(), MontserratView.class, BaseFontView.FontWeight.REGULAR);
        }
        textPaint.setTypeface(TYPE_FACE);
    }

    protected void paintBackground(Canvas canvas) {
        canvas.drawRect(0, 0, layout_width, layout_height, backgroundPaint);
    }

    private void initLoadingList() {
        // Later instances reuse the list filled by the first one.
        if( loadingDataList.size() > 0) {
            setLoadingWaveInfo(loadingDataList);
            return;
        }
        // 100 samples of abs(sin(i × 100 / 360)) scaled to 0..100: i 0 gives 0, and i 3 gives sin
        // 0.833, about 74.
        for(int i = 0; i<100; i++) {
            double y = Math.sin(i*100 / 360.0);
            loadingDataList.add(Math.abs((int)(100*y)));
        }
        setLoadingWaveInfo(loadingDataList);
    }

    /**
     * Seconds to HH:MM:SS, with hours not wrapped: 3725 gives 01:02:05.
     */
    private static String toTimeString(int duration) {
        int seconds = duration%60;
        int minutes = (duration/60)%60;
        int hours = (duration/60)/60;
        return new StringBuilder().append(String.format("%02d",hours)).append(":")
                .append(String.format("%02d",minutes)).append(":")
                .append(String.format("%02d",seconds)).toString();
    }

    public void setLoading(boolean isLoading) {
        if(this.showLoading == isLoading) {
            return;
        }
        this.showLoading = isLoading;
        // Either direction turns animation off.
        this.isAnimate = false;
        if(isLoading) {
            // The sweep starts again at the left edge.
            loadingPosition = 0;
            setLoadingWaveInfo(loadingDataList);
        } else {
            // An empty list leaves every bar at 0 and maxTime at 00:00:00.
            setWaveInfo(new ArrayList<Integer>());
        }
        this.requiresRedraw = true;
        invalidate();
    }

    public void setAnimate(boolean ani) {
        if(isAnimate == ani) {
            return;
        }
        this.isAnimate = ani;
        // Center bar skipping and bar colors depend on isAnimate, so the bars are rebuilt; the
        // resulting onDraw starts the bounce posts.
        requiresRedraw = true;
        invalidate();
    }

    public void setShowTime(boolean showTime) {
        if(this.showTime == showTime) {
            return;
        }
        this.showTime = showTime;
        invalidate();
    }

    public boolean isLoading() {
        return showLoading;
    }

    public boolean isAnimate() {
        return isAnimate;
    }

    public boolean isShowTime() {
        return showTime;
    }

    public boolean isPause() {
        return pause;
    }

    public void setPause(boolean pause) {
        if(this.pause == pause) {
            return;
        }
        this.pause = pause;
        // Resuming invalidates so onDraw restarts the post loop; pausing needs nothing, because
        // the pending run draws one held frame and posts no more.
        if(!pause) {
            invalidate();
        }
    }
}
