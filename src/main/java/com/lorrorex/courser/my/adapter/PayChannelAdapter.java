/*
 * Lists the payment channels from a recharge config as rows with a radio button. The rows share
 * one checked flag per channel in config.rpbd.pychs, and that flag is the only selection state.
 * Tapping an enabled row sets that channel's flag, clears all the others and redraws. For each
 * row, the channel key picks the icon and whether the row is enabled. Two keys are enabled only
 * when the matching app, checked through UMShareAPI, is installed.
 */
package com.lorrorex.courser.my.adapter;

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
import com.lorrorex.courser.bean.my.recharge.RechargeConfigData;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class PayChannelAdapter extends BaseAdapter {
    private Context context;
    UMShareAPI shareApi;

    private RechargeConfigData config = new RechargeConfigData();

    public PayChannelAdapter(Context context) {
        this.context = context;
        this.shareApi = UMShareAPI.get(context);
    }

    /**
     * A null config is stored but no refresh follows, so rows already drawn stay until the list
     * redraws for another reason.
     */
    public void setConfig(RechargeConfigData config) {
        this.config = config;
        if (config != null) {
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        // Both rpbd and pychs must be non-null for any row to exist. Otherwise the list shows
        // nothing.
        if (config != null && config.rpbd != null && config.rpbd.pychs != null) {
            return config.rpbd.pychs.size();
        } else {
            return 0;
        }
    }


    /**
     * getItem returns null and getItemId returns 0 for every row. Callers read the chosen channel
     * from the checked flags in config instead.
     */
    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Inflates only when no recycled view is passed in. The child lookups below still run on
        // every call.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_pay_channel, null);
        }
        LinearLayout llRoot = (LinearLayout) convertView.findViewById(R.id.llRoot);
        ImageView imgIcon = (ImageView) convertView.findViewById(R.id.imgIcon);
        TextView tvName = (TextView) convertView.findViewById(R.id.tvName);
        TextView tvDesc = (TextView) convertView.findViewById(R.id.tvDesc);
        RadioButton rbChoose = (RadioButton) convertView.findViewById(R.id.rbChoose);
        //数据
        if (config != null && config.rpbd != null) {
            if (config.rpbd.pychs.get(position) != null) {
            /*设置支付的未点击状态*/

                rbChoose.setClickable(false);
                //事件
                llRoot.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        config.rpbd.pychs.get(position).checked = true;
                        for (int i = 0; i < config.rpbd.pychs.size(); i++) {
                            if (i == position) {
                                config.rpbd.pychs.get(i).checked = true;
                            } else {
                                config.rpbd.pychs.get(i).checked = false;
                            }
                        }

                        notifyDataSetChanged();
                    }
                });
                // setOnClickListener just above makes llRoot clickable, so every branch below sets
                // clickability afterwards. A disabled row keeps its listener but stops taking taps
                // and gets the light background.
                if ("WX_PAY".equals(config.rpbd.pychs.get(position).key)) {
                    imgIcon.setImageResource(R.drawable.pay_weixin_icon);
                    // The cast requires the adapter to have been built with an Activity. Any other
                    // Context throws ClassCastException here.
                    if (shareApi.isInstall((Activity) context, SHARE_MEDIA.WEIXIN) == false) {
                        llRoot.setClickable(false);
                        llRoot.setBackgroundResource(R.color.cl_fff9f9f9);
                    } else {
                        llRoot.setClickable(true);
                        llRoot.setBackgroundResource(R.color.cl_ffffffff);
                    }
                } else if ("ALI_PAY".equals(config.rpbd.pychs.get(position).key)) {//zhifu-button
                    imgIcon.setImageResource(R.drawable.pay_zhifubao_icon);
                    llRoot.setClickable(true);
                    llRoot.setBackgroundResource(R.color.cl_ffffffff);
                } else if ("QQ_PAY".equals(config.rpbd.pychs.get(position).key)) {//QQ钱包
                    imgIcon.setImageResource(R.drawable.pay_qq_icon);
                    if (shareApi.isInstall((Activity) context, SHARE_MEDIA.QQ) == false) {
                        llRoot.setClickable(false);
                        llRoot.setBackgroundResource(R.color.cl_fff9f9f9);
                    } else {
                        llRoot.setClickable(true);
                        llRoot.setBackgroundResource(R.color.cl_ffffffff);
                    }
                } else if ("PARENT_PAY".equals(config.rpbd.pychs.get(position).key)) {//家长代付
                    imgIcon.setImageResource(R.drawable.pay_daifu_icon);
                    llRoot.setClickable(true);
                    llRoot.setBackgroundResource(R.color.cl_ffffffff);
                } else {//其他支付未知
                    imgIcon.setImageResource(R.drawable.pay_daifu_icon);
                    llRoot.setClickable(false);
                    llRoot.setBackgroundResource(R.color.cl_fff9f9f9);
                }

                // Appending an empty string turns a null name or note into the text "null" instead
                // of throwing.
                tvName.setText(config.rpbd.pychs.get(position).name + "");
                tvDesc.setText(config.rpbd.pychs.get(position).note + "");
                rbChoose.setChecked(config.rpbd.pychs.get(position).checked);
            }
        }


        return convertView;
    }
}
