// Stand-in for the image slider library: told which slide was tapped.
package com.denzcoskun.imageslider.interfaces;

public interface ItemClickListener {
    /** position is the tapped slide's index in the list given to ImageSlider.setImageList. */
    void onItemSelected(int position);
}
