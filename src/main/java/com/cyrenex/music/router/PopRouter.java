/*
 * Router that also accepts full app-scheme and web links by trimming their prefix before
 * delegating to Router.open, and that registers each mapped route both with and without a trailing
 * slash. Both constructors bind the "browser" route to a PopRouterHandler tied to this router, and
 * the static block creates one instance when the class is first initialized.
 */
package com.cyrenex.music.router;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

public class PopRouter extends Router {
    static {
        new PopRouter();
    }

    public PopRouter() {
        super.map("browser", new PopRouterHandler(this));
    }

    // Strips the app scheme or web prefix so only the route path remains.
    @Override
    public void open(final String url, Bundle extras, Context context) {
        String uri = url;
        if (uri.startsWith("exampleapp://")) {
            uri = uri.substring("exampleapp://".length());
        } else if (uri.startsWith("http://www.exampleapp.example/")) {
            uri = uri.substring("http://www.exampleapp.example/".length());
        } else if (uri.startsWith("https://www.exampleapp.example/")) {
            uri = uri.substring("https://www.exampleapp.example/".length());
        }

        super.open(uri, extras, context);
    }

    public PopRouter(Context parent) {
        super(parent);
        super.map("browser", new PopRouterHandler(this));
    }

    @Override
    public void map(String url, Router.RouterCallback callback) {
        // Mapping "user/" registers "user" as well, so links with or without the slash reach the
        // same target.
        if (url.endsWith("/")) {
            super.map(url.substring(0, url.length() - 1), callback);
        }
        super.map(url, callback);
    }

    @Override
    public void map(String url, Class<? extends Activity> clazz) {
        if (url.endsWith("/")) {
            super.map(url.substring(0, url.length() - 1), clazz);
        }
        super.map(url, clazz);
    }

    @Override
    public void map(String url, Class<? extends Activity> clazz, Router.RouterOptions options) {
        if (url.endsWith("/")) {
            super.map(url.substring(0, url.length() - 1), clazz, options);
        }
        super.map(url, clazz, options);
    }
}
