// Stand-in for the Google Mobile Ads native templates: an empty frame, since no native ad loads.
package com.google.android.ads.nativetemplates;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Inflated from layouts with android: attributes only. It shows nothing of its own; views added
 * to it are shown as in any FrameLayout.
 */
public class TemplateView extends FrameLayout {

    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStyles(NativeTemplateStyle styles) {
        setBackground(styles.getMainBackgroundColor());
    }

    /** A native ad never exists here, so there is nothing to lay out. */
    public void setNativeAd(NativeAd nativeAd) {
    }
}
