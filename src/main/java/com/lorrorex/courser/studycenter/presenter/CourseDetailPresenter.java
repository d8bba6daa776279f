/*
 * Loads a course's outline for a detail screen and keeps the last response so the view can read
 * values from it later. onLessonSelected stores a course id, and refresh must come after it:
 * refresh loads that id from CourseDetailRepository, stores the response, shows the course card
 * and outline, then builds the outline tree asynchronously and shows it. The getters read from the
 * stored response and return null or an empty string until a load has succeeded. Playability is
 * checked through an OfflineCachePresenter created without a view.
 */
package com.lorrorex.courser.studycenter.presenter;

import androidx.annotation.NonNull;

import com.lorrorex.base.ResultCallback2;
import com.lorrorex.base.bean.BaseData;
import com.lorrorex.base.util.ToastManager;
import com.lorrorex.courser.bean.studycenter.CourseDetailResponse;
import com.lorrorex.courser.contract2.CourseDetailContract;
import com.lorrorex.courser.contract2.VideoActionContract;
import com.lorrorex.courser.studycenter.data.CourseDetailRepository;
import com.lorrorex.courser.studycenter.helper.CourseTreeBuilder;
import com.lorrorex.courser.studycenter.bean.TreeNode;

import java.util.List;

/**
 * 课程大纲（MVP版）
 */
public class CourseDetailPresenter implements CourseDetailContract.CourseDetailPresenter {
    private CourseDetailContract.CourseDetailView view;
    private CourseDetailContract.CourseDetailModel model;

    /**
     * Null until the first successful refresh; replaced by each later success.
     */
    private CourseDetailResponse courseDetail;
    /**
     * Zero until onLessonSelected is called; refresh loads whatever id is held here.
     */
    private long courseId;

    private VideoActionContract.VideoActionPresenter accessChecker;

    public CourseDetailPresenter(CourseDetailContract.CourseDetailView view) {
        this.view = view;
        this.model = new CourseDetailRepository();
        // Created with a null view, so only its methods that don't touch the view, such as
        // getProgress, are used through it.
        this.accessChecker = new OfflineCachePresenter(null);
    }

    @Override
    public void onDestroy() {
        model.release();
    }

    @Override
    public String getTitle() {
        if (courseDetail != null && courseDetail.getRpbd() != null) {
            return courseDetail.getRpbd().getUnFinishHomeworkUrl();
        }
        return null;
    }

    @Override
    public long getCourseId() {
        return courseId;
    }

    @Override
    public String getCoverUrl() {
        if (courseDetail != null && courseDetail.getRpbd() != null) {
            return courseDetail.getRpbd().getQqNumber();
        }
        return null;
    }

    @Override
    public void onLessonSelected(long courseId) {
        this.courseId = courseId;
    }

    @Override
    public void refresh() {
        model.loadCourseDetail(courseId, new ResultCallback2<CourseDetailResponse>() {
            @Override
            public void onSuccess(final CourseDetailResponse response) {
                courseDetail = response;

                CourseDetailResponse.CourseOutlineBean outline = response.getRpbd().getCourseOutline();

                // Stays null when the response has no outline.
                String attractProperty = null;

                if (outline != null) {
                    attractProperty = outline.getAttractProperty();
                }

                view.showCourse(response.getRpbd().getCourseCard(), response.getRpbd().getCourseOutline(), attractProperty);

                // 构建课程大纲树
                CourseTreeBuilder.buildTreeAsync(outline, 0L, new CourseTreeBuilder.TreeBuildCallback() {
                    @Override
                    public void onTreeBuilt(@NonNull List<TreeNode> nodes) {
                        // An empty tree switches the view to its loading view instead of an empty
                        // outline; in both cases the error view is hidden.
                        if (nodes.size() > 0) {
                            view.showOutline(nodes);
                        } else {
                            view.showLoadingView();
                        }
                        view.hideErrorView3();
                    }
                });
            }

            @Override
            public void onFailure(CourseDetailResponse result) {
                // A null failure response passes a null message to the toast.
                String msg = (result != null) ? result.msg : null;
                view.showToast(msg, ToastManager.TOAST_TYPE.ERROR);
                // onRefreshDone is called only on this failure path.
                view.onRefreshDone();
            }
        });
    }

    @Override
    public String getSubtitle() {
        if (courseDetail != null && courseDetail.getRpbd() != null) {
            return courseDetail.getRpbd().getAndroidQqKey();
        }
        return null;
    }

    @Override
    public String getLessonTitle() {
        // Checks isSuccess on the stored response; if there is no response or no course card the
        // title is an empty string, not null.
        BaseData detail = courseDetail;
        if (detail != null && detail.isSuccess() && courseDetail.getRpbd().getCourseCard() != null) {
            return courseDetail.getRpbd().getCourseCard().getGoodsName();
        }
        return "";
    }

    @Override
    public boolean isLessonPlayable(long lessonId, long goodsId) {
        // Asks the offline cache for the download task state of this lesson's video; that is -1
        // when no video record exists, and only a state equal to 5 returns true.
        int progress = accessChecker.getProgress(lessonId, goodsId);
        return progress == 5;
    }

}
