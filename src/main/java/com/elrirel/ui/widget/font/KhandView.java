/*
 * Declares a text view tied to the font set under fonts/khand/. It gives BaseFontView its asset
 * prefix, the .ttf extension and the two weights it offers. Its constructors forward unchanged.
 */
package com.elrirel.ui.widget.font;

import android.content.Context;
import android.util.AttributeSet;

import com.google.common.collect.Lists;

import java.util.List;

public class KhandView extends BaseFontView {

    private static final String DIR = "fonts/khand/";
    private static final String ROOT = "Khand_";
    private static final List<FontWeight> weights = Lists.newArrayList(FontWeight.BOLD, FontWeight.REGULAR);
    /**
     * Both lists are empty, so no stretch or style variant is offered and only the weight is
     * listed as valid.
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
        // Yields "fonts/khand/Khand_", with an underscore where the sibling views use a hyphen.
        return DIR + ROOT;
    }


    public KhandView(Context context) {
        super(context);
    }

    public KhandView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public KhandView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


}
