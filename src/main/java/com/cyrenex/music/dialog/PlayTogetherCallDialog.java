package com.cyrenex.music.dialog;

import android.app.Dialog;

/**
 * 一起听功能
 */
public class PlayTogetherCallDialog extends Dialog {

  protected PlayTogetherCallDialog() {
    super(null);
  }

}
