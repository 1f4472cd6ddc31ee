/*
 * Persists a "continue listening" music row as JSON in local preferences under one key.
 * setContinueListeningResult reads the current row through getContinueListeningResult, moves the
 * given item to the front, trims the list to ten and writes the row back. Reading and writing both
 * build a Gson with MusicRowItemAdapter registered for MusicRowItem, so items saved by one side
 * parse on the other. When nothing is stored yet, the getter builds a fresh empty row instead.
 */
package com.elrirel.util;

import android.text.TextUtils;

import com.elrirel.ElriRelApplication;
import com.elrirel.R;
import com.elrirel.model.response.musicrow.MusicRowItem;
import com.elrirel.model.response.musicrow.Musicrow;
import com.elrirel.ui.main.music.mixes.MusicRowItemAdapter;
import com.elrirel.ui.main.music.mixes.Result;
import com.elrirel.util.preferences.LocalPreferences;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class ContinueListeningUtils {
    public static void setContinueListeningResult(final MusicRowItem musicRowItem) {
        // A null item returns before anything is read or written, so the stored row stays as it
        // was.
        if (musicRowItem == null) {
            return;
        }

        final Result existResult = getContinueListeningResult();
        // Removes earlier entries with the same getItemId so the item is listed only once. Null
        // entries, and entries whose id lookup throws, are kept.
        existResult.getList().removeIf(item -> {
            if (item == null) {
                return false;
            }

            try {
                return item.getItemId() == musicRowItem.getItemId();
            } catch (Exception e) {
                return false;
            }
        });

        // Index 0 keeps the most recent item first, which is why the trim below removes from the
        // tail.
        existResult.getList().add(0, musicRowItem);

        // Example: 11 entries after the insert give exceedRootCount 1, so the oldest entry is
        // dropped and ten remain.
        int exceedRootCount = existResult.getList().size() - 10;
        if (exceedRootCount > 0) {
            for (int i = 0; i < exceedRootCount; i++) {
                existResult.getList().remove(existResult.getList().size() - 1);
            }
        }

        // This adapter registration must stay in step with the one in getContinueListeningResult
        // so saved JSON reads back the same way.
        final GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.registerTypeAdapter(MusicRowItem.class, new MusicRowItemAdapter());
        LocalPreferences.set("MUSIC_CONTINUE_LISTENING_RESULT_JSON", gsonBuilder.create().toJson(existResult));
    }

    public static Result getContinueListeningResult() {
        final String resultString = LocalPreferences.getString("MUSIC_CONTINUE_LISTENING_RESULT_JSON");
        Timber.tag("list4MixesResult").v("resultString ==> %s", resultString);
        if (!TextUtils.isEmpty(resultString)) {
            final GsonBuilder gsonBuilder = new GsonBuilder();
            gsonBuilder.registerTypeAdapter(MusicRowItem.class, new MusicRowItemAdapter());
            return gsonBuilder.create().fromJson(resultString, Result.class);
        } else {
            // Default row built from the localized continue-listening title and the literals
            // "Basic" and "continue_listening", with empty lists.
            return new Result(
                    new Musicrow(
                            "",
                            0,
                            0,
                            0,
                            ElriRelApplication.Instance().getString(R.string.continue_listening),
                            "Basic",
                            "continue_listening",
                            "",
                            0,
                            new ArrayList<>(),
                            "",
                            "",
                            "",
                            ""
                    ),
                    new ArrayList<>(),
                    null
            );
        }
    }
}
