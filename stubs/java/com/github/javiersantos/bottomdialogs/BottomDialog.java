// Stand-in for the bottom dialogs library: a Dialog pinned to the bottom of the window with an
// icon, a title, a content text and up to two buttons, its views built in code.
package com.github.javiersantos.bottomdialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

public class BottomDialog {

    /** Runs when a button is pressed; the dialog closes afterwards. */
    public interface ButtonCallback {
        void onClick(BottomDialog dialog);
    }

    private final Dialog dialog;

    private BottomDialog(Builder builder) {
        Context context = builder.context;
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(builder.cancelable);
        dialog.setCanceledOnTouchOutside(builder.cancelable);
        dialog.setContentView(buildContent(builder));
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * This stub builds the views in code with fixed sizes, padding and colours, whereas the
     * library inflates its own layout and theme.
     */
    private View buildContent(Builder b) {
        Context context = b.context;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(dp(context, 24), dp(context, 24), dp(context, 24), dp(context, 16));

        LinearLayout titleRow = new LinearLayout(context);
        titleRow.setOrientation(LinearLayout.HORIZONTAL);
        titleRow.setGravity(Gravity.CENTER_VERTICAL);
        if (b.iconRes != 0) {
            ImageView icon = new ImageView(context);
            icon.setImageResource(b.iconRes);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dp(context, 32), dp(context, 32));
            params.setMarginEnd(dp(context, 16));
            titleRow.addView(icon, params);
        }
        if (b.title != null) {
            TextView title = new TextView(context);
            title.setText(b.title);
            title.setTextColor(Color.BLACK);
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            title.setTypeface(Typeface.DEFAULT_BOLD);
            titleRow.addView(title);
        }
        root.addView(titleRow);

        if (b.content != null) {
            TextView content = new TextView(context);
            content.setText(b.content);
            content.setTextColor(Color.DKGRAY);
            content.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            content.setPadding(0, dp(context, 16), 0, dp(context, 8));
            root.addView(content);
        }

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        buttons.setGravity(Gravity.END);
        if (b.negativeText != null) {
            Button negative = new Button(context);
            negative.setText(b.negativeText);
            negative.setBackgroundColor(Color.TRANSPARENT);
            if (b.negativeTextColorRes != 0) {
                negative.setTextColor(ContextCompat.getColor(context, b.negativeTextColorRes));
            }
            negative.setOnClickListener(v -> press(b.onNegative));
            buttons.addView(negative);
        }
        if (b.positiveText != null) {
            Button positive = new Button(context);
            positive.setText(b.positiveText);
            if (b.positiveBackgroundColorRes != 0) {
                positive.setBackgroundColor(ContextCompat.getColor(context, b.positiveBackgroundColorRes));
            }
            if (b.positiveTextColorRes != 0) {
                positive.setTextColor(ContextCompat.getColor(context, b.positiveTextColorRes));
            }
            positive.setOnClickListener(v -> press(b.onPositive));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMarginStart(dp(context, 8));
            buttons.addView(positive, params);
        }
        root.addView(buttons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return root;
    }

    private void press(ButtonCallback callback) {
        if (callback != null) {
            callback.onClick(this);
        }
        dismiss();
    }

    private static int dp(Context context, int value) {
        return Math.round(value * context.getResources().getDisplayMetrics().density);
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public static class Builder {
        private final Context context;
        private CharSequence title;
        private CharSequence content;
        private int iconRes;
        private boolean cancelable = true;
        private CharSequence positiveText;
        private CharSequence negativeText;
        private int positiveBackgroundColorRes;
        private int positiveTextColorRes;
        private int negativeTextColorRes;
        private ButtonCallback onPositive;
        private ButtonCallback onNegative;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder setContent(CharSequence content) {
            this.content = content;
            return this;
        }

        /** Drawable resource shown before the title. */
        public Builder setIcon(int iconRes) {
            this.iconRes = iconRes;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setPositiveText(CharSequence positiveText) {
            this.positiveText = positiveText;
            return this;
        }

        public Builder setNegativeText(CharSequence negativeText) {
            this.negativeText = negativeText;
            return this;
        }

        public Builder setPositiveBackgroundColorResource(int colorRes) {
            this.positiveBackgroundColorRes = colorRes;
            return this;
        }

        public Builder setPositiveTextColorResource(int colorRes) {
            this.positiveTextColorRes = colorRes;
            return this;
        }

        public Builder setNegativeTextColorResource(int colorRes) {
            this.negativeTextColorRes = colorRes;
            return this;
        }

        public Builder onPositive(ButtonCallback callback) {
            this.onPositive = callback;
            return this;
        }

        public Builder onNegative(ButtonCallback callback) {
            this.onNegative = callback;
            return this;
        }

        /** Builds the dialog, shows it and returns it. */
        public BottomDialog show() {
            BottomDialog bottomDialog = new BottomDialog(this);
            bottomDialog.show();
            return bottomDialog;
        }
    }
}
