/*
 * Selects the .otf Bebas font files under fonts/bebas/ for BaseFontView, allowing five weights and
 * no stretch or style.
 */
package com.elrirel.ui.widget.font;

import android.content.Context;
import android.util.AttributeSet;

import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.List;

public class BebasView extends BaseFontView {

    private static final String DIR = "fonts/bebas/";
    private static final String ROOT = "BebasNeue_";

    /**
     * Weights outside this list fall back to REGULAR, e.g. MEDIUM loads
     * fonts/bebas/BebasNeue_regular.otf.
     */
    private static final List<FontWeight> weights = Lists.newArrayList(FontWeight.BOLD, FontWeight.BOOK,
            FontWeight.LIGHT, FontWeight.REGULAR, FontWeight.THIN);

    public BebasView(Context context) {
        super(context);
    }

    public BebasView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BebasView(Context context, AttributeSet attrs, int defStyleAttr) {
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
        // Empty lists, created fresh on each call, make any stretch or style other than NONE throw
        // during inflation.
        return new ArrayList<>();
    }

    @Override
    protected List<FontStyle> getValidStyle() {
        return new ArrayList<>();
    }

    @Override
    protected String getExtension() {
        return EXTENSION_OTF;
    }
}
