/*
 * Robolectric tests of the first-start flow. They drive App, LaunchActivity and LocaleUtils
 * together through the shared "Preferences" file and check three things: the saved flag and
 * language, the started activity, and the locale in both the resources and the JVM default.
 */
package com.ixretra.trainsaddonmcpe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;
import android.view.ViewGroup;
import android.widget.Button;

import com.ixretra.trainsaddonmcpe.application.App;
import com.ixretra.trainsaddonmcpe.utils.LocaleUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Reads the same preferences file that LaunchActivity and App use, so the tests can both seed
     * and inspect the saved values.
     */
    private final SharedPreferences preferences =
            app.getSharedPreferences("Preferences", Context.MODE_PRIVATE);

    /**
     * Takes the next started intent recorded on the context's shadow and compares its target
     * class, so each call consumes one recorded start.
     */
    private void assertStarted(Class<?> activity, ContextWrapper context) {
        assertEquals(activity.getName(),
                shadowOf(context).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Checks the locale in two places: the resource configuration used for lookups and the
     * process-wide default.
     */
    private void assertLocale(String language) {
        assertEquals(new Locale(language), app.getResources().getConfiguration().locale);
        assertEquals(new Locale(language), Locale.getDefault());
    }

    @Test
    public void startOpensLaunchActivityUntilTheFirstRunIsSaved() {
        // On a fresh start, the application class must start no activity itself and must have set
        // "showAd" to true.
        assertTrue(app instanceof App);
        assertNull(shadowOf(app).getNextStartedActivity());
        assertTrue(preferences.getBoolean("showAd", false));
        assertFalse(Robolectric.setupActivity(LaunchActivity.class).isFinishing());

        // Simulates a saved first run and also clears "showAd", so the next check shows that
        // App.onCreate sets it back.
        preferences.edit().putBoolean("firtstRun", true).putBoolean("showAd", false).apply();
        Locale locale = Locale.getDefault();
        // Runs App.onCreate again and expects it to leave the current default locale unchanged.
        app.onCreate();
        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals(locale, Locale.getDefault());
        assertTrue(preferences.getBoolean("showAd", false));
        LaunchActivity activity = Robolectric.setupActivity(LaunchActivity.class);
        assertStarted(MainActivity.class, activity);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void launchActivitySavesTheChoiceThatTheNextStartApplies() {
        LaunchActivity activity = Robolectric.setupActivity(LaunchActivity.class);
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The picker's LinearLayout is the only child of the content frame.
        ViewGroup buttons = (ViewGroup) content.getChildAt(0);
        // Button order follows SUPPORTED_LOCALES: index 0 is Russian and index 1 is English.
        assertEquals("русский", ((Button) buttons.getChildAt(0)).getText().toString());
        Button english = (Button) buttons.getChildAt(1);
        assertEquals("English", english.getText().toString());

        english.performClick();
        assertEquals(1, preferences.getInt("lang", -1));
        assertTrue(preferences.getBoolean("firtstRun", false));
        assertLocale("en");
        assertStarted(MainActivity.class, activity);
        assertTrue(activity.isFinishing());

        // Switches to index 0 by hand, then expects App.onCreate to reapply the saved index 1,
        // giving "en" again.
        LocaleUtils.setLocale(app, 0);
        app.onCreate();
        assertLocale("en");
    }

    @Test
    public void localeUtilsSetsSupportedLanguagesOnly() {
        // Without a language argument, initialize is expected to give "en" in this test
        // environment.
        LocaleUtils.initialize(app);
        assertLocale("en");
        LocaleUtils.initialize(app, "ru");
        assertLocale("ru");
        // Indexes 2 and -1 are rejected with false, and the current locale stays "ru".
        assertFalse(LocaleUtils.setLocale(app, 2));
        assertFalse(LocaleUtils.setLocale(app, -1));
        assertLocale("ru");
    }
}
