package com.PriveTia.controllersapp;

import com.PriveTia.controllersapp.Storage.Storage;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class KeyboardTest extends AppTest {

    @Test
    public void keyPressClicksSendsItsMessageAndEchoesIt() {
        App.Sounds sounds = new App.Sounds();
        App app = App.start();
        app.press("7");
        assertArrayEquals(new byte[]{0x37}, app.controller.received());
        assertEquals("7", app.line(0).trim());
        // played lists only players in the STARTED state, so exactly one click sound played for
        // the press.
        assertEquals(List.of(R.raw.sound_click), sounds.played());
    }

    @Test
    public void oddLengthMessageGetsALeadingZero() {
        App app = App.start();
        app.press("ENTER"); // message "d"
        assertArrayEquals(new byte[]{0x0d}, app.controller.received());
    }

    @Test
    public void withEchoOffKeysAreSentButNotTyped() {
        // The test expects a controllers.xml saved before start to be the one the app loads: one
        // key, echo off, 19200 baud.
        new Storage(RuntimeEnvironment.getApplication()).saveXMLtoLocalStorage("controllers.xml",
                "<controller baud=\"19200\" databits=\"8\" parity=\"ignore\" repeatecho=\"fast\" echo=\"false\">"
                        + "<button><text>A</text><message>41</message></button></controller>");
        App app = App.start();
        app.press("A");
        assertArrayEquals(new byte[]{0x41}, app.controller.received());
        assertEquals("", app.line(0).trim());
        assertEquals("the baud rate of the file is in the line coding", 19200, app.controller.baudRate());
    }

    @Test
    public void shiftAndControlRelabelTheKeysAndSendTheirMessages() {
        App app = App.start();
        app.press("SHIFT");
        assertEquals(R.drawable.button_shift_clicked, shadowOf(app.key("SHIFT").getBackground()).getCreatedFromResId());
        // Shift stays on across key presses: "a" and "&" both use their shifted messages until
        // SHIFT is pressed again.
        app.press("a");
        app.press("&");
        app.press("SHIFT");
        assertEquals(R.drawable.button_f, shadowOf(app.key("SHIFT").getBackground()).getCreatedFromResId());
        app.press("A");

        app.press("SHIFT");
        app.press("CTRL"); // switches straight over
        assertEquals(R.drawable.button_f, shadowOf(app.key("SHIFT").getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.button_shift_clicked, shadowOf(app.key("CTRL").getBackground()).getCreatedFromResId());
        app.press("^A");
        app.press("7"); // no control text: as normal
        app.press("CTRL");
        app.press("B");

        // In order: a and & under shift, A after shift is off, ^A under control, 7 as normal, and
        // B after control is off.
        assertArrayEquals(new byte[]{0x61, 0x26, 0x41, 0x01, 0x37, 0x42}, app.controller.received());
        // F1 among the labels shows the grid is back to its normal texts.
        assertTrue(app.labels().contains("F1"));
    }
}
