/*
 * Application subclass whose onCreate only runs the platform's default startup.
 */
package com.lornerel.android;

import android.app.Application;

public class LorneRelApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
    }

}
