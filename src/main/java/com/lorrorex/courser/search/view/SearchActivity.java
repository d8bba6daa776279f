/*
 * Search screen that swaps two fragments in one container. SearchFragment, with hot tags and
 * history, shows while the input is empty. SearchResultFragment takes over once a search runs.
 * Keywords reach search from the keyboard action and from tags chosen in SearchFragment through
 * keywordListener. Clearing the text, by typing or with the delete button, switches back to
 * SearchFragment. Both fragments are created once in initFragments and reused for every swap.
 */
package com.lorrorex.courser.search.view;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.lorrorex.base.ui.BaseActivity;
import com.lorrorex.base.util.AppRes;
import com.lorrorex.courser.R;
import com.lorrorex.courser.common.view.edittext.EditTextWithDel;
import com.lorrorex.courser.my.credit.utils.statusbar.StatusBarUtils;

public class SearchActivity extends BaseActivity implements View.OnClickListener{

    private EditTextWithDel searchInput;

    private SearchFragment homeFragment;
    private TextView cancelText;
    private SearchResultFragment resultFragment;

    /**
     * Time of the last accepted search in milliseconds. It starts at 0, so the first search always
     * passes the 100 ms check.
     */
    private long lastSearchTime;

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Runs after every edit, including setText(""). The delete button is visible only
            // while there is text, and an empty field brings SearchFragment back.
            clearButton.setVisibility(TextUtils.isEmpty(editable.toString()) ? View.GONE : View.VISIBLE);
            if (TextUtils.isEmpty(editable.toString())) {
                showHomeFragment();
            }
        }
    };

    private ImageButton clearButton;

    private TextView.OnEditorActionListener editorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
            // Enter, search and done actions are all consumed, even with an empty field, where no
            // search starts. Other actions return false and fall through to default handling.
            if(actionId == EditorInfo.IME_ACTION_UNSPECIFIED || actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE) {
                if (searchInput.getText().length() > 0) {
                    search(searchInput.getText().toString());
                }
                return true;
            }
            return false;
        }
    };

    private void goBack() {
        onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_contentframe);

        StatusBarUtils.setStatusBarColorWithDarkIcons(this, AppRes.getColor(R.color.white), true);

        cancelText = findViewById(R.id.headbar_cancle_text);
        cancelText.setOnClickListener(this);

        searchInput = findViewById(R.id.search_bar_input);
        searchInput.addTextChangedListener(textWatcher);
        searchInput.setOnEditorActionListener(editorActionListener);
        searchInput.setDrawable(0);

        clearButton = findViewById(R.id.search_bar_del_imageview);
        clearButton.setOnClickListener(this);

        // initFragments must run before setKeywordListener, because homeFragment is created there.
        initFragments();
        homeFragment.setKeywordListener(keywordListener);
    }

    private void initFragments() {
        homeFragment = new SearchFragment();
        resultFragment = new SearchResultFragment();

        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        // replace rather than add keeps one fragment in the container, so findFragmentById returns
        // the one being shown.
        transaction.replace(R.id.content_container, homeFragment);
        transaction.commit();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
         super.onDestroy();
        if(null!=homeFragment&& !homeFragment.isDetached())
            getSupportFragmentManager().beginTransaction().remove(homeFragment);
        if(null!=homeFragment&& !resultFragment.isDetached())
            getSupportFragmentManager().beginTransaction().remove(resultFragment);

    }


    // Ignores searches fired within 100 ms of the previous one
    public synchronized void search(String kw) {
         if (System.currentTimeMillis() - lastSearchTime > 100) {
            cancelText.setTextColor(getResources().getColor(R.color.cl_131313));
            lastSearchTime = System.currentTimeMillis();
             // Moves the cursor to the end, for example after onKeywordChosen has set the text.
             searchInput.setSelection(searchInput.getText().length());
            FragmentManager manager = getSupportFragmentManager();
            Fragment current = manager.findFragmentById(R.id.content_container);
            // If another fragment is current, the result fragment is swapped in and given the
            // keyword through setKeyword. If it is already showing, searchByKeyword is called on
            // it directly.
            if (!current.equals(resultFragment)) {
                FragmentTransaction transaction = manager.beginTransaction();
                transaction.replace(R.id.content_container, resultFragment);
                transaction.commit();
                resultFragment.setKeyword(kw);
            } else {
                resultFragment.searchByKeyword(kw);
            }

        }
    }

    public interface KeywordListener {
        void onKeywordChosen(String keyword);
        void onHintChanged(String keyword);
    }

    /**
     * Given to homeFragment in onCreate. A chosen keyword fills the input and searches at once,
     * and a hint change only updates the placeholder; null keywords are ignored.
     */
    private KeywordListener keywordListener = new KeywordListener() {
        @Override
        public void onKeywordChosen(String keyword) {
            if (keyword != null) {
                searchInput.setText(keyword);
                search(keyword);
            }
        }

        @Override
        public void onHintChanged(String keyword) {
            if (keyword != null) {
                searchInput.setHint(keyword);
            }
        }
    };
    public void showHomeFragment(){
        FragmentManager manager = getSupportFragmentManager();
        Fragment current = manager.findFragmentById(R.id.content_container);
        // Replacing only when another fragment is current avoids a new transaction each time the
        // text watcher sees an empty field.
        if (!current.equals(homeFragment)) {
            cancelText.setTextColor(getResources().getColor(R.color.cl_131313));
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.replace(R.id.content_container, homeFragment);
            transaction.commit();
        }
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        switch (viewId) {
            case R.id.headbar_cancle_text:
                goBack();
                break;
            case R.id.search_bar_del_imageview:
                // Emptying the text also hides this button through the text watcher.
                searchInput.setText("");
                showHomeFragment();
                break;
        }
    }
}
