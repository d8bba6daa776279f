/*
 * Binds the three image views of the view_privilege layout, whose root is a LinearLayout. Both
 * inflate methods end in bind, which looks up privilege_one, privilege_three and privilege_two in
 * that order and throws with the first id it cannot find.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;

public final class PrivilegeBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final LinearLayout root;

    @androidx.annotation.NonNull
    public final SimpleDraweeView privilegeOne;

    @androidx.annotation.NonNull
    public final SimpleDraweeView privilegeThree;

    @androidx.annotation.NonNull
    public final SimpleDraweeView privilegeTwo;

    /**
     * The argument order is one, three, two, matching the lookup order in bind and the call there.
     */
    private PrivilegeBinding(@androidx.annotation.NonNull LinearLayout rootView, @androidx.annotation.NonNull SimpleDraweeView privilegeOne,
            @androidx.annotation.NonNull SimpleDraweeView privilegeThree, @androidx.annotation.NonNull SimpleDraweeView privilegeTwo) {
        this.root = rootView;
        this.privilegeOne = privilegeOne;
        this.privilegeThree = privilegeThree;
        this.privilegeTwo = privilegeTwo;
    }

    @Override
    @androidx.annotation.NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @androidx.annotation.NonNull
    public static PrivilegeBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment; the caller places the root in a hierarchy.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static PrivilegeBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // parent gives layout parameters only; attachment follows by addView, which needs parent
        // to be non-null.
        View root = inflater.inflate(R.layout.view_privilege, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static PrivilegeBinding bind(@androidx.annotation.NonNull View rootView) {
        // Set before each lookup, e.g. if privilege_two is absent, the first two lookups succeed
        // and id is left naming privilege_two for the message.
        int id;
        missingId: {
            id = R.id.privilege_one;
            SimpleDraweeView privilegeOne = rootView.findViewById(R.id.privilege_one);
            if (privilegeOne != null) {
                id = R.id.privilege_three;
                SimpleDraweeView privilegeThree = rootView.findViewById(R.id.privilege_three);
                if (privilegeThree != null) {
                    id = R.id.privilege_two;
                    SimpleDraweeView privilegeTwo = rootView.findViewById(R.id.privilege_two);
                    if (privilegeTwo != null) {
                        // Reached only once all three views are found; the cast throws
                        // ClassCastException if the root is not a LinearLayout.
                        return new PrivilegeBinding((LinearLayout) rootView, privilegeOne, privilegeThree, privilegeTwo);
                    }
                }
            }
        }
        // getResourceName gives the package:id/entry form of the missing id for the exception
        // text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
