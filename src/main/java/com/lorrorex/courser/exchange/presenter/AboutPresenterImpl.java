/*
 * Loads the about-page data through an AboutRepository created in the constructor and hands it to
 * the view. getData is the only entry point. Its success callback shows the data only when the
 * reply passes all checks; otherwise it calls showLoading, as the cache callback also does.
 */
package com.lorrorex.courser.exchange.presenter;

import com.lorrorex.base.ResultCallback2;
import com.lorrorex.courser.bean.my.AboutData;
import com.lorrorex.courser.contract6.AboutContract;
import com.lorrorex.courser.api.AboutRepository;

/**
 * @Name 关于
 */
public class AboutPresenterImpl implements AboutContract.Presenter {
    AboutContract.View2 view;
    AboutContract.Model model;

    public AboutPresenterImpl(AboutContract.View2 view) {
        this.view = view;
        model = new AboutRepository();
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void getData() {
        model.loadAbout(new ResultCallback2<AboutData>() {
            @Override
            public void onCacheSuccess(AboutData aboutData) {
                view.showLoading();
            }

            @Override
            public void onSuccess(AboutData aboutData) {
                // All three conditions must hold before showAbout. The null test on aboutData
                // comes first so rpco and rpbd are never read from a null reply.
                if (aboutData == null || aboutData.rpco != 200
                        || aboutData.rpbd == null) {
                    view.showLoading();
                    return;
                }
                view.showAbout(aboutData);
            }
        });
    }
}
