package com.allaria.womenfashion.dress.editor;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.allaria.womenfashion.dress.editor.Activities.FashionActivityModeSelection;
import com.allaria.womenfashion.dress.editor.Activities.FashionLauncherActivity;
import com.allaria.womenfashion.dress.editor.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LauncherSmokeTest {

    @Before
    public void setUp() throws Exception {
        AppFlow.start();
    }

    @Test
    public void startOpensModeSelection() {
        FashionLauncherActivity launcher = AppFlow.launcher();
        launcher.findViewById(R.id.btn_fashion_start).performClick();
        Intent next = shadowOf(launcher).getNextStartedActivity();
        assertEquals(FashionActivityModeSelection.class.getName(), next.getComponent().getClassName());
    }
}
