/*
 * Feeds XML strings through ControllerParser into a fresh Controller and checks what it reads: the
 * settings on the controller tag, the shift, control and reprogram keys, each button's texts and
 * messages with their fallbacks, the grid cell of each key, and what is kept from a malformed
 * file. Robolectric supplies the application context the parser needs and records its error Toast.
 */
package com.PriveTia.controllersapp.Controller;

import android.widget.GridLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

import java.io.StringReader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ControllerParserTest {

    /**
     * Each call uses its own parser and Controller, so the several parses within one test share no
     * state.
     */
    private Controller parse(String xml) throws Exception {
        XmlPullParser parser = XmlPullParserFactory.newInstance().newPullParser();
        parser.setInput(new StringReader(xml));
        Controller controller = new Controller();
        new ControllerParser(RuntimeEnvironment.getApplication()).parse(parser, controller);
        return controller;
    }

    /**
     * Only parity and repeatecho vary. displaype is the upper case "TRUE" and handshake is "yes",
     * so the same tag checks which spellings the parser takes as true.
     */
    private static String controllerTag(String parity, String repeatEcho) {
        return "<controller baud=\"19200\" databits=\"8\" parity=\"" + parity + "\" displaype=\"TRUE\""
                + " repeatecho=\"" + repeatEcho + "\" echo=\"false\" handshake=\"yes\" selftest=\"true\"/>";
    }

    @Test
    public void controllerTagSetsTheSettings() throws Exception {
        Controller controller = parse(controllerTag("odd", "slow"));
        assertEquals(19200, controller.getBaud());
        assertEquals(8, controller.getDataBits());
        assertEquals(Controller.PARITY_ODD, controller.getParity());
        assertEquals(Controller.REPEATECHO_SLOW, controller.getRepeatEcho());
        assertTrue(controller.isDisplayPE());
        assertFalse(controller.isEcho());
        assertFalse("only \"true\" is true", controller.isHandshake());
        assertTrue(controller.isSelfTest());

        // Each parity word maps to its own constant. "none" is not one of them, and the test
        // expects the default PARITY_IGNORE to stay rather than an error.
        assertEquals(Controller.PARITY_IGNORE, parse(controllerTag("ignore", "fast")).getParity());
        assertEquals(Controller.PARITY_EVEN, parse(controllerTag("even", "fast")).getParity());
        assertEquals(Controller.PARITY_MARK, parse(controllerTag("mark", "fast")).getParity());
        assertEquals(Controller.PARITY_SPACE, parse(controllerTag("space", "fast")).getParity());
        assertEquals("an unknown parity keeps the default", Controller.PARITY_IGNORE,
                parse(controllerTag("none", "fast")).getParity());
        assertEquals(Controller.REPEATECHO_FAST, parse(controllerTag("odd", "fast")).getRepeatEcho());
        assertEquals(Controller.REPEATECHO_DISABLED, parse(controllerTag("odd", "off")).getRepeatEcho());
    }

    @Test
    public void keysAreReadWithTheirTextsAndPlacedFiveToARow() throws Exception {
        // Three special keys plus four buttons: F1 has only shift tags, A only a controltext, 1
        // only a controlmessage, and B neither.
        Controller controller = parse("<controller baud=\"9600\" databits=\"7\" parity=\"even\""
                + " repeatecho=\"fast\" echo=\"true\">"
                + "<shift>SH</shift><control>CT</control><reprogram>RP</reprogram>"
                + "<button type=\"function\"><text>F1</text><message>81</message>"
                + "<shifttext>F5</shifttext><shiftmessage>85</shiftmessage></button>"
                + "<button><text>A</text><message>41</message><controltext>^A</controltext></button>"
                + "<button type=\"number\"><text>1</text><message>31</message>"
                + "<controlmessage>11</controlmessage></button>"
                + "<button><text>B</text><message>42</message></button>"
                + "</controller>");

        assertEquals("SH", controller.getShift().getText().toString());
        assertEquals("CT", controller.getCtrl().getText().toString());
        assertEquals("RP", controller.getReprogram().getText().toString());
        assertEquals(4, controller.getButtons().size());

        ControllerButton f1 = controller.getButtons().get(0);
        assertEquals("F1", f1.getNonShiftedText());
        assertEquals("81", f1.getNonShiftedMessage());
        assertEquals("F5", f1.getShiftedText());
        assertEquals("85", f1.getShiftedMessage());
        assertEquals("without control tags control falls back to normal", "F1", f1.getControlText());
        assertEquals("81", f1.getControlMessage());
        // A has a controltext, so it gets no fallback: its control message stays empty even though
        // it has a normal message. With no shift tags its shifted text is empty too, so shift does
        // not fall back the way control does.
        ControllerButton a = controller.getButtons().get(1);
        assertEquals("^A", a.getControlText());
        assertEquals("", a.getControlMessage());
        assertEquals("", a.getShiftedText());
        // A controlmessage alone likewise leaves the control text empty: the test expects the
        // fallback seen on F1 only when neither control tag is given.
        ControllerButton one = controller.getButtons().get(2);
        assertEquals("", one.getControlText());
        assertEquals("11", one.getControlMessage());
        // IDs count from zero in file order, so the fourth button, B, has ID 3.
        assertEquals(3, controller.getButtons().get(3).getID());

        // shift, control and reprogram take the first three cells, F1 and A the rest of row 0.
        assertCell(controller.getShift(), 0, 0);
        assertCell(a.getButton(), 0, 4);
        // With five cells to a row, the key after A wraps to row 1, column 0, and B follows in
        // column 1.
        assertCell(one.getButton(), 1, 0);
        assertCell(controller.getButtons().get(3).getButton(), 1, 1);
    }

    /**
     * The view's layout params must be GridLayout ones whose row and column specs equal
     * GridLayout.spec of the given starts.
     */
    private static void assertCell(android.view.View view, int row, int column) {
        GridLayout.LayoutParams params = (GridLayout.LayoutParams) view.getLayoutParams();
        assertEquals(GridLayout.spec(row), params.rowSpec);
        assertEquals(GridLayout.spec(column), params.columnSpec);
    }

    @Test
    public void malformedFileShowsItsErrorAndKeepsWhatWasRead() throws Exception {
        // The second button closes its text with a mismatched end tag, so the pull parser fails
        // inside it.
        Controller controller = parse("<controller baud=\"1200\" databits=\"7\" parity=\"even\""
                + " repeatecho=\"fast\"><shift>SH</shift>"
                + "<button><text>A</text><message>41</message></button>"
                + "<button><text>B</oops></button></controller>");

        // The failure is reported by Toast, not thrown, and what was read before it stays: the
        // baud, the shift key and the first button. The second button is never added, and no
        // control tag was reached, so getCtrl stays null.
        assertNotNull(ShadowToast.getTextOfLatestToast());
        assertEquals(1200, controller.getBaud());
        assertEquals("SH", controller.getShift().getText().toString());
        assertEquals(1, controller.getButtons().size());
        assertNull(controller.getCtrl());
    }
}
