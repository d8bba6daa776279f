// Stand-in for lzy ImagePicker ImageItem (com.lzy.widget:imagepicker is not served on Maven Central).
package com.lzy.imagepicker.bean;

import java.io.Serializable;

/** One picture of the device's gallery. */
public class ImageItem implements Serializable {
    public String name;
    public String path;
    public long size;
    public String mimeType;
    public long addTime;
}
