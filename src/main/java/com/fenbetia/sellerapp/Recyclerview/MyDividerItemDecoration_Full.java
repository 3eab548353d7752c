package com.fenbetia.sellerapp.Recyclerview;

import android.content.Context;

/**
 * The same divider drawn across the full width: the margin is ignored.
 */
public class MyDividerItemDecoration_Full extends MyDividerItemDecoration {
    public MyDividerItemDecoration_Full(Context context, int orientation, int margin) {
        super(context, orientation, 0);
    }
}
