/*
 * Turns a course outline into a flat, ordered list of TreeNode rows for display. buildTreeAsync
 * runs buildTreeNodes on a ThreadPoolManager worker and hands the result to the callback on the
 * main thread. The list's shape depends on the goods type: a flat lesson list, a single class's
 * lessons without the class row, or class rows each followed by their lesson rows. Building also
 * writes a lesson number into every lesson bean it visits, so the input beans are changed as a
 * side effect.
 */
package com.lorrorex.courser.studycenter.helper;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorrorex.base.util.ThreadPoolManager;
import com.lorrorex.courser.bean.product.GoodsType;
import com.lorrorex.courser.bean.studycenter.CourseDetailResponse;
import com.lorrorex.courser.bean.studycenter.LessonListBean;
import com.lorrorex.courser.studycenter.bean.TreeNode;

import java.util.LinkedList;
import java.util.List;

/**
 * 课程树结构构建工具类
 * 在子线程中执行构建，支持异步回调
 */
public class CourseTreeBuilder {

    /**
     * Bound to the main looper, so posted callbacks always run on the UI thread whatever thread
     * finishes the build.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * 异步构建课程树
     * @param courseOutlineBean 课程大纲数据
     * @param targetLessonId 需要展开的节点ID
     * @param callback 构建完成回调（主线程）
     */
    public static void buildTreeAsync(@Nullable final CourseDetailResponse.CourseOutlineBean courseOutlineBean,
                                      final long targetLessonId,
                                      @NonNull final TreeBuildCallback callback) {
        // The build runs off the main thread, so the outline beans must not be changed elsewhere
        // while it runs.
        Runnable buildTask = new Runnable() {
            @Override
            public void run() {
                final List<TreeNode> tree = buildTreeNodes(courseOutlineBean, targetLessonId);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onTreeBuilt(tree);
                    }
                });
            }
        };
        ThreadPoolManager.getInstance().addAsyncTask(buildTask);
    }

    /**
     * 构建树节点列表（核心构建逻辑）
     */
    @NonNull
    public static List<TreeNode> buildTreeNodes(@Nullable CourseDetailResponse.CourseOutlineBean courseOutlineBean,
                                                 long targetLessonId) {
        // Always returns a list, never null; a null outline or an unmatched goods type gives an
        // empty list.
        List<TreeNode> tree = new LinkedList<>();
        if (null == courseOutlineBean) {
            return tree;
        }
        long lastWatchCourseId = 0;
        if (GoodsType.MULTI_LESSON.value().equals(courseOutlineBean.getGoodsType())) {
            List<LessonListBean> lessonListBeans = courseOutlineBean.getLessonList();
            if (null != lessonListBeans && lessonListBeans.size() > 0) {
                for (int j = 0; j < lessonListBeans.size(); j++) {
                    LessonListBean lessonListBean = lessonListBeans.get(j);
                    if (null == lessonListBean) {
                        continue;
                    }
                    TreeNode treeNode = new TreeNode();
                    treeNode.type = 2;
                    treeNode.data = lessonListBean;
                    treeNode.level = 1;
                    treeNode.parentId = 0;
                    treeNode.isExpanded = false;
                    treeNode.id = lessonListBean.getLessonId();
                    // Numbers come from the raw list index, so skipped null entries still use up a
                    // number: for the list [A, null, B], A gets 1 and B gets 3.
                    lessonListBean.setLessonNumber(j + 1);
                    tree.add(treeNode);
                }
            }
        } else if (GoodsType.COURSE.value().equals(courseOutlineBean.getGoodsType())
                || GoodsType.OFFLINE_SITE.value().equals(courseOutlineBean.getGoodsType())) {
            List<CourseDetailResponse.CourseClassListBean> courseClassListBeans = courseOutlineBean.getCourseClassList();
            if (null == courseClassListBeans || courseClassListBeans.size() <= 0) {
                return tree;
            }
            // 1个班级时，课程树结构二合为一
            if (courseClassListBeans.size() == 1) {
                CourseDetailResponse.CourseClassListBean courseClassListBean = courseClassListBeans.get(0);
                if (null == courseClassListBean) {
                    return tree;
                }
                List<LessonListBean> lessonListBeans = courseClassListBean.getLessonList();
                if (null != lessonListBeans && lessonListBeans.size() > 0) {
                    for (int j = 0; j < lessonListBeans.size(); j++) {
                        LessonListBean lessonListBean = lessonListBeans.get(j);
                        if (null == lessonListBean) {
                            continue;
                        }
                        TreeNode treeNode = new TreeNode();
                        treeNode.type = 2;
                        treeNode.data = lessonListBean;
                        treeNode.level = 2;
                        treeNode.parentId = 0;
                        treeNode.isExpanded = true;
                        treeNode.id = lessonListBean.getLessonId();
                        lessonListBean.setLessonNumber(j + 1);
                        tree.add(treeNode);
                    }
                }
            } else {
                // 多个班级时，班级节点下挂课程节点
                for (int i = 0; i < courseClassListBeans.size(); i++) {
                    CourseDetailResponse.CourseClassListBean courseClassListBean = courseClassListBeans.get(i);
                    if (null == courseClassListBean) {
                        continue;
                    }
                    // A type 1 row carries the class bean and uses the class id as its node id.
                    // Its child rows point back to it through parentId.
                    TreeNode parentNode = new TreeNode();
                    parentNode.level = 1;
                    parentNode.type = 1;
                    parentNode.parentId = 0;
                    parentNode.data = courseClassListBean;
                    parentNode.isExpanded = false;
                    parentNode.id = courseClassListBean.getClassId();
                    tree.add(parentNode);
                    List<LessonListBean> lessonListBeans = courseClassListBean.getLessonList();
                    // 班级下包含有课程
                    if (null != lessonListBeans && lessonListBeans.size() > 0) {
                        for (int j = 0; j < lessonListBeans.size(); j++) {
                            LessonListBean lessonListBean = lessonListBeans.get(j);
                            if (null == lessonListBean) {
                                continue;
                            }
                            TreeNode treeNode = new TreeNode();
                            treeNode.type = 2;
                            treeNode.data = lessonListBean;
                            treeNode.level = 2;
                            treeNode.parentId = parentNode.id;
                            treeNode.isExpanded = false;
                            treeNode.id = lessonListBean.getLessonId();
                            lessonListBean.setLessonNumber(j + 1);
                            // The last class whose lesson has the flag wins, because later classes
                            // overwrite lastWatchCourseId.
                            if (lessonListBean.isLastWatchFlag()) {
                                lastWatchCourseId = parentNode.id;
                            }
                            tree.add(treeNode);
                        }
                    }
                    // 班级下无课程
                    else {
                        // Placeholder type 3 row with id 0, so an empty class still shows a child
                        // row with a message.
                        TreeNode treeNode = new TreeNode();
                        treeNode.type = 3;
                        treeNode.data = "暂时还未创建课程哦～";
                        treeNode.level = 2;
                        treeNode.parentId = parentNode.id;
                        treeNode.isExpanded = false;
                        treeNode.id = 0;
                        tree.add(treeNode);
                    }
                }
                // 没有指定特定课程 需要把最近一次观看的课程展开
                if (targetLessonId == 0) {
                    // 没有最近一次观看的课程的展开第一个
                    if (lastWatchCourseId <= 0 && tree.size() > 1) {
                        TreeNode parentLessonNode = tree.get(0);
                        if (parentLessonNode.type == 1) {
                            parentLessonNode.isExpanded = true;
                            for (TreeNode treeNode : tree) {
                                if (parentLessonNode.id != 0) {
                                    if (treeNode.parentId == parentLessonNode.id) {
                                        treeNode.isExpanded = true;
                                    }
                                }
                            }
                        }
                    } else {
                        // Expands the last-watched class row and every row under it, since each
                        // row is matched on its own id or its parent's id.
                        for (TreeNode treeNode : tree) {
                            if (treeNode.parentId == lastWatchCourseId || treeNode.id == lastWatchCourseId) {
                                treeNode.isExpanded = true;
                            }
                        }
                    }
                } else if (targetLessonId > 0) {
                    // Matching on both id and parentId means that a class id as target expands the
                    // class and all its lessons. A lesson id expands only that lesson row. A
                    // negative target changes nothing.
                    for (TreeNode treeNode : tree) {
                        if (treeNode.parentId == targetLessonId || treeNode.id == targetLessonId) {
                            treeNode.isExpanded = true;
                        }
                    }
                }
            }
        }
        return tree;
    }

    /**
     * 构建完成回调
     */
    public interface TreeBuildCallback {
        /**
         * Called on the main thread with the built list, which may be empty.
         */
        void onTreeBuilt(@NonNull List<TreeNode> treeNodes);
    }
}
