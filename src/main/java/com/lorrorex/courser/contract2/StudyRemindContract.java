/*
 * Handles a study reminder. The model loads a StudyCenterRemindResponse through ResultCallback2
 * and can cancel. The view shows the reminder text and an on/off switch state. The presenter
 * reports the reminder title and handles clicks on the reminder.
 */
package com.lorrorex.courser.contract2;

import androidx.annotation.Nullable;

import com.lorrorex.base.BaseModel;
import com.lorrorex.base.BasePresenter;
import com.lorrorex.base.BaseView2;
import com.lorrorex.base.ResultCallback2;
import com.lorrorex.courser.bean.studycenter.StudyCenterRemindResponse;

import javax.annotation.Nonnull;

/**
 * 学习提醒
 */
public interface StudyRemindContract {
    interface StudyRemindView extends BaseView2 {
        /**
         * 展示提醒
         *
         * @param title
         */
        void showRemindText(@Nonnull String title);

        /**
         * 显示提醒状态
         *
         * @param state
         */
        void showRemindSwitch(boolean state);
    }

    interface StudyRemindModel extends BaseModel {
        /**
         * 获取提示数据
         *
         * @param callback
         */
        void loadRemind(ResultCallback2<StudyCenterRemindResponse> callback);

        /**
         * 取消
         */
        void cancel();
    }

    interface StudyRemindPresenter extends BasePresenter {

        /**
         * 获取提醒标题
         *
         * @return
         */
        @Nullable String getRemindTitle();

        /**
         * 提醒动作
         */
        void onRemindClick();
    }
}
