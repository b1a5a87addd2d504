// Stand-in for the fancy buttons library: a clickable row of an icon and a text, set up from the
// plain android: attributes of a layout (text, textColor, textSize, src or drawableStart or
// drawableLeft for the icon, and the usual View attributes such as background).
package mehdi.sakout.fancybuttons;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class FancyButton extends LinearLayout {
    // In ascending id order, as obtainStyledAttributes requires.
    private static final int[] ATTRS = {
            android.R.attr.textSize,
            android.R.attr.textColor,
            android.R.attr.src,
            android.R.attr.text,
            android.R.attr.drawableLeft,
            android.R.attr.drawableStart,
    };
    private static final int ATTR_TEXT_SIZE = 0;
    private static final int ATTR_TEXT_COLOR = 1;
    private static final int ATTR_SRC = 2;
    private static final int ATTR_TEXT = 3;
    private static final int ATTR_DRAWABLE_LEFT = 4;
    private static final int ATTR_DRAWABLE_START = 5;

    private final ImageView iconView;
    private final TextView textView;
    /** Edge of the icon's square in pixels; 0 keeps the drawable's own size. */
    private int iconSize;

    public FancyButton(Context context) {
        this(context, null);
    }

    public FancyButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        setClickable(true);
        setFocusable(true);

        iconView = new ImageView(context);
        iconView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);

        Drawable icon = null;
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, ATTRS);
            textView.setText(a.getText(ATTR_TEXT));
            ColorStateList textColor = a.getColorStateList(ATTR_TEXT_COLOR);
            if (textColor != null) {
                textView.setTextColor(textColor);
            }
            if (a.hasValue(ATTR_TEXT_SIZE)) {
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, a.getDimension(ATTR_TEXT_SIZE, textView.getTextSize()));
            }
            icon = a.getDrawable(ATTR_SRC);
            if (icon == null) {
                icon = a.getDrawable(ATTR_DRAWABLE_START);
            }
            if (icon == null) {
                icon = a.getDrawable(ATTR_DRAWABLE_LEFT);
            }
            a.recycle();
        }
        iconView.setImageDrawable(icon);
        iconView.setVisibility(icon != null ? View.VISIBLE : View.GONE);

        addView(iconView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(textView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    /** Size of the icon in sp. */
    public void setFontIconSize(int size) {
        iconSize = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, getResources().getDisplayMetrics()));
        updateIconLayout();
    }

    /** Space around the icon in pixels, added to the icon's size. */
    public void setIconPadding(int left, int top, int right, int bottom) {
        iconView.setPadding(left, top, right, bottom);
        updateIconLayout();
    }

    public void setIconColor(int color) {
        iconView.setColorFilter(color);
    }

    private void updateIconLayout() {
        LayoutParams params = (LayoutParams) iconView.getLayoutParams();
        if (iconSize > 0) {
            params.width = iconSize + iconView.getPaddingLeft() + iconView.getPaddingRight();
            params.height = iconSize + iconView.getPaddingTop() + iconView.getPaddingBottom();
        }
        iconView.setLayoutParams(params);
    }
}
