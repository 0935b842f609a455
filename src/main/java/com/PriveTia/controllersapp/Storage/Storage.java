/*
 * Copies the bundled controllers.xml asset into the app's private file storage, overwrites a named
 * private file with given text, and opens a private file for reading. The one-argument save
 * returns early when the file already exists, so an earlier copy, or text stored by the
 * two-argument save, is kept rather than replaced by the asset. The open method logs a missing
 * file and returns null, which callers must check.
 */
package com.PriveTia.controllersapp.Storage;

import android.content.Context;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class Storage {

    Context context = null;

    public Storage(Context context) {
        this.context = context;
    }

    public void saveXMLtoLocalStorage(String fileName) {
            File file = context.getFileStreamPath(fileName);
            // The asset is copied only on first use; later calls keep whatever the file now holds.
            if(file.exists())
            {
                return;
            }

            BufferedReader reader = null;
            FileOutputStream outputStream = null;

            try (InputStream is = context.getAssets().open("controllers.xml")) {

                outputStream = context.openFileOutput(fileName, Context.MODE_PRIVATE);
                reader = new BufferedReader(new InputStreamReader(is));
                String result = null;
                // Reads the asset a line at a time and writes each line with "\n", so every line
                // ends in "\n" in the copy, including a last line that had no newline.
                do {
                    result = reader.readLine();
                    if (result != null) {
                        // getBytes() encodes with the platform default charset.
                        outputStream.write((result + "\n").getBytes());
                    }
                } while (result != null);

            }
            catch (FileNotFoundException f) {
                f.printStackTrace();
            }
            catch (IOException ie){
                ie.printStackTrace();
                file.delete(); // a partial copy would stop every later copy
            }
            finally {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
    }


    /**
     * MODE_PRIVATE replaces the whole file with data, encoded in the platform default charset.
     */
    public void saveXMLtoLocalStorage(String fileName, String data) {

        FileOutputStream outputStream = null;
        try {
            outputStream = context.openFileOutput(fileName, Context.MODE_PRIVATE);
            outputStream.write(data.getBytes());
        }
        catch (IOException ie){
            ie.printStackTrace();
        }
        finally {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
    }

    /**
     * Returns null when the file does not exist; a returned stream is left open for the caller to
     * close.
     */
    public InputStream openXMLfromLocalStorage(String filename) {
        FileInputStream is = null;
        try {
            is = context.openFileInput(filename);
        }
        catch (FileNotFoundException f) {
            f.printStackTrace();
        }
        return is;
    }

}
