/*
 * Borderless dialog with a transparent background that shows a fixed layout for a given number of
 * milliseconds, then closes itself and reports completion. onCreate starts a background thread
 * that sleeps for the delay. That thread then posts the dismissal back to the activity's UI
 * thread, where the listener is called last.
 */
package com.allaria.womenfashion.dress.editor.Utilities;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;

import com.allaria.womenfashion.dress.editor.R;

public class DialogShowingAds extends Dialog {

    Activity activity;
    long time;
    OnTimerCompletedListener onTimerCompletedListener;

    /**
     * time is the delay in milliseconds handed to Thread.sleep; the listener may be null, in which
     * case the dialog only closes.
     */
    public DialogShowingAds(Activity a, long time, OnTimerCompletedListener listener) {
        super(a);
        this.activity = a;
        this.time = time;
        this.onTimerCompletedListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_showing_ad);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // Sleeping on a separate thread keeps the UI thread free, and runOnUiThread is needed
        // because the dialog's window may only be touched on the UI thread.
        new Thread(new Runnable() {
            public void run() {
                try {
                    Thread.sleep(time);
                } catch (InterruptedException e) {
                    // An interrupt ends the wait early, and the dismissal below still runs.
                    e.printStackTrace();
                }
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A screen destroyed meanwhile took the window with it, and one closing
                        // wants no callback.
                        if (activity.isDestroyed()) {
                            return;
                        }
                        DialogShowingAds.this.dismiss();
                        // Dismissal comes first, so the listener runs with the dialog already
                        // closed.
                        if (onTimerCompletedListener != null && !activity.isFinishing()) {
                            onTimerCompletedListener.onTimerCompleted();
                        }
                    }
                });

            }
        }).start();

    }

    public interface OnTimerCompletedListener {
        void onTimerCompleted();
    }
}
