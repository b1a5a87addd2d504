// Stand-in for the localization library's activity side: an activity wraps its base context with
// the chosen language, and recreates itself when the language changes.
package com.akexorcist.localizationactivity.core;

import android.app.Activity;
import android.content.Context;

import java.util.Locale;

public class LocalizationActivityDelegate {
    private final Activity activity;
    private Locale attachedLanguage;

    public LocalizationActivityDelegate(Activity activity) {
        this.activity = activity;
    }

    /** Call from the activity's attachBaseContext and pass the result to super. */
    public Context attachBaseContext(Context newBase) {
        attachedLanguage = LanguageSetting.getLanguage(newBase);
        return LanguageSetting.wrap(newBase);
    }

    /** Call from onResume: recreates the activity when another screen changed the language. */
    public void onResume() {
        Locale language = LanguageSetting.getLanguage(activity);
        if (language != null && !language.equals(attachedLanguage)) {
            activity.recreate();
        }
    }

    /** Stores the language and recreates the activity in it; nothing happens if unchanged. */
    public void setLanguage(Locale locale) {
        if (locale.equals(LanguageSetting.getLanguage(activity))) {
            return;
        }
        LanguageSetting.setLanguage(activity, locale);
        activity.recreate();
    }

    /** The chosen language, or the activity's current locale when none is stored. */
    public Locale getLanguage() {
        Locale language = LanguageSetting.getLanguage(activity);
        return language != null ? language : activity.getResources().getConfiguration().locale;
    }
}
