/*
 * Records app analytics by sending each event to several SDKs: Firebase Analytics, AppsFlyer, the
 * Facebook app events logger, Crashlytics breadcrumbs and, for some events, Leanplum. Public
 * methods turn a screen view, selection, login or purchase into a category, action, label and
 * number. They pass these to one of five private helpers, which differ in which SDKs they reach
 * and which extra parameters they attach. All five helpers end in google(), which writes a
 * Crashlytics line and a Firebase event named after the sanitized category. No per-call state is
 * kept, and each SDK is fetched through its singleton and the application instance on every call.
 */
package com.elrirel.util;

import android.os.Bundle;
import android.text.TextUtils;

import com.appsflyer.AFInAppEventParameterName;
import com.appsflyer.AFInAppEventType;
import com.appsflyer.AppsFlyerLib;
import com.facebook.appevents.AppEventsLogger;
import com.elrirel.ElriRelApplication;
import com.elrirel.model.response.musicrow.MusicrowItemCarousel;
import com.elrirel.model.response.musicrow.MusicrowItemFeatured;
import com.elrirel.model.tables.BPMGenre;
import com.elrirel.model.tables.DJ;
import com.elrirel.model.tables.Featured;
import com.elrirel.model.tables.Genre;
import com.elrirel.model.tables.Mix;
import com.elrirel.model.tables.Modality;
import com.elrirel.model.tables.Program;
import com.elrirel.model.tables.Station;
import com.elrirel.model.tables.Workout;
import com.google.common.collect.Maps;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.leanplum.Leanplum;

import java.math.BigDecimal;
import java.util.Currency;
import java.util.HashMap;
import java.util.Map;

import timber.log.Timber;

/**
 * Abstract with a protected constructor, so only subclasses are created, yet every event method
 * here is concrete.
 */
public abstract class BaseAnalytics {
    protected static BaseAnalytics analytics;

    /**
     * Interface fields are implicitly public static final, and each text goes out unchanged as the
     * AppsFlyer map key, the Facebook event name, the Firebase item name and the Firebase action
     * parameter, so editing a value, odd spellings included, changes what those SDKs record.
     */
    interface Action {
        //login
        String loginMainViewed = "Viewed Main Login";
        String loginSigninViewed = "Viewed Sign In Page";
        String loginSignupViewed = "Viewed Sign Up Page";
        String loginForgotPasswordViewed = "Viewed Forgot Password";
        String loginWelcomeViewed = "Viewed Welcome Page";
        String signIn = "Email Sign In";
        String signUp = "Email Sign Up";
        String forgotPassword = "Forgot Password";
        String facebookLogin = "Facebook Login";
        String loginAuto = "Did Auto Login returning";

        String viewedOnboarding = "Viewed Onboarding";
        String sex = "Choose Sex";
        String musicPreference = "Music Preference";
        String activityPreference = "Activity Preference";
        String workoutsTabViewed = "Workouts Tab Viewed";
        String upgradeComplete = "Upgrade Complete";
        String upgradeFailed = "Upgrade Failed";
        String playbackCompletePercent = "Playback Complete Percent";
        String playbackCompleteLength = "Playback Complete Length";
        String wifi = "Played by Wifi";
        String cellData = "Played by Cell Data";
        String played = "Played Mix";
        String playPause = "Play/Pause";
        String skip = "Skip Track";
        String nextMix = "Next Mix";
        String cacheNoData = "Cache Due To No Data";
        String cachePreexisting = "Cache Due to Previously Played";

        String premium = "Premium";
        String free = "Free";

        String viewDidLoad = "View Did Load";
        String strenghtTabViewed = "Strenght Tab Viewed";
        String selectedTracklistItem = "Workout Tracklist Item";
        String finishedWorkout = "Workout is Finished";
        String finishedWorkoutByWorkout = "Finished Workout by Workout";

        String viewedProgramDetails = "Viewed Program Details";
        String viewedProgramSchedule = "Viewed Program Schedule";
        String viewedProgramPurchase = "Viewed Program Purchase";
        String selectedProgram = "Workout Selected Program";

        String workoutRated = "Workout Rated";
        String coachRated = "Coach Rated";

        String viewedInvervalsPage = "Viewed Intervals Page";
        String intervalsStarted = "Intervals Started";
        String intervalsStopped = "Intervals Stopped";
        String intervalsReset = "Intervals Reset";
        String intervalsResumed = "Intervals Resumed";

        String runTabViewed = "Run Tab Viewed";
        String selectedRun = "Run Selected";
        String selectedManual = "Run Selected Manual";
        String selectedManualPace = "Run Selected Manual Pace";
        String selectedManualMusic = "Run Selected Manual Music";
        String selectedManualHistory = "Run Selected Manual History";
        String selectedAutoDetect = "Run Selected AutoDetect";
        String startedRun = "Run Started";
        String startedMaunalRun = "Run Manual Started";
        String finishedRun = "Run Finished";
        String startedQuickRun = "Run Quick Start";


        String playedGenre = "Played Genre";
        String playedBpm = "Played BPM";
        String playedActivity = "PlayedActivity";
        String playedFromFav = "Played from Fav";
        String playedFromFeatured = "Played from Featured Carousel";
        String playedFromSearch = "Played from Search";

        String viewedGenresPage = "Viewed Genres Page";
        String viewedDjsPage = "Viewed DJs Page";
        String viewedDJ = "Viewed DJ";
        String viewedActivitiesPage = "Viewed Activities Page";
        String viewedBpmPage = "Viewed BPM Page";
        String viewedSearch = "Viewed Search";
        String viewedFavorites = "Viewed Favorites";
        String viewedTracklist = "Viewed Tracklist";
        String viewedPremiumPage = "Viewed Premium Page";

        String addFavoriteMix = "Add Favorite Mix";
        String removeFavoriteMix = "Remove Favorite Mix";
        String addFavoriteDj = "Add Favorite DJ";
        String removeFavoriteDj = "Remove Favorite DJ";
        String addFavoriteWorkout = "Add Favorite Workout";
        String removeFavoriteWorkout = "Remove Favorite Workout";

        String viewedSetPacePage = "Viewed Set Pace Page";
        String viewedSetMusicPage = "Viewed Set Music Page";
        String viewedSetBPMPage = "Viewed Set BPM Page";
        String viewedFindPacePage = "Viewed Find Pace Page";
        String viewedRunHistoryPage = "Viewed Run History Page";

        String selectedModality = "Workout Selected Modality";
        String selectedCoach = "Workout Selected Coach";
        String selectedCollection = "Workout Selected Collection";
        String selectedWorkout = "Workout Selected";
        String selectedWorkoutByCoach = "Workout Selected By Coach";
        String selectedProduct = "Selected Product";
        String startedWorkout = "Workout Started";
        String selectedChooseMusic = "Selected Choose Music";
        String selectedChangeMusic = "Selected Change Music";
        String sharedWorkoutResults = "Workout Shared Results";
        String sharedRunResults = "Run Shared Results";
        String finishedWorkoutByTrainer = "Finished Workout by Trainer";
        String finishedWorkoutByModality = "Finished Workout by Modality";

        String clicked = "Clicked";
    }

    /**
     * These texts go unchanged to AppsFlyer as event names and to Firebase as item categories, and
     * after sanitizeEventName they become Firebase event names. strength and strengthTab hold the
     * same text, so both land on the same events.
     */
    interface Category {
        String loginSequence = "Login Page";

        String membershipStatus = "Membership Status";
        String upgradeScreen = "Upgrade Screen";

        String programPurchase = "Program Purchase";

        String onboarding = "Onboarding";

        String running = "Running Tab";
        String intervals = "Intervals";
        String ratings = "Ratings";

        String music = "Music Tab";
        String genres = "Genre";
        String djs = "DJs";
        String favorites = "Favorites";

        String station = "Station";
        String mixes = "Mixes";

        String workouts = "Workouts";
        String coachingTab = "Coaching Tab";
        String strength = "Strength Tab";
        String strengthTab = "Strength Tab";

        String playbackDataSource = "Playback Data Source";

    }

    public enum TrackerName {
        APP_TRACKER,
        GLOBAL_TRACKER,
        ECOMMERCE_TRACKER,
    }

    /**
     * Only appears in actionTracking's verbose log line; no SDK receives it.
     */
    public enum TrackType {
        GENRE, STATION, MIX, WORKOUT, BPM, MODALITY, COACH, PROGRAM
    }

    /**
     * Does no setup, because every SDK is looked up on demand in the methods below.
     */
    protected BaseAnalytics() {

    }

    /**
     * Logs an AppsFlyer event named by the given action with an empty parameter map; no other SDK
     * is told.
     */
    public void BgDataMessageOkay(String action) {
        Map<String, Object> map = new HashMap<>();
        AppsFlyerLib.getInstance().logEvent(ElriRelApplication.Instance(), action, map);
    }

    /**
     * The customer id is set and a session logged before the DidLoginCreatedSession event is sent,
     * and the email is registered with AppsFlyer last; the same id and email also travel inside
     * the event map.
     */
    public void appsFlyerSession(String distinctId, String email) {
        Map<String, Object> map = Maps.newHashMap();
        map.put("user_id", distinctId);
        map.put("email", email);
        AppsFlyerLib.getInstance().setCustomerIdAndLogSession(distinctId, ElriRelApplication.Instance());
        AppsFlyerLib.getInstance().logEvent(ElriRelApplication.Instance(), "DidLoginCreatedSession", map);
        AppsFlyerLib.getInstance().setUserEmails(email);
    }


    /**
     * Package-private, so other classes in this package can call it directly. It writes a
     * Crashlytics breadcrumb in which a null part prints as null, then logs a Firebase event named
     * from the category, carrying whichever of action, label and value are present.
     */
    void google(String category, String action, String label, Long value) {
        FirebaseCrashlytics.getInstance().log(String.format("%s / %s / %s / %s",
                category, action, label, value));
        Bundle bundle = new Bundle();

        // Empty or null action and label are left out of the bundle rather than sent as empty
        // strings.
        if (!TextUtils.isEmpty(action)) {
            bundle.putString("action", action);
        }

        if (!TextUtils.isEmpty(label)) {
            bundle.putString("label", label);
        }

        // The helpers in this class always pass a non-null Long, so they always fill the standard
        // value parameter.
        if (value != null) {
            bundle.putLong(FirebaseAnalytics.Param.VALUE, value);
        }

        // For example, the category Membership Status becomes the event name membership_status.
        String name = sanitizeEventName(category);
        getFirebaseAnalytics().logEvent(name, bundle);
    }

    /**
     * Sanitizes the event name for Firebase Analytics.
     * Rules:
     * 1. should 40 characters or less in length
     * 2. may only contain alphanumeric characters and underscores ("_")
     * 3. must start with an alphabetic character.
     *
     * @param name event name
     * @return sanitized event name
     */
    private static String sanitizeEventName(String name) {
        // TextUtils.isEmpty is true for null as well as for an empty string, so both fall back to
        // the fixed name.
        if (TextUtils.isEmpty(name)) return "custom_event";

        // Trimming first keeps leading or trailing spaces from turning into underscores at the
        // ends.
        name = name.trim();
        String regex = "[^A-Za-z0-9_]";
        String replacement = "_";
        // Each disallowed character, such as a space or slash, becomes exactly one underscore, so
        // the length does not change here: Login Page becomes Login_Page.
        name = name.replaceAll(regex, replacement);

        // The cut happens after replacement, so the 40-character cap applies to the final name and
        // a longer category keeps only its first 40 characters.
        int length = 40;
        if (name.length() > length)
            name = name.substring(0, length);

        // the first character is not checked because categories are hard-coded
        return name.toLowerCase();
    }

    /**
     * Sends one view to four sinks: a Firebase view_item event with the action as item name and
     * the label as item id, an AppsFlyer event named by the category whose only entry maps the
     * action to true, a Facebook event named by the action with no parameters, and google(). The
     * value reaches only google() and the log.
     */
    private void viewTracking(String category, String action, String label, Long value) {
        Timber.v("ViewTracking: Category: %s, Action: %s, Label: %s, Value: %s",
                category, action, String.valueOf(label), String.valueOf(value));

        // Any exception from the SDK calls is caught and logged, so a failing sink skips the sinks
        // after it but never reaches the caller.
        try {
            Bundle bundle = new Bundle();
            bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, action);
            bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, category);
            bundle.putString(FirebaseAnalytics.Param.ITEM_ID, label);

            // With google() below, each call records two Firebase events: this view_item and one
            // named after the category.
            getFirebaseAnalytics().logEvent(FirebaseAnalytics.Event.VIEW_ITEM, bundle);

            Map<String, Object> map = Maps.newHashMap();
            map.put(action, "true");
            AppsFlyerLib.getInstance().logEvent(ElriRelApplication.Instance(), category, map);

            AppEventsLogger logger = AppEventsLogger.newLogger(ElriRelApplication.Instance());
            logger.logEvent(action);

            google(category, action, label, value);
        } catch (Exception e) {
            Timber.e(e);
        }
    }


    /**
     * Works like viewTracking, but the Facebook event carries the label as a name parameter and
     * google() always receives 1, so value and trackType show up only in the verbose log. Callers
     * compute value before calling, so a parse failure there is outside this try block.
     */
    private void actionTracking(String category, String action, String label, Long value,
                                TrackType trackType) {
        Timber.v("ActionTracking: Category: %s, Action: %s, Label: %s, Value: %s, FSTrackType: %s",
                category, action, String.valueOf(label), String.valueOf(value),
                String.valueOf(trackType));


        try {
            Bundle bundle = new Bundle();
            bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, action);
            bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, category);
            bundle.putString(FirebaseAnalytics.Param.ITEM_ID, label);

            getFirebaseAnalytics().logEvent(FirebaseAnalytics.Event.VIEW_ITEM, bundle);


            Map<String, Object> map = Maps.newHashMap();
            map.put(action, "true");
            AppsFlyerLib.getInstance().logEvent(ElriRelApplication.Instance(), category, map);

            Bundle params = new Bundle();
            params.putString("name", label);
            AppEventsLogger logger = AppEventsLogger.newLogger(ElriRelApplication.Instance());
            logger.logEvent(action, params);

            google(category, action, label, 1L);

        } catch (Exception e) {
            Timber.e(e);
        }
    }

    /**
     * Records an answer: the AppsFlyer map pairs the action, which is the question, with the
     * label, which is the answer, instead of with true, and the Facebook event carries the label
     * under Answer. As in actionTracking, google() receives 1 whatever value is passed.
     */
    private void onboardTracking(String category, String action, String label,
                                 Long value) {
        Timber.v("OnboardTracking: Category: %s, Action: %s, Label: %s, Value: %s",
                category, action, String.valueOf(label), String.valueOf(value));
        try {
            Bundle bundle = new Bundle();
            bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, action);
            bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, category);
            bundle.putString(FirebaseAnalytics.Param.ITEM_ID, label);

            getFirebaseAnalytics().logEvent(FirebaseAnalytics.Event.VIEW_ITEM, bundle);

            Map<String, Object> map = Maps.newHashMap();
            map.put(action, label);
            AppsFlyerLib.getInstance().logEvent(ElriRelApplication.Instance(), category, map);

            Bundle params = new Bundle();
            params.putString("Answer", label);

            AppEventsLogger logger = AppEventsLogger.newLogger(ElriRelApplication.Instance());
            logger.logEvent(action, params);

            google(category, action, label, 1L);
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    /**
     * Sends no Firebase view_item event. AppsFlyer gets one map of content id, type, revenue and
     * USD currency twice: once under the category and once as its standard purchase event.
     * Facebook then logs a USD purchase of price, and google() gets the price cut to a whole
     * number, so 9.99 becomes 9.
     */
    private void purchaseTracking(String category, String action, String skuId, double price) {
        Timber.v("PurchaseTracking: Category: %s, Action: %s, Label: %s, Value: %s",
                category, action, String.valueOf(skuId), String.valueOf(price));

        try {
            Map<String, Object> map = Maps.newHashMap();
            map.put(AFInAppEventParameterName.CONTENT_ID, skuId);
            map.put(AFInAppEventParameterName.CONTENT_TYPE, "Subscription");
            map.put(AFInAppEventParameterName.REVENUE, price);
            map.put(AFInAppEventParameterName.CURRENCY, "USD");

            AppsFlyerLib.getInstance().logEvent(ElriRelApplication.Instance(), category, map);
            AppsFlyerLib.getInstance().logEvent(ElriRelApplication.Instance(), AFInAppEventType.PURCHASE, map);

            Bundle params = new Bundle();
            params.putString("Answer", skuId);

            AppEventsLogger logger = AppEventsLogger.newLogger(ElriRelApplication.Instance());
            logger.logPurchase(new BigDecimal(price), Currency.getInstance("USD"));

            google(category, action, skuId, (long) price);
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    /**
     * Reaches only google(), with value fixed at 1, and a Facebook event carrying the label as
     * name; there is no Firebase view_item and no AppsFlyer event.
     */
    private void workoutTracking(String category, String action, String label, Long value) {
        Timber.v("WorkoutTracking: Category: %s, Action: %s, Label: %s, Value: %s",
                category, action, String.valueOf(label), String.valueOf(value));

        try {
            google(category, action, label, 1L);
            Bundle params = new Bundle();
            params.putString("name", label);
            AppEventsLogger logger = AppEventsLogger.newLogger(ElriRelApplication.Instance());
            logger.logEvent(action, params);
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    /**
     * Goes only through google(), so it shows up as a Firebase membership_status event and a
     * Crashlytics breadcrumb with value 1.
     */
    public void status(String action, String label) {
        google(Category.membershipStatus, action, label, 1L);
    }

    /**
     * Called only from emailLogin and facebookLogin; autoLogin and emailRegister send neither this
     * Facebook login event nor the Leanplum one.
     */
    private void login() {
        AppEventsLogger logger = AppEventsLogger.newLogger(ElriRelApplication.Instance());
        logger.logEvent("login");
        Leanplum.track(LeanPlum.login);
    }

    /**
     * Order: the shared login events, then the Login Page view event, then Firebase's standard
     * login event with method Email.
     */
    public void emailLogin() {
        login();
        viewTracking(Category.loginSequence, Action.signIn, "true", 1L);
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.METHOD, "Email");
        getFirebaseAnalytics().logEvent(FirebaseAnalytics.Event.LOGIN, bundle);
    }

    /**
     * Skips login(), so no Leanplum or Facebook login event is sent, while Firebase still gets a
     * login event with method auto login.
     */
    public void autoLogin() {
        viewTracking(Category.loginSequence, Action.loginAuto, "true", 1L);
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.METHOD, "auto login");
        getFirebaseAnalytics().logEvent(FirebaseAnalytics.Event.LOGIN, bundle);
    }


    /**
     * Looked up on every call from the application instance rather than kept in a field.
     */
    private FirebaseAnalytics getFirebaseAnalytics() {
        return FirebaseAnalytics.getInstance(ElriRelApplication.Instance());
    }

    /**
     * Sends, in this order, the sign-up view event, Firebase's standard sign_up event with method
     * Email, an AppsFlyer RegisterWithEmail event holding the name and email, and a Leanplum
     * register event.
     */
    public void emailRegister(String name, String emailAddress) {
        viewTracking(Category.loginSequence, Action.signUp, "true", 1L);
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.METHOD, "Email");
        getFirebaseAnalytics().logEvent(FirebaseAnalytics.Event.SIGN_UP, bundle);


        Map<String, Object> map = Maps.newHashMap();
        map.put("name", name);
        map.put("email", emailAddress);
        AppsFlyerLib.getInstance().logEvent(ElriRelApplication.Instance(), "RegisterWithEmail", map);

        Leanplum.track(LeanPlum.register);
    }

    /**
     * AppsFlyer receives two events here: Facebook Login with the id, then, through viewTracking,
     * one named Login Page.
     */
    public void facebookLogin(String facebookId) {
        login();
        Map<String, Object> map = Maps.newHashMap();
        map.put("Facebook Login", "True");
        map.put("facebook_id", facebookId);
        AppsFlyerLib.getInstance().logEvent(ElriRelApplication.Instance(), "Facebook Login", map);

        viewTracking(Category.loginSequence, Action.facebookLogin, "true", 1L);
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.METHOD, "Facebook");
        getFirebaseAnalytics().logEvent(FirebaseAnalytics.Event.LOGIN, bundle);
    }

    /**
     * This and the view methods that follow send a fixed action with label true and value 1
     * through viewTracking.
     */
    public void mainLoginView() {
        viewTracking(Category.loginSequence, Action.loginMainViewed, "true", 1L);
    }

    public void signinLoginView() {
        viewTracking(Category.loginSequence, Action.loginSigninViewed, "true", 1L);
    }

    public void signupLoginView() {
        viewTracking(Category.loginSequence, Action.loginSignupViewed, "true", 1L);
    }

    public void forgotPasswordView() {
        viewTracking(Category.loginSequence, Action.loginForgotPasswordViewed, "true", 1L);
    }

    public void welcomeView() {
        viewTracking(Category.loginSequence, Action.loginWelcomeViewed, "true", 1L);
    }

    public void onboardingViewed() {
        viewTracking(Category.onboarding, Action.viewedOnboarding, "true", 1L);
    }

    /**
     * The answer is sent twice: as an onboarding answer through onboardTracking and as a Leanplum
     * event with sex as its argument.
     */
    public void onboardingSexAnswer(String sex) {
        onboardTracking(Category.onboarding, Action.sex, sex, 1L);
        HashMap<String, Object> args = new HashMap<>();
        args.put("sex", sex);
        Leanplum.track(LeanPlum.onboardingSex, args);
    }

    /**
     * The question text becomes the action, so each distinct question is its own Facebook event
     * and AppsFlyer map key.
     */
    public void onboardingAnswer(String question, String answer) {
        onboardTracking(Category.onboarding, question, answer, 1L);
    }

    public void genresViewed() {
        viewTracking(Category.music, Action.viewedGenresPage, "true", 1L);
    }

    public void djsViewed() {
        viewTracking(Category.music, Action.viewedDjsPage, "true", 1L);
    }

    /**
     * The label is id and name joined by a dash, so id 12 and name X give 12 - X; a null DJ is
     * still counted, with the label Unknown.
     */
    public void djViewed(DJ dj) {
        if (dj != null) {
            viewTracking(Category.music, Action.viewedDJ, dj.getId() + " - " + dj.getName(), 1L);
        } else viewTracking(Category.music, Action.viewedDJ, "Unknown", 1L);
    }

    public void activitiesViewed() {
        viewTracking(Category.music, Action.viewedActivitiesPage, "true", 1L);
    }

    public void bpmViewed() {
        viewTracking(Category.music, Action.viewedBpmPage, "true", 1L);
    }

    public void searchViewed() {
        viewTracking(Category.music, Action.viewedSearch, "true", 1L);
    }

    public void favoritesViewed() {
        viewTracking(Category.music, Action.viewedFavorites, "true", 1L);
    }

    public void tracklistViewed() {
        viewTracking(Category.music, Action.viewedTracklist, "true", 1L);
    }

    /**
     * Uses the Music Tab category with the workout tracklist action text.
     */
    public void tracklistSelectedItem() {
        viewTracking(Category.music, Action.selectedTracklistItem, "true", 1L);
    }


    /**
     * genre.getId() must parse as a long. Long.parseLong runs here, before actionTracking's try
     * block, so a non-numeric id throws NumberFormatException to the caller, and a null genre
     * throws as well.
     */
    public void genreSelected(Genre genre) {
        actionTracking(Category.music, Action.playedGenre,
                genre.getId() + " - " + genre.getTitle(), Long.parseLong(genre.getId()),
                TrackType.GENRE);
    }


    /**
     * Same id rule as genreSelected: the id is parsed here, and a non-numeric one throws to the
     * caller.
     */
    public void activitySelected(Station activity) {
        actionTracking(Category.music, Action.playedActivity,
                activity.getId() + " - " + activity.getTitle(),
                Long.parseLong(activity.getId()), TrackType.STATION);
    }

    /**
     * id must be numeric for the same reason; the label pairs it with the element type, and type
     * is passed on as given.
     */
    public void favoriteSelected(String id, String elementType, TrackType type) {
        actionTracking(Category.music, Action.playedFromFav, id + " - " + elementType,
                Long.parseLong(id), type);
    }


    /**
     * Goes through onboardTracking, so AppsFlyer maps the action text Played From Featured to the
     * id - title label, and google() gets 1 rather than the parsed id.
     */
    public void featuredSelected(Featured featured) {
        onboardTracking(Category.music, "Played From Featured",
                featured.getId() + " - " + featured.getTitle(),
                Long.parseLong(featured.getId()));
    }

    /**
     * Sends the same event as featuredSelected(Featured), but the item id is cast to long rather
     * than parsed.
     */
    public void featuredSelected(MusicrowItemCarousel featured) {
        onboardTracking(Category.music, "Played From Featured",
                featured.getItemId() + " - " + featured.getTitle(), (long) featured.getItemId());
    }

    public void featuredSelected(MusicrowItemFeatured featured) {
        onboardTracking(Category.music, "Played From Featured",
                featured.getItemId() + " - " + featured.getTitle(), (long) featured.getItemId());
    }


    /**
     * The value is the parsed id, which must be numeric, and the url follows it in the label.
     */
    public void searchSelected(String id, String url) {
        actionTracking(Category.music, Action.playedFromSearch,
                id + " - " + url, Long.parseLong(id), TrackType.MIX);
    }

    /**
     * Label and value both come from the minimum BPM: minBpm 128 and title House give label 128
     * BPMHouse and value 128. getMinBpm must parse as a long, or NumberFormatException reaches the
     * caller.
     */
    public void bpmSelected(BPMGenre genre) {
        actionTracking(Category.music, Action.playedBpm,
                genre.getMinBpm() + " BPM" + genre.getTitle(),
                Long.parseLong(genre.getMinBpm()), TrackType.BPM);
    }


    /**
     * The Facebook content view and the mix-played event are sent first, then the AppsFlyer
     * event, whose DJ name is empty for a mix without a DJ.
     */
    public void played(Mix mix) {
        Bundle params = new Bundle();
        params.putString("mixid", mix.getId());
        AppEventsLogger logger = AppEventsLogger.newLogger(ElriRelApplication.Instance());
        logger.logEvent("fb_mobile_content_view", params);

        // The id must be numeric; if parsing throws, the AppsFlyer event below is skipped although
        // the Facebook content view above has already been sent.
        actionTracking(Category.mixes, Action.played,
                mix.getId() + " - " + mix.getTitle(),
                Long.parseLong(mix.getId()), TrackType.MIX);

        Map<String, Object> map = Maps.newHashMap();
        // The AppsFlyer map uses getObjectId, while the labels in this class use getId.
        map.put("mixId", mix.getObjectId());
        map.put("dj", mix.getDj() != null ? mix.getDj().getName() : "");
        map.put("title", mix.getTitle());
        AppsFlyerLib.getInstance().logEvent(ElriRelApplication.Instance(), "PlayedMix", map);
    }


    /**
     * The label is id, DJ name and title; a mix without a DJ gets an empty middle part, so id 7
     * and title T give 7 -  - T.
     */
    public void favorited(Mix mix) {
        viewTracking(Category.favorites, Action.addFavoriteMix, mix.getId() + " - "
                + (mix.getDj() != null ? mix.getDj().getName() : "") + " - " + mix.getTitle(), 1L);
    }


    /**
     * A null DJ sends nothing here, whereas djViewed logs Unknown.
     */
    public void favorited(DJ dj) {
        if (dj != null) {
            viewTracking(Category.favorites, Action.addFavoriteDj, dj.getId() + " - " + dj.getName(), 1L);
        }
    }

    public void favorited(Workout workout) {
        viewTracking(Category.favorites, Action.addFavoriteWorkout,
                workout.getId() + " - " + workout.getName(), 1L);
    }

    /**
     * Both next-mix and skip events use the passed id as label, so Firebase stores it as the
     * view_item item id.
     */
    public void nextMix(String tracklistId) {
        viewTracking(Category.mixes, Action.nextMix, tracklistId, 1L);
    }

    public void nextTrack(String trackId) {
        viewTracking(Category.mixes, Action.skip, trackId, 1L);
    }

    public void coachingTabViewed() {
        viewTracking(Category.coachingTab, Action.workoutsTabViewed, "true", 1L);
    }

    /**
     * getId() supplies both the label text and the value, so nothing is parsed and no
     * NumberFormatException can arise here.
     */
    public void modalitySelected(Modality modality) {
        actionTracking(Category.coachingTab, Action.selectedModality,
                modality.getId() + " - " + modality.getName(),
                modality.getId(), TrackType.MODALITY);
    }

    public void coachSelected(long coachId, String coachName) {
        actionTracking(Category.coachingTab, Action.selectedCoach,
                coachId + " - " + coachName, coachId, TrackType.COACH);
    }

    /**
     * Cardio workouts report under Coaching Tab and all others under Strength Tab;
     * workoutSelectedByCoach and workoutStarted use the same split.
     */
    public void workoutSelected(Workout workout) {
        actionTracking(workout.getIsCardio() ? Category.coachingTab : Category.strength,
                Action.selectedWorkout, workout.getId() + " - " + workout.getName(),
                workout.getId(), TrackType.WORKOUT);
    }

    public void workoutSelectedByCoach(Workout workout) {
        actionTracking(workout.getIsCardio() ? Category.coachingTab : Category.strength,
                Action.selectedWorkoutByCoach, workout.getTrainerName() + " - " + workout.getId() + " - "
                        + workout.getName(), workout.getId(), TrackType.WORKOUT);
    }

    /**
     * Sends two events: the start itself, labelled with id, name and trainer, and then an
     * answer-style event whose action is Workout with followed by the trainer name, or Workout
     * with Unknown when it is null, answered true. Leanplum is told last.
     */
    public void workoutStarted(Workout workout) {
        actionTracking(workout.getIsCardio() ? Category.coachingTab : Category.strength,
                Action.startedWorkout, workout.getId() + " - " + workout.getName() + " - "
                        + workout.getTrainerName(), workout.getId(), TrackType.WORKOUT);
        onboardTracking(workout.getIsCardio() ? Category.coachingTab : Category.strength,
                "Workout with " + (workout.getTrainerName() != null ? workout.getTrainerName() : "Unknown"), "true", 1L);

        Leanplum.track(LeanPlum.workoutStarted);
    }

    /**
     * action and param pass through as question and answer, both under Coaching Tab.
     */
    public void workoutMusicSelection(String action, String param) {
        onboardTracking(Category.coachingTab, action, param, 1L);
    }

    /**
     * Played time is totalTime minus leftTime divided by 60 in integer division, so totalTime 45
     * and leftTime 300 give 45 - 5 = 40, while leftTime 59 subtracts nothing. If either argument
     * is null, played time stays 0, and a null leftTime makes the label the text null.
     */
    public void workoutFinished(String workoutName, Integer totalTime, Integer leftTime) {
        int playedTime = 0;
        if (totalTime != null && leftTime != null) {
            playedTime = totalTime - (leftTime / 60);
        }
        // The played time reaches Firebase and Crashlytics only through this call, since
        // workoutTracking sends 1 to google().
        viewTracking(Category.coachingTab, Action.finishedWorkout,
                "" + leftTime, (long) playedTime);
        workoutTracking(Category.coachingTab, Action.finishedWorkoutByWorkout,
                workoutName, (long) playedTime);
        Leanplum.track(LeanPlum.workoutFinished);
    }

    /**
     * Uses the same arithmetic as workoutFinished, but the ints are primitive so there is no null
     * case; it reports under Strength Tab and sends no Leanplum event.
     */
    public void workoutStrengthFinished(String workoutName, int totalTime, int leftTime) {
        int playedTime = totalTime - (leftTime / 60);
        viewTracking(Category.strength, Action.finishedWorkout,
                "" + leftTime, (long) playedTime);
        workoutTracking(Category.strength, Action.finishedWorkoutByWorkout,
                workoutName, (long) playedTime);
    }


    /**
     * program.getId() becomes the label text by concatenation with an empty string and is also
     * passed as the value; the four program methods share this shape.
     */
    public void programSelected(Program program) {
        actionTracking(Category.strength, Action.selectedProgram,
                "" + program.getId(), program.getId(), TrackType.PROGRAM);
    }

    public void programDetailsViewed(Program program) {
        actionTracking(Category.strength, Action.viewedProgramDetails,
                "" + program.getId(), program.getId(), TrackType.PROGRAM);
    }

    public void programScheduleViewed(Program program) {
        actionTracking(Category.strength, Action.viewedProgramSchedule,
                "" + program.getId(), program.getId(), TrackType.PROGRAM);
    }

    public void programPurchaseViewed(Program program) {
        actionTracking(Category.strength, Action.viewedProgramPurchase,
                "" + program.getId(), program.getId(), TrackType.PROGRAM);
    }

    /**
     * Sends two rating events, both with the rating as value: one labelled id - title and one
     * labelled with the trainer name.
     */
    public void workoutRated(Workout workout, int rating) {
        viewTracking(Category.ratings, Action.workoutRated,
                workout.getId() + " - " + workout.getTitle(), (long) rating);
        viewTracking(Category.ratings, Action.coachRated,
                workout.getTrainerName(), (long) rating);

    }


    public void intervalsViewed() {
        viewTracking(Category.intervals, Action.viewedInvervalsPage, "true", 1L);
    }

    public void intervalsStarted() {
        viewTracking(Category.intervals, Action.intervalsStarted, "true", 1L);
    }

    public void intervalsStopped() {
        viewTracking(Category.intervals, Action.intervalsStopped, "true", 1L);
    }

    public void intervalsReset() {
        viewTracking(Category.intervals, Action.intervalsReset, "true", 1L);
    }

    public void intervalsResumed() {
        viewTracking(Category.intervals, Action.intervalsResumed, "true", 1L);
    }

    public void runningTabViewed() {
        viewTracking(Category.running, Action.runTabViewed, "true", 1L);
    }

    public void strenghtTabViewed() {
        viewTracking(Category.strength, Action.strenghtTabViewed, "true", 1L);
    }

    public void runningSetPaceViewed() {
        viewTracking(Category.running, Action.viewedSetPacePage, "true", 1L);
    }

    public void runningSetMusicViewed() {
        viewTracking(Category.running, Action.viewedSetMusicPage, "true", 1L);
    }

    public void runningBPMViewed() {
        viewTracking(Category.running, Action.viewedSetBPMPage, "true", 1L);
    }

    public void runningFindPaceViewed() {
        viewTracking(Category.running, Action.viewedFindPacePage, "true", 1L);
    }

    public void runningRunHistoryViewed() {
        viewTracking(Category.running, Action.viewedRunHistoryPage, "true", 1L);
    }

    /**
     * The label joins minimum BPM and title with a comma, for example 128 BPM, House.
     */
    public void runManualMusicStarted(BPMGenre bpm) {
        viewTracking(Category.running, Action.selectedManualMusic, bpm.getMinBpm() + " BPM, " + bpm.getTitle(), 1L);
    }

    /**
     * The three started-run methods share the Run Started action and tell the mode apart by the
     * label, which is another Action constant's text.
     */
    public void runManualPaceStarted() {
        viewTracking(Category.running, Action.startedRun, Action.selectedManualPace, 1L);
    }

    public void runQuickStart(BPMGenre bpm) {
        viewTracking(Category.running, Action.startedQuickRun, bpm.getMinBpm() + " BPM, " + bpm.getTitle(), 1L);
    }

    public void runManualHistoryStarted() {
        viewTracking(Category.running, Action.startedRun, Action.selectedManualHistory, 1L);
    }

    public void runAutoStarted() {
        viewTracking(Category.running, Action.startedRun, Action.selectedAutoDetect, 1L);
    }

    /**
     * Uses the fixed label ViewDidLoad, and Leanplum also gets its own premium page event.
     */
    public void viewedPremiumPage() {
        viewTracking(Category.upgradeScreen, Action.viewedPremiumPage, "ViewDidLoad", 1L);
        Leanplum.track(LeanPlum.viewedPremiumPage);
    }

    /**
     * The label puts the price before the product id: price 9.99 and id x give 9.99 - x.
     */
    public void premiumSelectedProduct(String productId, double price) {
        viewTracking(Category.upgradeScreen, Action.selectedProduct, price + " - " + productId, 1L);
    }

    /**
     * purchaseTracking reports price to AppsFlyer, Facebook and google(). Leanplum then gets a
     * separate purchase record whose only parameter is the product id, with the amount and
     * currency given as literals here.
     */
    public void premiumUpgradeComplete(String productId, double price) {
        purchaseTracking(Category.upgradeScreen, Action.upgradeComplete, productId, price);

        //leanplum
        HashMap<String, Object> params = new HashMap<>();
        params.put("productId", productId);
        Leanplum.trackPurchase(LeanPlum.purchase, 9.99,
                "USD", params);
    }

    /**
     * Uses a fixed label and a price of 9.99, so google() receives value 9, and the Leanplum
     * purchase carries a fixed product id.
     */
    public void goldsUpgradeComplete() {
        purchaseTracking(Category.upgradeScreen, Action.upgradeComplete,
                "Gold's Billing Product", 9.99);

        //leanplum
        HashMap<String, Object> params = new HashMap<>();
        params.put("productId", "barcodeProduct");
        Leanplum.trackPurchase(LeanPlum.purchase, 9.99,
                "USD", params);
    }

    /**
     * Program purchases take the same purchaseTracking path under Program Purchase, with no
     * Leanplum event.
     */
    public void programUpgradeComplete(String productId, double price) {
        purchaseTracking(Category.programPurchase, Action.upgradeComplete, productId, price);
    }

    public void premiumUpgradeFailed(String productId, String reason) {
        viewTracking(Category.upgradeScreen, Action.upgradeFailed, "Upgrade Failed", 1L);
    }

    /**
     * Event names passed to Leanplum.track and Leanplum.trackPurchase; they are separate from the
     * Action texts, so renaming one set leaves the other unchanged.
     */
    public interface LeanPlum {
        String viewedPremiumPage = "viewedPremiumPage";
        String workoutStarted = "workoutStarted";
        String workoutFinished = "workoutFinished";
        String launch = "launch";
        String purchase = "Purchase";
        String onboardingSex = "onboardingSex";

        String register = "register";
        String login = "login";
    }
}
