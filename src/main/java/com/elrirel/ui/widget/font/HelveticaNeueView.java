/*
 * Declares a text view tied to the font set stored under fonts/helvetica_neue/. It answers the
 * BaseFontView hooks with its asset path prefix, the .otf extension and the weights, stretches and
 * styles it offers. Its constructors only forward to the base class.
 */
package com.elrirel.ui.widget.font;

import android.content.Context;
import android.util.AttributeSet;

import com.google.common.collect.Lists;

import java.util.List;

public class HelveticaNeueView extends BaseFontView {

    private static final String DIR = "fonts/helvetica_neue/";
    private static final String ROOT = "HelveticaNeue-";
    /**
     * Eight weights in all. The list is static, so one instance is shared by every view and
     * returned as is.
     */
    private static final List<FontWeight> weights = Lists.newArrayList(FontWeight.BLACK, FontWeight.BOLD, FontWeight.EXTRA_BLACK, FontWeight.HEAVY, FontWeight.LIGHT, FontWeight.MEDIUM, FontWeight.THIN, FontWeight.REGULAR);
    private static final List<FontStretch> stretch = Lists.newArrayList(FontStretch.CONDENSED, FontStretch.EXPANDED);
    /**
     * ITALIC is the only style offered.
     */
    private static final List<FontStyle> style = Lists.newArrayList(FontStyle.ITALIC);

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
        return ".otf";
    }

    @Override
    protected String getRoot() {
        // Joins the directory and the prefix, giving "fonts/helvetica_neue/HelveticaNeue-".
        return DIR + ROOT;
    }


    public HelveticaNeueView(Context context) {
        super(context);
    }

    public HelveticaNeueView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HelveticaNeueView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


}
