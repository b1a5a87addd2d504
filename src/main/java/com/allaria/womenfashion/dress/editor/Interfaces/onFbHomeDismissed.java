/*
 * Callback contract for a home dismissal, fired through fbAdListeners.doFbHomeDissmissed.
 */
package com.allaria.womenfashion.dress.editor.Interfaces;

public interface onFbHomeDismissed
{
    void onDissmissed();
}
