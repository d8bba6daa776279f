/*
 * Shows one student tile for Agora calls: a renderer SurfaceView for live video, and behind it a
 * background and a centered avatar that are shown while video is off. A single-line name strip
 * runs along the bottom, and a mic icon is centered vertically on that strip. The constructor
 * creates the children and setupViews adds them in drawing order. onMeasure and onLayout then
 * place each child by hand, offset by border. onSizeChanged builds four corner wedges, and
 * dispatchDraw fills them over the children so the tile looks rounded.
 */
package com.lorrorex.courser.threescreen.linkmic.agora;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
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
import com.lorrorex.courser.threescreen.linkmic.base.CustomLayout;
import com.lorrorex.courser.threescreen.linkmic.base.StudentView;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import io.agora.rtc.RtcEngine;

import image.loader.core.ImageLoader;

public class AGStudentView extends StudentView {
    /**
     * Closed outlines of the four areas between each tile corner and its quarter arc; rebuilt only
     * in onSizeChanged and filled in dispatchDraw.
     */
    private final Path path = new Path();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Created through RtcEngine so the engine can render into it; it starts GONE and appears only
     * through setVideoAvailable(true).
     */
    private final SurfaceView surfaceView;
    private final View videoBackground;
    private final AppCompatImageView avatar;
    private final AppCompatTextView nameLabel;
    private final AppCompatImageView micIcon;
    /**
     * Corner radius in pixels, shared by every wedge in the path.
     */
    private int radius = DensityUtil.dp2px(6.0F);
    /**
     * Inset in pixels, used as padding, as the offset of the children in onLayout and as the
     * offset of the corner path.
     */
    private int border = 0;

    public AGStudentView(Context context) {
        super(context);
        surfaceView = RtcEngine.CreateRendererView(getContext());
        videoBackground = new View(getContext());
        avatar = new AppCompatImageView(getContext());
        nameLabel = new AppCompatTextView(getContext());
        micIcon = new AppCompatImageView(getContext());
        setupViews();
    }

    private void setupViews() {
        setBackgroundResource(R.drawable.shape_ffffff_radio_all_x12);
        // With border still 0, this starts the tile with no padding.
        setPadding(border, border, border, border);

        CustomLayout.MarginParams lp = new CustomLayout.MarginParams(
                CustomLayout.LayoutParams.MATCH_PARENT,
                CustomLayout.LayoutParams.MATCH_PARENT);
        surfaceView.setLayoutParams(lp);
        surfaceView.setZOrderOnTop(true);
        surfaceView.setZOrderMediaOverlay(true);
        // Hidden until video is available, so the background and avatar show first.
        surfaceView.setVisibility(GONE);
        addView(surfaceView);

        lp = new CustomLayout.MarginParams(
                CustomLayout.LayoutParams.MATCH_PARENT,
                CustomLayout.LayoutParams.MATCH_PARENT);
        videoBackground.setLayoutParams(lp);
        videoBackground.setBackgroundResource(R.drawable.micro_connection_video_bg);
        // Added after the surface, so it draws over it whenever both are visible.
        addView(videoBackground);

        lp = new CustomLayout.MarginParams(
                dpToPx(60),
                dpToPx(60));
        avatar.setLayoutParams(lp);
        avatar.setImageResource(R.drawable.default_head);
        addView(avatar);

        lp = new CustomLayout.MarginParams(
                CustomLayout.LayoutParams.MATCH_PARENT,
                CustomLayout.LayoutParams.WRAP_CONTENT);
        nameLabel.setLayoutParams(lp);
        nameLabel.setGravity(Gravity.CENTER);
        nameLabel.setBackground(AppRes.getDrawable(R.drawable.shape_lineargradient_80000000_00000000));
        nameLabel.setTextColor(Color.WHITE);
        nameLabel.setMaxLines(1);
        nameLabel.setEllipsize(TextUtils.TruncateAt.END);
        addView(nameLabel);

        lp = new CustomLayout.MarginParams(dpToPx(13), dpToPx(13));
        // Only leftMargin is read when laying out the icon; its vertical place comes from the name
        // strip.
        lp.leftMargin = DensityUtil.dp2px(5.0F);
        lp.bottomMargin = DensityUtil.dp2px(5.0F);
        micIcon.setLayoutParams(lp);
        micIcon.setImageResource(R.drawable.live_micro_icon);
        addView(micIcon);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Children are drawn first, so the filled corner wedges land on top of whatever they drew.
        super.dispatchDraw(canvas);
        paint.setColor(getContext().getResources().getColor(R.color.cl_ffffffff));
        canvas.drawPath(path, paint);
    }

    @Override
    public SurfaceView getSurfaceView() {
        return surfaceView;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Surface and background both start at the border inset and keep their measured size.
        layoutChild(surfaceView, border, border);
        layoutChild(videoBackground, border, border);
        // Centered by measured sizes: in a 300x200 tile with a 180px avatar, it goes to (60, 10).
        layoutChild(avatar,
                (getMeasuredWidth() - avatar.getMeasuredWidth()) / 2,
                (getMeasuredHeight() - avatar.getMeasuredHeight()) / 2);
        // The strip's bottom edge sits border pixels above the tile's bottom.
        layoutChild(nameLabel, border, getMeasuredHeight() - border - nameLabel.getMeasuredHeight());
        // Runs after nameLabel is placed because it reads that view's top and bottom: a strip from
        // 160 to 200 with a 38px icon puts the icon's top at 180 - 19 = 161.
        layoutChild(micIcon,
                border + ((ViewGroup.MarginLayoutParams) micIcon.getLayoutParams()).leftMargin,
                (nameLabel.getTop() + nameLabel.getBottom()) / 2 - micIcon.getMeasuredHeight() / 2);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The tile's own size comes from the superclass; each child is then measured so onLayout
        // can use getMeasuredWidth and getMeasuredHeight.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        measureChild(surfaceView);
        measureChild(videoBackground);
        measureChild(avatar);
        measureChild(nameLabel);
        measureChild(micIcon);
        setMeasuredDimension(getMeasuredWidth(), getMeasuredHeight());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Each corner becomes a closed wedge running from the corner point along a quarter arc.
        // For top-right with width 200, border 0 and radius 18, the arc runs from (182, 0) to
        // (200, 18), and closing back to (200, 0) encloses the area outside the curve.
        path.reset();
        path.moveTo(border, border);
        path.lineTo(border, border + radius);
        // The arc starts at (border, border + radius), the point just reached, so no extra line is
        // added before it.
        path.arcTo(new RectF(border, border, border + radius * 2, border + radius * 2), 180, 90);
        path.lineTo(border + radius, border);
        path.close();
        path.moveTo(getWidth() - border, border);
        path.arcTo(new RectF(getWidth() - border - radius * 2, border, getWidth() - border, border + radius * 2), 270, 90);
        path.close();

        path.moveTo(border, getHeight() - border);
        path.arcTo(new RectF(border, getHeight() - border - radius * 2, border + radius * 2, getHeight() - border), 90, 90);
        path.close();
        path.moveTo(getWidth() - border, getHeight() - border);
        path.arcTo(new RectF(getWidth() - radius * 2 - border, getHeight() - radius * 2 - border, getWidth() - border, getHeight() - border), 0, 90);
        path.close();
    }

    @Override
    protected void setBorder(int border) {
        this.border = border;
        setPadding(border, border, border, border);
        requestLayout();
    }

    @Override
    public void setRadius(int radius) {
        // Stored for the next path rebuild in onSizeChanged.
        this.radius = radius;
        requestLayout();
    }

    @Override
    public void setStudentInfo(String name, String avatar, boolean self) {
        // The parameter named avatar is the image source, so the field has to be reached as
        // this.avatar; failures and loading show the default face.
        ImageLoader.with(getContext())
                .defaultImage(R.drawable.picture_defaultface, false)
                .border(2, getResources().getColor(R.color.cl_ffffffff))
                .errorImage(R.drawable.picture_defaultface)
                .placeholder(R.drawable.picture_defaultface)
                .cacheMode(0)
                .load(avatar)
                .into(this.avatar);

        // Your own tile gets its own gradient and a fixed label instead of the given name.
        if (self) {
            nameLabel.setBackground(AppRes.getDrawable(R.drawable.shape_lineargradient_800082fe_000082fe));
            nameLabel.setTextColor(AppRes.getColor(R.color.cl_ffffff));
            nameLabel.setText("我");
        } else {
            nameLabel.setBackground(AppRes.getDrawable(R.drawable.shape_lineargradient_80000000_00000000));
            nameLabel.setTextColor(AppRes.getColor(R.color.cl_ffffff));
            // A null or empty name becomes empty text.
            nameLabel.setText(TextUtils.isEmpty(name) ? "" : name);
        }
    }

    @Override
    public void setVideoAvailable(boolean available) {
        // The surface gets the flag and the avatar and background get its negation, so exactly one
        // of video or placeholder shows.
        ViewUtils.setVisibility(surfaceView, available);
        ViewUtils.setVisibility(this.avatar, !available);
        ViewUtils.setVisibility(videoBackground, !available);
    }
}
