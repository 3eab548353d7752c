/*
 * Shows the details of one seller order. onCreate reads the order keys from the launching Intent,
 * then getSingleOrderDetailsNew fetches the order with Retrofit and fills the views, showing or
 * hiding sections by order status, promo code, requote and pincode. The response also sets
 * vendor_id and ordernum, which the invoice button needs to build its download URL. downloadFile
 * passes the PDF to the system DownloadManager and registers attachmentDownloadCompleteReceive,
 * whose broadcast leads through the two openDownloadedAttachment overloads to an ACTION_VIEW
 * intent. A network-change receiver is registered from onStart to onStop, and the download
 * receiver is removed in onDestroy.
 */
package com.fenbetia.sellerapp.Activity;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.Html;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.MimeTypeMap;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.fenbetia.sellerapp.Animation.Animation;
import com.fenbetia.sellerapp.BroadCast_Receiver.InternetConnection;
import com.fenbetia.sellerapp.BroadCast_Receiver.NetworkChangeReceiver;
import com.fenbetia.sellerapp.Getter_Setter.JS_Orders;
import com.fenbetia.sellerapp.Other.ProgressingData;
import com.fenbetia.sellerapp.R;
import com.fenbetia.sellerapp.Retrofit.ApiClient;
import com.fenbetia.sellerapp.Retrofit.ApiInterface;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class My_Order extends AppCompatActivity {
    TextView item_name, orderedDate, mobile_number, order_status, quality, final_price, vendor_title,
            defect_list, access_list, name, email, address, city, pincode, mobile_age, orderno,
            schedule_d_and_t, v_assigned_dt, completed_dt, v_reason,
            device_price, promocode, promovalue;
    ImageView above_order_line, item_image;
    /**
     * The first five are copied from Intent extras in onCreate; only seller_id, item_id and
     * orderID are sent to the server, while ordered_date is only logged.
     */
    String item_id, ordered_date, seller_id, orderStatus, orderID, v_flag;
    /**
     * Created fresh in each onStart and unregistered in the matching onStop, so it is registered
     * only while the screen is visible.
     */
    private NetworkChangeReceiver receiver;
    LinearLayout order_det_layout, vendor_layout, promo_value_layout, device_price_layout, promo_code_layout;
    TextView v_pickup_dt, v_pickup_dt_title, reason_title, v_name;
    ImageView v_line, vendor_line, v_pickup_dt_line;
    /**
     * Starts empty and is set from the order response; the invoice click ignores taps while it or
     * ordernum is still empty, so the button does nothing before a successful load.
     */
    String vendor_id = "";
    Button download_invoice;
    /**
     * The order id returned by the server, shown in orderno and used as the o_id query parameter
     * of the invoice URL.
     */
    String ordernum = "";
    TextView final_price_additional;

    /**
     * Copies the list into a new array of the same size in index order, so that Arrays.toString
     * can format it. An empty list gives an empty array, and a null list throws when size() is
     * called.
     */
    public static String[] GetStringArray(ArrayList<String> arr) {

        // declaration and initialise String Array
        String str[] = new String[arr.size()];

        // ArrayList to Array Conversion
        for (int j = 0; j < arr.size(); j++) {

            // Assign each value to String array
            str[j] = arr.get(j);
        }

        return str;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my__order);


        // The light status bar flag (dark icons) exists only from API 23, so it is set only there;
        // the background color needs the draw-system-bar flag, which is added first.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

            Window w = getWindow();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                w.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            w.setStatusBarColor(Color.parseColor("#f2f3f4"));
        }


        //toolbar

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Tints the back arrow with SRC_ATOP so its shape keeps the colorPrimaryDark color;
        // getSupportActionBar is used without a null check, so the theme must provide an action
        // bar.
        Drawable upArrow = ContextCompat.getDrawable(this, R.drawable.back_arrow);
        upArrow.setColorFilter(getResources().getColor(R.color.colorPrimaryDark), PorterDuff.Mode.SRC_ATOP);
        getSupportActionBar().setHomeAsUpIndicator(upArrow);
        getSupportActionBar().setDisplayUseLogoEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        // The title is set as HTML so that it shows in black, small text on the white toolbar
        // background.
        getSupportActionBar().setTitle(Html.fromHtml("<font color=\"#000000\"><small>" + "My Order" + "</small></font>"));
        getSupportActionBar().setBackgroundDrawable(getResources().getDrawable(R.drawable.white_toolbar));

        // Missing extras come back as null; they are passed as-is to the request and log.
        Intent i = getIntent();
        item_id = i.getStringExtra("item_id");
        ordered_date = i.getStringExtra("ordered_date");
        seller_id = i.getStringExtra("seller_id");
        orderStatus = i.getStringExtra("order_status");
        orderID = i.getStringExtra("orderID");

        item_name = (TextView) findViewById(R.id.item_name);
        promo_code_layout = findViewById(R.id.promo_code_layout);
        promo_value_layout = findViewById(R.id.promo_value_layout);
        promocode = findViewById(R.id.promocode);
        promovalue = findViewById(R.id.promovalue);
        device_price_layout = findViewById(R.id.device_price_layout);
        device_price = findViewById(R.id.device_price);
        orderedDate = (TextView) findViewById(R.id.ordered_date);
        order_status = (TextView) findViewById(R.id.order_status);
        final_price = (TextView) findViewById(R.id.final_price);
        defect_list = (TextView) findViewById(R.id.defect_list);
        access_list = (TextView) findViewById(R.id.access_list);
        mobile_age = (TextView) findViewById(R.id.mobile_age);
        quality = (TextView) findViewById(R.id.quality);
        mobile_number = (TextView) findViewById(R.id.mobile_number);
        name = (TextView) findViewById(R.id.name);
        email = (TextView) findViewById(R.id.email);
        address = (TextView) findViewById(R.id.address);
        city = (TextView) findViewById(R.id.city);
        pincode = (TextView) findViewById(R.id.pincode);
        orderno = (TextView) findViewById(R.id.orderno);
        schedule_d_and_t = (TextView) findViewById(R.id.schedule_d_and_t);
        v_assigned_dt = (TextView) findViewById(R.id.v_assigned_dt);
        completed_dt = (TextView) findViewById(R.id.completed_dt);
        order_det_layout = (LinearLayout) findViewById(R.id.order_det_layout);
        above_order_line = (ImageView) findViewById(R.id.above_order_line);
        v_reason = (TextView) findViewById(R.id.v_reason);
        v_pickup_dt = (TextView) findViewById(R.id.v_pickup_dt);
        v_name = (TextView) findViewById(R.id.v_name);
        vendor_layout = (LinearLayout) findViewById(R.id.vendor_layout);
        v_line = (ImageView) findViewById(R.id.v_line);
        v_pickup_dt_title = (TextView) findViewById(R.id.v_pickup_dt_title);
        reason_title = (TextView) findViewById(R.id.reason_title);
        vendor_line = (ImageView) findViewById(R.id.vendor_line);
        v_pickup_dt_line = (ImageView) findViewById(R.id.v_pickup_dt_line);
        vendor_title = (TextView) findViewById(R.id.vendor_title);
        download_invoice = (Button) findViewById(R.id.download_invoice);
        item_image = (ImageView) findViewById(R.id.item_image);
        final_price_additional = (TextView) findViewById(R.id.final_price_additional);

        // The URL is built from vendor_id and ordernum as they are at click time, so the click
        // reads whatever the last successful response stored.
        download_invoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (InternetConnection.checkConnection(My_Order.this)) {
                    // Both values are still empty until getSingleOrderDetailsNew has stored them,
                    // so an early tap starts no download and shows no message.
                    if (!vendor_id.equals("") && !ordernum.equals("")) {
                        downloadFile(My_Order.this, "https://www.seller-portal.example/New-Web-Services/adminpanel/new_invoice_two/seller/invoice_pdf.php?v_id=" + vendor_id + "&o_id=" + ordernum, "ES-customerInvoice.pdf");
                    }
                } else {
                    Toast.makeText(My_Order.this, "No internet connection found. Check your connection!", Toast.LENGTH_SHORT).show();
                }
            }
        });


        // The order is fetched only once, when the screen is created; without a connection the
        // user sees a toast and the views keep their layout text until the screen is opened again.
        if (InternetConnection.checkConnection(this)) {
            Log.d("ORDERDETAILS", seller_id + "\n" + item_id + "\n" + ordered_date);
            getSingleOrderDetailsNew(seller_id, item_id, orderID);
        } else {
            Toast.makeText(this, "No internet connection found. Check your connection!", Toast.LENGTH_SHORT).show();
        }


    }

    /**
     * Runs the request on Retrofit's background thread. The callbacks run on the main thread, so
     * each one hides the progress view before touching the UI, and both the success and the
     * failure path hide it.
     */
    private void getSingleOrderDetailsNew(String seller_id, String item_id, String orderID) {
        Call<JS_Orders> call = ApiClient.New_Seller_getClient().create(ApiInterface.class).getSingleOrderListNew(seller_id, item_id, orderID);
        // Shown after the call is built and before enqueue, so that each callback has a visible
        // progress view to dismiss.
        ProgressingData.showProgressingView(this);
        call.enqueue(new Callback<JS_Orders>() {
            @Override
            public void onResponse(Call<JS_Orders> call, Response<JS_Orders> response) {
                ProgressingData.hideProgressingView(My_Order.this);
                Log.d("Response : ", "" + new Gson().toJson(response.body()));

                // A null body (for example, an HTTP error) and a status other than "1" both leave
                // the views untouched; only the second shows a toast. Every string field read
                // below is then compared with equals on the value itself, so each must be
                // non-null.
                if (response.body() != null) {
                    if (response.body().getStatus().equals("1")) {
                        ArrayList<String> defectNames = new ArrayList<>();
                        ArrayList<String> accessoryNames = new ArrayList<>();

                        defectNames = response.body().getDefectsName();
                        accessoryNames = response.body().getAccessoriesName();
                        // Stored in a field rather than a local because the invoice click reads it
                        // later.
                        ordernum = response.body().getOrder_id();
                        String itemN = response.body().getItem_name();
                        String quality = response.body().getQuality();
                        String final_price = response.body().getFinalPrice();
                        String order_status = response.body().getOrderStatus();
                        String order_date = response.body().getOrdered_Date();
                        String uname = response.body().getName();
                        String mobile = response.body().getMobile();
                        String mail = response.body().getEmail();
                        String adrs = response.body().getAddress();
                        String ct = response.body().getCity();
                        String age = response.body().getMobile_age();
                        String sch_dt = response.body().getScheduledDT();
                        String requote = response.body().getRequote();
                        String assign_dt = response.body().getAssignedDT();
                        String completed_dt = response.body().getCompletedDT();
                        String reschedule_flag = response.body().getV_reschedule_flag();
                        String reschedule_date = response.body().getV_reschedule_date();
                        String reason = response.body().getV_reason();
                        String vname = response.body().getV_name();
                        String picode = response.body().getPincode();
                        String state = response.body().getState();
                        String promocode = response.body().getPromocode();
                        String promovalue = response.body().getPromovalue();
                        String device_price = response.body().getDevice_price();
                        // Also stored in a field for the invoice URL; together with ordernum it
                        // enables the download.
                        vendor_id = response.body().getVendor_id();
                        String item_img = response.body().getItem_img();

                        My_Order.this.order_status.setText(order_status);
                        // Matched case-sensitively, so the invoice button appears only for the
                        // exact text "Completed".
                        if (order_status.equals("Completed")) {
                            download_invoice.setVisibility(View.VISIBLE);
                        }
                        // Shows the vendor block with only the vendor name; the pickup date and
                        // reason rows are hidden here and may be shown again by the reschedule
                        // check below, which has to run after this one.
                        if (order_status.equalsIgnoreCase("Order Assigned")) {
                            vendor_layout.setVisibility(View.VISIBLE);
                            v_line.setVisibility(View.VISIBLE);
                            v_pickup_dt_title.setVisibility(View.GONE);
                            reason_title.setVisibility(View.GONE);
                            vendor_line.setVisibility(View.GONE);
                            v_pickup_dt_line.setVisibility(View.GONE);
                            v_pickup_dt.setVisibility(View.GONE);
                            v_reason.setVisibility(View.GONE);
                            v_name.setText(vname);
                        }

                        // Promo fields appear only for a non-empty code other than "0".
                        if (!promocode.equals("") && !promocode.equals("0")) {
                            promo_value_layout.setVisibility(View.VISIBLE);
                            promo_code_layout.setVisibility(View.VISIBLE);
                            My_Order.this.promocode.setText(promocode);
                            // promovalue is the bonus the order was given (the quote's ₹ 100 for a
                            // flat promo from 1000 to 2000, a percentage promo's own amount).
                            My_Order.this.promovalue.setText("₹ " + promovalue);
                            device_price_layout.setVisibility(View.VISIBLE);
                            My_Order.this.device_price.setText("₹ " + device_price);

                        }
                        // Runs after the assigned-status block and undoes its GONE settings. For
                        // example, status "order assigned" with flag "1" shows the name,
                        // reschedule date and reason; with flag "0" only the name stays visible.
                        if (reschedule_flag.equals("1") && order_status.equalsIgnoreCase("Order Assigned")) {
                            vendor_layout.setVisibility(View.VISIBLE);
                            v_line.setVisibility(View.VISIBLE);
                            v_pickup_dt_title.setVisibility(View.VISIBLE);
                            reason_title.setVisibility(View.VISIBLE);
                            vendor_line.setVisibility(View.VISIBLE);
                            v_pickup_dt_line.setVisibility(View.VISIBLE);
                            v_pickup_dt.setVisibility(View.VISIBLE);
                            v_reason.setVisibility(View.VISIBLE);
                            v_name.setText(vname);
                            v_pickup_dt.setText(reschedule_date);
                            v_reason.setText(reason);
                        }
                        orderno.setText(ordernum);
                        item_name.setText(itemN);
                        My_Order.this.quality.setText(quality);
                        //final price
                        if (requote.equals("0")) {
                            My_Order.this.final_price.setText("₹ " + final_price);
                            final_price_additional.setText("₹ " + final_price);
                        } else {
                            My_Order.this.final_price.setText("₹ " + requote);
                            final_price_additional.setText("₹ " + requote);
                        }

                        // Compared ignoring case, so "Cancel" and "CANCEL" also hide the order
                        // detail section and its divider.
                        if (order_status.equalsIgnoreCase("cancel")) {
                            order_det_layout.setVisibility(View.GONE);
                            above_order_line.setVisibility(View.GONE);
                        } else {
                            order_det_layout.setVisibility(View.VISIBLE);
                            above_order_line.setVisibility(View.VISIBLE);
                        }
                        Log.d("pgh", order_date);
                        // A date equal to this exact literal is not set, so the view keeps its
                        // layout text; any other string is shown as sent.
                        if (!order_date.equals("Nov 30,-0001 / 12:00 AM")) {
                            orderedDate.setText(order_date);
                        }

                        name.setText(uname);
                        mobile_number.setText(mobile);
                        email.setText(mail);
                        address.setText(adrs);
                        city.setText(ct);
                        // A pincode of "0" hides the row entirely instead of showing "state - 0";
                        // otherwise it reads as in "Kerala - 682001".
                        if (!picode.equals("0")) {
                            pincode.setText(state + " - " + picode);
                        } else {
                            pincode.setVisibility(View.GONE);
                        }
                        mobile_age.setText(age);
                        schedule_d_and_t.setText(sch_dt);

                        //assigned_dt
                        if (!assign_dt.equals("Nov 30, -0001 / 12:00 AM")) {
                            v_assigned_dt.setText(assign_dt);
                        }

                        //completed_dt
                        if (!completed_dt.equals("Nov 30, -0001 / 12:00 AM")) {
                            My_Order.this.completed_dt.setText(completed_dt);
                        }
                        //defects list
                        if (defectNames.size() != 0) {
                            // Arrays.toString wraps the names in brackets, and the substring cuts
                            // off the first and last characters. For example, ["Screen",
                            // "Battery"] gives "[Screen, Battery]" (length 17), and substring(1,
                            // 16) gives "Screen, Battery". An empty list takes the "-" branch
                            // instead.
                            String defect_list_String = Arrays.toString(GetStringArray(defectNames));
                            int sl = defect_list_String.length();
                            String final_defect_list = defect_list_String.substring(1, sl - 1);
                            defect_list.setText(final_defect_list);
                        } else {
                            defect_list.setText("-");
                        }

                        //accessories list
                        if (accessoryNames.size() != 0) {
                            // The same bracket-stripping as for the defect list; no accessories
                            // shows "-".
                            String access_list_String = Arrays.toString(GetStringArray(accessoryNames));
                            int sl2 = access_list_String.length();
                            String final_access_list = access_list_String.substring(1, sl2 - 1);
                            access_list.setText(final_access_list);
                        } else {
                            access_list.setText("-");
                        }

                        //Set Item Image
                        Picasso.with(My_Order.this)
                                .load(item_img)
                                .placeholder(R.drawable.loading)
                                .into(item_image);


                    } else {
                        // Shown only for a non-null body whose status is not "1"; a null body
                        // gives no message.
                        Toast.makeText(My_Order.this, "No data Found!", Toast.LENGTH_SHORT).show();
                    }
                }


            }

            @Override
            public void onFailure(Call<JS_Orders> call, Throwable t) {
                // On a network or parse failure the progress view is hidden and the error is only
                // logged, so the screen keeps its layout text with no message to the user.
                Log.d("RETROFIT_ERROR", "" + t.getMessage());
                ProgressingData.hideProgressingView(My_Order.this);
            }
        });
    }


    /**
     * Another fetch that queries by seller, item and ordered date through ApiClient.getClient.
     * Unlike getSingleOrderDetailsNew, it shows the bare pincode, fills neither
     * final_price_additional nor the item image, and formats empty defect or accessory lists
     * without a "-" fallback.
     */
    private void getSingleOrderDetails(String sid, String item_id, String ordered_date) {


        Call<JS_Orders> call = ApiClient.getClient().create(ApiInterface.class).getSingleOrderList(sid, item_id, ordered_date);
        ProgressingData.showProgressingView(this);
        call.enqueue(new Callback<JS_Orders>() {
            @Override
            public void onResponse(Call<JS_Orders> call, Response<JS_Orders> response) {
                ProgressingData.hideProgressingView(My_Order.this);
                Log.d("Response : ", "" + new Gson().toJson(response.body()));

                if (response.body() != null) {
                    if (response.body().getStatus().equals("1")) {
                        ArrayList<String> defectNames = new ArrayList<>();
                        ArrayList<String> accessoryNames = new ArrayList<>();

                        defectNames = response.body().getDefectsName();
                        accessoryNames = response.body().getAccessoriesName();
                        ordernum = response.body().getOrder_id();
                        String itemN = response.body().getItem_name();
                        String quality = response.body().getQuality();
                        String final_price = response.body().getFinalPrice();
                        String order_status = response.body().getOrderStatus();
                        String order_date = response.body().getOrdered_Date();
                        String uname = response.body().getName();
                        String mobile = response.body().getMobile();
                        String mail = response.body().getEmail();
                        String adrs = response.body().getAddress();
                        String ct = response.body().getCity();
                        String age = response.body().getMobile_age();
                        String sch_dt = response.body().getScheduledDT();
                        String requote = response.body().getRequote();
                        String assign_dt = response.body().getAssignedDT();
                        String completed_dt = response.body().getCompletedDT();
                        String reschedule_flag = response.body().getV_reschedule_flag();
                        String reschedule_date = response.body().getV_reschedule_date();
                        String reason = response.body().getV_reason();
                        String vname = response.body().getV_name();
                        String picode = response.body().getPincode();
                        String promocode = response.body().getPromocode();
                        String promovalue = response.body().getPromovalue();
                        String device_price = response.body().getDevice_price();

                        vendor_id = response.body().getVendor_id();

                        My_Order.this.order_status.setText(order_status);
                        if (order_status.equals("Completed")) {
                            download_invoice.setVisibility(View.VISIBLE);
                        }
                        if (order_status.equalsIgnoreCase("Order Assigned")) {
                            vendor_layout.setVisibility(View.VISIBLE);
                            v_line.setVisibility(View.VISIBLE);
                            v_pickup_dt_title.setVisibility(View.GONE);
                            reason_title.setVisibility(View.GONE);
                            vendor_line.setVisibility(View.GONE);
                            v_pickup_dt_line.setVisibility(View.GONE);
                            v_pickup_dt.setVisibility(View.GONE);
                            v_reason.setVisibility(View.GONE);
                            v_name.setText(vname);
                        }

                        if (!promocode.equals("") && !promocode.equals("0")) {
                            promo_value_layout.setVisibility(View.VISIBLE);
                            promo_code_layout.setVisibility(View.VISIBLE);
                            My_Order.this.promocode.setText(promocode);
                            // Between 1000 and 2000 inclusive, the promo row shows a flat ₹ 100
                            // whatever promovalue says; for example, "1500" shows "₹ 100" and
                            // "2500" shows promovalue. device_price must be a plain integer
                            // string, because parseInt throws NumberFormatException on anything
                            // else, such as "1500.50".
                            if (Integer.parseInt(device_price) >= 1000 && Integer.parseInt(device_price) <= 2000) {
                                My_Order.this.promovalue.setText("₹ " + 100);
                            } else {
                                My_Order.this.promovalue.setText("₹ " + promovalue);
                            }
                            device_price_layout.setVisibility(View.VISIBLE);
                            My_Order.this.device_price.setText("₹ " + device_price);

                        }
                        if (reschedule_flag.equals("1") && order_status.equalsIgnoreCase("Order Assigned")) {
                            vendor_layout.setVisibility(View.VISIBLE);
                            v_line.setVisibility(View.VISIBLE);
                            v_pickup_dt_title.setVisibility(View.VISIBLE);
                            reason_title.setVisibility(View.VISIBLE);
                            vendor_line.setVisibility(View.VISIBLE);
                            v_pickup_dt_line.setVisibility(View.VISIBLE);
                            v_pickup_dt.setVisibility(View.VISIBLE);
                            v_reason.setVisibility(View.VISIBLE);
                            v_name.setText(vname);
                            v_pickup_dt.setText(reschedule_date);
                            v_reason.setText(reason);
                        }
                        orderno.setText(ordernum);
                        item_name.setText(itemN);
                        My_Order.this.quality.setText(quality);
                        //final price
                        if (requote.equals("0")) {
                            My_Order.this.final_price.setText("₹ " + final_price);
                        } else {
                            My_Order.this.final_price.setText("₹ " + requote);
                        }

                        if (order_status.equalsIgnoreCase("cancel")) {
                            order_det_layout.setVisibility(View.GONE);
                            above_order_line.setVisibility(View.GONE);
                        } else {
                            order_det_layout.setVisibility(View.VISIBLE);
                            above_order_line.setVisibility(View.VISIBLE);
                        }
                        Log.d("pgh", order_date);
                        if (!order_date.equals("Nov 30,-0001 / 12:00 AM")) {
                            orderedDate.setText(order_date);
                        }

                        name.setText(uname);
                        mobile_number.setText(mobile);
                        email.setText(mail);
                        address.setText(adrs);
                        city.setText(ct);
                        if (!picode.equals("0")) {
                            // Unlike the newer fetch, the state is not added in front of the
                            // pincode.
                            pincode.setText(picode);
                        } else {
                            pincode.setVisibility(View.GONE);
                        }
                        mobile_age.setText(age);
                        schedule_d_and_t.setText(sch_dt);

                        //assigned_dt
                        if (!assign_dt.equals("Nov 30, -0001 / 12:00 AM")) {
                            v_assigned_dt.setText(assign_dt);
                        }

                        //completed_dt
                        if (!completed_dt.equals("Nov 30, -0001 / 12:00 AM")) {
                            My_Order.this.completed_dt.setText(completed_dt);
                        }
                        //defects list
                        String defect_list_String = Arrays.toString(GetStringArray(defectNames));
                        int sl = defect_list_String.length();
                        String final_defect_list = defect_list_String.substring(1, sl - 1);
                        defect_list.setText(final_defect_list);

                        //accessories list
                        String access_list_String = Arrays.toString(GetStringArray(accessoryNames));
                        int sl2 = access_list_String.length();
                        String final_access_list = access_list_String.substring(1, sl2 - 1);
                        access_list.setText(final_access_list);

                    } else {
                        Toast.makeText(My_Order.this, "No data Found!", Toast.LENGTH_SHORT).show();
                    }
                }


            }

            @Override
            public void onFailure(Call<JS_Orders> call, Throwable t) {
                Log.d("RETROFIT_ERROR", "" + t.getMessage());
                ProgressingData.hideProgressingView(My_Order.this);
            }
        });

    }

    /**
     * Queues the file with the system DownloadManager into the public Downloads folder and
     * registers the receiver that opens it when done, until the screen is destroyed. A null or
     * empty URL does nothing.
     */
    public void downloadFile(final Activity activity, final String url, String filename) {
        try {
            if (url != null && !url.isEmpty()) {
                Uri uri = Uri.parse(url);
                // The completion receiver is registered before the request is enqueued, so a fast
                // download cannot finish before anything is listening; the flag tells onDestroy
                // that it must unregister it.
                activity.registerReceiver(attachmentDownloadCompleteReceive, new IntentFilter(
                        DownloadManager.ACTION_DOWNLOAD_COMPLETE));
                downloadReceiverRegistered = true;

                DownloadManager.Request request = new DownloadManager.Request(uri);
                // The MIME type is taken from the URL path's extension, with the query removed,
                // not from the filename; when MimeTypeMap finds no match, the request gets a null
                // type.
                request.setMimeType(getMimeType(uri.toString()));
                request.setTitle(filename);
                request.setDescription("Downloading attachment..");
                request.allowScanningByMediaScanner();
                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                // With this public destination, DownloadManager throws IllegalStateException when
                // external storage is not available, which the catch below turns into a toast.
                request.setDestinationInExternalPublicDir(
                        Environment.DIRECTORY_DOWNLOADS, filename);
                DownloadManager manager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
                manager.enqueue(request);
            }
        } catch (IllegalStateException e) {
            // Only IllegalStateException is caught; the receiver registered above stays registered
            // in that case too and is removed in onDestroy.
            Toast.makeText(activity, "Please insert an SD card to download file",
                    Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Set once downloadFile has registered the receiver, so onDestroy never unregisters a receiver
     * that was never registered, which would throw IllegalArgumentException.
     */
    private boolean downloadReceiverRegistered;
    /**
     * Each completion broadcast that reaches it is passed on to openDownloadedAttachment with the
     * finished download's id.
     */
    BroadcastReceiver attachmentDownloadCompleteReceive = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(action)) {
                // If the extra is missing, the id defaults to 0, and the query below then finds no
                // row, or a row for some other download.
                long downloadId = intent.getLongExtra(
                        DownloadManager.EXTRA_DOWNLOAD_ID, 0);
                openDownloadedAttachment(context, downloadId);
            }
        }
    };

    /**
     * getFileExtensionFromUrl can return an empty string, in which case the lookup finds no
     * mapping and null is returned; the null check only skips the lookup when the extension itself
     * is null.
     */
    private String getMimeType(String url) {
        String extension = MimeTypeMap.getFileExtensionFromUrl(url);
        String type = null;
        if (extension != null) {
            MimeTypeMap mime = MimeTypeMap.getSingleton();
            type = mime.getMimeTypeFromExtension(extension);
        }
        return type;
    }

    /**
     * Looks up the finished download by id and opens it only if its status is STATUS_SUCCESSFUL
     * and it has a local URI; failed or unknown downloads are ignored silently.
     */
    private void openDownloadedAttachment(final Context context, final long downloadId) {
        DownloadManager downloadManager = (DownloadManager) context.getSystemService(DOWNLOAD_SERVICE);
        DownloadManager.Query query = new DownloadManager.Query();
        query.setFilterById(downloadId);
        Cursor cursor = downloadManager.query(query);
        if (cursor.moveToFirst()) {
            int downloadStatus = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
            String downloadLocalUri = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));
            String downloadMimeType = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_MEDIA_TYPE));
            // Passes on the media type that DownloadManager recorded, which may differ from the
            // type guessed in getMimeType.
            if ((downloadStatus == DownloadManager.STATUS_SUCCESSFUL) && downloadLocalUri != null) {
                openDownloadedAttachment(context, Uri.parse(downloadLocalUri), downloadMimeType);
            }
        }
        // The cursor is closed whether or not a row was found.
        cursor.close();
    }

    private void openDownloadedAttachment(final Context context, Uri attachmentUri, final String attachmentMimeType) {
        if (attachmentUri != null) {
            // Get Content Uri.
            if (ContentResolver.SCHEME_FILE.equals(attachmentUri.getScheme())) {
                // FileUri - Convert it to contentUri.
                File file = new File(attachmentUri.getPath());
                // getUriForFile throws IllegalArgumentException unless a FileProvider with exactly
                // this authority is declared and its paths cover the downloaded file.
                attachmentUri = FileProvider.getUriForFile(My_Order.this, "com.freshdesk.helpdesk.provider.com.fenbetia.sellerapp", file);
            }

            Intent openAttachmentIntent = new Intent(Intent.ACTION_VIEW);
            openAttachmentIntent.setDataAndType(attachmentUri, attachmentMimeType);
            // Gives the viewing app temporary read access to the content URI; setFlags replaces
            // any flags set earlier on this intent.
            openAttachmentIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            try {
                context.startActivity(openAttachmentIntent);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(context, "Unable to open file",
                        Toast.LENGTH_LONG).show();
            }
        }
    }


    /**
     * The toolbar back arrow plays the exit transition and closes the screen; super is still
     * called for every item.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == android.R.id.home) {
            Animation.overridePendingTransitionExit(this);
            finish();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The receiver listens for connectivity changes only while the screen is started; a new
        // instance is created each time because onStop unregisters the old one.
        IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        receiver = new NetworkChangeReceiver();
        registerReceiver(receiver, filter);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Balances the registerReceiver in onStart; without it the receiver would leak once the
        // screen is no longer visible.
        unregisterReceiver(receiver);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The download receiver is registered only once an invoice download has been asked for.
        if (downloadReceiverRegistered) {
            unregisterReceiver(attachmentDownloadCompleteReceive);
        }
    }

}
