/*
 * Creates every ContentProvider that the app's manifest declares, under Robolectric. First it
 * empties FileProvider's static cache of path strategies, so that a uri built in this run is
 * resolved against the current application. AppFlow.start calls this each time a test starts the
 * app.
 */
package com.allaria.womenfashion.dress.editor;

import android.content.ContentProvider;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;

import androidx.core.content.FileProvider;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.Map;

/** Robolectric does not create the manifest's ContentProviders at start: create each one, as Android would. */
public final class AppProviders {

    private AppProviders() {
    }

    @SuppressWarnings("unchecked")
    public static void start() throws Exception {
        // The field is private, so it is reached by reflection. getDeclaredField throws if
        // FileProvider has no field of this name.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
        PackageInfo info = RuntimeEnvironment.getApplication().getPackageManager().getPackageInfo(
                RuntimeEnvironment.getApplication().getPackageName(), PackageManager.GET_PROVIDERS | PackageManager.GET_META_DATA);
        for (ProviderInfo provider : info.providers) {
            Robolectric.buildContentProvider((Class<? extends ContentProvider>) Class.forName(provider.name)).create(provider);
        }
    }
}
