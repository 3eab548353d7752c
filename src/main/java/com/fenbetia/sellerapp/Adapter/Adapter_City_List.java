/*
 * Shows a grid of cities, each with a name and an image, and reuses row views through a ViewHolder
 * kept in the view's tag. Where a tap leads depends on the city id and on the caller's activity
 * tag. Each tap starts the next screen and finishes the hosting Activity, so the city grid does
 * not stay on the back stack.
 */
package com.fenbetia.sellerapp.Adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenbetia.sellerapp.Activity.State_Location;
import com.fenbetia.sellerapp.Animation.Animation;
import com.fenbetia.sellerapp.Getter_Setter.GS_City_List;
import com.fenbetia.sellerapp.Home.HomeActivity;
import com.fenbetia.sellerapp.Login_SignUp.Login;
import com.fenbetia.sellerapp.R;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * City grid of City_List. The adapter keeps the caller's list, which City_List fills later and
 * announces with notifyDataSetChanged. A tap on "Other City" (id "0") opens State_Location; a tap on
 * a city opens HomeActivity when the flow started from home, otherwise Login.
 */
public class Adapter_City_List extends BaseAdapter {
    private List<GS_City_List> listData;
    private LayoutInflater layoutInflater;
    private Context mContext;
    private String activity_data;

    public Adapter_City_List(Context aContext, List<GS_City_List> listData, String activity_data) {
        this.mContext = aContext;
        this.listData = listData;
        this.activity_data = activity_data;
        layoutInflater = LayoutInflater.from(aContext);
    }

    @Override
    public int getCount() {
        // Reads the caller's list as it is now, so its size at each layout is what the grid shows.
        return listData.size();
    }

    @Override
    public Object getItem(int position) {
        return listData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions serve as ids, because the rows have no stable ids.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // A recycled view already holds its ViewHolder in its tag, so findViewById runs only when
        // a row is first inflated.
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.custom_city_grid_item, parent, false);
            holder = new ViewHolder();
            holder.cityImage = (ImageView) convertView.findViewById(R.id.city_img);
            holder.cityName = (TextView) convertView.findViewById(R.id.city_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final GS_City_List city = listData.get(position);
        holder.cityName.setText(city.getCity_name());
        Picasso.with(mContext).load(city.getCity_img()).placeholder(R.drawable.loading).into(holder.cityImage);

        // The listener is set again on every bind, because a recycled view would otherwise keep
        // the previous city's listener.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent;
                // Every city needs a non-null id, since equals is called on it. For example, with
                // activity_data null, id "0" opens State_Location tagged "From_Splash", and id
                // "12" opens Login tagged "From_Location".
                if (city.getCity_id().equals("0")) {
                    intent = new Intent(mContext, State_Location.class);
                    // The later location screens call equals on this tag, so a launch without one
                    // goes on as the splash flow.
                    intent.putExtra("activity", activity_data == null ? "From_Splash" : activity_data);
                } else if ("From_Home".equals(activity_data)) {
                    intent = new Intent(mContext, HomeActivity.class);
                } else {
                    intent = new Intent(mContext, Login.class);
                    intent.putExtra("activity", "From_Location");
                }
                mContext.startActivity(intent);
                // mContext must be an Activity, because it is cast here for the transition and for
                // finish.
                Animation.overridePendingTransitionEnter((Activity) mContext);
                ((Activity) mContext).finish();
            }
        });
        return convertView;
    }

    static class ViewHolder {
        ImageView cityImage;
        TextView cityName;
    }
}
