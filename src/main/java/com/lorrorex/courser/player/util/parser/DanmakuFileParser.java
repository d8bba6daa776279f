package com.lorrorex.courser.player.util.parser;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.lorrorex.courser.bean.danmaku.IndexBean;
import com.lorrorex.courser.bean.danmaku.version1.MetaBean;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;

/**
 * Reads the danmaku files of a recorded lesson downloaded to local storage: the index file (the
 * header with the video id, timestamp and version, and the offsets of its meta files) and a meta
 * file (the danmaku entries and their bodies keyed by meta id). Both are JSON.
 */
public final class DanmakuFileParser {

    private static final Gson GSON = new Gson();

    private DanmakuFileParser() {
    }

    /** Parses an index file; null when it is missing or unreadable. */
    public static IndexBean parseIndexFile(String path) {
        return read(path, IndexBean.class);
    }

    /**
     * Parses a meta file of the given format version; null when it is missing or unreadable.
     * Only version 1 files (entries plus bodies by id) are understood.
     */
    public static MetaBean parseMetaFile(String path, int version) {
        if (version > 1) {
            return null;
        }
        MetaBean bean = read(path, MetaBean.class);
        if (bean != null) {
            if (bean.getDataMap() == null) {
                bean.setDataMap(new HashMap<>());
            }
            if (bean.getIndexList() == null) {
                bean.setIndexList(new java.util.ArrayList<>());
            }
        }
        return bean;
    }

    private static <T> T read(String path, Class<T> type) {
        if (path == null) {
            return null;
        }
        File file = new File(path);
        if (!file.isFile()) {
            return null;
        }
        try (Reader reader = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
            return GSON.fromJson(reader, type);
        } catch (IOException | JsonParseException e) {
            return null;
        }
    }
}
