package com.lorrorex.courser.main.view.test;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.lzy.ninegrid.NineGridView;

/**
 * h0 ignores width and height and uses the same chain as a. b always returns null and S does
 * nothing.
 */
public class GlideImageLoader implements e.g.a.h.a_2, NineGridView.b_2 {
        @Override
        public void a(Context context, ImageView imageView, String imagePath) {
            e.d.a.b_2.m(context).X(imagePath).M(imageView);
        }

        @Override
        public Bitmap b(String filePath) {
            return null;
        }

        @Override
        public void h0(Activity activity, String url, ImageView imageView, int width, int height) {
            e.d.a.b_2.m(activity).X(url).M(imageView);
        }

        @Override
        public void S() {

        }


}
