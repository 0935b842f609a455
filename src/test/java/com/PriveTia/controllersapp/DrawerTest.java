/*
 * Drives the navigation drawer of a started app: its menu items open web pages by ACTION_VIEW
 * intents, check the connection by Toast and clear the terminal, and the toolbar's navigation
 * button opens the drawer, which back closes before it finishes the activity.
 */
package com.PriveTia.controllersapp;

import android.content.Intent;
import android.os.Looper;
import android.view.Menu;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class DrawerTest extends AppTest {

    /**
     * getNextStartedActivity takes the intent off Robolectric's queue, so each call sees just the
     * page opened by its own item; a null intent would fail on getAction.
     */
    private static String pageOpenedBy(App app, Menu menu, int item) {
        menu.performIdentifierAction(item, 0);
        Intent intent = shadowOf(app.activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        return intent.getDataString();
    }

    @Test
    public void drawerItemsOpenPagesCheckTheConnectionAndClear() {
        App app = App.start();
        Menu menu = ((NavigationView) app.activity.findViewById(R.id.nav_view)).getMenu();
        assertEquals("http://remote.example/", pageOpenedBy(app, menu, R.id.remoteInterface));
        assertEquals("http://www.vendor.example/content/controller-manuals", pageOpenedBy(app, menu, R.id.controllerManual));
        assertEquals("http://www.vendor.example/content/handset-app-privacy-policy", pageOpenedBy(app, menu, R.id.privacyPolicy));

        // App.start has already connected to the controller, so the check reports it connected.
        menu.performIdentifierAction(R.id.checkConnection, 0);
        assertEquals("Controller connected", ShadowToast.getTextOfLatestToast());

        app.receive("abc\ndef");
        menu.performIdentifierAction(R.id.clearTerminal, 0);
        // screen joins the four lines with bars, so stripping spaces and bars leaves an empty
        // string only when every row holds nothing but spaces.
        assertEquals("", app.screen().replace(" ", "").replace("|", ""));
        assertEquals(0, app.activity.terminal.getCursorline());
        assertEquals(0, app.activity.terminal.getCursorcolumn());
    }

    /**
     * Runs the drawer's slide, which moves as the drawer is drawn: nothing draws here.
     */
    private static void settle(DrawerLayout drawer) {
        // Fifty steps of 20 ms give the looper one second; computeScroll advances the drawer's
        // scroller as a draw would.
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            drawer.computeScroll();
        }
    }

    @Test
    public void logoOpensTheDrawerAndBackClosesItFirst() {
        App app = App.start();
        DrawerLayout drawer = app.activity.findViewById(R.id.drawer_layout);
        Toolbar toolbar = app.activity.findViewById(R.id.toolbar);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) { // the logo: the navigation button
                toolbar.getChildAt(i).performClick();
            }
        }
        settle(drawer);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));

        // The first back press only closes the open drawer; the second, with it closed, finishes
        // the activity.
        app.activity.onBackPressed();
        settle(drawer);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertFalse(app.activity.isFinishing());
        app.activity.onBackPressed();
        assertTrue(app.activity.isFinishing());
    }
}
