/*
 * Presents a bottom sheet for choosing how mixes are sorted: newest, trending or most popular. On
 * opening, it reads the stored choice from local preferences and marks that row with a check and a
 * highlight colour. Tapping a row stores the new choice under the same key, passes it to the
 * listener set by the host and closes the sheet. The host must set the listener before a tap has
 * any effect; without it, a tap does nothing and the sheet stays open. The sheet is forced fully
 * expanded each time it starts and is padded by the system bar insets.
 */
package com.elrirel.ui.main.music.mixes.genre_ordered_playback;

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

public class MixSortSelectionBottomSheetFragment  extends BottomSheetDialogFragment {
    private TextView closeText;

    private RelativeLayout sortingByNewest;
    private RelativeLayout sortingByTrending;
    private RelativeLayout sortingByMostPopular;
    private ImageView newestDoneIcon;
    private ImageView trendingDoneIcon;
    private ImageView mostPopularIcon;
    private TextView newestText;
    private TextView trendingText;
    private TextView mostPopularText;

    /**
     * Public so the host can assign it after newInstance; a fragment the framework recreates is a
     * new instance, so this is null there until set again.
     */
    public OnSelectSortingMethod onSelectSortingMethod;

    public interface OnSelectSortingMethod {
        void onSelectSortingMethod (String sortMethod);
    }

    /**
     * The framework recreates fragments through this no-argument constructor, so any input must go
     * into arguments rather than constructor parameters.
     */
    public MixSortSelectionBottomSheetFragment() {
        // Required empty public constructor
    }

    /**
     * Arguments are an empty bundle; the sheet takes no input and reads its state from
     * preferences.
     */
    public static MixSortSelectionBottomSheetFragment newInstance() {
        Bundle args = new Bundle();
        MixSortSelectionBottomSheetFragment fragment = new MixSortSelectionBottomSheetFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The sheet container is found by the Material library's id and set to expanded, so tall
        // content is not first shown cut to the peek height.
        View bottomSheet = getDialog().findViewById(R.id.design_bottom_sheet);
        if (bottomSheet != null) {
            bottomSheet.requestLayout();
            BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_mix_sort_selection, container, false);
        sortingByNewest = v.findViewById(R.id.newestSelectionLayout);
        sortingByTrending = v.findViewById(R.id.trendingSelectionLayout);
        sortingByMostPopular = v.findViewById(R.id.mostPopularSelectionLayout);
        newestDoneIcon = v.findViewById(R.id.newestCheck);
        trendingDoneIcon = v.findViewById(R.id.trendingCheck);
        mostPopularIcon = v.findViewById(R.id.mostPopularCheck);
        newestText = v.findViewById(R.id.newestText);
        trendingText = v.findViewById(R.id.trendingText);
        mostPopularText = v.findViewById(R.id.mostPopularText);
        closeText = v.findViewById(R.id.closeText);

        closeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        sortingByNewest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The preference is written only when a listener exists, so with no listener the
                // stored choice also stays unchanged.
                if (onSelectSortingMethod != null) {
                    // The strings written here must match those compared in makeSelectionUI
                    // exactly, including the space and capitals in "Most Popular".
                    LocalPreferences.set("selectedSorting", "Newest");
                    onSelectSortingMethod.onSelectSortingMethod("Newest");
                    dismiss();
                }
            }
        });

        sortingByTrending.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onSelectSortingMethod != null) {
                    LocalPreferences.set("selectedSorting", "Trending");
                    onSelectSortingMethod.onSelectSortingMethod("Trending");
                    dismiss();
                }
            }
        });

        sortingByMostPopular.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onSelectSortingMethod != null) {
                    LocalPreferences.set("selectedSorting", "Most Popular");
                    onSelectSortingMethod.onSelectSortingMethod("Most Popular");
                    dismiss();
                }
            }
        });

        // Padding equals the system bar insets on every side, so the content is not drawn under
        // the status or navigation bars; the insets are returned unconsumed.
        ViewCompat.setOnApplyWindowInsetsListener(v, (columnView, columnWindowInsets) -> {
            Insets columnInsets = columnWindowInsets.getInsets(WindowInsetsCompat.Type.systemBars());
            columnView.setPadding(columnInsets.left, columnInsets.top, columnInsets.right, columnInsets.bottom);
            return columnWindowInsets;
        });

        return v;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // With nothing stored yet, the default marks Newest as selected.
        makeSelectionUI(LocalPreferences.getString("selectedSorting", "Newest"));

    }

    @Override
    public int getTheme() {
        return R.style.CustomBottomSheetSorting;
    }

    /**
     * Marks one row as selected, with its check visible and its text in the highlight colour, and
     * shows the other two in white with their checks invisible. A value matching none of the three
     * strings leaves all views as they were inflated.
     */
    private void makeSelectionUI(String currentSortMethod) {
        if (currentSortMethod.equals("Newest")) {
            newestDoneIcon.setVisibility(View.VISIBLE);
            // A ColorStateList built from the hex string gives the same colour for every state,
            // while the unselected rows use a plain white int.
            newestText.setTextColor(ColorStateList.valueOf(Color.parseColor("#EBA746")));
            trendingDoneIcon.setVisibility(View.INVISIBLE);
            trendingText.setTextColor(Color.WHITE);
            mostPopularText.setTextColor(Color.WHITE);
            mostPopularIcon.setVisibility(View.INVISIBLE);
            return;
        } else if (currentSortMethod.equals("Trending")) {
            newestDoneIcon.setVisibility(View.INVISIBLE);
            newestText.setTextColor(Color.WHITE);
            trendingDoneIcon.setVisibility(View.VISIBLE);
            trendingText.setTextColor(ColorStateList.valueOf(Color.parseColor("#EBA746")));
            mostPopularText.setTextColor(Color.WHITE);
            mostPopularIcon.setVisibility(View.INVISIBLE);
            return;
        } else if (currentSortMethod.equals("Most Popular")) {
            newestDoneIcon.setVisibility(View.INVISIBLE);
            newestText.setTextColor(Color.WHITE);
            trendingDoneIcon.setVisibility(View.INVISIBLE);
            trendingText.setTextColor(Color.WHITE);
            mostPopularText.setTextColor(ColorStateList.valueOf(Color.parseColor("#EBA746")));
            mostPopularIcon.setVisibility(View.VISIBLE);
            return;
        }
    }
}
