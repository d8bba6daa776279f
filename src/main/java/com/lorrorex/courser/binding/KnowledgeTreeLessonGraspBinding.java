package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;

/**
 * A view Binding class for the layout : com.lorrorex.courser.R.layout.view_knowledge_tree_lesson_grasp.
 */
public final class KnowledgeTreeLessonGraspBinding implements ViewBinding {

    /**
     * Holds the views of view_knowledge_tree_lesson_grasp. The root is typed ConstraintLayout, and
     * bind casts to that class.
     */
    @androidx.annotation.NonNull
    private final ConstraintLayout rootView;

    @androidx.annotation.NonNull
    public final ImageView imgGifView;

    @androidx.annotation.NonNull
    public final LinearLayout llErrorRoot;

    @androidx.annotation.NonNull
    public final TextView tvErrorBtn;

    @androidx.annotation.NonNull
    public final TextView tvPromote;

    @androidx.annotation.NonNull
    public final TextView tvTestFindWeak;

    @androidx.annotation.NonNull
    public final TextView tvTips;

    /**
     * Only bind calls this, once all six children are found, so every field is non-null.
     */
    private KnowledgeTreeLessonGraspBinding(@androidx.annotation.NonNull ConstraintLayout rootView,
            @androidx.annotation.NonNull ImageView imgGifView, @androidx.annotation.NonNull LinearLayout llErrorRoot,
            @androidx.annotation.NonNull TextView tvErrorBtn, @androidx.annotation.NonNull TextView tvPromote,
            @androidx.annotation.NonNull TextView tvTestFindWeak, @androidx.annotation.NonNull TextView tvTips) {
        this.rootView = rootView;
        this.imgGifView = imgGifView;
        this.llErrorRoot = llErrorRoot;
        this.tvErrorBtn = tvErrorBtn;
        this.tvPromote = tvPromote;
        this.tvTestFindWeak = tvTestFindWeak;
        this.tvTips = tvTips;
    }

    @Override
    @androidx.annotation.NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates and binds a new instance of {@code KnowledgeTreeLessonGraspBinding}
     * from the given LayoutInflater
     *
     * @param inflater The LayoutInflater to use to load the view
     * @return The instance of {@code KnowledgeTreeLessonGraspBinding} that wraps the inflated
     * view
     */
    @androidx.annotation.NonNull
    public static KnowledgeTreeLessonGraspBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Delegates to the three-argument inflate.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates a new instance of {@code KnowledgeTreeLessonGraspBinding}
     * from the given LayoutInflater and optionally attaches it to an existing view hierarchy
     *
     * @param inflater The LayoutInflater to use to load the view
     * @param parent Optional - The parent to attach the new view to
     * @param attachToParent Whether the new view should be attached to the parent immediately
     * @return The instance of {@code KnowledgeTreeLessonGraspBinding} that wraps the inflated
     * view
     */
    @androidx.annotation.NonNull
    public static KnowledgeTreeLessonGraspBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
                                                                   @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // The false flag keeps the inflater from attaching, while parent still supplies layout
        // params. When attachToParent is true, parent must be non-null or addView throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.view_knowledge_tree_lesson_grasp, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds a new instance of {@code KnowledgeTreeLessonGraspBinding}
     * from the given root View
     *
     * @param root The root View to bind
     * @return The instance of {@code KnowledgeTreeLessonGraspBinding} that wraps the view
     */
    @androidx.annotation.NonNull
    public static KnowledgeTreeLessonGraspBinding bind(@androidx.annotation.NonNull View root) {
        // id is overwritten before each lookup, so the error names the first missing view in this
        // order.
        int id;
        missingId: {
            id = R.id.imgGifView;
            ImageView imgGifView = root.findViewById(id);
            if (imgGifView == null) {
                break missingId;
            }
            id = R.id.llErrorRoot;
            LinearLayout llErrorRoot = root.findViewById(id);
            if (llErrorRoot == null) {
                break missingId;
            }
            id = R.id.tvErrorBtn;
            TextView tvErrorBtn = root.findViewById(id);
            if (tvErrorBtn == null) {
                break missingId;
            }
            id = R.id.tvPromote;
            TextView tvPromote = root.findViewById(id);
            if (tvPromote == null) {
                break missingId;
            }
            id = R.id.tvTestFindWeak;
            TextView tvTestFindWeak = root.findViewById(id);
            if (tvTestFindWeak == null) {
                break missingId;
            }
            id = R.id.tvTips;
            TextView tvTips = root.findViewById(id);
            if (tvTips == null) {
                break missingId;
            }

            // The cast comes after all lookups. A root other than a ConstraintLayout throws
            // ClassCastException. The argument order must match the constructor, since four of the
            // arguments are TextViews and a swap would still compile.
            return new KnowledgeTreeLessonGraspBinding((ConstraintLayout) root, imgGifView,
                    llErrorRoot, tvErrorBtn, tvPromote, tvTestFindWeak, tvTips);
        }
        // Reached only through a break, using the full resource name of the id that failed.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
