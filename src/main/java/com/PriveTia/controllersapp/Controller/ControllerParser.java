/*
 * Builds a Controller from an XML pull parser. parse loops over the parser events and reads the
 * serial settings from the controller tag's attributes. It creates styled Buttons for the shift,
 * control and reprogram tags. It gathers text and message child tags into local strings, which
 * become a ControllerButton when the enclosing button tag closes. Each Button is sized from the
 * display metrics and placed on a grid whose column and row advance as buttons are made.
 */
package com.PriveTia.controllersapp.Controller;

import android.content.Context;
import android.content.res.Resources;
import android.util.Log;
import android.util.TypedValue;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.PriveTia.controllersapp.R;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * This parser parses the controller's XMl file
 */
public class ControllerParser {

    /**
     * Used to create Buttons, load drawables and styles, and show a Toast on parse errors.
     */
    Context context;

    public ControllerParser(Context input) {
        context = input;
    }

    /**
     * Walks the XML to END_DOCUMENT, filling controller and building one Button per shift, control,
     * reprogram and button tag on a 5-column grid. Stops at the first parse error, keeping
     * whatever was already set.
     */
    public void parse(XmlPullParser xmlPullParser, Controller controller) {
        Log.d("PARSING: ", "Trying to parse ===================================");
        try {
            // Starts from the parser's current event, so a parser already moved past
            // START_DOCUMENT carries on from where it is.
            int eventType = xmlPullParser.getEventType();

            int buttonWidth;
            int buttonHeight;
            // column and row give the grid cell for the next button; id numbers the
            // ControllerButtons from 0.
            int column = 0;
            int row = 0;
            int id = 0;
            int margin_grid = 3;
            // Width example at 1080 px wide and density 3: 1080 - 30 = 1050, and 10 dp becomes 30
            // px, so (1050 - 30) / 5 = 204 px per button.
            int screenWidth = (Resources.getSystem().getDisplayMetrics().widthPixels) - 30;
            float gridWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, context.getResources().getDisplayMetrics());
            buttonWidth = (screenWidth - (int) gridWidth) / 5;

            // Height is the screen height less 200 px, split into 13 rows; for 2340 px that is
            // 2140 / 13 = 164 px after integer division.
            int screenHeight = Resources.getSystem().getDisplayMetrics().heightPixels - 200;
            buttonHeight = screenHeight / 13;

            Log.d("======== Button width: ", String.valueOf(Resources.getSystem().getDisplayMetrics().widthPixels / 5));

            // These accumulators outlive each loop iteration so that a button's child tags can
            // fill them before its END_TAG arrives.
            String type = "";
            String STR = "";
            String MSG = "";
            String CTRL_STR = "";
            String CTRL_MSG = "";
            String SHIFT_STR = "";
            String SHIFT_MSG = "";

            while (eventType != XmlPullParser.END_DOCUMENT) {

                // A fresh LayoutParams is built for every event from the current column and row,
                // so a button created at this event gets the cell the counters point to now.
                GridLayout.LayoutParams params = new GridLayout.LayoutParams();
                params.width = buttonWidth;
                params.height = buttonHeight;
                params.columnSpec = GridLayout.spec(column);
                params.rowSpec = GridLayout.spec(row);
                params.bottomMargin = margin_grid;
                params.topMargin = margin_grid;
                params.leftMargin = margin_grid;
                params.rightMargin = margin_grid;
                String name;

                switch (eventType) {
                    case XmlPullParser.START_DOCUMENT:
                        break;

                    case XmlPullParser.START_TAG:

                        name = xmlPullParser.getName();

                        if ("controller".equals(name)) {

                            // A missing or non-numeric baud or databits attribute makes
                            // Integer.valueOf throw NumberFormatException, which neither catch
                            // block handles.
                            controller.setBaud(Integer.valueOf(xmlPullParser.getAttributeValue(null, "baud")));
                            controller.setDataBits(Integer.valueOf(xmlPullParser.getAttributeValue(null, "databits")));

                            String parity = xmlPullParser.getAttributeValue(null, "parity");

                            // An unrecognised parity word leaves the earlier setting unchanged; a
                            // missing attribute makes parity null, so the equals call throws.
                            if (parity.equals("ignore")) {
                                controller.setParity(Controller.PARITY_IGNORE);
                            } else if (parity.equals("even")) {
                                controller.setParity(Controller.PARITY_EVEN);
                            } else if (parity.equals("mark")) {
                                controller.setParity(Controller.PARITY_MARK);
                            } else if (parity.equals("odd")) {
                                controller.setParity(Controller.PARITY_ODD);
                            } else if (parity.equals("space")) {
                                controller.setParity(Controller.PARITY_SPACE);
                            }

                            // Boolean.valueOf gives true only for "true" in any letter case; a
                            // missing attribute or any other text gives false and overrides the
                            // constructor default.
                            controller.setDisplayPE(Boolean.valueOf(xmlPullParser.getAttributeValue(null, "displaype")));

                            String repeatEcho = xmlPullParser.getAttributeValue(null, "repeatecho");

                            // Unlike parity, any value other than fast or slow, a misspelling
                            // included, selects REPEATECHO_DISABLED.
                            if (repeatEcho.equals("fast")) {
                                controller.setRepeatEcho(Controller.REPEATECHO_FAST);
                            } else if (repeatEcho.equals("slow")) {
                                controller.setRepeatEcho(Controller.REPEATECHO_SLOW);
                            } else {
                                controller.setRepeatEcho(Controller.REPEATECHO_DISABLED);
                            }

                            controller.setEcho(Boolean.valueOf(xmlPullParser.getAttributeValue(null, "echo")));
                            controller.setHandshake(Boolean.valueOf(xmlPullParser.getAttributeValue(null, "handshake")));
                            controller.setSelfTest(Boolean.valueOf(xmlPullParser.getAttributeValue(null, "selftest")));

                        } else if ("button".equals(name)) {
                            // type is null when the attribute is absent; the END_TAG branch checks
                            // for that.
                            type = xmlPullParser.getAttributeValue(null, "type");

                            // Clearing the strings here keeps a button from inheriting texts or
                            // messages from the previous button when it lacks those child tags.
                            STR = "";
                            MSG = "";
                            CTRL_STR = "";
                            CTRL_MSG = "";
                            SHIFT_STR = "";
                            SHIFT_MSG = "";

                        } else if ("shift".equals(name)) {
                            Button btn = new Button(context);
                            btn.setTextAppearance(context, R.style.menuKeyboardButtons);
                            // nextText reads the element's text and leaves the parser on that
                            // element's END_TAG.
                            btn.setText(xmlPullParser.nextText());
                            btn.setLayoutParams(params);
                            btn.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.button_f));
                            btn.setTextSize(15);
                            controller.addShift(btn);
                            // Special keys take a grid cell just like normal ones, pushing later
                            // buttons along.
                            column++;
                        } else if ("control".equals(name)) {
                            Button btn = new Button(context);
                            btn.setTextAppearance(context, R.style.menuKeyboardButtons);
                            btn.setText(xmlPullParser.nextText());
                            btn.setLayoutParams(params);
                            btn.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.button_f));
                            btn.setTextSize(15);
                            controller.addCtrl(btn);
                            column++;
                        } else if ("reprogram".equals(name)) {
                            Button btn = new Button(context);
                            btn.setTextAppearance(context, R.style.menuKeyboardButtons);
                            btn.setText(xmlPullParser.nextText());
                            btn.setLayoutParams(params);
                            // Unlike shift and control, no background drawable or text size is set
                            // here.
                            controller.addReprogram(btn);
                            column++;
                        } else if ("text".equals(name)) {
                            // Child tags only set locals; nothing is added to the controller until
                            // the button END_TAG.
                            STR = xmlPullParser.nextText();
                        } else if ("message".equals(name)) {
                            MSG = xmlPullParser.nextText();
                        } else if ("shifttext".equals(name)) {
                            SHIFT_STR = xmlPullParser.nextText();
                        } else if ("shiftmessage".equals(name)) {
                            SHIFT_MSG = xmlPullParser.nextText();
                        } else if ("controltext".equals(name)) {
                            CTRL_STR = xmlPullParser.nextText();
                        } else if ("controlmessage".equals(name)) {
                            CTRL_MSG = xmlPullParser.nextText();
                        }
                        break;

                    case XmlPullParser.END_TAG:
                        name = xmlPullParser.getName();
                        if ("button".equals(name)) {
                            // Built at END_TAG, so all child texts have been collected; its params
                            // use the column that is current when the tag closes.
                            Button btn = new Button(context);
                            btn.setLayoutParams(params);

                            // A type other than function, menu or number keeps the Button's
                            // default background; only a missing type gets button_normal.
                            if (type != null) {
                                if (type.equals("function")) {
                                    btn.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.button_f));
                                    btn.setTextAppearance(context, R.style.menuKeyboardButtons);
                                } else if (type.equals("menu")) {
                                    btn.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.button_menu));
                                    btn.setTextAppearance(context, R.style.menuKeyboardButtons);
                                } else if (type.equals("number")) {
                                    btn.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.button_number));

                                }
                            } else {
                                btn.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.button_normal));
                            }
                            ControllerButton controller_button;
                            btn.setTextSize(15);

                            // Buttons without control text and message reuse the non-shifted ones
                            if (CTRL_MSG.equals("") && CTRL_STR.equals("")) {
                                controller_button = new ControllerButton(id, STR, SHIFT_STR, MSG, SHIFT_MSG, btn);
                            } else {
                                controller_button = new ControllerButton(id, STR, SHIFT_STR, CTRL_STR, MSG, SHIFT_MSG, CTRL_MSG, btn);
                            }
                            controller.addNewButton(controller_button);
                            // id counts only regular buttons, while column also counts shift,
                            // control and reprogram.
                            column++;
                            id++;

                        }
                        break;
                    default:
                        break;
                }
                // For elements read with nextText, this step moves past their END_TAG, which the
                // switch would have ignored anyway.
                eventType = xmlPullParser.next();

                // The check runs after each event: when column++ reaches 5, column resets to 0 and
                // row rises, so the sixth button lands at column 0 of row 1.
                if (column > 4) {  // 5 buttons per row before row changes
                    column = 0;
                    row++;
                }

            }
        } catch (XmlPullParserException e) {
            // The Toast is the user's only sign that parsing stopped early.
            Toast.makeText(this.context, e.getMessage(), Toast.LENGTH_LONG).show();
            e.printStackTrace();
        } catch (IOException e) {
            // I/O errors only print a stack trace and show nothing to the user.
            e.printStackTrace();
        }
    }
}
