package com.PriveTia.controllersapp.USB;

import com.PriveTia.controllersapp.MainActivity;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Scheduled by MainActivity every 100 ms on a background Timer thread.
 */
public class DataCollectionTimer extends TimerTask {

    MainActivity activity = null;
    Timer timer = null;

    public DataCollectionTimer(Timer timer, MainActivity activity) {
        this.timer = timer;
        this.activity = activity;
    }

    @Override
    public void run() {
        // collectData writes to the terminal's TextView, so it runs on the UI thread.
        activity.runOnUiThread(new Runnable() {

            public void run() {
                // The activity is gone once closed or made anew, and its timer stops with it.
                if (activity.isDestroyed()) {
                    timer.cancel();
                    return;
                }
                activity.collectData();
            }
        });
    }

}
