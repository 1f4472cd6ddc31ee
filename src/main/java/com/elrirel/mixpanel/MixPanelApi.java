/*
 * Turns app actions such as sign-up, login, purchases, mix plays, favorites, searches and shared
 * lists into Mixpanel events and profile updates. Each public method fills a fresh JSONObject,
 * often starting from a shared builder (mixProperties, playContextProperties, searchProperties or
 * listProperties) and adding its own keys, then sends it through track or straight through the SDK
 * instance. No state is kept here; the SDK instance is looked up per call by mixpanel. Profile
 * writes need identify first, which updateUserInformation and trackLogin do before touching
 * getPeople.
 */
package com.elrirel.mixpanel;

import android.content.Context;

import com.elrirel.model.User;
import com.elrirel.model.response.LoginResponse;
import com.mixpanel.android.mpmetrics.MixpanelAPI;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import timber.log.Timber;

/**
 * The app's Mixpanel events and people properties. Each call builds the event's properties from its
 * arguments (names in {@link MixPanelConstants}, events in {@link MixPanelEventConstants}) and sends
 * it through the Mixpanel SDK.
 */
public class MixPanelApi {

    /**
     * Private so the class is used only through its static methods.
     */
    private MixPanelApi() {
    }

    /**
     * MixpanelAPI.getInstance hands back the shared instance for this token, so repeated calls
     * reuse one SDK object rather than building new ones.
     */
    private static MixpanelAPI mixpanel(Context context) {
        return MixpanelAPI.getInstance(context, MixPanelConstants.MIXPANEL_API_TOKEN, false);
    }

    /**
     * A null list becomes an empty JSONArray, so list properties are always present, e.g. null
     * tags send []; a null String put into a JSONObject instead removes that key, so string
     * properties can go missing.
     */
    private static JSONArray array(List<String> values) {
        return values == null ? new JSONArray() : new JSONArray(values);
    }

    /**
     * Shared send path for events built here; trackLogin calls the SDK directly because it already
     * holds the instance for identify.
     */
    private static void track(Context context, String event, JSONObject properties) {
        mixpanel(context).track(event, properties);
    }

    /** Properties shared by the events about one mix. */
    private static JSONObject mixProperties(String djName, String genreName, String title, List<String> tags,
                                            List<String> artists, List<String> tracks, String length)
            throws JSONException {
        // The mix keys used by the play, favorite and rating events; the three list arguments go
        // through array so nulls become empty arrays.
        JSONObject properties = new JSONObject();
        properties.put(MixPanelConstants.MIX_DJ, djName);
        properties.put(MixPanelConstants.MIX_GENRE, genreName);
        properties.put(MixPanelConstants.MIX_NAME, title);
        properties.put(MixPanelConstants.TAGS, array(tags));
        properties.put(MixPanelConstants.TRACKLIST_ARTISTS, array(artists));
        properties.put(MixPanelConstants.TRACKLIST_SONGS, array(tracks));
        properties.put(MixPanelConstants.MIX_LENGTH, length);
        return properties;
    }

    /** The mix properties plus where it was played from (coach, workout, program, tab, row, station). */
    private static JSONObject playContextProperties(String coachName, String isCoach, String location, String djName,
                                                    String genreName, String title, String programName,
                                                    List<String> tags, List<String> artists, List<String> tracks,
                                                    String workoutTitle, String length, String tab, String row,
                                                    String stationName) throws JSONException {
        // Starts from the mix keys and adds the where-played keys on top; callers then add their
        // own keys, such as FAVORITING_MIX_FROM or LIST_NAME.
        JSONObject properties = mixProperties(djName, genreName, title, tags, artists, tracks, length);
        properties.put(MixPanelConstants.COACH, coachName);
        properties.put(MixPanelConstants.IS_COACH, isCoach);
        properties.put(MixPanelConstants.LOCATION_OF_MIX_PLAYED, location);
        properties.put(MixPanelConstants.PROGRAM_NAME, programName);
        properties.put(MixPanelConstants.WORKOUT_TITLE, workoutTitle);
        properties.put(MixPanelConstants.TAB, tab);
        properties.put(MixPanelConstants.ROW, row);
        properties.put(MixPanelConstants.STATION_NAME, stationName);
        return properties;
    }

    // ------------------------------------------------------------------ account

    public static void trackSignUp(Context context, String method, String platform, Date date) throws JSONException {
        JSONObject properties = new JSONObject();
        properties.put(MixPanelConstants.MIXPANEL_SIGNUP_METHOD, method);
        properties.put(MixPanelConstants.MIXPANEL_SIGNUP_PLATFORM, platform);
        // Formatted with Locale.US so digits stay ASCII whatever the device language; the pattern
        // carries no zone, so the time is in the device's default zone.
        properties.put(MixPanelConstants.MIXPANEL_SIGNUP_DATE,
                new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).format(date));
        track(context, MixPanelEventConstants.MIXPANEL_SIGNUP, properties);
    }

    public static void updateUserInformation(Context context, String userId, String firstName, String lastName,
                                             String email) throws JSONException {
        MixpanelAPI mixpanel = mixpanel(context);
        // identify comes first so the people set below lands on this user's profile.
        mixpanel.identify(userId);
        JSONObject properties = new JSONObject();
        properties.put(MixPanelConstants.USER_ID, userId);
        // Literal keys rather than constants: $first_name and $last_name are Mixpanel's reserved
        // profile properties.
        properties.put("$first_name", firstName);
        properties.put("$last_name", lastName);
        properties.put(MixPanelConstants.EMAIL, email);
        mixpanel.getPeople().set(properties);
    }

    public static void updateUserInformation(Context context, String userId, String firstName, String lastName,
                                             String email, String gymName, String state, String zip, String phone,
                                             String city) throws JSONException {
        // Reuses the short overload for identify and the base profile fields, then sends a second
        // people set with the gym and address fields; set merges, so the first batch stays on the
        // profile.
        updateUserInformation(context, userId, firstName, lastName, email);
        JSONObject properties = new JSONObject();
        properties.put(MixPanelConstants.GYM_NAME, gymName);
        properties.put(MixPanelConstants.STATE, state);
        properties.put(MixPanelConstants.ZIP, zip);
        properties.put(MixPanelConstants.PHONE, phone);
        properties.put("$city", city);
        mixpanel(context).getPeople().set(properties);
    }

    /**
     * A login: identifies the user, counts the login on the profile and sends the login event with
     * the enabled permissions and the plan.
     */
    public static void trackLogin(Context context, int loginCount, LoginResponse response,
                                  List<String> enabledPermissions, String email) throws JSONException {
        MixpanelAPI mixpanel = mixpanel(context);
        // A null response or a response without a user skips identify, the profile update and the
        // login counter; the event is still sent with only email and permissions.
        User user = response == null ? null : response.getUser();
        JSONObject properties = new JSONObject();
        if (user != null) {
            mixpanel.identify(user.getId());
            // The profile is a separate object from the event properties; only the plan type is
            // copied into the event.
            JSONObject profile = new JSONObject();
            profile.put(MixPanelConstants.USER_ID, user.getId());
            profile.put(MixPanelConstants.EMAIL, email);
            profile.put(MixPanelConstants.MEMBERSHIP_TYPE, user.getAccountType());
            profile.put(MixPanelConstants.STORE_NAME, user.getStoreName());
            // Only the exact string "1" counts as a coach; null or any other value sends FALSE.
            profile.put(MixPanelConstants.IS_COACH, "1".equals(user.getIs_coach())
                    ? MixPanelConstants.TRUE : MixPanelConstants.FALSE);
            mixpanel.getPeople().set(profile);
            // increment adds loginCount to the stored count rather than replacing it, e.g. a
            // stored 4 and a loginCount of 1 give 5.
            mixpanel.getPeople().increment(MixPanelConstants.MIXPANEL_NO_OF_LOGINS, loginCount);
            properties.put(MixPanelConstants.MIXPANEL_LOGIN_PLAN_TYPE, user.getAccountType());
        }
        properties.put(MixPanelConstants.MIXPANEL_EMAIL, email);
        properties.put(MixPanelConstants.MIXPANEL_LOGIN_ENABLED_PERMISSIONS, array(enabledPermissions));
        // Sent after identify, so the event is attributed to the user when one was present.
        mixpanel.track(MixPanelEventConstants.MIXPANEL_LOGIN, properties);
    }

    /**
     * Sent under the sign-up account-type event with just the chosen type.
     */
    public static void trackAccountType(Context context, String accountType) throws JSONException {
        JSONObject properties = new JSONObject();
        properties.put(MixPanelConstants.ACCOUNT_TYPE, accountType);
        track(context, MixPanelEventConstants.MIXPANEL_SIGNUP_ACCOUNT_TYPE_SELECTION, properties);
    }

    public static void trackOnBoarding(Context context, String question, List<String> answers) throws JSONException {
        JSONObject properties = new JSONObject();
        // The question text itself is the property key and the answers its array, so each
        // onboarding question shows up as its own property.
        properties.put(question, array(answers));
        track(context, MixPanelConstants.MIXPANEL_ONBOARDING, properties);
    }

    public static void trackVerificationEmail(Context context, String eventName, String email, String code)
            throws JSONException {
        JSONObject properties = new JSONObject();
        properties.put(MixPanelConstants.VERIFY_EMAIL_PROP, email);
        properties.put(MixPanelConstants.VERIFY_CODE_PROP, code);
        // The event name comes from the caller, so one method covers the different
        // verification-email events.
        track(context, eventName, properties);
    }

    public static void trackUpgradedToPremium(Context context, String productId, String price, String productTitle)
            throws JSONException {
        JSONObject properties = new JSONObject();
        properties.put(MixPanelConstants.PRODUCT, productId);
        properties.put(MixPanelConstants.PRICE, price);
        properties.put(MixPanelConstants.PRODUCT_TITLE, productTitle);
        track(context, MixPanelEventConstants.UPGRADE_TO_PREMIUM, properties);
    }

    public static void trackUpgradeToPremiumFailed(Context context, String productId, String price, String productTitle)
            throws JSONException {
        // Same three keys as trackUpgradedToPremium; only the event name tells success from
        // failure, so both reports for one product line up by PRODUCT.
        JSONObject properties = new JSONObject();
        properties.put(MixPanelConstants.PRODUCT, productId);
        properties.put(MixPanelConstants.PRICE, price);
        properties.put(MixPanelConstants.PRODUCT_TITLE, productTitle);
        track(context, MixPanelEventConstants.UPGRADE_TO_PREMIUM_FAILED, properties);
    }

    /** A locked feature was tried; the event name tells which (e.g. "LOCKED Play from DJs"). */
    public static void lockFeatureTracking(Context context, String eventName) {
        JSONObject properties = new JSONObject();
        try {
            // isCoach is read from MixPanelManager's static field at call time; if the put fails
            // the error is only logged and the event still goes out without the flag.
            properties.put(MixPanelConstants.IS_COACH, MixPanelManager.isCoach);
        } catch (JSONException e) {
            Timber.e(e);
        }
        track(context, eventName, properties);
    }

    // ------------------------------------------------------------------ music

    public static void trackPlayedMix(Context context, String coachName, String isCoach, String location, String djName,
                                      String genreName, String title, String programName, List<String> tags,
                                      List<String> artists, List<String> tracks, String workoutTitle, String length,
                                      String tab, String row, String stationName) throws JSONException {
        // PLAYED_MIX carries exactly the playContextProperties set, with nothing added.
        track(context, MixPanelEventConstants.PLAYED_MIX, playContextProperties(coachName, isCoach, location, djName,
                genreName, title, programName, tags, artists, tracks, workoutTitle, length, tab, row, stationName));
    }

    public static void trackPlayedFromFavoriteList(Context context, String coachName, String djName, String genreName,
                                                   String title, List<String> tags, List<String> artists,
                                                   List<String> tracks, String length, String listName)
            throws JSONException {
        // Uses the bare mix keys plus coach and list name; none of the where-played keys from
        // playContextProperties are sent here.
        JSONObject properties = mixProperties(djName, genreName, title, tags, artists, tracks, length);
        properties.put(MixPanelConstants.COACH, coachName);
        properties.put(MixPanelConstants.LIST_NAME, listName);
        track(context, MixPanelEventConstants.PLAYED_FROM_FAVORITE_LIST, properties);
    }

    public static void trackPlayedFromFollowedList(Context context, String listName, String listId) throws JSONException {
        // A null listId removes LIST_ID from the object rather than sending null.
        JSONObject properties = new JSONObject();
        properties.put(MixPanelConstants.LIST_NAME, listName);
        properties.put(MixPanelConstants.LIST_ID, listId);
        track(context, MixPanelEventConstants.PLAYED_FROM_FOLLOWED_LIST, properties);
    }

    public static void trackFavoriteMix(Context context, String coachName, String isCoach, String location, String djName,
                                        String genreName, String title, String programName, List<String> tags,
                                        List<String> artists, List<String> tracks, String workoutTitle, String length,
                                        String tab, String row, String stationName) throws JSONException {
        JSONObject properties = playContextProperties(coachName, isCoach, location, djName, genreName, title,
                programName, tags, artists, tracks, workoutTitle, length, tab, row, stationName);
        // location is sent twice, under LOCATION_OF_MIX_PLAYED from playContextProperties and
        // again under FAVORITING_MIX_FROM.
        properties.put(MixPanelConstants.FAVORITING_MIX_FROM, location);
        track(context, MixPanelEventConstants.FAVORITED_MIX, properties);
    }

    public static void trackMixAddedToFavoriteList(Context context, String coachName, String isCoach, String location,
                                                   String djName, String genreName, String title, String programName,
                                                   List<String> tags, List<String> artists, List<String> tracks,
                                                   String workoutTitle, String length, String tab, String row,
                                                   String stationName, String listName) throws JSONException {
        JSONObject properties = playContextProperties(coachName, isCoach, location, djName, genreName, title,
                programName, tags, artists, tracks, workoutTitle, length, tab, row, stationName);
        // Same properties as trackFavoriteMix minus FAVORITING_MIX_FROM, plus the target list's
        // name.
        properties.put(MixPanelConstants.LIST_NAME, listName);
        track(context, MixPanelEventConstants.MIX_ADDED_TO_FAVORITE_LIST, properties);
    }

    public static void trackRatedMix(Context context, float rating, String isCoach, String location, String djName,
                                     String genreName, String title, List<String> tags, List<String> artists,
                                     List<String> tracks, String length) throws JSONException {
        JSONObject properties = mixProperties(djName, genreName, title, tags, artists, tracks, length);
        // rating is widened to double; org.json rejects NaN or infinite numbers with
        // JSONException, so such a rating aborts the event.
        properties.put(MixPanelConstants.MIX_RATING, rating);
        properties.put(MixPanelConstants.IS_COACH, isCoach);
        properties.put(MixPanelConstants.LOCATION_OF_MIX_PLAYED, location);
        track(context, MixPanelEventConstants.RATED_MIX, properties);
    }

    public static void trackViewJumpBack(Context context) {
        // Sent with an empty property object.
        track(context, MixPanelEventConstants.VIEW_JUMP_BACK, new JSONObject());
    }

    public static void trackJumpBack(Context context, String title, String djName, String genreName) throws JSONException {
        // Only name, DJ and genre: no tags, tracklist or length, unlike the mixProperties events.
        JSONObject properties = new JSONObject();
        properties.put(MixPanelConstants.MIX_NAME, title);
        properties.put(MixPanelConstants.MIX_DJ, djName);
        properties.put(MixPanelConstants.MIX_GENRE, genreName);
        track(context, MixPanelEventConstants.JUMP_BACK, properties);
    }

    // ------------------------------------------------------------------ search

    private static JSONObject searchProperties(String title, String djName, String genreName, String query)
            throws JSONException {
        // Shared keys for the search events; the query argument is stored under SEARCH_QUERY even
        // when it is an AI prompt.
        JSONObject properties = new JSONObject();
        properties.put(MixPanelConstants.MIX_NAME, title);
        properties.put(MixPanelConstants.MIX_DJ, djName);
        properties.put(MixPanelConstants.MIX_GENRE, genreName);
        properties.put(MixPanelConstants.SEARCH_QUERY, query);
        return properties;
    }

    /** A mix picked from the search results. */
    public static void trackSearch(Context context, String title, String djName, String genreName, String query,
                                   String filters) throws JSONException {
        JSONObject properties = searchProperties(title, djName, genreName, query);
        // filters is a single string, not an array, unlike the list properties elsewhere.
        properties.put(MixPanelConstants.SEARCH_TAGS, filters);
        track(context, MixPanelEventConstants.SEARCH, properties);
    }

    /** A mix opened from the search results for a preview. */
    public static void trackSearched(Context context, String title, String djName, String genreName, String query,
                                     String filters) throws JSONException {
        JSONObject properties = searchProperties(title, djName, genreName, query);
        properties.put(MixPanelConstants.SEARCH_TAGS, filters);
        // Same properties as trackSearch; only the event name differs.
        track(context, MixPanelEventConstants.SEARCHED, properties);
    }

    public static void trackAISearch(Context context, String title, String djName, String genreName, String prompt)
            throws JSONException {
        // No SEARCH_TAGS key: the AI search event carries only the mix keys and the prompt.
        track(context, MixPanelEventConstants.AI_SEARCH, searchProperties(title, djName, genreName, prompt));
    }

    // ------------------------------------------------------------------ favorite lists

    public static void trackCreatedFavoriteList(Context context, String listName) {
        // Passing null for the ID makes listProperties leave LIST_ID out.
        track(context, MixPanelEventConstants.CREATE_FAVORITE_LIST, listProperties(listName, null));
    }

    public static void trackSaveFavoritesListMakeMyOwn(Context context, String listName, String listId) {
        track(context, MixPanelEventConstants.SAVE_FAVORITES_LIST_MAKE_MY_OWN, listProperties(listName, listId));
    }

    public static void trackSaveFavoritesListFollowList(Context context, String listName, String listId) {
        track(context, MixPanelEventConstants.SAVE_FAVORITES_LIST_FOLLOW_LIST, listProperties(listName, listId));
    }

    public static void trackShareFavoritesList(Context context, String listName, String shareOption, String listId) {
        JSONObject properties = listProperties(listName, listId);
        // As in listProperties, JSON errors are logged rather than thrown, so the list methods
        // declare no JSONException and the event is still sent.
        try {
            properties.put(MixPanelConstants.SHARE_OPTION, shareOption);
        } catch (JSONException e) {
            Timber.e(e);
        }
        track(context, MixPanelEventConstants.SHARE_FAVORITES_LIST, properties);
    }

    private static JSONObject listProperties(String listName, String listId) {
        JSONObject properties = new JSONObject();
        try {
            properties.put(MixPanelConstants.LIST_NAME, listName);
            // LIST_ID is added only for a non-null ID; LIST_NAME is put either way, and a null
            // name drops that key too.
            if (listId != null) {
                properties.put(MixPanelConstants.LIST_ID, listId);
            }
        } catch (JSONException e) {
            Timber.e(e);
        }
        return properties;
    }
}
