/*
 * A text view base that loads a typeface from app assets by building a file path from a subclass
 * root, optional weight, stretch and style suffixes, and a subclass extension. The attribute
 * constructors read the BaseFontView styleable once and check the chosen weight, stretch and style
 * against the subclass's valid lists. They then optionally insert kerning spaces into the text,
 * record the gradient flag and set the typeface. Loaded typefaces are cached by path in a static
 * map shared across subclasses, and the static getTypeface builds the same path without layout
 * attributes. onDraw reapplies a vertical silver gradient when that flag is set.
 */
package com.elrirel.ui.widget.font;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ScaleXSpan;
import android.util.AttributeSet;
import android.util.Log;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.grantland.widget.AutofitTextView;
import me.grantland.widget.R;

import timber.log.Timber;

public abstract class BaseFontView extends AutofitTextView {

    public static final String EXTENSION_TTF = ".ttf";
    public static final String EXTENSION_OTF = ".otf";

    private static final String TAG = "BaseFontView";
    private static final boolean DEFAULT_SITE_TO_FIT = false;
    /**
     * Keyed by the full asset path and filled only by get, so a path that is already loaded is
     * served from here instead of from assets.
     */
    private static Map<String, Typeface> typefaceMap = new HashMap<>();
    /**
     * Set in the finally block of the attribute applyFont, so attributes are read once even when
     * validation throws.
     */
    protected boolean hasSetFont = false;
    protected boolean hasGradient = false;
    /**
     * Horizontal scale for the spaces inserted between characters; 0 leaves the text untouched.
     */
    protected float kerning = 0f;

    /**
     * Reads no attributes, so the view keeps the default typeface; getTypeface uses this
     * constructor only to reach getRoot and getExtension.
     */
    public BaseFontView(Context context) {
        super(context);
    }

    public BaseFontView(Context context, AttributeSet attrs) {
        super(context, attrs);

        applyFont(context, attrs);
        init(attrs, 0);
    }

    public BaseFontView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        applyFont(context, attrs);
        init(attrs, defStyleAttr);
    }

    /**
     * Reads sizeToFit from the AutofitTextView styleable and leaves autofit off when the attribute
     * is absent.
     */
    private void init(AttributeSet attrs, int defStyle) {
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.AutofitTextView, defStyle, 0);

        setSizeToFit(a.getBoolean(R.styleable.AutofitTextView_sizeToFit, DEFAULT_SITE_TO_FIT));
        a.recycle();
    }

    private void applyGradient() {
        int silverGradientStart = getResources().getColor(com.elrirel.R.color.silver_gradient_start);
        int silverGradientCenter = getResources().getColor(com.elrirel.R.color.silver_gradient_center);
        int silverGradientEnd = getResources().getColor(com.elrirel.R.color.silver_gradient_end);

        // Height is read at draw time, so the gradient runs from the start color at the top
        // through the center color at 0.5 to the end color at the bottom of the current view.
        int height = getHeight();
        Shader textShader = new LinearGradient(0, 0, 0, height,
                new int[]{silverGradientStart, silverGradientCenter, silverGradientEnd},
                new float[]{0, 0.5f, 1}, Shader.TileMode.CLAMP);
        getPaint().setShader(textShader);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The shader is rebuilt before every super draw, so it follows size changes; hasGradient
        // comes only from the gradient attribute.
        if (hasGradient) {
            applyGradient();
        }

        super.onDraw(canvas);
    }

    /**
     * Widens letter spacing by inserting a non-breaking space into each gap between characters and
     * scaling that space by kerningAmount, then sets the result as the text. Text with fewer than
     * two characters has no gap and is left as is. For "AB" with 0.5 the text becomes A, a
     * half-width space, B.
     */
    private void applyKerning(CharSequence text, float kerningAmount) {
        if (text == null || text.length() < 2) {
            return;
        }

        SpannableStringBuilder ssb;
        if (text instanceof SpannableStringBuilder) {
            ssb = (SpannableStringBuilder) text;
        } else {
            ssb = new SpannableStringBuilder(text);
        }

        // Walks from the end so each insertion shifts only characters already handled; the span
        // covers exactly the space just inserted at i.
        for (int i = text.length() - 1; i >= 1; i--) {
            ssb.insert(i, "\u00A0"); // non breaking space
            ssb.setSpan(new ScaleXSpan(kerningAmount), i, i + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        setText(ssb);
    }

    private void applyFont(Context context, FontWeight weight, FontStretch stretch, FontStyle style) {
        // Skips asset loading in the layout editor preview.
        if (isInEditMode()) {
            return;
        }

        // get root
        String root = getRoot();

        // add weight
        if (weight != null) {
            root += weight.getRoot();
        }

        // add stretch
        if (stretch != null) {
            root += stretch.getRoot();
        }

        // add style
        if (style != null) {
            root += style.getRoot();
        }

        // add extension
        root += getExtension();

        // For BebasView with BOLD and no stretch or style the path is
        // fonts/bebas/BebasNeue_bold.otf; get throws TypeFaceException if that asset cannot be
        // loaded.
        Typeface typeface = get(context, root);
        setTypeface(typeface);
        // Adds subpixel positioning while keeping the paint flags already set.
        setPaintFlags(getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
    }

    /**
     * Returns the cached typeface for the path, or loads and caches it; a failed load is logged
     * and rethrown unchecked, and nothing is cached for it.
     */
    protected static Typeface get(Context context, String fileName) {
        if (typefaceMap.containsKey(fileName)) {
            return typefaceMap.get(fileName);
        }
        try {
            Typeface typeface = Typeface.createFromAsset(context.getAssets(), fileName);
            typefaceMap.put(fileName, typeface);
            return typeface;
        } catch (Exception e) {
            String msg = "Could not create typeface for " + fileName;
            Log.e(TAG, msg);
            throw new TypeFaceException(msg, e);
        }
    }

    /**
     * Builds the same asset path as applyFont for a subclass, creating an instance through its
     * one-argument Context constructor. Unlike the attribute path it does not check the valid
     * weight, stretch or style lists.
     */
    public static Typeface getTypeface(Context context, Class<? extends BaseFontView> classObject, FontWeight weight, FontStretch stretch, FontStyle style) {
        try {
            Constructor<? extends BaseFontView> constructor = classObject.getDeclaredConstructor(Context.class);
            BaseFontView clazz = constructor.newInstance(context);
            // get root
            String root = clazz.getRoot();

            // add weight
            if (weight != null) {
                root += weight.getRoot();
            }

            // add stretch
            if (stretch != null) {
                root += stretch.getRoot();
            }

            // add style
            if (style != null) {
                root += style.getRoot();
            }

            // add extension
            root += clazz.getExtension();

            return get(context, root);
        } catch (Exception ignored) {
        }

        // Reached when reflection fails or the load throws, since the catch also swallows
        // TypeFaceException; callers must handle null.
        return null;
    }

    /**
     * Shorthand with no stretch or style suffix.
     */
    public static Typeface getTypeface(Context context, Class<? extends BaseFontView> classObject, FontWeight weight) {
        return getTypeface(context, classObject, weight, null, null);
    }

    protected abstract String getRoot();

    private void applyFont(Context context, AttributeSet attrs) {
        if (hasSetFont) {
            return;
        }

        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, com.elrirel.R.styleable.BaseFontView, 0, 0);
        try {
            // get font information from attributes
            FontWeight weight = FontWeight.values()[a.getInteger(com.elrirel.R.styleable.BaseFontView_weight, FontWeight.REGULAR.ordinal())];
            FontStretch stretch = FontStretch.values()[a.getInteger(com.elrirel.R.styleable.BaseFontView_stretch, FontStretch.NONE.ordinal())];
            FontStyle style = FontStyle.values()[a.getInteger(com.elrirel.R.styleable.BaseFontView_style, FontStyle.NONE.ordinal())];

            // if the weight is invalid, default to regular
            if (!getValidWeights().contains(weight)) {
                Timber.w("%s is not a valid weight for %s", weight, getRoot());
                weight = FontWeight.values()[FontWeight.REGULAR.ordinal()];
            }

            // validate stretch
            if (stretch != FontStretch.NONE && !getValidStretch().contains(stretch)) {
                throw new TypeFaceException(stretch + " is not a valid stretch for " + getRoot());
            }

            // validate style
            if (style != FontStyle.NONE && !getValidStyle().contains(style)) {
                throw new TypeFaceException(style + " is not a valid style for " + getRoot());
            }

            hasGradient = a.getBoolean(com.elrirel.R.styleable.BaseFontView_gradient, false);

            kerning = a.getFloat(com.elrirel.R.styleable.BaseFontView_kerning, 0f);
            // Only positive values change the text, which at this point is the text given at
            // inflation.
            if (kerning > 0f) {
                applyKerning(getText(), kerning);
            }

            applyFont(context, weight, stretch, style);
        } finally {
            a.recycle();
            // Marking the font as set even after a failure means a later call does not retry.
            hasSetFont = true;
        }

    }


    protected abstract List<FontWeight> getValidWeights();

    protected abstract List<FontStretch> getValidStretch();

    protected abstract List<FontStyle> getValidStyle();

    protected abstract String getExtension();

    /**
     * Each constant's root is appended to the asset path as written; NONE adds nothing.
     */
    public enum FontStyle {
        NONE(""), ITALIC("Obl");

        private String root;

        FontStyle(String root) {
            this.root = root;
        }

        public String getRoot() {
            return root;
        }
    }

    public enum FontStretch {
        NONE(""), CONDENSED("Cond"), EXPANDED("Ext"), COMPRESSED("Comp"), EXTRA_COMPRESSED("ExtraComp"), ULTRA_COMPRESSED("UltraComp");

        private String root;

        FontStretch(String root) {
            this.root = root;
        }

        public String getRoot() {
            return root;
        }
    }

    /**
     * Roots mix letter case, so font file names must use them as written, e.g. SEMI_BOLD adds
     * semi_bold and EXTRA_BOLD adds ExtraBold.
     */
    public enum FontWeight {
        REGULAR("regular"),
        BLACK("Black"),
        SEMI_BOLD("semi_bold"),
        BOLD("bold"),
        EXTRA_BOLD("ExtraBold"),
        EXTRA_BLACK("ExtBlack"),
        HEAVY("Heavy"),
        LIGHT("light"),
        EXTRA_LIGHT("ExtraLight"),
        THIN("Thin"),
        ULTRA_LIGHT("UltraLig"),
        MEDIUM("medium"),
        ROMAN("Roman"),
        BOOK("Book");

        private String root;

        FontWeight(String root) {
            this.root = root;
        }

        public String getRoot() {
            return root;
        }
    }

    /**
     * Unchecked, so constructors and get can throw it without declaring it.
     */
    public static class TypeFaceException extends RuntimeException {
        public TypeFaceException(String msg) {
            super(msg);
        }

        public TypeFaceException(String msg, Throwable tr) {
            super(msg, tr);
        }
    }
}
