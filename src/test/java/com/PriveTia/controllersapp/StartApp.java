package com.PriveTia.controllersapp;

import org.junit.Test;

/**
 * The start (see README): opens the app as Android does when the controller is plugged in, with the
 * controller stand-in of stubs/ attached, and lets the app's timers run. The stand-in sends the
 * bytes given in hex with -Dreceive=..., then the keys labelled in -Dkeys=A,B,... are pressed in
 * order. Prints the terminal, the labels on the grid and the bytes the stand-in received, in hex.
 */
public class StartApp extends AppTest {

    @Test
    public void start() {
        App app = App.start();
        String receive = System.getProperty("receive", "");
        if (!receive.isEmpty()) {
            byte[] bytes = new byte[receive.length() / 2];
            for (int i = 0; i < bytes.length; i++) {
                bytes[i] = (byte) Integer.parseInt(receive.substring(2 * i, 2 * i + 2), 16);
            }
            app.controller.send(bytes);
        }
        App.runTimers(1000);
        for (String label : System.getProperty("keys", "").split(",")) {
            if (label.isEmpty()) {
                continue;
            }
            if (app.key(label) == null) {
                System.out.println("No key labelled \"" + label + "\" on the grid");
            } else {
                app.press(label);
            }
        }
        App.runTimers(1000);

        System.out.println("Terminal:");
        for (int row = 0; row < 4; row++) {
            System.out.println("  |" + app.line(row) + "|");
        }
        System.out.println("Keys: " + String.join(" ", app.labels()));
        StringBuilder sent = new StringBuilder();
        for (byte b : app.controller.received()) {
            sent.append(String.format("%02x ", b));
        }
        System.out.println("Controller received: " + sent.toString().trim());
    }
}
