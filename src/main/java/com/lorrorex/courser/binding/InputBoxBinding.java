/*
 * Binds the views of the view_input_box layout, whose root is a LinearLayout, to typed fields.
 * Both inflate methods end in bind, which looks up seven child views by id in order and reuses the
 * root itself as container. It throws with the name of the first id it cannot find, so a returned
 * binding has every field set.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;

public final class InputBoxBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final LinearLayout root;

    @androidx.annotation.NonNull
    public final ImageView addImage;

    /**
     * Same object as the root: bind assigns the cast rootView here without a lookup, so container
     * and getRoot refer to one LinearLayout.
     */
    @androidx.annotation.NonNull
    public final LinearLayout container;

    @androidx.annotation.NonNull
    public final ImageView expandView;

    @androidx.annotation.NonNull
    public final EditText inputEdit;

    @androidx.annotation.NonNull
    public final LinearLayout inputLayout;

    @androidx.annotation.NonNull
    public final RecyclerView recyclerView;

    @androidx.annotation.NonNull
    public final TextView sendText;

    @androidx.annotation.NonNull
    public final View splineLine;

    /**
     * Called only from bind after every lookup has passed; the argument order must match the call
     * there.
     */
    private InputBoxBinding(@androidx.annotation.NonNull LinearLayout rootView, @androidx.annotation.NonNull ImageView addImage,
            @androidx.annotation.NonNull ImageView expandView, @androidx.annotation.NonNull LinearLayout container,
            @androidx.annotation.NonNull EditText inputEdit, @androidx.annotation.NonNull LinearLayout inputLayout,
            @androidx.annotation.NonNull RecyclerView recyclerView, @androidx.annotation.NonNull TextView sendText,
            @androidx.annotation.NonNull View splineLine) {
        this.root = rootView;
        this.addImage = addImage;
        this.container = container;
        this.expandView = expandView;
        this.inputEdit = inputEdit;
        this.inputLayout = inputLayout;
        this.recyclerView = recyclerView;
        this.sendText = sendText;
        this.splineLine = splineLine;
    }

    @Override
    @androidx.annotation.NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @androidx.annotation.NonNull
    public static InputBoxBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment; the caller adds the root to a hierarchy
        // itself.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static InputBoxBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout parameters here; attachment happens in the addView below, so
        // root is the inflated LinearLayout and not parent.
        View root = inflater.inflate(R.layout.view_input_box, parent, false);
        // A true attachToParent requires a non-null parent, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static InputBoxBinding bind(@androidx.annotation.NonNull View rootView) {
        // Updated before each lookup so that, when the nested chain falls out, it holds the id of
        // the view that was not found and the message can name it.
        int id;
        missingId: {
            id = R.id.add_image_view;
            ImageView addImage = rootView.findViewById(R.id.add_image_view);
            if (addImage != null) {
                id = R.id.expand_view;
                ImageView expandView = rootView.findViewById(R.id.expand_view);
                if (expandView != null) {
                    // No lookup and no id update here, because the container is the root itself;
                    // the cast throws ClassCastException if the root is not a LinearLayout.
                    LinearLayout container = (LinearLayout) rootView;

                    id = R.id.input_edit_view;
                    EditText inputEdit = rootView.findViewById(R.id.input_edit_view);
                    if (inputEdit != null) {
                        id = R.id.input_layout;
                        LinearLayout inputLayout = rootView.findViewById(R.id.input_layout);
                        if (inputLayout != null) {
                            id = R.id.recycler_view;
                            RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
                            if (recyclerView != null) {
                                id = R.id.send_text_view;
                                TextView sendText = rootView.findViewById(R.id.send_text_view);
                                if (sendText != null) {
                                    id = R.id.spline_line;
                                    View splineLine = rootView.findViewById(R.id.spline_line);
                                    if (splineLine != null) {
                                        // Reached only after all seven lookups returned non-null
                                        // views.
                                        return new InputBoxBinding((LinearLayout) rootView, addImage, expandView, container, inputEdit, inputLayout, recyclerView, sendText, splineLine);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Resolves the last id tried into its package:id/entry name, e.g. a missing send_text_view
        // is reported by that name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
