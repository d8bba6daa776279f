/*
 * Renders the price and marketing block of a product detail page in one of two modes: a normal
 * sale through bindData, or a seckill through bindWithSeckill. bindData sorts the goods into free,
 * not-single or single-buy, inflates the activity stub, and fills in stock, sold count, price and
 * the struck-through price. For activity type 1 or 2 it then starts a one-second countdown to the
 * start or end. bindWithSeckill shows the seckill stub and advances a local copy of server time
 * each second to redraw it. Every countdown that finishes calls the RefreshListener, and release()
 * cancels all three tickers.
 */
package com.lorrorex.courser.product.widget;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.product.ActivityServiceInfo;
import com.lorrorex.courser.bean.product.GoodsInfo;
import com.lorrorex.base.util.DateTimeUtils;
import com.lorrorex.courser.common.util.MyLogger;
import com.lorrorex.base.util.StringUtils;
import com.lorrorex.courser.player.timer.CountdownTicker;

/**
 * 商品详情界面错综复杂的营销页面
 */

public class ProductDetailSaleView extends RelativeLayout {
	public static final String LOG_TAG = "ProductDetailSale";

	//商品详情的营销类型：免费/非单独购买/单独购买
	public final static int TYPE_FREE = 1;
	public final static int TYPE_NOT_SINGLE = 2;
	public final static int TYPE_SINGLE_BUY = 3;
	/**
	 * Stays 0 until bindData runs decideSaleType, which sets it to one of the three TYPE_
	 * constants.
	 */
	public int saleType = 0;

	private Context context;

	/**
	 * 秒杀商品
	 */
	private ViewStub seckillStub;
	//底部为背景图的布局
	private LinearLayout seckillBackground;
	//秒杀类型：即将秒杀/秒杀结束/秒杀中
	private TextView seckillTypeView;
	//秒杀价格
	private TextView seckillPriceView;
	//秒杀库存
	private TextView seckillResidueView;
	//市场价卡片
	private TextView seckillCardView;
	//秒杀时间倒计时
	private TextView seckillTimeView;
	//价格图标
	private TextView buyPriceIcon;

	/**
	 * 活动卡片
	 */
	private TextView actCardView;
	/**
	 * 原价
	 */
	private TextView originPriceView;
	/**
	 * 商品剩余库存
	 */
	private TextView buyResidueView;

	/**
	 * 商品已售数量
	 */
	private TextView soldOutView;

	/**
	 * 活动进行时间界面
	 */
	private LinearLayout actTimeTitleLayout;

	/**
	 * 活动的开始/结束时间，根据情况进行更改
	 */
	private TextView actTimeTitleView;

	/**
	 * 活动开始/结束的具体时间
	 */
	private TextView actBuyTimeView;

	/**
	 * 商品的购买价格
	 */
	private TextView buyPriceView;

	//活动开始的倒计时的控制器
	private CountdownTicker startCountdown;
	//活动结束的倒计时的控制器
	private CountdownTicker endCountdown;

	/**
	 * Returned by ButterKnife.bind in initView and kept only so release() can unbind.
	 */
	private Unbinder viewUnbinder;
	private RelativeLayout rootView;
	private View bottomView;

	/**
	 * Optional host callback. notifyRefresh skips it while it is null, so countdowns may finish
	 * before it is set.
	 */
	private ProductDetailSaleView.RefreshListener refreshListener;


	/**
	 *  秒杀界面
	 */

	//当前的服务器时间
	private long serverTime;
	//秒杀的信息
	private ActivityServiceInfo.SecKillInfoBean seckillInfo;
	//秒杀时间的控制器
	private CountdownTicker seckillCountdown;


	public ProductDetailSaleView(Context context) {
		this(context, null);
	}

	public ProductDetailSaleView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public ProductDetailSaleView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		this.context = context;
		initView();
	}

	private void initView() {
		// With attachToRoot true, LayoutInflater returns the root it was given, so rootView is
		// this view itself and the cast cannot fail.
		rootView = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.product_detail_sale, this, true);
		viewUnbinder = ButterKnife.bind(rootView);
	}

	/**
	 * 绑定普通营销数据
	 * @param goodsInfo     商品详情的货品信息
	 * @param activityInfo  商品的活动信息
	 * @param serverTime    服务器时间
	 */
	public void bindData(GoodsInfo goodsInfo, ActivityServiceInfo.ActivityInfoBean activityInfo, long serverTime) {
		// serverTime is only passed down here, not stored in the field. The start and end
		// countdowns use it once to compute their lengths.
		decideSaleType(goodsInfo, activityInfo, serverTime);
	}

	/**
	 * 绑定秒杀下的数据
	 * @param goodsInfo     商品详情的货品信息
	 * @param activityInfo  商品的活动信息
	 * @param seckillInfo   商品的秒杀信息
	 * @param serverTime    商品的服务器时间
	 */
	public void bindWithSeckill(GoodsInfo goodsInfo, ActivityServiceInfo.ActivityInfoBean activityInfo, ActivityServiceInfo.SecKillInfoBean seckillInfo, long serverTime) {
		// Stored in the field before rendering because updateSeckillView reads it, and the seckill
		// ticker advances it by 1000 on each tick.
		this.serverTime = serverTime;
		renderSeckill(goodsInfo, seckillInfo);
	}

	/**
	 * 渲染秒杀界面
	 * @param goodsInfo     商品详情的货品信息
	 * @param seckillInfo   商品的秒杀信息
	 */
	private void renderSeckill(GoodsInfo goodsInfo, ActivityServiceInfo.SecKillInfoBean seckillInfo) {
		//显示秒杀背景部分
		seckillStub = (ViewStub) findViewById(R.id.vs_seckill);
		// Making a ViewStub visible inflates it and removes it from the hierarchy, so on a later
		// bind findViewById returns null and the check skips it.
		if (seckillStub != null) {
			seckillStub.setVisibility(VISIBLE);
		}

		// The lookups run again on every bind and find the views already inflated from the stub.
		seckillBackground = (LinearLayout) findViewById(R.id.seckill_background);
		seckillTypeView = (TextView) findViewById(R.id.seckill_type);
		seckillPriceView = (TextView) findViewById(R.id.seckill_price);
		seckillResidueView = (TextView) findViewById(R.id.seckill_buy_residue);
		seckillCardView = (TextView) findViewById(R.id.seckill_act_card);
		seckillTimeView = (TextView) findViewById(R.id.seckill_act_buy_time);


		// Assigned before the null check so updateSeckillView and the ticker read the same object
		// that this bind was given.
		this.seckillInfo = seckillInfo;
		if(seckillInfo == null) {
			return;
		}
		if(seckillInfo != null) {
			seckillPriceView.setText(StringUtils.convertFen2YuanString(seckillInfo.secKillPrice));
			// Relies on seckillInfo and serverTime having been set above, since it compares the
			// seckill start and end times against serverTime.
			updateSeckillView();
		}
		if (goodsInfo != null) {
			seckillResidueView.setText("剩余" + goodsInfo.invt + "套");
			seckillCardView.setText("¥" + StringUtils.convertFen2YuanString(goodsInfo.potm));
			//市场价加删除线
			seckillCardView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
		}
		// Cancels the previous ticker so a rebind never leaves two tickers both adding 1000 to
		// serverTime, which would make the clock run twice as fast.
		if (seckillCountdown != null) {
			seckillCountdown.cancel();
			seckillCountdown = null;
		}
		// A ticker is only created while the end lies ahead. For example, end 10000 and serverTime
		// 4000 give a 6000 ms countdown, about six ticks.
		if (seckillInfo.secKillEndTime > serverTime) {
			seckillCountdown = new CountdownTicker(seckillInfo.secKillEndTime - serverTime, 1000) {
				@Override
				public void onTick(long millisLeft, int percent) {
					// Moves the local clock forward one step per tick, so updateSeckillView can
					// switch from the "before start" state to the "running" state without a new
					// server time.
					serverTime += 1000;
					updateSeckillView();
				}

				@Override
				public void onFinish() {
					notifyRefresh();
				}
			};
			seckillCountdown.start();
		}
	}

	/**
	 * 确定了商品的营销类型后，渲染UI界面
	 * @param goodsInfo     商品详情的货品信息
	 * @param activityInfo  商品的活动信息
	 * @param serverTime    商品的服务器时间
	 */
	private void decideSaleType(GoodsInfo goodsInfo, ActivityServiceInfo.ActivityInfoBean activityInfo, long serverTime) {
		// canBuyOnly with potm 0 or below gives TYPE_FREE, and canBuyOnly with a positive potm
		// gives TYPE_SINGLE_BUY. Without canBuyOnly the result is TYPE_NOT_SINGLE whatever the
		// price.
		if (goodsInfo.canBuyOnly) {
			if (goodsInfo.potm <= 0) {
				saleType = TYPE_FREE;
			} else {
				saleType = TYPE_SINGLE_BUY;
			}
		} else {
			saleType = TYPE_NOT_SINGLE;
		}
		renderActivity(goodsInfo, activityInfo, serverTime, saleType);
	}

	/**
	 * 渲染营销部分的数据
	 */
	private void renderActivity(GoodsInfo goodsInfo, ActivityServiceInfo.ActivityInfoBean activityInfo, long serverTime, int saleType) {
		// The activity stub is inflated on the first bind only. Later binds find null here and
		// reuse the views it already inflated.
		ViewStub bottomStub = (ViewStub) rootView.findViewById(R.id.vs_act);
		if (bottomStub != null) {
			bottomStub.inflate();
		}
		buyPriceView = (TextView) findViewById(R.id.productBuyPrice);
		buyPriceIcon = (TextView) findViewById(R.id.productBuyPriceIcon);
		actCardView = (TextView) findViewById(R.id.tv_act_card);
		originPriceView = (TextView) findViewById(R.id.tv_act_origin_price);
		buyResidueView = (TextView) findViewById(R.id.tv_buy_residue);
		soldOutView = (TextView) findViewById(R.id.tv_buy_sold_out);
		actTimeTitleLayout = (LinearLayout) findViewById(R.id.ll_act_time_title);
		actTimeTitleView = (TextView) findViewById(R.id.tv_act_time_buy_title);
		actBuyTimeView = (TextView) findViewById(R.id.tv_act_buy_time);

		//显示商品的库存
		if (goodsInfo.isiv) {
			buyResidueView.setVisibility(VISIBLE);
			// Set first and then replaced when invt is 0 or below, so an invt of 0 shows "售罄"
			// rather than "剩余0".
			buyResidueView.setText("剩余" + goodsInfo.invt);
			//售罄
			if (goodsInfo.invt <= 0) {
				buyResidueView.setText("售罄");
			}
		} else {
			//不显示库存
			buyResidueView.setVisibility(INVISIBLE);
			// INVISIBLE rather than GONE keeps the space the view takes, so neighbouring views
			// keep their positions.
			buyResidueView.setText("");
		}

		// Zero still counts as shown ("已售0"). Only a negative slct hides the view.
		if (goodsInfo.slct >= 0) {
			//已售数量
			soldOutView.setVisibility(VISIBLE);
			soldOutView.setText("已售" + goodsInfo.slct);
		} else {
			soldOutView.setVisibility(INVISIBLE);
			soldOutView.setText("");
		}
		//根据商品购买方式的不同，确定文案
		if (saleType == TYPE_FREE) {
			buyPriceView.setText("免费");
			buyPriceIcon.setVisibility(INVISIBLE);
			// setTextSize(float) takes sp. Word labels use 22, and numeric prices use 34 in the
			// single-buy branch.
			buyPriceView.setTextSize(22);
		} else if (saleType == TYPE_NOT_SINGLE) {
			buyPriceView.setText("非单独购买");
			buyPriceIcon.setVisibility(INVISIBLE);
			buyPriceView.setTextSize(22);
		} else if (saleType == TYPE_SINGLE_BUY) {
			//数字不同，校正大小
			buyPriceView.setTextSize(34);
			buyPriceIcon.setVisibility(VISIBLE);
			if (activityInfo == null) {
				buyPriceView.setText(StringUtils.convertFen2YuanString(goodsInfo.potm));
			} else {
				//        活动类型0显示potm
				if (activityInfo.actyts == 0) {
					buyPriceView.setText(StringUtils.convertFen2YuanString(goodsInfo.potm));
				}
				//        活动类型1和2显示acpce
				else if (activityInfo.actyts == 1) {
					// Activity types 1 and 2 show the activity price acpce. Any other actyts value
					// leaves buyPriceView with the text it already had.
					buyPriceView.setText(StringUtils.convertFen2YuanString(activityInfo.acpce));
				}
				else if (activityInfo.actyts == 2) {
					buyPriceView.setText(StringUtils.convertFen2YuanString(activityInfo.acpce));
				}
			}
		}
		//无活动的只显示原价
		if (activityInfo == null) {
			//只显示原价
			actTimeTitleLayout.setVisibility(GONE);
			actCardView.setVisibility(GONE);
			// Only single-buy goods get an original price. For free and not-single goods,
			// originPriceView keeps its earlier text and visibility.
			if (saleType == TYPE_SINGLE_BUY) {
				// The struck price is price, shown only when it exceeds potm. For example, potm
				// 1990 with price 2990 shows the 2990 amount struck through.
				originPriceView.setText("¥" + StringUtils.convertFen2YuanString(goodsInfo.price));
				//现价低于原价时显示划线原价
				if (goodsInfo.potm < goodsInfo.price) {
					originPriceView.setVisibility(VISIBLE);
					// setFlags replaces every paint flag, so ANTI_ALIAS_FLAG is passed together
					// with the strikethrough flag.
					originPriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
				} else {
					originPriceView.setVisibility(INVISIBLE);
				}
			}
			// Without an activity, the sold count is anchored to the bottom of the price area and
			// not to the time block.
			alignBottom(soldOutView, false);

		} else {
			// Type 0 behaves like no activity. Types 1 and 2 compare acpce against potm and start
			// a countdown. Any other value leaves the time block and card as they were.
			switch (activityInfo.actyts) {
				case 0:
					actTimeTitleLayout.setVisibility(GONE);
					actCardView.setVisibility(GONE);
					originPriceView.setText("¥" + StringUtils.convertFen2YuanString(goodsInfo.price));
					if (goodsInfo.potm < goodsInfo.price) {
						originPriceView.setVisibility(VISIBLE);
						originPriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
					} else {
						originPriceView.setVisibility(INVISIBLE);
					}
					alignBottom(soldOutView, false);
					break;

				case 1:
					//有活动标签时显示活动卡片
					if(!TextUtils.isEmpty(activityInfo.aslbe)){
						actCardView.setVisibility(VISIBLE);
						actCardView.setText(activityInfo.aslbe);
					}else{
						actCardView.setVisibility(GONE);
					}
					// In activity mode the struck reference is potm, not price, because the
					// displayed price is acpce.
					originPriceView.setText("¥" + StringUtils.convertFen2YuanString(goodsInfo.potm));
					if (activityInfo.acpce < goodsInfo.potm) {
						originPriceView.setVisibility(VISIBLE);
						originPriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
					} else {
						originPriceView.setVisibility(INVISIBLE);
					}
					//按活动开始状态显示时间模块
					if (activityInfo.tsastt == 1) {
						// The time block is shown only when tsastt is 1. Its texts below are
						// filled in even when it stays hidden.
						actTimeTitleLayout.setVisibility(VISIBLE);
						alignBottom(soldOutView, true);
					} else {
						actTimeTitleLayout.setVisibility(GONE);
						alignBottom(soldOutView, false);
					}
					actTimeTitleView.setText("活动开始时间：");
					actBuyTimeView.setText(DateTimeUtils.getTimeStrMDHMS(activityInfo.tsacst));
					// The countdown length is the gap from the given server time to the start time
					// tsacst. Its end hides the time block and asks the host to reload.
					startBeginCountdown(activityInfo.tsacst - serverTime);
					break;

				case 2:
					//有活动标签时显示活动卡片
					if(!TextUtils.isEmpty(activityInfo.aslbe)){
						actCardView.setVisibility(VISIBLE);
						actCardView.setText(activityInfo.aslbe);
					}else{
						actCardView.setVisibility(GONE);
					}
					originPriceView.setText("¥" + StringUtils.convertFen2YuanString(goodsInfo.potm));
					//活动价低于现价时显示划线价
					if (activityInfo.acpce < goodsInfo.potm) {
						originPriceView.setVisibility(VISIBLE);
						originPriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
					} else {
						originPriceView.setVisibility(INVISIBLE);
					}
					//按活动结束状态显示时间模块
					if (activityInfo.tsased == 1){
						actTimeTitleLayout.setVisibility(VISIBLE);
						alignBottom(soldOutView, true);
					} else {
						actTimeTitleLayout.setVisibility(GONE);
						alignBottom(soldOutView, false);
					}
					actTimeTitleView.setText("距离活动结束还");
					//距离活动结束的剩余时间
					long time = activityInfo.tsacen - serverTime;
					MyLogger.d(LOG_TAG, "距离活动结束的时间：===" + activityInfo.tsacen +
							        "活动结束的倒计时时间：===" + time +
							        "====服务器时间：" + serverTime);
					// Writes the remaining time once right away, so the label is correct before
					// the first tick of the end countdown.
					actBuyTimeView.setText(DateTimeUtils.getSurplusTimeStr(time));
					startEndCountdown(time);
					break;

				default:
					break;
			}
		}
	}

	/**
	 * 设置位于活动时间模块/固定模块内，进行底部的相对布局
	 */
	private void alignBottom(TextView textView, boolean isUnderAct) {
		// addRule with a verb that is already set overwrites its anchor, so repeated calls switch
		// ALIGN_BOTTOM between the two anchors and do not add a second rule.
		LayoutParams params = (LayoutParams) textView.getLayoutParams();
		if (isUnderAct) {
			params.addRule(ALIGN_BOTTOM, R.id.ll_act_time_title);
		} else {
			params.addRule(ALIGN_BOTTOM, R.id.rl_product_privice);
		}
	}


	/**
	 * 刷新 活动的信息
	 * @param countdownTime 距离活动/结束的时间
	 */
	private void startBeginCountdown(long countdownTime) {
		// Both tickers are cancelled so that only one of the start and end countdowns runs at a
		// time.
		if (endCountdown != null) {
			endCountdown.cancel();
			endCountdown = null;
		}
		if (startCountdown != null) {
			startCountdown.cancel();
			startCountdown = null;
		}
		startCountdown = new CountdownTicker(countdownTime, 1000) {
			// The label shows a fixed start time, so ticks change nothing. Only the finish
			// matters.
			@Override
			public void onTick(long millisLeft, int percent) {
			}

			@Override
			public void onFinish() {
				// Hides the time block right away, then lets the host reload to show the next
				// state of the activity.
				actTimeTitleLayout.setVisibility(View.GONE);
				// 通知刷新
				notifyRefresh();
			}
		};
		startCountdown.start();
	}

	/**
	 * 刷新 活动的信息
	 * @param countdownTime 距离活动/结束的时间
	 */
	private void startEndCountdown(long countdownTime) {
		// Mirrors startBeginCountdown: clears both tickers before creating the end ticker.
		if (startCountdown != null) {
			startCountdown.cancel();
			startCountdown = null;
		}
		if (endCountdown != null) {
			endCountdown.cancel();
			endCountdown = null;
		}

		endCountdown = new CountdownTicker(countdownTime, 1000) {
			@Override
			public void onTick(long millisLeft, int percent) {
				// Uses the ticker's own millisLeft instead of serverTime, so this countdown needs
				// no shared clock.
				actBuyTimeView.setText(DateTimeUtils.getSurplusTimeStr(millisLeft));
			}

			@Override
			public void onFinish() {
				actTimeTitleLayout.setVisibility(View.GONE);
				// 通知刷新
				notifyRefresh();
			}
		};
		endCountdown.start();
	}

	private void notifyRefresh() {
		if (refreshListener != null) {
			refreshListener.onRefresh();
		}
	}

	public void setRefreshListener(RefreshListener listener) {
		this.refreshListener = listener;
	}

	public interface RefreshListener {
		void onRefresh();
	}

	/**
	 * Returns early until renderSeckill has looked up the views. Before the start it shows the
	 * time left until the start (start 5000 and serverTime 2000 give 3000 ms), after the end it
	 * shows zeros, and otherwise it shows the time left until the end.
	 */
	private synchronized void updateSeckillView() {
		if (null == seckillTimeView || seckillBackground == null || seckillResidueView== null || seckillTimeView == null) {
			return;
		}
		if (seckillInfo.secKillStartTime > serverTime) {
			long time = seckillInfo.secKillStartTime - serverTime;
			seckillTimeView.setText("距开始还剩:\n" + DateTimeUtils.gethourAndminTimeStr(time));
			seckillBackground.setBackground(getContext().getResources().getDrawable(R.drawable.bg_miaosha_over));
			seckillResidueView.setTextColor(getContext().getResources().getColor(R.color.cl_ffffae2c));
			seckillTimeView.setTextColor(getContext().getResources().getColor(R.color.cl_ffffae2c));

		} else if (seckillInfo.secKillEndTime < serverTime) {
			seckillTimeView.setText("距结束还剩:\n00:00:00");
			seckillBackground.setBackground(getContext().getResources().getDrawable(R.drawable.bg_miaosha));
			seckillResidueView.setTextColor(getContext().getResources().getColor(R.color.cl_fff6444b));
			seckillTimeView.setTextColor(getContext().getResources().getColor(R.color.cl_fff6444b));

		} else {
			// This branch also covers serverTime equal to secKillEndTime, which gives a time of 0.
			long time = seckillInfo.secKillEndTime - serverTime;
			seckillTimeView.setText("距结束还剩:\n" + DateTimeUtils.gethourAndminTimeStr(time));
			seckillBackground.setBackground(getContext().getResources().getDrawable(R.drawable.bg_miaosha));
			seckillResidueView.setTextColor(getContext().getResources().getColor(R.color.cl_fff6444b));
			seckillTimeView.setTextColor(getContext().getResources().getColor(R.color.cl_fff6444b));

		}
	}

	//释放资源
	public void release() {
		// Unbinds the views first, then cancels and clears all three tickers, so no callback
		// touches the views or the listener afterwards.
		viewUnbinder.unbind();
		if (endCountdown != null) {
			endCountdown.cancel();
			endCountdown = null;
		}
		if (startCountdown != null) {
			startCountdown.cancel();
			startCountdown = null;
		}
		if (seckillCountdown != null) {
			seckillCountdown.cancel();
			seckillCountdown = null;
		}
	}
}
