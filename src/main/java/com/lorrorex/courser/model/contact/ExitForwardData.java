/*
 * Holds the cover image, as a url, of an exit forward.
 */
package com.lorrorex.courser.model.contact;

public class ExitForwardData {
    private CoverBean cover;

    public CoverBean getCover() {
        return cover;
    }

    public static class CoverBean {
        public String url;
    }
}
