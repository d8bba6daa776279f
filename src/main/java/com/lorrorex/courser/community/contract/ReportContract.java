/*
 * Declares the roles for filing a report. The model can load reasons and submit a report by target
 * id and an int reason code, returning a CommunityReportResult through a ResultCallback2.
 */
package com.lorrorex.courser.community.contract;

import com.lorrorex.base.BaseModel;
import com.lorrorex.base.BasePresenter;
import com.lorrorex.base.BaseView2;
import com.lorrorex.base.ResultCallback2;
import com.lorrorex.courser.bean.community.CommunityReportResult;

public interface ReportContract {
    public interface ReportModel extends BaseModel {
        /**
         * Takes no arguments and no callback, so its outcome does not flow back through this
         * interface.
         */
        void loadReasons();

        void loadReport(String id, int reason, ResultCallback2<CommunityReportResult> resultCallback2);
    }

    public interface ReportPresenter extends BasePresenter {
        /**
         * The int argument is a position, while the model's loadReport takes an int reason.
         */
        void onReport(String questionId, int position);
    }

    public interface ReportView extends BaseView2 {
        void showReport(CommunityReportResult communityReportResult);

        void showReportResult(String targetId, int reportType);
    }
}
