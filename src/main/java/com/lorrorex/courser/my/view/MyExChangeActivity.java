/*
 * Runs an exchange screen where the user types a code and a password and submits them, above a
 * list of past exchanges. Two text watchers keep one flag per field saying whether it holds any
 * text, and the done button is enabled only while both flags are set. onCreate sets the layout and
 * status bar, then builds the presenter and asks it to load history, and only then binds the
 * views. The presenter calls back into showHistory with the loaded data, and it receives the
 * submitted code and password when the button is clicked.
 */
package com.lorrorex.courser.my.view;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrorex.base.ui.BaseActivity;
import com.lorrorex.base.util.AppRes;
import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.my.myexchange.MyExchangeHistoryData;
import com.lorrorex.courser.common.view.custom.CommonHeadBar;
import com.lorrorex.courser.contract6.ExchangeContract;
import com.lorrorex.courser.exchange.presenter.MyExchangePresenter;
import com.lorrorex.courser.my.adapter.ExchangeHistoryAdapter;
import com.lorrorex.courser.my.credit.utils.statusbar.StatusBarUtils;

public class MyExChangeActivity extends BaseActivity implements ExchangeContract.View2 {
    RecyclerView historyList;
    CommonHeadBar headBar;
    Button doneButton;
    EditText codeEditText;
    EditText passwordEditText;
    /**
     * Each flag is true while its field has at least one character; both start false to match the
     * button being disabled in initView.
     */
    private boolean codeFilled = false;
    private boolean passwordFilled = false;
    /**
     * Recomputes codeFilled from the whole text after every edit, so deleting the last character
     * clears it again, then re-evaluates the button using the current password flag.
     */
    TextWatcher codeWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if(s.length() > 0){
                codeFilled = true;
            }else {
                codeFilled = false;
            }
            updateDoneButton(codeFilled, passwordFilled);
        }
    };

    /**
     * Mirrors codeWatcher for the password field, updating passwordFilled and then re-evaluating
     * the button with the current code flag.
     */
    TextWatcher passwordWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if(s.length() > 0){
                passwordFilled = true;
            }else {
                passwordFilled = false;
            }
            updateDoneButton(codeFilled, passwordFilled);
        }
    };

    /**
     * Enabled only when both arguments are true; for example, code "A1" with an empty password
     * passes (true, false) and leaves the button disabled.
     */
    private void updateDoneButton(boolean old, boolean ne){
        if(old && ne){
            doneButton.setEnabled(true);
        }else {
            doneButton.setEnabled(false);
        }
    }

    ExchangeContract.Presenter presenter;

    private void initData() {
        // The activity itself is passed as the contract view, so the presenter reports results
        // back through showHistory.
        presenter = new MyExchangePresenter(this, getApplicationContext());
        presenter.loadHistory();
    }

    private void initView() {
        historyList = findViewById(R.id.historyExChangeRV);
        codeEditText = findViewById(R.id.codeET);
        passwordEditText = findViewById(R.id.passwordET);
        doneButton = findViewById(R.id.doneBT);

        // Starts disabled because both fields begin empty and no watcher has fired yet.
        doneButton.setEnabled(false);

        historyList.setLayoutManager(new LinearLayoutManager(getApplicationContext()));

        headBar = findViewById(R.id.headBar);
        headBar.setLeftButtonType(1);
        headBar.setOnHeadBarClickListener(new CommonHeadBar.OnHeadBarClickListener() {
            @Override
            public void onHeadBarClick(CommonHeadBar.HeadBarButton button) {
                // Only the Back button closes the screen; other head bar buttons are ignored.
                if(button == CommonHeadBar.HeadBarButton.Back){
                    MyExChangeActivity.this.finish();
                }
            }
        });

        codeEditText.addTextChangedListener(codeWatcher);
        passwordEditText.addTextChangedListener(passwordWatcher);
        doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads both fields at click time; the button can only be clicked while both are
                // non-empty.
                presenter.submitExchange(codeEditText.getText().toString(), passwordEditText.getText().toString());
            }
        });
    }

    @Override
    public void showHistory(MyExchangeHistoryData historyData) {
        // A new adapter is built on every call, replacing whatever the list showed before.
        ExchangeHistoryAdapter adapter = new ExchangeHistoryAdapter(getApplicationContext());

        adapter.setItems(historyData.getRpbd());
        // Inflated with historyList as parent but not attached, so the header gets the list's
        // layout params while the adapter decides where it appears.
        adapter.setHeaderView(LayoutInflater.from(this).inflate(R.layout.exchange_header, historyList, false));

        historyList.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_activity_exchange);
        StatusBarUtils.setStatusBarColorWithDarkIcons(this, AppRes.getColor(R.color.white), true);
        // initData runs before initView, so the presenter already exists when the done button's
        // click listener is installed.
        initData();
        initView();
    }
}
