package com.PriveTia.controllersapp.SharedPreferences;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * This class manages the data in the SharedPreferences file. It has a method for saving parameters and loading them.
 * The only parameters which will be saved are parameters of a terminal -- text, cursor line and column,
 *  and whether the cursor is on screen or not.
 */
public class SharedPreferenceManager {

    private static final String SHARED_PREFERENCES_NAME = "terminal";

    private static final String TERMINAL_TEXT = "terminaltext";
    private static final String TERMINAL_CURSOR_LINE = "terminalcursorline";
    private static final String TERMINAL_CURSOR_COLUMN = "terminalcursorcolumn";
    private static final String TERMINAL_CURSOR_ON_SCREEN = "terminalcursoronscreen";

    /**
     * Holds the context passed on the first call for the life of the process. Contexts passed
     * later are ignored.
     */
    private static SharedPreferenceManager instance;

    Context context;

    /**
     * @param input context used to access the shared preferences
     */
    private SharedPreferenceManager(Context input) {
        context = input;
    }

    /**
     *
     * @param context Context used to access the shared preferences
     * @return instance of SharedPreferenceManager, returns the existing if exist, else creates one
     */
    public static synchronized SharedPreferenceManager getInstance(Context context) {

        // Synchronized so that concurrent first calls still create a single instance.
        if (instance == null) {

            instance = new SharedPreferenceManager(context);
        }
        return instance;
    }

    /**
     *
     * @param text terminal text which will be saved
     * @param line line of text cursor
     * @param col column of text cursor
     * @param cursor_on_the_screen state of text cursor
     */
    public void saveTerminal(String text, int line, int col, boolean cursor_on_the_screen) {

        SharedPreferences sharedPreferences = context.getSharedPreferences(SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        // All four values go through one editor, so they are committed together.
        SharedPreferences.Editor editor = sharedPreferences.edit();

        editor.putString(TERMINAL_TEXT, text);
        editor.putInt(TERMINAL_CURSOR_LINE, line);
        editor.putInt(TERMINAL_CURSOR_COLUMN, col);
        editor.putBoolean(TERMINAL_CURSOR_ON_SCREEN, cursor_on_the_screen);

        // apply writes to disk asynchronously, but getters on this preferences file see the new
        // values at once.
        editor.apply();

    }

    /**
     *
     * @return String -- terminal text
     */
    public String getTerminalText() {
        SharedPreferences sharedPreferences = context.getSharedPreferences(SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        // The null default marks that nothing was ever saved, which is returned as an empty
        // string.
        String checkNull = sharedPreferences.getString(TERMINAL_TEXT, null);

        if (checkNull != null) {

            return checkNull;
        } else {
            return "";
        }
    }

    public int getTerminalCursorLine() {
        SharedPreferences sharedPreferences = context.getSharedPreferences(SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        // 0 when nothing was saved.
        return sharedPreferences.getInt(TERMINAL_CURSOR_LINE, 0);
    }

    public int getTerminalCursorColumn() {
        SharedPreferences sharedPreferences = context.getSharedPreferences(SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        // 0 when nothing was saved.
        return sharedPreferences.getInt(TERMINAL_CURSOR_COLUMN, 0);
    }

    public boolean getTerminalCursorOnScreen() {
        SharedPreferences sharedPreferences = context.getSharedPreferences(SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        // False when nothing was saved.
        return sharedPreferences.getBoolean(TERMINAL_CURSOR_ON_SCREEN, false);
    }

}
