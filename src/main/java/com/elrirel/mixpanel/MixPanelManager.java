/*
 * Mutable static strings holding the current analytics context, shared by any caller across the
 * app. Flags default to the string "False" and other fields default to empty.
 */
package com.elrirel.mixpanel;

public class MixPanelManager {

    public static String tab = "";
    public static String row = "";
    public static String locationOfMixPlayed = "";
    public static String stationName = "";
    public static String programName = "";
    public static String genreOfMixPlayed = "";
    public static String listName = "";
    public static String isFromSearch = "False";
    public static String isCoach = "False";
    public static String listId = "";
    public static String coachName = "";
    public static String workoutTitle = "";

}
