package com.fenbetia.sellerapp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.BufferedReader;
import java.io.InputStreamReader;

/**
 * The start command's session: launches the app, shows its screen, then does each line typed on
 * standard input (tap TEXT, pick LIST POSITION, type FIELD=TEXT, select SPINNER=ITEM, menu TITLE, menu up, search
 * TEXT, pull, back, wait, offline, online, quit) and shows the screen after each.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Session {

    @Test
    public void run() throws Exception {
        App app = App.start().show();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null && !line.trim().equals("quit"); ) {
            if (line.trim().isEmpty()) continue;
            System.out.println("> " + line);
            try {
                if (!app.perform(line)) System.out.println("(not understood: " + line + ")");
            } catch (AssertionError e) {
                System.out.println(e.getMessage());
            }
            app.show();
        }
    }
}
