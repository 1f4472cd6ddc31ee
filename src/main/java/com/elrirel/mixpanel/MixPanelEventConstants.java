/*
 * Names of analytics events. Each string is the event name shown in reports, so changing any of
 * these strings records a separate event rather than renaming the existing one.
 */
package com.elrirel.mixpanel;

public class MixPanelEventConstants {
    public static final String PLAYED_MIX = "Played Mix";
    /**
     * SEARCH and SEARCHED are distinct events despite their similar names, and AI_SEARCH is a
     * third.
     */
    public static final String SEARCH = "Search";
    public static final String SEARCHED = "Searched";
    public static final String FAVORITED_MIX = "Favorited Mix";
    public static final String RATED_MIX = "Rated Mix";

    /**
     * Note the case difference: "From" here and "from" in the next constant. Event names are
     * case-sensitive, so neither should be normalized.
     */
    public static final String PLAYED_FROM_FAVORITE_LIST = "Played From Favorite List";
    public static final String PLAYED_FROM_FOLLOWED_LIST = "Played from Followed List";
    public static final String SEES_GO_PREMIUM_TRIAL_SCREEN = "Viewed Premium Page";
    public static final String START_TRIAL = "Start Trial";
    public static final String VIEW_JUMP_BACK = "View Jump Back";
    public static final String JUMP_BACK = "Jump Back";
    /**
     * The Stripe-prefixed events form their own series, distinct from UPGRADE_TO_PREMIUM and its
     * variants further down.
     */
    public static final String STRIPE_UPGRADE_TO_PREMIUM_STARTED = "Stripe Upgrade to Premium Started";
    public static final String STRIPE_UPGRADE_TO_PREMIUM_PRODUCT_SELECTED = "Stripe Upgrade to Premium Product Selected";
    public static final String STRIPE_UPGRADE_TO_PREMIUM_CANCELLED = "Stripe Upgrade to Premium Cancelled";
    public static final String STRIPE_UPGRADE_TO_PREMIUM_FAILED = "Stripe Upgrade to Premium Failed";


    public static final String SHARE_FAVORITES_LIST = "Share Favorites List";
    /**
     * The "LOCKED" prefix is part of the recorded name and must be kept upper-case to match
     * existing events.
     */
    public static final String LOCKED_SIX_SKIPS = "LOCKED 6 Skips";
    public static final String LOCKED_PLAY_FROM_DJS = "LOCKED Play from DJs";
    public static final String LOCKED_PLAY_FROM_TL = "LOCKED Play from Tracklist";
    public static final String LOCKED_PLAY_FROM_FAV = "LOCKED Play from Favorites";
    public static final String SAVE_FAVORITES_LIST_FOLLOW_LIST = "Save Favorites List - Follow List";

    public static final String SAVE_FAVORITES_LIST_MAKE_MY_OWN = "Save Favorites List - Make my Own";
    public static final String CREATE_FAVORITE_LIST = "Created Favorite List";
    public static final String MIX_ADDED_TO_FAVORITE_LIST = "Mix Added To Favorite List";
    public static final String STRIPE_PURCHASE_SUCCESS = "Stripe Purchase Success";

    /**
     * These event names match property names in MixPanelConstants only by prefix. The strings
     * themselves are different.
     */
    public static final String MIXPANEL_ONBOARDING_MUSIC_PREFERENCE = "Music Preference";
    public static final String MIXPANEL_ONBOARDING_FITNESS_PREFERENCE = "Fitness Preference";
    public static final String MIXPANEL_ONBOARDING_ACTIVITY_PREFERENCE = "Activity Preference";

    public static final String WORKOUTS_OFFERED_IN_GYM = "Workouts Offered In Gym";
    public static final String UPGRADE_TO_PREMIUM = "Upgrade to Premium";
    public static final String UPGRADE_TO_PREMIUM_FAILED = "Upgrade to Premium Failed";

    public static final String MIXPANEL_SIGNUP = "Sign Up";
    public static final String MIXPANEL_SIGNUP_ACCOUNT_TYPE_SELECTION = "Sign Up Account Type Selection";
    public static final String UPGRADE_TO_PREMIUM_PRODUCT_SELECTED = "Upgrade to Premium Product Selected";

    public static final String MIXPANEL_LOGIN = "Log In";

    public static final String AI_SEARCH = "AI Search";
    public static final String MIXPANEL_HOW_DO_YOU_PREFER_YOUR_MUSIC = "How Do You Prefer Your Music";

    /**
     * The four verify-email events share one prefix, so they can be grouped by name in reports.
     */
    public static final String VERIFY_EMAIL_ERROR = "Verify Email Error";
    public static final String VERIFY_EMAIL_EXIT = "Verify Email Exit";
    public static final String VERIFY_EMAIL_HELP = "Verify Email Help";
    public static final String VERIFY_EMAIL_SUCCESS = "Verify Email Success";

}
