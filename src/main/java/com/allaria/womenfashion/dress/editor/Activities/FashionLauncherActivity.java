/*
 * The app's start screen. onCreate stores the instance in a static field, so other classes can
 * read the purchase state through getInstance. The purchase flag is a TinyDB boolean under
 * PREF_PURCHASED, and it gates every ad step here. When the app is not bought, the start
 * interstitial is loaded at creation and shown when the start button is tapped; the mode selection
 * opens once the ad closes. makePurchase sets the flag after a successful payment. Back presses go
 * to the exit dialog from AdsId instead of closing the screen.
 */
package com.allaria.womenfashion.dress.editor.Activities;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.widget.PopupMenu;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.allaria.womenfashion.dress.editor.AdsProvider.AdsStaticClass;
import com.allaria.womenfashion.dress.editor.Dialogs.DialogPermissionDetail;
import com.allaria.womenfashion.dress.editor.Extras.AdsId;
import com.allaria.womenfashion.dress.editor.R;
import com.allaria.womenfashion.dress.editor.Utilities.DialogShowingAds;
import com.allaria.womenfashion.dress.editor.Utilities.TinyDB;
import com.allaria.womenfashion.dress.editor.Utilities.dialog_fragment_purchase;
import com.selvelix.fashion.suit.editor.firebaseads.AdmobDataClass;
import com.selvelix.fashion.suit.editor.firebaseads.AdsDataManager;
import com.selvelix.fashion.suit.editor.firebaseads.ApplovinDataClass;

import stubs.billing.BillingStandIn;

/**
 * The start screen: opens the mode selection, and holds the app's purchase state and the
 * rate, more apps, share, feedback and language actions.
 */
public class FashionLauncherActivity extends BaseActivity {

    public static final String PREF_PURCHASED = "key_purchased";

    /**
     * Holds the instance created most recently. It is null until the first onCreate, and it is
     * replaced each time this screen is created again.
     */
    private static FashionLauncherActivity fashionLauncherActivity;

    /**
     * Set to true when the start interstitial is shown from this screen; nothing in this class
     * reads it.
     */
    public boolean anyAdShowBeforeThisScreen = false;
    public boolean AMadShowBefore = false;

    private TinyDB tinydb;
    private AdsId adsId;

    public static FashionLauncherActivity getInstance() {
        return fashionLauncherActivity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigned before tinydb exists, so a caller that reaches getInstance this early gets
        // false from getPurchaseValueFromPref.
        fashionLauncherActivity = this;
        setContentView(R.layout.activity_fashion_launcher);
        tinydb = new TinyDB(this);
        adsId = new AdsId(this);

        // No ad slot is switched on until a remote configuration says otherwise.
        AdsDataManager.INSTANCE.setAdsDataModel(new AdmobDataClass());
        AdsDataManager.INSTANCE.setAdsApplovinDataModel(new ApplovinDataClass());

        // The ad body is initialised before the load, and both happen only for users who have not
        // bought the app and only when the start slot is on.
        if (!getPurchaseValueFromPref() && AdsDataManager.INSTANCE.getAdsDataModel().getStartInt_Status()) {
            AdsStaticClass.initializeAdBody(this);
            AdsStaticClass.loadInterstitialAd(AdsDataManager.INSTANCE.getAdsDataModel().getStartInt_ID());
        }

        findViewById(R.id.btn_fashion_start).setOnClickListener(v -> {
            // The ad is shown only when an interstitial has been loaded; otherwise the button goes
            // straight to the next screen.
            if (!getPurchaseValueFromPref() && AdsStaticClass.isInterstitialNotNull()) {
                new DialogShowingAds(this, 1000, () -> {
                    // The close listener is set before the ad is shown, so closing the ad opens
                    // the mode selection; without it the user would stay on this screen after the
                    // ad.
                    AdsStaticClass.setOnAdClosedListener(this::openModeSelection);
                    AdsStaticClass.showInterstitialAd(this);
                    anyAdShowBeforeThisScreen = true;
                }).show();
            } else {
                openModeSelection();
            }
        });

        findViewById(R.id.adsFreeicon).setOnClickListener(v -> new dialog_fragment_purchase(this).show());
        // Checked only in onCreate, so the icon stays visible after a purchase until this screen
        // is created again.
        if (getPurchaseValueFromPref()) {
            findViewById(R.id.adsFreeicon).setVisibility(View.INVISIBLE);
            ((View) findViewById(R.id.adsFreeicon).getParent()).setVisibility(View.INVISIBLE); // and its word
        }

        findViewById(R.id.iv_language).setOnClickListener(v -> {
            PopupMenu popupMenu = new PopupMenu(this, v);
            popupMenu.getMenuInflater().inflate(R.menu.language_menu, popupMenu.getMenu());
            popupMenu.setOnMenuItemClickListener(this::onLanguageSelected);
            popupMenu.show();
        });

        // Drawer entries are built in code and appear in the order they are added: rate, more
        // apps, share, feedback.
        LinearLayout drawer = findViewById(R.id.fancy_drawer);
        addAction(drawer, R.string.fashion_drawer_rate_it, v -> AdsId.rateUs());
        addAction(drawer, R.string.fashion_drawer_more_apps, v -> AdsId.moreApp());
        addAction(drawer, R.string.fashion_drawer_share_app, v -> AdsId.shareApp());
        addAction(drawer, R.string.fashion_drawer_feedback, v -> adsId.sendFeedBack());

        // The permission detail dialog is shown at every launch while the preference under
        // PREF_PERMISSION_DETAIL is false.
        if (!tinydb.getBoolean(AdsId.PREF_PERMISSION_DETAIL)) {
            new DialogPermissionDetail(this, tinydb, false).permissionDetail();
        }

        // Notifications are asked for here, apart from what each screen needs for its photos.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                && ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.POST_NOTIFICATIONS}, 0);
        }
    }

    /**
     * text is a string resource id. Each button is appended to the end of the drawer with its
     * default layout.
     */
    private void addAction(LinearLayout drawer, int text, View.OnClickListener listener) {
        Button button = new Button(this);
        button.setText(text);
        button.setOnClickListener(listener);
        drawer.addView(button);
    }

    private void openModeSelection() {
        startActivity(new Intent(this, FashionActivityModeSelection.class));
    }

    /**
     * Maps the chosen menu item to a language code. For example, the Hindi item gives "hi", and
     * Indonesian gives "in", the code java.util.Locale uses. Any other id, English included, falls
     * through to "en". Returning true marks the click as handled.
     */
    private boolean onLanguageSelected(MenuItem item) {
        int id = item.getItemId();
        String language;
        if (id == R.id.al_arabia) language = "ar";
        else if (id == R.id.bengali) language = "bn";
        else if (id == R.id.burmese) language = "my";
        else if (id == R.id.dutch) language = "nl";
        else if (id == R.id.french) language = "fr";
        else if (id == R.id.hindi) language = "hi";
        else if (id == R.id.indonesian) language = "in";
        else if (id == R.id.italian) language = "it";
        else if (id == R.id.japanese) language = "ja";
        else if (id == R.id.korean) language = "ko";
        else if (id == R.id.marathi) language = "mr";
        else if (id == R.id.nepali) language = "ne";
        else if (id == R.id.portoguese) language = "pt";
        else if (id == R.id.spanish) language = "es";
        else if (id == R.id.tamil) language = "ta";
        else if (id == R.id.turkish) language = "tr";
        else if (id == R.id.urdu) language = "ur";
        else language = "en";
        setLanguage(language);
        return true;
    }

    /** The purchase flag kept in preferences; false until bought. */
    public boolean getPurchaseValueFromPref() {
        // Gives false both before tinydb is set and when the stored flag is missing.
        return tinydb != null && tinydb.getBoolean(PREF_PURCHASED);
    }

    public void makePurchase() {
        // The callback reports whether payment went through. Only success writes the flag, and
        // from then on every getPurchaseValueFromPref check skips the ads.
        BillingStandIn.purchase(this, getString(R.string.PRODUCT_ID_INAPP), paid -> {
            if (paid) {
                tinydb.putBoolean(PREF_PURCHASED, true);
                Toast.makeText(this, R.string.in_app_item_purchased, Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(this, R.string.in_app_no_purchase, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // super is not called, so the back press never closes the screen here; leaving is up to
        // the exit dialog.
        adsId.loadExitDialog();
    }
}
