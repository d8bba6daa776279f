/*
 * A screen for choosing a note's tags from three three-column grids: subject (single choice),
 * source and type. onCreate binds the views and builds the grids, then creates the presenter with
 * this activity as its view, passes it the mode from the intent and asks it to load tags. The
 * presenter calls back through showTags, selectTags and the loading and error methods. It reads
 * selections through getMinTags, getMaxTags and getSelectedCount, which return the selected
 * positions of the source, type and subject adapters. The submit button is enabled only while a
 * subject tag is selected.
 */
package com.lorrorex.courser.errorbook.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.lorrorex.base.error.BaseErrorView;
import com.lorrorex.base.ui.BaseActivity;
import com.lorrorex.base.util.ToastManager;
import com.lorrorex.courser.R;
import com.lorrorex.courser.analytics.StatLogger;
import com.lorrorex.courser.bean.errorbook.Tag;
import com.lorrorex.courser.common.view.customedialog.CustomDialogBuilder;
import com.lorrorex.courser.errorbook.adapter.ErrorNoteDetailTagAdapter;
import com.lorrorex.courser.errorbook.contract.ErrorNoteEditContract;
import com.lorrorex.courser.errorbook.presenter.ErrorNoteEditImpl;

import java.util.List;

/**
 * 错题本标签选择页面
 */
public class ErrorNoteSelectTagActivity extends BaseActivity implements ErrorNoteEditContract.TagView {

    @BindView(R.id.btn_note_tag_submit)
    Button mNoteSubmitBtn;

    @BindView(R.id.rv_note_tag_subject)
    RecyclerView mNoteSubjectTagRv;

    @BindView(R.id.rl_note_tag_subject_container)
    RelativeLayout mNoteSubjectTagContainer;

    @BindView(R.id.rv_note_tag_source)
    RecyclerView mNoteSourceTagRv;

    @BindView(R.id.rl_note_tag_source_container)
    RelativeLayout mNoteSourceTagContainer;

    @BindView(R.id.rv_note_tag_type)
    RecyclerView mNoteTypeTagRv;

    @BindView(R.id.rl_note_tag_type_container)
    RelativeLayout mNoteTypeTagContainer;

    private ErrorNoteDetailTagAdapter subjectAdapter;
    private ErrorNoteDetailTagAdapter sourceAdapter;
    private ErrorNoteDetailTagAdapter typeAdapter;

    private ErrorNoteEditContract.Presenter presenter;

    private Unbinder unbinder;

    private Dialog loadingDialog;

    /**
     * Either 1 or 2, set by startDefault or startAlternate. It is read from the intent in
     * onCreate, defaulting to 1, and handed to the presenter.
     */
    private int mode = 1;

    private static final String EXTRA_KEY_MODE = "extra_key_mode";

    /**
     * 初始化科目的列表
     */
    private void initSubjectTagList() {
        // All three grids use the same setup: three columns with x28 spacing. Setting the item
        // animator to null removes RecyclerView's default change animations when the selection
        // changes.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        GridSpacingItemDecoration decoration = new GridSpacingItemDecoration(3, (int) getResources().getDimension(R.dimen.x28), false);
        mNoteSubjectTagRv.setLayoutManager(gridLayoutManager);
        mNoteSubjectTagRv.addItemDecoration(decoration);
        mNoteSubjectTagRv.setItemAnimator(null);
        subjectAdapter = new ErrorNoteDetailTagAdapter();
        //只能选一个
        subjectAdapter.setSingleSelect(true);
        mNoteSubjectTagRv.setAdapter(subjectAdapter);
        subjectAdapter.setListener(new ErrorNoteDetailTagAdapter.TagSelectListener() {
            @Override
            public void onTagSelected(Tag tag) {
                // This only reacts while submit is disabled. The button state is then taken from
                // the adapter's selected tag, not from the tag passed to the callback.
                if (tag != null && !mNoteSubmitBtn.isEnabled()) {
                    updateSubmitState(subjectAdapter.getSelectedTag());
                    StatLogger.logInfo("recorddetails_edit_selectsubject");
                }
            }
        });
    }

    /**
     * 初始化来源的列表
     */
    private void initSourceTagList() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        GridSpacingItemDecoration decoration = new GridSpacingItemDecoration(3, (int) getResources().getDimension(R.dimen.x28), false);
        mNoteSourceTagRv.setLayoutManager(gridLayoutManager);
        mNoteSourceTagRv.addItemDecoration(decoration);
        mNoteSourceTagRv.setItemAnimator(null);
        sourceAdapter = new ErrorNoteDetailTagAdapter();
        mNoteSourceTagRv.setAdapter(sourceAdapter);
        sourceAdapter.setListener(new ErrorNoteDetailTagAdapter.TagSelectListener() {
            @Override
            public void onTagSelected(Tag tag) {
                if (tag != null) {
                    StatLogger.logInfo("recorddetails_edit_selectsource");
                }
            }
        });
    }

    /**
     * 初始化题型的列表
     */
    private void initTypeTagList() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        GridSpacingItemDecoration decoration = new GridSpacingItemDecoration(3, (int) getResources().getDimension(R.dimen.x28), false);
        mNoteTypeTagRv.setLayoutManager(gridLayoutManager);
        mNoteTypeTagRv.addItemDecoration(decoration);
        mNoteTypeTagRv.setItemAnimator(null);
        typeAdapter = new ErrorNoteDetailTagAdapter();
        mNoteTypeTagRv.setAdapter(typeAdapter);
        typeAdapter.setListener(new ErrorNoteDetailTagAdapter.TagSelectListener() {
            @Override
            public void onTagSelected(Tag tag) {
                if (tag != null) {
                    StatLogger.logInfo("recorddetails_edit_selecttype");
                }
            }
        });
    }

    /**
     * A context that is not an Activity needs FLAG_ACTIVITY_NEW_TASK to start an activity.
     */
    private static void launch(Context context, int mode) {
        Intent intent = new Intent(context, ErrorNoteSelectTagActivity.class).putExtra(EXTRA_KEY_MODE,
                mode);

        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void startDefault(Context context) {
        launch(context, 1);
    }

    public static void startAlternate(Context context) {
        launch(context, 2);
    }

    /**
     * 根据选择科目的状态，更新提交按钮的状态
     *
     * @param selectedTag 当前选择的科目，没有就是null
     */
    private void updateSubmitState(Tag selectedTag) {
        if (selectedTag != null) {
            mNoteSubmitBtn.setEnabled(true);
        } else {
            mNoteSubmitBtn.setEnabled(false);
        }
    }

    private void initView() {
        initSubjectTagList();
        initSourceTagList();
        initTypeTagList();
        // The shared error view is placed in the content container and hidden right away. It stays
        // hidden until the presenter asks for a loading, no-data or network state.
        setupErrorView(((ViewGroup) findViewById(R.id.rl_select_tag_content)),
                (int) getResources().getDimension(R.dimen.y88));
        hideErrorView();
    }

    @Override
    public int getMinTags() {
        // This returns the selected position in the source list, not a count of tags.
        return sourceAdapter.getSelectedPosition();
    }

    @Override
    public int getMaxTags() {
        // This returns the selected position in the type list.
        return typeAdapter.getSelectedPosition();
    }

    @Override
    public void selectTags(String subjectId, String sourceId, String typeId) {
        //根据一级分类【科目】、二级分类【来源】、三级分类【题型】的结构，进行相应分类的选中标签
        subjectAdapter.selectById(subjectId);
        sourceAdapter.selectById(sourceId);
        typeAdapter.selectById(typeId);
        // The submit state is recomputed after the selections are applied, so a subject chosen
        // here enables the button.
        updateSubmitState(subjectAdapter.getSelectedTag());
    }

    @Override
    public int getSelectedCount() {
        // This returns the selected position in the subject list.
        return subjectAdapter.getSelectedPosition();
    }

    @Override
    public void showNoData() {
        setupErrorView(BaseErrorView.ErrorState.NoData);
    }

    @Override
    public void finishView() {
        finish();
    }

    @Override
    public void showLoading() {
        setupErrorView(BaseErrorView.ErrorState.Loading);
    }

    @Override
    public void showLoadingDialog() {
        // The dialog is built once and reused for every later showLoadingDialog call.
        if (loadingDialog == null) {
            loadingDialog = CustomDialogBuilder
                    .with(this)
                    .createLoadingDialog(
                            true,
                            "加载中");
        }
        if(loadingDialog!=null){
            loadingDialog.show();
        }
    }

    @Override
    public void dismissLoadingDialog() {
        if(loadingDialog!=null){
            loadingDialog.dismiss();
        }
    }

    @Override
    public void hideLoading() {
        hideErrorView();
    }

    @OnClick(R.id.btn_note_tag_submit)
    public void onClick(View v) {
        int id = v.getId();
        // This method is bound only to the submit button, but the id is checked again before
        // calling presenter.submit.
        if (id == R.id.btn_note_tag_submit) {
            presenter.submit();
            StatLogger.logInfo("recorddetails_edit_save");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_error_note_select_tag);
        unbinder = ButterKnife.bind(this);
        initView();
        // The presenter is created after initView, so any callback it makes already finds the
        // adapters built.
        presenter = new ErrorNoteEditImpl(this);
        mode = getIntent().getIntExtra(EXTRA_KEY_MODE, 1);
        presenter.setMode(mode);
        onRefreshData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Views are unbound first, and then the presenter is detached from this view.
        unbinder.unbind();
        presenter.detach();
    }

    @Override
    protected void onRefreshData() {
        super.onRefreshData();
        presenter.loadTags();
    }

    @Override
    public void showNetworkError() {
        setupErrorView(BaseErrorView.ErrorState.NetworkNotAvailable);
    }

    @Override
    public void showToast(String msg, ToastManager.TOAST_TYPE type) {
        // An error toast with an empty message falls back to the no-internet string.
        if (type == ToastManager.TOAST_TYPE.ERROR && TextUtils.isEmpty(msg)) {
            msg = getString(R.string.no_internet_available);
        }
        super.showToast(msg, type);
    }

    @Override
    public void showTags(List<Tag> subjectTags, List<Tag> sourceTags, List<Tag> typeTags) {
        // An empty or null list hides that category's container and leaves its adapter unchanged.
        // The submit state is checked right after the subject tags are set.
        if (subjectTags != null && subjectTags.size() > 0) {
            subjectAdapter.setTags(subjectTags);
        } else {
            mNoteSubjectTagContainer.setVisibility(View.GONE);
        }
        updateSubmitState(subjectAdapter.getSelectedTag());
        if (sourceTags != null && sourceTags.size() > 0) {
            sourceAdapter.setTags(sourceTags);
        } else {
            mNoteSourceTagContainer.setVisibility(View.GONE);
        }
        if (typeTags != null && typeTags.size() > 0) {
            typeAdapter.setTags(typeTags);
        } else {
            mNoteTypeTagContainer.setVisibility(View.GONE);
        }
    }
}
