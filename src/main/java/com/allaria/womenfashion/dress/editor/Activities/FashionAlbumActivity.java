/*
 * Shows the pictures saved in the app's own external Pictures directory as a two-column grid, plus
 * a banner ad and links to two external store pages. Loading happens only after the runtime
 * permission request succeeds: the grant callback opens a progress dialog, then StorageTask fills
 * the list, builds the adapter and closes that dialog. The banner tries AdMob first and falls back
 * to AppLovin when AdMob is switched off, has no unit id or fails to load. Back presses pop the
 * fragment back stack that fragmentSelection fills before they finish the activity.
 */
package com.allaria.womenfashion.dress.editor.Activities;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.allaria.womenfashion.dress.editor.Adapters.CreationsAdapter;
import com.allaria.womenfashion.dress.editor.AlbumUtil.CreationModel;
import com.allaria.womenfashion.dress.editor.AlbumUtil.CreationQuery;
import com.allaria.womenfashion.dress.editor.R;
import com.allaria.womenfashion.dress.editor.RecyclerViewUtil.SpacesItemDecoration;
import com.allaria.womenfashion.dress.editor.Utilities.BaseApplication;
import com.allaria.womenfashion.dress.editor.Utilities.dialog_fragment_purchase;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.selvelix.fashion.suit.editor.firebaseads.AdsDataManager;

import java.util.ArrayList;
import java.util.List;

import permission.auron.com.permissionhelper.PermissionResult;

public class FashionAlbumActivity extends BaseActivity implements MaxAdViewAdListener {


    /**
     * Requested on devices below API 33, where storage access still goes through the legacy read
     * and write permissions.
     */
    private String[] permissionAsk = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
    };
    /**
     * Requested on API 33 and above instead of permissionAsk.
     */
    private String[] permissionAsk_13 = new String[]{
            Manifest.permission.READ_MEDIA_IMAGES,
            Manifest.permission.READ_MEDIA_IMAGES,
            Manifest.permission.CAMERA,
    };

    // creating a variable for our recycler view.
    private RecyclerView mRecyclerView;

    /**
     * Items handed to the adapter by StorageTask. removeImageFromList removes by position here and
     * then notifies the adapter, so positions in this list must match adapter positions.
     */
    private List<CreationModel> imagesItemList;
    private CreationsAdapter imagesCreationsAdapter;
    private ImageView backBtn;
    /**
     * Created by setUpLoadingDialog and closed by setUpDismissLoading, so it must be created
     * before it is dismissed.
     */
    public ProgressDialog progress_dialog;
    public TextView titleTextView;
    TextView EmptyDirectory;
    LottieAnimationView animation_view;

    /**
     * Each button opens a fixed store page through an ACTION_VIEW intent.
     */
    LinearLayout makeButton,jewelleyButton;

    /**
     * Created only on the AppLovin path, either directly or after the AdMob banner fails to load.
     */
    private MaxAdView applovinBanner;
    /**
     * Created only when the AdMob banner is enabled and has a unit id.
     */
    private AdView gadView;

    /**
     * When the remotely configured app-open ad status is off, destroyAD is called on a new
     * BaseApplication object before the normal start runs.
     */
    @Override
    protected void onStart() {
        if (AdsDataManager.INSTANCE.getAdsDataModel().getAppOpenAd_Status() == false) {
            BaseApplication object = new BaseApplication();
            object.destroyAD();
        }

        super.onStart();
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title feature has to be requested before setContentView adds any content to the
        // window.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        overridePendingTransition(R.anim.pull_in_left, R.anim.pull_in_left);
        setContentView(R.layout.activity_fashion_album);
        mRecyclerView = findViewById(R.id.album_list);

        makeButton=findViewById(R.id.makeUpButton);
        jewelleyButton=findViewById(R.id.jewelleryButton);

        makeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.jk.perfect.makeup.app"));
                startActivity(intent);
            }
        });

        jewelleyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.jk.bridalmakeupJewellery.stylishJewellery.cameraJewellery"));
                startActivity(intent);
            }
        });

        EmptyDirectory = findViewById(R.id.directory_empty);
        titleTextView = findViewById(R.id.title_editor_frg);
        backBtn = findViewById(R.id.iv_backpress);
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        animation_view = findViewById(R.id.animation_view4);
        animation_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new dialog_fragment_purchase(FashionAlbumActivity.this).show();
            }
        });

        // If the launcher instance is null, the purchase icon stays visible and no banner is
        // requested.
        if (FashionLauncherActivity.getInstance() != null) {
            if (FashionLauncherActivity.getInstance().getPurchaseValueFromPref()) {
                animation_view.setVisibility(View.INVISIBLE);
                ((View) animation_view.getParent()).setVisibility(View.INVISIBLE); // and its word
            } else {
                AdmobBannerAds();
            }
        }

        // On API 33 and above, the media-image permission replaces the legacy storage ones.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Both permission branches use the same callbacks. On a grant, the dialog is opened
            // before StorageTask runs, because StorageTask ends by dismissing it.
            askCompactPermissions(permissionAsk_13, new PermissionResult() {
                @Override
                public void permissionGranted() {
                    setUpLoadingDialog();
                    StorageTask();
                }

                @Override
                public void permissionDenied() {
                    Toast.makeText(FashionAlbumActivity.this, getResources().getString(R.string.fashion_error_permission), Toast.LENGTH_SHORT).show();
                }

                @Override
                public void permissionForeverDenied() {
                    // After a permanent denial, the system prompt no longer appears, so the user
                    // is sent to the app's settings screen instead.
                    openSettingsApp(FashionAlbumActivity.this);
                }
            });
        } else {
            askCompactPermissions(permissionAsk, new PermissionResult() {
                @Override
                public void permissionGranted() {
                    setUpLoadingDialog();
                    StorageTask();
                }

                @Override
                public void permissionDenied() {
                    Toast.makeText(FashionAlbumActivity.this, getResources().getString(R.string.fashion_error_permission), Toast.LENGTH_SHORT).show();
                }

                @Override
                public void permissionForeverDenied() {
                    openSettingsApp(FashionAlbumActivity.this);
                }
            });
        }
    }

    /* ====================================== Admob  Banner Ad Start =============================================== */
    private void AdmobBannerAds() {
        // Debuggable builds use the AdMob unit id from resources, and release builds use the
        // remotely configured one.
        boolean isDebuggable = (0 != (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE));
        // A missing id or a disabled status skips AdMob entirely and goes straight to the AppLovin
        // banner.
        if (AdsDataManager.INSTANCE.getAdsDataModel().getBanner_ID() == null
                || AdsDataManager.INSTANCE.getAdsDataModel().getBanner_Status() == false) {
            bannerApplovinLoad();

        } else {
            LinearLayout bannerContainer = findViewById(R.id.banner_container);
            gadView = new AdView(FashionAlbumActivity.this);
            gadView.setAdSize(AdSize.BANNER);
            if (isDebuggable) {
                gadView.setAdUnitId(getResources().getString(R.string.admob_banner));
            } else {
                gadView.setAdUnitId(AdsDataManager.INSTANCE.getAdsDataModel().getBanner_ID());
            }
            AdRequest request = new AdRequest.Builder().build();

            // The AdMob view stays in the container even if loading fails. The AppLovin fallback
            // is then added beside it in the same container.
            bannerContainer.addView(gadView);
            gadView.loadAd(request);
            gadView.setAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    bannerApplovinLoad();
                }

                @Override
                public void onAdClicked() {
                }

                @Override
                public void onAdClosed() {
                }

                @Override
                public void onAdLoaded() {
                }

                @Override
                public void onAdOpened() {
                }
            });
        }
    } /* ====================================== Admob Banner End =============================================== */

    /* ====================================== Applovin Banner Start =============================================== */
    private void bannerApplovinLoad() {
        LinearLayout bannerContainer = findViewById(R.id.banner_container);
        // If AppLovin is also off or has no id, no banner is shown and the container stays empty.
        if (AdsDataManager.INSTANCE.getAdsApplovinDataModel().getBanner_ID() == null
                || AdsDataManager.INSTANCE.getAdsApplovinDataModel().getBanner_Status() == false) {
        } else {
            applovinBanner = new MaxAdView(AdsDataManager.INSTANCE.getAdsApplovinDataModel().getBanner_ID(),
                    MaxAdFormat.BANNER, this);
            applovinBanner.setListener(this);
            // The height is 80 raw pixels rather than dp, so the banner's on-screen size depends
            // on the device's screen density.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, 80);
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            params.addRule(RelativeLayout.CENTER_HORIZONTAL);
            bannerContainer.addView(applovinBanner, params);
            applovinBanner.loadAd();
        }
    }
    /* ====================================== Applovin Banner End =============================================== */


    @Override
    public void onAdLoaded(MaxAd ad) {

    }

    /**
     * This and the AppLovin listener callbacks below are empty, so load failures, clicks and
     * display events from that banner get no response.
     */
    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {

    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {

    }

    @Override
    public void onAdClicked(MaxAd ad) {

    }

    @Override
    public void onAdCollapsed(MaxAd ad) {

    }

    @Override
    public void onAdDisplayed(MaxAd ad) {

    }

    @Override
    public void onAdExpanded(MaxAd ad) {

    }

    @Override
    public void onAdHidden(MaxAd ad) {

    }

    /**
     * If the activity's own back stack has entries, the back press pops a fragment instead of
     * finishing the activity.
     */
    @Override
    public void onBackPressed() {

        FragmentManager fm = getSupportFragmentManager();
        if (fm.getBackStackEntryCount() > 0) {
            onBackPressed(fm);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Returns true once a back-stack entry has been popped. If this manager's stack is empty, it
     * searches the child managers of each visible fragment in turn, depth first.
     */
    private boolean onBackPressed(FragmentManager fm) {
        if (fm != null) {
            if (fm.getBackStackEntryCount() > 0) {
                fm.popBackStack();
                // get the current on screen fragment and call `onResume`
                List<Fragment> fragments = fm.getFragments();
                // popBackStack is queued rather than run at once, so the list still holds the
                // fragment being popped; each replace leaves one fragment however deep the stack.
                Fragment fragment = fragments.get(fragments.size() - 1);
                // The fragment is resumed manually, because popping a replace transaction does not
                // by itself call onResume on the fragment taken from this list.
                fragment.onResume();
                return true;
            }


            List<Fragment> fragments = fm.getFragments();
            if (fragments != null && fragments.size() > 0) {
                for (Fragment frag : fragments) {

                    if (frag != null && frag.isVisible()) {
                        if (onBackPressed(frag.getChildFragmentManager())) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }


    /**
     * Puts the given fragment into R.id.frame and records the step on the back stack, so the next
     * back press undoes it. commitAllowingStateLoss lets the commit go through after state is
     * saved instead of throwing, at the cost of the change possibly being lost if the activity is
     * recreated.
     */
    public void fragmentSelection(final Fragment Screenfragment) {
        Log.i("Fragment", "fragments");
        FragmentManager frgMgr = getSupportFragmentManager();
        FragmentTransaction fragTransaction = frgMgr.beginTransaction();
        fragTransaction.setCustomAnimations(R.anim.pull_in_right, R.anim.push_out_right);
        fragTransaction.replace(R.id.frame, Screenfragment, "fragment_screen");
        fragTransaction.addToBackStack(null);
        fragTransaction.commitAllowingStateLoss();
    }

    /**
     * A click handler taking a View, so a layout can trigger the same back behaviour directly.
     */
    public void backPress(View view) {
        onBackPressed();
    }

    /**
     * Requires StorageTask to have run, since it fills the list and creates the adapter, and pos
     * must be in range. For example, with one item, removing position 0 leaves a count of 0, so
     * the empty-directory text replaces the grid.
     */
    public void removeImageFromList(int pos) {
        imagesItemList.remove(pos);
        imagesCreationsAdapter.notifyItemRemoved(pos);
        if (imagesCreationsAdapter.getItemCount() == 0) {
            EmptyDirectory.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
        }
    }

    /**
     * Shown before its flags are set. After that, a touch outside the dialog does not close it,
     * but the back key does.
     */
    public void setUpLoadingDialog() {
        progress_dialog = new ProgressDialog(this);
        progress_dialog.setTitle("");
        progress_dialog.setMessage(getResources().getString(R.string.fashion_progress_loading));
        progress_dialog.show();
        progress_dialog.setCanceledOnTouchOutside(false);
        progress_dialog.setCancelable(true);
    }

    /**
     * Dismisses the dialog created by setUpLoadingDialog; it fails if that method has not run
     * first.
     */
    public void setUpDismissLoading() {
        progress_dialog.dismiss();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Logs a screen-view analytics event on every resume, including returns from fragments and
        // other activities.
        Bundle screen_view_bundle = new Bundle();
        screen_view_bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, "Album Screen");
        screen_view_bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, this.getClass().getSimpleName());
        BaseApplication.mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, screen_view_bundle);
    }

    /**
     * Runs on the main thread inside the permission callback, reading the app-specific external
     * Pictures directory through CreationQuery. It then sets up a 2-column vertical grid with
     * 5-pixel spacing on every side.
     */
    public void StorageTask() {
        imagesItemList = new ArrayList<>();
        CreationQuery creationQuery = new CreationQuery(this);
        imagesItemList = creationQuery.getPicturesListFiles(getExternalFilesDir(Environment.DIRECTORY_PICTURES));
        Log.d("VideoList", "Count:" + imagesItemList.size());
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new GridLayoutManager(mRecyclerView.getContext(), 2, GridLayoutManager.VERTICAL, false));
        imagesCreationsAdapter = new CreationsAdapter(imagesItemList, this, true, false);
        mRecyclerView.setAdapter(imagesCreationsAdapter);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.addItemDecoration(new SpacesItemDecoration(5, 5, 5, 5));
        // With no saved pictures, the grid is hidden and the empty-directory text is shown
        // instead.
        if (imagesItemList.size() == 0) {
            EmptyDirectory.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
        }

        // Both grant callbacks open the dialog before calling this method, which is what makes
        // this dismissal valid.
        setUpDismissLoading();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Results are only passed on to the base class; no request code is handled here.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
