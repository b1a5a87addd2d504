/*
 * Shows a three-column grid of dress thumbnails for one category and, when an item is tapped,
 * loads its large image and opens either the editor or the face-placer screen with that bitmap.
 * onCreate reads the category from the intent, prepares interstitial ads unless a purchase is
 * recorded, and starts two AsyncTasks whose background work only enqueues Volley requests. The
 * dress response fills SuitSelectionAdapter and dismisses the loading dialog, while the background
 * list ends up in the static backgroundsServerList. A tap may show an interstitial on every second
 * click before TakeDecisionOnPosition loads the bitmap, and goToActivityWithBitmap hands that
 * bitmap over through AdsId.storeBitmap. Back presses may show an interstitial first and cancel
 * pending tasks before leaving, and the banner and native ad helpers choose a network from flags
 * in AdsDataManager.
 */
package com.allaria.womenfashion.dress.editor.Activities;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.airbnb.lottie.LottieAnimationView;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.Volley;
import com.allaria.womenfashion.dress.editor.Adapters.SuitSelectionAdapter;
import com.allaria.womenfashion.dress.editor.AdsProvider.AdsStaticClass;
import com.allaria.womenfashion.dress.editor.AdsProvider.AdsStaticClassBackPress;
import com.allaria.womenfashion.dress.editor.Extras.AdsId;
import com.allaria.womenfashion.dress.editor.Extras.Constant;
import com.allaria.womenfashion.dress.editor.Extras.DressesModel;
import com.allaria.womenfashion.dress.editor.R;
import com.allaria.womenfashion.dress.editor.RecyclerViewUtil.RecyclerItemClickListener;
import com.allaria.womenfashion.dress.editor.RecyclerViewUtil.SpacesItemDecoration;
import com.allaria.womenfashion.dress.editor.Utilities.BaseApplication;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdView;
import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.selvelix.fashion.suit.editor.firebaseads.AdsDataManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity itself is the AppLovin listener for the interstitial built in onCreate and for the
 * banner built in bannerApplovinLoad.
 */
public class FashionSuitsSelection extends BaseActivity implements MaxAdListener, MaxAdViewAdListener {
    public DressesModel dressesModel;
    public RecyclerView mRecyclerView;
    /**
     * Index into FashionCategoriesActivity.categoryjsondata taken from the intent; it selects the
     * content URL and is passed on to the face-placer screen.
     */
    public int categoryIndexForUrl;
    /**
     * Most recent full-size image download, kept so onBackPressed can cancel it.
     */
    public GetImageFromList task;
    public AsyncTask<String, Void, List<DressesModel>[]> backgroundDressesTask;
    /**
     * Static so that other screens can read it; WebserviceBGDataTask replaces it with the list
     * from getBGDatafrmUrl, which fills only when the Volley response arrives.
     */
    public static ArrayList<DressesModel> backgroundsServerList;
    public AsyncTask<String, Void, List<DressesModel>[]> bgImagesTask;
    public SuitSelectionAdapter mSuitSelectionAdapter;
    /**
     * Instance set in onCreate and returned by getDressSelectionObject.
     */
    public static FashionSuitsSelection fashionSuitsSelection;
    public StaggeredGridLayoutManager gridLayoutManager;
    private FirebaseAnalytics mFirebaseAnalytics;
    /**
     * Category content URL; it stays null if the category lookup in onCreate throws a
     * NullPointerException.
     */
    public String childApiUrl;
    public ProgressDialog progress_dialog;
    /**
     * 0 sends a chosen dress to FashionActivityEditor and any other value sends it to
     * FashionActivityFacePlacer; it also picks the analytics event name.
     */
    public int modeSelection = 0;
    public int genderSelection = 0;
    public RelativeLayout adsLayout;
    public String categoryTitle;
    //Banner
    public AdView adView;
    private com.google.android.gms.ads.AdView gadView;


    /**
     * Milliseconds to wait before the grid is attached to the RecyclerView; onCreate raises it to
     * 3000 on tablets.
     */
    public int TIME_DELAY = 100;
    public static final String TAG = "fb_ad";
    public MaxInterstitialAd mInterstitialAdApplovin;
    private MaxAdView applovinBanner;
    /**
     * Tap index read by the activity's own onAdHidden, which opens this item after an AppLovin
     * interstitial closes.
     */
    int position=0;

    LottieAnimationView animation_view;
    /**
     * Counts grid taps; an interstitial is tried only when the count is even, so on the 2nd, 4th,
     * 6th tap and so on.
     */
    int mClickCount = 0;

    TemplateView nativeAdTemp;


    /**
     * When the app-open ad flag is off, calls destroyAD on a new BaseApplication before the normal
     * start.
     */
    @Override
    protected void onStart() {
        if (!AdsDataManager.INSTANCE.getAdsDataModel().getAppOpenAd_Status()) {
            BaseApplication baseApp = new BaseApplication();
            baseApp.destroyAD();
        }
        super.onStart();
    }

    /**
     * Fills nativeAdTemp with an AdMob native ad on a white background, but only when the stored
     * native ID is non-null and its status flag is on; otherwise the template is hidden. The
     * request uses the admobNativeAdId argument, while the check reads the stored ID.
     */
    private void loadNativeAd(String admobNativeAdId) {
        Log.d("dsasddsadaas", "" + AdsDataManager.INSTANCE.getAdsDataModel().getNative_Status());
        Log.d("dsasddsadaas", "id" + AdsDataManager.INSTANCE.getAdsDataModel().getNative_ID());

        if (AdsDataManager.INSTANCE.getAdsDataModel().getNative_ID() != null && AdsDataManager.INSTANCE.getAdsDataModel().getNative_Status()) {
            Log.d("dsasddsadaas", "gg1");
            AdLoader adLoader = new AdLoader.Builder(this, admobNativeAdId).forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                @Override
                public void onNativeAdLoaded(NativeAd unifiedNativeAd) {
                    NativeTemplateStyle styles = new
                            NativeTemplateStyle.Builder().withMainBackgroundColor(new ColorDrawable(Color.WHITE)).build();
                    TemplateView template = nativeAdTemp;
                    // If the layout has no template view, the loaded ad is not shown.
                    if (template != null) {
                        template.setStyles(styles);
                        template.setNativeAd(unifiedNativeAd);
                    }
                }
            }).build();

            adLoader.loadAd(new AdRequest.Builder().build());

        } else {
            Log.d("dsasddsadaas", "gg");
            nativeAdTemp.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fashion_suits_selection);

        nativeAdTemp = findViewById(R.id.ad_template_view);

        // True for debuggable builds; these load a fixed ad unit ID instead of the IDs from
        // AdsDataManager.
        boolean isDebuggable = (0 != (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE));


        // Interstitials are prepared only when the launcher activity exists and reports no
        // purchase; when the launcher instance is null, no ads are loaded here.
        if (FashionLauncherActivity.getInstance() != null && !FashionLauncherActivity.getInstance().getPurchaseValueFromPref()) {
            // AdsStaticClass supplies the tap interstitial and AdsStaticClassBackPress the
            // back-press one, and each is enabled by its own status flag.
            if (AdsDataManager.INSTANCE.getAdsDataModel().getSelectInt_Status()) {
                if (isDebuggable) {
                    AdsStaticClass.initializeAdBody(this);
                    AdsStaticClass.loadInterstitialAd("ca-app-pub-3940256099942544/1033173712");
                } else {
                    AdsStaticClass.initializeAdBody(this);
                    AdsStaticClass.loadInterstitialAd(AdsDataManager.INSTANCE.getAdsDataModel().getSelectInt_ID());
                }
            }
            if (AdsDataManager.INSTANCE.getAdsDataModel().getBackpressInt_Status()) {
                if (isDebuggable) {
                    AdsStaticClassBackPress.initializeAdBody(this);
                    AdsStaticClassBackPress.loadInterstitialAd("ca-app-pub-3940256099942544/1033173712");
                } else {
                    AdsStaticClassBackPress.initializeAdBody(this);
                    AdsStaticClassBackPress.loadInterstitialAd(AdsDataManager.INSTANCE.getAdsDataModel().getBackpressInt_ID());
                }
            }

            // AppLovin interstitial with the activity as its listener; a tap shows it when the
            // AdMob tap ad is not used.
            if (AdsDataManager.INSTANCE.getAdsApplovinDataModel().getInterstitial_Status()) {
                mInterstitialAdApplovin = new MaxInterstitialAd(AdsDataManager.INSTANCE.getAdsApplovinDataModel().getInterstitial_ID(), this);
                mInterstitialAdApplovin.setListener(this);
                mInterstitialAdApplovin.loadAd();
            }
        }


        mFirebaseAnalytics = FirebaseAnalytics.getInstance(FashionSuitsSelection.this);
        fashionSuitsSelection = this;

        Intent intent = getIntent();
        if (FashionLauncherActivity.getInstance() != null) {
            FashionLauncherActivity.getInstance().getPurchaseValueFromPref();
        }
        // getExtras() returns null when the intent has no extras; the catch below then leaves the
        // four fields at their defaults, with categoryTitle null.
        try {
            modeSelection = intent.getExtras().getInt(AdsId.categoryModeSelectionKEY, 0);
            genderSelection = intent.getExtras().getInt(AdsId.categoryGenderSelectionKEY, 0);
            categoryTitle = intent.getExtras().getString(AdsId.categoryNameKEY, "Dress Selection");
            categoryIndexForUrl = intent.getExtras().getInt(AdsId.categoryIndexKEY, 0);

            //Event Category selection
            if (modeSelection == 0) {
                Bundle bundle = new Bundle();
                bundle.putString("Editor_" + categoryTitle, categoryTitle);
                mFirebaseAnalytics.logEvent("Editor_Category", bundle);
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("FacePlacer_" + categoryTitle, categoryTitle);
                mFirebaseAnalytics.logEvent("FacePlacer_Category", bundle);
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

        adsLayout = findViewById(R.id.ad_layout);
        mRecyclerView = findViewById(R.id.recyclerview_dress_selection);
        TextView category_title = findViewById(R.id.category_title);
        category_title.setText(categoryTitle);

        dressesModel = new DressesModel();
        // A null category list or a null entry makes the lookup throw, which leaves childApiUrl
        // null.
        try {
            childApiUrl = FashionCategoriesActivity.categoryjsondata.get(categoryIndexForUrl).getAllContentUrl();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

        // Three columns, scrolling vertically.
        gridLayoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        mSuitSelectionAdapter = new SuitSelectionAdapter(FashionSuitsSelection.this, mRecyclerView, gridLayoutManager);
        if (isTablet(this)) {
            TIME_DELAY = 3000;
        }
        // The adapter, layout manager and tap listener are attached only after TIME_DELAY, so taps
        // made before then are not handled.
        new Handler().postDelayed(() -> {
            mRecyclerView.setAdapter(mSuitSelectionAdapter);
            mRecyclerView.setHasFixedSize(true);
            mRecyclerView.setLayoutManager(gridLayoutManager);
            mRecyclerView.addItemDecoration(new SpacesItemDecoration(0, 50, 0, 0));
            mRecyclerView.addOnItemTouchListener(new RecyclerItemClickListener(FashionSuitsSelection.this, (view, position) -> {
                try {
                    // Example: the first tap makes the count 1, which is odd, so the item opens
                    // directly; the second tap makes it 2 and an ad is tried first.
                    mClickCount++;
                    // AdMob path: it needs a loaded tap interstitial, an even count and the select
                    // status flag, and the item opens from the close callback rather than right
                    // away.
                    if (AdsStaticClass.isInterstitialNotNull() && (mClickCount % 2) == 0 && AdsDataManager.INSTANCE.getAdsDataModel().getSelectInt_Status()) {
                        AdsStaticClass.showInterstitialAd(FashionSuitsSelection.this);
                        Bundle bundle = new Bundle();
                        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "ShowOnSuitSelection");
                        bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, "Method");
                        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "InterstitialAM");
                        BaseApplication.mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
                        if (FashionLauncherActivity.getInstance() != null) {
                            // Each of the three paths resets these two launcher flags before or
                            // when the item opens.
                            FashionLauncherActivity.getInstance().anyAdShowBeforeThisScreen = false;
                            FashionLauncherActivity.getInstance().AMadShowBefore = false;
                        }
                        AdsStaticClass.setOnAdClosedListener(() -> {
                            TakeDecisionOnPosition(position);
                        });

                    } else {
                        // AppLovin path, taken when the AdMob path is not: it also needs an even
                        // count and an ad that is ready.
                        if (mInterstitialAdApplovin != null && mInterstitialAdApplovin.isReady() && (mClickCount % 2) == 0) {
                            mInterstitialAdApplovin.showAd();
                            // Replaces the activity as listener, so closing this ad opens the
                            // tapped item; here it opens only if the launcher instance exists.
                            mInterstitialAdApplovin.setListener(new MaxAdListener() {
                                @Override
                                public void onAdLoaded(MaxAd maxAd) {
                                }

                                @Override
                                public void onAdLoadFailed(String s, MaxError maxError) {
                                }

                                @Override
                                public void onAdDisplayed(MaxAd maxAd) {
                                }

                                @Override
                                public void onAdClicked(MaxAd maxAd) {
                                }

                                @Override
                                public void onAdHidden(MaxAd maxAd) {
                                    if (FashionLauncherActivity.getInstance() != null) {
                                        FashionLauncherActivity.getInstance().anyAdShowBeforeThisScreen = false;
                                        FashionLauncherActivity.getInstance().AMadShowBefore = false;
                                        TakeDecisionOnPosition(position);
                                    }

                                }

                                @Override
                                public void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
                                }
                            });

                            // Also stored in the field that the activity's own onAdHidden reads.
                            this.position=position;

                        } else {
                            // No ad is shown, so the item opens at once.
                            if (FashionLauncherActivity.getInstance() != null) {
                                FashionLauncherActivity.getInstance().anyAdShowBeforeThisScreen = false;
                                FashionLauncherActivity.getInstance().AMadShowBefore = false;
                            }
                            TakeDecisionOnPosition(position);
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }));
        }, TIME_DELAY);

        // Stays on screen until the dress list response or its error dismisses it.
        setUpLoadingDialog();
        try {
            // The task's background work only enqueues a Volley request; the parsing happens later
            // in the response callback.
            backgroundDressesTask = new WebserviceDataTask().execute(childApiUrl);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        // The background list is fetched at the same time as the dress list.
        bgImagesTask = new WebserviceBGDataTask().execute(Constant.getBackgroundUrl());
        backgroundsServerList = new ArrayList<>();

        ImageView backPress = findViewById(R.id.iv_backpress);
        backPress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    /**
     * Leaving tries an AppLovin interstitial first, then the AdMob back-press one, and otherwise
     * leaves directly. The ad paths call onBackPressed again once the ad closes, which runs these
     * checks again; super.onBackPressed is reached only through the last branch.
     */
    @Override
    public void onBackPressed() {
        if (mInterstitialAdApplovin != null && mInterstitialAdApplovin.isReady()) {
            mInterstitialAdApplovin.showAd();
            // Replaces the current listener, so closing this ad cancels the tasks and calls
            // onBackPressed again instead of opening an item.
            mInterstitialAdApplovin.setListener(new MaxAdListener() {
                @Override
                public void onAdLoaded(MaxAd maxAd) {

                }

                @Override
                public void onAdLoadFailed(String s, MaxError maxError) {

                }

                @Override
                public void onAdDisplayed(MaxAd maxAd) {

                }

                @Override
                public void onAdClicked(MaxAd maxAd) {

                }

                @Override
                public void onAdHidden(MaxAd maxAd) {
                    if (task != null) {
                        task.cancel(true);
                    }
                    if (bgImagesTask != null) {
                        bgImagesTask.cancel(true);
                    }
                    if (backgroundDressesTask != null) {
                        backgroundDressesTask.cancel(true);
                    }
                    onBackPressed();
                }

                @Override
                public void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {

                }
            });
        } else if (AdsStaticClassBackPress.isInterstitialNotNull()) {
            AdsStaticClassBackPress.showInterstitialAd(FashionSuitsSelection.this);
            AdsStaticClassBackPress.setOnAdClosedListener(() -> {
                if (task != null) {
                    task.cancel(true);
                }
                if (bgImagesTask != null) {
                    bgImagesTask.cancel(true);
                }
                if (backgroundDressesTask != null) {
                    backgroundDressesTask.cancel(true);
                }
                onBackPressed();
            });
        } else {
            // Pending downloads and list tasks are cancelled before the activity finishes.
            if (task != null) {
                task.cancel(true);
            }
            if (bgImagesTask != null) {
                bgImagesTask.cancel(true);
            }
            if (backgroundDressesTask != null) {
                backgroundDressesTask.cancel(true);
            }
            super.onBackPressed();
        }
    }

    /**
     * The bitmap is passed through AdsId.storeBitmap rather than the intent, and the face-placer
     * intent also carries the category index. Any failure shows the loading-failed toast and keeps
     * the user on this screen.
     */
    public void goToActivityWithBitmap(Bitmap referenceBitmap) {
        try {
            if (modeSelection == 0) {
                Intent intent = new Intent(this, FashionActivityEditor.class);
                AdsId.storeBitmap(referenceBitmap);
                startActivity(intent);
            } else {
                Intent intent = new Intent(this, FashionActivityFacePlacer.class);
                intent.putExtra(AdsId.categoryIndexKEY, categoryIndexForUrl);
                AdsId.storeBitmap(referenceBitmap);
                startActivity(intent);
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
            Toast.makeText(FashionSuitsSelection.this, FashionSuitsSelection.this.getResources().getString(R.string.fashion_pic_loading_failed), Toast.LENGTH_LONG).show();
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(FashionSuitsSelection.this, FashionSuitsSelection.this.getResources().getString(R.string.fashion_pic_loading_failed), Toast.LENGTH_LONG).show();
        }
    }

    //Loads the image at the given position, from resources or by download
    public void TakeDecisionOnPosition(int position) {
        // A large-image string that contains drawable is parsed as a URI and decoded right away on
        // the calling thread; any other string is downloaded by a new GetImageFromList, which
        // opens the next screen when it finishes.
        try {
            Bitmap referenceBitmap;
            if (mSuitSelectionAdapter.getCurrentLargeImage(position).contains("drawable")) {
                referenceBitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), Uri.parse(mSuitSelectionAdapter.getCurrentLargeImage(position)));
                goToActivityWithBitmap(referenceBitmap);
            } else {
                // Replaces task, so onBackPressed can cancel only the latest download.
                task = new GetImageFromList();
                task.execute(mSuitSelectionAdapter.getCurrentLargeImage(position));
            }


        } catch (NullPointerException e) {
            e.printStackTrace();
            Toast.makeText(FashionSuitsSelection.this, FashionSuitsSelection.this.getResources().getString(R.string.fashion_pic_loading_failed), Toast.LENGTH_LONG).show();
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(FashionSuitsSelection.this, FashionSuitsSelection.this.getResources().getString(R.string.fashion_pic_loading_failed), Toast.LENGTH_LONG).show();
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(FashionSuitsSelection.this, FashionSuitsSelection.this.getResources().getString(R.string.fashion_pic_loading_failed), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Sets up and shows a Loading Dialog.
     */
    public void setUpLoadingDialog() {
        // Each call stores a new dialog, so setUpDismissLoading dismisses only the most recent
        // one.
        progress_dialog = new ProgressDialog(FashionSuitsSelection.this);
        progress_dialog.setMessage(getResources().getString(R.string.progress_loading));
        progress_dialog.show();
        progress_dialog.setCanceledOnTouchOutside(false);
        // The back key can dismiss it, but taps outside cannot.
        progress_dialog.setCancelable(true);
    }

    /**
     * Dismisses the loading dialog. If already dismissed, do nothing.
     */
    public void setUpDismissLoading() {
        try {
            progress_dialog.dismiss();
        } catch (Exception e) {
            //already dismissed
        }
    }

    /**
     * Logs a screen view on every resume, not only on creation.
     */
    @Override
    public void onResume() {
        super.onResume();
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, "Suit Selection Screen");
        bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, getClass().getSimpleName());
        BaseApplication.mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);
    }

    /**
     * Returns an empty list at once, and Volley fills it on the main thread when the response
     * arrives; the request goes to childApiUrl. Each entry's template and thumbnail links get the
     * Constant.parentUrl prefix, then the whole list is added to the adapter, the grid is redrawn
     * and the loading dialog is dismissed.
     */
    public ArrayList<DressesModel> getDatafrmUrl(String url) {
        final ArrayList<DressesModel> storeDataFromUrl = new ArrayList<>();
        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(childApiUrl,
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {
                        Log.d("MAIN", response.toString());
                        try {
                            // A missing key in any item throws JSONException, which skips the
                            // adapter update; items parsed before it stay in the returned list but
                            // are not shown.
                            for (int i = 0; i < response.length(); i++) {
                                JSONObject person = (JSONObject) response.get(i);
                                Log.i("JsonObject",person.toString());
                                String id1 = person.getString("id");
                                String category = person.getString("category");
                                String json_links = person.getString("template_json_link");
                                String thumbnails_links = person.getString("thumbnail_link"); //Thumbnail Link
                                String name = person.getString("name"); //Image Name
                                Log.i("JsonResponse", "\n"+id1 + "\b" + category + "\b" + name + "\b" + json_links+ "\b" + thumbnails_links);
                               // Example: the links a.json and a.png are stored as
                               // Constant.parentUrl followed by each link.
                               storeDataFromUrl.add(new DressesModel(Constant.parentUrl + json_links +"",Constant.parentUrl + thumbnails_links));
                          }
                            mSuitSelectionAdapter.addAll(storeDataFromUrl);
                            mSuitSelectionAdapter.notifyDataSetChanged();
                            setUpDismissLoading();
                        } catch (JSONException e) {
                            e.printStackTrace();
                            Toast.makeText(FashionSuitsSelection.this.getApplicationContext(), FashionSuitsSelection.this.getResources().getString(R.string.fashion_error_unknown), Toast.LENGTH_SHORT).show();
                            setUpDismissLoading();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d("Api Tag", "Error: " + error.getMessage());
                Toast.makeText(FashionSuitsSelection.this.getApplicationContext(), FashionSuitsSelection.this.getResources().getString(R.string.fashion_error_unknown), Toast.LENGTH_SHORT).show();
                setUpDismissLoading();
            }
        });
        // A new queue is made for each call and stopped by the finished listener once this single
        // request completes.
        RequestQueue queue = Volley.newRequestQueue(this);
        queue.addRequestFinishedListener(request -> queue.stop());
        queue.add(jsonArrayRequest);
        return storeDataFromUrl;
    }

    /**
     * Works like getDatafrmUrl but requests the given url: links are stored as returned, without
     * the parentUrl prefix, and neither the adapter nor the dialog is touched. Errors are only
     * logged, leaving the list empty or partly filled.
     */
    public ArrayList<DressesModel> getBGDatafrmUrl(String url) {
        final ArrayList<DressesModel> storeData = new ArrayList<>();
        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(url,
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {
                        Log.d("MAIN", response.toString());
                        try {
                            for (int i = 0; i < response.length(); i++) {
                                JSONObject person = (JSONObject) response.get(i);
                                String id1 = person.getString("id");
                                String category = person.getString("category");
                                String json_links = person.getString("template_json_link");
                                String thumbnails_links = person.getString("thumbnail_link");
                                String name = person.getString("name");
                                Log.i("JsonBg",  "\n"+id1 + "\b" + category + "\b" + name + "\b" + json_links+ "\b" + thumbnails_links);
                                storeData.add(new DressesModel(json_links,thumbnails_links));

                            }
                        } catch (IndexOutOfBoundsException ignored) {

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d("Api Tag", "Error: " + error.getMessage());
            }
        });

        RequestQueue queue = Volley.newRequestQueue(this);
        queue.addRequestFinishedListener(request -> queue.stop());
        queue.add(jsonArrayRequest);
        return storeData;
    }


  /**
   * Returns the instance set in onCreate, or null if none has been set.
   */
  public static FashionSuitsSelection getDressSelectionObject() {
        if (fashionSuitsSelection != null) {
            return fashionSuitsSelection;
        } else {
            return null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Masks the screen-size bits of the configuration; 3 is the large size class and 4 is extra
     * large, so both count as a tablet, while normal (2) and small (1) do not.
     */
    public static boolean isTablet(Context context) {
        int largeBit = 0x03; // 3
        return (context.getResources().getConfiguration().screenLayout & 0xf) >= largeBit;
    }

    /**
     * Runs getDatafrmUrl off the main thread and wraps its list in a one-element array.
     * onPostExecute adds nothing, because the list may still be empty then and the response
     * callback does the UI work.
     */
    public class WebserviceDataTask extends AsyncTask<String, Void, List<DressesModel>[]> {
        @Override
        protected List<DressesModel>[] doInBackground(String... params) {
            final ArrayList<DressesModel>[] returnArray = (ArrayList<DressesModel>[]) new ArrayList[1];
            returnArray[0] = getDatafrmUrl(params[0]);
            return returnArray;
        }

        @Override
        protected void onPostExecute(List<DressesModel>[] result) {
            super.onPostExecute(result);

        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }
    }

    /**
     * onPostExecute puts the list into the static backgroundsServerList; that same list object
     * keeps filling afterwards if the response arrives later.
     */
    public class WebserviceBGDataTask extends AsyncTask<String, Void, List<DressesModel>[]> {
        @Override
        protected List<DressesModel>[] doInBackground(String... params) {
            final ArrayList<DressesModel>[] BgReturnArray = (ArrayList<DressesModel>[]) new ArrayList[1];
            BgReturnArray[0] = getBGDatafrmUrl(params[0]);
            return BgReturnArray;
        }

        @Override
        protected void onPostExecute(List<DressesModel>[] result) {
            backgroundsServerList = (ArrayList<DressesModel>) result[0];
            super.onPostExecute(result);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }
    }

    /**
     * Downloads each given URL in turn and returns the last bitmap; TakeDecisionOnPosition passes
     * a single URL.
     */
    public class GetImageFromList extends AsyncTask<String, Void, Bitmap> {

        @Override
        protected Bitmap doInBackground(String... strings) {
            Bitmap bit = null;
            int count = strings.length;

            for (int i = 0; i < count; i++) {
                try {
                    bit = AdsId.downloadImage(strings[i]);
                } catch (NullPointerException e) {
                    runOnUiThread(() -> Toast.makeText(FashionSuitsSelection.this, FashionSuitsSelection.this.getResources().getString(R.string.fashion_pic_loading_failed), Toast.LENGTH_LONG).show());
                    bit = BitmapFactory.decodeResource(FashionSuitsSelection.this.getResources(), R.drawable.ic_launcher);
                }
            }
            return bit;
        }


        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Shows a new loading dialog while the download runs.
            setUpLoadingDialog();
        }

        @Override

        protected void onPostExecute(Bitmap result) {

            // The dialog closes before navigation, and the result may be the fallback icon.
            setUpDismissLoading();
            goToActivityWithBitmap(result);
        }


    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    //Facebook Banner
    public void bannerFbAd() {
        // Adds the adView field to banner_container and loads it with a listener that only logs;
        // adView must already hold a view when this runs.
        LinearLayout adContainer = findViewById(R.id.banner_container);
        adContainer.addView(adView);
        AdListener listener = new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                Log.i(TAG, String.valueOf(adError.getErrorCode()));
            }

            @Override
            public void onAdLoaded(Ad ad) {
                Log.i(TAG, "onAdLoaded");
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        };
        adView.loadAd(adView.buildLoadAdConfig().withAdListener(listener).build());
    }


    //Admob Banner Ad Load
    private void AdmobBannerAds() {
        // Uses AdMob when its banner ID is set and enabled, with the resource ID in debuggable
        // builds; a disabled AdMob banner or a failed load falls back to bannerApplovinLoad.
        boolean isDebuggable = (0 != (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE));
        if (AdsDataManager.INSTANCE.getAdsDataModel().getBanner_ID() != null && AdsDataManager.INSTANCE.getAdsDataModel().getBanner_Status()) {
            LinearLayout adContainer = findViewById(R.id.banner_container);
            gadView = new com.google.android.gms.ads.AdView(this);
            gadView.setAdSize(AdSize.BANNER);

            if (isDebuggable) {
                gadView.setAdUnitId(getResources().getString(R.string.admob_banner));
            } else {
                gadView.setAdUnitId(AdsDataManager.INSTANCE.getAdsDataModel().getBanner_ID());
            }

            AdRequest adRequest = new AdRequest.Builder().build();
            adContainer.addView(gadView);
            gadView.loadAd(adRequest);

            gadView.setAdListener(new com.google.android.gms.ads.AdListener() {
                @Override
                public void onAdLoaded() {
                }

                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    // On a load failure the AppLovin banner takes the same container.
                    bannerApplovinLoad();
                }

                @Override
                public void onAdOpened() {
                }

                @Override
                public void onAdClicked() {
                }

                @Override
                public void onAdClosed() {
                }
            });
        } else {
            bannerApplovinLoad();
        }
    }

    /**
     * Adds an AppLovin banner only when its ID is set and enabled; otherwise the container stays
     * empty.
     */
    private void bannerApplovinLoad() {
        LinearLayout adContainer = findViewById(R.id.banner_container);
        if (AdsDataManager.INSTANCE.getAdsApplovinDataModel().getBanner_ID() != null && AdsDataManager.INSTANCE.getAdsApplovinDataModel().getBanner_Status()) {

            applovinBanner = new MaxAdView(AdsDataManager.INSTANCE.getAdsApplovinDataModel().getBanner_ID(), MaxAdFormat.BANNER, this );
            applovinBanner.setListener( this );

            // Height 80 is in pixels, as LayoutParams sizes are, and the width wraps the banner.
            RelativeLayout.LayoutParams layoutparms=new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,80);
            layoutparms.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            layoutparms.addRule(RelativeLayout.CENTER_HORIZONTAL);
            adContainer.addView(applovinBanner,layoutparms);
            applovinBanner.loadAd();
        }

    }


    /**
     * MaxAdListener callbacks for the interstitial from onCreate and the banner from
     * bannerApplovinLoad; of all these, only onAdHidden does any work.
     */
    @Override
    public void onAdLoaded(MaxAd ad) {

    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {
    }

    /**
     * Opens the item stored in position; that field starts at 0 and is set only on the AppLovin
     * tap path.
     */
    @Override
    public void onAdHidden(MaxAd ad) {
        TakeDecisionOnPosition(position);
    }

    @Override
    public void onAdClicked(MaxAd ad) {
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
    }

    /**
     * Expanded and collapsed come from MaxAdViewAdListener for the banner and do nothing here.
     */
    @Override
    public void onAdExpanded(MaxAd maxAd) {

    }

    @Override
    public void onAdCollapsed(MaxAd maxAd) {

    }

}
