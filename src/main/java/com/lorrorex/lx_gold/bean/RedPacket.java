package com.lorrorex.lx_gold.bean;

import android.graphics.Bitmap;

import app.gold.buildinfo.R;

/**
 * One falling red packet of the red packet rain: where it is, its image and the coins in it.
 */
public class RedPacket {

    private double x;
    private double y;
    /** Drawable resource of the packet image. */
    private int res = R.drawable.red_packet;
    /** The decoded image, cached after the first draw. */
    private Bitmap bitmap;
    private int goldCoinCount;

    public double getX() {
        return x;
    }

    public void setX(double x) {
        this.x = x;
    }

    public double getY() {
        return y;
    }

    public void setY(double y) {
        this.y = y;
    }

    public int getRes() {
        return res;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public void setGoldCoinCount(int goldCoinCount) {
        this.goldCoinCount = goldCoinCount;
    }
}
