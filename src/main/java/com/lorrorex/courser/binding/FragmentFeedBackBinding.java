/*
 * Binds the fragment_feed_back layout, whose root is a LinearLayout, to typed fields for its
 * seventeen id-bearing child views. A caller either calls inflate, which builds the tree and
 * forwards its root to bind, or calls bind directly on a view tree it already holds. bind searches
 * for the children in a fixed order, stops at the first absent one and throws with its resource
 * name. Only when all seventeen are found does bind call the private constructor. Fields never
 * change after construction, so the binding stays tied to the one tree it wraps.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;
import com.lorrorex.courser.common.view.custom.CommonHeadBar;
import com.lorrorex.courser.common.view.custom.my.LeftRightView;
import com.lorrorex.courser.common.view.main.feedback.CustomFeedBackEditText;
import com.lorrorex.courser.common.view.main.feedback.NewTagView;

/**
 * <pre>
 *     desc  : 反馈
 * </pre>
 */
public final class FragmentFeedBackBinding implements ViewBinding {
    /**
     * Root is private and reached through getRoot, the single accessor that ViewBinding defines.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText contactContentMobileInput;

    @NonNull
    public final EditText contactContentQqInput;

    @NonNull
    public final LeftRightView feedBackTime;

    @NonNull
    public final TextView feedBackTypeName;

    @NonNull
    public final CommonHeadBar feedbackHeadBar;

    @NonNull
    public final NewTagView feedbackTagView;

    @NonNull
    public final EditText inputCourseName;

    @NonNull
    public final TextView inputCourseTextNum;

    /**
     * Only the RecyclerView reference is held. This class sets no adapter or layout manager, so
     * the caller must attach them before any items appear.
     */
    @NonNull
    public final RecyclerView photoRecyclerView;

    @NonNull
    public final CustomFeedBackEditText problemContentInput;

    @NonNull
    public final TextView problemTitle;

    @NonNull
    public final RelativeLayout rlInputCourseName;

    @NonNull
    public final TextView textInputCharNum;

    @NonNull
    public final TextView tvCommit;

    @NonNull
    public final TextView tvContactPhone;

    @NonNull
    public final TextView tvDescription;

    @NonNull
    public final TextView tvQuestionStarttime;

    private FragmentFeedBackBinding(@NonNull LinearLayout rootView,
            @NonNull EditText contactContentMobileInput, @NonNull EditText contactContentQqInput,
            @NonNull LeftRightView feedBackTime, @NonNull TextView feedBackTypeName,
            @NonNull CommonHeadBar feedbackHeadBar, @NonNull NewTagView feedbackTagView,
            @NonNull EditText inputCourseName, @NonNull TextView inputCourseTextNum,
            @NonNull RecyclerView photoRecyclerView,
            @NonNull CustomFeedBackEditText problemContentInput, @NonNull TextView problemTitle,
            @NonNull RelativeLayout rlInputCourseName, @NonNull TextView textInputCharNum,
            @NonNull TextView tvCommit, @NonNull TextView tvContactPhone,
            @NonNull TextView tvDescription, @NonNull TextView tvQuestionStarttime) {
        this.rootView = rootView;
        this.contactContentMobileInput = contactContentMobileInput;
        this.contactContentQqInput = contactContentQqInput;
        this.feedBackTime = feedBackTime;
        this.feedBackTypeName = feedBackTypeName;
        this.feedbackHeadBar = feedbackHeadBar;
        this.feedbackTagView = feedbackTagView;
        this.inputCourseName = inputCourseName;
        this.inputCourseTextNum = inputCourseTextNum;
        this.photoRecyclerView = photoRecyclerView;
        this.problemContentInput = problemContentInput;
        this.problemTitle = problemTitle;
        this.rlInputCourseName = rlInputCourseName;
        this.textInputCharNum = textInputCharNum;
        this.tvCommit = tvCommit;
        this.tvContactPhone = tvContactPhone;
        this.tvDescription = tvDescription;
        this.tvQuestionStarttime = tvQuestionStarttime;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentFeedBackBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no container layout parameters and is not attached; the
        // caller must place it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFeedBackBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps inflate from attaching the root, because addView below handles that. Passing
        // the parent still lets the root receive layout parameters suited to that container.
        View root = inflater.inflate(R.layout.fragment_feed_back, parent, false);
        if (attachToParent) {
            // Needs a non-null parent whenever attachToParent is true, or this throws a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFeedBackBinding bind(@NonNull View rootView) {
        // id sits outside the labeled block so it survives the break and names the lookup that
        // failed.
        int id;
        // Lookups run in this fixed order and stop at the first null. Example: if tv_commit and
        // tv_description are both absent, the first thirteen lookups succeed, the break happens at
        // tv_commit, and only tv_commit is reported.
        missingId: {
            id = R.id.contact_content_mobile_input;
            EditText contactContentMobileInput = rootView.findViewById(id);
            if (contactContentMobileInput == null) {
                break missingId;
            }

            id = R.id.contact_content_qq_input;
            EditText contactContentQqInput = rootView.findViewById(id);
            if (contactContentQqInput == null) {
                break missingId;
            }

            id = R.id.feed_back_time;
            // findViewById's result is cast to the declared type on assignment, so a view of
            // another class under this id fails here with a ClassCastException instead of the
            // missing-view message.
            LeftRightView feedBackTime = rootView.findViewById(id);
            if (feedBackTime == null) {
                break missingId;
            }

            id = R.id.feedBack_type_name;
            TextView feedBackTypeName = rootView.findViewById(id);
            if (feedBackTypeName == null) {
                break missingId;
            }

            id = R.id.feedback_headBar;
            CommonHeadBar feedbackHeadBar = rootView.findViewById(id);
            if (feedbackHeadBar == null) {
                break missingId;
            }

            id = R.id.feedback_tagView;
            NewTagView feedbackTagView = rootView.findViewById(id);
            if (feedbackTagView == null) {
                break missingId;
            }

            id = R.id.input_course_name;
            EditText inputCourseName = rootView.findViewById(id);
            if (inputCourseName == null) {
                break missingId;
            }

            id = R.id.input_course_textNum;
            TextView inputCourseTextNum = rootView.findViewById(id);
            if (inputCourseTextNum == null) {
                break missingId;
            }

            id = R.id.photo_recyclerView;
            // Found at any depth below rootView, because findViewById searches the whole subtree;
            // a repeated id yields the first match.
            RecyclerView photoRecyclerView = rootView.findViewById(id);
            if (photoRecyclerView == null) {
                break missingId;
            }

            id = R.id.problem_content_input;
            CustomFeedBackEditText problemContentInput = rootView.findViewById(id);
            if (problemContentInput == null) {
                break missingId;
            }

            id = R.id.problem_title;
            TextView problemTitle = rootView.findViewById(id);
            if (problemTitle == null) {
                break missingId;
            }

            id = R.id.rl_input_course_name;
            RelativeLayout rlInputCourseName = rootView.findViewById(id);
            if (rlInputCourseName == null) {
                break missingId;
            }

            id = R.id.text_input_char_num;
            TextView textInputCharNum = rootView.findViewById(id);
            if (textInputCharNum == null) {
                break missingId;
            }

            id = R.id.tv_commit;
            TextView tvCommit = rootView.findViewById(id);
            if (tvCommit == null) {
                break missingId;
            }

            id = R.id.tv_contact_phone;
            TextView tvContactPhone = rootView.findViewById(id);
            if (tvContactPhone == null) {
                break missingId;
            }

            id = R.id.tv_description;
            TextView tvDescription = rootView.findViewById(id);
            if (tvDescription == null) {
                break missingId;
            }

            id = R.id.tv_question_starttime;
            TextView tvQuestionStarttime = rootView.findViewById(id);
            if (tvQuestionStarttime == null) {
                break missingId;
            }

            // Reached only when all seventeen views exist. The cast needs the layout's root to be
            // a LinearLayout, otherwise a ClassCastException is thrown.
            return new FragmentFeedBackBinding((LinearLayout) rootView, contactContentMobileInput,
                    contactContentQqInput, feedBackTime, feedBackTypeName, feedbackHeadBar,
                    feedbackTagView, inputCourseName, inputCourseTextNum, photoRecyclerView,
                    problemContentInput, problemTitle, rlInputCourseName, textInputCharNum,
                    tvCommit, tvContactPhone, tvDescription, tvQuestionStarttime);
        }
        // getResourceName gives the readable package:type/entry form of the id for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as a NullPointerException, so a mismatch between layout and binding surfaces at
        // bind time rather than at first use of a field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
