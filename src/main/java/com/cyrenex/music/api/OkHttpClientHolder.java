/*
 * Builds one OkHttpClient with a HeaderInterceptor, once, when this class is first initialized.
 */
package com.cyrenex.music.api;

import com.cyrenex.common.net.HttpClientFactory;

import okhttp3.OkHttpClient;

class OkHttpClientHolder {
    public static final OkHttpClient okHttpClient = HttpClientFactory.clientBuilder
            .addInterceptor(new HeaderInterceptor())
            .build();
}
