package com.ixretra.trainsaddonmcpe.application;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;

import com.ixretra.trainsaddonmcpe.LaunchActivity;
import com.ixretra.trainsaddonmcpe.MainActivity;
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
        // false sends startup to LaunchActivity.
        if (sharedPreferences.getBoolean("firtstRun", false)) {
            LocaleUtils.setLocale(this, sharedPreferences.getInt("lang", -1));
            Intent i = new Intent(this, MainActivity.class);
            // Starting an activity from the Application context, outside any task, requires
            // FLAG_ACTIVITY_NEW_TASK.
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(i);
        } else {
            Intent i = new Intent(this, LaunchActivity.class);
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(i);
        }
    }

}
