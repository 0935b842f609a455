/*
 * Checks when the serial line connects: at once when the app is opened for the controller, and by
 * the repeated attempt only once permission is granted. The terminal cursor shows only while
 * connected, and the timers of a destroyed activity stop.
 */
package com.PriveTia.controllersapp;

import android.widget.TextView;

import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.ControllerStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class SerialTest extends AppTest {

    /**
     * The cursor is drawn as a dagger character in the terminal text.
     */
    private static boolean cursorShown(App app) {
        return ((TextView) app.activity.findViewById(R.id.terminalText)).getText().toString().contains("\u2020");
    }

    @Test
    public void openedForTheControllerItConnectsAtOnce() {
        App app = App.start();
        assertTrue(app.activity.mySerialIOManager.isConnected());
        assertTrue("the cursor blinks while connected", App.waitUntil(() -> cursorShown(app)));
        assertTrue(App.waitUntil(() -> !cursorShown(app)));

        TextView closed = app.activity.findViewById(R.id.terminalText);
        app.restart();
        String shown = closed.getText().toString();
        app.controller.send(new byte[]{'x'});
        // The destroyed activity's TextView must keep its text for 1200 ms although a byte
        // arrived; the new activity shows that byte instead.
        assertFalse("the closed activity's timers stop", App.runTimers(1200, () -> !closed.getText().toString().equals(shown)));
        assertEquals("x", app.line(0).trim());
    }

    @Test
    public void connectsOnlyToAControllerWithPermissionByTheRepeatedAttempt() {
        App app = App.startWithoutController();
        app.press("7");
        assertEquals("Controller not connected", ShadowToast.getTextOfLatestToast());
        assertEquals("", app.line(0).trim());

        // Attached without permission, so the attempts during the next 1200 ms must pass it over.
        ControllerStandIn controller = ControllerStandIn.attach(RuntimeEnvironment.getApplication(), false);
        App.runTimers(1200);
        assertFalse(app.activity.mySerialIOManager.isConnected());
        assertFalse("no cursor while not connected", cursorShown(app));
        app.press("7");
        ((NavigationView) app.activity.findViewById(R.id.nav_view)).getMenu()
                .performIdentifierAction(R.id.checkConnection, 0);
        assertEquals("Controller not connected", ShadowToast.getTextOfLatestToast());
        assertEquals(0, controller.received().length);

        // Granting permission lets a later attempt open it, and open redisplays the terminal, so
        // the cursor shows at once.
        controller.plugIn(RuntimeEnvironment.getApplication(), true);
        assertTrue(App.waitUntil(() -> app.activity.mySerialIOManager.isConnected()));
        assertTrue(cursorShown(app));
        app.press("7");
        assertEquals(0x37, controller.received()[0]);
        // Only the press after connecting reached the controller; the earlier ones were dropped.
        assertEquals(1, controller.received().length);
    }
}
