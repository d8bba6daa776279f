/*
 * Holds typed references to twenty-one child views of the item_today_selection layout. Three
 * groups (answer, collection and want question) each have a layout, an image and a text. There are
 * also one-image and three-image groups with their labels, a NineGridLayout, a split view and a
 * teacher accept label. inflate creates the layout and passes its root to bind, and bind can also
 * wrap an existing tree. bind looks up every child in a fixed order and returns a binding only
 * when all are present, so callers may use any field without a null check. The first missing id
 * ends the lookup with a NullPointerException.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorrorex.courser.R;
import com.lorrorex.courser.coffee.view.widget.ninegrid.NineGridLayout;

public final class ItemTodaySelectionBinding implements ViewBinding {
    /**
     * Private. getRoot returns it typed as LinearLayout, the same view that was given to bind.
     */
    @androidx.annotation.NonNull
    private final LinearLayout rootView;

    @androidx.annotation.NonNull
    public final ImageView answerImage;

    @androidx.annotation.NonNull
    public final LinearLayout answerLayout;

    @androidx.annotation.NonNull
    public final TextView answerText;

    @androidx.annotation.NonNull
    public final ImageView collectionImage;

    @androidx.annotation.NonNull
    public final LinearLayout collectionLayout;

    @androidx.annotation.NonNull
    public final TextView collectionText;

    /**
     * Its class comes from the project's ninegrid package, so the layout must declare that class
     * under nine_grid_layout for bind to succeed.
     */
    @androidx.annotation.NonNull
    public final NineGridLayout nineGridLayout;

    /**
     * The only SimpleDraweeView in this binding. The other image fields are plain ImageView, so a
     * different image view class under one_image would fail the cast in bind.
     */
    @androidx.annotation.NonNull
    public final SimpleDraweeView oneImage;

    @androidx.annotation.NonNull
    public final LinearLayout oneImageLabelLayout;

    @androidx.annotation.NonNull
    public final TextView oneImageLabelText;

    @androidx.annotation.NonNull
    public final LinearLayout oneImageLayout;

    @androidx.annotation.NonNull
    public final TextView oneImageText;

    /**
     * Typed as View, so any view class under split_view is accepted.
     */
    @androidx.annotation.NonNull
    public final View splitView;

    @androidx.annotation.NonNull
    public final ImageView teacherAcceptLabel;

    @androidx.annotation.NonNull
    public final LinearLayout threeImageLabelLayout;

    @androidx.annotation.NonNull
    public final TextView threeImageLabelText;

    @androidx.annotation.NonNull
    public final LinearLayout threeImageLayout;

    @androidx.annotation.NonNull
    public final TextView threeImageText;

    @androidx.annotation.NonNull
    public final ImageView wantQuestionImage;

    @androidx.annotation.NonNull
    public final LinearLayout wantQuestionLayout;

    @androidx.annotation.NonNull
    public final TextView wantQuestionText;

    /**
     * Seven parameters are LinearLayout, seven are TextView and four are ImageView. Swapping two
     * of the same type here or in the call in bind compiles yet binds a field to the wrong view,
     * so the two lists must stay in the same order.
     */
    private ItemTodaySelectionBinding(@androidx.annotation.NonNull LinearLayout rootView,
            @androidx.annotation.NonNull ImageView answerImage,
            @androidx.annotation.NonNull LinearLayout answerLayout,
            @androidx.annotation.NonNull TextView answerText,
            @androidx.annotation.NonNull ImageView collectionImage,
            @androidx.annotation.NonNull LinearLayout collectionLayout,
            @androidx.annotation.NonNull TextView collectionText,
            @androidx.annotation.NonNull NineGridLayout nineGridLayout,
            @androidx.annotation.NonNull SimpleDraweeView oneImage,
            @androidx.annotation.NonNull LinearLayout oneImageLabelLayout,
            @androidx.annotation.NonNull TextView oneImageLabelText,
            @androidx.annotation.NonNull LinearLayout oneImageLayout,
            @androidx.annotation.NonNull TextView oneImageText,
            @androidx.annotation.NonNull View splitView,
            @androidx.annotation.NonNull ImageView teacherAcceptLabel,
            @androidx.annotation.NonNull LinearLayout threeImageLabelLayout,
            @androidx.annotation.NonNull TextView threeImageLabelText,
            @androidx.annotation.NonNull LinearLayout threeImageLayout,
            @androidx.annotation.NonNull TextView threeImageText,
            @androidx.annotation.NonNull ImageView wantQuestionImage,
            @androidx.annotation.NonNull LinearLayout wantQuestionLayout,
            @androidx.annotation.NonNull TextView wantQuestionText) {
        this.rootView = rootView;
        this.answerImage = answerImage;
        this.answerLayout = answerLayout;
        this.answerText = answerText;
        this.collectionImage = collectionImage;
        this.collectionLayout = collectionLayout;
        this.collectionText = collectionText;
        this.nineGridLayout = nineGridLayout;
        this.oneImage = oneImage;
        this.oneImageLabelLayout = oneImageLabelLayout;
        this.oneImageLabelText = oneImageLabelText;
        this.oneImageLayout = oneImageLayout;
        this.oneImageText = oneImageText;
        this.splitView = splitView;
        this.teacherAcceptLabel = teacherAcceptLabel;
        this.threeImageLabelLayout = threeImageLabelLayout;
        this.threeImageLabelText = threeImageLabelText;
        this.threeImageLayout = threeImageLayout;
        this.threeImageText = threeImageText;
        this.wantQuestionImage = wantQuestionImage;
        this.wantQuestionLayout = wantQuestionLayout;
        this.wantQuestionText = wantQuestionText;
    }

    @androidx.annotation.NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static ItemTodaySelectionBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static ItemTodaySelectionBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attachToRoot false gives the root layout parameters from the
        // parent without attaching it. The caller decides attachment through attachToParent.
        View root = inflater.inflate(R.layout.item_today_selection, parent, false);
        // A true attachToParent with a null parent throws NullPointerException at addView, after
        // the layout has already been inflated.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static ItemTodaySelectionBinding bind(@androidx.annotation.NonNull View rootView) {
        // If the tree has every view except one_image_label_layout, the first eight lookups
        // succeed and id is left at one_image_label_layout when the break runs. The twelve later
        // views are never looked up, and the message names that id.
        int id;
        missingId: {
            // Lookups run in alphabetical order of their ids. The order only decides which id the
            // exception reports when several are missing.
            id = R.id.answer_image_view;
            ImageView answerImage = rootView.findViewById(id);
            if (answerImage == null) {
                break missingId;
            }

            id = R.id.answer_layout;
            LinearLayout answerLayout = rootView.findViewById(id);
            if (answerLayout == null) {
                break missingId;
            }

            id = R.id.answer_text_view;
            TextView answerText = rootView.findViewById(id);
            if (answerText == null) {
                break missingId;
            }

            id = R.id.collection_image_view;
            ImageView collectionImage = rootView.findViewById(id);
            if (collectionImage == null) {
                break missingId;
            }

            id = R.id.collection_layout;
            LinearLayout collectionLayout = rootView.findViewById(id);
            if (collectionLayout == null) {
                break missingId;
            }

            id = R.id.collection_text_view;
            TextView collectionText = rootView.findViewById(id);
            if (collectionText == null) {
                break missingId;
            }

            id = R.id.nine_grid_layout;
            // findViewById takes its type from this declaration, so a view of another class under
            // nine_grid_layout throws ClassCastException here rather than yielding null.
            NineGridLayout nineGridLayout = rootView.findViewById(id);
            if (nineGridLayout == null) {
                break missingId;
            }

            id = R.id.one_image;
            // Like every lookup here, the search covers the whole tree under rootView, not just
            // its direct children.
            SimpleDraweeView oneImage = rootView.findViewById(id);
            if (oneImage == null) {
                break missingId;
            }

            id = R.id.one_image_label_layout;
            LinearLayout oneImageLabelLayout = rootView.findViewById(id);
            if (oneImageLabelLayout == null) {
                break missingId;
            }

            id = R.id.one_image_label_text_view;
            TextView oneImageLabelText = rootView.findViewById(id);
            if (oneImageLabelText == null) {
                break missingId;
            }

            id = R.id.one_image_layout;
            LinearLayout oneImageLayout = rootView.findViewById(id);
            if (oneImageLayout == null) {
                break missingId;
            }

            id = R.id.one_image_text;
            TextView oneImageText = rootView.findViewById(id);
            if (oneImageText == null) {
                break missingId;
            }

            id = R.id.split_view;
            View splitView = rootView.findViewById(id);
            if (splitView == null) {
                break missingId;
            }

            id = R.id.teacher_accept_label;
            ImageView teacherAcceptLabel = rootView.findViewById(id);
            if (teacherAcceptLabel == null) {
                break missingId;
            }

            id = R.id.three_image_label_layout;
            LinearLayout threeImageLabelLayout = rootView.findViewById(id);
            if (threeImageLabelLayout == null) {
                break missingId;
            }

            id = R.id.three_image_label_text_view;
            TextView threeImageLabelText = rootView.findViewById(id);
            if (threeImageLabelText == null) {
                break missingId;
            }

            id = R.id.three_image_layout;
            LinearLayout threeImageLayout = rootView.findViewById(id);
            if (threeImageLayout == null) {
                break missingId;
            }

            id = R.id.three_image_text;
            TextView threeImageText = rootView.findViewById(id);
            if (threeImageText == null) {
                break missingId;
            }

            id = R.id.want_question_image_view;
            ImageView wantQuestionImage = rootView.findViewById(id);
            if (wantQuestionImage == null) {
                break missingId;
            }

            id = R.id.want_question_layout;
            LinearLayout wantQuestionLayout = rootView.findViewById(id);
            if (wantQuestionLayout == null) {
                break missingId;
            }

            id = R.id.want_question_text_view;
            TextView wantQuestionText = rootView.findViewById(id);
            if (wantQuestionText == null) {
                break missingId;
            }

            // The root cast throws ClassCastException for a non-LinearLayout root only after all
            // twenty-one lookups have succeeded.
            return new ItemTodaySelectionBinding((LinearLayout) rootView, answerImage, answerLayout,
                    answerText, collectionImage, collectionLayout, collectionText, nineGridLayout,
                    oneImage, oneImageLabelLayout, oneImageLabelText, oneImageLayout, oneImageText,
                    splitView, teacherAcceptLabel, threeImageLabelLayout, threeImageLabelText,
                    threeImageLayout, threeImageText, wantQuestionImage, wantQuestionLayout,
                    wantQuestionText);
        }
        // getResourceName resolves the id left by the failed lookup into its package:type/entry
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
