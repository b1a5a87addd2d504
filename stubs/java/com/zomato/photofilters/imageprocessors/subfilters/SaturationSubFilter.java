// Stand-in for the photo filters library: moves each pixel's colours toward or away from its grey.
package com.zomato.photofilters.imageprocessors.subfilters;

import com.zomato.photofilters.imageprocessors.SubFilter;

public class SaturationSubFilter implements SubFilter {
    private final float saturation;

    /** saturation scales each channel's distance from the pixel's luminance (0 grey, 1 unchanged). */
    public SaturationSubFilter(float saturation) {
        this.saturation = saturation;
    }

    @Override
    public void process(int[] pixels) {
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i];
            int r = (p >> 16) & 0xff;
            int g = (p >> 8) & 0xff;
            int b = p & 0xff;
            float grey = 0.299f * r + 0.587f * g + 0.114f * b;
            pixels[i] = (p & 0xff000000) | (adjust(r, grey) << 16) | (adjust(g, grey) << 8) | adjust(b, grey);
        }
    }

    private int adjust(int channel, float grey) {
        int value = Math.round(grey + (channel - grey) * saturation);
        return value < 0 ? 0 : Math.min(value, 255);
    }
}
