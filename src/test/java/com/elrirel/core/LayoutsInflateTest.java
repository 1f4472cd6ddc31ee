/*
 * Inflates every compiled view binding class by reflection through a themed activity inflater and
 * collects all failures into one report, then checks how the app's Waveform draws and how
 * SquareRelativeLayout measures. The Waveform tests use native graphics, and draw lays each view
 * out at 800x200 and steps it frame by frame into a bitmap whose pixels are then read. No state is
 * shared between the tests; each one builds its own host activity.
 */
package com.elrirel.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.elrirel.R;
import com.elrirel.ui.widget.SquareRelativeLayout;
import com.elrirel.ui.widget.Waveform;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Every layout inflates through its view binding class with the app theme; the app's own views lay out and draw. */
@RunWith(RobolectricTestRunner.class)
public class LayoutsInflateTest {

    @Test
    public void everyBindingInflatesWithTheAppTheme() throws Exception {
        // an activity's inflater, as the screens inflate them (it also builds <fragment> tags)
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // Wrapping the activity in AppTheme lets theme attributes in the layouts resolve however
        // the host is themed.
        ContextThemeWrapper themed = new ContextThemeWrapper(host, R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(themed);
        // Names are read from the compiled classes folder, so the build must have compiled there;
        // the suffix filter skips nested classes such as FooBinding$1.class.
        String[] names = new File("target/classes/com/elrirel/databinding").list((dir, name) -> name.endsWith("Binding.class"));
        // An empty or missing folder would otherwise pass with nothing checked.
        assertTrue("binding classes compiled", names != null && names.length > 300);
        List<String> failures = new ArrayList<>();
        for (String name : names) {
            // For example, "FooBinding.class" becomes "com.elrirel.databinding.FooBinding".
            String type = "com.elrirel.databinding." + name.substring(0, name.length() - ".class".length());
            try {
                Class<?> binding = Class.forName(type);
                try {
                    Method inflate = binding.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
                    // With attachToRoot false, the FrameLayout only supplies layout params and the
                    // inflated view is not added to it.
                    inflate.invoke(null, inflater, new FrameLayout(themed), false);
                } catch (NoSuchMethodException merge) {
                    // a <merge> layout's binding inflates into the parent it is given
                    binding.getMethod("inflate", LayoutInflater.class, ViewGroup.class).invoke(null, inflater, new FrameLayout(themed));
                }
            } catch (InvocationTargetException e) {
                // Walks to the innermost cause, which usually names the failing attribute or class
                // better than the wrapping inflate exceptions do.
                Throwable cause = e.getCause();
                while (cause.getCause() != null) {
                    cause = cause.getCause();
                }
                failures.add(type + ": " + cause);
            }
        }
        // All failures are reported at once, so one broken layout does not hide the others.
        assertTrue(failures.size() + " layouts fail:\n" + String.join("\n", failures), failures.isEmpty());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aSecondLoadingWaveformSweepsItsBars() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        AttributeSet loading = Robolectric.buildAttributeSet().addAttribute(R.attr.wf_showLoading, "true").build();
        // A first instance is built with the same attributes and dropped, so the drawn instance is
        // one created after another loading waveform already exists.
        new Waveform(host, loading);
        Waveform second = new Waveform(host, loading);
        // Both frames are drawn into the same bitmap, so the pixel read afterwards shows the state
        // after the second frame.
        Bitmap frame = draw(second, 2);
        // the sweep's second frame shows bar 1 (centre x 110) above the centre gap (y 90) in the inactive colour
        assertEquals(0xFF333333, frame.getPixel(110, 85));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void anAnimatedWaveformGivenDataBeforeLayoutBouncesItsCentreBar() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        Waveform wave = new Waveform(host, Robolectric.buildAttributeSet().addAttribute(R.attr.wf_animate, "true").build());
        // The data arrives before measure and layout, so the view has no size yet when it receives
        // the bars.
        wave.setWaveInfo(new ArrayList<>(Arrays.asList(10, 90, 50)));
        // 9 bars on 800 px put the centre bar at x 350; its bounce starts just above the centre gap (y 90)
        assertEquals(Color.RED, draw(wave, 1).getPixel(350, 85));
    }

    @Test
    public void aWideSquareLayoutMeasuresItsChildrenToTheTrimmedWidth() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        SquareRelativeLayout square = new SquareRelativeLayout(host);
        View child = new View(host);
        square.addView(child, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100));
        // An exact width of 300 and no limit on height.
        square.measure(MeasureSpec.makeMeasureSpec(300, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        // The layout settles on 100 px, the child's fixed height, rather than the 300 px width it
        // was offered.
        assertEquals(100, square.getMeasuredWidth());
        assertEquals("the match_parent child fits the trimmed width", 100, child.getMeasuredWidth());
    }

    /** Lays the view out at 800x200 and draws the given number of its frames into one bitmap. */
    private static Bitmap draw(Waveform wave, int frames) {
        // Exact specs give the view a fixed 800x200 size, whatever its own layout params are.
        wave.measure(MeasureSpec.makeMeasureSpec(800, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(200, MeasureSpec.EXACTLY));
        wave.layout(0, 0, 800, 200);
        Bitmap bitmap = Bitmap.createBitmap(800, 200, Bitmap.Config.ARGB_8888);
        for (int i = 0; i < frames; i++) {
            // Each frame gets a new Canvas on the same bitmap, so pixels from earlier frames stay
            // unless they are drawn over.
            wave.draw(new Canvas(bitmap));
            // run() is called directly after each draw to step the animation, so the number of
            // frames is set by this loop rather than by elapsed time.
            wave.run();
        }
        return bitmap;
    }
}
