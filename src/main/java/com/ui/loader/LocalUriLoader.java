package com.ui.loader;

import android.content.Context;
import android.net.Uri;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.data.mediastore.MediaStoreUtil;
import com.bumptech.glide.load.data.mediastore.ThumbFetcher;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.signature.ObjectKey;

import java.io.InputStream;

/**
 * A loader for thumbnail streams of media store image {@link android.net.Uri}s.
 */
public class LocalUriLoader implements ModelLoader<Uri, InputStream> {

    /**
     * A Factory for loading {@link InputStream}s for local {@link Uri}s.
     */
    public static class Factory implements ModelLoaderFactory<Uri, InputStream> {
        public final Context context;

        /**
         * Constructor for the Factory that keeps the given {@link Context}.
         *
         * @param context An android context.
         */
        public Factory(Context context) {
            this.context = context;
        }

        @NonNull
        @Override
        public ModelLoader<Uri, InputStream> build(MultiModelLoaderFactory factories) {
            return new LocalUriLoader(context);
        }

        @Override
        public void teardown() {
            // Do nothing.
        }
    }

    public final Context context;

    /**
     * Constructor that keeps the application context of the given {@link Context}.
     *
     * @param context An android context.
     */
    public LocalUriLoader(Context context) {
        // Keeps the application context so the loader does not hold a shorter-lived context.
        this.context = context.getApplicationContext();
    }

    @Override
    public LoadData<InputStream> buildLoadData(@NonNull Uri uri, int width, int height,
            @NonNull Options options) {
        // Returns null for any size that is not a thumbnail size. The key is the URI alone.
        return MediaStoreUtil.isThumbnailSize(width, height)
                ? new ModelLoader.LoadData<>(new ObjectKey(uri), ThumbFetcher.buildImageFetcher(context, uri))
                : null;
    }

    @Override
    public boolean handles(@NonNull Uri uri) {
        return MediaStoreUtil.isMediaStoreImageUri(uri);
    }
}
