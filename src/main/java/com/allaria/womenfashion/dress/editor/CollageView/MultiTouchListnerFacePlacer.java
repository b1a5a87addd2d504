package com.allaria.womenfashion.dress.editor.CollageView;

import android.view.MotionEvent;
import android.view.View;

import com.allaria.womenfashion.dress.editor.Interfaces.CallBackSentViewId;

/**
 * Face placer photos: drag with one finger and pinch to scale with two; photos are not rotated.
 * A finger coming down tells the callback set through setIdSentCallBack which view was touched.
 */
public class MultiTouchListnerFacePlacer implements View.OnTouchListener {

    private static CallBackSentViewId idSentCallBack;

    private final ViewTransformGesture gesture = new ViewTransformGesture(false);

    /**
     * Shared by all instances; the screen created last receives the touched view ids.
     */
    public static void setIdSentCallBack(CallBackSentViewId callBack) {
        idSentCallBack = callBack;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN && idSentCallBack != null) {
            idSentCallBack.onViewIdSent(view.getId());
        }
        return gesture.onTouch(view, event);
    }
}
