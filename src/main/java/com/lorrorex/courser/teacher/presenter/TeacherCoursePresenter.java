/*
 * Loads a teacher's goods page by page from a URL built on ApiEndpoints.teacherGoodsUrl and shows
 * them through a NewGoodsView. The view is held only through a WeakReference, and each callback
 * checks that the reference is still set and not cleared before using it. The latest request is
 * kept so that detach can cancel it after dropping the view reference.
 */
package com.lorrorex.courser.teacher.presenter;

import com.lorrorex.base.api.ApiEndpoints;
import com.lorrorex.base.callback2.BaseDataCallback;
import com.lorrorex.base.callback2.GetRequest;
import com.lorrorex.courser.bean.main.NewGoodsInformation;
import com.lorrorex.courser.bean.teacher.NewTeacherCourseData;
import com.lorrorex.courser.h0.contract.NewGoodsContract;
import app.net.request.BaseRequest;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Locale;

public class TeacherCoursePresenter implements NewGoodsContract.NewGoodsPresenter {


    private WeakReference<NewGoodsContract.NewGoodsView> viewRef;
    private BaseRequest<NewTeacherCourseData> courseRequest;
    /**
     * Current page: reset to 1 for a fresh load, moved forward by needMore, and moved back when a
     * needMore request fails.
     */
    private long pageIndex = 1;

    public TeacherCoursePresenter(NewGoodsContract.NewGoodsView view) {
        viewRef = new WeakReference<>(view);
    }

    @Override
    public void detach() {
        if (viewRef != null) {
            viewRef.clear();
            viewRef = null;
        }

        if (courseRequest != null) {
            courseRequest.cancel();
        }
    }

    @Override
    public void loadNewGoods(long teacherId, String webSubject, final long pageSize, boolean needMore) {
        // For example, after pages 1 and 2 have loaded, a call with needMore true asks for page 3,
        // while needMore false always restarts at 1.
        pageIndex = needMore ? pageIndex + 1 : 1;
        // The default locale is used to format teacherId, webSubject, pageIndex and pageSize into
        // the template.
        final String url = String.format(Locale.getDefault(),
                ApiEndpoints.teacherGoodsUrl,
                teacherId,
                webSubject,
                pageIndex,
                pageSize);
        courseRequest = new GetRequest<>(url, NewTeacherCourseData.class)
                .execute(new BaseDataCallback<NewTeacherCourseData>() {
                    @Override
                    public void onFailure(NewTeacherCourseData error) {
                        if (needMore) {
                            pageIndex--;
                        }
                        if (viewRef != null && viewRef.get() != null) {
                            viewRef.get().showEmptyView();
                        }
                    }

                    @Override
                    public void onSuccess(NewTeacherCourseData bean) {
                        if (viewRef != null && viewRef.get() != null) {
                            // A missing body or an empty cot list calls showRetry and skips
                            // hideLoading and the hasMore check.
                            if (bean == null
                                    || bean.rpbd == null
                                    || bean.rpbd.cot == null
                                    || bean.rpbd.cot.isEmpty()) {
                                viewRef.get().showRetry();
                                return;
                            }

                            final List<NewGoodsInformation> datas = bean.rpbd.cot;
                            viewRef.get().hideLoading();
                            // The flag passed to showNewGoods is false for page 1 and true for any
                            // later page.
                            viewRef.get().showNewGoods(datas, pageIndex == 1 ? false : true);

                            // With tot 45 and pageSize 20, page 2 leaves 5, so more remain; page 3
                            // leaves -15, so showLoading is called.
                            final boolean hasMore = (bean.rpbd.tot - pageIndex * pageSize) > 0;
                            if (!hasMore) {
                                viewRef.get().showLoading();
                            }
                        }
                    }
                });
    }

}
