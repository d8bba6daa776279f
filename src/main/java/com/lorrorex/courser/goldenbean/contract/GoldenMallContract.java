/*
 * Splits the golden-bean mall into three small roles: loading its data through a BaseDataCallback,
 * opening a link or a page type, and refreshing.
 */
package com.lorrorex.courser.goldenbean.contract;

import com.lorrorex.base.callback2.BaseDataCallback;
import com.lorrorex.courser.bean.goldenbean.GoldenMallBean;

public interface GoldenMallContract {
    interface MallLoader {
        void loadMall(BaseDataCallback<GoldenMallBean> callback);
    }

    interface MallNavigator {
        void openLink(String url);

        void openPage(String type);
    }

    interface Refreshable {
        void refresh();
    }
}
