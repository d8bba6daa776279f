/*
 * Renders one course goods card from a GoodsInformation. setData stores the item and calls
 * bindGoodsInfo, which fills the title, course time, course count and labels. It then binds either
 * the stock/countdown row and activity price block or, in price-only mode, a struck-through price
 * beside a zero price, and finally the teacher row and cart button state. Price-only mode and cart
 * visibility are read during binding, so set them before setData. When the countdown finishes
 * after tsacen has passed, actyrd is zeroed on the stored object and the card is rebound as a
 * non-activity item.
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
import com.lorrorex.courser.bean.main.GoodsInformation;
import com.lorrorex.courser.bean.main.GoodsLabelBean;
import com.lorrorex.courser.common.util.GoodsDisplayUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 名称_提供商品列表中可能出现样式的view
 */
public class CourseCardGoods extends RelativeLayout {

    /**
     * Divider line; setDividerHidden toggles it and setDividerLineStyle restyles it.
     */
    private View dividerView;
    private LorrorexTitle titleView;
    private TextView stockText;
    private TextView courseTimeText;
    private TextView courseNumText;
    /**
     * Text marks used in place of the price icons whenever gdtp is not 1; shopPriceYText always
     * gets the same paint flags as shopPriceText.
     */
    private TextView activityPriceYText;
    private TextView shopPriceYText;

    private GoodsDescribeLabelView describeLabelView;
    private TeacherView teacherView;
    private LinearLayout buyNumStockLayout;
    /**
     * Receives tsacen only when actyrd > 0 and actyts == 2; every other bind resets it with -1.
     */
    private CommonItemListCountView countdownView;
    private RelativeLayout priceDesLayout;

    //活动高端：累计人数
    private TextView buyPeopleText;
    //活动高端：活动标题
    private TextView activityDesText;
    //活动高端：原价
    private TextView shopPriceText;
    //活动高端：原价图标
    private ImageView shopPriceIcon;
    //活动高端：活动价格-头部 没有商品价格则显示元价格
    private TextView activityPriceText;
    //活动高端：活动价格图标
    private ImageView activityPriceIcon;
    //活动高端：活动时间
    private TextView activityStartTimeText;
    //商品信息
    private GoodsInformation goodsInfo;
    //底部展示样式
    private boolean isPriceOnlyMode;

    /**
     * Read by bindGoodsInfo to choose the course-time text, so changing it shows only on the next
     * setData.
     */
    private boolean isJoinCartShown = false;
    private View joinCartView;

    public CourseCardGoods(Context context) {
        super(context);
        initViews();
    }

    /**
     * Inflates the card layout into this view and caches the children that binding uses; all three
     * constructors call it before any bind can happen.
     */
    private void initViews() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_goods_list_course_card_goods, this);


        //名称
        titleView = (LorrorexTitle) view.findViewById(R.id.lorroRexTitle);
        //开课时间
        courseTimeText = (TextView) view.findViewById(R.id.tvCourseTime);
        //课程数
        courseNumText = (TextView) view.findViewById(R.id.tvCourseNum);
        //标签
        describeLabelView = (GoodsDescribeLabelView) view.findViewById(R.id.tvDescribeLabel);
        //头像
        teacherView = (TeacherView) view.findViewById(R.id.teacherView);
        //累计人数
        buyPeopleText = (TextView) view.findViewById(R.id.tvBuyPeople);
        //商城剩余数
        stockText = (TextView) view.findViewById(R.id.tvGoodsStock);
        //标题：活动时间
        activityStartTimeText = (TextView) view.findViewById(R.id.tvActivityStartTime);
        //活动：标题
        activityDesText = (TextView) view.findViewById(R.id.tvActivityDes);
        // 活动：原价
        shopPriceText = (TextView) view.findViewById(R.id.tvShopPrice);
        // 活动价格
        activityPriceText = (TextView) view.findViewById(R.id.tvActivityPrice);
        //活动：活动价格1
        activityPriceYText = (TextView) view.findViewById(R.id.tvActivityPriceY);
        //活动： 原价标志
        shopPriceYText = (TextView) view.findViewById(R.id.tvShopPriceY);
        // 价格区
        priceDesLayout = (RelativeLayout) view.findViewById(R.id.relPriceDes);
        //原价乐币
        shopPriceIcon = (ImageView) view.findViewById(R.id.ivShopPriceIcon);
        //活动价格乐币
        activityPriceIcon = (ImageView) view.findViewById(R.id.ivActivityPriceIcon);
        //累计人数 和 剩余数量
        buyNumStockLayout = (LinearLayout) view.findViewById(R.id.llBuyNumAnfStock);
        // Looked up on this view rather than the inflated result; inflate with a root attaches to
        // and returns that root, so both find the same child.
        dividerView = (View) findViewById(R.id.llView);
        countdownView = (CommonItemListCountView) findViewById(R.id.tvCountdownView);
        // The finished id is ignored; the decision rests only on the stored item's end time.
        countdownView.setOnCommonItemListCuontTimeOverListener(new CommonItemListCountView.CountdownListener() {
            @Override
            public void onCountdownFinished(int finishedId) {
                // Rebinds only when tsacen is earlier than now in milliseconds; clearing actyrd
                // sends both bind methods to their non-activity branch, hiding the countdown and
                // showing potm as the only price. This changes the caller's GoodsInformation
                // object.
                if (goodsInfo != null && goodsInfo.tsacen < System.currentTimeMillis()) {
                    goodsInfo.actyrd = 0;
                    bindGoodsInfo(goodsInfo);
                }
            }
        });
        joinCartView = view.findViewById(R.id.iv_course_card_joined_cart);
        // Starts hidden, which also resets isJoinCartShown to false.
        setJoinCartVisible(false);

    }

    /**
     * Three cases: actyrd > 0 with actyts == 1 shows the activity title, start-time line and an
     * unstruck original price; actyrd > 0 with actyts == 2 hides the start time and strikes the
     * original price; anything else hides the price description block and shows potm alone. Inside
     * each case gdtp == 1 uses the image icons and any other gdtp uses the text marks.
     */
    private void bindActivityPrice(GoodsInformation goodsInformation) {
        if ((goodsInformation.actyrd > 0) && goodsInformation.actyts == 1) {
            if (!TextUtils.isEmpty(goodsInformation.aslbe)) {
                activityDesText.setVisibility(VISIBLE);
                activityDesText.setText(goodsInformation.aslbe);
            } else {
                // INVISIBLE keeps the row's space; bindGoodsInfo measures this text for the
                // teacher row only when it is VISIBLE.
                activityDesText.setText("");
                activityDesText.setVisibility(INVISIBLE);
            }

            // A tsastt of 1 or less shows the start-time line.
            if (goodsInfo.tsastt <= 1) {
                activityStartTimeText.setVisibility(VISIBLE);
            } else {
                activityStartTimeText.setVisibility(GONE);
            }

            // The text is set even when the line is GONE, formatting tsacst through
            // DateTimeUtils.getTimeStrMDHMS into the activity-time string.
            activityStartTimeText.setText(String.format(getResources().getString(R.string.home_subfragment_list_activity_time), DateTimeUtils.getTimeStrMDHMS(goodsInformation.tsacst)));

            priceDesLayout.setVisibility(VISIBLE);
            // setFlags replaces every paint flag, so this also removes a strike-through left by an
            // earlier bind of a reused card.
            shopPriceText.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG);
            shopPriceYText.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG);
            shopPriceText.setVisibility(VISIBLE);
            if (goodsInformation.gdtp == 1) {
                activityPriceYText.setVisibility(GONE);
                shopPriceYText.setVisibility(GONE);
                // A non-positive amount shows the free string and hides the icon; e.g.
                // activityPrice 0 shows free, 1990 shows convertFen2YuanString(1990).
                if (goodsInformation.activityPrice > 0) {
                    activityPriceIcon.setVisibility(VISIBLE);
                    activityPriceText.setText(StringUtils.convertFen2YuanString(goodsInformation.activityPrice));
                } else {
                    activityPriceIcon.setVisibility(GONE);
                    activityPriceText.setText(R.string.home_subfragment_list_free);
                }

                if (goodsInformation.potm > 0) {
                    shopPriceIcon.setVisibility(VISIBLE);
                    shopPriceText.setText(StringUtils.convertFen2YuanString(goodsInformation.potm));
                } else {
                    shopPriceIcon.setVisibility(GONE);
                    shopPriceText.setText(R.string.home_subfragment_list_free);
                }
            } else {
                activityPriceIcon.setVisibility(GONE);
                shopPriceIcon.setVisibility(GONE);
                if (goodsInformation.activityPrice > 0) {
                    activityPriceYText.setVisibility(VISIBLE);
                    activityPriceText.setText(StringUtils.convertFen2YuanString(goodsInformation.activityPrice));
                } else {
                    activityPriceYText.setVisibility(GONE);
                    activityPriceText.setText(R.string.home_subfragment_list_free);
                }

                if (goodsInformation.potm > 0) {
                    shopPriceYText.setVisibility(VISIBLE);
                    // A trailing space follows the amount in the text-mark style.
                    shopPriceText.setText(StringUtils.convertFen2YuanString(goodsInformation.potm) + " ");
                } else {
                    shopPriceYText.setVisibility(GONE);
                    shopPriceText.setText(R.string.home_subfragment_list_free, TextView.BufferType.EDITABLE);
                }
            }


        } else if ((goodsInformation.actyrd > 0) && goodsInformation.actyts == 2) {
            activityStartTimeText.setVisibility(GONE);
            if (!TextUtils.isEmpty(goodsInformation.aslbe)) {
                activityDesText.setVisibility(VISIBLE);
                activityDesText.setText(goodsInformation.aslbe);
            } else {
                activityDesText.setText("");
                activityDesText.setVisibility(INVISIBLE);
            }
            priceDesLayout.setVisibility(VISIBLE);
            // Strike-through plus anti-alias marks the original price as replaced by the activity
            // price in this case.
            shopPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            shopPriceYText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            shopPriceText.setVisibility(VISIBLE);
            if (goodsInformation.gdtp == 1) {
                shopPriceYText.setVisibility(GONE);
                activityPriceYText.setVisibility(GONE);
                if (goodsInformation.activityPrice > 0) {
                    activityPriceIcon.setVisibility(VISIBLE);
                    activityPriceText.setText(StringUtils.convertFen2YuanString(goodsInformation.activityPrice));
                } else {
                    activityPriceIcon.setVisibility(GONE);
                    activityPriceText.setText(R.string.home_subfragment_list_free);
                }

                if (goodsInformation.potm > 0) {
                    shopPriceIcon.setVisibility(VISIBLE);
                    shopPriceText.setText(StringUtils.convertFen2YuanString(goodsInformation.potm));
                } else {
                    shopPriceIcon.setVisibility(GONE);
                    shopPriceText.setText(R.string.home_subfragment_list_free);
                }
            } else {
                activityPriceIcon.setVisibility(GONE);
                shopPriceIcon.setVisibility(GONE);
                if (goodsInformation.activityPrice > 0) {
                    activityPriceYText.setVisibility(VISIBLE);
                    activityPriceText.setText(StringUtils.convertFen2YuanString(goodsInformation.activityPrice));
                } else {
                    activityPriceYText.setVisibility(GONE);
                    activityPriceText.setText(R.string.home_subfragment_list_free);
                }

                if (goodsInformation.potm > 0) {
                    shopPriceYText.setVisibility(VISIBLE);
                    shopPriceText.setText(StringUtils.convertFen2YuanString(goodsInformation.potm) + " ");
                } else {
                    shopPriceYText.setVisibility(GONE);
                    shopPriceText.setText(R.string.home_subfragment_list_free);
                }
            }


        } else {
            // No running activity: the description block stays hidden but keeps its space, and
            // potm moves into the activity price slot with no original price shown.
            activityStartTimeText.setVisibility(GONE);
            activityDesText.setText("");
            activityDesText.setVisibility(INVISIBLE);
            priceDesLayout.setVisibility(INVISIBLE);
            shopPriceText.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG);
            shopPriceYText.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG);
            shopPriceYText.setVisibility(GONE);
            shopPriceText.setVisibility(GONE);
            shopPriceIcon.setVisibility(GONE);
            if (goodsInformation.gdtp == 1) {
                activityPriceYText.setVisibility(GONE);
                if (goodsInformation.potm > 0) {
                    activityPriceIcon.setVisibility(VISIBLE);
                    activityPriceText.setText(StringUtils.convertFen2YuanString(goodsInformation.potm));
                } else {
                    activityPriceIcon.setVisibility(GONE);
                    activityPriceText.setText(R.string.home_subfragment_list_free);
                }
            } else {
                activityPriceIcon.setVisibility(GONE);
                if (goodsInformation.potm > 0) {
                    activityPriceYText.setVisibility(VISIBLE);
                    activityPriceText.setText(StringUtils.convertFen2YuanString(goodsInformation.potm));
                } else {
                    activityPriceYText.setVisibility(GONE);
                    activityPriceText.setText(R.string.home_subfragment_list_free);
                }
            }
        }

    }


    /**
     * Price-only layout: potm struck through with a trailing space, the activity slot showing the
     * formatted value of 0, and text marks instead of icons. priceDesLayout, the activity title
     * and the stock row are not touched here.
     */
    private void bindPriceOnly(GoodsInformation goodsInformation) {
        shopPriceIcon.setVisibility(GONE);
        shopPriceYText.getPaint().setAntiAlias(true);
        shopPriceYText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        shopPriceYText.setVisibility(VISIBLE);
        shopPriceText.getPaint().setAntiAlias(true);
        shopPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        shopPriceText.setText(String.format("%s ", StringUtils.convertFen2YuanString(goodsInformation.potm)));
        activityPriceIcon.setVisibility(GONE);
        activityPriceYText.setVisibility(VISIBLE);
        activityPriceText.setText(StringUtils.convertFen2YuanString(0L));
    }


    /**
     * actyrd > 0 with actyts == 2 runs the countdown, visible only when tsased is 1 or less;
     * actyts == 1 hides it; otherwise the countdown is reset and the stock row shows sell-out when
     * invt is 0, the remaining count when isShowStock is set, or nothing.
     */
    private void bindStockAndCountdown(GoodsInformation goodsInformation) {
        if ((goodsInformation.actyrd > 0) && goodsInformation.actyts == 2) {
            buyNumStockLayout.setVisibility(INVISIBLE);
            if (goodsInfo.tsased <= 1) {
                countdownView.setVisibility(VISIBLE);
            } else {
                countdownView.setVisibility(GONE);
            }
            // The end time is handed over even when the view is hidden; the second argument is 2
            // in every call here.
            countdownView.setTsacenTime(goodsInformation.tsacen, 2);
        } else if ((goodsInformation.actyrd > 0) && (goodsInformation.actyts == 1)) {
            buyNumStockLayout.setVisibility(INVISIBLE);
            countdownView.setVisibility(GONE);
            // -1 replaces any end time from an earlier bind when no countdown should run.
            countdownView.setTsacenTime(-1L, 2);
        } else {
            countdownView.setVisibility(GONE);
            countdownView.setTsacenTime(-1L, 2);
            // invt 0 takes priority over isShowStock: a sold-out item shows the sell-out text even
            // with stock display off.
            if (goodsInformation.invt == 0) {
                buyNumStockLayout.setVisibility(VISIBLE);
                stockText.setVisibility(VISIBLE);
                buyPeopleText.setVisibility(GONE);
                stockText.setText(getContext().getResources().getString(R.string.home_subfragment_list_sell_out));
            } else {
                if (goodsInformation.isShowStock) {
                    buyNumStockLayout.setVisibility(VISIBLE);
                    stockText.setVisibility(VISIBLE);
                    // E.g. invt 5 fills the surplus-number format with 5.
                    stockText.setText(String.format(getContext().getResources().getString(R.string.home_subfragment_list_surplus_num), goodsInformation.invt));
                    buyPeopleText.setVisibility(GONE);
                } else {
                    buyNumStockLayout.setVisibility(INVISIBLE);
                    stockText.setVisibility(INVISIBLE);
                    buyPeopleText.setVisibility(GONE);
                }
            }
        }
    }

    /**
     * Order matters: the stock and price binds run before the teacher row because its width
     * calculation reads the visibility they set.
     */
    private void bindGoodsInfo(GoodsInformation goodsInformation) {
        //移除所有标签
        describeLabelView.removeAllViews();
        //名称
        if (goodsInformation.lasb != null && goodsInformation.lasb.size() > 0) {
            List<String> tags = new ArrayList<>();
            for (int i = 0; i < goodsInformation.lasb.size(); i++) {
                // Takes the first character of each lasb entry. An empty entry adds an empty
                // string.
                String label = goodsInformation.lasb.get(i);
                tags.add(label.substring(0, Math.min(1, label.length())));
            }
            // isrm == 2 is passed as the title's flag.
            titleView.setTitle(tags, goodsInformation.title, goodsInformation.isrm == 2);
        } else {
            titleView.setTitle(null, goodsInformation.title, goodsInformation.isrm == 2);
        }

        //开课时间
        if (goodsInformation.isShowStartTime() && (goodsInformation.lessonOpenTime != null)) {
            courseTimeText.setVisibility(VISIBLE);
            courseTimeText.setText(goodsInformation.lessonOpenTime.getText());
        } else if (isJoinCartShown) {
            if (!TextUtils.isEmpty(GoodsDisplayUtils.getGoodsTimeText(goodsInformation))) {
                courseTimeText.setText(GoodsDisplayUtils.getGoodsTimeText(goodsInformation));
                courseTimeText.setVisibility(VISIBLE);
            } else {
                courseTimeText.setVisibility(GONE);
            }
        } else {
            courseTimeText.setVisibility(VISIBLE);
            if (goodsInformation.tstat == 1) {
                // tstat 1 shows the range from tstm to tedm; any other value fills the
                // fixed-duration string with tftl.
                courseTimeText.setText("有效期：" + DateTimeUtils.getTimeStrYerMonDat(goodsInformation.tstm) + " — " + DateTimeUtils.getTimeStrYerMonDat(goodsInformation.tedm));
            } else {
                courseTimeText.setText("有效期：" + String.format(getContext().getResources().getString(R.string.home_subfragment_list_immobilization_time), goodsInformation.tftl));
            }
        }

        //课程数
        if (!TextUtils.isEmpty(GoodsDisplayUtils.getGoodsCountText(goodsInformation))) {
            courseNumText.setText(GoodsDisplayUtils.getGoodsCountText(goodsInformation));
            courseNumText.setVisibility(VISIBLE);
        } else {
            courseNumText.setVisibility(GONE);
        }

        //标签
        describeLabelView.setData(buildLabelList(goodsInformation));

        //剩余名和倒计时 和累计人数
        if (!isPriceOnlyMode) {
            bindStockAndCountdown(goodsInformation);
        }
        //活动价格
        if (!isPriceOnlyMode) {
            bindActivityPrice(goodsInformation);
        } else {
            bindPriceOnly(goodsInformation);
        }
        //头像
        if ((goodsInformation.tdal != null) && (goodsInformation.tdal.size() > 0)) {
            // orderStatus is the pixel width of the text sharing the row with the teachers,
            // checked in order: the activity title, then the countdown, then the stock row; it
            // stays 0 when none is visible.
            int orderStatus = 0;
            if ((activityDesText != null) && (activityDesText.getVisibility() == VISIBLE)) {
                orderStatus = (int) activityDesText.getPaint().measureText((String) activityDesText.getText());
            } else if ((countdownView != null) && (countdownView.getVisibility() == VISIBLE)) {
                orderStatus = (int) countdownView.getPaint().measureText((String) countdownView.getText());
            } else {
                if (buyNumStockLayout.getVisibility() == VISIBLE) {
                    if (buyPeopleText.getVisibility() == VISIBLE) {
                        orderStatus += (int) buyPeopleText.getPaint().measureText((String) buyPeopleText.getText());
                    }
                    if (stockText.getVisibility() == VISIBLE) {
                        // Adds the stock text width plus 12dp; e.g. a stock text 80 px wide with
                        // dip2px giving 24 yields 104, on top of any buyPeople width.
                        orderStatus = (int) (orderStatus + stockText.getPaint().measureText((String) stockText.getText())) + DisplayUtils.dip2px(getContext(), 12.0F);
                    }
                }

            }

            List<String> teacherIcons = new ArrayList<>();
            List<String> teacherNames = new ArrayList<>();
            // Icons and names are filled in parallel, so index i in both lists belongs to the same
            // teacher.
            for (int i = 0; i < goodsInformation.tdal.size(); i++) {
                GoodsInformation.Teacher teacher = goodsInformation.tdal.get(i);
                teacherIcons.add(teacher.tion);
                teacherNames.add(teacher.tnme);
            }
            teacherView.setVisibility(VISIBLE);
            teacherView.setMultiTeacherNameAndPic(teacherIcons, teacherNames, orderStatus);
        } else {
            teacherView.setVisibility(GONE);
        }

        // The cart button is disabled while inCart is true.
        joinCartView.setEnabled(!goodsInformation.inCart);
    }


    /**
     * Builds labels in a fixed order: each lage entry as type 1, latp as one type 2 when
     * non-empty, then each ladc entry as type 3; GoodsDescribeLabelView styles type 3 apart from
     * the rest. An empty result hides the label view.
     */
    public List<GoodsLabelBean> buildLabelList(GoodsInformation goodsInformation) {
        List<GoodsLabelBean> list = new ArrayList<>();
        //如果该商品的年级标签大于0
        if (goodsInformation.lage != null && goodsInformation.lage.size() > 0) {
            for (int i = 0; i < goodsInformation.lage.size(); i++) {
                GoodsLabelBean gradeItem = new GoodsLabelBean();
                gradeItem.name = goodsInformation.lage.get(i);
                gradeItem.type = 1;
                list.add(gradeItem);
            }
        }

        if (!TextUtils.isEmpty(goodsInformation.latp)) {
            GoodsLabelBean labelBean = new GoodsLabelBean();
            labelBean.name = goodsInformation.latp;
            labelBean.type = 2;
            list.add(labelBean);
        }

        if (goodsInformation.ladc != null && goodsInformation.ladc.size() > 0) {
            for (int i = 0; i < goodsInformation.ladc.size(); i++) {
                GoodsLabelBean item = new GoodsLabelBean();
                item.name = goodsInformation.ladc.get(i);
                item.type = 3;
                list.add(item);
            }
        }

        if (list.size() > 0) {
            describeLabelView.setVisibility(VISIBLE);
        } else {
            describeLabelView.setVisibility(GONE);
        }

        return list;
    }

    public void setDividerHidden(boolean hidden) {
        if (hidden) {
            dividerView.setVisibility(GONE);
        } else {
            dividerView.setVisibility(VISIBLE);
        }
    }

    /**
     * 为true时只显示划线原价和零价格，不显示活动和库存信息
     */
    public void setPriceOnlyMode(boolean isPriceOnlyMode) {
        // Only stored; takes effect on the next setData.
        this.isPriceOnlyMode = isPriceOnlyMode;
    }

    /**
     * 是否显示加入购物车按钮
     *
     * @param visiable 是否可见
     */
    public void setJoinCartVisible(boolean visiable) {
        // The flag changes the course-time text only on the next setData; the button visibility
        // changes at once.
        isJoinCartShown = visiable;
        View view = findViewById(R.id.tvGoodsType);
        if (visiable) {
            view.setVisibility(View.INVISIBLE);
            joinCartView.setVisibility(VISIBLE);
        } else {
            view.setVisibility(View.INVISIBLE);
            joinCartView.setVisibility(GONE);
        }
    }

    public View getJoinCartBtn() {
        return joinCartView;
    }

    /**
     * Keeps the item for the countdown listener, which may later rebind it.
     */
    public void setData(GoodsInformation goodsInfo) {
        this.goodsInfo = goodsInfo;
        bindGoodsInfo(goodsInfo);
    }

    /**
     * A null height changes only the background.
     */
    public void setDividerLineStyle(Drawable back, Integer height) {
        dividerView.setBackground(back);
        if (height != null) {
            ViewGroup.LayoutParams params = dividerView.getLayoutParams();
            // Existing RelativeLayout params keep their rules and change only height; anything
            // else, including null params, is replaced by full-width params of that height.
            if (params instanceof LayoutParams) {
                params.height = height;
            } else {
                params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
            }
            dividerView.setLayoutParams(params);
        }

    }

    public CourseCardGoods(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public CourseCardGoods(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }
}
