package com.github.tvbox.osc.startup;

import android.content.Context;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

/**
 * Builds the shared HTTP client, with timeouts and a disk cache in the app's cache folder.
 */
public final class OkGoTask implements StartupTask {
    /**
     * Null until create() has run. Each run replaces the client.
     */
    public static OkHttpClient client;

    @Override
    public void create(Context context) {
        // Each timeout is 10 seconds. The disk cache under cache/okhttp holds at most 100L * 1024
        // * 1024 = 104,857,600 bytes.
        client = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true)
                .cache(new Cache(new File(context.getCacheDir(), "okhttp"), 100L * 1024 * 1024))
                .build();
    }
}
