/*
 * Keeps the course tree as one flat list in display order, plus a map from each row's id to the
 * row. The map links children to parents and drops duplicates. setItems replaces everything,
 * insertItems splices loaded children in after their parent, and a click on an open row collapses
 * it by removing the deeper rows after it. Each change redraws the whole list. Binding wires the
 * action buttons to CourseItemListener and the row click to CourseItemClickListener.
 */
package com.lorrorex.courser.productdetail.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.productdetail.ProductDetailCourseCardData;
import com.lorrorex.courser.productdetail.widget.tree.CourseItem;
import com.lorrorex.courser.productdetail.widget.tree.CourseItemClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The course tree of a product as a list: subjects (level 1), course cards (level 2 and deeper) and
 * coursewares. A row that opens shows its children below it; the children of a row are loaded by
 * the screen on click and handed in through insertItems. All rows handed in are shown, so
 * defaultExpandLevel only tells how deep the screen builds the first list.
 */
public class CourseListAdapter extends RecyclerView.Adapter<CourseListAdapter.ViewHolder> {

    /** Clicks on the buttons of a row (play, download, materials, PDF). */
    public interface CourseItemListener {
        void onItemClick(View view, CourseItem item);
    }

    private static final int TYPE_SUBJECT = 1;
    private static final int TYPE_CARD = 2;
    private static final int TYPE_SUB_CARD = 3;
    private static final int TYPE_COURSEWARE = 4;

    private final Context context;
    private final List<CourseItem> items = new ArrayList<>();
    /**
     * Id to row for every row now in items; insertItems skips ids already here, and collapse
     * removes the entries of the rows it drops.
     */
    private final Map<Object, CourseItem> itemsById = new HashMap<>();
    private final int expandedIconRes;
    private final int collapsedIconRes;
    private CourseItemListener itemListener;
    private CourseItemClickListener clickListener;
    private int icdv;
    private boolean pathOpened;
    /**
     * True by default, so a click on an open row collapses it unless the screen turns this off.
     */
    private boolean expandable = true;

    public CourseListAdapter(RecyclerView recyclerView, Context context, List<CourseItem> items, int defaultExpandLevel,
                             int expandedIconRes, int collapsedIconRes) {
        this.context = context;
        this.expandedIconRes = expandedIconRes;
        this.collapsedIconRes = collapsedIconRes;
        setItems(items);
    }

    public void setCourseItemListener(CourseItemListener listener) {
        this.itemListener = listener;
    }

    public void setCourseItemClickListener(CourseItemClickListener listener) {
        this.clickListener = listener;
    }

    /** 1 when the product lets its videos be downloaded. */
    public void setIcdv(int icdv) {
        this.icdv = icdv;
    }

    /** Whether the learning path of the product is open: the PDF buttons of the cards show then. */
    public void setPathOpened(boolean pathOpened) {
        this.pathOpened = pathOpened;
    }

    /** Whether a click on an open row closes it. */
    public void setExpandable(boolean expandable) {
        this.expandable = expandable;
    }

    /** Shows the given rows; a row whose children are among them starts open. */
    public void setItems(List<CourseItem> newItems) {
        items.clear();
        itemsById.clear();
        if (newItems != null) {
            items.addAll(newItems);
        }
        linkParents(items);
        notifyDataSetChanged();
    }

    /** Inserts the loaded children of the row at position below it and opens that row. */
    public void insertItems(List<CourseItem> children, int position) {
        // A position outside the current list inserts nothing and leaves every row as it was.
        if (position < 0 || position >= items.size()) {
            return;
        }
        List<CourseItem> fresh = new ArrayList<>();
        for (CourseItem child : children) {
            // Children whose id is already mapped are dropped, so loading the same row twice
            // doesn't show its children twice.
            if (!itemsById.containsKey(child.getId())) {
                fresh.add(child);
            }
        }
        // With rows [A, B] and children [a1, a2] of A at position 0, the list becomes [A, a1, a2,
        // B].
        items.addAll(position + 1, fresh);
        linkParents(fresh);
        // Marks the parent open even when every child was a duplicate.
        items.get(position).setExpanded(true);
        notifyDataSetChanged();
    }

    public void clear() {
        items.clear();
        itemsById.clear();
        notifyDataSetChanged();
    }

    /**
     * Two passes: all ids are mapped first, so a child that comes before its parent in rows still
     * finds it. Any row that gets a child is marked open, which is how setItems opens rows whose
     * children are present.
     */
    private void linkParents(List<CourseItem> rows) {
        for (CourseItem item : rows) {
            itemsById.put(item.getId(), item);
        }
        for (CourseItem item : rows) {
            CourseItem parent = itemsById.get(item.getParentId());
            if (parent != null && parent != item) {
                item.setParent(parent);
                parent.setExpanded(true);
            }
        }
    }

    /** Removes the rows below the row at position that are deeper than it, and closes it. */
    private void collapse(int position) {
        CourseItem item = items.get(position);
        int end = position + 1;
        // The subtree ends at the first row at the same level or higher. With levels [1, 2, 3, 2,
        // 1], collapsing position 0 removes positions 1 to 3.
        while (end < items.size() && items.get(end).getLevel() > item.getLevel()) {
            itemsById.remove(items.get(end).getId());
            end++;
        }
        items.subList(position + 1, end).clear();
        item.setExpanded(false);
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        CourseItem item = items.get(position);
        // Courseware data wins over level, so a courseware row at any depth uses the fourth
        // layout; other rows are level 1 or lower for a subject, 2 for a card and deeper for a sub
        // card.
        if (item.data instanceof ProductDetailCourseCardData.Crsws) {
            return TYPE_COURSEWARE;
        }
        if (item.getLevel() <= 1) {
            return TYPE_SUBJECT;
        }
        return item.getLevel() == 2 ? TYPE_CARD : TYPE_SUB_CARD;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout;
        switch (viewType) {
            case TYPE_SUBJECT:
                layout = R.layout.fragment_productdetail_course_item_one;
                break;
            case TYPE_CARD:
                layout = R.layout.fragment_productdetail_course_item_two;
                break;
            case TYPE_SUB_CARD:
                layout = R.layout.fragment_productdetail_course_item_three;
                break;
            default:
                layout = R.layout.fragment_productdetail_course_item_four;
                break;
        }
        return new ViewHolder(LayoutInflater.from(context).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final CourseItem item = items.get(position);
        // A view looked up by id may be absent from a layout; then it is skipped.
        if (holder.title != null) {
            holder.title.setText(item.getName());
        }
        View.OnClickListener buttonClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemListener != null) {
                    itemListener.onItemClick(v, item);
                }
            }
        };
        // Courseware rows don't open or close. A tap on the row or on any of its buttons goes to
        // CourseItemListener, and the download-video button shows only when icdv is 1.
        if (holder.getItemViewType() == TYPE_COURSEWARE) {
            holder.itemView.setOnClickListener(buttonClick);
            setButton(holder.itemView.findViewById(R.id.download_learning_materials), buttonClick, true);
            setButton(holder.itemView.findViewById(R.id.download_video), buttonClick, icdv == 1);
            setButton(holder.itemView.findViewById(R.id.fragmentCourseVideoExperience), buttonClick, true);
            return;
        }
        if (holder.icon != null) {
            holder.icon.setImageResource(item.isExpanded() ? expandedIconRes : collapsedIconRes);
        }
        setButton(holder.itemView.findViewById(R.id.fragmentCoursePdf), buttonClick, pathOpened);
        setButton(holder.itemView.findViewById(R.id.fragmentCourseThreePdf), buttonClick, pathOpened);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time, since inserts or collapses may have moved
                // the row after it was bound.
                int pos = holder.getAdapterPosition();
                if (pos == RecyclerView.NO_POSITION) {
                    return;
                }
                if (clickListener != null) {
                    // The screen is told first, then an open row collapses. A closed row opens
                    // only when the screen calls insertItems.
                    clickListener.onItemClick(item, pos);
                }
                if (expandable && item.isExpanded()) {
                    collapse(pos);
                }
            }
        });
    }

    private static void setButton(View button, View.OnClickListener listener, boolean visible) {
        if (button != null) {
            button.setVisibility(visible ? View.VISIBLE : View.GONE);
            button.setOnClickListener(listener);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final ImageView icon;

        ViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.fragmentCourseTitle);
            icon = itemView.findViewById(R.id.fragmentCourseIcon);
        }
    }
}
