/*
 * Declares an empty public class that holds no fields, methods or state.
 */
package com.elrirel.ui.main.music.instructor.event;

public class ViewTrainerPlaylists {
}
