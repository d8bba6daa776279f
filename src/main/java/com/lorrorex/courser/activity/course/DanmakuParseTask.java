package com.lorrorex.courser.activity.course;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.lorrorex.base.util.MyLogger;
import com.lorrorex.courser.model.contact.LorrorexDanmakuBean;
import com.lorrorex.courser.model.contact.LorrorexDanmuContentBean;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Reads the stored bullet comments of the course from its file (a JSON array of comments whose
 * contentAll holds the content as JSON or plain text) and hands them to the player on the UI thread. An
 * unreadable file is deleted, so the next load downloads it again.
 */
class DanmakuParseTask implements Runnable {
    private final CourseMainActivity activity;
    private final File file;

    DanmakuParseTask(CourseMainActivity activity, File file) {
        this.activity = activity;
        this.file = file;
    }

    /** contentAll is the content as JSON; plain text is taken as the content itself. */
    private static LorrorexDanmuContentBean parseContent(Gson gson, String contentAll) {
        try {
            LorrorexDanmuContentBean content = gson.fromJson(contentAll, LorrorexDanmuContentBean.class);
            if (content != null) {
                return content;
            }
        } catch (JsonParseException e) {
            // not JSON: plain text below
        }
        LorrorexDanmuContentBean content = new LorrorexDanmuContentBean();
        content.content = contentAll;
        return content;
    }

    @Override
    public void run() {
        final List<LorrorexDanmakuBean> items;
        try {
            Gson gson = new Gson();
            String json = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
            LorrorexDanmakuBean[] parsed = gson.fromJson(json, LorrorexDanmakuBean[].class);
            items = parsed != null ? new ArrayList<>(Arrays.asList(parsed)) : new ArrayList<LorrorexDanmakuBean>();
            for (LorrorexDanmakuBean item : items) {
                if (item.getContentBean() == null && item.getContentAll() != null) {
                    item.setContentBean(parseContent(gson, item.getContentAll()));
                }
            }
        } catch (IOException | JsonParseException e) {
            MyLogger.d("CourseMainActivity", "danmaku file not readable: " + e);
            file.delete();
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (activity.isFinishing()) {
                    return;
                }
                activity.danmakuList = items;
                activity.videoPlayView.setDanmakuList(items);
            }
        });
    }
}
