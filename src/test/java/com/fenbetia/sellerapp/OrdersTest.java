/*
 * Robolectric tests of the seller's order list, order details, invoice download and the rules
 * Adapter_OrderList follows when binding a row. Most tests use StandIn's sample orders for the
 * demo seller, whose dates are fixed relative to StandIn.sampleDay. newSeller() and placeOrder()
 * call the Retrofit API directly to create a seller and an order outside the UI. texts() joins
 * several views' texts into one string and marks hidden views, so one assertEquals checks content
 * and visibility together. rows() binds the adapter by hand to test its rules on made-up data.
 */
package com.fenbetia.sellerapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.fenbetia.sellerapp.Brand_Adapter.Adapter_OrderList;
import com.fenbetia.sellerapp.Retrofit.ApiClient;
import com.fenbetia.sellerapp.Retrofit.ApiInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class OrdersTest {

    @Test
    public void myOrdersListsTheSellersOrders() {
        App app = App.signedIn().menu("My Orders");
        // Rows are found by their name and status texts, scrolling the list until the row is laid
        // out.
        View progress = row(app, "Xiaomi Redmi 6A (2GB/16GB)", "On Progress");
        assertEquals("Quoted Price ₹ 2,087.00 On Progress", texts(progress, R.id.quote_price_data, R.id.final_price, R.id.order_status));
        assertEquals(R.drawable.onprogress_icon, icon(progress));

        View assigned = row(app, "Samsung Galaxy S9 (4GB/64GB)", "Order Assigned");
        // The sample pickup is the day after sampleDay, so it reads "on TOMORROW" when run on
        // sampleDay and "TODAY" on any later run date.
        String when = LocalDate.now().isAfter(StandIn.sampleDay) ? "TODAY" : "on TOMORROW";
        assertEquals("Price ₹ 6,972.00 Order Assigned Re-scheduled " + when + " at 11:00 AM",
                texts(assigned, R.id.quote_price_data, R.id.final_price, R.id.order_status, R.id.reschedule_date));
        // The list shows the order date without a space before the year and adds the time after a
        // slash, two days before sampleDay here.
        String day = StandIn.sampleDay.minusDays(2).format(DateTimeFormatter.ofPattern("MMM dd,yyyy", Locale.ENGLISH));
        assertEquals(day + "/02:05 PM", texts(assigned, R.id.date));

        View completed = row(app, "Apple iPhone 8 (2GB/64GB)", "Completed");   // requoted 400 below its price
        assertEquals("Final Price ₹ 10,501.00 Completed", texts(completed, R.id.quote_price_data, R.id.final_price, R.id.order_status));
        assertEquals(R.drawable.completed_icon, icon(completed));

        // For a cancelled order only the icon is checked.
        assertEquals(R.drawable.cancelled_icon, icon(row(app, "OnePlus 7T (8GB/128GB)", "Cancel")));
    }

    /** Also: a percentage promo shows the bonus the order got, even on a device priced 1000 to 2000. */
    @Test
    public void sellerWithNoOrdersSeesNoDataUntilPullToRefreshBringsOne() throws Exception {
        String[] seller = newSeller();
        App app = App.start().tap("Bengaluru").type("Email", seller[0]).type("Password", "secret123").tap("Log in")
                .menu("My Orders");
        // The list's toString shows that exactly one toast appeared, the empty-orders one.
        assertEquals("[No data Found!]", app.toasts().toString());
        assertEquals(0, ((RecyclerView) app.find("rv_order_list")).getChildCount());

        // The bonus is the EXTRA10 promo on the ₹ 1987 price: 1987 × 10% = 198.7, shown as 199,
        // and 1987 + 199 = 2186.
        placeOrder(seller, "EXTRA10", "2186", "199");   // from another device
        // Pull-to-refresh loads the list again and now finds the order placed through the API.
        app.pull();
        assertEquals("Quoted Price ₹ 2,186.00 On Progress",
                texts(row(app, "Xiaomi Redmi 6A (2GB/16GB)", "On Progress"), R.id.quote_price_data, R.id.final_price, R.id.order_status));
        open(app, "Xiaomi Redmi 6A (2GB/16GB)", "On Progress");
        // The details split the total into device price, promo code, bonus and final price.
        assertEquals("₹ 1987 EXTRA10 ₹ 199 ₹ 2186", texts(app, R.id.device_price, R.id.promocode, R.id.promovalue, R.id.final_price_additional));
    }

    @Test
    public void ordersAnsweredWithAnErrorSayNoData() {
        App app = App.signedIn();
        // The order request answers HTTP 500, so the screen shows the same toast as an empty list.
        StandIn.fail("seller-orders-api.php", 500);
        app.menu("My Orders");
        assertEquals("No data Found!", app.lastToast());
    }

    @Test
    public void aTapOpensTheOrdersDetails() {
        App app = open(App.signedIn().menu("My Orders"), "Samsung Galaxy S9 (4GB/64GB)", "Order Assigned");
        // The details screen formats the pickup date with a space before the year, unlike the list
        // row.
        String tomorrow = StandIn.sampleDay.plusDays(1).format(DateTimeFormatter.ofPattern("MMM dd, yyyy", Locale.ENGLISH));
        // The values must appear in this view order: order number, status, defects, accessories,
        // age, condition, price, then the seller's name and address.
        assertEquals("1003 Order Assigned Battery Faulty Charger Above 11 months Average ₹ 6972 Demo Seller 12, MG Road Bengaluru Karnataka - 560001",
                texts(app, R.id.orderno, R.id.order_status, R.id.defect_list, R.id.access_list, R.id.mobile_age, R.id.quality,
                        R.id.final_price_additional, R.id.name, R.id.address, R.id.city, R.id.pincode));
        assertEquals("QuickPick Logistics " + tomorrow + " / 11:00 AM Seller asked for a later pickup",
                texts(app, R.id.v_name, R.id.v_pickup_dt, R.id.v_reason));
        // An assigned order with no promo and no invoice hides both sections.
        assertFalse(shown(app, R.id.promo_code_layout) || shown(app, R.id.download_invoice));

        open(app.back(), "Xiaomi Redmi 6A (2GB/16GB)", "On Progress");
        // "-" stands for no defects; the price ₹ 1987 plus the ₹ 100 promo gives 2087.
        assertEquals("- Charger, Box, Earphones, Bill ₹ 1987 WELCOME200 ₹ 100 ₹ 2087",
                texts(app, R.id.defect_list, R.id.access_list, R.id.device_price, R.id.promocode, R.id.promovalue, R.id.final_price_additional));
        // An order in progress has no pickup yet, so the vendor block is hidden.
        assertFalse(shown(app, R.id.vendor_layout));

        open(app.back(), "OnePlus 7T (8GB/128GB)", "Cancel");
        assertEquals("1001 Cancel", texts(app, R.id.orderno, R.id.order_status));
        // A cancelled order shows its number and status only.
        assertFalse(shown(app, R.id.order_det_layout) || shown(app, R.id.above_order_line));
    }

    @Test
    public void completedOrdersInvoiceIsDownloadedAndOpenedThroughTheFileProvider() {
        // Shared storage as on a device: the public Downloads folder lies inside external storage.
        Path storage = RuntimeEnvironment.getTempDirectory().create("storage");
        // Both the storage directory and the public directory point to one temp folder, so the
        // public Downloads folder lies inside it.
        ShadowEnvironment.setExternalStorageDirectory(storage);
        ShadowEnvironment.setExternalStoragePublicDirectory(storage);
        App app = open(App.signedIn().menu("My Orders"), "Apple iPhone 8 (2GB/64GB)", "Completed").tap("Download Invoice");
        DownloadManager dm = (DownloadManager) App.context().getSystemService(Context.DOWNLOAD_SERVICE);
        Cursor c = dm.query(new DownloadManager.Query());
        // Download Invoice enqueues exactly one download, addressed by the order's vendor and
        // order ids.
        assertEquals(1, c.getCount());
        c.moveToFirst();
        assertEquals("https://www.seller-portal.example/New-Web-Services/adminpanel/new_invoice_two/seller/invoice_pdf.php?v_id=7&o_id=1002",
                c.getString(c.getColumnIndex(DownloadManager.COLUMN_URI)));
        File pdf = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "ES-customerInvoice.pdf");
        // The file is saved as ES-customerInvoice.pdf in the public Downloads folder.
        assertEquals(Uri.fromFile(pdf).toString(), c.getString(c.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI)));
        long id = c.getLong(c.getColumnIndex(DownloadManager.COLUMN_ID));

        // The download finishes: the system reports it and the app opens the file.
        shadowOf(shadowOf(dm).getRequest(id)).setStatus(DownloadManager.STATUS_SUCCESSFUL);
        // The broadcast carries the download's id, which the receiver needs to find the finished
        // request.
        Intent done = new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id);
        for (ShadowApplication.Wrapper w : shadowOf(App.context()).getRegisteredReceivers())   // with its activity, as Android does
            if (w.intentFilter.hasAction(done.getAction())) w.broadcastReceiver.onReceive(app.activity(), done);
        // settle() lets the receiver's follow-up work run before the started intent is read.
        app.settle();
        // The last started external intent must be a view of the PDF through the FileProvider
        // authority, with read permission granted.
        Intent view = app.external.get(app.external.size() - 1);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(FileProvider.getUriForFile(App.context(), "com.freshdesk.helpdesk.provider.com.fenbetia.sellerapp", pdf), view.getData());
        assertTrue((view.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);

        app.back();   // the download receiver goes with the closed screen
        // No receiver registered for completed downloads may remain once the screen is closed.
        for (ShadowApplication.Wrapper w : shadowOf(App.context()).getRegisteredReceivers())
            assertFalse(w.intentFilter.hasAction(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
    }

    /** The status picks the icon and price caption; "0" as requote keeps the final price; the no-date text stays blank. */
    @Test
    public void statusPriceAndDateRules() {
        // Five made-up rows: the status, requote value, date text and reschedule flag at index i
        // all belong to row i.
        View[] rows = rows(new String[]{"On Progress", "Completed", "Cancel", "Order Assigned", "Pending"},
                new String[]{"0", "12500", "0", "0", "0"},
                new String[]{"Mar 05,2020/10:12 AM", "Nov 30,-0001/12:00 AM", "x", "x", "x"},
                new String[]{"1", "1", "1", "0", "1"}, null);
        // Requote "0" keeps the ₹ 8450 price, shown with grouping and two decimals.
        assertEquals("Quoted Price ₹ 8,450.00 Mar 05,2020/10:12 AM", texts(rows[0], R.id.quote_price_data, R.id.final_price, R.id.date));
        // A requote of 12500 replaces the price, and the "Nov 30,-0001" date is shown as an empty
        // but visible text.
        assertEquals("Final Price ₹ 12,500.00", texts(rows[1], R.id.quote_price_data, R.id.final_price, R.id.date));
        assertEquals(R.drawable.cancelled_icon, icon(rows[2]));
        // An assigned order is captioned "Price" and has no icon; a "Pending" status gets no icon
        // either.
        assertEquals("Price ₹ 8,450.00", texts(rows[3], R.id.quote_price_data, R.id.final_price));
        assertNull(((ImageView) rows[3].findViewById(R.id.status_image)).getDrawable());
        assertNull(((ImageView) rows[4].findViewById(R.id.status_image)).getDrawable());
        // No row gets a reschedule line: the assigned row has flag "0" and the others are not
        // assigned.
        for (View row : rows) assertEquals(View.GONE, row.findViewById(R.id.reschedule_date).getVisibility());
    }

    /** An assigned, rescheduled order says TODAY, YESTERDAY, on TOMORROW or on its date; other statuses say nothing. */
    @Test
    public void rescheduleLine() {
        // The dates are built in the format the row's reschedule text uses, in the default locale,
        // so they read back as today, yesterday and tomorrow.
        SimpleDateFormat f = new SimpleDateFormat("MMM dd, yyyy");
        long now = System.currentTimeMillis(), day = 24L * 60 * 60 * 1000;
        String[] dates = {f.format(new Date(now)), f.format(new Date(now - day)), f.format(new Date(now + day)), "Mar 06, 2020", "Mar 06, 2020"};
        // The lowercase "order assigned" row still gets the line, so the status check ignores
        // case.
        View[] rows = rows(new String[]{"Order Assigned", "order assigned", "Order Assigned", "Order Assigned", "On Progress"},
                new String[]{"0", "0", "0", "0", "0"}, new String[]{"x", "x", "x", "x", "x"}, new String[]{"1", "1", "1", "1", "1"}, dates);
        assertEquals("Re-scheduled TODAY at 11:00 AM", texts(rows[0], R.id.reschedule_date));
        assertEquals("Re-scheduled YESTERDAY at 11:00 AM", texts(rows[1], R.id.reschedule_date));
        assertEquals("Re-scheduled on TOMORROW at 11:00 AM", texts(rows[2], R.id.reschedule_date));
        assertEquals("Re-scheduled on Mar 06, 2020 at 11:00 AM", texts(rows[3], R.id.reschedule_date));
        // The same date on an order in progress hides the line.
        assertEquals(View.GONE, rows[4].findViewById(R.id.reschedule_date).getVisibility());
    }

    // ---- helpers ----

    /** Signs up a new seller (e-mail, mobile) with password secret123. */
    private static String[] newSeller() throws Exception {
        StandIn.ensure();
        // n has at most nine digits, so 6,000,000,000 + n is a ten-digit number starting with 6;
        // for example, n = 123456789 gives 6123456789.
        long n = System.nanoTime() % 1_000_000_000L;
        String[] s = {"orders" + n + "@seller.test", String.valueOf(6_000_000_000L + n)};
        // Sign-up goes through the API with no OTP, and a status of "1" is required.
        assertEquals("1", api().getSignUpResponse("Order Tester", s[0], Long.parseLong(s[1]), "secret123", "Karnataka", "Bengaluru")
                .execute().body().getStatus());
        return s;
    }

    /** Places, for this seller, an order for the Redmi 6A with all accessories, 3-6 months, Good (₹ 1987). */
    private static void placeOrder(String[] seller, String promo, String finalPrice, String bonus) throws Exception {
        // Logging in through the API gives the seller id that the order call needs.
        String id = api().getLoginResponse(seller[0], "secret123").execute().body().getSeller_id();
        // The price and the promo's final price and bonus are passed as strings; a status of "1"
        // is required.
        assertEquals("1", api().getConfirmOrderDataNew("303", "1,2,3,4", "0", "2", "2", id, "Order Tester", seller[1],
                "1, Park St", "Bengaluru", "Karnataka", seller[0], "2030-01-01 10:00 AM", "1987", finalPrice, "560001",
                promo, bonus, "android").execute().body().getStatus());
    }

    private static ApiInterface api() {
        return ApiClient.New_Seller_getClient().create(ApiInterface.class);
    }

    /** The list row of the order with this name and status, scrolled into view as a user scrolls to it. */
    private static View row(App app, String name, String status) {
        // A RecyclerView only has children for laid-out positions, so each pass scans those, then
        // scrolls one position further and settles.
        RecyclerView list = (RecyclerView) app.find("rv_order_list");
        // There are at most itemCount + 1 passes; with no adapter set the loop does not run and
        // the helper fails below.
        for (int i = 0; list.getAdapter() != null && i <= list.getAdapter().getItemCount(); i++) {
            for (int c = 0; c < list.getChildCount(); c++) {
                View row = list.getChildAt(c);
                if (texts(row, R.id.item_name, R.id.order_status).equals(name + " " + status)) return row;
            }
            list.scrollToPosition(i);
            app.settle();
        }
        // The failure message includes the screen's text, to show which orders were there.
        throw new AssertionError("no order " + name + ":\n" + app.text());
    }

    private static App open(App app, String name, String status) {
        // The click goes to the row's order_list view, which is expected to open the details.
        row(app, name, status).findViewById(R.id.order_list).performClick();
        return app.settle();
    }

    private static int icon(View row) {
        // The shadow remembers which resource the drawable was loaded from, so icons compare as
        // R.drawable ids.
        return shadowOf(((ImageView) row.findViewById(R.id.status_image)).getDrawable()).getCreatedFromResId();
    }

    /** The texts of these views, "(hidden)" for one not set visible. */
    private static String texts(View root, int... ids) {
        // Each text is added after a space and the whole is trimmed, so "Price" and "₹ 8,450.00"
        // give "Price ₹ 8,450.00"; an empty text leaves only a trailing space that trim() removes.
        String s = "";
        for (int id : ids) {
            View v = root.findViewById(id);
            // Only the view's own visibility is checked: INVISIBLE and GONE both give "(hidden)",
            // and a hidden parent does not.
            s += " " + (v.getVisibility() == View.VISIBLE ? ((TextView) v).getText() : "(hidden)");
        }
        return s.trim();
    }

    private static String texts(App app, int... ids) {
        // Searches from the window's decor view, so any id on the screen can be read.
        return texts(app.activity().getWindow().getDecorView(), ids);
    }

    private static boolean shown(App app, int id) {
        // Unlike texts(), isShown() is false when any parent is hidden too.
        return app.activity().findViewById(id).isShown();
    }

    /** The order list's rows for these statuses, requotes, dates, reschedule flags and dates, as its adapter binds them. */
    private static View[] rows(String[] status, String[] requote, String[] date, String[] flag, String[] rescheduled) {
        int n = status.length;
        // Each array holds one value per row; the names are reused for several of the adapter's
        // text columns.
        String[] name = new String[n], blank = new String[n], price = new String[n], time = new String[n];
        for (int i = 0; i < n; i++) name[i] = "Item " + i;
        Arrays.fill(blank, "");
        Arrays.fill(price, "8450");
        Arrays.fill(time, "11:00 AM");
        // The adapter takes parallel lists, one per field, read at the row's position; the final
        // argument is passed as null.
        Adapter_OrderList a = new Adapter_OrderList(App.context(), list(name), list(name), list(price), list(status), list(name), list(date),
                list(requote), list(flag), list(rescheduled == null ? blank : rescheduled), list(time), list(blank), list(name), null);
        View[] rows = new View[n];
        for (int i = 0; i < n; i++) {
            // Binding by hand needs no RecyclerView layout; a bare FrameLayout is the parent, and
            // the position is passed as the view type.
            Adapter_OrderList.MyViewHolder h = a.onCreateViewHolder(new FrameLayout(App.context()), i);
            a.onBindViewHolder(h, i);
            rows[i] = h.itemView;
        }
        return rows;
    }

    private static ArrayList<String> list(String... items) {
        // Copied into an ArrayList because Arrays.asList gives a fixed-size list.
        return new ArrayList<>(Arrays.asList(items));
    }
}
