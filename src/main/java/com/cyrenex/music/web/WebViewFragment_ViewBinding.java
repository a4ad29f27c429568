/*
 * Fills the fragment's toolbar and web view fields from the given root view. Each view is looked
 * up by id, and the lookup fails if the view is absent or of another type.
 */
package com.cyrenex.music.web;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrenex.common.widget.WToolbar;
import com.cyrenex.music.R;

public class WebViewFragment_ViewBinding implements Unbinder {
    @UiThread
    public WebViewFragment_ViewBinding(WebViewFragment webViewFragment, View view) {
        // Each lookup passes the field name, so a missing view is reported against that field.
        webViewFragment.mWToolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'mWToolbar'", WToolbar.class);
        webViewFragment.mWebView = Utils.findRequiredViewAsType(view, R.id.web_view, "field 'mWebView'", WebView.class);
    }

    @Override
    public void unbind() {
    }
}
