/*
 * Plays one file from the app's assets through a new MediaPlayer on each call; a file that cannot
 * be opened or prepared is logged as a warning and not played.
 */
package com.pelvavik.engine;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.util.Log;

import java.io.IOException;

/**
 * One clip of assets/.
 */
public class Sound {
    final String soundFileName;
    MediaPlayer player;

    Sound(String soundFileName) {
        this.soundFileName = soundFileName;
    }

    /**
     * Plays the clip from its start, cutting off the playing one.
     */
    public void Play() {
        if (player != null) {
            player.release();
        }
        player = new MediaPlayer();
        // The player releases itself when the clip ends.
        player.setOnCompletionListener(MediaPlayer::release);
        try (AssetFileDescriptor file = AppResources.context.getAssets().openFd(soundFileName)) {
            player.setDataSource(file);
            player.prepare();
            player.start();
        } catch (IOException e) {
            Log.w("Sound", "cannot play " + soundFileName, e);
        }
    }
}
