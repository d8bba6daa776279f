/*
 * Supplies the payment-channel rows of an Android list from a list of Pch entries. getView reuses
 * or inflates a row, draws the channel's label, icon and tip according to its typ code, and leaves
 * the row clickable only for channels that can be used. Clicking a row marks that channel as the
 * only checked one and redraws the list. Installation checks for the WEIXIN and QQ types go
 * through UMShareAPI, with the context cast to Activity. The checked flags live on the Pch
 * objects, so the caller reads the choice from its own list.
 */
package com.lorrorex.courser.pay.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.pay.order.create.Pch;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.List;

/**
 * @ClassName: PayChannelAdapter
 * @Description:支付渠道适配器
 */
public class PayChannelAdapter extends BaseAdapter {
    private List<Pch> channels=new ArrayList<>();
    private Context context;
    /**
     * Obtained once from the context in the constructor and reused for every installation check.
     */
    UMShareAPI shareApi;
    public PayChannelAdapter(Context context) {
        this.context = context;
        shareApi=UMShareAPI.get(context);
    }
    /**
     * Keeps the caller's list itself, not a copy. A null list gives a count of 0, and a refresh
     * is triggered in every case.
     */
    public void setChannels(List<Pch> data){
        channels=data;
        notifyDataSetChanged();
    }
    @Override
    public int getCount() {
        // A null list counts as 0 rows.
        return channels!=null?channels.size():0;
    }

    @Override
    public Object getItem(int i) {
        // Returns null for every position; rows read channels directly instead.
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        // A recycled row view is reused, but its child views are looked up again on each call.
        if(view==null){
            view=View.inflate(context, R.layout.item_pay_channel,null);
        }
        LinearLayout llRoot=((LinearLayout)view.findViewById(R.id.llRoot));
        ImageView icon=(ImageView)view.findViewById(R.id.imgIcon);
        TextView name=(TextView)view.findViewById(R.id.tvName);
        TextView desc=(TextView)view.findViewById(R.id.tvDesc);
        RadioButton rbChoose=(RadioButton)view.findViewById(R.id.rbChoose);
        // A null entry leaves the row as it was last drawn, so a recycled view keeps its old
        // content.
        if(channels!=null&&channels.get(position)!=null){
              // The radio only shows state; clicks are handled by the root row.
              rbChoose.setClickable(false);
             // Setting a click listener makes llRoot clickable, so the type branches below must
             // come after it to turn clickability off again for rows that cannot be chosen.
             llRoot.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The clicked channel is checked and all others cleared; clicking position
                        // 1 of three leaves false, true, false.
                        channels.get(position).checked=true;
                        for(int i=0;i<channels.size();i++){
                            if(i==position){
                                channels.get(i).checked=true;
                            }else {
                                channels.get(i).checked=false;
                            }
                        }
                        notifyDataSetChanged();
                    }
                });


            // WX_PAY and QQ_PAY rows use fixed labels and are greyed out and unclickable when the
            // matching app is not installed; ALI_PAY, PARENT_PAY and JD_PAY rows are always
            // clickable, with ALI_PAY and JD_PAY taking showName as the label.
            if("WX_PAY".equals(channels.get(position).typ)){
                name.setText("微信");
                icon.setImageResource(R.drawable.pay_weixin_icon);
                if(!shareApi.isInstall((Activity) context, SHARE_MEDIA.WEIXIN)) {
                    llRoot.setClickable(false);
                    llRoot.setBackgroundResource(R.color.cl_fff9f9f9);
                }else {
                    llRoot.setClickable(true);
                    llRoot.setBackgroundResource(R.color.cl_ffffffff);
                }

            }else  if("ALI_PAY".equals(channels.get(position).typ)){
                name.setText(""+channels.get(position).showName);
                icon.setImageResource(R.drawable.pay_zhifubao_icon);
                llRoot.setClickable(true);
                llRoot.setBackgroundResource(R.color.cl_ffffffff);
            } else  if("QQ_PAY".equals(channels.get(position).typ)){
                name.setText("QQ钱包");
                icon.setImageResource(R.drawable.pay_qq_icon);
                if(!shareApi.isInstall((Activity) context, SHARE_MEDIA.QQ)) {
                    llRoot.setClickable(false);
                    llRoot.setBackgroundResource(R.color.cl_fff9f9f9);
                }else {
                    llRoot.setClickable(true);
                    llRoot.setBackgroundResource(R.color.cl_ffffffff);
                }
            } else  if("PARENT_PAY".equals(channels.get(position).typ)){
                name.setText("家长代付");
                icon.setImageResource(R.drawable.pay_daifu_icon);
                llRoot.setClickable(true);
                llRoot.setBackgroundResource(R.color.cl_ffffffff);
            } else  if("JD_PAY".equals(channels.get(position).typ)){
                name.setText(""+channels.get(position).showName);
                icon.setImageResource(R.drawable.pay_jingdong_icon);
                llRoot.setClickable(true);
                llRoot.setBackgroundResource(R.color.cl_ffffffff);
            }else {
                // Unknown typ codes show showName without an icon and cannot be chosen.
                name.setText(""+channels.get(position).showName);
                icon.setImageDrawable(null);
                llRoot.setClickable(false);
                llRoot.setBackgroundResource(R.color.cl_fff9f9f9);
            }
            desc.setText(""+channels.get(position).tip);
            // The radio reflects the checked flag left by the last click or set in the caller's
            // data.
            rbChoose.setChecked(channels.get(position).checked);
        }
        return view;
    }
}
