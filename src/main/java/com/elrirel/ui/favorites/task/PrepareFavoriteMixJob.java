/*
 * Builds a play order from every favorite mix. Any mix not yet in the local database is fetched
 * and cached first. The list is then shuffled, the chosen mix is put first, and the result is
 * posted as a sticky MixPreparedEvent between two progress events.
 */
package com.elrirel.ui.favorites.task;

import android.content.Context;

import com.elrirel.ElriRelApplication;
import com.elrirel.R;
import com.elrirel.base.jobs.BaseRequirePremiumJob;
import com.elrirel.mixes.event.MixPreparedEvent;
import com.elrirel.model.response.Mix;
import com.elrirel.persistence.ElriRelDB;
import com.elrirel.service.ElriRelData;
import com.elrirel.ui.login.event.ProgressEvent;
import com.google.common.collect.Lists;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Handles loading favorites
 */
public class PrepareFavoriteMixJob extends BaseRequirePremiumJob {
    private final Context context;
    private final String mixId;
    /**
     * Read when the job is constructed, not when it runs.
     */
    private int playerMode;

    public PrepareFavoriteMixJob(Context context, String mixId) {
        this.context = context;
        this.mixId = mixId;
        this.playerMode = ElriRelApplication.getPlayerMode();
    }

    @Override
    public boolean onRunRun() throws Throwable {
        EventBus.getDefault().post(new ProgressEvent(R.string.msgBuildingFavoriteMix, R.string.msgRetreivingTrackList, true));

        // Copied into a new ArrayList so the shuffle, remove and insert below can change it.
        List<String> mixIds = Lists.newArrayList(ElriRelDB.favoritesDAO().getFavoriteMixIdSet());

        //Load the mixes
        ElriRelData dataHelper = ElriRelApplication.Instance().getDataHelper();
        for (String mixId : mixIds) {
            // mixId here is the loop variable, not the field; only mixes missing locally are
            // fetched, one request each.
            if (ElriRelDB.mix().getMix(mixId) == null) {
                Mix mix = dataHelper.getMix(mixId).getMix();
                ElriRelDB.mix().addToDatabase(Arrays.asList(mix));
            }
        }

        Collections.shuffle(mixIds);
        //Move the selected mix to the front of the list
        List<String> mixIdList = mixIds;
        // remove drops the chosen id if present and add puts it at index 0, so it appears once:
        // shuffled [c, a, b] with b chosen becomes [b, c, a].
        mixIdList.remove(mixId);
        mixIdList.add(0, mixId);

        EventBus.getDefault().postSticky(new MixPreparedEvent(4, "favorites", context.getString(R.string.mix_favorites), mixIdList, mixId, null));

        EventBus.getDefault().post(new ProgressEvent(null, null));
        return !mixIds.isEmpty();
    }

    @Override
    protected Integer getErrorMessage() {
        return null;
    }
}
