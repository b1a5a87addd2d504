package com.allaria.womenfashion.dress.editor.Activities;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.Volley;
import com.allaria.womenfashion.dress.editor.Adapters.CategoriesAdapter;
import com.allaria.womenfashion.dress.editor.AdsProvider.AdsStaticClass;
import com.allaria.womenfashion.dress.editor.Extras.AdsId;
import com.allaria.womenfashion.dress.editor.Extras.Constant;
import com.allaria.womenfashion.dress.editor.Extras.NetUtil;
import com.allaria.womenfashion.dress.editor.R;
import com.allaria.womenfashion.dress.editor.RecyclerViewUtil.RecyclerItemClickListener;
import com.allaria.womenfashion.dress.editor.RecyclerViewUtil.SpacesItemDecoration;
import com.allaria.womenfashion.dress.editor.Utilities.BaseApplication;
import com.allaria.womenfashion.dress.editor.persistance.DocumentDatabase;
import com.allaria.womenfashion.dress.editor.persistance.DocumentViewModel;
import com.allaria.womenfashion.dress.editor.persistance.categories;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.facebook.ads.AdView;
import com.github.javiersantos.bottomdialogs.BottomDialog;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.LoadAdError;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.squareup.picasso.Picasso;
import com.selvelix.fashion.suit.editor.firebaseads.AdsDataManager;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import permission.auron.com.permissionhelper.PermissionResult;

/**
 * Acts as its own AppLovin listener for the banner and, until clickEvent installs another
 * listener, for the interstitial; the callbacks at the end of the class only log or do nothing.
 */
public class FashionCategoriesActivity extends BaseActivity implements MaxAdListener, MaxAdViewAdListener {

    public static final String TAG = "fb_ad";
    /**
     * Last created instance, assigned in onCreate and returned by getInstance.
     */
    public static FashionCategoriesActivity fashionCategoriesActivity;
    /**
     * modeSelectionType holds 1 to 4, chosen in onCreate and used to filter stored categories;
     * counterpic and check are reset at the start of every downloadData call and filled by its
     * scan.
     */
    public static int modeSelectionType, pos, counterpic = 0, check = 0;
    /**
     * Backs the grid and is indexed by click position; onCreate resets it to an empty list, then
     * it is replaced by the stored rows when offline or appended to while parsing JSON when
     * online.
     */
    public static List<categories> categoryjsondata= null;
    /**
     * Set to 1 when a thumbnail download is about to start, which makes the LiveData observer skip
     * further emissions; set back to 0 on failure paths and after the adapter is bound.
     */
    public static int checkdownload = 0;
    CategoriesAdapter rcAdapter;
    LiveData<List<categories>> liveData;
    private com.google.android.gms.ads.AdView gadView;
    String categoryTypeName, categoryurl;
    private DocumentViewModel viewModel;
    private MaxAdView applovinBanner;
    public MaxInterstitialAd mInterstitialAdApplovin;
    /**
     * Permission set asked on devices below API 33 (TIRAMISU), both before a thumbnail download
     * and before handling a tap.
     */
    private String[] permissionAsk = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
    /**
     * Permission set asked on API 33 and above, where READ_MEDIA_IMAGES is used in place of
     * READ_EXTERNAL_STORAGE.
     */
    private String[] permissionAsk_13 =  {Manifest.permission.READ_MEDIA_IMAGES,Manifest.permission.READ_MEDIA_IMAGES,Manifest.permission.CAMERA};
    private String[] permissionSettingAsk = {Manifest.permission.WRITE_SETTINGS, Manifest.permission.WRITE_SECURE_SETTINGS};
    public androidx.recyclerview.widget.RecyclerView rView;
    private AdView admobBanner;
    /**
     * The -1 defaults never survive onCreate, which replaces them with the intent extras or with
     * 0.
     */
    private int mode_selection = -1, gender_selection = -1;
    /**
     * Shown from onCreate until the list is bound or loading fails; onPostExecute sets it to null
     * after dismissing it.
     */
    private ProgressDialog mProgressDialog2;
    public com.facebook.ads.AdView adView;
    /**
     * spanCount is the number of grid columns; isSelectedCatDifFrmPrevious holds the last position
     * passed to clickEvent.
     */
    public int spanCount = 2, isSelectedCatDifFrmPrevious = 0;
    /**
     * Makes the LiveData observer start loading only on its first emission, so later database
     * writes do not trigger a second fetch.
     */
    Boolean first = false;
    boolean fbAdShowOnCategory = false;
    /**
     * Turns true when a stored row's updated_at differs from the server value; from then on the
     * parse loop neither clears again nor saves, and all rows are saved together after the loop.
     */
    Boolean update = false;

    @Override
    protected void onStart() {
        // When the remote app-open ad status is off, destroyAD is called on a new BaseApplication
        // object before the normal start.
        if (!AdsDataManager.INSTANCE.getAdsDataModel().getAppOpenAd_Status()) {
            new BaseApplication().destroyAD();
        }

        super.onStart();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fashion_caetgories);

        // Debuggable builds load a fixed ad unit id; release builds use the id from
        // AdsDataManager.
        boolean isDebugBuild = (0 != (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE));

        // The category interstitial is preloaded only when the launcher instance exists, no
        // purchase is stored and the category interstitial status is on.
        if (FashionLauncherActivity.getInstance() != null && !FashionLauncherActivity.getInstance().getPurchaseValueFromPref() && AdsDataManager.INSTANCE.getAdsDataModel().getCategoryInt_Status()) {
            if (isDebugBuild) {
                AdsStaticClass.initializeAdBody(this);
                AdsStaticClass.loadInterstitialAd("ca-app-pub-3940256099942544/1033173712");
            }else {
                AdsStaticClass.initializeAdBody(this);
                AdsStaticClass.loadInterstitialAd(AdsDataManager.INSTANCE.getAdsDataModel().getCategoryInt_ID());
            }
        }


        fashionCategoriesActivity = this;


        // A fresh list per creation, so the JSON parse appends to an empty list instead of to rows
        // left by an earlier instance in this static field.
        categoryjsondata = new ArrayList<>();


        viewModel = new ViewModelProvider(this).get(DocumentViewModel.class);

        Intent intent = getIntent();
        // getExtras returns null when the intent has no extras, so the call throws
        // NullPointerException and both selections fall back to 0.
        try {
            gender_selection = intent.getExtras().getInt(AdsId.categoryGenderSelectionKEY, 0);
            mode_selection = intent.getExtras().getInt(AdsId.categoryModeSelectionKEY, 0);
        } catch (NullPointerException ne) {
            gender_selection = 0;
            mode_selection = 0;
        } catch (Exception e) {
            gender_selection = 0;
            mode_selection = 0;
        }

        rView = findViewById(R.id.id_recyclerview);
        rView.setHasFixedSize(true);
        rView.setLayoutManager(new GridLayoutManager(rView.getContext(), spanCount, RecyclerView.VERTICAL, false));


        //show progress dialog before completion of downloading
        mProgressDialog2 = new ProgressDialog(FashionCategoriesActivity.this);
        mProgressDialog2.setMessage(getResources().getString(R.string.fashion_progress_loading));
        mProgressDialog2.setCancelable(false);
        // Not cancelable, so the user waits until downloadData, onPostExecute or an error path
        // dismisses it.
        mProgressDialog2.show();

        // Mode 0 is editor, 1 is face placer; gender 0 is men, 1 is women. For example, mode 1
        // with gender 1 gives json/women_fp_cat_new.json and type 4, and any other pair falls back
        // to type 1.
        if (mode_selection == 0 && gender_selection == 0) {
            categoryurl = Constant.parentUrl + "img/men_ed_cat.json";
            modeSelectionType = 1;
            categoryTypeName = "Men Editor";
        } else if (mode_selection == 1 && gender_selection == 0) {
            categoryurl = Constant.parentUrl + "img/men_fp_cat.json";
            modeSelectionType = 2;
            categoryTypeName = "Men Face Placer";
        } else if (mode_selection == 0 && gender_selection == 1) {
            categoryurl = Constant.parentUrl + "img/women_ed_cat.json";
            modeSelectionType = 3;
            categoryTypeName = "Women Editor";
        } else if (mode_selection == 1 && gender_selection == 1) {
            categoryurl = Constant.parentUrl + "json/women_fp_cat_new.json";
            modeSelectionType = 4;
            categoryTypeName = "Women Face Placer";
        } else {
            categoryurl = Constant.parentUrl + "img/men_ed_cat.json";
            modeSelectionType = 1;
            categoryTypeName = "Men Editor";
        }

        // Stored categories of the chosen type, observed below to start loading.
        liveData = viewModel.getAllSelectedCategoriesLive(modeSelectionType);

        // The banner and the AppLovin interstitial are requested only when the launcher instance
        // exists and no purchase is stored.
        if (FashionLauncherActivity.getInstance() != null && !FashionLauncherActivity.getInstance().getPurchaseValueFromPref()) {
            AdmobBannerAds();
            createInterstitialAd();
        }

        // Only the first emission is used, and only while no thumbnail download is pending.
        // Offline, the stored rows become the list; online, the emitted rows are ignored and the
        // list is rebuilt from the JSON response.
        liveData.observe(FashionCategoriesActivity.this, categoriesLists -> {
            if (checkdownload != 1) {
                if (!first) {
                    first = true;
                    Boolean isConnected = checkInternet();
                    if (!isConnected) {
                        categoryjsondata = categoriesLists;
                        // Logs the two sizes joined with no separator, so 5 and 5 print as 55.
                        Log.i("Categories_doc", "" + categoryjsondata.size() + categoriesLists.size());
                        downloadData();
                    } else {
                        getDatafrmUrl(categoryurl);
                    }
                }
            }
        });
        // Adds fixed spacing around each grid item.
        rView.addItemDecoration(new SpacesItemDecoration(20, 40, 20, 10));
        // Every tap first asks for the permission set that matches the API level; navigation
        // happens only in permissionGranted.
        rView.addOnItemTouchListener(new RecyclerItemClickListener(FashionCategoriesActivity.this, (view, position) -> {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                askCompactPermissions(permissionAsk_13, new PermissionResult() {
                    @Override
                    public void permissionGranted() {

                        // After 100 ms, shows a no-connection bottom dialog when offline, whose
                        // positive button opens the Wi-Fi picker; any exception while building it
                        // is ignored.
                        new Handler(Looper.getMainLooper()).postDelayed(() -> {
                            try {
                                if (!NetUtil.isNetConnected(FashionCategoriesActivity.this)) {
                                    new BottomDialog.Builder(FashionCategoriesActivity.this)
                                            .setTitle(getResources().getString(R.string.no_connection_title))
                                            .setContent(getResources().getString(R.string.no_connection_message))
                                            .setCancelable(true)
                                            .setIcon(R.drawable.ic_fashion_warning)
                                            .setPositiveText(getResources().getString(R.string.no_connection_positive_btn))
                                            .setPositiveBackgroundColorResource(R.color.primary)
                                            .setPositiveTextColorResource(R.color.toolbar_content_color)
                                            .onPositive(dialog -> startActivity(new Intent(WifiManager.ACTION_PICK_WIFI_NETWORK)))
                                            .setNegativeText(getResources().getString(R.string.no_connection_negative_btn))
                                            .setNegativeTextColorResource(R.color.accent)
                                            .onNegative(BottomDialog::dismiss)
                                            .show();
                                }
                            } catch (Exception ignored) {
                            }
                        }, 100);
                        // Runs 50 ms after the connection check, and runs whether or not the
                        // device is connected.
                        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                clickEvent(position);
                            }
                        }, 150);

                    }

                    @Override
                    public void permissionDenied() {
                        Toast.makeText(FashionCategoriesActivity.this, getResources().getString(R.string.fashion_error_permission), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void permissionForeverDenied() {
                        // Permanently denied permissions can only be granted from the system
                        // settings, so the app settings screen is opened.
                        openSettingsApp(FashionCategoriesActivity.this);
                    }
                });
            } else {

                // Same flow as above, with the pre-API 33 permission set.
                askCompactPermissions(permissionAsk, new PermissionResult() {
                    @Override
                    public void permissionGranted() {

                        new Handler(Looper.getMainLooper()).postDelayed(() -> {
                            try {
                                if (!NetUtil.isNetConnected(FashionCategoriesActivity.this)) {
                                    new BottomDialog.Builder(FashionCategoriesActivity.this)
                                            .setTitle(getResources().getString(R.string.no_connection_title))
                                            .setContent(getResources().getString(R.string.no_connection_message))
                                            .setCancelable(true)
                                            .setIcon(R.drawable.ic_fashion_warning)
                                            .setPositiveText(getResources().getString(R.string.no_connection_positive_btn))
                                            .setPositiveBackgroundColorResource(R.color.primary)
                                            .setPositiveTextColorResource(R.color.toolbar_content_color)
                                            .onPositive(dialog -> startActivity(new Intent(WifiManager.ACTION_PICK_WIFI_NETWORK)))
                                            .setNegativeText(getResources().getString(R.string.no_connection_negative_btn))
                                            .setNegativeTextColorResource(R.color.accent)
                                            .onNegative(BottomDialog::dismiss)
                                            .show();
                                }
                            } catch (Exception ignored) {
                            }
                        }, 100);
                        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                clickEvent(position);
                            }
                        }, 150);

                    }

                    @Override
                    public void permissionDenied() {
                        Toast.makeText(FashionCategoriesActivity.this, getResources().getString(R.string.fashion_error_permission), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void permissionForeverDenied() {
                        openSettingsApp(FashionCategoriesActivity.this);
                    }
                });

            }
        }));

        // Routed through onBackPressed so the launcher's ad flags are reset as with the system
        // back button.
        findViewById(R.id.iv_backpress).setOnClickListener(view -> onBackPressed());
    }



    /**
     * Returns null until the first onCreate has run.
     */
    public static FashionCategoriesActivity getInstance() {
        return fashionCategoriesActivity;
    }


    //----------------------------- interstitial applovin ads start -----------------------------------

    //************* loading interstitial ads with proper condition *************

    public void createInterstitialAd() {
        // Created and loaded only when the AppLovin interstitial status is on; otherwise
        // mInterstitialAdApplovin stays null and clickEvent skips this ad.
        if (AdsDataManager.INSTANCE.getAdsApplovinDataModel().getInterstitial_Status()) {
            mInterstitialAdApplovin = new MaxInterstitialAd(AdsDataManager.INSTANCE.getAdsApplovinDataModel().getInterstitial_ID(), this);
            // The activity's own listener only logs, so a loaded ad waits here until clickEvent
            // shows it.
            mInterstitialAdApplovin.setListener(this);
            mInterstitialAdApplovin.loadAd();
        }
    }


    //----------------------------- interstitial applovin ads end -------------------------------------


    //********************************* Firebase analytics ************************
    @Override
    public void onResume() {
        super.onResume();

        // Logs a screen_view event on every resume, including returns from FashionSuitsSelection.
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, "Category Screen");
        bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, this.getClass().getSimpleName());
        BaseApplication.mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);

    }
    //********************************* Firebase analytics ************************


    @Override
    public void onBackPressed() {
        // Clears two ad-shown flags on the launcher instance before the activity finishes.
        if (FashionLauncherActivity.getInstance() != null) {
            FashionLauncherActivity.getInstance().anyAdShowBeforeThisScreen = false;
            FashionLauncherActivity.getInstance().AMadShowBefore = false;
        }
        super.onBackPressed();
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    //************************************ show Interstitial ad on category item click ************************************

    public void clickEvent(int position) {
        //************* ads check to show *************
        if (AdsStaticClass.isInterstitialNotNull() ) {

                // Navigation is deferred to the ad-closed callback, so the next screen opens only
                // after the user closes the ad.
                AdsStaticClass.showInterstitialAd(FashionCategoriesActivity.this);
                AdsStaticClass.setOnAdClosedListener(() -> {
                    //********************************* Firebase analytics ************************
                    Bundle fbBundle = new Bundle();
                    // The list is read when the ad closes, so position must still be a valid index
                    // at that time.
                    fbBundle.putString(FirebaseAnalytics.Param.ITEM_ID, categoryjsondata.get(position).getName());
                    fbBundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, "Method");
                    fbBundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, categoryTypeName);
                    BaseApplication.mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, fbBundle);
                    //********************************* Firebase analytics ************************

                    Intent intent = new Intent(FashionCategoriesActivity.this, FashionSuitsSelection.class);
                    intent.putExtra(AdsId.categoryGenderSelectionKEY, gender_selection);
                    intent.putExtra(AdsId.categoryModeSelectionKEY, mode_selection);
                    // FashionSuitsSelection receives the same gender and mode extras this screen
                    // got, plus the category name and its grid index.
                    intent.putExtra(AdsId.categoryNameKEY, categoryjsondata.get(position).getName());
                    intent.putExtra(AdsId.categoryIndexKEY, position);

                    startActivity(intent);
                    // Records the position of the category just opened.
                    if (isSelectedCatDifFrmPrevious != position) {
                        isSelectedCatDifFrmPrevious = position;
                    }
                }); }


            else if (mInterstitialAdApplovin != null && mInterstitialAdApplovin.isReady()) {

                // The listener is replaced after showAd, so the close of this ad reaches
                // onAdHidden below and not the activity's logging listener.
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

                        //********************************* Firebase analytics ************************
                        Bundle fbBundle = new Bundle();
                        fbBundle.putString(FirebaseAnalytics.Param.ITEM_ID, categoryjsondata.get(position).getName());
                        fbBundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, "Method");
                        fbBundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, categoryTypeName);
                        BaseApplication.mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, fbBundle);
                        //********************************* Firebase analytics ************************

                        Intent intent = new Intent(FashionCategoriesActivity.this, FashionSuitsSelection.class);
                        intent.putExtra(AdsId.categoryGenderSelectionKEY, gender_selection);
                        intent.putExtra(AdsId.categoryModeSelectionKEY, mode_selection);
                        intent.putExtra(AdsId.categoryNameKEY, categoryjsondata.get(position).getName());
                        intent.putExtra(AdsId.categoryIndexKEY, position);

                        startActivity(intent);
                        if (isSelectedCatDifFrmPrevious != position) {
                            isSelectedCatDifFrmPrevious = position;
                        }
                    }

                    @Override
                    public void onAdLoadFailed(String adUnitId, MaxError error) {

                    }

                    @Override
                    public void onAdClicked(MaxAd ad) {

                    }

                    @Override
                    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                        // A failed display goes through the same path as a closed ad, so the user
                        // still reaches the next screen.
                        onAdHidden(ad);
                    }

                });


            } else {

                //********************************* Firebase analytics ************************
                Bundle fbBundle = new Bundle();
                fbBundle.putString(FirebaseAnalytics.Param.ITEM_ID, categoryjsondata.get(position).getName());
                fbBundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, "Method");
                fbBundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, categoryTypeName);
                BaseApplication.mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, fbBundle);
                //********************************* Firebase analytics ************************

                Intent intent = new Intent(FashionCategoriesActivity.this, FashionSuitsSelection.class);
                intent.putExtra(AdsId.categoryGenderSelectionKEY, gender_selection);
                intent.putExtra(AdsId.categoryModeSelectionKEY, mode_selection);
                intent.putExtra(AdsId.categoryNameKEY, categoryjsondata.get(position).getName());
                intent.putExtra(AdsId.categoryIndexKEY, position);

                startActivity(intent);
                if (isSelectedCatDifFrmPrevious != position) {
                    isSelectedCatDifFrmPrevious = position;
                }
            }

    }


    //************************************ show Interstitial ad on category item click ************************************


    public void getDatafrmUrl(String url) {
        // Volley delivers both callbacks on the main thread, so the parse, the database calls and
        // downloadData all run there.
        JsonArrayRequest req = new JsonArrayRequest(url,
                response -> {
                    Log.d("MAIN", response.toString());

                    try {
                        for (int i = 0; i < response.length(); i++) {


                            // Each element must be a JSON object; id and type arrive as strings
                            // and are parsed to int, and a missing key throws JSONException.
                            JSONObject person = (JSONObject) response.get(i);
                            Log.i("JsonObject", person.toString());

                            int id = Integer.parseInt(person.getString("id"));
                            String name = person.getString("category_name");
                            int type = Integer.parseInt(person.getString("type"));
                            String download_url_pic = person.getString("category_thumbnail");
                            String download_url_file = person.getString("category_url");
                            String created_at_web = person.getString("created_at");
                            String updated_at_web = person.getString("updated_at");
                            Log.i("JsonResponse", "" + "\n" + id + "\b" + name + "\b" + download_url_file + "\b" + download_url_pic);

                            categories documents = new categories();
                            documents.setCattId(id);

                            documents.setName(name);
                            documents.setBookPicDownloadUrl(download_url_pic);
                            documents.setAllContentUrl(download_url_file);
                            // The row type is stored in the fav field; the pair of id and fav is
                            // the lookup key for stored rows and part of the thumbnail file name.
                            documents.setFav(type);
                            documents.setCreatedat(created_at_web);
                            documents.setUpdatedat(updated_at_web);
                            // Every parsed row is appended, whatever the database state.
                            categoryjsondata.add(documents);

                            // Looks up the stored row with the same id and type.
                            categories localCategory = viewModel.searchCategoriesAlready(id, type);
                            if (localCategory!=null) {
                                // The first changed row clears the table once. For example, with
                                // rows A unchanged, B changed and C: A is left alone, B clears the
                                // table and sets update, and C finds nothing and is not saved
                                // because update is set; after the loop all three are saved.
                                if (!localCategory.getUpdatedat().equals(updated_at_web) && !update ) {
                                    //check and updating categories
                                    viewModel.clearTable();
                                    update = true;
                                }
                            } else if (!update) {
                                // stored at once: the thumbnail download looks the stored row up
                                DocumentDatabase.getInstance(this).documentDao().save(documents);
                            }
                        }
                        // After a clear, every row from the response is saved again, so the table
                        // matches the server list.
                        if (update) {
                            updateCategoriesInDB();
                        }
                        // Either binds the list at once or starts the thumbnail download,
                        // depending on whether every row already has a picture.
                        downloadData();

                    } catch (JSONException e) {
                        e.printStackTrace();
                        // A malformed response closes the screen after showing the parser message.
                        Toast.makeText(getApplicationContext(),
                                "Error: " + e.getMessage(),
                                Toast.LENGTH_LONG).show();
                        mProgressDialog2.dismiss();
                        onBackPressed();
                    }


                }, error -> {
                    // A network or server error also closes the screen after dismissing the
                    // dialog.
                    Log.d("Api Tag", "Error: " + error.getMessage());
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.fashion_error_unknown), Toast.LENGTH_LONG).show();
                    mProgressDialog2.dismiss();
                    onBackPressed();
                });
         // A new queue is made per call and stopped once its single request finishes.
         RequestQueue queue = Volley.newRequestQueue(this);
         queue.addRequestFinishedListener(request -> queue.stop());
         queue.add(req);
    }

    private void updateCategoriesInDB() {
        // Saves each row of categoryjsondata; the rows come from the parse, so they carry no
        // thumbnail names written by earlier downloads.
        for (int i = 0; i < categoryjsondata.size(); i++) {{
                DocumentDatabase.getInstance(this).documentDao().save(categoryjsondata.get(i));
            }
        }
        update = false;
    }

    private void downloadData() {

        try {
            // Shown again because the offline path can call this without the dialog being up.
            mProgressDialog2.show();
            counterpic = 0;
            check = 0;
            try {
                int count;
                count = categoryjsondata.size();
                Log.i("Categories_Size", String.valueOf(categoryjsondata.size()));
                // Counts rows that have a stored thumbnail name and stops at the first row without
                // one. For example, rows with pictures [yes, yes, no, yes] give counterpic 2 and
                // check 1.
                for (int i = 0; i < categoryjsondata.size(); i++) {
                    if (categoryjsondata.get(i).getBookPic() != null) {
                        counterpic++;

                    } else if (categoryjsondata.get(i).getBookPic() == null) {
                        check = 1;
                        // Blocks the LiveData observer while the download runs, since the task
                        // writes to the table it observes.
                        checkdownload = 1;
                        break;
                    }

                }
                //Webservice asynctask for downloading data(pictures) from URL
                if (check == 1) {

                    // Missing thumbnails cannot be fetched offline, so the flag is reset and the
                    // list stays unbound behind the no-internet dialog.
                    if (!checkInternet()) {
                        checkdownload = 0;
                        mProgressDialog2.dismiss();
                        NetUtil.noInternetDialog(FashionCategoriesActivity.this);

                    } else {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            askCompactPermissions(permissionAsk_13, new PermissionResult() {
                                @Override
                                public void permissionGranted() {
                                    // Downloads run only after the permissions are granted; denial
                                    // resets the flag and dismisses the dialog.
                                    new FashionCategoriesActivity.WebserviceDataDownloadTask().execute();
                                }

                                @Override
                                public void permissionDenied() {
                                    checkdownload = 0;
                                    mProgressDialog2.dismiss();
                                    Toast.makeText(FashionCategoriesActivity.this, getResources().getString(R.string.fashion_error_permission), Toast.LENGTH_SHORT).show();
                                }

                                @Override
                                public void permissionForeverDenied() {
                                    checkdownload = 0;
                                    mProgressDialog2.dismiss();
                                    openSettingsApp(FashionCategoriesActivity.this);
                                }
                            });
                        } else {
                            askCompactPermissions(permissionAsk, new PermissionResult() {
                                @Override
                                public void permissionGranted() {
                                    new FashionCategoriesActivity.WebserviceDataDownloadTask().execute();
                                }

                                @Override
                                public void permissionDenied() {
                                    checkdownload = 0;
                                    mProgressDialog2.dismiss();
                                    Toast.makeText(FashionCategoriesActivity.this, getResources().getString(R.string.fashion_error_permission), Toast.LENGTH_SHORT).show();
                                }

                                @Override
                                public void permissionForeverDenied() {
                                    checkdownload = 0;
                                    mProgressDialog2.dismiss();
                                    openSettingsApp(FashionCategoriesActivity.this);
                                }
                            });
                        }

                    }
                }

                //all pictures are already stored, show the list directly
                if (counterpic == count && check != 1) {

                    // An empty list while offline shows the no-internet dialog; otherwise the list
                    // is bound.
                    if (!checkInternet() && categoryjsondata.size() == 0) {
                        mProgressDialog2.dismiss();
                        NetUtil.noInternetDialog(FashionCategoriesActivity.this);

                    } else {
                        mProgressDialog2.dismiss();
                        // With an empty list while online, setDatatoList does nothing and the grid
                        // stays empty.
                        setDatatoList();
                    }

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setDatatoList() {
        // A null list shows an error and closes the screen; an empty list leaves the grid as it
        // is.
        if (categoryjsondata != null) {
            if (categoryjsondata.size() > 0) {
                Log.i("Categories Size", String.valueOf(categoryjsondata.size()));

                // A new adapter is created for each bind over the current categoryjsondata.
                rcAdapter = new CategoriesAdapter(FashionCategoriesActivity.this, categoryjsondata);
                rView.setAdapter(rcAdapter);

                Log.i("CategoriesSize", String.valueOf(categoryjsondata.size()));

                // Re-enables the LiveData observer path now that loading has finished.
                checkdownload = 0;
            }

        } else {
            Toast.makeText(this, getResources().getString(R.string.fashion_error_unknown), Toast.LENGTH_SHORT).show();
            finish();

        }
    }


    ////*****************************Asyntask which downloads Data from URL**************************//////////////

    public class WebserviceDataDownloadTask extends AsyncTask<String, Integer, List<String>[]> {
        @Override
        protected List<String>[] doInBackground(String... params) {
            List<String>[] object = new ArrayList[categoryjsondata.size()];
            try {

                File file;
                Bitmap arq_img = null;

                // Picasso's get() is a blocking call, which this background method can make; rows
                // are handled in list order.
                for (int i = 0; i < categoryjsondata.size(); i++) {

                    //To download images from url; a failed one is skipped
                    try {
                        arq_img = Picasso.get()
                                .load(categoryjsondata.get(i).getBookPicDownloadUrl())
                                .get();
                    } catch (IOException e) {
                        e.printStackTrace();
                        // A thumbnail that fails to download is skipped; its row keeps no picture
                        // name.
                        continue;
                    }

                    // Connectivity is checked after each download; when it is lost, the loop stops
                    // and onPostExecute shows the no-internet dialog.
                    if (!checkInternet()) {
                        return object;
                    } else {

                        // The file name joins the category name, "_cat_" and the type. For
                        // example, name Suits with type 3 becomes Suits_cat_3.png in the app's
                        // external documents folder.
                        String picaname = categoryjsondata.get(i).getName() + "_cat_" + categoryjsondata.get(i).getFav();
                        File picDir = getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS);
                        file = new File(picDir, picaname + ".png");
                        // Names whose canonical path leaves picDir, such as ones containing "../",
                        // are skipped and get no picture.
                        if (!isInsideFolder(picDir, file)) {
                            Log.d("In Saving File", "Invalid file name: " + picaname);
                            continue;
                        }

                        if (arq_img != null) {
                            try {
                                FileOutputStream fileOutputStream = new FileOutputStream(file);
                                arq_img.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
                                fileOutputStream.flush();
                                fileOutputStream.close();
                            } catch (FileNotFoundException e) {
                                Log.d("In Saving File", "" + e);
                            } catch (IOException e) {
                                Log.d("In Saving File", "" + e);
                            }
                            Log.i("file path", file.getAbsolutePath());
                            // Only the file name is stored on the row; the folder is fixed, so
                            // readers rebuild the path from picDir.
                            categories doc = categoryjsondata.get(i);
                            doc.setBookPic(picaname + ".png");
                            // Copies the database key of the stored row that has the same id and
                            // type, so updateCategories changes that row; this needs the row to
                            // have been saved earlier, by the parse loop or by
                            // updateCategoriesInDB.
                            doc.setID(viewModel.searchCategoriesAlready(doc.getCattId(), doc.getFav()).getID());
                            viewModel.updateCategories(doc);

                        }

                    }
                }

            } catch (IOException e1) {
                // An IOException from isInsideFolder ends the whole loop, leaving the remaining
                // rows without pictures.
                e1.printStackTrace();

            }
            return object;
        }

        //After download of data from URL
        @Override
        protected void onPostExecute(List<String>[] result) {
            super.onPostExecute(result);
            // Offline, the flag is reset and the no-internet dialog replaces the list; online, the
            // list is bound with the pictures saved so far.
            if (!checkInternet()) {
                checkdownload = 0;

                //to dismiss the progress dialog
                if (mProgressDialog2 != null && mProgressDialog2.isShowing()) {
                    mProgressDialog2.dismiss();
                    // Set to null so both branches dismiss the dialog at most once.
                    mProgressDialog2 = null;
                }

                NetUtil.noInternetDialog(FashionCategoriesActivity.this);

            } else {
                //to dismiss the progress dialog
                if (mProgressDialog2 != null && mProgressDialog2.isShowing()) {
                    mProgressDialog2.dismiss();
                    mProgressDialog2 = null;
                }

                setDatatoList();
            }
        }

        //Update the UI during execution of Async.
        @Override
        protected void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
        }

        //executes before downloading the data from URL.
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // When the connection is already gone as the task starts, the dialog is dismissed and
            // the screen is closed.
            if (!checkInternet()) {
                mProgressDialog2.dismiss();
                onBackPressed();
            }
        }
    }
    ////*****************************Asyntask which downloads Data from URL**************************//////////////


    private static boolean isInsideFolder(File baseDir, File file) throws IOException {
        // A null base falls back to the current working directory. Canonical paths resolve ".."
        // and symbolic links before the prefix test.
        String basePath = (baseDir != null ? baseDir : new File("")).getCanonicalPath();
        String targetPath = file.getCanonicalPath();
        // The trailing separator keeps a sibling from matching. For example, base /x/docs gives
        // prefix /x/docs/, so /x/docs2/a.png is rejected and /x/docs/a.png is accepted.
        String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
        return targetPath.startsWith(prefix);
    }

    //Internet connection checking Function
    public boolean checkInternet() {
        boolean myinternet = false;
        ConnectivityManager cm =
                (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

        // Uses the active network only; no active network counts as offline.
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        if (activeNetwork != null) {
            // connected to the internet
            myinternet = activeNetwork.isConnected();
        } else {
            // not connected to the internet
            myinternet = false;
        }
        return myinternet;
    }

    private void AdmobBannerAds() {
        // Debuggable builds use the banner id from resources; release builds use the remote id.
        boolean isDebugBuild = (0 != (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE));

        // The AdMob banner is used when its remote id is present and its status is on; otherwise
        // the AppLovin banner is tried directly.
        if (AdsDataManager.INSTANCE.getAdsDataModel().getBanner_ID()!=null && AdsDataManager.INSTANCE.getAdsDataModel().getBanner_Status()) {
            LinearLayout adContainerView = findViewById(R.id.banner_container);

            gadView = new com.google.android.gms.ads.AdView(this);
            gadView.setAdSize(AdSize.BANNER);
            if (isDebugBuild) {
                gadView.setAdUnitId(getResources().getString(R.string.admob_banner));

            } else {
                gadView.setAdUnitId(AdsDataManager.INSTANCE.getAdsDataModel().getBanner_ID());

            }
            // Create an ad request.
            AdRequest adRequest = new AdRequest.Builder().build();
            // The view is added to the container before loading, so a loaded ad appears without
            // further layout work.
            adContainerView.addView(gadView);
            gadView.loadAd(adRequest);
            gadView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                }

                @Override
                public void onAdClicked() {
                }

                @Override
                public void onAdFailedToLoad(LoadAdError adError) {
                    // A failed AdMob load falls back to the AppLovin banner in the same container.
                    bannerApplovinLoad();
                }

                @Override
                public void onAdOpened() {
                }

                @Override
                public void onAdClosed() {
                }
            });

        } else {
            bannerApplovinLoad();
        }
    }

    private void bannerApplovinLoad() {
        LinearLayout adContainerView = findViewById(R.id.banner_container);


        // Loads only when the AppLovin banner id is present and its status is on; otherwise the
        // container stays empty.
        if (AdsDataManager.INSTANCE.getAdsApplovinDataModel().getBanner_ID()!=null && AdsDataManager.INSTANCE.getAdsApplovinDataModel().getBanner_Status()) {
            applovinBanner = new MaxAdView(AdsDataManager.INSTANCE.getAdsApplovinDataModel().getBanner_ID(), MaxAdFormat.BANNER, this);
            applovinBanner.setListener(this);
            int width = ViewGroup.LayoutParams.WRAP_CONTENT;
            // Height is given in pixels, because LayoutParams sizes are raw pixel values.
            int height = 80;

            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width, height);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            // The rules pin the banner to the bottom centre of its container.
            adContainerView.addView(applovinBanner, layoutParams);
            applovinBanner.loadAd();
        }
    }


    @Override
    public void onAdLoaded(MaxAd ad) {
        // Shared by the AppLovin banner and by the interstitial until clickEvent replaces its
        // listener; it only logs the ad unit id.
        Log.d("dsddsadsad",ad.getAdUnitId());

    }

    @Override
    public void onAdDisplayed(MaxAd ad) {
        Log.d("dsddsadsad",ad.getAdUnitId());

    }

    @Override
    public void onAdHidden(MaxAd ad) {
        Log.d("dsddsadsad",ad.getAdUnitId());

    }

    @Override
    public void onAdClicked(MaxAd ad) {
        Log.d("dsddsadsad",ad.getAdUnitId());

    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        // A failed banner or interstitial load is only logged, so no retry happens here.
        Log.d("dsddsadsad",error.getMessage());

    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        // Logs a display failure for ads still using this listener; interstitials shown from
        // clickEvent handle display failure in their own listener.
        Log.d("dsddsadsad",error.getMessage());

    }

    /**
     * Expand and collapse callbacks apply to the banner and are left empty.
     */
    @Override
    public void onAdExpanded(MaxAd ad) {

    }

    @Override
    public void onAdCollapsed(MaxAd ad) {

    }




}
