/*
 * Fetches a course syllabus for a set of chapters and lets the user change that selection. The
 * resulting ProductDetailSyllabusListData is shown together with a long course code.
 */
package com.lorrorex.courser.contract9;

import com.lorrorex.base.BaseModel;
import com.lorrorex.base.BasePresenter;
import com.lorrorex.base.BaseView2;
import com.lorrorex.base.ResultCallback2;
import com.lorrorex.courser.bean.product.ProductDetailSyllabusListData;

import java.util.List;

public interface SyllabusContract {


    /**
     * 课程表请求
     * */
    interface SyllabusPresenter extends BaseModel {

        /**
         * chapterIds is a raw List, so the compiler does not check its element type.
         */
        void requestSyllabus(long courseId, List chapterIds, ResultCallback2<ProductDetailSyllabusListData> callback);

        void destory();
    }

    /**
     * 课程表选择
     * */
    interface SyllabusSelectionView extends BasePresenter {
        void updateSyllabusSelection(long courseId,List chapterIds);
    }

    /**
     * 课程表显示
     * */
    interface SyllabusView2 extends BaseView2 {
        void showSyllabus(ProductDetailSyllabusListData syllabusListData,long courseCode);
    }
}
