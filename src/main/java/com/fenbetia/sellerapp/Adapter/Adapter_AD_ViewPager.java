/*
 * Supplies ad banner pages to a ViewPager. Each page is an inflated image view whose picture
 * Picasso loads from that page's URL, and a tap on it launches a view intent for the matching
 * link.
 */
package com.fenbetia.sellerapp.Adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.fenbetia.sellerapp.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * Ad banner pages of the home screen. ImageUrl and pageLink are parallel: a tap on page i opens
 * pageLink i in the browser.
 */
public class Adapter_AD_ViewPager extends PagerAdapter {
    private Context context;
    private ArrayList<String> ImageUrl, pageLink;

    public Adapter_AD_ViewPager(Context context, ArrayList<String> ImageUrl, ArrayList<String> pageLink) {
        this.context = context;
        this.ImageUrl = ImageUrl;
        this.pageLink = pageLink;
    }

    @Override
    public int getCount() {
        // The page count comes from ImageUrl alone, so pageLink needs at least as many entries as
        // ImageUrl.
        return ImageUrl.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the page view itself as its key object, so comparing identity is
        // enough here.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, final int position) {
        // Inflated without attaching, then added below. A PagerAdapter must add its page to the
        // container itself and remove it again in destroyItem.
        View view = LayoutInflater.from(context).inflate(R.layout.custom_ad_viewpager_item, container, false);
        ImageView imageView = view.findViewById(R.id.ad_image);
        Picasso.with(context).load(ImageUrl.get(position)).placeholder(R.drawable.loading).into(imageView);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the link in whatever app handles it. position is the value captured when
                // this page was created.
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(pageLink.get(position))));
            }
        });
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
