/*
 * Emulates a 4-row by 20-column character terminal that takes one byte per call. Control bytes and
 * ESC sequences become cursor moves, clears, sounds, mode switches and an identification reply,
 * and printable ASCII is typed into the grid. redisplay renders the grid into the TextView,
 * drawing the cursor cell as a dagger glyph on the shown blink phase and underlining it, both only
 * while the serial link reports connected. The constructor starts a daemon timer whose
 * CursorBlinker calls blinkcycle every 500 ms on the UI thread. wasEsc, escY and pr carry partial
 * sequences between calls.
 */
package com.PriveTia.controllersapp.Terminal;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.UnderlineSpan;
import android.widget.TextView;

import com.PriveTia.controllersapp.MainActivity;
import com.PriveTia.controllersapp.Soundboard.Soundboard;
import com.PriveTia.controllersapp.USB.MySerialIOManager;

import java.util.Timer;
import java.util.TimerTask;

public class Terminal {

    Context context = null;
    MySerialIOManager mySerialIOManager = null;
    /**
     * Indexed [row][column] with ASCII bytes; 0x20 is a blank cell.
     */
    byte[][] lines = null;
    int cursorline = 0;
    int cursorcolumn = 0;
    TextView textView;
    /**
     * False after typing filled the last cell of row 3; the next printable byte then scrolls
     * before it is written.
     */
    boolean cursorOnScreen = true;
    boolean keyclick = true;
    boolean underscore = true;
    boolean blinking = true;
    /**
     * Current blink phase; true draws the dagger glyph at the cursor.
     */
    boolean blink = true;
    /**
     * True when the previous byte was ESC, so the next byte is read as a command letter.
     */
    boolean wasEsc = false;
    /**
     * 0 means no cursor address is pending, 1 means the row byte is awaited and 2 means the column
     * byte is awaited.
     */
    int escY = 0;
    /**
     * Holds the row byte of ESC Y until its column byte arrives.
     */
    byte pr = 0;
    /**
     * Sent back over serial in answer to ESC Z.
     */
    static final byte[] identification = {'T', 'T', 'I', ' ', '0', '0', '0', '0'};
    /**
     * Cursor cell remembered by redisplay for the underline span.
     */
    private int underlineI = 0;
    private int underlineJ = 0;
    Soundboard soundboard = null;

    /**
     * serial must be set before redisplay, which asks it whether it is connected. The first blink
     * comes 500 ms after construction.
     */
    public Terminal(Context myContext, MainActivity activity, TextView view, MySerialIOManager serial, Soundboard mySoundboard) {
        super();
        context = myContext;
        textView = view;
        mySerialIOManager = serial;
        soundboard = mySoundboard;
        wasEsc = false;
        escY = 0;
        pr = 0;
        lines = new byte[4][20];
        clear();
        cursorline = 0;
        cursorcolumn = 0;
        keyclick = true;
        underscore = true;
        blinking = true;
        blink = true;
        redisplay();
        // A daemon timer does not keep the process alive.
        Timer timer = new Timer(true);
        TimerTask cursorBlinker = new CursorBlinker(timer, this, activity);
        timer.scheduleAtFixedRate(cursorBlinker, 500, 500);
    }

    /**
     * Returns the live array, so a caller's edits show on the next redraw.
     */
    public byte[][] getLines() {
        return lines;
    }

    /**
     * clear, scrolling and redisplay index 4 rows of 20, so a replacement smaller than that throws
     * ArrayIndexOutOfBoundsException.
     */
    public void setLines(byte[][] lines) {
        this.lines = lines;
    }

    public int getCursorline() {
        return cursorline;
    }

    public void setCursorline(int cursorline) {
        this.cursorline = cursorline;
    }

    public int getCursorcolumn() {
        return cursorcolumn;
    }

    public void setCursorcolumn(int cursorcolumn) {
        this.cursorcolumn = cursorcolumn;
    }

    public boolean getCursorOnScreen() {
        return cursorOnScreen;
    }

    public void setCursorOnScreen(boolean cursorOnScreen) {
        this.cursorOnScreen = cursorOnScreen;
    }

    /**
     * With blinking off, no redraw happens here.
     */
    public void blinkcycle() {
        if(blinking) {
            blink = !blink;
            redisplay();
        }
    }


    public boolean getKeyClick() {
        return keyclick;
    }

    public void clearAndHome() {
        cursorOnScreen = true;
        cursorline = 0;
        cursorcolumn = 0;
        clear();
    }

    private void clear() {
        for (int i=0; i<4; i++) {
            for (int j=0; j<20; j++) {
                lines[i][j] = 0x20;
            }
        }
    }

    private byte getCurrentChar() {
        return lines[cursorline][cursorcolumn];
    }

    private void setCurrentChar(byte b) {
        lines[cursorline][cursorcolumn] = b;
    }

    /**
     * Each cursor move returns false and stays put at the grid edge, which line feed and typing
     * use to decide when to scroll or wrap.
     */
    private boolean cursorDown() {
        if(cursorline<3) {
            cursorline = cursorline + 1;
            return true;
        }
        return false;
    }

    private boolean cursorUp() {
        if(cursorline>0) {
            cursorline = cursorline - 1;
            return true;
        }
        return false;
    }

    private boolean cursorLeft() {
        if(cursorcolumn>0) {
            cursorcolumn = cursorcolumn - 1;
            return true;
        }
        return false;
    }

    private boolean cursorRight() {
        if(cursorcolumn<19) {
            cursorcolumn = cursorcolumn + 1;
            return true;
        }
        return false;
    }

    /**
     * Shifts row references up and adds a new blank bottom row; the cursor does not move.
     */
    private void scrollLines() {
        lines[0] = lines[1];
        lines[1] = lines[2];
        lines[2] = lines[3];
        lines[3] = new byte[20];
        for(int i=0; i<20; i++) {
            lines[3][i] = 0x20;
        }
    }

    /**
     * ESC plus one letter is a command, and unknown letters are dropped. ESC Y takes the next two
     * bytes as row and column, each offset by 0x20, even if they are control bytes. No redraw
     * happens here.
     */
    public void receiveNextCharacter(byte b) {
        if(wasEsc) {
            switch (b){
                case 'A':
                    cursorOnScreen = true;
                    cursorUp();
                    break;
                case 'B':
                    cursorOnScreen = true;
                    cursorDown();
                    break;
                case 'C':
                    cursorOnScreen = true;
                    cursorRight();
                    break;
                case 'D':
                    cursorOnScreen = true;
                    cursorLeft();
                    break;
                case 'E':
                    clearAndHome();
                    break;
                case 'F':
                    underscore = true;
                    break;
                case 'G':
                    underscore = false;
                    break;
                case 'H':
                    cursorOnScreen = true;
                    cursorline = 0;
                    cursorcolumn = 0;
                    break;
                case 'I':
                    clear();
                    break;
                case 'J':
                    // Blanks from the cursor to the end of the screen.
                    for(int i=cursorline; i<4; i++) {
                        int startpoint = 0;
                        if(i == cursorline) {
                            startpoint = cursorcolumn;
                        }
                        for(int j=startpoint; j<20; j++) {
                            lines[i][j] = 0x20;
                        }
                    }
                    break;
                // Blanks from the cursor to the end of its row.
                case 'K':
                    for(int i=cursorcolumn; i<20; i++) {
                        lines[cursorline][i] = 0x20;
                    }
                    break;
                case 'L':
                    soundboard.playSound(Soundboard.SOUND_LONG_BELL);
                    break;
                case 'M':
                    // Blanks the cursor's whole row.
                    for(int i=0; i<20; i++) {
                        lines[cursorline][i] = 0x20;
                    }
                    break;
                case 'P':
                    soundboard.playSound(Soundboard.SOUND_CLICK);
                    break;
                case 'Q':
                    soundboard.playSound(Soundboard.SOUND_ALERT);
                    break;
                case 'R':
                    blinking = true;
                    blink = true;
                    break;
                case 'S':
                    blinking = false;
                    blink = false;
                    break;
                case 'T':
                    soundboard.playSound(Soundboard.SOUND_SHORT_BELL);
                    break;
                case 'U':
                    keyclick = true;
                    break;
                case 'V':
                    keyclick = false;
                    break;
                case 'Y':
                    escY = 1;
                    break;
                case 'Z':
                    mySerialIOManager.send(context, identification);
                    break;
                default:

            }
            wasEsc = false;
        } else {
            if(escY == 1) {
                pr = b;
                escY = 2;
            } else if(escY == 2) {
                cursorOnScreen = true;
                // Example: row byte 0x21 and column byte 0x25 put the cursor at row 1, column 5.
                // An out-of-range pair leaves the cursor in place but still ends the sequence.
                if((pr >= 0x20) && (pr < (0x20+4)) && (b >= 0x20) && (b < (0x20+20))) {
                    cursorline = pr - 0x20;
                    cursorcolumn = b - 0x20;
                }
                escY = 0;
            } else {
                switch (b) {  //Handle control chars
                    case 0x1b:  //escape
                        wasEsc = true;
                        break;
                    case 7:  //control G
                        soundboard.playSound(Soundboard.SOUND_SHORT_BELL); //Sound the terminal bell.
                        break;
                    // At column 0 the cursor cannot move, so the cell under it is blanked.
                    case 8:  //control h
                        cursorOnScreen = true;
                        cursorLeft();
                        setCurrentChar((byte) 0x20);
                        break;
                    case 10:  //control j
                        // On row 3 the screen scrolls; the second cursorDown then fails, so the
                        // cursor stays on the now blank bottom row. The column is unchanged.
                        if (!cursorDown()) {
                            scrollLines();
                            cursorDown();
                        }
                        break;
                    case 11: // control k (cursor down, no scroll)
                        cursorDown();
                        break;
                    case 13: // control m
                        cursorcolumn = 0;
                        break;
                    case 127: // delete/forwarddelete
                        setCurrentChar((byte) 0x20);
                        break;
                    // typeNextCharacter ignores bytes that are not printable.
                    default:
                        typeNextCharacter(b);
                }
            }
        }
    }

    /**
     * Sets the cursor to its shown phase without redrawing.
     */
    public void visualClue() {
        blink = true;
    }

    /**
     * Returns false for non-printable bytes. Otherwise it writes at the cursor and advances,
     * wrapping to column 0 of the next row. After the last cell of row 3, the cursor stays there
     * with cursorOnScreen false.
     */
    public boolean typeNextCharacter(byte b) {
        visualClue();
        if(!isDisplayableCharacter(b)) return false;
        if(!cursorOnScreen) {
            //todo: newline, only do when very last currentcharacter.
            scrollLines();
            cursorcolumn = 0;
            cursorOnScreen = true;
        }
        setCurrentChar(b);
        if(!cursorRight()) {
            if(!cursorDown()) {
                //todo: scroll screen to make room for next line after cursor.
                cursorOnScreen = false;
            } else {
                cursorcolumn = 0;
            }
        }
        return true;
    }

    /**
     * Builds 4 rows of 20 characters, each followed by '\n', giving 84 characters in all, and
     * casts each byte straight to a char.
     */
    public void redisplay() {
        StringBuilder sb = new StringBuilder();
        UnderlineSpan underlineSpan = new UnderlineSpan();

        for(int i=0; i<4; i++) {
            for(int j=0; j<20; j++) {
                if((i == cursorline) && (j == cursorcolumn)) {
                    underlineI = i;
                    underlineJ = j;
                }
                if((i == cursorline) && (j == cursorcolumn) && (blinking) && (blink) && (cursorOnScreen) && (mySerialIOManager.isConnected())) {
                    sb.append('\u2020');
                } else {
                    sb.append(((char)lines [i][j]));
                }
            }
            sb.append('\n');
        }

        SpannableString mySpannableString = new SpannableString(sb.toString());

        // Example: a cursor at row 2, column 5 underlines offset 2*21+5 = 47.
        if((underscore) && (cursorOnScreen) && (mySerialIOManager.isConnected())) {
            // each line is 20 characters plus a newline
            mySpannableString.setSpan(underlineSpan, underlineI*21+underlineJ, underlineI*21+underlineJ+1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setText(mySpannableString);
    }


    /**
     * Accepts 0x20 to 0x7E. Java bytes are signed, so values from 0x80 up are negative and fail.
     */
    private boolean isDisplayableCharacter(byte b) {
        return (b >= 0x20) && (b < 0x7f);
    }

}
