package com.jalnetor.game.interfaces;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.os.Build;
import android.provider.Settings;

import com.jalnetor.game.GlobalVariables;

/**
 * Reads the details of the phone that the licence service registers.
 */
public class GetDeviceInfor {

    public String getDeviceId() {
        // Reads through the shared GlobalVariables.context, which must be set before any method
        // here is called.
        return Settings.Secure.getString(GlobalVariables.context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * The name of the phone's Google account, empty when it has none.
     */
    public String getEmail() {
        Account[] accounts = AccountManager.get(GlobalVariables.context).getAccountsByType("com.google");
        // With several Google accounts only the first is returned.
        return accounts.length > 0 ? accounts[0].name : "";
    }

    public String getBrand() {
        return Build.BRAND;
    }

    public String getModel() {
        return Build.MODEL;
    }
}
