/*
 * Builds the home page's public-course block from a PublicClassModule: a header with a bold title,
 * then either one full-width course card or a paging carousel of up to five cards with a "更多" link
 * to the public-course screen. setData goes straight to showModule, which first clears earlier
 * children, so each call rebuilds the block. The carousel's PublicClassPagerAdapter reports a
 * thousand times the course count and maps positions back with a modulo, and the pager starts in
 * the middle so the user can swipe both ways. Each page change sends an "open_class_shown"
 * statistics record for that course.
 */
package com.lorrorex.courser.main.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.lorrorex.base.util.AppRes;
import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.main.PublicClassInfo;
import com.lorrorex.courser.bean.main.PublicClassModule;
import com.lorrorex.courser.common.util.ActivityNavigator;
import com.lorrorex.courser.analytics.StatLogger;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 首页公开课模块
 */
public class HomePublicCourseView extends LinearLayout {
    //背景图片数据
    private final static int[] BACKGROUND_RES_IDS = {R.drawable.gongkaike_bg_1, R.drawable.gongkaike_bg_2, R.drawable.gongkaike_bg_3, R.drawable.gongkaike_bg_4};
    //最多显示5个
    private final static int MAX_DISPLAY_COUNT = 5;

    public HomePublicCourseView(Context context) {
        this(context, null);
    }

    public HomePublicCourseView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomePublicCourseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(LinearLayout.VERTICAL);
    }

    /**
     * Adds one full-width card with equal side margins, used only when exactly one course is
     * shown. COMPLEX_UNIT_PX leaves the value unchanged, so each margin is just the x22 dimension
     * truncated to int. The card always gets the first background drawable.
     */
    private void addCourseView(PublicClassInfo course) {
        PublicClassPageView courseView = new PublicClassPageView(getContext());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        params.rightMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, AppRes.getDimension(R.dimen.x22), Resources.getSystem().getDisplayMetrics());
        params.leftMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, AppRes.getDimension(R.dimen.x22), Resources.getSystem().getDisplayMetrics());
        courseView.setLayoutParams(params);
        courseView.setTeacherImageBackground(BACKGROUND_RES_IDS[0]);
        courseView.setData(course);
        addView(courseView);
    }

    private void showModule(PublicClassModule module) {
        // Clearing old children stops a second setData call from stacking another header and pager
        // under the first.
        if (getChildCount() > 0) {
            removeAllViews();
        }
        RelativeLayout bgHeader = new RelativeLayout(getContext());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        params.bottomMargin = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, AppRes.getDimension(R.dimen.y22), Resources.getSystem().getDisplayMetrics()));
        bgHeader.setLayoutParams(params);
        TextView textView = new TextView(getContext());
        // The generated id lets the "更多" label align its bottom edge to this title inside the
        // RelativeLayout.
        int viewId = View.generateViewId();
        textView.setId(viewId);
        textView.setText("公开课");
        textView.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "Roboto_Bold.ttf"));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppRes.getDimension(R.dimen.x38));
        textView.setTextColor(getContext().getResources().getColor(R.color.cl_131313));
        textView.setPadding((int) AppRes.getDimension(R.dimen.x30), 0, 0, 0);
        bgHeader.addView(textView);
        addView(bgHeader);

        List<PublicClassInfo> courseInfos = module.publicClassInfos;
        // subList is a view over the module's list that keeps the first five entries; for example,
        // seven courses become courses 0 to 4.
        if (courseInfos.size() > MAX_DISPLAY_COUNT) {
            courseInfos = courseInfos.subList(0, MAX_DISPLAY_COUNT);
        }

        // Only a size of exactly one gets the plain card; every other size, including zero, takes
        // the pager branch. With zero courses the adapter count is zero, so no page is built and
        // the listener never reports.
        if (courseInfos.size() == 1) {//只有一个课程时
            PublicClassInfo courseInfo = courseInfos.get(0);
            addCourseView(courseInfo);
        } else {
            TextView txt_more = new TextView(getContext());
            txt_more.setTextColor(AppRes.getColor(R.color.cl_999999));
            txt_more.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppRes.getDimension(R.dimen.x24));
            txt_more.setIncludeFontPadding(false);
            txt_more.setText("更多");
            RelativeLayout.LayoutParams lp_txt_more = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            lp_txt_more.rightMargin = com.scwang.smartrefresh.layout.util.DensityUtil.dp2px(15);
            lp_txt_more.addRule(RelativeLayout.ALIGN_PARENT_END);
            lp_txt_more.addRule(RelativeLayout.ALIGN_BOTTOM, viewId);
            bgHeader.addView(txt_more, lp_txt_more);
            txt_more.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    ActivityNavigator.openPublicCourse(getContext());
                }
            });

            final List<PublicClassInfo> pageInfos = courseInfos;
            WrapHeightViewPager viewPager = new WrapHeightViewPager(getContext());
            //允许内容绘制到内边距区域。
            viewPager.setClipToPadding(false);
            //禁用子组件的裁剪行为。
            viewPager.setClipChildren(false);
            // The wider right padding, with clipping turned off above, leaves part of the next
            // page visible beside the current one.
            viewPager.setPadding((int) AppRes.getDimension(R.dimen.x22), 0, (int) AppRes.getDimension(R.dimen.x89), 0);
            viewPager.setPageMargin((int) AppRes.getDimension(R.dimen.x8));
            LinearLayout.LayoutParams vp_params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            viewPager.setOffscreenPageLimit(3);
            viewPager.setAdapter(new PublicClassPagerAdapter(pageInfos));
            //通过设置currentItem，指定当前位置，一半的位置，第一个才有展示效果
            viewPager.setCurrentItem(pageInfos.size() * 500);
            addView(viewPager, vp_params);
            // The listener is attached after setCurrentItem, so the starting page is not reported;
            // only later page changes log an event.
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i1) {

                }

                @Override
                public void onPageSelected(int position) {
                    if (pageInfos.size() > 0) {
                        // The position is reduced modulo the list size. For example, position 1501
                        // with three courses reports course 1.
                        PublicClassInfo data = pageInfos.get(position % pageInfos.size());
                        reportCourseShown(data);
                    }
                }

                @Override
                public void onPageScrollStateChanged(int i) {

                }
            });
        }
    }

    private List<View> createPageViews(List<PublicClassInfo> datas) {
        List<View> itemViews = new ArrayList<>();
        for (int i = 0; i < datas.size(); i++) {
            PublicClassPageView image = new PublicClassPageView(getContext());
            image.setData(datas.get(i));
            itemViews.add(image);
        }
        return itemViews;
    }

    /**
     * Sends one record per shown course, with the home page as page_name and the id turned into a
     * string by concatenation. Any exception from building the JSON or logging is caught and
     * printed, so reporting cannot stop paging.
     */
    private void reportCourseShown(PublicClassInfo itemData) {
        try {
            JSONObject obj = new JSONObject();
            obj.put("page_name", "首页");
            obj.put("product_ID", "" + itemData.goodsId);
            obj.put("product_name", itemData.goodsName);
            obj.put("product_price", itemData.mallPrice);
            obj.put("product_cate", itemData.goodsType);
            StatLogger.logJson("open_class_shown", obj);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setData(PublicClassModule module) {
        showModule(module);
    }

    /**
     * Fakes an endless carousel: every position maps to course position % size. Each
     * instantiateItem builds a fresh card and returns the card itself as the key, which is why
     * isViewFromObject compares by identity and destroyItem removes the view directly.
     */
    static class PublicClassPagerAdapter extends PagerAdapter {
        private List<PublicClassInfo> courseInfos;
        private List<View> pageViews;

        PublicClassPagerAdapter(List<PublicClassInfo> datas) {
            courseInfos = datas;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            // A thousand copies of the list, so five courses give 5000 positions. An empty list
            // gives zero, so instantiateItem, which divides by the size, is never reached.
            return courseInfos.size() * 1000;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            int pos = position % courseInfos.size();
            PublicClassPageView classPageView = new PublicClassPageView(container.getContext());
            // With five courses, the most showModule passes, pos 4 wraps to 4 % 4 = 0 and reuses
            // the first drawable. With two to four courses pos is at most 3, so it can index the
            // four-entry array directly.
            if (courseInfos.size() >= MAX_DISPLAY_COUNT) {
                classPageView.setTeacherImageBackground(BACKGROUND_RES_IDS[pos % BACKGROUND_RES_IDS.length]);
            } else {
                classPageView.setTeacherImageBackground(BACKGROUND_RES_IDS[pos]);
            }
            classPageView.setData(courseInfos.get(pos));
            container.addView(classPageView);
            return classPageView;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;//查看是否是同一个对象
        }
    }
}
