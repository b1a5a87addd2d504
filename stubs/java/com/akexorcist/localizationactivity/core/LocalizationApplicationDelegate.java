// Stand-in for the localization library's application delegate: keeps the application's context
// and resources in the language chosen through LocalizationActivityDelegate.
package com.akexorcist.localizationactivity.core;

import android.content.Context;
import android.content.res.Resources;

import java.util.Locale;

public class LocalizationApplicationDelegate {

    /** Stores locale as the language unless one has been chosen already. */
    public void setDefaultLanguage(Context context, Locale locale) {
        if (LanguageSetting.getLanguage(context) == null) {
            LanguageSetting.setLanguage(context, locale);
        }
    }

    /** The application's base context, wrapped with a Configuration of the chosen language. */
    public Context attachBaseContext(Context context) {
        return LanguageSetting.wrap(context);
    }

    /** A system configuration change resets the locale; this puts the chosen one back. */
    public void onConfigurationChanged(Context context) {
        LanguageSetting.apply(context, context.getResources());
    }

    /**
     * Returns the same context, its resources set to the chosen language, so that callers
     * casting it to Application keep working.
     */
    public Context getApplicationContext(Context context) {
        LanguageSetting.apply(context, context.getResources());
        return context;
    }

    public Resources getResources(Context context, Resources resources) {
        return LanguageSetting.apply(context, resources);
    }
}
