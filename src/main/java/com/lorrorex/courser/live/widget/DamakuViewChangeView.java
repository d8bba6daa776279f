/*
 * Shows three danmu display choices (top, left, close) and keeps one row highlighted through the
 * selected state of its icon and label. Inflating the layout into this view and binding with
 * ButterKnife fills the view fields and routes the three button clicks to onViewClicked. A click
 * notifies the registered DanMuTypeClickListener, moves the highlight and posts a
 * ShowDanMuIconEvent on the default EventBus, in that order.
 */
package com.lorrorex.courser.live.widget;

import android.content.Context;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorrorex.courser.R;
import com.lorrorex.courser.eventbus.player.ShowDanMuIconEvent;
import com.lorrorex.courser.threescreen.listener.DanMuTypeClickListener;

import org.greenrobot.eventbus.EventBus;

public class DamakuViewChangeView extends ConstraintLayout {
    /**
     * Kept from the constructor so initView can get a LayoutInflater.
     */
    private Context context;

    public DamakuViewChangeView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public DamakuViewChangeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public DamakuViewChangeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    @BindView(R.id.btn_top_danmu)
    LinearLayout btnTopDanmu;

    @BindView(R.id.btn_left_danmu)
    LinearLayout btnLeftDanmu;

    @BindView(R.id.btn_close_danmu)
    LinearLayout btnCloseDanmu;

    @BindView(R.id.iv_top_danmu)
    ImageView ivTopDanmu;

    @BindView(R.id.tv_top_danmu)
    TextView tvTopDanmu;

    @BindView(R.id.iv_left_danmu)
    ImageView ivLeftDanmu;

    @BindView(R.id.tv_left_danmu)
    TextView tvLeftDanmu;

    @BindView(R.id.iv_close_danmu)
    ImageView ivCloseDanmu;

    @BindView(R.id.tv_close_danmu)
    TextView tvCloseDanmu;

    private DanMuTypeClickListener danMuTypeClickListener;

    /**
     * With attachToRoot true, inflate returns this view itself, so ButterKnife binds this view's
     * fields with the view as source. The fields stay null until this runs. Top starts
     * highlighted, and neither the listener nor EventBus is told.
     */
    private void initView() {
        ButterKnife.bind(LayoutInflater.from(context).inflate(R.layout.damakuview_change_view, this, true));
        ivTopDanmu.setSelected(true);
        tvTopDanmu.setSelected(true);
    }

    @OnClick({R.id.btn_top_danmu, R.id.btn_left_danmu, R.id.btn_close_danmu})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.btn_top_danmu:
                if (danMuTypeClickListener != null) {
                    danMuTypeClickListener.onTopDanmuSelected();
                    selectTopDanmu();

                    EventBus.getDefault().post(ShowDanMuIconEvent.build("ShowDanMuIconEvent", ShowDanMuIconEvent.DanmuType.TOP));
                }
                break;

            case R.id.btn_left_danmu:
                if (danMuTypeClickListener != null) {
                    danMuTypeClickListener.onLeftDanmuSelected();
                    selectLeftDanmu();

                    EventBus.getDefault().post(ShowDanMuIconEvent.build("ShowDanMuIconEvent", ShowDanMuIconEvent.DanmuType.LEFT));
                }
                break;

            case R.id.btn_close_danmu:
                if (danMuTypeClickListener != null) {
                    danMuTypeClickListener.onCloseDanmuSelected();
                    selectCloseDanmu();

                    EventBus.getDefault().post(ShowDanMuIconEvent.build("ShowDanMuIconEvent", ShowDanMuIconEvent.DanmuType.CLOSE));
                }
                break;
        }
    }

    /**
     * Each select method marks the icon and text of one row selected and clears the other two.
     * Outside code can call them to mirror a state without firing the listener or an event. They
     * need the bound views, so they must not run after unbind.
     */
    public void selectTopDanmu() {
        ivTopDanmu.setSelected(true);
        tvTopDanmu.setSelected(true);

        ivLeftDanmu.setSelected(false);
        tvLeftDanmu.setSelected(false);

        ivCloseDanmu.setSelected(false);
        tvCloseDanmu.setSelected(false);
    }

    public void selectLeftDanmu() {
        ivTopDanmu.setSelected(false);
        tvTopDanmu.setSelected(false);

        ivLeftDanmu.setSelected(true);
        tvLeftDanmu.setSelected(true);

        ivCloseDanmu.setSelected(false);
        tvCloseDanmu.setSelected(false);
    }

    public void selectCloseDanmu() {
        ivTopDanmu.setSelected(false);
        tvTopDanmu.setSelected(false);

        ivLeftDanmu.setSelected(false);
        tvLeftDanmu.setSelected(false);

        ivCloseDanmu.setSelected(true);
        tvCloseDanmu.setSelected(true);
    }

    /**
     * Replaces any earlier listener; null turns off click handling.
     */
    public void setDanMuTypeClickListener(DanMuTypeClickListener danMuTypeClickListener) {
        this.danMuTypeClickListener = danMuTypeClickListener;
    }
}
