/*
 * Binds the views of the activity_errornotelist layout, whose root is a RelativeLayout, to typed
 * fields. The inflate overloads load the layout and hand its root to bind. bind looks up seven
 * required children in a fixed order, stops at the first missing id with a NullPointerException,
 * and otherwise passes them to the private constructor. Every field is final, so a binding stays
 * tied to the tree it was built from.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;
import com.lorrorex.courser.common.view.custom.CommonHeadBar;
import com.lorrorex.courser.common.view.tab.tablayout.CommonTabLayout;
import com.lorrorex.courser.common.view.viewpagerscroller.NoScrollHorizontalViewPager;

/**
 * activity_errornotelist布局的view_binding类
 */
public final class ErrorNoteListBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootLayout;

    @NonNull
    public final CommonHeadBar errorNoteHeadBar;

    @NonNull
    public final CommonTabLayout titleTabLayout;

    @NonNull
    public final ImageView cameraImage;

    @NonNull
    public final ImageView tipsImage;

    @NonNull
    public final NoScrollHorizontalViewPager errorListPager;

    @NonNull
    public final ImageView topLine;

    @NonNull
    public final View topGreyLine;

    /**
     * Parameters follow the lookup order in bind, not the field order above. Three of them are
     * ImageView (cameraImage, tipsImage, topLine), so reordering them here without changing the
     * call in bind would swap those fields silently.
     */
    private ErrorNoteListBinding(@NonNull RelativeLayout rootLayout,
                                 @NonNull ImageView cameraImage,
                                 @NonNull NoScrollHorizontalViewPager errorListPager,
                                 @NonNull CommonHeadBar errorNoteHeadBar,
                                 @NonNull ImageView tipsImage,
                                 @NonNull CommonTabLayout titleTabLayout,
                                 @NonNull View topGreyLine,
                                 @NonNull ImageView topLine) {
        this.rootLayout = rootLayout;
        this.cameraImage = cameraImage;
        this.errorListPager = errorListPager;
        this.errorNoteHeadBar = errorNoteHeadBar;
        this.tipsImage = tipsImage;
        this.titleTabLayout = titleTabLayout;
        this.topGreyLine = topGreyLine;
        this.topLine = topLine;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ErrorNoteListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent true, parent must be non-null because it is used for addView directly.
     */
    @NonNull
    public static ErrorNoteListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false keeps the returned view as the layout root; attaching
        // through inflate would return the parent instead, and bind would then search the parent's
        // tree and cast the parent.
        View root = inflater.inflate(R.layout.activity_errornotelist, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup sets id first, so on any null the break reaches the code below with id naming
     * that view; lookups stop at the first miss.
     */
    @NonNull
    public static ErrorNoteListBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.cameraIV;
            ImageView cameraImage = rootView.findViewById(id);
            if (cameraImage == null) {
                break missingId;
            }

            id = R.id.errorListVP;
            NoScrollHorizontalViewPager errorListPager = rootView.findViewById(id);
            if (errorListPager == null) {
                break missingId;
            }

            id = R.id.errorNoteHB;
            CommonHeadBar errorNoteHeadBar = rootView.findViewById(id);
            if (errorNoteHeadBar == null) {
                break missingId;
            }

            id = R.id.tipsIV;
            ImageView tipsImage = rootView.findViewById(id);
            if (tipsImage == null) {
                break missingId;
            }

            id = R.id.titleCTL;
            CommonTabLayout titleTabLayout = rootView.findViewById(id);
            if (titleTabLayout == null) {
                break missingId;
            }

            // Looked up as a plain View, so a widget of any type with this id passes the check.
            id = R.id.top_grey_line;
            View topGreyLine = rootView.findViewById(id);
            if (topGreyLine == null) {
                break missingId;
            }

            id = R.id.top_line;
            ImageView topLine = rootView.findViewById(id);
            if (topLine == null) {
                break missingId;
            }

            // The rootView cast throws ClassCastException if the root is not a RelativeLayout; it
            // runs after all lookups, so a missing id is reported before a wrong root type.
            return new ErrorNoteListBinding((RelativeLayout) rootView, cameraImage, errorListPager, errorNoteHeadBar,
                    tipsImage, titleTabLayout, topGreyLine, topLine);
        }
        // getResourceName gives the full resource name for the exception text; for example, with
        // tipsIV absent the message ends in id/tipsIV.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
