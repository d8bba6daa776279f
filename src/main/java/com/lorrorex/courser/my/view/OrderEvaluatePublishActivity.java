/*
 * Lets the user write a text review with a star rating for one order and submit it through a
 * presenter. The order id and product name come from intent extras read in onCreate before
 * initView runs, so the title can show the name. The publish header button accepts text of 5 to
 * 140 characters before calling the presenter. The presenter answers through hideLoading on
 * success or showError on failure, and both close the screen. Success also posts a
 * ReviewSuccessEvent on EventBus.
 */
package com.lorrorex.courser.my.view;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorrorex.base.ui.BaseActivity;
import com.lorrorex.base.util.ToastManager;
import com.lorrorex.base.view.title.LorrorexTitle;
import com.lorrorex.courser.R;
import com.lorrorex.courser.common.view.custom.my.StarView;
import com.lorrorex.courser.eventbus.my.ReviewSuccessEvent;
import com.lorrorex.courser.contract6.PayContract;
import com.lorrorex.courser.exchange.presenter.OrderEvaluatePresenter;

import org.greenrobot.eventbus.EventBus;

public class OrderEvaluatePublishActivity extends BaseActivity implements PayContract.View2,View.OnClickListener {

    /**
     * Intent keys; callers must store the order id as a long and the product name as a String.
     */
    public static final String EXTRA_ORDER_ID = "oid";

    public static final String EXTRA_PRODUCT_NAME = "pnme";

    public long orderId;
    public String productName;

    LinearLayout backContainer;
    RelativeLayout publishContainer;
    LorrorexTitle titleView;
    StarView starView;
    EditText contentInput;
    TextView charCountText;

    PayContract.Presenter presenter;

    private void initView() {
        backContainer = (LinearLayout) findViewById(R.id.header_back_container);
        backContainer.setOnClickListener(this);

        publishContainer = (RelativeLayout) findViewById(R.id.header_publish_btn_container);
        publishContainer.setOnClickListener(this);
        titleView = findViewById(R.id.tvProcuctName);
        starView = findViewById(R.id.order_evaluate_star_container);
        starView.setStarResId(R.drawable.teacher_star_normal, R.drawable.teacher_star_disabled);
        contentInput = (EditText) findViewById(R.id.publish_content_input);
        charCountText = findViewById(R.id.text_input_char_num);

        contentInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Shows how many of the 140 characters remain; input is not capped here, so 150
                // characters shows -10, and the limit is enforced only on publish.
                charCountText.setText(140- s.length() +"");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        titleView.setText(productName+"");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new OrderEvaluatePresenter(this);
        // Falls back to 0 when the extra is absent.
        orderId = getIntent().getLongExtra(EXTRA_ORDER_ID, 0);
        productName= getIntent().getStringExtra(EXTRA_PRODUCT_NAME);
        setContentView(R.layout.activity_my_orderevaluatepublish);
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void hideLoading() {
        // The event carries this class's simple name as its source, and it is posted before the
        // screen finishes.
        EventBus.getDefault().post(ReviewSuccessEvent.build(OrderEvaluatePublishActivity.class.getSimpleName()));
        ToastManager.getInstance().showToast("评价成功");
        OrderEvaluatePublishActivity.this.finish();
    }

    /**
     * 展示错误
     */
    @Override
    public void showError(Object result) {
        ToastManager.getInstance().showToast("评价失败");
        OrderEvaluatePublishActivity.this.finish();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.header_back_container) {
            OrderEvaluatePublishActivity.this.finish();
        } else if (id == R.id.header_publish_btn_container) {
            // Length is String.length in UTF-16 units and the accepted range is 5 to 140
            // inclusive; "abcd" (4) and 141 characters are both rejected with a toast and nothing
            // is submitted.
            if (contentInput.getText().toString().length() > 140) {
                ToastManager.getInstance().showToastCenter("最多输入140个字哦", ToastManager.TOAST_TYPE.ERROR);
            } else if(contentInput.getText().toString().length() < 5){
                ToastManager.getInstance().showToastCenter("最少输入5个字哦", ToastManager.TOAST_TYPE.ERROR);
            }else {
                // The score is truncated toward zero, so 3.5 becomes 3, and a score of zero or
                // below, as when no star is chosen, is sent as 5.
                int starNum = (int) starView.getScore();
                if (starNum <= 0) {
                    starNum = 5;
                }
                presenter.submitOrder(contentInput.getText().toString() + "", starNum, orderId);
            }
        }
    }
}
