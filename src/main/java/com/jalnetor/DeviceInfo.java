/*
 * Platform hooks for device registration, activation, email and device ID.
 */
package com.jalnetor;

public interface DeviceInfo {
     public boolean getDeviceInfo();
     public boolean deviceActivate();
     public String getGnmail();
     public String getDeviceID();

}
