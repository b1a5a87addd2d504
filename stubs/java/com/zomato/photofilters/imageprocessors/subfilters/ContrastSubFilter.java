// Stand-in for the photo filters library: stretches each colour channel away from mid-grey.
package com.zomato.photofilters.imageprocessors.subfilters;

import com.zomato.photofilters.imageprocessors.SubFilter;

public class ContrastSubFilter implements SubFilter {
    private final float contrast;

    /** contrast scales each channel's distance from 128 (1 leaves the picture unchanged). */
    public ContrastSubFilter(float contrast) {
        this.contrast = contrast;
    }

    @Override
    public void process(int[] pixels) {
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i];
            int r = adjust((p >> 16) & 0xff);
            int g = adjust((p >> 8) & 0xff);
            int b = adjust(p & 0xff);
            pixels[i] = (p & 0xff000000) | (r << 16) | (g << 8) | b;
        }
    }

    private int adjust(int channel) {
        int value = Math.round((channel - 128) * contrast + 128);
        return value < 0 ? 0 : Math.min(value, 255);
    }
}
