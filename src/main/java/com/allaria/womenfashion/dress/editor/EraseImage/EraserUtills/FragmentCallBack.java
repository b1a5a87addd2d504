/*
 * Single-method callback that receives an original bitmap and its background-removed version.
 */
package com.allaria.womenfashion.dress.editor.EraseImage.EraserUtills;

import android.graphics.Bitmap;

public interface FragmentCallBack {
    void onDataSent(Bitmap original, Bitmap withoutBackground);
}
