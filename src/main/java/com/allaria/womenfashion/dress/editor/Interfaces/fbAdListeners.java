/*
 * Holds two optional dismissal callbacks, one for home and one for template, in one shared
 * instance. Callers get that instance from getInstance, register a listener with the matching
 * setter, and later fire it through the matching do method.
 */
package com.allaria.womenfashion.dress.editor.Interfaces;

public class fbAdListeners
{
    /**
     * Built lazily on the first getInstance call and reused after that.
     */
    private static fbAdListeners singleListner=null;
    private onFbHomeDismissed mOnFbHomeDismissed;
    private onFbTemplateDismissed mOnFbTemplateDismissed;

    private fbAdListeners() {

    }

    public static fbAdListeners getInstance() {
        if(singleListner==null) {
            singleListner=new fbAdListeners();
        }
        return singleListner;
    }

    /**
     * Each setter overwrites the previous listener, so only the last one registered is fired; a
     * null listener makes the do method do nothing.
     */
    public void setFbHomeCloseListener(onFbHomeDismissed listener) {
        mOnFbHomeDismissed=listener;
    }

    public void doFbHomeDissmissed() {
        if(mOnFbHomeDismissed!=null) {
            mOnFbHomeDismissed.onDissmissed();
        }
    }

    public void setFbTemplateCloseListener(onFbTemplateDismissed listener) {
        mOnFbTemplateDismissed=listener;
    }

    public void doFbTemplateDissmissed() {
        if(mOnFbTemplateDismissed!=null) {
            mOnFbTemplateDismissed.onDissmissed();
        }
    }
}
