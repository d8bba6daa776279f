/*
 * Shows a paged grid of kaomoji strings for the user to pick from, and reports each pick or
 * dismissal to an ExpressionListener. splitIntoPages cuts the library's strings into page lists
 * sized to the portrait or landscape grid and picks the matching layouts. inflateLayout rebuilds
 * the children from the chosen shared layout, and setupViewPager creates one GridView page per
 * chunk and binds the indicator. The grid adapters report taps through the shared handler, which
 * turns message codes into listener calls. The three steps must run in that order, both at
 * construction and on every orientation change.
 */
package com.lorrorex.courser.coffee.view.widget.voiceview;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import com.lorrorex.base.adapter.pager.ViewListPagerAdapter;
import com.lorrorex.courser.R;
import com.lorrorex.courser.coffee.adapter.ExpressionGridAdapter;
import com.lorrorex.courser.common.view.custom.CustomViewPager;
import com.lorrorex.courser.common.view.custom.viewpagerindicator.IconPageIndicator;

import java.util.ArrayList;
import java.util.List;

public class ExpressionView extends RelativeLayout {

    private boolean landscape = false;
    private CustomViewPager viewPager;
    private IconPageIndicator indicator;
    /**
     * 显示页面View
     */
    private List<View> pages;
    /**
     * 原始输入
     */
    private String[] expressions;
    /**
     * 拆分后的
     */
    private List<List<String>> expressionPages;
    /**
     * 展示行列
     */
    private int rows = 4;
    /**
     * These row and column defaults are replaced from integer resources in splitIntoPages before
     * they are used.
     */
    private int columns = 3;
    /**
     * 每个页面的数目
     */
    private int pageSize;
    /**
     * 页面数目
     */
    private int pageCount = 0;
    private ExpressionGridAdapter adapter;

    private ExpressionListener listener;

    public ExpressionView(Context context) {
        this(context, null);
    }

    /**
     * These initializers, like the handler's, run before the constructor body even though they
     * appear after it, so splitIntoPages and createPageViews see them already set.
     */
    private int sharedLayout = R.layout.view_shared_expressionview;
    private int pageLayout = R.layout.view_expression_page;

    public ExpressionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        splitIntoPages();
        inflateLayout();
        setupViewPager();
    }

    /**
     * Every page's grid adapter shares this handler; msg.what picks the action and msg.obj carries
     * the expression text.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            int msgWhat = msg.what;
            String label = (String) msg.obj;
            switch (msgWhat) {
                case ExpressionGridAdapter.MSG_EXPRESSION:
                    setExpression(label);
                    break;
                case ExpressionGridAdapter.MSG_DELETE:
                    notifyClose(label);
                    break;
            }
        }
    };

    /**
     * The label is ignored, so a delete message only triggers onDismiss.
     */
    private void notifyClose(String label) {
        if (listener != null) {
            listener.onDismiss();
        }
    }

    private void splitIntoPages() {

        expressions = KaomojiLibrary.getKaomojis();

        if (expressionPages == null) {
            expressionPages = new ArrayList<List<String>>();
        }
        // Clearing first means a re-split after an orientation change starts from an empty list
        // instead of appending to the old pages.
        expressionPages.clear();

        rows = getResources().getInteger(R.integer.expression_view_portrait_grid_view_row);
        columns = getResources().getInteger(R.integer.expression_view_portrait_grid_view_column);

        sharedLayout = R.layout.view_shared_expressionview;
        pageLayout = R.layout.view_expression_page;

        // Landscape replaces the grid size and both layouts; the portrait values are set first so
        // that switching back restores them.
        if (landscape) {
            rows = getResources().getInteger(R.integer.expression_view_landscape_grid_view_row);
            columns = getResources().getInteger(R.integer.expression_view_landscape_grid_view_column);
            sharedLayout = R.layout.view_shared_expressionview_landscape;
            pageLayout = R.layout.view_expression_page_landscape;
        }

        // Each page holds one item fewer than the grid has cells, and rows times columns must be
        // at least 2 or the page count divides by zero. Example: 4 rows and 3 columns give 11 per
        // page, so 25 expressions make 2 full pages and a last page of 3.
        pageSize = rows * columns - 1;
        pageCount = expressions.length / pageSize + (expressions.length % pageSize == 0 ? 0 : 1);

        int page = 0;
        for (int i = 0; i < pageCount; i++) {
            List<String> pageItem = new ArrayList<String>();
            int j = page * pageSize;
            // Copies from index page*pageSize up to the start of the next page, and stops early at
            // the end of the array for a last partial page.
            while (j < pageSize + page * pageSize && j < expressions.length) {
                pageItem.add(expressions[j]);
                j++;
            }
            expressionPages.add(pageItem);
            page++;
        }
    }


    private List<View> createPageViews() {
        List<View> pageViews = new ArrayList<View>();

        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (int i = 0; i < expressionPages.size(); i++) {
            List<String> page = expressionPages.get(i);
            // Each page gets its own adapter over its own chunk, but all of them post to the same
            // handler.
            View rLayout = inflater.inflate(pageLayout, null);
            ExpressionGridAdapter expressAdapter = new ExpressionGridAdapter(getContext(), page, handler);
            GridView gridView = (GridView) rLayout.findViewById(R.id.express_gridview);
            gridView.setAdapter(expressAdapter);
            pageViews.add(rLayout);
        }

        return pageViews;
    }

    private void inflateLayout() {
        // Removes the previous orientation's views before inflating the new shared layout into
        // this view.
        removeAllViews();

        LayoutInflater inflater = LayoutInflater.from(getContext());
        inflater.inflate(sharedLayout, this);

        viewPager = (CustomViewPager) findViewById(R.id.expression_viewpager);
        indicator = (IconPageIndicator) findViewById(R.id.expression_indicator);
        indicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void setupViewPager() {

        // The indicator is hidden when there is at most one page, which includes an empty library.
        indicator.setVisibility(pageCount > 1 ? VISIBLE : GONE);

        pages = createPageViews();

        ExpressionPagerAdapter adapter = new ExpressionPagerAdapter(pages);
        viewPager.setAdapter(adapter);

        indicator.setViewPager(viewPager);
    }

    private void setExpression(String label) {
        if (listener != null) {
            listener.onExpressionSelected(label);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    public void setExpressionListener(ExpressionListener listener) {
        this.listener = listener;
    }

    /**
     * 设置为横屏展示
     */
    public void setLandscape(boolean landscape) {
        // Rebuilding only when the orientation really changes avoids re-inflating every page on a
        // repeated call.
        if (this.landscape != landscape) {
            this.landscape = landscape;

            splitIntoPages();
            inflateLayout();
            setupViewPager();
        }
    }

    public ExpressionView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public interface ExpressionListener {

        void onExpressionSelected(String expressionStr);

        void onDismiss();

    }

   /**
    * Every page uses the same indicator drawable.
    */
   public class ExpressionPagerAdapter extends ViewListPagerAdapter{
        public ExpressionPagerAdapter(List<View> pages) {
            super(pages);
        }

        @Override
        public int getIndicatorResId(int position) {
            return R.drawable.expression_view_page_indicator_bg;
        }
    }

}
