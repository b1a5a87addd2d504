// Stand-in for Audience Network: initialising needs nothing here, as no ad ever fills.
package com.facebook.ads;

import android.content.Context;
import android.util.Log;

public class AudienceNetworkAds {

    public static void initialize(Context context) {
        Log.d("AudienceNetworkAds", "initialized; no ad will fill");
    }
}
