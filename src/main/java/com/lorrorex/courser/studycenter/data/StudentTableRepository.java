/*
 * Loads a student's live-lesson timetable: the lessons for one day and the dates that have lessons
 * in a given month. Each load keeps its request in a separate field so cancel() can stop both. A
 * reply counts as success only when it is non-null and isSucceed() is true. Any other reply goes
 * through this object's onCacheSuccess, which forwards it to the caller's onCacheSuccess.
 */
package com.lorrorex.courser.studycenter.data;

import com.lorrorex.base.api.ApiEndpoints;
import com.lorrorex.base.callback2.BaseDataV2Callback;
import com.lorrorex.base.callback2.GetRequest;
import com.lorrorex.courser.bean.studycenter.StudentCourseTableDateResult;
import com.lorrorex.courser.bean.studycenter.StudentCourseTableResult;
import com.lorrorex.courser.contract2.StudentCourseTableContract;

import app.net.request.BaseRequest;

public class StudentTableRepository implements StudentCourseTableContract.StudentCourseTableModel {
    /**
     * Latest month-dates request, replaced by each loadDates call.
     */
    private BaseRequest dateRequest;
    /**
     * Latest day-table request, replaced by each loadTable call.
     */
    private BaseRequest tableRequest;

    @Override
    public void cancel() {
        if (dateRequest != null) {
            dateRequest.cancel();
        }

        if (tableRequest != null) {
            tableRequest.cancel();
        }
    }

    @Override
    public void loadTable(String date, BaseDataV2Callback<StudentCourseTableResult> callback) {
        String url = String.format(ApiEndpoints.dailyLiveLessonsUrl, date);
        tableRequest = new GetRequest<>(url, StudentCourseTableResult.class)
                .setTag(this)
                .execute(new BaseDataV2Callback<StudentCourseTableResult>() {
                    @Override
                    public void onCacheSuccess(StudentCourseTableResult bean) {
                        callback.onCacheSuccess(bean);
                    }

                    @Override
                    public void onSuccess(StudentCourseTableResult bean) {
                        if (bean != null && bean.isSucceed()) {
                            callback.onSuccess(bean);
                        } else {
                            // Calls the anonymous callback's own onCacheSuccess, which forwards to
                            // the caller, so failures and cached data share one path.
                            onCacheSuccess(bean);
                        }
                    }
                });
    }

    @Override
    public void loadDates(int year, int month, BaseDataV2Callback<StudentCourseTableDateResult> callback) {
        // Year and month are joined with a slash and no zero padding, so month 3 yields "/3" after
        // the year rather than "/03".
        String dateStr = year + "/" + month;
        String url = String.format(ApiEndpoints.monthLiveLessonsUrl, dateStr);
        dateRequest = new GetRequest<>(url, StudentCourseTableDateResult.class)
                .setTag(this)
                .execute(new BaseDataV2Callback<StudentCourseTableDateResult>() {
                    @Override
                    public void onCacheSuccess(StudentCourseTableDateResult bean) {
                        callback.onCacheSuccess(bean);
                    }

                    @Override
                    public void onSuccess(StudentCourseTableDateResult bean) {
                        if (bean != null && bean.isSucceed()) {
                            callback.onSuccess(bean);
                        } else {
                            // Same fallback as in loadTable: a null or unsuccessful reply reaches
                            // the caller as cached data.
                            onCacheSuccess(bean);
                        }
                    }
                });
    }
}
