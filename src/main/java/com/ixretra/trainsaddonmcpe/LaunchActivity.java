/*
 * Shows a language picker on the first start and skips it afterwards. The "firtstRun" flag in the
 * "Preferences" file decides the path: when it is set, MainActivity opens at once; otherwise one
 * button per supported locale is built, and a tap applies that locale, saves its index as "lang",
 * sets the flag and moves on to MainActivity.
 */
package com.ixretra.trainsaddonmcpe;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;

import com.ixretra.trainsaddonmcpe.utils.LocaleUtils;

import java.util.Locale;

public class LaunchActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SharedPreferences sharedPreferences = getSharedPreferences("Preferences", MODE_PRIVATE);
        // The key must match the one written in choose, spelling included, or every start shows
        // the picker again.
        if (sharedPreferences.getBoolean("firtstRun", false)) {
            Intent i = new Intent(this, MainActivity.class);
            startActivity(i);
            finish();
        } else {
            LinearLayout layout = new LinearLayout(this);
            layout.setOrientation(LinearLayout.VERTICAL);
            String[] locales = LocaleUtils.LocaleDef.SUPPORTED_LOCALES;
            for (int i = 0; i < locales.length; i++) {
                // A final copy of the loop index lets the click lambda capture this button's
                // position in SUPPORTED_LOCALES.
                final int index = i;
                Locale locale = new Locale(locales[i]);
                Button button = new Button(this);
                // Each language is named in itself, so "ru" shows "русский", not its English name.
                button.setText(locale.getDisplayLanguage(locale));
                button.setOnClickListener(v -> choose(index));
                layout.addView(button);
            }
            setContentView(layout);
        }
    }

    private void choose(int index) {
        LocaleUtils.setLocale(this, index);
        getSharedPreferences("Preferences", MODE_PRIVATE).edit()
                .putInt("lang", index).putBoolean("firtstRun", true).apply();
        startActivity(new Intent(this, MainActivity.class));
        // Finishing removes the picker from the back stack, so Back does not return to it.
        finish();
    }
}
