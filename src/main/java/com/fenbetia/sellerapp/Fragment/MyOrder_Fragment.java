/*
 * Shows the seller's orders as a list and opens a detail screen for a tapped order. On view
 * creation it reads the seller id from shared preferences, empties its per-column lists and calls
 * getOrderListNew. That call's reply replaces most lists, appends formatted reschedule dates and
 * times, and builds a fresh Adapter_OrderList. Pull-to-refresh repeats the same clear-then-fetch
 * steps. The fragment is the adapter's listener, so a row tap comes back to onClick, which starts
 * My_Order with that row's values.
 */
package com.fenbetia.sellerapp.Fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.fenbetia.sellerapp.Activity.My_Order;
import com.fenbetia.sellerapp.Animation.Animation;
import com.fenbetia.sellerapp.Brand_Adapter.Adapter_OrderList;
import com.fenbetia.sellerapp.BroadCast_Receiver.InternetConnection;
import com.fenbetia.sellerapp.Getter_Setter.JS_Orders;
import com.fenbetia.sellerapp.Other.ProgressingData;
import com.fenbetia.sellerapp.Other.SharedPrefVariables;
import com.fenbetia.sellerapp.R;
import com.fenbetia.sellerapp.Retrofit.ApiClient;
import com.fenbetia.sellerapp.Retrofit.ApiInterface;
import com.google.gson.Gson;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements Adapter_OrderList.AdapterListener so the adapter can report row taps to onClick.
 */
public class MyOrder_Fragment extends Fragment implements Adapter_OrderList.AdapterListener {

    /**
     * Holds this fragment as the listener, because inside the anonymous refresh listener 'this' is
     * the OnRefreshListener, not the fragment.
     */
    Adapter_OrderList.AdapterListener mListener_;
    private RecyclerView recyclerView;
    private Adapter_OrderList mAdapter;
    /**
     * Parallel lists that the adapter reads at the same index for one order; a successful reply
     * replaces these with the reply's own lists.
     */
    ArrayList<String> ItemName, final_price, order_status;
    /**
     * In this group only reschedule_date and reschedule_time are never replaced by the reply; they
     * stay the fragment's lists and are appended to row by row, so they grow across fetches unless
     * cleared first.
     */
    ArrayList<String> itemId, date, reschedule_flag, orderedDate, reschedule_date, reschedule_time, Item_image, orderID, requote_amount;
    /**
     * Read once in onViewCreated and also sent to My_Order in onClick; when it is empty,
     * getOrderListNew sends no request.
     */
    String seller_id;
    SharedPreferences shared;
    SwipeRefreshLayout swiperefresh;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_my_order_, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = view.findViewById(R.id.rv_order_list);
        shared = getActivity().getSharedPreferences(SharedPrefVariables.MY_PREFS, Context.MODE_PRIVATE);
        swiperefresh = view.findViewById(R.id.swiperefresh);

        ItemName = new ArrayList<>();
        itemId = new ArrayList<>();
        final_price = new ArrayList<>();
        order_status = new ArrayList<>();
        orderedDate = new ArrayList<>();
        date = new ArrayList<>();
        requote_amount = new ArrayList<>();
        reschedule_flag = new ArrayList<>();
        reschedule_date = new ArrayList<>();
        reschedule_time = new ArrayList<>();
        Item_image = new ArrayList<>();
        orderID = new ArrayList<>();

        mListener_ = this;

        // A vertical list, one order per row.
        LinearLayoutManager linearLayoutLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutLayoutManager);//set  layout manager

        // The "" default for a missing preference makes getOrderListNew skip the request entirely.
        seller_id = shared.getString(SharedPrefVariables.S_ID, "");

        if (InternetConnection.checkConnection(getActivity())) {
            ItemName.clear();
            itemId.clear();
            final_price.clear();
            order_status.clear();
            orderedDate.clear();
            date.clear();
            requote_amount.clear();
            reschedule_flag.clear();
            reschedule_date.clear();
            reschedule_time.clear();
            Item_image.clear();
            orderID.clear();
            // Here 'this' is the fragment itself, so it can be passed directly as the listener.
            getOrderListNew(seller_id, this);
        } else
            Toast.makeText(getActivity(), "No internet connection found. Check your connection!", Toast.LENGTH_SHORT).show();

        swiperefresh.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        swiperefresh.setRefreshing(true);
                        if (InternetConnection.checkConnection(getActivity())) {
                            // The reply handler appends to reschedule_date and reschedule_time, so
                            // without these clears a second fetch would keep the first fetch's
                            // rows ahead of the new ones.
                            ItemName.clear();
                            itemId.clear();
                            final_price.clear();
                            order_status.clear();
                            orderedDate.clear();
                            date.clear();
                            requote_amount.clear();
                            reschedule_flag.clear();
                            reschedule_date.clear();
                            reschedule_time.clear();
                            Item_image.clear();
                            orderID.clear();
                            // The shown adapter holds these lists: it is told they are empty now.
                            if (mAdapter != null) mAdapter.notifyDataSetChanged();
                            // mListener_ is used because 'this' here would be the
                            // OnRefreshListener.
                            getOrderListNew(seller_id, mListener_);
                        } else
                            Toast.makeText(getActivity(), "No internet connection found. Check your connection!", Toast.LENGTH_SHORT).show();

                        // The spinner is turned off after a fixed 1500 ms whether or not the
                        // request has answered; the request has its own progress view. Handler()
                        // binds to the current thread's looper, the main thread here.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                swiperefresh.setRefreshing(false);
                            }
                        }, 1500);

                    }
                }
        );

    }

    /**
     * Fetches the seller's orders through ApiClient.New_Seller_getClient() and, on status "1",
     * builds a new adapter that is given the listener argument for row taps. When sellerId is
     * empty nothing happens: no request, no progress view and no message.
     */
    private void getOrderListNew(String sellerId, Adapter_OrderList.AdapterListener mListener_) {
        if (!sellerId.equals("")) {
            Call<JS_Orders> call = ApiClient.New_Seller_getClient().create(ApiInterface.class).getOrderListNew(sellerId);
            // Shown before enqueue and hidden in both onResponse and onFailure, except when the
            // fragment has no activity by then.
            ProgressingData.showProgressingView(getActivity());
            // enqueue returns at once; Retrofit on Android delivers the callbacks later on the
            // main thread, so views can be touched inside them.
            call.enqueue(new Callback<JS_Orders>() {
                @Override
                public void onResponse(Call<JS_Orders> call, Response<JS_Orders> response) {
                    // The screen was left before the reply came: there is nothing to show it on.
                    if (getActivity() == null) return;
                    ProgressingData.hideProgressingView(getActivity());
                    Log.d("Response : ", "" + new Gson().toJson(response.body()));
                    // No body, as on an HTTP error, shows "No data Found!".
                    if (response.body() != null && response.body().getStatus().equals("1")) {
                        // From here the fields point at the reply's lists rather than the ones
                        // created in onViewCreated.
                        ItemName = response.body().getItemName();
                        itemId = response.body().getItemId();
                        final_price = response.body().getFinal_price();
                        order_status = response.body().getOrder_status();
                        orderedDate = response.body().getOrderedDate();
                        date = response.body().getDate();
                        requote_amount = response.body().getRequote_amount();
                        reschedule_flag = response.body().getReschedule_flag();
                        Item_image = response.body().getItem_images();
                        orderID = response.body().getOrderID();

                        // One reschedule entry is added per reschedule_flag entry, read from the
                        // reply's reschedule dates at the same index, so the formatted lists match
                        // the flag list in length.
                        for (int i = 0; i < reschedule_flag.size(); i++) {
                            try {
                                Log.d("yyyyddmm", "" + response.body().getReschedule_date().get(i).toString());
                                // The formatters use the device's default locale and time zone; a
                                // raw value whose time part is 14:05:00 gives the time "02:05 PM",
                                // and the date part becomes abbreviated month, day and year as
                                // "MMM dd, yyyy".
                                SimpleDateFormat simpleDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                Date parsed_date = simpleDate.parse(response.body().getReschedule_date().get(i).toString());
                                SimpleDateFormat df = new SimpleDateFormat("MMM dd, yyyy");
                                String f_date = df.format(parsed_date);
                                SimpleDateFormat df1 = new SimpleDateFormat("hh:mm a");
                                String f_time = df1.format(parsed_date);
                                reschedule_date.add(f_date);
                                reschedule_time.add(f_time);
                            } catch (ParseException e) {
                                e.printStackTrace();
                                // An empty row keeps the two lists in line with the orders.
                                reschedule_date.add("");
                                reschedule_time.add("");
                            }
                        }
                        // A new adapter is built on each successful fetch from the current lists
                        // and the listener passed to this method.
                        mAdapter = new Adapter_OrderList(getActivity(), ItemName, itemId, final_price, order_status, orderedDate, date,
                                requote_amount, reschedule_flag,
                                reschedule_date, reschedule_time, Item_image, orderID, mListener_);
                        recyclerView.setAdapter(mAdapter);
                        mAdapter.notifyDataSetChanged();
                    } else {
                        // Also reached when the body's status is anything other than "1".
                        Toast.makeText(getActivity(), "No data Found!", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<JS_Orders> call, Throwable t) {
                    // No message is shown on failure; after a refresh the lists were already
                    // cleared, so the list stays empty until the next successful fetch.
                    Log.d("RETROFIT_ERROR", "" + t.getMessage());
                    // Returns before touching the progress view when the fragment is no longer
                    // attached to an activity.
                    if (getActivity() == null) return;
                    ProgressingData.hideProgressingView(getActivity());
                }
            });
        }
    }

    /**
     * Sends the same kind of request through ApiClient.getClient() and the getOrderList endpoint.
     * It reuses the current mAdapter instead of building one, reads no item images or order ids,
     * and adds no reschedule entry for a date that fails to parse.
     */
    private void getOrderList(String sellerId, Adapter_OrderList.AdapterListener mListener_) {
        if (!sellerId.equals("")) {
            Call<JS_Orders> call = ApiClient.getClient().create(ApiInterface.class).getOrderList(sellerId);
            ProgressingData.showProgressingView(getActivity());
            call.enqueue(new Callback<JS_Orders>() {
                @Override
                public void onResponse(Call<JS_Orders> call, Response<JS_Orders> response) {
                    ProgressingData.hideProgressingView(getActivity());
                    Log.d("Response : ", "" + new Gson().toJson(response.body()));
                    if (response.body().getStatus().equals("1")) {
                        ItemName = response.body().getItemName();
                        itemId = response.body().getItemId();
                        final_price = response.body().getFinal_price();
                        order_status = response.body().getOrder_status();
                        orderedDate = response.body().getOrderedDate();
                        date = response.body().getDate();
                        requote_amount = response.body().getRequote_amount();
                        reschedule_flag = response.body().getReschedule_flag();
                        for (int i = 0; i < reschedule_flag.size(); i++) {
                            try {
                                Log.d("yyyyddmm", "" + response.body().getReschedule_date().get(i).toString());
                                SimpleDateFormat simpleDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                Date parsed_date = simpleDate.parse(response.body().getReschedule_date().get(i).toString());
                                SimpleDateFormat df = new SimpleDateFormat("MMM dd, yyyy");
                                String f_date = df.format(parsed_date);
                                SimpleDateFormat df1 = new SimpleDateFormat("hh:mm a");
                                String f_time = df1.format(parsed_date);
                                reschedule_date.add(f_date);
                                reschedule_time.add(f_time);
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                        }
                        recyclerView.setAdapter(mAdapter);
                        mAdapter.notifyDataSetChanged();
                    } else {
                        Toast.makeText(getActivity(), "No data Found!", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<JS_Orders> call, Throwable t) {
                    Log.d("RETROFIT_ERROR", "" + t.getMessage());
                    ProgressingData.hideProgressingView(getActivity());
                }
            });
        }

    }

    /**
     * Called by the adapter on a row tap with that row's values; it opens My_Order only when a
     * connection is found, and otherwise shows a toast.
     */
    @Override
    public void onClick(String item_id, String ordered_date, String order_status, String orderID) {
        if (InternetConnection.checkConnection(getActivity())) {
            Log.d("DETAILSS : ", "item_id : " + item_id + "\nordered_date : " + ordered_date + "\nseller_id : " + seller_id);
            Intent intent = new Intent(getActivity(), My_Order.class);
            // These five extras, under these exact key names, are what this fragment passes to
            // My_Order; seller_id comes from the field, not from the row.
            intent.putExtra("item_id", item_id);
            intent.putExtra("ordered_date", ordered_date);
            intent.putExtra("seller_id", seller_id);
            intent.putExtra("order_status", order_status);
            intent.putExtra("orderID", orderID);
            startActivity(intent);
            Animation.overridePendingTransitionEnter(getActivity());
        } else
            Toast.makeText(getActivity(), "No internet connection found. Check your connection!", Toast.LENGTH_SHORT).show();

    }
}
