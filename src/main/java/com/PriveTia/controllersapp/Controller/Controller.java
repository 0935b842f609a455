/*
 * Holds a controller's keypad buttons and its serial communication settings as plain mutable
 * state. ControllerParser fills it through the add and set methods while it walks the XML, and
 * callers read it back through the getters. The shift, control and reprogram slots stay null
 * unless the XML contains those tags, so isShiftable and those getters can report their absence.
 * getButtons returns the live list, so changes made through it affect this object.
 */
package com.PriveTia.controllersapp.Controller;

import android.widget.Button;

import java.util.ArrayList;

/**
 * This class store information about controller configuration which is parsed from XML file by ControllerParser
 */
public class Controller {

    /**
     * Null until addShift is called; isShiftable tests only this field.
     */
    private Button shift;
    private Button control;

    /**
     * Set by addReprogram; stays null if the XML has no reprogram tag.
     */
    private Button reprogram;
    /**
     * Buttons are kept in the order they are added, which the parser makes equal to their id
     * order.
     */
    private ArrayList<ControllerButton> buttons = new ArrayList<>();


    // Communication settings:

    private int baud;
    private int dataBits;
    /**
     * Holds one of the PARITY_ constants, but setParity accepts any int without a range check.
     */
    private int parity;
    private boolean displayPE;

    /**
     * Holds one of the REPEATECHO_ constants.
     */
    private int repeatEcho;
    private boolean echo;
    private boolean handshake;
    private boolean selfTest;

    /*
    Constants
    */

    public static final int PARITY_IGNORE = 0;
    /**
     * The parser maps the XML words ignore, even, odd, mark and space to these codes.
     */
    public static final int PARITY_EVEN = 1;
    public static final int PARITY_ODD = 2;
    public static final int PARITY_MARK = 3;
    public static final int PARITY_SPACE = 4;

    /**
     * The parser maps fast and slow to the first two codes and any other value to
     * REPEATECHO_DISABLED.
     */
    public static final int REPEATECHO_FAST = 0;
    public static final int REPEATECHO_SLOW = 1;
    public static final int REPEATECHO_DISABLED = 2;

    // Default settings, xml file can change it
    public Controller() {
        shift = null;
        control = null;
        reprogram = null;
        buttons = new ArrayList<>();
        baud = 9600;
        dataBits = 7;
        parity = PARITY_IGNORE;
        displayPE = false;
        repeatEcho = REPEATECHO_FAST;
        echo = true;
        handshake = true;
        selfTest = true;
    }

    /**
     * Appends without a duplicate check; the parser calls this once for each closing button tag.
     */
    public void addNewButton(ControllerButton newButton) {
        buttons.add(newButton);
    }


    public void addReprogram(Button reprogram) {
        this.reprogram = reprogram;
    }

    /**
     * Returns the internal list itself, not a copy, so a caller that modifies it changes this
     * controller.
     */
    public ArrayList<ControllerButton> getButtons() {
        return this.buttons;
    }

    public Button getReprogram() {
        return this.reprogram;
    }

    public Button getShift() {
        return this.shift;
    }

    public void addShift(Button shift) {
        this.shift = shift;
    }

    /**
     * There is no validation; the parser passes the integer taken from the baud attribute.
     */
    public void setBaud(int baud) {
        this.baud = baud;
    }

    public int getBaud() {
        return this.baud;
    }

    public int getDataBits() {
        return this.dataBits;
    }

    public void setDataBits(int dataBits) {
        this.dataBits = dataBits;
    }

    public int getParity() {
        return this.parity;
    }

    public void setParity(int parity) {
        this.parity = parity;
    }

    public boolean isDisplayPE() {
        return this.displayPE;
    }

    public void setDisplayPE(boolean displayPE) {
        this.displayPE = displayPE;
    }

    public int getRepeatEcho() {
        return this.repeatEcho;
    }

    public void setRepeatEcho(int repeatEcho) {
        this.repeatEcho = repeatEcho;
    }

    public boolean isEcho() {
        return this.echo;
    }

    public void setEcho(boolean echo) {
        this.echo = echo;
    }

    public boolean isHandshake() {
        return this.handshake;
    }

    public void setHandshake(boolean handshake) {
        this.handshake = handshake;
    }

    public boolean isSelfTest() {
        return this.selfTest;
    }

    public void setSelfTest(boolean selfTest) {
        this.selfTest = selfTest;
    }

    /**
     * True only once addShift has stored a non-null Button; passing null to addShift keeps it
     * false.
     */
    public boolean isShiftable() {
        if (shift != null) return true;
        else return false;
    }

    /**
     * getCtrl returns null until this is called.
     */
    public void addCtrl(Button ctrl) {
        this.control = ctrl;
    }

    public Button getCtrl() {
        return this.control;
    }
}
