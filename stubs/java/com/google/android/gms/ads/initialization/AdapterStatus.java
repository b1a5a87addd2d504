// Stand-in for Google Mobile Ads: the status of one mediation adapter.
package com.google.android.gms.ads.initialization;

public interface AdapterStatus {
    String getDescription();

    /** Time the adapter took to initialise, in milliseconds. */
    int getLatency();
}
