/*
 * Shows the tracking steps of an order as a timeline list and turns phone numbers inside step text
 * into links that offer to dial. setDetails loads the full step list, while setCollapsedDetails
 * shows at most the first two steps and sets the collapsed flag that getItemViewType and
 * updateLineVisibility read. The last row can use a separate footer layout, but both layouts bind
 * through the same TrackingViewHolder. Step text passes through linkifyPhones, which finds numbers
 * with splitMatches and wires each span to callPhone.
 */
package com.lorrorex.courser.my.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrorex.base.dialog.CustomDialog;
import com.lorrorex.base.util.AppRes;
import com.lorrorex.base.util.ClickUtils;
import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.my.orderdetail.OrderTrackingBean;
import com.lorrorex.courser.common.util.IconLoader;
import com.lorrorex.courser.common.view.customedialog.CustomDialogs;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TrackingAdapter extends RecyclerView.Adapter<TrackingAdapter.TrackingViewHolder> {
    private List<OrderTrackingBean.DataBean.DetailListBean> details = new ArrayList<>();

    /**
     * Set by setCollapsedDetails and left unchanged by setDetails, so it stays true after a
     * collapse until a later setCollapsedDetails call with one or two steps.
     */
    private boolean collapsed = false;
    private Context context;

    public TrackingAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return details == null ? 0 : details.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Picks the footer type 999 for the last row, except when collapsed and that row is at
        // position 0 or 1. A collapse leaves exactly two rows, so a collapsed list shows no
        // footer. A full list of three or more loaded afterwards by setDetails, with the flag
        // still true, does get the footer.
        if (position == getItemCount() - 1) {
            if (collapsed && position > 1) {
                return 999;
            } else if (!collapsed) {
                return 999;
            }
        }
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(@NonNull TrackingViewHolder holder, int position) {
        final OrderTrackingBean.DataBean.DetailListBean detailListBean = details.get(position);
        // A null step is skipped, leaving the recycled holder's earlier content in place.
        if (detailListBean == null) {
            return;
        }
        holder.bind(detailListBean, position);
    }

    @NonNull
    @Override
    public TrackingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 999) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_logistics_tracking_foot_list, parent, false);
            return new TrackingViewHolder(view);
        }
        View view = LayoutInflater.from(context).inflate(R.layout.item_logistics_tracking_list, parent, false);
        return new TrackingViewHolder(view);
    }

    /**
     * 设置物流信息
     */
    public void setDetails(OrderTrackingBean.DataBean data) {
        List<OrderTrackingBean.DataBean.DetailListBean> items = data.getDetailList();
        // A null or empty step list leaves the current rows as they are.
        if (items == null || items.size() <= 0) {
            return;
        }

        // Keeps a copy of the caller's list. A later setCollapsedDetails clears and refills this
        // copy, so the caller's list does not change.
        this.details = new ArrayList<>(items);
        notifyDataSetChanged();
    }

    /**
     * 设置折叠的物流信息
     *
     * @return 是否折叠
     */
    public boolean setCollapsedDetails(OrderTrackingBean.DataBean data) {
        List<OrderTrackingBean.DataBean.DetailListBean> items = data.getDetailList();
        // A null list returns false without change; an empty one falls through to the last return
        // and also leaves the rows and the flag untouched.
        if (items == null) {
            return false;
        }

        int count = items.size();
        // More than two steps keep only the first two, so five steps show steps 0 and 1, and the
        // true result tells the caller that rows were hidden. Two steps or one step are shown
        // whole and clear the flag.
        if (count > 2) {
            collapsed = true;
            details.clear();
            details.add(items.get(0));
            details.add(items.get(1));
            notifyDataSetChanged();
            return true;
        } else if (count == 2) {
            collapsed = false;
            details.clear();
            details.add(items.get(0));
            details.add(items.get(1));
            notifyDataSetChanged();
            return false;
        } else if (count == 1) {
            collapsed = false;
            details.clear();
            details.add(items.get(0));
            notifyDataSetChanged();
            return false;
        }

        return false;
    }

    /**
     * Returns null for empty text, the whole text as one entry for an empty pattern, and otherwise
     * every non-overlapping match in the order found.
     */
    private List<String> splitMatches(String text, String regex) {
        if (TextUtils.isEmpty(text)) {
            return null;
        }

        List<String> matches = new ArrayList<>();
        if (TextUtils.isEmpty(regex)) {
            matches.add(text);
            return matches;
        }

        Pattern pattern = Pattern.compile(regex);
        Matcher m = pattern.matcher(text);
        while (m.find()) {
            matches.add(m.group());
        }
        return matches;
    }

    private void callPhone(final String phone) {
        String message = "呼叫" + phone + "?";
        // The RIGHT button opens the dialer with the number filled in through ACTION_DIAL, which
        // does not place the call itself; the other button only closes the dialog.
        CustomDialogs.showSimpleDialog(context, message, "取消", "确定", new CustomDialog.CustomDialogClickListener() {
            @Override
            public void onCustomDialogClick(CustomDialog.DialogButton clickedButton) {
                if (clickedButton == CustomDialog.DialogButton.RIGHT) {
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                    context.startActivity(intent);
                }
            }
        }).setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {

            }
        });
    }

    private void linkifyPhones(final TextView textView, String text) {
        SpannableString spannableString = new SpannableString(text);

        // Alternatives are tried in order at each position: a plain run of 7 to 18 digits comes
        // first, then the forms with hyphens. For 010-12345678 the plain run fails on the three
        // leading digits, and the second form matches the whole string.
        final List<String> phones = splitMatches(text, "\\d{7,18}|\\d{3,4}-\\d{7,18}|\\d{5,6}-\\d{3,6}|(\\d{3,6}-){2,3}\\d{3,6}");
        if (phones != null && phones.size() > 0) {
            // 自定义超链接
            int from = 0;
            for (int i = 0; i < phones.size(); i++) {
                // indexOf searches from the end of the previous match, so a number that repeats in
                // the text gets a span on each occurrence.
                int start = text.indexOf(phones.get(i), from);
                from = start + phones.get(i).length();
                final int index = i;
                // Each span keeps its own index, so a tap dials the number that span covers.
                spannableString.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        String phone = phones.get(index);
                        // The dialog opens only when ClickUtils.preventRepeatedClick returns true
                        // for the view id and the number is not empty.
                        if ((ClickUtils.preventRepeatedClick(textView.getId())) && (!TextUtils.isEmpty(phone))) {
                            callPhone(phone);
                        }
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        // Draws the number in the paint's link color without underline.
                        ds.setColor(ds.linkColor);
                        ds.setUnderlineText(false);
                    }
                }, start, start + phones.get(i).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        textView.setText(spannableString);

        // 让textview可以被点击
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }


    public class TrackingViewHolder extends RecyclerView.ViewHolder {
        private View topHalfLine;
        private ImageView statusIcon;
        private View circle;
        private TextView progressDesc;
        private TextView statusDesc;
        private TextView dateText;
        private TextView addressText;

        public TrackingViewHolder(View itemView) {
            super(itemView);
            topHalfLine = itemView.findViewById(R.id.v_line_top_half);
            statusIcon = (ImageView) itemView.findViewById(R.id.iv_common_status_icon);
            circle = itemView.findViewById(R.id.v_circle);
            progressDesc = (TextView) itemView.findViewById(R.id.tv_progress_desc);
            statusDesc = (TextView) itemView.findViewById(R.id.tv_status_desc);
            dateText = (TextView) itemView.findViewById(R.id.tv_date);
            addressText = (TextView) itemView.findViewById(R.id.tv_receive_address);
        }

        /**
         * Shows the top half of the timeline line on the first row and, while collapsed, on a last
         * row past position 1.
         */
        private void updateLineVisibility(int position) {
            if (position == 0 || (collapsed && position > 1 && position == getItemCount() - 1)) {
                topHalfLine.setVisibility(View.VISIBLE);
            } else {
                topHalfLine.setVisibility(View.GONE);
            }
        }

        public void bind(OrderTrackingBean.DataBean.DetailListBean data, int position) {
            dateText.setText(data.getTime());

            String deliverStatus = data.getStatus();
            if (TextUtils.isEmpty(deliverStatus)) {
                statusDesc.setText("");
            } else {
                statusDesc.setText(deliverStatus);
            }

            String expressMsg = data.getContext();
            if (!TextUtils.isEmpty(expressMsg)) {
                linkifyPhones(progressDesc, expressMsg);
            } else {
                progressDesc.setText("");
            }

            // Row 1 uses cl_333333 for the date, progress and status text; every other row uses
            // cl_999999.
            if (position == 1) {
                dateText.setTextColor(AppRes.getColor(R.color.cl_333333));
                progressDesc.setTextColor(AppRes.getColor(R.color.cl_333333));
                statusDesc.setTextColor(AppRes.getColor(R.color.cl_333333));
            } else {
                dateText.setTextColor(AppRes.getColor(R.color.cl_999999));
                progressDesc.setTextColor(AppRes.getColor(R.color.cl_999999));
                statusDesc.setTextColor(AppRes.getColor(R.color.cl_999999));
            }
            // Row 0 shows the step context only in the address view, linkified there, and hides
            // the date, progress and status views; its address color follows isHighLight.
            if (position == 0) {
                addressText.setVisibility(View.VISIBLE);
                dateText.setVisibility(View.GONE);
                progressDesc.setVisibility(View.GONE);
                statusDesc.setVisibility(View.GONE);
                linkifyPhones(addressText, expressMsg);
                if (data.isHighLight()) {
                    addressText.setTextColor(AppRes.getColor(R.color.cl_333333));
                } else {
                    addressText.setTextColor(AppRes.getColor(R.color.cl_999999));
                }
            } else {
                addressText.setVisibility(View.GONE);
                dateText.setVisibility(View.VISIBLE);
                progressDesc.setVisibility(View.VISIBLE);
                statusDesc.setVisibility(View.VISIBLE);
            }

            String iconUrl = data.getShowIcon();
            // Runs after the row 0 block, so it has the last say on statusDesc. A step with an
            // icon URL shows the status even on row 0, and a step without one hides it on every
            // row and draws the plain circle instead.
            if (TextUtils.isEmpty(iconUrl)) {
                statusIcon.setVisibility(View.GONE);
                statusDesc.setVisibility(View.GONE);
                circle.setVisibility(View.VISIBLE);
            } else {
                statusIcon.setVisibility(View.VISIBLE);
                statusDesc.setVisibility(View.VISIBLE);
                circle.setVisibility(View.GONE);
                IconLoader.load(statusIcon, iconUrl);
            }
            updateLineVisibility(position);
        }
    }
}
