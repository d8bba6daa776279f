/*
 * Holds chapter data in a horizontal RecyclerView shown in one of two modes. showChapterMode or
 * showLessonMode must run before setChapterData. Each mode installs a layout manager, creates its
 * adapter and sets screenSize. setChapterData stores the data and forwards the chapter list, time
 * range and screenSize only to adapters that already exist, so data passed earlier is never pushed
 * to an adapter created later. Chapter mode scrolls and uses the full shorter screen side. Lesson
 * mode disables scrolling, scales that size by 0.562, and swaps in the small note text and small
 * images.
 */
package com.lorrorex.courser.knowledge.widget;

import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.knowledge.KnowledgeMapData;
import com.lorrorex.courser.knowledge.adapter.ChapterAdapter;
import com.lorrorex.courser.knowledge.adapter.SmallChapterAdapter;

public class KnowledgeMapContent extends LinearLayout {

    ImageView animationView;

    private RecyclerView listView;
    private TextView noteText;
    private TextView noteSmallText;
    private ImageView bgImage;
    private RelativeLayout rootLayout;
    /**
     * The time range from the last setChapterData call, passed on to the adapters.
     */
    public long startTime;
    public long endTime;

    private ChapterAdapter chapterAdapter;

    SmallChapterAdapter lessonAdapter;
    KnowledgeMapData.ClassInfos classInfos;
    /**
     * Pixel size handed to the adapters. It is zero until a show-mode method runs.
     */
    int screenSize;

    public KnowledgeMapContent(Context context) {
        this(context, null);
    }

    public KnowledgeMapContent(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public KnowledgeMapContent(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    /**
     * Returns the shorter display side in pixels, so portrait and landscape give the same value;
     * 1080x1920 yields 1080. On API 17 and above it uses the real size, which includes system
     * decoration areas.
     */
    public static int getScreenSize(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Point outSize = new Point();
        if (Build.VERSION.SDK_INT >= 17) {
            windowManager.getDefaultDisplay().getRealSize(outSize);
        } else {
            windowManager.getDefaultDisplay().getSize(outSize);
        }
        return outSize.x >= outSize.y ? outSize.y : outSize.x;
    }

    private void initViews(Context context) {
        View mView = LayoutInflater.from(context).inflate(R.layout.view_knowledge_content, this, true);
        rootLayout = mView.findViewById(R.id.llRoot);
        animationView = mView.findViewById(R.id.animation_view);
        listView = mView.findViewById(R.id.listview);
        noteText = mView.findViewById(R.id.tvNote);
        noteSmallText = mView.findViewById(R.id.tvNoteSmall);
        bgImage = mView.findViewById(R.id.imgbg);
    }

    public void setChapterData(KnowledgeMapData.ClassInfos infos, long startTime, long endTime) {
        this.startTime = startTime;
        this.endTime = endTime;
        // Kept so the latest data is held, but it is only sent to adapters during this call.
        classInfos = infos;
        if (chapterAdapter != null) {
            // If both modes have been shown, both adapters are non-null and both receive the data.
            chapterAdapter.setData(classInfos.chapterSubInfos, startTime, endTime, screenSize);
        }
        if (lessonAdapter != null) {
            lessonAdapter.setData(classInfos.chapterSubInfos, this.startTime,this.endTime, screenSize);
        }
    }

    public void showChapterMode() {
        screenSize = getScreenSize(getContext());
        // New item views default to wrap-content width and full list height.
        listView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false) {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
            }

            @Override
            public boolean canScrollHorizontally() {
                return true;
            }
        });
        noteSmallText.setVisibility(GONE);
        noteText.setVisibility(VISIBLE);
        chapterAdapter = new ChapterAdapter(getContext());
        listView.setAdapter(chapterAdapter);
    }

    public void showLessonMode() {
        screenSize = getScreenSize(getContext());
        // The shorter side scaled down, with the fraction truncated: 1080 becomes 606.
        screenSize = (int)(screenSize * 0.562);
        listView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false) {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
            }

            @Override
            public boolean canScrollHorizontally() {
                // Turning off horizontal scrolling keeps the lesson list fixed in place.
                return false;
            }
        });
        lessonAdapter = new SmallChapterAdapter(getContext());
        listView.setAdapter(lessonAdapter);

        noteSmallText.setVisibility(VISIBLE);
        noteText.setVisibility(GONE);
        animationView.setImageResource(R.drawable.starbgsmall);
        bgImage.setImageResource(R.drawable.astronautsmall);
    }
}
