package com.allaria.womenfashion.dress.editor.EraseImage.EraserUtills;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The eraser's zoomable image. The image first fits the view, centred. Two fingers pinch to zoom
 * about their midpoint and move it along; one finger moves it only while pan is on.
 * getCurrentZoom and getTransForm give the image matrix's scale and translation, so a point
 * (x, y) on the view is the bitmap pixel ((x - t.x) / zoom, (y - t.y) / zoom).
 */
public class EditorTouchImageView extends AppCompatImageView {

    private static final float MAX_ZOOM = 8f;

    private final Matrix imageMatrix = new Matrix();
    private final float[] values = new float[9];
    private final PointF last = new PointF();

    private boolean pan;
    private float fitScale = 1f;
    private float prevSpan;

    public EditorTouchImageView(Context context) {
        this(context, null);
    }

    public EditorTouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        fitImage();
    }

    public void setPan(boolean pan) {
        this.pan = pan;
    }

    /**
     * Screen pixels per bitmap pixel.
     */
    public float getCurrentZoom() {
        imageMatrix.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    /**
     * Where the bitmap's top-left corner lies on the view.
     */
    public PointF getTransForm() {
        imageMatrix.getValues(values);
        return new PointF(values[Matrix.MTRANS_X], values[Matrix.MTRANS_Y]);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // The super constructor may set an image before this class's fields exist.
        if (imageMatrix != null) {
            fitImage();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fitImage();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                last.set(event.getX(), event.getY());
                prevSpan = 0f;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                startPinch(event, -1);
                break;
            case MotionEvent.ACTION_POINTER_UP:
                startPinch(event, event.getActionIndex());
                break;
            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() >= 2) {
                    float midX = (event.getX(0) + event.getX(1)) / 2f;
                    float midY = (event.getY(0) + event.getY(1)) / 2f;
                    float span = span(event);
                    if (prevSpan > 0f && span > 0f) {
                        float zoom = getCurrentZoom();
                        float target = Math.max(fitScale, Math.min(fitScale * MAX_ZOOM, zoom * span / prevSpan));
                        imageMatrix.postScale(target / zoom, target / zoom, midX, midY);
                    }
                    imageMatrix.postTranslate(midX - last.x, midY - last.y);
                    prevSpan = span;
                    last.set(midX, midY);
                } else if (pan) {
                    imageMatrix.postTranslate(event.getX() - last.x, event.getY() - last.y);
                    last.set(event.getX(), event.getY());
                }
                keepInView();
                setImageMatrix(imageMatrix);
                break;
        }
        return true;
    }

    /**
     * Records the midpoint and span of the first two fingers still down, leaving out the one at
     * skipIndex; with one finger left, that finger's point.
     */
    private void startPinch(MotionEvent event, int skipIndex) {
        float[] xs = new float[2];
        float[] ys = new float[2];
        int n = 0;
        for (int i = 0; i < event.getPointerCount() && n < 2; i++) {
            if (i != skipIndex) {
                xs[n] = event.getX(i);
                ys[n] = event.getY(i);
                n++;
            }
        }
        if (n == 2) {
            last.set((xs[0] + xs[1]) / 2f, (ys[0] + ys[1]) / 2f);
            prevSpan = (float) Math.hypot(xs[1] - xs[0], ys[1] - ys[0]);
        } else if (n == 1) {
            last.set(xs[0], ys[0]);
            prevSpan = 0f;
        }
    }

    private static float span(MotionEvent event) {
        return (float) Math.hypot(event.getX(1) - event.getX(0), event.getY(1) - event.getY(0));
    }

    /**
     * Fits the image into the view, centred, whenever the image or the view size changes.
     */
    private void fitImage() {
        Drawable drawable = getDrawable();
        int viewWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        int viewHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        imageMatrix.reset();
        if (drawable != null && drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0
                && viewWidth > 0 && viewHeight > 0) {
            int imageWidth = drawable.getIntrinsicWidth();
            int imageHeight = drawable.getIntrinsicHeight();
            fitScale = Math.min((float) viewWidth / imageWidth, (float) viewHeight / imageHeight);
            imageMatrix.postScale(fitScale, fitScale);
            imageMatrix.postTranslate((viewWidth - imageWidth * fitScale) / 2f,
                    (viewHeight - imageHeight * fitScale) / 2f);
        } else {
            fitScale = 1f;
        }
        setImageMatrix(imageMatrix);
    }

    /**
     * An image smaller than the view along an axis stays centred on it; a larger one keeps the
     * view covered.
     */
    private void keepInView() {
        Drawable drawable = getDrawable();
        if (drawable == null) {
            return;
        }
        imageMatrix.getValues(values);
        float zoom = values[Matrix.MSCALE_X];
        float dx = offsetFor(values[Matrix.MTRANS_X], drawable.getIntrinsicWidth() * zoom,
                getWidth() - getPaddingLeft() - getPaddingRight());
        float dy = offsetFor(values[Matrix.MTRANS_Y], drawable.getIntrinsicHeight() * zoom,
                getHeight() - getPaddingTop() - getPaddingBottom());
        imageMatrix.postTranslate(dx, dy);
    }

    private static float offsetFor(float trans, float imageSize, float viewSize) {
        if (imageSize <= viewSize) {
            return (viewSize - imageSize) / 2f - trans;
        }
        if (trans > 0) {
            return -trans;
        }
        if (trans < viewSize - imageSize) {
            return viewSize - imageSize - trans;
        }
        return 0f;
    }
}
