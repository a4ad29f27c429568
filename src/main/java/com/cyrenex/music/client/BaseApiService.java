/*
 * Builds a Retrofit implementation of the interface given as a subclass's type argument, and
 * offers helpers that wrap JSON as a request body. The constructor picks the base URL: the
 * cyrenex.api.baseUrl system property if it is set, else a debug HTTP host or a release HTTPS host
 * chosen by BuildFlags. Calls return RxJava2 types, bodies are converted with the shared Gson, and
 * requests go through the OkHttp client from HeaderInterceptor_MembersInjector.
 */
package com.cyrenex.music.client;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import com.cyrenex.common.BuildFlags;
import com.cyrenex.common.json.GsonProvider;
import com.cyrenex.music.api.HeaderInterceptor_MembersInjector;

public class BaseApiService<T> {

    protected T service;

    private Class<T> serviceClass;

    public BaseApiService() {
        // The service interface is the subclass's type argument
        Type type = getClass().getGenericSuperclass();
        // This only works for a direct subclass such as "extends BaseApiService<SomeApi>". A raw
        // or non-generic superclass is not a ParameterizedType, and the cast throws
        // ClassCastException.
        serviceClass = (Class<T>) ((ParameterizedType) type).getActualTypeArguments()[0];

        final HttpUrl.Builder builder = new HttpUrl.Builder();
        if (BuildFlags.isDebugEnabled()) {
            builder.scheme("http").host("203.0.113.10").port(8080);
        } else {
            builder.scheme("https").host("api.server.example").port(443);
        }
        // The system property cyrenex.api.baseUrl (e.g. the local backend stand-in) replaces both.
        String baseUrl = System.getProperty("cyrenex.api.baseUrl");
        // HttpUrl.get throws IllegalArgumentException on a malformed property value. Retrofit also
        // rejects a base URL whose path does not end in "/".
        service = new Retrofit.Builder()
                .baseUrl(baseUrl != null ? HttpUrl.get(baseUrl) : builder.build())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(GsonProvider.get()))
                .client(HeaderInterceptor_MembersInjector.getOkHttpClient())
                .build()
                .create(serviceClass);
    }

    protected RequestBody jsonRequestBody(String content) {
        // Sends the text as UTF-8 with the JSON content type.
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), content);
    }

    protected RequestBody jsonRequestBody(JSONObject json) {
        return jsonRequestBody(json.toString());
    }

    protected RequestBody toRequestBody(String json) {
        // Same as jsonRequestBody, under another name.
        return jsonRequestBody(json);
    }
}
