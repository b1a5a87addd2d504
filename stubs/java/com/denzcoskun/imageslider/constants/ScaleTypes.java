// Stand-in for the image slider library: how a slide's image fills the slider.
package com.denzcoskun.imageslider.constants;

import android.widget.ImageView;

public enum ScaleTypes {
    /** Stretched to the slider's bounds. */
    FIT(ImageView.ScaleType.FIT_XY);

    private final ImageView.ScaleType imageViewScaleType;

    ScaleTypes(ImageView.ScaleType imageViewScaleType) {
        this.imageViewScaleType = imageViewScaleType;
    }

    public ImageView.ScaleType toImageViewScaleType() {
        return imageViewScaleType;
    }
}
