/*
 * Renders one selectable filter option row. `onFinishInflate` looks up the child views from the
 * inflated layout, so `setData` and `setDivider` only work on a view that came from XML inflation.
 * `setData` stores a `FilterAdapter.FilterItem`, and `refresh` turns it into what is shown: icon
 * container, choice of bottom spacer, title text and its selected state, and the check mark.
 * `setDivider` toggles the top and bottom lines and then re-applies the same icon-based spacer
 * rule.
 */
package com.lorrorex.courser.common.view.filter;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorrorex.courser.R;
import com.lorrorex.courser.common.dragedit.FilterAdapter;

public class FilterElementView extends RelativeLayout {

    private View iconContainer;
    private ImageView icon;
    private TextView title;
    private ImageView checked;
    private View topLine;
    private View bottomLine;
    //若子元素没有图片，显示下方分割线
    private View bottomSpaceLine;
    //若子元素有图片，显示空格
    private View bottomSpaceLineWithImage;

    /**
     * Last item passed to `setData`. While it is null, `refresh` does nothing and `setDivider`
     * picks the spacer from `showBottomLine` instead of from the icon.
     */
    private FilterAdapter.FilterItem item;

    public FilterElementView(Context context) {
        super(context);
    }

    public FilterElementView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FilterElementView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private int getIconResId(String url){
        return R.drawable.screen_default_icon;
    }

    /**
     * Runs from `onFinishInflate`, so these references are null until XML inflation has finished.
     */
    private void initViews(){
        iconContainer = findViewById(R.id.view_filter_element_icon_container);
        icon = (ImageView)findViewById(R.id.view_filter_element_icon);
        title = (TextView)findViewById(R.id.view_filter_element_title);
        checked = (ImageView)findViewById(R.id.view_filter_element_checked);
        topLine = findViewById(R.id.view_filter_top_line);
        bottomLine = findViewById(R.id.view_filter_bottom_line);
        bottomSpaceLine = findViewById(R.id.view_filter_bottom_space_line);
        bottomSpaceLineWithImage = findViewById(R.id.view_filter_bottom_space_line_with_image);
    }

    private void refresh(){
        // A null item leaves whatever the row showed before untouched.
        if (item == null){
            return;
        }

        // An item counts as having an icon only when its URL is non-null and non-empty; the
        // container and the two spacer variants are switched together so exactly one spacer is
        // visible.
        if (item.getIconUrl() != null && !TextUtils.isEmpty(item.getIconUrl())){
            iconContainer.setVisibility(View.VISIBLE);
            bottomSpaceLine.setVisibility(View.GONE);//有子元素有图片，隐藏分割线显示空格
            bottomSpaceLineWithImage.setVisibility(View.VISIBLE);
        }else{
            iconContainer.setVisibility(View.GONE);
            bottomSpaceLine.setVisibility(View.VISIBLE);//子元素没有图片，显示分割线
            bottomSpaceLineWithImage.setVisibility(View.GONE);
        }

        title.setText(item.getTitle());
        // Selected state lets the title's drawable or colour states follow the check. `INVISIBLE`
        // (not `GONE`) keeps the check mark's space in the layout whether or not the item is
        // checked.
        title.setSelected(item.checked);
        checked.setVisibility(item.checked ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initViews();
    }

    /**
     * Stores the item and redraws at once; passing null keeps the previous display.
     */
    public void setData(FilterAdapter.FilterItem filterItem){
        item = filterItem;
        refresh();
    }

    public void setDivider(boolean showTopLine, boolean showBottomLine){
        topLine.setVisibility(showTopLine ? View.VISIBLE : View.GONE);
        bottomLine.setVisibility(showBottomLine ? View.VISIBLE : View.GONE);
        // With an item set, the spacer choice ignores `showBottomLine` and repeats `refresh`'s
        // icon rule.
        if (item != null){
            if (item.getIconUrl() != null && !TextUtils.isEmpty(item.getIconUrl())){
                bottomSpaceLine.setVisibility(View.GONE);
                bottomSpaceLineWithImage.setVisibility(View.VISIBLE);
            }else{
                bottomSpaceLine.setVisibility(View.VISIBLE);
                bottomSpaceLineWithImage.setVisibility(View.GONE);
            }
        }else{
            // Without an item, the plain spacer appears only when the bottom line is hidden, e.g.
            // `setDivider(false, true)` hides it; the image spacer is left as it was.
            bottomSpaceLine.setVisibility(showBottomLine ? View.GONE : View.VISIBLE);
        }
    }
}
