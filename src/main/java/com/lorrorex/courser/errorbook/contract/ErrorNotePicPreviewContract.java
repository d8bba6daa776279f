/*
 * Ties the error-note picture preview together. The view shows one picture, or a list at an index,
 * reflects mark state and loading, and reports mark results. The presenter loads pictures and
 * submits point marks through a RequestCallback. The model makes paged picture and mark-point
 * requests and keeps the page index and page size. String and int constants name the mark actions,
 * mark states and preview modes that these parties share.
 */
package com.lorrorex.courser.errorbook.contract;

import com.lorrorex.base.BaseModel;
import com.lorrorex.base.BasePresenter;
import com.lorrorex.base.BaseView;
import com.lorrorex.base.net.RequestCallback;
import com.lorrorex.base.util.ToastManager;
import com.lorrorex.courser.bean.errorbook.ErrorNoteMarkPointResponse;
import com.lorrorex.courser.bean.errorbook.ScreenShotInNoteDetail;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

public interface ErrorNotePicPreviewContract {
    public static final String MARK_ACTION = "mark";
    public static final String CANCEL_ACTION = "cancel";

    /**
     * MarkAction has no members and SOURCE retention, so it is only a compile-time label with no
     * runtime check.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface MarkAction {
    }

    /**
     * Mark progress states are numbered 0 to 2, starting from idle.
     */
    public interface MarkStatus {
        int STATUS_IDLE = 0;
        int STATUS_MARKING = 1;
        int STATUS_DONE = 2;
    }

    /**
     * Preview modes are numbered 1 to 3, unlike MarkStatus, which starts at 0.
     */
    public interface PreviewMode {
        int MODE_VIEW = 1;
        int MODE_MARK = 2;
        int MODE_CANCEL = 3;
    }

    public interface PreviewView extends BaseView {

        void showPicture(ScreenShotInNoteDetail picture);

        /**
         * Receives the whole list plus a position within it.
         */
        void showPictures(List<ScreenShotInNoteDetail> pictures, int index);

        // 标记当前页 已标 和 未标 状态
        void setMarked(boolean isMarked);

        int getCurrentPosition();

        /**
         * 刷新页面
         */
        void refreshPage();

        /**
         * @param markSuccess true 为标记成功
         */
        void onMarkResult(long position, boolean markSuccess, String msg);

        void showToast(String msg, ToastManager.TOAST_TYPE type);

        void showLoading();

        void hideLoading();

        void finishPage();

        void dismissPicture();

    }

    interface PreviewPresenter extends BasePresenter {

        void loadPictures();

        /**
         * pointId is a list, so several points of one picture go out in one call, and the outcome
         * is delivered to mark.
         */
        void markPoints(String pictureId, List<String> pointId, final RequestCallback<ErrorNoteMarkPointResponse> mark);

    }

    interface PreviewModel extends BaseModel {

        void requestPictures(int page);

        void requestMarkPoints(int page, int size);

        void requestNoteDetail(String nodesListId);

        void requestMarkAction(String types, int page);

        void submitMark(String pictureId, String types, long createUserId, long codesListId, int position);

        /**
         * 当前所处的页，
         */
        int getPageIndex();

        /**
         * 设置页码
         *
         * @param index
         */
        void setPageIndex(int index);

        /**
         * 设置单页的图片数量
         *
         * @param size
         */
        void setPageSize(int size);
    }
}
