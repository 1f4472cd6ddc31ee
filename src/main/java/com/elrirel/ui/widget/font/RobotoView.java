/*
 * Declares a text view tied to the font set under fonts/roboto/. It hands BaseFontView the asset
 * prefix, the .ttf extension and five weights, with no stretch or style variants. Its constructors
 * simply forward.
 */
package com.elrirel.ui.widget.font;

import android.content.Context;
import android.util.AttributeSet;

import com.google.common.collect.Lists;

import java.util.List;

public class RobotoView extends BaseFontView {

    /**
     * Unlike in the sibling views, DIR and ROOT are public, so other code can refer to this
     * directory and prefix.
     */
    public static final String DIR = "fonts/roboto/";
    public static final String ROOT = "Roboto-";
    private static final List<FontWeight> weights = Lists.newArrayList(FontWeight.BOLD, FontWeight.LIGHT, FontWeight.MEDIUM, FontWeight.REGULAR, FontWeight.THIN);
    /**
     * The empty stretch and style lists are shared by every instance.
     */
    private static final List<FontStretch> stretch = Lists.newArrayList();
    private static final List<FontStyle> style = Lists.newArrayList();

    @Override
    protected List<FontWeight> getValidWeights() {
        return weights;
    }

    @Override
    protected List<FontStretch> getValidStretch() {
        return stretch;
    }

    @Override
    protected List<FontStyle> getValidStyle() {
        return style;
    }

    @Override
    protected String getExtension() {
        return ".ttf";
    }

    @Override
    protected String getRoot() {
        // Yields "fonts/roboto/Roboto-".
        return DIR + ROOT;
    }

    public RobotoView(Context context) {
        super(context);
    }

    public RobotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RobotoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


}
