/*
 * Shows a bottom sheet where the user picks one promotion for a product, with a price and a live
 * start or end countdown, then either submits the choice through the presenter or hands it to a
 * listener. Construction inflates the layout, binds the views, shows the loading state and asks
 * PromotionPresenter for data. The presenter answers through showPromotions, which marks the
 * preselected item, starts the time display, creates the adapter and only then wires the click
 * listeners. One CountDownTimer is shared across selections and is cancelled before each new one
 * starts and on dismiss.
 */
package com.lorrorex.courser.shopcard.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorrorex.base.util.AppRes;
import com.lorrorex.base.util.DateTimeUtils;
import com.lorrorex.base.util.ToastManager;
import com.lorrorex.courser.R;
import com.lorrorex.courser.shopcard.adapter.ChoosePromotionAdapter;
import com.lorrorex.courser.shopcard.contract.PromotionContract;
import com.lorrorex.courser.shopcard.presenter.PromotionPresenter;

import java.util.ArrayList;
import java.util.List;

public class ChoosePromotionDialog extends Dialog implements PromotionContract.PromotionDialogView {

    @BindView(R.id.price_symbol)
    TextView priceSymbol;
    @BindView(R.id.price_tv)
    TextView priceTv;
    @BindView(R.id.promotion_time)
    TextView promotionTime;
    @BindView(R.id.list_view)
    ListView listView;
    @BindView(R.id.submit_button)
    TextView submitButton;
    @BindView(R.id.empty_view)
    View emptyView;
    @BindView(R.id.close_icon)
    ImageView closeIcon;
    @BindView(R.id.loading_view)
    LinearLayout loadingView;
    @BindView(R.id.normal_view)
    LinearLayout normalView;

    /**
     * Created in initData and used for loading, for submitting and as the source of the time
     * compared against promotion start and end times.
     */
    private PromotionPresenter presenter;
    private WindowManager.LayoutParams layoutParams;
    private View contentView;
    /**
     * Id of the item to treat as chosen; showPromotions matches it against the loaded list, and a
     * new pick replaces it.
     */
    private long selectedPromotionId;
    /**
     * Stays null until a loaded item matches selectedPromotionId or the user picks one; while null
     * the submit button only closes the dialog.
     */
    private PromotionItem selectedPromotion = null;
    /**
     * When true, submit goes through the presenter; when false, it calls chooseListener directly
     * and closes.
     */
    private Boolean submitToServer = true;

    private List<PromotionItem> promotions = new ArrayList<>();
    private ChoosePromotionAdapter adapter;
    private PromotionChooseListener chooseListener;
    /**
     * At most one timer runs at a time, so any existing timer is cancelled before a new one is
     * created.
     */
    private CountDownTimer countDownTimer;
    private Handler handler = new Handler();
    private String productId;
    private boolean showLoading;
    private DismissListener dismissListener;

    public ChoosePromotionDialog(Context context, String productId, long selectedPromotionId, String price) {
        // Defaults to submitting through the presenter and showing the loading spinner.
        this(context, productId, selectedPromotionId, price, true, true);
    }

    public ChoosePromotionDialog(Context context, String productId, long selectedPromotionId, String price, boolean submitToServer, boolean showLoading) {
        // The chained constructor calls showLoadingState while showLoading is still false, so the
        // flag is applied again on the next line with its real value.
        this(context, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, productId, price);
        this.showLoading = showLoading;
        showLoadingState();
        // Assigned after the chained constructor has already asked the presenter for data.
        this.selectedPromotionId = selectedPromotionId;
        this.submitToServer = submitToServer;
    }

    private ChoosePromotionDialog(Context context, int width, int height, String productId, String price) {
        super(context, R.style.DataSheet);
        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_choose_promotion, null, false);
        setContentView(contentView);

        Window window = getWindow();//获取dialog中的window窗口
        layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.width = width;
        // Height is a fixed dimension resource value, not the height argument.
        layoutParams.height = (int) AppRes.getDimension(R.dimen.y750);
        window.setAttributes(layoutParams);
        getWindow().setWindowAnimations(R.style.DataSheetAnimation);
        window.setAttributes(layoutParams);
        // Binding must come before initData and updatePrice, since both touch bound views.
        ButterKnife.bind(this, this);
        initData(productId, contentView);
        updatePrice(price);
    }

    /**
     * Only the exact string "0" counts as free: "0" shows the free label and hides the symbol,
     * while "0.00" is shown as is with the symbol; INVISIBLE keeps the symbol's space so the
     * layout does not shift.
     */
    private void updatePrice(String price) {
        if (TextUtils.equals(price, "0")) {
            priceTv.setText("免费");
            priceSymbol.setVisibility(View.INVISIBLE);
        } else {
            priceTv.setText(price);
            priceSymbol.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns presenter.getActivityId(), which every countdown calculation here uses as the
     * current time.
     */
    private long getServerTime() {
        return presenter.getActivityId();
    }

    private void showNormalView() {
        // Guarded for null, unlike normalView on the next line.
        if (loadingView != null)
            loadingView.setVisibility(View.GONE);
        normalView.setVisibility(View.VISIBLE);
    }

    private void initData(String productId, View contentView) {
        showLoadingState();
        this.productId = productId;
        listView = (ListView) contentView.findViewById(R.id.list_view);
        presenter = new PromotionPresenter(this);
        presenter.showMessage(productId);
    }

    /**
     * Called from showPromotions, because the adapter listener at the end needs the adapter that
     * method creates.
     */
    private void bindListeners() {
        emptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        closeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With nothing selected, submit just closes the dialog.
                if (selectedPromotion == null) {
                    dismiss();
                    return;
                }
                if (submitToServer) {
                    // The dialog stays open here; it does not dismiss itself on this path.
                    presenter.updateActivity(productId, selectedPromotion);
                } else {
                    // chooseListener must be set before submit whenever submitToServer is false.
                    chooseListener.onPromotionChosen(selectedPromotion);
                    dismiss();
                }
            }
        });

        adapter.setOnPromotionSelectedListener(new ChoosePromotionAdapter.OnPromotionSelectedListener() {

            @Override
            public void onPromotionSelected(PromotionItem promotion) {
                // Tapping the item that is already chosen does nothing, so the timer is not
                // restarted.
                if (promotion.id != selectedPromotionId) { //当前选中的和上次选中的不一样
                    selectedPromotionId = promotion.id;
                    selectedPromotion = promotion;
                    // Shows the chosen item's priceText, so "0" switches the header to the free
                    // label.
                    updatePrice(promotion.priceText);
                    updatePromotionTime();
                }
            }
        });
    }

    /**
     * normalView is hidden in both cases; showLoading only decides whether the spinner appears or
     * the area stays blank.
     */
    private void showLoadingState() {
        if (showLoading) {
            loadingView.setVisibility(View.VISIBLE);
        } else {
            loadingView.setVisibility(View.GONE);
        }
        normalView.setVisibility(View.GONE);
    }

    private void updatePromotionTime() {
        if (selectedPromotion == null)
            promotionTime.setVisibility(View.GONE);
        else {
            promotionTime.setVisibility(View.VISIBLE);
            long timemillis = getServerTime();
            //未开始
            if (selectedPromotion.startTime >= timemillis) {
                // A start time equal to the current time still counts as not started (status 1).
                selectedPromotion.timeStatus = 1;
                promotionTime.setTextColor(getContext().getResources().getColor(R.color.cl_ff888888));
                if (selectedPromotion.showsStartTime()) {
                    promotionTime.setVisibility(View.VISIBLE);
                    promotionTime.setText("活动开始时间：" + DateTimeUtils.getTimeStrMDHMS(selectedPromotion.startTime));
                } else {
                    promotionTime.setVisibility(View.GONE);
                }
                // Runs even when the start time is hidden, so the end countdown can take over once
                // the start has passed.
                startStartCountdown();
            } else {
                // Status 2 means the start time is already earlier than the current time.
                selectedPromotion.timeStatus = 2;
                startEndCountdown();
            }
        }
    }

    private void startEndCountdown() {
        long endMillis = selectedPromotion.endTime - getServerTime();
        // Anything left of one second or less counts as ended: with endTime − now = 800 the ended
        // text is shown and no timer starts.
        if (endMillis <= 1000) { //活动已经结束
            promotionTime.setTextColor(getContext().getResources().getColor(R.color.cl_ff888888));
            promotionTime.setText("活动已结束");
            return;
        } else {
            if (selectedPromotion.showsEndCountdown()) {
                promotionTime.setVisibility(View.VISIBLE);
                promotionTime.setText("距离活动结束还有" + DateTimeUtils.getCountTimeStr(endMillis));
                promotionTime.setTextColor(getContext().getResources().getColor(R.color.cl_fff6444b));
            } else {
                promotionTime.setVisibility(View.GONE);
            }
        }

        //倒计时
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }

        // Counts down to the end time, ticking once a second; with 5000 ms left, onTick reports
        // roughly 4000, 3000 and so on, then onFinish.
        countDownTimer = new CountDownTimer(endMillis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                selectedPromotion.remainingMillis = millisUntilFinished;
                // Adds one second per tick to the item's running elapsed value.
                selectedPromotion.elapsedMillis = selectedPromotion.elapsedMillis + 1000;

                if (selectedPromotion.showsEndCountdown()) {
                    promotionTime.setTextColor(getContext().getResources().getColor(R.color.cl_fff6444b));
                    promotionTime.setText("距离活动结束还有" + DateTimeUtils.getCountTimeStr(millisUntilFinished));
                    promotionTime.setVisibility(View.VISIBLE);
                } else {
                    promotionTime.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFinish() {
                promotionTime.setTextColor(getContext().getResources().getColor(R.color.cl_ff888888));
                promotionTime.setText("活动已结束");
            }

        };
        countDownTimer.start();
    }

    /**
     * Used for items not yet started; it counts down to the end time and writes end text only once
     * the start time is earlier than the current time.
     */
    private void startStartCountdown() {
        long endMillis = selectedPromotion.endTime - getServerTime();
        if (endMillis <= 1000) { //活动已经结束
            // The ended text is written only when the start is in the past; otherwise the
            // start-time text stays.
            if (selectedPromotion.startTime < getServerTime()) {
                promotionTime.setTextColor(getContext().getResources().getColor(R.color.cl_ff888888));
                promotionTime.setText("活动已结束");
            }
            return;
        } else {
            if (selectedPromotion.startTime < getServerTime()) {
                if (selectedPromotion.showsEndCountdown()) {
                    promotionTime.setVisibility(View.VISIBLE);
                    promotionTime.setText("距离活动结束还有" + DateTimeUtils.getCountTimeStr(endMillis));
                    promotionTime.setTextColor(getContext().getResources().getColor(R.color.cl_fff6444b));
                } else {
                    promotionTime.setVisibility(View.GONE);
                }
            }
        }

        //倒计时
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }

        countDownTimer = new CountDownTimer(endMillis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                selectedPromotion.remainingMillis = millisUntilFinished;
                // Unlike the end countdown, this sets elapsedMillis from the current time plus one
                // second rather than adding to the previous value.
                selectedPromotion.elapsedMillis = getServerTime() + 1000;
                // The current time is read again on each tick, so the end countdown text appears
                // once it passes the start time.
                if (selectedPromotion.startTime < getServerTime()) {
                    if (selectedPromotion.showsEndCountdown()) {
                        promotionTime.setVisibility(View.VISIBLE);
                        promotionTime.setTextColor(getContext().getResources().getColor(R.color.cl_fff6444b));
                        promotionTime.setText("距离活动结束还有" + DateTimeUtils.getCountTimeStr(millisUntilFinished));
                    } else {
                        promotionTime.setVisibility(View.GONE);
                    }
                }

            }

            @Override
            public void onFinish() {
                if (selectedPromotion.startTime < getServerTime()) {
                    promotionTime.setTextColor(getContext().getResources().getColor(R.color.cl_ff888888));
                    promotionTime.setText("活动已结束");
                }
            }

        };
        countDownTimer.start();
    }

    @Override
    public void showProgress() {
        // Shows a centred error toast with the shared error message string.
        ToastManager.getInstance().showToastCenter(getContext().getResources().getString(R.string.view_shared_errorview_message_error), ToastManager.TOAST_TYPE.ERROR);
    }

    @Override
    public void showPromotions(List<PromotionItem> promotions) {
        this.promotions = promotions;
        // If several items share the chosen id, all are flagged selected and the last one becomes
        // selectedPromotion; if none match, selectedPromotion keeps its previous value.
        for (PromotionItem promotion : promotions) {
            if (promotion.id == selectedPromotionId) {
                promotion.selected = true;
                selectedPromotion = promotion;
            } else {
                promotion.selected = false;
            }
        }
        updatePromotionTime();
        // A new adapter is built on each call, so bindListeners below attaches the selection
        // listener to this new instance.
        adapter = new ChoosePromotionAdapter(promotions, getContext());
        listView.setAdapter(adapter);
        if (dismissListener != null) {
            // The dismiss listener is also notified here, once the list has arrived.
            dismissListener.onDismiss();
        }
        bindListeners();
        // Switches from loading to content 2 ms later on a new main-thread Handler, not on the
        // handler field.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                showNormalView();
            }
        }, 2);

    }

    @Override
    public void onPromotionChosen(PromotionItem promotion) {
        // Forwards the presenter's result to the listener, if one has been set.
        if (chooseListener != null) {
            chooseListener.onPromotionChosen(promotion);
        }
    }

    public View getContentView() {
        return contentView;
    }

    @Override
    public void dismiss() {
        // Stopping the timer first keeps ticks from writing to the views after the dialog closes.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }

        if (handler != null)
            handler.removeCallbacksAndMessages(null);

        if (dismissListener != null)
            dismissListener.onDismiss();

        super.dismiss();
    }

    public void setDismissListener(DismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    public void setChooseListener(PromotionChooseListener chooseListener) {
        this.chooseListener = chooseListener;
    }

    public interface DismissListener {
        void onDismiss();
    }

    public interface PromotionChooseListener {
        /**
         * The parameter is a whole PromotionItem despite its name.
         */
        void onPromotionChosen(PromotionItem promotionId);
    }
}
