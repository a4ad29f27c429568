/*
 * Shows a web page inside the app under a toolbar titled from the arguments. prepareBinder binds
 * the views first, then reads url and title from the arguments, configures the WebView and loads
 * the url last. The link handler it installs sends in-app links to the router and keeps ordinary
 * web links inside the same WebView.
 */
package com.cyrenex.music.web;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyrenex.common.binder.CompositeBinder;
import com.cyrenex.common.widget.WToolbar;
import com.cyrenex.music.R;
import com.cyrenex.music.base.BindingFragment;
import com.cyrenex.music.binder.ToolbarBinder;
import com.cyrenex.music.router.PopRouter;
import com.cyrenex.music.router.Router;

public class WebViewFragment extends BindingFragment {
    @BindView(R.id.toolbar)
    WToolbar mWToolbar;
    @BindView(R.id.web_view)
    WebView mWebView;

    private WebSettings settings;
    private String url = null;
    private PopRouter router = null;

    @Override
    protected void updatePresenters() {

    }

    @Override
    protected void prepareBinder(View root, CompositeBinder binder) {
        // Must run before mWToolbar and mWebView are used below, since it fills them from root.
        ButterKnife.bind(this , root);

        // Created before the link handler is installed, because link clicks use it to open in-app
        // routes.
        router = new PopRouter(getActivity());
        binder.add(new ToolbarBinder(this, mWToolbar));

        Bundle bundle = this.getArguments();
        url = bundle.getString("url");
        String title = bundle.getString("title");
        mWToolbar.setHeaderTitle(title);


        settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);//设置内置的缩放控件。若为false，则该WebView不可缩放
        settings.setDisplayZoomControls(false);//隐藏原生的缩放控件
        settings.setMediaPlaybackRequiresUserGesture(false); //设置音频或视频播放自动播放，而不需要用户操作


        mWebView.setWebViewClient(new WebViewClient() {//重写类以让页面在应用内打开而不是打开手机浏览器
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {//重写此方法表明点击网页里面的链接还是在当前的webview里跳转
                // 应用内链接先交给路由处理，找不到路由时按普通网页处理
                if (url != null && (url.startsWith("demoradio://") || url.startsWith("http://www.demoradio.example/")
                        || url.startsWith("https://www.demoradio.example/") || !url.contains("://"))) {
                    // A link counts as in-app when it has the app's own scheme or site prefix, or
                    // has no scheme separator at all. If the router has no route for it, control
                    // falls through to the web check below.
                    try {
                        router.open(url);
                        return true;
                    } catch (Router.RouteNotFoundException e) {
                    }
                }
                // Web links load in this same view. Every path returns true, so this handler never
                // hands a link on to another app.
                if (url.startsWith("http:") || url.startsWith("https:")) {
                    view.loadUrl(url);
                    return true;
                }
                return true;
            }


        });
        mWebView.setWebChromeClient(new WebChromeClient());

        // 开启 DOM storage API 功能
        mWebView.getSettings().setDomStorageEnabled(true);

        // Loaded last so that every setting and client above applies to the first page.
        mWebView.loadUrl(url);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fg_web;
    }
}
