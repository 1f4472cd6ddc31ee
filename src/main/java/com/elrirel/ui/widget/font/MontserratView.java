/*
 * Points BaseFontView at the .ttf files under fonts/anek/ with prefix anek_latin_, accepting bold,
 * semi-bold and regular weights and no stretch or style.
 */
package com.elrirel.ui.widget.font;

import android.content.Context;
import android.util.AttributeSet;

import com.google.common.collect.Lists;

import java.util.List;

public class MontserratView extends BaseFontView {

    private static final String DIR = "fonts/anek/";
    private static final String ROOT = "anek_latin_";
    /**
     * SEMI_BOLD loads fonts/anek/anek_latin_semi_bold.ttf, while LIGHT is not listed and falls
     * back to anek_latin_regular.ttf.
     */
    private static final List<FontWeight> weights = Lists.newArrayList(FontWeight.BOLD, FontWeight.SEMI_BOLD, FontWeight.REGULAR);
    /**
     * Empty, so any stretch or style except NONE throws TypeFaceException when the view is
     * inflated.
     */
    private static final List<FontStretch> stretch = Lists.newArrayList();
    private static final List<FontStyle> style = Lists.newArrayList();

    public MontserratView(Context context) {
        super(context);
    }

    public MontserratView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MontserratView(Context context, AttributeSet attrs, int defStyleAttr) {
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
