/*
 * Shows the title of one filter group as a section header. `onFinishInflate` resolves the title
 * `TextView`, and `setData` stores the `FilterAdapter.FilterGroup` and writes its title, so
 * `setData` must follow inflation.
 */
package com.lorrorex.courser.common.view.filter;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorrorex.courser.R;
import com.lorrorex.courser.common.dragedit.FilterAdapter;

public class FilterSectionView extends LinearLayout {

    private TextView titleView;

    private FilterAdapter.FilterGroup section;
    public FilterSectionView(Context context) {
        super(context);
    }

    public FilterSectionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void initViews(){
        titleView = (TextView)findViewById(R.id.view_filter_section_title);
    }

    private void refresh(){
        // A null group leaves the previously shown title in place.
        if (section == null){
            return;
        }
        titleView.setText(section.getTitle());
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initViews();
    }

    public void setData(FilterAdapter.FilterGroup filterSection){
        section = filterSection;
        refresh();
    }
}
