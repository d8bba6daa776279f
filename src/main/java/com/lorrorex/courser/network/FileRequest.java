/*
 * Writes the whole reply body, already held in memory, into the given file and delivers that same
 * File to the listener. A write failure becomes a ParseError for the error listener.
 */
package com.lorrorex.courser.network;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Downloads the reply body into a file and delivers that file.
 */
public class FileRequest extends Request<File> {

    private final File file;
    private final Response.Listener<File> listener;

    public FileRequest(int method, String url, File file, Response.Listener<File> listener,
                       Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.file = file;
        this.listener = listener;
    }

    @Override
    protected Response<File> parseNetworkResponse(NetworkResponse response) {
        // Creates or truncates the file; try-with-resources closes the stream on both paths. A
        // missing parent folder ends in the IOException branch.
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(response.data);
            // The same File object is returned, with Volley's cache entry built from the reply
            // headers.
            return Response.success(file, HttpHeaderParser.parseCacheHeaders(response));
        } catch (IOException e) {
            return Response.error(new ParseError(e));
        }
    }

    @Override
    protected void deliverResponse(File response) {
        // With no listener the file is still written but nobody is told.
        if (listener != null) {
            listener.onResponse(response);
        }
    }
}
