package com.fenbetia.sellerapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void newSellerLandsOnTheCityList() {
        App app = App.start();
        assertEquals("City_List", app.activity().getClass().getSimpleName());
        assertEquals("From_Splash", app.activity().getIntent().getStringExtra("activity"));
        assertTrue(app.text(), app.text().contains("Bengaluru") && app.text().contains("Other City"));
    }

    @Test
    public void signedInSellerLandsOnHome() {
        App.signedIn();
        App app = App.start();
        assertEquals("HomeActivity", app.activity().getClass().getSimpleName());
        assertTrue(app.text(), app.text().contains("What do you want to sell?"));
    }
}
