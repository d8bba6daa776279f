/*
 * Binds ten views of R.layout.activity_verify_new_number under a ConstraintLayout root, among them
 * a Button, a plain EditText, an EditTextWithDel and a VerificationCodeView. inflate creates the
 * tree and calls bind, which looks the ids up one by one and passes the results positionally to
 * the private constructor. The outcome is all or nothing: one absent id makes bind throw, so every
 * public field of a returned binding refers to a view in that tree.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;
import com.lorrorex.courser.common.view.codebutton.VerificationCodeView;
import com.lorrorex.courser.common.view.edittext.EditTextWithDel;

public final class VerifyNewNumberBinding implements ViewBinding {

    /**
     * Unlike the other fields, this root is not found by id; it is the view passed to bind, cast
     * to ConstraintLayout.
     */
    @androidx.annotation.NonNull
    private final ConstraintLayout rootView;

    @androidx.annotation.NonNull
    public final LinearLayout backLL;

    @androidx.annotation.NonNull
    public final TextView bindPhoneHint;

    @androidx.annotation.NonNull
    public final Button doneBT;

    @androidx.annotation.NonNull
    public final VerificationCodeView getCodeVCV;

    @androidx.annotation.NonNull
    public final TextView headbarTitle;

    @androidx.annotation.NonNull
    public final View line;

    @androidx.annotation.NonNull
    public final View line2;

    @androidx.annotation.NonNull
    public final EditText msgET;

    @androidx.annotation.NonNull
    public final EditTextWithDel newNumberET;

    /**
     * The view under view_common_slider_v must be a TextView or a subclass of it, or the
     * assignment in bind throws ClassCastException.
     */
    @androidx.annotation.NonNull
    public final TextView viewCommonSliderV;

    /**
     * Parameters follow the lookup order in bind. line and line2 share type View, and
     * bindPhoneHint, headbarTitle and viewCommonSliderV share TextView, so transposing any of them
     * would compile yet bind the wrong views.
     */
    private VerifyNewNumberBinding(@androidx.annotation.NonNull ConstraintLayout rootView, @androidx.annotation.NonNull LinearLayout backLL, @androidx.annotation.NonNull TextView bindPhoneHint, @androidx.annotation.NonNull Button doneBT, @androidx.annotation.NonNull VerificationCodeView getCodeVCV, @androidx.annotation.NonNull TextView headbarTitle, @androidx.annotation.NonNull View line, @androidx.annotation.NonNull View line2, @androidx.annotation.NonNull EditText msgET, @androidx.annotation.NonNull EditTextWithDel newNumberET, @androidx.annotation.NonNull TextView viewCommonSliderV) {
        this.rootView = rootView;
        this.backLL = backLL;
        this.bindPhoneHint = bindPhoneHint;
        this.doneBT = doneBT;
        this.getCodeVCV = getCodeVCV;
        this.headbarTitle = headbarTitle;
        this.line = line;
        this.line2 = line2;
        this.msgET = msgET;
        this.newNumberET = newNumberET;
        this.viewCommonSliderV = viewCommonSliderV;
    }

    @Override
    @androidx.annotation.NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static VerifyNewNumberBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static VerifyNewNumberBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater build layout params from it, even though attachment is
        // left to the addView below.
        View root = inflater.inflate(R.layout.activity_verify_new_number, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static VerifyNewNumberBinding bind(@androidx.annotation.NonNull View rootView) {
        // id holds the view being looked up, so the exception below can name a missing one.
        int id;
        // Ten lookups run in a row, and the first null jumps past the return to the throw. For
        // example, a layout lacking doneBT stops after two successful lookups and never searches
        // getCodeVCV or later ids.
        missingId: {
            id = R.id.backLL;
            LinearLayout backLL = rootView.findViewById(id);
            if (backLL == null) {
                break missingId;
            }

            id = R.id.bind_phone_hint;
            TextView bindPhoneHint = rootView.findViewById(id);
            if (bindPhoneHint == null) {
                break missingId;
            }

            id = R.id.doneBT;
            Button doneBT = rootView.findViewById(id);
            if (doneBT == null) {
                break missingId;
            }

            id = R.id.getCodeVCV;
            VerificationCodeView getCodeVCV = rootView.findViewById(id);
            if (getCodeVCV == null) {
                break missingId;
            }

            id = R.id.headbar_title;
            TextView headbarTitle = rootView.findViewById(id);
            if (headbarTitle == null) {
                break missingId;
            }

            // line and line2 are separate ids; both must be present, even though each is typed
            // only as View.
            id = R.id.line;
            View line = rootView.findViewById(id);
            if (line == null) {
                break missingId;
            }

            id = R.id.line2;
            View line2 = rootView.findViewById(id);
            if (line2 == null) {
                break missingId;
            }

            id = R.id.msgET;
            EditText msgET = rootView.findViewById(id);
            if (msgET == null) {
                break missingId;
            }

            id = R.id.newNumberET;
            EditTextWithDel newNumberET = rootView.findViewById(id);
            if (newNumberET == null) {
                break missingId;
            }

            id = R.id.view_common_slider_v;
            TextView viewCommonSliderV = rootView.findViewById(id);
            if (viewCommonSliderV == null) {
                break missingId;
            }

            // Reached only when all ten lookups succeeded; the cast throws ClassCastException if
            // the root is not a ConstraintLayout.
            return new VerifyNewNumberBinding((ConstraintLayout) rootView, backLL, bindPhoneHint,
                    doneBT, getCodeVCV, headbarTitle, line, line2, msgET, newNumberET,
                    viewCommonSliderV);
        }
        // Runs only after a break. For example, a missing newNumberET gives a message ending in
        // id/newNumberET.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
