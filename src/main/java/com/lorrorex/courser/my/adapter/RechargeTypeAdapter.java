/*
 * Lists recharge amounts from config.rpbd.rcps as rows with a radio button that mirrors each
 * entry's checked flag. Tapping a row posts a ChooseRechargeTypeEvent with that row's price on the
 * default EventBus. It then leaves only that row checked and redraws.
 */
package com.lorrorex.courser.my.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.my.recharge.RechargeConfigData;
import com.lorrorex.courser.eventbus.my.ChooseRechargeTypeEvent;

import org.greenrobot.eventbus.EventBus;

public class RechargeTypeAdapter extends BaseAdapter {
    private Context context;
    private RechargeConfigData config = new RechargeConfigData();

    public RechargeTypeAdapter(Context context) {
        this.context = context;
    }

    /**
     * A null config is stored too, and the list is refreshed to show no rows, as getCount then
     * reports 0.
     */
    public void setConfig(RechargeConfigData config) {
        this.config = config;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        if (config != null && config.rpbd != null && config.rpbd.rcps != null) {
            return config.rpbd.rcps.size();
        } else {
            return 0;
        }
    }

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
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_recharge_type, null);
        }
        LinearLayout llRoot = convertView.findViewById(R.id.llRoot);
        TextView tvPrice = convertView.findViewById(R.id.tvPrice);
        RadioButton rbChoose = convertView.findViewById(R.id.rbChoose);
        //数据
        if (config != null && config.rpbd != null) {
            if (config.rpbd.rcps.get(position) != null) {
                // Each price is shown with the yuan character appended. The radio button only
                // reflects the checked flag and does not take taps itself.
                tvPrice.setText(config.rpbd.rcps.get(position).price + "元");
                if (config.rpbd.rcps.get(position).checked) {
                    rbChoose.setChecked(true);
                } else {
                    rbChoose.setChecked(config.rpbd.rcps.get(position).checked);
                }


            }
        }
        //事件
        rbChoose.setClickable(false);
        // Attached outside the null guard above, this listener reads config.rpbd when the row is
        // tapped, so it uses whatever setConfig stored last.
        llRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                config.rpbd.rcps.get(position).checked = true;
                // The event is built with this fixed "addRecharge" string and the tapped row's
                // price. It is posted before the other rows' flags are cleared.
                String price = "addRecharge";
                ChooseRechargeTypeEvent addRecharge = ChooseRechargeTypeEvent.build(price, config.rpbd.rcps.get(position).price);
                EventBus.getDefault().post(addRecharge);
                // Leaves exactly the tapped row checked. With three amounts, tapping row 0 gives
                // true, false, false.
                for (int i = 0; i < config.rpbd.rcps.size(); i++) {
                    if (i == position) {
                        config.rpbd.rcps.get(i).checked = true;
                    } else {
                        config.rpbd.rcps.get(i).checked = false;
                    }
                }
                notifyDataSetChanged();
            }
        });
        return convertView;
    }
}
