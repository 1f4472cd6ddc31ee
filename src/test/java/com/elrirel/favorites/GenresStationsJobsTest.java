/*
 * Runs the genre list, station list and genre mix jobs through the application's job manager and
 * collects the events they post on the default EventBus into a registered subscriber. The test
 * clears sticky events and registers the subscriber before queuing any job, so each result comes
 * from this run. It then compares event contents with counts stored in the database, and
 * unregisters at the end.
 */
package com.elrirel.favorites;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.elrirel.ElriRelApplication;
import com.elrirel.login.Flow;
import com.elrirel.music.Host;
import com.elrirel.persistence.ElriRelDB;
import com.elrirel.ui.genres.event.GenreListLoadedEvent;
import com.elrirel.ui.genres.task.LoadGenreListJob;
import com.elrirel.ui.genres.task.PrepareGenreMixJob;
import com.elrirel.ui.stations.event.StationListLoadedEvent;
import com.elrirel.ui.stations.task.LoadStationListJob;
import com.elrirel.mixes.event.MixPreparedEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class GenresStationsJobsTest extends Flow.Case {

    /** Collects the jobs' results as the screens that queue them receive them. */
    public static class Results {
        /**
         * The fields are volatile because the jobs post from background threads, and EventBus
         * delivers on the posting thread by default, while the test thread polls the fields.
         */
        volatile GenreListLoadedEvent genres;
        volatile StationListLoadedEvent stations;
        volatile MixPreparedEvent genreMix;

        @Subscribe
        public void onGenres(GenreListLoadedEvent event) {
            genres = event;
        }

        @Subscribe
        public void onStations(StationListLoadedEvent event) {
            stations = event;
        }

        /**
         * A sticky subscriber gets the last sticky MixPreparedEvent as soon as it registers, which
         * is why sticky events are removed before registration.
         */
        @Subscribe(sticky = true)
        public void onGenreMix(MixPreparedEvent event) {
            genreMix = event;
        }
    }

    @Test
    public void genreAndStationJobsLoadStoreAndPrepareAGenre() throws Throwable {
        Host.login();
        EventBus.getDefault().removeAllStickyEvents();
        Results results = new Results();
        // Registering before the jobs are queued means no result event can be posted before a
        // subscriber exists.
        EventBus.getDefault().register(results);
        ElriRelApplication.getJobManager().addJobInBackground(new LoadGenreListJob(0));
        ElriRelApplication.getJobManager().addJobInBackground(new LoadStationListJob());
        assertTrue(Host.waitFor(() -> results.genres != null && results.stations != null));

        assertEquals("every catalogue genre stored", 11, ElriRelDB.genre().getCount());
        int listed = 0;
        // Sums the genres listed under every section.
        for (java.util.List<?> section : results.genres.getListChildData().values()) {
            listed += section.size();
        }
        // Headers that carry an element stand for a genre themselves. If 9 genres sit in sections
        // and 2 headers carry one, 9 + 2 = 11 matches the stored count.
        int wide = (int) results.genres.getListDataHeaders().stream().filter(h -> h.element != null).count();
        assertEquals("every stored genre in a section or as a wide header", 11, listed + wide);
        // All stations fall in one section, Activities, which holds three.
        assertEquals("the stations grouped by their section", 1, results.stations.getListDataHeaders().size());
        assertEquals(3, results.stations.getListChildData().get("Activities").size());

        // Test-only: the store answers that this account owns the subscription (genre mixes need it)
        ElriRelApplication.Instance().getDataHelper().setLocalSubscriptionEnabled();
        ElriRelApplication.getJobManager().addJobInBackground(new PrepareGenreMixJob("1"));
        // Genre 1 is expected to be prepared as the mix titled House.
        assertTrue(Host.waitFor(() -> results.genreMix != null));
        assertEquals("House", results.genreMix.getTitle());
        Set<String> house = new HashSet<>(results.genreMix.getMixIdList());
        assertTrue(house.containsAll(Set.of("101", "102", "103")));
        // The HashSet drops repeated ids, so the distinct mix ids prepared for genre 1 must equal
        // the number of mixes stored for that genre.
        assertEquals(house.size(), ElriRelDB.mix().getMixCountByGenre("1"));
        // The default bus outlives this test, so the subscriber is removed to keep it from
        // collecting events posted by later tests.
        EventBus.getDefault().unregister(results);
    }
}
