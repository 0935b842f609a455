/*
 * Tests that the app keeps its state across a restart: the key layout comes from a saved local XML
 * copy, and the terminal's text and cursor are restored. Each test starts the app, changes stored
 * or shown state, restarts it, then checks what the new activity shows.
 */
package com.PriveTia.controllersapp;

import com.PriveTia.controllersapp.Storage.Storage;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class StorageTest extends AppTest {

    @Test
    public void keysComeFromTheLocalCopyWhichReplacesWhole() throws Exception {
        App app = App.start();
        assertTrue(app.labels().contains("ENTER"));

        Storage storage = new Storage(RuntimeEnvironment.getApplication());
        String changed = "<controller baud=\"9600\" databits=\"8\" parity=\"ignore\" repeatecho=\"fast\">"
                + "<button><text>OK</text><message>4f4b</message></button></controller>";
        storage.saveXMLtoLocalStorage("controllers.xml", changed);
        try (InputStream copy = storage.openXMLfromLocalStorage("controllers.xml")) {
            assertEquals(changed, new String(copy.readAllBytes(), StandardCharsets.UTF_8));
        }

        // After the restart the labels come only from the saved copy, so ENTER is gone and just OK
        // remains.
        app.restart();
        assertEquals(List.of("OK"), app.labels());
        // Opening a name that was never saved gives null.
        assertNull(storage.openXMLfromLocalStorage("missing.xml"));
    }

    @Test
    public void terminalComesBackWhenTheAppIsOpenedAgain() {
        App app = App.start();
        // CR LF ends row 0, so "  world" lands on row 1 and leaves the cursor at column 7.
        app.receive("Hello\r\n  world");
        app.restart();
        assertEquals("Hello", app.line(0).trim());
        // Rows are padded with blanks, so trailing spaces are stripped before comparing.
        assertEquals("  world", app.line(1).replaceAll(" +$", ""));
        assertEquals(1, app.activity.terminal.getCursorline());
        assertEquals(7, app.activity.terminal.getCursorcolumn());
        assertTrue(app.activity.terminal.getCursorOnScreen());

        app.receive("\u001bE" + "x".repeat(80)); // fills the screen: the cursor goes off screen
        app.restart();
        // The off-screen flag is restored along with the cursor position.
        assertFalse(app.activity.terminal.getCursorOnScreen());
    }
}
