package com.allaria.womenfashion.dress.editor.choose;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.allaria.womenfashion.dress.editor.Activities.FashionActivityModeSelection;
import com.allaria.womenfashion.dress.editor.Activities.FashionCategoriesActivity;
import com.allaria.womenfashion.dress.editor.Activities.FashionSuitsSelection;
import com.allaria.womenfashion.dress.editor.AppFlow;
import com.allaria.womenfashion.dress.editor.R;

import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** The way from the launcher to the dress list, as a user takes it, against the content server stand-in. */
final class ChooseFlow {

    private ChooseFlow() {
    }

    /** Runs the main looper while background work (Volley, Retrofit, AsyncTask, Picasso) finishes; at most ~20 s. */
    static void idleUntil(BooleanSupplier done) {
        for (int i = 0; i < 800 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    static Intent next(Activity from) {
        return shadowOf(from).getNextStartedActivity();
    }

    /** Start on the launcher. */
    static FashionActivityModeSelection modeSelection() {
        Activity launcher = AppFlow.launcher();
        launcher.findViewById(R.id.btn_fashion_start).performClick();
        return open(FashionActivityModeSelection.class, next(launcher));
    }

    /** gender 0 man, 1 woman; mode 0 editor, 1 face placer: the intent proceed starts. */
    static Intent categoriesIntent(int gender, int mode) {
        FashionActivityModeSelection screen = modeSelection();
        screen.findViewById(gender == 0 ? R.id.btn_male_selector : R.id.btn_female_selector).performClick();
        screen.findViewById(mode == 0 ? R.id.btn_mode_editor : R.id.btn_mode_fp).performClick();
        screen.findViewById(R.id.proceed_btn).performClick();
        return next(screen);
    }

    /** The categories screen with its grid filled (the thumbnails downloaded and recorded when online). */
    static FashionCategoriesActivity categories(Intent intent) {
        FashionCategoriesActivity screen = open(FashionCategoriesActivity.class, intent);
        idleUntil(() -> screen.rView.getAdapter() != null && FashionCategoriesActivity.checkdownload == 0);
        return screen;
    }


    /** The dress list of the category at that place in the grid. */
    static FashionSuitsSelection suits(int gender, int mode, int category) {
        FashionCategoriesActivity categories = categories(categoriesIntent(gender, mode));
        tap(categories.rView, category);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        return open(FashionSuitsSelection.class, next(categories));
    }

    /** The grid item at that adapter position, scrolled into view. */
    static View item(RecyclerView grid, int position) {
        grid.scrollToPosition(position);
        idleUntil(() -> grid.getLayoutManager().findViewByPosition(position) != null);
        return grid.getLayoutManager().findViewByPosition(position);
    }

    /** A finger's tap on the grid item at that adapter position. */
    static void tap(RecyclerView grid, int position) {
        View item = item(grid, position);
        float x = item.getLeft() + item.getWidth() / 2f, y = item.getTop() + item.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        grid.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        grid.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** The centre pixel of what the view shows, 0 while it shows no bitmap. */
    static int centre(ImageView view) {
        if (!(view.getDrawable() instanceof BitmapDrawable)) {
            return 0;
        }
        return centre(((BitmapDrawable) view.getDrawable()).getBitmap());
    }

    static int centre(Bitmap bitmap) {
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    /** An image as the content server serves it. */
    static Bitmap served(String path) {
        return BitmapFactory.decodeFile("stubs/content/" + path);
    }
}
