package com.lorrorex.courser.errorbook.constant;

/**
 * 错题笔记常量
 */
public final class ErrorNoteConstants {

    /**
     * 新建模式
     */
    public static final int EDIT_MODE_NEW = 0;

    /**
     * 更新模式
     */
    public static final int EDIT_MODE_UPDATE = 1;

    /**
     * 查看模式
     */
    public static final int EDIT_MODE_VIEW = 2;
}
