/*
 * Static wrappers over Glide that load a URL into an ImageView, tied to the view's lifecycle,
 * optionally with placeholder and error images.
 */
package com.dorvilin.ui.utils;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Loads images from a URL into ImageViews.
 */
public class GlideLoader {

    public static void into(ImageView imageView, String url) {
        Glide.with(imageView).load(url).into(imageView);
    }

    public static void into(ImageView imageView, String url, int placeholderRes, int errorRes) {
        Glide.with(imageView).load(url).placeholder(placeholderRes).error(errorRes).into(imageView);
    }
}
