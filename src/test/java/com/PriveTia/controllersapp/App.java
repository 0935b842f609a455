package com.PriveTia.controllersapp;

import android.app.Activity;
import android.content.Intent;
import android.hardware.usb.UsbManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

import com.PriveTia.controllersapp.SharedPreferences.SharedPreferenceManager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import standin.ControllerStandIn;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app as Android starts it when the controller is plugged in, with the controller stand-in of
 * stubs/ attached: used by the tests and by StartApp.
 */
class App {

    final ControllerStandIn controller;
    ActivityController<MainActivity> lifecycle;
    MainActivity activity;

    private App(ControllerStandIn controller) {
        this.controller = controller;
    }

    /**
     * The controller is attached with permission and the app opened for it.
     */
    static App start() {
        App app = new App(ControllerStandIn.attach(RuntimeEnvironment.getApplication(), true));
        app.launch(new Intent(UsbManager.ACTION_USB_DEVICE_ATTACHED).putExtra(UsbManager.EXTRA_DEVICE, app.controller.device));
        return app;
    }

    /**
     * Opened from the launcher, with no controller attached.
     */
    static App startWithoutController() {
        App app = new App(null);
        app.launch(new Intent(Intent.ACTION_MAIN));
        return app;
    }

    /**
     * The activities started so far. The app stops its timers only when their activity is
     * destroyed, so those of a test's last activity go on posting to the main looper after it ends.
     */
    private static final List<MainActivity> started = new ArrayList<>();

    /**
     * Drops what the timers of every started activity post from now on. Called after each test.
     */
    static void closeAll() {
        for (MainActivity activity : started) {
            ReflectionHelpers.setField(Activity.class, activity, "mHandler", new Handler(Looper.getMainLooper()) {
                @Override
                public boolean sendMessageAtTime(Message message, long uptimeMillis) {
                    return false;
                }
            });
        }
        started.clear();
    }

    private void launch(Intent intent) {
        // The saved terminal is kept per process; every test starts as a fresh install.
        ReflectionHelpers.setStaticField(SharedPreferenceManager.class, "instance", null);
        create(intent);
    }

    /**
     * The activity closed and made anew, as when the app is opened again.
     */
    void restart() {
        lifecycle.pause().stop().destroy();
        create(activity.getIntent());
    }

    private void create(Intent intent) {
        lifecycle = Robolectric.buildActivity(MainActivity.class, intent).setup();
        activity = lifecycle.get();
        started.add(activity);
    }

    /**
     * Lets the app's timers run until the condition holds, three seconds at the most.
     */
    static boolean waitUntil(BooleanSupplier condition) {
        return runTimers(3000, condition);
    }

    static void runTimers(long millis) {
        runTimers(millis, () -> false);
    }

    static boolean runTimers(long millis, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + millis;
        do {
            // The main looper's clock moves with the time that passes, so animations run too.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        } while (System.currentTimeMillis() < end);
        return false;
    }

    Button key(String label) {
        for (int i = 0; i < activity.mainLayout.getChildCount(); i++) {
            View view = activity.mainLayout.getChildAt(i);
            if (view instanceof Button && label.contentEquals(((Button) view).getText())) {
                return (Button) view;
            }
        }
        return null;
    }

    List<String> labels() {
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < activity.mainLayout.getChildCount(); i++) {
            labels.add(((Button) activity.mainLayout.getChildAt(i)).getText().toString());
        }
        return labels;
    }

    /**
     * A touch on the key: down, then up.
     */
    void press(String label) {
        Button key = key(label);
        if (key == null) {
            throw new IllegalArgumentException("No key labelled " + label + " on the grid");
        }
        long now = SystemClock.uptimeMillis();
        key.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        key.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    void receive(String text) {
        for (char c : text.toCharArray()) {
            activity.terminal.receiveNextCharacter((byte) c);
        }
    }

    String line(int row) {
        return new String(activity.terminal.getLines()[row], StandardCharsets.US_ASCII);
    }

    String screen() {
        return line(0) + "|" + line(1) + "|" + line(2) + "|" + line(3);
    }

    /**
     * Records the sounds that the app plays, by raw resource.
     */
    static class Sounds {
        private final List<ShadowMediaPlayer> players = new ArrayList<>();

        Sounds() {
            ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo());
            ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        }

        List<Integer> played() {
            List<Integer> played = new ArrayList<>();
            for (ShadowMediaPlayer player : players) {
                if (player.getState() == ShadowMediaPlayer.State.STARTED) {
                    played.add(player.getSourceResId());
                }
            }
            return played;
        }

        /**
         * The players not yet released.
         */
        int open() {
            int open = 0;
            for (ShadowMediaPlayer player : players) {
                if (player.getState() != ShadowMediaPlayer.State.END) {
                    open++;
                }
            }
            return open;
        }
    }
}
