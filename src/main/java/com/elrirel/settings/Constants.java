/*
 * Central store of string and number constants shared across the app: SharedPreferences keys,
 * intent extra keys, handler status strings, database names, remote API function and parameter
 * names, URL prefixes, activity request codes and trial build settings. All members are static,
 * and every one except APP_VERSION is final, so other classes read them directly without an
 * instance. BaseLoginActivity, for example, uses these keys to store session data after a login
 * and compares its handler status strings against the message constants here.
 */
package com.elrirel.settings;

public class Constants {
	
	/*APPLICATION CONSTANTS*/
	public  static String APP_VERSION;
	public static final String APP_NAME = "FIT Radio";
	/**
	 * Name of the SharedPreferences file that login() in BaseLoginActivity opens; SESSION_INFO
	 * below holds the same string, so both names refer to one file.
	 */
	public static final String SHARED_PREFERENCES_ID = "sessionInfo";

	/*APPLICATION VARIABLES*/
	public static final String SAVED_EMAIL_PREFERENCE = "savedEmail";
	public static final String SAVED_PASSWORD_PREFERENCE = "savedPassword";
	/**
	 * login() writes the token, user id and blackout values under these keys only after the server
	 * reports a successful login.
	 */
	public static final String TOKEN_PREFERENCE = "token";
	public static final String USER_ID_PREFERENCE = "userID";
	public static final String BLACKOUT_PREFERENCE = "blackout";
	public static final String TRIAL_DURATION_MILLIS = "trialTimeMillis";
	public static final String TRIAL_DIALOG_CLICKED = "trialDialogClicked";
	public static final String APPLICATION_RATER = "application_rater";
	public static final String LAUNCH_COUNT = "launch_count";
	public static final String DATE_FIRST_LAUNCH = "date_firstlaunch";
	public static final String DONTSHOWAGAIN = "dontshowagain";
	public static final String LAST_TIME_AD_PLAYED = "lasttimeadplayed";
	public static final String TRIAL_REGISTRATION = "trialRegistration";
	
	/*INTENT CONSTANTS*/
	public static final String INTENT_LIST_NAME = "intentListName";
	public static final String INTENT_EMAIL = "intentEmail";
	public static final String MENU_ITEM_SELECTED = "menuItemSelected";
	public static final String NOW_PLAYING_CALLED_FROM = "nowplayingcalledfrom";
	
	public static final String ACCOUNT_CREATED = "accountcreated";
	public static final String LOGIN_PREFERENCE = "login";
	/**
	 * Keys under which login() stores the email and password; the editor commits them only on the
	 * success path, together with the token.
	 */
	public static final String EMAIL_PREFERENCE = "email";
	public static final String PASSWORD_PREFERENCE = "password";
	public static final String SESSION_INFO = "sessionInfo";
	
	/*MESSAGE, DIALOG, TOAST CONSTANTS*/
	public static final String NETWORK_CONNECTED = "nonetworkconnection";
	/**
	 * Status strings carried under the "status" bundle key and matched by BaseLoginActivity's
	 * handler: SET_SPLASH swaps in the splash layout and LOGIN_ERROR shows the server's reason in
	 * a dialog.
	 */
	public static final String SET_SPLASH = "setsplash";
	public static final String HANDLER_MESSAGE = "handler";
	public static final String RESUMING_ACTIVITY = "resumingactivity";
	public static final String QUIT_APPLICATION = "quitapp";
	public static final String LOGIN_ERROR = "loginerror";
	/**
	 * Used both as readable text and as a handler status; when the handler receives it, it opens
	 * the dialog numbered DIALOG_NETWORK_ERROR_ID.
	 */
	public static final String NETWORK_ERROR = "There seems to be a problem with accessing the network.";
	public static final String DIALOG_BUTTON_OK = "OK";
	public static final int DIALOG_NETWORK_ERROR_ID = 11;
	public static final String UPDATE_ALBUM_ART = "updatealbumart";
	
	/*DATABASE CONSTANTS*/
	public static final String DATABASE_NAME = "ElriRelDB";
	public static final int DATABASE_VERSION = 5;
	public static final String NAME_COLUMN = "name";
	public static final String MIX_NAME_COLUMN = "title";
	public static final String SORTER_COLUMN = "sorter";
	public static final String GENRE_COLUMN = "genre";
	
	/*API INFORMATION CONSTANTS*/
	public static final String API_URL = "http://api.streamapp.example";
	public static final String API_GET_STATIONS = "get_stations";
	public static final String API_GET_DJS = "get_djs";
	public static final String API_GET_GENRES = "get_genres";
	public static final String API_GET_MIXES = "get_mixes";
	public static final String API_GET_FAVORITES = "get_favorites";
	public static final String API_ADD_TO_FAVORITES = "add_to_favorite";
	public static final String API_REMOVE_FROM_FAVORITES = "remove_from_favorite";
	public static final String API_LIVE = "live";
	public static final String API_LOGIN = "login";
	public static final String API_REGISTER = "register";
	public static final String API_GET_PLAY_ADS = "get_play_ads";
	public static final String API_GET_FEATURED = "get_featured";
	
	/*API REQUEST PARAMETER CONSTANTS*/
	public static final String API_REQUEST_ID = "id";
	public static final String API_REQUEST_TYPE_ID = "type_id";
	public static final String API_REQUEST_FUNCTION = "function";
	public static final String API_REQUEST_FAILED = "Request failed";
	public static final String API_REQUEST_FAIL_REASON = "reason";
	public static final String API_REQUEST_TOKEN = "token";
	public static final String API_REQUEST_USER_ID = "user_id";
	public static final String API_REQUEST_PASSWORD = "password";
	public static final String API_REQUEST_NAME= "name";
	public static final String API_REQUEST_SEX= "sex";
	public static final String API_REQUEST_ZIP= "zip";
	public static final String API_REQUEST_EMAIL= "email";
	public static final String API_REQUEST_DOB= "dob";
	public static final String API_REQUEST_OS= "os";
	public static final String API_REQUEST_APP_VERSION= "app_version";
	public static final String API_REQUEST_MUSIC_PREFERENCE= "music_preference";
	public static final String API_REQUEST_MUSIC_PREFERENCE_OTHER= "music_preference_other";
	/**
	 * The API reports success as the string "true"; login() compares LoginResponse.getSuccess()
	 * against it with equals, so any other value, including "false", takes the login error branch.
	 */
	public static final String API_TRANSACTION_SUCCESS = "true";
	public static final String API_TRANSACTION_FAILURE = "false";
	public static final String API_REQUEST_TYPE = "type";

	/*FavoritesDB CONSTANTS*/
	public static final String STATION_FAVORITE_TYPE = "station";
	public static final String DJ_FAVORITE_TYPE = "dj";
	public static final String MIX_FAVORITE_TYPE = "mix";
	
	public static final String DEFAULT_IMAGE_URL = "http://www.streamapp.example/img/album_artwork.gif";
	
	/**
	 * cacheImages joins IMAGE_URL_PREFIX by plain string concatenation only with values from the
	 * djs table's pic column; station and genre artwork values are used as full URLs.
	 */
	public static final String IMAGE_URL_PREFIX = "http://www.streamapp.example/cache/";
	public static final String AD_URL_PREFIX = "http://www.streamapp.example/adverts/";
	public static final String MIX_URL_PREFIX = "http://mixes.api.streamapp.example/";	

	/*ACTIVITY RESOLUTION CONSTANTS*/
	public static final int EXIT_REQUEST_CODE = 1;
	public static final int DJ_REQUEST_CODE = 2;
	public static final int ACCOUNT_REQUEST_CODE = 3;
	public static final int CALLED_FROM_LIST = 3;
	public static final int CALLED_FROM_SERVICE = 4;
	public static final int NOTIFY_ID = 2134543;

	/*BUILD SPECIFIC CONSTANTS*/
	public static final String TRIAL_EMAIL = "androidtest@streamapp.example";
	public static final String TRIAL_PASSWORD = "YOUR_TRIAL_PASSWORD";
	/**
	 * The integer product (1000 * 60) * 15 is 900000 milliseconds, well within int range, and is
	 * widened to long on assignment.
	 */
	public static final long TRIAL_LENGTH_MILLIS = (1000 * 60)* 15; //15 minutes
	
	/*MIX INTENT CONSTANTS*/
	public static final String MIX_INTENT_DATA = "mixIntentData";
	public static final String FROM_NOW_PLAYING = "fromNowPlaying";
	
	public static final String LIST_CALLED_FROM_FAVORITES = "listcalledfromfavorites";
	public static final String LIST_CALLED_FROM_TAB = "listcalledfromtab";
}
