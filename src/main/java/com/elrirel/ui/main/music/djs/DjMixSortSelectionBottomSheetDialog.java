/*
 * Bottom-sheet menu for choosing how DJ mixes are sorted: newest, most played, most favorited,
 * trending or genre. The constructor inflates the layout, caches each option's row, check icon and
 * label, and wires the click handlers. It then highlights the option saved under the
 * djSelectedSorting preference. A row click stores that option's localized label in the
 * preference, passes the same label to the OnSelectSortingMethod callback and closes the sheet.
 * Because the stored value is display text, makeSelectionUI works only while getString returns the
 * same text that was saved.
 */
package com.elrirel.ui.main.music.djs;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elrirel.R;
import com.elrirel.util.preferences.LocalPreferences;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public class DjMixSortSelectionBottomSheetDialog extends BottomSheetDialog {

    /**
     * The caller must assign this before a row is tapped. While it is null, option rows ignore
     * taps and the sheet stays open, though the close label still works.
     */
    public OnSelectSortingMethod onSelectSortingMethod;

    /**
     * Each option has a clickable row, a check icon shown only for the selected option, and a
     * label tinted to mark the selection.
     */
    private RelativeLayout newestSelectionLayout;
    private RelativeLayout mostPlayedSelectionLayout;
    private RelativeLayout mostFavoritedSelectionLayout;
    private RelativeLayout trendingSelectionLayout;
    private RelativeLayout genreSelectionLayout;

    private ImageView newestCheck;
    private ImageView mostPlayedCheck;
    private ImageView mostFavoritedCheck;
    private ImageView trendingCheck;
    private ImageView genreCheck;

    private TextView newestText;
    private TextView mostPlayedText;
    private TextView mostFavoritedText;
    private TextView trendingText;
    private TextView genreText;

    /**
     * Dismisses the sheet without changing the stored sorting.
     */
    private TextView closeText;

    /**
     * Every view lookup must finish before the handlers and makeSelectionUI run, since both
     * dereference these fields.
     */
    public DjMixSortSelectionBottomSheetDialog(Context context) {
        super(context, R.style.CustomBottomSheetSorting);
        View view = LayoutInflater.from(context).inflate(R.layout.fragment_dj_mix_sort_selection, null);

        setContentView(view);

        newestSelectionLayout = view.findViewById(R.id.newestSelectionLayout);
        mostPlayedSelectionLayout = view.findViewById(R.id.mostPlayedSelectionLayout);
        mostFavoritedSelectionLayout = view.findViewById(R.id.mostFavoritedSelectionLayout);
        trendingSelectionLayout = view.findViewById(R.id.trendingSelectionLayout);
        genreSelectionLayout = view.findViewById(R.id.genreSelectionLayout);

        newestCheck = view.findViewById(R.id.newestCheck);
        mostPlayedCheck = view.findViewById(R.id.mostPlayedCheck);
        mostFavoritedCheck = view.findViewById(R.id.mostFavoritedCheck);
        trendingCheck = view.findViewById(R.id.trendingCheck);
        genreCheck = view.findViewById(R.id.genreCheck);

        newestText = view.findViewById(R.id.newestText);
        mostPlayedText = view.findViewById(R.id.mostPlayedText);
        mostFavoritedText = view.findViewById(R.id.mostFavoritedText);
        trendingText = view.findViewById(R.id.trendingText);
        genreText = view.findViewById(R.id.genreText);

        closeText = view.findViewById(R.id.closeText);

        closeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // The preference is written before the callback runs and before the sheet is dismissed.
        // The label string serves both as the stored value and as the value passed on.
        newestSelectionLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onSelectSortingMethod != null) {
                    LocalPreferences.set("djSelectedSorting", getContext().getString(R.string.filter_newest));
                    onSelectSortingMethod.onSelectSortingMethod(getContext().getString(R.string.filter_newest));
                    dismiss();
                }
            }
        });

        // Same pattern as newest: store the label, notify, then dismiss, all only when a listener
        // is set.
        mostPlayedSelectionLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onSelectSortingMethod != null) {
                    LocalPreferences.set("djSelectedSorting", getContext().getString(R.string.filter_most_played));
                    onSelectSortingMethod.onSelectSortingMethod(getContext().getString(R.string.filter_most_played));
                    dismiss();
                }
            }
        });

        mostFavoritedSelectionLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onSelectSortingMethod != null) {
                    LocalPreferences.set("djSelectedSorting", getContext().getString(R.string.filter_most_favorited));
                    onSelectSortingMethod.onSelectSortingMethod(getContext().getString(R.string.filter_most_favorited));
                    dismiss();
                }
            }
        });

        // Trending follows the same store, notify and dismiss sequence.
        trendingSelectionLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onSelectSortingMethod != null) {
                    LocalPreferences.set("djSelectedSorting", getContext().getString(R.string.filter_trending));
                    onSelectSortingMethod.onSelectSortingMethod(getContext().getString(R.string.filter_trending));
                    dismiss();
                }
            }
        });

        // The genre option uses the tab_search_genre label rather than a filter_ string, so that
        // text is what gets stored and later compared.
        genreSelectionLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onSelectSortingMethod != null) {
                    LocalPreferences.set("djSelectedSorting", getContext().getString(R.string.tab_search_genre));
                    onSelectSortingMethod.onSelectSortingMethod(getContext().getString(R.string.tab_search_genre));
                    dismiss();
                }
            }
        });

        // With no saved value the newest option is highlighted. The highlight reflects the saved
        // choice only at construction, since clicks dismiss the sheet rather than re-running this
        // method.
        makeSelectionUI(LocalPreferences.getString("djSelectedSorting", getContext().getString(R.string.filter_newest)));
    }

    /**
     * One branch runs when the value equals one of the five labels. It shows that option's check,
     * tints its label with the highlight colour, and hides and whitens the other four. A value
     * matching none, such as a label saved under another locale, leaves every view as inflated.
     */
    private void makeSelectionUI(String selectedMethod) {
        // Example: the stored filter_newest text shows newestCheck and tints newestText, while
        // most played, most favorited, trending and genre become INVISIBLE and white.
        if(selectedMethod.equals(getContext().getString(R.string.filter_newest))) {
            newestCheck.setVisibility(View.VISIBLE);
            newestText.setTextColor(ColorStateList.valueOf(Color.parseColor("#EBA746")));

            mostPlayedCheck.setVisibility(View.INVISIBLE);
            mostPlayedText.setTextColor(Color.WHITE);

            mostFavoritedText.setTextColor(Color.WHITE);
            mostFavoritedCheck.setVisibility(View.INVISIBLE);

            trendingCheck.setVisibility(View.INVISIBLE);
            trendingText.setTextColor(Color.WHITE);

            genreText.setTextColor(Color.WHITE);
            genreCheck.setVisibility(View.INVISIBLE);
        }
        else
        if(selectedMethod.equals(getContext().getString(R.string.filter_most_played))) {
            // Most played is selected here. INVISIBLE rather than GONE keeps the space each hidden
            // check icon occupies.
            newestCheck.setVisibility(View.INVISIBLE);
            newestText.setTextColor(Color.WHITE);

            mostPlayedCheck.setVisibility(View.VISIBLE);
            mostPlayedText.setTextColor(ColorStateList.valueOf(Color.parseColor("#EBA746")));

            mostFavoritedText.setTextColor(Color.WHITE);
            mostFavoritedCheck.setVisibility(View.INVISIBLE);

            trendingCheck.setVisibility(View.INVISIBLE);
            trendingText.setTextColor(Color.WHITE);

            genreText.setTextColor(Color.WHITE);
            genreCheck.setVisibility(View.INVISIBLE);
        }
        else
        if(selectedMethod.equals(getContext().getString(R.string.filter_most_favorited))) {
            newestCheck.setVisibility(View.INVISIBLE);
            newestText.setTextColor(Color.WHITE);

            mostPlayedCheck.setVisibility(View.INVISIBLE);
            mostPlayedText.setTextColor(Color.WHITE);

            mostFavoritedText.setTextColor(ColorStateList.valueOf(Color.parseColor("#EBA746")));
            mostFavoritedCheck.setVisibility(View.VISIBLE);

            trendingCheck.setVisibility(View.INVISIBLE);
            trendingText.setTextColor(Color.WHITE);

            genreText.setTextColor(Color.WHITE);
            genreCheck.setVisibility(View.INVISIBLE);
        }
        else
        if(selectedMethod.equals(getContext().getString(R.string.filter_trending))) {
            // This branch sets the same five pairs in a different order, which has no effect
            // because every view is set exactly once.
            newestCheck.setVisibility(View.INVISIBLE);
            newestText.setTextColor(Color.WHITE);

            mostPlayedCheck.setVisibility(View.INVISIBLE);
            mostPlayedText.setTextColor(Color.WHITE);

            trendingText.setTextColor(ColorStateList.valueOf(Color.parseColor("#EBA746")));
            trendingCheck.setVisibility(View.VISIBLE);

            mostFavoritedCheck.setVisibility(View.INVISIBLE);
            mostFavoritedText.setTextColor(Color.WHITE);

            genreText.setTextColor(Color.WHITE);
            genreCheck.setVisibility(View.INVISIBLE);
        }
        else
        if(selectedMethod.equals(getContext().getString(R.string.tab_search_genre))) {
            // The genre branch matches the tab_search_genre label that the genre row stores.
            newestCheck.setVisibility(View.INVISIBLE);
            newestText.setTextColor(Color.WHITE);

            mostPlayedCheck.setVisibility(View.INVISIBLE);
            mostPlayedText.setTextColor(Color.WHITE);

            genreText.setTextColor(ColorStateList.valueOf(Color.parseColor("#EBA746")));
            genreCheck.setVisibility(View.VISIBLE);

            trendingCheck.setVisibility(View.INVISIBLE);
            trendingText.setTextColor(Color.WHITE);

            mostFavoritedText.setTextColor(Color.WHITE);
            mostFavoritedCheck.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Callback that receives the selected option's localized label, the same string saved under
     * djSelectedSorting.
     */
    public interface OnSelectSortingMethod {
        void onSelectSortingMethod(String method);
    }
}
