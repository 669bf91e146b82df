/*
 * Checks a fixed set of runtime permissions for an activity. If any is missing, it shows a dialog
 * whose OK button starts a system request under the stored code. checkPermissions is the entry
 * point, and processPermissionsResult reads the grant array from the later result. The listener is
 * called only when every permission was already granted at check time.
 */
package com.ixderen.mod.models;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.ixderen.mod.R;

public class ManagePermission {

    private Activity activity;
    private String[] list;
    private int code;

    public ManagePermission(Activity activity, String[] list, int code){
        this.activity = activity;
        this.list = list;
        this.code = code;
    }

    public void checkPermissions(ManagePermissionListener managePermissionListener){
        // checkSelfPermission returns PERMISSION_GRANTED (0) or PERMISSION_DENIED (-1), so the sum
        // is zero only when all are granted. With two of three denied, the sum is -2 and the
        // dialog shows. An empty list sums to zero and calls the listener at once.
        if (sumPermissionChecks() != 0) {
                showAlert();
            } else {
                managePermissionListener.permissionsGranted();
            }
    }

    public interface ManagePermissionListener{
        void permissionsGranted();
    }

    public boolean processPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        boolean result = false;
        // Grant results are summed the same way. An empty array, from an interrupted request,
        // counts as denied.
        int permissionResult = 0;
        if (grantResults.length > 0) {
            for (int p : grantResults) {
                permissionResult += p;
            }
            // Same sign rule as above: grants [0, -1] sum to -1, which is not PERMISSION_GRANTED,
            // so result stays false.
            if (permissionResult == PackageManager.PERMISSION_GRANTED) {
                result = true;
            }
        }
        return result;
    }

    private int sumPermissionChecks() {
        int counter = 0;
        for (String permission : list) {
            counter += ContextCompat.checkSelfPermission(activity, permission);
        }
        return counter;
    }

    private String deniedPermission() {
        // Returns the first denied permission in list order. It is used only to ask about showing
        // a rationale.
        for (String permission : list) {
            if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_DENIED) return permission;
        }
        return "";
    }

    private void showAlert() {
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(activity, R.style.PermissionsDialog_App)
                .setTitle("Need permission(s)")
                .setMessage("Some permissions are required to do the task.")
                .setNegativeButton("Cancel", (dialog, which) -> dialog.dismiss())
                .setPositiveButton("OK", (dialog, which) -> requestPermissions());
        builder.show();
    }

    private void requestPermissions() {
        // Both branches request the whole list, not only the denied entry, under the same request
        // code.
        String permission = deniedPermission();
        if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission))
            ActivityCompat.requestPermissions(activity, list, code);
        else
            ActivityCompat.requestPermissions(activity, list, code);
    }

}
