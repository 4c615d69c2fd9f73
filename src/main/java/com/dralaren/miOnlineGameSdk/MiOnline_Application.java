/*
 * Initialises the game SDK from Application.onCreate, which runs before any Activity is created.
 */
package com.dralaren.miOnlineGameSdk;

import android.app.Application;

public class MiOnline_Application extends Application{

    @Override
    public void onCreate() {
        super.onCreate();
        MiOnlineSDK.Init(this,"YOUR_MI_APP_ID","YOUR_MI_APP_KEY");
    }


}
