/*
 * Binds the student assessment section, whose views are inflated straight into a caller-supplied
 * parent instead of into a root of their own. inflate adds the contents of
 * R.layout.product_student_assessment to the parent and then calls bind on that same parent, so
 * the binding's root is the parent view. bind checks seven views in a fixed order, from iv_arrow
 * to tv_assessment_view_more, and throws NullPointerException naming the first one it cannot find.
 * Because the search starts at the parent, lookups cover everything the parent contains, not only
 * the views just added.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;
import com.lorrorex.courser.common.view.main.feedback.NewTagView;

/**
 * 学生评价
 */
public final class StudentAssessmentBinding implements ViewBinding {

    /**
     * Typed as plain View because it is whatever view bind receives, usually the parent given to
     * inflate. No layout-class cast is applied to it.
     */
    @androidx.annotation.NonNull
    private final View rootView;

    @androidx.annotation.NonNull
    public final ImageView ivArrow;

    @androidx.annotation.NonNull
    public final View line;

    @androidx.annotation.NonNull
    public final RelativeLayout rlViewMore;

    @androidx.annotation.NonNull
    public final RecyclerView rvStuAssessment;

    @androidx.annotation.NonNull
    public final NewTagView tagView;

    @androidx.annotation.NonNull
    public final TextView tvAssessmentTitle;

    @androidx.annotation.NonNull
    public final TextView tvAssessmentViewMore;

    private StudentAssessmentBinding(@androidx.annotation.NonNull View rootView,
            @androidx.annotation.NonNull ImageView ivArrow, @androidx.annotation.NonNull View line,
            @androidx.annotation.NonNull RelativeLayout rlViewMore, @androidx.annotation.NonNull RecyclerView rvStuAssessment,
            @androidx.annotation.NonNull NewTagView tagView, @androidx.annotation.NonNull TextView tvAssessmentTitle,
            @androidx.annotation.NonNull TextView tvAssessmentViewMore) {
        this.rootView = rootView;
        this.ivArrow = ivArrow;
        this.line = line;
        this.rlViewMore = rlViewMore;
        this.rvStuAssessment = rvStuAssessment;
        this.tagView = tagView;
        this.tvAssessmentTitle = tvAssessmentTitle;
        this.tvAssessmentViewMore = tvAssessmentViewMore;
    }

    @androidx.annotation.NonNull
    public static StudentAssessmentBinding bind(@androidx.annotation.NonNull View rootView) {
        // Holds the ID of the lookup in progress. Each step assigns it before searching, so the
        // throw after the block names the exact view that was not found.
        int id;
        // Falling off the end of this labeled block happens only when a lookup returns null. Full
        // success returns from the innermost level. For example, with rl_view_more absent, control
        // leaves after the third step with id equal to R.id.rl_view_more.
        missingId:
        {
            id = R.id.iv_arrow;
            ImageView ivArrow = rootView.findViewById(R.id.iv_arrow);
            if (ivArrow != null) {
                id = R.id.line;
                View line = rootView.findViewById(R.id.line);
                if (line != null) {
                    id = R.id.rl_view_more;
                    RelativeLayout rlViewMore = rootView.findViewById(R.id.rl_view_more);
                    if (rlViewMore != null) {
                        id = R.id.rv_stu_assessment;
                        RecyclerView rvStuAssessment = rootView.findViewById(R.id.rv_stu_assessment);
                        if (rvStuAssessment != null) {
                            id = R.id.tagView;
                            // The assignment casts the found view to NewTagView. A different view
                            // class under R.id.tagView throws ClassCastException rather than
                            // reaching the missing-ID message.
                            NewTagView tagView = rootView.findViewById(R.id.tagView);
                            if (tagView != null) {
                                id = R.id.tv_assessment_title;
                                TextView tvAssessmentTitle = rootView.findViewById(R.id.tv_assessment_title);
                                if (tvAssessmentTitle != null) {
                                    id = R.id.tv_assessment_view_more;
                                    TextView tvAssessmentViewMore = rootView.findViewById(R.id.tv_assessment_view_more);
                                    if (tvAssessmentViewMore != null) {
                                        // rootView is passed through uncast, so bind accepts any
                                        // view that contains all seven IDs.
                                        return new StudentAssessmentBinding(rootView, ivArrow, line, rlViewMore, rvStuAssessment, tagView, tvAssessmentTitle, tvAssessmentViewMore);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @androidx.annotation.NonNull
    public static StudentAssessmentBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.NonNull ViewGroup parent) {
        // Explicit check so a null parent fails immediately with the parameter name as its
        // message. Without it, the null would reach inflate and bind, where rootView.findViewById
        // would dereference it.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the layout's views to parent. There is no
        // attachToParent flag because this layout is only ever placed inside the given parent.
        inflater.inflate(R.layout.product_student_assessment, parent);
        // bind receives the parent, so getRoot later returns the caller's own view, not one built
        // here.
        return bind(parent);
    }

    @Override
    @androidx.annotation.NonNull
    public View getRoot() {
        return rootView;
    }
}
