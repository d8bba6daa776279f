/*
 * Extends BaseData with a single list of ImageBean under rpbd.
 */
package com.lorrorex.courser.bean.community;

import com.lorrorex.base.bean.BaseData;
import java.util.List;

public class UploadImagesResult extends BaseData {
    public List<ImageBean> rpbd;
}
