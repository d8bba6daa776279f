package com.lorrorex.courser.common.danmaku.parser;

public class DanmakuFileParser {

    // TODO-GEN method parseFile static=True args=['java.lang.String'] ret=java.util.List<com.lorrorex.courser.bean.danmaku.version2.NewDanmakuBean>
}
