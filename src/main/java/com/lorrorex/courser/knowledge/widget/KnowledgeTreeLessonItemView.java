/*
 * One lesson chip: a name label above a KnowledgeGraspLevelView that shows the learn-level dot and
 * text. setData can run repeatedly on the same instance, and the scroll row does so whenever the
 * selection changes. Each call rewrites the label width, text and background and the level
 * indicator.
 */
package com.lorrorex.courser.knowledge.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.lorrorex.base.util.AppRes;
import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.knowledge.KnowledgeLessonNameBean;

public class KnowledgeTreeLessonItemView extends LinearLayout {

    TextView lessonNameView;
    KnowledgeGraspLevelView tipsView;

    public KnowledgeTreeLessonItemView(Context context) {
        super(context);
        initViews(context);
    }

    public KnowledgeTreeLessonItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public KnowledgeTreeLessonItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    private void initViews(Context context) {
        View mView = LayoutInflater.from(context).inflate(R.layout.item_knowledge_tree_lesson_name_adapter_view, this);
        lessonNameView = mView.findViewById(R.id.tvLessonName);
        tipsView = mView.findViewById(R.id.tvLessonNameTips);
    }

    public void setData(KnowledgeLessonNameBean bean) {

        RelativeLayout.LayoutParams linearParams = (RelativeLayout.LayoutParams) lessonNameView.getLayoutParams();
        // Names shorter than 4 characters get the fixed x142 width so short chips keep a common
        // minimum width; "ab" is fixed while "abcd" wraps. The cast requires the label's parent to
        // be a RelativeLayout, and lessonName must be non-null.
        if (bean.lessonName.length() < 4){
            linearParams.width = (int)AppRes.getDimension(R.dimen.x142);
        } else {
            linearParams.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
        }
        lessonNameView.setLayoutParams(linearParams);


        lessonNameView.setText(bean.lessonName);
        // A blue background marks the selected chip and a translucent white one the others, driven
        // only by the bean's hasSelect.
        if (bean.hasSelect) {
            lessonNameView.setBackground(AppRes.getDrawable(R.drawable.bg_shape_30_corner_0082fe));
        } else {
            lessonNameView.setBackground(AppRes.getDrawable(R.drawable.bg_shape_30_corner_1affffff));
        }

        // Level text is drawn at x20 in white with an x6 radius dot and no extra spacing. The dot
        // colour is parsed from the bean's string by Color.parseColor, which throws
        // IllegalArgumentException on an unrecognised value, and learnLevelDetail must be
        // non-null.
        tipsView.setData(bean.learnLevelDetail.learnLevelShowText,
                AppRes.getDimension(R.dimen.x20),
                AppRes.getColor(R.color.cl_ffffff),
                AppRes.getDimension(R.dimen.x6),
                Color.parseColor(bean.learnLevelDetail.learnLevelLightColor), 0);


    }


}
