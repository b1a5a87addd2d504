// Stand-in for the styled dialogs library: a coloured header (icon or title) above a description
// or a custom view, built in code and shown through the material-dialogs MaterialDialog with up to
// three buttons.
package com.github.javiersantos.materialstyleddialogs;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.afollestad.materialdialogs.MaterialDialog;
import com.github.javiersantos.materialstyleddialogs.enums.Style;

public final class MaterialStyledDialog {

    private MaterialStyledDialog() {
    }

    public static class Builder {
        private final Context context;
        private Style style = Style.HEADER_WITH_ICON;
        private int iconRes;
        private int headerColorRes;
        private CharSequence title;
        private CharSequence description;
        private View customView;
        private boolean cancelable = true;
        private boolean dialogAnimation;
        /**
         * In this stub the header icon stays still unless withIconAnimation(true) is called,
         * unlike the library, where icon animation is on by default.
         */
        private boolean iconAnimation;
        private CharSequence positiveText;
        private CharSequence negativeText;
        private CharSequence neutralText;
        private MaterialDialog.SingleButtonCallback onPositive;
        private MaterialDialog.SingleButtonCallback onNegative;
        private MaterialDialog.SingleButtonCallback onNeutral;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setStyle(Style style) {
            this.style = style;
            return this;
        }

        /** Drawable resource shown in the header with Style.HEADER_WITH_ICON. */
        public Builder setIcon(int iconRes) {
            this.iconRes = iconRes;
            return this;
        }

        /** Colour resource of the header. */
        public Builder setHeaderColor(int colorRes) {
            this.headerColorRes = colorRes;
            return this;
        }

        public Builder setTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder setDescription(CharSequence description) {
            this.description = description;
            return this;
        }

        /** Shown under the header (and under the description, if there is one). */
        public Builder setCustomView(View customView) {
            this.customView = customView;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        /** The dialog slides in instead of the theme's default window animation. */
        public Builder withDialogAnimation(boolean dialogAnimation) {
            this.dialogAnimation = dialogAnimation;
            return this;
        }

        /** The header icon grows into place when the dialog opens. */
        public Builder withIconAnimation(boolean iconAnimation) {
            this.iconAnimation = iconAnimation;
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

        public Builder setNeutralText(CharSequence neutralText) {
            this.neutralText = neutralText;
            return this;
        }

        public Builder onPositive(MaterialDialog.SingleButtonCallback callback) {
            this.onPositive = callback;
            return this;
        }

        public Builder onNegative(MaterialDialog.SingleButtonCallback callback) {
            this.onNegative = callback;
            return this;
        }

        public Builder onNeutral(MaterialDialog.SingleButtonCallback callback) {
            this.onNeutral = callback;
            return this;
        }

        /** Builds the dialog, shows it and returns it. A button press runs its callback. */
        public MaterialDialog show() {
            MaterialDialog.Builder builder = new MaterialDialog.Builder(context)
                    .customView(buildContent(), false)
                    .cancelable(cancelable);
            if (positiveText != null) {
                builder.positiveText(positiveText);
            }
            if (negativeText != null) {
                builder.negativeText(negativeText);
            }
            if (neutralText != null) {
                builder.neutralText(neutralText);
            }
            if (onPositive != null) {
                builder.onPositive(onPositive);
            }
            if (onNegative != null) {
                builder.onNegative(onNegative);
            }
            if (onNeutral != null) {
                builder.onNeutral(onNeutral);
            }
            MaterialDialog dialog = builder.build();
            if (dialogAnimation && dialog.getWindow() != null) {
                dialog.getWindow().setWindowAnimations(android.R.style.Animation_InputMethod);
            }
            dialog.show();
            return dialog;
        }

        private View buildContent() {
            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);

            FrameLayout header = new FrameLayout(context);
            // With no header colour set, this stub paints the header dark grey, unlike the
            // library, which falls back to the theme's primary colour.
            header.setBackgroundColor(headerColorRes != 0 ? ContextCompat.getColor(context, headerColorRes) : Color.DKGRAY);
            root.addView(header, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

            if (style == Style.HEADER_WITH_ICON && iconRes != 0) {
                ImageView icon = new ImageView(context);
                icon.setImageResource(iconRes);
                icon.setScaleType(ImageView.ScaleType.FIT_CENTER);
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(dp(64), dp(64), Gravity.CENTER);
                params.setMargins(0, dp(28), 0, dp(28));
                header.addView(icon, params);
                if (iconAnimation) {
                    icon.setScaleX(0f);
                    icon.setScaleY(0f);
                    icon.animate().scaleX(1f).scaleY(1f).setStartDelay(150).setDuration(400).start();
                }
            } else if (style == Style.HEADER_WITH_TITLE && title != null) {
                TextView headerTitle = new TextView(context);
                headerTitle.setText(title);
                headerTitle.setTextColor(Color.WHITE);
                headerTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
                headerTitle.setTypeface(Typeface.DEFAULT_BOLD);
                headerTitle.setGravity(Gravity.CENTER);
                headerTitle.setPadding(dp(24), dp(24), dp(24), dp(24));
                header.addView(headerTitle, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
            } else {
                header.setMinimumHeight(dp(24));
            }

            // With an icon header the title, if given, heads the body instead.
            if (style == Style.HEADER_WITH_ICON && title != null) {
                TextView bodyTitle = new TextView(context);
                bodyTitle.setText(title);
                bodyTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                bodyTitle.setTypeface(Typeface.DEFAULT_BOLD);
                bodyTitle.setPadding(dp(24), dp(16), dp(24), 0);
                root.addView(bodyTitle);
            }

            if (description != null) {
                TextView text = new TextView(context);
                text.setText(description);
                text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                text.setPadding(dp(24), dp(16), dp(24), dp(8));
                ScrollView scroll = new ScrollView(context);
                scroll.addView(text);
                root.addView(scroll, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            }

            if (customView != null) {
                root.addView(customView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            }
            return root;
        }

        private int dp(int value) {
            return Math.round(value * context.getResources().getDisplayMetrics().density);
        }
    }
}
