/*
 * Student tile that shows video from the TRTC SDK in a TXCloudVideoView, with a cover and avatar
 * shown instead when video is off, and a name bar with a mic icon along the bottom. Children are
 * created in the constructor and added in a fixed order that sets which one draws on top. onLayout
 * places them inside the border, and onSizeChanged builds a path of four corner pieces that
 * dispatchDraw paints over the children so the tile looks rounded. setVideoAvailable switches
 * between the video and the avatar, and setStudentInfo fills in the avatar and the name.
 */
package com.lorrorex.courser.threescreen.linkmic.tencent;

import image.loader.core.ImageLoader;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.lorrorex.base.util.AppRes;
import com.lorrorex.base.util.ViewUtils;
import com.lorrorex.courser.R;
import com.lorrorex.courser.threescreen.linkmic.base.StudentView;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * 描述:腾讯视频流的学生view
 */
public class TXStudentView extends StudentView {
    /** 圆角画笔*/
    private final Paint borderPaint;
    /** 圆角的path*/
    private final Path clipPath;
    /** 圆角矩形*/
    private int r;
   /** 边框的宽度*/
    private int borderWidth;
    /** 腾讯的渲染view*/
    private final TXCloudVideoView videoView;
    /** 封面图*/
    private final View coverView;
    /** 头像图*/
    private final AppCompatImageView avatarView;
    /** 视频名称，"我"，或 "姓名"*/
    private final AppCompatTextView nameView;
    /** 麦图*/
    private final AppCompatImageView micIconView;

    public TXStudentView(Context context) {
        super(context);
        clipPath = new Path();
        borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        r = DensityUtil.dp2px(6f);
        borderWidth = 0;
        videoView = new TXCloudVideoView(getContext());
        coverView = new View(getContext());
        avatarView = new AppCompatImageView(getContext());
        nameView = new AppCompatTextView(getContext());
        micIconView = new AppCompatImageView(getContext());

        initChildViews();
    }


    /**
     * 初始化子view，添加顺序为videoView(视频),coverView(封面), avatarView(头像),nameView(姓名),micIconView(麦图)
     *
     */
    private void initChildViews() {
        // Children are added in draw order: the cover is drawn over the video, the avatar over the
        // cover, and the mic icon over the name bar.
        setBackgroundResource(R.drawable.shape_ffffff_radio_all_x12);
        setPadding(borderWidth, borderWidth, borderWidth, borderWidth);
        MarginParams videoParams = new MarginParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        videoView.setLayoutParams(videoParams);
        addView(videoView);
        MarginParams coverParams = new MarginParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        coverView.setLayoutParams(coverParams);
        coverView.setBackgroundResource(R.drawable.micro_connection_video_bg);
        addView(coverView);
        MarginParams avatarParams = new MarginParams(dpToPx(60), dpToPx(60));
        avatarView.setLayoutParams(avatarParams);
        avatarView.setImageResource(R.drawable.default_head);
        addView(avatarView);
        MarginParams nameParams = new MarginParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        nameView.setLayoutParams(nameParams);
        nameView.setGravity(Gravity.CENTER);
        nameView.setBackground(AppRes.getDrawable(R.drawable.shape_lineargradient_80000000_00000000));
        nameView.setTextColor(0xffffffff);
        nameView.setMaxLines(1);
        nameView.setEllipsize(TextUtils.TruncateAt.END);
        addView(nameView);
        MarginLayoutParams micParams = new MarginParams(dpToPx(13), dpToPx(13));
        micParams.leftMargin = DensityUtil.dp2px(5f);
        micParams.bottomMargin = DensityUtil.dp2px(5f);
        micIconView.setLayoutParams(micParams);
        micIconView.setImageResource(R.drawable.live_micro_icon);
        addView(micIconView);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        borderPaint.setColor(getContext().getResources().getColor(R.color.cl_ffffffff));
        // Drawn after super.dispatchDraw, so the filled corner pieces cover the children's square
        // corners with the cl_ffffffff color.
        canvas.drawPath(clipPath, borderPaint);
    }

    @Override
    protected SurfaceView getSurfaceView() {
        return videoView.getSurfaceView();
    }

    public TXCloudVideoView getTxCloudVideoView(){
        return videoView;
    }
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Video and cover both start at the inset of the border width on each side.
        layoutChild(videoView, borderWidth, borderWidth);
        layoutChild(coverView, borderWidth, borderWidth);
        // The avatar is centred on the whole tile. Example: a width of 200 and an avatar 120 wide
        // gives x = 40.
        layoutChild(avatarView,
                (getMeasuredWidth() - avatarView.getMeasuredWidth()) / 2,
                (getMeasuredHeight() - avatarView.getMeasuredHeight()) / 2);
        // The name bar sits on the bottom edge, inside the border.
        layoutChild(nameView, borderWidth,
                getMeasuredHeight() - borderWidth - nameView.getMeasuredHeight());
        MarginLayoutParams lp = (MarginLayoutParams) micIconView.getLayoutParams();
        // Uses the name bar's top and bottom from the line above, so the name bar has to be laid
        // out first. Example: name bar from 170 to 200 and icon height 26 gives y = 185 - 13 =
        // 172.
        layoutChild(micIconView, borderWidth + lp.leftMargin,
                ((nameView.getTop() + nameView.getBottom()) / 2) - micIconView.getMeasuredHeight() / 2);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        measureChild(videoView);
        measureChild(coverView);
        measureChild(avatarView);
        measureChild(nameView);
        measureChild(micIconView);
        setMeasuredDimension(getMeasuredWidth(), getMeasuredHeight());
    }


    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The path is rebuilt only when the size changes. A new radius or border width from
        // setRadius or setBorder only asks for a layout pass, so the corners use the new values
        // only once the size changes.
        clipPath.reset();
        // Top-left piece: from the inner corner down r, along the quarter arc to r past the
        // corner, then back, which encloses the area outside the rounded corner.
        clipPath.moveTo(borderWidth, borderWidth);
        clipPath.lineTo(borderWidth, borderWidth + r);
        clipPath.arcTo(new RectF(borderWidth, borderWidth, r * 2 + borderWidth, r * 2 + borderWidth), 180, 90, false);
        clipPath.lineTo(r + borderWidth, borderWidth);
        clipPath.close();

        clipPath.moveTo(getWidth() - borderWidth, borderWidth);
        // With forceMoveTo false, arcTo first draws a line from the corner to the start of the
        // arc, so each corner piece is closed between the corner point and its quarter arc.
        clipPath.arcTo(new RectF(getWidth() - borderWidth - r * 2, borderWidth, getWidth() - borderWidth, r * 2 + borderWidth), 270, 90, false);
        clipPath.close();

        clipPath.moveTo(borderWidth, getHeight() - borderWidth);
        clipPath.arcTo(new RectF(borderWidth, getHeight() - borderWidth - r * 2, r * 2 + borderWidth, getHeight() - borderWidth), 90, 90, false);
        clipPath.close();

        clipPath.moveTo(getWidth() - borderWidth, getHeight() - borderWidth);
        clipPath.arcTo(new RectF(getWidth() - r * 2 - borderWidth, getHeight() - r * 2 - borderWidth, getWidth() - borderWidth, getHeight() - borderWidth), 0, 90, false);
        clipPath.close();
    }

    @Override
    protected void setBorder(int width) {
        borderWidth = width;
        // Padding follows the border width so the content stays inside the border.
        setPadding(borderWidth, borderWidth, borderWidth, borderWidth);
        requestLayout();
    }


    @Override
    public void setRadius(int r) {
        this.r = r;
        requestLayout();
    }

    @Override
    public void setStudentInfo(String name, String headUrl, boolean isMe) {
        // 加载头像
        ImageLoader.with(getContext())
                .placeholder(R.drawable.picture_defaultface, false)
                .border(2, getResources().getColor(R.color.cl_ffffffff))
                .error(R.drawable.picture_defaultface)
                .fallback(R.drawable.picture_defaultface)
                .circleCrop(0)
                .url(headUrl)
                .into(avatarView);
        // For the own tile the name passed in is ignored and the label shows "我" on a blue-tinted
        // gradient.
        if (isMe) {
            nameView.setBackground(AppRes.getDrawable(R.drawable.shape_lineargradient_800082fe_000082fe));
            nameView.setTextColor(AppRes.getColor(R.color.cl_ffffff));
            nameView.setText("我");
        } else {
            // The background and color are set again in both branches, because a tile that was
            // used for the own id keeps those settings otherwise.
            nameView.setBackground(AppRes.getDrawable(R.drawable.shape_lineargradient_80000000_00000000));
            nameView.setTextColor(AppRes.getColor(R.color.cl_ffffff));
            nameView.setText(TextUtils.isEmpty(name) ? "" : name);
        }
    }

    @Override
    public void setVideoAvailable(boolean available) {
        // The video and the avatar/cover pair are always toggled in opposite directions, so
        // exactly one of the two shows.
        ViewUtils.setVisibility(videoView, available);
        ViewUtils.setVisibility(avatarView, !available);
        ViewUtils.setVisibility(coverView, !available);
    }

}
