/*
 * Holds one keypad key: its id, a label and message for each of the plain, shifted and control
 * states, and the Android Button that shows it. The six-argument constructor copies the plain pair
 * into the control pair. The eight-argument constructor delegates to it and then overwrites the
 * control pair. The fields are package-private, so other classes in this package can read and
 * write them directly.
 */
package com.PriveTia.controllersapp.Controller;

import android.widget.Button;

/**
 * This class store information about controller button.
 * Each button object is parsed from XML file by ControllerParser.
 */
public class ControllerButton {
    /**
     * Sequential index assigned by ControllerParser, starting at 0 and rising by one for each
     * closing button tag.
     */
    int id;
    String nonShiftedText;
    String shiftedText;
    String controlText;
    String nonShiftedMessage;
    String shiftedMessage;
    String controlMessage;
    Button button;

    public ControllerButton(int id, String nonShiftedText, String shiftedText,
                     String nonShiftedMessage, String shiftedMessage, Button button) {
        this.id = id;
        this.nonShiftedText = nonShiftedText;
        this.shiftedText = shiftedText;
        this.nonShiftedMessage = nonShiftedMessage;
        this.shiftedMessage = shiftedMessage;
        // Copying the plain label and message gives a key with no control variant a value to use
        // in control mode.
        this.controlText = nonShiftedText;
        this.controlMessage = nonShiftedMessage;
        this.button = button;
    }

    public ControllerButton(int id, String nonShiftedText, String shiftedText, String controlText,
                     String nonShiftedMessage, String shiftedMessage, String controlMessage,
                     Button button) {
        // Delegating sets every field first, and the two lines below then replace the control
        // defaults; in the opposite order the explicit values would be lost.
        this(id, nonShiftedText, shiftedText, nonShiftedMessage, shiftedMessage, button);
        this.controlText = controlText;
        this.controlMessage = controlMessage;
    }

    public String getNonShiftedText() {
        return nonShiftedText;
    }

    public String getShiftedText() {
        return shiftedText;
    }

    public String getControlText() {
        return controlText;
    }

    public String getNonShiftedMessage() {
        return nonShiftedMessage;
    }

    public String getShiftedMessage() {
        return shiftedMessage;
    }

    public String getControlMessage() {
        return controlMessage;
    }

    public int getID() {
        return id;
    }

    public Button getButton() {
        return button;
    }
}
