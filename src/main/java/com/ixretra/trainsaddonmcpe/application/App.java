package com.ixretra.trainsaddonmcpe.application;

import android.app.Application;
import android.content.SharedPreferences;

import com.ixretra.trainsaddonmcpe.utils.LocaleUtils;

public class App extends Application {
    SharedPreferences sharedPreferences;

    @Override
    public void onCreate() {
        super.onCreate();
        sharedPreferences = getApplicationContext().getSharedPreferences("Preferences", MODE_PRIVATE);

        // This overwrites "showAd" with true on every process start.
        sharedPreferences.edit().putBoolean("showAd", true).apply();
        // The key is read as spelled "firtstRun", and this class never writes it, so its default
        // false applies no saved language.
        if (sharedPreferences.getBoolean("firtstRun", false)) {
            LocaleUtils.setLocale(this, sharedPreferences.getInt("lang", -1));
        }
    }

}
