/*
 * Splits a flat list of items into swipeable pages of four, each page a fixed four-slot layout
 * showing one title and image per item. The constructor inflates and binds every page at once, so
 * later changes to the source list are not reflected. After that the pager only attaches and
 * detaches those cached views by position. Taps on a filled slot go to a listener that may be set
 * at any time, because it is read on each click rather than captured during binding.
 */
package com.lorrorex.courser.goldenbean.adapter;

import android.content.Context;
import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorrorex.courser.R;
import com.lorrorex.courser.goldenbean.model.GoldenBeanWay;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

public class GoldenBeanWayAdapter extends PagerAdapter {


    /**
     * Built once in the constructor; its size is the page count, and its entries are reused each
     * time a page is shown again.
     */
    private List<View> viewList;
    private Context context;

    private OnWayClickListener goldenBeanWayClickListener;

    public GoldenBeanWayAdapter(List<GoldenBeanWay> goldenBeanWayList, Context context) {
        this.context = context;
        viewList = getViewList(goldenBeanWayList, context);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Pages are keyed by the view itself, which matches what instantiateItem returns.
        return view == object;
    }

    private List<View> getViewList(List<GoldenBeanWay> goldenBeanWayList, Context context) {
        List<View> viewList = getViewList(goldenBeanWayList, LayoutInflater.from(context));
        for (int i = 0; i < viewList.size(); i++) {
            bindView(goldenBeanWayList, viewList, i);
        }
        return viewList;
    }

    // One page per four items
    @NonNull
    private List<View> getViewList(List<GoldenBeanWay> goldenBeanWayList, LayoutInflater from) {
        List<View> viewList = new ArrayList<>();
        // Counts down by four so the page count is the item count divided by four, rounded up; 10
        // items gives i = 10, 6, 2, so three pages, and an empty list gives none.
        for (int i = goldenBeanWayList.size(); i > 0; i -= 4) {
            // Inflated without a parent because the pager attaches it later in instantiateItem.
            View view = from.inflate(R.layout.item_golden_bean_way, null, false);
            viewList.add(view);
        }
        return viewList;
    }

    private void bindView(List<GoldenBeanWay> list, List<View> viewList, int i) {
        View view = viewList.get(i);

        TextView[] textViews = getTextViews(view);
        LinearLayout[] linearLayouts = getLinearLayouts(view);
        SimpleDraweeView[] imageViews = getImageViews(view);

        // Page i covers items i*4 to i*4+3, and j % 4 picks the slot; for 10 items, page 2 runs j
        // = 8..11, so j = 10 and 11 fall past the list and slots 2 and 3 are emptied.
        int first = i * 4;
        int last = first + 4;
        for (int j = first; j < last; j++) {
            int index = j % 4;
            SimpleDraweeView childView = imageViews[index];
            TextView textView = textViews[index];
            LinearLayout linearLayout = linearLayouts[index];
            if (j < list.size()) {
                GoldenBeanWay goldenBeanWay = list.get(j);
                setViewType(goldenBeanWay, childView, textView, linearLayout);
            } else {
                setViewType(null, childView, textView, linearLayout);
            }
        }
    }

    private void setViewType(final GoldenBeanWay goldenBeanWay, SimpleDraweeView imageView, TextView textView, LinearLayout layout) {

        // Null marks a slot with no item, which only happens on the last page.
        if (goldenBeanWay != null) {
            textView.setText(goldenBeanWay.getTitle());
            // The placeholder drawable is shown in the image view in place of the loaded image.
            image.loader.core.ImageLoader.with(context).load(goldenBeanWay.getImageUrl())
                    .placeholder(R.drawable.loadfailure_button, true)
                    .into(imageView);
            textView.setVisibility(View.VISIBLE);
            imageView.setVisibility(View.VISIBLE);
            layout.setOnClickListener(new View.OnClickListener() {
               @Override
               @SensorsDataInstrumented
               public void onClick(View v) {
                   // Checked at click time, so a listener set after construction still receives
                   // clicks; with none set, the click is only tracked.
                   if (goldenBeanWayClickListener != null) {
                       goldenBeanWayClickListener.onWayClick(goldenBeanWay);
                   }
                   SensorsDataAutoTrackHelper.trackViewOnClick(v);
               }
           });
        } else {
            // INVISIBLE rather than GONE keeps the empty slot's space, so the remaining items stay
            // in their grid positions.
            textView.setVisibility(View.INVISIBLE);
            imageView.setVisibility(View.INVISIBLE);
        }
    }

    @NonNull
    private LinearLayout[] getLinearLayouts(View view) {
        // Array order must match slot indexes 0 to 3 used by bindView, as in the text and image
        // getters below.
        return new LinearLayout[]{
                (LinearLayout) view.findViewById(R.id.itemLayout1),
                (LinearLayout) view.findViewById(R.id.itemLayout2),
                (LinearLayout) view.findViewById(R.id.itemLayout3),
                (LinearLayout) view.findViewById(R.id.itemLayout4),
        };
    }

    @NonNull
    private TextView[] getTextViews(View view) {
        return new TextView[]{
                (TextView) view.findViewById(R.id.itemText1),
                (TextView) view.findViewById(R.id.itemText2),
                (TextView) view.findViewById(R.id.itemText3),
                (TextView) view.findViewById(R.id.itemText4),
        };
    }

    @NonNull
    private SimpleDraweeView[] getImageViews(View view) {
        return new SimpleDraweeView[]{
                (SimpleDraweeView)view.findViewById(R.id.itemImage1),
                (SimpleDraweeView)view.findViewById(R.id.itemImage2),
                (SimpleDraweeView)view.findViewById(R.id.itemImage3),
                (SimpleDraweeView)view.findViewById(R.id.itemImage4),
        };
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Only detaches the view; it stays in viewList and is added again when the page returns.
        container.removeView(viewList.get(position));
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Inserts the cached view at index 0 and returns that same view as the page key.
        container.addView(viewList.get(position), 0);
        return viewList.get(position);
    }

    @Override
    public int getCount() {
        return viewList.size();
    }

    public void setGoldenBeanWayClickListener(OnWayClickListener goldenBeanWayClickListener) {
        this.goldenBeanWayClickListener = goldenBeanWayClickListener;
    }

    public interface OnWayClickListener {
        void onWayClick(GoldenBeanWay goldenBeanWay);
    }
}
