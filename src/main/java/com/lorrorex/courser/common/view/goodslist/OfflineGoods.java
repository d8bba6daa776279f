/*
 * Renders one offline course item: a title with one-character label prefixes, label chips, a price
 * block, a stock or countdown line, a teacher row and a join-cart button. setData stores the
 * GoodsInformation in goodsInfo and calls bindGoods. bindGoods fills the title and labels, then
 * the stock/countdown row and the prices (or the group-buy price when groupBuyMode is set), and
 * last sizes the teacher row from whatever right-side text those steps left visible. The countdown
 * listener shares goodsInfo: when the countdown ends after the activity end time, it clears actyrd
 * and rebinds, so the item drops to the plain-price display. setGroupBuyMode has to be called
 * before setData for a bind to use it.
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
import com.lorrorex.courser.bean.main.GoodsInformation;
import com.lorrorex.courser.bean.main.GoodsLabelBean;

import java.util.ArrayList;
import java.util.List;

/**
 * goodsInfo is read by the countdown listener and by the price and stock helpers (tsastt, tsased)
 * instead of their argument, so it must be assigned through setData before any bind.
 */
public class OfflineGoods extends RelativeLayout {

    /**
     * Receives the item title plus the one-character prefixes that bindGoods takes from lasb.
     */
    private LorrorexTitle titleView;

    // 标签栏
    private GoodsDescribeLabelView labelView;

    // 老师图片与名称栏
    private TeacherView teacherView;

    // 原价
    private TextView shopPrice;

    // 参与人数
    private TextView buyPeople;

    // 库存数量
    private TextView goodsStock;

    // 活动开始时间
    private TextView activityStartTime;

    // 现价
    private TextView activityPrice;

    // 现价-人民币标识
    private TextView activityPriceY;

    // 原价-人民币标识
    private TextView shopPriceY;

    // 活动描述
    private TextView activityDes;

    // 价格和"活动描述"容器布局
    private RelativeLayout priceDesLayout;

    // 原价-学币标识图片
    private ImageView shopPriceIcon;

    // 现价-学币标识图片
    private ImageView activityPriceIcon;

    // 参与人数与库存数量布局
    private LinearLayout buyNumStockLayout;

    // 底部空条显示隐藏布局
    private View bottomView;

    // 倒计时
    private CommonItemListCountView countdownView;

    // 商品信息类
    private GoodsInformation goodsInfo;

    //购物车按钮(右)
    private View joinCartButton;

    // 是否是拼课模式
    private boolean groupBuyMode;

    //购物车按钮显示标志
    private boolean joinCartVisible = false;

    /**
     * Every constructor ends in initViews, so all view fields are looked up whether the view is
     * built in code or inflated from XML.
     */
    public OfflineGoods(Context context) {
        super(context);
        initViews();
    }

    public OfflineGoods(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public OfflineGoods(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        // Inflating with this as the root attaches the layout's children to this view, so
        // findViewById on this and on rootLayout reach the same views.
        View rootLayout = LayoutInflater.from(getContext()).inflate(R.layout.view_goods_list_offline_goods, this);

        titleView = (LorrorexTitle) rootLayout.findViewById(R.id.lorroRexTitle);
        labelView = (GoodsDescribeLabelView) rootLayout.findViewById(R.id.tvDescribeLabel);
        teacherView = (TeacherView) rootLayout.findViewById(R.id.teacherView);

        shopPrice = (TextView) rootLayout.findViewById(R.id.tvShopPrice);
        buyPeople = (TextView) rootLayout.findViewById(R.id.tvBuyPeople);
        goodsStock = (TextView) rootLayout.findViewById(R.id.tvGoodsStock);
        activityStartTime = (TextView) rootLayout.findViewById(R.id.tvActivityStartTime);
        activityPrice = (TextView) rootLayout.findViewById(R.id.tvActivityPrice);
        activityPriceY = (TextView) rootLayout.findViewById(R.id.tvActivityPriceY);
        shopPriceY = (TextView) rootLayout.findViewById(R.id.tvShopPriceY);
        activityDes = (TextView) rootLayout.findViewById(R.id.tvActivityDes);
        priceDesLayout = (RelativeLayout) rootLayout.findViewById(R.id.relPriceDes);
        shopPriceIcon = (ImageView) rootLayout.findViewById(R.id.ivShopPriceIcon);
        activityPriceIcon = (ImageView) rootLayout.findViewById(R.id.ivActivityPriceIcon);
        buyNumStockLayout = (LinearLayout) rootLayout.findViewById(R.id.llBuyNumAnfStock);
        bottomView = findViewById(R.id.llView);
        countdownView = (CommonItemListCountView) findViewById(R.id.tvCountdownView);
        // The listener reads the goodsInfo field when it fires, not the item bound when it was
        // registered, so it checks whatever setData stored last.
        countdownView.setOnCommonItemListCuontTimeOverListener(new CommonItemListCountView.CountdownListener() {
            @Override
            public void onCountdownFinished(int posiTon) {
                if (goodsInfo != null) {
                    // tsacen is compared with System.currentTimeMillis, so it is an epoch time in
                    // milliseconds; if the countdown finishes before that moment, nothing is
                    // rebound.
                    boolean activityExpiredRealTime = goodsInfo.tsacen < System.currentTimeMillis();
                    //活动是否结束了
                    if (activityExpiredRealTime) {
                        //发现活动已结束,更新UI
                        goodsInfo.actyrd = 0;
                        bindGoods(goodsInfo);
                    }
                }
            }
        });
        joinCartButton = rootLayout.findViewById(R.id.iv_course_card_joined_cart);
        // Must run after joinCartButton is looked up; the button starts hidden until a caller
        // shows it.
        setJoinCartVisible(false);
    }

    /**
     * Chooses one of three layouts from actyrd and actyts: actyrd above 0 with actyts 1 is an
     * upcoming activity, actyrd above 0 with actyts 2 is a running one, and anything else shows
     * only potm. Within each, gdtp 1 marks a price with an icon image and any other gdtp with the
     * currency text view, and a price of zero or less shows the free string with its marker
     * hidden.
     */
    private void updatePriceDisplay(GoodsInformation info) {
        //活动预告，显示活动开始时间
        if (info.actyrd > 0 && info.actyts == 1) {
            // An empty aslbe makes the description INVISIBLE rather than GONE, so it keeps its
            // space inside priceDesLayout.
            if (!TextUtils.isEmpty(info.aslbe)) {
                activityDes.setVisibility(VISIBLE);
                activityDes.setText(info.aslbe);
            } else {
                activityDes.setText("");
                activityDes.setVisibility(INVISIBLE);
            }
            //tsastt<=1时显示活动开始时间
            if (goodsInfo.tsastt <= 1) {
                activityStartTime.setVisibility(VISIBLE);
            } else {
                activityStartTime.setVisibility(GONE);
            }
            // tsacst is formatted by DateTimeUtils.getTimeStrMDHMS into the string resource even
            // when tsastt has hidden the row.
            activityStartTime.setText(String.format(getResources().getString(R.string.home_subfragment_list_activity_time), DateTimeUtils.getTimeStrMDHMS(info.tsacst)));
            priceDesLayout.setVisibility(VISIBLE);
            // Paint.setFlags replaces the whole flag set, so passing only ANTI_ALIAS_FLAG clears
            // any strike-through an earlier bind left on this reused view.
            shopPrice.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG);
            shopPriceY.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG);
            shopPrice.setVisibility(VISIBLE);
            //学币课程
            if (info.gdtp == 1) {
                activityPriceY.setVisibility(GONE);
                shopPriceY.setVisibility(GONE);
                //活动价格是否大于0
                if (info.activityPrice > 0l) {
                    activityPriceIcon.setVisibility(VISIBLE);
                    activityPrice.setText(StringUtils.convertFen2YuanString(info.activityPrice));
                } else {
                    activityPriceIcon.setVisibility(GONE);
                    activityPrice.setText(R.string.home_subfragment_list_free);
                }
                //店铺价格是否大于0
                if (info.potm > 0l) {
                    shopPriceIcon.setVisibility(VISIBLE);
                    shopPrice.setText(StringUtils.convertFen2YuanString(info.potm));
                } else {
                    shopPriceIcon.setVisibility(GONE);
                    shopPrice.setText(R.string.home_subfragment_list_free);
                }
            } else {
                activityPriceIcon.setVisibility(GONE);
                shopPriceIcon.setVisibility(GONE);
                //活动价格是否大于0
                if (info.activityPrice > 0l) {
                    activityPriceY.setVisibility(VISIBLE);
                    activityPrice.setText(StringUtils.convertFen2YuanString(info.activityPrice));
                } else {
                    activityPriceY.setVisibility(GONE);
                    activityPrice.setText(R.string.home_subfragment_list_free);
                }
                //店铺价格是否大于0
                if (info.potm > 0l) {
                    shopPriceY.setVisibility(VISIBLE);
                    shopPrice.setText(StringUtils.convertFen2YuanString(info.potm) + " ");
                } else {
                    shopPriceY.setVisibility(GONE);
                    shopPrice.setText(R.string.home_subfragment_list_free, TextView.BufferType.EDITABLE);
                }
            }
        } else if (info.actyrd > 0 && info.actyts == 2) {//活动进行中，原价划线
            activityStartTime.setVisibility(GONE);
            if (!TextUtils.isEmpty(info.aslbe)) {
                activityDes.setVisibility(VISIBLE);
                activityDes.setText(info.aslbe);
            } else {
                activityDes.setText("");
                activityDes.setVisibility(INVISIBLE);
            }
            priceDesLayout.setVisibility(VISIBLE);
            // Both the amount and its currency marker get strike-through, and ANTI_ALIAS_FLAG is
            // passed again because setFlags would otherwise drop it.
            shopPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            shopPriceY.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            shopPrice.setVisibility(VISIBLE);
            //学币课程
            if (info.gdtp == 1) {
                shopPriceY.setVisibility(GONE);
                activityPriceY.setVisibility(GONE);
                //活动价格是否大于0
                if (info.activityPrice > 0l) {
                    activityPriceIcon.setVisibility(VISIBLE);
                    activityPrice.setText(StringUtils.convertFen2YuanString(info.activityPrice));
                } else {
                    activityPriceIcon.setVisibility(GONE);
                    activityPrice.setText(R.string.home_subfragment_list_free);
                }
                //店铺价格是否大于0
                if (info.potm > 0l) {
                    shopPriceIcon.setVisibility(VISIBLE);
                    shopPrice.setText(StringUtils.convertFen2YuanString(info.potm));
                } else {
                    shopPriceIcon.setVisibility(GONE);
                    shopPrice.setText(R.string.home_subfragment_list_free);
                }
            } else {
                activityPriceIcon.setVisibility(GONE);
                shopPriceIcon.setVisibility(GONE);
                //活动价格是否大于0
                if (info.activityPrice > 0l) {
                    activityPriceY.setVisibility(VISIBLE);
                    activityPrice.setText(StringUtils.convertFen2YuanString(info.activityPrice));
                } else {
                    activityPriceY.setVisibility(GONE);
                    activityPrice.setText(R.string.home_subfragment_list_free);
                }
                //店铺价格是否大于0
                if (info.potm > 0l) {
                    shopPriceY.setVisibility(VISIBLE);
                    shopPrice.setText(StringUtils.convertFen2YuanString(info.potm) + " ");
                } else {
                    shopPriceY.setVisibility(GONE);
                    shopPrice.setText(R.string.home_subfragment_list_free);
                }
            }
        } else {
            // With no activity the whole shop-price row and its markers are hidden and potm moves
            // into the activityPrice slot, so a plain item shows one price with nothing struck
            // out.
            activityStartTime.setVisibility(GONE);
            priceDesLayout.setVisibility(INVISIBLE);
            shopPrice.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG);
            shopPriceY.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG);
            shopPriceY.setVisibility(GONE);
            shopPrice.setVisibility(GONE);
            shopPriceIcon.setVisibility(GONE);
            if (info.gdtp == 1) {
                activityPriceY.setVisibility(GONE);
                if (info.potm > 0l) {
                    activityPriceIcon.setVisibility(VISIBLE);
                    activityPrice.setText(StringUtils.convertFen2YuanString(info.potm));
                } else {
                    activityPriceIcon.setVisibility(GONE);
                    activityPrice.setText(R.string.home_subfragment_list_free);
                }
            } else {
                activityPriceIcon.setVisibility(GONE);
                if (info.potm > 0l) {
                    activityPriceY.setVisibility(VISIBLE);
                    activityPrice.setText(StringUtils.convertFen2YuanString(info.potm));
                } else {
                    activityPriceY.setVisibility(GONE);
                    activityPrice.setText(R.string.home_subfragment_list_free);
                }
            }
        }
    }

    /**
     * Unlike updatePriceDisplay it ignores gdtp, so every item gets the currency text markers and
     * no icons. It does not touch shopPrice visibility, priceDesLayout, activityDes or
     * activityStartTime, which keep the state the layout or an earlier bind gave them.
     */
    private void bindGroupBuyPrice(GoodsInformation info) {
        // 店铺价显示到原价并划线，现价用0替代
        shopPriceIcon.setVisibility(GONE);
        shopPriceY.getPaint().setAntiAlias(true);
        shopPriceY.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        shopPriceY.setVisibility(VISIBLE);

        shopPrice.getPaint().setAntiAlias(true);
        shopPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        shopPrice.setText(String.format("%s ", StringUtils.convertFen2YuanString(info.potm)));

        activityPriceIcon.setVisibility(GONE);
        activityPriceY.setVisibility(VISIBLE);
        activityPrice.setText(StringUtils.convertFen2YuanString(0l));
    }

    /**
     * Drives the line to the right of the teacher row: a running activity shows the countdown, an
     * upcoming one shows neither countdown nor stock, and otherwise the stock line is picked from
     * invt and isShowStock. In the two activity cases buyNumStockLayout is INVISIBLE, not GONE, so
     * it still takes up its space.
     */
    private void updateStockAndCountdown(GoodsInformation info) {
        if (info.actyrd > 0 && info.actyts == 2) {
            buyNumStockLayout.setVisibility(INVISIBLE);
            // Reads goodsInfo.tsased; the countdown shows only when it is 1 or less, but the end
            // time tsacen is handed to the view either way.
            if (goodsInfo.tsased <= 1) {
                countdownView.setVisibility(VISIBLE);
            } else {
                countdownView.setVisibility(GONE);
            }
            countdownView.setTsacenTime(info.tsacen, 2);
        } else if (info.actyrd > 0 && info.actyts == 1) {
            buyNumStockLayout.setVisibility(INVISIBLE);
            countdownView.setVisibility(GONE);
            // Passing -1 here and in the plain case replaces any end time an earlier bind of this
            // view gave the countdown.
            countdownView.setTsacenTime(-1, 2);
        } else {
            countdownView.setVisibility(GONE);
            countdownView.setTsacenTime(-1, 2);
            // invt 0 is tested before isShowStock, so a sold-out item shows the sold-out text even
            // when stock display is off.
            if (info.invt == 0) {
                buyNumStockLayout.setVisibility(VISIBLE);
                goodsStock.setVisibility(VISIBLE);
                buyPeople.setVisibility(GONE);
                goodsStock.setText(getContext().getResources().getString(R.string.home_subfragment_list_sell_out));
            } else if (info.isShowStock) {
                buyNumStockLayout.setVisibility(VISIBLE);
                goodsStock.setVisibility(VISIBLE);
                // invt fills the remaining-count placeholder, e.g. invt 5 is formatted into the
                // surplus string.
                goodsStock.setText(String.format(getContext().getResources().getString(R.string.home_subfragment_list_surplus_num), info.invt));
                buyPeople.setVisibility(GONE);

            } else {
                buyNumStockLayout.setVisibility(INVISIBLE);
                goodsStock.setVisibility(INVISIBLE);
                buyPeople.setVisibility(GONE);
            }
        }
    }

    /**
     * Step order matters: the stock/countdown and price steps set the visibilities that the
     * teacher-margin block reads, so they must run before it. In group-buy mode
     * updateStockAndCountdown is skipped, leaving the countdown and stock views as the layout or
     * an earlier bind left them.
     */
    private void bindGoods(GoodsInformation info) {
        labelView.removeAllViews();
        List<String> lasb = info.lasb;
        if (lasb != null && lasb.size() > 0) {
            List<String> prefix = new ArrayList<>();
            for (int i = 0; i < info.lasb.size(); i++) {
                // The first character of each lasb entry becomes a title prefix; an empty entry
                // adds an empty one.
                String label = info.lasb.get(i);
                prefix.add(label.substring(0, Math.min(1, label.length())));
            }
            titleView.setTitle(prefix, info.title, info.isrm == 2);
        } else {
            titleView.setTitle(null, info.title, info.isrm == 2);
        }
        // buildLabels also hides labelView when no chip is made; removeAllViews above drops the
        // previous item's label views before the new list is set.
        labelView.setData(buildLabels(info));

        //商品不在拼课模式下
        if (!groupBuyMode) {
            updateStockAndCountdown(info);
        }

        //商品不在拼课模式下
        if (!groupBuyMode) {
            updatePriceDisplay(info);
        } else {
            bindGroupBuyPrice(info);
        }

        List<GoodsInformation.Teacher> tdal = info.tdal;
        if (tdal != null && tdal.size() > 0) {
            // marginRight is the pixel width the teacher row must leave free on the right, taken
            // from only the first visible source in this order: the activity description, then the
            // countdown, then the stock line.
            int marginRight = 0;
            // 老师栏需要让出右侧可见文字所占的宽度
            if (activityDes != null && activityDes.getVisibility() == VISIBLE
                    && priceDesLayout.getVisibility() == VISIBLE) {
                marginRight = (int) activityDes.getPaint().measureText((String) activityDes.getText());
            } else if (countdownView != null && countdownView.getVisibility() == VISIBLE) {
                marginRight = (int) countdownView.getPaint().measureText((String) countdownView.getText());
            } else if (buyNumStockLayout.getVisibility() == VISIBLE) {
                if (buyPeople.getVisibility() == VISIBLE) {
                    marginRight += buyPeople.getPaint().measureText((String) buyPeople.getText());
                }
                if (goodsStock.getVisibility() == VISIBLE) {
                    // Compound += with a float from measureText truncates to int at each step,
                    // e.g. stock text measuring 80.6px gives 80, and if dip2px(12) returns 36 the
                    // total is 116.
                    marginRight += goodsStock.getPaint().measureText((String) goodsStock.getText());
                    marginRight += DisplayUtils.dip2px(getContext(), 12);
                }
            }
            List<String> name = new ArrayList<>();
            List<String> tionList = new ArrayList<>();
            // The two lists stay index-aligned, so tionList.get(i) is the picture for name.get(i)
            // in TeacherView.
            for (int i = 0; i < info.tdal.size(); i++) {
                GoodsInformation.Teacher teacher = info.tdal.get(i);
                tionList.add(teacher.tion);
                name.add(teacher.tnme);
            }
            teacherView.setVisibility(VISIBLE);
            teacherView.setMultiTeacherNameAndPic(tionList, name, marginRight);
        } else {
            teacherView.setVisibility(GONE);
        }
        // Items already in the cart keep the button but disabled; its visibility is set only by
        // setJoinCartVisible.
        joinCartButton.setEnabled(!info.inCart);
    }

    /**
     * Builds chips in a fixed order: each lage entry as type 1, then latp as one type 2 chip if it
     * is non-empty, then each ladc entry as type 3. It also shows or hides labelView by whether
     * any chip was made, so calling it outside bindGoods changes the view as well.
     */
    public List<GoodsLabelBean> buildLabels(GoodsInformation info) {
        GoodsLabelBean labelBean;
        List<GoodsLabelBean> labels = new ArrayList<>();
        List<String> lage = info.lage;
        if (lage != null && lage.size() > 0) {
            for (int i = 0; i < info.lage.size(); i++) {
                labelBean = new GoodsLabelBean();
                labelBean.name = info.lage.get(i);
                labelBean.type = 1;
                labels.add(labelBean);
            }
        }
        if (!TextUtils.isEmpty(info.latp)) {
            labelBean = new GoodsLabelBean();
            labelBean.name = info.latp;
            labelBean.type = 2;
            labels.add(labelBean);
        }
        List<String> ladc = info.ladc;
        if (ladc != null && ladc.size() > 0) {
            for (int i = 0; i < info.ladc.size(); i++) {
                labelBean = new GoodsLabelBean();
                labelBean.name = info.ladc.get(i);
                labelBean.type = 3;
                labels.add(labelBean);
            }
        }
        if (labels.size() > 0) {
            labelView.setVisibility(VISIBLE);
        } else {
            labelView.setVisibility(GONE);
        }
        return labels;
    }

    /**
     * 控制底部空条的显示
     *
     * @param dislay true时隐藏底部空条，false时显示
     */
    public void setBottomViewVisible(boolean dislay) {
        if (dislay) {
            bottomView.setVisibility(GONE);
        } else {
            bottomView.setVisibility(VISIBLE);
        }
    }

    /**
     * Only stored here; it decides the price path and whether updateStockAndCountdown runs at the
     * next setData.
     */
    public void setGroupBuyMode(boolean groupBuyMode) {
        this.groupBuyMode = groupBuyMode;
    }

    /**
     * 设置显示/隐藏加入购物车控件
     *
     * @param show 是否显示
     */
    public void setJoinCartVisible(boolean show) {
        joinCartVisible = show;
        if (show) {
            joinCartButton.setVisibility(View.VISIBLE);
        } else {
            joinCartButton.setVisibility(View.GONE);
        }

        if (findViewById(R.id.tvGoodsType) != null) {
            if (show) {
                joinCartButton.setVisibility(View.VISIBLE);
            } else {
                joinCartButton.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Callers get the button view itself; bindGoods resets its enabled state from inCart on every
     * bind.
     */
    public View getJoinCartBtn() {
        return joinCartButton;
    }

    /**
     * goodsInfo must be assigned before bindGoods, because the helpers and the countdown listener
     * read the field rather than the argument.
     */
    public void setData(GoodsInformation data) {
        goodsInfo = data;
        bindGoods(data);
    }
}
