/*
 * A Glide model loader that accepts Uris with an http or https scheme. It turns each Uri into a
 * GlideUrl and passes the request to the GlideUrl-to-InputStream loader that Glide's registry
 * supplies. The factory gets that delegate when it builds the loader, and handles decides which
 * Uris reach buildLoadData.
 */
package com.ui.loader;

import android.net.Uri;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.Options;

import java.io.InputStream;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class UriLoader implements ModelLoader<Uri, InputStream> {
    /**
     * The schemes this loader accepts. The set is read-only after class initialization.
     */
    public static final Set<String> SCHEMES;

    static {
        // The match is exact and case-sensitive, so a Uri with scheme "HTTP" is not handled.
        Set<String> schemes = new HashSet<>(2);
        schemes.add("http");
        schemes.add("https");
        SCHEMES = Collections.unmodifiableSet(schemes);
    }

    /**
     * A factory for loading {@link InputStream}s from {@link Uri}s for http/https schemes.
     */
    public static class Factory implements ModelLoaderFactory<Uri, InputStream> {
        @NonNull
        @Override
        public ModelLoader<Uri, InputStream> build(MultiModelLoaderFactory factories) {
            // The delegate is whichever loader the registry has for GlideUrl to InputStream, so
            // any caching or timeout behavior comes from that loader.
            return new UriLoader(factories.build(GlideUrl.class, InputStream.class));
        }

        @Override
        public void teardown() {
            // Do nothing.
        }
    }

    /**
     * Receives every request this loader accepts.
     */
    public final ModelLoader<GlideUrl, InputStream> delegate;

    public UriLoader(ModelLoader<GlideUrl, InputStream> delegate) {
        this.delegate = delegate;
    }

    @Override
    public LoadData<InputStream> buildLoadData(@NonNull Uri uri, int width, int height,
            @NonNull Options options) {
        // The Uri's string form becomes a new GlideUrl, and the size and options pass through
        // unchanged. A null from the delegate is returned as it is.
        return delegate.buildLoadData(new GlideUrl(uri.toString()), width, height, options);
    }

    @Override
    public boolean handles(@NonNull Uri uri) {
        // A Uri with no scheme gives null, and the set does not contain null, so that Uri is not
        // handled.
        return SCHEMES.contains(uri.getScheme());
    }
}
