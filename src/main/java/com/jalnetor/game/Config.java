package com.jalnetor.game;

public class Config {
    //now the dbinsert and db activate are using this class

    //Package ID sent to the server
    public static final String packageID="2";

    //Services URL
    public static final String URL_CUSTOMER = "http://api.example/app/setup.php";
    /**
     * Both URLs receive a POST through JSONPaser, one from DBInsert and one from DBActivate.
     */
    public static final String URL_ACTIVATE="http://api.example/app/activate.php";

    // JSON Node names
    public static final String TAG_JSON_ARRAY="found";
    /**
     * Key of the status string inside element 0 of the "found" array.
     */
    public static final String TAG_NAME = "a";

}
