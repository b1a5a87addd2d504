/*
 * Callback contract that passes one integer view id to whoever implements onViewIdSent.
 */
package com.allaria.womenfashion.dress.editor.Interfaces;

public interface CallBackSentViewId
{
    void onViewIdSent(int viewID);
}
