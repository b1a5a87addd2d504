/*
 * Robolectric tests of the mode selection screen, opened fresh for each test by
 * ChooseFlow.modeSelection from the launcher's start button. Each test clicks views on the screen
 * and reads what it started through the activity shadow: the categories intent with its gender and
 * mode extras, the promo slider's link, the album, the purchase prompt, and a start with no
 * launcher instance. The slider test compares shown pixels with the files the content server
 * serves, through ChooseFlow.centre and ChooseFlow.served.
 */
package com.allaria.womenfashion.dress.editor.choose;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.allaria.womenfashion.dress.editor.Activities.FashionActivityModeSelection;
import com.allaria.womenfashion.dress.editor.Activities.FashionAlbumActivity;
import com.allaria.womenfashion.dress.editor.Activities.FashionCategoriesActivity;
import com.allaria.womenfashion.dress.editor.Activities.FashionLauncherActivity;
import com.allaria.womenfashion.dress.editor.AppFlow;
import com.allaria.womenfashion.dress.editor.Extras.AdsId;
import com.allaria.womenfashion.dress.editor.R;
import com.allaria.womenfashion.dress.editor.Utilities.dialog_fragment_purchase;
import com.denzcoskun.imageslider.ImageSlider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ModeSelectionTest {

    /**
     * Rebuilt before every test, so clicks in one test never carry into the next.
     */
    private FashionActivityModeSelection screen;

    @Before
    public void setUp() throws Exception {
        // Runs before modeSelection, which starts from AppFlow.launcher().
        AppFlow.start();
        screen = ChooseFlow.modeSelection();
    }

    @Test
    public void genderThenModeThenProceedOpensTheCategoriesWithBoth() {
        // The mode buttons stay hidden until a gender is chosen, so the clicks must go gender
        // first, then mode.
        assertEquals(View.GONE, screen.findViewById(R.id.container_mode).getVisibility());
        screen.findViewById(R.id.btn_female_selector).performClick();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.container_mode).getVisibility());
        screen.findViewById(R.id.btn_mode_fp).performClick();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.proceed_btn).getVisibility());
        screen.findViewById(R.id.proceed_btn).performClick();

        // ChooseFlow.next takes the recorded intent off the shadow's queue, so a second call would
        // not return the same one.
        Intent next = ChooseFlow.next(screen);
        assertEquals(FashionCategoriesActivity.class.getName(), next.getComponent().getClassName());
        // Female is 1 and the face placer mode is 1, the same mapping ChooseFlow.categoriesIntent
        // uses; the default -1 shows up if an extra is missing.
        assertEquals(1, next.getIntExtra(AdsId.categoryGenderSelectionKEY, -1));
        assertEquals(1, next.getIntExtra(AdsId.categoryModeSelectionKEY, -1));
    }

    @Test
    public void promoSliderShowsTheFourAdsAndATapOpensTheLinkOfTheOneShown() {
        ImageSlider slider = screen.findViewById(R.id.image_slider);
        // ChooseFlow.centre gives 0 until a view holds a bitmap, so this waits for four slides
        // with the first and last images loaded. A served image whose centre pixel is 0 would
        // never count as loaded.
        ChooseFlow.idleUntil(() -> slider.getChildCount() == 4
                && ChooseFlow.centre((ImageView) slider.getChildAt(3)) != 0 && ChooseFlow.centre((ImageView) slider.getChildAt(0)) != 0);
        for (int i = 0; i < 4; i++) {
            // Slide i shows promo_(i+1): child 0 holds promo_1.png and child 3 holds promo_4.png.
            int served = ChooseFlow.centre(ChooseFlow.served("promo/promo_" + (i + 1) + ".png"));
            assertEquals("ad " + i, served, ChooseFlow.centre((ImageView) slider.getChildAt(i)));
        }

        // Moves the main looper clock 3 s ahead so the slider can advance on its own. The loop
        // then finds the index of the first visible slide.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        int shown = 0;
        while (slider.getChildAt(shown).getVisibility() != View.VISIBLE) {
            shown++;
        }
        slider.performClick();
        Intent open = ChooseFlow.next(screen);
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        // The link follows the shown slide: if slide 1 is visible, the expected data is the server
        // base URL plus promo/offer_2.
        assertEquals(AppFlow.server.baseUrl() + "promo/offer_" + (shown + 1), open.getDataString());
    }

    @Test
    public void albumButtonOpensTheAlbum() {
        screen.findViewById(R.id.album_btn).performClick();
        assertEquals(FashionAlbumActivity.class.getName(), ChooseFlow.next(screen).getComponent().getClassName());
    }

    @Test
    public void crownOpensThePurchasePromptAndThePurchaseStaysUnpaid() {
        screen.findViewById(R.id.animation_view1).performClick();
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt instanceof dialog_fragment_purchase);
        assertTrue(prompt.isShowing());
        // Continue only closes the prompt. The second tap checks that the crown opens a new
        // prompt.
        prompt.findViewById(R.id.btnContinue).performClick();
        assertFalse(prompt.isShowing());

        screen.findViewById(R.id.animation_view1).performClick();
        Dialog again = ShadowDialog.getLatestDialog();
        again.findViewById(R.id.btnPurchase).performClick();
        // Lets work the purchase button posted to the main looper run before the toast and the
        // stored value are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(again.isShowing());
        assertEquals(screen.getString(R.string.in_app_no_purchase), ShadowToast.getTextOfLatestToast());
        // With no purchase, the stored flag stays false and the crown stays on screen.
        assertFalse(FashionLauncherActivity.getInstance().getPurchaseValueFromPref());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.animation_view1).getVisibility());
    }

    @Test
    public void aProcessRestoredStraightIntoTheScreenWithoutTheLauncherStillProceeds() {
        // Clears the launcher's static instance, as after the process is restored straight into
        // this screen. Proceed must still start the categories screen.
        ReflectionHelpers.setStaticField(FashionLauncherActivity.class, "fashionLauncherActivity", null);
        FashionActivityModeSelection restored = ChooseFlow.open(FashionActivityModeSelection.class, new Intent(screen, FashionActivityModeSelection.class));
        restored.findViewById(R.id.btn_male_selector).performClick();
        restored.findViewById(R.id.btn_mode_editor).performClick();
        restored.findViewById(R.id.proceed_btn).performClick();
        assertEquals(FashionCategoriesActivity.class.getName(), ChooseFlow.next(restored).getComponent().getClassName());
    }
}
