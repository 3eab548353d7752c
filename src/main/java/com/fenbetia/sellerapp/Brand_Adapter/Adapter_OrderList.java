/*
 * Backs a RecyclerView of orders built from parallel string lists, one entry per order at the same
 * position. onBindViewHolder sets the status text and icon, the price, the order date, a
 * reschedule note for assigned orders and the item image. It also wires a tap to report that
 * order's item id, ordered date, status and order id. The row count follows orderID, so every
 * other list needs at least as many entries.
 */
package com.fenbetia.sellerapp.Brand_Adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenbetia.sellerapp.R;
import com.squareup.picasso.Picasso;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class Adapter_OrderList extends RecyclerView.Adapter<Adapter_OrderList.MyViewHolder> {
    private Context context;
    private ArrayList<String> Item_image;
    private ArrayList<String> ItemName;
    private ArrayList<String> final_price;
    private ArrayList<String> order_status;
    private ArrayList<String> itemId;
    private ArrayList<String> date;
    private ArrayList<String> orderedDate;
    private ArrayList<String> requote_amount;
    private ArrayList<String> reschedule_flag;
    private ArrayList<String> reschedule_date;
    private ArrayList<String> reschedule_time;
    private ArrayList<String> orderID;
    private AdapterListener mListner;

    public interface AdapterListener {
        /**
         * Receives the values of itemId, orderedDate, order_status and orderID at the tapped
         * position.
         */
        void onClick(String item_id, String orderedDate, String order_status, String orderID);
    }

    /**
     * The constructor stores lists as given, so changes made by the caller show up on the next
     * bind.
     */
    public Adapter_OrderList(Context acontext, ArrayList<String> itemNames, ArrayList<String> itemId, ArrayList<String> final_price, ArrayList<String> order_status, ArrayList<String> orderedDate, ArrayList<String> date, ArrayList<String> requote_amount, ArrayList<String> reschedule_flag, ArrayList<String> reschedule_date, ArrayList<String> reschedule_time, ArrayList<String> Item_image, ArrayList<String> orderID, AdapterListener listnr) {
        ItemName = itemNames;
        this.itemId = itemId;
        this.final_price = final_price;
        this.order_status = order_status;
        this.orderedDate = orderedDate;
        this.Item_image = Item_image;
        this.date = date;
        this.requote_amount = requote_amount;
        this.reschedule_flag = reschedule_flag;
        this.reschedule_date = reschedule_date;
        this.reschedule_time = reschedule_time;
        this.orderID = orderID;
        mListner = listnr;
        context = acontext;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView adds the view itself.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.custom_order_list_rowitem_new, parent, false);
        return new MyViewHolder(itemView);
    }

    /**
     * Looks up all row views once; onBindViewHolder only fills them.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView order_status, item_name, final_price, date, reschedule_date,quote_price_data;
        ImageView item_image,status_image;
        public LinearLayout order_list;

        public MyViewHolder(View view) {
            super(view);
            order_status = (TextView) view.findViewById(R.id.order_status);
            item_name = (TextView) view.findViewById(R.id.item_name);
            final_price = (TextView) view.findViewById(R.id.final_price);
            date = (TextView) view.findViewById(R.id.date);
            order_list = (LinearLayout) view.findViewById(R.id.order_list);
            reschedule_date = (TextView) view.findViewById(R.id.reschedule_date);
            quote_price_data=(TextView) view.findViewById(R.id.quote_price_data);
            status_image = (ImageView)view.findViewById(R.id.status_image);
            item_image = (ImageView)view.findViewById(R.id.item_image);
        }
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        String status = order_status.get(position);
        holder.order_status.setText(status);


        // Status strings are compared exactly, case included; a status matching none of the three
        // leaves the icon and label unchanged.
        if(status.equals("On Progress")){
            holder.status_image.setImageResource(R.drawable.onprogress_icon);
            holder.quote_price_data.setText("Quoted Price");
        }
        if(status.equals("Cancel")){
            holder.status_image.setImageResource(R.drawable.cancelled_icon);
        }
        if(status.equals("Completed")){
            holder.status_image.setImageResource(R.drawable.completed_icon);
            holder.quote_price_data.setText("Final Price");
        }
        holder.item_name.setText(ItemName.get(position));
        // a requote amount of "0" means the original final price still applies
        if (requote_amount.get(position).equals("0")) {
            // Example: a final price of "12500" with a requote of "0" shows "₹ 12,500.00" in an
            // English locale; the pattern always prints two decimals and groups thousands. The
            // string must parse as a number, or parseDouble throws.
            double price = Double.parseDouble(final_price.get(position));
            DecimalFormat formatter = new DecimalFormat("#,###.00");
            String formattedPrice = formatter.format(price);
            holder.final_price.setText("₹ "+formattedPrice);
        } else {
            // Example: a requote of "9999.5" shows "₹ 9,999.50"; the requote string must also
            // parse as a number.
            double price = Double.parseDouble(requote_amount.get(position));
            DecimalFormat formatter = new DecimalFormat("#,###.00");
            String formattedPrice = formatter.format(price);
            holder.final_price.setText("₹ "+formattedPrice);
        }
        // placeholder value sent for an empty date
        String emptyDate = "Nov 30,-0001/12:00 AM";
        if (!this.date.get(position).equals(emptyDate)) {
            holder.date.setText(this.date.get(position));
        }



        // Set on each bind, so the click reports the values at this row's position.
        holder.order_list.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                mListner.onClick(itemId.get(position), orderedDate.get(position), order_status.get(position), orderID.get(position));
            }
        });
        Date today = Calendar.getInstance().getTime();        // get today date.
        // Yesterday and tomorrow are now minus or plus a fixed 24 hours in milliseconds.
        Date yesterday = new Date(System.currentTimeMillis() - 24l * 60 * 60 * 1000);
        Date tomorrow = new Date(System.currentTimeMillis() + 24l * 60 * 60 * 1000);
        // reschedule_date strings must match this "MMM dd, yyyy" form, apart from letter case, to
        // get the TODAY, YESTERDAY or TOMORROW wording.
        SimpleDateFormat format = new SimpleDateFormat("MMM dd, yyyy");
        String todayDate = format.format(today);


        String yesterdayDate = format.format(yesterday);


        String dateTomorrow = format.format(tomorrow);


        // The note shows only for flag "1" with status "Order Assigned" in any letter case;
        // otherwise the view is hidden and takes no space.
        if (reschedule_flag.get(position).equals("1") && order_status.get(position).equalsIgnoreCase("Order Assigned")) {
            holder.reschedule_date.setVisibility(View.VISIBLE);
            if (todayDate.equalsIgnoreCase(reschedule_date.get(position))) {
                holder.reschedule_date.setText("Re-scheduled TODAY at " + reschedule_time.get(position));
                holder.reschedule_date.setTextColor(Color.parseColor("#333333"));


            } else if (yesterdayDate.equalsIgnoreCase(reschedule_date.get(position))) {
                holder.reschedule_date.setText("Re-scheduled YESTERDAY at " + reschedule_time.get(position));
                holder.reschedule_date.setTextColor(Color.parseColor("#333333"));
            } else if (dateTomorrow.equalsIgnoreCase(reschedule_date.get(position))) {
                holder.reschedule_date.setText("Re-scheduled on TOMORROW at " + reschedule_time.get(position));
                holder.reschedule_date.setTextColor(Color.parseColor("#333333"));
            } else {
                // Any other date is shown as received, followed by the reschedule time.
                holder.reschedule_date.setText("Re-scheduled on " + reschedule_date.get(position) + " at " + reschedule_time.get(position));
                holder.reschedule_date.setTextColor(Color.parseColor("#333333"));
            }
        } else {
            holder.reschedule_date.setVisibility(View.GONE);
        }

        // An empty image string skips loading and leaves the layout's own image in place.
        if(!Item_image.get(position).equals("")){
            Picasso.with(context).load(Item_image.get(position)).placeholder(R.drawable.loading).into(holder.item_image);
        }

    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return orderID.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every position is its own view type, so a holder is only reused for the same position,
        // and fields that a bind leaves unset keep that row's earlier values.
        return position;
    }
}
