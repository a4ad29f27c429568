/*
 * Fills the dialog's three view fields from a source view and clears them again; each binding
 * object can be unbound only once.
 */
package com.cyrenex.music.dialog;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrenex.music.R;

public class LicencesDialog_ViewBinding implements Unbinder {
  private LicencesDialog target;

  @UiThread
  public LicencesDialog_ViewBinding(LicencesDialog target, View source) {
    this.target = target;

    // findRequiredView fails when the layout lacks the id, and the quoted field name is used in
    // that error message.
    target.mConfirm = Utils.findRequiredView(source, R.id.confirm, "field 'mConfirm'");
    target.mCancel = Utils.findRequiredView(source, R.id.cancel, "field 'mCancel'");
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LicencesDialog target = this.target;
    // A second unbind call throws here instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mConfirm = null;
    target.mCancel = null;
    target.mWebView = null;
  }
}
