/*
 * Shows a bottom sheet of five sorting choices for DJ mixes, marks the saved choice and reports a
 * new one. onCreateView inflates the layout, caches each option's row, check icon and label, and
 * wires the taps. onViewCreated then reads the saved choice under the key djSelectedSorting and
 * highlights it through makeSelectionUI. A tap on an option writes that option's resource string
 * to LocalPreferences, passes the same string to the onSelectSortingMethod callback and dismisses
 * the sheet. The callback field is the only link to the host, so it must be set before taps do
 * anything.
 */
package com.elrirel.ui.main.music.djs;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.elrirel.R;
import com.elrirel.util.preferences.LocalPreferences;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * Builds on the Material bottom sheet dialog fragment, so the dialog and its drag behavior come
 * from the library; this class supplies the content, the theme and the initial expansion.
 */
public class DjMixSortSelectionBottomSheetFragment extends BottomSheetDialogFragment {

    /**
     * Each option has a row layout that takes the tap, a check icon and a label. All are assigned
     * in onCreateView and read later by makeSelectionUI, so they are null until the view exists.
     */
    private TextView closeText;
    private RelativeLayout newestSelectionLayout;
    private ImageView newestCheck;
    private TextView newestText;
    private RelativeLayout mostPlayedSelectionLayout;
    private ImageView mostPlayedCheck;
    private TextView mostPlayedText;
    private RelativeLayout mostFavoritedSelectionLayout;
    private ImageView mostFavoritedCheck;
    private TextView mostFavoritedText;
    private RelativeLayout trendingSelectionLayout;
    private ImageView trendingCheck;
    private TextView trendingText;
    private RelativeLayout genreSelectionLayout;
    private ImageView genreCheck;
    private TextView genreText;

    /**
     * Android re-creates fragments through this no-argument constructor, so nothing the sheet
     * needs can be passed in here.
     */
    public DjMixSortSelectionBottomSheetFragment() {
        // Required empty public constructor
    }

    /**
     * The arguments bundle stays empty and nothing in this class reads it; the saved sorting comes
     * from LocalPreferences instead.
     */
    public static DjMixSortSelectionBottomSheetFragment newInstance() {
        Bundle args = new Bundle();

        DjMixSortSelectionBottomSheetFragment fragment = new DjMixSortSelectionBottomSheetFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onStart() {
        super.onStart();

        // Expand dialog.
        View bottomSheet = getDialog().findViewById(R.id.design_bottom_sheet);
        // The sheet container is found by the Material library's own view id; if the lookup fails,
        // the sheet keeps whatever state the library gives it.
        if (bottomSheet != null) {
            bottomSheet.requestLayout();
            // Forcing STATE_EXPANDED opens the sheet fully, rather than stopping at its collapsed
            // peek height.
            BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.fragment_dj_mix_sort_selection, container, false);

        newestSelectionLayout = v.findViewById(R.id.newestSelectionLayout);
        mostPlayedSelectionLayout = v.findViewById(R.id.mostPlayedSelectionLayout);
        mostFavoritedSelectionLayout = v.findViewById(R.id.mostFavoritedSelectionLayout);
        trendingSelectionLayout = v.findViewById(R.id.trendingSelectionLayout);
        genreSelectionLayout = v.findViewById(R.id.genreSelectionLayout);
        newestCheck = v.findViewById(R.id.newestCheck);
        mostPlayedCheck = v.findViewById(R.id.mostPlayedCheck);
        mostFavoritedCheck = v.findViewById(R.id.mostFavoritedCheck);
        trendingCheck = v.findViewById(R.id.trendingCheck);
        genreCheck = v.findViewById(R.id.genreCheck);
        newestText = v.findViewById(R.id.newestText);
        mostPlayedText = v.findViewById(R.id.mostPlayedText);
        mostFavoritedText = v.findViewById(R.id.mostFavoritedText);
        trendingText = v.findViewById(R.id.trendingText);
        genreText = v.findViewById(R.id.genreText);
        closeText = v.findViewById(R.id.closeText);
        // Closing through this label changes neither the preference nor the callback, so the
        // previous sorting stays in effect.
        closeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        newestSelectionLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no callback set, a tap does nothing at all: no preference is written and
                // the sheet stays open. Each of the five option listeners follows this same rule.
                if (onSelectSortingMethod != null) {

                    // The stored value is the localized display string, not a fixed code. The
                    // preference is written before the callback runs, so the host can already read
                    // the new value, and dismiss comes last.
                    LocalPreferences.set("djSelectedSorting", getResources().getString(R.string.filter_newest));
                    onSelectSortingMethod.onSelectSortingMethod(getResources().getString(R.string.filter_newest));
                    dismiss();
                }
            }
        });

        mostPlayedSelectionLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onSelectSortingMethod != null) {

                    LocalPreferences.set("djSelectedSorting", getResources().getString(R.string.filter_most_played));
                    onSelectSortingMethod.onSelectSortingMethod(getResources().getString(R.string.filter_most_played));
                    dismiss();
                }
            }
        });

        mostFavoritedSelectionLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onSelectSortingMethod != null) {

                    LocalPreferences.set("djSelectedSorting", getResources().getString(R.string.filter_most_favorited));
                    onSelectSortingMethod.onSelectSortingMethod(getResources().getString(R.string.filter_most_favorited));
                    dismiss();
                }
            }
        });

        trendingSelectionLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onSelectSortingMethod != null) {

                    LocalPreferences.set("djSelectedSorting", getResources().getString(R.string.filter_trending));
                    onSelectSortingMethod.onSelectSortingMethod(getResources().getString(R.string.filter_trending));
                    dismiss();
                }
            }
        });

        genreSelectionLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onSelectSortingMethod != null) {

                    // The genre option is identified by the tab_search_genre string, not a filter_
                    // string; makeSelectionUI compares against the same resource, so both must
                    // change together.
                    LocalPreferences.set("djSelectedSorting", getResources().getString(R.string.tab_search_genre));
                    onSelectSortingMethod.onSelectSortingMethod(getResources().getString(R.string.tab_search_genre));
                    dismiss();
                }
            }
        });


        // Pads the sheet's root view by the system bar insets so its content clears the status and
        // navigation bars. The insets are returned unconsumed, so child views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(v, ((view, windowInsets) -> {
            Insets insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());
            view.setPadding(insets.left, insets.top, insets.right, insets.bottom);
            return windowInsets;
        }));
        return v;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // If nothing has been saved yet, the filter_newest string is the default; for example, on
        // first open that value reaches makeSelectionUI and the newest row is shown as selected.
        String selectedSorting = LocalPreferences.getString("djSelectedSorting", getResources().getString(R.string.filter_newest));
        makeSelectionUI(selectedSorting);

    }

    /**
     * Compares the given string with each option's resource string in turn. The first match sets
     * all five options: the match gets a visible check and the accent-colored label, and the other
     * four get an invisible check and a white label. If the string matches none, for instance a
     * value saved under a different app language, no view is changed. This needs the fields filled
     * by onCreateView, which the fragment lifecycle runs before onViewCreated.
     */
    private void makeSelectionUI(String selectedSorting) {
        if (selectedSorting.equals(getResources().getString(R.string.filter_newest))) {
            newestCheck.setVisibility(View.VISIBLE);
            // The accent color is parsed from the hex literal on every call and wrapped in a
            // ColorStateList. The other labels get plain Color.WHITE.
            newestText.setTextColor(ColorStateList.valueOf(Color.parseColor("#EBA746")));
            mostPlayedCheck.setVisibility(View.INVISIBLE);
            mostPlayedText.setTextColor(Color.WHITE);
            mostFavoritedText.setTextColor(Color.WHITE);
            mostFavoritedCheck.setVisibility(View.INVISIBLE);
            trendingCheck.setVisibility(View.INVISIBLE);
            trendingText.setTextColor(Color.WHITE);
            genreText.setTextColor(Color.WHITE);
            genreCheck.setVisibility(View.INVISIBLE);
        } else if (selectedSorting.equals(getResources().getString(R.string.filter_most_played))) {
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
        } else if (selectedSorting.equals(getResources().getString(R.string.filter_most_favorited))) {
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
        } else if (selectedSorting.equals(getResources().getString(R.string.filter_trending))) {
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
        } else if (selectedSorting.equals(getResources().getString(R.string.tab_search_genre))) {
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

    @Override
    public int getTheme() {
        // Gives the dialog the app's own sorting style instead of the default bottom sheet theme.
        return R.style.CustomBottomSheetSorting;
    }

    /**
     * The host implements this interface to receive the chosen string, which is the same localized
     * text that is stored under djSelectedSorting.
     */
    public interface OnSelectSortingMethod {
        void onSelectSortingMethod(String sortingMethod);
    }

    /**
     * A plain public field, kept neither in the arguments nor in saved state; a sheet re-created
     * by the framework starts with it null until the host assigns it again.
     */
    public OnSelectSortingMethod onSelectSortingMethod;


}
