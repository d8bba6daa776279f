/*
 * Shows one video course item in a list. initView inflates a fixed layout and caches its child
 * views once; setData then stores a GoodsInformation and bindGoods pushes it into the title,
 * duration, play count, labels, price, stock or countdown, and teachers. Price and stock both
 * branch on actyrd and actyts: actyts 1 and actyts 2 each give an activity layout when actyrd is
 * positive, and any other value falls back to the plain price. simpleMode swaps both the
 * stock/countdown step and the activity price for one fixed simple price. When the countdown view
 * reports it has finished and tsacen is already past, the listener sets actyrd to 0 on the stored
 * object and rebinds it, which moves the item to the plain layout.
 */
package com.lorrorex.courser.common.view.goodslist;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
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
import com.lorrorex.courser.bean.main.GoodsInformation;
import com.lorrorex.courser.bean.main.GoodsLabelBean;

import java.util.ArrayList;
import java.util.List;

/**
 * A custom RelativeLayout whose constructors all run initView, so every view field below is set
 * before any public method can be called.
 */
public class VideoGoods extends RelativeLayout {
    //课程标题
    private LorrorexTitle titleView;

    //课程时长
    private TextView videoTimeText;

    //播放次数
    private TextView playTimesText;

    //标签view
    private GoodsDescribeLabelView describeLabel;

    //老师view
    private TeacherView teacherView;

    //秒杀价格,折扣价格
    private TextView activityPriceText;
    /**
     * Shown beside the activity price only when gdtp is not 1 and the price is positive; when gdtp
     * is 1, activityPriceIcon takes its place.
     */
    private TextView activityPriceYText;

    //购买人数
    private TextView buyPersonNumText;

    //商品原价
    private TextView shopPriceText;
    /**
     * Follows the same rule as activityPriceYText, but for potm and shopPriceIcon.
     */
    private TextView shopPriceYText;

    //商品库存数
    private TextView goodsStockText;

    //活动开始时间
    private TextView activityStartTimeText;

    //活动描述
    private TextView activityDesText;

    //秒杀、折扣价格描述详情
    private RelativeLayout priceDescLayout;

    //原价金额类型
    private ImageView shopPriceIcon;

    //秒杀、折扣价格类型
    private ImageView activityPriceIcon;

    //倒计时
    private CommonItemListCountView countdownView;

    //购买人数、库存
    private LinearLayout buyPersonAndStockLayout;

    //商品详情内容布局
    private View contentLayout;

    //加入购物车按钮
    private View joinCartView;

    //绑定的数据
    private GoodsInformation goodsInfo;

    //是否有添加购物车视图
    private boolean joinCartVisible = false;

    /**
     * 无需倒计时、购买人数、课程库存，只需要简单显示老师和价格
     */
    private boolean simpleMode;

    public VideoGoods(Context context) {
        super(context);
        initView();
    }

    public VideoGoods(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public VideoGoods(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // inflate with this as the root returns this, so view.findViewById and findViewById search
        // the same tree. The layout must contain every id looked up here, because each view is
        // used right away without a null check.
        View view = inflate(getContext(), R.layout.view_goods_list_video_goods, this);
        titleView = (LorrorexTitle) view.findViewById(R.id.lorroRexTitle);
        videoTimeText = (TextView) view.findViewById(R.id.tvVideoTime);
        playTimesText = (TextView) view.findViewById(R.id.tvPlayTimes);
        describeLabel = (GoodsDescribeLabelView) view.findViewById(R.id.tvDescribeLabel);
        teacherView = (TeacherView) view.findViewById(R.id.teacherView);
        activityPriceText = (TextView) view.findViewById(R.id.tvActivityPrice);
        activityPriceYText = (TextView) view.findViewById(R.id.tvActivityPriceY);
        shopPriceYText = (TextView) view.findViewById(R.id.tvShopPriceY);
        buyPersonNumText = (TextView) view.findViewById(R.id.tvBuyPersonNum);
        shopPriceText = (TextView) view.findViewById(R.id.tvShopPrice);
        goodsStockText = (TextView) view.findViewById(R.id.tvGoodsStock);
        activityStartTimeText = (TextView) view.findViewById(R.id.tvActivityStartTime);
        activityDesText = (TextView) view.findViewById(R.id.tvActivityDes);

        priceDescLayout = (RelativeLayout) view.findViewById(R.id.relPriceDes);
        shopPriceIcon = (ImageView) view.findViewById(R.id.ivShopPriceIcon);
        activityPriceIcon = (ImageView) view.findViewById(R.id.ivActivityPriceIcon);
        buyPersonAndStockLayout = (LinearLayout) view.findViewById(R.id.llBuyPersonAndStock);
        contentLayout = findViewById(R.id.llView);
        countdownView = (CommonItemListCountView)findViewById(R.id.tvCountdownView);
        // The source argument is ignored. goodsInfo is read when the callback fires, so the
        // listener acts on whatever object setData stored last and does nothing before the first
        // setData.
        countdownView.setOnCommonItemListCuontTimeOverListener(new CommonItemListCountView.CountdownListener() {
            @Override
            public void onCountdownFinished(int source) {
                if (goodsInfo != null) {
                    // Rebinds only when tsacen is earlier than the current time in milliseconds.
                    // For example, tsacen 1000 and now 2000 sets actyrd to 0, so
                    // updatePriceDisplay and updateCountdownAndStock both take their final else
                    // branch. This changes the caller's GoodsInformation object in place.
                    if (goodsInfo.tsacen < System.currentTimeMillis()) {
                        goodsInfo.actyrd = 0;
                        bindGoods(goodsInfo);
                    }
                }
            }
        });
        joinCartView = view.findViewById(R.id.iv_course_card_joined_cart);
        // The cart button starts hidden; setJoinCartVisible(true) shows it.
        setJoinCartVisible(false);
    }


    /**
     * 秒杀、折扣价格描述展示逻辑
     */
    private void updatePriceDisplay(GoodsInformation goodsInformation) {
        // Three cases: actyrd > 0 with actyts 1, actyrd > 0 with actyts 2, and everything else,
        // including actyrd <= 0. Inside each case, gdtp 1 puts prices next to the icon images and
        // any other gdtp puts them next to the Y text views.
        if (goodsInformation.actyrd > 0 && goodsInformation.actyts == 1) {
            if (!TextUtils.isEmpty(goodsInformation.aslbe)) {
                activityDesText.setVisibility(VISIBLE);
                activityDesText.setText(goodsInformation.aslbe);
            } else {
                // The text is cleared as well as hidden. INVISIBLE keeps the view's space in the
                // row, and bindGoods measures this view only when it is VISIBLE.
                activityDesText.setText("");
                activityDesText.setVisibility(INVISIBLE);
            }
            // The start-time line shows only when tsastt is at most 1. Its text is still formatted
            // from tsacst on the next line in either case.
            if (goodsInfo.tsastt <= 1) {
                activityStartTimeText.setVisibility(VISIBLE);
            } else {
                activityStartTimeText.setVisibility(INVISIBLE);
            }
            activityStartTimeText.setText(String.format(getResources().getString(R.string.home_subfragment_list_activity_time), DateTimeUtils.getTimeStrMDHMS(goodsInformation.tsacst)));
            priceDescLayout.setVisibility(VISIBLE);
            // The paint flags are replaced with anti-alias alone. This removes any strike-through
            // left by an earlier actyts 2 bind when the view is reused.
            shopPriceText.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG);
            shopPriceYText.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG);

            shopPriceText.setVisibility(VISIBLE);
            if (goodsInformation.gdtp == 1) {
                activityPriceYText.setVisibility(View.GONE);
                shopPriceYText.setVisibility(View.GONE);
                // A zero or negative activityPrice shows the free string and hides the currency
                // icon. For example, activityPrice 0 shows the free text, and 1990 shows
                // convertFen2YuanString(1990).
                if (goodsInformation.activityPrice > 0) {
                    activityPriceIcon.setVisibility(VISIBLE);
                    activityPriceText.setText(StringUtils.convertFen2YuanString(goodsInformation.activityPrice));
                } else {
                    activityPriceIcon.setVisibility(View.GONE);
                    activityPriceText.setText(R.string.home_subfragment_list_free);
                }

                // potm follows the same positive-or-free rule as activityPrice; here shopPriceIcon
                // is toggled instead.
                if (goodsInformation.potm > 0) {
                    shopPriceIcon.setVisibility(VISIBLE);
                    shopPriceText.setText(StringUtils.convertFen2YuanString(goodsInformation.potm));
                } else {
                    shopPriceIcon.setVisibility(View.GONE);
                    shopPriceText.setText(R.string.home_subfragment_list_free);
                }
            } else {
                activityPriceIcon.setVisibility(View.GONE);
                shopPriceIcon.setVisibility(View.GONE);
                // In this branch the Y text views take the icons' role, and a space is appended
                // after each formatted amount.
                if (goodsInformation.activityPrice > 0) {
                    activityPriceYText.setVisibility(VISIBLE);
                    activityPriceText.setText(StringUtils.convertFen2YuanString(goodsInformation.activityPrice) + " ");
                } else {
                    activityPriceYText.setVisibility(View.GONE);
                    activityPriceText.setText(R.string.home_subfragment_list_free);
                }

                if (goodsInformation.potm > 0) {
                    shopPriceYText.setVisibility(VISIBLE);
                    shopPriceText.setText(StringUtils.convertFen2YuanString(goodsInformation.potm) + " ");
                } else {
                    shopPriceYText.setVisibility(View.GONE);
                    shopPriceText.setText(R.string.home_subfragment_list_free, TextView.BufferType.EDITABLE);
                }
            }

        } else if (goodsInformation.actyrd > 0 && goodsInformation.actyts == 2) {
            activityStartTimeText.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(goodsInformation.aslbe)) {
                activityDesText.setVisibility(VISIBLE);
                activityDesText.setText(goodsInformation.aslbe);
            } else {
                activityDesText.setText("");
                activityDesText.setVisibility(INVISIBLE);
            }
            priceDescLayout.setVisibility(VISIBLE);
            // Here the shop price and its Y text are drawn struck through. Case 1 and the fallback
            // reset both paints to anti-alias only.
            shopPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            shopPriceYText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            shopPriceText.setVisibility(VISIBLE);
            if (goodsInformation.gdtp == 1) {
                shopPriceYText.setVisibility(View.GONE);
                activityPriceYText.setVisibility(View.GONE);
                if (goodsInformation.activityPrice > 0) {
                    activityPriceIcon.setVisibility(VISIBLE);
                    activityPriceText.setText(StringUtils.convertFen2YuanString(goodsInformation.activityPrice));
                } else {
                    activityPriceIcon.setVisibility(View.GONE);
                    activityPriceText.setText(R.string.home_subfragment_list_free);
                }

                if (goodsInformation.potm > 0) {
                    shopPriceIcon.setVisibility(VISIBLE);
                    shopPriceText.setText(StringUtils.convertFen2YuanString(goodsInformation.potm));
                } else {
                    shopPriceIcon.setVisibility(View.GONE);
                    shopPriceText.setText(R.string.home_subfragment_list_free);
                }
            } else {
                activityPriceIcon.setVisibility(View.GONE);
                shopPriceIcon.setVisibility(View.GONE);
                if (goodsInformation.activityPrice > 0) {
                    activityPriceYText.setVisibility(VISIBLE);
                    activityPriceText.setText(StringUtils.convertFen2YuanString(goodsInformation.activityPrice) + " ");
                } else {
                    activityPriceYText.setVisibility(View.GONE);
                    activityPriceText.setText(R.string.home_subfragment_list_free);
                }

                if (goodsInformation.potm > 0) {
                    shopPriceYText.setVisibility(VISIBLE);
                    shopPriceText.setText(StringUtils.convertFen2YuanString(goodsInformation.potm) + " ");
                } else {
                    shopPriceYText.setVisibility(View.GONE);
                    shopPriceText.setText(R.string.home_subfragment_list_free);
                }
            }
        } else {
            // No activity: the whole shop-price row and its icon are hidden, and potm is shown in
            // the activity-price slot, so only one price is visible.
            activityStartTimeText.setVisibility(View.GONE);
            activityDesText.setText("");
            activityDesText.setVisibility(INVISIBLE);
            priceDescLayout.setVisibility(INVISIBLE);
            shopPriceText.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG);
            shopPriceYText.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG);
            shopPriceYText.setVisibility(View.GONE);
            shopPriceText.setVisibility(View.GONE);
            shopPriceIcon.setVisibility(View.GONE);
            // gdtp 1 again uses activityPriceIcon and any other value uses activityPriceYText. A
            // potm of 0 or less gives the free string.
            if (goodsInformation.gdtp == 1) {
                activityPriceYText.setVisibility(View.GONE);
                if (goodsInformation.potm > 0) {
                    activityPriceIcon.setVisibility(VISIBLE);
                    activityPriceText.setText(StringUtils.convertFen2YuanString(goodsInformation.potm));
                } else {
                    activityPriceIcon.setVisibility(View.GONE);
                    activityPriceText.setText(R.string.home_subfragment_list_free);
                }
            } else {
                activityPriceIcon.setVisibility(View.GONE);
                if (goodsInformation.potm > 0) {
                    activityPriceYText.setVisibility(VISIBLE);
                    activityPriceText.setText(StringUtils.convertFen2YuanString(goodsInformation.potm));
                } else {
                    activityPriceYText.setVisibility(View.GONE);
                    activityPriceText.setText(R.string.home_subfragment_list_free);
                }
            }
        }
    }

    /**
     * Ignores actyrd, actyts and gdtp. potm is shown struck through next to its Y text, and the
     * activity slot shows convertFen2YuanString(0L) with its Y text visible. shopPriceText
     * visibility, priceDescLayout and the activity text views are not touched, so they keep their
     * state from the layout or an earlier bind.
     */
    private void bindSimplePrice(GoodsInformation goodsInformation) {
        shopPriceIcon.setVisibility(View.GONE);
        shopPriceYText.getPaint().setAntiAlias(true);
        shopPriceYText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        shopPriceYText.setVisibility(VISIBLE);
        shopPriceText.getPaint().setAntiAlias(true);
        shopPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        shopPriceText.setText(String.format("%s ",StringUtils.convertFen2YuanString(goodsInformation.potm)));

        activityPriceIcon.setVisibility(View.GONE);
        activityPriceYText.setVisibility(VISIBLE);
        activityPriceText.setText(StringUtils.convertFen2YuanString(0L));
    }

    /**
     * 秒杀、折扣、常规新型库存展示逻辑
     */
    private void updateCountdownAndStock(final GoodsInformation goodsInformation) {
        // Uses the same case split as updatePriceDisplay. Both activity cases hide the buyer/stock
        // row with INVISIBLE, which keeps its space. Only actyts 2 passes the real tsacen to the
        // countdown; the other cases pass -1.
        if (goodsInformation.actyrd > 0 && goodsInformation.actyts == 2) {
            buyPersonAndStockLayout.setVisibility(INVISIBLE);
            // The countdown shows only when tsased is at most 1, but tsacen is passed to it either
            // way.
            if (goodsInfo.tsased <= 1) {
                countdownView.setVisibility(VISIBLE);
            } else {
                countdownView.setVisibility(GONE);
            }
            countdownView.setTsacenTime(goodsInformation.tsacen, 2);
        } else if (goodsInformation.actyrd > 0 && goodsInformation.actyts == 1) {
            buyPersonAndStockLayout.setVisibility(INVISIBLE);
            countdownView.setVisibility(View.GONE);
            countdownView.setTsacenTime(-1 , 2);
        } else {
            countdownView.setVisibility(View.GONE);
            countdownView.setTsacenTime(-1 , 2);
            // invt exactly 0 shows the sold-out text whatever isShowStock is. Any other value,
            // negatives included, goes to the isShowStock check. For example, invt 5 with
            // isShowStock true formats 5 into the surplus string.
            if (goodsInformation.invt == 0) {
                buyPersonAndStockLayout.setVisibility(VISIBLE);
                goodsStockText.setVisibility(VISIBLE);
                // Every stock branch sets buyPersonNumText to GONE, so after this method the width
                // sum in bindGoods counts only the stock text.
                buyPersonNumText.setVisibility(View.GONE);
                goodsStockText.setText(getContext().getResources().getString(R.string.home_subfragment_list_sell_out));
            } else {
                if (goodsInformation.isShowStock) {
                    buyPersonAndStockLayout.setVisibility(VISIBLE);
                    goodsStockText.setVisibility(VISIBLE);
                    goodsStockText.setText(String.format(getContext().getResources().getString(R.string.home_subfragment_list_surplus_num), goodsInformation.invt));
                    buyPersonNumText.setVisibility(View.GONE);
                } else {
                    buyPersonAndStockLayout.setVisibility(INVISIBLE);
                    goodsStockText.setVisibility(INVISIBLE);
                    buyPersonNumText.setVisibility(View.GONE);
                }
            }
        }
    }



    /**
     * Order matters. Stock/countdown and price must be bound before the teacher block, because the
     * teacher width is measured from whichever of activityDesText, countdownView or the stock row
     * ends up VISIBLE.
     */
    private void bindGoods(GoodsInformation goodsInformation) {
        // Removes old label children before the new list is built and set below.
        describeLabel.removeAllViews();
        if (goodsInformation.lasb != null && goodsInformation.lasb.size() > 0) {
            List<String> strings = new ArrayList<>();
            for (int i = 0; i < goodsInformation.lasb.size(); i++) {
                // Keeps only the first character of each lasb entry. An empty entry adds an empty
                // string.
                String label = goodsInformation.lasb.get(i);
                strings.add(label.substring(0, Math.min(1, label.length())));
            }
            // The flag is true only when isrm equals 2. A null list is passed when lasb is null or
            // empty.
            titleView.setTitle(strings, goodsInformation.title, goodsInformation.isrm == 2);
        } else {
            titleView.setTitle(null, goodsInformation.title, goodsInformation.isrm == 2);
        }
        // Concatenating "" turns the secToTime result into a String whatever type it returns.
        videoTimeText.setText(DateTimeUtils.secToTime(goodsInformation.tstcut) + "");
        // The play-count suffix is read from resources and appended directly to the formatted
        // count.
        playTimesText.setText(StringUtils.getCountText(goodsInformation.plct) + getContext().getResources().getString(R.string.home_subfragment_list_play_times));
        describeLabel.setData(buildLabelList(goodsInformation));
        if (!simpleMode) {
            updateCountdownAndStock(goodsInformation);
        }

        if (!simpleMode) {
            updatePriceDisplay(goodsInformation);
        } else {
            bindSimplePrice(goodsInformation);
        }
        if (goodsInformation.tdal != null && goodsInformation.tdal.size() > 0) {
            // 计算左侧已占用的文字宽度，供老师列表排版使用
            int availableWidth = 0;
            // Measures, in pixels, the first visible item among the activity description, the
            // countdown text and the stock row. Only the stock-row case adds a 12 dp gap,
            // converted by dip2px; for example, stock text measuring 80 px gives 80 plus
            // dip2px(12). If nothing is visible, the width stays 0.
            if (activityDesText != null && activityDesText.getVisibility() == VISIBLE) {
                availableWidth = (int)activityDesText.getPaint().measureText((String)activityDesText.getText());
            } else if(countdownView != null && countdownView.getVisibility() == VISIBLE){
                availableWidth = (int)countdownView.getPaint().measureText((String)countdownView.getText());
            } else {
                if (buyPersonAndStockLayout.getVisibility() == VISIBLE) {
                    if (buyPersonNumText.getVisibility() == VISIBLE) {
                        availableWidth += (int)buyPersonNumText.getPaint().measureText((String)buyPersonNumText.getText());
                    }
                    if (goodsStockText.getVisibility() == VISIBLE) {
                        availableWidth += (int)goodsStockText.getPaint().measureText((String)goodsStockText.getText());
                        availableWidth += DisplayUtils.dip2px(getContext(),12f);
                    }
                }
            }
            // picList and nameList stay parallel: index i in each comes from tdal entry i, with
            // tion going to the pictures and tnme to the names.
            List<String> picList = new ArrayList<>();
            List<String> nameList = new ArrayList<>();
            for (int i = 0; i < goodsInformation.tdal.size(); i++) {
                GoodsInformation.Teacher teacher = goodsInformation.tdal.get(i);
                picList.add(teacher.tion);
                nameList.add(teacher.tnme);
            }
            // The teacher view is made visible only when tdal has at least one entry; otherwise it
            // is GONE.
            teacherView.setVisibility(VISIBLE);
            teacherView.setMultiTeacherNameAndPic(picList, nameList,availableWidth);
        } else {
            teacherView.setVisibility(GONE);
        }
        // The cart view is disabled when inCart is true. Whether it is shown at all is decided
        // only by setJoinCartVisible.
        joinCartView.setEnabled(!goodsInformation.inCart);
    }
    /**
     * Builds labels in a fixed order: each lage entry as type 1, then latp as type 2 if it is not
     * empty, then each ladc entry as type 3. For example, lage [a, b], an empty latp and ladc [c]
     * give a/1, b/1, c/3. As a side effect it shows or hides describeLabel, so calling it outside
     * bindGoods still changes visibility.
     */
    public List<GoodsLabelBean> buildLabelList(GoodsInformation information) {
        List<GoodsLabelBean> labelList = new ArrayList<>();
        if (information.lage != null && information.lage.size() > 0) {
            for (int i = 0; i < information.lage.size(); i++) {
                GoodsLabelBean bean = new GoodsLabelBean();
                bean.name = information.lage.get(i);
                bean.type = 1;
                labelList.add(bean);
            }
        }
        if (!TextUtils.isEmpty(information.latp)) {
            GoodsLabelBean bean = new GoodsLabelBean();
            bean.name = information.latp;
            bean.type = 2;
            labelList.add(bean);
        }
        if (information.ladc != null && information.ladc.size() > 0) {
            for (int i = 0; i < information.ladc.size(); i++) {
                GoodsLabelBean bean = new GoodsLabelBean();
                bean.name = information.ladc.get(i);
                bean.type = 3;
                labelList.add(bean);
            }
        }
        if (labelList.size() > 0) {
            describeLabel.setVisibility(VISIBLE);
        } else {
            describeLabel.setVisibility(GONE);
        }
        return labelList;
    }

    // 传入true时隐藏内容布局
    public void setContentLayoutVisible(boolean contentLayoutVisible) {
        if (contentLayoutVisible) {
            contentLayout.setVisibility(GONE);
        } else {
            contentLayout.setVisibility(VISIBLE);
        }
    }

    /**
     * simpleMode is read only inside bindGoods, so changing it after setData has no visible effect
     * until the next setData.
     */
    public void setSimpleMode(boolean simpleMode) {
        this.simpleMode = simpleMode;
    }

    /**
     * Stores the flag and switches the cart button between VISIBLE and GONE. Its enabled state is
     * set separately in bindGoods from inCart.
     */
    public void setJoinCartVisible(boolean joinCartVisible) {
        this.joinCartVisible = joinCartVisible;
        if (joinCartVisible) {
            joinCartView.setVisibility(VISIBLE);
        } else {
            joinCartView.setVisibility(GONE);
        }
        if (findViewById(R.id.tvGoodsType) != null) {
            if (joinCartVisible) {
                joinCartView.setVisibility(VISIBLE);
            } else {
                joinCartView.setVisibility(GONE);
            }
        }
    }

    /**
     * Returns the same cart view instance found in initView for the whole life of this view.
     */
    public View getJoinCartBtn() {
        return joinCartView;
    }


    /**
     * This is the only public entry point for binding. data must not be null, because bindGoods
     * reads its fields straight away. The same object is kept and may later have actyrd set to 0
     * by the countdown listener.
     */
    public void setData(GoodsInformation data) {
        goodsInfo = data;
        bindGoods(data);
    }
}
