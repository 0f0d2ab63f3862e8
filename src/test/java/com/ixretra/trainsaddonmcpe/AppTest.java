package com.ixretra.trainsaddonmcpe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;

import com.ixretra.trainsaddonmcpe.application.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences preferences =
            app.getSharedPreferences("Preferences", Context.MODE_PRIVATE);

    private void assertStarted(Class<?> activity, ContextWrapper context) {
        assertEquals(activity.getName(),
                shadowOf(context).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void startOpensLaunchActivityUntilTheFirstRunIsSaved() {
        assertTrue(app instanceof App);
        assertStarted(LaunchActivity.class, app);
        assertTrue(preferences.getBoolean("showAd", false));

        preferences.edit().putBoolean("firtstRun", true).putBoolean("showAd", false).apply();
        Locale locale = Locale.getDefault();
        app.onCreate();
        assertStarted(MainActivity.class, app);
        assertEquals(locale, Locale.getDefault());
        assertTrue(preferences.getBoolean("showAd", false));
    }
}
