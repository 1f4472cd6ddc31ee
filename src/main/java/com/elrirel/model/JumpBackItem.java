/*
 * Record of a played mix for resuming it. It holds the mix id, display texts, image URL, the
 * playback position in milliseconds and when it was last played.
 */
package com.elrirel.model;

public class JumpBackItem {

    public String mixId;
    public String mixTitle;
    public String djName;
    public String genreName;
    public String imageUrl;

    public long lastPositionMs;
    public long lastPlayedTimestamp;

    /**
     * Leaves every string null and both longs 0; the fields are public, so they can be filled
     * directly.
     */
    public JumpBackItem() {
    }

    public JumpBackItem(String mixId, String mixTitle, String djName, String genreName, String imageUrl,
                        long lastPositionMs, long lastPlayedTimestamp) {
        this.mixId = mixId;
        this.mixTitle = mixTitle;
        this.djName = djName;
        this.genreName = genreName;
        this.imageUrl = imageUrl;
        this.lastPositionMs = lastPositionMs;
        this.lastPlayedTimestamp = lastPlayedTimestamp;
    }
}
