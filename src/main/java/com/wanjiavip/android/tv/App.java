/*
 * Starts the application: it stores itself in a static field and then installs the crash handler.
 */
package com.wanjiavip.android.tv;

import android.app.Application;

import crash.CrashUtils;

public class App extends Application {
    public static App instance;

    @Override
    public void onCreate() {
        super.onCreate();
        // instance stays null until this line runs.
        instance = this;
        CrashUtils.install(this);
    }
}
