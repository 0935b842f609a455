package com.PriveTia.controllersapp.Soundboard;

import android.content.Context;
import android.media.MediaPlayer;

import com.PriveTia.controllersapp.R;

public class Soundboard {
    private Context context;

    MediaPlayer mediaPlayer = null;

    public final static int SOUND_SHORT_BELL = 0;
    public final static int SOUND_LONG_BELL = 1;
    public final static int SOUND_CLICK = 2;
    public final static int SOUND_ALERT = 3;

    public Soundboard(Context context) {
        this.context = context;
    }

    /**
     * Each call creates a new player for the chosen sound. An unknown value leaves mediaPlayer
     * unchanged, so the last sound created plays again, or nothing plays if none was created yet.
     * A replaced player is released at once when its sound has ended, else when it ends.
     */
    public void playSound(int keyclass) {
        MediaPlayer previous = mediaPlayer;
        switch (keyclass) {
            case SOUND_SHORT_BELL:
                mediaPlayer = MediaPlayer.create(context, R.raw.sound_short_beep);
                break;
            case SOUND_LONG_BELL:
                mediaPlayer = MediaPlayer.create(context, R.raw.sound_long_beep);
                break;
            case SOUND_CLICK:
                mediaPlayer = MediaPlayer.create(context, R.raw.sound_click);
                break;
            case SOUND_ALERT:
                mediaPlayer = MediaPlayer.create(context, R.raw.sound_alert);
                break;
            default:
                break;
        }

        if (previous != null && previous != mediaPlayer && !previous.isPlaying()) {
            previous.release();
        }
        // MediaPlayer.create returns null when the player cannot be created, so this check covers
        // that case too.
        if (mediaPlayer != null) {
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer player) {
                    if (player != mediaPlayer) {
                        player.release();
                    }
                }
            });
            mediaPlayer.start();
        }
    }
}
