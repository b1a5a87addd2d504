// Stand-in for the image slider library: shows one slide at a time, each an ImageView loaded from
// its URL with Picasso. The slides advance every few seconds and on a swipe; a tap (or
// performClick) tells the ItemClickListener the index of the slide shown.
package com.denzcoskun.imageslider;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.denzcoskun.imageslider.constants.ScaleTypes;
import com.denzcoskun.imageslider.interfaces.ItemClickListener;
import com.denzcoskun.imageslider.models.SlideModel;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class ImageSlider extends FrameLayout {
    private static final long SLIDE_PERIOD_MS = 3000;

    private final List<ImageView> slides = new ArrayList<>();
    private final GestureDetector gestureDetector;
    private final Runnable advance = new Runnable() {
        @Override
        public void run() {
            showSlide(current + 1);
            postDelayed(this, SLIDE_PERIOD_MS);
        }
    };
    private int current;
    private ItemClickListener itemClickListener;

    public ImageSlider(Context context) {
        this(context, null);
    }

    /**
     * This stub passes attrs only to FrameLayout and reads none of the slider's own XML
     * attributes, which the library reads for cycling, period and placeholders. Here slides always
     * cycle every three seconds, and no page indicator is drawn.
     */
    public ImageSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return performClick();
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if (Math.abs(velocityX) <= Math.abs(velocityY)) {
                    return false;
                }
                showSlide(velocityX < 0 ? current + 1 : current - 1);
                restartTimer();
                return true;
            }
        });
    }

    /** Replaces the slides; each slide's own scale type wins over scaleType. */
    public void setImageList(List<SlideModel> imageList, ScaleTypes scaleType) {
        removeAllViews();
        slides.clear();
        for (SlideModel model : imageList) {
            ImageView imageView = new ImageView(getContext());
            ScaleTypes type = model.getScaleType() != null ? model.getScaleType() : scaleType;
            if (type != null) {
                imageView.setScaleType(type.toImageViewScaleType());
            }
            addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            String url = model.getImageUrl();
            if (url != null && !url.trim().isEmpty()) {
                Picasso.get().load(url).into(imageView);
            }
            slides.add(imageView);
        }
        current = 0;
        showSlide(0);
        restartTimer();
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestureDetector.onTouchEvent(event) || super.onTouchEvent(event);
    }

    @Override
    public boolean performClick() {
        boolean handled = super.performClick();
        if (itemClickListener != null && !slides.isEmpty()) {
            itemClickListener.onItemSelected(current);
            return true;
        }
        return handled;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        restartTimer();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(advance);
        super.onDetachedFromWindow();
    }

    private void showSlide(int index) {
        if (slides.isEmpty()) {
            return;
        }
        current = (index % slides.size() + slides.size()) % slides.size();
        for (int i = 0; i < slides.size(); i++) {
            slides.get(i).setVisibility(i == current ? View.VISIBLE : View.INVISIBLE);
        }
    }

    private void restartTimer() {
        removeCallbacks(advance);
        if (slides.size() > 1 && isAttachedToWindow()) {
            postDelayed(advance, SLIDE_PERIOD_MS);
        }
    }
}
