/*
 * Lists at most two teachers of a product detail below an optional header view in a RecyclerView.
 * setProductDetail picks the teacher rows. getItemCount and getItemViewType lay out one header
 * slot followed by the teachers. onBindViewHolder fills each teacher row, and the first row also
 * carries a section title bar. Clicks on the title bar reach the ProductDetailListener through
 * onClick, while a click on a teacher opens that teacher's detail page; the header view comes from
 * the caller and is never bound here.
 */
package com.lorrorex.courser.seckill.productdetail;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.seckill.SecondKillProductDetailData;
import com.lorrorex.courser.common.util.ActivityNavigator;
import com.lorrorex.courser.product.widget.assessment.EvaluateContentView;
import com.lorrorex.courser.product.widget.assessment.EvaluateHeaderView;
import com.lorrorex.courser.product.widget.assessment.EvaluateReplyView;
import com.lorrorex.courser.seckill.view.SecondKillProductDetailFragment.ProductDetailListener;

import java.util.List;

import image.loader.core.ImageLoader;

public class TeacherListAdapter extends RecyclerView.Adapter implements View.OnClickListener {

    public final static int TYPE_NONE = 0;
    public final static int TYPE_HEADER= 1;
    public final static int TYPE_TEACHER = 2;
    public final static int TYPE_FOOTER = 3;

    private Context context;
    private View headerView;
    private ProductDetailListener listener;
    private SecondKillProductDetailData productDetail;
    private List<SecondKillProductDetailData.RpbdBean.TdalBean> teachers;
    private boolean showMore;
    /**
     * Caps the rows: a list of five teachers shows only the first two.
     */
    private final int maxVisibleTeachers = 2;

    public TeacherListAdapter(Context context) {
        this.context = context;
    }

    /**
     * Only drops the detail reference; the teacher list and item count stay as they were until the
     * next setProductDetail.
     */
    public void clearData() {
        productDetail = null;
    }

    public void setProductDetail(SecondKillProductDetailData productDetail) {
        // A null detail is ignored and the current rows stay.
        if (productDetail == null) return;
        this.productDetail = productDetail;

        // When the new detail has no teachers, the previous teacher list is kept rather than
        // cleared. Longer lists are shown through subList, a view backed by the detail's own list.
        if (productDetail != null && productDetail.rpbd != null && productDetail.rpbd.tdal != null && productDetail.rpbd.tdal.size() > 0) {
            if (productDetail.rpbd.tdal.size() > maxVisibleTeachers) {
                teachers = productDetail.rpbd.tdal.subList(0, maxVisibleTeachers);
            } else {
                teachers = productDetail.rpbd.tdal;
            }
        }
        notifyDataSetChanged();
    }

    public void setHeaderView(View headerView) {
        this.headerView = headerView;
        // Announces an insertion at position 0 on every call, including when a header was already
        // set.
        notifyItemInserted(0);
    }

    public void setShowMore(boolean showMore) {
        this.showMore = showMore;
    }

    public void setListener(ProductDetailListener listener) {
        this.listener = listener;
    }

    /**
     * Turns the holder's layout position into an index into teachers by removing the header slot;
     * with a header, the row at layout position 2 maps to index 1.
     */
    private int adjustPosition(int type, RecyclerView.ViewHolder holder) {
        int position = holder.getLayoutPosition();
        switch (type) {
            case TYPE_HEADER:
                break;

            case TYPE_TEACHER:
                if (headerView != null) {
                    position--;
                }
                break;

            case TYPE_FOOTER:
                if (headerView != null) {
                    position--;
                }

                if (teachers != null && teachers.size() > 0) {
                    position -= teachers.size();
                }
                break;
        }
        return position;
    }

    @Override
    public int getItemCount() {
        // Example: a header and two teachers give 3 items; no header and no teachers give 0.
        int itemCount = (headerView != null) ? 1:0;
        if (teachers != null && teachers.size() > 0) {
            itemCount += teachers.size();
        }
        return itemCount;
    }

    @Override
    public int getItemViewType(int position) {
        // The header type applies only at position 0 and only when a header is set. The teacher
        // test compares the list size against the raw position, so with a header and 2 teachers,
        // positions 1 and 2 both pass (2 >= 2), and without a header, positions 0 and 1 pass.
        if (position == 0 && headerView != null) {
            return TYPE_HEADER;
        } else if (teachers != null && teachers.size() > 0 && teachers.size() >= position) {
            return TYPE_TEACHER;
        }

        return TYPE_NONE;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The type is recomputed from the position, and only teacher rows are bound; the header
        // holder has no child views looked up and is left untouched.
        final int viewType = getItemViewType(position);
        if (viewType == TYPE_TEACHER && teachers != null) {
            TeacherViewHolder tvh = (TeacherViewHolder) holder;
            final int pos = adjustPosition(TYPE_TEACHER, holder);
            // Only the first teacher row shows the title bar, and its views are tagged "tdal" so
            // onClick recognizes them. tvh.itemView here is the holder's own field, the title bar
            // found by id, not the row root, so hiding it on later rows keeps the teacher itself
            // visible.
            if (pos == 0) {
                tvh.itemViewLine.setVisibility(View.VISIBLE);
                tvh.itemView.setVisibility(View.VISIBLE);
                tvh.itemView.setOnClickListener(this);
                tvh.itemView.setTag("tdal");
                tvh.itemName.setOnClickListener(this);
                tvh.itemName.setTag("tdal");
                tvh.itemName.setText("老师");
                // The more text and icon follow the showMore flag read at bind time; setShowMore
                // does not notify, so it must come before the rows are bound or be followed by a
                // refresh.
                if (showMore) {
                    tvh.itemMore.setVisibility(View.VISIBLE);
                    tvh.itemMore.setText("更多");
                    tvh.itemMore.setOnClickListener(this);
                    tvh.itemMore.setTag("tdal");
                    tvh.itemMoreIcon.setVisibility(View.VISIBLE);
                    tvh.itemMoreIcon.setOnClickListener(this);
                    tvh.itemMoreIcon.setTag("tdal");
                } else {
                    tvh.itemMore.setVisibility(View.GONE);
                    tvh.itemMoreIcon.setVisibility(View.GONE);
                }
                tvh.itemBottomLine.setVisibility(View.VISIBLE);
            } else {
                tvh.itemView.setVisibility(View.GONE);
            }

            // The layout also holds an evaluation block, which this adapter always hides.
            tvh.teacherItem.setVisibility(View.VISIBLE);
            tvh.evaluateItem.setVisibility(View.GONE);

            // pos must lie between 0 and teachers.size() - 1, which depends on getItemViewType and
            // adjustPosition agreeing on the header slot.
            final SecondKillProductDetailData.RpbdBean.TdalBean teacher = teachers.get(pos);
            ImageLoader.with(this.context)
                    .setBackgroundColor(context.getResources().getColor(R.color.transparent))
                    .setBorder(2, context.getResources().getColor(R.color.cl_e8e8e8))
                    .setPlaceholderImage(R.drawable.my_unloaded_portrait, true)
                    .setFailureImage(R.drawable.my_unloaded_portrait)
                    .setRetryImage(R.drawable.my_unloaded_portrait)
                    .setUrl(teacher.tion)
                    .into(tvh.teacherIcon);
            // An empty or null name falls back to a fixed placeholder name.
            String teacherName = teacher.tnme;
            if (TextUtils.isEmpty(teacherName)) {
                teacherName = "小明";
            }
            tvh.teacherName.setText(teacherName);
            // hvcf takes priority over taqft. Each is shown after its own string resource label,
            // and the line is hidden when both are empty.
            if (!TextUtils.isEmpty(teacher.hvcf)) {
                tvh.certificationText.setVisibility(View.VISIBLE);
                tvh.certificationText.setText(context.getString(R.string.teacher_certification) + " " + teacher.hvcf);
            } else if (!TextUtils.isEmpty(teacher.taqft)) {
                tvh.certificationText.setVisibility(View.VISIBLE);
                tvh.certificationText.setText(context.getString(R.string.teacher_qualification) + " " + teacher.taqft);
            } else {
                tvh.certificationText.setVisibility(View.GONE);
            }
            // Concatenating with an empty string turns the count into text for setText.
            tvh.teacherVideoCount.setText(""+teacher.cont);
            if(tvh.teacherItem != null) {
                tvh.teacherItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A teacher id of 0 makes the click do nothing.
                        if(teacher.tid == 0){
                            return;
                        }
                        ActivityNavigator.openTeacherDetail(context, teacher.tid);
                    }
                });
            }
            // The last teacher swaps the bottom spacer for a closing line; with two teachers,
            // index 1 gets the line and index 0 the spacer.
            if (pos == teachers.size() - 1) {
                tvh.teacherBottom.setVisibility(View.GONE);
                tvh.teacherLine.setVisibility(View.VISIBLE);
            } else {
                tvh.teacherLine.setVisibility(View.GONE);
                tvh.teacherBottom.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Only views tagged "tdal" reach listener.onRetry(). The ids cover the title bar, its
        // name, the more text and icon, and the evaluation header's more view.
        switch (v.getId()) {
            case R.id.fragmentProductDetailItemView:
            case R.id.fragmentProductDetailItemName:
            case R.id.fragmentProductDetailItemMore:
            case R.id.fragmentProductDetailItemMoreIcon:
            case R.id.evaluateHeaderViewMore:
                if (listener != null && v.getTag().equals("tdal")) {
                    listener.onRetry();
                }
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = null;
        RecyclerView.ViewHolder viewHolder = null;
        // A header type reuses the caller's headerView as the holder's root, so the same view
        // instance is returned each time a header holder is created.
        if (headerView != null && viewType == TYPE_HEADER) {
            view = headerView;
            viewHolder = new TeacherViewHolder(view);
        } else {
            view = LayoutInflater.from(context)
                    .inflate(R.layout.fragment_secondkill_productdetail_listteacher_item, null);
            viewHolder = new TeacherViewHolder(view);
        }

        return viewHolder;
    }

    /**
     * Holds the lookups for one teacher row. Its itemView field hides
     * RecyclerView.ViewHolder.itemView, so code typed as TeacherViewHolder sees the title bar view
     * instead of the root.
     */
    public class TeacherViewHolder extends RecyclerView.ViewHolder {
        View itemViewLine;
        View itemView;
        TextView itemName;
        TextView itemMore;
        ImageView itemMoreIcon;
        View itemBottomLine;

        View teacherLine;
        View teacherItem;
        SimpleDraweeView teacherIcon;
        TextView teacherName;
        TextView teacherVideoCount;
        View teacherLayout;
        View teacherBottom;
        TextView certificationText;

        View evaluateItem;
        EvaluateHeaderView evaluateHeader;
        EvaluateContentView evaluateContent;
        EvaluateReplyView evaluateReply;
        View evaluateBottom;
        View evaluateHeaderMore;
        View evaluateBottomLine;

        public TeacherViewHolder(View itemView) {
            super(itemView);

            // The header view gets no lookups, leaving every field null; onBindViewHolder never
            // touches header holders.
            if (itemView == headerView) return;
            itemViewLine = itemView.findViewById(R.id.fragmentProductDetailItemViewLine);
            this.itemView = itemView.findViewById(R.id.fragmentProductDetailItemView);
            itemName = (TextView) itemView.findViewById(R.id.fragmentProductDetailItemName);
            itemMore = (TextView) itemView.findViewById(R.id.fragmentProductDetailItemMore);
            itemMoreIcon = (ImageView) itemView.findViewById(R.id.fragmentProductDetailItemMoreIcon);
            itemBottomLine = itemView.findViewById(R.id.fragmentProductDetailItemBottomLine);

            teacherLine = itemView.findViewById(R.id.fragmentProductdetailTeacherItemLine);
            teacherItem = itemView.findViewById(R.id.fragmentProductdetailTeacherItem);
            teacherIcon = (SimpleDraweeView) itemView.findViewById(R.id.fragmentTeacherIcon);
            teacherName = (TextView) itemView.findViewById(R.id.fragmentTeacherName);
            teacherVideoCount = (TextView) itemView.findViewById(R.id.fragmentTeacherVideoCount);
            teacherLayout = itemView.findViewById(R.id.fragmentTeacher);
            teacherBottom = itemView.findViewById(R.id.fragmentTeacherBottom);
            certificationText = (TextView) itemView.findViewById(R.id.tvTeacherCertification);

            evaluateItem = itemView.findViewById(R.id.fragmentProductdetailEvaluateItem);
            evaluateHeader = (EvaluateHeaderView) itemView.findViewById(R.id.evaluateHeaderView);
            evaluateContent = (EvaluateContentView) itemView.findViewById(R.id.evaluateContentView);
            evaluateReply = (EvaluateReplyView) itemView.findViewById(R.id.evaluateReplyView);
            evaluateBottom = itemView.findViewById(R.id.evaluateBottomView);
            evaluateHeaderMore = itemView.findViewById(R.id.evaluateHeaderViewMore);
            evaluateBottomLine = itemView.findViewById(R.id.evaluateBottomViewLine);
        }
    }

}
