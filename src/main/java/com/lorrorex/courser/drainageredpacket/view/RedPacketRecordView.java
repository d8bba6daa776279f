/*
 * Shows the record of grabbed red packets. refresh shows the loading layout and asks the presenter
 * for the room's records, and the presenter answers through showRecords or onRecordsFailed. On
 * success the loading layout is hidden, and the content and close button appear with the current
 * user's avatar, the total amount and the list; the inherited countdown then starts. On failure
 * the controller is told there is no packet.
 */
package com.lorrorex.courser.drainageredpacket.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lorrorex.base.user.Session;
import com.lorrorex.base.util.ViewUtils;
import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.drainageredpacket.RedPacketBaseBean;
import com.lorrorex.courser.bean.drainageredpacket.RedPacketRecordBean;
import com.lorrorex.courser.drainageredpacket.StatusView;
import com.lorrorex.courser.drainageredpacket.adapter.RedPacketRecordAdapter;
import com.lorrorex.courser.drainageredpacket.e.RecordContract;
import com.lorrorex.courser.drainageredpacket.h.RecordPresenterImpl;
import com.lorrorex.courser.product.widget.saleview.PriceView;

/**
 * 红包记录视图
 */

public class RedPacketRecordView extends StatusView<RedPacketBaseBean> implements RecordContract.RecordView {

    /**
     * 记录内容容器，加载完成后显示
     */
    private RelativeLayout containerLayout;
    private RelativeLayout rootLayout;
    private LinearLayout loadingLayout;
    private ImageView headImage;
    private PriceView priceView;
    private RecyclerView recordList;
    private ImageView closeButton;

    private RedPacketRecordAdapter adapter;
    private RecordPresenterImpl presenter;

    @Override
    public void onRecordsFailed() {//没有红包被抢的界面
        ViewUtils.goneView(loadingLayout);
        if (controller != null) {
            controller.onNoPacket();
        }
    }

    @Override
    protected void onControllerSet() {
        super.onControllerSet();
        // closeButton is dereferenced here, so initViews must have run before the controller is
        // set.
        closeButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (controller != null) {
                    controller.onClose();
                }
            }
        });
    }

    @Override
    protected void initViews() {
        rootLayout = layout.findViewById(R.id.rl_landscape);
        headImage = layout.findViewById(R.id.iv_head_landscape);
        priceView = layout.findViewById(R.id.price_view_landscape);
        recordList = layout.findViewById(R.id.rv_record_landscape);
        closeButton = layout.findViewById(R.id.iv_close_landscape);
        containerLayout = layout.findViewById(R.id.rl_container_landscape);
        loadingLayout = layout.findViewById(R.id.layout_loading_landscape);
        // Loading and root are shown at once; the content container waits for showRecords.
        ViewUtils.visibleView(loadingLayout, rootLayout);

        adapter = new RedPacketRecordAdapter();
        recordList.setLayoutManager(new LinearLayoutManager(context));
        recordList.setAdapter(adapter);
        // The presenter is given this view, which implements the RecordView callbacks it answers
        // through.
        presenter = new RecordPresenterImpl(this);
    }

    public RedPacketRecordView(Context context) {
        super(context);
    }

    public RedPacketRecordView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RedPacketRecordView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void showRecords(RedPacketRecordBean.DataBean dataBean) {
        ViewUtils.goneView(loadingLayout);
        ViewUtils.visibleView(containerLayout, closeButton);
        // Placeholder and error both fall back to the same portrait drawable, and circleCrop makes
        // the avatar round.
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(R.drawable.productdetails_portrait)
                .error(R.drawable.productdetails_portrait).circleCrop();

        Glide.with(getContext())
                .load(Session.initInstance().getUserInfo().himg)
                .apply(requestOptions).into(headImage);//设置个人头像
        // Two decimals, so a total of 3.5 becomes "3.50"; the unit "元" is passed as the first
        // argument.
        priceView.setPrice("元",
                String.format("%.2f", dataBean.getTotalCashAmount()), false);
        if (adapter != null) {
            adapter.setItems(dataBean.getList());
        }
        // The countdown starts only after records arrive, so the failure path never starts it.
        startCountDown();
    }

    @Override
    public void refresh() {
        super.refresh();
        // data must already be bound, since its live room id is read next, and presenter comes
        // from initViews, which must run before refresh.
        ViewUtils.visibleView(loadingLayout);
        presenter.loadRecords(data.getLiveRoomId());
    }

    @Override
    protected View getLayout() {
        return View.inflate(context, R.layout.red_packet_record_view, this);
    }
}
