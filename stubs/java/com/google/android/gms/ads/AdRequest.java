// Stand-in for Google Mobile Ads: an ad request; no request is ever filled here.
package com.google.android.gms.ads;

public class AdRequest {
    /** The error code every load reports: no ad was available. */
    public static final int ERROR_CODE_NO_FILL = 3;

    private AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
