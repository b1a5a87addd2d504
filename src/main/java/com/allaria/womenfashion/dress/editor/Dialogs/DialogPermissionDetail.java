/*
 * Shows a permission-guide dialog with an agree checkbox, and records the checkbox state both in
 * isUserCheckedPermissionDetail and in TinyDB under AdsId.PREF_PERMISSION_DETAIL. The state is
 * saved on every toggle and again when OK is pressed, so the stored value matches the box when the
 * dialog closes. The constructor's flag only seeds the field; nothing here applies it to the
 * checkbox.
 */
package com.allaria.womenfashion.dress.editor.Dialogs;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.allaria.womenfashion.dress.editor.Extras.AdsId;
import com.allaria.womenfashion.dress.editor.R;
import com.allaria.womenfashion.dress.editor.Utilities.TinyDB;
import com.github.javiersantos.materialstyleddialogs.MaterialStyledDialog;
import com.github.javiersantos.materialstyleddialogs.enums.Style;

public class DialogPermissionDetail {

    Context permissionContext;
    public TinyDB tinydb;
    public boolean isUserCheckedPermissionDetail;

    public DialogPermissionDetail(Context context, TinyDB tinydb, boolean checked) {
        permissionContext = context;
        this.tinydb = tinydb;
        isUserCheckedPermissionDetail = checked;
    }

    public void permissionDetail() {
        LayoutInflater inflater = (LayoutInflater) permissionContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View customView = inflater.inflate(R.layout.dialog_fashion_permission_guide, null);
        AppCompatCheckBox iAgree = customView.findViewById(R.id.check_box_i_agree);

        new MaterialStyledDialog.Builder(permissionContext)
                .setTitle(permissionContext.getResources().getString(R.string.tv_permission_detail_title))
                .setStyle(Style.HEADER_WITH_TITLE)
                .setHeaderColor(R.color.colorPrimaryDark)
                .setCancelable(false)
                .setCustomView(customView)
                .setPositiveText(permissionContext.getResources().getString(R.string.fashion_ok))
                .onPositive((dialog, which) -> {
                    // Saving here covers a user who never touches the box, whose unchanged state
                    // would otherwise never be written.
                    isUserCheckedPermissionDetail = iAgree.isChecked();
                    tinydb.putBoolean(AdsId.PREF_PERMISSION_DETAIL, iAgree.isChecked());
                    dialog.dismiss();
                })
                .show();
        // The listener is registered after show(), which still catches every user toggle, because
        // it fires only on later changes.
        iAgree.setOnCheckedChangeListener((compoundButton, b) -> {
            // Both branches store the new checked value, so unchecking writes false to TinyDB as
            // well.
            if (iAgree.isChecked()) {
                isUserCheckedPermissionDetail = iAgree.isChecked();
                tinydb.putBoolean(AdsId.PREF_PERMISSION_DETAIL, iAgree.isChecked());

            } else {
                isUserCheckedPermissionDetail = iAgree.isChecked();
                tinydb.putBoolean(AdsId.PREF_PERMISSION_DETAIL, iAgree.isChecked());
            }
        });
    }

}
