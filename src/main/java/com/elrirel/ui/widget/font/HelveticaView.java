/*
 * Declares a text view tied to the font set under fonts/helvetica/. It gives BaseFontView the
 * asset prefix, the .otf extension and the allowed weights, stretches and styles. It differs from
 * the sibling views only in these values, and its constructors pass straight through.
 */
package com.elrirel.ui.widget.font;

import android.content.Context;
import android.util.AttributeSet;

import com.google.common.collect.Lists;

import java.util.List;

public class HelveticaView extends BaseFontView {

    private static final String DIR = "fonts/helvetica/";
    private static final String ROOT = "HelveticaLTStd-";
    /**
     * ROMAN stands in place of REGULAR as the plain weight, with four weights in total.
     */
    private static final List<FontWeight> weights = Lists.newArrayList(FontWeight.BLACK, FontWeight.BOLD, FontWeight.LIGHT, FontWeight.ROMAN);
    /**
     * All four stretch options are condensed or compressed variants, with no EXPANDED entry.
     */
    private static final List<FontStretch> stretch = Lists.newArrayList(FontStretch.COMPRESSED, FontStretch.CONDENSED, FontStretch.EXTRA_COMPRESSED, FontStretch.ULTRA_COMPRESSED);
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
        // Yields "fonts/helvetica/HelveticaLTStd-".
        return DIR + ROOT;
    }


    public HelveticaView(Context context) {
        super(context);
    }

    public HelveticaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HelveticaView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


}
