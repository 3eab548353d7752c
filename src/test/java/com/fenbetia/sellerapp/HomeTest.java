/*
 * Robolectric tests for the signed-in home screen, driven through the App helper, with StandIn
 * answering the app's requests. They cover the device card and its price, the ad pager with its
 * dots, the category, review and brand lists, the tiles, pull-to-refresh, the side menu's pages,
 * location change, log out and offline handling. The device() helper fakes the build's brand and
 * model, the storage size and the total memory through shadows. It must run before App.signedIn()
 * or App.start(), because Home reads these values when it opens. screen() and page() reduce the
 * current activity and home fragment to class names, so assertions can compare plain strings.
 */
package com.fenbetia.sellerapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.fenbetia.sellerapp.Getter_Setter.GS_Mobile_Brand;
import com.fenbetia.sellerapp.Other.SharedPrefVariables;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowStatFs;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /** A phone with 4 GB of RAM and 64 GB of storage, as Home_Fragment_New measures them. */
    private static void device(String brand, String model) {
        // The test expects these values to be read as the device's brand and model when the card's
        // label is built, as in the brand-then-model text asserted below.
        ShadowBuild.setBrand(brand);
        ShadowBuild.setModel(model);
        // 15,625,000 blocks of 4,096 bytes: "59GB", rounded up to 64.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 15_625_000, 0, 0);
        // The shadowed ActivityManager hands this object back from getMemoryInfo, so only totalMem
        // matters for the label.
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        memory.totalMem = 3_900_000_000L; // "3GB", shown as 4
        shadowOf((ActivityManager) App.context().getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(memory);
    }

    /**
     * Activities are named by simple class name, so the tests compare strings instead of importing
     * each activity class.
     */
    private static String screen(App app) {
        return app.activity().getClass().getSimpleName();
    }

    /**
     * The fragment shown in home_container; if the container is empty this throws, and the test
     * fails.
     */
    private static String page(App app) {
        return ((AppCompatActivity) app.activity()).getSupportFragmentManager()
                .findFragmentById(R.id.home_container).getClass().getSimpleName();
    }

    /** The strip's row showing this text. */
    private static View item(RecyclerView strip, int textId, String text) {
        // Only rows laid out at this moment are searched, and there is no bound: a text that is
        // not on screen ends in an exception at getChildAt's null, not in a null result.
        for (int i = 0; ; i++) {
            View row = strip.getChildAt(i);
            if (((TextView) row.findViewById(textId)).getText().toString().equals(text)) return row;
        }
    }

    @Test
    public void knownDeviceShowsItsLabelPriceAndSellButton() {
        device("Xiaomi", "Redmi Note 8");
        App app = App.signedIn();
        // The expected string is the card's texts in display order, one per line; the
        // memory/storage pair comes from device().
        assertTrue(app.text(), app.text().contains("Xiaomi Redmi Note 8 (4GB/64GB)\nGet up to\n₹ 6500\nSell your device"));
        assertFalse(app.text(), app.text().contains("Look up your device"));
        app.tap("Sell your device");
        assertEquals("Specification_Details", screen(app));
        // The m_name extra carries exactly the label the card shows, brand through storage pair.
        assertEquals("Xiaomi Redmi Note 8 (4GB/64GB)", app.activity().getIntent().getStringExtra("m_name"));
    }

    @Test
    public void underAGigabyteOfRamIsLookedUpAsOneGigabyte() {
        device("Xiaomi", "Redmi Note 8");
        // This replaces device()'s memory with 512,000,000 bytes; it must happen before
        // signedIn(), because Home reads memory on launch.
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        memory.totalMem = 512_000_000L;
        shadowOf((ActivityManager) App.context().getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(memory);
        assertEquals("HomeActivity", screen(App.signedIn()));   // and looked up as:
        // The looked-up label is saved under MOBILE_TOTAL_MEMORY, so the rounded "1GB" can be read
        // back without parsing the screen.
        assertEquals("(1GB/64GB)", App.context().getSharedPreferences(SharedPrefVariables.MY_PREFS, Context.MODE_PRIVATE)
                .getString(SharedPrefVariables.MOBILE_TOTAL_MEMORY, null));
    }

    /** Home's requests answered with an HTTP error: an unknown device, one fallback ad, no categories; no crash. */
    @Test
    public void homeRequestsAnsweredWithAnErrorCrashNothing() {
        device("Xiaomi", "Redmi Note 8");
        App app = App.signedIn();
        // All four Home endpoints answer HTTP 500 from here on; the first launch above already
        // loaded, so Home has to be reopened to hit them.
        for (String file : new String[] {"item-get-upto-price-api.php", "getAdsImageUrl.php", "category-api.php", "user_review.php"})
            StandIn.fail(file, 500);
        // Choosing a city sends the app back to Home, which makes its requests again, now against
        // the failing endpoints.
        app.menu("Change location").tap("Chennai");
        assertEquals("HomeActivity", screen(app));
        assertTrue(app.text(), app.text().contains("Look up your device"));
        // A single page is left in the pager: the fallback ad, since the ads request failed.
        assertEquals(1, ((ViewPager) app.activity().findViewById(R.id.viewPager)).getAdapter().getCount());
        assertTrue(app.toasts().contains("No Data found!"));
    }

    @Test
    public void unknownDeviceShowsTheLookUpCard() {
        // Without device() the build brand and model keep Robolectric's defaults, which the test
        // expects to have no price, so the lookup card appears.
        App app = App.signedIn();
        assertFalse(app.text(), app.text().contains("Sell your device"));
        app.tap("Look up your device ›");
        assertEquals("Search_AllMobileBrands", screen(app));
    }

    @Test
    public void adPagerDotsMoveOnItsTimer() throws Exception {
        App app = App.signedIn();
        ViewPager pager = app.activity().findViewById(R.id.viewPager);
        final LinearLayout dots = app.activity().findViewById(R.id.SliderDots);
        // Three ads and three dots: one dot per page.
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(3, dots.getChildCount());
        // Each entry records the page index and which dot was active at the moment that page was
        // selected.
        final List<int[]> moves = new ArrayList<>(); // page, active dot
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                moves.add(new int[]{position, activeDot(dots)});
            }
        });
        // The real-time sleep gives the pager's timer the chance to fire at least once; settle()
        // then lets the app process what it queued.
        int from = pager.getCurrentItem();
        Thread.sleep(2500);
        app.settle();
        assertFalse("the pager did not move", moves.isEmpty());
        for (int[] move : moves) {
            // Each move advances one page and wraps after the last; for example, from page 2 the
            // next is (2 + 1) % 3 = 0.
            assertEquals((from + 1) % 3, move[0]);
            assertEquals(move[0], move[1]);
            from = move[0];
        }
    }

    /** The one of the three dots whose drawable differs from the other two's. */
    private static int activeDot(LinearLayout dots) {
        // Drawables are compared by identity: the two inactive dots share one drawable object and
        // the active one differs.
        Object[] d = new Object[3];
        for (int i = 0; i < 3; i++) d[i] = ((ImageView) dots.getChildAt(i)).getDrawable();
        // If dots 1 and 2 match, dot 0 is the odd one; otherwise if 0 and 2 match it is dot 1;
        // else dot 2. Three equal drawables give 0.
        return d[1] == d[2] ? 0 : d[0] == d[2] ? 1 : 2;
    }

    @Test
    public void categoryOpensItsBrandScreen() {
        App app = App.signedIn();
        RecyclerView strip = app.activity().findViewById(R.id.category_rv);
        // The strip's adapter holds eight categories; only the laid-out rows can be clicked by
        // item().
        assertEquals(8, strip.getAdapter().getItemCount());
        item(strip, R.id.cat_name, "Laptop").performClick();
        // settle() lets the click's startActivity finish before the screen is read.
        app.settle();
        assertEquals("Laptop_Brands", screen(app));
    }

    @Test
    public void reviewsStripShowsEachReview() {
        App app = App.signedIn();
        RecyclerView strip = app.activity().findViewById(R.id.user_review_rv);
        // Three reviews in the adapter, and the first one's name and text appear as consecutive
        // lines.
        assertEquals(3, strip.getAdapter().getItemCount());
        assertTrue(app.text(), app.text().contains("Priya S\nGot a fair price and the pickup was on time."));
        RatingBar priya = item(strip, R.id.user_name, "Priya S").findViewById(R.id.user_rating);
        // A delta of 0 means the bar must show exactly 5 stars.
        assertEquals(5f, priya.getRating(), 0f);
    }

    @Test
    public void brandOpensItsSeriesAndABrandWithNoneSaysSo() {
        App app = App.signedIn();
        // A brand with series opens Series_List, listing them; a brand without any leaves the user
        // on Home with a toast.
        assertEquals("Series_List", pickBrand(app, "Xiaomi"));
        assertTrue(app.text(), app.text().contains("Redmi Note\nRedmi\n"));
        app.back();
        assertEquals("HomeActivity", pickBrand(app, "Nokia"));
        assertEquals("No Data Found!", app.lastToast());
    }

    private static String pickBrand(App app, String brand) {
        // Items are matched by the GS_Mobile_Brand name they hold, not by the grid cell's text;
        // the click passes the child at the same index.
        GridView grid = app.activity().findViewById(R.id.grid);
        for (int i = 0; i < grid.getCount(); i++) {
            if (((GS_Mobile_Brand) grid.getItemAtPosition(i)).getMobile_brand_name().equals(brand)) {
                grid.performItemClick(grid.getChildAt(i), i, grid.getItemIdAtPosition(i));
                app.settle();
                return screen(app);
            }
        }
        // Thrown only when no grid item carries the brand name, so a missing brand fails with a
        // readable message.
        throw new AssertionError("no " + brand + " in the brand grid");
    }

    @Test
    public void eachTileOpensItsScreen() {
        // Each tile opens its own brand screen and passes its label as the brand_name extra;
        // back() returns to Home before the next tap.
        App app = App.signedIn().tap("Mobile");
        assertEquals("Brand_List", screen(app));
        assertEquals("Mobile", app.activity().getIntent().getStringExtra("brand_name"));
        app.back().tap("tablet"); // the tiles' ids: the categories row shows the same labels
        assertEquals("Tablet_Brands", screen(app));
        assertEquals("Tablet", app.activity().getIntent().getStringExtra("brand_name"));
        app.back().tap("laptop");
        assertEquals("Laptop_Brands", screen(app));
        assertEquals("Laptop", app.activity().getIntent().getStringExtra("brand_name"));
        app.back().tap("More gadgets");
        assertEquals("More_Gadgets", screen(app));
    }

    @Test
    public void pullToRefreshReloadsPriceCategoriesAndReviewsOnly() {
        device("Xiaomi", "Redmi Note 8");
        App app = App.signedIn();
        RecyclerView categories = app.activity().findViewById(R.id.category_rv);
        RecyclerView reviews = app.activity().findViewById(R.id.user_review_rv);
        ViewPager ads = app.activity().findViewById(R.id.viewPager);
        GridView brands = app.activity().findViewById(R.id.grid);
        // The adapters are kept by identity, so the assertions after the pull can tell a replaced
        // adapter from the same one.
        Object[] before = {categories.getAdapter(), reviews.getAdapter(), ads.getAdapter(), brands.getAdapter()};
        SwipeRefreshLayout swipe = app.activity().findViewById(R.id.swiperefresh);
        // After the pull, categories and reviews get new adapters with the same counts, while the
        // ads and brand grid keep theirs.
        app.pull();
        assertNotSame(before[0], categories.getAdapter());
        assertEquals(8, categories.getAdapter().getItemCount());
        assertNotSame(before[1], reviews.getAdapter());
        assertEquals(3, reviews.getAdapter().getItemCount());
        assertSame(before[2], ads.getAdapter());
        assertSame(before[3], brands.getAdapter());
        // The price is looked up again on refresh and must still match the device set above.
        assertTrue(app.text(), app.text().contains("Xiaomi Redmi Note 8 (4GB/64GB)\nGet up to\n₹ 6500"));
        // After 1.5 s of main-looper time, the refresh spinner is expected to be off.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertFalse(swipe.isRefreshing());
    }

    @Test
    public void menuOpensEachPage() {
        App app = App.signedIn();
        // Pairs of menu label and the fragment class it must put into home_container; the label
        // doubles as the failure message.
        String[][] pages = {{"My Orders", "MyOrder_Fragment"}, {"My Profile", "MyProfile_Fragment"},
                {"About", "About_Fragment"}, {"Contact us", "ContactUs_Fragment"},
                {"Privacy policy", "PrivacyPolicy_Fragment"}, {"Terms & Conditions", "TC_Fragment"}};
        // menu() returns the App, so page() reads the fragment right after each menu tap.
        for (String[] p : pages) assertEquals(p[0], p[1], page(app.menu(p[0])));
        app.menu("Home");
        assertEquals("Home_Fragment_New", page(app));
    }

    @Test
    public void infoPagesShowTheirText() {
        App app = App.signedIn();
        // Each page must contain its heading followed by the start of its body on the next line.
        String[][] pages = {{"About", "About us\nWe help you sell"}, {"Contact us", "Contact us\nHave a question"},
                {"Privacy policy", "Privacy policy\nWe collect only"}, {"Terms & Conditions", "Terms & Conditions\nThe price shown"}};
        for (String[] p : pages) assertTrue(app.menu(p[0]).text(), app.text().contains(p[1]));
    }

    @Test
    public void changeLocationReturnsToHome() {
        App app = App.signedIn().menu("Change location");
        assertEquals("City_List", screen(app));
        // City_List receives the extra "activity" set to "From_Home" when opened from the menu,
        // and choosing a city then returns to Home.
        assertEquals("From_Home", app.activity().getIntent().getStringExtra("activity"));
        app.tap("Chennai");
        assertEquals("HomeActivity", screen(app));
        assertEquals("Home_Fragment_New", page(app));
    }

    @Test
    public void logOutReturnsToTheLocationChoiceForGood() {
        App app = App.signedIn().menu("Log out");
        assertEquals("City_List", screen(app));
        // A fresh launch after log out also starts at City_List, so the logged-out state outlasts
        // the app session.
        assertEquals("City_List", screen(App.start()));
    }

    @Test
    public void offlineAlertShowsUntilTheNetworkReturns() {
        // The network is turned on first, so the alert can be seen to appear on the switch to
        // offline and go away on the switch back.
        App app = App.signedIn().network(true);
        try {
            assertTrue(app.network(false).text(), app.text().contains("No internet connection\nCheck your connection and try again."));
            assertFalse(app.network(true).text(), app.text().contains("No internet connection"));
        } finally {
            app.network(true);
        }
    }

    @Test
    public void requestStartedOfflineShowsTheToast() {
        App app = App.signedIn().network(false);
        try {
            // The tap's request starts while offline, so Home stays in front and shows the
            // no-connection toast.
            app.tap("Mobile");
            assertEquals("HomeActivity", screen(app));
            assertEquals("No internet connection found. Check your connection!", app.lastToast());
        } finally {
            app.network(true);
        }
    }

    /** A later launch shows and prices the first launch's label, with or without the brand in the model name. */
    @Test
    public void laterLaunchShowsTheFirstLaunchLabelAndPrice() {
        // One signed-in launch first, so the App.start() calls below reach Home.
        App.signedIn();
        for (String brand : new String[]{"Redmi", "Xiaomi"}) {
            // Clears the saved brand, model and memory label, so each pass's first launch works
            // them out anew; commit() writes before the next launch reads.
            App.context().getSharedPreferences(SharedPrefVariables.MY_PREFS, Context.MODE_PRIVATE).edit()
                    .remove(SharedPrefVariables.MOBILE_BRAND).remove(SharedPrefVariables.MOBILE_MODEL)
                    .remove(SharedPrefVariables.MOBILE_TOTAL_MEMORY).commit();
            // The same model with two brands: one that the model name already starts with and one
            // it does not.
            device(brand, "Redmi Note 8");
            String first = priced(App.start());
            // With brand "Redmi" the label is "Redmi Note 8 (4GB/64GB) ₹ 6500", with no repeated
            // brand; with the other brand, the brand is put in front.
            assertEquals((brand.equals("Redmi") ? "" : "Xiaomi ") + "Redmi Note 8 (4GB/64GB) ₹ 6500", first);
            // The second launch must show the same label and price as the first, taken from what
            // the first saved.
            assertEquals(first, priced(App.start()));
        }
    }

    /** The device card's label and price, or "" when Home shows the lookup card instead. */
    private static String priced(App app) {
        // isShown() is false when the card or any of its parents is hidden, which is how Home
        // shows the lookup card instead.
        if (!app.activity().findViewById(R.id.sell_your_device).isShown()) return "";
        return ((TextView) app.activity().findViewById(R.id.model_Name)).getText() + " "
                + ((TextView) app.activity().findViewById(R.id.getup_amt)).getText();
    }
}
