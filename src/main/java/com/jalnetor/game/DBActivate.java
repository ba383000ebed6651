package com.jalnetor.game;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.jalnetor.game.interfaces.AndroidNetworkSrate;
import com.jalnetor.game.interfaces.GetDeviceInfor;
import com.jalnetor.utils.SharedPref;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Asks the activation endpoint for this device's state and stores the reply in SharedPref.
 */
public class DBActivate {
    public void checkActivation(){
        /* Send the device ID and the current date to the server
        and store the activation state it returns
         */
        GetDeviceInfor g = new GetDeviceInfor();
        final String deviceID = g.getDeviceId();
        // For Date
        String pattern = "yyyy-MM-dd";
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        // The date is sent as yyyy-MM-dd, for example 2024-03-09, in the device's default time
        // zone.
        final String dateInString=sdf.format(new Date());

        //Only contact the server when a network connection is available

        AndroidNetworkSrate networkSrate = new AndroidNetworkSrate(GlobalVariables.context);
        // With no network nothing is sent, and the stored activation state stays as it was.
        if (networkSrate.getNetworkState()==true){

            //Class To do Background Task in Android
            class Insert extends AsyncTask<Void,Void,String>{

                ProgressDialog loading;
                @Override
                protected String doInBackground(Void... params) {

                    // Converting data to Hashmap so that it can be pass through JSONPaser

                    HashMap <String,String> paramsInsert = new HashMap<>();
                    paramsInsert.put("DID",deviceID);
                    paramsInsert.put("PID",Config.packageID);
                    paramsInsert.put("DATE",dateInString);


                    // http method to send the data

                    JSONPaser jsonPaser = new JSONPaser();
                    // This runs off the main thread. The reply reaches enterActivatinCode on the
                    // UI thread through onPostExecute.
                    String res=jsonPaser.sendPostRequest(Config.URL_ACTIVATE,paramsInsert);
                    return res;
                }

                @Override
                protected void onPreExecute() {
                    super.onPreExecute();
                }

                @Override
                protected void onPostExecute(String s) {
                    super.onPostExecute(s);
                    enterActivatinCode(s);
                }
            }

            Insert insert = new Insert();
            // execute() returns at once, so checkActivation ends before any reply is stored.
            insert.execute();
        }
    }

    /**
     * Expects {"found":[{"a":status},{"id":...},{"ac":...}]}. Any parse error is swallowed and
     * leaves the stored state unchanged.
     */
    private void enterActivatinCode(String jsonArray) {
        try {
            JSONObject jsonObject= new JSONObject(jsonArray);
            JSONArray jsonArray1 = jsonObject.getJSONArray(Config.TAG_JSON_ARRAY);
            JSONObject c = jsonArray1.getJSONObject(0);
           String status = c.getString(Config.TAG_NAME);
            if(status.equals("active")) {
                 // If element 1 or 2 is missing, the inner catch swallows it and the flag is still
                 // set to 1.
                 c = jsonArray1.getJSONObject(1);
                // set the expiry date in the SharedPref

                try {
                    //Storing Gmail for Future Use

                    SharedPref.setShareGmail();
                    SharedPref.setExpiary(c.getString("id"));
                    c = jsonArray1.getJSONObject(2);
                    SharedPref.setActivatedDate(c.getString("ac"));

                } catch (Exception e) {

                }

                //set the activation status as true
                SharedPref.setActivate(1);
            }
            else if(status.equals("expired"))
            {
                // Not Active device // set the activation status as false
                    SharedPref.setActivate(0); //False as not activated

            }else if(status.equals("datenotfound"))
            {
                // Fail To Identify the time
            }
            else if( status.equals("dateproblem")){

            }
        } catch (Exception e) {

        }
    }
}
