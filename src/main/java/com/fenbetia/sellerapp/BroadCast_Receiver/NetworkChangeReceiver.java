package com.fenbetia.sellerapp.BroadCast_Receiver;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Registered by each screen while it is visible: on a connectivity change it shows the
 * no-internet overlay over that screen, or hides it once the network is back.
 */
public class NetworkChangeReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (InternetConnection.checkConnection(context))
            Check_Internet_Connectivity.hideAlertView((Activity) context);
        else
            Check_Internet_Connectivity.showAlertView((Activity) context);
    }
}
