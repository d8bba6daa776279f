/*
 * A RelativeLayout that inflates a goods card and fills it from a NewGoodsInformation bean.
 * setData stores the bean and calls bindGoodsData. bindGoodsData sets the title with subject
 * initials and the label chips. It then runs the stock/countdown and activity-price updates, or
 * only the mall-price binding when priceOnly is set. Last it builds the teacher row, whose width
 * hint comes from whichever text those updates left visible. The first entry of goodsActivities
 * picks the mode: status 1 shows a start time and a plain shop price, status 2 shows a
 * struck-through shop price with an end countdown, and anything else shows regular price and
 * stock. When the countdown finishes past the end time, the stored bean's record id is zeroed and
 * the card is rebound in regular mode.
 */
package com.lorrorex.courser.common.view.goodslist;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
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

import java.util.ArrayList;
import java.util.List;

public class NewOfflineGoods extends RelativeLayout {
    /**
     * The bean last passed to setData. The countdown listener and the showStartTime/showEndTime
     * checks read this field rather than the method parameter, so setData must assign it before
     * binding.
     */
    private NewGoodsInformation goodsInformation;

    private LorrorexTitle titleView;
    private GoodsDescribeLabelView describeLabelView;
    private TeacherView teacherView;
    private TextView shopPrice;
    private TextView buyPeople;
    private TextView goodsStock;
    private TextView activityPrice;
    private TextView activityStartTime;
    private TextView activityDes;
    private RelativeLayout priceDesLayout;

    private ImageView shopPriceIcon;
    private ImageView activityPriceIcon;
    private LinearLayout buyNumStockLayout;
    private View infoView;
    private TextView activityPriceY;
    private TextView shopPriceY;
    /**
     * Shows the activity end countdown in status-2 mode. Its finish callback can rebind the whole
     * card from the stored bean.
     */
    private CommonItemListCountView countdownView;
    /**
     * When true, bindGoodsData skips stock/countdown handling and the activity-price branches, and
     * calls bindMallPriceOnly instead. It is read only at bind time, so changing it affects the
     * next setData.
     */
    private boolean priceOnly;

    public NewOfflineGoods(Context context) {
        super(context);
        initView();
    }

    public NewOfflineGoods(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public NewOfflineGoods(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // Inflating with this as root attaches the layout and returns this view itself, so
        // contentView.findViewById and plain findViewById search the same tree.
        final View contentView = LayoutInflater.from(getContext()).inflate(R.layout.view_goods_list_offline_goods, this);
        titleView = (LorrorexTitle) contentView.findViewById(R.id.lorroRexTitle);
        describeLabelView = (GoodsDescribeLabelView) contentView.findViewById(R.id.tvDescribeLabel);
        teacherView = (TeacherView) contentView.findViewById(R.id.teacherView);
        shopPrice = (TextView) contentView.findViewById(R.id.tvShopPrice);
        buyPeople = (TextView) contentView.findViewById(R.id.tvBuyPeople);
        goodsStock = (TextView) contentView.findViewById(R.id.tvGoodsStock);
        activityStartTime = (TextView) contentView.findViewById(R.id.tvActivityStartTime);
        activityPrice = (TextView) contentView.findViewById(R.id.tvActivityPrice);
        activityPriceY = (TextView) contentView.findViewById(R.id.tvActivityPriceY);
        shopPriceY = (TextView) contentView.findViewById(R.id.tvShopPriceY);
        activityDes = (TextView) contentView.findViewById(R.id.tvActivityDes);
        priceDesLayout = (RelativeLayout) contentView.findViewById(R.id.relPriceDes);
        shopPriceIcon = (ImageView) contentView.findViewById(R.id.ivShopPriceIcon);
        activityPriceIcon = (ImageView) contentView.findViewById(R.id.ivActivityPriceIcon);
        buyNumStockLayout = (LinearLayout) contentView.findViewById(R.id.llBuyNumAnfStock);
        infoView = findViewById(R.id.llView);

        // The listener is registered once per view instance and stays valid across rebinds,
        // because it reads the goodsInformation field at callback time rather than capturing a
        // bean.
        countdownView = (CommonItemListCountView) findViewById(R.id.tvCountdownView);
        countdownView.setOnCommonItemListCuontTimeOverListener(new CommonItemListCountView.CountdownListener() {
            @Override
            public void onCountdownFinished(int taskId) {
                // Acts only when the first activity's end time, compared in milliseconds with
                // System.currentTimeMillis, is already past; taskId is not used. Zeroing
                // activityRecordId makes every "activityRecordId > 0" test fail on the rebind, so
                // both update methods fall into their else branches: the countdown is hidden and
                // reset, and the regular price and stock are shown. The stored bean itself is
                // changed.
                if (goodsInformation!=null && goodsInformation.goodsActivities!=null
                        && goodsInformation.goodsActivities.size()>0
                        && goodsInformation.goodsActivities.get(0).activityEndTime<System.currentTimeMillis()){
                    //活动已经结束了，立刻刷新界面
                    goodsInformation.goodsActivities.get(0).activityRecordId = 0;
                    bindGoodsData(goodsInformation);
                }
            }
        });
        // The button must be found before setJoinCartVisible(false) runs, since that method
        // dereferences joinCartBtn.
        joinCartBtn = contentView.findViewById(R.id.iv_course_card_joined_cart);
        setJoinCartVisible(false);
    }

    /**
     * Chooses one of three price layouts from goodsActivities.get(0): status 1 with a positive
     * record id, status 2 with a positive record id, or anything else. For non-RMB goods a
     * positive price is shown as a plain number next to an icon; for example activityPrice 50
     * shows "50" with activityPriceIcon visible. A price of 0 or below shows the free string with
     * the icon hidden. RMB goods show a currency mark instead of the icon, and the price text goes
     * through StringUtils.convertFen2YuanString.
     */
    private void updateOngoingActivity(NewGoodsInformation goodsInformation) {
        if (goodsInformation.goodsActivities != null && goodsInformation.goodsActivities.size() > 0
                && goodsInformation.goodsActivities.get(0).activityRecordId > 0
                && goodsInformation.goodsActivities.get(0).activityStatus==1) {
            //活动说明
            if (!TextUtils.isEmpty(goodsInformation.goodsActivities.get(0).activityTitle)) {
                activityDes.setVisibility(View.VISIBLE);
                activityDes.setText(goodsInformation.goodsActivities.get(0).activityTitle);
            } else {
                activityDes.setText("");
                activityDes.setVisibility(View.INVISIBLE);
            }
            // Visibility uses the stored bean's showStartTime, where values of 1 or below show the
            // start time. The text below is set in either case, so it is ready if the view is
            // later shown.
            if (this.goodsInformation.goodsActivities != null && this.goodsInformation.goodsActivities.size() > 0 && this.goodsInformation.goodsActivities.get(0).showStartTime <= 1) {
                activityStartTime.setVisibility(View.VISIBLE);
            } else {
                activityStartTime.setVisibility(View.GONE);
            }

            //开始时间
            activityStartTime.setText(String.format(getResources().getString(R.string.home_subfragment_list_activity_time),
                    DateTimeUtils.getTimeStrMDHMS(goodsInformation.goodsActivities.get(0).activityStatTime)));
            //活动价 商城价
            priceDesLayout.setVisibility(View.VISIBLE);
            // Views are reused across bindings, so the strike-through set by the status-2 branch
            // is removed here; the anti-alias flag is kept.
            shopPrice.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG);
            shopPriceY.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG);
            shopPrice.setVisibility(View.VISIBLE);
            // The constant is on the left, so a null goodsPayType counts as non-RMB.
            if (!"RMB".equals(goodsInformation.goodsPayType)) {
                //乐币商品
                activityPriceY.setVisibility(View.GONE);
                shopPriceY.setVisibility(View.GONE);
                if (goodsInformation.goodsActivities.get(0).activityPrice > 0) {
                    activityPriceIcon.setVisibility(View.VISIBLE);
                    activityPrice.setText(Long.toString(goodsInformation.goodsActivities.get(0).activityPrice));
                } else {
                    activityPriceIcon.setVisibility(View.GONE);
                    activityPrice.setText(R.string.home_subfragment_list_free);
                }

                if (goodsInformation.mallPrice > 0) {
                    shopPriceIcon.setVisibility(View.VISIBLE);
                    shopPrice.setText(Long.toString(goodsInformation.mallPrice));
                } else {
                    shopPriceIcon.setVisibility(View.GONE);
                    shopPrice.setText(R.string.home_subfragment_list_free);
                }
            } else {
                //RMB商品
                activityPriceIcon.setVisibility(View.GONE);
                shopPriceIcon.setVisibility(View.GONE);
                if (goodsInformation.goodsActivities.get(0).activityPrice > 0) {
                    activityPriceY.setVisibility(View.VISIBLE);
                    activityPrice.setText(StringUtils.convertFen2YuanString(goodsInformation.goodsActivities.get(0).activityPrice));
                } else {
                    activityPriceY.setVisibility(View.GONE);
                    activityPrice.setText(R.string.home_subfragment_list_free);
                }

                if (goodsInformation.mallPrice > 0) {
                    shopPriceY.setVisibility(View.VISIBLE);
                    // A trailing space is appended to the converted mall price in the RMB branches
                    // of the activity modes.
                    shopPrice.setText(StringUtils.convertFen2YuanString(goodsInformation.mallPrice) + " ");
                } else {
                    shopPriceY.setVisibility(View.GONE);
                    shopPrice.setText(R.string.home_subfragment_list_free, TextView.BufferType.EDITABLE);
                }
            }


        } else if (goodsInformation.goodsActivities != null && goodsInformation.goodsActivities.size() > 0
                && goodsInformation.goodsActivities.get(0).activityRecordId > 0
                && goodsInformation.goodsActivities.get(0).activityStatus==2) {
            activityStartTime.setVisibility(View.GONE);
            //活动说明
            if (!TextUtils.isEmpty(goodsInformation.goodsActivities.get(0).activityTitle)) {
                activityDes.setVisibility(View.VISIBLE);
                activityDes.setText(goodsInformation.goodsActivities.get(0).activityTitle);
            } else {
                activityDes.setText("");
                activityDes.setVisibility(View.INVISIBLE);
            }

            //商城价加删除线
            priceDesLayout.setVisibility(View.VISIBLE);
            // setFlags replaces the whole flag set, which is why every branch sets ANTI_ALIAS_FLAG
            // together with or without STRIKE_THRU_TEXT_FLAG. Dropping the strike-through
            // elsewhere relies on this overwrite.
            shopPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            shopPriceY.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            shopPrice.setVisibility(View.VISIBLE);
            if (!"RMB".equals(goodsInformation.goodsPayType)) {
                //乐币商品
                shopPriceY.setVisibility(View.GONE);
                activityPriceY.setVisibility(View.GONE);
                if (goodsInformation.goodsActivities.get(0).activityPrice > 0) {
                    activityPriceIcon.setVisibility(View.VISIBLE);
                    activityPrice.setText(Long.toString(goodsInformation.goodsActivities.get(0).activityPrice));
                } else {
                    activityPriceIcon.setVisibility(View.GONE);
                    activityPrice.setText(R.string.home_subfragment_list_free);
                }

                if (goodsInformation.mallPrice > 0) {
                    shopPriceIcon.setVisibility(View.VISIBLE);
                    shopPrice.setText(Long.toString(goodsInformation.mallPrice));
                } else {
                    shopPriceIcon.setVisibility(View.GONE);
                    shopPrice.setText(R.string.home_subfragment_list_free);
                }
            } else {
                //RMB商品
                activityPriceIcon.setVisibility(View.GONE);
                shopPriceIcon.setVisibility(View.GONE);
                if (goodsInformation.goodsActivities.get(0).activityPrice > 0) {
                    activityPriceY.setVisibility(View.VISIBLE);
                    activityPrice.setText(StringUtils.convertFen2YuanString(goodsInformation.goodsActivities.get(0).activityPrice));
                } else {
                    activityPriceY.setVisibility(View.GONE);
                    activityPrice.setText(R.string.home_subfragment_list_free);
                }

                if (goodsInformation.mallPrice > 0) {
                    shopPriceY.setVisibility(View.VISIBLE);
                    shopPrice.setText(StringUtils.convertFen2YuanString(goodsInformation.mallPrice) + " ");
                } else {
                    shopPriceY.setVisibility(View.GONE);
                    shopPrice.setText(R.string.home_subfragment_list_free);
                }
            }

        } else {
            // No usable activity: the shop-price row and description are hidden, and the mall
            // price is moved into the activity-price slot. INVISIBLE on priceDesLayout and
            // activityDes keeps their space in the layout, while GONE on the shop-price views
            // removes theirs.
            activityStartTime.setVisibility(View.GONE);
            activityDes.setText("");
            activityDes.setVisibility(View.INVISIBLE);
            priceDesLayout.setVisibility(View.INVISIBLE);
            shopPrice.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG);
            shopPriceY.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG);
            shopPriceY.setVisibility(View.GONE);
            shopPrice.setVisibility(View.GONE);
            shopPriceIcon.setVisibility(View.GONE);
            //其他的情况返回正常的商品信息
            if (!"RMB".equals(goodsInformation.goodsPayType)) {
                activityPriceY.setVisibility(View.GONE);
                if (goodsInformation.mallPrice > 0) {
                    activityPriceIcon.setVisibility(View.VISIBLE);
                    activityPrice.setText(Long.toString(goodsInformation.mallPrice));
                } else {
                    activityPriceIcon.setVisibility(View.GONE);
                    activityPrice.setText(R.string.home_subfragment_list_free);
                }
            } else {
                activityPriceIcon.setVisibility(View.GONE);
                if (goodsInformation.mallPrice > 0) {
                    activityPriceY.setVisibility(View.VISIBLE);
                    activityPrice.setText(StringUtils.convertFen2YuanString(goodsInformation.mallPrice));
                } else {
                    activityPriceY.setVisibility(View.GONE);
                    activityPrice.setText(R.string.home_subfragment_list_free);
                }
            }
        }

    }

    /**
     * Shows the mall price struck through, with a currency mark, and shows the activity price as
     * convertFen2YuanString(0L), whatever goodsPayType is. activityDes, activityStartTime,
     * priceDesLayout and the shopPrice visibility are not touched here, so they keep the state
     * from the layout or an earlier binding.
     */
    private void bindMallPriceOnly(NewGoodsInformation goodsInformation) {
        shopPriceIcon.setVisibility(View.GONE);
        // The anti-alias setting is repeated by the flag mask on the next line, which overwrites
        // all paint flags.
        shopPriceY.getPaint().setAntiAlias(true);
        shopPriceY.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        shopPriceY.setVisibility(View.VISIBLE);
        shopPrice.getPaint().setAntiAlias(true);
        shopPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        shopPrice.setText(String.format("%s ", StringUtils.convertFen2YuanString(goodsInformation.mallPrice)));
        activityPriceIcon.setVisibility(View.GONE);
        activityPriceY.setVisibility(View.VISIBLE);
        activityPrice.setText(StringUtils.convertFen2YuanString(0L));
    }

    /**
     * Decides between the buy/stock row and the countdown using the same first-activity tests as
     * updateOngoingActivity. The status checks exclude each other, so checking status 2 first here
     * does not change the outcome. Whenever the countdown is not used, it is hidden and re-armed
     * with -1L.
     */
    private void updateStockAndCountdown(NewGoodsInformation goodsInformation) {
        if (goodsInformation.goodsActivities != null && goodsInformation.goodsActivities.size() > 0
                && goodsInformation.goodsActivities.get(0).activityRecordId > 0
                && goodsInformation.goodsActivities.get(0).activityStatus==2) {
            //隐藏购买数量显示，显示活动结束倒计时
            buyNumStockLayout.setVisibility(View.INVISIBLE);
            // For status 2, the countdown is visible only when the stored bean's showEndTime is 1
            // or below. It is armed with activityEndTime in both cases.
            if (this.goodsInformation.goodsActivities != null && this.goodsInformation.goodsActivities.size() > 0 && this.goodsInformation.goodsActivities.get(0).showEndTime <= 1) {
                countdownView.setVisibility(View.VISIBLE);
            } else {
                countdownView.setVisibility(View.GONE);
            }
            countdownView.setTsacenTime(goodsInformation.goodsActivities.get(0).activityEndTime, 2);
        } else if (goodsInformation.goodsActivities != null && goodsInformation.goodsActivities.size() > 0
                && goodsInformation.goodsActivities.get(0).activityRecordId > 0
                && goodsInformation.goodsActivities.get(0).activityStatus==1) {
            //隐藏购买数量显示
            buyNumStockLayout.setVisibility(View.INVISIBLE);
            //并隐藏时间
            countdownView.setVisibility(View.GONE);
            countdownView.setTsacenTime(-1L, 2);
        } else {
            countdownView.setVisibility(View.GONE);
            countdownView.setTsacenTime(-1L, 2);
            //购买数量库存显示
            if (goodsInformation.inventory == 0) {//没货
                buyNumStockLayout.setVisibility(View.VISIBLE);
                goodsStock.setVisibility(View.VISIBLE);
                buyPeople.setVisibility(View.GONE);
                goodsStock.setText(getContext().getResources().getString(R.string.home_subfragment_list_sell_out));
            } else {
                if (goodsInformation.showInventory == 1L) {//显示数量
                    buyNumStockLayout.setVisibility(View.VISIBLE);
                    goodsStock.setVisibility(View.VISIBLE);
                    goodsStock.setText(String.format(getContext().getResources().getString(R.string.home_subfragment_list_surplus_num),
                            goodsInformation.inventory));
                    buyPeople.setVisibility(View.GONE);
                } else {//不显示数量
                    buyNumStockLayout.setVisibility(View.INVISIBLE);
                    goodsStock.setVisibility(View.INVISIBLE);
                    buyPeople.setVisibility(View.GONE);
                }
            }
        }
    }

    private void bindGoodsData(NewGoodsInformation goodsInformation) {
        // Clears the label container's children so views from a previous binding do not remain
        // before the new label list is set.
        describeLabelView.removeAllViews();
        //年级，科目标签，描述
        if (goodsInformation.subjectList!=null && goodsInformation.subjectList.size()>0){
            List<String> subjectList = new ArrayList<>();
            for (int i=0; i<goodsInformation.subjectList.size(); i++){
                // Only the first character of each subject label is shown. Each labelName must be
                // non-null; an empty one adds an empty string.
                String labelName = goodsInformation.subjectList.get(i).labelName;
                subjectList.add(labelName.substring(0, Math.min(1, labelName.length())));
            }
            // The subject initials go to the title together with goodsName and the recommended
            // value. When there are no subjects, null is passed in place of the list.
            titleView.setTitle(subjectList, goodsInformation.goodsName, goodsInformation.recommended);
        } else {
            titleView.setTitle(null, goodsInformation.goodsName, goodsInformation.recommended);
        }
        describeLabelView.setData(buildLabelList(goodsInformation));


        // Both update calls must run before the teacher block, because it measures text and reads
        // the visibilities they set.
        if(!priceOnly) {
            updateStockAndCountdown(goodsInformation);
        }

        if(!priceOnly) {
            updateOngoingActivity(goodsInformation);
        } else {
            bindMallPriceOnly(goodsInformation);
        }

        //部分课程没有老师的
        if (goodsInformation.teacherList != null && goodsInformation.teacherList.size() > 0) {
            // textMesure is the pixel width of the text sharing the row with the teacher view. The
            // activity title wins if visible, then the countdown text, else the visible buy/stock
            // texts plus 12dp. For example, stock text 80px wide with buyPeople gone gives 80 +
            // dip2px(12). Each (String) cast needs the view's text to be a String at runtime. In
            // priceOnly mode these visibilities come from the layout or a previous binding.
            int textMesure = 0;
            if (activityDes != null && activityDes.getVisibility() == View.VISIBLE) {
                textMesure = (int) activityDes.getPaint().measureText((String) activityDes.getText());
            } else if (countdownView != null && countdownView.getVisibility() == View.VISIBLE) {
                textMesure = (int) countdownView.getPaint().measureText((String) countdownView.getText());
            } else {
                if (buyNumStockLayout.getVisibility() == View.VISIBLE) {
                    if (buyPeople.getVisibility() == View.VISIBLE) {
                        textMesure += buyPeople.getPaint().measureText((String) buyPeople.getText());
                    }
                    if (goodsStock.getVisibility() == View.VISIBLE) {
                        textMesure += goodsStock.getPaint().measureText((String) goodsStock.getText());
                        textMesure += DisplayUtils.dip2px(getContext(), 12);
                    }
                }
            }

            // The two lists are filled in the same order, so index i in userIconList and
            // teacherList refers to the same teacher.
            List<String> userIconList = new ArrayList<>();
            List<String> teacherList = new ArrayList<>();
            for (int i = 0; i < goodsInformation.teacherList.size(); i++) {
                NewGoodsInformation.Teacher teacher = goodsInformation.teacherList.get(i);
                userIconList.add(teacher.userIcon);
                teacherList.add(teacher.teacherName);
            }
            teacherView.setVisibility(View.VISIBLE);
            teacherView.setMultiTeacherNameAndPic(userIconList, teacherList, textMesure);
        } else {
            teacherView.setVisibility(View.GONE);
        }
        // The cart button is disabled when the goods are already in the cart and re-enabled
        // otherwise on every bind.
        joinCartBtn.setEnabled(!goodsInformation.inCart);
    }

    /**
     * 构造标签列表
     *
     * @param goodsInformation 商品信息
     * @return 年级、类型、描述标签
     */
    public List<GoodsLabelBean> buildLabelList(NewGoodsInformation goodsInformation) {
        // Labels are built in a fixed order: every grade label with type 1, only the first type
        // label with type 2, then every describe label with type 3. The method also sets
        // describeLabelView to GONE when the list is empty, so calling it changes the view even if
        // the result is not used.
        List<GoodsLabelBean> gradeList = new ArrayList<>();
        if (goodsInformation.gradeList != null && goodsInformation.gradeList.size() > 0) {
            for (int i = 0; i < goodsInformation.gradeList.size(); i++) {
                GoodsLabelBean goodsLabelBean = new GoodsLabelBean();
                goodsLabelBean.name = goodsInformation.gradeList.get(i).labelName;
                goodsLabelBean.type = 1;
                gradeList.add(goodsLabelBean);
            }
        }
        if (goodsInformation.typeLabelList != null && goodsInformation.typeLabelList.size() > 0) {
            GoodsLabelBean goodsLabelBean = new GoodsLabelBean();
            goodsLabelBean.name = goodsInformation.typeLabelList.get(0).labelName;
            goodsLabelBean.type = 2;
            gradeList.add(goodsLabelBean);
        }
        if (goodsInformation.describeLabelList != null && goodsInformation.describeLabelList.size() > 0) {
            for (int i = 0; i < goodsInformation.describeLabelList.size(); i++) {
                GoodsLabelBean goodsLabelBean = new GoodsLabelBean();
                goodsLabelBean.name = goodsInformation.describeLabelList.get(i).labelName;
                goodsLabelBean.type = 3;
                gradeList.add(goodsLabelBean);
            }
        }
        if (gradeList.size() > 0) {
            describeLabelView.setVisibility(View.VISIBLE);
        } else {
            describeLabelView.setVisibility(View.GONE);
        }
        return gradeList;
    }

    /**
     * 隐藏或显示title底下的信息
     *
     * @param hasCondition true 时隐藏
     */
    public void setInfoVisibility(boolean hasCondition) {
        if (hasCondition) {
            // GONE removes the info block from the layout entirely rather than leaving blank
            // space.
            infoView.setVisibility(View.GONE);
        } else {
            infoView.setVisibility(View.VISIBLE);
        }
    }

    public void setPriceOnly(boolean priceOnly) {
        // Only stored here; the card is not rebound, so call setData afterwards for the change to
        // show.
        this.priceOnly = priceOnly;
    }

    private boolean joinCartVisible = false;

    public void setJoinCartVisible(boolean visible) {
        // The flag is stored, while the button's visibility is set directly from the argument.
        joinCartVisible = visible;

        if (visible) {
            joinCartBtn.setVisibility(View.VISIBLE);
        } else {
            joinCartBtn.setVisibility(View.GONE);
        }

        if (findViewById(R.id.tvGoodsType) != null) {
            if (visible) {
                joinCartBtn.setVisibility(View.VISIBLE);
            } else {
                joinCartBtn.setVisibility(View.GONE);
            }
        }
    }

    private View joinCartBtn;

    /**
     * Returns the cart button view itself; its enabled state is overwritten on each bind from
     * inCart.
     */
    public View getJoinCartBtn() {
        return joinCartBtn;
    }

    public void setData(NewGoodsInformation goodsInformation) {
        // The field must be set before bindGoodsData, since the show-time checks and the countdown
        // callback read it.
        this.goodsInformation = goodsInformation;
        bindGoodsData(goodsInformation);
    }
}
