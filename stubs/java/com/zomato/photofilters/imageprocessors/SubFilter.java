// Stand-in for the photo filters library: one pixel adjustment of a Filter.
package com.zomato.photofilters.imageprocessors;

public interface SubFilter {
    /** Adjusts the packed ARGB pixels in place; alpha stays as it is. */
    void process(int[] pixels);
}
