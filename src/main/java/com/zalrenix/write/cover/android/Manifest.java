/*
 * Holds the app's custom C2D_MESSAGE permission name as a constant.
 */
package com.zalrenix.write.cover.android;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.zalrenix.write.cover.android.permission.C2D_MESSAGE";
    }
}
