/*
 * Copies the screen's five views, found by ID under a root view, into the activity's fields, and
 * unbind clears those fields again.
 */
package com.lorrorex.courser.user.view;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrorex.courser.R;
import com.lorrorex.courser.common.view.edittext.EditTextWithDel;

public class VerifyPhoneNumberActivity_ViewBinding implements Unbinder {

    private VerifyPhoneNumberActivity target;

    @UiThread
    public VerifyPhoneNumberActivity_ViewBinding(VerifyPhoneNumberActivity target) {
        // With no root given, the lookup searches the whole window through its decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VerifyPhoneNumberActivity_ViewBinding(VerifyPhoneNumberActivity target, View source) {
        this.target = target;
        // findRequiredViewAsType throws if the ID is missing or the view has the wrong type; the
        // quoted field name goes into that error.
        target.btNext = Utils.findRequiredViewAsType(source, R.id.btNext, "field 'btNext'", Button.class);
        target.backLL = Utils.findRequiredViewAsType(source, R.id.backLL, "field 'backLL'", LinearLayout.class);
        target.etPhoneNum = Utils.findRequiredViewAsType(source, R.id.etPhoneNum, "field 'etPhoneNum'", EditTextWithDel.class);
        target.etPhoneNumCode = Utils.findRequiredViewAsType(source, R.id.etPhoneNumCode, "field 'etPhoneNumCode'", EditText.class);
        target.sendCode = Utils.findRequiredViewAsType(source, R.id.f_user_qlogin_rl_vericode_tip, "field 'sendCode'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VerifyPhoneNumberActivity target = this.target;
        // A second unbind throws, because the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields makes a repeated call fail at the check above.
        this.target = null;

        target.btNext = null;
        target.backLL = null;
        target.etPhoneNum = null;
        target.etPhoneNumCode = null;
        target.sendCode = null;

    }
}
