/*
 * Lists classes as rows of a radio list in which only the row at chosenPosition is checked, with a
 * divider under every row except the last. The selection lives only in chosenPosition, which is
 * set by the constructor or through the public field. A change appears once the rows are rebound.
 */
package com.lorrorex.courser.knowledge.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorrorex.base.adapter.pager.HeaderFooterAdapter;
import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.knowledge.KnowledgeMapData;

public class ClassInfosDialogAdapter extends HeaderFooterAdapter<KnowledgeMapData.ClassInfos> {

    public int chosenPosition = 0;

    public ClassInfosDialogAdapter(int pos) {
        super();
        this.chosenPosition = pos;
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return new ItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.knowledge_classinfo_item, parent, false));
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, int position, KnowledgeMapData.ClassInfos classInfos) {
        if (holder instanceof ItemHolder) {
            ItemHolder itemHolder = (ItemHolder) holder;
            itemHolder.tvTitle.setText(classInfos.className);
            // The divider is hidden under the last item and explicitly shown otherwise, because
            // holders are recycled.
            if (position == (getItems().size() - 1)) {
                itemHolder.viewLine.setVisibility(View.GONE);
            } else {
                itemHolder.viewLine.setVisibility(View.VISIBLE);
            }

            // The radio button cannot take touches, so its checked state follows chosenPosition
            // rather than user taps.
            itemHolder.rbChoose.setEnabled(false);
            itemHolder.rbChoose.setClickable(false);

            // Both states are set on every bind so a recycled row does not keep a stale check
            // mark.
            if(position == chosenPosition){
                itemHolder.rbChoose.setChecked(true);
            }else{
                itemHolder.rbChoose.setChecked(false);
            }

        }
    }

    class ItemHolder extends HeaderFooterAdapter.PlaceholderViewHolder {

        @BindView(R.id.rbChoose)
        RadioButton rbChoose;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.view_line)
        View viewLine;

        public ItemHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }
}
