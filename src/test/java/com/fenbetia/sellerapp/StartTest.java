/*
 * Checks where the app opens: a new seller lands on the city list, reached from the splash, and a
 * signed-in seller lands on Home. It also checks that the default and sample Retrofit clients each
 * keep their own base URL.
 */
package com.fenbetia.sellerapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fenbetia.sellerapp.Retrofit.ApiClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void newSellerLandsOnTheCityList() {
        App app = App.start();
        assertEquals("City_List", app.activity().getClass().getSimpleName());
        // City_List is told it came from the splash through the "activity" extra.
        assertEquals("From_Splash", app.activity().getIntent().getStringExtra("activity"));
        assertTrue(app.text(), app.text().contains("Bengaluru") && app.text().contains("Other City"));
    }

    @Test
    public void eachApiClientKeepsItsOwnServer() {
        StandIn.ensure();   // before ApiClient reads its host
        // Each client is compared with its own constant, so two clients sharing one server would
        // fail here.
        assertEquals(ApiClient.BASE_URL, ApiClient.getClient().baseUrl().toString());
        assertEquals(ApiClient.SAMPLE_URL, ApiClient.getClient_sample().baseUrl().toString());
    }

    @Test
    public void signedInSellerLandsOnHome() {
        // Called first with its result discarded, so the next start sees a signed-in seller.
        App.signedIn();
        App app = App.start();
        assertEquals("HomeActivity", app.activity().getClass().getSimpleName());
        assertTrue(app.text(), app.text().contains("What do you want to sell?"));
    }
}
