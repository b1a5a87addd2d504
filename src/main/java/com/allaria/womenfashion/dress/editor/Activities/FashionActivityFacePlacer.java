/*
 * Lets the user place one or two of their own photos over a background image, erase parts of them,
 * adjust brightness, contrast and saturation, and save or share the composed picture. Camera and
 * picker photos pass through the cropper. onActivityResult puts each one on canvasImageV_1 or
 * canvasImageV_2 and keeps it in maleBitmap or femaleBitmap as the source for later edits. The
 * eraser fragment returns its output through onDataSent. Saving and sharing snapshot saveLayout,
 * trim the snapshot with getCropedView and write a PNG. Flags set by dialogs and results, such as
 * checkGender, checkwhich and the static USER_IMAGES, decide which view a later image reaches.
 */
package com.allaria.womenfashion.dress.editor.Activities;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ImageSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.allaria.womenfashion.dress.editor.AdsProvider.AdsStaticClass;
import com.allaria.womenfashion.dress.editor.CollageView.MultiTouchListnerFacePlacer;
import com.allaria.womenfashion.dress.editor.EraseImage.EraserUtills.FragmentCallBack;
import com.allaria.womenfashion.dress.editor.EraseImage.eraser;
import com.allaria.womenfashion.dress.editor.Extras.AdsId;
import com.allaria.womenfashion.dress.editor.Interfaces.CallBackSentViewId;
import com.allaria.womenfashion.dress.editor.R;
import com.allaria.womenfashion.dress.editor.Utilities.BaseApplication;
import com.allaria.womenfashion.dress.editor.Utilities.BitmapUtils;
import com.allaria.womenfashion.dress.editor.Utilities.TinyDB;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.facebook.ads.AdView;
import com.github.javiersantos.materialstyleddialogs.MaterialStyledDialog;
import com.github.javiersantos.materialstyleddialogs.enums.Style;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;
import com.selvelix.fashion.suit.editor.firebaseads.AdsDataManager;
import com.zomato.photofilters.imageprocessors.Filter;
import com.zomato.photofilters.imageprocessors.subfilters.BrightnessSubFilter;
import com.zomato.photofilters.imageprocessors.subfilters.ContrastSubFilter;
import com.zomato.photofilters.imageprocessors.subfilters.SaturationSubFilter;

import java.io.File;
import java.io.IOException;

import permission.auron.com.permissionhelper.PermissionResult;

/**
 * Implements the eraser's FragmentCallBack, the touch listener's CallBackSentViewId, the AppLovin
 * interstitial and banner listeners and the slider listener. Erased bitmaps, touched view ids, ad
 * events and slider moves therefore all arrive at this one activity.
 */
public class FashionActivityFacePlacer extends BaseActivity implements FragmentCallBack, CallBackSentViewId, MaxAdListener, SeekBar.OnSeekBarChangeListener, MaxAdViewAdListener {
    public static final String TAG = "FacePlacer";
    /**
     * Set in onCreate and returned by getInstance, so it points at the most recently created
     * instance of this screen. onEditCompleted also uses it as the context for its toast.
     */
    public static FashionActivityFacePlacer fashionFpActivity;
    /**
     * The two movable photo views. canvasImageV_1 holds the single photo or the "Male" one.
     * canvasImageV_2 holds the "Female" one and is made visible only in category 4. Because they
     * are static, they refer to the views of the latest created instance.
     */
    private static ImageView canvasImageV_1, canvasImageV_2;
    /**
     * Bitmap handed to the eraser fragment when it opens. Outside categories 3 and 4 it also keeps
     * the last erased result, which the slider handlers prefer over maleBitmap while checkImage is
     * still 0. A new crop result clears it.
     */
    public static Bitmap bitmapPasstoFragment;
    private FrameLayout dressImageLayout;


    /**
     * Request code for the image picker. It has the same value as SELECT_FILE, which is how
     * onActivityResult recognises picker results in its SELECT_FILE branch.
     */
    private static final int REQUEST_CODE_GALLERY = 1;


    /**
     * Last cropped or erased bitmap shown on canvasImageV_2. The slider handlers filter a copy of
     * it, so moving a slider never builds on an image that is already filtered.
     */
    private Bitmap femaleBitmap;
    /**
     * Last cropped or erased bitmap shown on canvasImageV_1. Outside category 4 it is also the
     * bitmap sent to the eraser.
     */
    private Bitmap maleBitmap;

    /**
     * Request codes compared in onActivityResult: REQUEST_CAMERA for the capture started by
     * cameraIntent, SELECT_FILE for the picker started by openGallery.
     */
    private int REQUEST_CAMERA = 0, SELECT_FILE = 1;


    /**
     * Container captured as the composed picture by share and savingImage. onDataSent also asks
     * its parent to bring a photo view to the front.
     */
    private static RelativeLayout saveLayout;
    /**
     * Id of the photo view last reported by the touch listener through onViewIdSent.
     */
    private static int lastTouchImageViewId;


    private Button deviegallery, appGallery;
    private Button saveButton;




    /**
     * Both buttons are hidden in onCreate and shown by onViewIdSent once any photo view reports a
     * touch. fab_eraser also hides itself while the eraser opens.
     */
    public FloatingActionButton fab_eraser, fab_changer;


    private com.google.android.gms.ads.AdView gadView;


    /**
     * Result of checkInternet, taken once in onCreate and not refreshed when connectivity changes.
     */
    public boolean isConnectionAvailable;

    /**
     * Counter used only in category 3. Each picker result, and each onCaptureImageResult, steps it
     * from 0 to 1 and then alternates 2, 1, 2 and so on. onDataSent sends the erased bitmap to
     * canvasImageV_1 on 1 and to canvasImageV_2 on 2. Being static, it keeps its value across
     * instances in the same process.
     */
    private static int USER_IMAGES;


    public  RelativeLayout adsLayout;
    public  AdView adView;
    public  MaxInterstitialAd mInterstitialAdApplovin;
    /**
     * Snapshot of the composed layout. share and savingImage build it on demand, then recycle and
     * clear it, so each save or share captures the layout as it is at that moment.
     */
    private Bitmap mergeBitmap;
    /**
     * Category index from the launching intent. A value of 3 turns on the USER_IMAGES alternation,
     * and 4 the two-photo mode with the second view and the Male/Female dialogs. Any other value,
     * including the default 0, is the single-photo mode.
     */
    public  int categoryPosition;

    public  TinyDB tinydb;
    /**
     * True once the guide's checkbox is ticked. It is read from TinyDB in onCreate, and when false
     * the guide dialog is shown again.
     */
    public  boolean isUserCheckedGuide;
    /**
     * Set by getCropedView to the centering offset of the fitted image inside
     * saveDiscardImageView, and kept as fields after each call.
     */
    public  float start_xX, start_yY;
    /**
     * Also set by getCropedView: the fitted image size, and the measured size of
     * saveDiscardImageView it was fitted into.
     */
    public  float img_widthH, img_hightT, max_widthH, max_heightT;

    /**
     * Stacking state toggled by fab_changer. The two flags always hold opposite values.
     */
    public boolean isDressLayoutToFront = true;
    public boolean isImageLayoutToFront = false;

    /**
     * Shows the background image from AdsId.getBitmap(). Its size and position define the
     * rectangle that getCropedView cuts from a snapshot.
     */
    private static ImageView saveDiscardImageView;
    private MaxAdView applovinBanner;

    private Button btnShare,btnAdjust;


    @Override
    protected void onStart() {
        // When the ads data model turns app-open ads off, destroyAD is called on a new
        // BaseApplication object before the normal start.
        if (!AdsDataManager.INSTANCE.getAdsDataModel().getAppOpenAd_Status()) {
            BaseApplication baseApplication = new BaseApplication();
            baseApplication.destroyAD();
        }
        super.onStart();
    }

        /**
         * Adjust panel. btnAdjust shows bottomLayoutAdjust. Inside it, layoutadjustBtn holds the
         * three tool buttons and seekbars holds the slider rows, and the click handlers show one
         * or the other.
         */
        RelativeLayout bottomLayoutAdjust;
        /**
         * Full-size picked image, set in onSelectFromGalleryResult before cropping.
         * onEditCompleted replaces it with a filtered copy that uses all three stored slider
         * values.
         */
        private Bitmap mergeAdjustBitmap;
        SeekBar seekbar_brightness,seekbar_constrant,seekbar_saturation;
        LinearLayout layoutadjustBtn, seekbars;
        LinearLayout layoutadjustSeekbarSmooth,layoutadjustSeekbarContrast,layoutadjustSeekbarBrightness;
        Button back_adjustSmooth,back_Contrast,back_Brightness,smooth_btn,contrast_btn,brightnes_btn;

    /**
     * Permissions asked below API 33 before the camera, the picker or saving can go ahead.
     */
    private String[] permissionAsk = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA};


    /**
     * Permission set used from API 33 on, where media reads use READ_MEDIA_IMAGES instead of the
     * storage permissions in permissionAsk. Notifications are asked for by the launcher.
     */
    private String[] permissionAsk_13 = new String[]{
            Manifest.permission.READ_MEDIA_IMAGES,
            Manifest.permission.CAMERA};

        static {
            // Loads the native library that the photo filter classes call into. The static block
            // runs when the class is first loaded, so the library is in place before any
            // processFilter call.
            System.loadLibrary("NativeImageProcessor");
        }
    /**
     * current values of the adjustment filters
     */

    int brightnessFinal = 0;
    /**
     * Like brightnessFinal, these keep the latest slider values for onEditCompleted. The factors
     * start at 1.0, which is what onProgressChanged gives for the starting progress of 100.
     */
    float saturationFinal = 1.0f;
    float contrastFinal = 1.0f;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fashion_fp);

        // Debuggable builds load the interstitial with the fixed id written here. Other builds use
        // the album interstitial id from the ads data model. In both cases nothing is loaded after
        // a purchase or while the album interstitial is switched off.
        if ((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            if (!FashionLauncherActivity.getInstance().getPurchaseValueFromPref()) {
                if (AdsDataManager.INSTANCE.getAdsDataModel().getAlbumInt_Status()) {

                    AdsStaticClass.initializeAdBody(this);
                    String interstialId = "ca-app-pub-3940256099942544/1033173712";  //Set InterestialId
                    AdsStaticClass.loadInterstitialAd(interstialId);


                }
            }
        } else {
            if (!FashionLauncherActivity.getInstance().getPurchaseValueFromPref()) {
                if (AdsDataManager.INSTANCE.getAdsDataModel().getAlbumInt_Status()) {

                    AdsStaticClass.initializeAdBody(this);
                    String interstialId = AdsDataManager.INSTANCE.getAdsDataModel().getAlbumInt_ID();   //Set InterstialId
                    AdsStaticClass.loadInterstitialAd(interstialId);



                }
            }
        }




        layoutadjustSeekbarSmooth=findViewById(R.id.layoutadjustSeekbarSmooth);
        layoutadjustSeekbarContrast=findViewById(R.id.layoutadjustSeekbarContrast);
        layoutadjustSeekbarBrightness=findViewById(R.id.layoutadjustSeekbarBrightness);
        back_adjustSmooth=findViewById(R.id.back_adjustSmooth);
        back_Contrast=findViewById(R.id.back_Contrast);
        back_Brightness=findViewById(R.id.back_Brightness);
        smooth_btn=findViewById(R.id.smooth_btn);
        contrast_btn=findViewById(R.id.contrast_btn);
        brightnes_btn=findViewById(R.id.brightnes_btn);
        layoutadjustBtn=findViewById(R.id.layoutadjustBtn);
        seekbars=findViewById(R.id.seekbars);
        dressImageLayout = findViewById(R.id.dress_image_frame);

        btnAdjust = findViewById(R.id.btnAdjust);
        bottomLayoutAdjust = findViewById(R.id.bottomLayoutAdjust);
        seekbar_brightness = findViewById(R.id.seekbar_brightness);
        seekbar_constrant = findViewById(R.id.seekbar_constrant);
        seekbar_saturation = findViewById(R.id.seekbar_saturation);

        // Each slider runs from 0 to 200 and starts in the middle at 100, which onProgressChanged
        // maps to brightness 0 and to factors of 1.0. For example, 150 gives brightness 50 or a
        // factor of 1.5.
        seekbar_brightness.setMax(200);
        seekbar_brightness.setProgress(100);
        seekbar_constrant.setMax(200);
        seekbar_constrant.setProgress(100);
        seekbar_saturation.setMax(200);
        seekbar_saturation.setProgress(100);

        // The listener is attached after setProgress(100), so setting the starting positions runs
        // no filter. All three sliders share this activity, and onProgressChanged tells them apart
        // by id.
        seekbar_brightness.setOnSeekBarChangeListener(this);
        seekbar_constrant.setOnSeekBarChangeListener(this);
        seekbar_saturation.setOnSeekBarChangeListener(this);



        // Published before the dialogs and callbacks below that may reach this screen through
        // getInstance.
        fashionFpActivity = this;

        tinydb = new TinyDB(this);
        // If TinyDB throws a NullPointerException, isUserCheckedGuide stays false and the guide
        // dialog is shown.
        try {
            isUserCheckedGuide = tinydb.getBoolean(AdsId.PREF_PLACER_GUIDE);
        } catch (NullPointerException e) {

            e.printStackTrace();
        }

        /**
         * get image category position
         */

        Intent intent = getIntent();
        // An intent without extras throws a NullPointerException here. It is caught, leaving
        // categoryPosition at 0, the single-photo mode.
        try {
            categoryPosition = intent.getExtras().getInt(AdsId.categoryIndexKEY);
        } catch (NullPointerException e) {

            e.printStackTrace();
        }

        // Prepares the AppLovin interstitial for the save flow. The save flow turns to it only
        // when the AdsStaticClass interstitial is not available.
        if (FashionLauncherActivity.getInstance() != null) {
            if (!FashionLauncherActivity.getInstance().getPurchaseValueFromPref()) {
                createInterstitialAd();
            }
        }
        // Get the view
        canvasImageV_1 = findViewById(R.id.canvasImage_view_1);
        // To enable scaling on view we need this line
        canvasImageV_1.setOnTouchListener(new MultiTouchListnerFacePlacer());

        canvasImageV_2 = findViewById(R.id.canvasImage_view_2);
        // To enable scaling on view we need this line
        canvasImageV_2.setOnTouchListener(new MultiTouchListnerFacePlacer());

        Log.i("view_id_can", canvasImageV_1.getId() + "++" + canvasImageV_2.getId());

        // Only category 4 makes the second photo view visible. In other categories it keeps the
        // visibility set by the layout.
        if (categoryPosition == 4) {
            canvasImageV_2.setVisibility(View.VISIBLE);
        }


        // This holds only discardable area bitmap
        saveDiscardImageView = findViewById(R.id.m_imagview);


        adsLayout = findViewById(R.id.adsLayout);


        ImageView mBack = findViewById(R.id.iv_backpress);

        mBack.setOnClickListener(v -> onBackPressed());


        saveButton = findViewById(R.id.saveBtn);
        // Saving first needs the permission set for the running API level, and the two branches
        // below differ only in that set. After a grant, if an ad was already shown before this
        // screen, the image is saved at once. Otherwise the AdsStaticClass interstitial, then the
        // AppLovin one, is shown and saving waits for it. With neither ready, the image is saved
        // at once.
        saveButton.setOnClickListener(v -> {

            if(Build.VERSION.SDK_INT>=33)
            {
                askCompactPermissions(permissionAsk_13, new PermissionResult() {
                    @Override
                    public void permissionGranted() {
                        if (FashionLauncherActivity.getInstance() != null
                                && FashionLauncherActivity.getInstance().anyAdShowBeforeThisScreen) {
                            savingImage();
                        } else if (AdsStaticClass.isInterstitialNotNull()) {

                            // Logs the ad as a Firebase Analytics select_content event and marks
                            // on the launcher that an ad was shown. Further saves on this screen
                            // then skip the ad until backtoback clears both flags.
                            AdsStaticClass.showInterstitialAd(FashionActivityFacePlacer.this);
                            Bundle bundle = new Bundle();
                            bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "ShowOnSave");
                            bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, "Method");
                            bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "InterstitialAM");
                            BaseApplication.mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);

                            if (FashionLauncherActivity.getInstance() != null) {
                                FashionLauncherActivity.getInstance().anyAdShowBeforeThisScreen = true;
                                FashionLauncherActivity.getInstance().AMadShowBefore = true;
                            }
                            // Saving is deferred to the close callback of AdsStaticClass rather
                            // than run while the ad is on screen.
                            AdsStaticClass.setOnAdClosedListener(() -> {
                                savingImage();
                            });

                        } else if (mInterstitialAdApplovin != null && mInterstitialAdApplovin.isReady()) {

                            mInterstitialAdApplovin.showAd();

                            // Replaces the listener set in createInterstitialAd. Hiding the ad
                            // saves the image and loads a new interstitial for a later save, and a
                            // display failure still saves.
                            mInterstitialAdApplovin.setListener(new MaxAdListener() {
                                @Override
                                public void onAdLoaded(MaxAd ad) {

                                }

                                @Override
                                public void onAdDisplayed(MaxAd ad) {

                                }

                                @Override
                                public void onAdHidden(MaxAd ad) {
                                    savingImage();
                                    createInterstitialAd();
                                }

                                @Override
                                public void onAdClicked(MaxAd ad) {

                                }

                                @Override
                                public void onAdLoadFailed(String adUnitId, MaxError error) {

                                }

                                @Override
                                public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                                    savingImage();
                                }


                            });


                        } else {
                            // No interstitial is ready, so the image is saved without an ad.
                            savingImage();
                        }
                    }

                    @Override
                    public void permissionDenied() {
                        Toast.makeText(FashionActivityFacePlacer.this, getResources().getString(R.string.fashion_error_permission), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void permissionForeverDenied() {
                        // After a permanent denial the system no longer shows the request dialog,
                        // so the user is sent to the app's settings instead.
                        openSettingsApp(FashionActivityFacePlacer.this);
                    }
                });
            }
            else
            {

                // Same flow as the API 33 branch above, asking for the storage permissions instead
                // of READ_MEDIA_IMAGES.
                askCompactPermissions(permissionAsk, new PermissionResult() {
                    @Override
                    public void permissionGranted() {
                        if (FashionLauncherActivity.getInstance() != null
                                && FashionLauncherActivity.getInstance().anyAdShowBeforeThisScreen) {
                            savingImage();
                        } else if (AdsStaticClass.isInterstitialNotNull()) {

                            AdsStaticClass.showInterstitialAd(FashionActivityFacePlacer.this);
                            Bundle bundle = new Bundle();
                            bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "ShowOnSave");
                            bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, "Method");
                            bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "InterstitialAM");
                            BaseApplication.mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);

                            if (FashionLauncherActivity.getInstance() != null) {
                                FashionLauncherActivity.getInstance().anyAdShowBeforeThisScreen = true;
                                FashionLauncherActivity.getInstance().AMadShowBefore = true;
                            }
                            AdsStaticClass.setOnAdClosedListener(() -> {
                                savingImage();
                            });

                        } else if (mInterstitialAdApplovin != null && mInterstitialAdApplovin.isReady()) {

                            mInterstitialAdApplovin.showAd();

                            mInterstitialAdApplovin.setListener(new MaxAdListener() {
                                @Override
                                public void onAdLoaded(MaxAd ad) {

                                }

                                @Override
                                public void onAdDisplayed(MaxAd ad) {

                                }

                                @Override
                                public void onAdHidden(MaxAd ad) {
                                    savingImage();
                                    createInterstitialAd();
                                }

                                @Override
                                public void onAdClicked(MaxAd ad) {

                                }

                                @Override
                                public void onAdLoadFailed(String adUnitId, MaxError error) {

                                }

                                @Override
                                public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                                    savingImage();
                                }


                            });


                        } else {
                            savingImage();
                        }
                    }

                    @Override
                    public void permissionDenied() {
                        Toast.makeText(FashionActivityFacePlacer.this, getResources().getString(R.string.fashion_error_permission), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void permissionForeverDenied() {
                        openSettingsApp(FashionActivityFacePlacer.this);
                    }
                });
            }

        });

        deviegallery = findViewById(R.id.G_button);
        // In category 4 the Male/Female dialog chooses the target view, with checkCamer set to
        // false so the dialog takes the picker path. Other categories go straight to the
        // permission check and the picker.
        deviegallery.setOnClickListener(v -> {
            if (categoryPosition == 4) {
                checkCamer = false;
                alertDialogueForSelect();
            } else {
                GalleryTask();
            }

        });

        appGallery = findViewById(R.id.galleryBtn);
        // Opens the album screen without saving.
        appGallery.setOnClickListener(v -> startActivity(new Intent(FashionActivityFacePlacer.this, FashionAlbumActivity.class)));
        // A separate BaseApplication object created here is captured by the adjust button handler,
        // which calls showAd on it.
        BaseApplication baseApplication = new BaseApplication();
        // The ad is shown on every other press, starting with the first. showAdOnNextPress starts
        // true, so presses 1, 3, 5 show it and presses 2, 4 do not. The adjust panel opens every
        // time.
        btnAdjust.setOnClickListener(v->{
            if (showAdOnNextPress)
            {
                baseApplication.showAd();
                showAdOnNextPress=false;
            }
            else {
                showAdOnNextPress=true;
            }

            // The panel opens on every press, whether or not an ad was shown.
            bottomLayoutAdjust.setVisibility(View.VISIBLE);
        });
        // Each back button returns from a slider row to the tool buttons. It also installs new
        // drag and scale listeners on both photo views, undoing the selection-only listeners that
        // the slider handlers put there.
        back_adjustSmooth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                layoutadjustBtn.setVisibility(View.VISIBLE);
                seekbars.setVisibility(View.GONE);
                canvasImageV_1.setOnTouchListener(new MultiTouchListnerFacePlacer());
                canvasImageV_2.setOnTouchListener(new MultiTouchListnerFacePlacer());
            }
        });
        back_Contrast.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                layoutadjustBtn.setVisibility(View.VISIBLE);
                seekbars.setVisibility(View.GONE);
                canvasImageV_1.setOnTouchListener(new MultiTouchListnerFacePlacer());
                canvasImageV_2.setOnTouchListener(new MultiTouchListnerFacePlacer());
            }
        });
        back_Brightness.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                layoutadjustBtn.setVisibility(View.VISIBLE);
                seekbars.setVisibility(View.GONE);
                canvasImageV_1.setOnTouchListener(new MultiTouchListnerFacePlacer());
                canvasImageV_2.setOnTouchListener(new MultiTouchListnerFacePlacer());
            }
        });
        // Each tool button hides the tool row and shows the slider area with only its own row
        // visible. Which slider sits in which row is set by the layout.
        smooth_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                layoutadjustBtn.setVisibility(View.GONE);
                seekbars.setVisibility(View.VISIBLE);
                layoutadjustSeekbarSmooth.setVisibility(View.VISIBLE);
                layoutadjustSeekbarContrast.setVisibility(View.GONE);
                layoutadjustSeekbarBrightness.setVisibility(View.GONE);
            }
        });
        contrast_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                layoutadjustBtn.setVisibility(View.GONE);
                seekbars.setVisibility(View.VISIBLE);
                layoutadjustSeekbarSmooth.setVisibility(View.GONE);
                layoutadjustSeekbarContrast.setVisibility(View.VISIBLE);
                layoutadjustSeekbarBrightness.setVisibility(View.GONE);
            }
        });
        brightnes_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                layoutadjustBtn.setVisibility(View.GONE);
                seekbars.setVisibility(View.VISIBLE);
                layoutadjustSeekbarSmooth.setVisibility(View.GONE);
                layoutadjustSeekbarContrast.setVisibility(View.GONE);
                layoutadjustSeekbarBrightness.setVisibility(View.VISIBLE);
            }
        });



        btnShare = findViewById(R.id.share_btn);
        // Sharing asks for no permission here, because it writes to the app's own external files
        // folder.
        btnShare.setOnClickListener(v -> share());

        fab_eraser = findViewById(R.id.fab_erase_btn);

        // Hidden until a photo view reports a touch through onViewIdSent.
        fab_eraser.hide();


        // Hides itself while the eraser opens. Category 4 first asks which photo to erase; other
        // categories send maleBitmap, the photo on canvasImageV_1. The fragment is created 500 ms
        // later on the main thread. An exception while scheduling it shows the loading-failed
        // toast.
        fab_eraser.setOnClickListener(view -> {
            fab_eraser.hide();
            try {
                if (categoryPosition == 4) {
                    alertDialogueEraser();
                } else {
                    bitmapPasstoFragment = maleBitmap;
                    Handler handler = new Handler(Looper.getMainLooper());
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            fragmentSelection(new eraser(bitmapPasstoFragment, 1));
                        }
                    }, 500);
                }

            } catch (NullPointerException e) {
                Toast.makeText(FashionActivityFacePlacer.this, getResources().getString(R.string.fashion_pic_loading_failed), Toast.LENGTH_LONG).show();

            } catch (Exception e) {
                Toast.makeText(FashionActivityFacePlacer.this, getResources().getString(R.string.fashion_pic_loading_failed), Toast.LENGTH_LONG).show();
            }

        });




        fab_changer = findViewById(R.id.fab_change_pic);

        fab_changer.hide();
        fab_changer.setOnClickListener(view -> {
            // The first tap raises both photo views above the background frame, canvasImageV_2
            // last so it ends on top of canvasImageV_1. The next tap raises dressImageLayout over
            // them again, and so on.
            if (isDressLayoutToFront) {
                isDressLayoutToFront = false;
                isImageLayoutToFront = true;

                canvasImageV_1.bringToFront();
                canvasImageV_2.bringToFront();

            } else {
                isImageLayoutToFront = false;
                isDressLayoutToFront = true;
                dressImageLayout.bringToFront();
            }

        });


        saveLayout = findViewById(R.id.canvasLayout);

        // Without a background image only a toast is shown. With one, the image goes into
        // saveDiscardImageView and the background frame is raised so it starts above the photo
        // views.
        if (AdsId.getBitmap() != null) {
            try {
                canvasImageV_1.setVisibility(View.VISIBLE);
                saveDiscardImageView.setImageBitmap(AdsId.getBitmap());
                dressImageLayout.bringToFront();

            } catch (NullPointerException e) {
                e.printStackTrace();
                Toast.makeText(FashionActivityFacePlacer.this, getResources().getString(R.string.fashion_pic_loading_failed), Toast.LENGTH_LONG).show();

            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(FashionActivityFacePlacer.this, getResources().getString(R.string.fashion_pic_loading_failed), Toast.LENGTH_LONG).show();
            }
        } else {

            Toast.makeText(FashionActivityFacePlacer.this, getResources().getString(R.string.fashion_pic_loading_failed), Toast.LENGTH_LONG).show();


        }


        isConnectionAvailable = checkInternet();


        if (!isUserCheckedGuide) {
            userGuideDialog();
        }
        // Registers this activity with the eraser and the touch listener class through static
        // setters. Erased bitmaps then arrive in onDataSent and touches in onViewIdSent.
        eraser.setFragmentCallback(this);
        MultiTouchListnerFacePlacer.setIdSentCallBack(this);



    }


    /**
     * Writes the composition to a fixed file name in the app's external "shared" folder, so each
     * share overwrites the previous file, then opens the system chooser after one second.
     * mergeBitmap is recycled after 1.2 seconds, after the chooser has been started. Any exception
     * ends in the loading-failed toast.
     */
    public void share() {
        try {
            // A snapshot left over from before is reused. Otherwise the view's drawing cache is
            // turned on, copied with createBitmap and turned off again. The copy matters because
            // the cache bitmap belongs to the view and is released when the cache is disabled.
            if (mergeBitmap == null) {
                saveLayout.setDrawingCacheEnabled(true);
                mergeBitmap = Bitmap.createBitmap(saveLayout.getDrawingCache());
                saveLayout.setDrawingCacheEnabled(false);
                // The snapshot is trimmed to where the background image sits, using the image's
                // own width and height for its aspect ratio. Without a background image the full
                // snapshot is kept.
                if (AdsId.getBitmap() != null) {
                    mergeBitmap = getCropedView(mergeBitmap, AdsId.getBitmap().getWidth(), AdsId.getBitmap().getHeight());
                }
            }
            String forShare = getResources().getString(R.string.app_name) + "TEMP_SHARED_IMAGE.png";
            File forShareFile = new File(getExternalFilesDir("shared"), File.separator + forShare);
            forShareFile.getParentFile().mkdirs();
            String path = forShareFile.getAbsolutePath();
            BitmapUtils.saveBitmap(mergeBitmap, path);

            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                // The authority must match the FileProvider declared for this app, and the file
                // must lie in a path that provider exposes. The read grant lets the receiving app
                // open the content uri.
                final Uri uri = FileProvider.getUriForFile(FashionActivityFacePlacer.this, "com.allaria.womenfashion.dress.editor.provider", new File(path));
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("image/*");
                shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                startActivity(Intent.createChooser(shareIntent, "Share image using"));
            }, 1000);
            Handler handler = new Handler(Looper.getMainLooper());
            // Scheduled 200 ms after the chooser task. Clearing the field makes the next save or
            // share take a new snapshot.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (mergeBitmap != null) {
                        mergeBitmap.recycle();
                        mergeBitmap = null;
                    }
                }
            }, 1200);
        } catch (NullPointerException e) {
            Toast.makeText(FashionActivityFacePlacer.this, getResources().getString(R.string.fashion_pic_loading_failed), Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            Toast.makeText(FashionActivityFacePlacer.this, getResources().getString(R.string.fashion_pic_loading_failed), Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * checkGender picks the view for a crop result: true is canvasImageV_1 and maleBitmap, false
     * is canvasImageV_2 and femaleBitmap. alertDialogueForSelect sets it from the chosen figure.
     * checkGsllery is true after "Female" and false after "Male". checkCamer tells
     * alertDialogueForSelect whether camera or gallery was tapped.
     */
    boolean checkGender = true,checkGsllery=true,checkCamer=true;

    /**
     * Takes a View, the form of a click handler. In category 4 it opens the Male/Female dialog
     * with checkCamer set to true. Otherwise it asks for the permission set for the API level and
     * calls cameraIntent, which checks the permissions again before launching the camera.
     */
    public void takePictureBtn(View view) {
        if (categoryPosition == 4) {
            checkCamer = true;
            alertDialogueForSelect();
        }
        else {
            if (Build.VERSION.SDK_INT >= 33) {
                askCompactPermissions(permissionAsk_13, new PermissionResult() {
                    @Override
                    public void permissionGranted() {
                        cameraIntent();
                    }

                    @Override
                    public void permissionDenied() {
                        Toast.makeText(FashionActivityFacePlacer.this, getResources().getString(R.string.fashion_error_permission), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void permissionForeverDenied() {
                        openSettingsApp(FashionActivityFacePlacer.this);
                    }
                });
            } else {
                askCompactPermissions(permissionAsk, new PermissionResult() {
                    @Override
                    public void permissionGranted() {
                        Log.d("Permission", "Camera permission granted");
                        cameraIntent();
                    }

                    @Override
                    public void permissionDenied() {
                        Log.d("Permission", "Camera permission denied");
                        Toast.makeText(FashionActivityFacePlacer.this, getResources().getString(R.string.fashion_error_permission), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void permissionForeverDenied() {
                        Log.d("Permission", "Camera permission forever denied");
                        openSettingsApp(FashionActivityFacePlacer.this);
                    }
                });
            }
        }
    }

    /**
     * MediaStore entry that the camera writes into. cameraIntent sets it, getImageUri returns it
     * when the result arrives, and a cancelled capture deletes it.
     */
    public Uri imgUriPath;
    /**
     * Inserts an empty image entry in MediaStore and passes its uri as EXTRA_OUTPUT. The camera
     * app then writes the full-size photo there rather than returning a small bitmap in the
     * result, and the photo is read back through that uri. If no camera activity can be started, a
     * short toast appears.
     */
    private void cameraIntent() {
        if (Build.VERSION.SDK_INT >= 33) {
            askCompactPermissions(permissionAsk_13, new PermissionResult() {
                @Override
                public void permissionGranted() {
                    ContentValues values = new ContentValues();
                    values.put(MediaStore.Images.Media.TITLE, "Picture");
                    values.put(MediaStore.Images.Media.DESCRIPTION, "Camera");
                    imgUriPath = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, imgUriPath);

                    try {
                        startActivityForResult(intent, REQUEST_CAMERA);
                    } catch (Exception e) {
                        Toast.makeText(FashionActivityFacePlacer.this, "error", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void permissionDenied() {
                    Toast.makeText(FashionActivityFacePlacer.this, getResources().getString(R.string.fashion_error_permission), Toast.LENGTH_SHORT).show();
                }

                @Override
                public void permissionForeverDenied() {
                    openSettingsApp(FashionActivityFacePlacer.this);
                }
            });
        } else {
            askCompactPermissions(permissionAsk, new PermissionResult() {
                @Override
                public void permissionGranted() {
                    ContentValues values = new ContentValues();
                    values.put(MediaStore.Images.Media.TITLE, "Picture");
                    values.put(MediaStore.Images.Media.DESCRIPTION, "Camera");
                    imgUriPath = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, imgUriPath);

                    try {
                        startActivityForResult(intent, REQUEST_CAMERA);
                    } catch (Exception e) {
                        Toast.makeText(FashionActivityFacePlacer.this, "error", Toast.LENGTH_SHORT).show();
                    }


                }

                @Override
                public void permissionDenied() {
                    Toast.makeText(FashionActivityFacePlacer.this, getResources().getString(R.string.fashion_error_permission), Toast.LENGTH_SHORT).show();
                }

                @Override
                public void permissionForeverDenied() {
                    openSettingsApp(FashionActivityFacePlacer.this);
                }
            });
        }
    }

    private void openGallery() {

        try {
            Intent intent = new Intent(Intent.ACTION_PICK);
            intent.setType("image/*");
            startActivityForResult(intent, REQUEST_CODE_GALLERY);

        } catch (IllegalStateException e) {

            Toast.makeText(FashionActivityFacePlacer.this, getResources().getString(R.string.fashion_pic_loading_failed), Toast.LENGTH_LONG).show();

        } catch (NullPointerException e) {
            Toast.makeText(FashionActivityFacePlacer.this, getResources().getString(R.string.fashion_pic_loading_failed), Toast.LENGTH_LONG).show();
        } catch (RuntimeException e) {
            Toast.makeText(FashionActivityFacePlacer.this, getResources().getString(R.string.fashion_pic_loading_failed), Toast.LENGTH_LONG).show();
        } catch (Exception e) {
            Toast.makeText(FashionActivityFacePlacer.this, getResources().getString(R.string.fashion_pic_loading_failed), Toast.LENGTH_LONG).show();
        }


    }


    /**
     * Both camera and gallery results go through the cropper first. Only the cropper's result,
     * CROP_IMAGE_ACTIVITY_REQUEST_CODE, puts a bitmap on a view. Any exception or out-of-memory
     * error while handling a result ends in a toast.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
                super.onActivityResult(requestCode, resultCode, data);
                    // A result other than RESULT_OK reaches only the cancel clean-up below, so
                    // nothing is cropped or shown.
                    if (resultCode == Activity.RESULT_OK) {
                        if (requestCode == SELECT_FILE) {
                            onSelectFromGalleryResult(data);
                        }
                        else if (requestCode == REQUEST_CAMERA) {
                            try {
                                // With EXTRA_OUTPUT the camera's result intent need not carry the
                                // photo's uri, so the uri stored by cameraIntent is used instead.
                                Uri imgCameraUri = getImageUri();
                                if (imgCameraUri == null) {
                                    Toast.makeText(this, getResources().getString(R.string.fashion_pic_loading_failed), Toast.LENGTH_SHORT).show();
                                }

                                CropImage.activity(imgCameraUri).setCropMenuCropButtonIcon(R.drawable.ic_done)
                                        .setActivityTitle(getResources().getString(R.string.fashion_crop_title))
                                        .setGuidelines(CropImageView.Guidelines.ON).start(FashionActivityFacePlacer.this);
                                Log.e(TAG, imgCameraUri.toString());
                            } catch (Exception ex) {
                                Log.e(TAG, "Error while creating temp file", ex);
                            }

                        } else if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
                            // The cropper's result carries the uri of the cropped file, which
                            // getBitmap decodes at full size.
                            CropImage.ActivityResult result = CropImage.getActivityResult(data);
                            Uri resultUri = result.getUri();
                            Bitmap bitmap;
                            try {
                                Log.d(TAG + "-onCrop", resultUri.getPath());
                                bitmap = MediaStore.Images.Media.getBitmap(getApplicationContext().getContentResolver(), resultUri);
                                // The cropped bitmap is also kept in maleBitmap or femaleBitmap,
                                // so the eraser and the adjust sliders can start again from it;
                                // the erased copy of the previous photo is dropped.
                                bitmapPasstoFragment = null;
                                // checkGender is set by alertDialogueForSelect in category 4. It
                                // starts true, so outside that category every crop goes to
                                // canvasImageV_1 and maleBitmap.
                                if (checkGender) {
                                    maleBitmap=bitmap;
                                    canvasImageV_1.setImageBitmap(bitmap);
                                } else {


                                    femaleBitmap = bitmap;
                                    canvasImageV_2.setImageBitmap(bitmap);
                                }

                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    } else if (requestCode == REQUEST_CAMERA && imgUriPath != null) {
                        // A cancelled camera leaves the entry made for it empty.
                        getContentResolver().delete(imgUriPath, null, null);
                    }
            } catch (OutOfMemoryError ex) {

                Toast.makeText(FashionActivityFacePlacer.this, getResources().getString(R.string.fashion_pic_loading_failed), Toast.LENGTH_LONG).show();
            } catch (Exception e) {

                Toast.makeText(FashionActivityFacePlacer.this, getResources().getString(R.string.fashion_pic_loading_failed), Toast.LENGTH_LONG).show();
            }

    }


    /**
     * Decodes the file at the uri's path and hands the bitmap to the eraser at once. It then steps
     * USER_IMAGES the same way onSelectFromGalleryResult does. A null uri sends a null bitmap to
     * the eraser.
     */
    private void onCaptureImageResult(Uri selectedImageUri) {
        File f;
        String selectedImagePath;
        Bitmap bm = null;

        if (selectedImageUri != null) {

            /**
             * Give the path, from where u want to get the image
             */
            f = new File(selectedImageUri.getPath());
            selectedImagePath = f.getPath();
            bm = BitmapFactory.decodeFile(selectedImagePath);
        }

        bitmapPasstoFragment = bm;
        fab_eraser.hide();
        fragmentSelection(new eraser(bitmapPasstoFragment, 1));

        // Applies to category 3 only: 0 becomes 1, then the value alternates 2, 1, 2 and so on.
        // Any other category leaves it unchanged.
        if (USER_IMAGES == 0 && categoryPosition == 3) {
            USER_IMAGES = 1;
        } else if (USER_IMAGES == 1 && categoryPosition == 3) {
            USER_IMAGES = 2;
        } else if (USER_IMAGES == 2 && categoryPosition == 3) {
            USER_IMAGES = 1;
        }


    }


    /**
     * Keeps the full picked image in mergeAdjustBitmap for onEditCompleted, then sends the same
     * uri to the cropper, whose result returns to onActivityResult. A decoding failure shows a
     * toast and skips the cropper.
     */
    private void onSelectFromGalleryResult(Intent data) {

        /**
         * First check is data is null or not then open it in the cropper
         *
         */
        if (data != null) {
            try {
                mergeAdjustBitmap = MediaStore.Images.Media.getBitmap(getApplicationContext().getContentResolver(), data.getData());
                CropImage.activity(data.getData()).setCropMenuCropButtonIcon(R.drawable.ic_done)
                        .setActivityTitle(getResources().getString(R.string.fashion_crop_title))
                        .setGuidelines(CropImageView.Guidelines.ON).start(FashionActivityFacePlacer.this);
            } catch (IOException e) {
                e.printStackTrace();
                Toast.makeText(FashionActivityFacePlacer.this, getResources().getString(R.string.fashion_pic_loading_failed), Toast.LENGTH_LONG).show();
            }

        }

        // Runs even when data is null or decoding failed. For example, in category 3 starting at
        // 0, four picks give 1, 2, 1, 2, so onDataSent alternates between canvasImageV_1 and
        // canvasImageV_2.
        if (USER_IMAGES == 0 && categoryPosition == 3)
            USER_IMAGES = 1;
        else if (USER_IMAGES == 1 && categoryPosition == 3)
            USER_IMAGES = 2;
        else if (USER_IMAGES == 2 && categoryPosition == 3)
            USER_IMAGES = 1;

    }


    /**
     * Captures and trims the layout as share does, writes it as a PNG in the app's external
     * Pictures folder and shows a toast. It then recycles the snapshot and opens the album screen
     * after 100 ms. The save button calls it either directly or from an ad's close callback.
     */
    public void savingImage() {
        if (mergeBitmap == null) {
            saveLayout.setDrawingCacheEnabled(true);
            mergeBitmap = Bitmap.createBitmap(saveLayout.getDrawingCache());
            saveLayout.setDrawingCacheEnabled(false);
            if (AdsId.getBitmap() != null) {
                mergeBitmap = getCropedView(mergeBitmap, AdsId.getBitmap().getWidth(), AdsId.getBitmap().getHeight());
            }
        }
        // The app name plus the current time in milliseconds gives each save its own file name, so
        // saves do not overwrite one another.
        String fileName = getResources().getString(R.string.app_name) + System.currentTimeMillis() + ".png";
        File file = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), File.separator + fileName);
        file.getParentFile().mkdirs();
        String path = file.getAbsolutePath();
        BitmapUtils.saveBitmap(mergeBitmap, path);
        Toast.makeText(this, getResources().getString(R.string.fashion_save_image) + " " + AdsId.appDirectoryFolder + getResources().getString(R.string.fashion_save_folder), Toast.LENGTH_LONG).show();
        // Clearing the field makes the next save or share take a new snapshot instead of reusing
        // this one.
        if (mergeBitmap != null) {
            mergeBitmap.recycle();
            mergeBitmap = null;
        }
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                startActivity(new Intent(FashionActivityFacePlacer.this, FashionAlbumActivity.class));
            }
        }, 100);
    }



    @Override
    public void onResume() {
        super.onResume();

        // Logs a screen_view event each time the screen comes to the front, including on return
        // from the camera, picker, cropper or chooser.
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, "Face Placer Screen");
        bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, this.getClass().getSimpleName());
        BaseApplication.mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);


    }

    @Override
    public void onBackPressed() {
        // Shows the eraser button again, then backtoback hands the press to the base class's back
        // handling.
        fab_eraser.show();
        backtoback();

    }

    /**
     * Clears both launcher ad flags on every back press, so a later save may show an interstitial
     * again.
     */
    public void backtoback() {

        if (FashionLauncherActivity.getInstance() != null) {
            try {
                FashionLauncherActivity.getInstance().anyAdShowBeforeThisScreen = false;
                FashionLauncherActivity.getInstance().AMadShowBefore = false;
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        }
        super.onBackPressed();

    }

    private Spanned getSpannedText(String text) {
        // Parses the HTML markup in the guide string into styled text for the guide dialog.
        return Html.fromHtml(text, Html.FROM_HTML_MODE_COMPACT);
    }


    /**
     * Returns true only when there is an active network that reports being connected. No active
     * network gives false.
     */
    public boolean checkInternet() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        if (null != activeNetworkInfo) {
            return activeNetworkInfo.isConnected();
        } else
            return false;
    }


    /**
     * Asks for the permission set for the running API level and opens the picker once it is
     * granted. A denial shows a toast, and a permanent denial opens the app's settings.
     */
    public void GalleryTask() {
        if (Build.VERSION.SDK_INT >= 33) {
            askCompactPermissions(permissionAsk_13, new PermissionResult() {
                @Override
                public void permissionGranted() {
                    openGallery();
                }

                @Override
                public void permissionDenied() {
                    Toast.makeText(FashionActivityFacePlacer.this, getResources().getString(R.string.fashion_error_permission), Toast.LENGTH_SHORT).show();
                }

                @Override
                public void permissionForeverDenied() {
                    openSettingsApp(FashionActivityFacePlacer.this);
                }
            });
        } else {
            askCompactPermissions(permissionAsk, new PermissionResult() {
                @Override
                public void permissionGranted() {
                    openGallery();
                }

                @Override
                public void permissionDenied() {
                    Toast.makeText(FashionActivityFacePlacer.this, getResources().getString(R.string.fashion_error_permission), Toast.LENGTH_SHORT).show();
                }

                @Override
                public void permissionForeverDenied() {
                    openSettingsApp(FashionActivityFacePlacer.this);
                }
            });
        }

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Toggled by the adjust button so that its ad shows on alternate presses. It is a Boolean
     * object that starts true.
     */
    Boolean showAdOnNextPress = true;

    /**
     * Shows the guide in a dialog that can be closed only with its button. The HTML text has
     * placeholder tokens that are replaced by icons, and the checkbox stores the do-not-show-again
     * choice in TinyDB.
     */
    private void userGuideDialog() {

        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        @SuppressLint("InflateParams") View view = inflater.inflate(R.layout.dialog_guide_faceplacer, null);

        SpannableString ss = new SpannableString(getSpannedText(getResources().getString(R.string.fashion_placer_guide)));

        //creating the drawable
        Drawable d = getResources().getDrawable(R.drawable.ic_gallery);
        // An ImageSpan draws the drawable inside its bounds, so the bounds are set to the
        // intrinsic size first; without them the icon would have no size.
        d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());

        // The span covers the four characters of the token; for example, a token found at index 12
        // gives the range 12 to 16. Each token must be in the string, because indexOf returning -1
        // gives an invalid range and setSpan throws.
        ss.setSpan(new ImageSpan(d, ImageSpan.ALIGN_BOTTOM), ss.toString().indexOf("@111"), ss.toString().indexOf("@111") + String.valueOf("@111").length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        //creating the drawable
        Drawable d1 = getResources().getDrawable(R.drawable.ic_camera);
        d1.setBounds(0, 0, d1.getIntrinsicWidth(), d1.getIntrinsicHeight());

        ss.setSpan(new ImageSpan(d1, ImageSpan.ALIGN_BOTTOM), ss.toString().indexOf("@222"), ss.toString().indexOf("@222") + String.valueOf("@222").length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        //creating the drawable
        Drawable d2 = getResources().getDrawable(R.drawable.ic_fashion_save_img);
        d2.setBounds(0, 0, d2.getIntrinsicWidth(), d2.getIntrinsicHeight());

        ss.setSpan(new ImageSpan(d2, ImageSpan.ALIGN_BOTTOM), ss.toString().indexOf("@777"), ss.toString().indexOf("@777") + String.valueOf("@777").length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        //creating the drawable
        Drawable d3 = getResources().getDrawable(R.drawable.ic_fashion_album);
        d3.setBounds(0, 0, d3.getIntrinsicWidth(), d3.getIntrinsicHeight());

        ss.setSpan(new ImageSpan(d3, ImageSpan.ALIGN_BOTTOM), ss.toString().indexOf("@888"), ss.toString().indexOf("@888") + String.valueOf("@888").length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);


        TextView description = view.findViewById(R.id.description);
        description.setText(ss);

        // Lets links in the HTML text respond to taps.
        description.setMovementMethod(LinkMovementMethod.getInstance());

        final AppCompatCheckBox checkBox = view.findViewById(R.id.check_box_i_agree);

        new MaterialStyledDialog.Builder(this)
                .setTitle(getResources().getString(R.string.fashion_guide_title))
                .setStyle(Style.HEADER_WITH_TITLE)
                .setHeaderColor(R.color.colorPrimaryDark)
                .setCancelable(false)
                .setCustomView(view)
                .setPositiveText(getResources().getString(R.string.fashion_btn_done))

                .onPositive((dialog, which) -> {
                    // On Done the checkbox state is stored again, so the saved value matches what
                    // is ticked when the dialog closes.
                    isUserCheckedGuide = checkBox.isChecked();
                    tinydb.putBoolean(AdsId.PREF_PLACER_GUIDE, checkBox.isChecked());
                    dialog.dismiss();


                }).show();

        // Both branches do the same thing, storing the current state on each toggle, so the choice
        // is kept even before Done is pressed.
        checkBox.setOnCheckedChangeListener((compoundButton, b) -> {

            if (checkBox.isChecked()) {

                isUserCheckedGuide = checkBox.isChecked();
                tinydb.putBoolean(AdsId.PREF_PLACER_GUIDE, checkBox.isChecked());

            } else {

                isUserCheckedGuide = checkBox.isChecked();
                tinydb.putBoolean(AdsId.PREF_PLACER_GUIDE, checkBox.isChecked());

            }

        });


    }

    /**
     * Computes where an image of t_w by t_h sits when fitted and centered in saveDiscardImageView,
     * and cuts that rectangle out of bitmap. For example, take a 1080 by 1920 view and a 1000 by
     * 1000 image. The image is wider in ratio, so its height becomes 1000 * 1080 / 1000 = 1080.
     * The offsets are 0 and (1920 - 1080) / 2 = 420, and the result is 1080 by 1080 starting at y
     * = 420.
     */
    public Bitmap getCropedView(Bitmap bitmap, int t_w, int t_h) {
        Log.d(TAG, "width -> " + t_w + "Height -> " + t_h + "in crop method");
        // Get the size of the discardable view
        start_xX = saveDiscardImageView.getX();
        // The view position read into start_xX and start_yY is replaced below by the centering
        // offsets. The rectangle is therefore measured from the view's top-left corner, and it
        // lines up with the snapshot when the view starts at saveLayout's own origin.
        start_yY = saveDiscardImageView.getY();
        max_widthH = saveDiscardImageView.getMeasuredWidth();
        max_heightT = saveDiscardImageView.getMeasuredHeight();
        Log.d("JsonAsyncpath", max_heightT + "...." + max_widthH);

        Log.d("myfilters", "start x width " + start_xX + "start y height" + start_yY);
        // Calculating the size of the image shown in the view
        float imgHeight = saveDiscardImageView.getHeight();
        // The view must already be laid out, and t_w and t_h must be nonzero for the ratios below.
        float imgWidth = saveDiscardImageView.getWidth();
        /**
         * Based on ration between width and height of original image
         * we calculating the add width and height to discardable view
         */

        if (imgHeight * t_w <= t_h * imgWidth) {
            // This branch follows a cross-multiplied ratio test. When t_w / t_h is at most the
            // view's ratio, the image fills the view's height and its width shrinks. Otherwise it
            // fills the width and its height shrinks.
            imgWidth = imgHeight * t_w / t_h;
            Log.d(TAG, "Actual width in if block => " + imgWidth);
            Log.d(TAG, "Actual height in if block => " + imgHeight);
        } else {
            imgHeight = t_h * imgWidth / t_w;
            Log.d(TAG, "Actual width in else block => " + imgWidth);
            Log.d(TAG, "Actual height in else block => " + imgHeight);
        }

        // Spare room left by the fitted image on each axis, split equally on both sides below.
        float preDiffX = max_widthH - imgWidth;
        float preDiffY = max_heightT - imgHeight;

        /**
         * calculate non exact values in x, y axis
         */

        start_xX = preDiffX / 2;
        start_yY = preDiffY / 2;

        /**
         * assign values to grobal variables
         */

        img_widthH = imgWidth;
        img_hightT = imgHeight;


        Log.d(TAG, "X value is+ " + start_xX + " Y value is+ " + start_yY);

        // The float values are cut to ints, and the rectangle must lie inside bitmap. Otherwise
        // createBitmap throws IllegalArgumentException, which share catches and turns into a
        // toast.
        return Bitmap.createBitmap(bitmap, (int) start_xX, (int) start_yY, (int) img_widthH, (int) img_hightT);
    }



    /**
     * Called by the eraser fragment with the erased bitmap. The target view depends on the
     * category, USER_IMAGES and checkwhich. The chosen view is brought to front, and
     * drag and scale listeners are reattached because the slider handlers may have replaced them.
     */
    @Override
    public void onDataSent(Bitmap bitmap,Bitmap removeBackblack) {

        /**
         * Receives the bitmap back from the eraser fragment
         * and places it on the matching image view
         */

        if (USER_IMAGES == 1 && categoryPosition == 3) {

            // Category 3 with USER_IMAGES 1: the result goes to canvasImageV_1, and saveLayout's
            // parent is asked to bring that view to the front.
            canvasImageV_1.setImageBitmap(bitmap);
            canvasImageV_1.setOnTouchListener(new MultiTouchListnerFacePlacer());
            saveLayout.getParent().bringChildToFront(canvasImageV_1);
            canvasImageV_2.setOnTouchListener(new MultiTouchListnerFacePlacer());


        } else if (USER_IMAGES == 2 && categoryPosition == 3) {

            canvasImageV_2.setImageBitmap(bitmap);
            canvasImageV_2.setOnTouchListener(new MultiTouchListnerFacePlacer());
            saveLayout.getParent().bringChildToFront(canvasImageV_2);
            canvasImageV_1.setOnTouchListener(new MultiTouchListnerFacePlacer());
        } else if (categoryPosition == 4) {
            // checkwhich 1 ("Female") updates femaleBitmap on canvasImageV_2, 0 ("Male") maleBitmap on
            // canvasImageV_1.
            if (checkwhich == 1)
            {
                // Keeping the erased bitmap in femaleBitmap makes later slider moves and erases of
                // this photo start from the erased version.
                femaleBitmap = bitmap;
                canvasImageV_2.setImageBitmap(bitmap);
                canvasImageV_1.setOnTouchListener(new MultiTouchListnerFacePlacer());
                canvasImageV_2.setOnTouchListener(new MultiTouchListnerFacePlacer());
                saveLayout.getParent().bringChildToFront(canvasImageV_2);
            }
            else {
                maleBitmap = bitmap;
                canvasImageV_1.setImageBitmap(bitmap);
                canvasImageV_1.setOnTouchListener(new MultiTouchListnerFacePlacer());
                canvasImageV_2.setOnTouchListener(new MultiTouchListnerFacePlacer());
                saveLayout.getParent().bringChildToFront(canvasImageV_1);
            }


        }
        else {
        // Other categories: the result goes to canvasImageV_1 and becomes bitmapPasstoFragment,
        // which the slider handlers use while checkImage is still 0. maleBitmap keeps the crop as
        // it was before erasing.
        canvasImageV_1.setImageBitmap(bitmap);


            bitmapPasstoFragment = bitmap;
         }

    }

    public void fragmentSelection(Fragment fragment) {
        // Replaces whatever is in the eraser container with the new fragment, tagged
        // fragment_screen, and adds the change to the back stack so that Back closes the eraser.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.eraser, fragment, "fragment_screen");
        transaction.addToBackStack(null);
        // commit throws IllegalStateException once the activity's state has been saved. The
        // transaction is then committed allowing state loss, so it can be lost if the activity is
        // recreated.
        try {
            transaction.commit();
        } catch (IllegalStateException e) {
            e.printStackTrace();
            transaction.commitAllowingStateLoss();
        }

    }

    /**
     * Adds an AdMob banner to banner_container when the ads data model has a banner id and enables
     * it, using an id from resources in debuggable builds. A failed load, or an absent or disabled
     * AdMob banner, falls back to the AppLovin banner.
     */
    private void AdmobBannerAds() {

        boolean isDebuggable = (0 != (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE));

        if (AdsDataManager.INSTANCE.getAdsDataModel().getBanner_ID() != null && AdsDataManager.INSTANCE.getAdsDataModel().getBanner_Status()) {
            LinearLayout querBannerAds = findViewById(R.id.banner_container);
            gadView = new com.google.android.gms.ads.AdView(this);
            gadView.setAdSize(AdSize.BANNER);
            if (isDebuggable) {
                gadView.setAdUnitId(getResources().getString(R.string.admob_banner));
            } else {
                gadView.setAdUnitId(AdsDataManager.INSTANCE.getAdsDataModel().getBanner_ID());
            }

            AdRequest adRequest = new AdRequest.Builder()
                    .build();
            querBannerAds.addView(gadView);
            gadView.loadAd(adRequest);


            gadView.setAdListener(new AdListener() {
                @Override
                public void onAdClicked() {
                }

                @Override
                public void onAdClosed() {
                    // Code to be executed when the user is about to return
                    // to the app after tapping on an ad.
                }

                @Override
                public void onAdFailedToLoad(LoadAdError adError) {
                    // Code to be executed when an ad request fails.
                    bannerApplovinLoad();
                }

                @Override
                public void onAdLoaded() {
                    // Code to be executed when an ad finishes loading.
                }

                @Override
                public void onAdOpened() {
                    // Code to be executed when the ad is displayed.
                }
            });

        } else {
            bannerApplovinLoad();
        }
    }


    private void bannerApplovinLoad() {
        LinearLayout querBannerApplovin = findViewById(R.id.banner_container);
        if (AdsDataManager.INSTANCE.getAdsApplovinDataModel().getBanner_ID() != null && AdsDataManager.INSTANCE.getAdsApplovinDataModel().getBanner_Status()) {
            // Runs only when the AppLovin model has a banner id and enables the banner. The banner
            // gets this activity as its listener, whose banner callbacks have empty bodies. The
            // layout height of 80 is in pixels, as LayoutParams sizes are.
            applovinBanner = new MaxAdView(AdsDataManager.INSTANCE.getAdsApplovinDataModel().getBanner_ID(), MaxAdFormat.BANNER, this);
            applovinBanner.setListener(this);

            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, 80);
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            params.addRule(RelativeLayout.CENTER_HORIZONTAL);
            querBannerApplovin.addView(applovinBanner, params);
            applovinBanner.loadAd();
        }


    }


    /**
     * Each call creates a new interstitial with this activity as listener and starts loading it,
     * and the save flow checks isReady before showing it. When the AppLovin interstitial is
     * disabled, nothing is created and any previous object stays.
     */
    public void createInterstitialAd() {

        if (AdsDataManager.INSTANCE.getAdsApplovinDataModel().getInterstitial_Status()) {


            mInterstitialAdApplovin = new MaxInterstitialAd(AdsDataManager.INSTANCE.getAdsApplovinDataModel().getInterstitial_ID(), this);
            mInterstitialAdApplovin.setListener(this);
            mInterstitialAdApplovin.loadAd();


        }


    }

    //    this method are responsible to TRACK which imageView are on Touch .
    @Override
    public void onViewIdSent(int viewId) {


        // Called through the static callback each time a photo view reports a touch. Storing the
        // id and showing both buttons makes the eraser and the stacking toggle available once a
        // photo is selected.
        lastTouchImageViewId = viewId;
        fab_eraser.show();
        fab_changer.show();
    }

    /**
     * getInstance return the refrences to the FashionActivityFacePlacer class
     * where the class is execuated
     *
     * @return the current FashionActivityFacePlacer instance
     */

    public static FashionActivityFacePlacer getInstance() {
        // Null until an instance has run onCreate.
        return fashionFpActivity;
    }


    /**
     * Creates a uniquely named temporary PNG in the app's external files folder and points
     * imgUriPath at it with a file uri.
     */
    private File createImageFile() throws IOException {
        File imageFile = File.createTempFile("temp_cam_image", ".png", getExternalFilesDir(null));
        imgUriPath = Uri.fromFile(imageFile);
        return imageFile;

    }

    /**
     * Returns the uri stored by cameraIntent, or null when none has been set.
     */
    public Uri getImageUri() {
        return imgUriPath;
    }

    @Override
    public void onProgressChanged(final SeekBar seekBar, final int progress, final boolean fromUser) {
        // Maps progress 0 to 200 to filter input. Brightness gets progress - 100, from -100 to
        // 100; contrast and saturation get progress * 0.01, from 0.0 to 2.0. For example, progress
        // 130 gives brightness 30 or a factor of 1.3. It runs for every change during a drag.
        if (seekBar.getId() == R.id.seekbar_brightness)
            onBrightnessChanged(progress - 100);
        else if (seekBar.getId() == R.id.seekbar_constrant)
            onConstrantChanged(progress * 0.01f);
        else if (seekBar.getId() == R.id.seekbar_saturation)
            onSaturationChanged(progress * 0.01f);
    }

    @Override
    public void onStartTrackingTouch(final SeekBar seekBar) {
        // Calls onEditStarted, whose body is empty; the filters for the drag run in
        // onProgressChanged.
        onEditStarted();
    }

    @Override
    public void onStopTrackingTouch(final SeekBar seekBar) {
        // At the end of each drag, onEditCompleted applies all three stored values together.
        onEditCompleted();
    }

    public void onEditStarted() {
    }
    /**
     * Builds one Filter with brightness, saturation and contrast from the stored values and runs
     * it on a mutable ARGB_8888 copy of mergeAdjustBitmap. The result is stored back in
     * mergeAdjustBitmap. Without a picked gallery image only a toast appears.
     */
    public void onEditCompleted() {
        if (mergeAdjustBitmap != null) {
            final Bitmap bitmap = mergeAdjustBitmap.copy(Bitmap.Config.ARGB_8888, true);
            final Filter myFilter = new Filter();
            myFilter.addSubFilter(new BrightnessSubFilter(brightnessFinal));
            myFilter.addSubFilter(new SaturationSubFilter(saturationFinal));
            myFilter.addSubFilter(new ContrastSubFilter(contrastFinal));
            mergeAdjustBitmap = myFilter.processFilter(bitmap);
        } else {
            Toast.makeText(fashionFpActivity, "Import Image first", Toast.LENGTH_SHORT).show();
        }

    }


    /**
     * Stores the value for onEditCompleted and filters a fresh copy of the chosen source with
     * brightness alone. The view therefore shows only this slider's effect, and setting the slider
     * back to 100 shows the unfiltered source again.
     */
    public void onBrightnessChanged(final int brightness) {
        brightnessFinal = brightness;
        final Filter myFilter = new Filter();
        myFilter.addSubFilter(new BrightnessSubFilter(brightness));

        // Replaces the drag and scale listeners on both views. While adjusting, a touch only
        // records the target view (1 or 2) and returns false, so the view no longer moves. A back
        // button in the panel restores dragging.
        canvasImageV_1.setOnTouchListener(new View.OnTouchListener() {

            public boolean onTouch(View v, MotionEvent event) {

                checkImage =1;
                return false;
            }
        });

        canvasImageV_2.setOnTouchListener(new View.OnTouchListener() {



            public boolean onTouch(View v, MotionEvent event) {


                checkImage = 2;
                return false;
            }
        });

        // checkImage 1 filters maleBitmap onto canvasImageV_1, and 2 filters femaleBitmap onto
        // canvasImageV_2; a null source leaves the view unchanged. The copy is a mutable ARGB_8888
        // bitmap because the filter writes into the bitmap it is given, which keeps the stored
        // source untouched.
        if (checkImage == 1) {

            if (maleBitmap != null) {
                Bitmap bitmap = maleBitmap.copy(Bitmap.Config.ARGB_8888, true);
                canvasImageV_1.setImageBitmap(myFilter.processFilter(bitmap));
            }
        }
        else if (checkImage == 2) {
            if (femaleBitmap != null) {
                Bitmap bitmap = femaleBitmap.copy(Bitmap.Config.ARGB_8888, true);
                canvasImageV_2.setImageBitmap(myFilter.processFilter(bitmap));
            }
        } else {
            // Before any view has been touched, checkImage is 0 and the result goes to
            // canvasImageV_1, or to canvasImageV_2 when only the female photo exists. The erased
            // bitmap is preferred over the cropped one when both exist.
            if (maleBitmap != null) {
                if (bitmapPasstoFragment != null) {
                    Bitmap bitmap = bitmapPasstoFragment.copy(Bitmap.Config.ARGB_8888, true);
                    canvasImageV_1.setImageBitmap(myFilter.processFilter(bitmap));
                } else {
                    Bitmap bitmap = maleBitmap.copy(Bitmap.Config.ARGB_8888, true);
                    canvasImageV_1.setImageBitmap(myFilter.processFilter(bitmap));
                }
            } else {
                if (femaleBitmap != null) {
                    Bitmap bitmap = femaleBitmap.copy(Bitmap.Config.ARGB_8888, true);
                    canvasImageV_2.setImageBitmap(myFilter.processFilter(bitmap));
                }
            }


        }

    }


    /**
     * Target of the sliders: 0 until a view is touched after the first slider change, then 1 for
     * canvasImageV_1 or 2 for canvasImageV_2.
     */
    int checkImage;
    /**
     * Set by alertDialogueEraser to 1 for Female and 0 for Male. It starts at 0, so onDataSent
     * treats an unset choice as Male.
     */
    int checkwhich;

    /**
     * Same routing as onBrightnessChanged, with a saturation factor; for example, progress 0 gives
     * 0.0 and progress 200 gives 2.0.
     */
    public void onSaturationChanged(final float saturation) {
        saturationFinal = saturation;
        final Filter myFilter = new Filter();
        myFilter.addSubFilter(new SaturationSubFilter(saturation));


        canvasImageV_1.setOnTouchListener(new View.OnTouchListener() {

            public boolean onTouch(View v, MotionEvent event) {

                checkImage = 1;
                return false;
            }
        });

        canvasImageV_2.setOnTouchListener(new View.OnTouchListener() {



            public boolean onTouch(View v, MotionEvent event) {

                checkImage = 2;
                return false;
            }
        });


        if (checkImage == 1) {

            if (maleBitmap != null) {
                Bitmap bitmap = maleBitmap.copy(Bitmap.Config.ARGB_8888, true);
                canvasImageV_1.setImageBitmap(myFilter.processFilter(bitmap));
            }
        }
        else if (checkImage == 2) {
            if (femaleBitmap != null) {
                Bitmap bitmap = femaleBitmap.copy(Bitmap.Config.ARGB_8888, true);
                canvasImageV_2.setImageBitmap(myFilter.processFilter(bitmap));
            }
        }
        else {
            if (maleBitmap != null) {
                if (bitmapPasstoFragment != null) {
                    Bitmap bitmap = bitmapPasstoFragment.copy(Bitmap.Config.ARGB_8888, true);
                    canvasImageV_1.setImageBitmap(myFilter.processFilter(bitmap));
                } else {
                    Bitmap bitmap = maleBitmap.copy(Bitmap.Config.ARGB_8888, true);
                    canvasImageV_1.setImageBitmap(myFilter.processFilter(bitmap));
                }
            } else {
                if (femaleBitmap != null) {
                    Bitmap bitmap = femaleBitmap.copy(Bitmap.Config.ARGB_8888, true);
                    canvasImageV_2.setImageBitmap(myFilter.processFilter(bitmap));
                }
            }


        }

    }

    /**
     * Same routing as onBrightnessChanged, with the contrast factor from onProgressChanged.
     */
    public void onConstrantChanged(final float constrant) {
        contrastFinal = constrant;
        final Filter myFilter = new Filter();
        myFilter.addSubFilter(new ContrastSubFilter(constrant));

                canvasImageV_1.setOnTouchListener(new View.OnTouchListener() {

                        public boolean onTouch(View v, MotionEvent event) {

                                checkImage = 1;
                                return false;
                            }
                    });

                canvasImageV_2.setOnTouchListener(new View.OnTouchListener() {



                      public boolean onTouch(View v, MotionEvent event) {

                              checkImage = 2;
                            return false;
                       }
                });


                if (checkImage == 1) {

                    if (maleBitmap != null) {
                        Bitmap bitmap = maleBitmap.copy(Bitmap.Config.ARGB_8888, true);
                        canvasImageV_1.setImageBitmap(myFilter.processFilter(bitmap));
                     }
                }
               else if (checkImage == 2) {
                    if (femaleBitmap != null) {
                          Bitmap bitmap = femaleBitmap.copy(Bitmap.Config.ARGB_8888, true);
                          canvasImageV_2.setImageBitmap(myFilter.processFilter(bitmap));
                     }
                }
              else {
                    if (maleBitmap != null) {
                        if (bitmapPasstoFragment != null) {
                            Bitmap bitmap = bitmapPasstoFragment.copy(Bitmap.Config.ARGB_8888, true);
                            canvasImageV_1.setImageBitmap(myFilter.processFilter(bitmap));
            } else {
                            Bitmap bitmap = maleBitmap.copy(Bitmap.Config.ARGB_8888, true);
                            canvasImageV_1.setImageBitmap(myFilter.processFilter(bitmap));
             }
                    } else {
                        if (femaleBitmap != null) {
                            Bitmap bitmap = femaleBitmap.copy(Bitmap.Config.ARGB_8888, true);
                            canvasImageV_2.setImageBitmap(myFilter.processFilter(bitmap));
             }
                    }


                }

    }


    /**
     * Asks which figure to erase in the two-person category. Index 1 is "Female" and 0 is "Male".
     * "Female" erases femaleBitmap and "Male" maleBitmap. checkwhich and bitmapPasstoFragment change
     * only when that bitmap exists, so otherwise the previous selection is sent to the eraser.
     */
    public void alertDialogueEraser()
    {
        android.app.AlertDialog.Builder builder=new AlertDialog.Builder(this);
        builder.setTitle("Select Image For Erase");
        final CharSequence[] items = {"Male","Female"};
        // No item is preselected (-1), so a choice is made only by tapping one. Tapping either
        // item closes the dialog and opens the eraser 500 ms later on the main thread.
        builder.setSingleChoiceItems(items, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {
                Bitmap chosen = which == 1 ? femaleBitmap : maleBitmap;
                if (chosen != null) {
                    checkwhich = which;
                    bitmapPasstoFragment = chosen;
                }
                dialog.dismiss();
                Handler handler = new Handler(Looper.getMainLooper());
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        fragmentSelection(new eraser(bitmapPasstoFragment, 1));
                    }
                }, 500);
            }
        });



        // Cancel closes the dialog without opening the eraser.
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        AlertDialog alertDialog=builder.create();
        alertDialog.show();

    }

    /**
     * Shared by the camera and gallery buttons in the two-person category. checkCamer chooses the
     * path. Both paths set checkGsllery and checkGender, with "Female" (index 1) going to
     * canvasImageV_2.
     */
    public void alertDialogueForSelect()
    {
        android.app.AlertDialog.Builder builder=new AlertDialog.Builder(this);
        builder.setTitle("Select Image");
        final CharSequence[] items = {"Male","Female"};
        builder.setSingleChoiceItems(items, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Camera path: the flags are set before permissions are asked, so the cropped
                // photo reaches the right view when onActivityResult runs. The Female and Male
                // branches differ only in the flag values.
                if (checkCamer) {

                    if (which == 1) {


                        checkGsllery = true;
                        checkGender = false;
                        if (Build.VERSION.SDK_INT >= 33) {
                            askCompactPermissions(permissionAsk_13, new PermissionResult() {
                                @Override
                                public void permissionGranted() {
                                    cameraIntent();
                                }

                                @Override
                                public void permissionDenied() {
                                    Toast.makeText(FashionActivityFacePlacer.this, getResources().getString(R.string.fashion_error_permission), Toast.LENGTH_SHORT).show();
                                }

                                @Override
                                public void permissionForeverDenied() {
                                    openSettingsApp(FashionActivityFacePlacer.this);
                                }
                            });
                        } else {
                            askCompactPermissions(permissionAsk, new PermissionResult() {
                                @Override
                                public void permissionGranted() {
                                    Log.d("Permission", "Camera permission granted");
                                    cameraIntent();
                                }

                                @Override
                                public void permissionDenied() {
                                    Log.d("Permission", "Camera permission denied");
                                    Toast.makeText(FashionActivityFacePlacer.this, getResources().getString(R.string.fashion_error_permission), Toast.LENGTH_SHORT).show();
                                }

                                @Override
                                public void permissionForeverDenied() {
                                    Log.d("Permission", "Camera permission forever denied");
                                    openSettingsApp(FashionActivityFacePlacer.this);
                                }
                            });
                        }


                        // The dialog closes right away, while the permission request and the
                        // camera continue through their own callbacks.
                        dialog.dismiss();

                    } else {


                        checkGsllery = false;
                        checkGender = true;
                        if (Build.VERSION.SDK_INT >= 33) {
                            askCompactPermissions(permissionAsk_13, new PermissionResult() {
                                @Override
                                public void permissionGranted() {
                                    cameraIntent();
                                }

                                @Override
                                public void permissionDenied() {
                                    Toast.makeText(FashionActivityFacePlacer.this, getResources().getString(R.string.fashion_error_permission), Toast.LENGTH_SHORT).show();
                                }

                                @Override
                                public void permissionForeverDenied() {
                                    openSettingsApp(FashionActivityFacePlacer.this);
                                }
                            });
                        } else {
                            askCompactPermissions(permissionAsk, new PermissionResult() {
                                @Override
                                public void permissionGranted() {
                                    Log.d("Permission", "Camera permission granted");
                                    cameraIntent();
                                }

                                @Override
                                public void permissionDenied() {
                                    Log.d("Permission", "Camera permission denied");
                                    Toast.makeText(FashionActivityFacePlacer.this, getResources().getString(R.string.fashion_error_permission), Toast.LENGTH_SHORT).show();
                                }

                                @Override
                                public void permissionForeverDenied() {
                                    Log.d("Permission", "Camera permission forever denied");
                                    openSettingsApp(FashionActivityFacePlacer.this);
                                }
                            });
                        }


                        dialog.dismiss();


                    }

                }
                else
                {
                    // Picker path: the same flags are set, then GalleryTask runs the permission
                    // check and the picker.
                    if (which == 1)
                    {
                        checkGsllery = true;
                        checkGender = false;
                        GalleryTask();
                        dialog.dismiss();


                    }
                    else {
                        checkGender = true;
                        checkGsllery = false;
                        GalleryTask();
                        dialog.dismiss();



                    }
                }




            }
        });


        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        AlertDialog alertDialog=builder.create();
        alertDialog.show();

    }
    /**
     * These receive events for the interstitial from createInterstitialAd until the save flow
     * replaces its listener, and for the AppLovin banner. The banner's listener interface adds
     * onAdExpanded and onAdCollapsed, and all of these methods have empty bodies.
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

    @Override
    public void onAdExpanded(MaxAd ad) {

    }

    @Override
    public void onAdCollapsed(MaxAd ad) {

    }
}
