/*
 * Splits a list of BottleItem into ViewPager pages of four slots each and builds every page in the
 * constructor. Each slot gets a title, an image loaded through ImageLoader and a click handler,
 * and slots past the end of the list are hidden. The pager then only attaches and detaches these
 * prebuilt views, so the page count is fixed once construction finishes. The click listener is
 * read when a slot is tapped, so setItemClickListener can be called after construction.
 */
package com.lorrorex.courser.goldenbean.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorrorex.courser.R;
import com.lorrorex.courser.bottle.BottleItem;
import image.loader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class GoldenBeanPagerAdapter extends PagerAdapter {

    public interface OnItemClickListener {

        void onItemClick(BottleItem item);
    }

    /**
     * Used by bindItem for image loading, which runs only while the constructor builds the pages.
     */
    private Context                context;
    /**
     * Built once; a page's position in this list is its pager index, and the list size is the page
     * count.
     */
    private List<View>             pageViews;
    /**
     * Null until setItemClickListener is called; clicks made before then are ignored.
     */
    private OnItemClickListener    listener;

    public GoldenBeanPagerAdapter(List<BottleItem> itemList, Context context) {

        this.context = context;
        // Pages are built eagerly from itemList, and nothing here rebuilds them, so later changes
        // to that list are never shown.
        pageViews = createPages(itemList, context);
    }


    /**
     * 创建分页显示View列表，同时填充数据
     */
    private List<View> createPages(List<BottleItem> itemList, Context context) {

        LayoutInflater inflater = LayoutInflater.from(context);
        List<View> pageViews = inflatePages(itemList, inflater);
        for (int pIndex = 0; pIndex < pageViews.size(); ++pIndex) {
            bindPage(itemList, pageViews, pIndex);
        }
        return pageViews;
    }

    /**
     * 初始化分页显示View列表，每页4项
     */
    @NonNull
    private List<View> inflatePages(List<BottleItem> itemList, LayoutInflater inflater) {
        List<View> pageViews = new ArrayList<View>();
        // Gives one page per started group of four, e.g. 9 items: remainItem 9, 5, 1, so 3 pages;
        // an empty list gives no pages.
        for (int remainItem = itemList.size(); remainItem > 0; remainItem -= 4) {
            // Inflated without a parent; instantiateItem attaches it to the pager container later.
            View pageView = inflater.inflate(R.layout.item_golden_bean_way, null, false);
            pageViews.add(pageView);
        }
        return pageViews;
    }

    /**
     * 填充分页显示View控件数据
     *
     * @param itemList 数据源
     * @param pageViews 分页页面列表
     * @param pageNo 页索引值
     */
    private void bindPage(List<BottleItem> itemList, List<View> pageViews, int pageNo) {

        View pageView = pageViews.get(pageNo);
        TextView[] textViewList = findTextViews(pageView);
        LinearLayout[] layoutList = findLayouts(pageView);
        SimpleDraweeView[] imageViews = findImageViews(pageView);
        // Page pageNo covers item indices pageNo*4 to pageNo*4+3, and pIndex % 4 selects the slot;
        // e.g. page 2 of 9 items binds index 8 into slot 0 and passes null for slots 1 to 3.
        for(int pIndex = pageNo * 4;pIndex < pageNo * 4 + 4;++pIndex) {
            SimpleDraweeView imageView = imageViews[pIndex % 4];
            TextView textView = textViewList[pIndex % 4];
            LinearLayout layout = layoutList[pIndex % 4];
            if (pIndex < itemList.size()) {
                bindItem(itemList.get(pIndex), imageView, textView,layout);
            } else {
                bindItem(null, imageView, textView,layout);
            }
        }
    }

    @NonNull
    private SimpleDraweeView[] findImageViews(View pageView) {
        SimpleDraweeView[] imageViews = new SimpleDraweeView[4];
        imageViews[0] = (SimpleDraweeView) pageView.findViewById(R.id.itemImage1);
        imageViews[1] = (SimpleDraweeView) pageView.findViewById(R.id.itemImage2);
        imageViews[2] = (SimpleDraweeView) pageView.findViewById(R.id.itemImage3);
        imageViews[3] = (SimpleDraweeView) pageView.findViewById(R.id.itemImage4);
        return imageViews;
    }

    @NonNull
    private LinearLayout[] findLayouts(View pageView) {
        LinearLayout[] linearLayouts = new LinearLayout[4];
        linearLayouts[0] = (LinearLayout)pageView.findViewById(R.id.itemLayout1);
        linearLayouts[1] = (LinearLayout)pageView.findViewById(R.id.itemLayout2);
        linearLayouts[2] = (LinearLayout)pageView.findViewById(R.id.itemLayout3);
        linearLayouts[3] = (LinearLayout)pageView.findViewById(R.id.itemLayout4);
        return linearLayouts;
    }

    @NonNull
    private TextView[] findTextViews(View pageView) {
        TextView[] textViewList = new TextView[4];
        textViewList[0] = (TextView)pageView.findViewById(R.id.itemText1);
        textViewList[1] = (TextView)pageView.findViewById(R.id.itemText2);
        textViewList[2] = (TextView)pageView.findViewById(R.id.itemText3);
        textViewList[3] = (TextView)pageView.findViewById(R.id.itemText4);
        return textViewList;
    }

    /**
     * 显示一个图文数据
     *
     * @param item            数据
     * @param imageView       图片控件
     * @param textView        文本控件
     */
    private void bindItem(final BottleItem item, SimpleDraweeView imageView, TextView textView, LinearLayout layout) {

        if (item != null) {
            textView.setText(item.getTitle());
            ImageLoader.with(context).load(item.getUrl()).failureImage(R.drawable.loadfailure_button,true).into(imageView);

            textView.setVisibility(View.VISIBLE);
            imageView.setVisibility(View.VISIBLE);

            // The listener field is read inside onClick rather than captured here, so a listener
            // set after binding still receives clicks.
            layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemClick(item);
                    }
                }
            });
        } else {
            // INVISIBLE keeps the slot's space in the layout; the layout itself stays visible but
            // has no click listener, since it was freshly inflated.
            textView.setVisibility(View.INVISIBLE);
            imageView.setVisibility(View.INVISIBLE);
        }

    }


    @Override
    public int getCount() {
        return pageViews.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // instantiateItem returns the page view itself as the key object, so an identity check
        // matches it.
        return view == o;
    }

    @Override
    public void destroyItem(ViewGroup container, int index, Object object) {

        // The view stays in pageViews, so the same instance is added again if the page comes back.
        container.removeView(pageViews.get(index));
    }

    @Override
    public Object instantiateItem(ViewGroup container, int index) {
        // Added at child index 0; the same stored view is returned as the key that
        // isViewFromObject compares against.
        container.addView(pageViews.get(index), 0);
        return pageViews.get(index);
    }

    /**
     * 设置点击事件监听器
     *
     * @param listener 事件监听器
     */
    public void setItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
