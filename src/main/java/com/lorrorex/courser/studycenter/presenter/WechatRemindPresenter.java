/*
 * Loads the study reminder binding state from a StudyCenterRemindApi model, keeps it in remind,
 * and tells the view whether to show the reminder switch. getRemindTitle reads that stored state,
 * so it returns null until onRemindClick has succeeded once, and afterwards returns the QR code
 * string only while the account is unbound. detach cancels the model.
 */
package com.lorrorex.courser.studycenter.presenter;

import androidx.annotation.Nullable;

import com.lorrorex.base.ResultCallback2;
import com.lorrorex.courser.bean.studycenter.StudyCenterRemindResponse;
import com.lorrorex.courser.contract2.StudyRemindContract;
import com.lorrorex.courser.studycenter.data.StudyCenterRemindApi;

public class WechatRemindPresenter implements StudyRemindContract.StudyRemindPresenter
{
    @Nullable
    @Override
    public String getRemindTitle()
    {
        if (remind != null && !remind.isBind())
        {
            return remind.getWechatOfficialQrCode();
        }
        return null;
    }

    /**
     * Filled only by a successful loadRemind; a later failure leaves the last successful value in
     * place.
     */
    private StudyCenterRemindResponse.StudyCenterRemind remind;
    private StudyRemindContract.StudyRemindView       view;
    private StudyRemindContract.StudyRemindModel model;

    public WechatRemindPresenter(StudyRemindContract.StudyRemindView view)
    {
        this.view = view;
        this.model=new StudyCenterRemindApi();
    }

    @Override
    public void detach()
    {
        model.cancel();
    }

    @Override
    public void onRemindClick()
    {
        model.loadRemind(new ResultCallback2<StudyCenterRemindResponse>()
        {
            @Override
            public void onError(StudyCenterRemindResponse entity)
            {
                // A failure hides the switch but leaves remind unchanged.
                view.showRemindSwitch(false);
            }

            @Override
            public void onSuccess(StudyCenterRemindResponse data)
            {
                // data.getData() is used without a null check, so a successful response must carry
                // a remind object.
                remind = data.getData();
                // An unbound account shows the switch and the QR code text; a bound one hides the
                // switch and leaves the text untouched.
                view.showRemindSwitch(!remind.isBind());
                if (!remind.isBind())
                {
                    view.showRemindText(remind.getWechatOfficialQrCode());
                }
            }
        });
    }
}
