package com.lorrorex.courser.common.util;

public class FileUtil {

    // TODO-GEN method deleteFolderFile static=True args=['java.lang.String', 'boolean'] ret=None
}
