/*
 * A tag item view that inflates item_sign into itself and keeps its title text and sign image.
 * setData fills the title, and setImageVisibility shows or hides the image.
 */
package com.lorrorex.courser.errorbook.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.errorbook.WrongTopicTagsBean;

/**
 * @Description: 笔记标签的item
 */

public class SignItemView extends RelativeLayout {
    private TextView textTitle;
    private ImageView imageSign;

    public SignItemView(Context context) {
        super(context);
        initView();
    }


    public SignItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public SignItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // Inflating with this as the root attaches the layout's views directly to this
        // RelativeLayout. The findViewById calls below depend on that.
        LayoutInflater.from(getContext()).inflate(R.layout.item_sign, this);
        imageSign = (ImageView) findViewById(R.id.imgSign);
        textTitle = (TextView) findViewById(R.id.tvSignTitle);
    }

    public void setData(WrongTopicTagsBean.Types type) {

        // A null type or an empty name clears the title, so a reused item does not keep showing an
        // old tag name.
        if (type != null && !TextUtils.isEmpty(type.tagName)) {
            textTitle.setText(type.tagName);
        } else {
            textTitle.setText("");
        }
    }

    /**
     * The value is passed straight to the image, so it takes View.VISIBLE, INVISIBLE or GONE.
     */
    public void setImageVisibility(int visibility) {
        this.imageSign.setVisibility(visibility);
    }
}
