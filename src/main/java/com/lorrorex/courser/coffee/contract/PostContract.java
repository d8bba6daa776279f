/*
 * Declares the roles for a post feed paired with teacher lists. PostRepository implements
 * PostModel and returns each bean through ResultCallback2. The presenter drives load, refresh and
 * single-teacher loading, and the view receives recommended-teacher entries, first and appended
 * PostItem lists, and an empty state.
 */
package com.lorrorex.courser.coffee.contract;

import com.lorrorex.base.BaseModel;
import com.lorrorex.base.BasePresenter;
import com.lorrorex.base.ResultCallback2;
import com.lorrorex.courser.bean.coffee.PostListBean;
import com.lorrorex.courser.bean.coffee.RecommendTeacherListBean;
import com.lorrorex.courser.bean.teacher.FollowTeacherData;
import com.lorrorex.courser.bean.teacher.FollowTeacherListData;
import com.lorrorex.courser.coffee.view.viewmodel.PostItem;

import java.util.List;

public interface PostContract {

    /**
     * PostRepository keeps one page counter shared by loadPosts and loadMorePosts; the three
     * teacher loads do not touch it.
     */
    public interface PostModel extends BaseModel {
        //加载推荐导师列表
        void loadRecommendTeachers(ResultCallback2<RecommendTeacherListBean> callback);

        //加载关注导师列表
        void loadFollowTeachers(ResultCallback2<FollowTeacherListData> callback);

        //加载帖子列表
        void loadPosts(ResultCallback2<PostListBean> callback);

        //加载关注导师
        void loadFollowTeacher(int teacherId, ResultCallback2<FollowTeacherData> callback);

        //加载更多帖子
        void loadMorePosts(ResultCallback2<PostListBean> callback);
    }

    /**
     * Typed BaseListView over PostListBean, unlike several sibling views that extend the raw
     * interface.
     */
    public interface PostView extends BaseListView<PostListBean> {
        void setRefreshing(boolean refreshing);

        void dismissLoading();

        // 显示推荐导师列表
        void showRecommendTeachers(List<RecommendTeacherListBean.RpbdBean.CotBean> teachers);

        // 显示帖子列表
        void showPosts(List<PostItem> posts);

        // 显示更多帖子
        void showMorePosts(List<PostItem> posts);

        // 显示空状态
        void showEmpty();
    }

    public interface PostPresenter extends BasePresenter {
        // 加载数据
        void load();

        // 刷新数据
        void refresh();

        // 销毁资源
        void destroy();

        // 加载导师信息
        void loadFollowTeacher(int teacherId);
    }
}
