/*
 * Plays a list of asset sounds one after another through a single MediaPlayer and reports when the
 * last one ends. play opens a file descriptor for each asset and starts the first. onCompletion
 * then advances soundIndex until the list runs out and calls the listener. loop plays one sound
 * with looping on, and release frees the MediaPlayer and closes the descriptors.
 */
package com.elrirel.ui.main.running;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import java.io.IOException;
import java.util.ArrayList;

import timber.log.Timber;

public class Player implements MediaPlayer.OnCompletionListener {
    private final MediaPlayer mediaPlayer;
    private Context context;
    private ArrayList<AssetFileDescriptor> soundAssets;
    private int soundIndex;
    private Player.OnSequenceCompletedListener listener;

    public Player(Context context) {
        this.context = context;
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnCompletionListener(this);
    }

    public void play(String... sound) throws IOException {
        play(null, sound);
    }

    public void play(Player.OnSequenceCompletedListener listener, String... sound)
            throws IOException {
        this.listener = listener;
        this.play(false, sound);
    }

    /**
     * Each call restarts at index 0 and closes the previous call's descriptors before it opens new
     * ones.
     */
    private void play(boolean loop, String... sound)
            throws IOException {
        soundIndex = 0;
        closeAssets();
        soundAssets = new ArrayList<>(sound.length);
        for (String s : sound) {
            AssetFileDescriptor afd = context.getAssets().openFd(s);
            soundAssets.add(afd);
        }
        playSound(soundIndex, loop);
    }

    /**
     * Leaves the listener unchanged, so the one set by the last play call stays registered.
     */
    public void loop(String sound) throws IOException {
        play(true, sound);
    }

    public void release() {
        mediaPlayer.release();
        closeAssets();
    }

    private void closeAssets() {
        if (soundAssets == null) return;
        for (AssetFileDescriptor afd : soundAssets) {
            try {
                afd.close();
            } catch (IOException e) {
                Timber.e(e.getMessage());
            }
        }
    }

    /**
     * reset lets the same MediaPlayer take a new data source. The offset and length select the
     * asset's bytes within the descriptor that openFd returns. prepare runs synchronously before
     * start.
     */
    private void playSound(int i, boolean loop) throws IOException {
        mediaPlayer.reset();
        mediaPlayer.setLooping(loop);
        mediaPlayer.setDataSource(soundAssets.get(i).getFileDescriptor(), soundAssets.get(i)
                .getStartOffset(), soundAssets.get(i).getLength());
        mediaPlayer.prepare();
        mediaPlayer.start();
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        // Check if there is more sounds to play.
        soundIndex = soundIndex + 1;
        if (soundAssets != null && soundIndex < soundAssets.size()) {
            try {
                // The next sound keeps the current looping flag. If it fails to load, the error is
                // logged and the sequence ends without calling the listener.
                playSound(soundIndex, mediaPlayer.isLooping());
            } catch (IOException e1) {
                Timber.e(e1.getMessage());
            }
        } else {
            // Else notify on completion
            if (listener != null) listener.onSequenceCompleted();
        }
    }

    public MediaPlayer getMediaPlayer() {
        return mediaPlayer;
    }

    /**
     * Called when the last sound of a play sequence completes.
     */
    public interface OnSequenceCompletedListener {
        void onSequenceCompleted();
    }
}
