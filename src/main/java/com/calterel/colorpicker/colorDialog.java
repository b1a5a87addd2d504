/*
 * Shows a grid of round colour swatches built from R.array.colors and reports the tapped colour to
 * the hosting activity. showColorPicker opens the dialog with the caller's id as its fragment tag.
 * setPickerColor stores a colour under a key built from that same id in a private preferences
 * file, and onCreateView reads the key back to ring every swatch that matches it. A tap goes to
 * onColorPicked, which passes the colour to the activity only if the activity is a
 * ColorSelectedListener, and then dismisses the dialog.
 */
package com.calterel.colorpicker;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

/**
 * A palette of the colours in R.array.colors. The dialog's tag is the caller's id; picking a
 * swatch tells the activity (a ColorSelectedListener) the colour and closes the dialog. The
 * colour last remembered for the id through setPickerColor is ringed.
 */
public class colorDialog extends DialogFragment {

    private static final String PREFS = "colorpicker";
    /**
     * The key is this prefix joined with the id, so id 7 gives "color_7". setPickerColor and
     * onCreateView must build it the same way, or the ring never appears.
     */
    private static final String KEY_COLOR = "color_";

    public interface ColorSelectedListener {
        void onColorSelection(DialogFragment dialogFragment, int color);
    }

    public static void showColorPicker(FragmentActivity activity, int id) {
        new colorDialog().show(activity.getSupportFragmentManager(), String.valueOf(id));
    }

    public static void setPickerColor(Activity activity, int id, int color) {
        prefs(activity).edit().putInt(KEY_COLOR + id, color).apply();
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.color_dialog, container, false);
        GridLayout palette = view.findViewById(R.id.palette);

        // getTag is the id string that showColorPicker gave the dialog, so this is the key
        // setPickerColor wrote for that id.
        String key = KEY_COLOR + getTag();
        SharedPreferences prefs = prefs(requireContext());
        // contains is read apart from getInt because getInt returns its fallback 0 for a missing
        // key, and that alone cannot tell a missing key from a stored 0.
        boolean remembered = prefs.contains(key);
        int rememberedColor = prefs.getInt(key, 0);

        float density = getResources().getDisplayMetrics().density;
        // 40 dp in pixels: at density 3 this is 120 px for both width and height.
        int size = Math.round(40 * density);
        int margin = getResources().getDimensionPixelSize(R.dimen.circles_margin);

        TypedArray colors = getResources().obtainTypedArray(R.array.colors);
        for (int i = 0; i < colors.length(); i++) {
            int color = colors.getColor(i, Color.BLACK);

            GradientDrawable swatch = new GradientDrawable();
            swatch.setShape(GradientDrawable.OVAL);
            swatch.setColor(color);
            // The ring goes on every swatch whose colour equals the remembered one, so a colour
            // listed twice in the array gets two rings.
            if (remembered && color == rememberedColor) {
                swatch.setStroke(Math.round(3 * density), Color.BLACK);
            }

            View swatchView = new View(requireContext());
            swatchView.setBackground(swatch);
            swatchView.setOnClickListener(v -> onColorPicked(color));

            GridLayout.LayoutParams params = new GridLayout.LayoutParams();
            params.width = size;
            params.height = size;
            params.setMargins(margin, margin, margin, margin);
            palette.addView(swatchView, params);
        }
        // The TypedArray is recycled only after the loop, because each pass reads a colour from
        // it.
        colors.recycle();
        return view;
    }

    private void onColorPicked(int color) {
        // If the host is not a listener, the pick is dropped, but the dialog still closes.
        if (getActivity() instanceof ColorSelectedListener) {
            ((ColorSelectedListener) getActivity()).onColorSelection(this, color);
        }
        dismiss();
    }
}
