/*
 * Fills a goods-list item layout from a GoodsInformation model. setData stores the model in the
 * goodsInfo field and calls bindInfo, which sets the title, time line, course count, describe
 * labels, stock or countdown row, prices, subtitle and campus name, in that order. Some bind steps
 * read tsastt, tsased and schoolNameList from the stored field, so a model must arrive through
 * setData. When the countdown finishes after tsacen, its listener sets actyrd to 0 on the stored
 * model and binds it again. setUseWhere switches margins, padding and background between list and
 * detail placement.
 */
package com.lorrorex.courser.common.view.goodslist;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorrorex.base.util.DateTimeUtils;
import com.lorrorex.base.util.StringUtils;
import com.lorrorex.base.view.title.LorrorexTitle;
import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.main.GoodsInformation;
import com.lorrorex.courser.bean.main.GoodsLabelBean;
import com.lorrorex.courser.common.util.GoodsDisplayUtils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

public class CampusGoodsItemView extends RelativeLayout {
    private LorrorexTitle titleView;
    private TextView courseTimeView;
    private TextView courseNumView;
    private GoodsDescribeLabelView describeLabelView;
    private TextView buyPeopleView;
    private TextView stockView;
    private TextView activityStartTimeView;
    private TextView activityDesView;
    private TextView shopPriceView;
    private TextView activityPriceYView;
    private TextView shopPriceYView;
    private TextView activityPriceView;
    private ImageView shopPriceIconView;
    private ImageView activityPriceIconView;
    private LinearLayout stockLayout;
    private CommonItemListCountView countdownView;
    /**
     * The model last passed to setData. The countdown listener changes its actyrd in place and
     * binds it again, so the caller's object is modified.
     */
    private GoodsInformation goodsInfo;
    /**
     * When true and no start-time text applies, bindInfo takes the time line from
     * GoodsDisplayUtils.getGoodsTimeText instead of building the validity-period text.
     */
    private boolean useAltTime = false;
    private TextView goodsSubTitleView;
    private CampusNameTextView campusNameView;
    private View priceLayout;
    private View videoShopView;
    private View listContentView;
    /**
     * Read only inside bindInfo, so a change made through setShowCampus shows after the next
     * setData.
     */
    private boolean showCampus = true;

    /**
     * Placement values for setUseWhere. CLASS retention keeps the annotation out of runtime
     * reflection, and any int other than USE_LIST gets the detail style.
     */
    @Retention(RetentionPolicy.CLASS)
    public @interface UseWhere {
        int USE_LIST = 0;
        int USE_DETAIL = 1;
    }

    public CampusGoodsItemView(Context context) {
        super(context);
        initView();
    }

    public CampusGoodsItemView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initView();
    }

    public CampusGoodsItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView();
    }

    private void initView() {
        // Inflating with this as root attaches the layout's views as children of this
        // RelativeLayout, so every lookup below searches this view's own tree.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_campus_detail_goods_item, this);
        listContentView = view.findViewById(R.id.llView);
        videoShopView = view.findViewById(R.id.llViewVideoShop);
        titleView = (LorrorexTitle) view.findViewById(R.id.lorroRexTitle);
        courseTimeView = (TextView) view.findViewById(R.id.tvCourseTime);
        courseNumView = (TextView) view.findViewById(R.id.tvCourseNum);
        describeLabelView = (GoodsDescribeLabelView) view.findViewById(R.id.tvDescribeLabel);
        buyPeopleView = (TextView) view.findViewById(R.id.tvBuyPeople);
        stockView = (TextView) view.findViewById(R.id.tvGoodsStock);
        activityStartTimeView = (TextView) view.findViewById(R.id.tvActivityStartTime);
        activityDesView = (TextView) view.findViewById(R.id.tvActivityDes);
        shopPriceView = (TextView) view.findViewById(R.id.tvShopPrice);
        // The asset font is loaded on each construction and is applied only to the activity price
        // and its Y view.
        Typeface typeface = Typeface.createFromAsset(getContext().getAssets(), "Roboto_Bold.ttf");
        activityPriceView = (TextView) view.findViewById(R.id.tvActivityPrice);
        activityPriceView.setTypeface(typeface);
        activityPriceYView = (TextView) view.findViewById(R.id.tvActivityPriceY);
        activityPriceYView.setTypeface(typeface);
        shopPriceYView = (TextView) view.findViewById(R.id.tvShopPriceY);
        shopPriceIconView = (ImageView) view.findViewById(R.id.ivShopPriceIcon);
        activityPriceIconView = (ImageView) view.findViewById(R.id.ivActivityPriceIcon);
        stockLayout = (LinearLayout) view.findViewById(R.id.llBuyNumAnfStock);
        countdownView = (CommonItemListCountView) view.findViewById(R.id.tvCountdownView);
        goodsSubTitleView = (TextView) view.findViewById(R.id.tv_campus_goods_sub_title);
        priceLayout = view.findViewById(R.id.rl_product_price);
        campusNameView = (CampusNameTextView) view.findViewById(R.id.view_campus_name);
        // The where argument is ignored. Setting actyrd to 0 sends the next bind into the else
        // branches of updateStockViews and updatePriceViews, so an expired activity shows stock
        // and potm as the only price. Nothing is rebound unless tsacen is already in the past.
        countdownView.setOnCommonItemListCuontTimeOverListener(new CommonItemListCountView.CountdownListener() {
            @Override
            public void onCountdownFinished(int where) {
                if (goodsInfo != null) {
                    if (goodsInfo.tsacen < System.currentTimeMillis()) {
                        goodsInfo.actyrd = 0;
                        bindInfo(goodsInfo);
                    }
                }
            }
        });

        // Construction defaults are campus names shown and list styling. A caller that needs the
        // detail layout calls setUseWhere again.
        setShowCampus(true);
        setUseWhere(UseWhere.USE_LIST);
    }

    /**
     * Picks one of three price layouts. actyrd > 0 with actyts 1 shows the description, the
     * start-time line and both prices without strike-through. actyrd > 0 with actyts 2 hides the
     * start time and strikes through the shop price. Anything else shows only potm. Within each,
     * gdtp 1 marks prices with the icon views and any other gdtp with the Y views. A price of 0 or
     * less shows the free string with no marker: activityPrice 0 gives the free text and no icon.
     */
    private void updatePriceViews(GoodsInformation goodsInfo) {
        if(goodsInfo.actyrd > 0 && goodsInfo.actyts == 1){
            if (!TextUtils.isEmpty(goodsInfo.aslbe)) {
                activityDesView.setVisibility(VISIBLE);
                activityDesView.setText(goodsInfo.aslbe);
            } else {
                activityDesView.setText("");
                activityDesView.setVisibility(GONE);
            }

            // The start-time line shows only when tsastt is 1 or less, read from the stored
            // goodsInfo field.
            if (this.goodsInfo.tsastt <= 1) {
                activityStartTimeView.setVisibility(View.VISIBLE);
            } else {
                activityStartTimeView.setVisibility(View.GONE);
            }
            // The text is set even while the line is hidden, so it is current if a later bind
            // shows it.
            activityStartTimeView.setText(String.format(getResources().getString(R.string.home_subfragment_list_activity_time),
                DateTimeUtils.getTimeStrMDHMS(goodsInfo.tsacst)));

            // Clears the strike-through an earlier actyts 2 bind may have set and keeps
            // ANTI_ALIAS_FLAG.
            shopPriceView.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG);
            shopPriceYView.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG);

            shopPriceView.setVisibility(View.VISIBLE);
            // gdtp 1 hides both Y views and uses the image icons, while the else branch does the
            // reverse, so each price carries at most one kind of marker.
            if(goodsInfo.gdtp == 1){
                activityPriceYView.setVisibility(View.GONE);
                shopPriceYView.setVisibility(View.GONE);
                if (goodsInfo.activityPrice > 0) {
                    activityPriceIconView.setVisibility(VISIBLE);
                    activityPriceView.setText(StringUtils.convertFen2YuanString(goodsInfo.activityPrice));
                } else {
                    activityPriceIconView.setVisibility(GONE);
                    activityPriceView.setText(R.string.home_subfragment_list_free);
                }

                if (goodsInfo.potm > 0) {
                    shopPriceIconView.setVisibility(VISIBLE);
                    shopPriceView.setText(StringUtils.convertFen2YuanString(goodsInfo.potm));
                } else {
                    shopPriceIconView.setVisibility(GONE);
                    shopPriceView.setText(R.string.home_subfragment_list_free);
                }
            }else{
                activityPriceIconView.setVisibility(View.GONE);
                shopPriceIconView.setVisibility(View.GONE);
                if (goodsInfo.activityPrice > 0) {
                    activityPriceYView.setVisibility(VISIBLE);
                    activityPriceView.setText(StringUtils.convertFen2YuanString(goodsInfo.activityPrice));
                } else {
                    activityPriceYView.setVisibility(GONE);
                    activityPriceView.setText(R.string.home_subfragment_list_free);
                }

                if (goodsInfo.potm > 0) {
                    shopPriceYView.setVisibility(VISIBLE);
                    // In the Y style a trailing space is appended to the shop price text.
                    shopPriceView.setText(StringUtils.convertFen2YuanString(goodsInfo.potm) + " ");
                } else {
                    shopPriceYView.setVisibility(GONE);
                    shopPriceView.setText(R.string.home_subfragment_list_free, TextView.BufferType.EDITABLE);
                }
            }
        }else if (goodsInfo.actyrd > 0 && goodsInfo.actyts == 2) {
            activityStartTimeView.setVisibility(View.GONE);
            if(!TextUtils.isEmpty(goodsInfo.aslbe)){
                activityDesView.setVisibility(VISIBLE);
                activityDesView.setText(goodsInfo.aslbe);
            }else{
                activityDesView.setText("");
                activityDesView.setVisibility(GONE);
            }

                    // setFlags replaces the whole flag set, so strike-through and anti-aliasing
                    // are set together. The other two branches reset to ANTI_ALIAS_FLAG alone,
                    // which removes the strike when the same view is bound again.
                    shopPriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                    shopPriceYView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

                    shopPriceView.setVisibility(View.VISIBLE);
                    if (goodsInfo.gdtp == 1) {
                        shopPriceYView.setVisibility(View.GONE);
                        activityPriceYView.setVisibility(View.GONE);
                        if (goodsInfo.activityPrice > 0) {
                            activityPriceIconView.setVisibility(VISIBLE);
                            activityPriceView.setText(StringUtils.convertFen2YuanString(goodsInfo.activityPrice));
                        } else {
                            activityPriceIconView.setVisibility(GONE);
                            activityPriceView.setText(R.string.home_subfragment_list_free);
                        }

                        if (goodsInfo.potm > 0) {
                            shopPriceIconView.setVisibility(VISIBLE);
                            shopPriceView.setText(StringUtils.convertFen2YuanString(goodsInfo.potm));
                        } else {
                            shopPriceIconView.setVisibility(GONE);
                            shopPriceView.setText(R.string.home_subfragment_list_free);
                        }
                    } else {
                        activityPriceIconView.setVisibility(View.GONE);
                        shopPriceIconView.setVisibility(View.GONE);
                        if (goodsInfo.activityPrice > 0) {
                            activityPriceYView.setVisibility(VISIBLE);
                            activityPriceView.setText(StringUtils.convertFen2YuanString(goodsInfo.activityPrice));
                        } else {
                            activityPriceYView.setVisibility(GONE);
                            activityPriceView.setText(R.string.home_subfragment_list_free);
                        }

                        if (goodsInfo.potm > 0) {
                            shopPriceYView.setVisibility(VISIBLE);
                            shopPriceView.setText(StringUtils.convertFen2YuanString(goodsInfo.potm) + " ");
                        } else {
                            shopPriceYView.setVisibility(GONE);
                            shopPriceView.setText(R.string.home_subfragment_list_free);

                        }
                    }
                } else {
                    // With no running activity only one price is shown. The shop price views are
                    // hidden and potm goes into activityPriceView, marked by the icon or the Y
                    // view according to gdtp.
                    activityStartTimeView.setVisibility(View.GONE);
                    activityDesView.setVisibility(View.GONE);

                    shopPriceView.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG);
                    shopPriceYView.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG);

                    shopPriceYView.setVisibility(View.GONE);
                    shopPriceView.setVisibility(View.GONE);
                    shopPriceIconView.setVisibility(View.GONE);
                    if(goodsInfo.gdtp == 1){
                        activityPriceYView.setVisibility(View.GONE);
                        if(goodsInfo.potm > 0){
                            activityPriceIconView.setVisibility(VISIBLE);
                            activityPriceView.setText(StringUtils.convertFen2YuanString(goodsInfo.potm));
                        }else{
                            activityPriceIconView.setVisibility(GONE);
                            activityPriceView.setText(R.string.home_subfragment_list_free);
                        }
                    }else{
                        activityPriceIconView.setVisibility(View.GONE);
                        if (goodsInfo.potm > 0) {
                            activityPriceYView.setVisibility(VISIBLE);
                            activityPriceView.setText(StringUtils.convertFen2YuanString(goodsInfo.potm));
                        } else {
                            activityPriceYView.setVisibility(GONE);
                            activityPriceView.setText(R.string.home_subfragment_list_free);
                        }
                    }
                }
    }

    /**
     * Uses the same actyrd and actyts tests as updatePriceViews. actyts 2 shows a countdown to
     * tsacen, actyts 1 hides both the countdown and the stock row, and any other case shows the
     * stock row as sold out or as a remaining count.
     */
    private void updateStockViews(GoodsInformation goodsInfo){
        if(goodsInfo.actyrd > 0 && goodsInfo.actyts == 2){
            stockLayout.setVisibility(GONE);
            // Countdown visibility depends on tsased from the stored field being 1 or less. The
            // end time is passed either way.
            if(this.goodsInfo.tsased <= 1){
                countdownView.setVisibility(View.VISIBLE);
            }else{
                countdownView.setVisibility(View.GONE);
            }
            // where 2 selects the activity-end wording in CommonItemListCountView.
            countdownView.setTsacenTime(goodsInfo.tsacen, 2);
        }else if(goodsInfo.actyrd > 0 && goodsInfo.actyts == 1){
            stockLayout.setVisibility(GONE);
            countdownView.setVisibility(GONE);
            // A negative time makes setTsacenTime return at once, so this call leaves the
            // countdown's end time and any running timer as they were. Only the GONE visibility
            // hides it.
            countdownView.setTsacenTime(-1, 2);
        }else{
            countdownView.setVisibility(GONE);
            countdownView.setTsacenTime(-1, 2);
            if (goodsInfo.invt == 0) {//已抢完
                stockLayout.setVisibility(View.VISIBLE);
                stockView.setVisibility(View.VISIBLE);
                buyPeopleView.setVisibility(View.GONE);
                stockView.setText(getContext().getResources().getString(R.string.home_subfragment_list_sell_out));
            } else {
                // isShowStock matters only when invt is non-zero. With invt 5 and isShowStock
                // true, the remaining-count string is formatted with 5; with isShowStock false the
                // whole row is hidden. buyPeopleView is hidden in every case here.
                if (goodsInfo.isShowStock) {
                    stockLayout.setVisibility(View.VISIBLE);
                    stockView.setVisibility(View.VISIBLE);
                    stockView.setText(String.format(getContext().getResources().getString(R.string.home_subfragment_list_surplus_num),
                        goodsInfo.invt));
                    buyPeopleView.setVisibility(View.GONE);
                } else {
                    stockLayout.setVisibility(View.GONE);
                    stockView.setVisibility(View.GONE);
                    buyPeopleView.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Binds every part of the item from the model. It is called by setData and by the countdown
     * listener, and both set the goodsInfo field first.
     */
    private void bindInfo(GoodsInformation goodsInfo) {
        // Clears the old label views before describeLabelView.setData adds the ones built by
        // buildLabels.
        describeLabelView.removeAllViews();
        if (goodsInfo.lasb != null && goodsInfo.lasb.size() > 0) {
            List<String> listLabel = new ArrayList<>();
            for (int i = 0; i < goodsInfo.lasb.size(); i++) {
                // Only the first character of each entry goes to the title. An empty entry adds an
                // empty string and a null one throws NullPointerException.
                String label = goodsInfo.lasb.get(i);
                String desStr = label.substring(0, Math.min(1, label.length()));
                listLabel.add(desStr);
            }
            // isrm 2 passes true as setTitle's third argument. With no lasb entries the title gets
            // a null prefix list.
            titleView.setTitle(listLabel, goodsInfo.title, goodsInfo.isrm == 2 ? true : false);
        } else {
            titleView.setTitle(null, goodsInfo.title, goodsInfo.isrm == 2 ? true : false);
        }

        // 显示开课时间
        if(goodsInfo.isShowStartTime() && goodsInfo.lessonOpenTime != null) {
            courseTimeView.setVisibility(VISIBLE);
            courseTimeView.setText(goodsInfo.lessonOpenTime.getText());
        } else if (useAltTime) {
            if (!TextUtils.isEmpty(GoodsDisplayUtils.getGoodsTimeText(goodsInfo))) {
                courseTimeView.setText(GoodsDisplayUtils.getGoodsTimeText(goodsInfo));
                courseTimeView.setVisibility(VISIBLE);
            } else {
                courseTimeView.setVisibility(GONE);
            }
        } else {
            courseTimeView.setVisibility(VISIBLE);
            // tstat 1 shows a range from tstm to tedm formatted by getTimeStrYerMonDat. Any other
            // tstat fills the fixed-period string with tftl. Both forms carry the inline 有效期
            // prefix.
            if (goodsInfo.tstat == 1) {
                courseTimeView.setText("有效期：" + DateTimeUtils.getTimeStrYerMonDat(goodsInfo.tstm) + "-" + DateTimeUtils.getTimeStrYerMonDat(goodsInfo.tedm));
            } else {
                courseTimeView.setText("有效期：" + String.format(getContext().getResources().getString(R.string.home_subfragment_list_immobilization_time), goodsInfo.tftl));
            }
        }

        // getGoodsCountText is called once to test and once to set the text. The count line is
        // hidden when it returns empty.
        if (!TextUtils.isEmpty(GoodsDisplayUtils.getGoodsCountText(goodsInfo))) {
            courseNumView.setText(GoodsDisplayUtils.getGoodsCountText(goodsInfo));
            courseNumView.setVisibility(View.VISIBLE);
        } else {
            courseNumView.setVisibility(View.GONE);
        }

        describeLabelView.setData(buildLabels(goodsInfo));

        updateStockViews(goodsInfo);

        updatePriceViews(goodsInfo);

        if (!TextUtils.isEmpty(goodsInfo.goodsTitle)) {
            goodsSubTitleView.setText(goodsInfo.goodsTitle);
            goodsSubTitleView.setVisibility(VISIBLE);
        } else {
            goodsSubTitleView.setVisibility(GONE);
        }

        // Campus names come from the stored goodsInfo field. Names A, B and C show A with the
        // suffix " 等3个校区". A single name gives a null suffix, which CampusNameTextView hides.
        List<String> schoolNameList = this.goodsInfo.schoolNameList;
        campusNameView.requestLayout();
        if (showCampus && schoolNameList != null && schoolNameList.size() > 0) {
            String firstName = schoolNameList.get(0);
            String andSo = null;
            if (schoolNameList.size() >= 2) {
                andSo = " " + "等" + schoolNameList.size() + "个校区";
            }
            campusNameView.setStartText(firstName, andSo);
            campusNameView.setVisibility(VISIBLE);
        } else {
            campusNameView.setVisibility(GONE);
        }
    }

    /**
     * Builds labels in a fixed order: each lage entry as type 1, then latp as one type 2 label if
     * it is non-empty, then each ladc entry as type 3. For example, lage [x, y], latp z and a null
     * ladc give three labels typed 1, 1, 2. It also shows or hides describeLabelView, so a call
     * changes the view even outside bindInfo.
     */
    public List<GoodsLabelBean> buildLabels(GoodsInformation model) {
        List<GoodsLabelBean> labels = new ArrayList<>();

        if (model.lage != null && model.lage.size() > 0) {
            for (int i = 0; i < model.lage.size(); i++) {
                GoodsLabelBean bean = new GoodsLabelBean();
                bean.name = model.lage.get(i);
                bean.type = 1;
                labels.add(bean);
            }
        }

        if (!TextUtils.isEmpty(model.latp)) {
            GoodsLabelBean bean = new GoodsLabelBean();
            bean.name = model.latp;
            bean.type = 2;
            labels.add(bean);
        }

        if (model.ladc != null && model.ladc.size() > 0) {
            for (int i = 0; i < model.ladc.size(); i++) {
                GoodsLabelBean bean = new GoodsLabelBean();
                bean.name = model.ladc.get(i);
                bean.type = 3;
                labels.add(bean);
            }
        }

        if (labels.size() > 0) {
            describeLabelView.setVisibility(VISIBLE);
        } else {
            describeLabelView.setVisibility(GONE);
        }
        return labels;
    }

    /**
     * The model is stored before binding because the countdown listener and several bind steps
     * read the field.
     */
    public void setData(GoodsInformation goodsInfo) {
        this.goodsInfo = goodsInfo;
        bindInfo(goodsInfo);
    }

    /**
     * Does not rebind; the new value takes effect on the next setData.
     */
    public void setShowCampus(boolean showCampus) {
        this.showCampus = showCampus;
    }

    /**
     * Toggles only the llView container.
     */
    public void setListContentHidden(boolean isListHidden) {
        if (isListHidden) {
            listContentView.setVisibility(GONE);
        } else {
            listContentView.setVisibility(VISIBLE);
        }
    }

    public void setDividerLineStyle(Drawable drawable, Integer height) {
    }

    /**
     * USE_LIST gives the title a y40 top margin and gives videoShopView x20 side margins, x20/x48
     * padding and the rounded selector. Any other value uses an x16 top margin, no side margins,
     * x52/x20/x40/x36 padding and the grey selector. Dimensions are truncated to int, and the
     * params are edited in place and then set back.
     */
    public void setUseWhere(@UseWhere int useWhere) {
        LayoutParams layoutParams = (LayoutParams) videoShopView.getLayoutParams();
        if (useWhere == UseWhere.USE_LIST) {
            LayoutParams lps = (LayoutParams) titleView.getLayoutParams();
            lps.topMargin = (int) getContext().getResources().getDimension(R.dimen.y40);
            titleView.setLayoutParams(lps);
            int x20 = (int) getContext().getResources().getDimension(R.dimen.x20);
            layoutParams.leftMargin = x20;
            layoutParams.rightMargin = x20;
            videoShopView.setLayoutParams(layoutParams);
            int x48 = (int) getContext().getResources().getDimension(R.dimen.x48);
            videoShopView.setPadding(x20, 0, x20, x48);
            videoShopView.setBackgroundResource(R.drawable.common_14_cornerbg_selector);
        } else {
            LayoutParams lps = (LayoutParams) titleView.getLayoutParams();
            lps.topMargin = (int) getContext().getResources().getDimension(R.dimen.x16);
            titleView.setLayoutParams(lps);
            layoutParams.leftMargin = 0;
            layoutParams.rightMargin = 0;
            videoShopView.setLayoutParams(layoutParams);
            int x52 = (int) getContext().getResources().getDimension(R.dimen.x52);
            int x40 = (int) getContext().getResources().getDimension(R.dimen.x40);
            int x20 = (int) getContext().getResources().getDimension(R.dimen.x20);
            int x36 = (int) getContext().getResources().getDimension(R.dimen.x36);
            videoShopView.setPadding(x52, x20, x40, x36);
            videoShopView.setBackgroundResource(R.drawable.goods_goodslist_grey_whit_selector);
        }
    }
}
