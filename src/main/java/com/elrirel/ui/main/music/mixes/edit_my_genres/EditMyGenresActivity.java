/*
 * Lets the user pick preferred genres from a list, narrow the list by typing, and save the choice
 * before leaving. The view model supplies the genre list, errors, progress and a "VIP set" flag
 * through LiveData. The activity builds a GenresAdapter when data arrives and sends search text
 * into its filter. Leaving goes through the overridden finish, which needs at least three selected
 * genres, shows progress and asks the view model to save them. Only when the view model reports
 * the save as done does the activity post a sticky refresh event and actually close.
 */
package com.elrirel.ui.main.music.mixes.edit_my_genres;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.elrirel.R;
import com.elrirel.base.activity.BaseLoadGridActivity;
import com.elrirel.base.event.RefreshMixDataEvent;
import com.elrirel.model.response.user.MyGenre;
import com.elrirel.util.preferences.LocalPreferences;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

public class EditMyGenresActivity extends BaseLoadGridActivity {
    /**
     * Fewest selected genres that finish accepts: with two checked genres, a dialog is shown and
     * the screen stays open.
     */
    private static final int MIN_SELECTED_GENRES_COUNT = 3;
    private static final int SPAN_SIZE = 1;

    private GenresAdapter adapter;
    private EditMyGenresViewModel viewModel;
    private EditText searchGenre;
    private List<MyGenre> allGenres;

    public static void start(Context context) {
        Intent starter = new Intent(context, EditMyGenresActivity.class);
        context.startActivity(starter);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getResources().getBoolean(R.bool.portrait_only)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        setContentView(R.layout.activity_edit_my_genres);
        searchGenre = findViewById(R.id.searchGenre);
        setHeaderTitle(getString(R.string.title_edit_my_genres));
        viewModel = new ViewModelProvider(this).get(EditMyGenresViewModel.class);
        // Each data emission replaces the adapter, so selections and the current filter text are
        // not carried over to a new list.
        viewModel.getData().observe(this, this::setAdapter);
        // super.finish is called directly because this class's finish only starts the save;
        // calling finish here would start another save instead of closing.
        viewModel.isUserVipSet().observe(this, isUserVipSet -> {
            if (isUserVipSet) {
                // Posted as sticky so a subscriber that registers after this screen closes still
                // receives the refresh request.
                EventBus.getDefault().postSticky(new RefreshMixDataEvent());
                super.finish();
            }
        });
        viewModel.getError().observe(this, throwable -> toastError(throwable));
        viewModel.getProgress().observe(this, isProgress -> {
            Timber.v("progress %b", isProgress);
            // Only hides the indicator; finish is what shows it, just before the save call.
            if (!isProgress) {
                showProgresIndicatorVisibility(false);
            }
        });
        // The view model observes this activity's lifecycle until it is removed again in
        // onDestroy.
        getLifecycle().addObserver(viewModel);

        searchGenre.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Text typed before the first data emission is not applied, and a newly built
                // adapter starts unfiltered.
                if (adapter != null) {
                    adapter.filter(editable.toString());
                }
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        getLifecycle().removeObserver(viewModel);
    }

    @Override
    protected void loadData() {
    }

    private void setAdapter(List<? extends MyGenre> data) {
        allGenres  = (List<MyGenre>) data;
        getGrid().setLayoutManager(new LinearLayoutManager(this));
        adapter = new GenresAdapter(allGenres, item -> {
        });
        getGrid().setAdapter(adapter);
        getGrid().setVisibility(View.VISIBLE);
    }

    @Override
    public void finish() {
        if (adapter != null) {
            final List<String> selectedGenres = adapter.getSelectedGenres();
            if (selectedGenres.size() < MIN_SELECTED_GENRES_COUNT) {
                new AlertDialog.Builder(this, R.style.MyAlertDialogTheme)
                        .setTitle(getString(R.string.setuservip_title))
                        .setMessage(getString(R.string.setuservip_message))
                        .setPositiveButton(R.string.ok, (dialog, which) -> {
                        })
                        .create()
                        .show();
            } else {
                // The cached music row JSON is cleared only if the user tapped any genre, so an
                // untouched list keeps the cache; toggling a genre on and back off still counts as
                // a tap.
                if (adapter.isDirty()) {
                    LocalPreferences.clear("MUSIC_ROW_RESULT_JSON");
                }
                showProgresIndicatorVisibility(true);
                // Selected ids are sent as one comma-joined string together with the stored user
                // id, e.g. ids 4, 9 and 12 become "4,9,12".
                viewModel.setUserVip(LocalPreferences.getString("userID"), TextUtils.join(",", selectedGenres));
            }
        }
    }

    @Override
    public int getSpanSize() {
        return SPAN_SIZE;
    }

}
