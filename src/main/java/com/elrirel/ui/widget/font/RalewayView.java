/*
 * Points BaseFontView at the .ttf files under fonts/anek/ with prefix anek_latin_, allowing nine
 * weights and no stretch or style; the path constants are public.
 */
package com.elrirel.ui.widget.font;

import android.content.Context;
import android.util.AttributeSet;

import com.google.common.collect.Lists;

import java.util.List;

public class RalewayView extends BaseFontView {

    public static final String DIR = "fonts/anek/";
    public static final String ROOT = "anek_latin_";
    /**
     * BLACK, EXTRA_BLACK, ULTRA_LIGHT, ROMAN and BOOK fall back to REGULAR; HEAVY loads
     * fonts/anek/anek_latin_Heavy.ttf, keeping the capital from its enum root.
     */
    private static final List<FontWeight> weights = Lists.newArrayList(FontWeight.BOLD, FontWeight.EXTRA_BOLD,
            FontWeight.EXTRA_LIGHT, FontWeight.HEAVY, FontWeight.LIGHT,
            FontWeight.MEDIUM, FontWeight.REGULAR, FontWeight.SEMI_BOLD, FontWeight.THIN);
    /**
     * Empty lists, so any stretch or style other than NONE throws during inflation.
     */
    private static final List<FontStretch> stretch = Lists.newArrayList();
    private static final List<FontStyle> style = Lists.newArrayList();

    public RalewayView(Context context) {
        super(context);
    }

    public RalewayView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RalewayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected String getRoot() {
        return DIR + ROOT;
    }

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
        return EXTENSION_TTF;
    }
}
