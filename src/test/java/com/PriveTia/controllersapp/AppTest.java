package com.PriveTia.controllersapp;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Tests that start the app: after each, the timers of its activities are silenced (see App).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    @After
    public void closeApp() {
        App.closeAll();
    }
}
