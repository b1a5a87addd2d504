package com.allaria.womenfashion.dress.editor.EraseImage.EraserUtills;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The eraser's brush preview, laid over the image. The finger is at (centerx, centery); the
 * brush erases offset pixels above it, so the circle of radius width is drawn there, with a dot
 * and a line marking the finger.
 */
public class BrushImageView extends AppCompatImageView {

    public float width, offset, centerx, centery;

    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fingerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;

    public BrushImageView(Context context) {
        this(context, null);
    }

    public BrushImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        circlePaint.setStyle(Paint.Style.STROKE);
        circlePaint.setStrokeWidth(2 * density);
        circlePaint.setColor(Color.RED);
        fingerPaint.setStyle(Paint.Style.FILL);
        fingerPaint.setStrokeWidth(density);
        fingerPaint.setColor(Color.WHITE);
        fingerPaint.setShadowLayer(density, 0, 0, Color.BLACK);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (width <= 0) {
            return;
        }
        float brushY = centery - offset;
        canvas.drawCircle(centerx, brushY, width, circlePaint);
        if (offset > width) {
            canvas.drawLine(centerx, brushY + width, centerx, centery, fingerPaint);
        }
        canvas.drawCircle(centerx, centery, 4 * density, fingerPaint);
    }
}
