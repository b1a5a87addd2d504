/*
 * Runs the try-on editor screen. A dress image, a user photo from the gallery or camera, and a
 * background image or colour are stacked in one frame, which is captured to save, share or
 * re-crop. Pictures go out to the cropper and come back in onActivityResult, where the
 * isResizeImage flag decides whether a crop becomes the new user photo or the flattened
 * background. The eraser fragment gets captured layer bitmaps through static fields and reports
 * back through onDataSent, which changes the visible layers and which floating buttons showFab
 * reveals. Save, share and resize all read saveLayout's drawing cache, and save and share trim it
 * with getCropedView. Interstitials from AdsStaticClass and AppLovin sit in front of saving and
 * background loading, gated by the purchase preference, remote status flags and flags on the
 * launcher activity.
 */
package com.allaria.womenfashion.dress.editor.Activities;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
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
import android.util.LruCache;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.PopupMenu;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.allaria.womenfashion.dress.editor.Adapters.SuitSelectionAdapter;
import com.allaria.womenfashion.dress.editor.AdsProvider.AdsStaticClass;
import com.allaria.womenfashion.dress.editor.CollageView.MultiTouchListener;
import com.allaria.womenfashion.dress.editor.EraseImage.EraserUtills.FragmentCallBack;
import com.allaria.womenfashion.dress.editor.EraseImage.eraser;
import com.allaria.womenfashion.dress.editor.Extras.AdsId;
import com.allaria.womenfashion.dress.editor.Extras.Constant;
import com.allaria.womenfashion.dress.editor.Extras.DressesModel;
import com.allaria.womenfashion.dress.editor.Interfaces.CallBackSentViewId;
import com.allaria.womenfashion.dress.editor.R;
import com.allaria.womenfashion.dress.editor.RecyclerViewUtil.RecyclerItemClickListener;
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
import com.calterel.colorpicker.colorDialog;
import com.github.javiersantos.materialstyleddialogs.MaterialStyledDialog;
import com.github.javiersantos.materialstyleddialogs.enums.Style;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;
import com.selvelix.fashion.suit.editor.firebaseads.AdsDataManager;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import permission.auron.com.permissionhelper.PermissionResult;

/**
 * Acts as the listener for the colour picker (onColorSelection), the eraser fragment (onDataSent),
 * MultiTouchListener (onViewIdSent) and AppLovin ads. The AppLovin methods at the end of the class
 * have empty bodies, so events routed here are ignored until the save flow installs its own
 * listener.
 */
public class FashionActivityEditor extends BaseActivity implements View.OnClickListener, colorDialog.ColorSelectedListener, FragmentCallBack, CallBackSentViewId, MaxAdListener, MaxAdViewAdListener {
    public static final String TAG = "FashionActivityEditor";
    /**
     * Both this field and fashionActivityEditor are set to the newest instance in onCreate, and
     * onDestroy does not clear them, so they keep pointing at the last editor created. getInstance
     * returns fashionActivityEditor.
     */
    public static FashionActivityEditor activity;
    /**
     * User-layer bitmap. It is taken from the user frame's drawing cache when the erase button is
     * tapped, and replaced by the freshly cropped photo when a new picture arrives. Being static,
     * it can be read without a reference to this activity.
     */
    public static Bitmap bitmapPasstoFragment;
    /**
     * Capture of the dress frame, made in the same step as bitmapPasstoFragment when the erase
     * button is tapped.
     */
    public static Bitmap dressBitmap;
    /**
     * Holds the flattened capture of saveLayout during resize, share and save. Save recycles and
     * nulls it right after writing the file, and share does the same 800 ms after writing.
     */
    public static Bitmap mergeBitmap;
    public static FashionActivityEditor fashionActivityEditor;
    /**
     * Request codes for startActivityForResult. Results from the cropper arrive with CropImage's
     * own request code and are handled in the same switch in onActivityResult.
     */
    private static final int REQUEST_CODE_GALLERY = 0x1;
    private static final int REQUEST_CODE_CAPTURE = 0x2;
    public SuitSelectionAdapter adaptersBackgroundImages;
    public RecyclerView background_recycler_view;
    public StaggeredGridLayoutManager backgroundsGridLayoutManager;
    Button saveButton;
    /**
     * resizeUri is the MediaStore entry made from the flattened capture for the resize crop, and
     * onActivityResult deletes it after that crop finishes or is cancelled. cropResultUri is the
     * output of the latest crop.
     */
    public Uri resizeUri, cropResultUri;
    public Context contextPopup;
    /**
     * Outputs of getCropedView, overwritten on every call: the size of the last rectangle cut, the
     * background view's measured size, and the rectangle's centring offset.
     */
    public float img_widthH, img_hightT;
    public float max_widthH, max_heightT;
    public float start_xX, start_yY;
    /**
     * fab_erase opens the eraser on the user layer, and fab_change_pic swaps which of the dress
     * and user frames is drawn on top. Both start hidden, and showFab reveals them.
     */
    public FloatingActionButton fab_erase, fab_change_pic;
    Boolean showAdOnNextPress = true;
    /**
     * Set just before the resize crop is launched, so that the next crop result in
     * onActivityResult is treated as the flattened background instead of a new user photo. It is
     * cleared on every outcome of that crop: cancel, read failure or success.
     */
    public boolean isResizeImage = false;
    public ProgressDialog progress_dialog;
    public RelativeLayout adsLayout;
    public TinyDB tinydb;
    public ArrayList<DressesModel> newList;
    /**
     * Becomes true once a user photo has been placed. After that, the gallery button and takePiC
     * show a confirmation dialog before replacing the photo.
     */
    public boolean isUserUseGallCam = false;
    /**
     * True after the eraser has returned a merged result through onDataSent, which stops showFab
     * from offering the layer swap. A new photo from the cropper resets it.
     */
    public boolean isEraserCutTaskDone = false;
    /**
     * Read once at the end of onCreate by checkInternet and not refreshed later, so the background
     * menu judges connectivity as it was when the screen was created.
     */
    public boolean isConnectionAvailable;
    public boolean isUserCheckedGuide = false;
    public boolean isUserCheckedCutterPromo = false;
    public MaxInterstitialAd mInterstitialAdApplovin;
    /**
     * Track which of the dress and user frames the swap button last brought to the front. The
     * button always sets them to opposite values, so exactly one is true.
     */
    public boolean isDressLayoutToFront = true;
    public boolean isImageLayoutToFront = false;
    private Button paintBackground, btnResize, appGallery, btnShare;
    private FrameLayout saveLayout, dressImageLayout, mUserImageLayout, mergeImageLayout;
    /**
     * Runtime permissions requested below API 33. The save, gallery and camera flows each choose
     * this set or permissionAsk_13 from Build.VERSION.SDK_INT.
     */
    private String[] permissionAsk = {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA"};
    /**
     * Permission sets by API level: this one is for API 33 and newer, the one above for older
     * versions. Notifications are asked for by the launcher, apart from these.
     */
    private String[] permissionAsk_13 = {"android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_IMAGES", "android.permission.CAMERA"};
    private String[] permissionSettingAsk = {"android.permission.WRITE_SETTINGS", "android.permission.WRITE_SECURE_SETTINGS"};
    private ImageView userImageView, dressImageView, backgroundIV, mergeImageView;
    /**
     * MediaStore entry the camera writes into. openCamera creates it and passes it as
     * EXTRA_OUTPUT, and onActivityResult reads it back through getImageUri or deletes it when the
     * capture is cancelled.
     */
    private Uri imgUriPath;
    private AdView gadView;
    private MaxAdView applovinBanner;
    /**
     * Bitmap cache keyed by string and sized in kilobytes. initMemoryCache must create it before
     * addBitmapToMemoryCache or getBitmapFromMemCache is called.
     */
    private LruCache<String, Bitmap> mMemoryCache;
    private static final int MAX_CACHE_SIZE = 100;

    @Override
    protected void onStart() {
        // When the remote app-open ad status is off, destroyAD is called on a newly constructed
        // BaseApplication object before the normal start runs.
        if (!AdsDataManager.INSTANCE.getAdsDataModel().getAppOpenAd_Status()) {
            new BaseApplication().destroyAD();
        }
        super.onStart();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fashionActivityEditor = FashionActivityEditor.this;
        setContentView(R.layout.activity_fashion_editor);

        // True for builds carrying the debuggable flag. Such builds load the interstitial with the
        // fixed unit id below instead of the remote one.
        boolean isDebuggable = (0 != (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE));
        // The interstitial is preloaded only when no purchase is recorded and the remote album
        // interstitial status is on. The save flow shows it later, and so does a finished
        // background download.
        if (!FashionLauncherActivity.getInstance().getPurchaseValueFromPref() && AdsDataManager.INSTANCE.getAdsDataModel().getAlbumInt_Status()) {
            if (isDebuggable) {
                AdsStaticClass.initializeAdBody(this);
                AdsStaticClass.loadInterstitialAd("ca-app-pub-3940256099942544/1033173712");
            } else {
                AdsStaticClass.initializeAdBody(this);
                AdsStaticClass.loadInterstitialAd(AdsDataManager.INSTANCE.getAdsDataModel().getAlbumInt_ID());
            }
        }


        // Preference store holding the guide checkbox state that onResume reads.
        tinydb = new TinyDB(this);
        adsLayout = findViewById(R.id.adsLayout);

        activity = FashionActivityEditor.this;
        // A separate AppLovin interstitial is created for users without a purchase;
        // createInterstitialAd itself also checks the remote AppLovin status.
        if (FashionLauncherActivity.getInstance() != null) {
            if (!FashionLauncherActivity.getInstance().getPurchaseValueFromPref()) {
                createInterstitialAd();
            }
        }

        dressImageLayout = findViewById(R.id.dress_image_frame);
        dressImageView = findViewById(R.id.dress_image_view);
        // Each of the three image views gets its own MultiTouchListener instance. The static
        // callback registered below points MultiTouchListener at this activity's onViewIdSent.
        dressImageView.setOnTouchListener(new MultiTouchListener(FashionActivityEditor.this));

        mUserImageLayout = findViewById(R.id.user_image_frame);
        userImageView = findViewById(R.id.user_image_view);
        userImageView.setOnTouchListener(new MultiTouchListener(FashionActivityEditor.this));

        mergeImageLayout = findViewById(R.id.merge_image_frame);
        mergeImageView = findViewById(R.id.merge_image_view);
        mergeImageView.setOnTouchListener(new MultiTouchListener(FashionActivityEditor.this));

        // The merge layer stays hidden until the eraser sends its result to onDataSent.
        mergeImageLayout.setVisibility(View.GONE);
        MultiTouchListener.setIdSentCallBack(FashionActivityEditor.this);


        fab_change_pic = findViewById(R.id.fab_apply_change_pic);
        // Hidden at start; showFab reveals it again.
        fab_change_pic.hide();
        fab_change_pic.setOnClickListener(view -> {

            // Toggles the draw order of the dress and user frames and keeps the two flags in step
            // with it.
            if (isDressLayoutToFront) {
                isDressLayoutToFront = false;
                isImageLayoutToFront = true;
                mUserImageLayout.bringToFront();
            } else {
                isImageLayoutToFront = false;
                isDressLayoutToFront = true;
                dressImageLayout.bringToFront();
            }
        });

        fab_erase = findViewById(R.id.fab_apply_btns);
        fab_erase.hide();
        fab_erase.setOnClickListener(view -> {
            // Brings the dress frame forward and hides both floating buttons before the layers are
            // captured.
            dressImageLayout.bringToFront();
            hideFab();
            // Each frame's drawing cache is enabled only long enough to copy it into a new bitmap.
            // The user-layer copy is what the eraser fragment receives, and the dress copy stays
            // in its static field. If a cache comes back null, the exception that follows ends in
            // the toast.
            try {
                mUserImageLayout.setDrawingCacheEnabled(true);
                bitmapPasstoFragment = Bitmap.createBitmap(mUserImageLayout.getDrawingCache());
                mUserImageLayout.setDrawingCacheEnabled(false);

                dressImageLayout.setDrawingCacheEnabled(true);
                dressBitmap = Bitmap.createBitmap(dressImageLayout.getDrawingCache());
                dressImageLayout.setDrawingCacheEnabled(false);

                fragmentSelection(new eraser(bitmapPasstoFragment, 0));
            } catch (IllegalStateException | IllegalArgumentException | NullPointerException e) {
                Toast.makeText(FashionActivityEditor.this, getResources().getString(R.string.fashion_pic_loading_failed), Toast.LENGTH_SHORT).show();
            } catch (Exception e) {
                Toast.makeText(FashionActivityEditor.this, getResources().getString(R.string.fashion_pic_loading_failed), Toast.LENGTH_SHORT).show();
            }
        });

        // This instance is used only for showAd on the background and resize buttons.
        BaseApplication ads = new BaseApplication();

        // Popup menus are inflated through this themed context, so they take the PopupMenu style.
        contextPopup = new ContextThemeWrapper(FashionActivityEditor.this, R.style.PopupMenu);
        paintBackground = findViewById(R.id.background_color_btn);
        // When an ad is due, it is shown before the menu appears.
        paintBackground.setOnClickListener(v -> {
            if (showAdOnNextPress)
                ads.showAd();
            showAdOnNextPress = !showAdOnNextPress;
            PopupMenu popupMenu1 = new PopupMenu(contextPopup, v);

            popupMenu1.inflate(R.menu.bg_menu);
            popupMenu1.show();
            popupMenu1.setOnMenuItemClickListener(item -> {
                try {
                    // Every menu choice first hides the floating buttons.
                    hideFab();
                    int itemId = item.getItemId();
                    // The image grid opens only when the connection was up at creation and
                    // FashionSuitsSelection holds at least one background. Otherwise a toast
                    // explains why, and the grid stays hidden.
                    if (itemId == R.id.images) {
                        if (!isConnectionAvailable) {
                            Toast.makeText(FashionActivityEditor.this, getResources().getString(R.string.no_connection_message), Toast.LENGTH_LONG).show();
                        } else if (FashionSuitsSelection.backgroundsServerList.size() == 0) {
                            Toast.makeText(FashionActivityEditor.this, getResources().getString(R.string.fashion_pic_loading_failed), Toast.LENGTH_LONG).show();
                        } else {
                            background_recycler_view.setVisibility(View.VISIBLE);
                        }
                        return true;
                    } else if (itemId == R.id.color) {
                        // The picker id 1 comes back as the dialog tag in onColorSelection, which
                        // paints backgroundIV.
                        colorDialog.showColorPicker(FashionActivityEditor.this, 1);
                        return true;
                    }
                } catch (OutOfMemoryError | java.lang.Exception e) {
                    Toast.makeText(FashionActivityEditor.this, getResources().getString(R.string.fashion_pic_loading_failed), Toast.LENGTH_LONG).show();
                }
                // Items other than the two handled ones, and any choice whose handling threw, fall
                // through to onOptionsItemSelected. OutOfMemoryError is caught here together with
                // exceptions.
                return FashionActivityEditor.this.onOptionsItemSelected(item);
            });
        });

        saveButton = findViewById(R.id.saveBtn);
        saveButton.setOnClickListener(v -> {
            // API 33 and newer ask for permissionAsk_13, older versions for permissionAsk; both
            // granted callbacks run the same sequence.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                askCompactPermissions(permissionAsk_13, new PermissionResult() {
                    @Override
                    public void permissionGranted() {
                        // If the launcher records that an ad was already shown before this screen,
                        // the image is saved at once with no ad. The return also skips the
                        // analytics event further down.
                        if (FashionLauncherActivity.getInstance() != null && FashionLauncherActivity.getInstance().anyAdShowBeforeThisScreen) {
                            savingImage();
                            return;
                        }
                        // Otherwise the AdsStaticClass interstitial takes priority. It is shown,
                        // the launcher flags are set so that later saves skip ads until backtoback
                        // clears them, and saving waits until the ad closes.
                        if (AdsStaticClass.isInterstitialNotNull()) {
                            AdsStaticClass.showInterstitialAd(FashionActivityEditor.this);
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
                                    // Creates and loads a fresh AppLovin interstitial for the next
                                    // save.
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
                            // With no ad ready, the image is saved straight away.
                            savingImage();
                        }


                        // Logs the save tap with an (M) label when the mode screen's GMode is 0.
                        // Any other mode, or no instance of that screen, gets (W).
                        if (FashionActivityModeSelection.getInstance() != null) {
                            if (FashionActivityModeSelection.getInstance().GMode == 0) {
                                Bundle bundle = new Bundle();
                                bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "Save BTN (M)");
                                bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, "Method");
                                bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "onClick");
                                BaseApplication.mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
                            } else {
                                Bundle bundle = new Bundle();
                                bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "Save BTN (W)");
                                bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, "Method");
                                bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "onClick");
                                BaseApplication.mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
                            }
                        } else {
                            Bundle bundle = new Bundle();
                            bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "Save BTN (W)");
                            bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, "Method");
                            bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "onClick");
                            BaseApplication.mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
                        }


                    }

                    @Override
                    public void permissionDenied() {
                        Toast.makeText(FashionActivityEditor.this, getResources().getString(R.string.fashion_error_permission), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void permissionForeverDenied() {
                        openSettingsApp(FashionActivityEditor.this);
                    }
                });
            } else {
                // Same sequence as the API 33 branch, with the older permission set.
                askCompactPermissions(permissionAsk, new PermissionResult() {
                    @Override
                    public void permissionGranted() {
                        if (FashionLauncherActivity.getInstance() != null && FashionLauncherActivity.getInstance().anyAdShowBeforeThisScreen) {
                            savingImage();
                            return;
                        }
                        if (AdsStaticClass.isInterstitialNotNull()) {
                            AdsStaticClass.showInterstitialAd(FashionActivityEditor.this);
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

                        if (FashionActivityModeSelection.getInstance() != null) {
                            if (FashionActivityModeSelection.getInstance().GMode == 0) {
                                Bundle bundle = new Bundle();
                                bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "Save BTN (M)");
                                bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, "Method");
                                bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "onClick");
                                BaseApplication.mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
                            } else {
                                Bundle bundle = new Bundle();
                                bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "Save BTN (W)");
                                bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, "Method");
                                bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "onClick");
                                BaseApplication.mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
                            }
                        } else {
                            Bundle bundle = new Bundle();
                            bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "Save BTN (W)");
                            bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, "Method");
                            bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "onClick");
                            BaseApplication.mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
                        }

                    }

                    @Override
                    public void permissionDenied() {
                        Toast.makeText(FashionActivityEditor.this, getResources().getString(R.string.fashion_error_permission), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void permissionForeverDenied() {
                        openSettingsApp(FashionActivityEditor.this);
                    }
                });
            }
        });

        btnShare = findViewById(R.id.share_btn);
        // Share and resize start disabled. GetImageFromList enables both when a background image
        // loads, and a new user photo disables them again.
        btnShare.setEnabled(false);
        btnShare.setAlpha(0.5f);
        btnShare.setOnClickListener(v -> {
            share();
        });

        Button mGalleryButton = findViewById(R.id.G_button);
        mGalleryButton.setOnClickListener(v -> {
            // Once a photo is in place, a confirmation dialog comes first, and the analytics event
            // below is skipped.
            if (isUserUseGallCam) {
                GalleryWarning();
                return;
            } else {
                try {
                    // GalleryTask asks for permissions and then opens the picker; a synchronous
                    // failure shows a toast.
                    GalleryTask();
                } catch (Exception e) {
                    Toast.makeText(this, getResources().getString(R.string.fashion_pic_loading_failed), Toast.LENGTH_LONG).show();
                }
            }

            if (FashionActivityModeSelection.getInstance() != null) {
                if (FashionActivityModeSelection.getInstance().GMode == 0) {
                    Bundle bundle = new Bundle();
                    bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "Gal BTN (M)");
                    bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, "Method");
                    bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "onClick");
                    BaseApplication.mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "Gal BTN (W)");
                    bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, "Method");
                    bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "onClick");
                    BaseApplication.mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
                }
            } else {
                Bundle bundle = new Bundle();
                bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "Gal BTN (W)");
                bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, "Method");
                bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "onClick");
                BaseApplication.mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
            }

        });


        appGallery = findViewById(R.id.galleryBtn);
        appGallery.setOnClickListener(view -> {
            // Opens the album screen and logs the tap with the same M/W labelling as the save
            // button.
            startActivity(new Intent(FashionActivityEditor.this, FashionAlbumActivity.class));
            if (FashionActivityModeSelection.getInstance() != null) {
                if (FashionActivityModeSelection.getInstance().GMode == 0) {
                    Bundle bundle = new Bundle();
                    bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "My ALB(M)");
                    bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, "Method");
                    bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "onClick");

                    BaseApplication.mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "My ALB(W)");
                    bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, "Method");
                    bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "onClick");

                    BaseApplication.mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
                }
            } else {
                Bundle bundle = new Bundle();
                bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "My ALB(W)");
                bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, "Method");
                bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "onClick");

                BaseApplication.mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
            }

        });

        btnResize = findViewById(R.id.cut_btn);

        btnResize.setEnabled(false);
        btnResize.setAlpha(0.5f);
        btnResize.setOnClickListener(view -> {
            // showAdOnNextPress is shared with the background button, so across both buttons an ad
            // shows on every other tap: tap 1 shows one, tap 2 skips, tap 3 shows one.
            if (showAdOnNextPress)
                ads.showAd();
            showAdOnNextPress = !showAdOnNextPress;
            try {
                // The flag goes up before the cropper is launched, so onActivityResult knows that
                // the coming crop is of the whole composition.
                isResizeImage = true;

                // Flattens every visible layer and the background into one bitmap by reading
                // saveLayout's drawing cache.
                saveLayout.setDrawingCacheEnabled(true);
                mergeBitmap = Bitmap.createBitmap(saveLayout.getDrawingCache());
                saveLayout.setDrawingCacheEnabled(false);


                // The capture is stored as a MediaStore image because the cropper takes a Uri. If
                // insertImage returns null, Uri.parse throws, and the catch below clears the flag
                // and shows a toast.
                resizeUri = Uri.parse(MediaStore.Images.Media.insertImage(
                        getContentResolver(),
                        mergeBitmap,
                        "MyImage",
                        null));


                // Resize crops are fixed to a 3:4 ratio, unlike the free crops for gallery and
                // camera photos. The result returns through onActivityResult with CropImage's
                // request code.
                CropImage.activity(resizeUri)
                        .setCropMenuCropButtonIcon(R.drawable.ic_done)
                        .setActivityTitle(getResources().getString(R.string.fashion_crop_title))
                        .setAspectRatio(3, 4)
                        .setFixAspectRatio(true)
                        .setGuidelines(CropImageView.Guidelines.ON)
                        .start(FashionActivityEditor.this);
            } catch (IllegalStateException | IllegalArgumentException | NullPointerException e) {
                // Clears the flag so that a later crop result is not mistaken for a resize.
                isResizeImage = false;
                Toast.makeText(FashionActivityEditor.this, getResources().getString(R.string.fashion_pic_loading_failed), Toast.LENGTH_SHORT).show();
            } catch (Exception e) {
                isResizeImage = false;
                Toast.makeText(FashionActivityEditor.this, getResources().getString(R.string.fashion_pic_loading_failed), Toast.LENGTH_SHORT).show();
            }
        });
        ImageView ivBack = findViewById(R.id.iv_backpress);

        ivBack.setOnClickListener(view -> onBackPressed());

        saveLayout = findViewById(R.id.saveView);

        // The dress comes from the bitmap held by AdsId. When there is none, the dress view stays
        // empty and a toast appears.
        dressImageView.setVisibility(View.VISIBLE);
        if (AdsId.getBitmap() != null) {
            try {
                dressImageView.setImageBitmap(AdsId.getBitmap());
            } catch (NullPointerException e) {
                e.printStackTrace();
                Toast.makeText(FashionActivityEditor.this, getResources().getString(R.string.fashion_pic_loading_failed), Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(FashionActivityEditor.this, getResources().getString(R.string.fashion_pic_loading_failed), Toast.LENGTH_LONG).show();
            }
        } else {
            Toast.makeText(FashionActivityEditor.this, getResources().getString(R.string.fashion_pic_loading_failed), Toast.LENGTH_LONG).show();
        }


        backgroundIV = findViewById(R.id.background_iv);
        background_recycler_view = findViewById(R.id.recycler_view_background);
        // Background thumbnails are laid out three per row in a vertical staggered grid.
        backgroundsGridLayoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        adaptersBackgroundImages = new SuitSelectionAdapter(FashionActivityEditor.this, background_recycler_view, backgroundsGridLayoutManager);
        newList = new ArrayList<>();
        // Runs once on the main thread, 5000 ms after creation. It reads FashionSuitsSelection's
        // background list at that moment, so entries added later are not shown, and the grid gets
        // its layout manager and adapter only here.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            try {

                Log.i("bgarraysize", "" + FashionSuitsSelection.backgroundsServerList.size());
                for (int q = 0; q < FashionSuitsSelection.backgroundsServerList.size(); q++) {
                    Log.i("indexLoadedBGArray", Constant.parentUrl + FashionSuitsSelection.backgroundsServerList.get(q));

                    if (q < FashionSuitsSelection.backgroundsServerList.size()) {
                        // Each server entry becomes a DressesModel, with Constant.parentUrl
                        // prefixed to both its large image link and its thumbnail link.
                        newList.add(new DressesModel(Constant.parentUrl + FashionSuitsSelection.backgroundsServerList.get(q).getLargeImageLink(), Constant.parentUrl + FashionSuitsSelection.backgroundsServerList.get(q).getThumbnailImageLink()));

                    }
                }
                adaptersBackgroundImages.addAll(newList);


                background_recycler_view.setHasFixedSize(true);
                background_recycler_view.setLayoutManager(backgroundsGridLayoutManager);
                background_recycler_view.setAdapter(adaptersBackgroundImages);

            } catch (IndexOutOfBoundsException e) {
                Log.i("indexLoadedArrayCurInd", "outofbound");

            } catch (NullPointerException e) {
                Toast.makeText(FashionActivityEditor.this, getResources().getString(R.string.fashion_pic_loading_failed), Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                Toast.makeText(FashionActivityEditor.this, getResources().getString(R.string.fashion_pic_loading_failed), Toast.LENGTH_LONG).show();
            }

        }, 5000);

        // Tapping a cell starts the download of that background's large image and hides the grid
        // straight away.
        background_recycler_view.addOnItemTouchListener(new RecyclerItemClickListener(this, (view, position) -> {

            getBitmapOnPosition(position, adaptersBackgroundImages);
            background_recycler_view.setVisibility(View.GONE);

        }));


        // Registers this activity as the eraser's static FragmentCallBack, whose method here is
        // onDataSent.
        eraser.setFragmentCallback(FashionActivityEditor.this);

        isConnectionAvailable = checkInternet();

    }

    @Override
    public void onResume() {
        super.onResume();

        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, "Photo Editor Screen");
        bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, this.getClass().getSimpleName());
        BaseApplication.mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);


        // The guide dialog reopens on every resume until its checkbox has been saved as checked.
        isUserCheckedGuide = tinydb.getBoolean(AdsId.PREF_EDITOR_GUIDE);
        if (!isUserCheckedGuide)
            userGuideDialog();
    }

    /**
     * Captures and trims the composition in the same way as savingImage. It then writes the result
     * under the app's "shared" external files folder with a fixed name, so each share overwrites
     * the last, and sends it through FileProvider.
     */
    public void share() {
        try {
            saveLayout.setDrawingCacheEnabled(true);
            mergeBitmap = Bitmap.createBitmap(saveLayout.getDrawingCache());
            saveLayout.setDrawingCacheEnabled(false);

            mergeBitmap = getCropedView(mergeBitmap, backgroundIV.getWidth(), backgroundIV.getHeight());


            String fileName = getResources().getString(R.string.app_name) + "TEMP_SHARED_IMAGE.png";
            File file = new File(getExternalFilesDir("shared"), File.separator + fileName);

            // Creates the folder on first use; mkdirs does nothing when the folder already exists.
            file.getParentFile().mkdirs();

            final String path = file.getAbsolutePath();
            BitmapUtils.saveBitmap(mergeBitmap, path);

            // The chooser starts 300 ms after BitmapUtils.saveBitmap is called. The authority must
            // match the FileProvider declared for the app, and the read grant lets the receiving
            // app open the content Uri.
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                Uri url = FileProvider.getUriForFile(FashionActivityEditor.this, "com.allaria.womenfashion.dress.editor.provider", new File(path));
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("image/*");
                intent.putExtra(Intent.EXTRA_STREAM, url);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                startActivity(Intent.createChooser(intent, "Share image using"));
            }, 300);


            // The capture is recycled and the field cleared 800 ms after the file was written.
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                if (mergeBitmap != null) {
                    mergeBitmap.recycle();
                    mergeBitmap = null;
                }
            }, 800);


        } catch (NullPointerException e) {
            Toast.makeText(this, getResources().getString(R.string.fashion_pic_loading_failed), Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            Toast.makeText(this, getResources().getString(R.string.fashion_pic_loading_failed), Toast.LENGTH_SHORT).show();
        }


    }

    /**
     * Camera counterpart of the gallery button. Once a photo is in place it warns first; otherwise
     * it opens the camera and logs the tap with the M/W labels. The View argument is not read.
     */
    public void takePiC(View v) {
        if (isUserUseGallCam) {
            CameraWarning();
            return;
        } else {
            openCamera();
        }

        if (FashionActivityModeSelection.getInstance() != null) {
            if (FashionActivityModeSelection.getInstance().GMode == 0) {
                Bundle bundle = new Bundle();
                bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "Cam BTN (M)");
                bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, "Method");
                bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "onClick");
                BaseApplication.mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
            } else {
                Bundle bundle = new Bundle();
                bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "Cam BTN (W)");
                bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, "Method");
                bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "onClick");
                BaseApplication.mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
            }
        } else {
            Bundle bundle = new Bundle();
            bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "Cam BTN (W)");
            bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, "Method");
            bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "onClick");
            BaseApplication.mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
        }
    }


    /**
     * Gallery and camera results are forwarded to the cropper. The cropper's result then becomes
     * either the new user photo or, after a resize, the flattened background. Every OK result
     * reaches super.onActivityResult at the end, and exceptions from it become a toast.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any cancel or failure clears isResizeImage. The next crop result is then treated as a
        // new user picture, not as a resized composition. The temporary MediaStore entry made for
        // the cropper, or for a camera that was cancelled, is deleted.
        if (resultCode != RESULT_OK) {
            if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                Toast.makeText(this, getResources().getString(R.string.fashion_pic_loading_failed), Toast.LENGTH_SHORT).show();
            }
            if (isResizeImage && resizeUri != null) {
                getContentResolver().delete(resizeUri, null, null);
            } else if (requestCode == REQUEST_CODE_CAPTURE && imgUriPath != null) {
                getContentResolver().delete(imgUriPath, null, null);
            }
            isResizeImage = false;
            Log.e(TAG, "RESULT NOT OK");
            return;
        }
        CropImage.ActivityResult result;
        switch (requestCode) {
            case CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE:

                // result.getUri() is the cropper's output, which is read back as a full bitmap
                // through the content resolver.
                result = CropImage.getActivityResult(data);
                cropResultUri = result.getUri();

                Bitmap bitmapUserPic = null;


                try {
                    Log.d("FashionActivityEditor-onCrop", cropResultUri.getPath());
                    bitmapUserPic = MediaStore.Images.Media.getBitmap(this.getApplicationContext().getContentResolver(), cropResultUri);
                } catch (IOException e) {
                    e.printStackTrace();
                    Log.d("FashionActivityEditor-onBitmapPassed catch", String.valueOf(e.getMessage()));
                    Toast.makeText(this, getResources().getString(R.string.fashion_pic_loading_failed), Toast.LENGTH_SHORT).show();
                    // A read failure ends the crop case with the flag cleared and no layer
                    // changed.
                    isResizeImage = false;
                    break;
                }

                // Resize result: the cropped composition replaces the background image, and all
                // three layers are hidden because they are already part of it. Background painting
                // is disabled, and the temporary MediaStore entry is deleted 300 ms later.
                if (isResizeImage) {
                    backgroundIV.setImageBitmap(bitmapUserPic);
                    mUserImageLayout.setVisibility(View.GONE);
                    dressImageLayout.setVisibility(View.GONE);
                    mergeImageLayout.setVisibility(View.GONE);
                    paintBackground.setEnabled(false);
                    paintBackground.setAlpha(0.5f);
                    isResizeImage = false;
                    if (resizeUri != null)
                        new Handler(Looper.getMainLooper()).postDelayed(() -> {
                            this.getContentResolver().delete(resizeUri, null, null);
                        }, 300);

                } else {
                    // New user photo: it becomes the user layer and the eraser input, and the
                    // dress is reloaded from AdsId. The merge layer from any earlier erase is
                    // hidden, background painting is re-enabled, and sharing and resizing stay off
                    // until a new background loads.
                    bitmapPasstoFragment = bitmapUserPic;
                    isEraserCutTaskDone = false;
                    isUserUseGallCam = true;
                    mUserImageLayout.setVisibility(View.VISIBLE);
                    dressImageLayout.setVisibility(View.VISIBLE);
                    mergeImageLayout.setVisibility(View.GONE);
                    userImageView.setImageBitmap(bitmapUserPic);
                    dressImageView.setImageBitmap(AdsId.getBitmap());
                    btnShare.setEnabled(false);
                    btnShare.setAlpha(0.5f);
                    btnResize.setEnabled(false);
                    btnResize.setAlpha(0.5f);
                    paintBackground.setEnabled(true);
                    paintBackground.setAlpha(1f);
                    // The old background image is cleared now, and the view is painted white 300
                    // ms later.
                    backgroundIV.setImageBitmap(null);
                    new Handler(Looper.getMainLooper()).postDelayed(() -> {
                        backgroundIV.setBackgroundColor(ContextCompat.getColor(FashionActivityEditor.this, R.color.white));
                    }, 300);

                }
                break;

            case REQUEST_CODE_GALLERY:
                try {
                    // A picked gallery image goes straight into a free-ratio crop, whose result
                    // returns here under CropImage's request code.
                    CropImage.activity(data.getData())
                            .setCropMenuCropButtonIcon(R.drawable.ic_done)
                            .setActivityTitle(getResources().getString(R.string.fashion_crop_title))
                            .setGuidelines(CropImageView.Guidelines.ON)
                            .start(this);
                } catch (Exception e) {
                    Log.e(TAG, "Error while creating temp file", e);
                }
                break;

            case REQUEST_CODE_CAPTURE:
                try {
                    // Camera output is read from the Uri created in openCamera, because the
                    // capture was written there through EXTRA_OUTPUT.
                    Uri photoUri = getImageUri();
                    if (photoUri == null)
                        Toast.makeText(this, getResources().getString(R.string.fashion_pic_loading_failed), Toast.LENGTH_SHORT).show();
                    CropImage.activity(photoUri)
                            .setCropMenuCropButtonIcon(R.drawable.ic_done)
                            .setActivityTitle(getResources().getString(R.string.fashion_crop_title))
                            .setGuidelines(CropImageView.Guidelines.ON)
                            .start(this);
                    Log.e(TAG, photoUri.toString());
                } catch (Exception e) {
                    Log.e(TAG, "Error while creating temp file", e);
                }
                break;
            case CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE:
                Toast.makeText(this, getResources().getString(R.string.fashion_pic_loading_failed), Toast.LENGTH_SHORT).show();

                break;

        }
        // Runs after the switch for every OK result, including results already handed on to the
        // cropper.
        try {
            super.onActivityResult(requestCode, resultCode, data);
        } catch (NullPointerException | IllegalStateException e) {

            Toast.makeText(this, getResources().getString(R.string.fashion_pic_loading_failed), Toast.LENGTH_SHORT).show();
        } catch (RuntimeException e) {

            Toast.makeText(this, getResources().getString(R.string.fashion_pic_loading_failed), Toast.LENGTH_SHORT).show();
        } catch (Exception e) {

            Toast.makeText(this, getResources().getString(R.string.fashion_pic_loading_failed), Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Opens the system picker for any image type, and the pick returns to onActivityResult with
     * REQUEST_CODE_GALLERY. GalleryTask calls this only after the permissions are granted.
     */
    private void openGallery() {
        try {
            Intent pickPhotoIntent = new Intent(Intent.ACTION_PICK);
            pickPhotoIntent.setType("image/*");
            startActivityForResult(pickPhotoIntent, REQUEST_CODE_GALLERY);
        } catch (IllegalStateException | NullPointerException e) {
            Toast.makeText(this, getResources().getString(R.string.fashion_pic_loading_failed), Toast.LENGTH_LONG).show();
        } catch (RuntimeException e) {

            Toast.makeText(this, getResources().getString(R.string.fashion_pic_loading_failed), Toast.LENGTH_LONG).show();
        } catch (Exception e) {

            Toast.makeText(this, getResources().getString(R.string.fashion_pic_loading_failed), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Requests the permission set for the running API level. Once it is granted, an empty
     * MediaStore image titled "Picture" is inserted and the camera is launched to write into it.
     * Denial shows a toast, and permanent denial opens the app's settings.
     */
    private void openCamera() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            askCompactPermissions(permissionAsk_13, new PermissionResult() {
                @Override
                public void permissionGranted() {
                    ContentValues values = new ContentValues();
                    values.put(MediaStore.Images.Media.TITLE, "Picture");
                    values.put(MediaStore.Images.Media.DESCRIPTION, "Camera");
                    // The new entry's Uri is kept in imgUriPath so that onActivityResult can crop
                    // it on success or delete it on cancel. Each call replaces the previous Uri.
                    imgUriPath = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

                    Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, imgUriPath);

                    try {
                        startActivityForResult(takePictureIntent, REQUEST_CODE_CAPTURE);
                    } catch (Exception e) {
                        Toast.makeText(FashionActivityEditor.this, "error", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void permissionDenied() {
                    Toast.makeText(FashionActivityEditor.this, getResources().getString(R.string.fashion_error_permission), Toast.LENGTH_SHORT).show();
                }

                @Override
                public void permissionForeverDenied() {
                    openSettingsApp(FashionActivityEditor.this);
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

                    Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, imgUriPath);

                    try {
                        startActivityForResult(takePictureIntent, REQUEST_CODE_CAPTURE);
                    } catch (Exception e) {
                        Toast.makeText(FashionActivityEditor.this, "error", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void permissionDenied() {
                    Toast.makeText(FashionActivityEditor.this, getResources().getString(R.string.fashion_error_permission), Toast.LENGTH_SHORT).show();
                }

                @Override
                public void permissionForeverDenied() {
                    openSettingsApp(FashionActivityEditor.this);
                }
            });


        }


    }

    /**
     * Creates a uniquely named png under the app's external files directory and points imgUriPath
     * at it as a file Uri.
     */
    private File createImageFile() throws IOException {
        File photo = File.createTempFile("temp_cam_image", ".png", getExternalFilesDir(null));
        imgUriPath = Uri.fromFile(photo);
        return photo;
    }

    /**
     * Returns the Uri set by the latest openCamera or createImageFile call, or null if neither has
     * run.
     */
    public Uri getImageUri() {
        return imgUriPath;
    }

    /**
     * Captures the composition, trims it to the background's size with getCropedView, and writes a
     * png under the Pictures folder of the app's external files. The album opens 2050 ms later.
     * The save button stays disabled for that interval, so repeated taps cannot start another
     * save.
     */
    public void savingImage() {
        saveButton.setEnabled(false);
        saveLayout.setDrawingCacheEnabled(true);
        mergeBitmap = Bitmap.createBitmap(saveLayout.getDrawingCache());
        saveLayout.setDrawingCacheEnabled(false);

        mergeBitmap = getCropedView(mergeBitmap, backgroundIV.getWidth(), backgroundIV.getHeight());

        // The current time in milliseconds makes each saved file name new, unlike the fixed name
        // used for sharing.
        String fileName = getResources().getString(R.string.app_name) + System.currentTimeMillis() + ".png";
        File file = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), File.separator + fileName);

        file.getParentFile().mkdirs();

        final String path = file.getAbsolutePath();
        BitmapUtils.saveBitmap(mergeBitmap, path);
        Toast.makeText(FashionActivityEditor.this, getResources().getString(R.string.fashion_save_image) + " " + AdsId.appDirectoryFolder + getResources().getString(R.string.fashion_save_folder), Toast.LENGTH_LONG).show();

        // The capture is recycled as soon as the file has been written.
        if (mergeBitmap != null) {
            mergeBitmap.recycle();
            mergeBitmap = null;
        }
        // The album opens and the save button is re-enabled only after the delay.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                startActivity(new Intent(FashionActivityEditor.this, FashionAlbumActivity.class));
                saveButton.setEnabled(true);

            }
        }, 2050);
    }

    /**
     * Shows the fragment in the eraser_fe container, replacing whatever it holds, and records the
     * change on the back stack so that Back returns to the editor.
     */
    public void fragmentSelection(Fragment newFragment) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();

        transaction.replace(R.id.eraser_fe, newFragment, "fragment_screen");
        transaction.addToBackStack(null);
        try {
            // commit throws IllegalStateException once the activity state has been saved. The
            // fallback commits anyway and accepts that the change may be lost on restore.
            transaction.commit();
        } catch (java.lang.IllegalStateException e) {
            transaction.commitAllowingStateLoss();
        }

    }


    @Override
    public void onColorSelection(DialogFragment dialogFragment, int color) {
        // The dialog tag carries the picker id given to showColorPicker. A tag that is not a
        // number makes Integer.valueOf throw NumberFormatException.
        int dialogID = Integer.valueOf(dialogFragment.getTag());

        // The background image is cleared first so that the chosen colour, set as the view's
        // background, shows. Ids 1 and 2 both paint backgroundIV and store the colour for that
        // picker; any other id only clears the image.
        backgroundIV.setImageBitmap(null);

        switch (dialogID) {
            case 1:
                setViewColor(color, backgroundIV);
                colorDialog.setPickerColor(this, 1, color);
                break;

            case 2:
                setViewColor(color, backgroundIV);
                colorDialog.setPickerColor(this, 2, color);
                break;
        }
    }

    @Override
    public void onClick(View v) {

    }


    private void setViewColor(int color, View view) {
        view.setBackgroundColor(color);
    }

    /**
     * Eraser result: the user frame is hidden, the merged bitmap is shown in the merge frame, and
     * the dress frame stays visible. userBitmap is not read, and the parameter shadows the static
     * mergeBitmap field, which stays unchanged. Marking the cut as done means showFab now offers
     * only the erase button.
     */
    @Override
    public void onDataSent(Bitmap userBitmap, Bitmap mergeBitmap) {
        dressImageLayout.setVisibility(View.VISIBLE);
        mUserImageLayout.setVisibility(View.GONE);
        mergeImageLayout.setVisibility(View.VISIBLE);
        mergeImageView.setImageBitmap(mergeBitmap);
        isEraserCutTaskDone = true;
        showFab();


    }

    /**
     * Receives the MultiTouchListener callback registered in onCreate. The id is ignored and the
     * floating buttons are shown.
     */
    @Override
    public void onViewIdSent(int id) {
        showFab();
    }

    /**
     * Returns false when there is no active network; otherwise returns whether the active network
     * is connected.
     */
    public boolean checkInternet() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        if (activeNetwork != null) {
            return activeNetwork.isConnected();
        } else {
            return false;
        }
    }

    /**
     * Requests the storage or media permissions for the running API level, then opens the picker.
     * Denial shows a toast, and permanent denial opens the app's settings.
     */
    public void GalleryTask() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            askCompactPermissions(permissionAsk_13, new PermissionResult() {
                @Override
                public void permissionGranted() {
                    openGallery();
                }

                @Override
                public void permissionDenied() {
                    Toast.makeText(FashionActivityEditor.this, getResources().getString(R.string.fashion_error_permission), Toast.LENGTH_SHORT).show();
                }

                @Override
                public void permissionForeverDenied() {
                    openSettingsApp(FashionActivityEditor.this);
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
                    Toast.makeText(FashionActivityEditor.this, getResources().getString(R.string.fashion_error_permission), Toast.LENGTH_SHORT).show();
                }

                @Override
                public void permissionForeverDenied() {
                    openSettingsApp(FashionActivityEditor.this);
                }
            });
        }
    }

    /**
     * Starts GetImageFromList on the large image Url at the tapped position. Any failure to get
     * that Url finishes the whole editor, not just the tap.
     */
    public void getBitmapOnPosition(int position, SuitSelectionAdapter backgroundsAdapter) {
        try {
            new GetImageFromList().execute(backgroundsAdapter.getCurrentLargeImage(position));
        } catch (IndexOutOfBoundsException e) {
            finish();
        } catch (Exception e) {
            Log.d("pos", e.toString());
            finish();
        }
    }

    // loading
    public void setUpLoadingDialog() {
        //Loading dialog
        progress_dialog = new ProgressDialog(FashionActivityEditor.this);
        progress_dialog.setTitle("");
        progress_dialog.setMessage("Loading.....");
        progress_dialog.show();
        // The dialog can be dismissed with Back but not by tapping outside it.
        progress_dialog.setCanceledOnTouchOutside(false);
        progress_dialog.setCancelable(true);
        Log.i("PDialog", "running");
    }

    /**
     * Handles a null or already hidden dialog and always clears the field, so the next
     * setUpLoadingDialog creates a new one.
     */
    public void setUpDismissLoading() {
        if (progress_dialog != null) {
            if (progress_dialog.isShowing()) {
                progress_dialog.dismiss();
            }
        }
        progress_dialog = null;
        Log.i("PDialog", "dismiss");
    }

    /**
     * Back first closes the background grid if it is open. Otherwise the floating buttons are
     * shown and backtoback passes Back on. A NullPointerException on the way falls back to the
     * plain superclass call.
     */
    @Override
    public void onBackPressed() {
        try {
            if (background_recycler_view != null) {
                if (background_recycler_view.getVisibility() == View.VISIBLE) {
                    background_recycler_view.setVisibility(View.GONE);
                    return;
                }
            }
            showFab();
            backtoback();
        } catch (NullPointerException e) {
            e.printStackTrace();
            super.onBackPressed();
        }

    }

    /**
     * Resets the launcher's ad-shown flags, so the next editor visit shows an ad on save again,
     * then passes Back on to the superclass.
     */
    public void backtoback() {

        if (FashionLauncherActivity.getInstance() != null) {
            FashionLauncherActivity.getInstance().anyAdShowBeforeThisScreen = false;
            FashionLauncherActivity.getInstance().AMadShowBefore = false;
        }

        super.onBackPressed();
    }

    /**
     * Confirmation shown before a placed photo is replaced. The positive button runs GalleryTask
     * without logging an analytics event, and the negative button only closes the dialog.
     */
    public void GalleryWarning() {
        new MaterialStyledDialog.Builder(this)
                .setTitle(getResources().getString(R.string.fashion_warning_title))
                .setHeaderColor(R.color.colorPrimary)
                .setStyle(Style.HEADER_WITH_TITLE)
                .setDescription(getResources().getString(R.string.fashion_warning_description))
                .setPositiveText(getResources().getString(R.string.fashion_warning_positive_text))
                .onPositive((dialog, which) -> {
                    GalleryTask();
                    dialog.dismiss();
                })
                .setNegativeText(getResources().getString(R.string.fashion_warning_negative_text))
                .onNegative((dialog, which) -> {
                    dialog.dismiss();
                })
                .show();
    }

    /**
     * Same dialog as GalleryWarning, with openCamera on the positive button.
     */
    public void CameraWarning() {
        new MaterialStyledDialog.Builder(this)
                .setTitle(getResources().getString(R.string.fashion_warning_title))
                .setHeaderColor(R.color.colorPrimary)
                .setStyle(Style.HEADER_WITH_TITLE)
                .setDescription(getResources().getString(R.string.fashion_warning_description))
                .setPositiveText(getResources().getString(R.string.fashion_warning_positive_text))
                .onPositive((dialog, which) -> {
                    openCamera();
                    dialog.dismiss();
                })
                .setNegativeText(getResources().getString(R.string.fashion_warning_negative_text))
                .onNegative((dialog, which) -> {
                    dialog.dismiss();
                })
                .show();
    }

    @Override
    protected void onDestroy() {

        super.onDestroy();

    }

    /**
     * Cuts from the capture the largest rectangle that has the arguments' width:height ratio and
     * fits backgroundIV, centred in the view's measured size. Callers pass backgroundIV's own
     * size, so the products compared below are equal and the rectangle is the whole view. Example:
     * a 720x960 view with arguments 400x400 gives 960*400 = 384000 against 720*400 = 288000. The
     * else branch then yields 720x720, with start y = (960-720)/2 = 120.
     */
    public Bitmap getCropedView(Bitmap bitmap, int width, int height) {
        Bitmap modifiedBitmap;

        float widthToIncrease, heightToIncrease;

        Log.d(TAG, "width -> " + width + "Height -> " + height + "in crop method");
        /*
         * Getting initial x and y points of image based on its image view and
         * width and height
         */

        start_xX = this.backgroundIV.getX();
        start_yY = this.backgroundIV.getY();

        max_widthH = this.backgroundIV.getMeasuredWidth();
        max_heightT = this.backgroundIV.getMeasuredHeight();
        Log.d("JsonAsyncpath", max_heightT + "...." + max_widthH);

        Log.d("myfilters", "start x width " + start_xX + "start y height" + start_yY);

        float aspWidth = width;
        float aspHeight = height;
        // Comparing H*w with W*h compares the ratios w/h and W/H without dividing; equal ratios
        // take the if branch.
        float divisorWidth = backgroundIV.getHeight() * aspWidth;
        float divisorHeight = backgroundIV.getWidth() * aspHeight;

        if (divisorWidth <= divisorHeight) {
            heightToIncrease = backgroundIV.getHeight();
            widthToIncrease = (heightToIncrease * aspWidth) / aspHeight;
            Log.d(TAG, "Actual width in if block => " + widthToIncrease);
            Log.d(TAG, "Actual height in if block => " + heightToIncrease);
        } else {
            widthToIncrease = backgroundIV.getWidth();
            heightToIncrease = (widthToIncrease * aspHeight) / aspWidth;
            Log.d(TAG, "Actual width in else block => " + widthToIncrease);
            Log.d(TAG, "Actual height in else block => " + heightToIncrease);

        }

        /*
         * Main work is getting image start and ending point x and y coordinates so that
         * it crop the body part only not other part
         */
        float getPixelXaddingCommon;
        float getPixelYaddingCommon;
        float getPixelXaddingCommonWidth;
        float getPixelYaddingCommonHeight;
        // Leftover space on each axis, which is halved below to centre the rectangle.
        getPixelXaddingCommon = max_widthH - widthToIncrease;
        getPixelXaddingCommonWidth = getPixelXaddingCommon;

        getPixelYaddingCommon = max_heightT - heightToIncrease;
        getPixelYaddingCommonHeight = getPixelYaddingCommon;


        // Centre the cropped area inside the view
        start_xX = getPixelXaddingCommonWidth / 2;

        start_yY = getPixelYaddingCommonHeight / 2;

        img_widthH = widthToIncrease;
        img_hightT = heightToIncrease;
        Log.d(TAG, "X value is+ " + start_xX + " Y value is+ " + start_yY);

        // Bitmap.createBitmap throws IllegalArgumentException if the rectangle runs past the
        // capture's edges, which can happen when the captured saveLayout is smaller than
        // backgroundIV's measured size. share turns that into a toast.
        modifiedBitmap = Bitmap.createBitmap(bitmap, (int) start_xX, (int) start_yY, (int) img_widthH, (int) img_hightT);

        return modifiedBitmap;

    }

    /**
     * The erase button is always shown; the swap button only until the eraser has returned a
     * result.
     */
    public void showFab() {
        fab_erase.show();
        if (!isEraserCutTaskDone)
            fab_change_pic.show();
    }

    public void hideFab() {
        fab_erase.hide();
        fab_change_pic.hide();
    }

    private void userGuideDialog() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        @SuppressLint("InflateParams") View dialogLayout = inflater.inflate(R.layout.dialog_guide, null);

        SpannableString ss = new SpannableString(getSpannedText(getResources().getString(R.string.fashion_editor_guide)));

        Drawable d = getResources().getDrawable(R.drawable.ic_gallery);
        d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        // Only the first occurrence of each token gets an icon. A token missing from the string
        // makes indexOf return -1, and setSpan then throws.
        ss.setSpan(new ImageSpan(d, 0), ss.toString().indexOf("@111"), ss.toString().indexOf("@111") + 4, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        Drawable d1 = getResources().getDrawable(R.drawable.ic_camera);
        d1.setBounds(0, 0, d1.getIntrinsicWidth(), d1.getIntrinsicHeight());
        ss.setSpan(new ImageSpan(d1, 0), ss.toString().indexOf("@222"), ss.toString().indexOf("@222") + 4, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        Drawable d2 = getResources().getDrawable(R.drawable.ic_fashion_eraser);
        d2.setBounds(0, 0, d2.getIntrinsicWidth(), d2.getIntrinsicHeight());
        ss.setSpan(new ImageSpan(d2, 0), ss.toString().indexOf("@333"), ss.toString().indexOf("@333") + 4, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        Drawable d4 = getResources().getDrawable(R.drawable.ic_fashion_backgrounds);
        d4.setBounds(0, 0, d4.getIntrinsicWidth(), d4.getIntrinsicHeight());
        ss.setSpan(new ImageSpan(d4, 0), ss.toString().indexOf("@555"), ss.toString().indexOf("@555") + 4, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        Drawable d5 = getResources().getDrawable(R.drawable.ic_fashion_crop_image);
        d5.setBounds(0, 0, d5.getIntrinsicWidth(), d5.getIntrinsicHeight());
        ss.setSpan(new ImageSpan(d5, 0), ss.toString().indexOf("@666"), ss.toString().indexOf("@666") + 4, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        Drawable d6 = getResources().getDrawable(R.drawable.ic_fashion_save_img);
        d6.setBounds(0, 0, d6.getIntrinsicWidth(), d6.getIntrinsicHeight());
        ss.setSpan(new ImageSpan(d6, 0), ss.toString().indexOf("@777"), ss.toString().indexOf("@777") + 4, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        Drawable d7 = getResources().getDrawable(R.drawable.ic_fashion_album);
        d7.setBounds(0, 0, d7.getIntrinsicWidth(), d7.getIntrinsicHeight());
        ss.setSpan(new ImageSpan(d7, 0), ss.toString().indexOf("@888"), ss.toString().indexOf("@888") + 4, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);


        TextView textView = dialogLayout.findViewById(R.id.description);
        textView.setText(ss);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        // The checkbox state is written to TinyDB both when it changes and when Done is pressed,
        // so the guide stops appearing after a close with the box checked. Each branch stores the
        // current checked state either way.
        AppCompatCheckBox checkboxid = dialogLayout.findViewById(R.id.check_box_i_agree);

        // The dialog cannot be cancelled, so Done is the only way to close it.
        MaterialStyledDialog.Builder builder = new MaterialStyledDialog.Builder(FashionActivityEditor.this)
                .setTitle(getResources().getString(R.string.fashion_guide_title))
                .setStyle(Style.HEADER_WITH_TITLE)
                .setHeaderColor(R.color.colorPrimaryDark)
                .setCancelable(false)
                .setCustomView(dialogLayout)
                .setPositiveText(getResources().getString(R.string.fashion_btn_done))
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        if (checkboxid.isChecked()) {
                            isUserCheckedGuide = checkboxid.isChecked();
                            tinydb.putBoolean(AdsId.PREF_EDITOR_GUIDE, checkboxid.isChecked());
                        } else {
                            isUserCheckedGuide = checkboxid.isChecked();
                            tinydb.putBoolean(AdsId.PREF_EDITOR_GUIDE, checkboxid.isChecked());
                        }
                        dialog.dismiss();
                    }
                });


        builder.show();

        checkboxid.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (checkboxid.isChecked()) {
                    isUserCheckedGuide = checkboxid.isChecked();
                    tinydb.putBoolean(AdsId.PREF_EDITOR_GUIDE, checkboxid.isChecked());
                } else {
                    isUserCheckedGuide = checkboxid.isChecked();
                    tinydb.putBoolean(AdsId.PREF_EDITOR_GUIDE, checkboxid.isChecked());
                }
            }
        });
    }

    /**
     * FROM_HTML_MODE_COMPACT separates block elements with single line breaks.
     */
    private Spanned getSpannedText(String value) {
        return Html.fromHtml(value, Html.FROM_HTML_MODE_COMPACT);
    }

    /**
     * Adds a fixed-size banner to banner_container when the remote banner id exists and its status
     * is on. Otherwise, or when that banner fails to load, the AppLovin banner is tried instead.
     * Debuggable builds take the banner id from resources.
     */
    private void AdmobBannerAds() {

        boolean isDebuggable = (0 != (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE));
        if (AdsDataManager.INSTANCE.getAdsDataModel().getBanner_ID() != null && AdsDataManager.INSTANCE.getAdsDataModel().getBanner_Status()) {
            LinearLayout adContainerView = findViewById(R.id.banner_container);
            gadView = new AdView(this);
            gadView.setAdSize(AdSize.BANNER);
            if (isDebuggable) {
                gadView.setAdUnitId(getResources().getString(R.string.admob_banner));
            } else {
                gadView.setAdUnitId(AdsDataManager.INSTANCE.getAdsDataModel().getBanner_ID());
            }
            AdRequest adRequest = new AdRequest.Builder().build();
            adContainerView.addView(gadView);
            gadView.loadAd(adRequest);

            gadView.setAdListener(new AdListener() {
                @Override
                public void onAdClicked() {
                    // Code to be executed when the user clicks on an ad.
                }

                @Override
                public void onAdClosed() {
                    // Code to be executed when the user is about to return
                    // to the app after tapping on an ad.
                }

                @Override
                public void onAdFailedToLoad(LoadAdError adError) {
                    // Fall back to the AppLovin banner
                    bannerApplovinLoad();
                }

                @Override
                public void onAdLoaded() {
                    // Code to be executed when an ad finishes loading.
                }

                @Override
                public void onAdOpened() {
                    // Code to be executed when an ad opens an overlay that
                    // covers the screen.
                }
            });

        } else {
            bannerApplovinLoad();
        }


    }

    /**
     * Downloads a background image off the main thread while the loading dialog is up. It then
     * installs the image as the background, enables share and resize, and may show an
     * interstitial.
     */
    public class GetImageFromList extends AsyncTask<String, Void, Bitmap> {

        @Override
        protected Bitmap doInBackground(String... urls) {
            Bitmap bitmap = null;
            // Only the last Url's bitmap is kept; getBitmapOnPosition passes exactly one. A
            // NullPointerException from the download shows a toast on the UI thread and falls back
            // to the launcher icon.
            for (String url : urls) {
                try {
                    bitmap = Constant.downloadImage(url);
                } catch (NullPointerException e) {
                    runOnUiThread(() -> Toast.makeText(FashionActivityEditor.this, getResources().getString(R.string.fashion_error_unknown), Toast.LENGTH_LONG).show());
                    bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher);
                }

            }
            return bitmap;
        }

        @Override
        protected void onPreExecute() {

            // Runs on the main thread before the download starts, so the dialog can be shown here.
            setUpLoadingDialog();
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(Bitmap result) {
            backgroundIV.setImageBitmap(result);
            btnResize.setEnabled(true);
            btnResize.setAlpha(1f);
            btnShare.setEnabled(true);
            btnShare.setAlpha(1f);

            setUpDismissLoading();
            // Each finished background download shows the AdsStaticClass interstitial if one is
            // loaded and sets the launcher flags. After that, saving skips its own ad. The close
            // listener does nothing.
            if (AdsStaticClass.isInterstitialNotNull()) {
                AdsStaticClass.showInterstitialAd(FashionActivityEditor.this);
                Bundle bundle = new Bundle();
                bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "ShowOnBackground");
                bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, "Method");
                bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "InterstitialAM");
                BaseApplication.mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
                if (FashionLauncherActivity.getInstance() != null) {
                    FashionLauncherActivity.getInstance().anyAdShowBeforeThisScreen = true;
                    FashionLauncherActivity.getInstance().AMadShowBefore = true;
                }
                AdsStaticClass.setOnAdClosedListener(() -> {

                });
            }
            super.onPostExecute(result);
        }

    }


    /**
     * Adds an AppLovin banner 80 pixels tall (a raw pixel value, not density scaled) when its
     * remote id exists and its status is on. Its events go to this activity's empty
     * MaxAdViewAdListener methods.
     */
    private void bannerApplovinLoad() {
        LinearLayout adContainerView = findViewById(R.id.banner_container);
        if (AdsDataManager.INSTANCE.getAdsApplovinDataModel().getBanner_ID() != null && AdsDataManager.INSTANCE.getAdsApplovinDataModel().getBanner_Status()) {
            applovinBanner = new MaxAdView(AdsDataManager.INSTANCE.getAdsApplovinDataModel().getBanner_ID(), MaxAdFormat.BANNER, this);
            applovinBanner.setListener(this);
            int width = ViewGroup.LayoutParams.WRAP_CONTENT;
            int heightPx = 80;
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, heightPx);
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            params.addRule(RelativeLayout.CENTER_HORIZONTAL);
            adContainerView.addView(applovinBanner, params);
            applovinBanner.loadAd();

        }
    }

    /**
     * Only when the remote AppLovin interstitial status is on, replaces mInterstitialAdApplovin
     * with a new ad that starts loading at once. The activity is its listener until the save flow
     * installs its own.
     */
    public void createInterstitialAd() {
        if (AdsDataManager.INSTANCE.getAdsApplovinDataModel().getInterstitial_Status()) {
            mInterstitialAdApplovin = new MaxInterstitialAd(AdsDataManager.INSTANCE.getAdsApplovinDataModel().getInterstitial_ID(), this);
            mInterstitialAdApplovin.setListener(this);
            mInterstitialAdApplovin.loadAd();
        }
    }


    /**
     * Returns the newest editor instance set in onCreate, or null before any has been created.
     */
    public static FashionActivityEditor getInstance() {
        return fashionActivityEditor;
    }

    /**
     * Sizes the cache at one eighth of the heap limit, in kilobytes. For example, a 256 MB limit
     * is 262144 KB, giving a 32768 KB cache. sizeOf charges each bitmap its byte count divided by
     * 1024, so both sides use the same unit.
     */
    private void initMemoryCache() {
        final int maxMemory = (int) (Runtime.getRuntime().maxMemory() / 1024);
        final int cacheSize = maxMemory / 8; // 1/8th of the available memory will be used for memory cache
        mMemoryCache = new LruCache<String, Bitmap>(cacheSize) {
            @Override
            protected int sizeOf(String key, Bitmap bitmap) {
                // Size of the bitmap in KB
                return bitmap.getByteCount() / 1024;
            }
        };
    }

    /**
     * Keeps the first bitmap stored for a key, and later ones for the same key are dropped. The
     * lookup also counts as a use in the LRU order.
     */
    private void addBitmapToMemoryCache(String key, Bitmap bitmap) {
        if (getBitmapFromMemCache(key) == null) {
            mMemoryCache.put(key, bitmap);
        }
    }

    private Bitmap getBitmapFromMemCache(String key) {
        return mMemoryCache.get(key);
    }


    /**
     * Empty callbacks: the AppLovin interstitial from createInterstitialAd and the AppLovin banner
     * report here, and nothing happens on load, display, click, failure, expand or collapse.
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
