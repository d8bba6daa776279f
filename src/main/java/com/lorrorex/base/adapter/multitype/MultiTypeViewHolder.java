/*
 * Generic holder for MultiTypeAdapter rows. It is built either around a ready view (headers and
 * footers) or by inflating a layout id (delegate rows), and it caches child views by id so
 * repeated getView calls skip findViewById. MultiTypeAdapter sets the adapter reference only on
 * delegate rows.
 */
package com.lorrorex.base.adapter.multitype;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 优化通用 viewHolder类。
 * 使用SparseArray集合来存放需要获取的view，避免重复查找。
 * ViewHolder 同时开放rootView，可以给 item 自身设置事件
 *
 */

public class MultiTypeViewHolder extends RecyclerView.ViewHolder {
    /**
     * 将item的layout进行转化成view方便访问
     */
    private View rootView;

    /**
     * 存储子view的数组
     * id，item中的 view 的 id
     * value: 存储 item中的子view的信息，便于下次获取。
     */
    private SparseArray<View> views;

    private MultiTypeAdapter adapter;

    private MultiTypeViewHolder(View itemView) {
        super(itemView);
        rootView = itemView;
        views = new SparseArray<>();
    }

    /**
     * 从view 创建 ViewHolder
     */
    public static MultiTypeViewHolder fromView(View view) {

        return new MultiTypeViewHolder(view);
    }

    /**
     * 从layoutId创建 MultiItemType 的 viewHolder
     */
    public static MultiTypeViewHolder fromLayout(Context context, ViewGroup parent, @LayoutRes int layoutId) {
        // Inflates with attachToRoot false, so the parent's layout params are applied while
        // RecyclerView attaches the view itself.
        View view = LayoutInflater.from(context).inflate(layoutId, parent, false);

        return new MultiTypeViewHolder(view);
    }

    public <V extends View> V getView(@IdRes int viewId) {
        View view = views.get(viewId);
        // A missing id caches null, which SparseArray.get also returns, so each later lookup for
        // that id repeats findViewById.
        if (view == null) {
            view = rootView.findViewById(viewId);
            views.put(viewId, view);
        }
        // The cast is unchecked. Asking for the wrong view class fails with ClassCastException
        // where the result is assigned.
        return (V) view;
    }

    /**
     * 提供给 itemView 设置事件。
     */
    public View getItemView() {
        return rootView;
    }

    public MultiTypeAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(MultiTypeAdapter adapter) {
        this.adapter = adapter;
    }


}
