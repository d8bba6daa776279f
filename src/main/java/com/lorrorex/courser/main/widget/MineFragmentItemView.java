/*
 * Cell for the "mine" page, with an icon, a name and an optional number. The constructor reads the
 * style attributes: text color, text size, title, icon resource and icon size, each with a
 * default. initView then inflates the layout and applies them. The icon is forced square and
 * loaded through Glide. Most setters ignore empty or invalid input and keep the current content;
 * setData instead hides the number when empty.
 */
package com.lorrorex.courser.main.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorrorex.base.util.AppRes;
import com.lorrorex.courser.R;

public class MineFragmentItemView extends RelativeLayout {

    private final static float DEFAULT_TEXT_SIZE = 12;
    private final static int DEFAULT_TEXT_COLOR = Color.parseColor("#333333");
    private SimpleDraweeView iconView;
    private TextView nameView;
    private TextView numberView;
    private int iconResId;
    private String title;
    private int iconSize;
    private int textColor;
    private float textSize;

    public MineFragmentItemView(Context context) {
        this(context, null);
    }

    public MineFragmentItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MineFragmentItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray typedArray = getContext().obtainStyledAttributes(attrs,
                R.styleable.mine_page_item_style);
        // Attributes are read by raw index into the mine_page_item_style array, so these indexes
        // must match that array's order.
        textColor = typedArray.getColor(2,
                DEFAULT_TEXT_COLOR);
        // The default of 12sp is turned into pixels with the display metrics. For example, a scale
        // of 3 gives 36px.
        textSize = typedArray.getDimension(4,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, DEFAULT_TEXT_SIZE,
                        getResources().getDisplayMetrics()));
        title = typedArray.getString(3);
        // Defaults to 0, which makes initView skip loading an icon.
        iconResId = typedArray.getResourceId(1, 0);
        // The default comes from the x64 dimension. The int cast drops any fraction, for example
        // 63.7 becomes 63.
        iconSize = (int) typedArray.getDimension(0,
                AppRes.getDimension(R.dimen.x64));
        // Recycled before initView, since every value it needs is already copied into fields.
        typedArray.recycle();

        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_fragment_mine_item, this);

        iconView = (SimpleDraweeView) view.findViewById(R.id.img_item_img);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) iconView.getLayoutParams();
        // Width and height both take iconSize, so the icon is always square.
        layoutParams.height = layoutParams.width = iconSize;
        iconView.setLayoutParams(layoutParams);
        nameView = (TextView) view.findViewById(R.id.tv_item_name);
        numberView = (TextView) view.findViewById(R.id.tv_item_number);

        nameView.setTextColor(textColor);
        // textSize is already in pixels, so it is applied as PX; the default SP unit would scale
        // it a second time.
        nameView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        nameView.setText(title);

        if (iconResId > 0) {
            com.bumptech.glide.Glide.with(getContext()).load(iconResId).into(iconView);
        }
    }

    public void setImgItemDrawable(int id) {
        // Ids of 0 or below are ignored and the current image stays.
        if (id > 0) {
            com.bumptech.glide.Glide.with(getContext()).load(id).into(iconView);
        }
    }

    public void setImgItemPath(String path) {
        if (!TextUtils.isEmpty(path)) {
            com.bumptech.glide.Glide.with(getContext()).load(path).into(iconView);
        }
    }

    public void setTextName(String name) {
        if (!TextUtils.isEmpty(name)) {
            nameView.setText(name);
        }
    }

    public void setTextName(int id) {
        // Looks up the string twice; an empty or missing string keeps the current name.
        if (!TextUtils.isEmpty(AppRes.getString(id))) {
            nameView.setText(AppRes.getString(id));
        }
    }

    public void setData(String data) {
        // Null or empty hides the number view entirely, so it takes no space; any other value
        // shows it again.
        if (TextUtils.isEmpty(data)) {
            numberView.setVisibility(GONE);
        } else {
            numberView.setText(data);
            numberView.setVisibility(VISIBLE);
        }
    }

}
