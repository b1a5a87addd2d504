/*
 * Replaces both SoLoader.init overloads with a body that only switches SoLoader into test mode.
 * Native libraries are not loaded in either case.
 */
package com.allaria.womenfashion.dress.editor;

import android.content.Context;
import com.facebook.soloader.SoLoader;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** Fresco.initialize calls SoLoader.init, which NPEs under Robolectric (ApplicationInfo.nativeLibraryDir is null). */
@Implements(SoLoader.class)
public class ShadowSoLoader {
    @Implementation
    protected static void init(Context context, int flags) {
        SoLoader.setInTestMode();
    }

    /**
     * This overload has the same body, so whichever form of init the caller uses is covered.
     */
    @Implementation
    protected static void init(Context context, boolean nativeExopackage) {
        SoLoader.setInTestMode();
    }
}
