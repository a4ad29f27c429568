/*
 * Hands out one shared OkHttpClient, built from the common factory's builder plus a
 * HeaderInterceptor; the holder class defers that build until getClient is first called.
 */
package com.cyrenex.music.clients;

import com.cyrenex.common.net.HttpClientFactory;
import com.cyrenex.music.api.HeaderInterceptor;

import okhttp3.OkHttpClient;

public class HttpClients {

    public static OkHttpClient getClient() {
        return ClientHolder.client;
    }

    // Lazily builds the shared client on first access.
    private static class ClientHolder {
        public static final OkHttpClient client = HttpClientFactory.clientBuilder.addInterceptor(new HeaderInterceptor()).build();
    }
}
