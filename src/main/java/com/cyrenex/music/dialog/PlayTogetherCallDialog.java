/*
 * A bare Dialog whose protected constructor only passes the context on, so only this package or a
 * subclass can create it.
 */
package com.cyrenex.music.dialog;

import android.app.Dialog;
import android.content.Context;

/**
 * 一起听功能
 */
public class PlayTogetherCallDialog extends Dialog {

  protected PlayTogetherCallDialog(Context context) {
    super(context);
  }

}
