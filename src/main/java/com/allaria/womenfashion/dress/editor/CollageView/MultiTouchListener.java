package com.allaria.womenfashion.dress.editor.CollageView;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;

import com.allaria.womenfashion.dress.editor.Interfaces.CallBackSentViewId;

/**
 * Editor layers: drag with one finger, pinch to scale and turn to rotate with two. A finger
 * coming down tells the callback set through setIdSentCallBack which view was touched.
 */
public class MultiTouchListener implements View.OnTouchListener {

    private static CallBackSentViewId idSentCallBack;

    private final ViewTransformGesture gesture = new ViewTransformGesture(true);

    /**
     * The activity is the screen the layers belong to; the gesture itself needs nothing from it.
     */
    public MultiTouchListener(Activity activity) {
    }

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
