/*
 * Plain holder for a test paper id and the URL of its PDF.
 */
package com.lorrorex.courser.bean.share;

public class PrintPDFBean {
    public String testPaperId;//试卷编码
    public String pdfUrl;//pdf预览地址（可直接打开）
}
