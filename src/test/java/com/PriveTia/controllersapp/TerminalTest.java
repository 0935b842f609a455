package com.PriveTia.controllersapp;

import android.os.Looper;
import android.text.Spanned;
import android.text.style.UnderlineSpan;
import android.widget.TextView;

import org.junit.Test;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class TerminalTest extends AppTest {

    private static final String ESC = "\u001b";
    private static final String BLANK = "                    ";

    @Test
    public void bytesFromTheControllerShowThroughTheTimer() {
        App app = App.start();
        app.controller.send("Hi\r\nthere".getBytes(StandardCharsets.US_ASCII));
        assertTrue(App.waitUntil(() -> app.line(1).startsWith("there")));
        assertEquals("Hi", app.line(0).trim());
    }

    @Test
    public void textWrapsAndScrollsAtTheBottomRight() {
        App app = App.start();
        app.receive("abcdefghijklmnopqrstABCDEFGHIJKLMNOPQRSTuvwxyzuvwxyzuvwxyzuvUVWXYZUVWXYZUVWXYZUV");
        assertEquals("ABCDEFGHIJKLMNOPQRST", app.line(1));
        assertEquals(3, app.activity.terminal.getCursorline());
        assertFalse("the last cell filled puts the cursor off screen", app.activity.terminal.getCursorOnScreen());

        app.receive("!");
        assertEquals("ABCDEFGHIJKLMNOPQRST", app.line(0));
        assertEquals("!", app.line(3).trim());
        assertEquals(1, app.activity.terminal.getCursorcolumn());
    }

    @Test
    public void controlCodesMoveAndBlank() {
        App app = App.start();
        app.receive("xy\b\bz");          // BS at column 0 blanks the cell there
        assertEquals("z" + BLANK.substring(1), app.line(0));
        app.receive("\n\n\n\u000b\u000b"); // VT never scrolls
        assertEquals(3, app.activity.terminal.getCursorline());
        assertEquals("z", app.line(0).trim());
        app.receive("\nq");              // LF on the bottom row scrolls, same column
        assertEquals(BLANK, app.line(0));
        assertEquals(" q", app.line(3).replaceAll(" +$", ""));
        app.receive("\rp\u007f");        // CR to column 0; DEL blanks under the cursor
        assertEquals("p", app.line(3).trim());
        assertEquals(1, app.activity.terminal.getCursorcolumn());
    }

    @Test
    public void escapeSequencesClearAndPlaceTheCursor() {
        App app = App.start();
        String full = "x".repeat(80);
        app.receive(full + ESC + "Y!%" + ESC + "K");   // ESC Y row 1 column 5; K clears to line end
        assertEquals("xxxxx" + BLANK.substring(5), app.line(1));
        assertEquals("x".repeat(20), app.line(2));

        app.receive(ESC + "E" + full + ESC + "Y!%" + ESC + "J"); // E clears and homes; J to the end
        assertEquals("xxxxx" + BLANK.substring(5), app.line(1));
        assertEquals(BLANK, app.line(2));
        assertEquals("x".repeat(20), app.line(0));

        app.receive(ESC + "H" + ESC + "M");              // home; M blanks the cursor row
        assertEquals(BLANK, app.line(0));

        app.receive(ESC + "Y$ " + "w");                  // row 4 is out of range: no move, sequence ends
        assertEquals("w", app.line(0).trim());
        app.receive(ESC + "Y#3" + "v");                  // row 3 column 19
        assertEquals('v', app.line(3).charAt(19));
    }

    @Test
    public void escapeCommandsSwitchModesSoundAndAnswer() {
        App.Sounds sounds = new App.Sounds();
        App app = App.start();
        app.receive("\u0007" + ESC + "L" + ESC + "P" + ESC + "Q");
        assertEquals(List.of(R.raw.sound_short_beep, R.raw.sound_long_beep, R.raw.sound_click, R.raw.sound_alert),
                sounds.played());

        app.receive(ESC + "V");
        app.press("7");
        assertEquals("ESC V turns key click off", 4, sounds.played().size());
        app.receive(ESC + "U");
        app.press("7");
        assertEquals(5, sounds.played().size());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100)); // the sounds end
        app.receive("\u0007");
        assertEquals("the players of ended sounds are released", 1, sounds.open());

        TextView view = app.activity.findViewById(R.id.terminalText);
        app.receive(ESC + "R");
        app.activity.terminal.redisplay();
        assertEquals(1, ((Spanned) view.getText()).getSpans(0, 84, UnderlineSpan.class).length);
        assertEquals("the cursor cell shows the cursor", '\u2020', view.getText().charAt(2));
        app.receive(ESC + "G" + ESC + "S");
        app.activity.terminal.redisplay();
        assertEquals(0, ((Spanned) view.getText()).getSpans(0, 84, UnderlineSpan.class).length);
        assertEquals(' ', view.getText().charAt(2));

        app.receive(ESC + "Z");
        assertArrayEquals("77TTI 0000".getBytes(StandardCharsets.US_ASCII), app.controller.received());
    }
}
