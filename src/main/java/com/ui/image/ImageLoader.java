package com.ui.image;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class ImageLoader {
    /**
     * Loads a file path, Uri, url or resource into the view through Glide, off the main thread.
     */
    public static void load(Object source, ImageView view) {
        // The request follows the lifecycle of the activity or fragment that holds the view.
        Glide.with(view).load(source).into(view);
    }
}
