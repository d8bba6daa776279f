package com.lorrorex.courser.util.file;

public class FileUtil {

    // TODO-GEN method formetFileSize static=True args=['long'] ret=None
}
