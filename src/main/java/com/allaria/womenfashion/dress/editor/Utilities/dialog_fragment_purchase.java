/*
 * Borderless full-width dialog with two buttons: one closes the dialog, and the other asks the
 * launcher activity to start a purchase and then closes. The purchase button depends on
 * FashionLauncherActivity.getInstance returning an instance; without one the tap does nothing and
 * the dialog stays open.
 */
package com.allaria.womenfashion.dress.editor.Utilities;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;

import com.allaria.womenfashion.dress.editor.Activities.FashionLauncherActivity;
import com.allaria.womenfashion.dress.editor.R;

public class dialog_fragment_purchase extends Dialog
{
    private static final String TAG="parentActivity";

    Button btnContinue, btnPurchase;
    Activity activity;

    public dialog_fragment_purchase( Activity a )
    {
        super(a);
        this.activity =a;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setContentView(R.layout.custum_purchase_dialog);

        this.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Width fills the screen and height wraps the content, while the transparent background
        // above lets the layout's own shape show.
        this.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        btnContinue = (Button) findViewById(R.id.btnContinue);
        // Continue only closes the dialog; no result is reported to the activity.
        btnContinue.setOnClickListener( new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {
                dialog_fragment_purchase.this.dismiss();
            }
        });

        btnPurchase = (Button) findViewById(R.id.btnPurchase);
        btnPurchase.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The purchase starts before the dismissal, and neither happens when no launcher
                // instance exists.
                if (FashionLauncherActivity.getInstance() != null) {
                    FashionLauncherActivity.getInstance().makePurchase();
                    dialog_fragment_purchase.this.dismiss();
                }
            }
        });
    }
}
