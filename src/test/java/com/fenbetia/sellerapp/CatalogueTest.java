/*
 * Drives the signed-in app through its catalogue screens with App and checks which activity ends
 * on top, what text the screen shows, and which drawables its image views hold. Some tests walk
 * the screens by tapping, while others open a detail screen directly with launch, intent extras
 * and PublicVariables fields set beforehand. Two tests build the search and brand-grid adapters by
 * hand and check them without any activity. The helpers at the end reduce the screen to an
 * activity name, substring checks and a drawable comparison, and run the search filter to
 * completion.
 */
package com.fenbetia.sellerapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenbetia.sellerapp.Activity.Others_Mobile_device_Details;
import com.fenbetia.sellerapp.Activity.Search_Others_Mobile_device_Details;
import com.fenbetia.sellerapp.Activity.Your_Device_Details;
import com.fenbetia.sellerapp.Brand_Adapter.Adapter_Mobile_Brands;
import com.fenbetia.sellerapp.Brand_Adapter.Adapter_Search_All_Mobile_Brands;
import com.fenbetia.sellerapp.Getter_Setter.GS_Mobile_Brand;
import com.fenbetia.sellerapp.Getter_Setter.GS_SearchMobileItems_New;
import com.fenbetia.sellerapp.Other.Brand_List;
import com.fenbetia.sellerapp.Other.PublicVariables;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * App's looper, activity controller and shadow calls all need the Android runtime that
 * RobolectricTestRunner provides.
 */
@RunWith(RobolectricTestRunner.class)
public class CatalogueTest {

    @Test
    public void browseFromBrandToVariantThenSellIt() {
        App app = App.signedIn().tap("Mobile");
        assertEquals("Brand_List", screen(app));
        // The grid shows only logos and no text, so find matches it by its id name.
        GridView brands = (GridView) app.find("grid");
        assertEquals(5, brands.getCount()); // logos only: picked by position (Apple first)
        // getChildAt(0) returns a cell only because tap and pick settle the looper, which lets the
        // grid lay out its cells.
        assertNotNull(((ImageView) brands.getChildAt(0).findViewById(R.id.brand_image)).getDrawable());
        app.pick("grid", 0).tap("iPhone");
        // Series cells hold their image in brand_icon, while brand cells use brand_image.
        assertNotNull(((ImageView) ((GridView) app.find("grid")).getChildAt(0).findViewById(R.id.brand_icon)).getDrawable());
        app.tap("iPhone 8");
        assertEquals("Variant_List", screen(app));
        assertShows(app, "Apple iPhone 8", "(2GB/64GB)", "(2GB/256GB)");
        assertNotNull(((ImageView) app.find("model_image")).getDrawable());
        // Variant rows carry the RAM/storage text, so the 256GB variant can be tapped by its
        // label.
        app.tap("(2GB/256GB)");
        assertEquals("Specification_Details", screen(app));
        assertShows(app, "Apple iPhone 8 (2GB/256GB)", "₹ 18000", "Internal Storage", "256 GB", "Select Variant", "Next");
        assertNotNull(((ImageView) app.find("item_img")).getDrawable());
        // Going back through Select Variant and choosing the 64GB variant must change both the
        // title and the price, from 18000 to 15000.
        app.tap("Select Variant");
        assertEquals("Variant_List", screen(app));
        app.tap("(2GB/64GB)");
        assertShows(app, "Apple iPhone 8 (2GB/64GB)", "₹ 15000");
        app.tap("Next");
        assertEquals("Other_Device_Details_Basic", screen(app));
        // The variant chosen last travels to the quote screen as item id 101 in ele_item_id_data.
        assertEquals("101", app.activity().getIntent().getStringExtra("ele_item_id_data"));
        assertShows(app, "Apple iPhone 8 (2GB/64GB)", "₹ 15000");
    }

    @Test
    public void searchListsTheCatalogueFiltersAndOpensAnItem() {
        App app = App.signedIn().tap("Look up your device");
        assertEquals("Search_AllMobileBrands", screen(app));
        RecyclerView list = (RecyclerView) app.find("recycler_view");
        assertEquals(12, list.getAdapter().getItemCount());
        assertShows(app, "Apple iPhone 8 (2GB/64GB)");
        // The query is upper case but still leaves 3 rows whose names contain Redmi, so the match
        // ignores case; list is the same adapter, read again after the filter.
        app.tap("Search").search("REDMI");
        assertEquals(3, list.getAdapter().getItemCount());
        assertShows(app, "Xiaomi Redmi Note 8 (4GB/64GB)", "Xiaomi Redmi 6A (2GB/16GB)");
        // App.text skips views that aren't shown, so an absent "Apple" means the filter dropped
        // those rows.
        assertFalse(app.text().contains("Apple"));
        app.tap("Xiaomi Redmi Note 8 (6GB/128GB)");
        assertEquals("Specification_Details", screen(app));
        assertShows(app, "Xiaomi Redmi Note 8 (6GB/128GB)", "₹ 8000", "Next");
        // A device reached through search has no Select Variant button, yet it still reaches the
        // quote screen with its price.
        assertFalse(app.text().contains("Select Variant"));
        app.tap("Next");
        assertEquals("Other_Device_Details_Basic", screen(app));
        assertShows(app, "Xiaomi Redmi Note 8 (6GB/128GB)", "₹ 8000");
    }

    @Test
    public void moreGadgetsOpensEachCategorysBrandLogos() {
        App app = App.signedIn().tap("More gadgets");
        assertEquals("More_Gadgets", screen(app));
        List<String> labels = Arrays.asList("Laptop", "Tablet", "TV", "iMac", "Gaming Console", "Two Wheeler", "Four Wheeler");
        List<List<GS_Mobile_Brand>> brands = Arrays.asList(Brand_List.getListLaptopData(), Brand_List.getListTabletData(),
                Brand_List.getListTvData(), Brand_List.getListiMacData(), Brand_List.getListGamingConsoleData(),
                Brand_List.getListTwoWheelerData(), Brand_List.getListFourWheelerData());
        RecyclerView rows = (RecyclerView) app.find("recycler_view");
        // There are 8 rows: Mobile first, then the seven categories in labels.
        assertEquals(8, rows.getAdapter().getItemCount());
        assertShows(app, "Mobile", "Laptop", "Tablet", "TV", "iMac", "Gaming Console", "Two Wheeler");
        // Category c sits in row c + 1 because Mobile is row 0. Each pass scrolls to that row and
        // settles before tapping, since find ignores views that aren't shown.
        for (int c = 0; c < labels.size(); c++) {
            rows = (RecyclerView) app.find("recycler_view");
            rows.scrollToPosition(c + 1);
            app.settle().tap(labels.get(c));
            assertShows(app, "Which brand is your " + labels.get(c) + "?");
            GridView grid = (GridView) app.find("grid");
            // Each category's grid has as many cells as its Brand_List list, and its first cell
            // shows that list's first icon resource.
            assertEquals(brands.get(c).size(), grid.getCount());
            ImageView first = grid.getChildAt(0).findViewById(R.id.brand_image);
            assertSameImage(brands.get(c).get(0).getMobile_brand_icon(), first.getDrawable());
            // back closes the brand screen, and App restarts More_Gadgets underneath before the
            // next pass.
            app.back();
        }
        ((RecyclerView) app.find("recycler_view")).scrollToPosition(0);
        // Scrolling back to row 0 brings Mobile into view again, so it can be found and tapped.
        app.settle().tap("Mobile");
        assertEquals("Brand_List", screen(app));
    }

    @Test
    public void yourDeviceDetailsShowsTheModelAndOpensItsQuote() {
        App app = App.signedIn();
        PublicVariables.GETUPTO_ITEM_ID = "103"; // left by an earlier price lookup
        // The extras carry only the model name and the brand; the brand decides the logo, checked
        // against apple_logo.
        app.launch(new Intent(App.context(), Your_Device_Details.class)
                .putExtra("model_name", "Apple iPhone 11 (4GB/64GB)").putExtra("brand_name", "Apple"));
        assertShows(app, "Apple iPhone 11 (4GB/64GB)");
        assertSameImage(R.drawable.apple_logo, ((ImageView) app.find("brand_logo")).getDrawable());
        // The quote screen shows the price for the item id set above: 103 gives 32000.
        app.tap("Find assured selling price");
        assertEquals("Other_Device_Details_Basic", screen(app));
        assertShows(app, "Apple iPhone 11 (4GB/64GB)", "₹ 32000");
    }

    @Test
    public void othersMobileDeviceDetailsPricesTheDeviceAndOpensItsQuote() {
        App app = App.signedIn();
        PublicVariables.BRAND = "Samsung"; // set on the way down the catalogue
        PublicVariables.BRAND_SERIES = "Galaxy M31";
        // Brand and series come from PublicVariables while the model and id 203 come from the
        // extras, and the screen shows all of them together with the price 10500.
        app.launch(new Intent(App.context(), Others_Mobile_device_Details.class).putExtra("item_specification_name", "Galaxy M31 (6GB/128GB)")
                .putExtra("item_specification_id", "203").putExtra("brand_name_for_set_icon", "Samsung"));
        assertShows(app, "Samsung", "Galaxy M31", "₹ 10500");
        assertSameImage(R.drawable.samsung_logo, ((ImageView) app.find("brand_logo")).getDrawable());
        app.tap("Find assured selling price");
        assertEquals("Other_Device_Details_Basic", screen(app));
        assertShows(app, "Samsung Galaxy M31 (6GB/128GB)", "₹ 10500");
    }

    @Test
    public void searchOthersMobileDeviceDetailsShowsTheDeviceFromItsIdAndOpensItsQuote() {
        // The extras give only the model name and id 402, yet the screen shows OnePlus, so the
        // brand is looked up from the id.
        App app = App.signedIn().launch(new Intent(App.context(), Search_Others_Mobile_device_Details.class)
                .putExtra("item_specification_name", "7T (8GB/256GB)").putExtra("item_specification_id", "402"));
        assertShows(app, "OnePlus", "7T (8GB/256GB)", "₹ 24000");
        app.tap("Find assured selling price");
        assertEquals("Other_Device_Details_Basic", screen(app));
        assertShows(app, "OnePlus 7T (8GB/256GB)", "₹ 24000");
    }

    // ---- rules ----

    @Test
    public void failedPriceOrSpecificationRequestsGoOnWithNoEarlierDeviceAndSaySo() {
        // The catalogue walk down to Variant_List finishes before any failure is set.
        App app = App.signedIn().tap("Mobile").pick("grid", 0).tap("iPhone").tap("iPhone 8");
        StandIn.fail("model-spec-api.php", 0);
        // Once StandIn.fail is set for the specification path, tapping a variant ends in the
        // "Please Try again!" toast.
        app.tap("(2GB/256GB)");
        assertEquals("Please Try again!", app.lastToast());
        app.launch(new Intent(App.context(), Search_Others_Mobile_device_Details.class)
                .putExtra("item_specification_name", "7T (8GB/256GB)").putExtra("item_specification_id", "402"));
        StandIn.fail("getUpTo-Amount.php", 0);
        // Both detail screens go through the same steps with the price path failing: each must
        // stay on top rather than open the quote, and must show "No data found!".
        for (Class<?> shown : new Class<?>[] {Search_Others_Mobile_device_Details.class, Others_Mobile_device_Details.class}) {
            app.launch(new Intent(App.context(), shown).putExtra("item_specification_name", "Galaxy M31 (6GB/128GB)")
                    .putExtra("item_specification_id", "203").putExtra("brand_name_for_set_icon", "Samsung"))
                    .tap("Find assured selling price");
            assertEquals(shown.getSimpleName(), screen(app));
            assertEquals("No data found!", app.lastToast());
        }
    }

    @Test
    public void searchFilterIgnoresCaseMatchesInsideNamesAndClears() {
        // Three names are enough: two Xiaomi Redmi models, and two names that contain "(2GB/".
        List<GS_SearchMobileItems_New> items = new ArrayList<>();
        for (String name : new String[]{"Apple iPhone 8 (2GB/64GB)", "Xiaomi Redmi Note 8 (4GB/64GB)", "Xiaomi Redmi 6A (2GB/16GB)"}) {
            GS_SearchMobileItems_New item = new GS_SearchMobileItems_New();
            item.setItem_name(name);
            items.add(item);
        }
        Adapter_Search_All_Mobile_Brands adapter = new Adapter_Search_All_Mobile_Brands(App.context(), items, null);
        // Traced over the three names: "rEdMi" matches both Redmi names whatever the case, "(2gb/"
        // matches the iPhone and the 6A, "note 8" matches only the Note, "nokia" matches none, and
        // an empty query brings all 3 back.
        assertEquals(2, filter(adapter, "rEdMi"));
        assertEquals(2, filter(adapter, "(2gb/"));
        assertEquals(1, filter(adapter, "note 8"));
        assertEquals(0, filter(adapter, "nokia"));
        assertEquals(3, filter(adapter, ""));
        // A row tapped while the list is redrawn has no position yet: the tap is dropped.
        adapter.onCreateViewHolder(new FrameLayout(App.context()), 0).itemView.performClick();
    }

    @Test
    public void brandGridShowsTheDrawableWithoutAPathElseLoadsThePath() {
        List<GS_Mobile_Brand> list = Arrays.asList(new GS_Mobile_Brand("Dell", R.drawable.dell_logo),
                new GS_Mobile_Brand("Apple", "http://127.0.0.1:1/none.png", "1"));
        Adapter_Mobile_Brands adapter = new Adapter_Mobile_Brands(App.context(), list);
        // getView is called with no view to reuse, so it inflates a new cell for each position.
        ImageView local = adapter.getView(0, null, null).findViewById(R.id.brand_image);
        assertSameImage(R.drawable.dell_logo, local.getDrawable());
        ImageView remote = adapter.getView(1, null, null).findViewById(R.id.brand_image);
        assertNotNull(remote.getDrawable()); // Picasso's placeholder while the path loads
        // The remote cell must not fall back to the local logo shown in the first cell.
        assertFalse(App.sameImage(R.drawable.dell_logo, remote.getDrawable()));
    }

    // ---- helpers ----

    private static String screen(App app) {
        // The top activity's simple class name, compared against plain strings such as
        // "Brand_List".
        return app.activity().getClass().getSimpleName();
    }

    private static void assertShows(App app, String... texts) {
        // The screen text is read once, so every text is checked against the same screen, and a
        // failure prints that screen.
        String screen = app.text();
        for (String t : texts) assertTrue("no \"" + t + "\" in\n" + screen, screen.contains(t));
    }

    private static void assertSameImage(int res, Drawable shown) {
        // On failure, the message names the expected resource entry.
        assertTrue("not " + App.context().getResources().getResourceEntryName(res), App.sameImage(res, shown));
    }

    private static int filter(Adapter_Search_All_Mobile_Brands adapter, String query) {
        // A one-element array is used because the listener lambda cannot assign a local variable;
        // the listener sets it once the results have been published.
        final boolean[] done = {false};
        adapter.getFilter().filter(query, count -> done[0] = true);
        // The filter's results arrive through the main looper, so this loop keeps idling it until
        // the listener fires, giving up after 5 seconds.
        for (long end = System.currentTimeMillis() + 5000; !done[0] && System.currentTimeMillis() < end; ) {
            ShadowLooper.idleMainLooper();
            Thread.yield();
        }
        assertTrue("filter never finished", done[0]);
        // The adapter's count is read only after the filter has published its results.
        return adapter.getItemCount();
    }
}
