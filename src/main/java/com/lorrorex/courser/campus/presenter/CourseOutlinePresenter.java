/*
 * Drives a course outline screen with two repositories. One loads syllabus data that is turned
 * into a list of tree nodes. The other fetches a video URL for a live lesson. updateLiveSchedule
 * hands a successful syllabus reply to CourseTreeBuilder.buildTreeAsync and shows either the built
 * nodes or, if there are none, the raw reply. changeLiveState shows a live entry only when a
 * non-empty video URL comes back. Both onFailure bodies are empty, so failed or rejected replies
 * leave the view unchanged.
 */
package com.lorrorex.courser.campus.presenter;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.lorrorex.base.ResultCallback2;
import com.lorrorex.courser.bean.product.ProductDetailSyllabusListData;
import com.lorrorex.courser.bean.product.SyllabusFreeUrlBean;
import com.lorrorex.courser.bean.studycenter.CourseDetailResponse;
import com.lorrorex.courser.contract9.LiveSyllabusContract;
import com.lorrorex.courser.contract9.SyllabusFreeUrlContract;
import com.lorrorex.courser.mvp.impl.FreeUrlRepository;
import com.lorrorex.courser.mvp.impl.SyllabusListRepository;
import com.lorrorex.courser.studycenter.bean.TreeNode;
import com.lorrorex.courser.studycenter.helper.CourseTreeBuilder;

import java.util.List;

public class CourseOutlinePresenter implements LiveSyllabusContract.LiveSyllabusAction {
    LiveSyllabusContract.LiveSyllabusView view;
    /**
     * Source of syllabus data for updateLiveSchedule.
     */
    LiveSyllabusContract.LiveSyllabusPresenter model;
    /**
     * Source of the lesson video URL for changeLiveState.
     */
    SyllabusFreeUrlContract.SyllabusFreeUrlPresenter outlineModel;

    public CourseOutlinePresenter(LiveSyllabusContract.LiveSyllabusView view) {
        this.view = view;
        model = new SyllabusListRepository();
        outlineModel = new FreeUrlRepository();
    }

    @Override
    public void destroy() {
        // Only the video URL request is disposed here. The syllabus model and the view stay
        // referenced.
        outlineModel.disposeFreeUrlRequest();
    }

    @Override
    public void changeLiveState(long liveId, long lessonId, long goodsId, String name) {
        // The repository call takes lessonId first and liveId second, the reverse of this method's
        // parameter order.
        outlineModel.requestFreeUrl(lessonId, liveId, goodsId, new ResultCallback2<SyllabusFreeUrlBean>() {
            @Override
            public void onSuccess(SyllabusFreeUrlBean freeUrlBean) {
                // The reply must be non-null, report isSuccess, carry an rpbd and have a video URL
                // that is neither null nor empty. TextUtils.isEmpty covers both null and "". Any
                // failed check falls into the empty onFailure.
                if (freeUrlBean != null && freeUrlBean.isSuccess() && freeUrlBean.getRpbd() != null && !TextUtils.isEmpty(freeUrlBean.getRpbd().getVideoUrl())) {
                    // name comes from the caller. The URL, live mode, replacement flag and
                    // lessonId all come from the reply's rpbd, so the lesson id shown may differ
                    // from the one requested.
                    view.showLiveEntry(name, freeUrlBean.getRpbd().getVideoUrl(), freeUrlBean.getRpbd().getLiveMode(), freeUrlBean.getRpbd().isLiveVideoReplaced(), freeUrlBean.getRpbd().getLessonId());
                } else {
                    onFailure(freeUrlBean);
                }
            }

            @Override
            public void onFailure(SyllabusFreeUrlBean freeUrlBean) {

            }
        });

    }

    @Override
    public void updateLiveSchedule(long courseId, List<Long> periodIds, final long rootId) {
        // rootId is final so the nested callback can capture it. It is forwarded as is to
        // buildTreeAsync.
        model.requestLiveSyllabus(courseId, periodIds, new ResultCallback2<ProductDetailSyllabusListData>() {
            @Override
            public void onSuccess(final ProductDetailSyllabusListData detailLiveSyllabusListData) {
                // A null or unsuccessful reply is dropped here. It is not routed to onFailure.
                if (detailLiveSyllabusListData != null && detailLiveSyllabusListData.isSuccess()) {
                    final CourseDetailResponse.CourseOutlineBean courseOutlineBean = detailLiveSyllabusListData.getRpbd();
                    CourseTreeBuilder.buildTreeAsync(courseOutlineBean, rootId, new CourseTreeBuilder.TreeBuildCallback() {
                        @Override
                        public void onTreeBuilt(@NonNull List<TreeNode> result) {
                            // A non-empty result is shown as tree nodes, together with the
                            // outline's isShowPhase flag. An empty result falls back to showing
                            // the whole syllabus reply.
                            if (result.size() > 0) {
                                view.showTreeNodes(result, courseOutlineBean.isShowPhase());
                            } else {
                                view.showLiveSyllabus(detailLiveSyllabusListData);
                            }
                        }

                    });
                }

            }

            @Override
            public void onFailure(ProductDetailSyllabusListData productDetailSyllabusListData) {

            }
        });

    }
}
