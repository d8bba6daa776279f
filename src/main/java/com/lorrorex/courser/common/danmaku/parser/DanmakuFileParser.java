package com.lorrorex.courser.common.danmaku.parser;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.lorrorex.courser.bean.danmaku.version2.NewDanmakuBean;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * Reads a cached danmaku file: a JSON array of danmaku entries.
 */
public final class DanmakuFileParser {

    private static final Gson GSON = new Gson();

    private DanmakuFileParser() {
    }

    /** The entries of the file at path; null when it is missing or unreadable. */
    public static List<NewDanmakuBean> parseFile(String path) {
        if (path == null) {
            return null;
        }
        File file = new File(path);
        if (!file.isFile()) {
            return null;
        }
        try (Reader reader = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
            return GSON.fromJson(reader, new TypeToken<List<NewDanmakuBean>>() { }.getType());
        } catch (IOException | JsonParseException e) {
            return null;
        }
    }
}
