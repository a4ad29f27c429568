/*
 * Asks for storage permissions, or storage plus audio recording permissions, and reports the
 * outcome through a PermissionListener. A request reports a grant at once when the permissions are
 * already held. Otherwise it asks the system, first showing an explanatory TipsDialog while a
 * per-kind preference flag is unset. The system answer must be routed back through
 * onRequestPermissionsResult, whose codes 0 and 1 match those the two request methods use.
 */
package com.cyrenex.music.main;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.os.Build;
import android.preference.PreferenceManager;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import com.cyrenex.music.Application;
import com.cyrenex.music.R;
import com.cyrenex.music.dialog.TipsDialog;

import app.util.CommonUtils;

public class PermissionHelper {
  public static final String[] STORAGE_PERMISSIONS = new String[]{
      android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
      android.Manifest.permission.READ_EXTERNAL_STORAGE
  };

  public static final String[] STORAGE_AND_RECORD_PERMISSIONS = new String[]{
      android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
      Manifest.permission.READ_EXTERNAL_STORAGE,
      Manifest.permission.RECORD_AUDIO
  };

  /**
   * Only the already-held case calls the listener here; every other path waits for the activity to
   * forward the system result.
   */
  public static void requestStoragePermission(final Activity activity, @NonNull final PermissionListener listener) {
    if (CommonUtils.hasPermissions(Application.getInstance(), STORAGE_PERMISSIONS)) {
      listener.onPermissionGaranted(0);
    } else {
      // The flag becomes the string "1" once the tips dialog has been dismissed, so later calls
      // skip straight to the system prompt.
      if ("1".equals(PreferenceManager.getDefaultSharedPreferences(Application.getInstance()).getString("fmPermissionGuided", "0"))) {
        ActivityCompat.requestPermissions(activity, STORAGE_PERMISSIONS, 0);
      } else {

        DialogInterface.OnDismissListener dismissListener = new DialogInterface.OnDismissListener() {
          @Override
          public void onDismiss(DialogInterface dialog) {
            // Setting the flag before requesting sends later calls straight to the system prompt;
            // commit writes it synchronously.
            PreferenceManager.getDefaultSharedPreferences(Application.getInstance()).edit().putString("fmPermissionGuided", "1").commit();
            ActivityCompat.requestPermissions(activity, STORAGE_PERMISSIONS, 0);
          }
        };
        TipsDialog permissionDialog = new TipsDialog(activity, R.string.permission_play_music);
        permissionDialog.setOnDismissListener(dismissListener);
        permissionDialog.show();
      }
    }
  }

  /**
   * Same flow as the storage request, but with its own preference key, dialog text and request
   * code 1.
   */
  public static void requestRecordPermission(final Activity activity, @NonNull final PermissionListener listener) {
    if (CommonUtils.hasPermissions(activity, STORAGE_AND_RECORD_PERMISSIONS)) {
      listener.onPermissionGaranted(1);
    } else {
      if ("1".equals(PreferenceManager.getDefaultSharedPreferences(Application.getInstance()).getString("recordPermissionGuided", "0"))) {
        ActivityCompat.requestPermissions(activity, STORAGE_AND_RECORD_PERMISSIONS, 1);
      } else {
        DialogInterface.OnDismissListener dismissListener = new DialogInterface.OnDismissListener() {
          @Override
          public void onDismiss(DialogInterface dialog) {
            PreferenceManager.getDefaultSharedPreferences(Application.getInstance()).edit().putString("recordPermissionGuided", "1").commit();
            ActivityCompat.requestPermissions(activity, STORAGE_AND_RECORD_PERMISSIONS, 1);
          }
        };
        TipsDialog permissionDialog = new TipsDialog(activity, R.string.permission_record);
        permissionDialog.setOnDismissListener(dismissListener);
        permissionDialog.show();
      }
    }
  }

  /**
   * Codes other than 0 and 1 fall through the switch without calling the listener.
   */
  public static void onRequestPermissionsResult(PermissionListener listener, int requestCode, int[] grantResults) {
    switch (requestCode) {
      case 0: {
        checkPermissionResult(listener, STORAGE_PERMISSIONS, grantResults, requestCode);
        break;
      }

      case 1: {
        checkPermissionResult(listener, STORAGE_AND_RECORD_PERMISSIONS, grantResults, requestCode);
        break;
      }
    }
  }

  static void checkPermissionResult(PermissionListener listener, String[] permissions, int[] grantResults, int requestCode) {
    // For apps targeting below Android M (API 23) with the permissions still missing, this returns
    // without calling either listener method, so the caller hears nothing.
    if (CommonUtils.getTargetSdkVersion(Application.getInstance()) < Build.VERSION_CODES.M && !CommonUtils.hasPermissions(Application.getInstance(), permissions)) {
      return;
    }

    // A grant is reported only when CommonUtils.allGranted accepts the results; otherwise the
    // denial callback runs, which BasePermissionListener leaves empty.
    if (CommonUtils.allGranted(grantResults)) {
      listener.onPermissionGaranted(requestCode);
    } else {
      listener.onPermissionDenied(requestCode);
    }
  }
}
