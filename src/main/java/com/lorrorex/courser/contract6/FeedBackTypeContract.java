/*
 * Declares View2, Presenter and Model interfaces for loading feedback type tags. The Model fetches
 * the whole FeedBackTypeTagData, while the view receives only its nested Rpbd part, plus loading
 * and error states.
 */
package com.lorrorex.courser.contract6;

import com.lorrorex.base.ResultCallback2;
import com.lorrorex.base.error.BaseErrorView;
import com.lorrorex.courser.bean.my.FeedBackTypeTagData;

public interface FeedBackTypeContract {
    public interface View2 {

        void showError(BaseErrorView.ErrorState state, Object error);

        void showTypeTag(FeedBackTypeTagData.Rpbd data);

        void showLoading2();

        void dismissLoading();
    }

    public interface Presenter {

        void loadTypes();
    }

    public interface Model {

        void fetchTypes(ResultCallback2<FeedBackTypeTagData> listener);

    }
}
