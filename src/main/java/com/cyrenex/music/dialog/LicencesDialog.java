/*
 * Shows a web page in a full-screen dimmed dialog with confirm and cancel buttons. The constructor
 * stores the URL and, when the host activity is full screen, sets immersive flags on the window.
 * onCreate inflates the layout, binds the three views and gives each button its own click-listener
 * object built with this dialog. It then sizes the window and finally loads the page. A
 * LicenceListener can be attached through setListener.
 */
package com.cyrenex.music.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyrenex.music.R;
import app.util.CommonUtils;

public class LicencesDialog extends Dialog {
    @BindView(R.id.confirm)
    View mConfirm;

    @BindView(R.id.cancel)
    View mCancel;

    @BindView(R.id.web_view)
    WebView mWebView;

    LicenceListener listener;

    private String url;

    private WebSettings webSettings;

    public LicencesDialog(@NonNull Context context, String url) {
        super(context,R.style.Theme_Dialog_Pop_Common);
        this.url = url + "?timestamp=" + System.currentTimeMillis();
        try {
            // A context that is not an Activity makes this cast throw; the catch below prints the
            // exception and the dialog is still built, just without the immersive flags.
            if(CommonUtils.isFullScreen((Activity)context)){
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
                        | View.SYSTEM_UI_FLAG_FULLSCREEN);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dg_licence);
        // Binding must follow setContentView, because the bound views are looked up in the
        // inflated layout.
        ButterKnife.bind(this);

        mConfirm.setOnClickListener(new LicencesConfirmListener(this));

        mCancel.setOnClickListener(new LicencesCancelListener(this));

        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height =  WindowManager.LayoutParams.MATCH_PARENT;
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        lp.dimAmount = 0.9f;
        // The edited attributes only take effect once they are written back to the window here.
        window.setAttributes(lp);
        setCanceledOnTouchOutside(true);
        setCancelable(true);


        webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setMediaPlaybackRequiresUserGesture(false);
        mWebView.setWebChromeClient(new WebChromeClient());
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.loadUrl(url);
    }

    public void setListener(LicenceListener listener) {
        this.listener = listener;
    }

    public interface LicenceListener {
        void onShow(final DialogInterface dialog);

        void onCancel(final DialogInterface dialog);

        void onConfirm(final DialogInterface dialog);
    }
}
