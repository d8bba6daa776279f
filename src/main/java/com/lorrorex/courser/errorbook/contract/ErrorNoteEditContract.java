package com.lorrorex.courser.errorbook.contract;

import com.lorrorex.base.BasePresenter;
import com.lorrorex.base.BaseView2;
import com.lorrorex.base.util.ToastManager;
import com.lorrorex.courser.bean.errorbook.Tag;

import java.util.List;

/**
 * Picking the subject, source and type tags of an error note, when it is created or edited.
 */
public interface ErrorNoteEditContract {

    interface TagView extends BaseView2 {
        /** Index of the picked source tag, below 0 when none. */
        int getMinTags();

        /** Index of the picked type tag, below 0 when none. */
        int getMaxTags();

        /** Index of the picked subject tag, below 0 when none. */
        int getSelectedCount();

        /** Shows the three tag lists; a null or empty list hides its section. */
        void showTags(List<Tag> subjectTags, List<Tag> sourceTags, List<Tag> typeTags);

        /** Pre-selects the tags with these ids (when a note is edited). */
        void selectTags(String subjectId, String sourceId, String typeId);

        void showLoading();

        void hideLoading();

        void showNoData();

        void showNetworkError();

        void showLoadingDialog();

        void dismissLoadingDialog();

        void finishView();

        void showToast(String msg, ToastManager.TOAST_TYPE type);

        /** The same as selectTags. */
        default void setSelectedTags(String subjectId, String sourceId, String typeId) {
            selectTags(subjectId, sourceId, typeId);
        }

        /** The same as showLoading. */
        default void showLoadingPage() {
            showLoading();
        }

        /** The same as hideLoading: the tags are shown. */
        default void showContentPage() {
            hideLoading();
        }

        /** The same as showNoData. */
        default void showEmptyPage() {
            showNoData();
        }

        /** The same as showNetworkError. */
        default void showErrorPage() {
            showNetworkError();
        }

        /** The same as dismissLoadingDialog. */
        default void hideLoadingDialog() {
            dismissLoadingDialog();
        }

        /** The same as finishView. */
        default void finishPage() {
            finishView();
        }
    }

    interface Presenter extends BasePresenter {
        /** 1 creates a note, 2 edits one. */
        void setMode(int mode);

        void loadTags();

        /** Sends the note with the picked tags. */
        void submit();
    }
}
