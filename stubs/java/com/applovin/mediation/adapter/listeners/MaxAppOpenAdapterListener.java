// Stand-in for AppLovin MAX: events an app-open adapter reports.
package com.applovin.mediation.adapter.listeners;

import android.os.Bundle;

import com.applovin.mediation.adapter.MaxAdapterError;

public interface MaxAppOpenAdapterListener {
    void onAppOpenAdLoaded();

    void onAppOpenAdLoaded(Bundle extraInfo);

    void onAppOpenAdLoadFailed(MaxAdapterError error);

    void onAppOpenAdDisplayed();

    void onAppOpenAdDisplayed(Bundle extraInfo);

    void onAppOpenAdClicked();

    void onAppOpenAdClicked(Bundle extraInfo);

    void onAppOpenAdHidden();

    void onAppOpenAdHidden(Bundle extraInfo);

    void onAppOpenAdDisplayFailed(MaxAdapterError error);

    void onAppOpenAdDisplayFailed(MaxAdapterError error, Bundle extraInfo);
}
