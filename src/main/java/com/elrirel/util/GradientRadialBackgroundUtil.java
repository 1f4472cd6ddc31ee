/*
 * Builds background drawables from colors written as "r,g,b,a" strings: a radial gradient whose
 * size and center depend on the screen size class, two top-to-bottom linear gradients, and a
 * layered fill with a gradient border. Every color argument passes through parseColor, so each
 * string must follow that format or the call throws.
 */
package com.elrirel.util;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;

public class GradientRadialBackgroundUtil {

    /**
     * Radius is given in dp and scaled by display density: 300 dp on phones, 450 dp on large
     * screens. Center coordinates are fractions of the drawable's bounds, so 0.20, 0.16 sits near
     * the top-left corner.
     */
    public static GradientDrawable createGradientDrawable(Context context, String startColor, String centerColor, String endColor) {

        int[] colors = new int[]{
                parseColor(startColor),
                parseColor(centerColor),
                parseColor(endColor)
        };

        GradientDrawable gradient = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors);
        gradient.setGradientType(GradientDrawable.RADIAL_GRADIENT);

        if (isTablet(context)) {
            gradient.setGradientRadius(450f * context.getResources().getDisplayMetrics().density);
            gradient.setGradientCenter(0.14f, 0.12f);
        } else {
            gradient.setGradientRadius(300f * context.getResources().getDisplayMetrics().density);
            gradient.setGradientCenter(0.20f, 0.16f);
        }

        return gradient;
    }

    /**
     * True for both the large and xlarge screen-layout size buckets; any other bucket uses the
     * phone sizes.
     */
    private static boolean isTablet(Context context) {
        return (context.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE
                || (context.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /**
     * Expects four comma-separated parts: integer red, green and blue, then alpha as a fraction
     * from 0 to 1. Example: "255,0,0,0.5" gives alpha (int)(0.5 * 255) = 127, so argb(127, 255, 0,
     * 0). Fewer than four parts throws ArrayIndexOutOfBoundsException, and a non-numeric part
     * throws NumberFormatException.
     */
    public static int parseColor(String colorString) {
        String[] parts = colorString.split(",");
        int r = Integer.parseInt(parts[0]);
        int g = Integer.parseInt(parts[1]);
        int b = Integer.parseInt(parts[2]);
        float a = Float.parseFloat(parts[3]);
        return Color.argb((int) (a * 255), r, g, b);
    }
    /**
     * Corner radius 60 is in raw pixels and is not scaled by density.
     */
    public static GradientDrawable createLinearGradientDrawable(Context context, String startColor, String endColor) {
        int[] colors = new int[] {
            parseColor(startColor),
            parseColor(endColor)
        };

        GradientDrawable gradient = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors);
        gradient.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        gradient.setCornerRadius(60f);

        return gradient;
    }

    /**
     * Same two-color gradient as above, but with square corners.
     */
    public static GradientDrawable createLinearGradient(Context context, String startColor, String endColor) {
        int[] colors = new int[] {
            parseColor(startColor),
            parseColor(endColor)
        };
        GradientDrawable gradient = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors);
        gradient.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        return gradient;
    }


    /**
     * The bottom layer is the gradient border: its fill runs from the top-left to the bottom-right
     * and its 4 px stroke takes the first border color. The two solid fills follow and are drawn
     * in array order, so a later layer paints over an earlier one. Inner radius 56 is the outer
     * radius 60 minus the 4 px inset, so the inner curve follows the border.
     */
    public static Drawable createBackgroundWithBorder(String startColor, String endColor,
                                                     String startColor2, String endColor2) {
        int[] colors = new int[] {
                parseColor(startColor),
                parseColor(endColor)
        };

        int[] colors2 = new int[] {
                parseColor(startColor2),
                parseColor(endColor2)
        };

        GradientDrawable startColorDrawable = new GradientDrawable();
        startColorDrawable.setColor(colors[0]);
        startColorDrawable.setCornerRadius(56f);

        GradientDrawable endColorDrawable = new GradientDrawable();
        endColorDrawable.setColor(colors[1]);
        endColorDrawable.setCornerRadius(56f);

        GradientDrawable gradientBorder = new GradientDrawable(
                GradientDrawable.Orientation.TL_BR,
                colors2
        );
        gradientBorder.setCornerRadius(60f);
        gradientBorder.setStroke(4, colors2[0]);

        LayerDrawable layerDrawable = new LayerDrawable(new Drawable[] {
                gradientBorder,
                startColorDrawable,
                endColorDrawable
        });

        // Both inner fills are inset so the border stays visible around them.
        layerDrawable.setLayerInset(1, 4, 4, 4, 4);
        layerDrawable.setLayerInset(2, 4, 4, 4, 4);
        return layerDrawable;
    }
}
