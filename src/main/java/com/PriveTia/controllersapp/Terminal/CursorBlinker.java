/*
 * Runs on each tick of the terminal's timer and posts a blink step to the activity's UI thread,
 * where the terminal toggles its cursor and the activity is asked to try connecting. Once the
 * activity is destroyed, the step cancels the timer instead.
 */
package com.PriveTia.controllersapp.Terminal;

import com.PriveTia.controllersapp.MainActivity;

import java.util.Timer;
import java.util.TimerTask;

public class CursorBlinker extends TimerTask {

    Terminal terminal = null;
    MainActivity activity = null;
    Timer timer = null;

    public CursorBlinker(Timer timer, Terminal terminal, MainActivity activity) {
        this.timer =timer;
        this.activity = activity;
        this.terminal = terminal;
    }

    @Override
    public void run () {
        // The timer fires on its own thread, but the terminal redraws a TextView, so the work is
        // posted to the UI thread.
        activity.runOnUiThread(new Runnable() {

            public void run() {
            internalBlinkcycle();
            }
        });

    }

    private void internalBlinkcycle() {
        // The activity is gone once closed or made anew, and its timer stops with it.
        if (activity.isDestroyed()) {
            timer.cancel();
            return;
        }
        terminal.blinkcycle();
        activity.attemptConnect();
    }

}
