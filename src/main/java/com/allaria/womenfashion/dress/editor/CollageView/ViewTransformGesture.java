package com.allaria.womenfashion.dress.editor.CollageView;

import android.view.MotionEvent;
import android.view.View;

/**
 * Moves a view with one finger and scales it, and optionally rotates it, with two, through the
 * view's translation, scale and rotation properties. Finger positions are mapped through the
 * view's own transform, so every step is measured in the parent's coordinates and stays steady
 * while the view changes under the fingers.
 */
class ViewTransformGesture {

    private static final float MIN_SCALE = 0.2f;
    private static final float MAX_SCALE = 10f;

    private final boolean rotate;
    private final float[] point = new float[2];

    private int firstId = MotionEvent.INVALID_POINTER_ID;
    private int secondId = MotionEvent.INVALID_POINTER_ID;
    private float prevX, prevY, prevSpan, prevAngle;

    ViewTransformGesture(boolean rotate) {
        this.rotate = rotate;
    }

    boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_POINTER_DOWN:
                start(view, event, -1);
                break;
            case MotionEvent.ACTION_POINTER_UP:
                start(view, event, event.getActionIndex());
                break;
            case MotionEvent.ACTION_MOVE:
                move(view, event);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                firstId = MotionEvent.INVALID_POINTER_ID;
                secondId = MotionEvent.INVALID_POINTER_ID;
                break;
        }
        return true;
    }

    /**
     * Takes the first two fingers still down (leaving out the one at skipIndex, which is lifting)
     * as the fingers the gesture follows, and records where they are now.
     */
    private void start(View view, MotionEvent event, int skipIndex) {
        firstId = MotionEvent.INVALID_POINTER_ID;
        secondId = MotionEvent.INVALID_POINTER_ID;
        for (int i = 0; i < event.getPointerCount(); i++) {
            if (i == skipIndex) {
                continue;
            }
            if (firstId == MotionEvent.INVALID_POINTER_ID) {
                firstId = event.getPointerId(i);
            } else if (secondId == MotionEvent.INVALID_POINTER_ID) {
                secondId = event.getPointerId(i);
            }
        }
        record(view, event);
    }

    private void move(View view, MotionEvent event) {
        int first = event.findPointerIndex(firstId);
        if (first < 0) {
            return;
        }
        int second = secondId == MotionEvent.INVALID_POINTER_ID ? -1 : event.findPointerIndex(secondId);
        if (second < 0) {
            toParent(view, event, first);
            view.setTranslationX(view.getTranslationX() + point[0] - prevX);
            view.setTranslationY(view.getTranslationY() + point[1] - prevY);
            prevX = point[0];
            prevY = point[1];
        } else {
            toParent(view, event, first);
            float x1 = point[0], y1 = point[1];
            toParent(view, event, second);
            float x2 = point[0], y2 = point[1];

            float oldScale = view.getScaleX();
            float scale = oldScale;
            float span = (float) Math.hypot(x2 - x1, y2 - y1);
            if (prevSpan > 0f && span > 0f) {
                scale = clamp(oldScale * span / prevSpan);
            }
            float turn = rotate ? angle(x1, y1, x2, y2) - prevAngle : 0f;

            // The view scales and turns about its pivot; the translation then brings the content
            // that was under the fingers' old midpoint to their new midpoint.
            float pivotX = view.getPivotX() + view.getTranslationX();
            float pivotY = view.getPivotY() + view.getTranslationY();
            float f = scale / oldScale;
            double radians = Math.toRadians(turn);
            float dx = prevX - pivotX, dy = prevY - pivotY;
            float movedX = pivotX + (float) (f * (dx * Math.cos(radians) - dy * Math.sin(radians)));
            float movedY = pivotY + (float) (f * (dx * Math.sin(radians) + dy * Math.cos(radians)));

            view.setScaleX(scale);
            view.setScaleY(scale);
            view.setRotation(view.getRotation() + turn);
            view.setTranslationX(view.getTranslationX() + (x1 + x2) / 2f - movedX);
            view.setTranslationY(view.getTranslationY() + (y1 + y2) / 2f - movedY);
            remember(x1, y1, x2, y2);
        }
    }

    /**
     * Stores the followed fingers' positions: the one finger's point, or the two fingers'
     * midpoint, span and angle. The event's points are mapped with the transform the view had
     * when the event reached it, so this runs before the view is changed.
     */
    private void record(View view, MotionEvent event) {
        int first = event.findPointerIndex(firstId);
        if (first < 0) {
            return;
        }
        int second = secondId == MotionEvent.INVALID_POINTER_ID ? -1 : event.findPointerIndex(secondId);
        toParent(view, event, first);
        if (second < 0) {
            prevX = point[0];
            prevY = point[1];
            return;
        }
        float x1 = point[0], y1 = point[1];
        toParent(view, event, second);
        remember(x1, y1, point[0], point[1]);
    }

    private void remember(float x1, float y1, float x2, float y2) {
        prevX = (x1 + x2) / 2f;
        prevY = (y1 + y2) / 2f;
        prevSpan = (float) Math.hypot(x2 - x1, y2 - y1);
        prevAngle = angle(x1, y1, x2, y2);
    }

    /**
     * The event's point at pointerIndex is in the view's own coordinates; the view's matrix
     * (translation, rotation and scale about the pivot) takes it to the parent's, less the view's
     * constant left and top.
     */
    private void toParent(View view, MotionEvent event, int pointerIndex) {
        point[0] = event.getX(pointerIndex);
        point[1] = event.getY(pointerIndex);
        view.getMatrix().mapPoints(point);
    }

    private static float angle(float x1, float y1, float x2, float y2) {
        return (float) Math.toDegrees(Math.atan2(y2 - y1, x2 - x1));
    }

    private static float clamp(float scale) {
        return Math.max(MIN_SCALE, Math.min(MAX_SCALE, scale));
    }
}
