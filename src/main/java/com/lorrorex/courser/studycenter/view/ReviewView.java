/*
 * Builds a course review panel for use inside a dialog, with a star rating, tags that depend on
 * the star level, a text box capped at 140 characters and an anonymous checkbox. The caller sets
 * the parent dialog and listener, then calls setHasNotReviewedData for editable mode or
 * setHasReviewedData to show a finished review read-only. In editable mode the text watcher, the
 * star listener and the tag clicks all call updateSubmitState to decide whether submit is enabled.
 * Submitting trims the text, hands it to the listener with the anonymous flag, commentId, the
 * integer score and selectedTags, then closes the dialog.
 */
package com.lorrorex.courser.studycenter.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.ScrollingMovementMethod;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.flexbox.FlexboxLayout;
import com.lorrorex.base.util.DisplayUtils;
import com.lorrorex.base.util.ToastManager;
import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.studycenter.MinCommentBean;
import com.lorrorex.courser.common.view.custom.my.StarView;
import com.lorrorex.courser.studycenter.helper.CurriculumListener;
import com.lorrorex.courser.studycenter.helper.IndexListener;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * description:课程评论对话框
 */

public class ReviewView extends RelativeLayout implements View.OnClickListener {

    ImageView cancelImage;
    Button submitButton;
    EditText contentEdit;
    TextView contentText;
    TextView wordCountText;
    StarView starView;
    LinearLayout anonymousLayout;
    CheckBox anonymousCheck;
    FlexboxLayout tagLayout;
    ScrollView rootScroll;

    CurriculumListener reviewListener;
    /**
     * Data for editable mode; its rpbd.sta lists supply the tag choices for star levels 1 to 5.
     */
    MinCommentBean notReviewedComment;
    /**
     * Data for read-only mode; rpbd.lev, con, tag, ano and the per-level tag lists fill the view.
     */
    MinCommentBean reviewedComment;
    int[] levelBuffer;
    int unusedCount;
    /**
     * Kept from initViews so both tag builders can inflate chips later; each constructor runs
     * initViews first.
     */
    LayoutInflater inflater;
    /**
     * Set by both setHas... methods and passed back unchanged on submit.
     */
    public long commentId;
    /**
     * Tags the user has switched on in editable mode; cleared on every star change, so a selection
     * never carries over from one level to another.
     */
    public List<String> selectedTags = new ArrayList<>();
    private Dialog parentDialog;

    /**
     * Each constructor calls this method. It inflates view_review into this layout and caches the
     * child views that every other method uses.
     */
    private void initViews() {
        LayoutInflater li = LayoutInflater.from(getContext());
        inflater = li;
        li.inflate(R.layout.view_review, this);
        rootScroll = (ScrollView) findViewById(R.id.slRoot);
        submitButton = (Button) findViewById(R.id.btSubmit);
        cancelImage = (ImageView) findViewById(R.id.imgCancel);
        starView = (StarView) findViewById(R.id.starLevel);
        tagLayout = (FlexboxLayout) findViewById(R.id.evaluateTag);
        contentEdit = (EditText) findViewById(R.id.etContent);
        contentText = (TextView) findViewById(R.id.tvContent);
        wordCountText = (TextView) findViewById(R.id.tvNum);
        anonymousLayout = (LinearLayout) findViewById(R.id.llAno);
        anonymousCheck = (CheckBox) findViewById(R.id.cbAno);
        // Lets the read-only review text scroll when it is longer than its box.
        contentText.setMovementMethod(ScrollingMovementMethod.getInstance());
        submitButton.setOnClickListener(this);
        cancelImage.setOnClickListener(this);
        contentEdit.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // let the edit text scroll inside the scroll view until the finger is lifted
                v.getParent().requestDisallowInterceptTouchEvent(true);
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                }
                // Returning false keeps the EditText's own touch handling, so cursor placement and
                // scrolling still work.
                return false;
            }
        });
    }

    /**
     * Checks run in order: with no score submit is disabled, with more than 140 characters it is
     * disabled, otherwise it is enabled if there is at least one tag or one character. For
     * example, score 3 with no tags and the text "ok" enables it, while score 3 with no tags and
     * empty text disables it. Grey 0xff999999 marks disabled and white marks enabled.
     */
    public void updateSubmitState() {
        if (starView.getScore() > 0f) { // 有星等
            if (contentEdit.getText().length() > 140) {
                submitButton.setEnabled(false);
                submitButton.setTextColor(0xff999999);
                return;
            }

            if (selectedTags.size() > 0 || contentEdit.getText().length() > 0) { // 有评论或文字
                submitButton.setEnabled(true);
                submitButton.setTextColor(Color.WHITE);
                return;
            } else {
                submitButton.setEnabled(false);
                submitButton.setTextColor(0xff999999);
            }

        } else {
            submitButton.setEnabled(false);
            submitButton.setTextColor(0xff999999);
        }
    }

    /**
     * Switches to editable mode: the EditText replaces the read-only text, submit starts disabled,
     * the score resets to 0 and the anonymous box is cleared. It does nothing when no not-reviewed
     * data was given.
     */
    void showNotReviewed() {
        if (notReviewedComment == null) {
            return;
        }

        contentEdit.setVisibility(View.VISIBLE);
        contentText.setVisibility(View.GONE);

        submitButton.setEnabled(false);
        submitButton.setText("提交");
        submitButton.setTextColor(0xff999999);

        contentEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable text) {

                // Text longer than 140 characters is cut back to the first 140 after a toast. The
                // delete triggers this watcher again, and that second pass sees a length of 140
                // and only updates the counter.
                if (text.length() > 140) {
                    ToastManager.getInstance().showToastCenter("输入已超过140个字符", ToastManager.TOAST_TYPE.DONE);
                    text.delete(140, text.length());
                }

                // The counter shows the characters left, 140 minus the length: 25 typed characters
                // show 115.
                wordCountText.setText(String.valueOf(140 - text.length()));
                updateSubmitState();
            }
        });

        starView.setScore(0f);
        starView.setClickable(true);
        // Every star change clears the selection and rebuilds the tag row from that level's list,
        // indexes 1 to 5. For any other index the selection is still cleared but no tags are
        // rebuilt.
        starView.setStarListener(new IndexListener() {
            @Override
            public void onIndexChanged(int index) {

                if (selectedTags != null) {
                    selectedTags.clear();
                } else {
                    selectedTags = new ArrayList<>();
                }

                if (tagLayout != null) {
                    switch (index) {
                        case 1:
                            addSelectableTags(notReviewedComment.rpbd.sta.sta1);
                            break;
                        case 2:
                            addSelectableTags(notReviewedComment.rpbd.sta.sta2);
                            break;
                        case 3:
                            addSelectableTags(notReviewedComment.rpbd.sta.sta3);
                            break;
                        case 4:
                            addSelectableTags(notReviewedComment.rpbd.sta.sta4);
                            break;
                        case 5:
                            addSelectableTags(notReviewedComment.rpbd.sta.sta5);
                            break;
                    }
                }

                updateSubmitState();
            }
        });

        anonymousCheck.setEnabled(true);
        anonymousCheck.setChecked(false);
    }

    /**
     * Switches to read-only mode and does nothing without reviewed data. The stars show the stored
     * level and cannot be clicked, the stored tags are highlighted among that level's tags, and
     * the checkbox shows the stored anonymous flag and cannot be changed.
     */
    void showReviewed() {
        if (reviewedComment == null) {
            return;
        }

        contentEdit.setVisibility(View.GONE);
        contentText.setVisibility(View.VISIBLE);

        submitButton.setEnabled(false);
        submitButton.setText("您的评价已提交");
        submitButton.setTextColor(0xff999999);
        contentText.setText(reviewedComment.rpbd.con);
        // The count is set to the content length but the counter is then hidden.
        wordCountText.setText(contentText.getText().length() + "");
        wordCountText.setVisibility(View.GONE);

        // 初始化被评价过的
        starView.setScore(reviewedComment.rpbd.lev);
        starView.setClickable(false);
        if (tagLayout != null) {
            // A stored level outside 1 to 5 draws no tag row at all.
            switch (reviewedComment.rpbd.lev) {
                case 1:
                    addTagViews(reviewedComment.rpbd.tag, reviewedComment.rpbd.sta.sta1);
                    break;
                case 2:
                    addTagViews(reviewedComment.rpbd.tag, reviewedComment.rpbd.sta.sta2);
                    break;
                case 3:
                    addTagViews(reviewedComment.rpbd.tag, reviewedComment.rpbd.sta.sta3);
                    break;
                case 4:
                    addTagViews(reviewedComment.rpbd.tag, reviewedComment.rpbd.sta.sta4);
                    break;
                case 5:
                    addTagViews(reviewedComment.rpbd.tag, reviewedComment.rpbd.sta.sta5);
                    break;
            }
        }

        anonymousCheck.setEnabled(false);
        anonymousCheck.setChecked(reviewedComment.rpbd.ano);
    }


    public CurriculumListener getReviewListener() {
        return reviewListener;
    }


    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btSubmit:
                // 提交数据
                String input = contentEdit.getText().toString();

                // Removes leading half-width spaces, full-width spaces (U+3000) and newlines one
                // character at a time. The trim() after each cut also removes other characters up
                // to U+0020 from both ends. For example, " \n" followed by U+3000 and "a" becomes
                // "a": the first cut and trim drop the space and newline, and the second cut drops
                // U+3000.
                while (input.startsWith(" ") || input.startsWith("　") || input.startsWith("\n")) {
                    input = input.substring(1, input.length()).trim();
                }

                // Does the same at the end of the text; trim() does not remove U+3000, so this
                // loop is what strips a trailing full-width space.
                while (input.endsWith(" ") || input.endsWith("　") || input.endsWith("\n")) {
                    input = input.substring(0, input.length() - 1).trim();
                }

                // Blank text with no tags is refused with a toast and the dialog stays open. The
                // score is not checked again here; in this class only updateSubmitState enables
                // the button.
                if (input.length() <= 0 && selectedTags.size() <= 0) {
                    ToastManager.getInstance().showToastCenter("不能发送空白评价哦", ToastManager.TOAST_TYPE.ATTENTION);
                    return;
                }

                if (reviewListener != null) {
                    // The float score is truncated to int, so 4.0 becomes 4.
                    reviewListener.onCurriculumChanged(anonymousCheck.isChecked(), input, commentId, (int) starView.getScore(), selectedTags);
                }

                // The listener is called before the dialog is dismissed, and dismiss happens only
                // while the dialog is showing.
                if (parentDialog != null && parentDialog.isShowing()) {
                    parentDialog.dismiss();
                }
                break;
            case R.id.imgCancel:
                if (parentDialog != null && parentDialog.isShowing()) {
                    parentDialog.dismiss();
                }
                break;

        }

    }

    /**
     * With no dialog set, submit and cancel still run but nothing is closed.
     */
    public void setParentDialog(Dialog dialog) {
        this.parentDialog = dialog;
    }

    public void setHasNotReviewedData(MinCommentBean notReviewedComment, long commentId) {
        this.notReviewedComment = notReviewedComment;
        this.commentId = commentId;
        showNotReviewed();
    }

    public ReviewView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews();
    }

    public ReviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public ReviewView(Context context) {
        super(context);
        initViews();
    }

    public void setReviewListener(CurriculumListener reviewListener) {
        this.reviewListener = reviewListener;
    }

    public void setHasReviewedData(MinCommentBean reviewedComment, long commentId) {
        this.reviewedComment = reviewedComment;
        this.commentId = commentId;
        showReviewed();
    }

    /**
     * Builds the read-only tag row. Every non-empty tag of the level is shown, in blue with the
     * reviewed background when it is in the selectedTags parameter (the stored tags, which hide
     * the field here) and in grey otherwise. The chips get no click listener. An empty list hides
     * the row.
     */
    public void addTagViews(List<String> selectedTags, List<String> rawTags) {
        if (rawTags.size() > 0) {
            tagLayout.setVisibility(VISIBLE);
            tagLayout.removeAllViews();
            for (int index = 0; index < rawTags.size(); index++) {
                final String text = rawTags.get(index);
                if (TextUtils.isEmpty(text)) {
                    continue;
                }
                final TextView tagView = (TextView) inflater.inflate(R.layout.view_evaluate_content_tag, null);
                FlexboxLayout.LayoutParams params = new FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // Adds 10dp of space above and to the right of each chip so the chips stay apart
                // when the flexbox wraps them.
                params.setMargins(0, DisplayUtils.dpToPx(getContext(), 10), DisplayUtils.dpToPx(getContext(), 10), 0);
                params.setAlignSelf(0);
                tagView.setText(text);
                if (selectedTags != null && selectedTags.size() > 0 && selectedTags.contains(text)) {
                    tagView.setTextColor(0xff0082fe);
                    tagView.setBackgroundResource(R.drawable.selector_tag_reviewed_bg);
                } else {
                    tagView.setTextColor(0xff999999);
                    tagView.setBackgroundResource(R.drawable.selector_tag_review_bg);
                }
                tagLayout.addView(tagView, params);
            }
        } else {
            tagLayout.setVisibility(GONE);
        }
    }

    /**
     * Builds the editable tag row for one level. All chips start unselected and grey, and empty
     * strings are skipped. An empty list hides the row without touching selectedTags.
     */
    public void addSelectableTags(List<String> sta) {
        if (sta.size() > 0) {
            tagLayout.setVisibility(VISIBLE);
            tagLayout.removeAllViews();
            for (int index = 0; index < sta.size(); index++) {
                final String text = sta.get(index);
                if (TextUtils.isEmpty(text)) {
                    continue;
                }

                final TextView tagView = (TextView) inflater.inflate(R.layout.view_evaluate_content_tag, null);
                FlexboxLayout.LayoutParams params = new FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.setMargins(0, DisplayUtils.dpToPx(getContext(), 10), DisplayUtils.dpToPx(getContext(), 10), 0);
                params.setAlignSelf(0);
                tagView.setText(text);
                tagView.setTextColor(0xff999999);
                tagView.setBackgroundResource(R.drawable.selector_tag_review_bg);
                tagView.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // The view's selected flag, not the list, decides which way a click
                        // toggles. Each toggle updates the color and selectedTags, then checks the
                        // submit state again.
                        if (tagView.isSelected()) {
                            tagView.setSelected(false);
                            tagView.setTextColor(0xff999999);
                            if (selectedTags != null && selectedTags.contains(text)) {
                                selectedTags.remove(text);
                            }
                        } else {
                            tagView.setSelected(true);
                            tagView.setTextColor(0xff0082fe);
                            if (selectedTags == null) {
                                selectedTags = new ArrayList<>();
                            }
                            selectedTags.add(text);
                        }

                        updateSubmitState();
                    }

                });
                tagLayout.addView(tagView, params);
            }
        } else {
            tagLayout.setVisibility(GONE);
        }
    }
}
