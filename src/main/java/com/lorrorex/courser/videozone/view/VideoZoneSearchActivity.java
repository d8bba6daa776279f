/*
 * A search screen that swaps content_container between a suggestion fragment and a result
 * fragment. A text watcher shows the delete button only when there is text, and switches back to
 * suggestions when the box becomes empty. An editor action with non-empty text, or a history pick
 * reported through SearchCallback, calls search. search shows the result fragment, or asks it to
 * reload if it is already showing. onCreate must inflate the binding before initViews, and
 * initViews must create suggestFragment before the callback is handed to it.
 */
package com.lorrorex.courser.videozone.view;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.lorrorex.base.ui.BaseActivity;
import com.lorrorex.base.util.AppRes;
import com.lorrorex.courser.R;
import com.lorrorex.courser.binding.VideoZoneSearchBinding;
import com.lorrorex.courser.coffee.util.KeyboardUtils;
import com.lorrorex.courser.my.credit.utils.statusbar.StatusBarUtils;

public class VideoZoneSearchActivity extends BaseActivity {

    VideoZoneSearchBinding binding;

    /**
     * Both fragments are created once in initViews and reused; each replace only swaps which one
     * is attached.
     */
    private VideoZoneSearchFragment suggestFragment;
    private VideoZoneListFragment2 resultFragment;

    /**
     * Time of the last accepted search, used to drop repeats in search.
     */
    private long lastSearchTime;

    private final TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            binding.searchBarDel.setVisibility(TextUtils.isEmpty(s.toString()) ? View.GONE : View.VISIBLE);
            if (TextUtils.isEmpty(s.toString())) {
                showSuggestionFragment();
            }
        }
    };

    private final TextView.OnEditorActionListener editorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            // IME_NULL covers the hardware enter key. Returning true consumes the action even when
            // the text is empty, in which case nothing is searched.
            if (actionId == EditorInfo.IME_NULL
                    || actionId == EditorInfo.IME_ACTION_SEARCH
                    || actionId == EditorInfo.IME_ACTION_DONE) {
                if (binding.searchBarInput.getText().length() > 0) {
                    search(binding.searchBarInput.getText().toString());
                }
                return true;
            }
            return false;
        }
    };

    private void initViews() {
        suggestFragment = new VideoZoneSearchFragment();
        resultFragment = new VideoZoneListFragment2();
        // The suggestion fragment is shown first.
        getSupportFragmentManager().beginTransaction().replace(R.id.content_container, suggestFragment).commit();

        // Focus and the keyboard are requested 200 ms after setup, posted through the input view.
        binding.searchBarInput.postDelayed(new Runnable() {
            @Override
            public void run() {
                binding.searchBarInput.requestFocus();
                binding.searchBarInput.setFocusable(true);
                binding.searchBarInput.setFocusableInTouchMode(true);
                KeyboardUtils.showKeyboard(binding.searchBarInput);
            }
        }, 200);
    }

    /**
     * Implemented below and handed to the suggestion fragment, which uses it to set the input hint
     * and report a picked history word.
     */
    public interface SearchCallback {
        public void onHistoryPicked(String keyWord);
        public void setHintText(String hintText);
    }

    private final SearchCallback searchCallback = new SearchCallback() {
        @Override
        public void setHintText(String hintText) {
            // A null hint is ignored and the current hint stays.
            if (hintText != null) {
                binding.searchBarInput.setHint(hintText);
            }
        }

        @Override
        public void onHistoryPicked(String keyWord) {
            if (keyWord != null) {
                // setText fires the text watcher with non-empty text, so it does not switch back
                // to suggestions before search runs.
                binding.searchBarInput.setText(keyWord);
                search(keyWord);
            }
        }
    };

    /**
     * Calls within 100 ms of the last accepted search are dropped. For example, with searches at
     * t=1000 and t=1050, the second is ignored, while one at t=1101 would run. lastSearchTime
     * moves only on accepted calls.
     */
    public synchronized void search(String word) {
        if ((System.currentTimeMillis() - lastSearchTime) > 100) {
            binding.headbarCancelText.setTextColor(getResources().getColor(R.color.cl_131313));

            lastSearchTime = System.currentTimeMillis();
            binding.searchBarInput.setSelection(binding.searchBarInput.getText().length());//光标移到文字末尾
            // The first search swaps in the result fragment and hands it the word through
            // setZoneId. Later searches, while it is showing, call loadList directly.
            if (!getSupportFragmentManager().findFragmentById(R.id.content_container).equals(resultFragment)) {
                getSupportFragmentManager().beginTransaction().replace(R.id.content_container, resultFragment).commit();
                // commit only schedules the transaction, so setZoneId reaches the fragment before
                // it is attached.
                resultFragment.setZoneId(word);
            } else {
                resultFragment.loadList(word, false, false);
            }
        }
    }

    public void showSuggestionFragment() {
        // No transaction is made when the suggestion fragment is already in the container.
        if (!getSupportFragmentManager().findFragmentById(R.id.content_container).equals(suggestFragment)) {
            binding.headbarCancelText.setTextColor(getResources().getColor(R.color.cl_131313));
            getSupportFragmentManager().beginTransaction().replace(R.id.content_container, suggestFragment).commit();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setStatusBarColorWithDarkIcons(this, AppRes.getColor(R.color.white), true);
        binding = VideoZoneSearchBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.headbarCancelText.setOnClickListener(v -> onBackPressed());
        binding.searchBarDel.setOnClickListener(v -> {
            // Clearing the text also fires the watcher, which hides the delete button.
            binding.searchBarInput.setText("");
            showSuggestionFragment();
        });

        binding.searchBarInput.addTextChangedListener(textWatcher);
        binding.searchBarInput.setOnEditorActionListener(editorActionListener);
        binding.searchBarInput.setDrawable(0);

        initViews();
        // This must follow initViews, because suggestFragment is created there.
        suggestFragment.setOnHistoryClickListener(searchCallback);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (suggestFragment != null && !suggestFragment.isDetached()) {
            getSupportFragmentManager().beginTransaction().detach(suggestFragment);
        }
        if (suggestFragment != null && !resultFragment.isDetached()) {
            getSupportFragmentManager().beginTransaction().detach(resultFragment);
        }
    }
}
