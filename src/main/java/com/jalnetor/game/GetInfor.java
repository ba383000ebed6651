/*
 * Android implementation of the device hooks. The two boolean methods only start the background
 * registration or activation request and return false at once, before any reply arrives, so the
 * result can be seen only through SharedPref. The email and ID lookups create a new GetDeviceInfor
 * on each call.
 */
package com.jalnetor.game;

import android.content.Context;

import com.jalnetor.DeviceInfo;
import com.jalnetor.game.interfaces.GetDeviceInfor;

public class GetInfor implements DeviceInfo {
    Context context;
    boolean connection=false;

    public GetInfor(Context c)
    {
        this.context=c;
    }

    @Override
    public boolean getDeviceInfo()
    {
        //device information is sent to the server, and the reply is stored in Shared Pref.
        DBInsert dbInsert = new DBInsert();
        dbInsert.insertIntoDb();
        return  false;
    }

    @Override
    public boolean deviceActivate()
    {
        DBActivate dbActivate = new DBActivate();
        dbActivate.checkActivation();
        return false;
    }

    @Override
    public String getGnmail()
    {
        GetDeviceInfor g = new GetDeviceInfor();
        return g.getEmail();
    }

    @Override
    public String getDeviceID()
    {
        GetDeviceInfor g = new GetDeviceInfor();
        return g.getDeviceId();
    }
}
