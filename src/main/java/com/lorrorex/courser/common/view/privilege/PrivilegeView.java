/*
 * Shows privilege images from a list of URLs, one per slot in its layout, and opens a privilege
 * web page on tap. The constructor inflates view_privilege and binds the three image fields with
 * ButterKnife. Calling setData with a lid also stores the lid and sets the click handler, which
 * the single-argument form does not do.
 */
package com.lorrorex.courser.common.view.privilege;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorrorex.base.api.AppConfig;
import com.lorrorex.courser.R;
import com.lorrorex.courser.common.util.ActivityNavigator;

import image.loader.core.ImageLoader;

import java.util.List;

public class PrivilegeView extends LinearLayout {
    @BindView(R.id.privilege_one)
    SimpleDraweeView privilegeOne;
    @BindView(R.id.privilege_two)
    SimpleDraweeView privilegeTwo;
    @BindView(R.id.privilege_three)
    SimpleDraweeView privilegeThree;

    private String lid;

    public PrivilegeView(Context context) {
        this(context,null);
    }

    public PrivilegeView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public PrivilegeView(Context context,@Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.view_privilege, this);
        // Must run after the inflate, since the bound ids live in the inflated layout.
        ButterKnife.bind(this,this);
    }

    public void setData(List<String> privileges) {
        showPrivileges(privileges);
    }

    public void setData(List<String> privileges,String lid){
        this.lid = lid;
        setData(privileges);
        setupClickListener();
    }

    /**
     * Each tap checks the environment flag and joins the matching base page address with the
     * current lid.
     */
    private void setupClickListener() {
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                String weburl;
                if (!AppConfig.isDebugEnv()) {
                    weburl = "https://static.example/active/gk/2019/01/gk_exclusive_privilege/index.html?lid=";
                } else {
                    weburl = "https://static-dev.example/active/gk/2019/01/gk_exclusive_privilege/index.html?lid=";
                }
                ActivityNavigator.openWebPage(getContext(), "我的特权", weburl + lid);
            }
        });
    }

    /**
     * An empty or null list hides the three bound images directly. Otherwise the first child is
     * cast to LinearLayout and its children are walked by index. For example, one URL with three
     * slots shows slot 0 and hides slots 1 and 2.
     */
    private void showPrivileges(List<String> privileges) {
        if (privileges == null || privileges.size() == 0){
            privilegeOne.setVisibility(GONE);
            privilegeTwo.setVisibility(GONE);
            privilegeThree.setVisibility(GONE);
        } else {
            LinearLayout viewGroup = (LinearLayout) getChildAt(0);
            for (int i = 0 ; i < viewGroup.getChildCount(); i ++){
                View childView = viewGroup.getChildAt(i);
                if (privileges.size() > i) {
                    ImageLoader.with(getContext())
                            .load(privileges.get(i))
                            .placeholder(1)
                            .into(childView);
                    childView.setVisibility(VISIBLE);
                } else {
                    childView.setVisibility(GONE);
                }
            }
        }
    }

}
