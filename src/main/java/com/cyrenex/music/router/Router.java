package com.cyrenex.music.router;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * In-app URL router. Route formats are paths such as "user/:id"; a ":name" piece matches any piece
 * of the url and passes it on as a parameter. A route either opens an activity (with the
 * parameters as extras, typed by the activity's static Arguments ARGS when it has one) or runs a
 * callback.
 */
public class Router {

    public static class RouteNotFoundException extends RuntimeException {
        public RouteNotFoundException(String message) {
            super(message);
        }
    }

    /**
     * Runs for a route mapped to it instead of opening an activity.
     */
    public static abstract class RouterCallback {
        public void run(Map<String, String> params, Bundle extras, Context context) {
        }
    }

    public static class RouterOptions {
        Class<? extends Activity> openClass;
        RouterCallback callback;
    }

    private final Map<String, RouterOptions> routes = new LinkedHashMap<>();
    private Context context;

    public Router() {
    }

    public Router(Context context) {
        this.context = context;
    }

    public void map(String url, RouterCallback callback) {
        RouterOptions options = new RouterOptions();
        options.callback = callback;
        routes.put(url, options);
    }

    public void map(String url, Class<? extends Activity> clazz) {
        map(url, clazz, new RouterOptions());
    }

    public void map(String url, Class<? extends Activity> clazz, RouterOptions options) {
        if (options == null) {
            options = new RouterOptions();
        }
        options.openClass = clazz;
        routes.put(url, options);
    }

    public void open(String url) {
        open(url, null, context);
    }

    public void open(String url, Bundle extras, Context context) {
        Map<String, String> params = new HashMap<>();
        RouterOptions options = match(url, params);
        if (options == null) {
            throw new RouteNotFoundException("No route found for url " + url);
        }
        if (options.callback != null) {
            options.callback.run(params, extras, context);
            return;
        }
        Intent intent = new Intent(context, options.openClass);
        intent.putExtras(argumentsOf(options.openClass, params));
        if (extras != null) {
            intent.putExtras(extras);
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    // The first route whose pieces all match the url's; its ":name" pieces go into params.
    private RouterOptions match(String url, Map<String, String> params) {
        String[] parts = StringSplitter.split(url, '/');
        for (Map.Entry<String, RouterOptions> route : routes.entrySet()) {
            String[] format = StringSplitter.split(route.getKey(), '/');
            if (format.length != parts.length) {
                continue;
            }
            Map<String, String> found = new HashMap<>();
            boolean matches = true;
            for (int i = 0; i < format.length && matches; i++) {
                if (format[i].startsWith(":")) {
                    found.put(format[i].substring(1), parts[i]);
                } else {
                    matches = format[i].equals(parts[i]);
                }
            }
            if (matches) {
                params.putAll(found);
                return route.getValue();
            }
        }
        return null;
    }

    private static Bundle argumentsOf(Class<? extends Activity> clazz, Map<String, String> params) {
        try {
            Arguments args = (Arguments) clazz.getField("ARGS").get(null);
            return args.toBundle(new HashMap<String, Object>(params));
        } catch (Exception e) {
            Bundle bundle = new Bundle();
            for (Map.Entry<String, String> entry : params.entrySet()) {
                bundle.putString(entry.getKey(), entry.getValue());
            }
            return bundle;
        }
    }
}
