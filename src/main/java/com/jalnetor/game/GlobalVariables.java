package com.jalnetor.game;

import android.content.Context;

public class GlobalVariables {
    /**
     * Must be set before DBInsert or DBActivate run, because both pass it to AndroidNetworkSrate.
     */
    public static Context context;

    }
/**
 * How to use:- GlobalVariables.context i.e. used in all the class, Activity, Async etc..
 */
