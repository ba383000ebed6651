/*
 * Platform hook that reports whether a network connection is available.
 */
package com.jalnetor;

public interface NetworkStat {
    public boolean getNetworkState();
}
