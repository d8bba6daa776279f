package com.lorrorex.courser.bean.community;

import com.lorrorex.base.bean.BaseData;
import com.lorrorex.courser.bean.main.GoodsInformation;
import java.util.List;

public class UploadImagesResult extends BaseData {
    public List<GoodsInformation> rpbd;
}
