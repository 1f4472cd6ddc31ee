package com.elrirel.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.elrirel.ElriRelApplication;
import com.elrirel.StandIns;
import com.elrirel.util.Constants;
import com.elrirel.model.response.GetFavoritesResponse;
import com.elrirel.model.response.workout.Workout;
import com.elrirel.model.tables.DJ;
import com.elrirel.model.tables.FavoriteMix;
import com.elrirel.model.tables.Genre;
import com.elrirel.model.tables.Mix;
import com.elrirel.model.tables.ProgramWeeklyWorkout;
import com.elrirel.model.tables.SectionMix;
import com.elrirel.model.tables.ProgramWeeklyWorkoutDao;
import com.elrirel.model.tables.Tracklist;
import com.elrirel.model.tables.WeeklyWorkout;
import com.elrirel.model.tables.WeeklyWorkoutWorkouts;
import com.elrirel.persistence.ElriRelDB;
import com.elrirel.persistence.FavoritesDAO;
import com.elrirel.ui.dj.event.DJListLoadedEvent;
import com.elrirel.ui.dj.task.LoadDJListJob;
import com.elrirel.ui.main.strength.GetProgramDetailsJob;
import com.elrirel.ui.main.strength.GetProgramsJob;
import com.elrirel.util.preferences.LocalPreferences;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.eventbus.Subscribe;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;

/** The greenDAO tables on Robolectric's SQLite, through the persistence DAOs as the app calls them. */
@RunWith(RobolectricTestRunner.class)
public class PersistenceTest {

    @BeforeClass
    public static void standIns() throws Exception {
        StandIns.start();
        // Another test class in this JVM may have loaded Constants first; point it at the stand-in as EndpointActivity would.
        Constants.API_URL = System.getProperty("elrirel.api.url");
    }

    /** With the genres loaded, ElriRelData.prepareMix stores the server's mix through MixesDAO; it reads back whole. */
    @Test
    public void mixFromServerResponseReadsBackThroughMixesDAO() throws IOException {
        ElriRelApplication.Instance().getDataHelper().prepareGenres();
        ElriRelApplication.Instance().getDataHelper().prepareMix("101");

        Mix mix = ElriRelDB.mix().getMix("101");
        assertNotNull(mix);
        assertEquals("House Ignite Vol. 1", mix.getTitle());
        assertEquals("DJ Nova", mix.getDj().getName());
        assertEquals("House", mix.getGenreList().get(0).getTitle());
        List<Tracklist> tracks = mix.getTracklists();
        assertEquals(5, tracks.size());
        // 20-minute mix, tracks start every 4 minutes: each lasts until the next start, the last until the end.
        for (Tracklist track : tracks) {
            assertEquals(240, track.getTrackLength());
        }
        assertEquals(1, ElriRelDB.mix().getMixesByDJ("301").size());
        assertEquals("House", ElriRelDB.mix().getMixesByDJ("301").get(0).getSectionName());
    }

    /** A favorites answer stored through FavoritesDAO lists its mixes and DJs; a refresh keeps local downloads, and drops a mix the answer no longer has. */
    @Test
    public void favoritesStoredAndListed() {
        FavoritesDAO favorites = ElriRelDB.favoritesDAO();
        favorites.addToDatabase(new Gson().fromJson(favoritesJson(true), GetFavoritesResponse.class));

        assertTrue(favorites.isFavoriteMix("101"));
        assertTrue(favorites.isFavoriteMix("104"));
        assertEquals(2, favorites.getMixCount());
        assertEquals("DJ Nova", favorites.getDjList().get(0).getName());
        FavoritesDAO.ResultFavorite byGenre = favorites.getFavoriteMixesByGenre();
        assertEquals(2, byGenre.getHeaders().size());
        assertEquals(1, byGenre.getData().get("House").size());
        FavoriteMix stored = favorites.getFavMixById("104");
        assertEquals("Hip Hop Surge Vol. 1", stored.getTitle());
        assertNotNull("the favorite's mix is stored too", ElriRelDB.mix().getMix("104"));

        stored.setLocalPath("/sdcard/104.mp3");
        favorites.updateFavmix(stored);
        favorites.addToDatabase(new Gson().fromJson(favoritesJson(true), GetFavoritesResponse.class));
        assertEquals("a refresh keeps the downloaded file", "/sdcard/104.mp3", favorites.getFavMixById("104").getLocalPath());
        assertEquals(1, favorites.getFavoriteMixesDownloaded().size());

        favorites.addToDatabase(new Gson().fromJson(favoritesJson(false), GetFavoritesResponse.class));
        assertTrue(favorites.isFavoriteMix("101"));
        assertFalse(favorites.isFavoriteMix("104"));
        assertEquals(1, favorites.getMixCount());
    }

    /** The updated app starts on a database of an older schema version, without a later column: the rows stay. */
    @Test
    public void schemaUpgradeKeepsTheStoredRows() {
        FavoritesDAO favorites = ElriRelDB.favoritesDAO();
        favorites.addToDatabase(new Gson().fromJson(favoritesJson(true), GetFavoritesResponse.class));
        FavoriteMix stored = favorites.getFavMixById("104");
        stored.setLocalPath("/sdcard/104.mp3");
        favorites.updateFavmix(stored);
        Database db = ElriRelApplication.getDaoSession().getDatabase();
        db.execSQL("ALTER TABLE \"favorite_mixes\" DROP COLUMN \"max_bpm\"");
        db.execSQL("PRAGMA user_version = 1");
        db.close();

        ElriRelApplication.Instance().onCreate();
        assertEquals("/sdcard/104.mp3", ElriRelDB.favoritesDAO().getFavMixById("104").getLocalPath());
        assertEquals(2, ElriRelDB.favoritesDAO().getMixCount());
    }

    /** GetProgramsJob stores the programs and their coaches; GetProgramDetailsJob stores one program; its weekly workouts load, as the job reads them, with their workouts. */
    @Test
    public void programWeeklyWorkoutsLoadWithTheirWorkouts() throws IOException {
        new GetProgramsJob(false).download();
        assertEquals(2, ElriRelDB.programs().getAll().size());
        assertEquals("Leo Brandt", ElriRelApplication.getDaoSession().getCoachDao().load(502L).getName());
        // The screen opened twice: the second download replaces the first one's rows.
        new GetProgramDetailsJob(901).download();
        new GetProgramDetailsJob(901).download();

        assertEquals("Couch to 5K", ElriRelDB.programs().getById(901).getName());
        List<ProgramWeeklyWorkout> weeks = ElriRelApplication.getDaoSession().getProgramWeeklyWorkoutDao().queryBuilder()
                .where(ProgramWeeklyWorkoutDao.Properties.ProgramId.eq(901L)).list();
        assertEquals(2, weeks.size());
        WeeklyWorkout week1 = weeks.get(0).getWeeklyWorkout();
        assertEquals(1, week1.getWeek());
        List<WeeklyWorkoutWorkouts> workouts = week1.getWeeklyWorkoutWorkouts();
        assertEquals(1, workouts.size());
        assertEquals("Easy 5K", workouts.get(0).getWorkout().getName());
        assertEquals("Interval Run", weeks.get(1).getWeeklyWorkout().getWeeklyWorkoutWorkouts().get(0).getWorkout().getName());
    }

    /** A modality's workouts stored again after the server took a mix out of one: that workout no longer lists it. */
    @Test
    public void workoutStoredAgainWithoutAMixNoLongerListsIt() throws IOException {
        List<Workout> workouts = ElriRelApplication.Instance().getDataHelper().getFitService()
                .getWorkoutsByModality(1).execute().body().getWorkouts();
        ElriRelDB.workouts().addToDatabase(workouts, null, true);
        // 601 "Easy 5K" comes first, with mixes 101 and 102.
        workouts.get(0).getMixes().remove(1);
        ElriRelDB.workouts().addToDatabase(workouts, null, true);

        assertEquals(1, ElriRelDB.workouts().getWorkoutById(601L).getMixes().size());
    }

    /** A mix's data stored again with a shorter series reads back as the new series only. */
    @Test
    public void mixDataStoredAgainReadsBackTheNewSeries() {
        ElriRelDB.mix().setMixData("101", new int[]{120, 124, 128});
        ElriRelDB.mix().setMixData("101", new int[]{130, 132});

        assertEquals(Arrays.asList(130, 132), ElriRelDB.mix().getMixDataByMixId("101"));
    }

    /** Storing mixes: explicit ones are dropped when the account hides them, ones without a thumbnail are skipped, and
     *  a DJ's mixes without a genre come last under "Unsorted". */
    @Test
    public void mixStoringRules() throws IOException {
        ElriRelApplication.Instance().getDataHelper().prepareGenres();
        LocalPreferences.set("settings.explicit", false);
        ElriRelApplication.Instance().getDataHelper().prepareMixesByDJ("304");
        assertNotNull(ElriRelDB.mix().getMix("104"));
        assertNull("explicit mix 105 is not kept", ElriRelDB.mix().getMix("105"));

        LocalPreferences.set("settings.explicit", true);
        ElriRelDB.mix().addToDatabase(Arrays.asList(
                new Gson().fromJson("{\"id\":\"900\",\"title\":\"No genre\",\"dj_id\":\"304\",\"thumbnail\":\"t.jpg\",\"length\":\"00:10:00\"}",
                        com.elrirel.model.response.Mix.class),
                new Gson().fromJson("{\"id\":\"901\",\"title\":\"No thumbnail\",\"dj_id\":\"304\",\"thumbnail\":\"\"}",
                        com.elrirel.model.response.Mix.class)));
        assertNull(ElriRelDB.mix().getMix("901"));
        List<SectionMix> sections = ElriRelDB.mix().getMixesByDJ("304");
        assertEquals(2, sections.size());
        assertEquals("Hip Hop", sections.get(0).getSectionName());
        assertEquals(2, sections.get(0).getMixes().size());
        assertEquals("Unsorted", sections.get(1).getSectionName());
        assertEquals("900", sections.get(1).getMixes().get(0).getId());
    }

    /** LoadDJListJob: the DJ list downloads into the DJ tables and comes back one section per genre and the spotlight's "Popular", without trainers. */
    @Test
    public void djListBySections() throws Throwable {
        EventBus.getDefault().register(this);
        try {
            new LoadDJListJob(false).onRunRun();
        } finally {
            EventBus.getDefault().unregister(this);
        }
        assertEquals(14, ElriRelDB.dj().getCount());
        assertEquals("Coach Maya", ElriRelDB.dj().getDJ("303").getName());
        assertNotNull(djList);
        assertEquals(7, djList.getListDataHeaders().size());
        int djs = 0;
        for (List<DJ> section : djList.getListChildData().values()) {
            for (DJ dj : section) {
                assertEquals("trainers are left out", "0", dj.getTrainer());
                djs++;
            }
        }
        assertEquals(8, djs);
    }

    private DJListLoadedEvent djList;

    @Subscribe
    public void onDjList(DJListLoadedEvent event) {
        djList = event;
    }

    /** A wide genre stored through GenreDAO shows its wide picture, and keeps its own image for when it is no longer wide. */
    @Test
    public void wideGenreKeepsItsOwnImage() {
        ElriRelDB.genre().addToDatabase(Arrays.asList(new Gson().fromJson(
                "{\"id\":\"90\",\"title\":\"Wide\",\"aspect_ratio\":\"wide\",\"image\":\"img/90.jpg\",\"image_wide_url\":\"img/90_wide.jpg\"}",
                com.elrirel.model.response.Genre.class)).iterator());
        // as at a later start: the genre comes from its stored row
        ElriRelApplication.getDaoSession().getGenreDao().detachAll();

        Genre genre = ElriRelDB.genre().getGenreById("90");
        assertEquals("img/90_wide.jpg", genre.getImage());
        genre.setAspectRatio("1:1");
        assertEquals("img/90.jpg", genre.getImage());
    }

    /** Queries with no rows: null for a missing key, empty lists and no sections, as the callers test for. */
    @Test
    public void queriesWithNoRows() {
        assertNull(ElriRelDB.mix().getMix("999"));
        assertTrue(ElriRelDB.mix().getMixesByDJ("999").isEmpty());
        assertTrue(ElriRelDB.mix().getMixDataByMixId("999").isEmpty());
        assertEquals(0, ElriRelDB.mix().getCountByDJ("999"));
        FavoritesDAO favorites = ElriRelDB.favoritesDAO();
        assertFalse(favorites.isFavoriteMix(null));
        assertTrue(favorites.getFavoriteMixesAll().getHeaders().isEmpty());
        assertTrue(favorites.getFavoriteMixesByBpm().getHeaders().isEmpty());
        assertTrue(favorites.favoriteMixesAndDjsAZ(20, 0).getData().isEmpty());
        assertNull(ElriRelDB.programs().getById(999));
        assertTrue(ElriRelDB.programs().getAll().isEmpty());
    }

    private static String favoritesJson(boolean withHipHop) {
        String mix101 = "{\"id\":\"101\",\"favorite_id\":\"5\",\"title\":\"House Ignite Vol. 1\",\"thumbnail\":\"http://127.0.0.1/t.jpg\","
                + "\"bpm\":120,\"enable\":1,\"length\":\"00:20:00\",\"dj_id\":\"301\",\"Dj\":{\"id\":\"301\",\"name\":\"DJ Nova\"},\"Tags\":[\"house\"]}";
        String mix104 = "{\"id\":\"104\",\"favorite_id\":\"6\",\"title\":\"Hip Hop Surge Vol. 1\",\"thumbnail\":\"http://127.0.0.1/t.jpg\","
                + "\"bpm\":95,\"enable\":1,\"length\":\"00:20:00\",\"dj_id\":\"304\",\"Dj\":{\"id\":\"304\",\"name\":\"MC Flow\"},\"Tags\":[]}";
        return "{\"success\":true,\"mixes\":[{\"id\":\"1\",\"title\":\"House\",\"mixes\":[" + mix101 + "]}"
                + (withHipHop ? ",{\"id\":\"2\",\"title\":\"Hip Hop\",\"mixes\":[" + mix104 + "]}" : "") + "],"
                + "\"djs\":[{\"id\":\"1\",\"title\":\"House\",\"djs\":[{\"id\":\"301\",\"name\":\"DJ Nova\",\"description\":\"d\",\"thumbnail\":\"t\"}]}]}";
    }
}
