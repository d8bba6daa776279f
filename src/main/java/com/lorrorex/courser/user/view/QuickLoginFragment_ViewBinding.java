/*
 * Connects a QuickLoginFragment to its layout: starting from the given root view, it finds each
 * widget by resource id, stores it in the fragment's fields, and sends clicks on three views to
 * the fragment's single onClick method. The three clickable views are also kept here, so that
 * unbind can remove their listeners. unbind may run only once after construction, because the
 * first call sets target to null and a second call then throws.
 */
package com.lorrorex.courser.user.view;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrorex.courser.R;
import com.lorrorex.courser.common.view.codebutton.VerificationCodeView;
import com.lorrorex.courser.common.view.edittext.EditTextWithDel;

public class QuickLoginFragment_ViewBinding implements Unbinder {
    private QuickLoginFragment target;

    /**
     * These references exist only so that unbind can clear the listeners, and the quick_to_login
     * view has no matching field on the fragment.
     */
    private View viewQuickLoginOk;
    private View viewSendCode;
    private View viewQuickToLogin;

    @UiThread
    public QuickLoginFragment_ViewBinding(final QuickLoginFragment target, View source) {
        this.target = target;

        // This one local is reused for each of the three clickable lookups, so each listener must
        // be attached before the next lookup replaces it.
        View view;
        target.phoneNumber = Utils.findRequiredViewAsType(source, R.id.quicklogin_tel, "field 'phoneNumber'", EditTextWithDel.class);
        target.codeEdit = Utils.findRequiredViewAsType(source, R.id.quicklogin_vericode, "field 'codeEdit'", EditText.class);
        // If the id is missing from source, the lookup fails at once with this description in its
        // message, instead of leaving a null field.
        view = Utils.findRequiredView(source, R.id.quicklogin_ok, "field 'qlogin' and method 'onClick'");
        // castView checks that the view found is a TextView and fails with the field name if it is
        // a different widget.
        target.qlogin = Utils.castView(view, R.id.quicklogin_ok, "field 'qlogin'", TextView.class);
        viewQuickLoginOk = view;
        // A debouncing listener ignores repeat clicks until it resets, so a quick double tap on OK
        // calls onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All three views call the same onClick, which has to tell them apart by v's id.
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.quicklogin_vericode_tip, "field 'sendCode' and method 'onClick'");
        target.sendCode = Utils.castView(view, R.id.quicklogin_vericode_tip, "field 'sendCode'", VerificationCodeView.class);
        viewSendCode = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.quickloginRL = Utils.findRequiredViewAsType(source, R.id.quicklogin_vericode_lay, "field 'quickloginRL'", RelativeLayout.class);
        // This view is bound only for its click, so the fragment gets no field for it.
        view = Utils.findRequiredView(source, R.id.quick_to_login, "method 'onClick'");
        viewQuickToLogin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        QuickLoginFragment target = this.target;
        // The target is copied to a local and the field is cleared before any work starts, so a
        // second unbind fails here rather than partway through.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.phoneNumber = null;
        target.codeEdit = null;
        target.qlogin = null;
        target.sendCode = null;
        target.quickloginRL = null;

        // Removing each listener drops the anonymous class, which holds a reference to the
        // fragment, so the views no longer keep the fragment alive.
        viewQuickLoginOk.setOnClickListener(null);
        viewQuickLoginOk = null;
        viewSendCode.setOnClickListener(null);
        viewSendCode = null;
        viewQuickToLogin.setOnClickListener(null);
        viewQuickToLogin = null;
    }
}
