/*
 * Extends BaseData with a list of ImageUploadedData under rpbd, which getRpbd returns as is.
 */
package com.lorrorex.courser.bean.errorbook;

import com.lorrorex.base.bean.BaseData;
import java.util.List;

public class ErrorNoteUploadedFile extends BaseData {
    private List<ImageUploadedData> rpbd;

    public List<ImageUploadedData> getRpbd() {
        return rpbd;
    }
}
