package com.allaria.womenfashion.dress.editor.Activities;

import android.content.Context;

import com.akexorcist.localizationactivity.core.LocalizationActivityDelegate;

import java.util.Locale;

import permission.auron.com.permissionhelper.PermissionHelperActivity;

/**
 * Every screen extends it: permission requests come from the permission helper's activity, and
 * the screen shows the app's chosen language.
 */
public class BaseActivity extends PermissionHelperActivity {

    private final LocalizationActivityDelegate localizationDelegate = new LocalizationActivityDelegate(this);

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(localizationDelegate.attachBaseContext(newBase));
    }

    @Override
    protected void onResume() {
        super.onResume();
        localizationDelegate.onResume();
    }

    public void setLanguage(String language) {
        localizationDelegate.setLanguage(new Locale(language));
    }
}
