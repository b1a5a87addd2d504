/*
 * Shows dress thumbnails in a staggered grid, with a native ad slot after every six dresses, and
 * asks a listener for more items when scrolling nears the end. Adapter positions map to mDataList
 * indices by subtracting the ad slots before them, and getItemCount and addAll count those slots
 * too. Ads are requested when an ad holder is created, not when it is bound. Configuration from
 * AdsDataManager and a purchase flag from FashionLauncherActivity choose between AdMob and
 * AppLovin, and static state shared by all instances alternates the two. A caller must call
 * setLoaded after each load so the scroll listener can fire again.
 */
package com.allaria.womenfashion.dress.editor.Adapters;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.allaria.womenfashion.dress.editor.Activities.FashionLauncherActivity;
import com.allaria.womenfashion.dress.editor.Extras.DressesModel;
import com.allaria.womenfashion.dress.editor.Interfaces.OnLoadMoreListener;
import com.allaria.womenfashion.dress.editor.R;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.nativead.NativeAd;
import com.selvelix.fashion.suit.editor.firebaseads.AdsDataManager;

import java.util.ArrayList;

public class SuitSelectionAdapter extends RecyclerView.Adapter {

    private final int VIEW_TYPE_ITEM = 0;
    private final int VIEW_TYPE_LOADING = 1;
    private final int VIEW_TYPE_NATIVEAD = 2;
    static int[] myArray = new int[]{7, 21, 35,49,63};

    /**
     * Holds only dresses; ad slots exist solely as positions computed from its size.
     */
    public ArrayList<DressesModel> mDataList = new ArrayList<>();
    private LayoutInflater mLayoutInflater;
    private Context contextAdapter;
    private OnLoadMoreListener mOnLoadMoreListener;
    /**
     * Set to true when a load is requested and cleared only by setLoaded, so no further load is
     * requested until the caller calls setLoaded.
     */
    private boolean isLoading;
    private int visibleThreshold = 5;
    private int lastVisibleItem, totalItemCount;
    /**
     * Static, so the AdMob/AppLovin alternation carries on across every adapter instance and every
     * NativeViewHolder in the process. True means the next ad holder created asks AdMob; false
     * means it asks AppLovin.
     */
    static Boolean newPosBoolean = true;
    /**
     * Both are static. Each AppLovin request replaces the loader, and nativeAd keeps the last
     * loaded AppLovin ad so the next load can destroy it.
     */
    private static MaxAd nativeAd;
    private static MaxNativeAdLoader nativeAdLoader;


    public SuitSelectionAdapter(Context context, RecyclerView recyclerView, final StaggeredGridLayoutManager layoutManager) {
        contextAdapter = context;
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                totalItemCount = layoutManager.getItemCount();
                // Only the first span's last visible position is read. With 14 positions in total
                // and that position at 9, 14 <= 9 + 5 holds and a load is requested.
                lastVisibleItem = layoutManager.findLastVisibleItemPositions(null)[0];
                if (!isLoading && (totalItemCount <= (lastVisibleItem + visibleThreshold))) {
                    if (mOnLoadMoreListener != null) {
                        mOnLoadMoreListener.onLoadMore();
                    }
                    // Set even when no listener is registered, so a listener added later gets no
                    // call until setLoaded runs.
                    isLoading = true;
                }
            }
        });
    }

    public void addAll(ArrayList<DressesModel> dresses) {
        int previousItemCount = getItemCount();
        // addAll returns false for an empty list, so no change is notified in that case. The
        // inserted range counts the ad slots the new entries bring.
        if (this.mDataList.addAll(dresses)) {
            // Example: 12 dresses give 14 positions. Adding 6 more gives 18 + 3 = 21, so 7
            // positions are inserted from 14, and the last of them, position 20, is an ad slot.
            notifyItemRangeInserted(previousItemCount, getItemCount() - previousItemCount);
        }
    }

    public void setOnLoadMoreListener(OnLoadMoreListener mOnLoadMoreListener) {
        this.mOnLoadMoreListener = mOnLoadMoreListener;
    }

    /**
     * Ad slots fall at positions 6, 13, 20 and so on, matching the one extra position per six
     * dresses that getItemCount adds.
     */
    @Override
    public int getItemViewType(int position) {
        // every seventh slot is a native ad
        if ((position + 1) % 7 == 0) {
            return VIEW_TYPE_NATIVEAD;
        }
        return VIEW_TYPE_ITEM;
    }

    @Override
    public int getItemCount() {

        if (mDataList.isEmpty()) {
            return 0;
        }

        // Integer division adds one ad slot for each full six dresses. 5 dresses give 5 positions
        // and no ad, 6 give 7 with the ad last at position 6, and 13 give 15 with ads at 6 and 13.
        return mDataList.size() + mDataList.size() / 6;
    }

    // maps an adapter position to its index in mDataList, skipping ad slots
    private int getVideoPosition(int adapterPosition) {
        // Positions 0 to 5 map to themselves, position 7 maps to index 6, and 12 maps to 11. Ad
        // positions such as 6 are never passed here by onBindViewHolder.
        return adapterPosition - (adapterPosition / 7);
    }

    private static int getVideoPosition1(int adapterPosition) {
        return adapterPosition - (adapterPosition / 7);
    }

    static boolean containsNumber(int[] array, int number) {
        for (int i = 0; i < array.length; i++) {
            if (array[i] == number) {
                return true;
            }
        }
        return false;
    }

    /**
     * Re-arms the scroll check; until this runs, onLoadMore is not called again.
     */
    public void setLoaded() {
        isLoading = false;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each layout is inflated against the RecyclerView without attaching, so it gets the
        // grid's layout params. The loading and ad holders then replace these with full-span
        // params.
        if (viewType == VIEW_TYPE_ITEM) {
            View view = LayoutInflater.from(contextAdapter).inflate(R.layout.suit_selection_items, parent, false);
            Log.i("logItems", "items loading");
            return new ViewHolder(view);
        } else if (viewType == VIEW_TYPE_LOADING) {
            View view = LayoutInflater.from(contextAdapter).inflate(R.layout.suit_item_loading_footer, parent, false);
            Log.i("logFooter", "footer loading");
            return new LoadingViewHolder(view);
        } else if (viewType == VIEW_TYPE_NATIVEAD) {
            View view = LayoutInflater.from(contextAdapter).inflate(R.layout.suit_item_native_ad, parent, false);
            Log.i("logFooter", "footer loading");
            return new NativeViewHolder(view, contextAdapter);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        // Ad slots get nothing here. Their ad is requested once, in NativeViewHolder's
        // constructor, so a recycled ad holder keeps the ad it was built with.
        if (holder instanceof ViewHolder) {
            if (getItemViewType(position) == VIEW_TYPE_ITEM) {
                int videoPosition = getVideoPosition(position);
                final String thumbnailImage;
                Log.i("list size", String.valueOf(mDataList.size()));
                thumbnailImage = mDataList.get(videoPosition).getThumbnailImageLink();
                Log.i("image link", thumbnailImage);

                // One-based number shown on the card. From the 61st dress on (index 60 and up),
                // the new tag is visible.
                final int displayNumber = videoPosition + 1;

                ((ViewHolder) holder).draweeView.setImageURI(thumbnailImage);
                ((ViewHolder) holder).draweeView.getHierarchy().setProgressBarImage(R.drawable.loading_page);
                ((ViewHolder) holder).dressNumber.setText(String.valueOf(displayNumber));

                if (displayNumber > 60) {
                    ((ViewHolder) holder).newTagIV.setVisibility(View.VISIBLE);

                } else {
                    ((ViewHolder) holder).newTagIV.setVisibility(View.GONE);
                }
            } else if (holder instanceof LoadingViewHolder) {
                ((LoadingViewHolder) holder).progressBar.setIndeterminate(true);
            }
        }

    }


    private class ViewHolder extends RecyclerView.ViewHolder {
        public SimpleDraweeView draweeView;
        private TextView dressNumber;
        private ImageView newTagIV;

        public ViewHolder(View itemView) {
            super(itemView);
            draweeView = itemView.findViewById(R.id.my_image_view);
            dressNumber = itemView.findViewById(R.id.dress_number);
            newTagIV = itemView.findViewById(R.id.new_tag_iv);
        }
    }

    /**
     * Spans every column at a fixed height of 250 pixels.
     */
    static class LoadingViewHolder extends RecyclerView.ViewHolder {
        public ProgressBar progressBar;

        public LoadingViewHolder(View itemView) {
            super(itemView);
            progressBar = itemView.findViewById(R.id.progressBar1);
            StaggeredGridLayoutManager.LayoutParams layoutParams = new StaggeredGridLayoutManager.LayoutParams(StaggeredGridLayoutManager.LayoutParams.MATCH_PARENT, 250);
            layoutParams.setFullSpan(true);
            itemView.setLayoutParams(layoutParams);
        }
    }

    static class NativeViewHolder extends RecyclerView.ViewHolder {
        TemplateView nativeAdTemp;
        RelativeLayout layoutNative;

        public NativeViewHolder(View itemView, Context contextAdapter) {
            super(itemView);
            nativeAdTemp = itemView.findViewById(R.id.ad_template_view);
            layoutNative = itemView.findViewById(R.id.layoutNative);
            StaggeredGridLayoutManager.LayoutParams layoutParams = new StaggeredGridLayoutManager.LayoutParams(StaggeredGridLayoutManager.LayoutParams.MATCH_PARENT, StaggeredGridLayoutManager.LayoutParams.WRAP_CONTENT);
            layoutParams.setFullSpan(true);
            itemView.setLayoutParams(layoutParams);

            boolean isDebuggable;

            // True when the FLAG_DEBUGGABLE bit is set in the app's flags. Such builds pass a
            // fixed AdMob unit id instead of getNative_ID from the configuration, while AppLovin
            // uses its configured id in both cases.
            isDebuggable = (0 != (contextAdapter.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE));

            // When getPurchaseValueFromPref returns true, no ad is requested and layoutNative
            // stays as inflated.
            if (!FashionLauncherActivity.getInstance().getPurchaseValueFromPref()) {
                // Both branches choose the same way. With only one network enabled, only that one
                // is asked; with neither, the ad container is hidden.
                if (isDebuggable) {
                    // debug build
                    if (AdsDataManager.INSTANCE.getAdsDataModel().getNative_Status() && AdsDataManager.INSTANCE.getAdsApplovinDataModel().getNative_Status()) {
                        // alternate between AdMob and AppLovin when both are enabled
                        if (newPosBoolean) {
                            // With both enabled, the first ad holder created asks AdMob, the
                            // second AppLovin and the third AdMob again, counted across all
                            // adapters.
                            newPosBoolean = false;
                            loadNativeAd("ca-app-pub-3940256099942544/2247696110", contextAdapter, nativeAdTemp, layoutNative);
                        } else {
                            newPosBoolean = true;
                            loadNativeAdApplovin(contextAdapter, nativeAdTemp, layoutNative);
                        }
                    } else if (AdsDataManager.INSTANCE.getAdsDataModel().getNative_Status()) {
                        loadNativeAd("ca-app-pub-3940256099942544/2247696110", contextAdapter, nativeAdTemp, layoutNative);
                    } else if(AdsDataManager.INSTANCE.getAdsApplovinDataModel().getNative_Status()){
                        loadNativeAdApplovin(contextAdapter, nativeAdTemp, layoutNative);
                    }else {
                        layoutNative.setVisibility(View.GONE);
                    }
                } else {
                    if (AdsDataManager.INSTANCE.getAdsDataModel().getNative_Status() && AdsDataManager.INSTANCE.getAdsApplovinDataModel().getNative_Status()) {
                        if (newPosBoolean) {
                            newPosBoolean = false;
                            loadNativeAd(AdsDataManager.INSTANCE.getAdsDataModel().getNative_ID(), contextAdapter, nativeAdTemp, layoutNative);
                        } else {
                            newPosBoolean = true;
                            loadNativeAdApplovin(contextAdapter, nativeAdTemp, layoutNative);
                        }
                    } else if (AdsDataManager.INSTANCE.getAdsDataModel().getNative_Status()) {
                        loadNativeAd(AdsDataManager.INSTANCE.getAdsDataModel().getNative_ID(), contextAdapter, nativeAdTemp, layoutNative);
                    } else if(AdsDataManager.INSTANCE.getAdsApplovinDataModel().getNative_Status()){
                        loadNativeAdApplovin(contextAdapter, nativeAdTemp, layoutNative);
                    }else {
                        layoutNative.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    /**
     * The ad is requested only when the configured AdMob id is non-null and its status is on, even
     * when nativeId is the fixed debug id; otherwise layoutNative is hidden. A loaded ad fills the
     * TemplateView, styled with a white background.
     */
    static void loadNativeAd(String nativeId, Context contextAdapter, TemplateView nativeAdTemp, RelativeLayout layoutNative) {
        Log.d("dsasddsadaas", "" + AdsDataManager.INSTANCE.getAdsDataModel().getNative_Status());
        Log.d("dsasddsadaas", "id" + AdsDataManager.INSTANCE.getAdsDataModel().getNative_ID());
        if (AdsDataManager.INSTANCE.getAdsDataModel().getNative_ID() != null && AdsDataManager.INSTANCE.getAdsDataModel().getNative_Status()) {
            Log.d("dsasddsadaas", "gg1");
            AdLoader adLoader = new AdLoader.Builder(contextAdapter, nativeId)
                    .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                        @Override
                        public void onNativeAdLoaded(NativeAd unifiedNativeAd) {
                            NativeTemplateStyle styles = new
                                    NativeTemplateStyle.Builder().withMainBackgroundColor(new ColorDrawable(Color.WHITE)).build();
                            if (nativeAdTemp != null) {
                                nativeAdTemp.setStyles(styles);
                                nativeAdTemp.setNativeAd(unifiedNativeAd);
                            }
                        }
                    })
                    .build();
            adLoader.loadAd(new AdRequest.Builder().build());

        } else {
            Log.d("dsasddsadaas", "gg");
            layoutNative.setVisibility(View.GONE);

        }
    }

    /**
     * Requires a non-null AppLovin id and an enabled status, otherwise layoutNative is hidden. The
     * new loader replaces the static one shared by all slots.
     */
    static void loadNativeAdApplovin(Context contextAdapter, TemplateView nativeAdTemp, RelativeLayout layoutNative) {

        if (AdsDataManager.INSTANCE.getAdsApplovinDataModel().getNative_ID() != null && AdsDataManager.INSTANCE.getAdsApplovinDataModel().getNative_Status()) {
            nativeAdLoader = new MaxNativeAdLoader(AdsDataManager.INSTANCE.getAdsApplovinDataModel().getNative_ID(), contextAdapter);
            nativeAdLoader.setNativeAdListener(new MaxNativeAdListener() {
                @Override
                public void onNativeAdLoaded(final MaxNativeAdView nativeAdView, final MaxAd ad) {

                    // The previous AppLovin ad, whichever slot showed it, is destroyed before the
                    // new one is stored, so only the latest ad is kept for cleanup.
                    if (nativeAd != null) {
                        nativeAdLoader.destroy(nativeAd);
                    }

                    // Save ad for cleanup.
                    nativeAd = ad;

                    // Add ad view to view.
                    nativeAdTemp.removeAllViews();
                    // The template's own child views are removed first, so only the AppLovin view
                    // remains inside it.
                    nativeAdTemp.addView(nativeAdView);
                }

                @Override
                public void onNativeAdLoadFailed(final String adUnitId, final MaxError error) {
                    boolean isDebuggable;

                    // Uses the same debuggable test as NativeViewHolder to pick the AdMob id.
                    // loadNativeAd still hides the slot if AdMob is off in the configuration, and
                    // no fallback happens when getPurchaseValueFromPref returns true.
                    isDebuggable = (0 != (contextAdapter.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE));

                    // fall back to AdMob
                    if (!FashionLauncherActivity.getInstance().getPurchaseValueFromPref()) {
                        if (isDebuggable) {
                            // debug build
                            loadNativeAd("ca-app-pub-3940256099942544/2247696110", contextAdapter, nativeAdTemp, layoutNative);
                        } else {
                            loadNativeAd(AdsDataManager.INSTANCE.getAdsDataModel().getNative_ID(), contextAdapter, nativeAdTemp, layoutNative);
                        }
                    }
                }

                @Override
                public void onNativeAdClicked(final MaxAd ad) {
                }
            });
            // Load the first ad
            nativeAdLoader.loadAd();

        } else {
            Log.d("dsasddsadaas", "gg");
            layoutNative.setVisibility(View.GONE);

        }
    }

    /**
     * Indexes mDataList directly, without the ad-slot mapping that getCurrentLargeImage applies,
     * so the argument must be a data index, not an adapter position.
     */
    public String getCurrentThumbnail(int position) {
        return mDataList.get(position).getThumbnailImageLink();
    }

    /**
     * position is an adapter position: the ad slots before it are skipped.
     */
    public String getCurrentLargeImage(int position) {
        // Example: position 8 reads dress index 7, the eighth dress, since one ad slot lies before
        // it.
        return mDataList.get(getVideoPosition(position)).getLargeImageLink();
    }

}
