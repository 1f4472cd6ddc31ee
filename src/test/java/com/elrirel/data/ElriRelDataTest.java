package com.elrirel.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.elrirel.ElriRelApplication;
import com.elrirel.StandIns;
import com.elrirel.util.Constants;
import com.elrirel.model.FavoriteType;
import com.elrirel.model.tables.Genre;
import com.elrirel.persistence.ElriRelDB;
import com.elrirel.service.ElriRelData;
import com.elrirel.ui.favorites.task.LoadFavoritesJob;
import com.elrirel.ui.login.event.UserLoginEvent;
import com.elrirel.ui.login.task.EmailLoginJob;
import com.elrirel.ui.main.strength.GetProgramDetailsJob;
import com.elrirel.util.AeSimpleMD5;
import com.elrirel.util.preferences.LocalPreferences;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

/** ElriRelData, as the application hands it out, against the REST stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ElriRelDataTest {

    private ElriRelData data;

    @BeforeClass
    public static void standIns() throws Exception {
        StandIns.start();
        // Another test class in this JVM may have loaded Constants first; point it at the stand-in as EndpointActivity would.
        Constants.API_URL = System.getProperty("elrirel.api.url");
    }

    @Before
    public void setUp() {
        data = ElriRelApplication.Instance().getDataHelper();
    }

    /** The e-mail login job, with the credentials SigninActivity stores; the session it keeps signs later calls. */
    private static UserLoginEvent login(String password) throws Throwable {
        LocalPreferences.set("email", "demo@elrirel.example");
        LocalPreferences.set("password", AeSimpleMD5.MD5(password));
        return new EmailLoginJob(ElriRelApplication.Instance()).getUserLoginEvent();
    }

    @Test
    public void loginWithRightAndWrongPassword() throws Throwable {
        UserLoginEvent wrong = login("wrong-password");
        assertFalse(wrong.isSuccess());
        assertEquals("Invalid credentials. Please login again.", wrong.getMessage());
        assertFalse(LocalPreferences.isLoggedIn());
        assertEquals("", LocalPreferences.getString("password", ""));

        UserLoginEvent right = login("demo1234");
        assertTrue(right.getMessage(), right.isSuccess());
        assertTrue(LocalPreferences.isLoggedIn());
        assertFalse(LocalPreferences.getString("token", "").isEmpty());
        assertFalse(LocalPreferences.getString("userID", "").isEmpty());
        assertFalse("the stand-in's account is never paid", LocalPreferences.isPremium());
        assertTrue(data.getAccountInfo().execute().isSuccessful());
    }

    /** A notification's interrupt URL on another host is called without the session's token and user id. */
    @Test
    public void interruptOnAnotherHostGetsNoSession() throws Throwable {
        assertTrue(login("demo1234").isSuccess());
        List<String> sessions = new CopyOnWriteArrayList<>();
        HttpServer other = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        other.createContext("/", exchange -> {
            sessions.add(exchange.getRequestHeaders().getFirst("X-Token") + " " + exchange.getRequestHeaders().getFirst("X-User-Id"));
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        other.start();
        try {
            data.interrupt("http://localhost:" + other.getAddress().getPort() + "/listen");
        } finally {
            other.stop(0);
        }
        assertEquals(Collections.singletonList("null null"), sessions);
    }

    /** The genre list the genre screens load: stored in the local database in the server's order. */
    @Test
    public void genresCatalogueIsStored() throws IOException {
        data.prepareGenres();
        List<Genre> genres = ElriRelApplication.getDaoSession().getGenreDao().loadAll();
        assertEquals(11, genres.size());
        assertNotNull(ElriRelApplication.getDaoSession().getGenreDao().load("1"));
        assertEquals("House", ElriRelApplication.getDaoSession().getGenreDao().load("1").getTitle());
        assertTrue(LocalPreferences.getLong("downloadedGenresAt", 0L) > 0);
    }

    /** Favoriting a mix on the server and reloading favorites (as FitRepository.setFavorite does), then undoing it. */
    @Test
    public void favoritesRoundTrip() throws Throwable {
        assertTrue(login("demo1234").isSuccess());

        data.toggleFavorite(FavoriteType.MIX, "102", true);
        LoadFavoritesJob.downloadFavorites(true);
        assertTrue(ElriRelDB.favoritesDAO().isFavoriteMix("102"));
        assertEquals("House Tempo Vol. 2", ElriRelDB.favoritesDAO().getFavMixById("102").getTitle());

        data.toggleFavorite(FavoriteType.DJ, "306", true);
        data.toggleFavorite(FavoriteType.MIX, "102", false);
        LoadFavoritesJob.downloadFavorites(true);
        assertFalse(ElriRelDB.favoritesDAO().isFavoriteMix("102"));
        assertEquals("DJ Sol", ElriRelDB.favoritesDAO().getDjList().get(0).getName());
        data.toggleFavorite(FavoriteType.DJ, "306", false);
    }

    /** A phone set to Turkish still names the favorite's type as the server knows it ("mix", not a dotless "m\u0131x"). */
    @Test
    public void favoriteMadeUnderATurkishLocaleIsKept() throws Throwable {
        assertTrue(login("demo1234").isSuccess());
        Locale locale = Locale.getDefault();
        Locale.setDefault(new Locale("tr", "TR"));
        try {
            data.toggleFavorite(FavoriteType.MIX, "102", true);
            LoadFavoritesJob.downloadFavorites(true);
            assertTrue(ElriRelDB.favoritesDAO().isFavoriteMix("102"));
            data.toggleFavorite(FavoriteType.MIX, "102", false);
        } finally {
            Locale.setDefault(locale);
        }
    }

    /** Error answers: an HTTP error is an IOException for the jobs; a "success": false answer carries its reason. */
    @Test
    public void errorAnswersReachTheCaller() throws Throwable {
        try {
            data.getAllFavorites();
            fail("favorites without a session must fail");
        } catch (IOException expected) {
            assertTrue(expected.getMessage(), expected.getMessage().contains("401"));
        }
        try {
            new GetProgramDetailsJob(999).download();
            fail("an unknown program must fail");
        } catch (IOException expected) {
            assertEquals("No such program.", expected.getMessage());
        }
        // Server unreachable (EndpointActivity switched to a dead address): an IOException, the stored catalogue stays.
        data.prepareGenres();
        String url = Constants.API_URL;
        Constants.API_URL = "http://127.0.0.1:" + closedPort() + "/";
        try {
            data.prepareGenres();
            fail("an unreachable server must fail");
        } catch (IOException expected) {
            assertEquals(11, ElriRelApplication.getDaoSession().getGenreDao().count());
        } finally {
            Constants.API_URL = url;
        }
    }

    private static int closedPort() throws IOException {
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        }
    }
}
