package com.ui.loader;

import android.support.annotation.NonNull;

import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.Options;

import java.io.InputStream;
import java.net.URL;

/**
 * A simple model loader for translating {@link URL}s into {@link java.io.InputStream} data
 * using a wrapped {@link ModelLoader} for Urls.
 */
public class UrlLoader implements ModelLoader<URL, InputStream> {

    /**
     * A simple factory for providing a {@link UrlLoader}.
     */
    public static class Factory implements ModelLoaderFactory<URL, InputStream> {
        @NonNull
        @Override
        public ModelLoader<URL, InputStream> build(MultiModelLoaderFactory factories) {
            // Builds on the loader registered for GlideUrl to InputStream in the same factory set.
            return new UrlLoader(factories.build(GlideUrl.class, InputStream.class));
        }

        @Override
        public void teardown() {
            // Do nothing.
        }
    }

    public final ModelLoader<GlideUrl, InputStream> urlLoader;

    public UrlLoader(ModelLoader<GlideUrl, InputStream> urlLoader) {
        this.urlLoader = urlLoader;
    }

    @Override
    public LoadData<InputStream> buildLoadData(@NonNull URL model, int width, int height,
            @NonNull Options options) {
        // Wraps the URL in a GlideUrl. Width, height and options pass through unchanged.
        return urlLoader.buildLoadData(new GlideUrl(model), width, height, options);
    }

    @Override
    public boolean handles(@NonNull URL model) {
        // Accepts every URL.
        return true;
    }
}
