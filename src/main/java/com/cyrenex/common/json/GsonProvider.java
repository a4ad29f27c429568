package com.cyrenex.common.json;

import com.google.gson.Gson;

/**
 * The one Gson the app shares, for its requests, responses and stored JSON.
 */
public class GsonProvider {
    private static final Gson GSON = new Gson();

    public static Gson get() {
        return GSON;
    }
}
