/*
 * Shows a coupon picker for one product as a RecyclerView list whose row 0 is a "choose none"
 * header and whose other rows are coupons. setCoupons or appendCoupons load the coupons, the
 * already-chosen coupons and whether choosing is allowed; onBindViewHolder then draws each row and
 * wires its clicks. Choosing a coupon, or choosing none, rewrites the chooseState flags so at most
 * the clicked coupon stays marked. It then posts an OnChooseCouponEvent carrying productId on the
 * default EventBus and finishes the hosting screen, so the context passed in must be an Activity.
 * getDataPosition maps adapter rows back to list indices by skipping the header.
 */
package com.lorrorex.courser.pay.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorrorex.base.util.AppRes;
import com.lorrorex.base.util.DateTimeUtils;
import com.lorrorex.base.util.DisplayUtils;
import com.lorrorex.base.util.StringUtils;
import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.cartpay.ChoosedCouponsData;
import com.lorrorex.courser.bean.pay.ChooseCouponsListData;
import com.lorrorex.courser.eventbus.pay.OnChooseCouponEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * @ClassName: ChooseCouponsAdapter
 * @Description:优惠券适配器
 */
public class ChooseCouponsAdapter extends RecyclerView.Adapter<ChooseCouponsAdapter.ChooseCouponHolder> {

    /**
     * Backing list; setCoupons replaces its contents and appendCoupons adds to it, but the list
     * object itself is kept.
     */
    private List<ChooseCouponsListData.Cot> coupons = new ArrayList<ChooseCouponsListData.Cot>();
    private Context context;
    /**
     * Sent in every OnChooseCouponEvent, and compared with each chosen entry's pid to tell this
     * product's own pick from another product's.
     */
    public long productId;
    /**
     * Coupon number to pre-mark as chosen when coupons are loaded; null marks nothing.
     */
    public String selectedCouponNumber;
    public static final int TYPE_HEADER=0;
    public static final int TYPE_ITEM=1;
    /**
     * Entries whose coi matches a coupon but whose pid differs from productId make that coupon
     * show as used and unselectable.
     */
    ChoosedCouponsData choosedCoupons;// 已选优惠券
    /**
     * When false, every coupon row is drawn disabled with its radio hidden, and the header shows
     * the cannot-choose note.
     */
    public boolean canChoose;
    public String noChooseNote;// 不能选原因

    public ChooseCouponsAdapter(Context context, long productId, String selectedCouponNumber) {
        this.context = context;
        this.productId = productId;
        this.selectedCouponNumber = selectedCouponNumber;
    }

    /**
     * One extra row is always counted for the header, so 3 coupons give 4 rows and a null list
     * still gives 1.
     */
    @Override
    public int getItemCount() {
        if (coupons != null) {
            return coupons.size()+1;
        } else {
            return 1;
        }
    }

    @Override
    public void onBindViewHolder(final ChooseCouponHolder holder, int position) {
        int type =getItemViewType(position);
        if(type==TYPE_HEADER){
            // The "none" radio is checked only while no coupon has chooseState set.
            boolean isCheck=true;
            for(ChooseCouponsListData.Cot coupon:coupons){
                if(coupon.chooseState){
                    isCheck=false;
                    break;
                }
            }
            holder.noChooseRadio.setChecked(isCheck);
            holder.noChooseRadio.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                   // Clears every chosen flag and posts an event with a null coupon number and
                   // zero value, meaning no coupon, before closing the screen.
                   holder.noChooseRadio.setChecked(true);
                    for (int j = 0; j < coupons.size(); j++) {
                        coupons.get(j).chooseState = false;
                    }
                    EventBus.getDefault().post(OnChooseCouponEvent.build("OnChooseCouponEvent", productId, null, 0l,true,""));
                    notifyDataSetChanged();
                    ((Activity)context).finish();
                }
            });
            // The note text is replaced only when non-empty, so an empty note leaves the layout's
            // own text in place.
            if (!TextUtils.isEmpty(noChooseNote)) {
                holder.cannotBindNoteText.setText(noChooseNote);
            }
            if (canChoose) {
                holder.cannotBindNote.setVisibility(View.GONE);
            } else {
                holder.cannotBindNote.setVisibility(View.VISIBLE);
            }
            return;
        }
        // Example: with a header set, layout position 3 maps to coupons index 2.
        final int dataPosition=getDataPosition(holder);
        final ChooseCouponsListData.Cot coupon = coupons.get(dataPosition);
        holder.chooseRadio.setChecked(coupon.chooseState);
        // 优惠券金额
        if (coupon.showFaceValue) {
            // Unit 0 is pixels; actTextSize is the layout's own pixel size saved in the holder,
            // restoring it after a recycled row used the 18dp name style.
            holder.actText.setTextSize(0, holder.actTextSize);
            // couponFaceValue is in fen and shown as yuan; the span covers only index 0 to 1, the
            // "¥" sign, giving it the x38 dimension size.
            SpannableString priceSS= new SpannableString("¥" + StringUtils.convertFen2YuanString(coupon.couponFaceValue));
            priceSS.setSpan(new AbsoluteSizeSpan((int) AppRes.getDimension(R.dimen.x38)), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.actText.setText(priceSS);
            holder.titleDescText.setText("" + coupon.couponName);
        } else {
            // Without a face value the coupon name takes the large text slot at 18dp converted to
            // pixels, and the subtitle is cleared so a recycled row's text does not remain.
            holder.actText.setTextSize(0, DisplayUtils.dip2px(context, 18));
            holder.actText.setText("" + coupon.couponName);
            holder.titleDescText.setText("");
        }
        // The validity line is built from the enable and disable times, each formatted as
        // year-month-day.
        holder.timeText.setText("限" + DateTimeUtils.getTimeStrYMD(coupon.couponEnableTime) + "至" + DateTimeUtils.getTimeStrYMD(coupon.couponDisableTime) + "使用");
        holder.descText.setText(coupon.couponInstruction + "\n");
        // The listener is removed before setChecked because a recycled holder still carries the
        // listener of the coupon it showed before, which would otherwise write itemIsOpen into
        // that other coupon.
        holder.showSwitch.setOnCheckedChangeListener(null);
        holder.showSwitch.setChecked(coupon.itemIsOpen);
        // Expanded descriptions allow up to 10 lines and collapsed ones 1; the state is kept on
        // the coupon so it survives recycling.
        holder.descText.setMaxLines(coupon.itemIsOpen ? 10 : 1);

        holder.showSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                coupon.itemIsOpen = b;
                if (b) {
                    holder.descText.setMaxLines(10);
                } else {
                    holder.descText.setMaxLines(1);
                }
                holder.descText.postInvalidate();
            }
        });

        // 已使用券
        boolean isUsed = false;
        // A coupon counts as used when another product already holds it: with productId 7, a
        // chosen entry with coi "A" and pid 9 marks coupon "A" used here, while one with pid 7
        // does not, since that is this product's own pick.
        if (coupon != null && choosedCoupons != null && choosedCoupons.list != null && choosedCoupons.list.size() > 0) {
            for (int i = 0; i < choosedCoupons.list.size(); i++) {
                String coi = choosedCoupons.list.get(i).coi;
                if (coi != null && coi.equals(coupon.couponNumber) && choosedCoupons.list.get(i).pid != productId) {
                    isUsed = true;
                    break;
                }
            }
        }
        // Visibility and enabled state are set explicitly because a recycled holder may have been
        // disabled or hidden by the other branch.
        if (!isUsed && canChoose) {
            holder.background.setBackgroundResource(R.drawable.coupon_img_normal);
            holder.descText.setTextColor(Color.GRAY);
            holder.timeText.setTextColor(Color.GRAY);
            holder.titleDescText.setTextColor(Color.GRAY);

            holder.chooseRadio.setVisibility(View.VISIBLE);
            holder.chooseRadio.setEnabled(true);
            holder.chooseRadio.setClickable(true);
            holder.chooseRadio.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Marks only the clicked coupon as chosen and posts one event with its number,
                    // face value, showFaceValue flag and name; dataPosition is the index captured
                    // at bind time.
                    for (int j = 0; j < coupons.size(); j++) {
                        if (j == dataPosition) {
                            coupons.get(j).chooseState = true;
                            EventBus.getDefault().post(OnChooseCouponEvent.build("OnChooseCouponEvent", productId, coupons.get(j).couponNumber,coupons.get(j).couponFaceValue,coupons.get(j).showFaceValue,coupons.get(j).couponName));
                        } else {
                            coupons.get(j).chooseState = false;
                        }
                    }
                    notifyDataSetChanged();
                    ((Activity)context).finish();
                }
            });
        } else {
            // Disabled rows are drawn unchecked even when chooseState is set.
            holder.chooseRadio.setChecked(false);
            holder.background.setBackgroundResource(R.drawable.coupon_img_disable);
            holder.descText.setTextColor(0xff666666);
            holder.timeText.setTextColor(0xff666666);
            holder.titleDescText.setTextColor(0xff666666);

            holder.chooseRadio.setClickable(false);
            holder.chooseRadio.setEnabled(false);
            holder.chooseRadio.setOnClickListener(null);
            // A coupon blocked only because another product uses it keeps its radio visible but
            // disabled; the radio is hidden only when choosing is off overall.
            if (!canChoose) {
                holder.chooseRadio.setVisibility(View.INVISIBLE);
            }
        }
    }



    @Override
    public ChooseCouponHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The header holder wraps the view given to setHeaderView; every other row inflates the
        // coupon item layout.
        if(headerView!=null&&viewType==TYPE_HEADER){
            return new ChooseCouponHolder(headerView);
        }else {
            return new ChooseCouponHolder(LayoutInflater.from(context).inflate(R.layout.view_pay_choosecouponslist_item, null));
        }
    }

    /**
     * Replaces all coupons and the chosen-coupons data, then marks the first coupon whose number
     * equals selectedCouponNumber. canChoose and noChooseNote are updated even when datas is null,
     * but no refresh is requested then.
     */
    public void setCoupons(List<ChooseCouponsListData.Cot> datas, ChoosedCouponsData choosed, boolean canChoose, String noChooseNote) {
        this.canChoose = canChoose;
        this.noChooseNote = noChooseNote;
        if (datas != null) {
            this.choosedCoupons = choosed;
            coupons.clear();
            coupons.addAll(datas);
            for (ChooseCouponsListData.Cot coupon : coupons) {
                if (selectedCouponNumber != null && selectedCouponNumber.equals(coupon.couponNumber)) {
                    coupon.chooseState = true;
                    break;
                }
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Adds a page of coupons while keeping choosedCoupons, then rescans the whole list, earlier
     * pages too, for the first coupon matching selectedCouponNumber.
     */
    public void appendCoupons(List<ChooseCouponsListData.Cot> datas, boolean canChoose, String noChooseNote) {
        this.canChoose = canChoose;
        this.noChooseNote = noChooseNote;
        if (datas != null) {
            coupons.addAll(datas);
            for (ChooseCouponsListData.Cot coupon : coupons) {
                if (selectedCouponNumber != null && selectedCouponNumber.equals(coupon.couponNumber)) {
                    coupon.chooseState = true;
                    break;
                }
            }
            notifyDataSetChanged();
        }
    }

    private View headerView;

    /**
     * Announces a new row at position 0 so RecyclerView shifts the existing rows down.
     */
    public void setHeaderView(View headerView) {
        this.headerView = headerView;
        notifyItemInserted(0);
    }
    @Override
    public int getItemViewType(int position){
        // Position is compared with TYPE_HEADER, whose value is 0, so the first row is always the
        // header type whatever headerView holds.
        if(position==TYPE_HEADER){
            return TYPE_HEADER;
        }else {
            return TYPE_ITEM;
        }
    }
    /**
     * One holder type serves both kinds of row; only the fields for its own kind are looked up,
     * and the others stay null.
     */
    public class ChooseCouponHolder extends RecyclerView.ViewHolder {
        TextView nameText;
        TextView descText;
        TextView timeText;
        TextView actText;
        float actTextSize;
        RadioButton chooseRadio;
        CheckBox showSwitch;
        RelativeLayout background;
        TextView titleDescText;
        RadioButton  noChooseRadio;
        LinearLayout cannotBindNote;
        TextView cannotBindNoteText;
        RelativeLayout noChooseRoot;
        public ChooseCouponHolder(View view) {
            super(view);
            // Compares by identity with the adapter's headerView to decide which ids to look up.
            if(view==headerView){
                noChooseRoot=(RelativeLayout) view.findViewById(R.id.noChooseRootView);
                noChooseRadio=(RadioButton) view.findViewById(R.id.rbNoChoose);
                cannotBindNote=(LinearLayout) view.findViewById(R.id.llCanNotBindCouponsNote);
                cannotBindNoteText=(TextView) view.findViewById(R.id.tvCanNotBindCouponsNote);
            }else {
                chooseRadio = (RadioButton) view.findViewById(R.id.rbChoose);
                actText = (TextView) view.findViewById(R.id.tvAct);
                // Saved once so onBindViewHolder can restore the layout's pixel size after the
                // smaller 18dp size was set.
                actTextSize = actText.getTextSize();
                nameText = (TextView) view.findViewById(R.id.tvName);
                timeText = (TextView) view.findViewById(R.id.tvTime);
                descText = (TextView) view.findViewById(R.id.tvDesc);
                showSwitch = (CheckBox) view.findViewById(R.id.switchShow);
                background = (RelativeLayout) view.findViewById(R.id.llbg);
                titleDescText = (TextView) view.findViewById(R.id.tv_title_desc);
            }
        }
    }
    /**
     * Uses the holder's layout position, so the result follows the row as currently laid out, and
     * subtracts 1 when a header view is set.
     */
    private int getDataPosition(RecyclerView.ViewHolder holder){
        int layoutPosition=holder.getLayoutPosition();
        if(headerView!=null){
            return layoutPosition-1;
        }
        return layoutPosition;
    }
}
