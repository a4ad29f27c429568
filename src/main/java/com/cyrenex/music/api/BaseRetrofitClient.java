/*
 * Builds, for each client instance, a Retrofit proxy of the endpoint interface given as the
 * subclass's type argument. It also offers helpers that wrap JSON text in request bodies.
 */
package com.cyrenex.music.api;

import java.lang.reflect.ParameterizedType;

import com.cyrenex.common.BuildFlags;
import com.cyrenex.common.json.GsonProvider;
import com.cyrenex.music.clients.HttpClients;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class BaseRetrofitClient<T> {
    protected final T api;

    /**
     * Reads T from the runtime class's direct generic superclass, so the class must extend
     * BaseRetrofitClient directly with a concrete type, as AudioClient does. Instantiating this
     * class itself, or a subclass of a client, throws ClassCastException.
     */
    @SuppressWarnings("unchecked")
    private Class<T> modelClass =
            (Class<T>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];

    {
        // Debug builds use plain http on port 8080; release builds use https on 443. The system
        // property cyrenex.api.baseUrl (e.g. the local backend stand-in) replaces both.
        String baseUrl = System.getProperty("cyrenex.api.baseUrl");
        // Initializers run in source order, so this block must stay below modelClass or create
        // gets null. Retrofit rejects a base URL whose path doesn't end in a slash.
        api = new Retrofit.Builder().
                baseUrl(baseUrl != null ? HttpUrl.get(baseUrl) : new HttpUrl.Builder().
                                scheme(BuildFlags.isDebugEnabled() ? "http" : "https").
                                host(BuildFlags.isDebugEnabled() ? "203.0.113.10" : "api.example").
                                port(BuildFlags.isDebugEnabled() ? 8080 : 443).
                                build()).
                addCallAdapterFactory(RxJava2CallAdapterFactory.create()).
                addConverterFactory(GsonConverterFactory.create(GsonProvider.get())).
                client(HttpClients.getClient()).build().
                create(modelClass);
    }

    protected RequestBody createJsonBody(String json) {
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        return RequestBody.create(JSON, json);
    }

    protected RequestBody createJsonBody(JSONObject object) {
        return createJsonBody(object.toString());
    }
}
