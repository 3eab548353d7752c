/*
 * Shows a read-only summary of a device quote, built from values in the launching intent: image,
 * name, prices, age and condition labels, promo details, and numbered lists of defects and
 * accessories. The continue button forwards ids, names, prices and promo data to the
 * pickup-details screen and clears the task. The up button and the back key both go to the home
 * screen instead. A connectivity receiver is registered in onStart and unregistered in onStop, so
 * it runs only while the screen is visible.
 */
package com.fenbetia.sellerapp.Device_Defects;

import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenbetia.sellerapp.Activity.Details_for_Deivce_PickUp;
import com.fenbetia.sellerapp.Adapter.Adapter_AccessoryList_Final;
import com.fenbetia.sellerapp.Adapter.Adapter_DefectList_Final;
import com.fenbetia.sellerapp.Animation.Animation;
import com.fenbetia.sellerapp.BroadCast_Receiver.NetworkChangeReceiver;
import com.fenbetia.sellerapp.Home.HomeActivity;
import com.fenbetia.sellerapp.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class Device_Details_Final extends AppCompatActivity {

    TextView device_name, final_quote_price, device_price, fq_price, device_age, device_cndn, p_code, p_value, next;
    private String itemid, per_name, cndn_name, item_name, item_img, final_selling_price_pc, device_price_pc, get_upto_price, final_amount;
    /**
     * The four id lists are never displayed; they are read from the intent only to be logged and
     * then forwarded to the pickup screen.
     */
    private String defect_id_list, acc_id_list, age_id_list, quality_id_list, promo_value, promo_code, devicePrice;
    /**
     * The name lists come from the intent, while the num lists are built locally as "1.", "2.", …
     * labels that match the names index by index.
     */
    private ArrayList<String> acc_name, acc_num, def_name, def_num;
    RecyclerView acc_lv, defect_lv;
    Adapter_DefectList_Final adapter;
    Adapter_AccessoryList_Final adapter_acc;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_device_details_final);

        //ToolBar...

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Tinting with SRC_ATOP keeps the arrow's shape but paints its opaque pixels in the dark
        // primary colour so it shows on the white toolbar.
        Drawable drawable = ContextCompat.getDrawable(this, R.drawable.back_arrow);
        drawable.setColorFilter(getResources().getColor(R.color.colorPrimaryDark), PorterDuff.Mode.SRC_ATOP);
        getSupportActionBar().setHomeAsUpIndicator(drawable);

        getSupportActionBar().setDisplayUseLogoEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        getSupportActionBar().setTitle(Html.fromHtml("<font color=\"#000000\"><small>Your Device Details</small></font>"));
        getSupportActionBar().setBackgroundDrawable(getResources().getDrawable(R.drawable.white_toolbar));

        // Colouring the status bar needs API 21, and the light-status-bar flag that gives dark
        // icons needs API 23, so older devices keep their default bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.parseColor("#f2f3f4"));
        }

        ImageView img = findViewById(R.id.itemimg);
        device_name = findViewById(R.id.device_name);
        final_quote_price = findViewById(R.id.final_quote_price);
        device_price = findViewById(R.id.device_price);
        fq_price = findViewById(R.id.fq_price);
        device_age = findViewById(R.id.device_age);
        device_cndn = findViewById(R.id.device_cndn);
        p_code = findViewById(R.id.pc);
        p_value = findViewById(R.id.pv);
        defect_lv = findViewById(R.id.defect_lv);
        acc_lv = findViewById(R.id.acc_lv);
        next = findViewById(R.id.next);


        // Each value is read as a String or a String list; an extra that was not sent comes back
        // as null.
        Intent intent = getIntent();
        itemid = intent.getStringExtra("itemid");
        per_name = intent.getStringExtra("per_name");
        cndn_name = intent.getStringExtra("cndn_name");
        item_name = intent.getStringExtra("item_name");
        item_img = intent.getStringExtra("item_img");
        get_upto_price = intent.getStringExtra("get_upto_price");
        final_selling_price_pc = intent.getStringExtra("final_selling_price_pc");
        device_price_pc = intent.getStringExtra("device_price_pc");
        promo_value = intent.getStringExtra("promo_value");
        promo_code = intent.getStringExtra("promo_code");
        def_name = intent.getStringArrayListExtra("def_name");
        acc_name = intent.getStringArrayListExtra("acc_name");

        defect_id_list = intent.getStringExtra("defect_id_list");
        acc_id_list = intent.getStringExtra("acc_id_list");
        age_id_list = intent.getStringExtra("age_id_list");
        quality_id_list = intent.getStringExtra("quality_id_list");
        devicePrice = intent.getStringExtra("device_price");

        def_num = new ArrayList<>();
        acc_num = new ArrayList<>();
        Log.d("Device_Details_Final", '{' + "\n\t itemid : " + itemid + "\n\t per_name : " + per_name + "\n\t cndn_name : " + cndn_name + "\n\t item_name : " + item_name + "\n\t item_img : " + item_img + "\n\t get_upto_price : " + get_upto_price + "\n\t final_selling_price_pc : " + final_selling_price_pc + "\n\t final_selling_price : " + device_price_pc + "\n\t def_name : " + def_name + "\n\t acc_name : " + acc_name + "\n}");
        Log.d("ID_Data : ", "defect_id_list : " + defect_id_list +
                "\nacc_id_list : " + acc_id_list + "\nage_id_list : " + age_id_list +
                "\nquality_id_list :" + quality_id_list);

        // Picasso loads the image asynchronously, so the ImageView can stay empty until the
        // download completes.
        Picasso.with(this).load(item_img).into(img);
        device_name.setText(item_name);
        // The final quote is shown in two places, final_quote_price and fq_price, and both come
        // from final_selling_price_pc.
        final_quote_price.setText("₹ " + final_selling_price_pc);
        device_price.setText("₹ " + device_price_pc);
        fq_price.setText("₹ " + final_selling_price_pc);
        device_age.setText(per_name);
        device_cndn.setText(cndn_name);

        // The sender marks "no promo" as the string "0" in both code and value. If only one of
        // them is "0", the raw values are shown. Both extras must be present, because equals is
        // called on them.
        if (promo_code.equals("0") && promo_value.equals("0")) {
            p_code.setText("Not applied");
            p_value.setText("Not applied");
        } else {
            p_code.setText(promo_code);
            p_value.setText("₹ " + promo_value);
        }

        // Numbering starts at 1. For example, three defect names produce ["1.", "2.", "3."], and
        // an empty list produces no labels. def_name and acc_name must not be null.
        for (int i = 1; i <= def_name.size(); i++) {
            def_num.add(i + ".");
        }

        for (int i = 1; i <= acc_name.size(); i++) {
            acc_num.add(i + ".");
        }

        //Defects
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(this);
        // Each RecyclerView gets its own LinearLayoutManager, because one manager instance cannot
        // be attached to two RecyclerViews.
        defect_lv.setLayoutManager(linearLayoutManager2);
        adapter = new Adapter_DefectList_Final(Device_Details_Final.this, def_name, def_num);
        defect_lv.setAdapter(adapter);

        //Accessories
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        acc_lv.setLayoutManager(linearLayoutManager);
        adapter_acc = new Adapter_AccessoryList_Final(Device_Details_Final.this, acc_name, acc_num);
        acc_lv.setAdapter(adapter_acc);

        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Only ids, names, prices and promo data are forwarded; per_name, cndn_name,
                // item_name, item_img and get_upto_price are not passed on.
                Intent intent = new Intent(Device_Details_Final.this, Details_for_Deivce_PickUp.class);
                // NEW_TASK together with CLEAR_TASK removes every activity in the current task, so
                // the pickup screen starts as the only one and back cannot return here.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.putExtra("itemid", itemid);
                intent.putExtra("final_selling_price_pc", final_selling_price_pc);
                intent.putExtra("device_price_pc", device_price_pc);
                intent.putExtra("promo_code", promo_code);
                intent.putStringArrayListExtra("def_name", def_name);
                intent.putStringArrayListExtra("acc_name", acc_name);

                intent.putExtra("defect_id_list", defect_id_list);
                intent.putExtra("acc_id_list", acc_id_list);
                intent.putExtra("age_id_list", age_id_list);
                intent.putExtra("quality_id_list", quality_id_list);

                intent.putExtra("promo_code",promo_code);
                intent.putExtra("promo_value",promo_value);

                startActivity(intent);
                // The enter animation must be set right after startActivity so it applies to this
                // switch, and finish then removes this screen.
                Animation.overridePendingTransitionEnter(Device_Details_Final.this);
                finish();
            }
        });
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Up starts the home screen instead of the parent activity, then the call still falls
        // through to super, whose result is returned.
        if (item.getItemId() == android.R.id.home) {

            startActivity(new Intent(this, HomeActivity.class));
            Animation.overridePendingTransitionExit(this);
            finish();

        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onBackPressed() {
        // super.onBackPressed runs first, then the home screen is started with the exit animation
        // and this activity is finished.
        super.onBackPressed();

        startActivity(new Intent(this, HomeActivity.class));
        Animation.overridePendingTransitionExit(this);
        finish();
    }


    //Broadcast reciever...


    @Override
    protected void onStart() {
        super.onStart();

        IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);

        // A new receiver is made on each start and kept in a field so that onStop unregisters the
        // same instance.
        receiver = new NetworkChangeReceiver();
        registerReceiver(receiver, filter);
    }

    private NetworkChangeReceiver receiver;

    @Override
    protected void onStop() {
        super.onStop();
        // This relies on onStart having registered the receiver first, since unregistering a
        // receiver that was never registered throws IllegalArgumentException.
        unregisterReceiver(receiver);
    }
}
