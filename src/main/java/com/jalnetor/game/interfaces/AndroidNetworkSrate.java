/*
 * Answers the game's network question from Android's connectivity service, asking afresh on every
 * call through the context given at construction.
 */
package com.jalnetor.game.interfaces;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.jalnetor.NetworkStat;

/**
 * Tells whether the phone has a connected network.
 */
public class AndroidNetworkSrate implements NetworkStat {
    Context context;

    public AndroidNetworkSrate(Context context) {
        this.context = context;
    }

    @Override
    public boolean getNetworkState() {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // With no active network, getActiveNetworkInfo gives null, which counts as offline rather
        // than as an error.
        return networkInfo != null && networkInfo.isConnected();
    }
}
