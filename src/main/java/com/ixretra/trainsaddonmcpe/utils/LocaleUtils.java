package com.ixretra.trainsaddonmcpe.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Locale;

public class LocaleUtils {
    static final String ENGLISH = "en";
    static final String RUSSIAN = "ru";

    @Retention(RetentionPolicy.SOURCE)
    public @interface LocaleDef {
        /**
         * Order fixes the stored index mapping: 0 is Russian, 1 is English. Reordering changes the
         * language of saved selections.
         */
        String[] SUPPORTED_LOCALES = {RUSSIAN, ENGLISH};
    }

    /**
     * Set the app locale to English
     *
     * @param context context of the activity
     */
    public static void initialize(Context context) {
        setLocale(context, ENGLISH);
    }

    public static void initialize(Context context, @LocaleDef String language) {
        setLocale(context, language);
    }

    /**
     * Set the locale to a desired value (updates Locale settings, but will not recreate activity)
     *
     * @param context context of the activity
     * @param locale  a locale (e.g. {@link LocaleUtils#ENGLISH LocaleUtils.English})
     * @return true if the locale was successfully changed
     */
    private static boolean setLocale(Context context, @LocaleDef String locale) {
        return updateResources(context, locale);
    }

    public static boolean setLocale(Context context, int index) {
        // Indexes outside SUPPORTED_LOCALES, including the default -1 from App, leave the locale
        // unchanged and return false.
        if (index < 0 || index >= LocaleDef.SUPPORTED_LOCALES.length) return false;
        return updateResources(context, LocaleDef.SUPPORTED_LOCALES[index]);
    }

    /**
     * Helper method to update the global locale settings (will not recreate activity)
     *
     * @param context       context of the activity
     * @param languageLocal a locale (e.g. {@link LocaleUtils#ENGLISH LocaleUtils.English})
     * @return true if the locale was successfully updated
     */
    private static boolean updateResources(Context context, String languageLocal) {
        Locale locale = new Locale(languageLocal);
        // Sets the JVM-wide default as well, so Locale-dependent formatting follows the chosen
        // language, not only resource lookup.
        Locale.setDefault(locale);
        Resources res = context.getResources();
        Configuration config = res.getConfiguration();
        config.locale = locale;
        // Changes the shared Resources in place; activities already shown keep their old text
        // until recreated.
        res.updateConfiguration(config, res.getDisplayMetrics());
        // Always true once reached; only the index overload can report failure.
        return true;
    }
}
