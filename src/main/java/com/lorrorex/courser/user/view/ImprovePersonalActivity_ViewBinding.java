/*
 * Connects an ImprovePersonalActivity to its layout. The constructor finds each required view by
 * id, casts it to the type of the matching activity field and assigns it. On the seven clickable
 * views it installs a listener that forwards each tap to the activity's single onViewClicked
 * handler. unbind reverses this by nulling the activity's fields and detaching those listeners,
 * and it may run only once per binding.
 */
package com.lorrorex.courser.user.view;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorrorex.courser.R;
import com.lorrorex.courser.common.view.custom.HeadBar;

public class ImprovePersonalActivity_ViewBinding implements Unbinder {

    /**
     * Bound target. unbind sets it to null, and that is how a second unbind call is detected.
     */
    private ImprovePersonalActivity activity;
    /**
     * Clickable views are kept here as well as in the activity's fields, so unbind can still
     * remove their listeners after it has nulled those fields.
     */
    private View userIconView;
    private View editNicknameView;
    private View nicknameLayoutView;
    private View sexLayoutView;
    private View cityLayoutView;
    private View gradeLayoutView;
    private View userTypeLayoutView;
    private View submitView;

    @UiThread
    public ImprovePersonalActivity_ViewBinding(ImprovePersonalActivity activity) {
        // Uses the window's decor view as the search root, so every id below must be somewhere in
        // the activity's view hierarchy.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public ImprovePersonalActivity_ViewBinding(
            final ImprovePersonalActivity activity,
            View view) {
        this.activity = activity;
        // If the id is absent, findRequiredView throws with this description in the message, so a
        // layout missing any of these views stops binding here instead of leaving a null field.
        View viewUserIcon = Utils.findRequiredView(view, R.id.user_icon, "field 'userIcon' and method 'onViewClicked'");
        activity.userIcon = Utils.castView(viewUserIcon, R.id.user_icon, "field 'userIcon'", SimpleDraweeView.class);
        this.userIconView = viewUserIcon;
        // DebouncingOnClickListener drops taps that arrive while an earlier tap is still being
        // handled, then passes the view to doClick. The clicked view is forwarded so that
        // onViewClicked can tell the seven sources apart by id.
        viewUserIcon.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                activity.onViewClicked(clickedView);
            }
        });
        View viewEditNickname = Utils.findRequiredView(view, R.id.edit_nickname, "field 'editNickname' and method 'onViewClicked'");
        activity.editNickname = Utils.castView(viewEditNickname, R.id.edit_nickname, "field 'editNickname'", EditText.class);
        this.editNicknameView = viewEditNickname;
        viewEditNickname.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                activity.onViewClicked(clickedView);
            }
        });
        View viewNicknameLayout = Utils.findRequiredView(view, R.id.nickname_layout, "field 'nicknameLayout' and method 'onViewClicked'");
        activity.nicknameLayout = Utils.castView(viewNicknameLayout, R.id.nickname_layout, "field 'nicknameLayout'", LinearLayout.class);
        this.nicknameLayoutView = viewNicknameLayout;
        viewNicknameLayout.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                activity.onViewClicked(clickedView);
            }
        });
        View viewSexLayout = Utils.findRequiredView(view, R.id.sex_layout, "field 'sexLayout' and method 'onViewClicked'");
        activity.sexLayout = Utils.castView(viewSexLayout, R.id.sex_layout, "field 'sexLayout'", LinearLayout.class);
        this.sexLayoutView = viewSexLayout;
        viewSexLayout.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                activity.onViewClicked(clickedView);
            }
        });
        View viewCityLayout = Utils.findRequiredView(view, R.id.city_layout, "field 'cityLayout' and method 'onViewClicked'");
        activity.cityLayout = Utils.castView(viewCityLayout, R.id.city_layout, "field 'cityLayout'", LinearLayout.class);
        this.cityLayoutView = viewCityLayout;
        viewCityLayout.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                activity.onViewClicked(clickedView);
            }
        });
        View viewGradeLayout = Utils.findRequiredView(view, R.id.grade_layout, "field 'gradeLayout' and method 'onViewClicked'");
        activity.gradeLayout = Utils.castView(viewGradeLayout, R.id.grade_layout, "field 'gradeLayout'", LinearLayout.class);
        this.gradeLayoutView = viewGradeLayout;
        viewGradeLayout.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                activity.onViewClicked(clickedView);
            }
        });
        View viewUserTypeLayout = Utils.findRequiredView(view, R.id.user_type_layout, "field 'userTypeLayout' and method 'onViewClicked'");
        activity.userTypeLayout = Utils.castView(viewUserTypeLayout, R.id.user_type_layout, "field 'userTypeLayout'", LinearLayout.class);
        this.userTypeLayoutView = viewUserTypeLayout;
        viewUserTypeLayout.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                activity.onViewClicked(clickedView);
            }
        });
        // The submit button shares the same onViewClicked handler as the rows above, so that
        // handler must branch on the view id.
        View viewSubmit = Utils.findRequiredView(view, R.id.submit, "field 'submit' and method 'onViewClicked'");
        activity.submit = Utils.castView(viewSubmit, R.id.submit, "field 'submit'", TextView.class);
        this.submitView = viewSubmit;
        viewSubmit.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                activity.onViewClicked(clickedView);
            }
        });
        // Display-only views are found and cast in one step and get no listener, so nothing for
        // them is stored here for unbind.
        activity.sexTextView = Utils.findRequiredViewAsType(view, R.id.sex_text_view, "field 'sexTextView'", TextView.class);
        activity.cityTextView = Utils.findRequiredViewAsType(view, R.id.city_text_view, "field 'cityTextView'", TextView.class);
        activity.gradeTextView = Utils.findRequiredViewAsType(view, R.id.grade_text_view, "field 'gradeTextView'", TextView.class);
        activity.studentTypeTextView = Utils.findRequiredViewAsType(view, R.id.student_type_text_view, "field 'studentTypeTextView'", TextView.class);
        activity.headBar = Utils.findRequiredViewAsType(view, R.id.head_bar, "field 'headBar'", HeadBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ImprovePersonalActivity target = this.activity;
        if (target != null) {
            // Cleared before anything else, so any later call reaches the exception at the end.
            this.activity = null;
            target.userIcon = null;
            target.editNickname = null;
            target.nicknameLayout = null;
            target.sexLayout = null;
            target.cityLayout = null;
            target.gradeLayout = null;
            target.userTypeLayout = null;
            target.submit = null;
            target.sexTextView = null;
            target.cityTextView = null;
            target.gradeTextView = null;
            target.studentTypeTextView = null;
            target.headBar = null;
            // Passing null removes the listener, so the view no longer references the activity
            // through it.
            this.userIconView.setOnClickListener(null);
            this.userIconView = null;
            this.editNicknameView.setOnClickListener(null);
            this.editNicknameView = null;
            this.nicknameLayoutView.setOnClickListener(null);
            this.nicknameLayoutView = null;
            this.sexLayoutView.setOnClickListener(null);
            this.sexLayoutView = null;
            this.cityLayoutView.setOnClickListener(null);
            this.cityLayoutView = null;
            this.gradeLayoutView.setOnClickListener(null);
            this.gradeLayoutView = null;
            this.userTypeLayoutView.setOnClickListener(null);
            this.userTypeLayoutView = null;
            this.submitView.setOnClickListener(null);
            this.submitView = null;
            return;
        }
        // Reached only when activity is already null, meaning unbind has already run.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
