/*
 * Renders one course goods card from a NewGoodsInformation model: setData stores the model and
 * calls bindGoods, which fills the title, course time, lesson count and labels, then binds the
 * price area and the teacher row. The first entry of goodsActivities decides the card state: an
 * activityRecordId above zero with activityStatus 1 gives the upcoming layout, with status 2 the
 * ongoing layout, and anything else the plain mall-price layout. setCompactMode and
 * setJoinCartVisible only store flags that bindGoods reads, so they must be called before setData
 * to affect the card. When the countdown ends, its listener edits the stored model and binds it
 * again, moving an ongoing card to the plain layout.
 */
package com.lorrorex.courser.common.view.goodslist;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorrorex.base.util.DateTimeUtils;
import com.lorrorex.base.util.DisplayUtils;
import com.lorrorex.base.util.StringUtils;
import com.lorrorex.base.view.title.LorrorexTitle;
import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.main.GoodsLabelBean;
import com.lorrorex.courser.bean.main.NewGoodsInformation;
import com.lorrorex.courser.common.util.GoodsDisplayUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The view has no state of its own beyond the inflated child views, the last bound model and two
 * mode flags; every bind rewrites text, visibility and paint flags so a view reused for another
 * model shows nothing left over from the earlier one.
 */
public class NewCourseCardGoods extends RelativeLayout{
    private LorrorexTitle title;
    private TextView courseTimeText;
    private TextView courseNumText;
    private GoodsDescribeLabelView describeLabelView;
    private TeacherView teacherView;
    private TextView buyPeopleText;
    private TextView stockText;
    private TextView activityStartTimeText;
    private TextView activityDesText;
    private TextView shopPriceText;
    private TextView activityPriceText;
    private RelativeLayout priceDescribeLayout;
    private ImageView shopPriceIcon;
    private ImageView activityPriceIcon;
    private LinearLayout buyNumStockLayout;
    /**
     * Last model passed to setData. The countdown listener mutates and rebinds it, and the two
     * price and countdown helpers read showStartTime and showEndTime from it rather than from
     * their argument, so they depend on setData having stored it first.
     */
    private NewGoodsInformation goodsInformation;
    private CommonItemListCountView countdownView;
    private TextView shopPriceYText;
    private TextView activityPriceYText;
    /**
     * When true (set by setCompactMode), bindGoods skips countdown and stock binding and shows the
     * fixed struck-through price from bindJoinedPriceView.
     */
    private boolean simplePriceMode;
    private View joinCartView;
    /**
     * Set by setJoinCartVisible; when true the course-time line falls back to the
     * GoodsDisplayUtils time text instead of the effective-period text.
     */
    private boolean showEffectiveTextMode = false;
    private View dividerView;

    public NewCourseCardGoods(Context context) {
        super(context);
        initViews();
    }

    public NewCourseCardGoods(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public NewCourseCardGoods(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * Shared by all three constructors. The layout is inflated into this view, so
     * this.findViewById at the divider and countdown lookups finds the same children as
     * rootView.findViewById.
     */
    private void initViews() {
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.view_goods_list_course_card_goods, this);
        title = (LorrorexTitle) rootView.findViewById(R.id.lorroRexTitle);
        courseTimeText = (TextView) rootView.findViewById(R.id.tvCourseTime);
        courseNumText = (TextView) rootView.findViewById(R.id.tvCourseNum);
        describeLabelView = (GoodsDescribeLabelView) rootView.findViewById(R.id.tvDescribeLabel);
        teacherView = (TeacherView) rootView.findViewById(R.id.teacherView);
        buyPeopleText = (TextView) rootView.findViewById(R.id.tvBuyPeople);
        stockText = (TextView) rootView.findViewById(R.id.tvGoodsStock);
        activityStartTimeText = (TextView) rootView.findViewById(R.id.tvActivityStartTime);
        activityDesText = (TextView) rootView.findViewById(R.id.tvActivityDes);
        shopPriceText = (TextView) rootView.findViewById(R.id.tvShopPrice);
        activityPriceText = (TextView) rootView.findViewById(R.id.tvActivityPrice);
        this.activityPriceYText = (TextView) rootView.findViewById(R.id.tvActivityPriceY);
        this.shopPriceYText = (TextView) rootView.findViewById(R.id.tvShopPriceY);
        priceDescribeLayout = (RelativeLayout) rootView.findViewById(R.id.relPriceDes);
        shopPriceIcon = (ImageView) rootView.findViewById(R.id.ivShopPriceIcon);
        activityPriceIcon = (ImageView) rootView.findViewById(R.id.ivActivityPriceIcon);
        buyNumStockLayout = (LinearLayout) rootView.findViewById(R.id.llBuyNumAnfStock);
        dividerView = findViewById(R.id.llView);

        countdownView = (CommonItemListCountView)findViewById(R.id.tvCountdownView);
        // The tag argument is ignored. The card rebinds only if the first activity's end time is
        // already behind the device clock; for example an end time 500 ms in the past triggers it,
        // while a device clock running behind the server leaves the ongoing layout in place.
        countdownView.setOnCommonItemListCuontTimeOverListener(new CommonItemListCountView.CountdownListener() {
            @Override
            public void onCountdownFinished(int countTimeTag) {
                if (goodsInformation!=null && goodsInformation.goodsActivities!=null
                        && goodsInformation.goodsActivities.size()>0 && goodsInformation.goodsActivities.get(0).activityEndTime<System.currentTimeMillis()){
                    // Zeroing the record id makes every activityRecordId > 0 test in the bind
                    // helpers fail, so the rebind takes the plain mall-price and stock branches.
                    goodsInformation.goodsActivities.get(0).activityRecordId=0;
                    bindGoods(goodsInformation);
                }
            }
        });
        joinCartView = rootView.findViewById(R.id.iv_course_card_joined_cart);
        // Hides the join-cart view and clears showEffectiveTextMode on every new card.
        setJoinCartVisible(false);
    }


    /**
     * Fills the activity title, start time and the two price slots for one of three states. An
     * activity with a positive record id but a status other than 1 or 2 is treated like having no
     * activity. In the plain branch the mall price moves into the activity price slot and the shop
     * price slot is hidden.
     */
    private void bindActivePriceInfo(NewGoodsInformation goods) {
        if (goods.goodsActivities != null && goods.goodsActivities.size() > 0 && goods.goodsActivities.get(0).activityRecordId > 0 && goods.goodsActivities.get(0).activityStatus == 1) {       //预告活动
            if(!TextUtils.isEmpty(goods.goodsActivities.get(0).activityTitle)){
                activityDesText.setVisibility(View.VISIBLE);
                activityDesText.setText(goods.goodsActivities.get(0).activityTitle);
            }else{
                activityDesText.setText("");
                activityDesText.setVisibility(View.INVISIBLE);
            }
            // The start time is shown only when showStartTime is 0, 1 or negative; it is read from
            // the stored goodsInformation, not from goods.
            if (goodsInformation.goodsActivities != null && goodsInformation.goodsActivities.size() > 0 && goodsInformation.goodsActivities.get(0).showStartTime <= 1) {
                activityStartTimeText.setVisibility(View.VISIBLE);
            } else {
                activityStartTimeText.setVisibility(GONE);
            }
            // The text is set even when the view is hidden, so it is current if a later bind makes
            // it visible.
            activityStartTimeText.setText(String.format(getResources().getString(R.string.home_subfragment_list_activity_time),DateTimeUtils.getTimeStrMDHMS(goods.goodsActivities.get(0).activityStatTime)));
            priceDescribeLayout.setVisibility(VISIBLE);
            // setFlags keeps only anti-alias. This removes a
            // strike-through left on a reused view by an earlier ongoing-activity bind.
            shopPriceText.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG);
            this.shopPriceYText.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG);
            shopPriceText.setVisibility(VISIBLE);
            // Any pay type other than exactly "RMB", including null, uses whole-number amounts
            // with the price icons and hides the Y texts. For example an activityPrice of 50 shows
            // "50" with the icon, while 0 hides the icon and shows the free string.
            if (!"RMB".equals(goods.goodsPayType)) {
                //虚拟币逻辑
                this.shopPriceYText.setVisibility(GONE);
                this.activityPriceYText.setVisibility(GONE);
                if (goods.goodsActivities.get(0).activityPrice > 0) {
                    activityPriceIcon.setVisibility(VISIBLE);
                    activityPriceText.setText(Long.toString(goods.goodsActivities.get(0).activityPrice));
                } else {
                    activityPriceIcon.setVisibility(GONE);
                    activityPriceText.setText(R.string.home_subfragment_list_free);
                }
                if (goods.mallPrice > 0) {
                    shopPriceIcon.setVisibility(VISIBLE);
                    shopPriceText.setText(Long.toString(goods.mallPrice));
                } else {
                    shopPriceIcon.setVisibility(GONE);
                    shopPriceText.setText(R.string.home_subfragment_list_free);
                }
            } else {
                //人民币逻辑
                activityPriceIcon.setVisibility(GONE);
                shopPriceIcon.setVisibility(GONE);

                if (goods.goodsActivities.get(0).activityPrice > 0) {
                    this.activityPriceYText.setVisibility(VISIBLE);
                    activityPriceText.setText(StringUtils.convertFen2YuanString(goods.goodsActivities.get(0).activityPrice));
                } else {
                    this.activityPriceYText.setVisibility(GONE);
                    activityPriceText.setText(R.string.home_subfragment_list_free);
                }
                if (goods.mallPrice > 0) {
                    this.shopPriceYText.setVisibility(VISIBLE);
                    // The shop price in the RMB branch gets a trailing space after the converted
                    // amount.
                    shopPriceText.setText(StringUtils.convertFen2YuanString(goods.mallPrice) +" ");
                } else {
                    this.shopPriceYText.setVisibility(GONE);
                    shopPriceText.setText(R.string.home_subfragment_list_free, TextView.BufferType.EDITABLE);
                }
            }
        } else if (goods.goodsActivities != null && goods.goodsActivities.size() > 0 && goods.goodsActivities.get(0).activityRecordId > 0 && goods.goodsActivities.get(0).activityStatus == 2) {     //进行中活动
            activityStartTimeText.setVisibility(GONE);
            if(!TextUtils.isEmpty(goods.goodsActivities.get(0).activityTitle)){
                activityDesText.setVisibility(View.VISIBLE);
                activityDesText.setText(goods.goodsActivities.get(0).activityTitle);
            }else{
                activityDesText.setText("");
                activityDesText.setVisibility(View.INVISIBLE);
            }
            priceDescribeLayout.setVisibility(VISIBLE);
            // During an ongoing activity the mall price is struck through next to the activity
            // price; the upcoming and plain branches reset the flags to anti-alias only.
            shopPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            this.shopPriceYText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            shopPriceText.setVisibility(VISIBLE);
            if (!"RMB".equals(goods.goodsPayType)) {
                //虚拟币逻辑
                this.shopPriceYText.setVisibility(GONE);
                this.activityPriceYText.setVisibility(GONE);
                if (goods.goodsActivities.get(0).activityPrice>0){
                    activityPriceIcon.setVisibility(VISIBLE);
                    activityPriceText.setText(Long.toString(goods.goodsActivities.get(0).activityPrice));
                }else{
                    activityPriceIcon.setVisibility(GONE);
                    activityPriceText.setText(R.string.home_subfragment_list_free);
                }
                if (goods.mallPrice > 0){
                    shopPriceIcon.setVisibility(VISIBLE);
                    shopPriceText.setText(Long.toString(goods.mallPrice));
                }else{
                    shopPriceIcon.setVisibility(GONE);
                    shopPriceText.setText(R.string.home_subfragment_list_free);
                }
            } else {
                //人民币逻辑
                activityPriceIcon.setVisibility(GONE);
                shopPriceIcon.setVisibility(GONE);

                if(goods.goodsActivities.get(0).activityPrice>0){
                    this.activityPriceYText.setVisibility(VISIBLE);
                    activityPriceText.setText(StringUtils.convertFen2YuanString(goods.goodsActivities.get(0).activityPrice));
                }else{
                    this.activityPriceYText.setVisibility(GONE);
                    activityPriceText.setText(R.string.home_subfragment_list_free);
                }
                if(goods.mallPrice>0){
                    this.shopPriceYText.setVisibility(VISIBLE);
                    shopPriceText.setText(StringUtils.convertFen2YuanString(goods.mallPrice)+" ");
                }else{
                    this.shopPriceYText.setVisibility(GONE);
                    shopPriceText.setText(R.string.home_subfragment_list_free);
                }
            }
        } else {
            // No qualifying activity: the price description block turns INVISIBLE, so it still
            // holds its space, and only one price is shown.
            activityStartTimeText.setVisibility(GONE);
            activityDesText.setText("");
            activityDesText.setVisibility(View.INVISIBLE);
            priceDescribeLayout.setVisibility(INVISIBLE);
            shopPriceText.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG);
            this.shopPriceYText.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG);
            this.shopPriceYText.setVisibility(GONE);
            shopPriceText.setVisibility(GONE);
            shopPriceIcon.setVisibility(GONE);
            if (!"RMB".equals(goods.goodsPayType)) {
                this.activityPriceYText.setVisibility(GONE);
//虚拟币逻辑
                if (goods.mallPrice > 0) {
                    activityPriceIcon.setVisibility(VISIBLE);
                    activityPriceText.setText(Long.toString(goods.mallPrice));
                } else {
                    activityPriceIcon.setVisibility(GONE);
                    activityPriceText.setText(R.string.home_subfragment_list_free);
                }
            } else {
//人民币逻辑
                activityPriceIcon.setVisibility(GONE);
                if (goods.mallPrice > 0) {
                    this.activityPriceYText.setVisibility(VISIBLE);
                    activityPriceText.setText(StringUtils.convertFen2YuanString(goods.mallPrice));
                } else {
                    this.activityPriceYText.setVisibility(GONE);
                    activityPriceText.setText(R.string.home_subfragment_list_free);
                }
            }
        }
    }

    /**
     * Used only in compact mode. Whatever goodsPayType says, it always shows RMB styling: the mall
     * price struck through with a trailing space, and an activity price of 0 converted through the
     * same fen helper. It does not touch the activity title, start time or price description
     * views.
     */
    private void bindJoinedPriceView(NewGoodsInformation goods) {
        shopPriceIcon.setVisibility(GONE);
        this.shopPriceYText.getPaint().setAntiAlias(true);
        this.shopPriceYText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        this.shopPriceYText.setVisibility(VISIBLE);
        shopPriceText.getPaint().setAntiAlias(true);
        shopPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        shopPriceText.setText(String.format("%s ", StringUtils.convertFen2YuanString(goods.mallPrice)));

        activityPriceIcon.setVisibility(GONE);
        this.activityPriceYText.setVisibility(VISIBLE);
        activityPriceText.setText(StringUtils.convertFen2YuanString(0L));
    }


    /**
     * Decides what sits at the left of the bottom row: the countdown for an ongoing activity,
     * nothing for an upcoming one, otherwise stock text. buyPeopleText is set GONE or left
     * untouched in every branch.
     */
    private void bindCountdownAndStock(NewGoodsInformation goods) {

        if (goods.goodsActivities != null && goods.goodsActivities.size() > 0 && goods.goodsActivities.get(0).activityRecordId > 0 && goods.goodsActivities.get(0).activityStatus == 2) {
            buyNumStockLayout.setVisibility(View.INVISIBLE);
            // The countdown is shown only when showEndTime on the stored model is 1 or lower; its
            // end time is still set when it is hidden.
            if (goodsInformation.goodsActivities!=null && goodsInformation.goodsActivities.size()>0 && goodsInformation.goodsActivities.get(0).showEndTime<=1){
                countdownView.setVisibility(View.VISIBLE);
            }else{
                countdownView.setVisibility(View.GONE);
            }
            countdownView.setTsacenTime(goods.goodsActivities.get(0).activityEndTime, 2);
        } else if (goods.goodsActivities != null && goods.goodsActivities.size() > 0 && goods.goodsActivities.get(0).activityRecordId > 0 && goods.goodsActivities.get(0).activityStatus == 1) {
            buyNumStockLayout.setVisibility(View.INVISIBLE);
            countdownView.setVisibility(View.GONE);
            // Passing -1 in place of an end time, with the same tag 2, replaces any countdown left
            // from an earlier bind of this view.
            countdownView.setTsacenTime(-1, 2);
        } else {
            countdownView.setVisibility(View.GONE);
            countdownView.setTsacenTime(-1, 2);
            // Sold out is checked first, so an inventory of 0 shows the sold-out text even when
            // showInventory is 1; with inventory 12 and showInventory 1 the surplus-count format
            // is filled with 12.
            if (goods.inventory == 0) {
                buyNumStockLayout.setVisibility(View.VISIBLE);
                stockText.setVisibility(View.VISIBLE);
                buyPeopleText.setVisibility(View.GONE);
                stockText.setText(getContext().getResources().getString(R.string.home_subfragment_list_sell_out));
            } else if (goods.showInventory == 1) {
                buyNumStockLayout.setVisibility(View.VISIBLE);
                stockText.setVisibility(View.VISIBLE);
                stockText.setText(String.format(getContext().getResources().getString(R.string.home_subfragment_list_surplus_num), goods.inventory));
                buyPeopleText.setVisibility(View.GONE);
            } else {
                buyNumStockLayout.setVisibility(View.INVISIBLE);
                stockText.setVisibility(View.INVISIBLE);
                buyPeopleText.setVisibility(View.GONE);
            }
        }
    }



    /**
     * Order matters: countdown, stock and price binding run before the teacher block, because the
     * teacher width is measured from the visibilities those steps set.
     */
    private void bindGoods(NewGoodsInformation goods){
        describeLabelView.removeAllViews();
        // A null or empty subject list passes a null label list to the title.
        if(goods.subjectList !=null && goods.subjectList.size()>0){
            List<String> list = new ArrayList<>();
            for(int k=0;k< goods.subjectList.size();k++){
                // Each subject contributes only its first character to the title, so every
                // labelName must be non-null; an empty one adds an empty string.
                String labelName = goods.subjectList.get(k).labelName;
                list.add(labelName.substring(0, Math.min(1, labelName.length())));
            }
            title.setTitle(list, goods.goodsName,goods.recommended);
        }else{
            title.setTitle(null, goods.goodsName,goods.recommended);
        }

        //开课时间
        if (goods.isShowStartTime()&&goods.lessonOpenTime!=null){
            courseTimeText.setVisibility(View.VISIBLE);
            courseTimeText.setText(goods.lessonOpenTime.getText());
        }else{
            if(showEffectiveTextMode){
                if(!TextUtils.isEmpty(GoodsDisplayUtils.getNewGoodsTimeText(goods))){
                    courseTimeText.setText(GoodsDisplayUtils.getNewGoodsTimeText(goods));
                    courseTimeText.setVisibility(View.VISIBLE);
                }else{
                    courseTimeText.setVisibility(GONE);
                }
            }else{
                courseTimeText.setVisibility(View.VISIBLE);
                // Type 1 prints a start-to-end date range; every other type prints the effective
                // duration through a format string.
                if (goods.goodsEffectiveTime.effectiveTimeType == 1) {
                    courseTimeText.setText("有效期："+DateTimeUtils.getTimeStrYerMonDat(goods.goodsEffectiveTime.effectiveStartTime) + " — " + DateTimeUtils.getTimeStrYerMonDat(goods.goodsEffectiveTime.effectiveEndTime));
                }else{
                    courseTimeText.setText("有效期："+String.format(getContext().getResources().getString(R.string.home_subfragment_list_immobilization_time), goods.goodsEffectiveTime.effectiveDuration));
                }
            }
        }

        // GoodsDisplayUtils.getNewGoodsCountText is called twice, once to test for emptiness and
        // once to set the text.
        if(!TextUtils.isEmpty(GoodsDisplayUtils.getNewGoodsCountText(goods))){
            courseNumText.setText(GoodsDisplayUtils.getNewGoodsCountText(goods));
            courseNumText.setVisibility(View.VISIBLE);
        }else{
            courseNumText.setVisibility(GONE);
        }
        //描述标签
        describeLabelView.setData(buildLabelList(goods));

        // In compact mode the countdown and stock views keep whatever visibility the layout or an
        // earlier bind left them with.
        if (!simplePriceMode) {
            bindCountdownAndStock(goods);
        }

        if (!simplePriceMode) {
            bindActivePriceInfo(goods);
        } else {
            bindJoinedPriceView(goods);
        }

        //老师信息设置
        if (goods.teacherList != null && goods.teacherList.size() > 0) {
            int tempWidth = 0;
            if (activityDesText != null && activityDesText.getVisibility() == View.VISIBLE) {            //活动标题可见
                tempWidth = (int) (activityDesText.getPaint().measureText((String) activityDesText.getText()));
            }else if(countdownView!=null && countdownView.getVisibility()== View.VISIBLE){         //倒计时显示
                tempWidth = (int) (countdownView.getPaint().measureText((String) countdownView.getText()));
            }else if(buyNumStockLayout.getVisibility()==View.VISIBLE){               //购买人数及库存
                if (buyPeopleText.getVisibility() == View.VISIBLE) {
                    tempWidth = (int) (tempWidth + buyPeopleText.getPaint().measureText((String) buyPeopleText.getText()));
                }
                // Stock width adds 12 dp of spacing; for example stock text measuring 80 px on a
                // 2x density screen gives 80 + 24 = 104 px.
                if (stockText.getVisibility() == View.VISIBLE) {
                    tempWidth = (int) (tempWidth + stockText.getPaint().measureText((String) stockText.getText())) + DisplayUtils.dip2px(getContext(), 12);
                }
            }
            List<String> userPic = new ArrayList<>();
            List<String> userName = new ArrayList<>();
            // Pictures and names are built as parallel lists in the same order, so index i of each
            // list refers to the same teacher.
            for (int j = 0; j < goods.teacherList.size(); j++) {
                NewGoodsInformation.Teacher teacher = goods.teacherList.get(j);
                userPic.add(teacher.userIcon);
                userName.add(teacher.teacherName);
            }
            teacherView.setVisibility(View.VISIBLE);
            teacherView.setMultiTeacherNameAndPic(userPic, userName, tempWidth);
        } else {
            teacherView.setVisibility(View.GONE);
        }
        // The cart view stays visible but is disabled once the goods is already in the cart.
        joinCartView.setEnabled(!goods.inCart);
    }

    /**
     * Flattens the model's labels into one list in a fixed order: every grade label as type 1,
     * only the first type label as type 2, then every describe label as type 3. For example 2
     * grades, 3 type labels and 1 describe label give 4 entries typed 1, 1, 2, 3. It hides
     * describeLabelView when the list is empty.
     */
    public List<GoodsLabelBean> buildLabelList(NewGoodsInformation newGoodsInformation){
        List<GoodsLabelBean> labelList =  new ArrayList<>();
        if(newGoodsInformation.gradeList !=null && newGoodsInformation.gradeList.size()>0){
            for(int m=0;m<newGoodsInformation.gradeList.size();m++){
                GoodsLabelBean goodsLabelBean = new GoodsLabelBean();
                goodsLabelBean.name = newGoodsInformation.gradeList.get(m).labelName;
                goodsLabelBean.type = 1;
                labelList.add(goodsLabelBean);
            }
        }
        if(newGoodsInformation.typeLabelList !=null && newGoodsInformation.typeLabelList.size()>0){
            GoodsLabelBean goodsLabelBean = new GoodsLabelBean();
            goodsLabelBean.name = newGoodsInformation.typeLabelList.get(0).labelName;
            goodsLabelBean.type = 2;
            labelList.add(goodsLabelBean);
        }
        if(newGoodsInformation.describeLabelList!=null&&newGoodsInformation.describeLabelList.size()>0){
            for(int k=0;k<newGoodsInformation.describeLabelList.size();k++){
                GoodsLabelBean goodsLabelBean = new GoodsLabelBean();
                goodsLabelBean.name = newGoodsInformation.describeLabelList.get(k).labelName;
                goodsLabelBean.type = 3;
                labelList.add(goodsLabelBean);
            }
        }
        if(labelList.size()>0){
            describeLabelView.setVisibility(VISIBLE);
        }else{
            describeLabelView.setVisibility(GONE);
        }
        return labelList;
    }


    /**
     * Only stores the flag; the card changes at the next setData.
     */
    public void setCompactMode(boolean simplePriceMode) {
        this.simplePriceMode = simplePriceMode;
    }

    /**
     * Besides showing or hiding the join-cart view, this stores the flag that picks the
     * course-time source at the next bind. The goods-type text is set INVISIBLE in both branches.
     */
    public void setJoinCartVisible(boolean showEffectiveTextMode) {
        this.showEffectiveTextMode = showEffectiveTextMode;
        View textGoodsType = findViewById(R.id.tvGoodsType);

        if (showEffectiveTextMode) {
            textGoodsType.setVisibility(INVISIBLE);
            joinCartView.setVisibility(VISIBLE);
        } else {
            textGoodsType.setVisibility(INVISIBLE);
            joinCartView.setVisibility(GONE);
        }
    }

    /**
     * Lets the caller attach a click handler; its enabled state follows inCart at each bind.
     */
    public View getJoinCartBtn() {
        return joinCartView;
    }

    /**
     * The model is stored before binding so that the countdown listener and the helpers that read
     * goodsInformation see the same object.
     */
    public void setData(NewGoodsInformation model) {
        this.goodsInformation = model;
        bindGoods(model);
    }

    public void setDividerVisible(boolean visible) {
        if (visible) {
            dividerView.setVisibility(GONE);
        } else {
            dividerView.setVisibility(VISIBLE);
        }
    }

    /**
     * The background is always replaced. A null height leaves the height unchanged; otherwise
     * existing RelativeLayout params are edited in place, and any other or missing params are
     * replaced by match-parent width with the given height in pixels.
     */
    public void setDividerLineStyle(Drawable background, Integer height) {
        dividerView.setBackground(background);
        if (height != null) {
            ViewGroup.LayoutParams lp = dividerView.getLayoutParams();
            if (lp instanceof LayoutParams) {
                lp.height = height;
            } else {
                lp = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
            }
            dividerView.setLayoutParams(lp);
        }
    }
}
