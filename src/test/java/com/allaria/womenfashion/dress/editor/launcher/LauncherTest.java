/*
 * Exercises the launcher activity under Robolectric: the start button, in-app purchase through the
 * PaidBilling stub, the exit and permission detail dialogs, the language menu, the drawer's
 * outgoing intents, and the wait dialog shown before an ad. setUp starts the app flow and builds a
 * fresh launcher into the field every test uses. Tests that need what a later visit sees build
 * another launcher through AppFlow.launcher().
 */
package com.allaria.womenfashion.dress.editor.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.allaria.womenfashion.dress.editor.Activities.FashionActivityModeSelection;
import com.allaria.womenfashion.dress.editor.Activities.FashionLauncherActivity;
import com.allaria.womenfashion.dress.editor.AppFlow;
import com.allaria.womenfashion.dress.editor.Extras.AdsId;
import com.allaria.womenfashion.dress.editor.R;
import com.allaria.womenfashion.dress.editor.Utilities.DialogShowingAds;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Locale;

import stubs.billing.PaidBilling;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

    private FashionLauncherActivity launcher;

    @Before
    public void setUp() throws Exception {
        AppFlow.start();
        launcher = AppFlow.launcher();
    }

    @Test
    public void startOpensModeSelection() {
        launcher.findViewById(R.id.btn_fashion_start).performClick();
        Intent next = shadowOf(launcher).getNextStartedActivity();
        assertEquals(FashionActivityModeSelection.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void purchaseStaysUnpaid() {
        // With the billing stub left unpaid, a purchase stores no paid flag and toasts the
        // no-purchase text.
        launcher.makePurchase();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(launcher.getPurchaseValueFromPref());
        assertEquals(launcher.getString(R.string.in_app_no_purchase), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void paidPurchaseIsKeptAndHidesTheAdsFreeButton() {
        // PaidBilling holds static state, so paid mode is on only around the purchase and is
        // switched off in finally even if the purchase throws, keeping later tests unpaid.
        PaidBilling.set(true);
        try {
            launcher.makePurchase();
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            PaidBilling.set(false);
        }
        assertEquals(launcher.getString(R.string.in_app_item_purchased), ShadowToast.getTextOfLatestToast());
        // A new launcher reads the stored flag and hides the ads-free icon.
        FashionLauncherActivity next = AppFlow.launcher();
        assertTrue(next.getPurchaseValueFromPref());
        assertEquals(View.INVISIBLE, next.findViewById(R.id.adsFreeicon).getVisibility());
    }

    @Test
    public void backShowsExitDialogWhoseExitFinishes() {
        launcher.onBackPressed();
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertFalse(launcher.isFinishing());
        // The exit dialog's negative button is the one that finishes the launcher.
        dialog.getActionButton(DialogAction.NEGATIVE).performClick();
        assertTrue(launcher.isFinishing());
    }

    @Test
    public void permissionDetailStoresChoiceAndIsNotShownAgain() {
        // Right after setUp, the latest dialog is the permission detail one.
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ((CheckBox) dialog.findViewById(R.id.check_box_i_agree)).setChecked(true);
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(PreferenceManager.getDefaultSharedPreferences(launcher).getBoolean(AdsId.PREF_PERMISSION_DETAIL, false));

        // Once the choice is stored, a later launcher shows no new dialog, so the count of shown
        // dialogs stays the same.
        int shown = ShadowDialog.getShownDialogs().size();
        AppFlow.launcher();
        assertEquals(shown, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void languageMenuRecreatesLauncherInChosenLanguage() {
        launcher.findViewById(R.id.iv_language).performClick();
        // The popup's content is a ListView of menu items. The loop finds French by id rather than
        // by position and stops only on a match.
        ListView menu = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        int position = 0;
        while (((MenuItem) menu.getAdapter().getItem(position)).getItemId() != R.id.french) {
            position++;
        }
        menu.performItemClick(null, position, R.id.french);
        // Idling lets the recreation finish before the new instance is read.
        shadowOf(Looper.getMainLooper()).idle();

        FashionLauncherActivity recreated = FashionLauncherActivity.getInstance();
        assertNotSame(launcher, recreated);
        assertTrue(launcher.isDestroyed());
        assertEquals(Locale.FRENCH, recreated.getResources().getConfiguration().getLocales().get(0));
        // The start button's text now comes from the French resources.
        assertEquals("Commencer", ((Button) recreated.findViewById(R.id.btn_fashion_start)).getText().toString());
    }

    @Test
    public void rateMoreAppsShareAndFeedbackStartTheirIntents() {
        String pkg = launcher.getPackageName();

        Intent rate = clickDrawer(R.string.fashion_drawer_rate_it);
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        // Rate opens the store page for this package, which the id query carries.
        assertEquals("play.google.com", rate.getData().getHost());
        assertEquals(pkg, rate.getData().getQueryParameter("id"));

        Intent more = clickDrawer(R.string.fashion_drawer_more_apps);
        assertEquals(Intent.ACTION_VIEW, more.getAction());
        assertEquals("/store/apps/developer", more.getData().getPath());

        Intent share = chosen(clickDrawer(R.string.fashion_drawer_share_app));
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        String text = share.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text.startsWith(launcher.getString(R.string.fashion_share_with)));
        assertTrue(text.contains("editor: https://"));
        assertEquals(pkg, Uri.parse(text.substring(text.indexOf("https://"))).getQueryParameter("id"));

        Intent feedback = chosen(clickDrawer(R.string.fashion_drawer_feedback));
        assertEquals(Intent.ACTION_SENDTO, feedback.getAction());
        assertEquals("mailto", feedback.getData().getScheme());
    }

    @Test
    public void theWaitBeforeAnAdTellsAnOpenLauncherAndNotOneClosedMeanwhile() throws Exception {
        // A one-element array lets the lambda set a flag the test reads.
        boolean[] told = {false};
        DialogShowingAds wait = new DialogShowingAds(launcher, 10, () -> told[0] = true);
        wait.show();
        // Sleeps real time well past the 10 given to the dialog, then idles the main looper so
        // anything posted back has run.
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(wait.isShowing());
        assertTrue(told[0]);

        ActivityController<FashionLauncherActivity> closing = Robolectric.buildActivity(FashionLauncherActivity.class).setup();
        told[0] = false;
        new DialogShowingAds(closing.get(), 10, () -> told[0] = true).show();
        // This launcher is finished and destroyed before the wait ends, so the callback must not
        // run for it.
        closing.get().finish();
        closing.pause().stop().destroy();
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(told[0]);
    }

    /**
     * Clicks each drawer button whose text equals the string resource, then returns the next
     * started activity. Every drawer child must be a Button, or the cast fails.
     */
    private Intent clickDrawer(int text) {
        ViewGroup drawer = launcher.findViewById(R.id.fancy_drawer);
        for (int i = 0; i < drawer.getChildCount(); i++) {
            Button button = (Button) drawer.getChildAt(i);
            if (button.getText().toString().equals(launcher.getString(text))) {
                button.performClick();
            }
        }
        return shadowOf(launcher).getNextStartedActivity();
    }

    /**
     * Checks that the intent is a chooser and returns the intent it wraps.
     */
    private static Intent chosen(Intent chooser) {
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }
}
