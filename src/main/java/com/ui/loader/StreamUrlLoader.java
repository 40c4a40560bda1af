package com.ui.loader;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.bumptech.glide.load.data.HttpUrlFetcher;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelCache;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Options;

import java.io.InputStream;

/**
 * Loads a GlideUrl as an InputStream through HttpUrlFetcher, optionally reusing equal URL
 * instances from a cache.
 */
public class StreamUrlLoader implements ModelLoader<GlideUrl, InputStream> {

    /**
     * Option holding the fetch timeout, 2500 by default.
     */
    public static final Option<Integer> TIMEOUT = Option.memory(
            "com.bumptech.glide.load.model.stream.HttpGlideUrlLoader.Timeout", 2500);

    /**
     * A simple model loader factory for {@link StreamUrlLoader}s.
     */
    public static class Factory implements ModelLoaderFactory<GlideUrl, InputStream> {
        /**
         * One cache of 500 entries is shared by every loader this factory builds.
         */
        public final ModelCache<GlideUrl, GlideUrl> modelCache = new ModelCache<>(500);

        @NonNull
        @Override
        public ModelLoader<GlideUrl, InputStream> build(MultiModelLoaderFactory factories) {
            return new StreamUrlLoader(modelCache);
        }

        @Override
        public void teardown() {
            // Do nothing.
        }
    }

    @Nullable
    public final ModelCache<GlideUrl, GlideUrl> modelCache;

    /**
     * A null cache turns caching off, and each model is then used as given.
     */
    public StreamUrlLoader(@Nullable ModelCache<GlideUrl, GlideUrl> modelCache) {
        this.modelCache = modelCache;
    }

    @Override
    public LoadData<InputStream> buildLoadData(@NonNull GlideUrl model, int width, int height,
            @NonNull Options options) {
        GlideUrl url = model;
        // If a cache is available, check the cache before returning a new URL.
        if (modelCache != null) {
            // Width and height are fixed at 0, so the cache is keyed on the URL alone. A hit
            // returns the instance stored earlier.
            url = modelCache.get(model, 0, 0);
            if (url == null) {
                // If absent, add this url so it can be stored and returned for later use.
                modelCache.put(model, 0, 0, model);
                url = model;
            }
        }

        int timeout = options.get(TIMEOUT);
        return new LoadData<InputStream>(url, new HttpUrlFetcher(url, timeout));
    }

    @Override
    public boolean handles(@NonNull GlideUrl model) {
        // Accepts every GlideUrl. UriLoader filters schemes before it delegates.
        return true;
    }
}
