/*
 * Wraps the fragment_productdetail_course_item_four layout. It binds the root LinearLayout and
 * thirteen descendants found by ID into public final fields. inflate builds the view tree from
 * that layout and passes its root to bind. bind resolves the required IDs one at a time and
 * creates the binding only when every lookup succeeds, so callers never receive a partly filled
 * binding. The root object is stored twice, as rootView and as displayLayout, so both fields refer
 * to the same view.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;

public final class CourseItemFourBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final LinearLayout downloadLearningMaterials;
    @NonNull
    public final LinearLayout downloadVideo;
    /**
     * Not found by ID: bind assigns the root view itself here, so changes made through this field
     * apply to the whole item.
     */
    @NonNull
    public final LinearLayout displayLayout;
    @NonNull
    public final View fourViewTopLine;
    @NonNull
    public final TextView fragmentCourseFourDate;
    @NonNull
    public final TextView fragmentCourseFourTctp;
    @NonNull
    public final LinearLayout fragmentCourseFourTctpLayout;
    @NonNull
    public final LinearLayout fragmentCourseFourTeacher;
    @NonNull
    public final ImageView fragmentCourseIcon;
    @NonNull
    public final TextView fragmentCourseTitle;
    @NonNull
    public final LinearLayout fragmentCourseVideoDow;
    @NonNull
    public final LinearLayout fragmentCourseVideoExperience;
    /**
     * Filled from the fragmentCourseVideoExperienceIcon ID, although bind stores the looked-up
     * view in a local variable with a different name before passing it here.
     */
    @NonNull
    public final ImageView fragmentCourseVideoExperienceIcon;
    @NonNull
    public final View line;

    /**
     * Private, so instances come only from bind, which guarantees every argument was found.
     * Several parameters share a type (seven LinearLayouts, three TextViews, two ImageViews, two
     * plain Views), so the compiler will not catch a reordered argument. The argument order must
     * therefore stay matched to the fields.
     */
    private CourseItemFourBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout downloadLearningMaterials, @NonNull LinearLayout downloadVideo,
                                  @NonNull LinearLayout displayLayout, @NonNull View fourViewTopLine, @NonNull TextView fragmentCourseFourDate, @NonNull TextView fragmentCourseFourTctp, @NonNull LinearLayout fragmentCourseFourTctpLayout,
                                  @NonNull LinearLayout fragmentCourseFourTeacher, @NonNull ImageView fragmentCourseIcon, @NonNull TextView fragmentCourseTitle, @NonNull LinearLayout fragmentCourseVideoDow,
                                  @NonNull LinearLayout fragmentCourseVideoExperience, @NonNull ImageView fragmentCourseVideoExperienceIcon, @NonNull View line) {
        this.rootView = rootView;
        this.downloadLearningMaterials = downloadLearningMaterials;
        this.downloadVideo = downloadVideo;
        this.displayLayout = displayLayout;
        this.fourViewTopLine = fourViewTopLine;
        this.fragmentCourseFourDate = fragmentCourseFourDate;
        this.fragmentCourseFourTctp = fragmentCourseFourTctp;
        this.fragmentCourseFourTctpLayout = fragmentCourseFourTctpLayout;
        this.fragmentCourseFourTeacher = fragmentCourseFourTeacher;
        this.fragmentCourseIcon = fragmentCourseIcon;
        this.fragmentCourseTitle = fragmentCourseTitle;
        this.fragmentCourseVideoDow = fragmentCourseVideoDow;
        this.fragmentCourseVideoExperience = fragmentCourseVideoExperience;
        this.fragmentCourseVideoExperienceIcon = fragmentCourseVideoExperienceIcon;
        this.line = line;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CourseItemFourBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the root gets no parent-derived layout params and is left detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CourseItemFourBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false and adding the view manually keeps the parent's layout params on
        // the root while the caller chooses attachment; attachToParent true requires a non-null
        // parent.
        View root = inflater.inflate(R.layout.fragment_productdetail_course_item_four, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CourseItemFourBinding bind(@NonNull View rootView) {
        int id;
        // Every check that passes sets id to the next ID. The first null lookup falls out of this
        // labeled block, and id still names the view that was missing.
        missingId:
        {
            id = R.id.download_learning_materials;
            LinearLayout downloadLearningMaterials = rootView.findViewById(id);
            if (downloadLearningMaterials != null) {
                id = R.id.download_video;
                LinearLayout downloadVideo = rootView.findViewById(id);
                if (downloadVideo != null) {
                    // The root is cast here without any lookup. A root that is not a LinearLayout
                    // throws ClassCastException at this point, after the first two IDs have passed
                    // and before any later ID is checked.
                    LinearLayout displayLayout = (LinearLayout) rootView;
                    id = R.id.fourViewTopLine;
                    View fourViewTopLine = rootView.findViewById(id);
                    if (fourViewTopLine != null) {
                        id = R.id.fragmentCourseFourDate;
                        TextView fragmentCourseFourDate = rootView.findViewById(id);
                        if (fragmentCourseFourDate != null) {
                            id = R.id.fragmentCourseFourTctp;
                            TextView fragmentCourseFourTctp = rootView.findViewById(id);
                            if (fragmentCourseFourTctp != null) {
                                id = R.id.fragmentCourseFourTctpLayout;
                                LinearLayout fragmentCourseFourTctpLayout = rootView.findViewById(id);
                                if (fragmentCourseFourTctpLayout != null) {
                                    id = R.id.fragmentCourseFourTeacher;
                                    // Holds the view for the fragmentCourseFourTeacher ID; the
                                    // constructor call passes it in the teacher position.
                                    LinearLayout fragmentCourse = rootView.findViewById(id);
                                    if (fragmentCourse != null) {
                                        id = R.id.fragmentCourseIcon;
                                        ImageView fragmentCourseIcon = rootView.findViewById(id);
                                        if (fragmentCourseIcon != null) {
                                            id = R.id.fragmentCourseTitle;
                                            TextView fragmentCourseTitle = rootView.findViewById(id);
                                            if (fragmentCourseTitle != null) {
                                                id = R.id.fragmentCourseVideoDow;
                                                LinearLayout fragmentCourseVideoDow = rootView.findViewById(id);
                                                if (fragmentCourseVideoDow != null) {
                                                    id = R.id.fragmentCourseVideoExperience;
                                                    LinearLayout FragmentCourseVideoExperience = rootView.findViewById(id);
                                                    if (FragmentCourseVideoExperience != null) {
                                                        id = R.id.fragmentCourseVideoExperienceIcon;
                                                        ImageView ivUserHeadIconPhoto = rootView.findViewById(id);
                                                        if (ivUserHeadIconPhoto != null) {
                                                            id = R.id.line;
                                                            View line = rootView.findViewById(id);
                                                            if (line != null) {
                                                                // The lookups above run in the same order as the
                                                                // constructor parameters, so the first absent ID in
                                                                // that sequence is the one reported. rootView is
                                                                // cast again here and also passed as displayLayout.
                                                                return new CourseItemFourBinding((LinearLayout) rootView, downloadLearningMaterials,
                                                                        downloadVideo, displayLayout, fourViewTopLine, fragmentCourseFourDate,
                                                                        fragmentCourseFourTctp, fragmentCourseFourTctpLayout, fragmentCourse,
                                                                        fragmentCourseIcon, fragmentCourseTitle, fragmentCourseVideoDow,
                                                                        FragmentCourseVideoExperience, ivUserHeadIconPhoto, line);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, when only line is absent, all twelve earlier lookups succeed, id ends as
        // R.id.line, and the exception message carries the full resource name of line from
        // getResourceName.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
