/*
 * Prepares a shuffled playlist of mixes for one genre. It refreshes that genre's mixes when stale
 * or absent, reads their ids, shuffles them and posts a sticky MixPreparedEvent that names the
 * first id as the start. On cancel it clears progress and posts the failure instead.
 */
package com.elrirel.ui.genres.task;

import com.elrirel.ElriRelApplication;
import com.elrirel.base.jobs.BaseRequirePremiumJob;
import com.elrirel.mixes.event.MixPreparedEvent;
import com.elrirel.model.tables.Genre;
import com.elrirel.persistence.ElriRelDB;
import com.elrirel.service.ElriRelData;
import com.elrirel.ui.login.event.ProgressEvent;
import com.elrirel.util.Util;
import com.elrirel.util.preferences.LocalPreferences;
import com.google.common.collect.Lists;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PrepareGenreMixJob extends BaseRequirePremiumJob {

    private final String genreId;

    public PrepareGenreMixJob(String id) {
        genreId = id;
    }

    public boolean onRunRun() throws Throwable {

        // Read before the refresh; a missing row yields an empty title and a null player image in
        // the event.
        Genre genre = ElriRelDB.genre().getGenreById(this.genreId);

        downloadGenreMix(this.genreId);

        List<String> mixId = Lists.newArrayList(ElriRelDB.mix().getMixIdSetByGenre(genreId));
        Collections.shuffle(mixId);

        // Sticky, so a subscriber that registers after this post still receives the latest
        // prepared mix; the start id is null when no mixes exist.
        EventBus.getDefault().postSticky(new MixPreparedEvent(1, genreId, genre == null? "" : genre.getTitle(), mixId, mixId.isEmpty() ? null : mixId.get(0),
                genre != null ? genre.getPlayerImage() : null));

        return !mixId.isEmpty();
    }

    @Override
    protected void onCancel(int cancelReason, Throwable throwable) {
        super.onCancel(cancelReason, throwable);

        EventBus.getDefault().post(new ProgressEvent(null,null));
        EventBus.getDefault().post(new MixPreparedEvent(1, genreId, throwable));
    }

    public static void downloadGenreMix(String genreId) throws IOException {
        ElriRelData dataHelper = ElriRelApplication.Instance().getDataHelper();
        // The key includes the genre id, so each genre keeps its own refresh time.
        long timestamp = LocalPreferences.getLong("downloadedGenreMixAt:" + genreId, 0);
        int mixCount = ElriRelDB.mix().getMixCountByGenre(genreId);

        if ((Util.hasBeenTwelveHoursSince(timestamp)) || mixCount == 0) {
            dataHelper.prepareMixesByGenre(genreId);
        }
    }

    @Override
    protected Integer getErrorMessage() {
        return null;
    }

}
