/*
 * Callbacks that receive the request code, 0 for storage or 1 for record, after a permission
 * check.
 */
package com.cyrenex.music.main;

public interface PermissionListener {
  void onPermissionGaranted(int requestCode);

  void onPermissionDenied(int requestCode);
}
