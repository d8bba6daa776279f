/*
 * A RelativeLayout that inflates an icon and a title, reads their size, margins, color, icon and
 * text from XML attributes, and applies them once at construction. The shorter constructors chain
 * to the three-argument one, which copies the attributes into fields and then calls initView.
 * initView binds the children with ButterKnife and writes those fields into their layout params.
 * Detaching from the window releases the binding.
 */
package com.lorrorex.courser.drainageredpacket.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lorrorex.base.util.AppRes;
import com.lorrorex.base.util.ViewUtils;
import com.lorrorex.courser.R;

/**
 * 带图标的标题视图
 */
public class TitleView extends RelativeLayout {

    private Context context;
    private Unbinder unbinder;

    @BindView(R.id.iv_icon)
    ImageView iv_icon;

    @BindView(R.id.tv_title)
    TextView tvTitle;


    /**
     * Pixel values read in the constructor and applied in initView; leftMargin goes only to the
     * title, while top and bottom margins go to both the icon and the title.
     */
    private int iconSize;
    private int leftMargin;
    private int topMargin;
    private int bottomMargin;
    private int titleTextSize;

    private int textColor;
    private String titleText;

    private int iconResId;


    /**
     * Setting unbinder to null after unbinding stops a second detach from unbinding again, which
     * TitleView_ViewBinding.unbind rejects with an IllegalStateException.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    public TitleView(Context context) {
        this(context, null);
    }

    public TitleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // 读取 TitleView 样式属性（按索引）
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TitleView);

        // Attributes are read by index, so each index must match the order of
        // R.styleable.TitleView: 0 left margin, 1 bottom margin, 2 title, 3 top margin,
        // 4 text color, 5 icon, 6 icon size, 7 text size.
        textColor = a.getColor(4, AppRes.getColor(R.color.cl_FF131313));

        int iconSize = 0;
        // getDimension returns float pixels and the cast truncates, so 23.7px becomes 23; with no
        // attribute the size stays 0, and the icon gets zero width and height.
        iconSize = (int) a.getDimension(6, iconSize);
        this.iconSize = iconSize;

        int textSize = 0;
        textSize = (int) a.getDimension(7, textSize);
        this.titleTextSize = textSize;

        int resId = 0;
        resId = a.getResourceId(5, resId);
        this.iconResId = resId;


        int leftMargin = 0;
        leftMargin = (int) a.getDimension(0, leftMargin);
        this.leftMargin = leftMargin;


        int topMargin = 0;
        topMargin = (int) a.getDimension(3, topMargin);
        this.topMargin = topMargin;


        int bottomMargin = 0;
        bottomMargin = (int) a.getDimension(1, bottomMargin);
        this.bottomMargin = bottomMargin;

        String title = a.getString(2);
        this.titleText = title;

        // Recycling comes only after every attribute is read, since the TypedArray must not be
        // used afterwards; initView runs last because it reads the fields set above.
        a.recycle();
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;

        // With this view as the root, the layout is attached here and View.inflate returns this
        // view, so the binding searches its children.
        View inflate = View.inflate(context, R.layout.red_packet_title_view, this);
        unbinder = ButterKnife.bind(inflate);

        // The cast requires the icon and the title to sit directly inside a LinearLayout in
        // red_packet_title_view; any other parent throws ClassCastException.
        LinearLayout.LayoutParams ll_iv_icon = (LinearLayout.LayoutParams) iv_icon.getLayoutParams();
        // Width and height both take iconSize, so the icon is square.
        ll_iv_icon.height = ll_iv_icon.width = iconSize;
        ll_iv_icon.bottomMargin = bottomMargin;
        ll_iv_icon.topMargin = topMargin;
        iv_icon.setLayoutParams(ll_iv_icon);
        iv_icon.setImageResource(iconResId);

        LinearLayout.LayoutParams ll_tv_title = (LinearLayout.LayoutParams) tvTitle.getLayoutParams();
        ll_tv_title.bottomMargin = bottomMargin;
        ll_tv_title.topMargin = topMargin;
        ll_tv_title.leftMargin = leftMargin;
        ll_tv_title.gravity = Gravity.CENTER_VERTICAL;
        tvTitle.setLayoutParams(ll_tv_title);
        tvTitle.setTextColor(textColor);
        ViewUtils.setTextSize(titleTextSize, tvTitle);
        ViewUtils.setText(tvTitle, titleText);
    }

}
