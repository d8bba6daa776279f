/*
 * Purchase notes text plus a list of images, each with url, weight and height.
 */
package com.lorrorex.courser.bean.product;

import java.util.List;

public class BuyNotesInfo {
    public List<NoteImageListBean> noteImageList;
    public String buyNotes;

    public static class NoteImageListBean {
        public String url;
        public int weight;
        public int height;
    }
}
