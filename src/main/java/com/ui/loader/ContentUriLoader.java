package com.ui.loader;

import android.content.Context;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.bumptech.glide.load.resource.bitmap.VideoDecoder;
import com.bumptech.glide.load.data.mediastore.MediaStoreUtil;
import com.bumptech.glide.load.data.mediastore.ThumbFetcher;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.signature.ObjectKey;

import java.io.InputStream;

/**
 * A simple model loader for loading thumbnail data for media store video {@link Uri}s.
 */
public class ContentUriLoader implements ModelLoader<Uri, InputStream> {

    /**
     * An InputStream factory for media store video {@link Uri}s.
     */
    public static class Factory implements ModelLoaderFactory<Uri, InputStream> {
        public final Context context;

        /**
         * Constructor that keeps the given {@link Context}.
         *
         * @param context A context.
         */
        public Factory(Context context) {
            this.context = context;
        }

        @NonNull
        @Override
        public ModelLoader<Uri, InputStream> build(MultiModelLoaderFactory factories) {
            return new ContentUriLoader(context);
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
     * @param context A context.
     */
    public ContentUriLoader(Context context) {
        this.context = context.getApplicationContext();
    }

    @Nullable
    @Override
    public LoadData<InputStream> buildLoadData(@NonNull Uri uri, int width, int height,
            @NonNull Options options) {
        // Load data is built only when the size is a thumbnail size and TARGET_FRAME is exactly
        // -1. In every other case this returns null.
        return MediaStoreUtil.isThumbnailSize(width, height) && isTimeoutUnlimited(options)
                ? new ModelLoader.LoadData<>(new ObjectKey(uri), ThumbFetcher.buildVideoFetcher(context, uri)) : null;
    }

    /**
     * Returns true if {@link VideoDecoder#TARGET_FRAME} is set to -1.
     */
    public final boolean isTimeoutUnlimited(Options options) {
        // Reads VideoDecoder.TARGET_FRAME. If the option is unset, the result is false.
        Long timeout = options.get(VideoDecoder.TARGET_FRAME);
        if (timeout == null) {
            return false;
        } else {
            // The Long is unboxed and compared with -1, so any other frame value gives false.
            return timeout == -1;
        }
    }

    @Override
    public boolean handles(@NonNull Uri uri) {
        return MediaStoreUtil.isMediaStoreVideoUri(uri);
    }
}
