/*
 * Shows one student's video tile, with an avatar, a name strip and a container of live video
 * surfaces, and masks the tile's four corners with white wedges so it looks rounded. The layout is
 * inflated into this view and its child fields are bound in the constructor path. After that,
 * stream calls go straight to the video container. The caller supplies the student record and the
 * local user id through setRtmStudentInfo before calling updateUserInfo or isSelf. onSizeChanged
 * rebuilds the corner path for the new size, and dispatchDraw paints it over the children.
 */
package com.lorrorex.courser.threescreen.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.RectF;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorrorex.base.util.AppRes;
import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.rtm.RtmStudentInfo;
import com.lorrorex.courser.threescreen.rtc.RtcStatsManager;

import image.loader.core.ImageLoader;

public class StudentCameraView extends RelativeLayout {
    @BindView(R.id.rlStudentRoot)
    RelativeLayout rlStudentRoot;
    @BindView(R.id.llStudentHead)
    LinearLayout llStudentHead;
    @BindView(R.id.imgStudentHead)
    SimpleDraweeView imgStudentHead;
    @BindView(R.id.studentScreenContent)
    MultiLiveContainer studentScreenContent;
    @BindView(R.id.llStudentName)
    RelativeLayout llStudentName;
    @BindView(R.id.tvStudentName)
    TextView tvStudentName;

    private Context context;
    private View rootView;
    public RtmStudentInfo studentInfo = null;
    public String userId;

    /**
     * Filled white over the children; rebuilt on every size change so it matches the current width
     * and height.
     */
    private final Path cornerPath = new Path();
    private final Paint cornerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Converted once at construction; at density 2.0 this is 12 px, so each corner arc fits in a
     * 24 x 24 px square.
     */
    private final int cornerRadius = dpToPx(6f);
    /**
     * Height kept free in the parent column by setSizeByParentHeight, beside the margins between
     * tiles.
     */
    private final int reservedHeight = dpToPx(14f);
    private final int itemMargin = dpToPx(5f);
    private final int itemPadding = dpToPx(5f);


    /**
     * Uses the system display metrics rather than this view's context, and the int cast truncates:
     * 5 dp at density 2.75 gives 13.75, stored as 13.
     */
    private int dpToPx(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().getDisplayMetrics());
    }

    /**
     * On API 17 and above getRealSize reports the full display, including system bars; older
     * devices fall back to getSize, which leaves out decor areas.
     */
    public static Point getScreenSize(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Point point = new Point();
        if (Build.VERSION.SDK_INT >= 17) {
            wm.getDefaultDisplay().getRealSize(point);
        } else {
            wm.getDefaultDisplay().getSize(point);
        }
        return point;
    }

    public StudentCameraView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public StudentCameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public StudentCameraView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    private void initView() {
        // With attachToRoot true, inflate returns this view itself, so binding rootView fills this
        // class's @BindView fields through StudentCameraView_ViewBinding.
        rootView = LayoutInflater.from(context).inflate(R.layout.view_sutdent_camera, this, true);
        ButterKnife.bind(rootView);
    }

    public void setStatsManager(RtcStatsManager statsManager) {
        studentScreenContent.setStatsManager(statsManager);
    }

    public void addSurfaceView(int uid, SurfaceView surfaceView, boolean local) {
        studentScreenContent.addSurfaceView(uid, surfaceView, local);
    }

    public void releaseStreams() {
        // The container field becomes null after the binding's unbind, so release, pause and
        // remove are guarded and do nothing on an unbound view.
        if (studentScreenContent != null) {
            studentScreenContent.releaseStreams();
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Children draw first, so the white corner wedges end up on top of the video surfaces.
        super.dispatchDraw(canvas);
        cornerPaint.setColor(Color.WHITE);
        canvas.drawPath(cornerPath, cornerPaint);
    }

    public boolean isSelf() {
        // studentInfo must have been set to non-null through setRtmStudentInfo, or this line
        // throws. A null userId becomes the text "null" and only matches an id with that exact
        // text.
        return (userId + "").equals(studentInfo.le_id);
    }


    public void updateStreamState(int video_user_id, boolean hasVideo) {
        studentScreenContent.updateStreamState(video_user_id, hasVideo);
    }

    public String getName() {
        return tvStudentName.getText().toString();
    }

    public void pauseStreams() {
        if (studentScreenContent != null) {
            studentScreenContent.pauseStreams();
        }
    }

    /** Removes the video of uid from the tile. */
    public void removeVideo(int uid, boolean local) {
        if (studentScreenContent != null) {
            studentScreenContent.removeVideo(uid, local);
        }
    }

    /** Hides the tile's videos while the camera list is folded away. */
    public void collapse() {
        // Collapsing only pauses the streams; expand turns them back on one uid at a time.
        pauseStreams();
    }

    /** Shows the tile's videos again after collapse. */
    public void expand() {
        if (studentScreenContent != null) {
            // Walks every uid the container currently tracks, so a stream added while the list was
            // folded is enabled here as well.
            for (int uid : studentScreenContent.getmUidList()) {
                studentScreenContent.setStreamEnabled(uid, true);
            }
        }
    }

    /** The same as updateUserInfo. */
    public void refreshInfo() {
        updateUserInfo();
    }

    public void updateUserInfo() {
        // Both branches load the avatar with the same default, placeholder and failure image. With
        // no student, a null load leaves the default face showing and the name is cleared.
        if (studentInfo != null) {
            ImageLoader.with(context)
                    .defaultImage(R.drawable.picture_defaultface, false)
                    .border(2, getResources().getColor(R.color.cl_ffffffff))
                    .placeholder(R.drawable.picture_defaultface)
                    .failureImage(R.drawable.picture_defaultface)
                    .fadeDuration(0)
                    .load(studentInfo.avatar)
                    .into(imgStudentHead);
            // Same test as isSelf. The local user's tile gets its own background drawable and a
            // fixed self label in place of the student's name.
            if ((userId + "").equals(studentInfo.le_id)) {
                llStudentName.setBackground(AppRes.getDrawable(R.drawable.shape_lineargradient_800082fe_000082fe));
                tvStudentName.setTextColor(AppRes.getColor(R.color.cl_ffffff));
                tvStudentName.setText("我");
            } else {
                llStudentName.setBackground(AppRes.getDrawable(R.drawable.shape_lineargradient_80000000_00000000));
                tvStudentName.setTextColor(AppRes.getColor(R.color.cl_ffffff));
                // Emptiness is tested on the name field, but the text shown comes from getName().
                if (TextUtils.isEmpty(studentInfo.name)) {
                    tvStudentName.setText("");
                } else {
                    tvStudentName.setText(studentInfo.getName());
                }
            }
        } else {
            ImageLoader.with(context)
                    .defaultImage(R.drawable.picture_defaultface, false)
                    .border(2, getResources().getColor(R.color.cl_ffffffff))
                    .placeholder(R.drawable.picture_defaultface)
                    .failureImage(R.drawable.picture_defaultface)
                    .fadeDuration(0)
                    .load(null)
                    .into(imgStudentHead);
            tvStudentName.setText("");
        }
    }

    public void setRtcStatsManager(RtcStatsManager statsManager) {
        setStatsManager(statsManager);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // After reset the path starts at (0,0), so the first wedge needs no moveTo. Each wedge
        // runs from the corner point along an edge, around a quarter arc and back; close fills the
        // area outside the arc.
        cornerPath.reset();

        // Left top corner
        cornerPath.lineTo(0, cornerRadius);
        cornerPath.arcTo(new RectF(0, 0, cornerRadius * 2, cornerRadius * 2), 180, 90, false);
        cornerPath.lineTo(cornerRadius, 0);
        cornerPath.close();

        // Right top corner
        cornerPath.moveTo(getWidth(), 0);
        // With forceMoveTo false, arcTo first draws a straight line from the corner to the arc's
        // start at 270 degrees (top edge, x = width minus radius). The arc then sweeps down to the
        // right edge.
        cornerPath.arcTo(new RectF(getWidth() - cornerRadius * 2, 0, getWidth(), cornerRadius * 2), 270, 90, false);
        cornerPath.close();

        // Left bottom corner
        cornerPath.moveTo(0, getHeight());
        cornerPath.arcTo(new RectF(0, getHeight() - cornerRadius * 2, cornerRadius * 2, getHeight()), 90, 90, false);
        cornerPath.close();

        // Right bottom corner
        cornerPath.moveTo(getWidth(), getHeight());
        cornerPath.arcTo(new RectF(getWidth() - cornerRadius * 2, getHeight() - cornerRadius * 2, getWidth(), getHeight()), 0, 90, false);
        cornerPath.close();
    }

    public void setLlStudentHeadVisibility(int visibility) {
        llStudentHead.setVisibility(visibility);
    }


    public void setRtmStudentInfo(RtmStudentInfo student_info, String userId) {
        this.studentInfo = student_info;
        this.userId = userId;
    }

    public void setSizeByParentHeight(int height) {
        if (height > 0) {
            // Builds LinearLayout params, so the parent must be a LinearLayout for these params to
            // take effect.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Fits four tiles and five margins into the parent height. With height 600 px,
            // reservedHeight 28 and itemMargin 10, this gives (600 - 28 - 50) / 4 = 130 px.
            layoutParams.height = (height - reservedHeight - 5 * itemMargin) / 4;
            // Keeps a 4:3 aspect ratio: a 130 px height gives 130 * 4 / 3 = 173 px width after
            // integer division.
            layoutParams.width = layoutParams.height * 4 / 3;
            layoutParams.bottomMargin = itemMargin;
            this.setLayoutParams(layoutParams);
        }
    }
}
