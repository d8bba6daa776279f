/*
 * Builds the home-page title bar from an inflated layout holding a sign-in image with a red dot, a
 * grade label and a search label. Clicks on the image and labels go to one listener held in a
 * field; clicks before a listener is set are dropped. As the view is built it requests hot search
 * keywords and shows one, picked at random, in the search label; cached or unusable results leave
 * that label empty. Only the XML constructor works.
 */
package com.lorrorex.courser.common.view.custom;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorrorex.base.api.ApiEndpoints;
import com.lorrorex.base.callback2.GetRequest;
import com.lorrorex.base.callback2.BaseDataCallback;
import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.search.SearchData;

import image.loader.core.ImageLoader;

import java.util.Random;

/**
 * 主页title控件
 */
public class MainTitleView extends RelativeLayout {

    /**
     * Kept for ImageLoader in setSignImage.
     */
    private Context context;

    // 签到
    private SimpleDraweeView signImage;
    // 年级
    private TextView gradeText;
    // 搜索
    private TextView searchText;
    //签到小红点
    private ImageView signRedDot;
    public MainTitleView(Context context) {
        super(context);
        // Building this view in code throws here, so it can only be inflated from XML.
        throw new RuntimeException("Not support yet.");
    }

    public MainTitleView(Context context, AttributeSet attrs) {
        super(context, attrs,0);
        this.context = context;
        initView(context);
    }

    private void initView(Context context) {
        // attachToRoot is true, so the returned view is this layout and the lookups below search
        // its children.
        View view = LayoutInflater.from(context).inflate(
                R.layout.view_main_title_layout, this, true);
        signImage = (SimpleDraweeView) view.findViewById(R.id.iv_sign);
        signRedDot = (ImageView) view.findViewById(R.id.iv_sign_red);
        gradeText = (TextView) view.findViewById(R.id.tv_maintitle_grade);
        searchText = (TextView) view.findViewById(R.id.tv_maintitle_search);
        signImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != listener) {
                    listener.onSignClick();
                }
            }
        });
        gradeText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != listener) {
                    listener.onGradeClick();
                }
            }
        });
        searchText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != listener) {
                    listener.onSearchClick();
                }
            }
        });

        // The request starts during construction, before any caller can set a listener or grade.
        getSearchHot();
    }
    /**
     * 获取搜索页热门标签
     */
    public void getSearchHot() {
        GetRequest<SearchData> request = new GetRequest<SearchData>(ApiEndpoints.keywordSearchUrl,SearchData.class);
        request.execute(new BaseDataCallback<SearchData>(){
            @Override
            public void onCacheSuccess(SearchData data) {
                // Cached data is not shown; the label stays empty until onSuccess runs.
                searchText.setText("");
            }

            @Override
            public void onSuccess(SearchData data) {
                // Null data, a failed response, or a null or empty list all fall through to the
                // else branch and clear the label.
                if(null != data && data.isSuccess() && null != data.getHotDataList() && data.getHotDataList().size() > 0){
                    Random rand = new Random();
                    // nextInt(size) returns 0 to size-1, so with three hot items index 0, 1 or 2
                    // is shown.
                    searchText.setText(data.getHotDataList().get(rand.nextInt(data.getHotDataList().size())).name);
                }else{
                    searchText.setText("");
                }
            }
        });
    }

    /**
     * 设置年级内容
     */
    public void setGradeText(String grade) {
        // A null or empty grade keeps the previous text rather than clearing it.
        if (!TextUtils.isEmpty(grade)) {
            gradeText.setText(grade);
        }
    }

    public interface MainTitleListener {

        void onSignClick();

        void onGradeClick();

        void onSearchClick();
    }

    /**
     * Null until setOnMainTitleListener is called, which is why each click handler checks it.
     */
    private MainTitleListener listener;

    public void setOnMainTitleListener(MainTitleListener listener) {
        this.listener = listener;
    }

    /**
     * 设置签到状态
     */
    public void setSignImage(boolean isSign) {
        // Both states load a local drawable with the same corner radius of 6.
        if (isSign) {
            ImageLoader.with(context).loadResource(
                    R.drawable.home_check_in).radius(6)
                    .into(signImage);

        } else {
            ImageLoader.with(context).loadResource(
                    R.drawable.home_sign_1).radius(6)
                    .into(signImage);
        }
    }
    public void setSignInRed(boolean isSignInRed){
        // GONE also frees the dot's space in the layout, unlike INVISIBLE.
        signRedDot.setVisibility(isSignInRed ? VISIBLE:GONE);
    }
}
