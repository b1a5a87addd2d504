// Stand-in for the localization library: the chosen language, kept in SharedPreferences, and the
// Configuration changes that put it on a context or its resources.
package com.akexorcist.localizationactivity.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

final class LanguageSetting {
    private static final String PREFERENCES = "localization_language";
    private static final String KEY_LANGUAGE = "language";

    private LanguageSetting() {
    }

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    /** The stored language, or null when none has been stored yet. */
    static Locale getLanguage(Context context) {
        String tag = preferences(context).getString(KEY_LANGUAGE, null);
        return tag == null ? null : Locale.forLanguageTag(tag);
    }

    static void setLanguage(Context context, Locale locale) {
        preferences(context).edit().putString(KEY_LANGUAGE, locale.toLanguageTag()).apply();
    }

    /** A context whose resources use the stored language; the same context when none is stored. */
    static Context wrap(Context base) {
        Locale locale = getLanguage(base);
        Configuration current = base.getResources().getConfiguration();
        if (locale == null || locale.equals(current.locale)) {
            return base;
        }
        Configuration config = new Configuration(current);
        config.setLocale(locale);
        return base.createConfigurationContext(config);
    }

    /** Puts the stored language on the given resources in place, when they use another one. */
    static Resources apply(Context context, Resources resources) {
        Locale locale = getLanguage(context);
        Configuration current = resources.getConfiguration();
        if (locale != null && !locale.equals(current.locale)) {
            Configuration config = new Configuration(current);
            config.setLocale(locale);
            resources.updateConfiguration(config, resources.getDisplayMetrics());
        }
        return resources;
    }
}
