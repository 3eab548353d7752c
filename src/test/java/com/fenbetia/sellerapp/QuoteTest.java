/*
 * Drives the seller app under Robolectric through the App helper. Each test taps visible text from
 * Home's device search through defects, accessories, age and condition to the price card, then
 * goes on to the final quote, promo codes and the pickup form. The helpers toCondition, s9Price
 * and applyPromo chain App calls and return the same App, so a test can keep tapping. StandIn.fail
 * makes a named API file answer with an HTTP status, or drops its requests for 0, which lets tests
 * reach the error toasts, and StandIn.lastOtp reads guest OTPs from its log. Placed orders are
 * read back through the app's own Retrofit ApiInterface.
 */
package com.fenbetia.sellerapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.fenbetia.sellerapp.Brand_Adapter.Adapter_DefectList;
import com.fenbetia.sellerapp.Device_Defects.Other_Device_Details_Basic;
import com.fenbetia.sellerapp.Getter_Setter.JS_Orders;
import com.fenbetia.sellerapp.Retrofit.ApiClient;
import com.fenbetia.sellerapp.Retrofit.ApiInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Getting a quote for a device (with a promo code) and booking its pickup. */
@RunWith(RobolectricTestRunner.class)
public class QuoteTest {

    /**
     * Tapping this text in the search results picks the device, so it must match the shown label
     * exactly.
     */
    private static final String S9 = "Samsung Galaxy S9 (4GB/64GB)";

    /** From Home's "Look up your device" through Specification_Details' Next to the condition cards. */
    private static App toCondition(App app, String item, String[] defects, String[] accessories, String age) {
        // Order matters: Next leaves the device details, Yes says the device switches on, and only
        // then are the defect cards shown.
        app.tap("Look up your device").tap(item).tap("Next").tap("Yes");
        // Each tap selects one defect; an empty array selects none, and then the Flawless card is
        // offered as well.
        for (String d : defects) app.tap(d);
        app.tap("Next");
        for (String a : accessories) app.tap(a);
        // The first Next leaves accessories and the last passes the age screen to the condition
        // cards.
        return app.tap("Next").tap(age).tap("Next");
    }

    /** S9 with two defects, only the charger, 3 - 6 months, Good: 14000 × 58% × 92% × 90% = 6723. */
    private static App s9Price(App app) {
        return toCondition(app, S9, new String[]{"Screen Glass Broken", "Battery Faulty"}, new String[]{"Charger"}, "3 - 6 months").tap("Good");
    }

    private static void assertShows(App app, String... texts) {
        // The failure message carries the whole screen text. Matching is by substring, so a text
        // containing "\n" checks that two labels sit next to each other in that text.
        for (String t : texts) assertTrue(t + " in\n" + app.text(), app.text().contains(t));
    }

    private static App applyPromo(App app, String code) {
        // promo_check opens the code field; a test that retypes a code right after a rejected one
        // types into the already open field instead.
        return app.tap("promo_check").type("Enter promo code", code).tap("Apply");
    }

    @Test
    public void quoteListsWhatWasChosenAndItsPrice() {
        App app = toCondition(App.signedIn(), S9, new String[]{"Screen Glass Broken", "Battery Faulty"}, new String[]{"Charger"}, "3 - 6 months");
        // With a defect the Flawless card is not offered: three conditions.
        assertShows(app, "Good", "Average", "Below Average");
        assertFalse(app.text(), app.text().contains("Flawless"));
        app.tap("Good");
        // On the condition screen the price carries an asterisk; the final quote screen shows it
        // without one.
        assertShows(app, "₹ 6723*", "Confirm");
        app.tap("Confirm");
        assertEquals("Device_Details_Final", app.activity().getClass().getSimpleName());
        // Defects and accessories are listed numbered from 1, and Schedule Pickup follows the
        // accessory list.
        assertShows(app, S9, "Device price\n₹ 6723", "Final quote\n₹ 6723", "Promo code\nNot applied", "Age\n3 - 6 months",
                "Condition\nGood", "1.\nScreen Glass Broken\n2.\nBattery Faulty", "Accessories\n1.\nCharger\nSchedule Pickup");
    }

    @Test
    public void deviceThatDoesNotSwitchOnIsTurnedAway() {
        // No to the switch-on question ends the quote before any defect is asked.
        App app = App.signedIn().tap("Look up your device").tap(S9).tap("Next").tap("No");
        assertShows(app, "Sorry, we can't buy a device that doesn't switch on.");
        app.tap("OK");
        assertEquals("HomeActivity", app.activity().getClass().getSimpleName());
    }

    @Test
    public void guestConfirmsPhoneByOtpBeforeThePrice() throws Exception {
        // A fresh 10-digit number starting with 7, from nine zero-padded digits of nanoTime.
        // lastOtp keeps the last match in the log, so a fresh number keeps an earlier run's code
        // from being picked up.
        String phone = "7" + String.format("%09d", System.nanoTime() % 1_000_000_000L);
        App app = App.start().tap("Bengaluru").tap("Continue as guest");
        toCondition(app, S9, new String[]{"Screen Glass Broken", "Battery Faulty"}, new String[]{"Charger"}, "3 - 6 months").tap("Good");
        app.type("Mobile number", phone).tap("Next");
        String otp = StandIn.lastOtp(phone);
        assertNotNull("OTP logged for " + phone, otp);
        // Types a code that surely differs from the logged one: 111111 if the real code is 000000,
        // else 000000.
        app.type("OTP", otp.equals("000000") ? "111111" : "000000").tap("SUBMIT");
        assertTrue(app.toasts().toString(), app.toasts().contains("Invalid OTP!"));
        // A rejected OTP must not reveal any price.
        assertFalse(app.text(), app.text().contains("₹"));

        // Starts again from the Good card, which sends a new OTP; lastOtp is read again after that
        // Next, so it returns the newer code.
        app.tap("Good").type("Mobile number", phone).tap("Next").type("OTP", StandIn.lastOtp(phone)).tap("SUBMIT");
        assertShows(app, "₹ 6723*", "Confirm");
    }

    @Test
    public void zeroPriceShowsTheDeviceCannotBeSold() {
        // Three defects with Good condition bring the price down to 0.
        App app = toCondition(App.signedIn(), S9, new String[]{"Screen Glass Broken", "Display Spot / Lines", "Touch Not Working"},
                new String[]{"Charger"}, "Below 3 months").tap("Good");
        assertShows(app, "₹ 0*", "Sorry, we can't buy this device.");
        // At a price of 0, neither Confirm nor the promo entry is offered.
        assertFalse(app.text(), app.text().contains("Confirm") || app.text().contains("Promo"));
    }

    @Test
    public void promoCodesChangeThePrice() {
        App app = s9Price(App.signedIn());
        applyPromo(app, "NOSUCHCODE");
        // An unknown code leaves the price unchanged and shows the rejection in brackets.
        assertShows(app, "[Invalid Promo Code!]", "₹ 6723*");
        // flat: ₹ 200 added
        app.type("Enter promo code", "WELCOME200").tap("Apply");
        // 6723 + 200 = 6923.
        assertShows(app, "₹ 6923*", "WELCOME200 - ₹ 200");
        app.tap("Remove Promo Code");
        assertShows(app, "₹ 6723*", "Add Promo Code");
        // 10% of 6723 is 672, above the cap of 500
        applyPromo(app, "EXTRA10").tap("Confirm");
        // 10% of 6723 is 672.3, so the cap of 500 applies: 6723 + 500 = 7223, and the promo value
        // shows 500.
        assertShows(app, "Device price\n₹ 6723", "Promo code\nEXTRA10", "Promo value\n₹ 500", "Final quote\n₹ 7223");
    }

    /** Redmi 6A, all accessories, no defect, 3 - 6 months, Good: 1987, in the 1000–2000 band. */
    @Test
    public void promoRulesInTheThousandToTwoThousandBand() {
        App app = App.signedIn();
        // Opens the device-details screen directly with ele_item_id_data 303, bypassing the
        // search.
        app.launch(new Intent(App.context(), Other_Device_Details_Basic.class).putExtra("ele_item_id_data", "303"));
        // Yes, then Next with no defect chosen; all four accessories are tapped.
        app.tap("Yes").tap("Next").tap("Charger").tap("Box").tap("Earphones").tap("Bill").tap("Next").tap("3 - 6 months").tap("Next");
        // No defect: four conditions, Flawless first.
        assertShows(app, "Flawless\nGood\nAverage\nBelow Average");
        app.tap("Good");
        assertShows(app, "₹ 1987*", "Add Promo Code");
        // A flat code gives ₹ 100 in this band, whatever its amount.
        applyPromo(app, "WELCOME200");
        // 1987 + 100 = 2087; the code's own 200 is not used in this band.
        assertShows(app, "₹ 2087*", "WELCOME200 - ₹ 100");
        // A percentage below its cap: round(198.7) = 199.
        app.tap("Remove Promo Code");
        applyPromo(app, "EXTRA10");
        // 10% of 1987 is 198.7, which rounds to 199: 1987 + 199 = 2186.
        assertShows(app, "₹ 2186*", "EXTRA10 - ₹ 199");
    }

    @Test
    public void bookingThePickupPlacesTheOrder() throws Exception {
        // nanoTime makes the address unique, so orderAt finds this run's order among the sample
        // seller's earlier ones.
        String address = "12 MG Road, flat " + System.nanoTime();
        App app = applyPromo(s9Price(App.signedIn()), "WELCOME200").tap("Confirm").tap("Schedule Pickup");
        assertEquals("Details_for_Deivce_PickUp", app.activity().getClass().getSimpleName());
        // No address, a pincode with a letter and a 5-digit mobile are all invalid, so Place Order
        // stays on this screen.
        app.type("Pincode", "56003x").type("Mobile number", "12345")
                .type("Pickup date and time (e.g. 2020-03-05 10:00 AM)", "2026-03-05 10:00 AM")
                .select("state_spinner", "Karnataka").select("city_spinner", "Mysuru").tap("Place Order");
        assertEquals("Details_for_Deivce_PickUp", app.activity().getClass().getSimpleName());
        // Each invalid field carries an error, so this checks all three fields rather than only
        // the first one that failed.
        assertNotNull(((EditText) app.find("Pickup address")).getError());
        assertNotNull(((EditText) app.find("Pincode")).getError());
        assertNotNull(((EditText) app.find("Mobile number")).getError());

        app.type("Pickup address", address).type("Pincode", "570001").type("Mobile number", "9876543210").tap("Place Order");
        // Once the inputs are valid, placing the order returns to Home with a success toast.
        assertEquals("HomeActivity", app.activity().getClass().getSimpleName());
        assertTrue(app.toasts().toString(), app.toasts().contains("Your order has been placed successfully!"));

        JS_Orders order = orderAt(address);
        assertEquals("Mysuru", order.getCity());
        assertEquals("Karnataka", order.getState());
        assertEquals("570001", order.getPincode());
        assertEquals("Demo Seller", order.getName());
        assertEquals("9876543210", order.getMobile());
        // The device price is stored without the promo, and the final price with it: 6723 + 200.
        assertEquals("6723", order.getDevice_price());
        assertEquals("6923", order.getFinalPrice());
        assertEquals("WELCOME200", order.getPromocode());
        assertEquals("200", order.getPromovalue());
    }

    /** The sample seller's order with this pickup address, as the app's order calls read it. */
    private static JS_Orders orderAt(String address) throws Exception {
        // Reads through the same client and calls the app itself uses, so the check covers what
        // the app would later show.
        ApiInterface api = ApiClient.New_Seller_getClient().create(ApiInterface.class);
        // Seller id "1" lists the order ids; each one is then fetched on its own.
        List<String> ids = api.getOrderListNew("1").execute().body().getOrderID();
        for (String id : ids) {
            JS_Orders o = api.getSingleOrderListNew("1", "", id).execute().body();
            // The first order whose address matches is returned.
            if (address.equals(o.getAddress())) return o;
        }
        // Lists the ids searched, so a failure shows what was there.
        throw new AssertionError("no order at " + address + " among " + ids);
    }

    /** Quote requests answered with an HTTP error say there is no data and crash nothing; there is then no Confirm. */
    @Test
    public void quoteRequestsAnsweredWithAnErrorSayNoData() {
        App app = App.signedIn().launch(new Intent(App.context(), Other_Device_Details_Basic.class).putExtra("ele_item_id_data", "303"));
        app.tap("Yes").tap("Next").tap("Next").tap("3 - 6 months");
        // With status 500, the condition request fails and the app shows "No data found!" without
        // crashing.
        StandIn.fail("condition-api.php", 500);
        app.tap("Next");
        assertEquals("No data found!", app.lastToast());
        // The price request fails in the same way, so no price and no Confirm appear.
        StandIn.fail("calculate-price-api.php", 500);
        app.tap("Good");
        assertEquals("No data found!", app.lastToast());
        assertFalse(app.text(), app.text().contains("Confirm"));
    }

    /** Failed quote requests say so, and the flow goes on with this device's own ids, not an earlier quote's. */
    @Test
    public void failedQuoteRequestsSaySoAndGoOnWithThisDeviceOnly() {
        App app = s9Price(App.signedIn());
        // A failed promo check leaves the quote at its earlier price.
        StandIn.fail("check_promocode_v3.2.3.php", 500);
        applyPromo(app, "WELCOME200");
        assertShows(app, "₹ 6723*");

        // Status 0 drops the request, which the app reports as "Please Try again!" rather than "No
        // data found!".
        StandIn.fail("switched-on-off-status.php", 0);
        app.launch(new Intent(App.context(), Other_Device_Details_Basic.class).putExtra("ele_item_id_data", "303"));
        assertEquals("Please Try again!", app.lastToast());
        app.tap("Yes");
        // Defects still load for the new device after its status request fails.
        assertShows(app, "Screen Glass Broken");
        StandIn.fail("condition-api.php", 0);
        // With the condition request dropped, this device has no condition ids, and the S9 quote's
        // ids must not be used in their place.
        app.tap("Next").tap("Next").tap("3 - 6 months").tap("Next");
        assertEquals("Please Try again!", app.lastToast());
        app.tap("Good");   // no condition id loaded for this device: no price
        assertEquals("No data found!", app.lastToast());
        assertFalse(app.text(), app.text().contains("Confirm"));
    }

    @Test
    public void guestOtpOrPriceRequestsThatFailSaySo() throws Exception {
        String phone = "7" + String.format("%09d", System.nanoTime() % 1_000_000_000L);
        App app = App.start().tap("Bengaluru").tap("Continue as guest");
        toCondition(app, S9, new String[]{"Battery Faulty"}, new String[]{"Charger"}, "3 - 6 months").tap("Good");
        StandIn.fail("guest-login-and-signup-OTP.php", 500);
        app.type("Mobile number", phone).tap("Next");
        // A 500 answer to the OTP request gives the retry toast.
        assertEquals("Please Try again!", app.lastToast());
        StandIn.fail("guest-login-and-signup-OTP.php", 0);
        app.tap("Good").type("Mobile number", phone).tap("Next");
        // A dropped request gives a second retry toast, and no "Sending OTP" message stays on
        // screen.
        assertEquals(2, app.toasts().stream().filter("Please Try again!"::equals).count());
        assertFalse(app.text(), app.text().contains("Sending OTP"));

        // heal removes only this file's fault before the next file is failed.
        StandIn.heal("guest-login-and-signup-OTP.php");
        StandIn.fail("check_guest-login-and-signup-OTP.php", 500);
        app.tap("Good").type("Mobile number", phone).tap("Next").type("OTP", StandIn.lastOtp(phone)).tap("SUBMIT");
        // When the OTP check fails, no price is revealed.
        assertFalse(app.text(), app.text().contains("₹"));
        StandIn.heal("check_guest-login-and-signup-OTP.php");
        StandIn.fail("calculate-price-api.php", 0);
        app.tap("Good").type("Mobile number", phone).tap("Next").type("OTP", StandIn.lastOtp(phone)).tap("SUBMIT");
        // With the OTP accepted but the price request dropped, the app shows the retry toast and
        // no Confirm.
        assertEquals("Please Try again!", app.lastToast());
        assertFalse(app.text(), app.text().contains("Confirm"));
    }

    /** A row view reused for another position shows that position's own choice; a second tap keeps the chosen age. */
    @Test
    public void reusedRowsShowTheirOwnChoice() {
        App app = App.signedIn().tap("Look up your device").tap(S9).tap("Next").tap("Yes").tap("Screen Glass Broken");
        RecyclerView defects = (RecyclerView) app.find("rv_defect_list");
        Adapter_DefectList.MyViewHolder row = (Adapter_DefectList.MyViewHolder) defects.findViewHolderForAdapterPosition(0);
        ((Adapter_DefectList) defects.getAdapter()).onBindViewHolder(row, 1);
        assertTrue(App.sameImage(R.drawable.working_icon, row.working_icon.getDrawable()));
        // Built with null as its last constructor argument; binding its row must complete without
        // an exception.
        Adapter_DefectList noImages = new Adapter_DefectList(app.activity(),
                new ArrayList<>(Arrays.asList("Body Damaged")), new ArrayList<>(Arrays.asList("8")), null);
        noImages.onBindViewHolder(noImages.onCreateViewHolder(defects, 0), 0);

        app.tap("Next").tap("Charger");
        GridView accessories = (GridView) app.find("accessories_grid");
        View charger = accessories.getChildAt(0);
        // The chosen Charger view is reused for position 1 and must switch to the havent icon.
        accessories.getAdapter().getView(1, charger, accessories);
        assertTrue(App.sameImage(R.drawable.havent, ((ImageView) charger.findViewById(R.id.havent_icon)).getDrawable()));

        // A second tap on the chosen age keeps it chosen.
        app.tap("Next").tap("3 - 6 months").tap("3 - 6 months");
        assertTrue(app.text(), app.text().contains("(x) 3 - 6 months"));
        GridView ages = (GridView) app.find("mobileAge_grid");
        View chosen = ages.getChildAt(1);
        // The chosen age view is reused for position 2 and must come back unchecked.
        ages.getAdapter().getView(2, chosen, ages);
        assertFalse(((RadioButton) chosen.findViewById(R.id.mobileage)).isChecked());
    }

    @Test
    public void secondQuoteInTheSameRunStartsClean() {
        App app = applyPromo(s9Price(App.signedIn()), "WELCOME200").tap("Confirm");
        assertShows(app, "Final quote\n₹ 6923");
        // Goes back up to Home for a second quote in the same app.
        app.menu("up");
        // iPhone 8 with no defect and no accessory.
        app.tap("Look up your device").tap("Apple iPhone 8 (2GB/64GB)").tap("Next").tap("Yes").tap("Next").tap("Next");
        // The first quote's age is not taken as this one's.
        app.tap("Next");
        // Pressing Next with no age chosen gives a toast and stays on the age screen.
        assertTrue(app.toasts().toString(), app.toasts().contains("Please select when did you purchase?"));
        assertShows(app, "When did you purchase your device?");
        // iPhone 8: 15000 × 90% (no accessory) × 100% × 90% = 12150, with no promo carried over.
        app.tap("Below 3 months").tap("Next").tap("Good").tap("Confirm");
        assertShows(app, "Device price\n₹ 12150", "Promo code\nNot applied", "Promo value\nNot applied", "Final quote\n₹ 12150",
                "Age\nBelow 3 months");
    }
}
