/*
 * Loads pages of lesson sub-courses for a chosen tab, 20 per request, and shows them or a message
 * on the view. selectTab both loads and records the tab. refresh reloads that tab on the next page
 * while the last response reported more.
 */
package com.lorrorex.courser.presenter2;

import com.lorrorex.base.ResultCallback2;
import com.lorrorex.courser.bean.main.SubCourseGoods;
import com.lorrorex.courser.contract4.SubCourseContract;
import com.lorrorex.courser.data.remote.SubCourseRepository;

public class LessonPresenter implements SubCourseContract.SubCoursePresenter {

    private SubCourseContract.SubCourseView view;
    private SubCourseContract.SubCourseRequester model;


    private boolean hasMore = false;

    private int selectedTab = 0;
    private int page = 1;

    public LessonPresenter(SubCourseContract.SubCourseView view) {
        this.view = view;
        this.model = new SubCourseRepository();
    }


    @Override
    public void onDestroy() {
        if (null != model) {
            model = null;
        }
    }

    @Override
    public void selectTab(int tab) {

        // Switching tabs restarts at page 1, but hasMore keeps its value from the previous tab.
        if (tab != selectedTab) {
            page = 1;
        }
        selectedTab = tab;
        // Sends the current page as it is. Switching to another tab, an error or the last page
        // sets it back to 1.
        model.requestSubCourses(tab, "lesson", 2, page, 20, 1, new ResultCallback2<SubCourseGoods>() {
            @Override
            public void onError(SubCourseGoods arg) {
                page = 1;
                view.showMessage("");
            }

            @Override
            public void onSuccess(SubCourseGoods arg) {
                // Only response code 200 is shown. For example, cur 1, siz 20 and tot 35 give 20 <
                // 35, so more pages remain.
                if (arg.rpco == 200) {
                    view.showGoods(arg.rpbd.pcat.cot);
                    if (arg.rpbd.pcat.cur * arg.rpbd.pcat.siz < arg.rpbd.pcat.tot) {
                        hasMore = true;
                    } else {
                        hasMore = false;
                        page = 1;
                    }
                } else {
                    view.showMessage("");
                }
            }
        });

    }

    @Override
    public void refresh() {
        if (hasMore) {
            // The page advances before selectTab, which resends it because the tab is unchanged.
            page ++;
            selectTab(selectedTab);
        } else {
            view.hideLoading17();
        }
    }
}
