/*
 * Opens a screen that hosts one web page. start packs the url and title into the launch extras,
 * and createFragment hands those same extras to the fragment that shows the page.
 */
package com.cyrenex.music.web;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.cyrenex.music.base.BaseFragmentActivity;
import com.cyrenex.music.base.IntentBuilder;
import com.cyrenex.music.router.Arguments;

public class WebActivity extends BaseFragmentActivity {
    /**
     * Declares the two string extras, title and url, that this screen accepts.
     */
    public static final Arguments ARGS;

    static {
        Arguments arguments = new Arguments();
        arguments.addArgumentType("title", String.class);
        arguments.addArgumentType("url", String.class);
        ARGS = arguments;
    }

    public static void start(Context context, String url, String title) {
        Bundle args = new Bundle();
        args.putString("url", url);
        args.putString("title", title);
        new IntentBuilder(WebActivity.class, args).start(context);
    }

    @Override
    protected Fragment createFragment() {
        Fragment f = new WebViewFragment();
        // Passes the whole extras bundle through unchanged, so the fragment reads the same url and
        // title keys that start wrote.
        f.setArguments(getIntent().getExtras());
        return f;
    }
}
