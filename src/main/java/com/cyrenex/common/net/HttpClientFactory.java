/*
 * Builds the shared OkHttp setup: a 5 MB disk cache under the app cache directory, one ready API
 * client and a spare builder, both with the same timeouts and a logging interceptor.
 * newClientBuilder is the common recipe and takes any cache and interceptors. Static fields
 * initialise in textual order, so requestCache exists before the static block uses it, and
 * AppContext must already hold a context when this class loads.
 */
package com.cyrenex.common.net;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import com.cyrenex.common.AppContext;
import com.cyrenex.common.AppUrls;
import com.cyrenex.common.log.Logger;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class HttpClientFactory {

    /**
     * OkHttpClient的用于API的实例
     */
    private static final OkHttpClient client;
    /**
     * 请求响应的缓存，5M
     */
    public static final Cache requestCache = createCache("request_cache", 5 * 1024 * 1024);

    /**
     * 请求缓存，100M
     */
    private static final Cache largeCache = createCache(AppUrls.downloadUrl, 100 * 1024 * 1024);


    public static final OkHttpClient.Builder clientBuilder;

    static {
        client = newClientBuilder(requestCache, new LoggingInterceptor())
                .build();

        // A fresh builder rather than client.newBuilder(), so it shares the cache but not the
        // built client's connection pool.
        clientBuilder = newClientBuilder(requestCache, new LoggingInterceptor());

    }


    /**
     * Builder for OkHttpClient
     */
    public static OkHttpClient.Builder newClientBuilder(Cache cache, Interceptor... interceptors) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .cache(cache);

        // Failed connections are not retried silently; the error reaches the caller.
        builder.retryOnConnectionFailure(false);

        if (interceptors.length != 0) {
            for (Interceptor interceptor : interceptors) {
                builder.interceptors().add(interceptor);
            }
        }
        return builder;
    }

    private static Cache createCache(String token, long maxSize) {
        File file = new File(AppContext.getContext().getCacheDir(), token);
        if (!file.exists()) {
            file.mkdirs();
        }
        return new Cache(file, maxSize);
    }

    /**
     * Intercepts and logs all requests.
     */
    static class LoggingInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();

            long startTime = System.nanoTime();
            long endTime;
            Response response;
            try {
                response = chain.proceed(request);
                endTime = System.nanoTime();

                // Nanoseconds divided by 1e6 give milliseconds, so 2,500,000 ns is logged as
                // 2.5ms.
                double bms = (endTime - startTime) / 1e6d;
                // string() reads the whole body and closes it, so the response is rebuilt below
                // with the same content type and text; without that, callers would find the body
                // already consumed.
                String body = response.body().string();
                Logger.debug("OkHttpClient", String.format(
                        "Request method is %s received %d response for %s in %.1fms body is %s %n",
                        request.method(), response.code(), request.url(), bms, body));

                //  重新创建一个新的response
                response = response.newBuilder().body(ResponseBody.create(response.body().contentType(), body)).build();
            } catch (IOException e) {
                e.printStackTrace();

                Logger.errorWithCause("OkHttpClient", String.format(
                        "Failed to request method is %s receive response for %s in %.1fms",
                        request.method(), request.url(), (System.nanoTime() - startTime) / 1e6d), e);
                // Rethrown after logging so the caller still sees the failure.
                throw e;
            }

            return response;
        }
    }
}
