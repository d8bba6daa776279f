/*
 * Extends BaseData with a private ErrorNoteDetailData rpbd, exposed only through getRpbd.
 */
package com.lorrorex.courser.bean.errorbook;

import com.lorrorex.base.bean.BaseData;

public class ErrorNoteDetailResponseData extends BaseData {
    private ErrorNoteDetailData rpbd;

    public ErrorNoteDetailData getRpbd() {
        return rpbd;
    }
}
