/*
 * A side-menu entry built from an inflated layout that holds a text label and an icon text view,
 * both styled from the SideMenuButton attributes while the view is being built. The icon shows one
 * string normally and can switch to a second string when the selected state changes, so callers
 * swap the icon only through setSelected. Sizes arrive as pixel dimensions and are turned back
 * into sp before they reach the text views.
 */
package com.elrirel.ui.widget;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elrirel.R;
import com.joanzapata.iconify.widget.IconTextView;

public class SideMenuButton extends RelativeLayout {

    private TextView text;
    private IconTextView icon;
    /**
     * Icon strings read from the attributes. iconSelected stays null when its attribute is absent,
     * and then setSelected never swaps the icon.
     */
    private String iconNormal, iconSelected;

    public SideMenuButton(Context context) {
        this(context, null);
    }

    public SideMenuButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SideMenuButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Inflation must happen before the lookups below, because they find the children it adds
        // under this view.
        inflate(context, R.layout.widget_side_menu_button, this);

        text = findViewById(R.id.text);
        icon = findViewById(R.id.icon);

        applyStyledAttributes(attrs, defStyleAttr);
    }

    private void applyStyledAttributes(AttributeSet attrs, int defaultStyle) {
        if (getResources() != null) {
            Context context = getContext();
            Resources.Theme theme = context.getTheme();
            if (theme != null) {
                // Uses defStyleAttr as the default style and no default style resource. The
                // overload this is passed to recycles the TypedArray.
                TypedArray ta = theme.obtainStyledAttributes(attrs, R.styleable.SideMenuButton, defaultStyle, 0);

                applyStyledAttributes(context, ta);
            }
        }
    }

    private void applyStyledAttributes(Context context, TypedArray ta){
        if (ta == null) {
            return;
        }

        // padding
        int padding = ta.getDimensionPixelSize(2, 0);
        // Index 2 is the fallback for all four sides, so each side attribute overrides it only
        // where that side is set.
        setPadding(ta.getDimensionPixelSize(3, padding)
                , ta.getDimensionPixelSize(4, padding)
                , ta.getDimensionPixelSize(5, padding)
                , ta.getDimensionPixelSize(6, padding));

        // text
        String textValue = ta.getString(7);
        float textSizePx = ta.getDimension(0, 0);
        // setTextSize(float) takes sp, so the pixel size is divided by scaledDensity. For example,
        // 32px at scaledDensity 2 becomes 16sp, which renders at 32px again. An unset size gives
        // 0.
        float textSizeSp = pixelsToSp(getContext(), textSizePx);
        // The label is white when no color attribute is set. The icon below uses the same default.
        int textColor = ta.getColor(1, Color.WHITE);
        text.setText(textValue);
        text.setTextSize(textSizeSp);
        text.setTextColor(textColor);
        text.setSingleLine();

        // icon
        float iconSizePx = ta.getDimension(10, 0);
        float iconSizeSp = pixelsToSp(getContext(), iconSizePx);
        icon.setTextSize(iconSizeSp);
        icon.setTextColor(ta.getColor(9, Color.WHITE));
        int rightMarginPx = ta.getDimensionPixelSize(11, 0);
        // The cast needs the icon's layout params to support margins. Otherwise the right margin
        // cannot be applied.
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) icon.getLayoutParams();
        lp.rightMargin = rightMarginPx;
        icon.setLayoutParams(lp);
        this.iconNormal = ta.getString(12);
        this.iconSelected = ta.getString(8);
        icon.setText(iconNormal);

        // Recycling hands the array back, so no attribute may be read after this point.
        ta.recycle();
        // Padding and the icon margin have changed, so a new layout pass is requested.
        requestLayout();
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        // The base selected state is set first either way. Only the icon text depends on a
        // selected string being present.
        if (iconSelected == null) return;
        if (selected) {
            icon.setText(iconSelected);
        } else {
            icon.setText(iconNormal);
        }
    }

    /**
     * Inverse of sp-to-pixel scaling. For example, 48px with scaledDensity 3 gives 16.
     */
    public static float pixelsToSp(Context context, float px) {
        float scaledDensity = context.getResources().getDisplayMetrics().scaledDensity;
        return px/scaledDensity;
    }
}
