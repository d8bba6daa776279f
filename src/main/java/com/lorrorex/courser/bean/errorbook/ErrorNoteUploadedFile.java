package com.lorrorex.courser.bean.errorbook;

import com.lorrorex.base.bean.BaseData;
import com.lorrorex.courser.bean.main.GoodsInformation;
import java.util.List;

public class ErrorNoteUploadedFile extends BaseData {
    private List<GoodsInformation> rpbd;

    public List<GoodsInformation> getRpbd() {
        return rpbd;
    }
}
