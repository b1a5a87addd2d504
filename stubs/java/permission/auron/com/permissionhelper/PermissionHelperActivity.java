// Stand-in for the permission helper library's activity base class: asks Android for the missing
// permissions and reports the outcome to a PermissionResult.
package permission.auron.com.permissionhelper;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.LinkedHashSet;
import java.util.Set;

public class PermissionHelperActivity extends AppCompatActivity {
    private static final int REQUEST_PERMISSIONS = 0x5e11;

    private PermissionResult pendingResult;

    /**
     * Reports granted at once when every permission is already held; otherwise asks for the
     * missing ones and reports from onRequestPermissionsResult.
     */
    public void askCompactPermissions(String[] permissions, PermissionResult permissionResult) {
        Set<String> missing = new LinkedHashSet<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            permissionResult.permissionGranted();
            return;
        }
        pendingResult = permissionResult;
        ActivityCompat.requestPermissions(this, missing.toArray(new String[0]), REQUEST_PERMISSIONS);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_PERMISSIONS || pendingResult == null) {
            return;
        }
        PermissionResult result = pendingResult;
        pendingResult = null;
        // An empty answer means the request was interrupted: nothing was granted.
        boolean denied = grantResults.length == 0;
        boolean forever = false;
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                denied = true;
                // Right after a refusal Android offers a rationale unless it will not ask again.
                if (!ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i])) {
                    forever = true;
                }
            }
        }
        if (!denied) {
            result.permissionGranted();
        } else if (forever) {
            result.permissionForeverDenied();
        } else {
            result.permissionDenied();
        }
    }

    /** Opens the system settings page of this app, where the user can grant permissions. */
    public void openSettingsApp(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
        context.startActivity(intent);
    }
}
