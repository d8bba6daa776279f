// Stand-in for AlexMofer's RecyclePagerAdapter (am.util viewpager, not served on Maven Central).
package am.util.viewpager.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A PagerAdapter with RecyclerView-style view holders: pages that leave the pager are recycled
 * and handed to later pages instead of being inflated again.
 */
public abstract class RecyclePagerAdapter<VH extends RecyclePagerAdapter.PagerViewHolder> extends PagerAdapter {

    private final List<VH> recycled = new ArrayList<>();
    private final List<VH> attached = new ArrayList<>();

    public abstract int getItemCount();

    public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindViewHolder(VH holder, int position);

    /** Called when a holder's page has left the pager and the holder is kept for reuse. */
    public void onViewRecycled(VH holder) {
    }

    @Override
    public final int getCount() {
        return getItemCount();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        VH holder = recycled.isEmpty() ? onCreateViewHolder(container, 0) : recycled.remove(recycled.size() - 1);
        holder.position = position;
        container.addView(holder.itemView);
        onBindViewHolder(holder, position);
        attached.add(holder);
        return holder;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        VH holder = (VH) object;
        container.removeView(holder.itemView);
        attached.remove(holder);
        onViewRecycled(holder);
        recycled.add(holder);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return object instanceof PagerViewHolder && ((PagerViewHolder) object).itemView == view;
    }

    /** Rebinds every page on screen after the data changed. */
    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        for (VH holder : attached) {
            if (holder.position < getItemCount()) {
                onBindViewHolder(holder, holder.position);
            }
        }
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        PagerViewHolder holder = (PagerViewHolder) object;
        return holder.position < getItemCount() ? holder.position : POSITION_NONE;
    }

    /** Holds the view of one page. */
    public static class PagerViewHolder {
        public final View itemView;
        int position;

        public PagerViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }
}
