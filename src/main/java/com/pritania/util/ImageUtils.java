/*
 * Loads URLs into ImageViews with Glide, whose requests are bound to the view's lifecycle.
 */
package com.pritania.util;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

public class ImageUtils {

    public static void loadImgByUrl(ImageView view, String url) {
        Glide.with(view).load(url).into(view);
    }

    /**
     * Loads the image with its corners rounded by radius pixels.
     */
    public static void loadCornersImage(ImageView view, String url, int radius) {
        // The radius goes to RoundedCorners unchanged, in pixels. A value in dp has to be
        // converted before calling.
        Glide.with(view).load(url).apply(RequestOptions.bitmapTransform(new RoundedCorners(radius))).into(view);
    }
}
