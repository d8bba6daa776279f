/*
 * Tile for one student's camera. It inflates a layout holding an avatar, a name strip and a
 * MultiLiveContainer, binds its child views through ButterKnife, and passes video surfaces, stream
 * toggles and a stats manager on to the container. Callers store the student with
 * setRtmStudentInfo and then call updateStudentInfo to draw the avatar and name. Size is driven by
 * baseWidth: setBaseWidth stores it and sizes the root, later mode changes resize it, and height
 * is always three quarters of width.
 */
package com.lorrorex.courser.threescreen.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.rtm.RtmStudentInfo;
import com.lorrorex.courser.threescreen.rtc.RtcStatsManager;

public class SmallStudentCameraView extends RelativeLayout{


    private View rootView;
    private Context context;

    /**
     * Width for the full-size tile; it is 0 until setBaseWidth runs, and while it is not positive
     * the resize methods leave the layout untouched.
     */
    int baseWidth;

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

    /**
     * Set together with userId by setRtmStudentInfo; nothing is drawn from them until
     * updateStudentInfo runs.
     */
    public RtmStudentInfo studentInfo = null;
    public String userId;

    public SmallStudentCameraView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public SmallStudentCameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public SmallStudentCameraView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    private void initView(){
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        rootView = layoutInflater.inflate(R.layout.view_sutdent_camera, this, true);

        // inflate with attachToRoot true returns this view, so the binding targets and searches
        // this view; the annotated fields are null until this line runs.
        ButterKnife.bind(rootView);
    }


    /**
     * On API 17 and up, getRealSize gives the full display including system bars; older versions
     * fall back to getSize, which can be smaller because it leaves out system decor areas.
     */
    public static Point getScreenSize(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Point size = new Point();
        if (Build.VERSION.SDK_INT >= 17)
            wm.getDefaultDisplay().getRealSize(size);
        else{
            wm.getDefaultDisplay().getSize(size);
        }
        return size;
    }

    public void setRtmStudentInfo(RtmStudentInfo studentInfo, String userId){
        this.studentInfo = studentInfo;
        this.userId = userId;
    }

    /**
     * 刷新学生头像和名称
     */
    public void updateStudentInfo(){


        // With a student, loads its avatar as a circle with a white border of width 2, showing the
        // default face as placeholder and on error.
        if(studentInfo != null){
            image.loader.core.ImageLoader.with(context).placeholder(R.drawable.picture_defaultface,false)
                    .border(2,getResources().getColor(R.color.cl_ffffffff))
                    .placeholder(R.drawable.picture_defaultface)
                    .error(R.drawable.picture_defaultface)
                    .circleCrop(0)
                    .load(studentInfo.avatar)
                    .into(imgStudentHead);
            // Prefixing with "" turns a null userId into the text "null" instead of throwing; when
            // the ids match, the tile is the current user's and no name is shown.
            if (("" + userId).equals(studentInfo.le_id)){
                llStudentName.setBackgroundResource(R.color.cl_80000000);
                tvStudentName.setTextColor(Color.WHITE);
                tvStudentName.setText("");
            }else{
                //  设置非当前用户名称背景色,字体颜色
                llStudentName.setBackgroundResource(R.color.cl_80000000);
                tvStudentName.setTextColor(Color.WHITE);

                // An empty or null name shows nothing, and getName is not called.
                if(TextUtils.isEmpty(studentInfo.name)){
                    tvStudentName.setText("");
                }else{
                    tvStudentName.setText(studentInfo.getName());
                }
            }
        }else{
            // Without a student, the same styled request runs with a null source, and the name is
            // cleared.
            image.loader.core.ImageLoader.with(context).placeholder(R.drawable.picture_defaultface,false)
                    .border(2,getResources().getColor(R.color.cl_ffffffff))
                    .placeholder(R.drawable.picture_defaultface)
                    .error(R.drawable.picture_defaultface)
                    .circleCrop(0)
                    .load((String)null)
                    .into(imgStudentHead);
            tvStudentName.setText("");
        }
    }

    /**
     * Public entry that forwards to the container, which the binding sets during construction.
     */
    public void attachStatsManager(RtcStatsManager statsManager){
        setStatsManager(statsManager);
    }

    /**
     * 设置统计管理
     * @param statsManager
     */
    private void setStatsManager(RtcStatsManager statsManager){
        studentScreenContent.setStatsManager(statsManager);
    }

    /**
     * 添加视频播放的view
     * @param uid  uid
     * @param server_view server view
     * @param local
     */
    public void renderStream(int uid, SurfaceView server_view, boolean local) {
        // uid keys the stream in the container, and setStreamEnabled later uses the same uid to
        // toggle it.
        studentScreenContent.addStreamView(uid, server_view, local);
    }

    public void setStreamEnabled(int uid, boolean enabled) {
        studentScreenContent.setStreamEnabled(uid, enabled);
    }

    /**
     * mode为1时使用基准宽度，否则为一半，高度按4:3
     */
    public void resizeToMode(final int mode){
        // Here mode 1 gives full width, while setBaseWidth and resizeForMode give full width for
        // mode 0; other values give half. Example: baseWidth 1000 and mode 2 give width 500 and
        // height 500 / 4 * 3 = 375.
        if (baseWidth > 0) {
            RelativeLayout.LayoutParams localLayoutParams = (RelativeLayout.LayoutParams) rlStudentRoot.getLayoutParams();
            if (mode == 1) {
                localLayoutParams.width = baseWidth;
            } else {
                localLayoutParams.width = baseWidth / 2;
            }
            // Integer division happens before the multiply, so width 501 gives 125 * 3 = 375
            // rather than 375.75.
            localLayoutParams.height = localLayoutParams.width / 4 * 3;
            invalidate();
        }

        // The container is refreshed even when baseWidth is 0 and no resize happened.
        studentScreenContent.refreshLayout();
    }

    /**
     * 设置学生头像区域的可见性
     * @param visibility
     */
    public void setLlStudentHeadVisibility(int visibility){
        llStudentHead.setVisibility(visibility);
    }

    /**
     * Stores the width for later mode changes and then sizes at once: mode 0 gives full width, any
     * other mode half. Example: 800 with mode 1 gives width 400 and height 300. A zero or negative
     * width is still stored, but the layout is left as it is.
     */
    public void setBaseWidth(int baseWidth, final int mode){
        this.baseWidth = baseWidth;

        if (baseWidth > 0) {
            RelativeLayout.LayoutParams localLayoutParams = (RelativeLayout.LayoutParams) rlStudentRoot.getLayoutParams();
            if(mode == 0){
                localLayoutParams.width = baseWidth;
            }else{
                localLayoutParams.width = baseWidth/2;
            }

            localLayoutParams.height = localLayoutParams.width / 4 * 3;
            invalidate();
        }
    }

    /**
     * Same sizing as setBaseWidth using the stored width, without changing it and without
     * refreshing the container.
     */
    public void resizeForMode(final int mode) {

        if (baseWidth > 0) {
            RelativeLayout.LayoutParams localLayoutParams = (RelativeLayout.LayoutParams) rlStudentRoot.getLayoutParams();
            if(mode == 0){
                localLayoutParams.width = baseWidth;
            }else{
                localLayoutParams.width = baseWidth/2;
            }

            localLayoutParams.height = localLayoutParams.width / 4 * 3;
            invalidate();
        }
    }
}
