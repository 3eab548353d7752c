/*
 * Builds a screen that works out which device it runs on and shows a price the server returns for
 * it. On first run the brand, model and a "(RAM/storage)" label come from Build fields and
 * measured sizes, and are cached in SharedPreferences; later runs read them back. The visible
 * label text is sent to the price request. Alongside it, Retrofit calls fill an ad pager, a
 * category strip, a review strip and a brand grid, and each call shows the shared progress view
 * before enqueueing and hides it in both callbacks. Taps check connectivity and then start other
 * activities with intent extras, and a Timer turns the ad pager until onDestroyView cancels it.
 */
package com.fenbetia.sellerapp.Fragment;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.StatFs;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.fenbetia.sellerapp.Activity.More_Gadgets;
import com.fenbetia.sellerapp.Activity.Search_AllMobileBrands;
import com.fenbetia.sellerapp.Adapter.Adapter_AD_ViewPager;
import com.fenbetia.sellerapp.Adapter.Adapter_CategoryData;
import com.fenbetia.sellerapp.Adapter.Adapter_User_Review;
import com.fenbetia.sellerapp.Animation.Animation;
import com.fenbetia.sellerapp.Brand_Adapter.Adapter_Mobile_Brands;
import com.fenbetia.sellerapp.Brands.Brand_List;
import com.fenbetia.sellerapp.Brands.Laptop_Brands;
import com.fenbetia.sellerapp.Brands.Series_List;
import com.fenbetia.sellerapp.Brands.Specification_Details;
import com.fenbetia.sellerapp.Brands.Tablet_Brands;
import com.fenbetia.sellerapp.BroadCast_Receiver.InternetConnection;
import com.fenbetia.sellerapp.Getter_Setter.GS_CategoryData;
import com.fenbetia.sellerapp.Getter_Setter.GS_Mobile_Brand;
import com.fenbetia.sellerapp.Getter_Setter.JR_BrandListData;
import com.fenbetia.sellerapp.Getter_Setter.JsonResponse;
import com.fenbetia.sellerapp.Getter_Setter.User_Review;
import com.fenbetia.sellerapp.Other.ExpandableHeightGridView;
import com.fenbetia.sellerapp.Other.ProgressingData;
import com.fenbetia.sellerapp.Other.PublicVariables;
import com.fenbetia.sellerapp.Other.SharedPrefVariables;
import com.fenbetia.sellerapp.R;
import com.fenbetia.sellerapp.Retrofit.ApiClient;
import com.fenbetia.sellerapp.Retrofit.ApiInterface;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A Fragment whose state lives in the fields below; they are bound in onViewCreated and then read
 * and written by the asynchronous Retrofit callbacks.
 */
public class Home_Fragment_New extends Fragment {

    /**
     * Tiles and panels found in onViewCreated; the device_details and look_up_ur_device panels are
     * revealed by the price callback depending on whether a price came back.
     */
    private LinearLayout mobile, tablet, laptop, look_up_ur_device, device_details, more_gadget;
    /**
     * Both strips are horizontal lists whose adapters are set only once their data arrives.
     */
    private RecyclerView category_rv, user_review_rv;
    /**
     * model_Name carries the device label whose text is also the name sent for the price;
     * getup_amt shows the returned price.
     */
    private TextView model_Name, getup_amt;
    private TextView sell_your_device;

    private SwipeRefreshLayout swiperefresh;
    /**
     * Dot images for the ad pager: the active drawable marks the current page and the other
     * drawable marks every other page.
     */
    private Drawable active_drawable, non_active_drawable;
    private Adapter_AD_ViewPager viewPagerAdapter;
    private ViewPager viewPager;

    /**
     * Parallel lists that share an index: cat_name, cat_image and cat_id describe one category;
     * ImageUrl and pageLink describe one ad page; user_review, user_name and user_rating describe
     * one review.
     */
    private ArrayList<String> cat_name, cat_image, cat_id, ImageUrl, pageLink, user_review, user_name, user_rating;
    /**
     * Number of pages in the ad adapter, and so the length of dots; the page listener loops over
     * exactly this many.
     */
    private int dotscount;
    private LinearLayout sliderDotspanel;
    private ImageView[] dots;

    /**
     * totalMemory holds the "(RAM/storage)" label part; item_name comes from the price response
     * and is passed on by the sell button.
     */
    private String specification_id, specification_name, totalMemory, manufacture, model, brand_name, pass_model, item_name;
    private ImageView item_img;
    /**
     * Brand grid rows, filled from the brand list response; the same list instance is cleared and
     * refilled on each load.
     */
    private final List<GS_Mobile_Brand> list = new ArrayList<>();
    /** Turns the ad pager; it goes with this fragment's view. */
    private Timer timer;

    private CardView look_up_ur_device_cardview, device_details_cardview;
    /**
     * Preferences file that caches the device's manufacturer, model, brand and memory label
     * between launches.
     */
    private SharedPreferences shared;

    LinearLayout search;
    /**
     * Grid of brands; its items are GS_Mobile_Brand objects from list, and a tap on one requests
     * that brand's series.
     */
    ExpandableHeightGridView gridView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Only inflates the layout; all lookups and requests wait for onViewCreated, which
        // receives the inflated view.
        return inflater.inflate(R.layout.fragment_home_third, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Binds views, settles the device label, starts the network loads and wires every click
        // and refresh handler.
        super.onViewCreated(view, savedInstanceState);

        swiperefresh = view.findViewById(R.id.swiperefresh);

        tablet = view.findViewById(R.id.tablet);
        mobile = view.findViewById(R.id.mobile);
        laptop = view.findViewById(R.id.laptop);
        device_details = view.findViewById(R.id.device_details);
        look_up_ur_device = view.findViewById(R.id.look_up_ur_device);
        more_gadget = view.findViewById(R.id.more_gadget);

        device_details_cardview = view.findViewById(R.id.device_details_cardview);
        look_up_ur_device_cardview = view.findViewById(R.id.look_up_ur_device_cardview);

        sell_your_device = view.findViewById(R.id.sell_your_device);

        model_Name = view.findViewById(R.id.model_Name);
        getup_amt = view.findViewById(R.id.getup_amt);
        item_img = view.findViewById(R.id.item_img);

        gridView = view.findViewById(R.id.grid);
        // Expanded so the grid sizes to all its rows, and unfocusable so it does not take focus on
        // load.
        gridView.setExpanded(true);
        gridView.setFocusable(false);

        active_drawable = ContextCompat.getDrawable(getActivity(), R.drawable.active_dot);
        non_active_drawable = ContextCompat.getDrawable(getActivity(), R.drawable.nonactive_dot);

        // Fresh lists for each new view; the callbacks below append to or replace these.
        cat_name = new ArrayList<>();
        cat_image = new ArrayList<>();
        cat_id = new ArrayList<>();
        ImageUrl = new ArrayList<>();
        pageLink = new ArrayList<>();

        user_review = new ArrayList<>();
        user_name = new ArrayList<>();
        user_rating = new ArrayList<>();

        category_rv = view.findViewById(R.id.category_rv);
        user_review_rv = view.findViewById(R.id.user_review_rv);

        // Each RecyclerView needs its own LayoutManager instance, so two are made.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        category_rv.setLayoutManager(layoutManager);

        LinearLayoutManager layoutManager1 = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        user_review_rv.setLayoutManager(layoutManager1);

        shared = getActivity().getSharedPreferences(SharedPrefVariables.MY_PREFS, Context.MODE_PRIVATE);

        // Missing keys read as empty strings, which is what the first-run test below checks for.
        totalMemory = shared.getString(SharedPrefVariables.MOBILE_TOTAL_MEMORY, "");
        manufacture = shared.getString(SharedPrefVariables.MOBILE_MANUFACTURER, "");
        brand_name = shared.getString(SharedPrefVariables.MOBILE_BRAND, "");
        model = shared.getString(SharedPrefVariables.MOBILE_MODEL, "");

        Log.e("essell : ", brand_name + " " + model + " " + totalMemory);

        // Taken only when neither brand nor model is cached, which means the device has not been
        // identified yet.
        if (brand_name.equals("") && model.equals("")) {

            // The memory label is measured only when the cached value equals "mem" or is empty;
            // any other cached label is kept as it is.
            if (totalMemory.equals("mem") || totalMemory.equals("")) {
                File dataDir = Environment.getDataDirectory();
                StatFs stat = new StatFs(dataDir.getPath());
                // Total bytes on the data partition are block size times block count; both are
                // cast to long before multiplying, so large partitions are not cut to int range.
                long totalBytes = (long) stat.getBlockSize()
                        * (long) stat.getBlockCount();
                String all = formatSize(totalBytes);
                // formatSize gives a string such as "59GB"; stripping the suffix leaves the number
                // to parse.
                String internal = all.replace("GB", "").trim();

                int memoryInt = Integer.parseInt(internal);

                // Round the storage size up to a common capacity
                if (memoryInt > 2 && memoryInt <= 4) {
                    // Each step lifts a value in its range to the range's top. For example,
                    // 64,000,000,000 bytes formats as 62,500,000 KB, then 61,035 MB, then "59GB",
                    // and 59 falls in 33..64, so it becomes 64. Values of 2 or less, or above 256,
                    // stay unchanged.
                    memoryInt = 4;
                }
                if (memoryInt > 4 && memoryInt <= 8) {
                    memoryInt = 8;
                }
                if (memoryInt > 8 && memoryInt <= 16) {
                    memoryInt = 16;
                }
                if (memoryInt > 16 && memoryInt <= 32) {
                    memoryInt = 32;
                }
                if (memoryInt > 32 && memoryInt <= 64) {
                    memoryInt = 64;
                }
                if (memoryInt > 64 && memoryInt <= 128) {
                    memoryInt = 128;
                }
                if (memoryInt > 128 && memoryInt <= 256) {
                    memoryInt = 256;
                }
                ActivityManager actManager = (ActivityManager) getActivity().getSystemService(Context.ACTIVITY_SERVICE);
                ActivityManager.MemoryInfo memInfo = new ActivityManager.MemoryInfo();
                actManager.getMemoryInfo(memInfo);
                // On releases before Jelly Bean totalRam stays 0; formatSize(0) returns "0" with
                // no suffix, so the RAM part below becomes 0 + 1 = 1.
                long totalRam = 0;
                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    totalRam = memInfo.totalMem;
                }
                String ramSize = formatSize(totalRam);
                String ramRaw = ramSize.replace("GB", "");
                // RAM is also truncated to whole gigabytes, then raised by one. For example,
                // 3,900,000,000 bytes gives 3,808,593 KB, then 3,719 MB, then "3GB", and is shown
                // as 4. Together with storage, the label reads "(4GB/64GB)".
                // Below one gigabyte formatSize gives KB or MB: no whole gigabyte.
                int ramInteger = ramSize.endsWith("GB") ? Integer.parseInt(ramRaw) : 0;

                ramInteger = ramInteger + 1;

                totalMemory = "(" + ramInteger + "GB/" + memoryInt + "GB)";
            }


            // The Build values replace the empty cached ones and are written back together with
            // the label, so the next launch takes the else branch.
            manufacture = Build.MANUFACTURER;
            model = Build.MODEL;
            brand_name = Build.BRAND;

            SharedPreferences.Editor editor = shared.edit();
            editor.putString(SharedPrefVariables.MOBILE_MANUFACTURER, manufacture);
            editor.putString(SharedPrefVariables.MOBILE_MODEL, model);
            editor.putString(SharedPrefVariables.MOBILE_BRAND, brand_name);
            editor.putString(SharedPrefVariables.MOBILE_TOTAL_MEMORY, totalMemory);
            // apply() writes in the background; the in-memory fields are already set, so this run
            // does not wait for it.
            editor.apply();

            // The brand is added in front only when the model string does not already contain it
            // (case-sensitive). For example, brand "abc" with model "abc 5" shows "abc 5
            // (4GB/64GB)", while model "X1" shows "abc X1 (4GB/64GB)".
            if (model.contains(brand_name)) {
                model_Name.setText(model + " " + totalMemory);

                pass_model = model;
            } else {
                model_Name.setText(brand_name + " " + model + " " + totalMemory);

                pass_model = brand_name + " " + model;
            }
            Log.e("essell : ", brand_name + " " + model + " " + totalMemory);
        } else {
            // Later launches apply the first-run rule to the stored values, so the label and the
            // name sent for the price stay the same on every launch.
            if (model.contains(brand_name)) {
                model_Name.setText(model + " " + totalMemory);
                pass_model = model;
            } else {
                model_Name.setText(brand_name + " " + model + " " + totalMemory);
                pass_model = brand_name + " " + model;
            }
            Log.e("essell : ", brand_name + " " + model + " " + totalMemory);
        }

        // The full label text, memory part included, is the name the price request sends; it is
        // captured as final so the refresh handler resends the same name.
        final String specification_item_name = model_Name.getText().toString();
        if (InternetConnection.checkConnection(getActivity())) {
            getUptoDataNew(specification_item_name);
        } else {
            Toast.makeText(getActivity(), "No internet connection found. Check your connection!", Toast.LENGTH_SHORT).show();
        }

        // Each tile opens its own brand screen and passes its category word as the "brand_name"
        // extra.
        mobile.setOnClickListener(opensBrands(Brand_List.class, "Mobile"));
        tablet.setOnClickListener(opensBrands(Tablet_Brands.class, "Tablet"));
        laptop.setOnClickListener(opensBrands(Laptop_Brands.class, "Laptop"));

        more_gadget.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (InternetConnection.checkConnection(getActivity())) {
                    startActivity(new Intent(getActivity(), More_Gadgets.class));
                    Animation.overridePendingTransitionEnter(getActivity());
                } else {
                    Toast.makeText(getActivity(), "No internet connection found. Check your connection!", Toast.LENGTH_SHORT).show();
                }
            }
        });

        sell_your_device.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (InternetConnection.checkConnection(getActivity())) {
                    Intent intent = new Intent(getActivity(), Specification_Details.class);
                    // item_name is set only by a successful price response, and it is sent under
                    // both keys together with the "from_search" mode.
                    intent.putExtra("variant_name", item_name);
                    intent.putExtra("m_name", item_name);
                    intent.putExtra("en_dis_variant", "from_search");
                    Animation.overridePendingTransitionEnter(getActivity());
                    startActivity(intent);
                } else {
                    Toast.makeText(getActivity(), "No internet connection found. Check your connection!", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Shown when no price came back; it opens the brand search screen instead of the sell
        // flow.
        look_up_ur_device.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (InternetConnection.checkConnection(getActivity())) {

                    Intent intent = new Intent(getActivity(), Search_AllMobileBrands.class);
                    Animation.overridePendingTransitionEnter(getActivity());
                    startActivity(intent);
                } else {
                    Toast.makeText(getActivity(), "No internet connection found. Check your connection!", Toast.LENGTH_SHORT).show();
                }
            }
        });

        swiperefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Turns on the spinner for the whole refresh; the delayed runnable below turns it
                // off.
                swiperefresh.setRefreshing(true);
                if (InternetConnection.checkConnection(getActivity())) {
                    // The category lists must be cleared because getCategoryListData appends to
                    // them; without this each refresh would double the strip.
                    cat_name.clear();
                    cat_image.clear();
                    cat_id.clear();

                    user_name.clear();
                    user_rating.clear();
                    user_review.clear();

                    // Price, categories and reviews are requested again here; the ad pager and the
                    // brand grid are not reloaded.
                    getUptoDataNew(specification_item_name);
                    getCategoryListData();
                    getUserReviews();

                } else {
                    Toast.makeText(getActivity(), "No internet connection found. Check your connection!", Toast.LENGTH_SHORT).show();
                }
                // The spinner is hidden after 1,500 ms whether or not the requests have finished;
                // progress for the requests themselves comes from ProgressingData.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        swiperefresh.setRefreshing(false);
                    }
                }, 1500);
            }
        });


        // The pager and dot panel must be found before the ad request, because its callback fills
        // them.
        viewPager = view.findViewById(R.id.viewPager);
        sliderDotspanel = view.findViewById(R.id.SliderDots);
        if (InternetConnection.checkConnection(getActivity())) {
            getImageUrlData();
        } else {
            Toast.makeText(getActivity(), "No internet connection found. Check your connection!", Toast.LENGTH_SHORT).show();
        }

        if (InternetConnection.checkConnection(getActivity())) {
            getCategoryListData();
            getUserReviews();
        } else {
            Toast.makeText(getActivity(), "No internet connection found. Check your connection!", Toast.LENGTH_SHORT).show();
        }

        // The brand grid request runs without a connection check; on failure it only logs and
        // hides the progress view.
        getListMobileBrandData();


        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The adapter item at the tapped position holds the brand's id, name and icon
                // path, which the series request needs.
                GS_Mobile_Brand item = (GS_Mobile_Brand) gridView.getItemAtPosition(position);

                String mobile_brand_id = item.getMobile_brand_id();
                String mobile_brand_name = item.getMobile_brand_name();
                String mobile_brand_icon_path = item.getMobile_brand_icon_path();
                if (InternetConnection.checkConnection(getActivity())) {
                    getListMobileBrandSeriesData(mobile_brand_id, mobile_brand_name, mobile_brand_icon_path);
                } else {
                    Toast.makeText(getActivity(), "No internet connection found. Check your connection!", Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    /**
     * Fetches the brand list and rebuilds the grid. The response carries three parallel lists
     * (names, images, ids), and each index becomes one GS_Mobile_Brand. A null body or an empty
     * name list leaves the grid as it is.
     */
    public void getListMobileBrandData() {

        // The argument "1" is passed to the endpoint as it stands.
        Call<JR_BrandListData> call = ApiClient.New_Seller_getClient().create(ApiInterface.class).getBrandListData("1");

        ProgressingData.showProgressingView(getActivity());
        call.enqueue(new Callback<JR_BrandListData>() {
            @Override
            public void onResponse(@NonNull Call<JR_BrandListData> call, @NonNull Response<JR_BrandListData> response) {
                ProgressingData.hideProgressingView(getActivity());
                Log.d("Response : ", "" + new Gson().toJson(response.body()));

                if (response.body() != null) {

                    final List<String> brand_Item = response.body().getBrand_Item();
                    final List<String> brand_item_image = response.body().getBrand_item_image();
                    final List<String> brand_item_id = response.body().getBrand_item_id();

                    if (brand_Item.size() != 0) {

                        // A view made again for this fragment loads the brands again.
                        list.clear();
                        for (int i = 0; i < brand_Item.size(); i++) {

                            // Reads the image and id lists at the same index, so they must be at
                            // least as long as the name list.
                            GS_Mobile_Brand gsMobileBrand = new GS_Mobile_Brand(brand_Item.get(i),
                                    brand_item_image.get(i), brand_item_id.get(i));

                            list.add(gsMobileBrand);
                        }
                        Adapter_Mobile_Brands adapter_mobile_brands = new Adapter_Mobile_Brands(getActivity(), list);
                        gridView.setAdapter(adapter_mobile_brands);
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<JR_BrandListData> call, @NonNull Throwable t) {
                Log.d("RETROFIT_ERROR", "" + t.getMessage());
                ProgressingData.hideProgressingView(getActivity());
            }
        });
    }

    /**
     * Asks for a brand's series and, when status is "1" and the list is not empty, opens
     * Series_List with the series names, ids and icons. Any other status or an empty list shows
     * "No Data Found!", and a null body does nothing.
     */
    public void getListMobileBrandSeriesData(final String brand_id, final String brand_name, final String brand_image) {

        Call<JR_BrandListData> call = ApiClient.New_Seller_getClient().create(ApiInterface.class).getSeriesListData(brand_id);
        ProgressingData.showProgressingView(getActivity());
        call.enqueue(new Callback<JR_BrandListData>() {
            @Override
            public void onResponse(@NonNull Call<JR_BrandListData> call, @NonNull Response<JR_BrandListData> response) {
                ProgressingData.hideProgressingView(getActivity());
                Log.d("Response : ", "" + new Gson().toJson(response.body()));

                if (response.body() != null) {

                    if (response.body().getStatus().equals("1")) {

                        final ArrayList<String> series_Item = response.body().getSeries_Item();
                        final ArrayList<String> series_item_id = response.body().getSeries_item_id();
                        final ArrayList<String> image;

                        if (series_Item.size() != 0) {

                            // Series_List expects one icon per series, so the brand's single icon
                            // is repeated once per entry. For example, 3 series give 3 copies of
                            // the brand icon.
                            image = new ArrayList<>();
                            for (int i = 0; i < series_Item.size(); i++) {
                                image.add(brand_image);
                            }
                            // Stores the chosen brand in shared static state before the next
                            // screen starts, so that screen can read it.
                            PublicVariables.BRAND = brand_name;

                            Intent intent = new Intent(getActivity(), Series_List.class);
                            intent.putExtra("brand_name_for_set_icon", brand_name);
                            intent.putStringArrayListExtra("brand_item_name", series_Item);
                            intent.putStringArrayListExtra("brand_image", image);
                            intent.putStringArrayListExtra("brand_item_id", series_item_id);
                            intent.putExtra("brand_id", brand_id);

                            startActivity(intent);
                            Animation.overridePendingTransitionEnter(getActivity());
                        } else {
                            Toast.makeText(getActivity(), "No Data Found!", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(getActivity(), "No Data Found!", Toast.LENGTH_SHORT).show();
                    }

                }

            }

            @Override
            public void onFailure(@NonNull Call<JR_BrandListData> call, @NonNull Throwable t) {
                Log.d("RETROFIT_ERROR", "" + t.getMessage());
                ProgressingData.hideProgressingView(getActivity());
            }
        });
    }

    /**
     * Loads reviews into the horizontal strip. With status "1" the three review fields are
     * replaced by the response's lists, not appended to, so refresh clearing is not strictly
     * needed here.
     */
    private void getUserReviews() {

        Call<User_Review> call = ApiClient.New_Seller_getClient().create(ApiInterface.class).user_review();
        ProgressingData.showProgressingView(getActivity());
        call.enqueue(new Callback<User_Review>() {
            @Override
            public void onResponse(@NonNull Call<User_Review> call, @NonNull Response<User_Review> response) {
                ProgressingData.hideProgressingView(getActivity());
                Log.d("Responsee : ", "" + new Gson().toJson(response.body()));
                // No body, as on an HTTP error: the strip stays as it is.
                if (response.body() == null) return;

                String status = response.body().getStatus();

                if (status.equals("1")) {

                    user_name = response.body().getUser_name();
                    user_rating = response.body().getUser_rating();
                    user_review = response.body().getUser_review();

                    // An empty review list leaves the previous adapter in place.
                    if (user_review.size() != 0) {

                        Adapter_User_Review adapter_user_review = new Adapter_User_Review(getActivity(),
                                user_review, user_name, user_rating);
                        user_review_rv.setAdapter(adapter_user_review);

                    }

                } else {
                    // Any status other than "1" is shown to the user as the raw status text.
                    Toast.makeText(getActivity(), "" + status, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(@NonNull Call<User_Review> call, @NonNull Throwable t) {
                Log.d("RETROFIT_ERROR:", "" + t.getMessage());
                ProgressingData.hideProgressingView(getActivity());
                // Network failures also show the exception message as a toast.
                Toast.makeText(getActivity(), "" + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * Requests a price for the label name through the newer client. Status "1" fills the price,
     * image and item_name and reveals the device card and the sell button; anything else reveals
     * the look-up card.
     */
    private void getUptoDataNew(String specification_name) {

        Call<JsonResponse> call = ApiClient.New_Seller_getClient().create(ApiInterface.class).getUptoPriceNew(specification_name);
        ProgressingData.showProgressingView(getActivity());
        call.enqueue(new Callback<JsonResponse>() {
            @Override
            public void onResponse(@NonNull Call<JsonResponse> call, @NonNull Response<JsonResponse> response) {
                ProgressingData.hideProgressingView(getActivity());
                Log.d("Responsee : ", "" + new Gson().toJson(response.body()));
                // No body, as on an HTTP error, is taken as an unknown device.
                String status = response.body() != null ? response.body().getStatus() : null;

                if ("1".equals(status)) {

                    String getup_price = response.body().getGet_upto_price();
                    String get_item_img = response.body().getItem_img();
                    item_name = response.body().getItem_name();

                    // Shows the price with a rupee sign in front, so "5000" is shown as "₹ 5000".
                    getup_amt.setText("\u20B9 " + getup_price);
                    device_details.setVisibility(View.VISIBLE);
                    device_details_cardview.setVisibility(View.VISIBLE);
                    sell_your_device.setVisibility(View.VISIBLE);

                    // Picasso shows the loading drawable until the item image arrives, then loads
                    // it into item_img.
                    Picasso.with(getActivity())
                            .load(get_item_img)
                            .placeholder(R.drawable.loading)
                            .into(item_img);
                } else {
                    if (response.body() != null) response.body().getMsg();
                    look_up_ur_device.setVisibility(View.VISIBLE);
                    look_up_ur_device_cardview.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(@NonNull Call<JsonResponse> call, @NonNull Throwable t) {
                Log.d("RETROFIT_ERROR", "" + t.getMessage());
                ProgressingData.hideProgressingView(getActivity());

            }
        });
    }

    /**
     * Fetches categories and appends each one's name, image and id to the parallel lists, then
     * sets a new adapter over them. A null or empty body shows "No Data found!" and leaves the
     * strip as it is.
     */
    private void getCategoryListData() {

        Call<List<GS_CategoryData>> call = ApiClient.New_Seller_getClient().create(ApiInterface.class).getCategoryListData();
        ProgressingData.showProgressingView(getActivity());

        call.enqueue(new Callback<List<GS_CategoryData>>() {
            @Override
            public void onResponse(@NonNull Call<List<GS_CategoryData>> call, @NonNull Response<List<GS_CategoryData>> response) {
                ProgressingData.hideProgressingView(getActivity());
                Log.d("Category_Response : ", "" + new Gson().toJson(response.body()));
                // The cast relies on the converter returning an ArrayList for the List body.
                ArrayList<GS_CategoryData> arrayList = (ArrayList<GS_CategoryData>) response.body();

                if (arrayList == null || arrayList.size() == 0) {
                    Toast.makeText(getActivity(), "No Data found!", Toast.LENGTH_SHORT).show();
                } else {
                    for (int i = 0; i < arrayList.size(); i++) {

                        cat_name.add(arrayList.get(i).getCat_name().toString());
                        cat_image.add(arrayList.get(i).getCat_image().toString());
                        cat_id.add(arrayList.get(i).getCat_id().toString());
                    }

                    Adapter_CategoryData adapter_categoryData = new Adapter_CategoryData(getActivity(), cat_name, cat_image, cat_id);
                    category_rv.setAdapter(adapter_categoryData);
                }
            }

            @Override
            public void onFailure(@NonNull Call<List<GS_CategoryData>> call, @NonNull Throwable t) {
                Log.d("Error_Res:", "" + t.getMessage());
                ProgressingData.hideProgressingView(getActivity());
            }
        });
    }

    /**
     * Two-step price lookup through the other API client. It first resolves a specification id and
     * name, stores both in fields, and then calls getUptoValue with them. A non-"1" status reveals
     * the look-up card.
     */
    private void getUptoData(String specification_name) {

        Call<JsonResponse> call = ApiClient.getClient().create(ApiInterface.class).getDevicDetails(specification_name);
        ProgressingData.showProgressingView(getActivity());
        call.enqueue(new Callback<JsonResponse>() {
            @Override
            public void onResponse(@NonNull Call<JsonResponse> call, @NonNull Response<JsonResponse> response) {
                ProgressingData.hideProgressingView(getActivity());
                Log.d("Response : ", "" + new Gson().toJson(response.body()));
                // The body is dereferenced without a null check here.
                String status = response.body().getStatus();

                if (status.equals("1")) {

                    specification_id = response.body().getSpecification_id();
                    Home_Fragment_New.this.specification_name = response.body().getSpecification_name();
                    if (InternetConnection.checkConnection(getActivity())) {
                        getUptoValue(Home_Fragment_New.this.specification_name, specification_id);
                    } else {
                        Toast.makeText(getActivity(), "No internet connection found. Check your connection!", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    response.body().getMsg();
                    look_up_ur_device.setVisibility(View.VISIBLE);
                    look_up_ur_device_cardview.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(@NonNull Call<JsonResponse> call, @NonNull Throwable t) {
                Log.d("RETROFIT_ERROR", "" + t.getMessage());
                ProgressingData.hideProgressingView(getActivity());

            }
        });
    }

    /**
     * Second step of the lookup: with status "1" it publishes the item id and price in
     * PublicVariables for other screens, and reveals the price card and the sell button; any other
     * status changes nothing.
     */
    private void getUptoValue(String specification_name, String spec_id) {

        Call<JsonResponse> call = ApiClient.getClient().create(ApiInterface.class).getUptoAmount(specification_name, spec_id);
        ProgressingData.showProgressingView(getActivity());
        call.enqueue(new Callback<JsonResponse>() {
            @Override
            public void onResponse(@NonNull Call<JsonResponse> call, @NonNull Response<JsonResponse> response) {
                ProgressingData.hideProgressingView(getActivity());
                Log.d("Response : ", "" + new Gson().toJson(response.body()));
                String status = response.body().getStatus();

                if (status.equals("1")) {

                    String price = response.body().getGetupto();
                    String item_id = response.body().getItem_id();

                    PublicVariables.GETUPTO_ITEM_ID = item_id;
                    PublicVariables.DEVICE_PRICE = price;

                    getup_amt.setText("\u20B9 " + price);
                    device_details.setVisibility(View.VISIBLE);
                    device_details_cardview.setVisibility(View.VISIBLE);
                    sell_your_device.setVisibility(View.VISIBLE);

                }
            }

            @Override
            public void onFailure(@NonNull Call<JsonResponse> call, @NonNull Throwable t) {
                Log.d("RETROFIT_ERROR", "" + t.getMessage());
                ProgressingData.hideProgressingView(getActivity());
            }
        });
    }

    /**
     * Loads the ad pages, then builds the pager adapter, one dot per page and the auto-advance
     * timer. This all happens in the success callback, so on failure no timer is started and the
     * pager stays empty.
     */
    private void getImageUrlData() {

        Call<List<JsonResponse>> call = ApiClient.New_Seller_getClient().create(ApiInterface.class).getAdsImageUrlResponse();
        ProgressingData.showProgressingView(getActivity());

        call.enqueue(new Callback<List<JsonResponse>>() {
            @Override
            public void onResponse(@NonNull Call<List<JsonResponse>> call, @NonNull Response<List<JsonResponse>> response) {
                ProgressingData.hideProgressingView(getActivity());
                Log.d("Responsed : ", "" + new Gson().toJson(response.body()));

                ArrayList<JsonResponse> arrayList = (ArrayList<JsonResponse>) response.body();

                if (arrayList != null && arrayList.size() != 0) {
                    for (int i = 0; i < arrayList.size(); i++) {
                        // Each ad response gives one image URL and the page link at the same
                        // index.
                        ImageUrl.add(arrayList.get(i).getImageUrl().toString());
                        pageLink.add(arrayList.get(i).getPageLink().toString());
                    }
                } else {
                    // An empty ad list, or none (an HTTP error), still gets one fallback entry.
                    // The pager therefore always has at least one page, and dots[0] below always
                    // exists.
                    ImageUrl.add("https://shop.example/api/ads/ads.jpg");
                    pageLink.add("https://shop.example/api/ads/ads.jpg");
                }

                viewPagerAdapter = new Adapter_AD_ViewPager(getActivity(), ImageUrl, pageLink);
                viewPager.setAdapter(viewPagerAdapter);

                // The dot count is taken from the adapter so dots and pages stay one-to-one.
                dotscount = viewPagerAdapter.getCount();
                dots = new ImageView[dotscount];

                for (int i = 0; i < dotscount; i++) {

                    dots[i] = new ImageView(getActivity());
                    dots[i].setImageDrawable(non_active_drawable);

                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

                    // Margins are in pixels, 5 on each side, giving a 10-pixel gap between
                    // neighbouring dots.
                    params.setMargins(5, 0, 5, 0);
                    sliderDotspanel.addView(dots[i], params);
                }

                dots[0].setImageDrawable(active_drawable);

                viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    }

                    @Override
                    public void onPageSelected(int position) {
                        // Resets every dot and then marks the selected page, so exactly one dot is
                        // active after each page change.
                        for (int i = 0; i < dotscount; i++) {
                            dots[i].setImageDrawable(non_active_drawable);
                        }
                        dots[position].setImageDrawable(active_drawable);
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {
                    }
                });

                // Starts at once and fires every 2,300 ms; MyTimerTask moves the pager one page
                // each time.
                timer = new Timer();
                timer.scheduleAtFixedRate(new MyTimerTask(), 0, 2300);
            }

            @Override
            public void onFailure(@NonNull Call<List<JsonResponse>> call, @NonNull Throwable t) {
                Log.d("RETROFIT_ERROR", "" + t.getMessage());
                ProgressingData.hideProgressingView(getActivity());
            }
        });
    }


    /** A tile's tap: opens this brand screen for its category when a connection is present. */
    private View.OnClickListener opensBrands(final Class<?> screen, final String category) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (InternetConnection.checkConnection(getActivity())) {

                    Intent intent = new Intent(getActivity(), screen);
                    intent.putExtra("brand_name", category);
                    Animation.overridePendingTransitionEnter(getActivity());
                    startActivity(intent);
                } else {
                    Toast.makeText(getActivity(), "No internet connection found. Check your connection!", Toast.LENGTH_SHORT).show();
                }
            }
        };
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the ad timer with the view, so its task no longer drives a pager that has gone;
        // the null check covers views whose ad request never succeeded.
        if (timer != null) timer.cancel();
    }

    /**
     * TimerTask that runs on the Timer's own thread; it posts the page change to the UI thread,
     * because views may only be touched there.
     */
    public class MyTimerTask extends TimerTask {

        @Override
        public void run() {

            // getActivity() is null once the fragment is detached, and then the tick is skipped.
            if (getActivity() != null) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (ImageUrl.size() != 0) {
                            // Advances one page and wraps at the end. For example, with 3 pages,
                            // page 2 goes to (2 + 1) % 3 = 0. The size check avoids a modulo by
                            // zero.
                            viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % ImageUrl.size());
                        }
                    }
                });
            }
        }
    }

    // Formats a byte count with thousands separators and a KB/MB/GB suffix
    private static String formatSize(long size) {
        // The suffix stays null below 1,024 bytes, so small sizes come back as a bare number such
        // as "512".
        String suffix = null;

        if (size >= 1024) {
            suffix = "KB";
            // Each step is integer division, so fractions are truncated rather than rounded; GB is
            // the largest unit, so sizes of 1,024 GB or more stay in GB.
            size /= 1024;
            if (size >= 1024) {
                suffix = "MB";
                size /= 1024;
                if (size >= 1024) {
                    suffix = "GB";
                    size /= 1024;
                }
            }
        }

        StringBuilder resultBuffer = new StringBuilder(Long.toString(size));

        // Commas are inserted from the right every three digits. For example, for "1234567" the
        // offset 4 gives "1234,567", then the offset 1 gives "1,234,567", and then the loop stops
        // at offset -2.
        int commaOffset = resultBuffer.length() - 3;
        while (commaOffset > 0) {
            resultBuffer.insert(commaOffset, ',');
            commaOffset -= 3;
        }

        if (suffix != null) resultBuffer.append(suffix);
        return resultBuffer.toString();
    }
}
