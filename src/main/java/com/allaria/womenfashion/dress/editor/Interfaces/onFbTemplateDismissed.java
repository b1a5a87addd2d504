/*
 * Callback contract for a template dismissal, fired through fbAdListeners.doFbTemplateDissmissed.
 */
package com.allaria.womenfashion.dress.editor.Interfaces;

public interface onFbTemplateDismissed
{
    void onDissmissed();
}
