/*
 * Serves a content-URI asset to the IJK player from memory. open obtains an AssetFileDescriptor.
 * The first getSize call reads the whole stream into cachedBytes and reports the descriptor's
 * length. readAt then copies slices out of that cache, so getSize must run before any readAt call.
 * close drops both the descriptor and the cache.
 */
package com.lorrorex.courser.forcelogin.view;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

import tv.danmaku.ijk.media.player.misc.IMediaDataSource;

public class AssetMediaDataSource implements IMediaDataSource {
    private AssetFileDescriptor descriptor;
    private byte[] cachedBytes;

    public AssetMediaDataSource(AssetFileDescriptor descriptor) {
        this.descriptor = descriptor;
    }

    /**
     * If the resolver throws FileNotFoundException, the stack trace is printed and null is
     * returned, so callers must check the result.
     */
    public static AssetMediaDataSource open(Context ctx, Uri dataSource) {
        AssetFileDescriptor descriptor = null;
        try {
            descriptor = ctx.getContentResolver().openAssetFileDescriptor(dataSource, "r");
            return new AssetMediaDataSource(descriptor);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Reads 1024 bytes at a time until read returns -1 and returns everything gathered in one
     * array.
     */
    private byte[] readAll(InputStream inStream) throws IOException {
        ByteArrayOutputStream outStream = new ByteArrayOutputStream();

        byte[] buffer = new byte[1024];
        int len = 0;
        while ( (len=inStream.read(buffer)) != -1) {
            outStream.write(buffer, 0, len);
        }
        return outStream.toByteArray();
    }

    @Override
    public void close() throws IOException {
        if (descriptor != null) {
            descriptor.close();
        }
        descriptor = null;
        cachedBytes = null;
    }

    @Override
    public long getSize() throws IOException {
        // The size reported comes from the descriptor, not from the length of the cached array.
        long length = descriptor.getLength();
        if (cachedBytes == null) {
            cachedBytes = readAll(this.descriptor.createInputStream());
        }
        return length;
    }

    @Override
    public int readAt(long position, byte[] buffer, int offset, int size) throws IOException {
        // A position at or past the end of the cache returns -1 to signal end of data.
        if (position >= cachedBytes.length) {
            return -1;
        }
        // Shortens a read that would run past the cache. For example, with a 100-byte cache,
        // position 90 and size 20, 110 >= 100, so size becomes 10, capped at buffer.length.
        if (position + size >= cachedBytes.length) {
            int tmpSize = (int)(cachedBytes.length - position);
            tmpSize = tmpSize > buffer.length ? buffer.length : tmpSize;
            size = tmpSize;
        }
        System.arraycopy(cachedBytes, (int)position, buffer, offset, size);
        return size;
    }
}
