/*
 * Drives a two-step choice screen. A gender button reveals the mode buttons, a mode button reveals
 * the proceed button, and proceed opens FashionCategoriesActivity with both choices as extras,
 * sometimes after an interstitial ad. Meanwhile onCreate fetches ad items through Retrofit; when
 * at least four arrive, it shows the first four in an image slider whose taps open the matching
 * links. The choices live in mode_selection and gender_selection, which the click listeners read
 * at click time. A back press may first show an interstitial and then re-enter onBackPressed once
 * the ad closes, and several steps log Firebase Analytics events.
 */
package com.allaria.womenfashion.dress.editor.Activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;

import com.allaria.womenfashion.dress.editor.AdsProvider.AdsStaticClass;
import com.allaria.womenfashion.dress.editor.AdsProvider.AdsStaticClassBackPress;
import com.allaria.womenfashion.dress.editor.Extras.AdsId;
import com.allaria.womenfashion.dress.editor.Extras.Constant;
import com.allaria.womenfashion.dress.editor.R;
import com.allaria.womenfashion.dress.editor.Utilities.BaseApplication;
import com.allaria.womenfashion.dress.editor.Utilities.dialog_fragment_purchase;
import com.allaria.womenfashion.dress.editor.firebaseads.AdItem;
import com.allaria.womenfashion.dress.editor.firebaseads.ApiService;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.denzcoskun.imageslider.ImageSlider;
import com.denzcoskun.imageslider.constants.ScaleTypes;
import com.denzcoskun.imageslider.interfaces.ItemClickListener;
import com.denzcoskun.imageslider.models.SlideModel;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.List;

import mehdi.sakout.fancybuttons.FancyButton;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class FashionActivityModeSelection extends BaseActivity implements MaxAdListener {

    private LinearLayout modeContainer;
    private FancyButton genderMale;
    private FancyButton genderFemale;
    private FancyButton modeEditor;
    private FancyButton modeFaceplacer;
    private FancyButton proceedConfiguration;
    /**
     * Chosen mode: -1 until a mode button is clicked, then 0 for editor or 1 for faceplacer,
     * passed unchanged to the next screen.
     */
    private int mode_selection = -1;
    /**
     * Chosen gender: -1 until a gender button is clicked, then 0 for male or 1 for female. The
     * analytics branches treat every value other than 0, including -1, as the women case.
     */
    private int gender_selection = -1;
    /**
     * Copied from gender_selection each time startActivityOnCLick runs, so it holds the gender of
     * the most recent continue.
     */
    public int GMode = 0;
    /**
     * Set to the newest instance in onCreate, so getInstance returns null until then and the last
     * created activity afterwards.
     */
    private static FashionActivityModeSelection fashionActivityModeSelection;
    /**
     * Interstitial used by both proceed and back; each path shows it only when it is non-null and
     * isReady() is true.
     */
    public MaxInterstitialAd mInterstitialAdApplovin;
    private FirebaseAnalytics mFirebaseAnalytics;
    AppCompatImageView animation_view;
    public ImageSlider imageSlider;
    public Button mAlbum;
    private String TAG = "fb_ad";

    public static FashionActivityModeSelection getInstance() {
        return fashionActivityModeSelection;
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * Filled in step by the ad request, so index i of imagArr and urlArr describe the same ad,
     * which the slider tap handler relies on.
     */
    ArrayList<String> imagArr = new ArrayList<>();
    ArrayList<String> urlArr = new ArrayList<>();
    ArrayList<SlideModel> slideModels = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fashion_mode_selection);

        int flags = getApplicationInfo().flags;

        // The result is discarded here; the same call below decides whether the purchase prompt is
        // hidden.
        if (FashionLauncherActivity.getInstance() != null) {
            FashionLauncherActivity.getInstance().getPurchaseValueFromPref();
        }

        imageSlider = findViewById(R.id.image_slider);

        // The request runs asynchronously, so the rest of onCreate runs and the buttons work
        // before, or without, any ads arriving.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Constant.parentUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        ApiService apiService = retrofit.create(ApiService.class);
        Call<List<AdItem>> call = apiService.getAds();

        // Make the request asynchronously
        call.enqueue(new Callback<List<AdItem>>() {
            @Override
            public void onResponse(Call<List<AdItem>> call, Response<List<AdItem>> response) {
                // Only a successful response adds items; on an error response the lists stay as
                // they were and the size check below ends the callback.
                if (response.isSuccessful()) {
                    // Parse the response data
                    List<AdItem> adItems = response.body();
                    for (AdItem adItem : adItems) {
                        String img = adItem.getAd();
                        String url = adItem.getLink();
                        imagArr.add(img);
                        urlArr.add(url);
                    }
                }
                // The slider shows exactly four ads
                if (imagArr.size() < 4) {
                    return;
                }
                // Example: six items arrive, so imagArr holds six and only indices 0 to 3 become
                // slides; the remaining two are ignored.
                slideModels.add(new SlideModel(imagArr.get(0), ScaleTypes.FIT));
                slideModels.add(new SlideModel(imagArr.get(1), ScaleTypes.FIT));
                slideModels.add(new SlideModel(imagArr.get(2), ScaleTypes.FIT));
                slideModels.add(new SlideModel(imagArr.get(3), ScaleTypes.FIT));

                imageSlider.setImageList(slideModels, ScaleTypes.FIT);
                // Slide position i opens urlArr.get(i) with an ACTION_VIEW intent; a position
                // outside 0 to 3 does nothing.
                imageSlider.setItemClickListener(new ItemClickListener() {
                    @Override
                    public void onItemSelected(int i) {
                        if(i == 0){
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(urlArr.get(0)));
                            startActivity(intent);
                        }else if(i == 1){
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(urlArr.get(1)));
                            startActivity(intent);
                        }else if (i == 2){
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(urlArr.get(2)));
                            startActivity(intent);
                        }
                        else if (i == 3){
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(urlArr.get(3)));
                            startActivity(intent);
                        }
                    }
                });
            }

            @Override
            public void onFailure(Call<List<AdItem>> call, Throwable t) {
            }
        });

        fashionActivityModeSelection = this;
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        proceedConfiguration = findViewById(R.id.proceed_btn);
        modeContainer = findViewById(R.id.container_mode);
        genderMale = findViewById(R.id.btn_male_selector);
        mAlbum = findViewById(R.id.album_btn);
        // All four choice buttons start at half alpha. Clicking one sets it to full and dims its
        // partner, so each pair shows a single highlighted choice.
        genderMale.setAlpha(0.5f);
        // The listener reads genderFemale when clicked, not now, so it works even though that
        // field is assigned further down. Any reordering must still finish every findViewById
        // before a click can arrive.
        genderMale.setOnClickListener(v -> {

            // Master alpha on
            genderMale.setAlpha(1.0f);
            // Other alphas off.
            genderFemale.setAlpha(0.5f);
            gender_selection = 0;

            // The mode container animates in only while it is gone; later gender changes just
            // update the selection and the alphas.
            if (modeContainer.getVisibility() == View.GONE) {
                slideUp(modeContainer);
            }
        });
        animation_view = findViewById(R.id.animation_view1);
        animation_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog_fragment_purchase dialog_fragment= new dialog_fragment_purchase(FashionActivityModeSelection.this);
                dialog_fragment.show();

            }
        });
        mAlbum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(FashionActivityModeSelection.this, FashionAlbumActivity.class);
                startActivity(intent);
            }
        });
        // With a stored purchase, both the purchase animation and its parent view are hidden; with
        // no launcher instance the prompt stays visible.
        if (FashionLauncherActivity.getInstance() != null) {
            if (FashionLauncherActivity.getInstance().getPurchaseValueFromPref()) {
                animation_view.setVisibility(View.INVISIBLE);
                ((View) animation_view.getParent()).setVisibility(View.INVISIBLE); // and its word
            }
        }


        genderFemale = findViewById(R.id.btn_female_selector);
        genderFemale.setAlpha(0.5f);
        genderFemale.setOnClickListener(view -> {

            genderMale.setAlpha(0.5f);
            genderFemale.setAlpha(1.0f);
            gender_selection = 1;

            if (modeContainer.getVisibility() == View.GONE) {
                slideUp(modeContainer);
            }
        });

        modeEditor = findViewById(R.id.btn_mode_editor);
        modeEditor.setAlpha(0.5f);
        // Selects editor mode. Proceed appears only after a mode is picked, and mode buttons only
        // after a gender is picked, so proceed normally fires with both values set.
        modeEditor.setOnClickListener(view -> {

            modeEditor.setAlpha(1.0f);
            modeFaceplacer.setAlpha(0.5f);
            mode_selection = 0;

            if (proceedConfiguration.getVisibility() == View.GONE) {
                slideUp(proceedConfiguration);
            }
            // The logged item id depends on the gender at click time; changing gender after
            // picking a mode does not log again.
            if (gender_selection == 0) {
                Bundle bundlem = new Bundle();
                bundlem.putString(FirebaseAnalytics.Param.ITEM_ID, "Men MS BTN PE");
                bundlem.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, "Method");
                bundlem.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "onClick");
                BaseApplication.mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundlem);
            } else {
                Bundle bundlem = new Bundle();
                bundlem.putString(FirebaseAnalytics.Param.ITEM_ID, "Women MS BTN PE");
                bundlem.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, "Method");
                bundlem.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "onClick");
                BaseApplication.mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundlem);
            }
        });

        modeFaceplacer = findViewById(R.id.btn_mode_fp);
        modeFaceplacer.setAlpha(0.5f);
        // Mirrors the editor button with mode_selection set to 1 and FP item ids.
        modeFaceplacer.setOnClickListener(view -> {
            modeFaceplacer.setAlpha(1.0f);
            modeEditor.setAlpha(0.5f);
            mode_selection = 1;

            if (proceedConfiguration.getVisibility() == View.GONE) {
                slideUp(proceedConfiguration);
            }
            if (gender_selection == 0) {
                Bundle bundlem = new Bundle();
                bundlem.putString(FirebaseAnalytics.Param.ITEM_ID, "Men MS BTN FP");
                bundlem.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, "Method");
                bundlem.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "onClick");
                BaseApplication.mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundlem);
            } else {
                Bundle bundlem = new Bundle();
                bundlem.putString(FirebaseAnalytics.Param.ITEM_ID, "Women MS BTN FP");
                bundlem.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, "Method");
                bundlem.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "onClick");
                BaseApplication.mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundlem);
            }

        });

        proceedConfiguration.setFontIconSize(30);
        proceedConfiguration.setIconPadding(50, 0, 0, 0);
        proceedConfiguration.setOnClickListener(view -> {
            try {
                // Ads are considered only when the launcher reports an earlier ad; otherwise, or
                // with no launcher instance, navigation happens at once.
                if (FashionLauncherActivity.getInstance() != null && FashionLauncherActivity.getInstance().anyAdShowBeforeThisScreen) {
                    // Order of preference: the shared interstitial in AdsStaticClass, then
                    // mInterstitialAdApplovin if ready, then plain navigation. In both ad cases
                    // navigation waits for the ad's close callback.
                    if (AdsStaticClass.isInterstitialNotNull()) {
                        AdsStaticClass.showInterstitialAd(FashionActivityModeSelection.this);
                        AdsStaticClass.setOnAdClosedListener(() -> startActivityOnCLick(mode_selection, gender_selection));
                    } else {
                        if (mInterstitialAdApplovin != null && mInterstitialAdApplovin.isReady()) {
                            mInterstitialAdApplovin.showAd();
                            mInterstitialAdApplovin.setListener(new MaxAdListener() {
                                @Override
                                public void onAdLoaded(MaxAd ad) {

                                }

                                @Override
                                public void onAdDisplayed(MaxAd ad) {

                                }

                                @Override
                                public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                                    // Navigation also runs when the ad cannot be displayed, so a
                                    // failed ad does not strand the user here.
                                    startActivityOnCLick(mode_selection, gender_selection);
                                }

                                @Override
                                public void onAdHidden(MaxAd ad) {
                                    startActivityOnCLick(mode_selection, gender_selection);
                                }

                                @Override
                                public void onAdClicked(MaxAd ad) {

                                }

                                @Override
                                public void onAdLoadFailed(String adUnitId, MaxError error) {

                                }
                            });
                        } else {
                            startActivityOnCLick(mode_selection, gender_selection);
                        }
                    }
                } else {
                    startActivityOnCLick(mode_selection, gender_selection);
                }
                // This event is logged on every path that does not throw, whether or not an ad was
                // shown.
                Bundle bundle = new Bundle();
                bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "ShowOnProceed");
                bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, "Method");
                bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "InterstitialAM");
                BaseApplication.mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
            } catch (NullPointerException e) {
                e.getMessage();
                Toast.makeText(FashionActivityModeSelection.this, getResources().getString(R.string.fashion_error_unknown), Toast.LENGTH_SHORT).show();
                finish();
            } catch (Exception e) {
                e.getMessage();
                Toast.makeText(FashionActivityModeSelection.this, getResources().getString(R.string.fashion_error_unknown), Toast.LENGTH_SHORT).show();
                finish();
            }
        });
        // The on-screen back arrow goes through the same ad-aware onBackPressed as the system back
        // key.
        ImageView ivBackPress = findViewById(R.id.iv_backpress);
        ivBackPress.setOnClickListener(view -> onBackPressed());


        // Cleared on every creation of this screen, so the flag only reflects ads shown after this
        // point.
        if (FashionLauncherActivity.getInstance() != null) {
            FashionLauncherActivity.getInstance().AMadShowBefore = false;
        }


    }

    /**
     * Logs which mode was chosen and opens FashionCategoriesActivity with both selections as
     * extras; it is called directly or from an ad-close callback. Any mode other than 0 is logged
     * as FacePlacer.
     */
    public void startActivityOnCLick(int ModeSelection, int GenderSelection) {


        // gender: 0 - male 1 - female

        // mode_selection: 0 - editor 1 - faceplacer

        GMode = gender_selection;

        if (ModeSelection == 0) {
            Bundle bundleM = new Bundle();
            bundleM.putString("EditorMode", "Editor");
            mFirebaseAnalytics.logEvent("Editor_Mode", bundleM);
        } else {
            Bundle bundleW = new Bundle();
            bundleW.putString("FacePlacerMode", "FacePlacer_Mode");
            mFirebaseAnalytics.logEvent("FacePlacer_Mode", bundleW);
        }
        Intent categoriesActivityIntent = new Intent(FashionActivityModeSelection.this, FashionCategoriesActivity.class);
        categoriesActivityIntent.putExtra(AdsId.categoryModeSelectionKEY, ModeSelection);
        categoriesActivityIntent.putExtra(AdsId.categoryGenderSelectionKEY, GenderSelection);
        startActivity(categoriesActivityIntent);

    }


    /**
     * Visibility is set before the animation starts so the view is drawn while it slides in;
     * slide_up is loaded again on each call.
     */
    public void slideUp(View view) {
        view.setVisibility(View.VISIBLE);
        Animation animate = AnimationUtils.loadAnimation(this, R.anim.slide_up);
        view.startAnimation(animate);
    }


    /**
     * Back handling that may show an ad first. After the ad closes, the method calls itself and
     * re-checks the same conditions, and only the final branch, with no ad available, actually
     * leaves. Example: the ad is ready, back shows it, and on hidden the event is logged and
     * onBackPressed runs again; if no ad is ready then, it falls through to the branches below.
     */
    @Override
    public void onBackPressed() {


        if (mInterstitialAdApplovin != null && mInterstitialAdApplovin.isReady()) {
            mInterstitialAdApplovin.showAd();
            mInterstitialAdApplovin.setListener(new MaxAdListener() {
                @Override
                public void onAdLoaded(MaxAd ad) {

                }

                @Override
                public void onAdDisplayed(MaxAd ad) {

                }

                @Override
                public void onAdDisplayFailed(MaxAd ad, MaxError error) {

                }

                @Override
                public void onAdHidden(MaxAd ad) {
                    Bundle bundle = new Bundle();
                    bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "ShowOnBackToHome");
                    bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, "Method");
                    bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "InterstitialAM");
                    BaseApplication.mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);

                    onBackPressed();
                }

                @Override
                public void onAdClicked(MaxAd ad) {

                }

                @Override
                public void onAdLoadFailed(String adUnitId, MaxError error) {

                }
            });
        } else {
            // When mInterstitialAdApplovin is not ready, the back-press interstitial in
            // AdsStaticClassBackPress is tried, with the same log-then-re-enter pattern on close.
            if (AdsStaticClassBackPress.isInterstitialNotNull()) {
                AdsStaticClassBackPress.showInterstitialAd(this);
                AdsStaticClassBackPress.setOnAdClosedListener(() -> {
                    Bundle bundle = new Bundle();
                    bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "ShowOnBackToHome");
                    bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, "Method");
                    bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "InterstitialAM");
                    BaseApplication.mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
                    onBackPressed();
                });
            } else {
                // Really leaving this screen clears both launcher ad flags first.
                if (FashionLauncherActivity.getInstance() != null) {
                    FashionLauncherActivity.getInstance().anyAdShowBeforeThisScreen = false;
                    FashionLauncherActivity.getInstance().AMadShowBefore = false;
                }
                super.onBackPressed();
            }
        }
    }


    /**
     * The activity's own MaxAdListener callbacks are all empty; the proceed and back flows
     * register anonymous listeners instead.
     */
    @Override
    public void onAdLoaded(MaxAd ad) {

    }

    @Override
    public void onAdDisplayed(MaxAd ad) {

    }

    @Override
    public void onAdHidden(MaxAd ad) {

    }

    @Override
    public void onAdClicked(MaxAd ad) {

    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {

    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {

    }
}
