/*
 * Keeps a short, newest-first list of recently played mixes with their playback progress, saved as
 * Gson JSON in local preferences. savePlayedMix removes any earlier entry for the same mix id,
 * prepends the new entry and caps the list at six. getJumpBackItems drops entries older than 24
 * hours and an optional excluded mix, saves only if something was pruned, and returns at most
 * five. getNextTrackStartPosition is independent of the stored list and finds the next tracklist
 * start after a playback position.
 */
package com.elrirel.util;

import android.text.TextUtils;

import com.elrirel.model.JumpBackItem;
import com.elrirel.model.tables.Mix;
import com.elrirel.model.tables.Tracklist;
import com.elrirel.util.preferences.LocalPreferences;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class JumpBackUtils {
    private static final String JUMP_BACK_ITEMS_KEY = "jump_back_items";
    private static final long TWENTY_FOUR_HOURS_MS = 24 * 60 * 60 * 1000L;
    private static final int MAX_ITEMS = 6;
    public static void savePlayedMix(Mix mix, long progressMs) {
        if (mix == null) return;
        List<JumpBackItem> items = loadItems();
        Iterator<JumpBackItem> existing = items.iterator();
        while (existing.hasNext()) {
            if (existing.next().mixId.equals(mix.getId())) {
                existing.remove();
            }
        }
        JumpBackItem newItem = new JumpBackItem(
                mix.getId(),
                mix.getTitle(),
                mix.getDj_name(),
                mix.getGenreName(),
                mix.getBackgroundImage(),
                progressMs,
                System.currentTimeMillis()
        );
        // Newest first, so subList keeps the six most recent entries and the oldest fall off.
        items.add(0, newItem);
        if (items.size() > MAX_ITEMS) {
            items = items.subList(0, MAX_ITEMS);
        }
        saveItems(items);
    }

    /**
     * A missing or empty value, a JSON null, or JSON that fails to parse all yield a new empty
     * ArrayList, so callers can always add to or remove from the result.
     */
    private static List<JumpBackItem> loadItems() {
        String json = LocalPreferences.getString(JUMP_BACK_ITEMS_KEY);
        if (TextUtils.isEmpty(json)) {
            return new ArrayList<>();
        }
        try {
            Type type = new TypeToken<ArrayList<JumpBackItem>>() {}.getType();
            List<JumpBackItem> items = new Gson().fromJson(json, type);
            return items != null ? items : new ArrayList<>();
        } catch (Exception e) {
            e.printStackTrace();
            return new ArrayList<>();
        }
    }

    public static List<JumpBackItem> getJumpBackItems(String excludeMixId) {
        List<JumpBackItem> items = loadItems();
        long now = System.currentTimeMillis();

        boolean needSave = false;

        // Remove expired items and excluded mix
        Iterator<JumpBackItem> iterator = items.iterator();
        while (iterator.hasNext()) {
            JumpBackItem item = iterator.next();
            // Example: an entry played 25 hours ago gives a difference of 90,000,000 ms, which
            // exceeds 86,400,000, so it is removed.
            if (now - item.lastPlayedTimestamp > TWENTY_FOUR_HOURS_MS ||
                    (excludeMixId != null && excludeMixId.equals(item.mixId))) {
                iterator.remove();
                needSave = true;
            }
        }

        // Writes back only when pruning changed the list, which avoids a preferences write on
        // every read.
        if (needSave) {
            saveItems(items);
        }

        // The stored list may hold six entries, but at most the first five are returned, as a
        // separate copy.
        if (items.size() > 5) {
            return new ArrayList<>(items.subList(0, 5));
        }

        return items;
    }

    private static void saveItems(List<JumpBackItem> items) {
        String json = new Gson().toJson(items);
        LocalPreferences.set(JUMP_BACK_ITEMS_KEY, json);
    }

    /**
     * Returns the start, in ms, of the earliest track that begins strictly after the current whole
     * second. Example: 125,400 ms gives 125 s; with tracks at 0, 120, 300 and 480 s the result is
     * 300,000. With no later track the result is 0, while a null mix or tracklist returns the
     * position unchanged.
     */
    public static long getNextTrackStartPosition(Mix mix, long currentPositionMs) {
        if (mix == null || mix.getTracklists() == null) return currentPositionMs;

        List<Tracklist> tracklists = mix.getTracklists();
        long currentSec = currentPositionMs / 1000;

        Tracklist nextTrack = null;
        for (Tracklist track : tracklists) {
            if (track.getStartInSec() > currentSec) {
                if (nextTrack == null || track.getStartInSec() < nextTrack.getStartInSec()) {
                    nextTrack = track;
                }
            }
        }

        if (nextTrack != null) {
            return nextTrack.getStartInSec() * 1000L;
        } else {
            return 0;
        }
    }
}
