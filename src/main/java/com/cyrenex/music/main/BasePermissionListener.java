/*
 * Permission listener base whose denial callback does nothing; subclasses supply grant handling.
 */
package com.cyrenex.music.main;

public abstract class BasePermissionListener implements PermissionListener {
  @Override
  public void onPermissionDenied(int requestCode) {

  }
}
