/*
 * Checks the screen a fresh start shows: the toolbar with its navigation icon, the drawer, a white
 * four-line terminal, and the keys of controllers.xml in grid order.
 */
package com.PriveTia.controllersapp;

import android.graphics.Color;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import org.junit.Test;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

public class StartTest extends AppTest {

    @Test
    public void startShowsToolbarTerminalAndTheKeysOfControllersXml() {
        App app = App.start();

        assertNotNull(((Toolbar) app.activity.findViewById(R.id.toolbar)).getNavigationIcon());
        assertNotNull(app.activity.findViewById(R.id.nav_view));
        assertNotNull((DrawerLayout) app.activity.findViewById(R.id.drawer_layout));
        TextView terminal = app.activity.findViewById(R.id.terminalText);
        assertEquals(Color.WHITE, terminal.getCurrentTextColor());
        // split drops trailing empty strings, so the text must hold four lines with the last one
        // not empty.
        assertEquals(4, terminal.getText().toString().split("\n").length);
        assertEquals(Arrays.asList("F1", "F2", "F3", "F4", "ESC", "BS", "SPACE", "ENTER",
                "7", "8", "9", "A", "B", "4", "5", "6", "C", "D", "1", "2", "3", "E", "F",
                ".", "0", "-", "Y", "N", "SHIFT", "CTRL"), app.labels());
        // The controller sees 9600 in the line coding, the rate the connection was opened with.
        assertEquals(9600, app.controller.baudRate());
    }
}
