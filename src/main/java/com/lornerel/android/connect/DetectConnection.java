/*
 * Reports whether the device has a network it can use right now, that is, an active network that
 * is both available and connected.
 */
package com.lornerel.android.connect;

import android.content.Context;
import android.net.ConnectivityManager;

public class DetectConnection {


    public static boolean checkInternetConnection(Context context) {

        ConnectivityManager con_manager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);

        // getActiveNetworkInfo gives null when there is no active network, and the check then
        // stops at false.
        return con_manager.getActiveNetworkInfo() != null
                && con_manager.getActiveNetworkInfo().isAvailable()
                && con_manager.getActiveNetworkInfo().isConnected();
    }
}
