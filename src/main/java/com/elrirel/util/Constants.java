package com.elrirel.util;

/**
 * App-wide settings and build switches.
 *
 * The service endpoints are settings, not fixed hosts: each is read once from a JVM system property,
 * else from an environment variable, else its default (this machine). API_URL can also be changed at
 * run time by the developer endpoint screen (service.EndpointActivity).
 */
public class Constants {

    /**
     * Base URL of the REST service. Property "elrirel.api.url", environment ELRIREL_API_URL; default
     * the local stand-in on port 8089.
     */
    public static String API_URL = setting("elrirel.api.url", "ELRIREL_API_URL", "http://127.0.0.1:8089/");

    /**
     * Host of the Algolia search and insights service. Property "elrirel.algolia.host", environment
     * ELRIREL_ALGOLIA_HOST; default this machine.
     */
    public static String ALGOLIA_HOST = setting("elrirel.algolia.host", "ELRIREL_ALGOLIA_HOST", "127.0.0.1");

    /** Port of the Algolia service. Property "elrirel.algolia.port", environment ELRIREL_ALGOLIA_PORT. */
    public static int ALGOLIA_PORT = Integer.parseInt(setting("elrirel.algolia.port", "ELRIREL_ALGOLIA_PORT", "8090"));

    /** "http" or "https". Property "elrirel.algolia.protocol", environment ELRIREL_ALGOLIA_PROTOCOL. */
    public static String ALGOLIA_PROTOCOL = setting("elrirel.algolia.protocol", "ELRIREL_ALGOLIA_PROTOCOL", "http");

    /** versionName of the installed app; filled in when the application starts. */
    public static String APP_VERSION = "";

    /**
     * Density bucket of the screen (mdpi, hdpi, xhdpi, xxhdpi, xxxhdpi), used in image URLs; filled in
     * when the application starts.
     */
    public static String DENSITY = "xhdpi";

    /** The client this build is made for. */
    public static final String CLIENT_GOLD = "elrirel";
    public static final String CLIENT_ELRIREL = "elrirel";

    /** Prefixes of the preference keys that hold when each cached list was last downloaded. */
    public static final String[] DOWNLOAD_TIMERS = {
            "downloadedAllFavoritessAt",
            "downloadedBPMGenresAt",
            "downloadedBPMMixAt",
            "downloadedCoachesAt",
            "downloadedDJMixAt:",
            "downloadedDJsAt",
            "downloadedFeatueedAt",
            "downloadedGenreMixAt:",
            "downloadedGenresAt",
            "downloadedMixDetailsAt:",
            "downloadedModalitiesAt",
            "downloadedMusicRowsAt",
            "downloadedPartnerProgramDetailsAt",
            "downloadedPartnerProgramsAt",
            "downloadedPersonalTabAt",
            "downloadedSearchRowsAt",
            "downloadedStationsAt",
            "downloadedStrengthWorkoutAt",
            "downloadedStrengthsAt",
            "downloadedTrainersAt",
            "downloadedWirkoutCategoriesAt",
            "downloadedWorkoutAt",
            "downloadedWorkoutByCategoryAt",
    };

    /** Twitter OAuth 1.0a client: the app's consumer credentials and the tokens of the current sign-in. */
    public static final TwitterOAuthConsumer consumer =
            new TwitterOAuthConsumer("YOUR_TWITTER_CONSUMER_KEY", "YOUR_TWITTER_CONSUMER_SECRET");
    public static final TwitterOAuthProvider provider = new TwitterOAuthProvider();

    private static String setting(String property, String environment, String defaultValue) {
        String value = System.getProperty(property);
        if (value == null || value.isEmpty()) {
            value = System.getenv(environment);
        }
        return value == null || value.isEmpty() ? defaultValue : value;
    }
}
