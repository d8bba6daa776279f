package com.lorrorex.courser.main.view.test;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.lzy.ninegrid.NineGridView;

/**
 * displayImage ignores width and height and uses the same chain as onDisplayImage. getCacheImage
 * always returns null and clearMemoryCache does nothing.
 */
public class GlideImageLoader implements com.lzy.imagepicker.loader.ImageLoader, NineGridView.ImageLoader {
        @Override
        public void onDisplayImage(Context context, ImageView imageView, String imagePath) {
            com.bumptech.glide.Glide.with(context).load(imagePath).into(imageView);
        }

        @Override
        public Bitmap getCacheImage(String filePath) {
            return null;
        }

        @Override
        public void displayImage(Activity activity, String url, ImageView imageView, int width, int height) {
            com.bumptech.glide.Glide.with(activity).load(url).into(imageView);
        }

        @Override
        public void clearMemoryCache() {

        }


}
